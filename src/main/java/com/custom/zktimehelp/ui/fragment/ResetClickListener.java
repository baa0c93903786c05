/*
 * DebounceClickListener subclass whose throttled click runs TimeFragment.checkOverlayPermissionFor
 * on the fragment it holds.
 */
package com.custom.zktimehelp.ui.fragment;

import android.view.View;

import app.util.DebounceClickListener;

public class ResetClickListener extends DebounceClickListener {
    public final TimeFragment timeFragment;

    public ResetClickListener(TimeFragment timeFragment) {
        this.timeFragment = timeFragment;
    }

    @Override
    public void onThrottledClick(View viewClicked) {
        TimeFragment.checkOverlayPermissionFor(timeFragment);
    }
}
