/*
 * Shows short toasts through the application context, always on the main thread. Placement state
 * is static and shared by every caller.
 */
package util;

import android.widget.Toast;

/**
 * Short toasts on the main thread; setGravity applies to the toasts shown after it.
 */
public class ToastUtils {
    /**
     * -1 means no gravity is set, so the toast keeps its default placement.
     */
    private static int gravity = -1;
    private static int xOffset;
    private static int yOffset;

    public static void setGravity(int g, int x, int y) {
        gravity = g;
        xOffset = x;
        yOffset = y;
    }

    public static void show(CharSequence text) {
        // The gravity fields are read when the runnable runs, so a queued toast uses whatever
        // setGravity left in place by then.
        ThreadUtils.runOnUiThread(() -> {
            Toast toast = Toast.makeText(DebugUtils.getContext(), text, Toast.LENGTH_SHORT);
            if (gravity != -1) {
                toast.setGravity(gravity, xOffset, yOffset);
            }
            toast.show();
        });
    }

    public static void showShort(CharSequence text) {
        show(text);
    }
}
