/*
 * Applies a time format picked in the format dialog. It stores the type and text in preferences,
 * reloads the view model config, refreshes the float text and sets the format label. In countdown
 * mode it also shows a toast that formats aren't supported, but the choice is still saved and
 * applied.
 */
package com.custom.zktimehelp.ui.fragment;

import com.custom.zktimehelp.ui.dialog.TimeFormatDialog;

import util.PreferenceHelper;
import util.ToastUtils;

public class TimeFormatListener implements TimeFormatDialog.FormatListener {
    public final TimeFragment timeFragment;

    public TimeFormatListener(TimeFragment timeFragment) {
        this.timeFragment = timeFragment;
    }

    @Override
    public void onFormatSelected(String text, int type) {
        PreferenceHelper.getInstance().putInt("timeFormatItem", type);//时间显示格式
        PreferenceHelper.getInstance().putString("timeFormatText", text);
        TimeFragment.viewModelForFormatReload(timeFragment).reloadConfig();
        if (timeFragment.countDown) {
            ToastUtils.showShort("倒计时模式不支持格式");
        }
        TimeFragment.viewModelForFormatRefresh(timeFragment).refreshFloatText(TimeFragment.bindingForFormatRefresh(timeFragment));
        TimeFragment.bindingForFormatLabel(timeFragment).labelTwentyEighth.setText(text);
    }
}
