/*
 * Holds the application context in a static field, and can throw when called off the main thread.
 */
package util;

import android.content.Context;
import android.os.Looper;

/**
 * Holds the application context, set once by the Application at start.
 */
public class DebugUtils {
    /**
     * Null until setContext runs; callers that read it earlier get null.
     */
    private static Context context;

    public static void setContext(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void checkMainThread() {
        // A thread with no Looper has null here, which is also not the main looper, so it throws
        // too.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("You must only modify the list on the main thread.");
        }
    }
}
