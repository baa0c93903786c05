/*
 * Looks up the text and the RecyclerView once by id and sets the root tag. It keeps one settable
 * variable, with no observable fields registered, so no hook ever schedules or performs a rebind.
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
import com.custom.zktimehelp.viewmodel.HangBaoListViewModel;

/**
 * Binding for R.layout.item_hang_bao_list, the page of HangBaoListFragment. Its one variable,
 * viewModel (id 59), is only kept: no view reads it.
 */
public class ItemHangBaoListBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvText;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public HangBaoListViewModel mViewModel;

    public ItemHangBaoListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvText = root.findViewById(R.id.tv_text);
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
        // Only id 59 is accepted. A non-null value of another type there throws
        // ClassCastException, and null clears the field. Setting it never triggers a rebind or
        // updates a view.
        if (variableId != 59) {
            return false;
        }
        mViewModel = (HangBaoListViewModel) variable;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
