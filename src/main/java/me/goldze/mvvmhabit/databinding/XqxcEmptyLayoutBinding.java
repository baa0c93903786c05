/*
 * Hand-written data binding for the empty-row layout. It looks up its three views once in the
 * constructor and binds nothing: it has no variables and no observed fields, so every binding
 * callback is a no-op.
 */
package me.goldze.mvvmhabit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.R;

/**
 * Binding for R.layout.xqxc_empty_layout, the empty row of WithEmptyviewBindingRecyclerViewAdapter.
 * It has no variables: the adapter fills the views itself.
 */
public class XqxcEmptyLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView emptyButton;

    public XqxcEmptyLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observed local fields, which matches onFieldChange ignoring every
        // change.
        super(bindingComponent, root, 0);
        emptyImage = root.findViewById(R.id.empty_image);
        emptyText = root.findViewById(R.id.empty_text);
        emptyButton = root.findViewById(R.id.empty_button);
        // Tags the root with this binding, so the data-binding lookup for that root finds it.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Never pending, so executePendingBindings has nothing to run.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable is refused, so a caller's setVariable on this binding has no effect.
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
