/*
 * Concrete splash binding that finds the layout's views in one walk of the view tree and tracks
 * whether a rebind is pending. The static id table drives that walk, and the constructor reads the
 * resulting slots into the parent's fields. The dirty flag is set on construction and cleared once
 * executeBindings runs, and executeBindings does nothing else.
 */
package com.custom.zktimehelp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers start at 1 because slot 0 holds the root RelativeLayout; these two ids plus the
    // root give the array size of 3 passed to mapBindings.
    sViewsWithIds.put(R.id.iv_splash, 1);
    sViewsWithIds.put(R.id.splash_container, 2);
  }

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  // dirty flag
  public  long dirtyFlags = -1L;

  public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      // mapBindings walks the tree under root once and returns an Object array of 3 slots, filled
      // according to the id table.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings)   {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.FrameLayout) bindings[2]
      );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // The root's tag is cleared once its view has been taken from slot 0, and setRootTag then
    // records this binding on the root so that bind() can find it again.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules a rebind, so hasPendingBindings reports true until the
    // first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending, and 1L overwrites the initial -1L.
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
        // Ignores both arguments and reports the variable as accepted for every id.
        return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing under the same lock as invalidateAll keeps hasPendingBindings consistent across
      // threads.
      this.dirtyFlags = 0;
    }
  }
}
