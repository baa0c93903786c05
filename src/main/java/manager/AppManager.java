/*
 * Reads the ActivityStack to find the top screen, then scans that activity's fragment manager from
 * the newest fragment back. Both lookups give null when nothing qualifies.
 */
package manager;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * The screen the user is on: the newest activity on the ActivityStack, and its last visible
 * fragment that is not a dialog.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return ActivityStack.getInstance().current();
    }

    public Fragment getCurrentFragment() {
        Activity activity = getCurrentActivity();
        // instanceof is also false for null, so an empty stack returns null here.
        if (!(activity instanceof FragmentActivity)) {
            return null;
        }
        // Only the activity's top-level fragments are searched, not fragments nested inside them.
        List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment.isVisible() && !(fragment instanceof DialogFragment)) {
                return fragment;
            }
        }
        return null;
    }
}
