/*
 * Typed access to the system-alert-window dialog: its container view plus one bindable click
 * listener, mOk, which is set through the abstract setOk and read through getOk. The static
 * inflate and bind overloads resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.dialog_system_alert_window. They substitute the default binding component where
 * none is passed.
 */
package com.custom.zktimehelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;

public abstract class DialogSystemAlertWindowBinding extends ViewDataBinding {
  /**
   * Meant to be written through setOk, which also marks the binding dirty. A direct assignment to
   * the field requests no rebind, so the view keeps its old listener until some later binding pass
   * runs.
   */
  @Bindable
  public View.OnClickListener mOk;

  @NonNull
  public final LinearLayout container;

  public DialogSystemAlertWindowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setOk(@Nullable View.OnClickListener ok);

  @Nullable
  public View.OnClickListener getOk() {
    return mOk;
  }

  @NonNull
  public static DialogSystemAlertWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the caller's parent and attach flag through to the four-argument overload. With
   * attachToRoot false, the parent only supplies the layout parameters for the root.
   */
  @NonNull
  public static DialogSystemAlertWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSystemAlertWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSystemAlertWindowBinding>inflateInternal(inflater, R.layout.dialog_system_alert_window, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSystemAlertWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSystemAlertWindowBinding>inflateInternal(inflater, R.layout.dialog_system_alert_window, null, false, component);
  }

  public static DialogSystemAlertWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSystemAlertWindowBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSystemAlertWindowBinding)bind(component, view, R.layout.dialog_system_alert_window);
  }
}
