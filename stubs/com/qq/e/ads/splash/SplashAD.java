// Stand-in for the GDT ad SDK's splash ad, which is not served: it ends in onNoAD unless a test
// sets GDTAdSdk.fill.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

/** The answer comes at once on the main looper, so fetchDelay (the timeout) never runs out. */
public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchFullScreenAdOnly() {
        // The expireTime of Long.MAX_VALUE never runs out, whereas the SDK passes the ad's actual
        // expiry.
        new Handler(Looper.getMainLooper()).post(GDTAdSdk.fill ? () -> listener.onADLoaded(Long.MAX_VALUE)
                : () -> listener.onNoAD(new AdError(5004, "no ad")));
    }

    /** Presents the ad, which is dismissed when its countdown is over. */
    public void showFullScreenAd(ViewGroup container) {
        // No onADTick is sent and dismissal follows at once, whereas the SDK ticks through its
        // countdown first.
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onADPresent();
            listener.onADExposure();
            listener.onADDismissed();
        });
    }

    /** The stand-in's ads have no price. */
    public String getECPMLevel() {
        return null;
    }

    public int getECPM() {
        return -1;
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }
}
