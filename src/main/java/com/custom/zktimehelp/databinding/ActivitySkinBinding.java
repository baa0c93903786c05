/*
 * Holds the single RecyclerView of the skin layout and provides factories that inflate
 * R.layout.activity_skin or bind an existing view to it. The short inflate forms and bind(view)
 * fill in DataBindingUtil's default component and forward to the longer forms. Those longer forms
 * call ViewDataBinding's inflateInternal or bind with the layout id. No variables are declared, so
 * the subclass only configures the list.
 */
package com.custom.zktimehelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.custom.zktimehelp.R;

public abstract class ActivitySkinBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The RecyclerView arrives already located by the subclass and is stored unchanged. The
   * remaining arguments go straight to ViewDataBinding.
   */
  public ActivitySkinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivitySkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySkinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySkinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySkinBinding>inflateInternal(inflater, R.layout.activity_skin, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, which leaves placing the root view to the
    // caller.
    return ViewDataBinding.<ActivitySkinBinding>inflateInternal(inflater, R.layout.activity_skin, null, false, component);
  }

  public static ActivitySkinBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySkinBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySkinBinding)bind(component, view, R.layout.activity_skin);
  }
}
