/*
 * Binds the item_specify_time row, which has three text views (a time label and edit and delete
 * buttons), and three bindable values: two click listeners and the label text. Static inflate and
 * bind helpers create an instance from the layout or from an existing view of it, and the forms
 * without a component pass DataBindingUtil's default component to the full forms. The setters are
 * abstract, so only a subclass routes a value to the views. Each getter returns the last stored
 * field, or null before any set.
 */
package com.custom.zktimehelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;

public abstract class ItemSpecifyTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView timeLabel;

  /**
   * Meant for deleteButton's clicks; kept here so getDeleteListener can return it.
   */
  @Bindable
  public View.OnClickListener mDeleteListener;

  /**
   * Meant for editButton's clicks; kept here so getEditListener can return it.
   */
  @Bindable
  public View.OnClickListener mEditListener;

  /**
   * Text meant for timeLabel; null until setTimeText is called.
   */
  @Bindable
  public String mTimeText;

  /**
   * Only stores the views passed in. All three are TextViews, so their argument order decides
   * which field holds which view.
   */
  public ItemSpecifyTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deleteButton, TextView editButton, TextView timeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.timeLabel = timeLabel;
  }

  /**
   * Implementations are expected to store the value in mDeleteListener, which the getter reads.
   */
  public abstract void setDeleteListener(@Nullable View.OnClickListener deleteListener);

  @Nullable
  public View.OnClickListener getDeleteListener() {
    return mDeleteListener;
  }

  public abstract void setEditListener(@Nullable View.OnClickListener editListener);

  @Nullable
  public View.OnClickListener getEditListener() {
    return mEditListener;
  }

  /**
   * Implementations are expected to store the value in mTimeText, which the getter reads.
   */
  public abstract void setTimeText(@Nullable String timeText);

  @Nullable
  public String getTimeText() {
    return mTimeText;
  }

  @NonNull
  public static ItemSpecifyTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSpecifyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecifyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only lends layout parameters and does not become the
    // parent.
    return (ItemSpecifyTimeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_specify_time, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemSpecifyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the inflated view is detached and layout parameters on
    // the layout's root element are not applied.
    return (ItemSpecifyTimeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_specify_time, null, false, bindingComponent);
  }

  public static ItemSpecifyTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpecifyTimeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id names item_specify_time as the layout the view is expected to come from.
    return (ItemSpecifyTimeBinding)bind(bindingComponent, view, com.custom.zktimehelp.R.layout.item_specify_time);
  }
}
