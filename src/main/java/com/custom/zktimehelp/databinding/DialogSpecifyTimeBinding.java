/*
 * Holds typed references to the three views of the specify-time dialog and offers static factories
 * that build them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_specify_time, and each bind overload ends in ViewDataBinding.bind with that same
 * layout id. Both paths use the default binding component unless the caller supplies one. A
 * concrete subclass finds the views and fills these fields through the constructor.
 */
package com.custom.zktimehelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.custom.zktimehelp.R;

public abstract class DialogSpecifyTimeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the views exactly as passed. The parameters run button, list, container, which differs
   * from the field order above, so callers must follow the parameter list.
   */
  public DialogSpecifyTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAdd, RecyclerView recyclerView, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.btnAdd = btnAdd;
    this.recyclerView = recyclerView;
  }

  /**
   * Ends in inflateInternal with no parent and attachToRoot false, so the root's layout_
   * attributes are not applied and the caller must attach the returned root itself.
   */
  @NonNull
  public static DialogSpecifyTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSpecifyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSpecifyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSpecifyTimeBinding>inflateInternal(inflater, R.layout.dialog_specify_time, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSpecifyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSpecifyTimeBinding>inflateInternal(inflater, R.layout.dialog_specify_time, null, false, component);
  }

  public static DialogSpecifyTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSpecifyTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSpecifyTimeBinding)bind(component, view, R.layout.dialog_specify_time);
  }
}
