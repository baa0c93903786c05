/*
 * Declares the typed view handles and the bindable view model for the sense-error activity layout,
 * along with static factories that build a binding for it. Every inflate overload ends in
 * inflateInternal with R.layout.activity_sense_error. Every bind overload ends in
 * ViewDataBinding's bind with that same layout, using DataBindingUtil's default component when the
 * caller passes none. A subclass receives the already located views through the constructor and
 * must implement setViewModel. getViewModel only returns what was last stored in mViewModel.
 */
package com.custom.zktimehelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.viewmodel.SenseErrorViewModel;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class ActivitySenseErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView avageText;

  @NonNull
  public final SwitchButton floatButtons;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView result;

  @NonNull
  public final ConstraintLayout resultConstraint;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView teeteText;

  @NonNull
  public final RelativeLayout timeRelative;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMs;

  @NonNull
  public final SwitchButton vibratorButtons;

  @NonNull
  public final SwitchButton voiceButtons;

  @NonNull
  public final TextView wending;

  @NonNull
  public final ConstraintLayout wendingValue;

  @NonNull
  public final TextView tvHeader;

  /**
   * Written by the subclass's setViewModel and read when bindings run. It stays null until a view
   * model is set, and while it is null the subclass passes null commands to its views.
   */
  @Bindable
  public SenseErrorViewModel mViewModel;

  /**
   * Every view argument is stored unchanged in a final field. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields the binding may watch, and the subclass
   * passes 0.
   */
  public ActivitySenseErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView avageText, SwitchButton floatButtons, ProgressBar progress, RecyclerView recyclerView,
      TextView result, ConstraintLayout resultConstraint, NestedScrollView scrollView,
      TextView tvSubtitle, TextView teeteText, RelativeLayout timeRelative, TextView tvContent,
      TextView tvMs, SwitchButton vibratorButtons, SwitchButton voiceButtons, TextView wending,
      ConstraintLayout wendingValue, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avageText = avageText;
    this.floatButtons = floatButtons;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.result = result;
    this.resultConstraint = resultConstraint;
    this.scrollView = scrollView;
    this.tvSubtitle = tvSubtitle;
    this.teeteText = teeteText;
    this.timeRelative = timeRelative;
    this.tvContent = tvContent;
    this.tvMs = tvMs;
    this.vibratorButtons = vibratorButtons;
    this.voiceButtons = voiceButtons;
    this.wending = wending;
    this.wendingValue = wendingValue;
    this.tvHeader = tvHeader;
  }

  public abstract void setViewModel(@Nullable SenseErrorViewModel viewModel);

  @Nullable
  public SenseErrorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySenseErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the overload with no parent and attachToRoot false, supplying DataBindingUtil's
    // default binding component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySenseErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySenseErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the returned binding always belongs to activity_sense_error
    // whatever parent or component is passed.
    return ViewDataBinding.<ActivitySenseErrorBinding>inflateInternal(inflater, R.layout.activity_sense_error, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySenseErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySenseErrorBinding>inflateInternal(inflater, R.layout.activity_sense_error, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from the sense-error layout, using the default
   * component.
   */
  public static ActivitySenseErrorBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySenseErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySenseErrorBinding)bind(component, view, R.layout.activity_sense_error);
  }
}
