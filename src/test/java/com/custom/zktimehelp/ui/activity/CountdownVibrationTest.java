/*
 * Checks that vibration choices made on VibratorDownActivity reach the time tab hosted by
 * MainActivity, both in its label and in what TimeFragment.vibrate does for a given remaining time
 * in milliseconds. The Vibrator shadow records the last pattern or one-shot duration.
 */
package com.custom.zktimehelp.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.custom.zktimehelp.ui.MainActivity;
import com.custom.zktimehelp.ui.fragment.TimeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

import util.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class CountdownVibrationTest {

    @Test
    public void timeTabVibratesInTheLastSecondsChosenOnTheVibrationScreen() {
        // Both stored flags start false, so only the choices made below switch vibration on.
        PreferenceHelper.getInstance().putBoolean("startVibrator", false);
        PreferenceHelper.getInstance().putBoolean("endVibrator", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TimeFragment time = main.viewModel.timeFragment;

        VibratorDownActivity settings = Robolectric.buildActivity(VibratorDownActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Changing the controls on the settings screen updates the already-open time tab's label
        // directly.
        settings.binding.voiceB.performClick();
        settings.binding.threeButton.setChecked(true);
        settings.binding.remindButton.setChecked(true);
        assertEquals("最后5秒震动", time.dataBinding.labelThirtySixth.getText().toString());

        ShadowVibrator vibrator = shadowOf(time.vibrator);
        // At 5200 ms, more than five seconds remain and nothing vibrates. At 4990 ms the
        // alternating pattern plays, and at 0 a single 3000 ms vibration plays.
        time.vibrate(5200);
        assertNull(vibrator.getPattern());
        time.vibrate(4990);
        assertArrayEquals(new long[]{0, 500, 500, 500, 500, 500, 500, 500, 500, 500}, vibrator.getPattern());
        time.vibrate(0);
        assertEquals(3000, vibrator.getMilliseconds());
    }
}
