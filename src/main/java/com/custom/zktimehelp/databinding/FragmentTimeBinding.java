/*
 * Holds typed references to the views of the fragment_time layout and the variables that layout
 * binds, built on the data binding library's ViewDataBinding. A caller gets an instance from one
 * of the inflate overloads or from bind. Each of those ends in a ViewDataBinding call that
 * receives R.layout.fragment_time and a binding component. The constructor stores every view
 * reference once, so the view fields stay fixed for the life of the binding. The four strings, the
 * TimeViewModel and the sixteen click listeners are set through abstract setters a concrete
 * subclass implements, while each getter returns whatever its matching field holds.
 */
package com.custom.zktimehelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.viewmodel.TimeViewModel;
import com.custom.zktimehelp.widget.ExpandLayout;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Abstract because the setters below have no body here. The object inflate or bind returns is a
 * concrete subclass that the data binding library picks for R.layout.fragment_time, so callers
 * work with this type and never construct it themselves.
 */
public abstract class FragmentTimeBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final FrameLayout frameLeft;

  @NonNull
  public final FrameLayout frameRight;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final TextView labelFourth;

  @NonNull
  public final ConstraintLayout layoutRow;

  @NonNull
  public final TextView labelFifth;

  @NonNull
  public final TextView labelSixth;

  @NonNull
  public final ConstraintLayout layoutRowTwo;

  @NonNull
  public final TextView labelSeventh;

  @NonNull
  public final TextView labelEighth;

  @NonNull
  public final TextView labelNinth;

  @NonNull
  public final TextView labelTenth;

  @NonNull
  public final TextView labelEleventh;

  /**
   * The switch fields use the SwitchButton widget from the kyleduo switchbutton library, not a
   * framework switch, so their API is that library's.
   */
  @NonNull
  public final SwitchButton switchFirst;

  @NonNull
  public final TextView labelTwelfth;

  @NonNull
  public final SwitchButton switchSecond;

  @NonNull
  public final TextView labelThirteenth;

  @NonNull
  public final SwitchButton switchThird;

  @NonNull
  public final TextView labelFourteenth;

  @NonNull
  public final TextView labelFifteenth;

  @NonNull
  public final TextView labelSixteenth;

  @NonNull
  public final TextView labelSeventeenth;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for dividerSecond.
   */
  @NonNull
  public final View dividerFirst;

  @NonNull
  public final LinearLayout linearFirst;

  @NonNull
  public final LinearLayout linearSecond;

  @NonNull
  public final LinearLayout linearThird;

  @NonNull
  public final LinearLayout linearFourth;

  @NonNull
  public final ConstraintLayout layoutRowThree;

  @NonNull
  public final TextView labelEighteenth;

  @NonNull
  public final TextView labelNineteenth;

  @NonNull
  public final TextView labelTwentieth;

  @NonNull
  public final TextView labelTwentyFirst;

  @NonNull
  public final TextView labelTwentySecond;

  @NonNull
  public final TextView labelTwentyThird;

  @NonNull
  public final TextView labelTwentyFourth;

  @NonNull
  public final ConstraintLayout layoutRowFour;

  @NonNull
  public final LinearLayout linearFifth;

  @NonNull
  public final ImageView iconFifth;

  @NonNull
  public final TextView labelTwentyFifth;

  @NonNull
  public final ImageView iconSixth;

  /**
   * One of two text inputs, with inputSecond. Reading its text is a direct call on the view and
   * has no link to the bindable String fields further down.
   */
  @NonNull
  public final EditText inputFirst;

  @NonNull
  public final TextView labelTwentySixth;

  /**
   * The scrolling container is exposed like any other view, so a caller can scroll it directly
   * through this reference.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout layoutRowFive;

  @NonNull
  public final TextView labelTwentySeventh;

  @NonNull
  public final ConstraintLayout layoutRowSix;

  @NonNull
  public final SwitchButton switchFourth;

  @NonNull
  public final SwitchButton switchFifth;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView labelTwentyEighth;

  @NonNull
  public final TextView labelTwentyNinth;

  @NonNull
  public final TextView labelThirtieth;

  @NonNull
  public final TextView labelThirtyFirst;

  @NonNull
  public final ConstraintLayout layoutRowSeven;

  @NonNull
  public final TextView labelThirtySecond;

  @NonNull
  public final TextView labelThirtyThird;

  @NonNull
  public final TextView labelThirtyFourth;

  @NonNull
  public final EditText inputSecond;

  @NonNull
  public final ConstraintLayout layoutRowEight;

  @NonNull
  public final TextView labelThirtyFifth;

  @NonNull
  public final TextView labelThirtySixth;

  @NonNull
  public final FrameLayout frameThird;

  @NonNull
  public final FrameLayout frameFourth;

  @NonNull
  public final FrameLayout frameFifth;

  @NonNull
  public final View dividerSecond;

  /**
   * ExpandLayout is the app's own widget from its widget package; this class only keeps the
   * reference and calls nothing on it.
   */
  @NonNull
  public final ExpandLayout expandLayout;

  @NonNull
  public final ConstraintLayout layoutRowNine;

  @NonNull
  public final TextView labelThirtySeventh;

  @NonNull
  public final TextView labelThirtyEighth;

  @Bindable
  public String timeText;

  @Bindable
  public String dateText;

  @Bindable
  public String colorText;

  @Bindable
  public String formatText;

  /**
   * Starts as null, so getViewModel returns null until a value has been stored in this field.
   */
  @Bindable
  public TimeViewModel viewModel;

  @Bindable
  public View.OnClickListener onTvClick;

  @Bindable
  public View.OnClickListener onSolidClick;

  @Bindable
  public View.OnClickListener onRightClick;

  @Bindable
  public View.OnClickListener onBeiJingClick;

  @Bindable
  public View.OnClickListener onDelayClick;

  @Bindable
  public View.OnClickListener onDialogTimeClick;

  @Bindable
  public View.OnClickListener onLeftClick;

  @Bindable
  public View.OnClickListener onPipStartClick;

  @Bindable
  public View.OnClickListener onLoopClick;

  @Bindable
  public View.OnClickListener onSenseClick;

  @Bindable
  public View.OnClickListener onSmartClick;

  @Bindable
  public View.OnClickListener onStartClick;

  @Bindable
  public View.OnClickListener onLoopCountClick;

  @Bindable
  public View.OnClickListener onTimeFormatClick;

  @Bindable
  public View.OnClickListener onSystemClick;

  @Bindable
  public View.OnClickListener onColorfulClick;

  /**
   * Arguments after _localFieldCount must come in exactly this order, because each is stored into
   * the field of the same name and many share a type. Swapping two TextView arguments would still
   * compile but point the fields at the wrong views.
   */
  public FragmentTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRoot, FrameLayout frameLeft, FrameLayout frameRight,
      ConstraintLayout layoutHeader, ImageView iconFirst, ImageView iconSecond, ImageView iconThird,
      ImageView iconFourth, TextView labelFirst, TextView labelSecond, TextView labelThird,
      TextView labelFourth, ConstraintLayout layoutRow, TextView labelFifth, TextView labelSixth,
      ConstraintLayout layoutRowTwo, TextView labelSeventh, TextView labelEighth,
      TextView labelNinth, TextView labelTenth, TextView labelEleventh, SwitchButton switchFirst,
      TextView labelTwelfth, SwitchButton switchSecond, TextView labelThirteenth,
      SwitchButton switchThird, TextView labelFourteenth, TextView labelFifteenth,
      TextView labelSixteenth, TextView labelSeventeenth, View dividerFirst,
      LinearLayout linearFirst, LinearLayout linearSecond, LinearLayout linearThird,
      LinearLayout linearFourth, ConstraintLayout layoutRowThree, TextView labelEighteenth,
      TextView labelNineteenth, TextView labelTwentieth, TextView labelTwentyFirst,
      TextView labelTwentySecond, TextView labelTwentyThird, TextView labelTwentyFourth,
      ConstraintLayout layoutRowFour, LinearLayout linearFifth, ImageView iconFifth,
      TextView labelTwentyFifth, ImageView iconSixth, EditText inputFirst,
      TextView labelTwentySixth, NestedScrollView scrollView, ConstraintLayout layoutRowFive,
      TextView labelTwentySeventh, ConstraintLayout layoutRowSix, SwitchButton switchFourth,
      SwitchButton switchFifth, RelativeLayout relativeLayout, TextView labelTwentyEighth,
      TextView labelTwentyNinth, TextView labelThirtieth, TextView labelThirtyFirst,
      ConstraintLayout layoutRowSeven, TextView labelThirtySecond, TextView labelThirtyThird,
      TextView labelThirtyFourth, EditText inputSecond, ConstraintLayout layoutRowEight,
      TextView labelThirtyFifth, TextView labelThirtySixth, FrameLayout frameThird,
      FrameLayout frameFourth, FrameLayout frameFifth, View dividerSecond,
      ExpandLayout expandLayout, ConstraintLayout layoutRowNine, TextView labelThirtySeventh,
      TextView labelThirtyEighth) {
    // Java requires the super call first. ViewDataBinding receives the binding component, the root
    // view and the count of local observable fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // No null check is made on these assignments, so the @NonNull promise on each field rests on
    // the caller passing a real view.
    this.cardRoot = cardRoot;
    this.frameLeft = frameLeft;
    this.frameRight = frameRight;
    this.layoutHeader = layoutHeader;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.layoutRow = layoutRow;
    this.labelFifth = labelFifth;
    this.labelSixth = labelSixth;
    this.layoutRowTwo = layoutRowTwo;
    this.labelSeventh = labelSeventh;
    this.labelEighth = labelEighth;
    this.labelNinth = labelNinth;
    this.labelTenth = labelTenth;
    this.labelEleventh = labelEleventh;
    this.switchFirst = switchFirst;
    this.labelTwelfth = labelTwelfth;
    this.switchSecond = switchSecond;
    this.labelThirteenth = labelThirteenth;
    this.switchThird = switchThird;
    this.labelFourteenth = labelFourteenth;
    this.labelFifteenth = labelFifteenth;
    this.labelSixteenth = labelSixteenth;
    this.labelSeventeenth = labelSeventeenth;
    this.dividerFirst = dividerFirst;
    this.linearFirst = linearFirst;
    this.linearSecond = linearSecond;
    this.linearThird = linearThird;
    this.linearFourth = linearFourth;
    this.layoutRowThree = layoutRowThree;
    this.labelEighteenth = labelEighteenth;
    this.labelNineteenth = labelNineteenth;
    this.labelTwentieth = labelTwentieth;
    this.labelTwentyFirst = labelTwentyFirst;
    this.labelTwentySecond = labelTwentySecond;
    this.labelTwentyThird = labelTwentyThird;
    this.labelTwentyFourth = labelTwentyFourth;
    this.layoutRowFour = layoutRowFour;
    this.linearFifth = linearFifth;
    this.iconFifth = iconFifth;
    this.labelTwentyFifth = labelTwentyFifth;
    this.iconSixth = iconSixth;
    this.inputFirst = inputFirst;
    this.labelTwentySixth = labelTwentySixth;
    this.scrollView = scrollView;
    this.layoutRowFive = layoutRowFive;
    this.labelTwentySeventh = labelTwentySeventh;
    this.layoutRowSix = layoutRowSix;
    this.switchFourth = switchFourth;
    this.switchFifth = switchFifth;
    this.relativeLayout = relativeLayout;
    this.labelTwentyEighth = labelTwentyEighth;
    this.labelTwentyNinth = labelTwentyNinth;
    this.labelThirtieth = labelThirtieth;
    this.labelThirtyFirst = labelThirtyFirst;
    this.layoutRowSeven = layoutRowSeven;
    this.labelThirtySecond = labelThirtySecond;
    this.labelThirtyThird = labelThirtyThird;
    this.labelThirtyFourth = labelThirtyFourth;
    this.inputSecond = inputSecond;
    this.layoutRowEight = layoutRowEight;
    this.labelThirtyFifth = labelThirtyFifth;
    this.labelThirtySixth = labelThirtySixth;
    this.frameThird = frameThird;
    this.frameFourth = frameFourth;
    this.frameFifth = frameFifth;
    this.dividerSecond = dividerSecond;
    this.expandLayout = expandLayout;
    this.layoutRowNine = layoutRowNine;
    this.labelThirtySeventh = labelThirtySeventh;
    this.labelThirtyEighth = labelThirtyEighth;
  }

  /**
   * Abstract, so what setting does comes from the concrete subclass. getTimeText only reads the
   * timeText field, so it reflects a setter call only if that implementation writes the field.
   * Assigning the public field directly does not call this setter.
   */
  public abstract void setTimeText(@Nullable String timeText);

  /**
   * Returns the field as it stands, null before any assignment.
   */
  @Nullable
  public String getTimeText() {
    return timeText;
  }

  /**
   * Same pattern as timeText: abstract setter, plain field read in the getter.
   */
  public abstract void setDateText(@Nullable String dateText);

  @Nullable
  public String getDateText() {
    return dateText;
  }

  public abstract void setColorText(@Nullable String colorText);

  @Nullable
  public String getColorText() {
    return colorText;
  }

  public abstract void setFormatText(@Nullable String formatText);

  @Nullable
  public String getFormatText() {
    return formatText;
  }

  /**
   * Same setter and getter pattern as the strings, applied to the TimeViewModel.
   */
  public abstract void setViewModel(@Nullable TimeViewModel viewModel);

  @Nullable
  public TimeViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Every listener below repeats this shape: an abstract setter and a getter that returns the
   * field, which is null until something assigns it.
   */
  public abstract void setOnTvClick(@Nullable View.OnClickListener onTvClick);

  @Nullable
  public View.OnClickListener getOnTvClick() {
    return onTvClick;
  }

  public abstract void setOnSolidClick(@Nullable View.OnClickListener onSolidClick);

  @Nullable
  public View.OnClickListener getOnSolidClick() {
    return onSolidClick;
  }

  public abstract void setOnRightClick(@Nullable View.OnClickListener onRightClick);

  @Nullable
  public View.OnClickListener getOnRightClick() {
    return onRightClick;
  }

  public abstract void setOnBeiJingClick(@Nullable View.OnClickListener onBeiJingClick);

  @Nullable
  public View.OnClickListener getOnBeiJingClick() {
    return onBeiJingClick;
  }

  public abstract void setOnDelayClick(@Nullable View.OnClickListener onDelayClick);

  @Nullable
  public View.OnClickListener getOnDelayClick() {
    return onDelayClick;
  }

  public abstract void setOnDialogTimeClick(@Nullable View.OnClickListener onDialogTimeClick);

  @Nullable
  public View.OnClickListener getOnDialogTimeClick() {
    return onDialogTimeClick;
  }

  public abstract void setOnLeftClick(@Nullable View.OnClickListener onLeftClick);

  @Nullable
  public View.OnClickListener getOnLeftClick() {
    return onLeftClick;
  }

  public abstract void setOnPipStartClick(@Nullable View.OnClickListener onPipStartClick);

  @Nullable
  public View.OnClickListener getOnPipStartClick() {
    return onPipStartClick;
  }

  public abstract void setOnLoopClick(@Nullable View.OnClickListener onLoopClick);

  @Nullable
  public View.OnClickListener getOnLoopClick() {
    return onLoopClick;
  }

  public abstract void setOnSenseClick(@Nullable View.OnClickListener onSenseClick);

  @Nullable
  public View.OnClickListener getOnSenseClick() {
    return onSenseClick;
  }

  public abstract void setOnSmartClick(@Nullable View.OnClickListener onSmartClick);

  @Nullable
  public View.OnClickListener getOnSmartClick() {
    return onSmartClick;
  }

  /**
   * The start listener has the same shape; the getter returns null when nothing was set.
   */
  public abstract void setOnStartClick(@Nullable View.OnClickListener onStartClick);

  @Nullable
  public View.OnClickListener getOnStartClick() {
    return onStartClick;
  }

  public abstract void setOnLoopCountClick(@Nullable View.OnClickListener onLoopCountClick);

  @Nullable
  public View.OnClickListener getOnLoopCountClick() {
    return onLoopCountClick;
  }

  public abstract void setOnTimeFormatClick(@Nullable View.OnClickListener onTimeFormatClick);

  @Nullable
  public View.OnClickListener getOnTimeFormatClick() {
    return onTimeFormatClick;
  }

  public abstract void setOnSystemClick(@Nullable View.OnClickListener onSystemClick);

  @Nullable
  public View.OnClickListener getOnSystemClick() {
    return onSystemClick;
  }

  public abstract void setOnColorfulClick(@Nullable View.OnClickListener onColorfulClick);

  @Nullable
  public View.OnClickListener getOnColorfulClick() {
    return onColorfulClick;
  }

  /**
   * Shortest entry point. It passes the default component to the two-argument overload, which
   * inflates with no parent and attachToRoot false. The root view therefore gets no layout
   * parameters from a parent and is not attached anywhere.
   */
  @NonNull
  public static FragmentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root, LayoutInflater uses root to build layout parameters for the inflated
   * root view. With attachToRoot false, the view is not added to root, and adding it is left to
   * the caller.
   */
  @NonNull
  public static FragmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated and takes the component explicitly. The non-deprecated form above reaches
   * inflateInternal through this method with DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static FragmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_time and returns its binding. The explicit type
    // argument fixes the return type, so no cast is needed here, unlike in bind.
    return ViewDataBinding.<FragmentTimeBinding>inflateInternal(inflater, R.layout.fragment_time, root, attachToRoot, component);
  }

  /**
   * Marked deprecated as well. The single-argument inflate goes through here with the default
   * component.
   */
  @NonNull
  @Deprecated
  public static FragmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves as the four-argument form would with root null and attachToRoot false, which gives
    // the two short inflate overloads the same result.
    return ViewDataBinding.<FragmentTimeBinding>inflateInternal(inflater, R.layout.fragment_time, null, false, component);
  }

  /**
   * Binds to a view that already exists instead of inflating one. The view passed is expected to
   * be the root of a fragment_time layout so the binding matches its children.
   */
  public static FragmentTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated and takes the component explicitly; the single-argument bind calls it with
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  public static FragmentTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the base type, so the result is cast. The cast assumes
    // the binding found for this view and R.layout.fragment_time is a FragmentTimeBinding.
    return (FragmentTimeBinding)bind(component, view, R.layout.fragment_time);
  }
}
