/*
 * Robolectric tests for the dialogs on MainActivity's time tab. Each test finds the TimeFragment,
 * clicks a view in its binding and fetches the dialog by tag from the fragment's child manager, or
 * from a dialog's own child manager for nested ones. The zk.ping.host, zk.ntp.host and zk.ntp.port
 * system properties point the network code at loopback or at a name that never resolves. Network
 * results arrive from other threads, so waitFor polls while pumping the main looper. Checks cover
 * saved preferences, the fragment's labels and fields, and the dialog's own state.
 */
package com.custom.zktimehelp.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.custom.zktimehelp.bean.PlatformDelayBean;
import com.custom.zktimehelp.bean.SpecifyTimeBean;
import com.custom.zktimehelp.databinding.DialogSmartBindingImpl;
import com.custom.zktimehelp.databinding.DialogTimePickerBindingImpl;
import com.custom.zktimehelp.databinding.FragmentTimeBindingImpl;
import com.custom.zktimehelp.databinding.ItemPlatformBinding;
import com.custom.zktimehelp.databinding.ItemSpecifyTimeBindingImpl;
import com.custom.zktimehelp.ui.MainActivity;
import com.custom.zktimehelp.ui.activity.SenseErrorActivity;
import com.custom.zktimehelp.ui.adapter.BaseViewHolder;
import com.custom.zktimehelp.ui.fragment.TimeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.DecimalFormat;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import ntp.NtpServer;
import util.PreferenceHelper;

/** The time tab's dialogs, opened from MainActivity's time tab. */
@RunWith(RobolectricTestRunner.class)
public class TimeDialogsTest {
    /**
     * Rebuilt before every test by openTimeTab.
     */
    private MainActivity activity;
    private TimeFragment tab;
    /**
     * The generated binding implementation exposes the containers the tests click, which the base
     * binding type does not.
     */
    private FragmentTimeBindingImpl bar;

    @Before
    public void openTimeTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the fragment transactions posted during setup finish, so the time tab is
        // among the fragments.
        idle();
        // Keeps the last TimeFragment found; if none is attached, tab stays null and the next line
        // throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TimeFragment) {
                tab = (TimeFragment) fragment;
            }
        }
        bar = (FragmentTimeBindingImpl) tab.dataBinding;
    }

    @After
    public void clearSettings() {
        // System properties live for the whole JVM, so they are cleared to keep later tests from
        // inheriting a host or port.
        System.clearProperty("zk.ping.host");
        System.clearProperty("zk.ntp.host");
        System.clearProperty("zk.ntp.port");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 150 times, sleeping 50 ms and idling the main looper each pass, so results
     * posted by background threads are delivered. It gives up after about 7.5 s and then fails on
     * the final assertion.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Idling after the click runs the dialog transaction or posted update the click started.
     */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    @SuppressWarnings("unchecked")
    private <T> T open(View trigger, String tag) {
        click(trigger);
        return (T) tab.getChildFragmentManager().findFragmentByTag(tag);
    }

    @SuppressWarnings("unchecked")
    private static <B> B row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return (B) ((BaseViewHolder<?>) list.findViewHolderForAdapterPosition(position)).binding;
    }

    @Test
    public void pingedPlatformDelayIsSavedShownAndReselected() throws Exception {
        // Loopback answers pings quickly, so the measured delay is small but real.
        System.setProperty("zk.ping.host", "127.0.0.1");
        NetworkDelayDialog dialog = open(bar.delayContainer, "networkDelay");
        // Row 2's card starts a ping; when it succeeds, its name becomes the tab's platform label.
        click(this.<ItemPlatformBinding>row(dialog.binding.platformList, 2).cardView);
        waitFor(() -> "淘宝".equals(tab.dataBinding.labelTwentyFirst.getText().toString()));

        // The choice is saved as JSON under network_delay_setting; a positive sysDelay shows the
        // ping result was kept.
        PlatformDelayBean saved = JSON.parseObject(PreferenceHelper.getInstance().getString("network_delay_setting"), PlatformDelayBean.class);
        assertEquals("淘宝", saved.getName());
        assertTrue(saved.getSysDelay() > 0);
        dialog.dismiss();
        // A new dialog reads the saved setting back and marks the same row as selected.
        NetworkDelayDialog reopened = open(bar.delayContainer, "networkDelay");
        assertTrue(reopened.getPlatforms().get(2).isSelected());

        // The rows show the Beijing-time difference, the pinged one plus its delay; choosing 北京时间 applies it once.
        // A loopback ping can round to a 0 ms delay, so the row is given one that shows.
        reopened.getPlatforms().get(2).setSysDelay(23.4);
        tab.timeOffset = 1500;
        // Advancing the looper clock 40 ms lets the dialog's timed refresh redraw the rows with
        // the new offset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        // The row shows offset plus delay in seconds with up to three decimals: for example, a
        // delay of 23.4 gives 1523.4 / 1000, shown as 1.523s.
        String taobao = new DecimalFormat("#.###").format((1500 + reopened.getPlatforms().get(2).getDelay()) / 1000d) + "s";
        assertEquals(taobao, this.<ItemPlatformBinding>row(reopened.binding.platformList, 2).tvDelay.getText().toString());
        ItemPlatformBinding beijing = row(reopened.binding.platformList, 1);
        // Row 1 carries no delay of its own, so it shows the bare offset: 1500 / 1000 gives 1.5s.
        assertEquals("1.5s", beijing.tvDelay.getText().toString());
        click(beijing.cardView);
        // Choosing row 1 sets the tab's delay to the offset alone, not offset plus delay.
        assertEquals(1500d, tab.delay, 0);
    }

    @Test
    public void pingMeasuresWhileTheMainThreadIsBusy() throws Exception {
        System.setProperty("zk.ping.host", "127.0.0.1");
        NetworkDelayDialog dialog = open(bar.delayContainer, "networkDelay");
        // From the tap on, the main looper is not run, as while the screen draws or handles a touch.
        this.<ItemPlatformBinding>row(dialog.binding.platformList, 2).cardView.performClick();
        PlatformDelayBean taobao = dialog.getPlatforms().get(2);
        // Waits up to 100 passes of 50 ms, about 5 s, and stops early as soon as a delay appears.
        for (int i = 0; i < 100 && taobao.getSysDelay() == 0; i++) {
            Thread.sleep(50);
        }
        assertTrue(taobao.getSysDelay() > 0);
    }

    @Test
    public void unreachablePingHostSavesNothing() throws Exception {
        // Names under .invalid never resolve, so every ping fails.
        System.setProperty("zk.ping.host", "nonexistent.invalid");
        // An empty saved setting makes any later save visible.
        PreferenceHelper.getInstance().putString("network_delay_setting", "");
        NetworkDelayDialog dialog = open(bar.delayContainer, "networkDelay");
        click(this.<ItemPlatformBinding>row(dialog.binding.platformList, 3).cardView);
        // Waiting for three ping attempts, then idling once more, delivers any result a failed
        // round might post before checking that nothing changed.
        waitFor(() -> dialog.adapter.pingCount >= 3);
        idle();
        assertFalse("京东".equals(tab.dataBinding.labelTwentyFirst.getText().toString()));
        assertEquals("", PreferenceHelper.getInstance().getString("network_delay_setting"));
    }

    /**
     * The offset is set before opening, so the dialog starts from it.
     */
    private SmartDialog openSmart(long timeOffset) {
        tab.timeOffset = timeOffset;
        return open(bar.smartContainer, "smart");
    }

    @Test
    public void optimalTakesTheOffsetFromNtpAndTheDelayFromPings() throws Exception {
        // Port 0 lets the system choose a free port, which getPort reads back for the properties.
        NtpServer ntp = new NtpServer(0);
        ntp.start();
        System.setProperty("zk.ntp.host", "127.0.0.1");
        System.setProperty("zk.ntp.port", String.valueOf(ntp.getPort()));
        System.setProperty("zk.ping.host", "127.0.0.1");
        SmartDialog dialog = openSmart(5000);
        // This generated binding view starts the offset and delay calculation.
        click(((DialogSmartBindingImpl) dialog.binding).mboundView1);
        // The round is done once the tab's key-press field is rewritten to 200; the server is
        // stopped only after that.
        waitFor(() -> "200".equals(tab.dataBinding.inputSecond.getText().toString()));
        ntp.stop();

        assertEquals("北京时间", dialog.binding.phoneTime.getText().toString());
        // A loopback NTP server reports nearly the local time, so the 5000 ms offset shrinks to
        // under a second.
        assertTrue(Math.abs(tab.timeOffset) < 1000);
        // A successful ping picks the general platform, which is both shown and saved.
        assertEquals("通用", tab.dataBinding.labelTwentyFirst.getText().toString());
        assertEquals("通用", JSON.parseObject(PreferenceHelper.getInstance().getString("network_delay_setting"), PlatformDelayBean.class).getName());
    }

    @Test
    public void noNtpAnswerAndNoPingReplyShowErrors() throws Exception {
        System.setProperty("zk.ntp.host", "nonexistent.invalid");
        System.setProperty("zk.ping.host", "nonexistent.invalid");
        SmartDialog dialog = openSmart(5000);
        click(((DialogSmartBindingImpl) dialog.binding).mboundView1);
        waitFor(() -> "计算超时,请重试".equals(dialog.binding.networkState.getText().toString()));

        assertEquals("请检查网络", dialog.binding.phoneState.getText().toString());
        // Failure leaves the dialog's offset at the 5000 it opened with.
        assertEquals(5000d, dialog.timeOffset, 0);
    }

    @Test
    public void slowThenFastHalvesTheKeyPressDelay() {
        // The field and operationTime both start at 200 ms.
        tab.dataBinding.inputSecond.setText("200");
        tab.operationTime = 200;
        SmartDialog dialog = openSmart(0);
        // The first button doubles the key-press delay: 200 becomes 400.
        click(((DialogSmartBindingImpl) dialog.binding).mboundView3);
        assertEquals(400d, dialog.operationTime, 0);
        // The second button moves to the middle of the known bounds: (200 + 400) / 2 = 300, shown
        // as a -100.0ms change from 400, and the log names the 200 to 400 range.
        click(((DialogSmartBindingImpl) dialog.binding).mboundView4);
        assertEquals(300d, dialog.operationTime, 0);
        assertEquals("-100.0ms", dialog.binding.operationState.getText().toString());
        assertTrue(dialog.binding.operationLog.getText().toString().contains("最佳值将在+200.0到+400.0之间"));
        // The new value is written back into the tab's key-press field.
        assertEquals("300", tab.dataBinding.inputSecond.getText().toString());
    }

    /**
     * The loop interval is set before opening, so the dialog marks the matching option.
     */
    private LoopRemindDialog openLoop(long loopTime) {
        tab.loopTimeSec = loopTime;
        return open(bar.loopLayout, "loopRemind");
    }

    @Test
    public void presetIntervalIsStoredMarkedAndShown() {
        // An interval of 60 marks the every-minute option.
        LoopRemindDialog dialog = openLoop(60);
        assertEquals(View.VISIBLE, dialog.binding.threeCheck.getVisibility());
        // The second option stores 300 seconds in both preferences and the tab, moves the mark and
        // relabels the tab.
        click(dialog.binding.twoLayout);
        assertEquals(View.VISIBLE, dialog.binding.remindIcon.getVisibility());
        assertEquals(View.GONE, dialog.binding.threeCheck.getVisibility());
        assertEquals(300L, PreferenceHelper.getInstance().getLong("loopTime", 0));
        assertEquals(300L, tab.loopTimeSec);
        assertEquals("每5分钟", tab.dataBinding.labelEighteenth.getText().toString());
    }

    @Test
    public void pickedDailyTimeIsListedStoredAndShown() {
        // An empty list makes the picked time the only entry.
        PreferenceHelper.getInstance().putString("specify_time_list", "");
        LoopRemindDialog loop = openLoop(60);
        // Each click here opens a nested dialog in the previous dialog's child manager, tagged
        // specifyTime and then addTime.
        click(loop.binding.sixLayout);
        SpecifyTimeDialog specify = (SpecifyTimeDialog) loop.getChildFragmentManager().findFragmentByTag("specifyTime");
        click(specify.binding.btnAdd);
        TimePickerDialog picker = (TimePickerDialog) specify.getChildFragmentManager().findFragmentByTag("addTime");
        // The wheel positions give 10 h, 30 min, 15 s and 200 ms, as the assertions show: (10 ×
        // 3600 + 30 × 60 + 15) × 1000 + 200 = 37815200 ms.
        picker.binding.loopSecond.setCurrentPosition(10);
        picker.binding.loopFourth.setCurrentPosition(30);
        picker.binding.loopFifth.setCurrentPosition(15);
        picker.binding.loopThird.setCurrentPosition(2);
        click(((DialogTimePickerBindingImpl) picker.binding).confirmView);

        assertEquals(1, specify.adapter.getItemCount());
        assertEquals("10:30:15.200", loop.binding.remindText.getText().toString());
        assertEquals(View.VISIBLE, loop.binding.fourCheck.getVisibility());
        // For a daily time, loopTime holds milliseconds of the day, while the presets above store
        // seconds under the same key.
        assertEquals(37815200L, PreferenceHelper.getInstance().getLong("loopTime", 0));
        assertTrue(PreferenceHelper.getInstance().getString("specify_time_list").contains("\"time\":37815200"));
        assertEquals(37815200L, tab.loopTimeSec);
        assertEquals("指定时间", tab.dataBinding.labelEighteenth.getText().toString());
    }

    @Test
    public void formattedTimePadsMillisecondsBelow100() {
        // Milliseconds below 100 are zero-padded to three digits, so 4 ms shows as 004.
        assertEquals("09:02:03.004", new SpecifyTimeBean(3723004L, "").getFormattedTimeString());
    }

    @Test
    public void deletingTheLastTimeFallsBackToEveryMinute() {
        // One stored daily time, with loopTime set to that time, so the dialog opens showing it.
        PreferenceHelper.getInstance().putString("specify_time_list", "[{\"time\":37815200,\"timeStr\":\"10:30:15.200\"}]");
        LoopRemindDialog loop = openLoop(37815200L);
        assertEquals("10:30:15.200", loop.binding.remindText.getText().toString());
        click(loop.binding.sixLayout);
        SpecifyTimeDialog specify = (SpecifyTimeDialog) loop.getChildFragmentManager().findFragmentByTag("specifyTime");
        // Deleting the only entry empties the list and resets loopTime to the 60-second default,
        // hiding the time text.
        click(this.<ItemSpecifyTimeBindingImpl>row(specify.binding.recyclerView, 0).deleteButton);

        assertEquals("[]", PreferenceHelper.getInstance().getString("specify_time_list"));
        assertEquals(60L, PreferenceHelper.getInstance().getLong("loopTime", 0));
        assertEquals(View.VISIBLE, loop.binding.threeCheck.getVisibility());
        assertEquals(View.GONE, loop.binding.remindText.getVisibility());
        assertEquals("每分钟", tab.dataBinding.labelEighteenth.getText().toString());
    }

    @Test
    public void senseErrorPromptLaterClosesAtOnceOpensTheTrainer() {
        SenseErrorDialog dialog = open(bar.senseLayout, "senseError");
        // The sense prompt cannot be dismissed by cancelling; only its two buttons close it.
        assertFalse(dialog.cancelable);
        click(dialog.binding.laterText);
        assertNull(tab.getChildFragmentManager().findFragmentByTag("senseError"));
        // The dialog is reopened because the later button removed it; the other button starts
        // SenseErrorActivity.
        click(this.<SenseErrorDialog>open(bar.senseLayout, "senseError").binding.atonceText);
        assertEquals(SenseErrorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
