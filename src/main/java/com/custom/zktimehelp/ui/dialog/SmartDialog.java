/*
 * Bottom dialog that shows and tunes three timing parts: a clock offset against NTP time, a
 * network delay and an operation (key press) delay, with the sum of the last two shown as the
 * total. loadSettings restores the stored network delay from preferences, fills the views and
 * wires four click handlers. The optimal button starts DelayProbeThread, which computes timeOffset
 * and delay off the UI thread and posts view updates back. The slow and fast buttons narrow
 * operationTime between remembered slowTime and fastTime bounds. Most changes end in
 * updateResultView, which hands timeOffset, delay and operationTime to the SmartListener.
 */
package com.custom.zktimehelp.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.bean.PlatformDelayBean;
import com.custom.zktimehelp.databinding.DialogSmartBinding;

import java.util.List;

import json.JsonUtil;

import app.util.CommonUtils;
import app.util.NtpClient;

import util.PreferenceHelper;
import util.ThreadUtils;

import me.goldze.mvvmhabit.widget.BaseDialogFragment;

public class SmartDialog extends BaseDialogFragment {
    public DialogSmartBinding binding;
    public SmartListener listener;

    // 时间修复结果
    public double timeOffset = 0d;
    /**
     * Operation delay in milliseconds; the probe sets it to 200 and each slow or fast click moves
     * it, e.g. 200 to 400 on a first slow click.
     */
    public double operationTime = 0d;
    public double delay = 0d;
    /**
     * Last values marked slow and fast; 0 means that bound is unset.
     */
    public double slowTime = 0d, fastTime = 0d;

    // 状态颜色与默认文本
    public int goodColor = Color.parseColor("#8DD201");
    public int badColor = Color.parseColor("#F44336");
    public String defaultText = "默认";
    /**
     * True while the phone's own clock is used; a successful NTP sync sets it false, and reset or
     * a zero initial offset sets it true.
     */
    public boolean systemTimeMode = true;

    // 结果回调
    public interface SmartListener {
        void onResult(double timeOffset, double networkDelay, double keyPressDelay);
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
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run after initView has bound the layout, and after setInitialValues if that is
        // used, because it reads binding, systemTimeMode and operationTime.
        loadSettings();              // 1. 载入
        startEntryAnimation();       // 2. 动画
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog is dismissed on every pause, so it does not stay open when the host goes to
        // the background.
        dismiss();
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.bind(rootView);
    }

    public void setSmartListener(SmartListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_smart;
    }

    public final void startEntryAnimation() {
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0
        );
        anim.setDuration(400);
        // Posting with zero delay defers the start to a later main-thread message; the root is
        // then made visible and slides up from one full height below its place over 400 ms.
        binding.rootLayout.postDelayed(() -> playSlideIn(anim), 0);
    }

    private void playSlideIn(TranslateAnimation anim) {
        binding.rootLayout.setVisibility(View.VISIBLE);
        binding.rootLayout.startAnimation(anim);
    }

    /* ---------- 回显设备状态 ---------- */
    public final void loadSettings() {
        String json = PreferenceHelper.getInstance()
                .getString("network_delay_setting");
        // Without a stored setting, or if parsing gives null, delay keeps its current value, 0 on
        // a fresh dialog.
        if (!TextUtils.isEmpty(json)) {
            PlatformDelayBean bean =
                    JsonUtil.parseObject(json, PlatformDelayBean.class);
            if (bean != null) {
                this.delay = bean.getDelay();
            }
        }


        binding.phoneTime.setText(systemTimeMode ? "系统时间" : "北京时间");
        binding.phoneState.setText("");
        binding.networkState.setText("");
        binding.operationState.setText("");

        binding.networkTime.setText(String.valueOf(delay));
        binding.operationTime.setText(String.valueOf(operationTime));
        // The total is operationTime plus delay, passed through CommonUtils.formatTwoDecimals and
        // parsed back; a positive sum gets a leading plus, while zero or a negative sum shows
        // without a sign.
        double v = Double.parseDouble(CommonUtils.formatTwoDecimals(operationTime + delay));
        binding.totalTime.setText(v > 0 ? "+" + v : v +"");

        // Handlers are passed into the binding; the layout decides which views call them.
        binding.setResetDefault(this::onResetDefaultClick);
        binding.setOptimal(this::onOptimalClick);
        binding.setSlow(this::onSlowClick);
        binding.setFast(this::onFastClick);
    }

    /* ---------- 统一刷新 ---------- */
    public final void updateResultView() {
        double v = Double.parseDouble(
                CommonUtils.formatTwoDecimals(operationTime + delay));
        binding.totalTime.setText(v > 0 ? "+" + v : "" + v);
        // isAdded keeps the listener from being called once the fragment is detached, such as
        // after onPause dismissed it while the probe thread was still working.
        if (listener != null && isAdded()) {
            listener.onResult(timeOffset, delay, operationTime);
        }
    }


    /**
     * Call before the dialog is shown so loadSettings displays these values; an offset of exactly
     * 0 is taken to mean the system clock is in use.
     */
    public void setInitialValues(double timeOffset, double operationTime) {
        this.timeOffset = timeOffset;
        this.operationTime = operationTime;
        // 同步系统时间开关
        systemTimeMode = (timeOffset == 0);
    }

    /* ---------- 点击事件 ---------- */
    private void onResetDefaultClick(View v) {
        systemTimeMode = true;

        binding.phoneTime.setText("系统时间");
        binding.phoneState.setText(defaultText);
        binding.phoneState.setTextColor(Color.BLACK);
        binding.networkState.setText(defaultText);
        binding.networkState.setTextColor(Color.BLACK);
        binding.networkTime.setText("0.0");
        binding.operationState.setText(defaultText);
        binding.operationState.setTextColor(Color.BLACK);
        binding.operationTime.setText("0.0");
        binding.totalTime.setText("0.0");
        binding.operationLog.setText(getString(R.string.smart_setting_tip));
        fastTime = 0d;
        slowTime = 0d;
        // Zero delay is also saved as a named setting so the next loadSettings starts from 0
        // instead of an older measured delay.
        delay = 0;
        operationTime = 0;
        PlatformDelayBean bean = new PlatformDelayBean();
        bean.setName("系统");
        bean.setFactor(0);
        bean.setDelay(0);
        PreferenceHelper.getInstance().put("network_delay_setting", JsonUtil.toJSONString(bean));
        if (listener != null) listener.onResult(timeOffset, delay, operationTime);
    }

    private void onOptimalClick(View v) {
        binding.phoneState.setText("计算中...");
        binding.networkState.setText("计算中...");
        binding.operationState.setText("计算中...");
        binding.phoneState.setTextColor(Color.BLACK);
        binding.networkState.setTextColor(Color.BLACK);
        binding.operationState.setTextColor(Color.BLACK);
        new DelayProbeThread(this).start();
    }

    /**
     * Marks the current value as slow and raises operationTime. With no fast bound it becomes
     * slowTime and 200 is added; with a fast bound more than 25 away it takes the midpoint, e.g.
     * operationTime 200 and fastTime 400 give 300; exactly 25 away it steps up 25 and becomes the
     * new slowTime; closer than 25 it jumps up 200 and drops the fast bound.
     */
    private void onSlowClick(View v) {
        StringBuilder builder = new StringBuilder();
        builder.append("分析记录：");
        builder.append(operationTime > 0 ? "+" + operationTime : operationTime).append(" 慢了；");
        if (fastTime != 0d) {
            double abs = Math.abs(operationTime - fastTime);
            if (abs > 25) {
                builder.append(fastTime > 0 ? "+" + fastTime : fastTime).append("快了；");
                builder.append("最佳值将在").append(fastTime > 0 ? "+" + fastTime : fastTime).append("到").append(operationTime > 0 ? "+" + operationTime : operationTime).append("之间；");
                operationTime = (operationTime + fastTime) / 2;
            } else if (abs == 25) {
                builder.append(fastTime > 0 ? "+" + fastTime : fastTime).append("快了；");
                builder.append("间隔太小重置计算；");
                operationTime += 25;
                slowTime = operationTime;
            } else {
                operationTime += 200;
                fastTime = 0d;
            }
        } else {
            slowTime = operationTime;
            operationTime += 200;
        }

        builder.append("这次取值").append(operationTime > 0 ? "+" + operationTime : operationTime);

        // The step shown is the distance from fastTime if set, else slowTime, with a zero distance
        // shown as 25; slowTime 200 and a new operationTime of 400 show +200.0ms.
        double abs = operationTime - (fastTime == 0 ? slowTime : fastTime);
        abs = abs == 0 ? 25 : abs;
        binding.operationState.setText("+" + Math.abs(abs) + "ms");
        binding.operationState.setTextColor(goodColor);
        binding.operationTime.setText(operationTime > 0 ? "+" + operationTime : operationTime + "");
        binding.operationLog.setText(builder.toString());
        updateResultView();
    }

    /**
     * Mirror of onSlowClick that lowers operationTime and uses slowTime as the opposite bound;
     * with slowTime 200 and operationTime 400 the gap of 200 exceeds 25, so operationTime becomes
     * the midpoint 300.
     */
    private void onFastClick(View v) {
        StringBuilder builder = new StringBuilder();
        builder.append("分析记录：");
        builder.append(operationTime > 0 ? "+" + operationTime : operationTime).append(" 慢了；");
        if (slowTime != 0d) {
            double abs = Math.abs(operationTime - slowTime);
            if (abs > 25) {
                builder.append(slowTime > 0 ? "+" + slowTime : slowTime).append("快了；");
                builder.append("最佳值将在").append(slowTime > 0 ? "+" + slowTime : slowTime).append("到").append(operationTime > 0 ? "+" + operationTime : operationTime).append("之间；");
                operationTime = (operationTime + slowTime) / 2;
            } else if (abs == 25) {
                builder.append(slowTime > 0 ? "+" + slowTime : slowTime).append("快了；");
                builder.append("间隔太小重置计算；");
                operationTime -= 25;
                fastTime = operationTime;
            } else {
                operationTime -= 200;
                slowTime = 0d;
            }
        } else {
            fastTime = operationTime;
            operationTime -= 200;
        }

        builder.append("这次取值").append(operationTime > 0 ? "+" + operationTime : operationTime);
        Log.d("smart", "operationTime:" + operationTime + ",slowTime:" + slowTime + ",fastTime" + fastTime);
        // Distance from slowTime if set, else fastTime; after the midpoint example above, 200
        // minus 300 shows as -100.0ms through Math.abs.
        double abs = (slowTime == 0 ? fastTime : slowTime) - operationTime;
        abs = abs == 0 ? 25 : abs;
        binding.operationState.setText("-" + Math.abs(abs) + "ms");
        binding.operationState.setTextColor(goodColor);
        binding.operationTime.setText(operationTime > 0 ? "+" + operationTime : operationTime + "");
        binding.operationLog.setText(builder.toString());
        updateResultView();
    }

    /* ---------- 延迟探测线程 ---------- */
    private static class DelayProbeThread extends Thread {
        private final SmartDialog owner;

        DelayProbeThread(SmartDialog owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            // 1. NTP 校准
            NtpClient ntp = new NtpClient();
            boolean ntpOk =
                    ntp.requestTime("ntp7.aliyun.com", 30_000);
            if (ntpOk) {
                // 由 NTP 时间推算当前北京时间
                long beijingTimeNow = ntp.getNtpTime() + SystemClock.elapsedRealtime() - ntp.getNtpTimeReference();
                if (beijingTimeNow != 0) {
                    //更新时间差
                    owner.timeOffset = beijingTimeNow - System.currentTimeMillis();
                }
                ThreadUtils.runOnUiThread(this::showSyncSuccess);
            } else {
                ThreadUtils.runOnUiThread(this::showNetworkError);
            }

            // 2. 网络延迟
            List<Double> pingResults = CommonUtils.pingDelays();
            if (pingResults != null && pingResults.size() > 0) {
                // Only the first result is checked for the timeout marker; on timeout the thread
                // returns before saving, so the stored delay stays unchanged.
                Double firstDelay = pingResults.get(0);
                // -100 表示测量超时
                if (firstDelay == -100) {
                    ThreadUtils.runOnUiThread(this::showTimeoutError);
                    return;
                }
                PlatformDelayBean bean = new PlatformDelayBean();
                bean.setName("通用");
                bean.setFactor(0.766);
                // The last ping result is stored as the system delay, delay is read back from the
                // bean, and the same JSON is saved under both preference keys.
                bean.setSysDelay(pingResults.get(pingResults.size() - 1));
                PreferenceHelper.getInstance()
                        .put("network_delay_setting", JsonUtil.toJSONString(bean));
                PreferenceHelper.getInstance()
                        .put("network_delay_more_setting", JsonUtil.toJSONString(bean));
                owner.delay = bean.getDelay();
                ThreadUtils.runOnUiThread(this::showOptimized);
            } else {
                // A null or empty result list shows the network error after 2000 ms instead of at
                // once.
                ThreadUtils.runOnUiThreadDelayed(this::showNetworkErrorAgain, 2000);
            }
        }

        /* UI 回主线程 */
        private void showSyncSuccess() {
            owner.systemTimeMode = false;
            owner.binding.phoneTime.setText("北京时间");
            owner.binding.phoneState.setText("已优化");
            owner.binding.phoneState.setTextColor(owner.goodColor);
        }

        private void showNetworkError() {
            owner.binding.phoneState.setText("请检查网络");
            owner.binding.phoneState.setTextColor(owner.badColor);
            owner.binding.phoneTime.setText("--");
        }

        private void showTimeoutError() {
            owner.binding.networkState.setText("计算超时,请重试");
            owner.binding.networkState.setTextColor(owner.badColor);
            owner.binding.networkTime.setText("--");
            owner.binding.operationState.setText("计算超时,请重试");
            owner.binding.operationState.setTextColor(owner.badColor);
            owner.binding.operationTime.setText("--");
            owner.binding.totalTime.setText("--");
        }

        private void showOptimized() {
            owner.binding.phoneState.setText("已优化");
            owner.binding.phoneState.setTextColor(owner.goodColor);

            owner.binding.networkState.setText("已优化");
            owner.binding.networkState.setTextColor(owner.goodColor);
            owner.binding.networkTime.setText(String.valueOf(owner.delay));

            // A successful probe restarts operationTime at 200 but leaves slowTime and fastTime as
            // they were.
            owner.operationTime = 200;
            owner.binding.operationState.setText("已优化");
            owner.binding.operationState.setTextColor(owner.goodColor);
            owner.binding.operationTime.setText(String.valueOf(owner.operationTime));

            // Reports the new offset, delay and operationTime to the listener through
            // updateResultView.
            SmartDialog.refreshDisplay(owner);
        }

        private void showNetworkErrorAgain() {
            owner.binding.networkState.setText("请检查网络");
            owner.binding.networkState.setTextColor(owner.badColor);
            owner.binding.networkTime.setText("--");
            owner.binding.operationState.setText("请检查网络");
            owner.binding.operationState.setTextColor(owner.badColor);
            owner.binding.operationTime.setText("--");
            owner.binding.totalTime.setText("--");
        }
    }

    public static void refreshDisplay(SmartDialog owner) {
        owner.updateResultView();
    }

}
