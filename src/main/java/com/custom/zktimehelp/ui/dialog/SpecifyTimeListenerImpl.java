/*
 * Carries the result of SpecifyTimeDialog back into a LoopRemindDialog. A non-empty time list
 * switches that dialog to its specific-time state and lists the times one per line, while a null
 * or empty list restores the every-minute state. In both cases the chosen value is reported to the
 * dialog's listener when one is set, and it is stored under loopTime whether or not a listener
 * exists.
 */
package com.custom.zktimehelp.ui.dialog;

import android.view.View;

import com.custom.zktimehelp.bean.SpecifyTimeBean;

import java.util.List;

import util.PreferenceHelper;

public class SpecifyTimeListenerImpl implements SpecifyTimeDialog.OnTimeListChangedListener {
    /**
     * Its binding must already be set, since both branches write to it.
     */
    public final LoopRemindDialog loopRemindDialog;

    public SpecifyTimeListenerImpl(LoopRemindDialog loopRemindDialog) {
        this.loopRemindDialog = loopRemindDialog;
    }

    @Override
    public void onTimeListChanged(List<SpecifyTimeBean> timeList, String desc, long intervalMillis) {
        if (timeList != null && !timeList.isEmpty()) {
            LoopRemindDialog owner = this.loopRemindDialog;
            owner.binding.threeCheck.setVisibility(View.GONE);
            owner.binding.remindIcon.setVisibility(View.GONE);
            owner.binding.sixCheck.setVisibility(View.GONE);
            owner.binding.twoCheck.setVisibility(View.GONE);
            owner.binding.oneCheck.setVisibility(View.GONE);
            owner.binding.fourCheck.setVisibility(View.VISIBLE);
            owner.binding.remindText.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < timeList.size(); i++) {
                if (i > 0) sb.append("\n");
                sb.append(timeList.get(i).getTimeStr());
            }
            owner.binding.remindText.setText(sb.toString());
            if (LoopRemindDialog.getLoopListener(this.loopRemindDialog) != null) {
                LoopRemindDialog.getLoopListener(this.loopRemindDialog).onLoopSelected("指定时间", intervalMillis);
            }
            // intervalMillis is stored as given, so when LoopRemindDialog later reads it as
            // loopTime it matches a fixed option only if it equals one of their second counts.
            PreferenceHelper.getInstance().put("loopTime", intervalMillis);
            return;
        }

        // 未指定时间时恢复为每分钟
        LoopRemindDialog owner = this.loopRemindDialog;
        // Same view state as the 60-second branch of LoopRemindDialog.updateOptionViews, paired
        // with the value 60.
        owner.binding.threeCheck.setVisibility(View.VISIBLE);
        owner.binding.remindIcon.setVisibility(View.GONE);
        owner.binding.sixCheck.setVisibility(View.GONE);
        owner.binding.twoCheck.setVisibility(View.GONE);
        owner.binding.oneCheck.setVisibility(View.GONE);
        owner.binding.fourCheck.setVisibility(View.GONE);
        owner.binding.remindText.setVisibility(View.GONE);
        if (LoopRemindDialog.getLoopListener(this.loopRemindDialog) != null) {
            LoopRemindDialog.getLoopListener(this.loopRemindDialog).onLoopSelected("每分钟", 60);
        }
        PreferenceHelper.getInstance().put("loopTime", 60L);
    }
}
