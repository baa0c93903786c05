/*
 * Exposes the views of the dialog_loop_remind layout as final fields and keeps six click listeners
 * as bindable fields, with static inflate and bind entry points that resolve to ViewDataBinding
 * using that layout id. Each of six rows has a container, and rows one, two, three, four and six
 * also have an image; row five has only its container. The listener setters are abstract, so the
 * concrete binding decides when a stored listener reaches the views. The getters only read back
 * the field.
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
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;

public abstract class DialogLoopRemindBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout oneLayout;

  /**
   * Assigned from the constructor argument oneOk; each check field takes the matching ok argument.
   */
  @NonNull
  public final ImageView oneCheck;

  @NonNull
  public final LinearLayout twoLayout;

  @NonNull
  public final ImageView twoCheck;

  @NonNull
  public final LinearLayout threeLayout;

  @NonNull
  public final ImageView threeCheck;

  @NonNull
  public final LinearLayout fourLayout;

  @NonNull
  public final ImageView fourCheck;

  /**
   * Row five has no image field, unlike the other five rows.
   */
  @NonNull
  public final LinearLayout fiveLayout;

  @NonNull
  public final LinearLayout sixLayout;

  @NonNull
  public final ImageView sixCheck;

  /**
   * Assigned from the constructor argument text; remindIcon likewise takes titleIcon.
   */
  @NonNull
  public final TextView remindText;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final ImageView remindIcon;

  /**
   * Holds the last listener given to setFive. The other five listener fields follow the same
   * pattern, each with its own setter and getter.
   */
  @Bindable
  public View.OnClickListener mFive;

  @Bindable
  public View.OnClickListener mFour;

  @Bindable
  public View.OnClickListener mOne;

  @Bindable
  public View.OnClickListener mSix;

  @Bindable
  public View.OnClickListener mThree;

  @Bindable
  public View.OnClickListener mTwo;

  /**
   * Arguments arrive in row order, container then image, so sixOk comes right after sixLayout and
   * before text. Several arguments share a type, so a swapped pair such as fiveLayout and
   * sixLayout would still compile.
   */
  public DialogLoopRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout oneLayout, ImageView oneOk, LinearLayout twoLayout, ImageView twoOk,
      LinearLayout threeLayout, ImageView threeOk, LinearLayout fourLayout, ImageView fourOk,
      LinearLayout fiveLayout, LinearLayout sixLayout, ImageView sixOk, TextView text,
      LinearLayout title, ImageView titleIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.oneLayout = oneLayout;
    this.oneCheck = oneOk;
    this.twoLayout = twoLayout;
    this.twoCheck = twoOk;
    this.threeLayout = threeLayout;
    this.threeCheck = threeOk;
    this.fourLayout = fourLayout;
    this.fourCheck = fourOk;
    this.fiveLayout = fiveLayout;
    this.sixLayout = sixLayout;
    this.sixCheck = sixOk;
    this.remindText = text;
    this.title = title;
    this.remindIcon = titleIcon;
  }

  /**
   * Abstract, so how the listener reaches the views is left to the concrete binding.
   */
  public abstract void setFive(@Nullable View.OnClickListener five);

  @Nullable
  public View.OnClickListener getFive() {
    return mFive;
  }

  public abstract void setFour(@Nullable View.OnClickListener four);

  @Nullable
  public View.OnClickListener getFour() {
    return mFour;
  }

  public abstract void setOne(@Nullable View.OnClickListener one);

  @Nullable
  public View.OnClickListener getOne() {
    return mOne;
  }

  public abstract void setSix(@Nullable View.OnClickListener six);

  @Nullable
  public View.OnClickListener getSix() {
    return mSix;
  }

  public abstract void setThree(@Nullable View.OnClickListener three);

  @Nullable
  public View.OnClickListener getThree() {
    return mThree;
  }

  public abstract void setTwo(@Nullable View.OnClickListener two);

  @Nullable
  public View.OnClickListener getTwo() {
    return mTwo;
  }

  @NonNull
  public static DialogLoopRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoopRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoopRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end point for inflating with a parent; attachToRoot decides whether the view is added
    // to root.
    return ViewDataBinding.<DialogLoopRemindBinding>inflateInternal(inflater, R.layout.dialog_loop_remind, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogLoopRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root view comes back detached.
    return ViewDataBinding.<DialogLoopRemindBinding>inflateInternal(inflater, R.layout.dialog_loop_remind, null, false, component);
  }

  public static DialogLoopRemindBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoopRemindBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view for dialog_loop_remind and casts the result.
    return (DialogLoopRemindBinding)bind(component, view, R.layout.dialog_loop_remind);
  }
}
