/*
 * Attaches the ok listener to the single TextView of the network delay dialog that is reached by
 * its binding tag. The constructor fills rootLayout and the RecyclerView handle, plus mboundView1,
 * from the bindings array and then marks a full refresh. setOk records its listener and bit 0x1.
 * executeBindings clears the flags and re-applies the listener whenever either bit is set.
 */
package com.custom.zktimehelp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.custom.zktimehelp.R;

public class DialogNetworkDelayBindingImpl extends DialogNetworkDelayBinding{

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is located by id and stored at index 2, after the tagged root at 0 and
        // the TextView at 1.
        sViewsWithIds.put(R.id.rv_platform, 2);
    }
    @NonNull
    public final android.widget.TextView mboundView1;

    public DialogNetworkDelayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 and 1 for the tagged views, 2 for the id-mapped RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DialogNetworkDelayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout.setTag(null);
        // This TextView has no field in DialogNetworkDelayBinding, so the binding keeps its own
        // handle to the view that receives the ok listener.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is part of the 0x3 mask in executeBindings, so even if setOk is never
                // called the view is given the current, possibly null, listener.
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
        // 14 is the only variable id this layout accepts; any other id returns false and leaves
        // the state unchanged.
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
        // Stores the field, sets bit 0x1 under the lock, notifies property 14 and schedules a
        // rebind, in that order.
        this.mOk = Ok;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Reads and clears the flags in one locked step; a setOk running concurrently sets the bit
        // again and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener ok = mOk;

        // 0x3 covers both setOk (0x1) and a full refresh (0x2); for example, flags 0x1 & 0x3 is
        // 0x1, which is non-zero, so the listener is applied.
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
