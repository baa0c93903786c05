/*
 * Holds the eleven id-bearing views of the activity_vibration_down layout, two SwitchButton
 * toggles and nine TextViews, and offers static inflate and bind entry points for that layout. The
 * one- and three-argument inflate forms fill in the default component and defer to the deprecated
 * overloads. Those overloads pass R.layout.activity_vibration_down to ViewDataBinding. The class
 * is abstract, so callers receive a subclass instance that has already resolved these views.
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
import com.kyleduo.switchbutton.SwitchButton;

public abstract class ActivityVibrationDownBinding extends ViewDataBinding {
  @NonNull
  public final TextView endA;

  @NonNull
  public final TextView endPlay;

  @NonNull
  public final SwitchButton remindButton;

  @NonNull
  public final SwitchButton threeButton;

  @NonNull
  public final TextView tvTimeSize;

  @NonNull
  public final TextView voiceA;

  @NonNull
  public final TextView voiceB;

  @NonNull
  public final TextView voiceC;

  @NonNull
  public final TextView voiceD;

  @NonNull
  public final TextView voiceE;

  @NonNull
  public final TextView voiceShi;

  /**
   * Parameters are sorted by field name, not by slot number, and the subclass maps each slot to
   * the matching parameter. Adding a view therefore means changing both this list and that
   * mapping.
   */
  public ActivityVibrationDownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView endA, TextView endPlay, SwitchButton remindButton,
      SwitchButton threeButton, TextView tvTimeSize, TextView voiceA, TextView voiceB,
      TextView voiceC, TextView voiceD, TextView voiceE, TextView voiceShi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endA = endA;
    this.endPlay = endPlay;
    this.remindButton = remindButton;
    this.threeButton = threeButton;
    this.tvTimeSize = tvTimeSize;
    this.voiceA = voiceA;
    this.voiceB = voiceB;
    this.voiceC = voiceC;
    this.voiceD = voiceD;
    this.voiceE = voiceE;
    this.voiceShi = voiceShi;
  }

  @NonNull
  public static ActivityVibrationDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the result is an unattached tree and the XML root's layout params are
    // not applied against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVibrationDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVibrationDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params, and attachToRoot decides whether the inflated tree
    // is also added to it.
    return ViewDataBinding.<ActivityVibrationDownBinding>inflateInternal(inflater, R.layout.activity_vibration_down, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVibrationDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVibrationDownBinding>inflateInternal(inflater, R.layout.activity_vibration_down, null, false, component);
  }

  public static ActivityVibrationDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVibrationDownBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against this layout id; the cast holds only for a view
    // inflated from activity_vibration_down.
    return (ActivityVibrationDownBinding)bind(component, view, R.layout.activity_vibration_down);
  }
}
