/*
 * Concrete binding for activity_base_web: it maps the view tree, keeps the root LinearLayout as
 * mboundView0 and hands the FrameLayout found by id to the parent. The layout has no variables or
 * observable fields, so the dirty-flag cycle stays minimal. invalidateAll sets one bit and
 * requests a rebind, executeBindings only clears the flags, and hasPendingBindings reports whether
 * any bit is still set.
 */
package com.custom.zktimehelp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;

public class ActivityBaseWebBindingImpl extends ActivityBaseWebBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Puts R.id.container in slot 1 of the two-slot array that mapBindings fills; slot 0 holds the
    // LinearLayout kept as mboundView0.
    sViewsWithIds.put(R.id.container, 1);
  }
  // views
  @NonNull
  public final LinearLayout mboundView0;

  public ActivityBaseWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public ActivityBaseWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * All bits start set; the constructor's invalidateAll then replaces them with 0x1.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
