/*
 * Two process-wide static fields shared by every caller, with no synchronization. listener stays
 * null until something assigns it.
 */
package app.util;

import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * Whether the splash ad gets the app's own download-confirm listener before it is shown. Off by
 * default, so the ad SDK confirms downloads itself.
 */
public class DownloadConfirm {
    public static boolean enabled;
    public static DownloadConfirmListener listener;
}
