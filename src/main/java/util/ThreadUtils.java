/*
 * Runs code on the main thread, either straight away or through a Handler on the main looper.
 */
package util;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once, before this method returns; from any other
        // thread it is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        // Always queued, even from the main thread, so it never runs before this call returns.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
