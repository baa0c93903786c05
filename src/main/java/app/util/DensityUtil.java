/*
 * Converts dp to pixels by passing straight to util.DensityUtils.
 */
package app.util;

import android.content.Context;

import util.DensityUtils;

public class DensityUtil {

    public static float dpToPx(Context context, float dp) {
        return DensityUtils.dpToPx(context, dp);
    }
}
