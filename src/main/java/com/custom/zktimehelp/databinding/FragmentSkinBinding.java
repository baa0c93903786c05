/*
 * Typed binding for the fragment_skin layout. It keeps three view references and declares no
 * bindable variables. The static inflate and bind factories load or attach R.layout.fragment_skin
 * and cast the result to this type.
 */
package com.custom.zktimehelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;

public abstract class FragmentSkinBinding extends ViewDataBinding {
  @NonNull
  public final View placeholderView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The argument order is rootLayout, placeholderView, contentLayout. This differs from the field
   * declaration order, so callers must follow the parameter list.
   */
  public FragmentSkinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View placeholderView, ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.placeholderView = placeholderView;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static FragmentSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The cast fails if the layout is registered to
    // another binding class.
    return (FragmentSkinBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_skin, null, false,
        component);
  }

  @NonNull
  public static FragmentSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, if given, supplies layout parameters. The inflated view is added to root only when
    // attachToRoot is true.
    return (FragmentSkinBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_skin, root,
        attachToRoot, component);
  }

  public static FragmentSkinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSkinBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of an inflated fragment_skin layout.
    return (FragmentSkinBinding) ViewDataBinding.bind(component, view, R.layout.fragment_skin);
  }
}
