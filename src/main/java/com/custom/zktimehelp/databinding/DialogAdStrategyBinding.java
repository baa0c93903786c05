/*
 * Exposes the views and two click-listener variables of the dialog_ad_strategy layout as typed
 * fields, and offers static inflate and bind entry points that all resolve to ViewDataBinding with
 * that layout id. The instance handed back is a concrete subclass that fills the view fields from
 * the layout. The listener setters are abstract, so that subclass decides how a stored listener
 * reaches the views. The getters only read back the stored field.
 */
package com.custom.zktimehelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;

public abstract class DialogAdStrategyBinding extends ViewDataBinding {

  /**
   * View fields are final and assigned once in the constructor, so a binding always refers to the
   * views found when it was created.
   */
  @NonNull
  public final ImageView bannerCheck;

  @NonNull
  public final ImageView interstitialCheck;

  @NonNull
  public final LinearLayout oneLayout;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Holds the last listener passed to setBanner; getBanner returns this value without side
   * effects.
   */
  @Bindable
  public View.OnClickListener mBanner;

  @Bindable
  public View.OnClickListener mInterstitial;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and it is passed
   * straight to ViewDataBinding.
   */
  public DialogAdStrategyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerCheck, ImageView interstitialCheck, LinearLayout oneLayout,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerCheck = bannerCheck;
    this.interstitialCheck = interstitialCheck;
    this.oneLayout = oneLayout;
    this.rootLayout = rootLayout;
  }

  public abstract void setBanner(@Nullable View.OnClickListener banner);

  @Nullable
  public View.OnClickListener getBanner() {
    return mBanner;
  }

  public abstract void setInterstitial(@Nullable View.OnClickListener interstitial);

  @Nullable
  public View.OnClickListener getInterstitial() {
    return mInterstitial;
  }

  @NonNull
  public static DialogAdStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null when none was set.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAdStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here. attachToRoot has its usual LayoutInflater meaning, and root only
    // supplies layout params when it is false.
    return ViewDataBinding.<DialogAdStrategyBinding>inflateInternal(inflater, R.layout.dialog_ad_strategy, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAdStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is detached and gets no
    // parent layout params.
    return ViewDataBinding.<DialogAdStrategyBinding>inflateInternal(inflater, R.layout.dialog_ad_strategy, null, false, component);
  }

  public static DialogAdStrategyBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAdStrategyBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for dialog_ad_strategy over an already inflated view; the cast matches
    // that layout id.
    return (DialogAdStrategyBinding)bind(component, view, R.layout.dialog_ad_strategy);
  }
}
