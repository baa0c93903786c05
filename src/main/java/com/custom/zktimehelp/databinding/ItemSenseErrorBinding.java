/*
 * Holds typed references to the four text views of the item_sense_error layout plus two bindable
 * values, a click listener and a SenseErrorItemBean. Static factories either inflate that layout
 * or wrap a view that was already inflated from it. The overloads without a component argument
 * fill in DataBindingUtil's default component and then call the overloads that take one, which end
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind. The setters are abstract, so a
 * subclass decides how a new value reaches the views, while the getters here only return the
 * stored field.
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
import com.custom.zktimehelp.bean.SenseErrorItemBean;

public abstract class ItemSenseErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView removeButton;

  @NonNull
  public final TextView sequenceText;

  @NonNull
  public final TextView titleText;

  /**
   * Written by the subclass setter; getRemoveListener returns the last value set, or null if none
   * has been set.
   */
  @Bindable
  public View.OnClickListener mRemoveListener;

  /**
   * Source of the row's texts and fix marker; null until setItem is called.
   */
  @Bindable
  public SenseErrorItemBean mItem;

  /**
   * Only stores the views the caller resolved from the layout, so each field is whatever object
   * was passed in that argument position.
   */
  public ItemSenseErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText, TextView removeButton, TextView sequenceText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.removeButton = removeButton;
    this.sequenceText = sequenceText;
    this.titleText = titleText;
  }

  /**
   * Implementations are expected to store the value in mRemoveListener, which is the field the
   * getter reads.
   */
  public abstract void setRemoveListener(@Nullable View.OnClickListener removeListener);

  @Nullable
  public View.OnClickListener getRemoveListener() {
    return mRemoveListener;
  }

  /**
   * Implementations are expected to store the value in mItem, which is the field the getter reads.
   */
  public abstract void setItem(@Nullable SenseErrorItemBean item);

  @Nullable
  public SenseErrorItemBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSenseErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSenseErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSenseErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only lends layout parameters to the inflated view and does
    // not become its parent.
    return (ItemSenseErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sense_error, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemSenseErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent means layout parameters declared on the layout's root element are not applied,
    // and the view stays detached.
    return (ItemSenseErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sense_error, null, false, bindingComponent);
  }

  public static ItemSenseErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSenseErrorBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id passed here names item_sense_error as the layout the given view is expected to
    // come from.
    return (ItemSenseErrorBinding)bind(bindingComponent, view, com.custom.zktimehelp.R.layout.item_sense_error);
  }
}
