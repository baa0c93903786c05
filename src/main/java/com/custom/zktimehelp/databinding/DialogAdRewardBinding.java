/*
 * Exposes the two id-bearing TextViews of the dialog_ad_reward layout, cancel and tvContent, with
 * static inflate and bind entry points. Each overload without a component adds the default one and
 * ends in a deprecated overload that passes R.layout.dialog_ad_reward to ViewDataBinding. Because
 * the class is abstract, the result is a subclass instance.
 */
package com.custom.zktimehelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;

public abstract class DialogAdRewardBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView tvContent;

  /**
   * Views arrive already resolved; cancel comes before tvContent here, though the subclass finds
   * them in the opposite slot order.
   */
  public DialogAdRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogAdRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates an unattached tree, with no parent's layout params applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAdRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAdRewardBinding>inflateInternal(inflater, R.layout.dialog_ad_reward, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAdRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAdRewardBinding>inflateInternal(inflater, R.layout.dialog_ad_reward, null, false, component);
  }

  public static DialogAdRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAdRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_ad_reward.
    return (DialogAdRewardBinding)bind(component, view, R.layout.dialog_ad_reward);
  }
}
