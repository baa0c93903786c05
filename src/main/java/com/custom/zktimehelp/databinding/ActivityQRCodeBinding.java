/*
 * Binds the activity_q_r_code layout and exposes two of its views to callers: codeInput, an
 * EditText, and qrText, a TextView. It declares no variables. Its static factories pass
 * DataBindingUtil.getDefaultComponent() when no component is given and end in ViewDataBinding.bind
 * or inflateInternal for R.layout.activity_q_r_code, casting the result to this type.
 */
package com.custom.zktimehelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;

public abstract class ActivityQRCodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView qrText;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; both views are
   * stored exactly as passed.
   */
  public ActivityQRCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText codeInput, TextView qrText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeInput = codeInput;
    this.qrText = qrText;
  }

  public static ActivityQRCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQRCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_q_r_code layout so that it matches the layout id
    // passed here, or the cast fails.
    return (ActivityQRCodeBinding)ViewDataBinding.bind(component, view, R.layout.activity_q_r_code);
  }

  @NonNull
  public static ActivityQRCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQRCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQRCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityQRCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_q_r_code, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityQRCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached, so the caller must place the returned root view
    // itself.
    return (ActivityQRCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_q_r_code, null, false, component);
  }
}
