/*
 * Concrete ad-reward dialog binding that resolves its two TextViews and its root LinearLayout in
 * one walk of the view tree, and keeps a lock-guarded flag of pending rebinds. The constructor
 * wires the slots into the parent, records itself on the root and calls invalidateAll.
 * executeBindings only resets the flag.
 */
package com.custom.zktimehelp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;

public class DialogAdRewardBindingImpl extends DialogAdRewardBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // tv_content is slot 1 and cancel is slot 2; with the root in slot 0, that makes 3 slots.
    sViewsWithIds.put(R.id.tv_content, 1);
    sViewsWithIds.put(R.id.cancel, 2);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  // dirty flag
  public  long dirtyFlags = -1L;

  public DialogAdRewardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public DialogAdRewardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings)   {
    // Slot 2 goes to cancel and slot 1 to tvContent, matching the parent's parameter order rather
    // than slot order.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty right away, so a freshly built binding reports pending work.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so field changes are always ignored.
    return false;
  }

  @Override
  public void executeBindings() {
    // Resets the flag that invalidateAll set; no view is changed here.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
