/*
 * Forwards dp-to-pixel conversion to DensityUtils.dpToPx, without rounding.
 */
package tools;

import android.content.Context;

import util.DensityUtils;

public class DpUtils {

    public static float dpToPx(Context context, float dp) {
        return DensityUtils.dpToPx(context, dp);
    }
}
