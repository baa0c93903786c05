/*
 * Handles confirmation in the praise dialog. It opens the market page for this app's package and
 * stores "press" as 1, which SettingFragment.initData reads to restore the banner text. It then
 * sets that text at once and dismisses the dialog it was given.
 */
package com.custom.zktimehelp.ui.fragment;

import com.custom.zktimehelp.ui.dialog.GoPraiseDialog;

import app.util.CommonUtils;

import util.PreferenceHelper;

public class PraiseDialogListener implements GoPraiseDialog.PraiseListener {
    public final SettingFragment fragment;
    public final GoPraiseDialog dialog;

    public PraiseDialogListener(SettingFragment fragment, GoPraiseDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onConfirmed() {
        CommonUtils.openAppMarket(fragment.getActivity(), "com.custom.zktimehelp");
        PreferenceHelper.getInstance().putInt("press", 1);
        fragment.binding.bannerText.setText("首页广告已移出");
        dialog.dismiss();
    }
}
