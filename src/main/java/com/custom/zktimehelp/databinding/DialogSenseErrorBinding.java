/*
 * Exposes three TextViews of the sense error dialog layout together with static factories to
 * inflate or bind it. It declares no bindable variables, so anything set on these views goes
 * through the fields themselves. Every overload reaches ViewDataBinding with
 * R.layout.dialog_sense_error, and DataBindingUtil's default component is used when none is given.
 */
package com.custom.zktimehelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;

public abstract class DialogSenseErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView atonceText;

  @NonNull
  public final TextView laterText;

  @NonNull
  public final TextView senseText;

  /**
   * The implementation passes bindings slots 3, 2 and 1 to atonceText, laterText and senseText, in
   * that order, so reordering these parameters must be mirrored there.
   */
  public DialogSenseErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView atonceText, TextView laterText, TextView senseText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atonceText = atonceText;
    this.laterText = laterText;
    this.senseText = senseText;
  }

  @NonNull
  public static DialogSenseErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return DialogSenseErrorBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSenseErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DialogSenseErrorBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSenseErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads let a caller pass an explicit component; the others forward the
    // default component to these.
    return ViewDataBinding.<DialogSenseErrorBinding>inflateInternal(inflater, R.layout.dialog_sense_error, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSenseErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSenseErrorBinding>inflateInternal(inflater, R.layout.dialog_sense_error, null, false, component);
  }

  /**
   * Binds a view that was already inflated from dialog_sense_error.
   */
  public static DialogSenseErrorBinding bind(@NonNull View view) {
    return DialogSenseErrorBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSenseErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<DialogSenseErrorBinding>bind(component, view, R.layout.dialog_sense_error);
  }
}
