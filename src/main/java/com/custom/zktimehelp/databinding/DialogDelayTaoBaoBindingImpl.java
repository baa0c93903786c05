/*
 * Concrete binding for dialog_delay_tao_bao that only locates the layout's views and hands them to
 * the parent constructor. With no variables, the dirty-flag cycle still runs: invalidateAll sets
 * one bit, and executeBindings simply clears it. hasPendingBindings therefore turns false after
 * the first pass without any view being touched.
 */
package com.custom.zktimehelp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;

public class DialogDelayTaoBaoBindingImpl extends DialogDelayTaoBaoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id fills one slot of the bindings array, 1 through 11. Slot 0 is the root, so the
        // array size is 12.
        sViewsWithIds.put(R.id.ll_time, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.btn_jianms, 3);
        sViewsWithIds.put(R.id.txt_addms, 4);
        sViewsWithIds.put(R.id.btn_addms, 5);
        sViewsWithIds.put(R.id.jiaozhun_hint, 6);
        sViewsWithIds.put(R.id.open_tb_home, 7);
        sViewsWithIds.put(R.id.tv_text_open_tb, 8);
        sViewsWithIds.put(R.id.tv_delay_to_tb, 9);
        sViewsWithIds.put(R.id.tv_cancel, 10);
        sViewsWithIds.put(R.id.tv_tips, 11);
    }

    public DialogDelayTaoBaoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public DialogDelayTaoBaoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's argument order, not slot order; for example, slot 5
        // becomes btnAddMs and slot 3 becomes btnJianMs.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[4]
            );
        // Resets the tag mapBindings used to find the root layout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id; there is no variable here to store it in.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (the local field count is 0), so no change ever
        // triggers a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags; there is nothing to copy onto views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
