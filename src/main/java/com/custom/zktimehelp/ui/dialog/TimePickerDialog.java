/*
 * Bottom sheet with four wheel pickers for hour, minute, second and hundreds of milliseconds,
 * which turns the chosen values into an epoch time on today's date. onActivityCreated makes the
 * dialog non-cancelable, fills and positions the pickers from timeMillis, wires confirm and cancel
 * to the TimeListener, and slides the button bar up. Pausing dismisses it. If setTimeMillis is not
 * called before showing, the pickers start at the local time of epoch 0.
 */
package com.custom.zktimehelp.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.databinding.DialogTimePickerBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.widget.BaseDialogFragment;

public class TimePickerDialog extends BaseDialogFragment {

  public interface TimeListener {
    void onTimeSelected(long timeMillis);

    void onCancel();
  }

  public TimeListener listener;
  /**
   * Epoch milliseconds used only to preset the pickers; its date part and its milliseconds are
   * ignored.
   */
  public long timeMillis;
  public DialogTimePickerBinding binding;


  public final void initPickers() {

    // ===== 时间选择器的 Calendar =====
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date(timeMillis));

    // Each list's position equals the number it shows (position 7 is "07"), so a calendar field
    // can be used directly as a picker position.
    List<String> hours =
        Arrays.asList(
            "00", "01", "02", "03", "04", "05",
            "06", "07", "08", "09", "10", "11",
            "12", "13", "14", "15", "16", "17",
            "18", "19", "20", "21", "22", "23");
    List<String> minuteList = new ArrayList<>();
    for (int i = 0; i < 60; i++) {
      if (i < 10) {
        minuteList.add("0" + i);
      } else {
        minuteList.add("" + i);
      }
    }

    // Ten steps of 100 ms each. The confirm handler multiplies the selected value by 100, so
    // selecting 3 gives 300 ms.
    List<String> millisList =
        Arrays.asList("000", "100", "200", "300", "400",
            "500", "600", "700", "800", "900");

    // The picker names do not follow their order: loopSecond holds hours, loopFourth minutes,
    // loopFifth seconds (reusing the 00 to 59 list) and loopThird the hundreds of milliseconds.
    binding.loopSecond.setItems(hours);
    binding.loopFourth.setItems(minuteList);
    binding.loopFifth.setItems(minuteList);

    binding.loopThird.setItems(millisList);

    // ===== 时间当前值 =====
    int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
    int currentMinute = calendar.get(Calendar.MINUTE);
    int currentSecond = calendar.get(Calendar.SECOND);

    // The milliseconds wheel always starts at 000, whatever timeMillis holds.
    int currentMillisIndex = 0;

    binding.loopSecond.setCurrentPosition(currentHour);
    binding.loopFourth.setCurrentPosition(currentMinute);
    binding.loopFifth.setCurrentPosition(currentSecond);
    binding.loopThird.setCurrentPosition(currentMillisIndex);

    binding.setCancel(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (TimePickerDialog.this.listener != null) {
              TimePickerDialog.this.listener.onCancel();
            }
          }
        });

    binding.setConfirm(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (TimePickerDialog.this.listener != null) {
              // Selected items are read as ints and used as values; this works only because every
              // list position equals its value.
              int hour = binding.loopSecond.getSelectedItem();
              int minute = binding.loopFourth.getSelectedItem();
              int second = binding.loopFifth.getSelectedItem();
              int millis = binding.loopThird.getSelectedItem();


              // The date comes from the current clock, not from timeMillis, so a preset on another
              // day returns today with the chosen time of day.
              Calendar calendar = Calendar.getInstance();
              calendar.setTime(new Date());

              // 只改 时：分：秒：毫秒
              calendar.set(Calendar.HOUR_OF_DAY, hour);
              calendar.set(Calendar.MINUTE, minute);
              calendar.set(Calendar.SECOND, second);
              calendar.set(Calendar.MILLISECOND, millis * 100);

              listener.onTimeSelected(calendar.getTimeInMillis());
            }
          }
        });
  }

  public void setTimeMillis(long timeMillis) {
    this.timeMillis = timeMillis;
  }

  public final void playEnterAnimation() {
    TranslateAnimation enter =
        new TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF,
            0f,
            TranslateAnimation.RELATIVE_TO_SELF,
            0f,
            TranslateAnimation.RELATIVE_TO_SELF,
            1.0f,
            TranslateAnimation.RELATIVE_TO_SELF,
            0f);

    enter.setDuration(400);

    // Slides the button bar up from one own height below over 400 ms. The zero-delay post defers
    // it until the current callback returns.
    binding.buttonBar.postDelayed(
        () -> showPanel(enter), 0);
  }

  private void showPanel(TranslateAnimation enter) {
    binding.buttonBar.setVisibility(View.VISIBLE);
    binding.buttonBar.startAnimation(enter);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Back presses and outside taps no longer close the dialog, so closing is left to the
    // listener's callbacks or the dismiss in onPause.
    setCancelable(false);
    initPickers();
    playEnterAnimation();
  }

  @Override
  public void onPause() {
    super.onPause();
    this.dismiss();
  }

  @Override
  public void initView() {
    binding = DataBindingUtil.bind(rootView);
  }

  public void setTimeListener(TimeListener listener) {
    this.listener = listener;
  }

  @Override
  public int getAnimationRes() {
    return R.style.CommonDialogAnimation;
  }

  @Override
  public boolean isShowAtBottom() {
    return true;
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_time_picker;
  }

  @Override
  public boolean isDimBehind() {
    return true;
  }
}
