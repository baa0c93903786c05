/*
 * Typed access to the time-format dialog: eight clickable row layouts (the *Layout fields), each
 * with a check-mark image (the *Ture fields), inside one container, plus eight bindable click
 * listeners, one per row. Each listener has an abstract setter and a plain getter, and the
 * subclass decides when a listener reaches its row. The constructor also stores the images and the
 * container under a second set of names, so both sets refer to the same view objects. The static
 * inflate and bind overloads resolve to ViewDataBinding with R.layout.dialog_time_format and use
 * the default component when none is given.
 */
package com.custom.zktimehelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;

public abstract class DialogTimeFormatBinding extends ViewDataBinding {
  /**
   * Like the other seven m* listeners, this is meant to be written through its abstract setter.
   * Assigning the field directly does not mark the binding dirty, so the row keeps its old
   * listener.
   */
  @Bindable
  public OnClickListener mFive;

  @Bindable
  public OnClickListener mFour;

  @Bindable
  public OnClickListener mMs;

  @Bindable
  public OnClickListener mOne;

  @Bindable
  public OnClickListener mSeven;

  @Bindable
  public OnClickListener mSix;

  @Bindable
  public OnClickListener mThree;

  @Bindable
  public OnClickListener mTwo;

  @NonNull
  public final LinearLayout fiveLayout;

  @NonNull
  public final ImageView fiveTure;

  @NonNull
  public final LinearLayout fourLayout;

  @NonNull
  public final ImageView fourTure;

  @NonNull
  public final LinearLayout msLayout;

  @NonNull
  public final ImageView msTure;

  @NonNull
  public final LinearLayout oneLayout;

  @NonNull
  public final ImageView oneTure;

  @NonNull
  public final LinearLayout sevenLayout;

  @NonNull
  public final ImageView sevenTure;

  @NonNull
  public final LinearLayout sixLayout;

  @NonNull
  public final ImageView sixTure;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout threeLayout;

  @NonNull
  public final ImageView threeTure;

  @NonNull
  public final LinearLayout twoLayout;

  @NonNull
  public final ImageView twoTure;

  /**
   * The names TimeFormatDialog uses: the check marks of formats 0 to 7 and the panel.
   */
  @NonNull
  public final ImageView checkHmsMillis, checkHms, checkMsMillis, checkMs, checkSecMillis, checkSec, checkHm, checkHmsTwoDigitMs;

  @NonNull
  public final LinearLayout contentPanel;

  /**
   * Parameters pair each row layout with its image in alphabetical order of the row name, with
   * container placed between six and three. All rows share the same types, so arguments passed in
   * another order would swap rows without any error.
   */
  public DialogTimeFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fiveLayout, ImageView fiveTure, LinearLayout fourLayout, ImageView fourTure,
      LinearLayout msLayout, ImageView msTure, LinearLayout oneLayout, ImageView oneTure,
      LinearLayout sevenLayout, ImageView sevenTure, LinearLayout sixLayout, ImageView sixTure,
      LinearLayout container, LinearLayout threeLayout, ImageView threeTure, LinearLayout twoLayout,
      ImageView twoTure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fiveLayout = fiveLayout;
    this.fiveTure = fiveTure;
    this.fourLayout = fourLayout;
    this.fourTure = fourTure;
    this.msLayout = msLayout;
    this.msTure = msTure;
    this.oneLayout = oneLayout;
    this.oneTure = oneTure;
    this.sevenLayout = sevenLayout;
    this.sevenTure = sevenTure;
    this.sixLayout = sixLayout;
    this.sixTure = sixTure;
    this.container = container;
    this.threeLayout = threeLayout;
    this.threeTure = threeTure;
    this.twoLayout = twoLayout;
    this.twoTure = twoTure;
    // These are aliases, not copies: checkHmsMillis is the same ImageView as oneTure, so a
    // visibility change made through either name shows through the other. Formats 0 to 7 map to
    // rows one, two, three, four, five, six, then ms, then seven.
    this.checkHmsMillis = oneTure;
    this.checkHms = twoTure;
    this.checkMsMillis = threeTure;
    this.checkMs = fourTure;
    this.checkSecMillis = fiveTure;
    this.checkSec = sixTure;
    this.checkHm = msTure;
    this.checkHmsTwoDigitMs = sevenTure;
    // contentPanel and container name one and the same LinearLayout.
    this.contentPanel = container;
  }

  /**
   * The concrete setter stores the listener and flags the five row for the next pass. getFive only
   * reads the field back and does not touch the view.
   */
  public abstract void setFive(@Nullable OnClickListener five);

  @Nullable
  public OnClickListener getFive() {
    return mFive;
  }

  public abstract void setFour(@Nullable OnClickListener four);

  @Nullable
  public OnClickListener getFour() {
    return mFour;
  }

  public abstract void setMs(@Nullable OnClickListener ms);

  @Nullable
  public OnClickListener getMs() {
    return mMs;
  }

  public abstract void setOne(@Nullable OnClickListener one);

  @Nullable
  public OnClickListener getOne() {
    return mOne;
  }

  public abstract void setSeven(@Nullable OnClickListener seven);

  @Nullable
  public OnClickListener getSeven() {
    return mSeven;
  }

  public abstract void setSix(@Nullable OnClickListener six);

  @Nullable
  public OnClickListener getSix() {
    return mSix;
  }

  public abstract void setThree(@Nullable OnClickListener three);

  @Nullable
  public OnClickListener getThree() {
    return mThree;
  }

  public abstract void setTwo(@Nullable OnClickListener two);

  @Nullable
  public OnClickListener getTwo() {
    return mTwo;
  }

  @NonNull
  public static DialogTimeFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the parent and attach flag to the four-argument overload with the default component.
   * With attachToRoot false, the parent only supplies the layout parameters.
   */
  @NonNull
  public static DialogTimeFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTimeFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTimeFormatBinding>inflateInternal(inflater, R.layout.dialog_time_format, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogTimeFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTimeFormatBinding>inflateInternal(inflater, R.layout.dialog_time_format, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from dialog_time_format. The cast requires
   * that layout id to map to this class.
   */
  public static DialogTimeFormatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTimeFormatBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTimeFormatBinding)bind(component, view, R.layout.dialog_time_format);
  }
}
