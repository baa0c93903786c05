// Stand-in for the GDT ad SDK, which is not served: it starts, and every ad request ends in onNoAD.
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GDTAdSdk {
    /**
     * Set only by tests. When true, ad loads deliver an ad that can be shown; by default every
     * load ends in its onNoAD callback.
     */
    public static boolean fill;
    private static String appId;

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    /** Succeeds on the main looper once initWithoutStart has run, else fails. */
    public static void start(OnStartListener listener) {
        new Handler(Looper.getMainLooper()).post(appId != null ? listener::onStartSuccess
                : () -> listener.onStartFailed(new IllegalStateException("initWithoutStart not called")));
    }
}
