/*
 * Forwards setDuration unchanged to AnimatorHelper.setDuration.
 */
package tools;

import android.animation.Animator;

import app.util.AnimatorHelper;

public class AnimatorUtils {

    public static void setDuration(Animator animator, long duration) {
        AnimatorHelper.setDuration(animator, duration);
    }
}
