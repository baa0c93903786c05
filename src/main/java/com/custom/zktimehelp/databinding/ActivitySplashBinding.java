/*
 * Exposes the two id-bearing views of the activity_splash layout and the static ways to obtain
 * them: the inflate overloads build a new view tree from R.layout.activity_splash, and the bind
 * overloads attach to a tree that already exists. Every overload ends in a component-taking
 * variant that hands the layout id to ViewDataBinding. The class is abstract, so the object
 * returned is a subclass instance.
 */
package com.custom.zktimehelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final FrameLayout splashContainer;

  /**
   * The subclass calls this with views it has already looked up, and they are stored as given. The
   * local-field count goes to the base, which uses it to size its tracking of observed fields.
   */
  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSplash, FrameLayout splashContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSplash = ivSplash;
    this.splashContainer = splashContainer;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the layout is inflated with no parent and is not
    // attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false still works here, because the parent is used only when
    // one is given.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_splash; a view from another layout
    // would give back a different binding type.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
