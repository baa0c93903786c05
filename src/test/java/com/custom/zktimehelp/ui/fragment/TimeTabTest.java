/*
 * Robolectric tests for TimeFragment's big clock on MainActivity. open builds the activity and
 * runs one 10 ms clock pass. shownMillis reads the hour, minute, second and fraction labels back
 * as milliseconds of the day, and assertShowsAbout allows a display up to 400 ms behind. Format
 * tests click the format dialog's options and check which labels show, what is stored, and what
 * the float clock mirrors. Countdown tests check the time left to the next loop reminder and when
 * the schedule moves on. Each test starts on the system time source, and the sense value is reset
 * afterwards.
 */
package com.custom.zktimehelp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.databinding.DialogTimeFormatBinding;
import com.custom.zktimehelp.databinding.FragmentTimeBindingImpl;
import com.custom.zktimehelp.ui.MainActivity;
import com.custom.zktimehelp.ui.dialog.TimeFormatDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import config.SenseConfig;
import util.DateUtils;
import util.PreferenceHelper;

/** The time tab's clock (J3) and its formats (J3a), run from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class TimeTabTest {
    private static final long DAY = DateUtils.millisPerDay;
    /**
     * The controller is kept so tests can tear the activity down or recreate it.
     */
    private ActivityController<MainActivity> main;
    private TimeFragment tab;

    @Before
    public void useSystemTime() {
        // Source 0 makes the clock follow the system time with no network offset.
        PreferenceHelper.getInstance().putInt("time_source", 0);
    }

    @After
    public void clearSense() {
        // SenseConfig holds its value statically, so it is reset after each test.
        SenseConfig.setSenseNum(0);
    }

    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        tick();
        tab = main.get().viewModel.timeFragment;
    }

    /** One pass of the clock loop (it runs every 10 ms). */
    private static void tick() {
        // Advances the paused main looper's clock by one loop period and runs whatever falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /**
     * Adds the zone's offset and wraps into one day, giving local milliseconds since midnight;
     * floorMod keeps the result between 0 and DAY - 1 even for negative sums.
     */
    private static long dayMillis(long time) {
        return Math.floorMod(time + TimeZone.getDefault().getOffset(time), DAY);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** The big clock as ms of the day, read from its hour, minute, second and fraction labels. */
    private long shownMillis() {
        // The fraction is padded to three digits: "5" becomes 500 ms and "05" becomes 50 ms.
        String fraction = (text(tab.dataBinding.labelFifth) + "00").substring(0, 3);
        // Example: labels 10, 30, 15 and fraction 2 give ((10 × 60 + 30) × 60 + 15) × 1000 + 200 =
        // 37815200.
        return ((Long.parseLong(text(tab.dataBinding.labelSixth)) * 60 + Long.parseLong(text(tab.dataBinding.labelSeventh))) * 60
                + Long.parseLong(text(tab.dataBinding.labelNinth))) * 1000 + Long.parseLong(fraction);
    }

    private void assertShowsAbout(long expectedDayMillis) {
        // floorMod handles midnight: expecting 100 while showing 86399900 counts as 200 ms behind,
        // not far ahead.
        long behind = Math.floorMod(expectedDayMillis - shownMillis(), DAY);
        assertTrue("behind by " + behind, behind < 400);
    }

    /** Which of hours, minutes, seconds and fraction show, with the fraction's digit count. */
    private String shownParts() {
        // For example, hmsf3 means every label shows and the fraction has three digits.
        return (tab.dataBinding.labelSixth.getVisibility() == View.VISIBLE ? "h" : "")
                + (tab.dataBinding.labelSeventh.getVisibility() == View.VISIBLE ? "m" : "")
                + (tab.dataBinding.labelNinth.getVisibility() == View.VISIBLE ? "s" : "")
                + (tab.dataBinding.labelFifth.getVisibility() == View.VISIBLE ? "f" + text(tab.dataBinding.labelFifth).length() : "");
    }

    /**
     * Idling delivers the dialog's transaction so it can be found by its tag.
     */
    private DialogTimeFormatBinding openFormats() {
        ((FragmentTimeBindingImpl) tab.dataBinding).timeFormatContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((TimeFormatDialog) tab.getChildFragmentManager().findFragmentByTag("timeFormat")).binding;
    }

    /**
     * The tick lets the clock redraw in the chosen format before checks.
     */
    private static void choose(View option) {
        option.performClick();
        tick();
    }

    @Test
    public void clockTicksWithTheSystemTimePlusKeyPressDelayLessSenseError() throws Exception {
        // A sense value of 30000 and a key-press delay of 90000 should put the clock 90000 - 30000
        // = 60000 ms ahead of system time.
        SenseConfig.setSenseNum(30_000);
        open();
        tab.dataBinding.inputSecond.setText("90000");
        // The done action applies the typed delay to the clock.
        tab.dataBinding.inputSecond.onEditorAction(EditorInfo.IME_ACTION_DONE);
        tick();
        assertShowsAbout(dayMillis(System.currentTimeMillis() + 60_000));
        long first = shownMillis();

        // The clock follows real time, so a one-second real sleep should move it between 900 and
        // 1400 ms.
        Thread.sleep(1000);
        tick();
        assertShowsAbout(dayMillis(System.currentTimeMillis() + 60_000));
        long passed = Math.floorMod(shownMillis() - first, DAY);
        assertTrue("passed " + passed, passed >= 900 && passed < 1400);
    }

    @Test
    public void eachChosenFormatIsShownMirroredInTheFloatClockAndStored() {
        open();
        DialogTimeFormatBinding dialog = openFormats();
        // Options, expected label sets and FORMATS share one index, which is also the stored
        // timeFormatItem; option msLayout sits at index 6 and shows hours and minutes only.
        View[] options = {dialog.oneLayout, dialog.twoLayout, dialog.threeLayout, dialog.fourLayout,
                dialog.fiveLayout, dialog.sixLayout, dialog.msLayout, dialog.sevenLayout};
        String[] shown = {"hmsf1", "hms", "msf1", "ms", "sf1", "s", "hm", "hmsf2"};
        View floatClock = tab.viewModel.mFloatView.contentView;
        for (int i = 0; i < options.length; i++) {
            choose(options[i]);
            assertEquals(TimeFragment.FORMATS[i], shown[i], shownParts());
            assertEquals(i, PreferenceHelper.getInstance().getInt("timeFormatItem", -1));
            assertEquals(TimeFragment.FORMATS[i], PreferenceHelper.getInstance().getString("timeFormatText"));
            assertEquals(TimeFragment.FORMATS[i], text(tab.dataBinding.labelTwentyEighth));

            // The float clock joins the visible hour, minute and second with colons and ends with
            // a dot when a fraction shows; the fraction itself sits in its own view. For example,
            // hms with a fraction reads like 10:30:15. next to the fraction.
            StringBuilder clock = new StringBuilder();
            for (TextView part : Arrays.asList(tab.dataBinding.labelSixth, tab.dataBinding.labelSeventh, tab.dataBinding.labelNinth)) {
                if (part.getVisibility() == View.VISIBLE) {
                    clock.append(clock.length() > 0 ? ":" : "").append(part.getText());
                }
            }
            if (shown[i].contains("f")) {
                clock.append('.');
                assertEquals(text(tab.dataBinding.labelFifth), text(floatClock.findViewById(R.id.tv_ms_s)));
            }
            assertEquals(TimeFragment.FORMATS[i], clock.toString(), text(floatClock.findViewById(R.id.tv_content_s)));
        }
    }

    @Test
    public void chosenFormatSurvivesReopeningTheMainScreen() {
        open();
        choose(openFormats().msLayout);
        // Destroying the screen and opening a new one shows the format is restored from
        // preferences, not kept in memory.
        main.pause().stop().destroy();
        open();
        assertEquals("时:分", text(tab.dataBinding.labelTwentyEighth));
        assertEquals("hm", shownParts());
        assertEquals(View.VISIBLE, openFormats().checkHm.getVisibility());
    }

    @Test
    public void arrowsStepThroughTheFormatsAndWrapAround() {
        open();
        ((FragmentTimeBindingImpl) tab.dataBinding).ivLeft.performClick();
        tick();
        // Left from the first format wraps to the last, index 7, and right from there wraps back
        // to index 0.
        assertEquals(7, PreferenceHelper.getInstance().getInt("timeFormatItem", -1));
        assertEquals("hmsf2", shownParts());
        ((FragmentTimeBindingImpl) tab.dataBinding).ivRight.performClick();
        tick();
        assertEquals("时:分:秒.毫秒", text(tab.dataBinding.labelTwentyEighth));
        assertEquals("hmsf1", shownParts());
    }

    @Test
    public void countdownShowsTheTimeLeftToTheNextLoopReminderWhateverTheFormat() {
        // A 60-second loop makes each countdown end on a whole minute.
        PreferenceHelper.getInstance().putLong("loopTime", 60L);
        open();
        tab.dataBinding.switchFirst.performClick();
        // In countdown mode a format choice is still stored but only warned about; the clock keeps
        // the hmsf3 countdown layout.
        choose(openFormats().sixLayout);
        assertEquals("倒计时模式不支持格式", ShadowToast.getTextOfLatestToast());
        assertEquals(5, PreferenceHelper.getInstance().getInt("timeFormatItem", -1));
        assertTrue(PreferenceHelper.getInstance().getBoolean("isCountDown", false));

        long now = tab.now();
        assertEquals("hmsf3", shownParts());
        // Time left to the next whole minute: for example, at 15.2 s into a minute, 60000 - 15200
        // = 44800 ms remain.
        long left = 60_000 - dayMillis(now) % 60_000;
        assertTrue(Math.floorMod(shownMillis() - left, 60_000) < 100);
        assertEquals(0, dayMillis(tab.schedule) % 60_000);
        assertTrue(text(tab.dataBinding.labelThirtyFirst).matches("距离 \\d\\d:\\d\\d:00"));
    }

    @Test
    public void cachedFormatsShowTheTimeAgainAfterTheCountdownAndOnANewView() {
        PreferenceHelper.getInstance().putLong("loopTime", 60L);
        open();
        // Formats 0 and 7 are checked both ways: turning countdown on and then off again must
        // bring back the time of day.
        for (int format : new int[]{0, 7}) {
            DialogTimeFormatBinding dialog = openFormats();
            choose(format == 0 ? dialog.oneLayout : dialog.sevenLayout);
            tab.dataBinding.switchFirst.performClick();
            tick();
            tab.dataBinding.switchFirst.performClick();
            tick();
            assertShowsAbout(dayMillis(tab.now()));
        }
        // A recreated activity builds a new view, which must also show the time of day with the
        // stored format.
        main.recreate();
        tick();
        tab = main.get().viewModel.timeFragment;
        assertShowsAbout(dayMillis(tab.now()));
    }

    @Test
    public void countdownToADailyTimeCountsHoursAndMovesOnOnlyAfterTheGrace() {
        // A daily target about 2 h 30 s ahead, stored as milliseconds of the day, with countdown
        // already on.
        long target = dayMillis(System.currentTimeMillis() + 2 * 3_600_000L + 30_000);
        PreferenceHelper.getInstance().putLong("loopTime", target);
        PreferenceHelper.getInstance().putBoolean("isCountDown", true);
        open();
        long left = Math.floorMod(target - dayMillis(tab.now()), DAY);
        assertTrue(Math.abs(shownMillis() - left) < 100);
        // About 2 h 30 s left shows 02 hours.
        assertEquals("02", text(tab.dataBinding.labelSixth));
        assertEquals(target, dayMillis(tab.schedule));

        // A schedule 3000 ms past is kept after a tick, while one 3200 ms past moves to the next
        // daily target, so the grace lies between the two.
        long passed = tab.now() - 3000;
        tab.schedule = passed;
        tick();
        assertEquals(passed, tab.schedule);
        tab.schedule = tab.now() - 3200;
        tick();
        assertEquals(target, dayMillis(tab.schedule));
    }

    @Test
    public void fractionOfTheCountdownKeepsItsLeadingZeros() {
        // 59950 ms counted down within a 60-second span leaves 50 ms, shown with its leading zero.
        // The check is repeated under a zone with a half-hour offset to show the result does not
        // shift with the zone.
        assertEquals(Arrays.asList("00", "00", "00", "050"), DateUtils.getTimeParts(59_950, true, 60));
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            assertEquals(Arrays.asList("00", "00", "00", "050"), DateUtils.getTimeParts(59_950, true, 60));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void dateUtilsKeepsMillisYearsAndThreadsApart() throws Exception {
        // 61234 ms is 1 min, 1 s and 234 ms.
        assertEquals("00:1分01秒:234", DateUtils.formatChineseDuration(61_234));
        Calendar old = Calendar.getInstance();
        int day = old.get(Calendar.DAY_OF_YEAR);
        // Same day of the year four years back must be shown with its year.
        old.add(Calendar.YEAR, -4);
        old.set(Calendar.DAY_OF_YEAR, day);
        assertTrue(DateUtils.formatRelativeDate(old.getTime()).startsWith(old.get(Calendar.YEAR) + "年"));

        // 2000 calls on four threads run in parallel. Each end date is day 1 to 9, so call i must
        // return i % 9 days: for example, i = 10 ends on day 2, one day later.
        ExecutorService pool = Executors.newFixedThreadPool(4);
        List<Future<Long>> gaps = new ArrayList<>();
        for (int i = 0; i < 2000; i++) {
            String end = "2024-03-0" + (1 + i % 9) + " 10:00:00";
            gaps.add(pool.submit(() -> DateUtils.getTimeDifference("2024-03-01 10:00:00", end)));
        }
        for (int i = 0; i < gaps.size(); i++) {
            assertEquals(i % 9 * DAY, (long) gaps.get(i).get());
        }
        pool.shutdown();
    }

    @Test
    public void systemSourceDropsTheNetworkOffsetAndBeijingWarnsWithoutAnswer() throws Exception {
        open();
        FragmentTimeBindingImpl bar = (FragmentTimeBindingImpl) tab.dataBinding;
        // The system source drops any network offset: 5000 goes to 0.
        tab.timeOffset = 5000;
        bar.tvSystem.performClick();
        tick();
        assertEquals("系统时间", text(tab.dataBinding.labelThirtieth));
        assertEquals(0, tab.timeOffset);
        assertShowsAbout(dayMillis(System.currentTimeMillis()));

        // The previous host is restored in finally; when none was set, the property is left at
        // 127.0.0.1.
        String host = System.getProperty("zk.ntp.host");
        System.setProperty("zk.ntp.host", "nonexistent.invalid");
        try {
            bar.tvBeiJing.performClick();
            // Waits up to 150 passes of 50 ms for the failure toast while idling the main looper.
            for (int i = 0; i < 150 && !"请检查网络".equals(ShadowToast.getTextOfLatestToast()); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            System.setProperty("zk.ntp.host", host == null ? "127.0.0.1" : host);
        }
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
        // Even without an answer, the label switches and source 1 is stored.
        assertEquals("北京时间", text(tab.dataBinding.labelThirtieth));
        assertEquals(1, PreferenceHelper.getInstance().getInt("time_source", 0));
    }
}
