/*
 * Binds the activity_base_web layout and exposes its single FrameLayout, webContainer, to callers.
 * Every static factory ends in one of two ViewDataBinding calls: bind for a view that already
 * exists, or inflateInternal for a new one, each keyed by R.layout.activity_base_web. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(), and the result is cast to this
 * abstract type.
 */
package com.custom.zktimehelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;

public abstract class ActivityBaseWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout webContainer;

  /**
   * _localFieldCount is the number of observable slots the base class tracks, and webContainer is
   * stored exactly as passed.
   */
  public ActivityBaseWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webContainer = webContainer;
  }

  public static ActivityBaseWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_base_web layout so that it matches the layout id
    // given here, or the cast fails.
    return (ActivityBaseWebBinding)ViewDataBinding.bind(component, view, R.layout.activity_base_web);
  }

  @NonNull
  public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ActivityBaseWebBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_base_web, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return (ActivityBaseWebBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_base_web, null, false, component);
  }
}
