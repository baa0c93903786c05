/*
 * Bottom dialog for choosing a future moment, today or tomorrow, to the minute. setupPickers fills
 * the wheels, preselects the current hour and minute, labels the two day entries, and wires cancel
 * and confirm through data binding to the listener given to setTimeListener. Confirm builds a
 * Calendar from the selected day offset, hour and minute, and passes its epoch milliseconds to
 * onTimePicked only when that moment is not earlier than now. Back and outside taps cannot cancel
 * the dialog, and it dismisses itself when paused.
 */
package com.custom.zktimehelp.ui.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.databinding.DialogTimePickerBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.goldze.mvvmhabit.widget.BaseDialogFragment;

public class TaoBaoTimePickerDialog extends BaseDialogFragment {
    public DialogTimePickerBinding binding;
    public long initialTime;
    public OnTimePickedListener timeListener;

    /**
     * Cancel only forwards to onCancel; closing the dialog is left to the implementer.
     */
    public interface OnTimePickedListener {
        void onTimePicked(long time);

        void onCancel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_time_picker;
    }

    @Override
    public boolean isShowAtBottom() {
        return true;
    }

    @Override
    public boolean isDimBehind() {
        return true;
    }

    // 动画
    @Override
    public int getAnimationRes() {
        return R.style.CommonDialogAnimation;
    }

    public void setInitialTime(long initialTime) {
        this.initialTime = initialTime;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(false);
        setupPickers();
        playSlideInAnimation();
    }

    public final void playSlideInAnimation() {
        TranslateAnimation animate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animate.setDuration(400);
        binding.buttonBar.postDelayed(() -> showWithAnimation(animate), 0);
    }

    private void showWithAnimation(TranslateAnimation animate) {
        binding.buttonBar.setVisibility(View.VISIBLE);
        binding.buttonBar.startAnimation(animate);
    }

    public final void setupPickers() {
        // 显示日期选择器
        binding.loopFirst.setVisibility(View.VISIBLE);
        // The cancel and confirm buttons, the millisecond wheel and the second wheel are hidden
        // here, leaving the day wheel shown.
        binding.cancelButton.setVisibility(View.GONE);
        binding.loopThird.setVisibility(View.GONE);
        binding.confirmButton.setVisibility(View.GONE);
        binding.loopFifth.setVisibility(View.GONE);
        // 设置时间范围
        List<String> hours = Arrays.asList("00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11",
                "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23");
        // Each label's index equals its hour, so the current hour serves directly as the position
        // and the selected index serves directly as the hour.
        binding.loopSecond.setItems(hours);

        List<String> minutes = new ArrayList<>();
        // Zero-pads to two digits, so index i carries the label for minute i; the same list also
        // feeds the second wheel.
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minutes.add("0" + i);
            } else {
                minutes.add("" + i);
            }
        }
        binding.loopFourth.setItems(minutes);
        binding.loopFifth.setItems(minutes);

        List<String> ms = Arrays.asList("000", "100", "200", "300", "400", "500", "600", "700", "800", "900");
        binding.loopThird.setItems(ms);

        // 设置当前时间
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        // Positions equal values because both lists start at 0 and step by 1.
        binding.loopSecond.setCurrentPosition(currentHour);
        binding.loopFourth.setCurrentPosition(currentMinute);

        // 获取今天日期（MM月dd号）
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd号", Locale.getDefault());
        String todayStr = sdf.format(calendar.getTime());
        System.out.println("今天的日期: " + todayStr);
        // From here the calendar points to tomorrow, which is used for both the date text and the
        // weekday below.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        // 获取明天日期（MM月dd号）
        String tomorrowStr = sdf.format(calendar.getTime());
        System.out.println("明天的日期: " + tomorrowStr);

        // 获取明天星期几
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives the index
        // into this array.
        String weekDay = weekDays[dayOfWeek - 1];
        // Entry 0 is today and entry 1 is tomorrow; confirm uses the selected index as the number
        // of days to add.
        binding.loopFirst.setItems(Arrays.asList(todayStr + " 今天", tomorrowStr + weekDay));

        binding.setCancel(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeListener != null) {
                    timeListener.onCancel();
                }
            }
        });

        binding.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeListener != null) {
                    // 日期（0 今天，1 明天）
                    int day = binding.loopFirst.getSelectedItem();
                    // 小时
                    int selectedHour = binding.loopSecond.getSelectedItem();
                    Log.d("timeStr", "day = " + day);
                    // 分钟
                    int selectedMinute = binding.loopFourth.getSelectedItem();
                    // 秒
                    int selectedSecond = binding.loopFifth.getSelectedItem();
                    // 毫秒
                    int selectedMillisecond = binding.loopThird.getSelectedItem();
                    Calendar calendar = Calendar.getInstance();
                    Date date = new Date();
                    calendar.setTime(date);
                    // day 0 keeps today, while day 1 moves the date forward one day before the
                    // clock fields are set.
                    if (day > 0) {
                        calendar.add(Calendar.DATE, day);
                    }
                    calendar.set(Calendar.HOUR_OF_DAY, selectedHour);
                    calendar.set(Calendar.MINUTE, selectedMinute);
                    // Seconds and milliseconds are always zero, so the result is a whole minute,
                    // e.g. tomorrow at 08:05 gives 08:05:00.000.
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    // A moment strictly before now is refused with a toast and the dialog stays
                    // open; today's current minute fails as soon as any second of it has passed,
                    // because the result sits at :00.
                    if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
                        Toast.makeText(getContext(), "请大于当前时间", Toast.LENGTH_SHORT).show();
                    } else {
                        timeListener.onTimePicked(calendar.getTimeInMillis());
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        // Dismissing on pause means the picker never outlives the app going to the background.
        super.onPause();
        dismiss();
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.bind(rootView);
    }

    public void setTimeListener(OnTimePickedListener listener) {
        this.timeListener = listener;
    }
}
