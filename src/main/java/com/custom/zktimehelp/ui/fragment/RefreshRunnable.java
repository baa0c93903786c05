/*
 * Runnable that asks the float view held by TimeFragment's view model to schedule a layout
 * refresh.
 */
package com.custom.zktimehelp.ui.fragment;


public class RefreshRunnable implements Runnable {
    public final TimeFragment timeFragment;

    public RefreshRunnable(TimeFragment timeFragment) {
        this.timeFragment = timeFragment;
    }

    @Override
    public void run() {
        TimeFragment.viewModelForFloatRefresh(timeFragment).mFloatView.scheduleLayoutRefresh();
    }
}
