/*
 * Robolectric tests for VibratorDownActivity. Picking an option and switching vibration on stores
 * vibratorFlag and startVibrator and posts one VibratorUpdateBean each. The back view returns both
 * values as RESULT_OK extras. The trial button counts down on the main looper: near the end it
 * vibrates in pulses, and it gives one long vibration at the end when endVibrator is set. Timings
 * are driven by advancing the paused main looper's clock rather than by waiting in real time.
 */
package com.custom.zktimehelp.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.custom.zktimehelp.bean.VibratorUpdateBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import util.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class VibratorDownActivityTest {
    /**
     * Counts VibratorUpdateBean posts received by this test instance.
     */
    private int updates;

    @Subscribe
    public void onUpdate(VibratorUpdateBean bean) {
        updates++;
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds and resumes the activity and idles the main looper so startup posts are delivered,
     * then zeroes the count so only the test's own actions are counted.
     */
    private VibratorDownActivity open() {
        VibratorDownActivity activity = Robolectric.buildActivity(VibratorDownActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        updates = 0; // restoring the stored switches posts too
        return activity;
    }

    @Test
    public void choosingTheLastSecondsStoresThemAndTheTitleBackReturnsThem() {
        // Starting from option 1 with vibration off makes both changes below visible.
        PreferenceHelper.getInstance().putInt("vibratorFlag", 1);
        PreferenceHelper.getInstance().putBoolean("startVibrator", false);
        VibratorDownActivity activity = open();

        // Clicking D selects it, clears A, stores vibratorFlag 4 and rewrites the title line.
        activity.binding.voiceD.performClick();
        // setChecked fires the switch listener, which stores startVibrator true; that and the
        // click account for the two posts.
        activity.binding.threeButton.setChecked(true);
        assertTrue(activity.binding.voiceD.isSelected());
        assertFalse(activity.binding.voiceA.isSelected());
        assertEquals("最后15秒震动", activity.binding.tvTimeSize.getText().toString());
        assertEquals(4, PreferenceHelper.getInstance().getInt("vibratorFlag", 1));
        assertTrue(PreferenceHelper.getInstance().getBoolean("startVibrator"));
        assertEquals(2, updates);

        // The title's back view finishes with the stored values as result extras, which the shadow
        // exposes.
        activity.backView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(4, result.getIntExtra("vibratorFlag", 0));
        assertTrue(result.getBooleanExtra("startVibrator", false));
    }

    @Test
    public void trialPulsesAtThreeAndVibratesLongAtTheEndWhenOnTimeIsOn() {
        PreferenceHelper.getInstance().putBoolean("endVibrator", true);
        VibratorDownActivity activity = open();

        activity.binding.voiceShi.performClick();
        // After 2.1 s of looper time the label reads 3. The pattern follows the Vibrator format of
        // a leading delay followed by alternating on and off times: here no delay, then three 500
        // ms pulses separated by 500 ms pauses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("3", activity.binding.voiceShi.getText().toString());
        assertArrayEquals(new long[]{0, 500, 500, 500, 500, 500}, shadowOf(activity.vibrator).getPattern());

        // About 5.1 s in total, the label is back to its idle text and the last pattern is a
        // single 3000 ms vibration, given because endVibrator is true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("试听", activity.binding.voiceShi.getText().toString());
        assertArrayEquals(new long[]{0, 3000}, shadowOf(activity.vibrator).getPattern());
    }
}
