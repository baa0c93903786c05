/*
 * Starts picture-in-picture from TimeFragment. It sets the binding's date text and sets
 * PipActivity.isPipRunning before launching that activity, so the flag is already true when it
 * starts. The transition animation is turned off, and requireActivity throws if the fragment is
 * detached when this runs.
 */
package com.custom.zktimehelp.ui.fragment;

import android.content.Intent;

import com.custom.zktimehelp.ui.dialog.PipActivity;

public class PipRunnable implements Runnable {
    public final TimeFragment timeFragment;

    public PipRunnable(TimeFragment timeFragment) {
        this.timeFragment = timeFragment;
    }

    @Override
    public void run() {
        TimeFragment.bindingForPip(timeFragment).setDateText("关闭画中画");
        PipActivity.isPipRunning = true;
        Intent intentAct = new Intent(timeFragment.requireActivity(), PipActivity.class);
        timeFragment.startActivity(intentAct);
        timeFragment.requireActivity().overridePendingTransition(0, 0);
    }
}
