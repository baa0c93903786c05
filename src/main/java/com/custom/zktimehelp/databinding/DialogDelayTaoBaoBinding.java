/*
 * Exposes the views of the dialog_delay_tao_bao layout as typed final fields and offers static
 * inflate and bind entry points that all resolve to ViewDataBinding with that layout id. The class
 * declares no binding variables. Callers use it only to reach the layout's text views, edit text,
 * image views and containers, and attach behaviour to them themselves.
 */
package com.custom.zktimehelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;

public abstract class DialogDelayTaoBaoBinding extends ViewDataBinding {

  @NonNull
  public final ImageView btnAddMs;

  @NonNull
  public final ImageView btnJianMs;

  @NonNull
  public final TextView jiaozhunHint;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView openTbHome;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelayToTb;

  @NonNull
  public final TextView tvTextOpenTb;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  /**
   * The only editable view in this binding; its text is read from the view directly, since no
   * variable is bound to it.
   */
  @NonNull
  public final EditText txtAddMs;

  /**
   * Argument order is fixed. Most arguments are TextViews, so a subclass passing two of them in
   * swapped order would fill the wrong fields without any error.
   */
  public DialogDelayTaoBaoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAddMs, ImageView btnJianMs, TextView jiaozhunHint, LinearLayout llTime,
      LinearLayout rootLayout, TextView openTbHome, TextView tvCancel, TextView tvDelayToTb,
      TextView tvTextOpenTb, TextView tvTime, TextView tvTips, EditText txtAddMs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddMs = btnAddMs;
    this.btnJianMs = btnJianMs;
    this.jiaozhunHint = jiaozhunHint;
    this.llTime = llTime;
    this.rootLayout = rootLayout;
    this.openTbHome = openTbHome;
    this.tvCancel = tvCancel;
    this.tvDelayToTb = tvDelayToTb;
    this.tvTextOpenTb = tvTextOpenTb;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.txtAddMs = txtAddMs;
  }

  @NonNull
  public static DialogDelayTaoBaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null when none was
    // registered.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDelayTaoBaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDelayTaoBaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end point of the inflate overloads that take a parent. root supplies layout params,
    // and attachToRoot decides whether the view is added to it.
    return ViewDataBinding.<DialogDelayTaoBaoBinding>inflateInternal(inflater, R.layout.dialog_delay_tao_bao, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogDelayTaoBaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is returned detached and without parent layout params.
    return ViewDataBinding.<DialogDelayTaoBaoBinding>inflateInternal(inflater, R.layout.dialog_delay_tao_bao, null, false, component);
  }

  public static DialogDelayTaoBaoBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDelayTaoBaoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view for dialog_delay_tao_bao; the cast matches the layout id
    // passed.
    return (DialogDelayTaoBaoBinding)bind(component, view, R.layout.dialog_delay_tao_bao);
  }
}
