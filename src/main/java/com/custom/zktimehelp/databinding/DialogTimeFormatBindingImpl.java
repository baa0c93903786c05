/*
 * Concrete binding for the time-format dialog that connects each of the eight row listeners to its
 * row layout. Every setter stores its listener, ORs in its own dirty bit (0x1 through 0x80) and
 * requests a rebind. executeBindings then swaps the bits out under the lock and calls
 * setOnClickListener only on rows whose own bit, or the full-invalidate bit 0x100, is set.
 * setVariable routes a numeric variable id to the matching setter, and that setter announces the
 * same id through notifyPropertyChanged.
 */
package com.custom.zktimehelp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;

public class DialogTimeFormatBindingImpl extends DialogTimeFormatBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the eight check-mark images are located by id, into slots 9 to 16. The container
        // and the eight row layouts are found by binding tag in slots 0 to 8, which is why
        // mapBindings is asked for 17 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.one_ture, 9);
        sViewsWithIds.put(R.id.seven_ture, 10);
        sViewsWithIds.put(R.id.two_ture, 11);
        sViewsWithIds.put(R.id.ms_ture, 12);
        sViewsWithIds.put(R.id.three_ture, 13);
        sViewsWithIds.put(R.id.four_ture, 14);
        sViewsWithIds.put(R.id.five_ture, 15);
        sViewsWithIds.put(R.id.six_ture, 16);
    }

    public DialogTimeFormatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Slot map: 0 container, 1 one, 2 seven, 3 two, 4 ms, 5 three, 6 four, 7 five, 8 six, then
     * images 9 one, 10 seven, 11 two, 12 ms, 13 three, 14 four, 15 five, 16 six. The parent takes
     * the views in its own parameter order, so each cast index must match this table.
     */
    public DialogTimeFormatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[11]
            );
        // Clears the binding tag on each of the nine views that were located by tag, once mapping
        // no longer needs it.
        this.fiveLayout.setTag(null);
        this.fourLayout.setTag(null);
        this.msLayout.setTag(null);
        this.oneLayout.setTag(null);
        this.sevenLayout.setTag(null);
        this.sixLayout.setTag(null);
        this.threeLayout.setTag(null);
        this.twoLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 lies outside the eight listener bits but inside every mask in
                // executeBindings, so a full invalidate reapplies all eight rows. For example,
                // 0x100 & 0x120 is nonzero for the five row.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each branch casts to OnClickListener, so a value of another type passed for a known id
        // throws ClassCastException. An unknown id returns false and changes nothing.
        if (37 == variableId) {
            setOne((android.view.View.OnClickListener) variable);
        }
        else if (13 == variableId) {
            setMs((android.view.View.OnClickListener) variable);
        }
        else if (49 == variableId) {
            setSeven((android.view.View.OnClickListener) variable);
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

    /**
     * 0x1 is this row's bit, and the other setters repeat the same steps with 0x2 through 0x80. A
     * new row needs a free bit below 0x100, plus a mask in executeBindings that pairs that bit
     * with 0x100.
     */
    @Override
    public void setOne(@Nullable android.view.View.OnClickListener One) {
        this.mOne = One;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setMs(@Nullable android.view.View.OnClickListener Ms) {
        this.mMs = Ms;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setSeven(@Nullable android.view.View.OnClickListener Seven) {
        this.mSeven = Seven;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setThree(@Nullable android.view.View.OnClickListener Three) {
        this.mThree = Three;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setTwo(@Nullable android.view.View.OnClickListener Two) {
        this.mTwo = Two;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setFive(@Nullable android.view.View.OnClickListener Five) {
        this.mFive = Five;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setFour(@Nullable android.view.View.OnClickListener Four) {
        this.mFour = Four;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setSix(@Nullable android.view.View.OnClickListener Six) {
        this.mSix = Six;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means a setter that runs after this block leaves its
        // bit for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are read after the flags are taken, so any row whose bit is set receives the
        // field's current value.
        android.view.View.OnClickListener one = mOne;
        android.view.View.OnClickListener ms = mMs;
        android.view.View.OnClickListener seven = mSeven;
        android.view.View.OnClickListener three = mThree;
        android.view.View.OnClickListener two = mTwo;
        android.view.View.OnClickListener five = mFive;
        android.view.View.OnClickListener four = mFour;
        android.view.View.OnClickListener six = mSix;

        // Worked case: after setFive and setTwo, dirtyFlags is 0x30. 0x30 & 0x120 and 0x30 & 0x110
        // are nonzero, so only the five and two rows are touched, while 0x30 & 0x140 is zero and
        // the other six rows keep their listeners.
        if ((dirtyFlags & 0x120L) != 0) {
            this.fiveLayout.setOnClickListener(five);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.fourLayout.setOnClickListener(four);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            this.msLayout.setOnClickListener(ms);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.oneLayout.setOnClickListener(one);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.sevenLayout.setOnClickListener(seven);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.sixLayout.setOnClickListener(six);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.threeLayout.setOnClickListener(three);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.twoLayout.setOnClickListener(two);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): one
        flag 1 (0x2L): ms
        flag 2 (0x4L): seven
        flag 3 (0x8L): three
        flag 4 (0x10L): two
        flag 5 (0x20L): five
        flag 6 (0x40L): four
        flag 7 (0x80L): six
    flag mapping end*/
}
