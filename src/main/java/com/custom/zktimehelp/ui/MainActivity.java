/*
 * The activity sets its layout from initContentView and, in initData, takes back tabs that the
 * fragment manager restored. It then shows the time tab and, when a newer version is known, an
 * update dialog. isActive is a public static flag, true from initData until onDestroy, readable
 * without a reference to the activity.
 */
package com.custom.zktimehelp.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.databinding.ActivityMainBinding;
import com.custom.zktimehelp.ui.dialog.AppUpdateDialog;
import com.custom.zktimehelp.ui.fragment.BenefitFragment;
import com.custom.zktimehelp.ui.fragment.SettingFragment;
import com.custom.zktimehelp.ui.fragment.TimeFragment;
import com.custom.zktimehelp.ui.fragment.ToolFragment;
import com.custom.zktimehelp.viewmodel.MainViewModel;

import app.util.CommonUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

import util.PreferenceHelper;

/**
 * The main screen: the tab bar at the bottom and the four tabs above it, switched through
 * MainViewModel.showTab. The time tab shows at start.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {
    public static boolean isActive;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return 59;
    }

    @Override
    public boolean hasNoTitleBar() {
        return true;
    }

    @Override
    public void initData() {
        super.initData();
        isActive = true;
        // After a restart the fragment manager has brought the tabs back: the view model takes
        // those, so that showTab neither adds a tab twice nor shows a detached one.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TimeFragment) viewModel.timeFragment = (TimeFragment) fragment;
            if (fragment instanceof BenefitFragment) viewModel.benefitFragment = (BenefitFragment) fragment;
            if (fragment instanceof ToolFragment) viewModel.toolFragment = (ToolFragment) fragment;
            if (fragment instanceof SettingFragment) viewModel.settingFragment = (SettingFragment) fragment;
        }
        // Runs after the loop, so the command sees the fragments taken back and does not add new
        // ones beside them.
        viewModel.timeTabCommand.execute();
        showUpdateDialog();
    }

    /**
     * The splash stores the config's newest version code and its forced flag ("1" = forced).
     */
    private void showUpdateDialog() {
        // For example, a stored "12" with installed version code 11 shows the dialog. Because
        // getVersionCode returns 0 when the package cannot be read, any stored code above 0 then
        // shows it, while the default "0" never does.
        String updateCode = PreferenceHelper.getInstance().getString("updateVersionCode", "0");
        // After a restart the fragment manager has brought back a dialog that was showing.
        if (Integer.parseInt(updateCode) > CommonUtils.getVersionCode(this)
                && getSupportFragmentManager().findFragmentByTag("update") == null) {
            // Only the exact string "1" makes the update forced.
            boolean forced = "1".equals(PreferenceHelper.getInstance().getString("updateForced", "0"));
            new AppUpdateDialog(updateCode, forced).show(getSupportFragmentManager(), "update");
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared before the base class tears down, so it is already false during the rest of
        // destruction.
        isActive = false;
        super.onDestroy();
    }
}
