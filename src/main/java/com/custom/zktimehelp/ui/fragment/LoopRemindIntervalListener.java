/*
 * Applies the interval picked in the loop dialog to TimeFragment. A positive total becomes
 * loopTimeSec, and zero or a negative one falls back to 1800 seconds with a toast. The text goes
 * into the labels reached through the loop summary and loop setting bindings, followed by
 * scheduleRefresh.
 */
package com.custom.zktimehelp.ui.fragment;

import com.custom.zktimehelp.ui.dialog.LoopRemindDialog;

import util.ToastUtils;

public class LoopRemindIntervalListener implements LoopRemindDialog.LoopSelectListener {
    public final TimeFragment timeFragment;

    public LoopRemindIntervalListener(TimeFragment timeFragment) {
        this.timeFragment = timeFragment;
    }

    @Override
    public void onLoopSelected(String text, long total) {
        if (total > 0) {
            timeFragment.loopTimeSec = total;
        } else {
            timeFragment.loopTimeSec = 1800;
            ToastUtils.showShort("时间设置异常,已重置为30分钟");
        }
        TimeFragment.bindingForLoopSummary(timeFragment).labelEighteenth.setText(text);
        TimeFragment.bindingForLoopSetting(timeFragment).labelTenth.setText(text);
        timeFragment.scheduleRefresh();
    }
}
