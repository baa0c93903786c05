/*
 * Concrete vibration-down binding: one walk of the tree fills twelve slots, the constructor hands
 * eleven of them to the parent, and slot 0 is kept as the root LinearLayout. A dirty flag records
 * whether a rebind is pending. invalidateAll sets the flag and schedules a rebind, executeBindings
 * clears it and hasPendingBindings reads it, all under the object lock, and no view is updated
 * during a rebind.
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

public class ActivityVibrationDownBindingImpl extends ActivityVibrationDownBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id gets a slot from 1 to 11, and slot 0 is the root, which is why mapBindings is asked
    // for 12 slots.
    sViewsWithIds.put(R.id.remind_button, 1);
    sViewsWithIds.put(R.id.tv_time_size, 2);
    sViewsWithIds.put(R.id.three_button, 3);
    sViewsWithIds.put(R.id.voice_A, 4);
    sViewsWithIds.put(R.id.voice_B, 5);
    sViewsWithIds.put(R.id.voice_C, 6);
    sViewsWithIds.put(R.id.voice_D, 7);
    sViewsWithIds.put(R.id.voice_E, 8);
    sViewsWithIds.put(R.id.voice_shi, 9);
    sViewsWithIds.put(R.id.end_A, 10);
    sViewsWithIds.put(R.id.end_play, 11);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  // dirty flag
  public  long dirtyFlags = -1L;

  public ActivityVibrationDownBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      // The count 12 must equal the highest slot number plus one, or the constructor's read of
      // bindings[11] goes out of range.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public ActivityVibrationDownBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings)   {
    // Slots are read out of numeric order to match the parent's parameter order. For example, slot
    // 10 (end_A) goes first to endA, and slot 1 (remind_button) goes third to remindButton.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (com.kyleduo.switchbutton.SwitchButton) bindings[1]
      , (com.kyleduo.switchbutton.SwitchButton) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // After the root's tag is cleared, setRootTag stores this binding on the root view, so a later
    // bind() on that view returns this object.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The initial -1L and this 1L are both nonzero, so either one reads as pending.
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
        // Accepts any variable id without storing the value.
        return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no field change ever triggers a rebind, which fits the local-field
    // count of 0 given to the parent.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
