/*
 * Checks that MainActivity's bottom cards switch between the time, benefit, tool and setting tabs,
 * and that recreating the activity does not add copies of tabs. tap clicks and then idles the
 * looper so that fragment transactions commit. assertShown requires that the wanted fragment class
 * is present and is the only visible fragment the manager holds.
 */
package com.custom.zktimehelp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.custom.zktimehelp.databinding.ActivityMainBinding;
import com.custom.zktimehelp.ui.fragment.BenefitFragment;
import com.custom.zktimehelp.ui.fragment.SettingFragment;
import com.custom.zktimehelp.ui.fragment.TimeFragment;
import com.custom.zktimehelp.ui.fragment.ToolFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabBarSwitchesTheFourTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The static isActive flag is expected to be true once the activity is set up.
        assertTrue(MainActivity.isActive);
        assertShown(activity, TimeFragment.class);

        ActivityMainBinding binding = activity.dataBinding;
        // The cards map to tabs as 4 benefit, 2 tool, 3 setting and 1 time.
        tap(binding.card4Container);
        assertShown(activity, BenefitFragment.class);
        tap(binding.card2Container);
        assertShown(activity, ToolFragment.class);
        tap(binding.card3Container);
        assertShown(activity, SettingFragment.class);
        tap(binding.card1Container);
        assertShown(activity, TimeFragment.class);
    }

    @Test
    public void restartKeepsOneInstanceOfEachTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        tap(controller.get().dataBinding.card3Container);
        // After a recreate with the setting tab opened, only the time tab shows, and the manager
        // holds just the two fragments created so far, not a second copy of each.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();
        assertShown(activity, TimeFragment.class);
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
        tap(activity.dataBinding.card3Container);
        assertShown(activity, SettingFragment.class);
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertShown(MainActivity activity, Class<? extends Fragment> shown) {
        boolean found = false;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Every fragment present is checked: the wanted class must be visible and all others
            // hidden, while found catches the case where the wanted tab was never added.
            found |= fragment.getClass() == shown;
            assertTrue(fragment.getClass().getSimpleName(), fragment.isVisible() == (fragment.getClass() == shown));
        }
        assertTrue(shown.getSimpleName(), found);
    }
}
