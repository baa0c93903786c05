/*
 * Declares six bindable click listeners for the skin_ful layout, each with an abstract setter and
 * a plain getter. It also provides factories that inflate R.layout.activity_skin_ful or bind an
 * existing view. The subclass implements each setter to store its listener and schedule a rebind.
 * The getters return the stored field, which is null until its setter has run. Every short inflate
 * or bind form fills in DataBindingUtil's default component and forwards to the form that calls
 * ViewDataBinding.
 */
package com.custom.zktimehelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;

public abstract class ActivitySkinFulBinding extends ViewDataBinding {
  /**
   * Read by the subclass when it rebinds; a null listener is passed to the button as null.
   */
  @Bindable
  public View.OnClickListener onclck1;

  @Bindable
  public View.OnClickListener onclck2;

  @Bindable
  public View.OnClickListener onclck3;

  @Bindable
  public View.OnClickListener onclck4;

  @Bindable
  public View.OnClickListener onclck5;

  @Bindable
  public View.OnClickListener onclck6;

  /**
   * No views are exposed here, because the subclass keeps its own button fields. This constructor
   * therefore only passes the component, root and local field count up.
   */
  public ActivitySkinFulBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation must store the listener and mark it dirty so that the next pass reapplies
   * it. The other five setters follow the same contract.
   */
  public abstract void setOnclck1(@Nullable View.OnClickListener onclck1);

  @Nullable
  public View.OnClickListener getOnclck1() {
    return onclck1;
  }

  public abstract void setOnclck2(@Nullable View.OnClickListener onclck2);

  @Nullable
  public View.OnClickListener getOnclck2() {
    return onclck2;
  }

  public abstract void setOnclck3(@Nullable View.OnClickListener onclck3);

  @Nullable
  public View.OnClickListener getOnclck3() {
    return onclck3;
  }

  public abstract void setOnclck4(@Nullable View.OnClickListener onclck4);

  @Nullable
  public View.OnClickListener getOnclck4() {
    return onclck4;
  }

  public abstract void setOnclck5(@Nullable View.OnClickListener onclck5);

  @Nullable
  public View.OnClickListener getOnclck5() {
    return onclck5;
  }

  public abstract void setOnclck6(@Nullable View.OnClickListener onclck6);

  @Nullable
  public View.OnClickListener getOnclck6() {
    return onclck6;
  }

  @NonNull
  public static ActivitySkinFulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySkinFulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySkinFulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySkinFulBinding>inflateInternal(inflater, R.layout.activity_skin_ful, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySkinFulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySkinFulBinding>inflateInternal(inflater, R.layout.activity_skin_ful, null, false, component);
  }

  public static ActivitySkinFulBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySkinFulBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySkinFulBinding)bind(component, view, R.layout.activity_skin_ful);
  }
}
