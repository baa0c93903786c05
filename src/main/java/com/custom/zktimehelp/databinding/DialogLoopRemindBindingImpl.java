/*
 * Connects the six option rows of the loop-reminder dialog to click listeners the caller supplies.
 * The static table places seven id-carrying views at slots 7–13 of the array that mapBindings
 * fills. The three-argument constructor casts every slot into the typed view fields and then marks
 * a full refresh. Each setter stores its listener, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later reads and clears the bits under the same lock, then re-applies
 * only the listeners whose own bit, or the full-refresh bit 0x40, is set.
 */
package com.custom.zktimehelp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.custom.zktimehelp.R;

public class DialogLoopRemindBindingImpl extends DialogLoopRemindBinding{

    /**
     * Null, so mapBindings receives no table of included sub-layouts for this layout.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are located by their id and stored at the given index; indices 7 to 13
        // follow the tagged views, which fill slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.one_ture, 7);
        sViewsWithIds.put(R.id.two_ture, 8);
        sViewsWithIds.put(R.id.three_ture, 9);
        sViewsWithIds.put(R.id.four_ture, 10);
        sViewsWithIds.put(R.id.five_ture, 11);
        sViewsWithIds.put(R.id.true_time, 12);
        sViewsWithIds.put(R.id.six_ture, 13);
    }

    public DialogLoopRemindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array: seven tagged views at 0–6 plus the seven id-mapped
        // views at 7–13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public DialogLoopRemindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, which is why onFieldChange has nothing to react to; each
        // slot is cast to the type of the matching constructor parameter, so a slot holding a
        // different view type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the tags that mapBindings used to locate these views; setRootTag then tags the
        // root so the binding can be found from it.
        this.fiveLayout.setTag(null);
        this.fourLayout.setTag(null);
        this.oneLayout.setTag(null);
        this.sixLayout.setTag(null);
        this.title.setTag(null);
        this.threeLayout.setTag(null);
        this.twoLayout.setTag(null);
        setRootTag(root);
        // Queues a first pass so that every listener, including ones still null, is applied to its
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask tested in executeBindings, so this single bit makes
                // the next pass re-apply all six listeners; replacing the earlier bits therefore
                // loses nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a setter or invalidateAll has run since executeBindings last
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The numbers are variable ids matched to the setters below; an unknown id returns false
        // and changes nothing, while a value that is not an OnClickListener fails the cast.
        boolean variableSet = true;
        if (37 == variableId) {
            setOne((android.view.View.OnClickListener) variable);
        }
        else if (52 == variableId) {
            setThree((android.view.View.OnClickListener) variable);
        }
        else if (55 == variableId) {
            setTwo((android.view.View.OnClickListener) variable);
        }
        else if (10 == variableId) {
            setFive((android.view.View.OnClickListener) variable);
        }
        else if (11 == variableId) {
            setFour((android.view.View.OnClickListener) variable);
        }
        else if (50 == variableId) {
            setSix((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOne(@Nullable android.view.View.OnClickListener One) {
        // Writes the field before setting bit 0x1 under the lock, so a pass that takes this bit
        // also sees the new listener; notifyPropertyChanged(37) informs property observers and
        // requestRebind schedules executeBindings.
        this.mOne = One;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setThree(@Nullable android.view.View.OnClickListener Three) {
        // Same sequence as setOne, using bit 0x2 and property id 52; the setters below differ only
        // in their bit and id.
        this.mThree = Three;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setTwo(@Nullable android.view.View.OnClickListener Two) {
        this.mTwo = Two;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setFive(@Nullable android.view.View.OnClickListener Five) {
        this.mFive = Five;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setFour(@Nullable android.view.View.OnClickListener Four) {
        this.mFour = Four;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setSix(@Nullable android.view.View.OnClickListener Six) {
        this.mSix = Six;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and triggers a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener five = mFive;
        android.view.View.OnClickListener four = mFour;
        android.view.View.OnClickListener six = mSix;
        android.view.View.OnClickListener three = mThree;
        android.view.View.OnClickListener two = mTwo;
        android.view.View.OnClickListener one = mOne;

        // Example: after only setFive, dirtyFlags is 0x8; 0x8 & 0x48 is non-zero, so this line
        // runs, while 0x8 ANDed with 0x50, 0x41, 0x60, 0x42 and 0x44 gives zero and those lines
        // are skipped.
        if ((dirtyFlags & 0x48L) != 0) {
            // The listener set through setFive is attached to the view held in title.
            this.title.setOnClickListener(five);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.fourLayout.setOnClickListener(four);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.oneLayout.setOnClickListener(one);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.sixLayout.setOnClickListener(six);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.threeLayout.setOnClickListener(three);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.twoLayout.setOnClickListener(two);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): one
        flag 1 (0x2L): three
        flag 2 (0x4L): two
        flag 3 (0x8L): five
        flag 4 (0x10L): four
        flag 5 (0x20L): six
        flag 6 (0x40L): null
    flag mapping end*/
}
