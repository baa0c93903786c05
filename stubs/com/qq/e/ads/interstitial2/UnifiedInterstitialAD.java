// Stand-in for the GDT ad SDK's interstitial ad, which is not served: it ends in onNoAD unless a
// test sets GDTAdSdk.fill.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;
    private boolean valid;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    /** The stand-in's ads have no video. */
    public void setVideoOption(VideoOption option) {
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(GDTAdSdk.fill ? () -> {
            valid = true;
            listener.onADReceive();
            listener.onRenderSuccess();
        } : () -> listener.onNoAD(new AdError(5004, "no ad")));
    }

    /** True from a load until the ad is shown or destroyed. */
    public boolean isValid() {
        return valid;
    }

    /** Opens the ad, which the user then closes. */
    public void show() {
        valid = false;
        // onADClosed is posted with the open, with no user action, whereas the SDK sends it only
        // when the user closes the ad.
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            listener.onADClosed();
        });
    }

    /** A shown ad has already closed itself. */
    public void close() {
    }

    public void destroy() {
        valid = false;
    }
}
