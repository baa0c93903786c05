/*
 * Holds the row's four TextViews, looked up once by id in the constructor, and sets the root
 * view's tag through setRootTag so the binding can be found from the root. The 0 passed to the
 * parent means no observable fields. That is why every hook below is empty or returns false:
 * nothing is ever pending or rebound.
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
 * Binding for R.layout.item_collect_bp. It has no variables; the adapter sets the texts and
 * click listeners through the four view fields.
 */
public class ItemCollectBpBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvUpdate;

  public ItemCollectBpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.tvTitle = root.findViewById(R.id.tv_title);
    this.tvTime = root.findViewById(R.id.tv_time);
    this.tvDelete = root.findViewById(R.id.tv_delete);
    this.tvUpdate = root.findViewById(R.id.tv_update);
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
    // Rejects every id, so any layout variable set through this binding is not stored.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
  }
}
