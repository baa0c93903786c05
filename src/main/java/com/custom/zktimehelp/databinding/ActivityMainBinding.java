/*
 * Binds the activity_main layout and exposes the views other code needs by name: five card
 * containers, two FrameLayout containers, the root LinearLayout and the status TextView, plus the
 * MainViewModel variable. The static factories follow the usual pattern: overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and end in ViewDataBinding.bind or
 * inflateInternal for R.layout.activity_main, cast to this type. setViewModel is left to a
 * subclass, which stores the model in mViewModel and schedules a rebind; getViewModel only reads
 * that field.
 */
package com.custom.zktimehelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.viewmodel.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Set through setViewModel and read on each binding pass; assigning the field directly sets no
   * dirty bit and requests no rebind.
   */
  @Bindable
  public MainViewModel mViewModel;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout card1Container;

  @NonNull
  public final LinearLayout card2Container;

  @NonNull
  public final LinearLayout card3Container;

  @NonNull
  public final LinearLayout card4Container;

  @NonNull
  public final LinearLayout card5Container;

  @NonNull
  public final FrameLayout timeContainer;

  @NonNull
  public final TextView statusText;

  /**
   * The argument order must match the caller's order of views from the mapped array; swapping two
   * LinearLayout arguments would still compile but would bind the wrong card.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, LinearLayout rootLayout, LinearLayout card1Container,
      LinearLayout card2Container, LinearLayout card3Container, LinearLayout card4Container,
      LinearLayout card5Container, FrameLayout timeContainer, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.rootLayout = rootLayout;
    this.card1Container = card1Container;
    this.card2Container = card2Container;
    this.card3Container = card3Container;
    this.card4Container = card4Container;
    this.card5Container = card5Container;
    this.timeContainer = timeContainer;
    this.statusText = statusText;
  }

  /**
   * The implementation stores the model, marks its dirty bit and requests a rebind so that every
   * dependent view refreshes.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)ViewDataBinding.bind(component, view, R.layout.activity_main);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }
}
