/*
 * Holds the seven id-bearing views of the activity_voice_down layout, two SwitchButton toggles and
 * five TextViews, and offers static inflate and bind entry points. Overloads without a component
 * argument supply the default one and end in the deprecated forms, which hand
 * R.layout.activity_voice_down to ViewDataBinding. Because the class is abstract, the binding
 * returned is a subclass instance that has already looked up these views.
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

public abstract class ActivityVoiceDownBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton remindButton;

  @NonNull
  public final SwitchButton threeButton;

  @NonNull
  public final TextView voiceA;

  @NonNull
  public final TextView voiceB;

  @NonNull
  public final TextView voiceC;

  @NonNull
  public final TextView voiceD;

  @NonNull
  public final TextView voiceShi;

  /**
   * Parameter order follows the field names, and the subclass must pass its slots in this order.
   * Two views of the same type swapped by mistake would still compile.
   */
  public ActivityVoiceDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton remindButton, SwitchButton threeButton, TextView voiceA, TextView voiceB,
      TextView voiceC, TextView voiceD, TextView voiceShi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remindButton = remindButton;
    this.threeButton = threeButton;
    this.voiceA = voiceA;
    this.voiceB = voiceB;
    this.voiceC = voiceC;
    this.voiceD = voiceD;
    this.voiceShi = voiceShi;
  }

  @NonNull
  public static ActivityVoiceDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVoiceDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoiceDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads end in this base helper and differ only in whether a parent and an
    // attach flag are passed through.
    return ViewDataBinding.<ActivityVoiceDownBinding>inflateInternal(inflater, R.layout.activity_voice_down, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVoiceDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVoiceDownBinding>inflateInternal(inflater, R.layout.activity_voice_down, null, false, component);
  }

  public static ActivityVoiceDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoiceDownBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base find or create the binding for the view; the cast relies on the
    // view coming from activity_voice_down.
    return (ActivityVoiceDownBinding)bind(component, view, R.layout.activity_voice_down);
  }
}
