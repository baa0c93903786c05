/*
 * Typed binding for the fragment_setting layout, built on the AndroidX data binding library. It
 * holds final references to eight views and exposes ten bindable variables: nine click listeners
 * and one display string. Callers obtain an instance through the static inflate or bind factories.
 * They then call the abstract setters, which the concrete subclass implements so that each value
 * reaches its view on the next binding pass. Each getter only returns the field as it was last
 * set, so it is null until the matching setter runs.
 */
package com.custom.zktimehelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  /**
   * The eight views below are fixed once in the constructor and never reassigned. Which layout
   * child each one receives is decided by the subclass that passes them in.
   */
  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final ImageView appIconImage;

  @NonNull
  public final ImageView versionIcon;

  @NonNull
  public final View placeHolderView;

  @NonNull
  public final TextView qqCodeText;

  @NonNull
  public final TextView adStrategyText;

  @NonNull
  public final LinearLayout privacyLayout;

  /**
   * These fields are written only by the subclass setters. Assigning one directly skips the dirty
   * marking, so no binding pass would push the new value to a view.
   */
  @Bindable
  public View.OnClickListener userClickListener;

  @Bindable
  public View.OnClickListener versionSettingListener;

  @Bindable
  public String displayText;

  @Bindable
  public View.OnClickListener pluginClickListener;

  @Bindable
  public View.OnClickListener qqClickListener;

  @Bindable
  public View.OnClickListener pricyClickListener;

  @Bindable
  public View.OnClickListener questionClickListener;

  @Bindable
  public View.OnClickListener adStrategyDialogClickListener;

  @Bindable
  public View.OnClickListener privacySettingListener;

  @Bindable
  public View.OnClickListener xdjxcClickListener;

  /**
   * The local field count is forwarded to ViewDataBinding to size its observable-field tracking.
   * The subclass passes zero here because none of the variables are observable objects.
   */
  public FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerLayout, TextView bannerText, ImageView appIconImage,
      ImageView versionIcon, View placeHolderView, TextView qqCodeText, TextView adStrategyText,
      LinearLayout privacyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
    this.bannerText = bannerText;
    this.appIconImage = appIconImage;
    this.versionIcon = versionIcon;
    this.placeHolderView = placeHolderView;
    this.qqCodeText = qqCodeText;
    this.adStrategyText = adStrategyText;
    this.privacyLayout = privacyLayout;
  }

  /**
   * Each abstract setter must store the value, mark it dirty and request a rebind. Passing null is
   * allowed and later clears the view's listener or text.
   */
  public abstract void setUserClick(@Nullable View.OnClickListener userClickListener);

  @Nullable
  public View.OnClickListener getUserClickListener() {
    return userClickListener;
  }

  public abstract void setVersionSetting(@Nullable View.OnClickListener versionSettingListener);

  @Nullable
  public View.OnClickListener getVersionSettingListener() {
    return versionSettingListener;
  }

  public abstract void setDisplayText(@Nullable String displayText);

  @Nullable
  public String getDisplayText() {
    return displayText;
  }

  public abstract void setPluginClick(@Nullable View.OnClickListener pluginClickListener);

  @Nullable
  public View.OnClickListener getPluginClickListener() {
    return pluginClickListener;
  }

  public abstract void setQqClick(@Nullable View.OnClickListener qqClickListener);

  @Nullable
  public View.OnClickListener getQqClickListener() {
    return qqClickListener;
  }

  public abstract void setPricyClick(@Nullable View.OnClickListener pricyClickListener);

  @Nullable
  public View.OnClickListener getPricyClickListener() {
    return pricyClickListener;
  }

  public abstract void setQuestionClick(@Nullable View.OnClickListener questionClickListener);

  @Nullable
  public View.OnClickListener getQuestionClickListener() {
    return questionClickListener;
  }

  public abstract void setAdStrategyDialogClick(@Nullable
      View.OnClickListener adStrategyDialogClickListener);

  @Nullable
  public View.OnClickListener getAdStrategyDialogClickListener() {
    return adStrategyDialogClickListener;
  }

  public abstract void setPrivacySetting(@Nullable View.OnClickListener privacySettingListener);

  @Nullable
  public View.OnClickListener getPrivacySettingListener() {
    return privacySettingListener;
  }

  public abstract void setXdjxcClick(@Nullable View.OnClickListener xdjxcClickListener);

  @Nullable
  public View.OnClickListener getXdjxcClickListener() {
    return xdjxcClickListener;
  }

  /**
   * Convenience overload that supplies the library's default binding component. It inflates with
   * no parent and without attaching.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_setting and returns the binding registered for
    // it. The cast would fail if that layout were bound to another class.
    return (FragmentSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting, null,
        false, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
    // layout parameters.
    return (FragmentSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting, root,
        attachToRoot, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that must be the root of an inflated fragment_setting layout. The
    // result is cast the same way as in the inflate path.
    return (FragmentSettingBinding) ViewDataBinding.bind(component, view, R.layout.fragment_setting);
  }
}
