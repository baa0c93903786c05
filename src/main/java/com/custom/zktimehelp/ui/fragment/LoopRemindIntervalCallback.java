/*
 * Applies the interval picked in the loop dialog to TimeFragment. A positive total becomes
 * loopTimeSec, and zero or a negative one resets it to 1800 seconds (30 minutes) with a toast. The
 * text then goes into the remind summary and setting labels, and a refresh is scheduled.
 */
package com.custom.zktimehelp.ui.fragment;

import com.custom.zktimehelp.ui.dialog.LoopRemindDialog;

import util.ToastUtils;

public class LoopRemindIntervalCallback implements LoopRemindDialog.LoopSelectListener {
    public final TimeFragment timeFragment;

    public LoopRemindIntervalCallback(TimeFragment timeFragment) {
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
        TimeFragment.bindingForRemindSummary(timeFragment).labelEighteenth.setText(text);
        TimeFragment.bindingForRemindSetting(timeFragment).labelTenth.setText(text);
        timeFragment.scheduleRefresh();
    }
}
