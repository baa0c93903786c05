/*
 * Looks up the title and the nested RecyclerView once by id and sets the root tag through
 * setRootTag. With 0 observable fields given to the parent, no change is ever tracked, so the
 * rebind hooks do nothing and report nothing pending.
 */
package com.custom.zktimehelp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.custom.zktimehelp.R;

/**
 * Binding for R.layout.item_hang_bao. It has no variables: HangBaoListAdapter fills the views itself.
 */
public class ItemHangBaoBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RecyclerView recyclerView;

    public ItemHangBaoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvTitle = root.findViewById(R.id.tv_title);
        recyclerView = root.findViewById(R.id.recycler_view);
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
        // Every id is rejected; no value is kept.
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
