/*
 * Shows a bottom sheet for choosing how often a reminder repeats: five fixed intervals or a list
 * of specific times. When the views are ready, updateOptionViews marks the option that matches
 * loopTime by showing its check view, then installs one click handler per option. A fixed-interval
 * click reports a label and a second count to loopListener and stores that count under the
 * preference key loopTime. The specific-time option opens SpecifyTimeDialog, whose result reaches
 * SpecifyTimeListenerImpl, which writes to this dialog's binding directly. The sheet slides up
 * when created and dismisses itself when paused.
 */
package com.custom.zktimehelp.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.bean.SpecifyTimeBean;
import com.custom.zktimehelp.databinding.DialogLoopRemindBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import me.goldze.mvvmhabit.widget.BaseDialogFragment;

import com.google.gson.GsonBuilder;

import util.PreferenceHelper;

import com.google.gson.reflect.TypeToken;

public class LoopRemindDialog extends BaseDialogFragment {
    /**
     * Bound in initView and read by every visibility update here and by SpecifyTimeListenerImpl,
     * so none of them can run before initView has bound it.
     */
    public DialogLoopRemindBinding binding;
    /**
     * Read by updateOptionViews: 60, 300, 600, 1800 and 3600 select the fixed options; any other
     * value, including 0 when setLoopTime was never called, selects the specific-time option.
     */
    public long loopTime;
    public LoopSelectListener loopListener;
    public TimePickerDialog timePickerDialog;

    /**
     * Static accessor through which SpecifyTimeListenerImpl reaches the listener of the dialog it
     * serves.
     */
    public static LoopSelectListener getLoopListener(LoopRemindDialog dialog) {
        return dialog.loopListener;
    }

    /**
     * 获取当前时间之后的下一个整点或半点时刻
     *
     * @return 下一个30分钟时刻的 Calendar 对象
     */
    @NonNull
    public final Calendar getNextHalfHour() {
        // Builds the result from the current time with seconds set to 0: 10:17 becomes 10:30:00
        // and 10:45 becomes 11:00:00.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // 计算下一个30分钟
        if (minute < 30) {
            minute = 30;
        } else {
            minute = 0;
            // At 23:45 the hour becomes 24; Calendar is lenient by default, so set() rolls this
            // over to 00:00 of the next day.
            hour += 1;
        }

        // 设置为下一个30分钟
        calendar.set(year, month, day, hour, minute, 0);
        return calendar;
    }

    public void setLoopTime(long time) {
        this.loopTime = time;
    }

    /**
     * Shows exactly one check view for the stored loopTime, then wires the click handlers; each
     * handler repeats the visibility pattern of the matching branch below, so a change to the
     * mapping must be made in both places.
     */
    public final void updateOptionViews() {
        // Mapping of seconds to check views: 60 shows threeCheck, 300 remindIcon, 600 sixCheck,
        // 1800 twoCheck and 3600 oneCheck; remindText stays hidden for all five.
        if (loopTime == 60) {
            binding.threeCheck.setVisibility(View.VISIBLE);
            binding.remindIcon.setVisibility(View.GONE);
            binding.sixCheck.setVisibility(View.GONE);
            binding.twoCheck.setVisibility(View.GONE);
            binding.oneCheck.setVisibility(View.GONE);
            binding.fourCheck.setVisibility(View.GONE);
            binding.remindText.setVisibility(View.GONE);
        } else if (loopTime == 5 * 60) {
            binding.threeCheck.setVisibility(View.GONE);
            binding.remindIcon.setVisibility(View.VISIBLE);
            binding.sixCheck.setVisibility(View.GONE);
            binding.twoCheck.setVisibility(View.GONE);
            binding.oneCheck.setVisibility(View.GONE);
            binding.fourCheck.setVisibility(View.GONE);
            binding.remindText.setVisibility(View.GONE);
        } else if (loopTime == 10 * 60) {
            binding.threeCheck.setVisibility(View.GONE);
            binding.remindIcon.setVisibility(View.GONE);
            binding.sixCheck.setVisibility(View.VISIBLE);
            binding.twoCheck.setVisibility(View.GONE);
            binding.oneCheck.setVisibility(View.GONE);
            binding.fourCheck.setVisibility(View.GONE);
            binding.remindText.setVisibility(View.GONE);
        } else if (loopTime == 30 * 60) {
            binding.threeCheck.setVisibility(View.GONE);
            binding.remindIcon.setVisibility(View.GONE);
            binding.sixCheck.setVisibility(View.GONE);
            binding.twoCheck.setVisibility(View.VISIBLE);
            binding.oneCheck.setVisibility(View.GONE);
            binding.fourCheck.setVisibility(View.GONE);
            binding.remindText.setVisibility(View.GONE);
        } else if (loopTime == 60 * 60) {
            binding.threeCheck.setVisibility(View.GONE);
            binding.remindIcon.setVisibility(View.GONE);
            binding.sixCheck.setVisibility(View.GONE);
            binding.twoCheck.setVisibility(View.GONE);
            binding.oneCheck.setVisibility(View.VISIBLE);
            binding.fourCheck.setVisibility(View.GONE);
            binding.remindText.setVisibility(View.GONE);
        } else {
            // Any other loopTime is treated as the specific-time mode: fourCheck and remindText
            // become visible, and remindText is filled from the saved list or, failing that, from
            // loopTime itself.
            binding.threeCheck.setVisibility(View.GONE);
            binding.remindIcon.setVisibility(View.GONE);
            binding.sixCheck.setVisibility(View.GONE);
            binding.twoCheck.setVisibility(View.GONE);
            binding.oneCheck.setVisibility(View.GONE);
            binding.fourCheck.setVisibility(View.VISIBLE);
            binding.remindText.setVisibility(View.VISIBLE);
            // 读取保存的指定时间列表
            String specifyTimeJson = PreferenceHelper.getInstance().getString("specify_time_list");
            if (!TextUtils.isEmpty(specifyTimeJson)) {
                try {
                    // Parses the saved JSON as a list of SpecifyTimeBean; malformed JSON throws
                    // and is handled by the catch, which falls back to the same daily text as an
                    // empty list.
                    List<SpecifyTimeBean> timeList = new GsonBuilder().disableHtmlEscaping().create().fromJson(specifyTimeJson, new TypeToken<List<SpecifyTimeBean>>() {}.getType());
                    if (timeList != null && !timeList.isEmpty()) {
                        // 一行一个时间
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < timeList.size(); i++) {
                            if (i > 0) sb.append("\n");
                            sb.append(timeList.get(i).getTimeStr());
                        }
                        binding.remindText.setText(sb.toString());
                    } else {
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.S");
                        // SimpleDateFormat treats the long as epoch milliseconds in the default
                        // time zone, so the text shows that clock time rather than a count of
                        // seconds.
                        String date = sdf.format(loopTime);
                        binding.remindText.setText(String.format("每天 %s", date));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.S");
                    String date = sdf.format(loopTime);
                    binding.remindText.setText(String.format("每天 %s", date));
                }
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.S");
                String date = sdf.format(loopTime);
                binding.remindText.setText(String.format("每天 %s", date));
            }
        }
        // Each fixed-interval handler reports its label and second count, then stores the count as
        // a long under loopTime; both happen only when loopListener is set, so without a listener
        // a click changes the checks but nothing is saved.
        binding.setOne(v -> {
            binding.threeCheck.setVisibility(View.VISIBLE);
            binding.remindIcon.setVisibility(View.GONE);
            binding.sixCheck.setVisibility(View.GONE);
            binding.twoCheck.setVisibility(View.GONE);
            binding.oneCheck.setVisibility(View.GONE);
            binding.fourCheck.setVisibility(View.GONE);
            binding.remindText.setVisibility(View.GONE);
            if (loopListener != null) {
                loopListener.onLoopSelected("每分钟", 1 * 60);
                PreferenceHelper.getInstance().put("loopTime", 1 * 60L);
            }
        });
        binding.setTwo(v -> {
            binding.threeCheck.setVisibility(View.GONE);
            binding.remindIcon.setVisibility(View.VISIBLE);
            binding.sixCheck.setVisibility(View.GONE);
            binding.twoCheck.setVisibility(View.GONE);
            binding.oneCheck.setVisibility(View.GONE);
            binding.fourCheck.setVisibility(View.GONE);
            binding.remindText.setVisibility(View.GONE);
            if (loopListener != null) {
                loopListener.onLoopSelected("每5分钟", 5 * 60);
                PreferenceHelper.getInstance().put("loopTime", 5 * 60L);
            }
        });
        binding.setThree(v -> {
            binding.threeCheck.setVisibility(View.GONE);
            binding.remindIcon.setVisibility(View.GONE);
            binding.sixCheck.setVisibility(View.VISIBLE);
            binding.twoCheck.setVisibility(View.GONE);
            binding.oneCheck.setVisibility(View.GONE);
            binding.fourCheck.setVisibility(View.GONE);
            binding.remindText.setVisibility(View.GONE);
            if (loopListener != null) {
                loopListener.onLoopSelected("每10分钟", 10 * 60);
                PreferenceHelper.getInstance().put("loopTime", 10 * 60L);
            }
        });
        binding.setFour(v -> {
            binding.threeCheck.setVisibility(View.GONE);
            binding.remindIcon.setVisibility(View.GONE);
            binding.sixCheck.setVisibility(View.GONE);
            binding.twoCheck.setVisibility(View.VISIBLE);
            binding.oneCheck.setVisibility(View.GONE);
            binding.fourCheck.setVisibility(View.GONE);
            binding.remindText.setVisibility(View.GONE);
            if (loopListener != null) {
                loopListener.onLoopSelected("每30分钟", 30 * 60);
                PreferenceHelper.getInstance().put("loopTime", 30 * 60L);
            }
        });
        binding.setFive(v -> {
            binding.threeCheck.setVisibility(View.GONE);
            binding.remindIcon.setVisibility(View.GONE);
            binding.sixCheck.setVisibility(View.GONE);
            binding.twoCheck.setVisibility(View.GONE);
            binding.oneCheck.setVisibility(View.VISIBLE);
            binding.fourCheck.setVisibility(View.GONE);
            binding.remindText.setVisibility(View.GONE);
            if (loopListener != null) {
                loopListener.onLoopSelected("每小时", 60 * 60);
                PreferenceHelper.getInstance().put("loopTime", 60 * 60L);
            }
        });
        // The specific-time option changes no views itself; SpecifyTimeListenerImpl, bound to this
        // dialog, updates them once SpecifyTimeDialog reports a list. Using the child fragment
        // manager ties the nested dialog to this one.
        binding.setSix(v -> {
            // 打开指定时间对话框
            SpecifyTimeDialog dialog = new SpecifyTimeDialog();
            dialog.setTimeListListener(new SpecifyTimeListenerImpl(this));
            dialog.show(getChildFragmentManager(), "specifyTime");
        });

    }

    public void setLoopListener(LoopSelectListener loopListener) {
        this.loopListener = loopListener;
    }

    @Override
    public boolean isShowAtBottom() {
        return true;
    }

    @Override
    public int getAnimationRes() {
        return R.style.CommonDialogAnimation;
    }

    @Override
    public boolean isDimBehind() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_loop_remind;
    }

    @Override
    public void initView() {
        // Binds the inflated root view; binding stays null until this runs.
        binding = DataBindingUtil.bind(rootView);
    }

    /**
     * 播放入场动画
     */
    public final void playEntranceAnimation() {
        // Y moves from one own height below the resting position (1f) to the resting position
        // (0f), so the layout slides up over 400 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                1f,
                Animation.RELATIVE_TO_SELF,
                0f);
        translateAnimation.setDuration(400);
        // Posting defers showing the layout and starting the animation to the view's message
        // queue, after the current pass.
        binding.fiveLayout.postDelayed(() -> {
            binding.fiveLayout.setVisibility(View.VISIBLE);
            binding.fiveLayout.startAnimation(translateAnimation);
        }, 0);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs binding from initView; the option state is restored before the animation reveals
        // the layout.
        updateOptionViews();
        playEntranceAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The sheet does not survive a pause: leaving the screen or sending the app to the
        // background closes it.
        dismiss();
    }

    /**
     * Receives a display label and a value; the fixed options pass seconds, while
     * SpecifyTimeListenerImpl passes its intervalMillis.
     */
    public interface LoopSelectListener {
        void onLoopSelected(String label, long time);
    }
}
