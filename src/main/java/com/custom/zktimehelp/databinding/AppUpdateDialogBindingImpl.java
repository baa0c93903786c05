/*
 * Concrete update-dialog binding: an id table drives one walk of the view tree into eight slots.
 * The constructor distributes the slots to the parent's fields and keeps the root LinearLayout,
 * and a lock-guarded dirty flag tracks pending rebinds. The flag starts nonzero, is reset to 1 by
 * invalidateAll and drops to 0 in executeBindings.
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

public class AppUpdateDialogBindingImpl extends AppUpdateDialogBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 7 follow this table, and slot 0 is reserved for the root, giving the count of 8
    // below.
    sViewsWithIds.put(R.id.tv_code, 1);
    sViewsWithIds.put(R.id.tv_hint, 2);
    sViewsWithIds.put(R.id.tv_progress, 3);
    sViewsWithIds.put(R.id.progress, 4);
    sViewsWithIds.put(R.id.btn_cancel, 5);
    sViewsWithIds.put(R.id.btn_update, 6);
    sViewsWithIds.put(R.id.tv_go_app, 7);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  // dirty flag
  public  long dirtyFlags = -1L;

  public AppUpdateDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public AppUpdateDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings)   {
    // Slots are reordered into the parent's parameter order. For example, slot 5 (btn_cancel) goes
    // first, slot 4 becomes the ProgressBar in third place, and slot 7 (tv_go_app) goes fifth.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.ProgressBar) bindings[4]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag records this binding on it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    // requestRebind schedules executeBindings instead of running it at once.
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
        // The value is discarded and true is returned for any id.
        return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
