/*
 * Attaches four caller-supplied click listeners to four TextViews of the smart dialog that are
 * reached by their binding tags. The static table places eight id-carrying views at slots 5–12,
 * after the tagged root and TextViews at 0–4. The constructor hands the id-mapped views and the
 * root to DialogSmartBinding, keeps the four tagged TextViews itself, and marks a full refresh.
 * Each setter records one bit. executeBindings takes and clears the flags, then re-applies only
 * the listeners whose own bit, or the full-refresh bit 0x10, is set.
 */
package com.custom.zktimehelp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.custom.zktimehelp.R;

public class DialogSmartBindingImpl extends DialogSmartBinding{

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view is located by its id and stored at the given index; these fill slots 5 to 12.
        sViewsWithIds.put(R.id.phone_state, 5);
        sViewsWithIds.put(R.id.phone_time, 6);
        sViewsWithIds.put(R.id.network_state, 7);
        sViewsWithIds.put(R.id.network_time, 8);
        sViewsWithIds.put(R.id.operation_state, 9);
        sViewsWithIds.put(R.id.operation_time, 10);
        sViewsWithIds.put(R.id.total_time, 11);
        sViewsWithIds.put(R.id.operation_log, 12);
    }
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;

    public DialogSmartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: five tagged views at 0–4 plus eight id-mapped views at 5–12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public DialogSmartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            );
        // DialogSmartBinding has no fields for these four TextViews, so the binding holds them
        // itself; they are the views that receive the listeners.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // After the root's lookup tag is cleared, setRootTag ties the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask in executeBindings, so a full refresh re-applies all
                // four listeners, including null ones.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll ran after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps variable ids 38, 9, 48 and 51 to the four setters; any other id returns false, and
        // a value that is not an OnClickListener fails the cast.
        if (38 == variableId) {
            setOptimal((android.view.View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setFast((android.view.View.OnClickListener) variable);
        }
        else if (48 == variableId) {
            setResetDefault((android.view.View.OnClickListener) variable);
        }
        else if (51 == variableId) {
            setSlow((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOptimal(@Nullable android.view.View.OnClickListener Optimal) {
        // Writes the field before setting the bit under the lock, so a pass that takes bit 0x1
        // also sees this listener; property 38 is then notified and a rebind is requested.
        this.mOptimal = Optimal;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setFast(@Nullable android.view.View.OnClickListener Fast) {
        // Same sequence with bit 0x2 and property id 9.
        this.mFast = Fast;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setResetDefault(@Nullable android.view.View.OnClickListener ResetDefault) {
        // Same sequence with bit 0x4 and property id 48.
        this.mResetDefault = ResetDefault;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setSlow(@Nullable android.view.View.OnClickListener Slow) {
        // Same sequence with bit 0x8 and property id 51.
        this.mSlow = Slow;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a setter running during this pass sets
        // a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener optimal = mOptimal;
        android.view.View.OnClickListener fast = mFast;
        android.view.View.OnClickListener resetDefault = mResetDefault;
        android.view.View.OnClickListener slow = mSlow;

        // Example: after setResetDefault and setSlow, the flags are 0xC; 0xC & 0x11 is 0, so this
        // line is skipped, 0xC & 0x14 is 0x4 and 0xC & 0x18 is 0x8, so those two lines run, and
        // 0xC & 0x12 is 0, so that one is skipped.
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView1.setOnClickListener(optimal);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView2.setOnClickListener(resetDefault);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView3.setOnClickListener(slow);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The listener from setFast, tracked by bit 0x2, goes to mboundView4.
            this.mboundView4.setOnClickListener(fast);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): optimal
        flag 1 (0x2L): fast
        flag 2 (0x4L): resetDefault
        flag 3 (0x8L): slow
        flag 4 (0x10L): null
    flag mapping end*/
}
