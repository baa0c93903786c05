/*
 * Declares typed handles for a dialog layout containing a root LinearLayout and a RecyclerView,
 * together with a bindable ok click listener. Static factories inflate or bind that layout. Every
 * inflate and bind overload ends in ViewDataBinding with R.layout.dialog_network_delay, and the
 * overloads without a component argument pass DataBindingUtil's default component.
 * DialogNetworkDelayBindingImpl supplies setOk and the rebinding logic.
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
import androidx.recyclerview.widget.RecyclerView;

import com.custom.zktimehelp.R;

public abstract class DialogNetworkDelayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView platformList;

  /**
   * Holds the last listener passed to setOk; getOk returns it, and the implementation reads it
   * when it rebinds.
   */
  @Bindable
  public View.OnClickListener mOk;

  public DialogNetworkDelayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RecyclerView platformList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.platformList = platformList;
  }

  /**
   * Abstract so that the implementation can mark its dirty bit and request a rebind whenever the
   * listener changes.
   */
  public abstract void setOk(@Nullable View.OnClickListener Ok);

  @Nullable
  public View.OnClickListener getOk() {
    return mOk;
  }

  @NonNull
  public static DialogNetworkDelayBinding inflate(@NonNull LayoutInflater inflater) {
    return DialogNetworkDelayBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNetworkDelayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DialogNetworkDelayBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNetworkDelayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the dialog_network_delay layout under root and returns the binding
    // created for it as this type.
    return ViewDataBinding.<DialogNetworkDelayBinding>inflateInternal(inflater, R.layout.dialog_network_delay, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogNetworkDelayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // container.
    return ViewDataBinding.<DialogNetworkDelayBinding>inflateInternal(inflater, R.layout.dialog_network_delay, null, false, component);
  }

  public static DialogNetworkDelayBinding bind(@NonNull View view) {
    return DialogNetworkDelayBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNetworkDelayBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the view must come from dialog_network_delay so that a
    // binding of this type is produced.
    return ViewDataBinding.<DialogNetworkDelayBinding>bind(component, view, R.layout.dialog_network_delay);
  }
}
