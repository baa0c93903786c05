/*
 * Checks the float clock window, the overlay-permission dialog, the picture-in-picture screen and
 * the scale settings screen, and how values pass between them and the time tab. Tests open
 * MainActivity to reach TimeFragment, click buttons by their visible text and read overlays
 * through the shadow window manager. PipActivity's fields are static and shared with the tab, so
 * setUp writes the scale preferences and tearDown resets those statics and destroys any PiP
 * activity. The tab's handler keeps posting clock ticks, so tests that need the test clock to move
 * on remove its callbacks first.
 */
package com.custom.zktimehelp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.ui.activity.ProgressReminderActivity;
import com.custom.zktimehelp.ui.dialog.PipActivity;
import com.custom.zktimehelp.ui.dialog.SystemAlertWindowPermissionDialog;
import com.custom.zktimehelp.ui.fragment.TimeFragment;
import com.custom.zktimehelp.widget.FloatView;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.DensityUtils;
import util.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class FloatPipScaleTest {
    /**
     * Kept so that tearDown can destroy whichever PiP activity a test built, including one built
     * from the tab's Intent.
     */
    private ActivityController<PipActivity> pipController;

    @Before
    public void setUp() {
        // 168 is the starting highlight value; one press of the increase button is expected to
        // take it to 268, a step of 100.
        PreferenceHelper.getInstance().putInt("highlightScaleValue", 168);
        PreferenceHelper.getInstance().putBoolean("showFullScale", false);
    }

    @After
    public void tearDown() {
        // PiP reads these statics on each tick; if they were left set, the next test's PiP would
        // show them.
        PipActivity.isPipRunning = false;
        PipActivity.timeParts = null;
        PipActivity.distanceMode = PipActivity.showDelay = PipActivity.showYyds = false;
        if (pipController != null) {
            pipController.destroy();
        }
    }

    private PipActivity startPip() {
        // Marks PiP as running before building it; tearDown clears the flag again.
        PipActivity.isPipRunning = true;
        pipController = Robolectric.buildActivity(PipActivity.class).setup();
        return pipController.get();
    }

    private static TimeFragment openTimeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The time tab is taken to be the first fragment the main activity adds.
        return (TimeFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Clicks the view that shows the text, or its nearest ancestor that takes clicks. The caller
     * idles: once the float window shows, each tick relayouts it, which moves the test clock on.
     */
    private static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        // findViewsWithText matches substrings without regard to case, so the first match is used,
        // and the walk then climbs from that label to the row that holds the listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static List<View> overlays() {
        // Robolectric's window manager shadow records the views added as overlays, so membership
        // in this list tells whether the float window is attached.
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    @Test
    public void startButtonShowsFloatClockAndCloseRemovesIt() {
        // Permission is granted up front so that the start button shows the window instead of the
        // permission dialog.
        ShadowSettings.setCanDrawOverlays(true);
        TimeFragment tab = openTimeTab();
        clickText(tab.dataBinding.getRoot(), "开启悬浮时钟");
        FloatView floatView = tab.viewModel.mFloatView;
        assertTrue(floatView.isShowing());
        assertTrue(overlays().contains(floatView.contentView));

        // Closing must both hide the window and remove its content view from the window manager.
        floatView.closeShortIcon.performClick();
        assertFalse(floatView.isShowing());
        assertFalse(overlays().contains(floatView.contentView));
    }

    @Test
    public void zoomTipAtTheDefaultPositionGivesTheWindowItsHeightBackWhenItCloses() {
        ShadowSettings.setCanDrawOverlays(true);
        TimeFragment tab = openTimeTab();
        clickText(tab.dataBinding.getRoot(), "开启悬浮时钟");
        // The tab's clock stops here, so the test clock can move on to the tip.
        tab.handler.removeCallbacksAndMessages(null);
        // 200 ms is enough for the zoom tip popup to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        FloatView floatView = tab.viewModel.mFloatView;
        assertTrue(floatView.tipPopup.isShowing());
        // At the default position the window sits right below the status bar, with y equal to
        // statusBarHeight.
        assertEquals(floatView.statusBarHeight, FloatView.layoutParams.y);

        floatView.tipPopup.dismiss();
        // Once the tip closes, the height is the small layout's height plus 20 dp converted to
        // pixels for this screen's density.
        assertEquals(floatView.minLayout.getHeight() + DensityUtils.dp2px(floatView.context, 20f), FloatView.layoutParams.height);
        floatView.release();
    }

    @Test
    public void withoutOverlayPermissionTheDialogAsksForIt() {
        // Without permission the click leaves the window hidden and adds a dialog tagged
        // overlayPermission, whose confirm button starts the system overlay-permission settings
        // screen.
        ShadowSettings.setCanDrawOverlays(false);
        TimeFragment tab = openTimeTab();
        clickText(tab.dataBinding.getRoot(), "开启悬浮时钟");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tab.viewModel.mFloatView.isShowing());
        SystemAlertWindowPermissionDialog dialog =
                (SystemAlertWindowPermissionDialog) tab.getChildFragmentManager().findFragmentByTag("overlayPermission");

        clickText(dialog.binding.getRoot(), "去开启");
        Intent next = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next.getAction());
    }

    @Test
    public void pipShowsTheTimeDelayAndCommentOfTheTimeTab() throws InterruptedException {
        TimeFragment tab = openTimeTab();
        // Both switches are on before PiP starts, so tv_delay and tv_yyds are expected to be
        // filled from the tab.
        tab.dataBinding.switchFourth.setChecked(true);
        tab.dataBinding.switchFifth.setChecked(true);
        clickText(tab.dataBinding.getRoot(), "开启画中画");
        shadowOf(Looper.getMainLooper()).idle();
        // Starting PiP swaps the button text to the close label, and closing it puts PIP_TEXT
        // back.
        assertEquals("关闭画中画", tab.dataBinding.getDateText());
        Intent next = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(PipActivity.class.getName(), next.getComponent().getClassName());

        // PiP is built from the Intent the tab started, as the system would build it.
        pipController = Robolectric.buildActivity(PipActivity.class, next).setup();
        PipActivity pip = pipController.get();
        // 30 ms lets PiP copy the tab's clock a few times before the tab's handler is stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        // The tab's clock stops here, so PiP's next ticks show what its last tick wrote.
        tab.handler.removeCallbacksAndMessages(null);
        tick();
        // tv_content joins the tab's hour, minute and second labels with colons and ends with a
        // dot; the sub-second digit goes to tv_ms, and the delay is the tab's delay cut to int
        // with "ms" added.
        assertEquals(tab.dataBinding.labelSixth.getText() + ":" + tab.dataBinding.labelSeventh.getText() + ":"
                + tab.dataBinding.labelNinth.getText() + ".", text(pip, R.id.tv_content));
        assertEquals(tab.dataBinding.labelFifth.getText().toString(), text(pip, R.id.tv_ms));
        assertEquals((int) tab.delay + "ms", text(pip, R.id.tv_delay));
        assertEquals(tab.dataBinding.getTimeText(), text(pip, R.id.tv_yyds));

        clickText(tab.dataBinding.getRoot(), "关闭画中画");
        tick();
        assertEquals(TimeFragment.PIP_TEXT, tab.dataBinding.getDateText());
        assertTrue(pip.isFinishing());
        // Closing starts no activity; the PiP screen finishes instead.
        assertNull(shadowOf(tab.requireActivity()).getNextStartedActivity());
    }

    /** Lets PiP's 10 ms timer post a few ticks, then runs them. */
    private static void tick() throws InterruptedException {
        // A real sleep is needed because the timer counts real time and not the paused looper's
        // clock; idle then runs the ticks it posted.
        Thread.sleep(40);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scaleSettingsReachPipAndTheFloatWindow() {
        // The main activity is built so that its float window exists and can pick up the changed
        // settings on resume.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        PipActivity pip = startPip();
        ProgressReminderActivity settings = Robolectric.buildActivity(ProgressReminderActivity.class).setup().get();

        // One press takes the value from 168 to 268, and the switch turns the full scale on.
        settings.findViewById(R.id.btn_increase_highlight).performClick();
        ((SwitchButton) settings.findViewById(R.id.switch_full_scale)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(268, PreferenceHelper.getInstance().getInt("highlightScaleValue", 0));
        // The running PiP sees the change at once, while the float window reads it only after the
        // main activity's pause and resume.
        assertEquals(268, pip.scaleView.highlightScaleValue);
        assertTrue(pip.scaleView.showFullScale);
        main.pause().resume();
        FloatView floatView = main.get().viewModel.timeFragment.viewModel.mFloatView;
        assertEquals(268, floatView.fullScaleView.highlightScaleValue);
        assertTrue(floatView.miniScaleView.showFullScale);
    }

    @Test
    public void highlightValueIsCappedAt3000() {
        ProgressReminderActivity settings = Robolectric.buildActivity(ProgressReminderActivity.class).setup().get();
        ((EditText) settings.findViewById(R.id.et_highlight_value)).setText("5000");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3000, PreferenceHelper.getInstance().getInt("highlightScaleValue", 0));
        assertEquals("提前值不能超过3000毫秒", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pipShowsDistanceOrDelayAndComment() throws InterruptedException {
        PipActivity pip = startPip();
        PipActivity.timeSource = "北京时间";
        // timeParts holds hours, minutes, seconds and the sub-second digit: "00:01:05" goes to
        // tv_content and ".3" to tv_ms.
        PipActivity.timeParts = Arrays.asList("00", "01", "05", "3");
        PipActivity.distanceMode = true;
        // In distance mode the label gets the 距离 prefix and the delay row is hidden.
        PipActivity.distanceText = "20:00:00";
        tick();
        assertEquals("距离 20:00:00", text(pip, R.id.distance_txt));
        assertEquals("00:01:05", text(pip, R.id.tv_content));
        assertEquals(".3", text(pip, R.id.tv_ms));
        assertEquals(View.GONE, pip.findViewById(R.id.ll_delay).getVisibility());

        PipActivity.distanceMode = false;
        PipActivity.showDelay = true;
        // A delay of −400 is shown as the word 断网 rather than as a number, and leaving distance
        // mode hides the distance label.
        PipActivity.delayMs = -400;
        PipActivity.showYyds = true;
        PipActivity.yydsText = "冲";
        tick();
        assertEquals("断网", text(pip, R.id.tv_delay));
        assertEquals("冲", text(pip, R.id.tv_yyds));
        assertEquals(View.GONE, pip.findViewById(R.id.distance_txt).getVisibility());
    }

    @Test
    public void aSecondPipWindowOfTheSameWidthSizesItsTextToo() throws InterruptedException {
        PipActivity.timeSource = "北京时间";
        PipActivity.timeParts = Arrays.asList("00", "01", "05", "3");
        // Format 0 is chosen so that the expected size can use its 55sp base.
        PreferenceHelper.getInstance().putInt("timeFormatItem", 0);
        startPip();
        tick();
        // The first PiP is destroyed so that the second is a new window of the same width.
        pipController.destroy();
        // As on a device, the window is laid out before the first tick.
        pipController = Robolectric.buildActivity(PipActivity.class).create().start().postCreate(null).visible();
        shadowOf(Looper.getMainLooper()).idle();
        // resume comes after the idle, so the first tick sees maxLayout already laid out at its
        // real width.
        PipActivity second = pipController.resume().get();
        tick();
        // Format 0 takes 55sp scaled by the window's share of the screen width.
        float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                55f * second.maxLayout.getWidth() / PipActivity.baseWidth, second.getResources().getDisplayMetrics());
        // As a worked number, a maxLayout half as wide as baseWidth would give 27.5sp, converted
        // to pixels.
        assertEquals(expected, ((TextView) second.findViewById(R.id.tv_content)).getTextSize(), 0.01f);
    }

    private static String text(PipActivity pip, int id) {
        return ((TextView) pip.findViewById(id)).getText().toString();
    }
}
