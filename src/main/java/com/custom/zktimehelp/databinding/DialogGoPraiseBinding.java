/*
 * Exposes the three text views of the dialog_go_praise layout as final fields, with static inflate
 * and bind entry points that all resolve to ViewDataBinding using that layout id. The class
 * declares no binding variables, so callers set text and click handling on the fields themselves.
 */
package com.custom.zktimehelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;

public abstract class DialogGoPraiseBinding extends ViewDataBinding {

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView go;

  @NonNull
  public final TextView next;

  /**
   * The subclass passes content, go and next in this order. All three are TextViews, so a swapped
   * argument would go unnoticed.
   */
  public DialogGoPraiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView go, TextView next) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.go = go;
    this.next = next;
  }

  @NonNull
  public static DialogGoPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGoPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGoPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGoPraiseBinding>inflateInternal(inflater, R.layout.dialog_go_praise, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogGoPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<DialogGoPraiseBinding>inflateInternal(inflater, R.layout.dialog_go_praise, null, false, component);
  }

  public static DialogGoPraiseBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGoPraiseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view for dialog_go_praise and casts the result to this type.
    return (DialogGoPraiseBinding)bind(component, view, R.layout.dialog_go_praise);
  }
}
