/*
 * Writes to logcat: i and one-argument log use the tag "LogUtils", and the two-argument log uses
 * the caller's tag.
 */
package util;

import android.util.Log;

public class LogUtils {
    public static final String TAG = "LogUtils";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
