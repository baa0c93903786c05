/*
 * Settings screen for the reminder lead time, with a looping preview. A 10 ms Timer posts
 * advanceTime() to the main thread, which walks a simulated clock through a fixed 3000 ms window
 * plus 1500 ms of overrun, drawing the time text and a progress bar and flashing red at the end.
 * The switches, the +/- buttons and the text field change pointRemind, showFullScale and
 * highlightScaleValue; each change is saved to PreferenceHelper, and scale changes are also pushed
 * to the TimeScaleView and an in-app broadcast. onCreate() order matters: views first, then saved
 * settings, then the timer, with auto-enabling of point remind held off until initialized is true.
 */
package com.custom.zktimehelp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.widget.TimeScaleView;
import com.kyleduo.switchbutton.SwitchButton;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import util.PreferenceHelper;
import util.ToastUtils;

/**
 * 进度提醒设置页面，带模拟倒计时预览
 */
public class ProgressReminderActivity extends AppCompatActivity {

    // 视图 - 标题栏
    public ImageView backButton;
    public TextView titleView;

    // 视图 - 时间显示
    public View timeDisplayContainer;
    public TextView timeText;
    public TextView timeMsText;

    // 视图 - 时间进度条
    public View progressBar;
    public View scaleContainer;
    public TimeScaleView timeScaleView;

    // 视图 - 小技巧
    public View tipContainer;
    public View blackTipContainer;
    public TextView blackTipText;

    // 视图 - 设置项
    public SwitchButton pointRemindSwitch;
    public SwitchButton fullScaleSwitch;
    public ImageView decreaseButton;
    public EditText highlightValueEdit;
    public ImageView increaseButton;
    public TextView highlightHintText;
    public TextView highlightTipText;


    // Model 模拟定时器
    public Timer timer;

    // Model 状态
    public boolean pointRemind = false;
    public boolean showFullScale = false;
    public boolean showHighlightScale = true;
    /**
     * Default lead time in ms, also the fallback in loadSettings(); the +/- buttons and the text
     * field never set it outside 0–3000.
     */
    public int highlightScaleValue = 168;

    // Model 初始化
    public boolean initialized = false;

    // Model UI线程
    public Handler uiHandler = new Handler(Looper.getMainLooper());

    // Model 时间相关
    public long currentTimeMs = 1679140797000L;
    /**
     * Exactly 3000 ms after the start value used in advanceTime(), so the window spans 300 ticks
     * of 10 ms.
     */
    public long endTimeMs = 1679140800000L;
    /**
     * Ticks elapsed since the window start, from 0 to 299; updateProgressBar() divides it by 300.
     */
    public int progressOffset = 0;
    /**
     * Set when the clock hits endTimeMs; advanceTime() paints the red style while it is true.
     */
    public boolean flashing = false;
    /**
     * The two formats split one instant into "HH:mm:ss." and a separate three-digit millisecond
     * part for the two text views.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.", Locale.getDefault());
    public SimpleDateFormat msFormat = new SimpleDateFormat("SSS", Locale.getDefault());


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_reminder);

        // initViews() must run first because loadSettings() writes into the switches and text
        // field it looks up.
        initViews();

        // loadSettings()'s setText fires the TextWatcher, which saves the value again; initialized
        // is still false, so that call does not switch on point remind.
        loadSettings();

        startTimer();
        // 延迟标记初始化完成
        uiHandler.postDelayed(() -> {
            // Until this runs, the auto-enable checks in the watcher and listeners are skipped, so
            // start-up updates leave the point-remind switch as loaded.
            initialized = true;
        }, 500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Cancelling stops the timer thread from posting more advanceTime() calls after the
            // views are gone.
            timer.cancel();
            timer = null;
        }
    }

    public final void initViews() {
        // 顶部栏
        titleView = findViewById(R.id.tv_title);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(this::onBackClick);

        // 时间进度显示栏
        timeDisplayContainer = findViewById(R.id.time_display_container);
        timeText = findViewById(R.id.tv_time);
        timeMsText = findViewById(R.id.tv_time_ms);
        progressBar = findViewById(R.id.progress_bar);
        scaleContainer = findViewById(R.id.scale_container);
        timeScaleView = findViewById(R.id.scale_view);
        // 黑色小技巧文字区域
        blackTipContainer = findViewById(R.id.black_tip_container);
        blackTipText = findViewById(R.id.tv_black_tip);
        blackTipText.setText("小技巧：始终盯着目标刻度 眼睛余光观察进度条 到了就点 不用看数字");

        // 设置项区域
        pointRemindSwitch = findViewById(R.id.switch_point_remind);
        pointRemindSwitch.setOnCheckedChangeListener(this::onPointRemindChanged);
        fullScaleSwitch = findViewById(R.id.switch_full_scale);
        fullScaleSwitch.setOnCheckedChangeListener(this::onFullScaleChanged);
        decreaseButton = findViewById(R.id.btn_decrease_highlight);
        highlightValueEdit = findViewById(R.id.et_highlight_value);
        increaseButton = findViewById(R.id.btn_increase_highlight);
        highlightHintText = findViewById(R.id.tv_highlight_hint);
        highlightTipText = findViewById(R.id.tv_highlight_tip);
        decreaseButton.setOnClickListener(this::onDecreaseClick);
        increaseButton.setOnClickListener(this::onIncreaseClick);
        // 文本输入框绑定监听
        highlightValueEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // An emptied field counts as 0, which hides the tip text.
                if (text.isEmpty()) {
                    highlightScaleValue = 0;
                } else {
                    try {
                        int value = Integer.parseInt(text);
                        // A negative entry leaves highlightScaleValue at its previous value, which
                        // is then saved again below.
                        if (value < 0) {
                            // 负数不做处理
                        } else if (value > 3000) {
                            // 设置上限值，防止用户输入过大的值
                            highlightScaleValue = 3000;
                            ToastUtils.show("提前值不能超过3000毫秒");
                            // Rewriting the field re-enters this watcher with "3000", which takes
                            // the normal branch; setSelection(4) puts the cursor after the four
                            // digits.
                            highlightValueEdit.setText("3000");
                            highlightValueEdit.setSelection(4);
                        } else {
                            highlightScaleValue = value;
                        }
                    } catch (NumberFormatException e) {
                        // Text that is not an int, such as a number beyond Integer range, is
                        // treated as 0.
                        highlightScaleValue = 0;
                    }
                }
                // 无论如何都保存值并更新UI
                PreferenceHelper.getInstance().putInt("highlightScaleValue", highlightScaleValue);
                // Runs for every edit, including the setText calls from loadSettings() and
                // saveHighlightValue().
                updateHighlightTip();
                notifyScaleChanged();
                // Point remind is turned on only after start-up and only for a positive lead time.
                if (initialized && highlightScaleValue > 0 && !pointRemind) {
                    pointRemindSwitch.setCheckedImmediately(true);
                }
            }
        });

        // 注释标记区域
        tipContainer = findViewById(R.id.tip_container);
    }

    public final void loadSettings() {
        pointRemind = PreferenceHelper.getInstance().getBoolean("isPointRemind", false);
        showFullScale = PreferenceHelper.getInstance().getBoolean("showFullScale", false);
        showHighlightScale = PreferenceHelper.getInstance().getBoolean("showHighlightScale", true);
        // 168 ms is used when nothing has been saved.
        highlightScaleValue = PreferenceHelper.getInstance().getInt("highlightScaleValue", 168);  // 默认提前168毫秒
        // 更新开关状态
        pointRemindSwitch.setCheckedImmediately(pointRemind);
        fullScaleSwitch.setCheckedImmediately(showFullScale);
        // 更新输入框
        highlightValueEdit.setText(String.valueOf(highlightScaleValue));
        // 更新提示文本
        updateHighlightTip();
        // 刷新刻度视图
        notifyScaleChanged();
    }

    public final void startTimer() {
        // 取消之前的定时器
        if (timer != null) {
            // Cancelling first keeps repeated calls from leaving two timers ticking.
            timer.cancel();
        }
        // 创建新的定时器
        timer = new Timer();
        // TimerTask runs on a background thread, so each tick only posts advanceTime() to the
        // main-thread handler, which is allowed to touch views.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 在UI线程中执行更新操作
                uiHandler.post(ProgressReminderActivity.this::advanceTime);
            }
        }, 0, 10);  // 每10毫秒执行一次
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Only stores the flag; unlike the scale settings, it does not refresh the scale view.
     */
    private void onPointRemindChanged(CompoundButton buttonView, boolean isChecked) {
        pointRemind = isChecked;
        PreferenceHelper.getInstance().putBoolean("isPointRemind", isChecked);
    }

    private void onFullScaleChanged(CompoundButton buttonView, boolean isChecked) {
        showFullScale = isChecked;
        PreferenceHelper.getInstance().putBoolean("showFullScale", isChecked);
        notifyScaleChanged();
        // Turning the full scale on after start-up also turns point remind on; turning it off
        // leaves point remind alone.
        if (initialized && isChecked) {
            if (!pointRemind) {
                pointRemindSwitch.setCheckedImmediately(true);
            }
        }
    }

    /**
     * Steps of 100 ms, floored at 0: 168 → 68 → 0, with a toast whenever the value was already
     * below 100.
     */
    private void onDecreaseClick(View view) {
        // 每次递减100ms
        if (highlightScaleValue < 100) {
            // 已经是最小值了
            highlightScaleValue = 0;
            ToastUtils.show("提前值需要大于0");
        } else {
            highlightScaleValue -= 100;
        }
        saveHighlightValue();
        // 提前值大于0时自动打开"到点提醒"
        if (initialized && highlightScaleValue > 0) {
            if (!pointRemind) {
                pointRemindSwitch.setCheckedImmediately(true);
            }
        }
    }

    /**
     * Steps of 100 ms, capped at 3000: 2850 → 2950 → 3000, and any value from 2900 up jumps
     * straight to 3000 with a toast.
     */
    private void onIncreaseClick(View view) {
        // 每次增加100毫秒
        if (highlightScaleValue >= 2900) {
            highlightScaleValue = 3000;
            ToastUtils.show("提前值不能超过3000毫秒");
        } else {
            highlightScaleValue += 100;
        }
        saveHighlightValue();
        // 提前值大于0时自动打开"到点提醒"
        if (initialized && highlightScaleValue > 0) {
            if (!pointRemind) {
                pointRemindSwitch.setCheckedImmediately(true);
            }
        }
    }

    /**
     * Called every 10 ms on the main thread; each call moves the simulated clock one 10 ms step.
     */
    public final void advanceTime() {
        // 模拟时间推进
        currentTimeMs += 10;
        // The loop restarts 1500 ms after the window ends, leaving that long to show the flash
        // before the clock rewinds to the start.
        if (currentTimeMs >= endTimeMs + 1500) {
            // 重置到起点
            currentTimeMs = 1679140797000L;
            progressOffset = 0;
            flashing = false;
        }
        // 更新时间显示
        Date date = new Date(currentTimeMs);
        timeText.setText(timeFormat.format(date));
        timeMsText.setText(msFormat.format(date));
        // 更新闪烁效果
        if (flashing) {
            timeText.setTextColor(ContextCompat.getColor(this, R.color.white));
            timeMsText.setTextColor(ContextCompat.getColor(this, R.color.white));
            timeDisplayContainer.setBackgroundResource(R.drawable.bg_time_display_red);
        } else {
            timeText.setTextColor(ContextCompat.getColor(this, R.color.text_black));
            timeMsText.setTextColor(ContextCompat.getColor(this, R.color.color_3));
            timeDisplayContainer.setBackgroundResource(R.drawable.rec_white_10);
        }
        // 更新进度条
        if (currentTimeMs >= 1679140797000L && currentTimeMs < endTimeMs) {
            // Example: 1500 ms into the window gives progressOffset 150, so the bar is half of
            // scaleContainer's width.
            progressOffset = (int)((currentTimeMs - 1679140797000L) / 10);
            updateProgressBar();
        }
        // 检查是否到达结束
        if (currentTimeMs == endTimeMs) {
            // The clock lands exactly on endTimeMs because the start value plus 300 steps of 10
            // equals it; the bar is then reset to 0 and hidden.
            flashing = true;
            progressOffset = 0;
            updateProgressBar();
            // 闪烁效果
            uiHandler.postDelayed(() -> {
                // Flashing clears 1500 ms later, about when advanceTime() rewinds the clock.
                flashing = false;
            }, 1500);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void updateHighlightTip() {
            if (highlightScaleValue > 0) {
                highlightTipText.setText("提前" + highlightScaleValue + "毫秒时展示高亮刻度");
                highlightTipText.setVisibility(View.VISIBLE);
            } else {
                highlightTipText.setVisibility(View.GONE);
            }
        }

    public final void updateProgressBar() {
            // 根据经过时间更新进度条宽度
            int totalWidth = scaleContainer.getWidth();
            // Before layout the container width is 0, so the bar keeps its size until the
            // container has been measured; visibility is still updated below.
            if (totalWidth > 0) {
                // Example: a width of 600 px and progressOffset 150 give 600 × 150 / 300 = 300 px.
                int newWidth = (int)(totalWidth * progressOffset / 300.0);  // 300 = 3000ms / 10ms
                progressBar.getLayoutParams().width = newWidth;
                progressBar.requestLayout();
            }
            // INVISIBLE rather than GONE keeps the bar's layout space while it is empty.
            if (progressOffset == 0) {
                progressBar.setVisibility(View.INVISIBLE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

    public final void saveHighlightValue() {
            // The TextWatcher also runs on this setText, repeating the save and refresh that
            // follow.
            highlightValueEdit.setText(String.valueOf(highlightScaleValue));
            PreferenceHelper.getInstance().putInt("highlightScaleValue", highlightScaleValue);
            updateHighlightTip();
            notifyScaleChanged();
        }

    public final void notifyScaleChanged() {
            // 立即刷新一次
            if (timeScaleView != null) {
                // The view is skipped if absent, but the broadcast below is always sent.
                timeScaleView.setShowFullScale(showFullScale);
                timeScaleView.setShowHighlightScale(showHighlightScale);
                timeScaleView.setHighlightScaleValue(highlightScaleValue);
            }
            // 发送刷新刻度设置的广播
            Intent intent = new Intent("com.custom.zktimehelp.REFRESH_SCALE_SETTINGS");
            // setPackage limits delivery to receivers inside this app.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
    }
}
