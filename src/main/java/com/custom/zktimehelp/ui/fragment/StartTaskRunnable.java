/*
 * Runnable that calls TimeFragment.showInterstitialFor on the fragment it holds.
 */
package com.custom.zktimehelp.ui.fragment;

public class StartTaskRunnable implements Runnable {
    public final TimeFragment timeFragment;

    public StartTaskRunnable(TimeFragment timeFragment) {
        this.timeFragment = timeFragment;
    }

    @Override
    public void run() {
        TimeFragment.showInterstitialFor(timeFragment);
    }
}
