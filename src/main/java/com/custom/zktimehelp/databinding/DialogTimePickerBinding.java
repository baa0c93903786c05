/*
 * Typed access to the time-picker dialog: five LoopView wheels, a button bar holding cancel and
 * confirm text views, and two bindable click listeners for those buttons. The listeners have
 * abstract setters and plain getters, so applying them to the buttons is left to a concrete
 * subclass. The static inflate and bind overloads resolve to ViewDataBinding with
 * R.layout.dialog_time_picker, using the default binding component unless one is given.
 */
package com.custom.zktimehelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;
import com.weigan.loopview.LoopView;

public abstract class DialogTimePickerBinding extends ViewDataBinding {
  /**
   * Meant to be written through the abstract setCancel. A plain field assignment requests no
   * rebind from this class.
   */
  @Bindable
  public OnClickListener mCancel;

  @Bindable
  public OnClickListener mConfirm;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * The wheels are named by position. The constructor takes them first to fifth while the fields
   * are declared alphabetically, so order the arguments by the parameter list.
   */
  @NonNull
  public final LoopView loopFifth;

  @NonNull
  public final LoopView loopFirst;

  @NonNull
  public final LoopView loopFourth;

  @NonNull
  public final LoopView loopSecond;

  @NonNull
  public final LoopView loopThird;

  public DialogTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoopView loopFirst, LoopView loopSecond, LoopView loopThird, LoopView loopFourth,
      LoopView loopFifth, LinearLayout buttonBar, TextView cancelButton, TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loopFirst = loopFirst;
    this.loopSecond = loopSecond;
    this.loopThird = loopThird;
    this.loopFourth = loopFourth;
    this.loopFifth = loopFifth;
    this.buttonBar = buttonBar;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  public abstract void setCancel(@Nullable OnClickListener cancel);

  @Nullable
  public OnClickListener getCancel() {
    return mCancel;
  }

  public abstract void setConfirm(@Nullable OnClickListener confirm);

  @Nullable
  public OnClickListener getConfirm() {
    return mConfirm;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the caller's parent and attach flag on with the default component. With attachToRoot
   * false, the parent only supplies the layout parameters.
   */
  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTimePickerBinding>inflateInternal(inflater, R.layout.dialog_time_picker, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not applied and the caller
   * must attach the root.
   */
  @NonNull
  @Deprecated
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTimePickerBinding>inflateInternal(inflater, R.layout.dialog_time_picker, null, false, component);
  }

  public static DialogTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view inflated from dialog_time_picker. The cast requires that layout
   * id to map to this class.
   */
  @Deprecated
  public static DialogTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTimePickerBinding)bind(component, view, R.layout.dialog_time_picker);
  }
}
