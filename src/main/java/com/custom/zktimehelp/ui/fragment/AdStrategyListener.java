/*
 * Handles the pick from the ad strategy dialog. The value is stored under "AdStrategy", the
 * matching label is shown in SettingFragment, and an AdStrategyUpdateBean is posted on the default
 * EventBus for its subscribers.
 */
package com.custom.zktimehelp.ui.fragment;

import com.custom.zktimehelp.bean.AdStrategyUpdateBean;
import com.custom.zktimehelp.ui.dialog.AdStrategyDialog;

import org.greenrobot.eventbus.EventBus;

import util.PreferenceHelper;

public class AdStrategyListener implements AdStrategyDialog.StrategySelectListener {
    public final SettingFragment fragment;

    public AdStrategyListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStrategySelected(int strategy) {
        PreferenceHelper.getInstance().putInt("AdStrategy", strategy);
        // Only 0 gets the fixed banner label and any other value gets the second one, the same
        // rule SettingFragment.initData uses for the stored value.
        if (strategy == 0) {
            fragment.binding.adStrategyText.setText("固定:首页横幅");
        } else {
            fragment.binding.adStrategyText.setText("插入:启动+点击悬浮");
        }
        EventBus.getDefault().post(new AdStrategyUpdateBean());
    }
}
