/*
 * Drives the clock screen and its floating window. Settings are read once from PreferenceHelper
 * into fields. On each tick, updateDisplay writes the four strings of timeList into the fragment
 * binding's labels and copies the tick's values into PipActivity's static fields while
 * picture-in-picture runs. While the FloatView is showing, updateDisplay also rebinds the float's
 * views, restyles them by skin, plays countdown sounds, runs a three-second progress bar and
 * writes the float's time text. Public flags keep their values between ticks so that each cue
 * fires once per scheduled time. mFloatView must be non-null before updateDisplay runs, and
 * ensureFloatView is what creates it.
 */
package com.custom.zktimehelp.viewmodel;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.databinding.FragmentTimeBinding;
import com.custom.zktimehelp.ui.dialog.PipActivity;
import com.custom.zktimehelp.widget.FloatView;
import com.custom.zktimehelp.widget.RoundImage;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import tools.AnimatorUtils;
import tools.DpUtils;
import app.util.MusicPlayer;
import util.DensityUtils;
import util.PreferenceHelper;

/**
 * The constructor fills the cached settings, so the first tick already has a format, a skin and
 * the reminder switches. Every view field below starts empty and is filled later by bindViews from
 * the float's content view.
 */
public class TimeViewModel extends BaseViewModel {

    /**
     * A Handler made with no argument binds to the Looper of the thread that first initialises
     * this class, so that thread must have a Looper.
     */
    public static final Handler mainHandler = new Handler();
    /**
     * 悬浮窗
     */
    public FloatView mFloatView = null;
    /**
     * 大布局
     */
    public View layout_02;
    /**
     * 小布局
     */
    public View layout_01;
    /**
     * 大布局 进度条
     */
    public View progressView;
    /**
     * 小布局 进度条
     */
    public View sProgressView;
    /**
     * Holds the main time text of whichever float layout bindViews found visible: tv_content in
     * the large layout, or tv_content_s in the small one.
     */
    public TextView contentText;
    /**
     * 标题
     */
    public TextView tv_title = null;
    /**
     * 毫秒
     */
    public TextView msText;
    /**
     * 小图标
     */
    public ImageView iconView;
    /**
     * 背景图
     */
    public RoundImage roundImage;
    /**
     * 小布局 关闭
     */
    public ImageView smallCloseIcon = null;
    /**
     * 大布局 关闭
     */
    public TextView closeText = null;
    /**
     * Stored by setRemindInfo. The large float shows it after "距离" when isDistance is true, and
     * updateDisplay copies it to PipActivity.
     */
    public String distanceText;
    /**
     * 距离
     */
    public TextView distanceView = null;

    /**
     * Exists only in the large layout, so it stays null until bindViews runs while layout_02 is
     * visible. updateDisplay touches it only after checking that layout_02 is visible.
     */
    public LinearLayout delayLayout = null;
    /**
     * Receives either the delay in ms or a short error word. Its colour follows the same five
     * bands as delayIcon.
     */
    public TextView delayText = null;

    /**
     * Takes the comment text above the time, but only when both switchFourth and switchFifth are
     * checked. Otherwise yydsBottomText carries the comment.
     */
    public TextView yydsText = null;

    /**
     * Takes the comment text below the time when switchFourth is checked and switchFifth is not.
     */
    public TextView yydsBottomText = null;

    /**
     * Tinted with the same colour as delayText on every tick where the delay row is shown.
     */
    public ImageView delayIcon = null;
    /**
     * Must be set through setContext before ensureFloatView or bindViews runs: the first builds
     * the FloatView with it, and the second converts dp radii with it.
     */
    public Context mContext;
    /**
     * Stored by setRemindInfo. In this code it is only copied into PipActivity.highlightOn.
     */
    public boolean highlightOn;
    /**
     * Gates every sound, the progress bar, the end flash and the flag reset in updateDisplay. When
     * it is false, none of those blocks runs, and the played flags keep whatever values they had.
     */
    public boolean soundOn;
    /**
     * 时间格式
     */
    public int timeFormat = -1;
    /**
     * 纯色
     */
    public int pureSkin = -999;
    /**
     * 皮肤
     */
    public int skinType = -999;
    /**
     * Loaded from the "endthree" preference. It enables the three cues played about 3, 2 and 1
     * seconds before the scheduled time.
     */
    public boolean endThreeEnabled = false;
    /**
     * Loaded from the "remind" preference. It enables the single tick sound chosen by voiceFlag at
     * the scheduled time.
     */
    public boolean remindEnabled = false;
    /**
     * Loaded from the "isPointRemind" preference. It enables three things: the progress bar that
     * starts 3 s early, the colour flash at the scheduled time, and hiding the bar 3 s afterwards.
     */
    public boolean pointRemindEnabled = false;
    /**
     * Set once 00:00:00 has been written at the end of a countdown. Later ticks that still fall in
     * the skip window then return before writing any time text. Any tick outside that window
     * clears it.
     */
    public boolean countdownEnded = false;
    // 当前提示音模式（1~4）
    public int voiceFlag = -1;
    // 配置加载标志
    public boolean configLoaded = false;
    // 标记已播放3秒提示音
    public boolean played3Sound = false;
    // 标记已播放2秒提示音
    public boolean played2Sound = false;
    // 标记已播放1秒提示音
    public boolean played1Sound = false;
    // 标记已播放整秒提示音（如yinxiao）
    public boolean playedTickSound = false;
    // 标记已播放结束提示音
    public boolean playedEndSound = false;
    /**
     * While true, both skin blocks in updateDisplay are passed over, so the end-flash colours are
     * not painted over on the next tick. resetSkipFlag clears it 3000 ms after the flash.
     */
    public boolean skipUpdate = false; // 控制是否跳过刷新
    // 标记specialRemind逻辑是否已经执行
    public boolean specialRemindExecuted = false;
    // 进度条动画是否正在运行
    public boolean scaleRunning = false;
    /**
     * Set back to 0 when the progress bar starts.
     */
    public int pendingCount = 0;
    // 动画状态（0=无动画，1=进行中）
    public volatile int animState = 0;
    public String lastGroup1 = "";
    public String lastGroup2 = "";

    /**
     * Calls loadSettings at construction. configLoaded starts false, so the preferences are read
     * here once.
     */
    public TimeViewModel(@NonNull Application application) {
        super(application);
        loadSettings();
    }

    /**
     * Posted 3000 ms after the end flash so that skin restyling resumes on the next tick.
     */
    private void resetSkipFlag() {
        skipUpdate = false;
    }

    // 重新加载配置
    public void reloadConfig() {
        // Must be cleared before the call below, because loadSettings does nothing while
        // configLoaded is true.
        configLoaded = false;
        loadSettings();
    }

    /**
     * Maps exact interval lengths in seconds to a label, and both labels receive the same text.
     * Only 60, 300, 600, 1800 and 3600 have their own wording. Any other value, for example 120 or
     * 0, falls through to "指定时间".
     */
    public void updateIntervalLabel(FragmentTimeBinding binding, long intervalSec) {
        if (intervalSec == 60L) {
            binding.labelEighteenth.setText("每分钟");
            binding.labelTenth.setText("每分钟");
        } else if (intervalSec == 300L) {
            binding.labelEighteenth.setText("每5分钟");
            binding.labelTenth.setText("每5分钟");
        } else if (intervalSec == 600L) {
            binding.labelEighteenth.setText("每10分钟");
            binding.labelTenth.setText("每10分钟");
        } else if (intervalSec == 1800L) {
            binding.labelEighteenth.setText("每30分钟");
            binding.labelTenth.setText("每30分钟");
        } else if (intervalSec == 3600L) {
            binding.labelEighteenth.setText("每小时");
            binding.labelTenth.setText("每小时");
        } else {
            binding.labelEighteenth.setText("指定时间");
            binding.labelTenth.setText("指定时间");
        }
    }

    /**
     * Stores the context that ensureFloatView and bindViews later read. It is separate from the
     * context argument that updateDisplay uses for colours and drawables.
     */
    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Only stores the three values. updateDisplay reads them on the next tick, for the float's
     * distance row and the sound gate, and copies them into PipActivity.
     */
    public void setRemindInfo(String distance, boolean highlight, boolean sound) {
        this.highlightOn = highlight;
        this.distanceText = distance;
        this.soundOn = sound;
    }

    // 缓存用于避免重复设置的变量
    public String lastHour = "";
    public String lastMinutes = "";
    public String lastSeconds = "";
    public String lastMilliseconds = "";
    // The binding whose labels the caches above describe.
    public FragmentTimeBinding cachedBinding;

    /**
     * Runs once per tick in three stages: the binding labels, then the PiP mirror, then, if the
     * float is showing, the float's views, sounds and progress bar. timeList must hold at least
     * four strings: index 0 goes to labelSixth, 1 to labelSeventh, 2 to labelNinth and 3 to
     * labelFifth. Both timestamps are in milliseconds. typedArray is read only when skinType is 2.
     */
    public void updateDisplay(FragmentTimeBinding binding, Context context, List<String> timeList, boolean showMilli
            , boolean isDistance, boolean isPresent, TypedArray typedArray, String incoming, String extraText, int currentDelay,
                              String commentText, long timeMillis, long timeMillisSchedule) {

        // Takes a snapshot of the cached format. A value outside 0 to 7 matches no case. In that
        // case the binding labels keep their old text, and the float's contentText is set to an
        // empty string.
        int mode = this.timeFormat;
        // A new view (e.g. after a rotation) starts with empty labels, so the caches start afresh.
        if (binding != cachedBinding) {
            cachedBinding = binding;
            lastHour = lastMinutes = lastSeconds = lastMilliseconds = "";
        }
        // ==================== 根据 isDistance 控制UI显示 ====================
        if (!isDistance) {
            // In every case labelSixth, labelSeventh, labelNinth and labelFifth receive the time
            // parts. labelFourteenth, labelNineteenth and labelEighth are only shown or hidden, in
            // step with the parts next to them in the format.
            switch (mode) {
                case 0: // HH:mm:ss.毫秒
                    binding.labelEighth.setVisibility(View.VISIBLE);
                    binding.labelFifth.setVisibility(View.VISIBLE);
                    binding.labelSixth.setVisibility(View.VISIBLE);
                    binding.labelFourteenth.setVisibility(View.VISIBLE);
                    // Only formats 0 and 7 compare against the caches and skip setText when the
                    // text is unchanged. The other formats write every label on every tick.
                    if (!timeList.get(0).equals(lastHour)) {
                        binding.labelSixth.setText(timeList.get(0));
                        lastHour = timeList.get(0);
                    }
                    binding.labelNineteenth.setVisibility(View.VISIBLE);
                    binding.labelSeventh.setVisibility(View.VISIBLE);
                    if (!timeList.get(1).equals(lastMinutes)) {
                        binding.labelSeventh.setText(timeList.get(1));
                        lastMinutes = timeList.get(1);
                    }
                    binding.labelNinth.setVisibility(View.VISIBLE);
                    if (!timeList.get(2).equals(lastSeconds)) {
                        binding.labelNinth.setText(timeList.get(2));
                        lastSeconds = timeList.get(2);
                    }
                    String ms0 = timeList.get(3);
                    // Keeps only the first character of the fraction, so "375" becomes "3". An
                    // empty string is passed on as it is.
                    if (ms0.length() > 0) {
                        ms0 = ms0.substring(0, 1);
                    }
                    if (!ms0.equals(lastMilliseconds)) {
                        binding.labelFifth.setText(ms0);
                        lastMilliseconds = ms0;
                    }
                    break;
                // Hides the fraction and the label next to it, and writes the three visible parts
                // without checking the caches.
                case 1: // HH:mm:ss
                    binding.labelEighth.setVisibility(View.GONE);
                    binding.labelFifth.setVisibility(View.GONE);
                    binding.labelFourteenth.setVisibility(View.VISIBLE);
                    binding.labelSixth.setVisibility(View.VISIBLE);
                    binding.labelSixth.setText(timeList.get(0));
                    binding.labelNineteenth.setVisibility(View.VISIBLE);
                    binding.labelSeventh.setVisibility(View.VISIBLE);
                    binding.labelSeventh.setText(timeList.get(1));
                    binding.labelNinth.setVisibility(View.VISIBLE);
                    binding.labelNinth.setText(timeList.get(2));
                    break;
                case 2: // mm:ss.毫秒
                    binding.labelEighth.setVisibility(View.VISIBLE);
                    binding.labelFifth.setVisibility(View.VISIBLE);
                    // The hour is still written to labelSixth even though it is hidden just below,
                    // so that label holds the current value if the format changes.
                    binding.labelSixth.setText(timeList.get(0));
                    binding.labelFourteenth.setVisibility(View.GONE);
                    binding.labelSixth.setVisibility(View.GONE);
                    binding.labelSeventh.setVisibility(View.VISIBLE);
                    binding.labelSeventh.setText(timeList.get(1));
                    binding.labelNineteenth.setVisibility(View.VISIBLE);
                    binding.labelNinth.setVisibility(View.VISIBLE);
                    binding.labelNinth.setText(timeList.get(2));
                    String ms2 = timeList.get(3);
                    binding.labelFifth.setText(ms2.length() > 0 ? ms2.substring(0, 1) : ms2);
                    break;
                case 3: // mm:ss
                    binding.labelEighth.setVisibility(View.GONE);
                    binding.labelFifth.setVisibility(View.GONE);
                    binding.labelSixth.setText(timeList.get(0));
                    binding.labelFourteenth.setVisibility(View.GONE);
                    binding.labelSixth.setVisibility(View.GONE);
                    binding.labelSeventh.setVisibility(View.VISIBLE);
                    binding.labelNineteenth.setVisibility(View.VISIBLE);
                    binding.labelSeventh.setText(timeList.get(1));
                    binding.labelNinth.setVisibility(View.VISIBLE);
                    binding.labelNinth.setText(timeList.get(2));
                    // Unlike formats 2 and 4, the fraction here goes into the hidden labelFifth
                    // untrimmed.
                    binding.labelFifth.setText(timeList.get(3));
                    break;
                case 4: // ss.毫秒
                    binding.labelEighth.setVisibility(View.VISIBLE);
                    binding.labelFifth.setVisibility(View.VISIBLE);
                    binding.labelSixth.setText(timeList.get(0));
                    binding.labelSixth.setVisibility(View.GONE);
                    binding.labelFourteenth.setVisibility(View.GONE);
                    binding.labelSeventh.setText(timeList.get(1));
                    binding.labelSeventh.setVisibility(View.GONE);
                    binding.labelNineteenth.setVisibility(View.GONE);
                    binding.labelNinth.setVisibility(View.VISIBLE);
                    binding.labelNinth.setText(timeList.get(2));
                    String ms4 = timeList.get(3);
                    binding.labelFifth.setText(ms4.length() > 0 ? ms4.substring(0, 1) : ms4);
                    break;
                case 5: // ss
                    binding.labelEighth.setVisibility(View.GONE);
                    binding.labelFifth.setVisibility(View.GONE);
                    // Hour and minute are written into labels that are hidden here, as in the
                    // other short formats.
                    binding.labelSixth.setText(timeList.get(0));
                    binding.labelSixth.setVisibility(View.GONE);
                    binding.labelFourteenth.setVisibility(View.GONE);
                    binding.labelSeventh.setText(timeList.get(1));
                    binding.labelNineteenth.setVisibility(View.GONE);
                    binding.labelSeventh.setVisibility(View.GONE);
                    binding.labelNinth.setVisibility(View.VISIBLE);
                    binding.labelNinth.setText(timeList.get(2));
                    binding.labelFifth.setText(timeList.get(3));
                    break;
                case 6: // HH:mm
                    binding.labelEighth.setVisibility(View.GONE);
                    binding.labelFifth.setVisibility(View.GONE);
                    binding.labelFourteenth.setVisibility(View.VISIBLE);
                    binding.labelSixth.setVisibility(View.VISIBLE);
                    binding.labelSixth.setText(timeList.get(0));
                    binding.labelNineteenth.setVisibility(View.GONE);
                    binding.labelSeventh.setVisibility(View.VISIBLE);
                    binding.labelSeventh.setText(timeList.get(1));
                    binding.labelNinth.setVisibility(View.GONE);
                    // The seconds label is filled while hidden, so it already holds a current
                    // value when a format that shows it is chosen.
                    binding.labelNinth.setText(timeList.get(2));
                    break;
                case 7: // HH:mm:ss.两位毫秒
                    binding.labelEighth.setVisibility(View.VISIBLE);
                    binding.labelFifth.setVisibility(View.VISIBLE);
                    binding.labelSixth.setVisibility(View.VISIBLE);
                    binding.labelFourteenth.setVisibility(View.VISIBLE);
                    if (!timeList.get(0).equals(lastHour)) {
                        binding.labelSixth.setText(timeList.get(0));
                        lastHour = timeList.get(0);
                    }
                    binding.labelNineteenth.setVisibility(View.VISIBLE);
                    binding.labelSeventh.setVisibility(View.VISIBLE);
                    if (!timeList.get(1).equals(lastMinutes)) {
                        binding.labelSeventh.setText(timeList.get(1));
                        lastMinutes = timeList.get(1);
                    }
                    binding.labelNinth.setVisibility(View.VISIBLE);
                    if (!timeList.get(2).equals(lastSeconds)) {
                        binding.labelNinth.setText(timeList.get(2));
                        lastSeconds = timeList.get(2);
                    }
                    // 显示两位毫秒
                    String ms7 = timeList.get(3);
                    // Keeps the first two characters, so "375" becomes "37". A value of one
                    // character, such as "3", is kept whole.
                    if (ms7.length() >= 2) {
                        ms7 = ms7.substring(0, 2);
                    }
                    if (!ms7.equals(lastMilliseconds)) {
                        binding.labelFifth.setText(ms7);
                        lastMilliseconds = ms7;
                    }
                    break;
            }
        } else {
            // isDistance==true，强制显示完整格式
            // The labels get countdown values here, so formats 0 and 7 must write them again after.
            lastHour = lastMinutes = lastSeconds = lastMilliseconds = "";
            // Every part is shown and written untrimmed here, so a fraction such as "37" reaches
            // labelFifth intact. refreshFloatText trims it again later.
            binding.labelEighth.setVisibility(View.VISIBLE);
            binding.labelFifth.setVisibility(View.VISIBLE);
            binding.labelSixth.setVisibility(View.VISIBLE);
            binding.labelFourteenth.setVisibility(View.VISIBLE);
            binding.labelSixth.setText(timeList.get(0));
            binding.labelNineteenth.setVisibility(View.VISIBLE);
            binding.labelSeventh.setVisibility(View.VISIBLE);
            binding.labelSeventh.setText(timeList.get(1));
            binding.labelNinth.setVisibility(View.VISIBLE);
            binding.labelNinth.setText(timeList.get(2));
            binding.labelFifth.setText(timeList.get(3));
        }
        // The mirror runs only while the date text equals "关闭画中画" and PipActivity reports that it
        // is running. PipActivity.timeParts receives the same List object that was passed in, not
        // a copy.
        if (binding.getDateText().equals("关闭画中画") && PipActivity.isPipRunning) {
            PipActivity.remindEnabled = soundOn;
            PipActivity.highlightOn = highlightOn;
            PipActivity.distanceText = distanceText;
            PipActivity.timeParts = timeList;
            PipActivity.highlightMillis = showMilli;
            PipActivity.distanceMode = isDistance;
            PipActivity.showZeroMillis = isPresent;
            PipActivity.timeSource = incoming;
            PipActivity.extraInfo = extraText;
            PipActivity.delayMs = currentDelay;
            PipActivity.yydsText = commentText;
            PipActivity.currentTimeMs = timeMillis;
            PipActivity.targetTimeMs = timeMillisSchedule;
            // The states of the two switches are copied as well, so PiP can make the same choices
            // about showing the comment and the delay as the float does.
            PipActivity.showYyds = binding.switchFourth.isChecked();
            PipActivity.showDelay = binding.switchFifth.isChecked();
        }
        // Calls isShowing on mFloatView directly, so ensureFloatView must have run first.
        // bindViews looks the views up again on every tick, so the fields always point into
        // whichever float layout is visible now.
        if (mFloatView.isShowing()) {
            bindViews();
            // The distance, delay and comment rows exist only in the large layout.
            if (layout_02.getVisibility() == View.VISIBLE) {

                // In distance mode, the distance row takes the top slot and the delay row and top
                // comment are hidden. yydsBottomText is left as it was.
                if (isDistance) {
                    // isDistance==true时，顶部显示"距离 xxx"，拆分行隐藏
                    String distanceStr = String.format("距离 %s", distanceText);
                    distanceView.setText(distanceStr);
                    distanceView.setVisibility(View.VISIBLE);
                    delayLayout.setVisibility(View.GONE);
                    yydsText.setVisibility(View.GONE);
                } else {
                    // isDistance==false时，顶部显示延迟和倒计时评论
                    distanceView.setVisibility(View.GONE);

                    // 判断是否有两个开关同时打开
                    boolean isBothSwitchesOn = binding.switchFifth.isChecked() && binding.switchFourth.isChecked();
                    // 延迟按钮控制
                    if (binding.switchFifth.isChecked()) {
                        // Delay colour bands by value in ms: 0 to 50 colorPrimary, 51 to 100
                        // color_100, 101 to 200 color_200, 201 to 300 color_300, and above 300
                        // color_9999. For example, 120 ms shows "120ms" in color_200.
                        delayLayout.setVisibility(View.VISIBLE);
                        // 显示延迟数值及颜色（5级）
                        if (currentDelay >= 0) {
                            delayText.setText(currentDelay + "ms");
                            if (currentDelay <= 50) {
                                delayText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                                delayIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));
                            } else if (currentDelay <= 100) {
                                delayText.setTextColor(ContextCompat.getColor(context, R.color.color_100));
                                delayIcon.setColorFilter(ContextCompat.getColor(context, R.color.color_100));
                            } else if (currentDelay <= 200) {
                                delayText.setTextColor(ContextCompat.getColor(context, R.color.color_200));
                                delayIcon.setColorFilter(ContextCompat.getColor(context, R.color.color_200));
                            } else if (currentDelay <= 300) {
                                delayText.setTextColor(ContextCompat.getColor(context, R.color.color_300));
                                delayIcon.setColorFilter(ContextCompat.getColor(context, R.color.color_300));
                            } else {
                                delayText.setTextColor(ContextCompat.getColor(context, R.color.color_9999));
                                delayIcon.setColorFilter(ContextCompat.getColor(context, R.color.color_9999));
                            }
                        } else {
                            // 错误：-400为“断网”，-100为“错误”
                            delayText.setTextColor(ContextCompat.getColor(context, R.color.color_9999));
                            delayIcon.setColorFilter(ContextCompat.getColor(context, R.color.color_9999));
                            // A negative delay other than -400 or -100, for example -1, only
                            // changes the colour to color_9999. The text keeps whatever it showed
                            // before.
                            if (currentDelay == -400) {
                                delayText.setText("断网");
                            } else if (currentDelay == -100) {
                                delayText.setText("错误");
                            }
                        }
                    } else {
                        // When switchFifth is off, the whole delay row is hidden, so neither the
                        // number nor its error words show.
                        delayLayout.setVisibility(View.GONE);
                    }
                    // 倒计时评论处理
                    if (binding.switchFourth.isChecked()) {
                        // 两开关都开时显示在上方，否则显示在下方
                        if (isBothSwitchesOn) {
                            // With both switches on, the comment sits at the top next to the
                            // delay. With only switchFourth on, it moves to the bottom line. Each
                            // case hides the other slot.
                            yydsText.setText(commentText);
                            yydsText.setVisibility(View.VISIBLE);
                            yydsBottomText.setVisibility(View.GONE);
                        } else {
                            yydsBottomText.setText(commentText);
                            yydsBottomText.setVisibility(View.VISIBLE);
                            yydsText.setVisibility(View.GONE);
                        }
                    } else {
                        yydsText.setVisibility(View.GONE);
                        yydsBottomText.setVisibility(View.GONE);
                    }

                }
            }
            // Skin values come from the cached preferences. pureSkin and skinType default to -1,
            // and with that default neither skin block below runs.
            int pure = pureSkin;
            int type = skinType;
            // Skin type 1 is restyled on every tick unless skipUpdate is set. That flag holds off
            // restyling for 3000 ms after the end flash, so the flash colours stay visible.
            if (type == 1 && pure != -1 && !skipUpdate) {
                // 根据 pure 设置全局标题颜色
                if (pure > 1) {
                    // pure values above 1 use a white title and white icons, and 0 or 1 use dark
                    // ones. tv_title is null-checked because it is looked up only from the large
                    // layout.
                    if (tv_title != null) tv_title.setTextColor(ContextCompat.getColor(context, R.color.white));
                    if (layout_02.getVisibility() == View.VISIBLE) {
                        // The icon set depends on which layout is visible. smallCloseIcon is
                        // changed only in the small layout, because the large layout's close
                        // control is a TextView.
                        iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_ic_white_max));
                    } else {
                        smallCloseIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_white_min));
                        iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_ic_white_min));
                    }
                } else {
                    if (tv_title != null) tv_title.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                    if (layout_02.getVisibility() == View.VISIBLE) {
                        iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_ic_grey_max));
                    } else {
                        smallCloseIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_grey_min));
                        iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_ic_grey_min));
                    }
                }

                // 设置背景颜色及主要文字颜色
                if (pure == 0) {
                    // pure values 0 to 13 each select a background, and 1 selects a transparent
                    // one. Any value above 13 leaves the previous background image in place.
                    roundImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_color_1));
                } else if (pure == 1) {
                    roundImage.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
                } else if (pure == 2) {
                    roundImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_color_2));
                } else if (pure == 3) {
                    roundImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_color_3));
                } else if (pure == 4) {
                    roundImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_color_4));
                } else if (pure == 5) {
                    roundImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_color_5));
                } else if (pure == 6) {
                    roundImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_color_6));
                } else if (pure == 7) {
                    roundImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_color_7));
                } else if (pure == 8) {
                    roundImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_color_8));
                } else if (pure == 9) {
                    roundImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_color_9));
                } else if (pure == 10) {
                    roundImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_color_10));
                } else if (pure == 11) {
                    roundImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_color_11));
                } else if (pure == 12) {
                    roundImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_color_12));
                } else if (pure == 13) {
                    roundImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_color_13));
                }

                // For pure 0 and 1, text is dark. msText turns color_3 when showMilli is true, so
                // the fraction stands apart from the main time.
                if (pure <= 1) {
                    contentText.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                    if (distanceView != null)
                        distanceView.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                    if (yydsText != null)
                        yydsText.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                    if (yydsBottomText != null)
                        yydsBottomText.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                    if (showMilli) msText.setTextColor(ContextCompat.getColor(context, R.color.color_3));
                    else msText.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                } else {
                    contentText.setTextColor(ContextCompat.getColor(context, R.color.white));
                    if (distanceView != null)
                        distanceView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    if (yydsText != null)
                        yydsText.setTextColor(ContextCompat.getColor(context, R.color.white));
                    if (yydsBottomText != null)
                        yydsBottomText.setTextColor(ContextCompat.getColor(context, R.color.white));
                    if (showMilli) {
                        // On white-text backgrounds, pure 3, 4 and 5 use a dark fraction instead
                        // of color_3 when showMilli is true.
                        if (pure == 3 || pure == 4 || pure == 5) {
                            msText.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                        } else {
                            msText.setTextColor(ContextCompat.getColor(context, R.color.color_3));
                        }
                    } else {
                        msText.setTextColor(ContextCompat.getColor(context, R.color.white));
                    }
                }
            } else if (type == 2 && pure != -1 && !skipUpdate) {
                // For skin type 2, pure is an index into typedArray, so typedArray must be
                // non-null and hold a drawable at that index.
                int resId = typedArray.getResourceId(pure, 0);
                roundImage.setImageDrawable(ContextCompat.getDrawable(context, resId));

                // Image backgrounds at index 1, 2 or 9 get dark text and grey icons. Every other
                // index gets white text and white icons.
                if (pure == 1 || pure == 2 || pure == 9) {
                    if (tv_title != null) tv_title.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                    contentText.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                    if (distanceView != null)
                        distanceView.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                    if (yydsText != null)
                        yydsText.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                    if (yydsBottomText != null)
                        yydsBottomText.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                    if (layout_02.getVisibility() == View.VISIBLE) {
                        iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_ic_grey_max));
                    } else {
                        smallCloseIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_grey_min));
                        iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_ic_grey_min));
                    }
                    if (showMilli) msText.setTextColor(ContextCompat.getColor(context, R.color.color_3));
                    else msText.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                } else {
                    if (tv_title != null) tv_title.setTextColor(ContextCompat.getColor(context, R.color.white));
                    contentText.setTextColor(ContextCompat.getColor(context, R.color.white));
                    if (distanceView != null)
                        distanceView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    if (yydsText != null)
                        yydsText.setTextColor(ContextCompat.getColor(context, R.color.white));
                    if (yydsBottomText != null)
                        yydsBottomText.setTextColor(ContextCompat.getColor(context, R.color.white));
                    if (layout_02.getVisibility() == View.VISIBLE) {
                        iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_ic_white_max));
                    } else {
                        smallCloseIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_white_min));
                        iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_ic_white_min));
                    }
                    if (showMilli) msText.setTextColor(ContextCompat.getColor(context, R.color.color_3));
                    else msText.setTextColor(ContextCompat.getColor(context, R.color.white));
                }
            }

            // timeMillis and timeMillisSchedule are in milliseconds. Integer division by 10
            // truncates, so for example 97009 ms becomes 9700 hundredths of a second.
            long nowCentis = timeMillis / 10L;
            // Working in hundredths keeps the sound windows in small integer steps of 10 ms each.
            long scheduleCentis = timeMillisSchedule / 10L;
            // 音效处理节流逻辑
            if (soundOn) {
                // Each later check tests its window and its own played flag. The windows are:
                // nowCentis + 302 within [scheduleCentis, scheduleCentis + 5], and the same with
                // 202 and 102. With a schedule of 100000 ms (10000 hundredths), the 3-second cue
                // fits nowCentis 9698 to 9703, that is 96980 to 97039 ms. The 2-second and
                // 1-second cues fit 9798 to 9803 and 9898 to 9903.
                if (endThreeEnabled) {
                    // 最后三秒提示音
                    if (nowCentis + 302L >= scheduleCentis && nowCentis + 302L <= scheduleCentis + 5L) {
                        // Each countdown sound plays at most once per schedule. The played flags
                        // are cleared only once nowCentis passes scheduleCentis + 100, which is
                        // more than 1 s after the scheduled time.
                        if (!played3Sound) {
                            played3Sound = true;
                            MusicPlayer.playDelayed(context, R.raw.y3, timeMillis);
                        }

                    } else if (nowCentis + 202L >= scheduleCentis && nowCentis + 202L <= scheduleCentis + 5L) {
                        if (!played2Sound) {
                            played2Sound = true;
                            MusicPlayer.playDelayed(context, R.raw.y2, timeMillis);
                        }

                    } else if (nowCentis + 102L >= scheduleCentis && nowCentis + 102L <= scheduleCentis + 5L) {
                        if (!played1Sound) {
                            played1Sound = true;
                            MusicPlayer.playDelayed(context, R.raw.y1, timeMillis);
                        }
                    }
                }
                if (remindEnabled) {
                    // The tick sound fires in the last 0 to 20 ms before the scheduled time
                    // (scheduleCentis - 2 up to scheduleCentis). A voiceFlag outside 1 to 4
                    // still sets playedTickSound but plays nothing.
                    if (nowCentis >= scheduleCentis - 2L && nowCentis <= scheduleCentis && !playedTickSound) {
                        playedTickSound = true;
                        // voiceFlag defaults to 3 in loadSettings, which selects yinxiao2. Values
                        // 1 to 4 map in order to yinxiao0 through yinxiao3.
                        switch (voiceFlag) {
                            case 1:
                                MusicPlayer.playDelayed(context, R.raw.yinxiao0, timeMillis);
                                break;
                            case 2:
                                MusicPlayer.playDelayed(context, R.raw.yinxiao1, timeMillis);
                                break;
                            case 3:
                                MusicPlayer.playDelayed(context, R.raw.yinxiao2, timeMillis);
                                break;
                            case 4:
                                MusicPlayer.playDelayed(context, R.raw.yinxiao3, timeMillis);
                                break;
                        }
                    }

                }
                if (pointRemindEnabled) {
                    // 进度条动画提前三秒开始
                    long scaleTime = timeMillis + 3000L;
                    // The progress bar starts when timeMillis + 3000 lies within 50 ms of the
                    // schedule. With a schedule of 100000 ms, any tick from 97000 to 97050 starts
                    // it, and the 3000 ms animation then ends at about the scheduled time.
                    if (scaleTime >= timeMillisSchedule && scaleTime <= timeMillisSchedule + 50L) {
                        // specialRemindExecuted keeps the start to one per schedule even though
                        // several ticks fall in the 50 ms window. It is cleared when the animation
                        // ends or by the reset more than 1 s after the schedule.
                        if (!specialRemindExecuted) {
                            specialRemindExecuted = true;
                            scaleRunning = true;
                            pendingCount = 0;
                            animState = 1;
                            // Setting skipUpdate here pauses skin restyling for the whole run of
                            // the bar.
                            skipUpdate = true; // 标记跳过 UI 刷新

                            if (mFloatView != null) {
                                mFloatView.setScaleVisibility(true);
                            }

                            // The bar is sized to the layout's current width and grows from its
                            // left edge. With the pivot at x = 0, a scaleX of 0.5 covers exactly
                            // the left half.
                            if (layout_02.isShown()) {
                                if (progressView != null) {
                                    // 进度条宽度与布局一致
                                    ViewGroup.LayoutParams lp = progressView.getLayoutParams();
                                    lp.width = layout_02.getWidth();
                                    progressView.setLayoutParams(lp);

                                    progressView.setPivotX(0f);
                                    progressView.setPivotY(0f);
                                    progressView.setScaleX(0f);

                                    // Cancels any ViewPropertyAnimator running on the view, so the
                                    // ObjectAnimator below is the only thing driving its scaleX.
                                    progressView.animate().cancel();
                                    ObjectAnimator anim = ObjectAnimator.ofFloat(progressView, "scaleX", 0f, 1f);
                                    AnimatorUtils.setDuration(anim, 3000L);
                                    anim.setInterpolator(new LinearInterpolator());
                                    anim.addListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {
                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            // Android calls onAnimationEnd after a cancel as well,
                                            // so the bar collapses and the shared flags are
                                            // cleared either way. This lets the next schedule
                                            // start a new bar.
                                            if (progressView != null) {
                                                progressView.setScaleX(0f);
                                            }
                                            scaleRunning = false;
                                            animState = 0;
                                            specialRemindExecuted = false;
                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {
                                        }
                                    });
                                    anim.start();
                                }
                            }
                            // If both layouts are shown, both bars run, and each end listener
                            // clears the same shared flags.
                            if (layout_01.isShown()) {
                                // 小布局的进度条
                                if (sProgressView != null) {
                                    ViewGroup.LayoutParams lp = sProgressView.getLayoutParams();
                                    lp.width = layout_01.getWidth();
                                    sProgressView.setLayoutParams(lp);

                                    sProgressView.setPivotX(0f);
                                    sProgressView.setPivotY(0f);
                                    sProgressView.setScaleX(0f);

                                    sProgressView.animate().cancel();
                                    ObjectAnimator anim = ObjectAnimator.ofFloat(sProgressView, "scaleX", 0f, 1f);
                                    AnimatorUtils.setDuration(anim, 3000L);
                                    anim.setInterpolator(new LinearInterpolator());
                                    anim.addListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {
                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            // Collapses the small bar and clears the same three
                                            // shared flags as the large bar's listener.
                                            if (sProgressView != null) {
                                                sProgressView.setScaleX(0f);
                                            }
                                            scaleRunning = false;
                                            animState = 0;
                                            specialRemindExecuted = false;
                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {
                                        }
                                    });
                                    anim.start();
                                }
                            }
                        }
                    }
                }
                if (pointRemindEnabled) {
                    // The end flash fires once when timeMillis lies in [schedule, schedule + 50].
                    // playedEndSound blocks repeats until the reset, even though its name suggests
                    // a sound.
                    if (timeMillis >= timeMillisSchedule && timeMillis <= timeMillisSchedule + 50L) {
                        if (!playedEndSound) {
                            playedEndSound = true;
                            // On API levels below 24, the colour change below is skipped, but the
                            // flag and the 3000 ms reset still happen.
                            skipUpdate = true; // 标志跳过UI刷新
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // The background turns solid color_3 and the texts turn white. The
                                // skin blocks do not undo this while skipUpdate holds.
                                roundImage.setImageDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.color_3)));
                                msText.setTextColor(Color.WHITE);
                                if (distanceView != null)
                                    distanceView.setTextColor(ContextCompat.getColor(context, R.color.white));
                                contentText.setTextColor(Color.WHITE);
                            }
                            // 使用临时的 Handler，3秒后恢复刷新
                            new Handler().postDelayed(() -> resetSkipFlag(), 3000L);
                        }
                    }
                }
                if (pointRemindEnabled) {
                    // 进度条消失
                    if (timeMillis >= timeMillisSchedule + 3000L && timeMillis <= timeMillisSchedule + 3050L) {
                        // Hides the bar between 3000 and 3050 ms after the schedule. By then the
                        // animation, which ended at about the scheduled time, has already
                        // collapsed it.
                        if (mFloatView != null) {
                            mFloatView.setScaleVisibility(false);
                        }
                    }
                }
                // Crossing scheduleCentis + 100 (more than 1 s past the schedule) re-arms every
                // cue for the next schedule.
                if (nowCentis > scheduleCentis + 100L) {
                    // 超过则重置
                    played3Sound = false;
                    // Also clears specialRemindExecuted, so the next schedule can start the
                    // progress bar again even if no animation-end callback ran.
                    played2Sound = false;
                    played1Sound = false;
                    playedTickSound = false;
                    playedEndSound = false;
                    specialRemindExecuted = false;
                }
            }

            // 跳过UI更新条件
            if (animState == 0 && skipUpdate && isDistance) {
                // timeList.get(3) must parse as an integer here, or Integer.valueOf throws
                // NumberFormatException.
                int fraction = Integer.valueOf(timeList.get(3));
                // This path runs only in distance mode while skipUpdate is set and no bar
                // animation is running. A seconds value of "59" with a fraction above 6, for
                // example "59" and "8", writes the zero display. Any other pair returns early once
                // countdownEnded is set. Otherwise it falls through to normal rendering.
                if (!timeList.get(2).equals("59") || fraction <= 6) {
                    if (countdownEnded) return;
                } else {
                    // 到点后显示00:00:00
                    if (isPresent) {
                        // The zero text is split the same way as the live display below. The small
                        // layout ends contentText with the dot and shows "0" in msText, while the
                        // large layout puts ".0" in msText.
                        msText.setVisibility(View.VISIBLE);
                        if (layout_01.getVisibility() == View.VISIBLE) {
                            contentText.setText("00:00:00.");
                            msText.setText("0");
                        } else {
                            contentText.setText("00:00:00");
                            msText.setText(".0");
                        }
                    } else {
                        if (layout_02.getVisibility() == View.VISIBLE) {
                            contentText.setText("00:00:00");
                            msText.setVisibility(View.GONE);
                        } else {
                            contentText.setText("00:00:00");
                            msText.setText(".0");
                            msText.setVisibility(View.GONE);
                        }
                    }
                    // The return skips the normal rendering below, so the zero text is not
                    // overwritten on this tick.
                    countdownEnded = true;
                    return;
                }
            } else {
                // Any tick that does not meet the skip condition clears countdownEnded. The next
                // countdown can then reach its zero display again.
                countdownEnded = false;
            }

            // ==================== 前台显示格式处理 ====================
            String timeText = "";
            // The two layouts split the text differently. For ["00","00","02","5"], the small
            // layout shows "00:00:02." plus "5", and the large layout shows "00:00:02" plus ".5".
            if (isDistance) {
                if (layout_01.getVisibility() == View.VISIBLE) {
                    timeText = timeList.get(0) + ":" + timeList.get(1) + ":" + timeList.get(2) + ".";
                    contentText.setText(timeText);
                    msText.setText("" + timeList.get(3));
                    msText.setVisibility(View.VISIBLE);
                } else {
                    timeText = timeList.get(0) + ":" + timeList.get(1) + ":" + timeList.get(2);
                    contentText.setText(timeText);
                    msText.setText("." + timeList.get(3));
                    msText.setVisibility(View.VISIBLE);
                }
            } else {
                // These cases use the same trimming as the binding switch above, but build one
                // joined string. Hidden parts are left out rather than written to hidden views.
                switch (mode) {
                    case 0: // HH:mm:ss.毫秒
                        timeText = timeList.get(0) + ":" + timeList.get(1) + ":" + timeList.get(2) + ".";
                        String ms0 = timeList.get(3);
                        msText.setText(ms0.length() > 0 ? ms0.substring(0, 1) : ms0);
                        msText.setVisibility(View.VISIBLE);
                        break;
                    case 1: // HH:mm:ss
                        timeText = timeList.get(0) + ":" + timeList.get(1) + ":" + timeList.get(2);
                        msText.setVisibility(View.GONE);
                        break;
                    case 2: // mm:ss.毫秒
                        timeText = timeList.get(1) + ":" + timeList.get(2) + ".";
                        String ms2 = timeList.get(3);
                        msText.setText(ms2.length() > 0 ? ms2.substring(0, 1) : ms2);
                        msText.setVisibility(View.VISIBLE);
                        break;
                    case 3: // mm:ss
                        timeText = timeList.get(1) + ":" + timeList.get(2);
                        msText.setVisibility(View.GONE);
                        break;
                    case 4: // ss.毫秒
                        timeText = timeList.get(2) + ".";
                        String ms4 = timeList.get(3);
                        msText.setText(ms4.length() > 0 ? ms4.substring(0, 1) : ms4);
                        msText.setVisibility(View.VISIBLE);
                        break;
                    case 5: // ss
                        timeText = timeList.get(2);
                        msText.setVisibility(View.GONE);
                        break;
                    case 6: // HH:mm
                        timeText = timeList.get(0) + ":" + timeList.get(1);
                        msText.setVisibility(View.GONE);
                        break;
                    case 7: // HH:mm:ss.两位毫秒
                        timeText = timeList.get(0) + ":" + timeList.get(1) + ":" + timeList.get(2) + ".";
                        String ms7 = timeList.get(3);
                        if (ms7.length() >= 2) {
                            msText.setText(ms7.substring(0, 2));
                        } else {
                            msText.setText(ms7);
                        }
                        msText.setVisibility(View.VISIBLE);
                        break;
                }
                // If mode matched no case, timeText is still empty here, so the float's main text
                // is cleared.
                contentText.setText(timeText);
            }
        }
    }

    /**
     * 刷新前台悬浮窗显示的时间文本
     * 根据 isCD 状态和 timeFormat，从 binding 的 label 中获取当前时间，并更新到悬浮窗 TextView
     * 如果悬浮窗已显示，还会调度布局刷新
     */
    public void refreshFloatText(FragmentTimeBinding binding) {
        // 确保 mFloatView 已初始化
        if (mFloatView != null) {
            // 获取悬浮窗布局内容
            View layout = mFloatView.contentView;

            // 查找用于显示时间的 TextView
            TextView content_s = layout.findViewById(R.id.tv_content_s);
            // Both IDs belong to the small layout, and they are looked up in contentView whichever
            // layout is visible.
            TextView ms_s = layout.findViewById(R.id.tv_ms_s);

            // 读取当前是否为倒计时
            int mode = timeFormat;
            // Reads "isCountDown" straight from preferences on each call, with a default of false,
            // rather than from the settings cached by loadSettings.
            boolean isCD = PreferenceHelper.getInstance().getBoolean("isCountDown", false);

            // In countdown mode, format 0 is used whatever timeFormat holds, matching the full
            // format that updateDisplay writes in distance mode.
            if (isCD) mode = 0; // 倒计时模式使用格式0

            // 初始隐藏时间文字和毫秒区域
            ms_s.setVisibility(View.INVISIBLE);
            // Nothing in this method sets these two views visible again, so the filled text stays
            // hidden until other code changes their visibility.
            content_s.setVisibility(View.INVISIBLE);

            // 根据不同的 timeFormat，拼接对应的时间字符串
            String showText = "";
            switch (mode) {
                case 0: // HH:mm:ss.ms（需拆分毫秒）
                    // Reads back the labels that updateDisplay wrote, so it must run after
                    // updateDisplay to reflect the current tick.
                    showText = binding.labelSixth.getText().toString() + ":" +
                            binding.labelSeventh.getText().toString() + ":" +
                            binding.labelNinth.getText().toString() + ".";
                    String ms0 = binding.labelFifth.getText().toString();
                    // Trimming again matters because distance mode writes the whole fraction to
                    // labelFifth, so "37" here becomes "3".
                    ms_s.setText(ms0.length() > 0 ? ms0.substring(0, 1) : ms0);
                    break;
                case 1: // HH:mm:ss
                    showText = binding.labelSixth.getText().toString() + ":" +
                            binding.labelSeventh.getText().toString() + ":" +
                            binding.labelNinth.getText().toString();
                    break;
                case 2: // mm:ss.ms
                    showText = binding.labelSeventh.getText().toString() + ":" +
                            binding.labelNinth.getText().toString() + ".";
                    String ms2 = binding.labelFifth.getText().toString();
                    ms_s.setText(ms2.length() > 0 ? ms2.substring(0, 1) : ms2);
                    break;
                case 3: // mm:ss
                    showText = binding.labelSeventh.getText().toString() + ":" +
                            binding.labelNinth.getText().toString();
                    break;
                case 4: // ss.ms
                    showText = binding.labelNinth.getText().toString() + ".";
                    String ms4 = binding.labelFifth.getText().toString();
                    ms_s.setText(ms4.length() > 0 ? ms4.substring(0, 1) : ms4);
                    break;
                case 5: // ss
                    showText = binding.labelNinth.getText().toString();
                    break;
                case 6:
                    showText = binding.labelSixth.getText().toString() + ":" +
                            binding.labelSeventh.getText().toString();
                    break;
                case 7: // HH:mm:ss.两位毫秒
                    showText = binding.labelSixth.getText().toString() + ":" +
                            binding.labelSeventh.getText().toString() + ":" +
                            binding.labelNinth.getText().toString() + ".";
                    String ms7 = binding.labelFifth.getText().toString();
                    // Two characters are kept, as in updateDisplay's format 7. A one-character
                    // fraction is shown as it is.
                    if (ms7.length() >= 2) {
                        ms_s.setText(ms7.substring(0, 2));
                    } else {
                        ms_s.setText(ms7);
                    }
                    break;
            }

            // 设置主时间文本
            content_s.setText(showText);
            // 如果悬浮窗已经显示，调度布局刷新
            if (mFloatView.isShowing()) {
                // The layout refresh is requested only while the float is showing. The text is set
                // either way.
                mFloatView.scheduleLayoutRefresh();
            }
        }
        // 处理画中画页面同步
        if (binding.getDateText().equals("关闭画中画") && PipActivity.isPipRunning) {
            // Uses the same condition that updateDisplay uses for its PiP mirror. binding must be
            // non-null even when mFloatView is null.
            PipActivity.updateCount++;
        }
    }

    /**
     * layout_02 stays null until bindViews runs. Before that, the && short-circuits and this
     * returns false without touching mFloatView.
     */
    public boolean isLargeLayoutShown() {
        return layout_02 != null && layout_02.getVisibility() == View.VISIBLE && mFloatView.isShowing();
    }

    /**
     * Creates the FloatView once, with mContext, and gives it the float_view layout. It also
     * reloads settings if reloadConfig has cleared configLoaded.
     */
    public void ensureFloatView() {
        if (mFloatView == null) {
            mFloatView = new FloatView(mContext);
            mFloatView.setLayout(R.layout.float_view);
        }
        // reloadConfig already reloads the settings itself, so this check does something only when
        // configLoaded was cleared some other way.
        if (!configLoaded) {
            loadSettings();
        }
    }


    /**
     * 加载配置并缓存，减少读取开销
     */
    public final void loadSettings() {
        // The check on configLoaded makes repeated calls cheap. Defaults when a preference is
        // missing: timeFormat 0, pureSkin -1, skinType -1, isPointRemind false and voiceFlag 3.
        if (!configLoaded) {
            // 获取时间格式
            timeFormat = PreferenceHelper.getInstance().getInt("timeFormatItem", 0);
            // 获取纯色皮肤
            pureSkin = PreferenceHelper.getInstance().getInt("pureskin", -1);
            // 获取皮肤类型
            skinType = PreferenceHelper.getInstance().getInt("skinType", -1);
            endThreeEnabled = PreferenceHelper.getInstance().getBoolean("endthree");
            remindEnabled = PreferenceHelper.getInstance().getBoolean("remind");
            pointRemindEnabled = PreferenceHelper.getInstance().getBoolean("isPointRemind", false);
            voiceFlag = PreferenceHelper.getInstance().getInt("voiceFlag", 3);

            // Set only after every field has been read, so a reload fills all of them together.
            configLoaded = true;  // 标记配置已加载
        }
    }

    /**
     * Requires a non-null mFloatView. Only the fields of the visible layout are reassigned. Fields
     * from the other layout keep their earlier references, such as smallCloseIcon and
     * sProgressView after a switch to the large layout.
     */
    public void bindViews() {
        View view = mFloatView.contentView;
        if (view != null) {
            // 绑定布局容器
            layout_02 = view.findViewById(R.id.layout_02);
            layout_01 = view.findViewById(R.id.layout_01);

            // The visibility of layout_02 decides which set of IDs is bound. updateDisplay makes
            // the same check afterwards to decide which rows it may touch.
            if (layout_02.getVisibility() == View.VISIBLE) {
                // 大布局控件
                contentText = view.findViewById(R.id.tv_content);
                tv_title = view.findViewById(R.id.tv_title);
                msText = view.findViewById(R.id.tv_ms);
                distanceView = view.findViewById(R.id.distance_txt);
                delayLayout = view.findViewById(R.id.ll_delay);
                delayText = view.findViewById(R.id.tv_delay);
                yydsText = view.findViewById(R.id.tv_yyds);
                yydsBottomText = view.findViewById(R.id.tv_yyds_bottom);
                delayIcon = view.findViewById(R.id.iv_delay);
                iconView = view.findViewById(R.id.iv_icon);
                roundImage = view.findViewById(R.id.round_img);
                closeText = view.findViewById(R.id.iv_close);
                // The large layout uses a 10 dp corner radius and the small one 6 dp. The outline
                // below repeats the radius so the container clips to the same corners as the
                // background image.
                roundImage.setRadius(DpUtils.dpToPx(mContext, 10.0F));

                progressView = view.findViewById(R.id.progressView);
                // The outline reads the layout's size each time it is computed, so it follows size
                // changes. With clipToOutline on, children such as the progress bar are cut to the
                // rounded corners.
                layout_02.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, layout_02.getWidth(), layout_02.getHeight(), DensityUtils.dpToPx(mContext, 10.0F));
                    }
                });
                layout_02.setClipToOutline(true);

            } else {
                // 小布局控件
                contentText = view.findViewById(R.id.tv_content_s);
                msText = view.findViewById(R.id.tv_ms_s);
                iconView = view.findViewById(R.id.iv_icon_s);
                roundImage = view.findViewById(R.id.round_img_s);
                smallCloseIcon = view.findViewById(R.id.iv_close_s);
                roundImage.setRadius(DpUtils.dpToPx(mContext, 6.0F));
                sProgressView = view.findViewById(R.id.sProgressView);
                layout_01.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        // Same outline as the large layout, with the small layout's size and its 6
                        // dp radius.
                        outline.setRoundRect(0, 0, layout_01.getWidth(), layout_01.getHeight(), DensityUtils.dpToPx(mContext, 6.0F));
                    }
                });
                layout_01.setClipToOutline(true);
            }
        }
    }

    /**
     * Left empty. The view model does its setup in the constructor, ensureFloatView and bindViews.
     */
    @Override
    public void onViewReady() {

    }
}
