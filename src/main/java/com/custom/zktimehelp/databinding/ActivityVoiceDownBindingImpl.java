/*
 * Concrete voice-down binding that finds its seven views plus the root LinearLayout in one walk of
 * the tree and tracks a pending-rebind flag. Construction maps the slots into the parent's fields,
 * tags the root with this binding and marks it dirty. executeBindings later clears the flag
 * without touching any view.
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

public class ActivityVoiceDownBindingImpl extends ActivityVoiceDownBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Here three_button takes slot 1 and remind_button slot 2, the reverse of the vibration
    // layout, so slot numbers cannot be copied between these bindings.
    sViewsWithIds.put(R.id.three_button, 1);
    sViewsWithIds.put(R.id.remind_button, 2);
    sViewsWithIds.put(R.id.voice_A, 3);
    sViewsWithIds.put(R.id.voice_B, 4);
    sViewsWithIds.put(R.id.voice_C, 5);
    sViewsWithIds.put(R.id.voice_D, 6);
    sViewsWithIds.put(R.id.voice_shi, 7);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  // dirty flag
  public  long dirtyFlags = -1L;

  public ActivityVoiceDownBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      // Eight slots: the root in slot 0 and the seven ids in slots 1 to 7.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public ActivityVoiceDownBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings)   {
    // remindButton is taken from slot 2 and threeButton from slot 1; swapping these casts would
    // still compile but would wire up the wrong toggle.
    super(bindingComponent, root, 0
      , (com.kyleduo.switchbutton.SwitchButton) bindings[2]
      , (com.kyleduo.switchbutton.SwitchButton) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The flag is set and a rebind requested, so hasPendingBindings is true until executeBindings
    // runs.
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
      // Read under the lock so that a concurrent invalidateAll or executeBindings is seen as a
      // whole.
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing to 0 is the only way the flag becomes false.
      this.dirtyFlags = 0;
    }
  }
}
