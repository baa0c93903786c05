/*
 * Looks up the three TextViews of the row once by id and sets the root tag. The parent gets 0
 * observable fields, so the hooks below are inert and hasPendingBindings is always false.
 */
package com.custom.zktimehelp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;

/**
 * Binding for R.layout.item_hangbao_list_item. It has no variables: HangbaoItemAdapter fills the
 * views itself.
 */
public class ItemHangbaoListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvFloat;

    public ItemHangbaoListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvTitle = root.findViewById(R.id.tv_title);
        tvNum = root.findViewById(R.id.tv_num);
        tvFloat = root.findViewById(R.id.tv_float);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is rejected; nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
