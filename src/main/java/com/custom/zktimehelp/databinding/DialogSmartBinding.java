/*
 * Declares handles for the smart dialog: eight TextViews for state, time, log and total, plus the
 * root LinearLayout. It also declares four bindable click listeners named optimal, fast,
 * resetDefault and slow. Each listener has a getter here and an abstract setter that
 * DialogSmartBindingImpl overrides to set a dirty bit and rebind. The static inflate and bind
 * overloads all reach ViewDataBinding with R.layout.dialog_smart, using DataBindingUtil's default
 * component when none is given.
 */
package com.custom.zktimehelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;

public abstract class DialogSmartBinding extends ViewDataBinding {
  @NonNull
  public final TextView networkState;

  @NonNull
  public final TextView networkTime;

  @NonNull
  public final TextView operationLog;

  @NonNull
  public final TextView operationState;

  @NonNull
  public final TextView operationTime;

  @NonNull
  public final TextView phoneState;

  @NonNull
  public final TextView phoneTime;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView totalTime;

  /**
   * The four listener fields are written by the implementation's setters and read both by the
   * getters here and by executeBindings.
   */
  @Bindable
  public View.OnClickListener mOptimal;

  @Bindable
  public View.OnClickListener mFast;

  @Bindable
  public View.OnClickListener mResetDefault;

  @Bindable
  public View.OnClickListener mSlow;

  /**
   * DialogSmartBindingImpl passes bindings slots 7, 8, 12, 9, 10, 5, 6, 0 and 11 in this parameter
   * order, so any reordering must be mirrored in its casts.
   */
  public DialogSmartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView networkState, TextView networkTime, TextView operationLog, TextView operationState,
      TextView operationTime, TextView phoneState, TextView phoneTime, LinearLayout rootLayout,
      TextView totalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.networkState = networkState;
    this.networkTime = networkTime;
    this.operationLog = operationLog;
    this.operationState = operationState;
    this.operationTime = operationTime;
    this.phoneState = phoneState;
    this.phoneTime = phoneTime;
    this.rootLayout = rootLayout;
    this.totalTime = totalTime;
  }

  /**
   * Implemented to store the listener, set dirty bit 0x1 and request a rebind; getOptimal only
   * reads the stored field.
   */
  public abstract void setOptimal(@Nullable View.OnClickListener Optimal);

  @Nullable
  public View.OnClickListener getOptimal() {
    return mOptimal;
  }

  /**
   * Implemented with bit 0x2, so the new listener reaches its view on the next executeBindings.
   */
  public abstract void setFast(@Nullable View.OnClickListener Fast);

  @Nullable
  public View.OnClickListener getFast() {
    return mFast;
  }

  /**
   * Implemented with bit 0x4.
   */
  public abstract void setResetDefault(@Nullable View.OnClickListener ResetDefault);

  @Nullable
  public View.OnClickListener getResetDefault() {
    return mResetDefault;
  }

  /**
   * Implemented with bit 0x8.
   */
  public abstract void setSlow(@Nullable View.OnClickListener Slow);

  @Nullable
  public View.OnClickListener getSlow() {
    return mSlow;
  }

  @NonNull
  public static DialogSmartBinding inflate(@NonNull LayoutInflater inflater) {
    return DialogSmartBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSmartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DialogSmartBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSmartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the dialog_smart layout with the given component and returns the binding created
    // for it as this type.
    return ViewDataBinding.<DialogSmartBinding>inflateInternal(inflater, R.layout.dialog_smart, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSmartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DialogSmartBinding>inflateInternal(inflater, R.layout.dialog_smart, null, false, component);
  }

  public static DialogSmartBinding bind(@NonNull View view) {
    return DialogSmartBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSmartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from dialog_smart so that a binding of this type is
    // produced.
    return ViewDataBinding.<DialogSmartBinding>bind(component, view, R.layout.dialog_smart);
  }
}
