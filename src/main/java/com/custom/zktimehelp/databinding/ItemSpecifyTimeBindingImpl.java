/*
 * Implements the specify-time row binding with one dirty bit per variable and one extra bit for a
 * full refresh, so each pass updates only the views whose source changed. Each setter records its
 * value, ORs in its bit under the lock, notifies observers and schedules a rebind. executeBindings
 * takes a snapshot of the mask and clears it, then checks three masks that each pair one variable
 * bit with the full-refresh bit.
 */
package com.custom.zktimehelp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSpecifyTimeBindingImpl extends ItemSpecifyTimeBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public ItemSpecifyTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // An array of length 4 holds the root in slot 0 and the three text views in slots 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ItemSpecifyTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is the delete button, slot 2 the edit button and slot 1 the time label.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.deleteButton.setTag(null);
    this.editButton.setTag(null);
    this.timeLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 lies in all three masks (0x9, 0xc and 0xa), so after construction every view is
      // written once.
      mDirtyFlags = 0x8L;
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
    boolean variableSet = true;
    // Ids 6, 53 and 8 are the ids the matching setters pass to notifyPropertyChanged. Any other id
    // returns false and changes nothing.
    if (6 == variableId) {
      setDeleteListener((android.view.View.OnClickListener) variable);
    }
    else if (53 == variableId) {
      setTimeText((java.lang.String) variable);
    }
    else if (8 == variableId) {
      setEditListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDeleteListener(@Nullable View.OnClickListener DeleteListener) {
    this.mDeleteListener = DeleteListener;
    synchronized(this) {
      // Bit 0x1 stands for the delete listener alone.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setEditListener(@Nullable View.OnClickListener EditListener) {
    this.mEditListener = EditListener;
    synchronized(this) {
      // Bit 0x4 stands for the edit listener. The bit values do not follow the order of the
      // setters.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setTimeText(@Nullable java.lang.String TimeText) {
    this.mTimeText = TimeText;
    synchronized(this) {
      // Bit 0x2 stands for the label text.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot and reset happen together under the lock, so a setter that runs mid-pass
      // leaves its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener deleteListener = mDeleteListener;
    java.lang.String timeText = mTimeText;
    android.view.View.OnClickListener editListener = mEditListener;

    // 0x9 is the delete bit 0x1 combined with the full-refresh bit 0x8. For example, after only
    // setTimeText the mask is 0x2, so this check and the edit check fail and only the label is
    // updated.
    if ((dirtyFlags & 0x9L) != 0) {

        this.deleteButton.setOnClickListener(deleteListener);
    }
    // 0xc is the edit bit 0x4 combined with the full-refresh bit 0x8.
    if ((dirtyFlags & 0xcL) != 0) {

        this.editButton.setOnClickListener(editListener);
    }
    // 0xa is the text bit 0x2 combined with the full-refresh bit 0x8. A null timeText is passed
    // through unchanged.
    if ((dirtyFlags & 0xaL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeLabel, timeText);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
