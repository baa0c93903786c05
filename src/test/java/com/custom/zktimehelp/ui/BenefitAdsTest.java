/*
 * Drives the rewards tab, the ad-strategy dialog, the personalised-ads switch and the native ad
 * helper under Robolectric, checking the stored credit counter, the daily count and what the UI
 * shows. clear resets the counter and preferences before each test, and noFill resets the static
 * flags on z and AdHelper's cached native ad after it, because statics and preferences outlive a
 * single test. Each test opens a fragment through open, sets static flags and clicks. It then runs
 * the main looper with idle so that posted work and fragment transactions finish before it
 * asserts.
 */
package com.custom.zktimehelp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.databinding.DialogAdStrategyBindingImpl;
import com.custom.zktimehelp.databinding.FragmentSettingBindingImpl;
import com.custom.zktimehelp.ui.activity.PrivacySettingActivity;
import com.custom.zktimehelp.ui.dialog.AdStrategyDialog;
import com.custom.zktimehelp.ui.fragment.BenefitFragment;
import com.custom.zktimehelp.ui.fragment.SettingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import app.util.AdHelper;
import app.util.UsageCounter;
import config.Config;
import j0.p0_2;
import j0.z;
import util.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class BenefitAdsTest {
    /**
     * Holds the host activity for the fragment under test; open sets it, and so do tests that
     * build an activity directly.
     */
    private AppCompatActivity activity;

    @Before
    public void clear() {
        // Every test starts with zero credits; tests that need a balance save their own before
        // opening the fragment.
        UsageCounter.getInstance().save(0);
        PreferenceHelper.getInstance().putString(BenefitFragment.DAILY_DATE_KEY, "");
        PreferenceHelper.getInstance().putInt("AdStrategy", 0);
        // The personalised-ads test expects the switch to open checked from this starting value.
        PreferenceHelper.getInstance().putString("personal_ads_type", "1");
    }

    @After
    public void noFill() {
        // Statics survive between tests in the same process, so flags a test turned on are turned
        // off here whatever its outcome.
        z.fill = false;
        z.emptyFill = false;
        AdHelper.nativeExpressAd = null;
    }

    /**
     * Runs every task queued on the paused main looper, which is where work posted by clicks
     * lands.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a fresh host activity on each call and adds the fragment with commitNow, so its view
     * and binding exist before the method returns; calling it twice gives a new fragment that must
     * read its state back from preferences.
     */
    private <T extends Fragment> T open(T fragment) {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    /**
     * This is the value tests write under DAILY_DATE_KEY when they want the stored daily count to
     * belong to today.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * Clicks the watch button and then idles, so the reward or failure path has run before the
     * caller asserts.
     */
    private static void watch(BenefitFragment fragment) {
        fragment.binding.btnWatchAd.performClick();
        idle();
    }

    @Test
    public void tabShowsCreditsAndDailyRemainder() {
        // There are seven credits and one watch today, and the tab is expected to show 7 and a
        // remainder of 2, so the daily allowance is 3 watches.
        UsageCounter.getInstance().save(7);
        PreferenceHelper.getInstance().putString(BenefitFragment.DAILY_DATE_KEY, today());
        PreferenceHelper.getInstance().putInt(BenefitFragment.DAILY_COUNT_KEY, 1);
        BenefitFragment fragment = open(new BenefitFragment());
        assertEquals("7次", fragment.binding.tvAdFreeCount.getText().toString());
        assertEquals("今日剩余2次", fragment.binding.tvDailyRemaining.getText().toString());
    }

    @Test
    public void noFillLeavesTheCountAndLogsTheFailure() {
        // z.fill keeps its reset value, so the click is expected to leave the count at 0 and log
        // the failure under the BenefitFragment tag.
        BenefitFragment fragment = open(new BenefitFragment());
        watch(fragment);
        assertEquals("0次", fragment.binding.tvAdFreeCount.getText().toString());
        assertEquals(0, UsageCounter.getInstance().readCount());
        assertTrue(ShadowLog.getLogsForTag("BenefitFragment").stream()
                .anyMatch(log -> log.msg.equals("激励视频广告加载失败: 20001, no ad")));
    }

    @Test
    public void rewardAddsTwoCredits() {
        BenefitFragment fragment = open(new BenefitFragment());
        assertFalse(Config.INSTANCE.isAdFree());
        // The task card is clicked instead of btnWatchAd, and it also grants the reward: 0 + 2
        // credits, with Config reporting ad-free afterwards.
        z.fill = true;
        fragment.binding.cardWatchAdTask.performClick();
        idle();
        assertEquals("2次", fragment.binding.tvAdFreeCount.getText().toString());
        // One watch from a cleared day leaves 3 − 1 = 2 for today.
        assertEquals("今日剩余2次", fragment.binding.tvDailyRemaining.getText().toString());
        assertEquals(2, UsageCounter.getInstance().readCount());
        assertTrue(Config.INSTANCE.isAdFree());
    }

    @Test
    public void dailyCapHoldsUntilAnotherDay() {
        PreferenceHelper.getInstance().putString(BenefitFragment.DAILY_DATE_KEY, today());
        // Three watches already stored for today use up the allowance (3 watches × 2 credits gives
        // the 6 in the toast), so this click grants nothing.
        PreferenceHelper.getInstance().putInt(BenefitFragment.DAILY_COUNT_KEY, 3);
        BenefitFragment fragment = open(new BenefitFragment());
        z.fill = true;
        watch(fragment);
        assertEquals("今天已达6次上限，明天再来吧", ShadowToast.getTextOfLatestToast());
        assertEquals(0, UsageCounter.getInstance().readCount());
        // Moving the stored date to a past day makes the next watch start a new day, so the daily
        // count restarts at 1 and two credits are added.
        PreferenceHelper.getInstance().putString(BenefitFragment.DAILY_DATE_KEY, "2000-01-01");
        watch(fragment);
        assertEquals(2, UsageCounter.getInstance().readCount());
        assertEquals(1, PreferenceHelper.getInstance().getInt(BenefitFragment.DAILY_COUNT_KEY, 0));
    }

    @Test
    public void totalCapOfHundredHolds() {
        // A balance of 100 is the upper bound: another watch is refused with a toast and the shown
        // count stays 100.
        UsageCounter.getInstance().save(100);
        BenefitFragment fragment = open(new BenefitFragment());
        z.fill = true;
        watch(fragment);
        assertEquals("当前剩余次数 100 次，请使用后再继续获取", ShadowToast.getTextOfLatestToast());
        assertEquals("100次", fragment.binding.tvAdFreeCount.getText().toString());
    }

    @Test
    public void tamperedCounterReadsZero() {
        // KEY_B is changed outside save, which makes readCount return 0 rather than the saved 9.
        UsageCounter.getInstance().save(9);
        PreferenceHelper.getInstance().putInt(UsageCounter.KEY_B, 1);
        assertEquals(0, UsageCounter.getInstance().readCount());
    }

    @Test
    public void adStrategyChoiceIsStoredAndShown() {
        // The click opens the dialog as a child fragment tagged AdStrategy; in it, clicking
        // mboundView2 stores strategy 1.
        SettingFragment settings = open(new SettingFragment());
        FragmentSettingBindingImpl binding = (FragmentSettingBindingImpl) settings.binding;
        binding.adStrategyLayout.performClick();
        idle();
        AdStrategyDialog dialog = (AdStrategyDialog) settings.getChildFragmentManager().findFragmentByTag("AdStrategy");
        // With the stored strategy at 0, the banner check mark is visible before any choice.
        assertEquals(View.VISIBLE, dialog.binding.bannerCheck.getVisibility());
        ((DialogAdStrategyBindingImpl) dialog.binding).mboundView2.performClick();
        idle();
        assertEquals(1, PreferenceHelper.getInstance().getInt("AdStrategy", 0));
        assertEquals("插入:启动+点击悬浮", binding.adStrategyText.getText().toString());
        // A second SettingFragment in a new activity must read the chosen text back from
        // preferences, not from the first fragment.
        SettingFragment again = open(new SettingFragment());
        assertEquals("插入:启动+点击悬浮", ((FragmentSettingBindingImpl) again.binding).adStrategyText.getText().toString());
    }

    @Test
    public void personalisedAdsSwitchIsStoredAndSentToTheSdk() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Clearing z.config and AdHelper.sdkInitialized makes init run from scratch in this test.
        // After the switch flips, z.config.data is expected to hold the personal_ads_type pair
        // with value 0.
        z.config = null;
        AdHelper.sdkInitialized = false;
        AdHelper.init(activity);
        idle();
        assertTrue(AdHelper.sdkInitialized);
        PrivacySettingActivity privacy = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        Switch adSwitch = privacy.findViewById(R.id.sw_ad);
        assertTrue(adSwitch.isChecked());
        // Unchecking stores "0" in preferences, and a newly built screen then shows the switch
        // off.
        adSwitch.performClick();
        assertEquals("0", PreferenceHelper.getInstance().getString("personal_ads_type", "1"));
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]", z.config.data);
        Switch reopened = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get().findViewById(R.id.sw_ad);
        assertFalse(reopened.isChecked());
    }

    @Test
    public void nativeAdSkipsAnEmptyFillSlidesInAndIsFreshAfterRelease() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The container is never attached to a window, so this layout call is what gives it a
        // 900×300 size.
        container.layout(0, 0, 900, 300);
        z.fill = true;
        // With both flags set, the show call is expected to add nothing to the container.
        z.emptyFill = true;
        AdHelper.showNativeAd(activity, container);
        idle();
        assertEquals(0, container.getChildCount());

        z.emptyFill = false;
        AdHelper.showNativeAd(activity, container);
        // The 600 ms idle lets the slide-in finish, so the child's translationX is back at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, container.getChildCount());
        assertEquals(0f, container.getChildAt(0).getTranslationX(), 0f);

        // Keeps the ad object from before release, so the next show can be checked for a new view
        // rather than the old one reused.
        p0_2 released = AdHelper.nativeExpressAd;
        AdHelper.releaseAds();
        FrameLayout other = new FrameLayout(activity);
        AdHelper.showNativeAd(activity, other);
        idle();
        assertEquals(1, other.getChildCount());
        assertNotSame(released.getExpressAdView(), other.getChildAt(0));
    }
}
