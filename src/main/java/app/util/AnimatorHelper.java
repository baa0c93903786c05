/*
 * Sets an Animator's duration, in milliseconds, through one static call.
 */
package app.util;

import android.animation.Animator;

public class AnimatorHelper {

    public static void setDuration(Animator animator, long duration) {
        animator.setDuration(duration);
    }
}
