/*
 * Exposes the seven id-bearing views of the app_update_dialog layout, a ProgressBar and six
 * TextViews, along with static inflate and bind entry points. The convenience overloads fill in
 * the default component and delegate to the deprecated component-taking overloads. Those overloads
 * give R.layout.app_update_dialog to ViewDataBinding. The returned object is a subclass instance
 * with these fields already resolved.
 */
package com.custom.zktimehelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;

public abstract class AppUpdateDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvGoApp;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvProgress;

  /**
   * The three-argument base constructor must run first, and because the fields are final, these
   * assignments are the only place they are set.
   */
  public AppUpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnUpdate, ProgressBar progress, TextView tvCode,
      TextView tvGoApp, TextView tvHint, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.progress = progress;
    this.tvCode = tvCode;
    this.tvGoApp = tvGoApp;
    this.tvHint = tvHint;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; since nothing is attached, the caller adds the root wherever the
    // dialog needs it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppUpdateDialogBinding>inflateInternal(inflater, R.layout.app_update_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calls the same base helper as the four-argument overload, with root null and attachToRoot
    // false.
    return ViewDataBinding.<AppUpdateDialogBinding>inflateInternal(inflater, R.layout.app_update_dialog, null, false, component);
  }

  public static AppUpdateDialogBinding bind(@NonNull View view) {
    // Attaches to a tree already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppUpdateDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppUpdateDialogBinding)bind(component, view, R.layout.app_update_dialog);
  }
}
