/*
 * Subclasses put their click handling in onThrottledClick. Each listener instance keeps its own
 * last time, so separate views do not block each other.
 */
package app.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on only when the last passed one is at least 500 ms old.
 */
public abstract class DebounceClickListener implements View.OnClickListener {
    public static final long INTERVAL = 500L;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // 0 means no click has passed yet, so the first one always does. If a click passed at 1000
        // ms, one at 1300 is dropped and one at 1500 passes, since a dropped click does not move
        // lastClickTime.
        if (lastClickTime == 0 || now - lastClickTime >= INTERVAL) {
            lastClickTime = now;
            onThrottledClick(v);
        }
    }

    public abstract void onThrottledClick(View v);
}
