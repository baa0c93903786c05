package com.custom.zktimehelp.ui.fragment;

import com.custom.zktimehelp.bean.AdStrategyUpdateBean;
import com.custom.zktimehelp.ui.dialog.AdStrategyDialog;

import kc.c_2;

import util.k_2;

public class AdStrategyListener implements AdStrategyDialog.StrategySelectListener {
    public final SettingFragment fragment;

    public AdStrategyListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStrategySelected(int strategy) {
        // The choice is stored before the update event is posted, so receivers of
        // AdStrategyUpdateBean can read the new value.
        k_2.h().t("AdStrategy", strategy);
        if (strategy == 0) {
            fragment.binding.adStrategyText.setText("固定:首页横幅");
        } else {
            fragment.binding.adStrategyText.setText("插入:启动+点击悬浮");
        }
        c_2.f().q(new AdStrategyUpdateBean());
    }
}
