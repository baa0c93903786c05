package tools;

import android.animation.Animator;

public class AnimatorUtils {

    public static void setDuration(Animator animator, long duration) {
        animator.setDuration(duration);
    }
}
