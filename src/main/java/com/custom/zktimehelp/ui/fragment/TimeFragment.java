/*
 * initData restores saved settings into fields and labels, wires every button, registers for
 * EventBus and the picture-in-picture broadcast, and starts a main-thread tick. onDestroyView
 * undoes all of these. On each tick, now() computes the adjusted time, and the reminder target
 * moves forward once it is more than 3.1 s past. The tick then passes the time parts and settings
 * to TimeViewModel.updateDisplay and runs the vibration check. The fields timeOffset, delay,
 * operationTime, reminderMs and the vibration flags are shared state: dialogs, activity results
 * and bus events write them, and every tick reads them. Static accessors let helper listener and
 * runnable classes, built with this fragment, reach its binding, view model and handler.
 */
package com.custom.zktimehelp.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.custom.zktimehelp.BaseApp;
import com.custom.zktimehelp.R;
import com.custom.zktimehelp.bean.AdStrategyUpdateBean;
import com.custom.zktimehelp.bean.ConfigUpdateBean;
import com.custom.zktimehelp.bean.PlatformDelayBean;
import com.custom.zktimehelp.bean.VibratorUpdateBean;
import com.custom.zktimehelp.databinding.FragmentTimeBinding;
import com.custom.zktimehelp.ui.activity.ProgressReminderActivity;
import com.custom.zktimehelp.ui.activity.SenseErrorActivity;
import com.custom.zktimehelp.ui.activity.SkinFulActivity;
import com.custom.zktimehelp.ui.activity.SkinPureActivity;
import com.custom.zktimehelp.ui.activity.VibratorDownActivity;
import com.custom.zktimehelp.ui.activity.VoiceDownActivity;
import com.custom.zktimehelp.ui.dialog.LoopRemindDialog;
import com.custom.zktimehelp.ui.dialog.NetworkDelayDialog;
import com.custom.zktimehelp.ui.dialog.PipActivity;
import com.custom.zktimehelp.ui.dialog.SenseErrorDialog;
import com.custom.zktimehelp.ui.dialog.SmartDialog;
import com.custom.zktimehelp.ui.dialog.SystemAlertWindowPermissionDialog;
import com.custom.zktimehelp.ui.dialog.TimeFormatDialog;
import com.custom.zktimehelp.viewmodel.MainViewModel;
import com.custom.zktimehelp.viewmodel.TimeViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.util.AdHelper;
import app.util.NtpClient;
import app.util.SoftKeyboardHelper;
import app.util.UsageCounter;
import config.SenseConfig;
import json.JsonUtil;
import me.goldze.mvvmhabit.base.BaseFragment;
import util.DateUtils;
import util.DensityUtils;
import util.PreferenceHelper;
import util.ToastUtils;

/**
 * The time tab: a clock ticking every 10 ms from the chosen time source, shifted by the platform
 * delay and the key-press delay and less the sense error, and counting down to the next reminder
 * of the loop interval when the countdown is on. Each tick repaints the tab, the float window and
 * picture-in-picture through TimeViewModel.
 */
public class TimeFragment extends BaseFragment<FragmentTimeBinding, TimeViewModel> {
    /**
     * Display formats in the order stepFormat cycles through; viewModel.timeFormat is taken as an
     * index into this array.
     */
    public static final String[] FORMATS = {"时:分:秒.毫秒", "时:分:秒", "分:秒.毫秒", "分:秒", "秒.毫秒", "秒", "时:分", "时:分:秒.2位毫秒"};
    /**
     * Warning lengths in seconds, chosen by the 1-based vibratorFlag: flag 1 gives 3 s and flag 5
     * gives 30 s.
     */
    public static final int[] VIBRATE_SECONDS = {3, 5, 10, 15, 30};
    /**
     * Request codes that tell apart the voice and vibration settings results in onActivityResult.
     */
    public static final int REQUEST_VOICE = 1, REQUEST_VIBRATOR = 2;
    /**
     * Label of the picture-in-picture button while it is off. It is restored when
     * picture-in-picture is stopped and when the UpdatePipValue broadcast arrives.
     */
    public static final String PIP_TEXT = "开启画中画";

    /**
     * Reminder interval in seconds, stored as loopTime; it is 1800 (30 minutes) when never set.
     */
    public long loopTimeSec;
    /**
     * Chooses the countdown to the next interval over the time of day; every change is mirrored to
     * isCountDown.
     */
    public boolean countDown;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 10 ms on the main looper, so the clock and the vibration checks always
     * run on the UI thread; only onDestroyView removes it.
     */
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            refreshClock();
            handler.postDelayed(this, 10);
        }
    };
    public final BroadcastReceiver pipReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dataBinding.setDateText(PIP_TEXT);
        }
    };
    public MainViewModel mainViewModel;
    public Vibrator vibrator;
    public TypedArray skins;
    public NetworkDelayDialog delayDialog;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd EEEE", Locale.CHINA);
    // Beijing time minus system time (0 for the system source), the platform delay and the
    // key-press delay, all in ms.
    public long timeOffset;
    public double delay, operationTime;
    /**
     * reminderMs is how many ms before schedule the cues aim, read from inputFirst. schedule is
     * the epoch ms of the next reminder; it is 0 until the first tick sets it.
     */
    public long reminderMs, schedule;
    public String sourceName = "系统时间", platformName = "系统";
    /**
     * The started/ended flags allow one buzz per reminder even though the tick runs every 10 ms;
     * scheduleRefresh clears them.
     */
    public boolean vibrateStart, vibrateEnd, startVibrated, endVibrated;
    public int vibrateSeconds = 3;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_time;
    }

    @Override
    public int initVariableId() {
        return 60;
    }

    @Override
    public void initData() {
        super.initData();
        // Scoped to the activity, so this is the same MainViewModel the host sees; it is used here
        // for the overlay visibility flag.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        vibrator = (Vibrator) requireContext().getSystemService(Context.VIBRATOR_SERVICE);
        skins = getResources().obtainTypedArray(R.array.skin_back);
        // The application context is handed over before ensureFloatView creates the float window.
        viewModel.setContext(requireContext().getApplicationContext());
        viewModel.ensureFloatView();
        // Both listeners copy the float window's state into MainViewModel: closing the window
        // clears the flag, and other status changes read isShowing.
        viewModel.mFloatView.setFinishFloatListener(v -> mainViewModel.setOverlayVisible(false));
        viewModel.mFloatView.setFloatStatusListener(code -> mainViewModel.setOverlayVisible(viewModel.mFloatView.isShowing()));

        PreferenceHelper prefs = PreferenceHelper.getInstance();
        loopTimeSec = prefs.getLong("loopTime", 1800L);
        viewModel.updateIntervalLabel(dataBinding, loopTimeSec);
        countDown = prefs.getBoolean("isCountDown", false);
        dataBinding.switchFirst.setChecked(countDown);
        dataBinding.switchFirst.setOnCheckedChangeListener((v, checked) -> {
            countDown = checked;
            prefs.putBoolean("isCountDown", checked);
        });
        String format = prefs.getString("timeFormatText", FORMATS[0]);
        dataBinding.labelTwentyEighth.setText(format);
        dataBinding.setFormatText(format);
        dataBinding.setDateText(PIP_TEXT);
        dataBinding.setColorText("开启悬浮时钟");
        // Defaults to 1 (Beijing time), so a first run starts an NTP request.
        setSource(prefs.getInt("time_source", 1));
        // When this yields null, delay stays 0 and platformName keeps its default.
        PlatformDelayBean platform = JsonUtil.parseObject(prefs.getString("network_delay_setting"), PlatformDelayBean.class);
        if (platform != null) {
            showPlatform(platform.getName(), platform.getDelay());
        }
        showVoice(prefs.getBoolean("endthree"), prefs.getBoolean("remind"));
        showVibrator(prefs.getBoolean("startVibrator"), prefs.getBoolean("endVibrator"), prefs.getInt("vibratorFlag", 1));
        showAds();

        dataBinding.setOnTimeFormatClick(v -> {
            TimeFormatDialog dialog = new TimeFormatDialog();
            dialog.setListener(this::applyFormat);
            dialog.show(getChildFragmentManager(), "timeFormat");
        });
        // Adding length - 1 modulo length steps back one place while keeping the index
        // non-negative. From 0 it gives 7, the last format, whereas adding -1 would give -1.
        dataBinding.setOnLeftClick(v -> stepFormat(FORMATS.length - 1));
        dataBinding.setOnRightClick(v -> stepFormat(1));
        dataBinding.setOnDelayClick(v -> showDelayDialog());
        dataBinding.setOnDialogTimeClick(v -> showDelayDialog());
        dataBinding.setOnBeiJingClick(v -> setSource(1));
        dataBinding.setOnSystemClick(v -> setSource(0));
        dataBinding.setOnSmartClick(v -> showSmartDialog());
        dataBinding.setOnLoopClick(v -> showLoopDialog(new LoopRemindIntervalListener(this)));
        dataBinding.setOnLoopCountClick(v -> showLoopDialog(new LoopRemindIntervalCallback(this)));
        dataBinding.setOnStartClick(new ResetClickListener(this));
        dataBinding.setOnPipStartClick(v -> {
            if (PipActivity.isPipRunning) {
                PipActivity.isPipRunning = false;
                dataBinding.setDateText(PIP_TEXT);
            } else {
                handler.post(new PipRunnable(this));
            }
        });
        dataBinding.setOnSolidClick(v -> startActivity(new Intent(getContext(), SkinPureActivity.class).putExtra("flag", 1)));
        dataBinding.setOnColorfulClick(v -> startActivity(new Intent(getContext(), SkinPureActivity.class).putExtra("flag", 2)));
        dataBinding.setOnTvClick(v -> startActivity(SkinFulActivity.class));
        dataBinding.setOnSenseClick(v -> showSenseDialog());
        dataBinding.layoutHeader.setOnClickListener(v -> startActivity(ProgressReminderActivity.class));
        dataBinding.layoutRowNine.setOnClickListener(v -> startActivityForResult(new Intent(getContext(), VoiceDownActivity.class), REQUEST_VOICE));
        dataBinding.layoutRowEight.setOnClickListener(v -> startActivityForResult(new Intent(getContext(), VibratorDownActivity.class), REQUEST_VIBRATOR));
        dataBinding.labelThird.setOnClickListener(v -> dataBinding.expandLayout.setVisibility(dataBinding.expandLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // These icons move the key-press delay (inputSecond) and the reminder lead (inputFirst) by
        // 10 ms and apply the change at once.
        dataBinding.iconSecond.setOnClickListener(v -> step(dataBinding.inputSecond, -10));
        dataBinding.iconFirst.setOnClickListener(v -> step(dataBinding.inputSecond, 10));
        dataBinding.iconSixth.setOnClickListener(v -> step(dataBinding.inputFirst, -10));
        dataBinding.iconFifth.setOnClickListener(v -> step(dataBinding.inputFirst, 10));
        // readInputs returns false, so the editor action is not consumed and the keyboard's
        // default handling still runs.
        dataBinding.inputSecond.setOnEditorActionListener((v, actionId, event) -> readInputs());
        dataBinding.inputFirst.setOnEditorActionListener((v, actionId, event) -> readInputs());

        // Both registrations are undone in onDestroyView, so a rebuilt view can register again.
        EventBus.getDefault().register(this);
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(pipReceiver, new IntentFilter("UpdatePipValue"));
        // The first tick sees schedule 0 and so computes the first reminder straight away.
        handler.post(tick);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screens opened from this tab may change the sense error and the point reminder, so both
        // are reread whenever the tab comes back.
        showSettings();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The same reread runs when the host shows this tab again after hiding it.
        if (!hidden) {
            showSettings();
        }
    }

    @Override
    public void onDestroyView() {
        // The tick is stopped first so that no pending run touches the binding or the recycled
        // skins array.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(pipReceiver);
        // The TypedArray from initData is recycled here exactly once and cannot be read after
        // this.
        skins.recycle();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen, or a result without data, leaves the current settings unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_VOICE) {
            // Voice settings are read from the view model's config, so it is reloaded before the
            // label is updated.
            viewModel.reloadConfig();
            showVoice(data.getBooleanExtra("endthree", false), data.getBooleanExtra("remind", false));
        } else if (requestCode == REQUEST_VIBRATOR) {
            showVibrator(data.getBooleanExtra("startVibrator", false), data.getBooleanExtra("endVibrator", false),
                    data.getIntExtra("vibratorFlag", 1));
        }
    }

    @Subscribe
    public void onConfigUpdate(ConfigUpdateBean bean) {
        viewModel.reloadConfig();
        showVoice(PreferenceHelper.getInstance().getBoolean("endthree"), PreferenceHelper.getInstance().getBoolean("remind"));
    }

    @Subscribe
    public void onVibratorUpdate(VibratorUpdateBean bean) {
        PreferenceHelper prefs = PreferenceHelper.getInstance();
        showVibrator(prefs.getBoolean("startVibrator"), prefs.getBoolean("endVibrator"), prefs.getInt("vibratorFlag", 1));
    }

    @Subscribe
    public void onAdStrategyUpdate(AdStrategyUpdateBean bean) {
        showAds();
    }

    /**
     * Called when the time tab is tapped again: closes the keyboard and applies what was typed.
     */
    public void hideOnPress() {
        if (dataBinding == null) {
            return; // restored with the activity, before its view exists
        }
        SoftKeyboardHelper keyboard = new SoftKeyboardHelper(requireContext());
        keyboard.hideKeyboard(dataBinding.inputSecond);
        keyboard.hideKeyboard(dataBinding.inputFirst);
        readInputs();
    }

    /**
     * Sets the next reminder time from loopTimeSec: the next multiple of the interval, or the next
     * time the specified time of day comes round.
     */
    public void scheduleRefresh() {
        // The reminder is computed from the adjusted clock, not the system clock, so every offset
        // shifts it as well.
        long now = now();
        schedule = now + DateUtils.millisUntilNextInterval(dayMillis(now), loopTimeSec);
        startVibrated = false;
        endVibrated = false;
        // The target is formatted in the device's default time zone.
        String target = new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date(schedule));
        viewModel.setRemindInfo(target, viewModel.pointRemindEnabled, true);
        dataBinding.labelThirtyFirst.setText("距离 " + target);
        dataBinding.setTimeText(dateFormat.format(new Date(now)));
    }

    public void refreshClock() {
        long now = now();
        // The passed reminder stays the target for 3 s more, while the view model finishes its cues.
        if (now > schedule + 3100) {
            scheduleRefresh();
        }
        // In countdown mode the parts come from the time of day and the interval; otherwise they
        // come from the full adjusted time.
        List<String> timeList = countDown ? DateUtils.getTimeParts(dayMillis(now), true, loopTimeSec)
                : DateUtils.getTimeParts(now, false, 0);
        // The reminder point passed on is schedule - reminderMs: with reminderMs 200, the cues aim
        // 200 ms before the interval mark.
        viewModel.updateDisplay(dataBinding, requireContext(), timeList, dataBinding.switchThird.isChecked(), countDown, dataBinding.switchSecond.isChecked(),
                skins, sourceName, platformName, (int) delay, dataBinding.getTimeText(), now, schedule - reminderMs);
        viewModel.refreshFloatText(dataBinding);
        // Vibration cues run only while the float window is showing.
        if (viewModel.mFloatView.isShowing()) {
            vibrate(schedule - reminderMs - now);
        }
        if (delayDialog != null && delayDialog.isShowing()) {
            // The dialog gets the raw system time and the offset alone, without the platform,
            // key-press or sense corrections.
            delayDialog.updateDelays(System.currentTimeMillis(), timeOffset);
        }
    }

    /**
     * The pulses of VibratorDownActivity's trial in the last seconds it sets, and its 3 s buzz at
     * the reminder.
     */
    public void vibrate(long left) {
        // Fires once when the time left enters the range (0, vibrateSeconds s]. For 3 s the
        // pattern is [0,500,500,500,500,500]: no wait, then three 500 ms pulses 500 ms apart,
        // played once because -1 means no repeat.
        if (vibrateStart && !startVibrated && left > 0 && left <= vibrateSeconds * 1000L) {
            startVibrated = true;
            long[] pattern = new long[vibrateSeconds * 2];
            Arrays.fill(pattern, 500);
            pattern[0] = 0;
            vibrator.vibrate(pattern, -1);
        }
        // Fires once when the reminder point is reached or passed, and not again until
        // scheduleRefresh clears endVibrated.
        if (vibrateEnd && !endVibrated && left <= 0) {
            endVibrated = true;
            vibrator.vibrate(3000);
        }
    }

    public long now() {
        // Example: offset 120, delay 35.5, operationTime 50 and sense error 20 give system time +
        // 120 + 85 - 20, which is +185 ms. The sum of the two delays is truncated to whole ms.
        return System.currentTimeMillis() + timeOffset + (long) (delay + operationTime) - SenseConfig.getSenseNum();
    }

    /**
     * Milliseconds since local midnight, the scale of the specified times.
     */
    public static long dayMillis(long time) {
        // The zone offset at that instant, summer time included, is added before taking the
        // remainder. In a UTC+8 zone, 02:00 UTC becomes 10:00 local, which is 36,000,000 ms.
        return (time + TimeZone.getDefault().getOffset(time)) % DateUtils.millisPerDay;
    }

    /**
     * 1 is Beijing time from an NTP answer, 0 the system clock.
     */
    public void setSource(int source) {
        PreferenceHelper.getInstance().putInt("time_source", source);
        sourceName = source == 1 ? "北京时间" : "系统时间";
        dataBinding.labelThirtieth.setText(sourceName);
        // Zeroed at once, so the clock shows system time until an NTP answer arrives.
        timeOffset = 0;
        if (source == 1) {
            // The request runs off the main thread with a 30 s timeout, and both outcomes are
            // posted back to the handler.
            new Thread(() -> {
                NtpClient ntp = new NtpClient();
                if (ntp.requestTime("ntp7.aliyun.com", 30000)) {
                    // NTP time at the reference instant, plus the time elapsed since then, minus
                    // system time, gives how far Beijing time is ahead of the system clock.
                    long offset = ntp.getNtpTime() + SystemClock.elapsedRealtime() - ntp.getNtpTimeReference() - System.currentTimeMillis();
                    // Applied only if the source is still Beijing time, so switching to the system
                    // clock during the request keeps the offset at 0.
                    handler.post(() -> timeOffset = "北京时间".equals(sourceName) ? offset : 0);
                } else {
                    handler.post(() -> ToastUtils.showShort("请检查网络"));
                }
            }).start();
        }
    }

    public void showPlatform(String name, double delay) {
        this.delay = delay;
        platformName = name;
        dataBinding.labelTwentyFirst.setText(name);
        showCompensation();
    }

    public void showCompensation() {
        // labelTwentieth shows the platform delay alone; labelSixteenth shows the platform plus
        // key-press delay, truncated.
        dataBinding.labelTwentieth.setText(delay + "ms");
        dataBinding.labelSixteenth.setText((long) (delay + operationTime) + "ms");
    }

    public void showSettings() {
        viewModel.reloadConfig();
        viewModel.mFloatView.reloadScaleSettings();
        dataBinding.labelTwentySecond.setText(PreferenceHelper.getInstance().getBoolean("isPointRemind", false) ? "已开启" : "未开启");
        dataBinding.labelTwentySeventh.setText(SenseConfig.getSenseNum() + "毫秒");
    }

    public void showVoice(boolean endThree, boolean remind) {
        dataBinding.labelThirtySeventh.setText(endThree || remind ? "已开启" : "未开启");
    }

    public void showVibrator(boolean start, boolean end, int flag) {
        vibrateStart = start;
        vibrateEnd = end;
        vibrateSeconds = VIBRATE_SECONDS[flag - 1];
        dataBinding.labelThirtyFifth.setText(start || end ? "已开启" : "未开启");
        dataBinding.labelThirtySixth.setText("最后" + vibrateSeconds + "秒震动");
    }

    /**
     * The fixed home banner, unless the ads are switched to the interstitial, the config hides the
     * banner, or the user has had it removed.
     */
    public void showAds() {
        PreferenceHelper prefs = PreferenceHelper.getInstance();
        boolean banner = prefs.getInt("isShowBanner", 0) == 1 && prefs.getInt("AdStrategy", 0) == 0 && prefs.getInt("press", 0) != 1;
        dataBinding.linearFirst.setVisibility(banner ? View.VISIBLE : View.GONE);
        if (banner) {
            // The banner is sized to the full screen width.
            AdHelper.loadBannerAd(requireActivity(), dataBinding.frameThird, dataBinding.linearFirst, DensityUtils.getScreenWidth(requireContext()), 0);
        }
    }

    public void applyFormat(String text, int index) {
        // The format dialog and the arrow buttons both end here; the format label is set after the
        // listener has run.
        new TimeFormatListener(this).onFormatSelected(text, index);
        dataBinding.setFormatText(text);
    }

    public void stepFormat(int step) {
        int index = (viewModel.timeFormat + step) % FORMATS.length;
        applyFormat(FORMATS[index], index);
    }

    public void step(EditText input, long by) {
        // Text that does not parse counts as 0, so stepping "abc" by 10 gives 10.
        input.setText(String.valueOf(parse(input) + by));
        readInputs();
    }

    public boolean readInputs() {
        // Empty or invalid fields give 0 for both values.
        operationTime = parse(dataBinding.inputSecond);
        reminderMs = parse(dataBinding.inputFirst);
        showCompensation();
        return false;
    }

    public static long parse(EditText input) {
        try {
            // Surrounding spaces are ignored; blank, non-numeric or out-of-range text returns 0.
            return Long.parseLong(input.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void showDelayDialog() {
        // The dialog is kept in delayDialog so that each tick can feed it live values.
        delayDialog = new NetworkDelayDialog().setSelectListener((name, state, platformDelay) -> {
            // Choosing the system or Beijing entry also switches the time source; any other name
            // only sets the platform delay.
            if ("系统".equals(name) || "北京时间".equals(name)) {
                setSource("北京时间".equals(name) ? 1 : 0);
            }
            showPlatform(name, platformDelay);
        });
        delayDialog.show(getChildFragmentManager(), "networkDelay");
    }

    public void showSmartDialog() {
        SmartDialog dialog = new SmartDialog();
        dialog.setInitialValues(timeOffset, operationTime);
        dialog.setSmartListener((offset, networkDelay, keyPressDelay) -> {
            // Replaces the NTP offset with the dialog's value until setSource next resets it.
            timeOffset = (long) offset;
            PlatformDelayBean platform = JsonUtil.parseObject(PreferenceHelper.getInstance().getString("network_delay_setting"), PlatformDelayBean.class);
            // Uses the stored platform name when there is one, and otherwise the current name.
            showPlatform(platform != null ? platform.getName() : platformName, networkDelay);
            // The key-press delay is written to its field and read back by readInputs, so the
            // field, operationTime and the labels agree.
            dataBinding.inputSecond.setText(String.valueOf((long) keyPressDelay));
            readInputs();
        });
        dialog.show(getChildFragmentManager(), "smart");
    }

    /**
     * Shared by the interval row and the count row; only the listener differs.
     */
    public void showLoopDialog(LoopRemindDialog.LoopSelectListener listener) {
        LoopRemindDialog dialog = new LoopRemindDialog();
        dialog.setLoopTime(loopTimeSec);
        dialog.setLoopListener(listener);
        dialog.show(getChildFragmentManager(), "loopRemind");
    }

    public void showSenseDialog() {
        SenseErrorDialog dialog = new SenseErrorDialog();
        dialog.setSenseListener(new SenseErrorDialog.SenseErrorListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                startActivity(SenseErrorActivity.class);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show(getChildFragmentManager(), "senseError");
    }

    /**
     * Static accessors that return this fragment's binding or view model, each named for the use
     * its caller makes of it.
     */
    public static FragmentTimeBinding bindingForRemindSummary(TimeFragment f) { return f.dataBinding; }

    public static FragmentTimeBinding bindingForRemindSetting(TimeFragment f) { return f.dataBinding; }

    public static FragmentTimeBinding bindingForLoopSummary(TimeFragment f) { return f.dataBinding; }

    public static FragmentTimeBinding bindingForLoopSetting(TimeFragment f) { return f.dataBinding; }

    public static FragmentTimeBinding bindingForPip(TimeFragment f) { return f.dataBinding; }

    public static FragmentTimeBinding bindingForFormatRefresh(TimeFragment f) { return f.dataBinding; }

    public static FragmentTimeBinding bindingForFormatLabel(TimeFragment f) { return f.dataBinding; }

    public static TimeViewModel viewModelForFloatRefresh(TimeFragment f) { return f.viewModel; }

    public static TimeViewModel viewModelForFormatReload(TimeFragment f) { return f.viewModel; }

    public static TimeViewModel viewModelForFormatRefresh(TimeFragment f) { return f.viewModel; }

    /**
     * Without the overlay permission, asks for it; with it, shows the float window.
     */
    public static void checkOverlayPermissionFor(TimeFragment f) {
        // Before Android 6.0 there is no runtime overlay permission, so the window is shown
        // straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(f.requireContext())) {
            SystemAlertWindowPermissionDialog dialog = new SystemAlertWindowPermissionDialog();
            dialog.setListener(v -> f.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + f.requireContext().getPackageName()))));
            dialog.show(f.getChildFragmentManager(), "overlayPermission");
            // Without the permission nothing is shown; the user has to start the window again
            // after granting it.
            return;
        }
        f.viewModel.mFloatView.showFloatView();
        f.mainViewModel.setOverlayVisible(true);
        f.handler.post(new StartTaskRunnable(f));
        // The refresh is posted 200 ms after the start task.
        f.handler.postDelayed(new RefreshRunnable(f), 200);
    }

    /**
     * With the interstitial strategy, each start of the float window takes one ad-free use, or
     * shows the interstitial when none is left.
     */
    public static void showInterstitialFor(TimeFragment f) {
        // The conditions are checked left to right, so the counter is decreased only when the
        // fragment is attached, float ads are on and the interstitial strategy is chosen.
        if (f.isAdded() && BaseApp.suspensionAdEnabled && PreferenceHelper.getInstance().getInt("AdStrategy", 0) == 1
                && UsageCounter.getInstance().decrease(1) < 0) {
            AdHelper.showFullScreenVideoAd(f.requireActivity());
        }
    }
}
