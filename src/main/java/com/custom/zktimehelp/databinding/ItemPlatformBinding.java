/*
 * Looks up the row's eight views once by id, then sets the root tag so the binding can be found
 * from the root view. The parent is given 0 observable fields, so nothing here tracks changes:
 * invalidateAll and executeBindings do nothing, and hasPendingBindings is always false.
 */
package com.custom.zktimehelp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;

/**
 * Binding for R.layout.item_platform. It has no variables: PlatformAdapter fills the views itself.
 */
public class ItemPlatformBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only View methods are available through this field without a cast.
     */
    @NonNull
    public final View cardView;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvDelay;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvStateTitle;
    @NonNull
    public final TextView tvLoading;
    @NonNull
    public final ImageView imageSelect;

    public ItemPlatformBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        cardView = root.findViewById(R.id.card_view);
        tvName = root.findViewById(R.id.tv_name);
        tvTime = root.findViewById(R.id.tv_time);
        tvDelay = root.findViewById(R.id.tv_delay);
        tvState = root.findViewById(R.id.tv_state);
        tvStateTitle = root.findViewById(R.id.tv_state_title);
        tvLoading = root.findViewById(R.id.tv_loading);
        imageSelect = root.findViewById(R.id.image_select);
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
        // Every id is rejected, so values sent through setVariable are dropped.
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
