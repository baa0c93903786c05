/*
 * Concrete binding for the system-alert-window dialog that forwards one click listener to a text
 * view in the layout. setOk stores the listener, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings later takes and clears the bits and, when bit 0x1 or the full-invalidate bit 0x2
 * is set, installs the listener on mboundView1. Both views are found only through their binding
 * tags, because sViewsWithIds is null.
 */
package com.custom.zktimehelp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogSystemAlertWindowBindingImpl extends DialogSystemAlertWindowBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.TextView mboundView1;

    public DialogSystemAlertWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the container and slot 1 the text view, and both tags are cleared once found.
     * invalidateAll then queues a first pass, so the listener is applied even when it is still
     * null.
     */
    public DialogSystemAlertWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.container.setTag(null);
        mboundView1 = (android.widget.TextView) bindings[1];
        mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // The id tested here is the same one setOk passes to notifyPropertyChanged, so a generic
        // setVariable call and a direct setOk call behave alike. Any other id returns false and
        // changes nothing.
        if (14 == variableId) {
            setOk((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOk(@Nullable android.view.View.OnClickListener Ok) {
        this.mOk = Ok;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener ok = mOk;

        // Mask 0x3 covers both bits. For example, after setOk alone dirtyFlags is 0x1, and 0x1 &
        // 0x3 is nonzero, so the listener is reapplied.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(ok);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ok
        flag 1 (0x2L): null
    flag mapping end*/
}
