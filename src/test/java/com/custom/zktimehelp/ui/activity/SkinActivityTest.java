/*
 * Robolectric tests for the skin screens. Most tests open SkinPureActivity with a "flag" extra,
 * lay out its list so rows get view holders, and click rows. They then check the stored skin keys,
 * the check mark and how many ConfigUpdateBean events arrived through EventBus. Another test
 * checks that SkinFragment's content view starts SkinPureActivity with flag 1. The last test
 * reuses VoiceDownActivityTest's audio-thread helpers to check that a SkinFulActivity button plays
 * its sample only once the SoundPool reports it loaded.
 */
package com.custom.zktimehelp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util.MusicPlayer;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.bean.ConfigUpdateBean;
import com.custom.zktimehelp.ui.fragment.SkinFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

import util.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class SkinActivityTest {
    /**
     * Counts ConfigUpdateBean posts; JUnit builds a fresh instance per test, so it starts at 0 in
     * each test.
     */
    private int updates;

    @Subscribe
    public void onUpdate(ConfigUpdateBean bean) {
        updates++;
    }

    @Before
    public void setUp() {
        // Registered here and unregistered in tearDown, so only posts made during this test reach
        // the counter.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The flag picks the page: in these tests flag 1 stores skinType 1 on a click and flag 2
     * stores skinType 2.
     */
    private RecyclerView openSkins(int flag) {
        Intent intent = new Intent().putExtra("flag", flag);
        // setup() drives the activity through create, start and resume, so its binding and list
        // exist when get() returns.
        SkinPureActivity activity = Robolectric.buildActivity(SkinPureActivity.class, intent).setup().get();
        return laidOut(activity.binding.recyclerView);
    }

    /**
     * Idling first runs the work posted during startup. The fixed 1080 by 4000 measure and layout
     * then binds enough rows for findViewHolderForAdapterPosition; without a layout pass it
     * returns null.
     */
    private RecyclerView laidOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Throws a NullPointerException when the position has not been laid out, so callers re-run
     * laidOut after the adapter changes.
     */
    private View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void choosingASolidSkinStoresItAndMovesTheCheckMark() {
        // skinType 0 means no solid skin is marked yet, so row 3 starts without its check mark.
        PreferenceHelper.getInstance().putInt("skinType", 0);
        RecyclerView list = openSkins(1);
        assertEquals(14, list.getAdapter().getItemCount());
        assertEquals(View.GONE, row(list, 3, R.id.select).getVisibility());

        // On the solid page the click goes to the row's card, which stores the row position as
        // pureskin and 1 as skinType.
        row(list, 3, R.id.window_card).performClick();
        assertEquals(3, PreferenceHelper.getInstance().getInt("pureskin", -1));
        assertEquals(1, PreferenceHelper.getInstance().getInt("skinType", 0));
        assertEquals(1, updates);
        // A second layout pass rebinds the changed rows; without it the old holder would still
        // show the mark hidden.
        laidOut(list);
        assertEquals(View.VISIBLE, row(list, 3, R.id.select).getVisibility());
    }

    @Test
    public void colourfulPageMarksItsStoredSkinAndTheSolidPageDoesNot() {
        PreferenceHelper.getInstance().putInt("skinType", 2);
        PreferenceHelper.getInstance().putInt("pureskin", 5);
        // The same stored pureskin 5 is marked only on the page whose flag matches the stored
        // skinType 2.
        assertEquals(View.VISIBLE, row(openSkins(2), 5, R.id.select).getVisibility());
        assertEquals(View.GONE, row(openSkins(1), 5, R.id.select).getVisibility());

        RecyclerView list = openSkins(2);
        // On the colourful page the row's whole item view takes the click, not an inner card.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, PreferenceHelper.getInstance().getInt("pureskin", -1));
        assertEquals(2, PreferenceHelper.getInstance().getInt("skinType", 0));
        // Only the click posted an event; opening the three activities added none to the count.
        assertEquals(1, updates);
    }

    @Test
    public void skinFragmentOpensTheSolidSkinPage() {
        // A bare FragmentActivity hosts the fragment, and commitNow creates its view at once, so
        // its binding can be clicked.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SkinFragment fragment = new SkinFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        fragment.binding.contentLayout.performClick();
        // The shadow records the started intent instead of launching it, so its target and extras
        // can be read.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(SkinPureActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("flag", 0));
    }

    @Test
    public void skinSoundButtonPlaysItsSound() {
        // An earlier test may have shut the audio thread down and left players behind, so both are
        // reset before the activity is built.
        VoiceDownActivityTest.restartAudioThread();
        MusicPlayer.releaseAll();
        SkinFulActivity activity = Robolectric.buildActivity(SkinFulActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((ViewGroup) activity.binding.getRoot()).getChildAt(3).performClick();
        // Runs the playback work queued on the audio thread, so the play request has been made
        // before the checks.
        VoiceDownActivityTest.idleAudio();
        ShadowSoundPool pool = shadowOf(MusicPlayer.soundPool);
        // a device drops a play that comes before its sample has loaded
        assertFalse(pool.wasResourcePlayed(R.raw.y57));
        // Reporting the load is what makes the pending play go through, as the next assertion
        // shows.
        pool.notifyResourceLoaded(R.raw.y57, true);
        assertTrue(pool.wasResourcePlayed(R.raw.y57));
    }
}
