/*
 * Robolectric tests for VoiceDownActivity: choosing a sound stores voiceFlag and posts one
 * ConfigUpdateBean, the test button plays that sound, and the switches are stored and returned on
 * back. MusicPlayer plays through a handler on its own HandlerThread. The static helpers here
 * restart that thread and run its queue, and SkinActivityTest uses them too. Media playback is
 * faked through ShadowMediaPlayer, and the tests check its reported source and state.
 */
package com.custom.zktimehelp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.KeyEvent;

import app.util.MusicPlayer;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.bean.ConfigUpdateBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import util.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class VoiceDownActivityTest {
    /**
     * Counts ConfigUpdateBean posts during one test.
     */
    private int updates;

    @Subscribe
    public void onUpdate(ConfigUpdateBean bean) {
        updates++;
    }

    /** The previous test's Application.onTerminate shut the player's thread down. */
    static void restartAudioThread() {
        // Only a missing handler triggers a restart, so a thread that is still running is reused.
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        if (MusicPlayer.handler == null) {
            MusicPlayer.thread = new HandlerThread("AudioPlayback");
            MusicPlayer.thread.start();
            MusicPlayer.handler = new Handler(MusicPlayer.thread.getLooper());
        }
        // Every data source is reported as 300 ms long with no preparation delay, so a play starts
        // as soon as the audio looper runs.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /**
     * Runs the tasks queued on the audio thread's looper. It needs a thread to exist, so
     * restartAudioThread must have been called first.
     */
    static void idleAudio() {
        shadowOf(MusicPlayer.thread.getLooper()).idle();
    }

    @Before
    public void setUp() {
        // The audio thread is restored before anything in the test can post playback work to it.
        restartAudioThread();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void choosingASoundStoresItAndTheTestButtonPlaysIt() {
        // Stored option 3 must show C selected when the screen opens.
        PreferenceHelper.getInstance().putInt("voiceFlag", 3);
        VoiceDownActivity activity = Robolectric.buildActivity(VoiceDownActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.binding.voiceC.isSelected());
        updates = 0; // restoring the stored switches posts too

        // Choosing A stores 1, deselects C and posts exactly one event once the startup count is
        // cleared.
        activity.binding.voiceA.performClick();
        assertTrue(activity.binding.voiceA.isSelected());
        assertFalse(activity.binding.voiceC.isSelected());
        assertEquals(1, PreferenceHelper.getInstance().getInt("voiceFlag", 3));
        assertEquals(1, updates);

        // The test button queues playback of the chosen sound on the audio thread; idling that
        // thread starts the effect player with the raw resource for option 1.
        activity.binding.voiceShi.performClick();
        idleAudio();
        MediaPlayer player = MusicPlayer.effectPlayer;
        assertTrue(player.isPlaying());
        assertEquals(R.raw.yinxiao0, shadowOf(player).getSourceResId());
    }

    @Test
    public void switchesAreStoredAndBackReturnsThem() {
        // One switch starts on and one off, so both restoring and toggling are checked.
        PreferenceHelper.getInstance().putBoolean("endthree", true);
        PreferenceHelper.getInstance().putBoolean("remind", false);
        VoiceDownActivity activity = Robolectric.buildActivity(VoiceDownActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.binding.threeButton.isChecked());

        // setChecked fires the switch listener, which writes remind straight to preferences.
        activity.binding.remindButton.setChecked(true);
        assertTrue(PreferenceHelper.getInstance().getBoolean("remind"));

        // The hardware back key takes the same path as a back view: the activity finishes with
        // RESULT_OK and both switch values as extras.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra("endthree", false));
        assertTrue(result.getBooleanExtra("remind", false));
    }
}
