/*
 * Bottom-sheet dialog that lets the user pick one of eight time display formats, showing a check
 * view on the chosen row and hiding the others. When the activity is created, it reads the saved
 * index from PreferenceHelper, shows the matching check, wires each row's click handler through
 * data binding, and then slides the content panel up. A row click moves the check and passes a
 * label and its index (0 to 7) to the registered FormatListener. The dialog itself writes nothing
 * back to preferences, and it closes itself whenever it is paused.
 */
package com.custom.zktimehelp.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.databinding.DialogTimeFormatBinding;

import java.util.Calendar;

import me.goldze.mvvmhabit.widget.BaseDialogFragment;

import util.PreferenceHelper;

public class TimeFormatDialog extends BaseDialogFragment {

  /**
   * Receives each selection. It may stay null, in which case clicks only move the check mark.
   */
  public FormatListener listener;
  /**
   * Set in initView from the inflated root view. Every other method dereferences it, so it must be
   * bound before onActivityCreated calls them.
   */
  public DialogTimeFormatBinding binding;

  // ===== 当前选中的格式序号 =====
  public int formatIndex;

  // ================================
  // 回调
  // ================================
  public interface FormatListener {
    void onFormatSelected(String formatString, int index);
  }

  @NonNull
  public final Calendar getRoundedCalendar() {
    Calendar cal = Calendar.getInstance(); // 本地时区
    int year = cal.get(Calendar.YEAR);
    int month = cal.get(Calendar.MONTH);
    int date = cal.get(Calendar.DATE);
    int hour = cal.get(Calendar.HOUR_OF_DAY);
    int minute = cal.get(Calendar.MINUTE);
    // Minutes 30 to 59 go to the top of the next hour (10:45 becomes 11:00), and minutes 0 to 29
    // go to half past (10:17 becomes 10:30). An exact 10:30 also jumps to 11:00.
    if (minute >= 30) {
      hour++;
      minute = 0;
    } else {
      minute = 30;
    }
    // The hour can reach 24 here; a default lenient Calendar normalizes 23:45 to 00:00 of the next
    // day.
    cal.set(year, month, date, hour, minute, 0);
    return cal;
  }

  // ================================
  // 初始化选中项
  // ================================
  public final void applySavedFormat() {
    // The index defaults to 0, the hours:minutes:seconds.milliseconds row, when nothing is stored
    // under this key.
    formatIndex = PreferenceHelper.getInstance()
        .getInt("timeFormatItem", 0);

    // Branch n shows the check for the row whose click handler reports index n, so the stored
    // value and the listener indices share one numbering.
    if (formatIndex == 0){
      binding.checkHmsMillis.setVisibility(View.VISIBLE);
      binding.checkHms.setVisibility(View.GONE);
      binding.checkHm.setVisibility(View.GONE);
      binding.checkMsMillis.setVisibility(View.GONE);
      binding.checkMs.setVisibility(View.GONE);
      binding.checkSecMillis.setVisibility(View.GONE);
      binding.checkSec.setVisibility(View.GONE);
    }else if (formatIndex == 1){
      binding.checkHmsMillis.setVisibility(View.GONE);
      binding.checkHms.setVisibility(View.VISIBLE);
      binding.checkMsMillis.setVisibility(View.GONE);
      binding.checkMs.setVisibility(View.GONE);
      binding.checkSecMillis.setVisibility(View.GONE);
      binding.checkSec.setVisibility(View.GONE);
      binding.checkHm.setVisibility(View.GONE);
    }else if (formatIndex == 2){
      binding.checkHmsMillis.setVisibility(View.GONE);
      binding.checkHms.setVisibility(View.GONE);
      binding.checkMsMillis.setVisibility(View.VISIBLE);
      binding.checkMs.setVisibility(View.GONE);
      binding.checkSecMillis.setVisibility(View.GONE);
      binding.checkSec.setVisibility(View.GONE);
      binding.checkHm.setVisibility(View.GONE);
    }else if (formatIndex == 3){
      binding.checkHmsMillis.setVisibility(View.GONE);
      binding.checkHms.setVisibility(View.GONE);
      binding.checkMsMillis.setVisibility(View.GONE);
      binding.checkMs.setVisibility(View.VISIBLE);
      binding.checkSecMillis.setVisibility(View.GONE);
      binding.checkSec.setVisibility(View.GONE);
      binding.checkHm.setVisibility(View.GONE);
    }else if (formatIndex == 4){
      binding.checkHmsMillis.setVisibility(View.GONE);
      binding.checkHms.setVisibility(View.GONE);
      binding.checkMsMillis.setVisibility(View.GONE);
      binding.checkMs.setVisibility(View.GONE);
      binding.checkSecMillis.setVisibility(View.VISIBLE);
      binding.checkSec.setVisibility(View.GONE);
      binding.checkHm.setVisibility(View.GONE);
    }else if (formatIndex == 5){
      binding.checkHmsMillis.setVisibility(View.GONE);
      binding.checkHms.setVisibility(View.GONE);
      binding.checkMsMillis.setVisibility(View.GONE);
      binding.checkMs.setVisibility(View.GONE);
      binding.checkSecMillis.setVisibility(View.GONE);
      binding.checkSec.setVisibility(View.VISIBLE);
      binding.checkHm.setVisibility(View.GONE);
      binding.checkHmsTwoDigitMs.setVisibility(View.GONE);
    }else if (formatIndex == 6){
      binding.checkHmsMillis.setVisibility(View.GONE);
      binding.checkHms.setVisibility(View.GONE);
      binding.checkMsMillis.setVisibility(View.GONE);
      binding.checkMs.setVisibility(View.GONE);
      binding.checkSecMillis.setVisibility(View.GONE);
      binding.checkSec.setVisibility(View.GONE);
      binding.checkHm.setVisibility(View.VISIBLE);
      binding.checkHmsTwoDigitMs.setVisibility(View.GONE);
    }else {
      binding.checkHmsMillis.setVisibility(View.GONE);
      binding.checkHms.setVisibility(View.GONE);
      binding.checkMsMillis.setVisibility(View.GONE);
      binding.checkMs.setVisibility(View.GONE);
      binding.checkSecMillis.setVisibility(View.GONE);
      binding.checkSec.setVisibility(View.GONE);
      binding.checkHm.setVisibility(View.GONE);
      binding.checkHmsTwoDigitMs.setVisibility(View.VISIBLE);
    }
    // ===== 选项点击 =====

    binding.setOne(this::onHmsMillisClick);
    // Together with setOne above, the layout variables map to indices in this order: one 0, two 1,
    // three 2, four 3, five 4, six 5, ms 6, seven 7. The variable ms drives the hours:minutes row,
    // not a milliseconds row.
    binding.setTwo(this::onHmsClick);
    binding.setThree(this::onMsMillisClick);
    binding.setFour(this::onMsClick);
    binding.setFive(this::onSecMillisClick);
    binding.setSix(this::onSecClick);
    binding.setMs(this::onHmClick);
    binding.setSeven(this::onHmsTwoDigitMsClick);

  }

  // ================================
  // 外部设置
  // ================================
  public void setFormatIndex(int index) {
    // Only stores the value; the check marks change only in applySavedFormat or on a click, and
    // applySavedFormat replaces this value with the stored preference.
    this.formatIndex = index;
  }

  // ================================
  // Dialog 生命周期
  // ================================
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Runs after super and relies on initView having set binding. The checks are set before the
    // panel animates in, so the panel already shows the selection when it appears.
    applySavedFormat();

    playEnterAnimation();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Because the dialog closes on pause, it does not survive the app going to the background or a
    // configuration change, and the caller has to show it again.
    dismiss();
  }

  // ================================
  // View
  // ================================
  @Override
  public void initView() {
    // Binds to rootView, which is inflated from getLayoutId, so the generated binding type must
    // match dialog_time_format.
    binding = DataBindingUtil.bind(rootView);
  }

  public void setListener(FormatListener listener) {
    this.listener = listener;
  }

  @Override
  public boolean isShowAtBottom() {
    return true;
  }

  @Override
  public boolean isDimBehind() {
    return true;
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_time_format;
  }

  @Override
  public int getAnimationRes() {
    return R.style.CommonDialogAnimation;
  }

  // ================================
  // 选项点击
  // ================================
  private void onHmsMillisClick(View v) {
    // Every click handler follows one pattern: set all eight check views with only its own
    // visible, then report a fixed label and index. Adding a format means adding its check view to
    // every handler and to applySavedFormat.
    binding.checkHmsMillis.setVisibility(View.VISIBLE);
    binding.checkHms.setVisibility(View.GONE);
    binding.checkMsMillis.setVisibility(View.GONE);
    binding.checkMs.setVisibility(View.GONE);
    binding.checkSecMillis.setVisibility(View.GONE);
    binding.checkSec.setVisibility(View.GONE);
    binding.checkHm.setVisibility(View.GONE);
    binding.checkHmsTwoDigitMs.setVisibility(View.GONE);

    // A null listener is allowed; the check still moves, but the choice is not reported.
    if (listener != null) listener.onFormatSelected("时:分:秒.毫秒", 0);
  }

  private void onHmsClick(View v) {
    binding.checkHmsMillis.setVisibility(View.GONE);
    binding.checkHms.setVisibility(View.VISIBLE);
    binding.checkMsMillis.setVisibility(View.GONE);
    binding.checkMs.setVisibility(View.GONE);
    binding.checkSecMillis.setVisibility(View.GONE);
    binding.checkSec.setVisibility(View.GONE);
    binding.checkHm.setVisibility(View.GONE);
    binding.checkHmsTwoDigitMs.setVisibility(View.GONE);

    if (listener != null) listener.onFormatSelected("时:分:秒", 1);
  }

  private void onMsMillisClick(View v) {
    binding.checkHmsMillis.setVisibility(View.GONE);
    binding.checkHms.setVisibility(View.GONE);
    binding.checkMsMillis.setVisibility(View.VISIBLE);
    binding.checkMs.setVisibility(View.GONE);
    binding.checkSecMillis.setVisibility(View.GONE);
    binding.checkSec.setVisibility(View.GONE);
    binding.checkHm.setVisibility(View.GONE);
    binding.checkHmsTwoDigitMs.setVisibility(View.GONE);

    if (listener != null) listener.onFormatSelected("分:秒.毫秒", 2);
  }

  private void onMsClick(View v) {
    binding.checkHmsMillis.setVisibility(View.GONE);
    binding.checkHms.setVisibility(View.GONE);
    binding.checkMsMillis.setVisibility(View.GONE);
    binding.checkMs.setVisibility(View.VISIBLE);
    binding.checkSecMillis.setVisibility(View.GONE);
    binding.checkSec.setVisibility(View.GONE);
    binding.checkHm.setVisibility(View.GONE);
    binding.checkHmsTwoDigitMs.setVisibility(View.GONE);

    if (listener != null) listener.onFormatSelected("分:秒", 3);
  }

  private void onSecMillisClick(View v) {
    binding.checkHmsMillis.setVisibility(View.GONE);
    binding.checkHms.setVisibility(View.GONE);
    binding.checkMsMillis.setVisibility(View.GONE);
    binding.checkMs.setVisibility(View.GONE);
    binding.checkSecMillis.setVisibility(View.VISIBLE);
    binding.checkSec.setVisibility(View.GONE);
    binding.checkHm.setVisibility(View.GONE);
    binding.checkHmsTwoDigitMs.setVisibility(View.GONE);

    if (listener != null) listener.onFormatSelected("秒.毫秒", 4);
  }

  private void onSecClick(View v) {
    binding.checkHmsMillis.setVisibility(View.GONE);
    binding.checkHms.setVisibility(View.GONE);
    binding.checkMsMillis.setVisibility(View.GONE);
    binding.checkMs.setVisibility(View.GONE);
    binding.checkSecMillis.setVisibility(View.GONE);
    binding.checkSec.setVisibility(View.VISIBLE);
    binding.checkHm.setVisibility(View.GONE);
    binding.checkHmsTwoDigitMs.setVisibility(View.GONE);

    if (listener != null) listener.onFormatSelected("秒", 5);
  }

  private void onHmClick(View v) {
    binding.checkHmsMillis.setVisibility(View.GONE);
    binding.checkHms.setVisibility(View.GONE);
    binding.checkMsMillis.setVisibility(View.GONE);
    binding.checkMs.setVisibility(View.GONE);
    binding.checkSecMillis.setVisibility(View.GONE);
    binding.checkSec.setVisibility(View.GONE);
    binding.checkHm.setVisibility(View.VISIBLE);
    binding.checkHmsTwoDigitMs.setVisibility(View.GONE);

    if (listener != null) listener.onFormatSelected("时:分", 6);
  }

  private void onHmsTwoDigitMsClick(View v) {
    binding.checkHmsMillis.setVisibility(View.GONE);
    binding.checkHms.setVisibility(View.GONE);
    binding.checkMsMillis.setVisibility(View.GONE);
    binding.checkMs.setVisibility(View.GONE);
    binding.checkSecMillis.setVisibility(View.GONE);
    binding.checkSec.setVisibility(View.GONE);
    binding.checkHm.setVisibility(View.GONE);
    binding.checkHmsTwoDigitMs.setVisibility(View.VISIBLE);

    if (listener != null) listener.onFormatSelected("时:分:秒.2位毫秒", 7);
  }

  // ================================
  // 动画
  // ================================
  public final void playEnterAnimation() {
    // Starts the panel one full own height below its final place (Y delta 1.0 relative to self)
    // and ends at its laid-out position, with no horizontal movement.
    TranslateAnimation enter =
        new TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f);
    enter.setDuration(400);

    // Posting with zero delay defers showing the panel until the current lifecycle callback has
    // returned and the main looper reaches the message.
    binding.contentPanel.postDelayed(() -> showPanel(enter), 0);
  }

  private void showPanel(TranslateAnimation enter) {
    binding.contentPanel.setVisibility(View.VISIBLE);
    binding.contentPanel.startAnimation(enter);
  }
}
