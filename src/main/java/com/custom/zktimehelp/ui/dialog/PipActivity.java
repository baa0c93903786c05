/*
 * Runs a clock inside an Android picture-in-picture window and mirrors the time values that other
 * code writes into this activity's static fields. On API 26 and up, onResume binds the views,
 * registers a receiver for scale settings, enters picture-in-picture and starts a Timer. The
 * Timer's 10 ms ticks reach uiHandler on the main thread, and each tick calls refreshDisplay.
 * refreshDisplay lays out the delay and yydsText labels, rescales the text when the window width
 * changes, reapplies the skin, plays the countdown cues, runs the progress bar and highlight
 * around targetTimeMs, and writes timeParts in the chosen format. Leaving picture-in-picture
 * cancels the timer, clears isPipRunning, sends an UpdatePipValue local broadcast and closes the
 * activity.
 */
package com.custom.zktimehelp.ui.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Rational;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.custom.zktimehelp.R;
import com.custom.zktimehelp.ui.MainActivity;
import com.custom.zktimehelp.widget.RoundImage;
import com.custom.zktimehelp.widget.TimeScaleView;

import app.util.AnimatorHelper;
import app.util.DensityUtil;
import app.util.MusicPlayer;

import util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import task.TaskHandle;

/**
 * Picture-in-picture clock window. It reads everything it shows from the static fields below and
 * redraws every 10 ms. The only statics it writes are isPipRunning, which it clears when leaving
 * PiP, and baseWidth.
 */
public class PipActivity extends Activity {
    /**
     * When true, msText takes color_3 in every skin branch, except plain skins 3, 4 and 5, which
     * use black so the digits stay readable.
     */
    public static boolean highlightMillis;
    /**
     * Switches the large layout to the distance label, forces format 0 when sizing the text, and
     * enables the zero freeze after the target.
     */
    public static boolean distanceMode;
    /**
     * Used only by the zero freeze: decides whether the fraction digit is shown next to the frozen
     * zeros.
     */
    public static boolean showZeroMillis;
    /**
     * Only its emptiness matters here: null or empty makes refreshDisplay do nothing, so the
     * window keeps showing its last frame.
     */
    public static String timeSource;
    public static String extraInfo;
    /**
     * Latency in milliseconds, shown in colour bands. The negative values -400 and -100 select
     * fixed labels instead of a number.
     */
    public static int delayMs;
    public static String yydsText;
    /**
     * Milliseconds. The progress and highlight windows compare them directly, and the sound cues
     * divide them into 10 ms units.
     */
    public static long currentTimeMs;
    public static long targetTimeMs;
    public static boolean showYyds;
    public static boolean showDelay;
    public static boolean isPipRunning;
    /**
     * Gates all sound cues, the progress bar, the highlight and the reset of the once-per-target
     * flags.
     */
    public static boolean remindEnabled;
    public static boolean highlightOn;
    /**
     * Screen width in pixels, taken once in onResume. refreshDisplay divides the window width by
     * it to scale the text.
     */
    public static int baseWidth;
    public static String distanceText;
    /**
     * Read with get(0) to get(3), so it must hold at least four strings. Parts 0 to 2 are joined
     * with colons and part 3 holds the fraction digits.
     */
    public static List<String> timeParts;
    public static int updateCount;
    public TextView contentText;
    public TextView msText;
    public ImageView iconView;
    /**
     * Disposed and dropped in onDestroy.
     */
    public TaskHandle disposable;
    public RoundImage roundImage;
    public View progressView;
    public View smallProgressView;
    public TimeScaleView scaleView;
    public View maxLayout;
    public View minLayout;
    public RelativeLayout rootLayout;
    public LocalBroadcastManager broadcastManager;
    public TextView bottomTitle = null;
    public ImageView closeSmallIcon = null;
    public TextView closeText = null;
    public TextView distanceTextView = null;
    public LinearLayout delayLayout = null;
    public TextView delayText = null;
    public TextView yydsTextView = null;
    public TextView yydsBottomText = null;
    public ImageView delayIcon = null;
    public final Handler mainHandler = new Handler();
    /**
     * Array of skin drawables, obtained in onResume and indexed by pureSkin when skinType is 2. It
     * is recycled in onDestroy only when the activity is finishing.
     */
    public TypedArray skinBackgrounds = null;
    public int lastLayoutWidth = -1;
    public Timer timer = null;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, the
     * main thread, so every view update from the Timer happens there.
     */
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // isPipRunning must already be true when the first tick arrives, because otherwise
                // that tick cancels the timer and closes the window.
                if (!PipActivity.isPipRunning || PipActivity.this.timer == null) {
                    if (PipActivity.this.timer != null) {
                        PipActivity.this.timer.cancel();
                    }
                    PipActivity.this.finish();
                    // Removes the close animation, so the window disappears without a transition.
                    PipActivity.this.overridePendingTransition(0, 0);
                    return;
                }
                PipActivity.this.refreshDisplay();
            }
        }
    };
    /**
     * Set once onResume has done its one-time setup, so a later resume does not rebuild views,
     * re-register the receiver or start a second Timer.
     */
    public boolean initialized = false;
    /**
     * While true, refreshDisplay skips the skin block, so the highlight colours are not
     * overwritten. It is set three seconds before the target and at the target, and clearHighlight
     * clears it three seconds after the target.
     */
    public boolean highlightActive = false;
    public boolean progressStarted = false;
    public boolean progressAnimating = false;
    public int progressCount = 0;
    /**
     * 1 while a progress animation runs and 0 otherwise. It is volatile because it is written from
     * animator callbacks. The zero freeze waits for it to return to 0.
     */
    public volatile int progressState = 0;
    /**
     * Remembers that the frozen zeros are on screen, so later ticks keep them until the highlight
     * ends.
     */
    public boolean zeroShown = false;
    /**
     * Each played flag lets its cue fire only once per target. All of them are reset once
     * currentTime passes more than one second after the target.
     */
    public boolean threePlayed = false;
    public boolean twoPlayed = false;
    public boolean onePlayed = false;
    public boolean remindPlayed = false;
    public boolean pointReached = false;
    /**
     * Reapplies the three scale preferences, with the same defaults the progress block uses, so a
     * settings change shows on the scale without waiting for the next target.
     */
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.custom.zktimehelp.REFRESH_SCALE_SETTINGS") && PipActivity.this.scaleView != null) {
                boolean showFull = PreferenceHelper.getInstance().getBoolean("showFullScale", false);
                boolean showHighlight = PreferenceHelper.getInstance().getBoolean("showHighlightScale", true);
                int highlightValue = PreferenceHelper.getInstance().getInt("highlightScaleValue", 168);
                PipActivity.this.scaleView.setShowFullScale(showFull);
                PipActivity.this.scaleView.setShowHighlightScale(showHighlight);
                PipActivity.this.scaleView.setHighlightScaleValue(highlightValue);
                PipActivity.this.scaleView.setMiniMode(false);
            }
        }
    };

    /**
     * Static accessor that the anonymous Timer task uses to reach this activity's handler.
     */
    public static Handler getUiHandler(PipActivity pipActivity) {
        return pipActivity.uiHandler;
    }

    /**
     * Static accessor that the delayed close runnables use to send the UpdatePipValue broadcast.
     */
    public static LocalBroadcastManager getBroadcastManager(PipActivity pipActivity) {
        return pipActivity.broadcastManager;
    }

    /**
     * Runs three seconds after the target. The next tick then redraws the normal skin background
     * and colours.
     */
    private void clearHighlight() {
        this.highlightActive = false;
    }

    /**
     * Looks up memory statistics for this process by its own pid and logs total PSS, private dirty
     * and shared dirty, which Debug.MemoryInfo reports in kilobytes.
     */
    public void logMemoryInfo(Context context) {
        Debug.MemoryInfo[] memoryInfo = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .getProcessMemoryInfo(new int[]{android.os.Process.myPid()});

        Debug.MemoryInfo myMemInfo = memoryInfo[0];

        int totalPss = myMemInfo.getTotalPss();
        int totalPrivateDirty = myMemInfo.getTotalPrivateDirty();
        int totalSharedDirty = myMemInfo.getTotalSharedDirty();
        Log.d("MemoryDetector", "Total PSS: " + totalPss);
        Log.d("MemoryDetector", "Total Private Dirty: " + totalPrivateDirty);
        Log.d("MemoryDetector", "Total Shared Dirty: " + totalSharedDirty);
    }

    /**
     * Binds every view field and must run before the first tick, because refreshDisplay uses
     * maxLayout and the text views without null checks. The small layout starts hidden, so the
     * large layout shows first.
     */
    public void initViews() {
        this.rootLayout = findViewById(R.id.root);
        this.maxLayout = findViewById(R.id.layout_02);
        this.minLayout = findViewById(R.id.layout_01);
        this.minLayout.setVisibility(View.GONE);
        this.progressView = findViewById(R.id.progressView);
        this.smallProgressView = findViewById(R.id.sProgressView);
        this.scaleView = findViewById(R.id.scaleView);
        this.contentText = findViewById(R.id.tv_content);
        this.bottomTitle = findViewById(R.id.zk_bottom_title);
        this.msText = findViewById(R.id.tv_ms);
        this.distanceTextView = findViewById(R.id.distance_txt);
        this.delayLayout = findViewById(R.id.ll_delay);
        this.delayText = findViewById(R.id.tv_delay);
        this.yydsTextView = findViewById(R.id.tv_yyds);
        this.yydsBottomText = findViewById(R.id.tv_yyds_bottom);
        this.delayIcon = findViewById(R.id.iv_delay);
        this.iconView = findViewById(R.id.iv_icon);
        this.roundImage = findViewById(R.id.round_img);
        this.closeText = findViewById(R.id.iv_close);
        this.closeSmallIcon = findViewById(R.id.iv_close_s);
        this.closeText.setVisibility(View.GONE);
        // Rounds the background corners by 10 dp, converted to pixels for the current density.
        this.roundImage.setRadius(DensityUtil.dpToPx(this, 10.0f));
    }

    /**
     * The Timer runs on its own background thread, starting at once and repeating every 10 ms.
     * Each run only posts message 1, and the handler does the view work on the main thread. Each
     * call replaces the timer field, and the initialized guard in onResume keeps it to a single
     * Timer.
     */
    public void startTimer() {
        Timer timer = new Timer();
        this.timer = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                PipActivity.getUiHandler(PipActivity.this).sendEmptyMessage(1);
            }
        }, 0L, 10L);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Redraws one frame from the static fields and the preferences. Guard, labels, text size,
     * skin, reminders, then time text: each step writes over what the one before it set, and the
     * reminder steps can return early so the zero freeze takes over the time text.
     */
    public void refreshDisplay() {
        // timeParts must be non-null and timeSource non-empty. Otherwise the tick changes nothing.
        if (!isFinishing() && timeParts != null && !TextUtils.isEmpty(timeSource)) {
            boolean showYydsTop = false;
            if (this.maxLayout.getVisibility() == View.VISIBLE) {
                // In distance mode the large layout shows only the distance line, and the delay
                // and top yydsText views are hidden.
                if (distanceMode) {
                    this.distanceTextView.setText(String.format("距离 %s", distanceText));
                    this.distanceTextView.setVisibility(View.VISIBLE);
                    this.delayLayout.setVisibility(View.GONE);
                    this.yydsTextView.setVisibility(View.GONE);
                } else {
                    this.distanceTextView.setVisibility(View.GONE);
                    // yydsText goes in the top view only when the delay row is also shown.
                    // Otherwise it uses the bottom view.
                    if (showDelay && showYyds) {
                        showYydsTop = true;
                    }
                    if (showDelay) {
                        this.delayLayout.setVisibility(View.VISIBLE);
                        // Colour bands are inclusive at their upper edge: 0 to 50, 51 to 100, 101
                        // to 200, 201 to 300, and above 300. For example, delayMs 120 shows
                        // "120ms" in color_200.
                        if (delayMs >= 0) {
                            this.delayText.setText(delayMs + "ms");
                            if (delayMs <= 50) {
                                this.delayText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                                this.delayIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
                            } else if (delayMs <= 100) {
                                this.delayText.setTextColor(ContextCompat.getColor(this, R.color.color_100));
                                this.delayIcon.setColorFilter(ContextCompat.getColor(this, R.color.color_100));
                            } else if (delayMs <= 200) {
                                this.delayText.setTextColor(ContextCompat.getColor(this, R.color.color_200));
                                this.delayIcon.setColorFilter(ContextCompat.getColor(this, R.color.color_200));
                            } else if (delayMs <= 300) {
                                this.delayText.setTextColor(ContextCompat.getColor(this, R.color.color_300));
                                this.delayIcon.setColorFilter(ContextCompat.getColor(this, R.color.color_300));
                            } else {
                                this.delayText.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
                                this.delayIcon.setColorFilter(ContextCompat.getColor(this, R.color.color_9999));
                            }
                        } else {
                            // Negative values show in the grey colour. Only -400 and -100 set a
                            // label, so any other negative value leaves the previous text in
                            // place.
                            this.delayText.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
                            this.delayIcon.setColorFilter(ContextCompat.getColor(this, R.color.color_9999));
                            if (delayMs == -400) {
                                this.delayText.setText("断网");
                            } else if (delayMs == -100) {
                                this.delayText.setText("错误");
                            }
                        }
                    } else {
                        this.delayLayout.setVisibility(View.GONE);
                    }
                    if (showYyds) {
                        if (showYydsTop) {
                            this.yydsTextView.setText(yydsText);
                            this.yydsTextView.setVisibility(View.VISIBLE);
                            this.yydsBottomText.setVisibility(View.GONE);
                        } else {
                            this.yydsBottomText.setText(yydsText);
                            this.yydsBottomText.setVisibility(View.VISIBLE);
                            this.yydsTextView.setVisibility(View.GONE);
                        }
                    } else {
                        this.yydsTextView.setVisibility(View.GONE);
                        this.yydsBottomText.setVisibility(View.GONE);
                    }
                }
            }
            // Rescale the text whenever the window width changes
            int width = this.maxLayout.getWidth();
            // Rescales only when the width changes. Each window starts from -1, so its first tick
            // always rescales.
            if (lastLayoutWidth != width) {
                lastLayoutWidth = width;
                // The width is converted to double so the division keeps its fraction. For
                // example, a window 540 px wide on a screen 1080 px wide gives ratio 0.5. Before
                // layout the width is 0, so the ratio is 0, and the measured width on a later tick
                // rescales the text again.
                final float ratio = (float) ((width * 1.0d) / baseWidth);
                // The size change is posted to run on a later pass of the main loop rather than
                // inside this tick. It captures ratio from the tick that detected the new width.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        int formatItem = PreferenceHelper.getInstance().getInt("timeFormatItem", 0);
                        if (PipActivity.distanceMode) {
                            formatItem = 0;
                        }
                        float scale = 1.0f;
                        if (formatItem == 6) {
                            formatItem = 3;
                        }
                        if (formatItem == 7) {
                            formatItem = 0;
                            scale = 0.85f;
                        }
                        // Format 6 shows h:m and format 3 shows m:s, both five characters long, so
                        // 6 borrows the size of 3. Format 7 adds a second fraction digit to format
                        // 0, so it shrinks by 0.85. For example, ratio 0.5 with format 3 gives
                        // 27.5 + 12 = 39.5 sp, and with format 7 gives 27.5 × 0.85 = 23.375 sp.
                        float baseSize = (55.0f * ratio) + (formatItem * 4);
                        float size = baseSize * scale;
                        Log.d("sizeLog", "size=" + size);
                        PipActivity.this.contentText.setTextSize(size);
                        PipActivity.this.msText.setTextSize(size);
                    }
                });
                // Small windows, below 60% of the screen width, get the 10 sp title, and larger
                // windows get 12 sp.
                if (ratio < 0.6d) {
                    this.bottomTitle.setTextSize(10.0f);
                } else {
                    this.bottomTitle.setTextSize(12.0f);
                }
            }
            // Both preferences are read on every tick, so a skin change shows within about 10 ms.
            // -1 means no skin is chosen, and then the backgrounds and colours stay as they are.
            int pureSkin = PreferenceHelper.getInstance().getInt("pureskin", -1);
            int skinType = PreferenceHelper.getInstance().getInt("skinType", -1);
            // Plain-colour skins. pureSkin 0 to 13 picks a background; any other value keeps
            // whatever background was set before. Values above 1 take white icons and title; 0 and
            // 1 take grey icons and a black title.
            if (skinType == 1 && pureSkin != -1 && !this.highlightActive) {
                if (pureSkin > 1) {
                    if (this.bottomTitle != null) {
                        this.bottomTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
                    }
                    if (this.maxLayout.getVisibility() == View.VISIBLE) {
                        this.iconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_ic_white_max));
                    } else {
                        this.closeSmallIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_white_min));
                        this.iconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_ic_white_min));
                    }
                } else {
                    if (this.bottomTitle != null) {
                        this.bottomTitle.setTextColor(ContextCompat.getColor(this, R.color.text_black));
                    }
                    if (this.maxLayout.getVisibility() == View.VISIBLE) {
                        this.iconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_ic_grey_max));
                    } else {
                        this.closeSmallIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_grey_min));
                        this.iconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_ic_grey_min));
                    }
                }
                if (pureSkin == 0) {
                    this.roundImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_color_1));
                } else if (pureSkin == 1) {
                    this.roundImage.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
                } else if (pureSkin == 2) {
                    this.roundImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_color_2));
                } else if (pureSkin == 3) {
                    this.roundImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_color_3));
                } else if (pureSkin == 4) {
                    this.roundImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_color_4));
                } else if (pureSkin == 5) {
                    this.roundImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_color_5));
                } else if (pureSkin == 6) {
                    this.roundImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_color_6));
                } else if (pureSkin == 7) {
                    this.roundImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_color_7));
                } else if (pureSkin == 8) {
                    this.roundImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_color_8));
                } else if (pureSkin == 9) {
                    this.roundImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_color_9));
                } else if (pureSkin == 10) {
                    this.roundImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_color_10));
                } else if (pureSkin == 11) {
                    this.roundImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_color_11));
                } else if (pureSkin == 12) {
                    this.roundImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_color_12));
                } else if (pureSkin == 13) {
                    this.roundImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_color_13));
                }
                // Text colours follow the same split as the icons: black text for skins 0 and 1,
                // white for the rest.
                if (pureSkin <= 1) {
                    this.contentText.setTextColor(ContextCompat.getColor(this, R.color.text_black));
                    if (this.distanceTextView != null) {
                        this.distanceTextView.setTextColor(ContextCompat.getColor(this, R.color.text_black));
                    }
                    if (this.yydsTextView != null) {
                        this.yydsTextView.setTextColor(ContextCompat.getColor(this, R.color.text_black));
                    }
                    if (this.yydsBottomText != null) {
                        this.yydsBottomText.setTextColor(ContextCompat.getColor(this, R.color.text_black));
                    }
                    if (highlightMillis) {
                        this.msText.setTextColor(ContextCompat.getColor(this, R.color.color_3));
                    } else {
                        this.msText.setTextColor(ContextCompat.getColor(this, R.color.text_black));
                    }
                } else {
                    this.contentText.setTextColor(ContextCompat.getColor(this, R.color.white));
                    if (this.distanceTextView != null) {
                        this.distanceTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
                    }
                    if (this.yydsTextView != null) {
                        this.yydsTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
                    }
                    if (this.yydsBottomText != null) {
                        this.yydsBottomText.setTextColor(ContextCompat.getColor(this, R.color.white));
                    }
                    if (highlightMillis) {
                        // Skins 3, 4 and 5 keep the highlighted fraction black instead of color_3.
                        if (pureSkin != 3 && pureSkin != 4 && pureSkin != 5) {
                            this.msText.setTextColor(ContextCompat.getColor(this, R.color.color_3));
                        } else {
                            this.msText.setTextColor(ContextCompat.getColor(this, R.color.text_black));
                        }
                    } else {
                        this.msText.setTextColor(ContextCompat.getColor(this, R.color.white));
                    }
                }
            } else if (skinType == 2 && pureSkin != -1 && !this.highlightActive) {
                // getResourceId returns 0 when that array slot holds no resource. pureSkin must
                // index an existing entry of the skin array.
                this.roundImage.setImageDrawable(ContextCompat.getDrawable(this, this.skinBackgrounds.getResourceId(pureSkin, 0)));
                // Image skins 1, 2 and 9 take black text and grey icons. Every other index takes
                // white text and white icons.
                if (pureSkin == 1 || pureSkin == 2 || pureSkin == 9) {
                    if (this.bottomTitle != null) {
                        this.bottomTitle.setTextColor(ContextCompat.getColor(this, R.color.text_black));
                    }
                    this.contentText.setTextColor(ContextCompat.getColor(this, R.color.text_black));
                    if (this.distanceTextView != null) {
                        this.distanceTextView.setTextColor(ContextCompat.getColor(this, R.color.text_black));
                    }
                    if (this.yydsTextView != null) {
                        this.yydsTextView.setTextColor(ContextCompat.getColor(this, R.color.text_black));
                    }
                    if (this.yydsBottomText != null) {
                        this.yydsBottomText.setTextColor(ContextCompat.getColor(this, R.color.text_black));
                    }
                    if (this.maxLayout.getVisibility() == View.VISIBLE) {
                        this.iconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_ic_grey_max));
                    } else {
                        this.closeSmallIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_grey_min));
                        this.iconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_ic_grey_min));
                    }
                    if (highlightMillis) {
                        this.msText.setTextColor(ContextCompat.getColor(this, R.color.color_3));
                    } else {
                        this.msText.setTextColor(ContextCompat.getColor(this, R.color.text_black));
                    }
                } else {
                    if (this.bottomTitle != null) {
                        this.bottomTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
                    }
                    this.contentText.setTextColor(ContextCompat.getColor(this, R.color.white));
                    if (this.distanceTextView != null) {
                        this.distanceTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
                    }
                    if (this.yydsTextView != null) {
                        this.yydsTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
                    }
                    if (this.yydsBottomText != null) {
                        this.yydsBottomText.setTextColor(ContextCompat.getColor(this, R.color.white));
                    }
                    if (this.maxLayout.getVisibility() == View.VISIBLE) {
                        this.iconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_ic_white_max));
                    } else {
                        this.closeSmallIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_white_min));
                        this.iconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_ic_white_min));
                    }
                    if (highlightMillis) {
                        this.msText.setTextColor(ContextCompat.getColor(this, R.color.color_3));
                    } else {
                        this.msText.setTextColor(ContextCompat.getColor(this, R.color.white));
                    }
                }
            }
            // These values are in 10 ms units. Example: targetTimeMs 100000 gives
            // 10000. The "three" cue fires while currentCentis is 9698..9703, i.e. 2.97 to 3.02 s
            // before the target. Each window is six units (60 ms) wide, so a 10 ms tick normally
            // lands in it, and the played flags stop repeats.
            long currentCentis = currentTimeMs / 10;
            long targetCentis = targetTimeMs / 10;
            // Each setting is read again on every tick, so toggling a reminder takes effect within
            // one tick.
            if (remindEnabled) {
                boolean endThree = PreferenceHelper.getInstance().getBoolean("endthree");
                boolean remind = PreferenceHelper.getInstance().getBoolean("remind");
                boolean pointRemind = PreferenceHelper.getInstance().getBoolean("isPointRemind", false);
                // Countdown voice three, two and one seconds before the target
                if (endThree) {
                    // The else-if chain lets at most one count cue start per tick. The three
                    // windows are a full second apart and never overlap.
                    if (currentCentis + 302 >= targetCentis && currentCentis + 302 <= targetCentis + 5) {
                        if (!this.threePlayed) {
                            this.threePlayed = true;
                            MusicPlayer.playDelayed(this, R.raw.y3, currentTimeMs);
                        }
                    } else if (currentCentis + 202 >= targetCentis && currentCentis + 202 <= targetCentis + 5) {
                        if (!this.twoPlayed) {
                            this.twoPlayed = true;
                            MusicPlayer.playDelayed(this, R.raw.y2, currentTimeMs);
                        }
                    } else if (currentCentis + 102 >= targetCentis && currentCentis + 102 <= targetCentis + 5 && !this.onePlayed) {
                        this.onePlayed = true;
                        MusicPlayer.playDelayed(this, R.raw.y1, currentTimeMs);
                    }
                }
                // Fires from 20 ms before the target up to the target itself. For example,
                // targetCentis 10000 accepts currentCentis 9998 to 10000.
                if (remind && currentCentis >= targetCentis - 2 && currentCentis <= targetCentis && !this.remindPlayed) {
                    this.remindPlayed = true;
                    // Values 1 to 4 pick one of four sound clips, and the default is 3. Any other
                    // value marks the cue as played but plays nothing.
                    int voiceFlag = PreferenceHelper.getInstance().getInt("voiceFlag", 3);
                    if (voiceFlag == 1) {
                        MusicPlayer.playDelayed(this, R.raw.yinxiao0, currentTimeMs);
                    } else if (voiceFlag == 2) {
                        MusicPlayer.playDelayed(this, R.raw.yinxiao1, currentTimeMs);
                    } else if (voiceFlag == 3) {
                        MusicPlayer.playDelayed(this, R.raw.yinxiao2, currentTimeMs);
                    } else if (voiceFlag == 4) {
                        MusicPlayer.playDelayed(this, R.raw.yinxiao3, currentTimeMs);
                    }
                }
                // Three seconds before the target: show the scale and run the progress bar
                if (pointRemind) {
                    long current = currentTimeMs;
                    long target = targetTimeMs;
                    // A 50 ms window that opens exactly three seconds before the target. For
                    // example, target 100000 accepts current 97000 to 97050, and progressStarted
                    // keeps a later tick in the window from starting a second animation.
                    if (current + 3000 >= target && current + 3000 <= target + 50 && !this.progressStarted) {
                        this.progressStarted = true;
                        this.progressAnimating = true;
                        this.progressCount = 0;
                        this.progressState = 1;
                        // Freezes the skin block from here until three seconds after the target.
                        this.highlightActive = true;
                        boolean showFull = PreferenceHelper.getInstance().getBoolean("showFullScale", false);
                        boolean showHighlight = PreferenceHelper.getInstance().getBoolean("showHighlightScale", true);
                        int highlightValue = PreferenceHelper.getInstance().getInt("highlightScaleValue", 168);
                        if (this.scaleView != null) {
                            this.scaleView.setShowFullScale(showFull);
                            this.scaleView.setShowHighlightScale(showHighlight);
                            this.scaleView.setHighlightScaleValue(highlightValue);
                            this.scaleView.setMiniMode(false);
                            // The scale is shown only if it would draw something: the full scale,
                            // or a highlight with a positive value. The bottom title is hidden
                            // while the scale shows, and the block three seconds after the target
                            // brings it back.
                            if (showFull || (showHighlight && highlightValue > 0)) {
                                this.scaleView.setVisibility(View.VISIBLE);
                                if (this.bottomTitle != null) {
                                    this.bottomTitle.setVisibility(View.GONE);
                                }
                            }
                        }
                        // Only a layout on screen gets a bar. The bar is made as wide as the
                        // layout and pinned at its left edge, then scaleX grows linearly from 0 to
                        // 1 over three seconds, so it fills up at about the target time.
                        if (this.maxLayout.isShown() && this.progressView != null) {
                            ViewGroup.LayoutParams progressParams = this.progressView.getLayoutParams();
                            progressParams.width = this.maxLayout.getWidth();
                            this.progressView.setLayoutParams(progressParams);
                            this.progressView.setPivotX(0.0f);
                            this.progressView.setPivotY(0.0f);
                            this.progressView.setScaleX(0.0f);
                            ObjectAnimator progressAnimator = ObjectAnimator.ofFloat(this.progressView, "scaleX", 0.0f, 1.0f);
                            AnimatorHelper.setDuration(progressAnimator, 3000L);
                            progressAnimator.setInterpolator(new LinearInterpolator());
                            progressAnimator.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Collapses the bar again and clears the progress flags. This
                                    // lets the zero freeze run and lets a new target start another
                                    // bar.
                                    if (PipActivity.this.progressView != null) {
                                        PipActivity.this.progressView.setScaleX(0.0f);
                                    }
                                    PipActivity.this.progressAnimating = false;
                                    PipActivity.this.progressState = 0;
                                    PipActivity.this.progressStarted = false;
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {
                                }
                            });
                            progressAnimator.start();
                        }
                        // Same animation for the small layout, run when that layout is the one on
                        // screen.
                        if (this.minLayout.isShown() && this.smallProgressView != null) {
                            ViewGroup.LayoutParams smallProgressParams = this.smallProgressView.getLayoutParams();
                            smallProgressParams.width = this.minLayout.getWidth();
                            this.smallProgressView.setLayoutParams(smallProgressParams);
                            this.smallProgressView.setPivotX(0.0f);
                            this.smallProgressView.setPivotY(0.0f);
                            this.smallProgressView.setScaleX(0.0f);
                            ObjectAnimator smallProgressAnimator = ObjectAnimator.ofFloat(this.smallProgressView, "scaleX", 0.0f, 1.0f);
                            AnimatorHelper.setDuration(smallProgressAnimator, 3000L);
                            smallProgressAnimator.setInterpolator(new LinearInterpolator());
                            smallProgressAnimator.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Mirrors the large bar's end handling and resets the same
                                    // shared flags.
                                    if (PipActivity.this.smallProgressView != null) {
                                        PipActivity.this.smallProgressView.setScaleX(0.0f);
                                    }
                                    PipActivity.this.progressAnimating = false;
                                    PipActivity.this.progressState = 0;
                                    PipActivity.this.progressStarted = false;
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {
                                }
                            });
                            smallProgressAnimator.start();
                        }
                    }
                }
                // At the target: highlight the background for three seconds
                if (pointRemind) {
                    long current = currentTimeMs;
                    long target = targetTimeMs;
                    // A 50 ms window starting at the target. pointReached makes the highlight
                    // start once per target even if several ticks fall in the window.
                    if (current >= target && current <= target + 50 && !this.pointReached) {
                        this.pointReached = true;
                        this.highlightActive = true;
                        if (Build.VERSION.SDK_INT >= 24 && remindEnabled) {
                            // Swaps the background for solid color_3 and turns the text white.
                            // Because highlightActive is already set, the skin block does not
                            // repaint over it.
                            this.roundImage.setImageDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.color_3)));
                            this.msText.setTextColor(Color.WHITE);
                            if (this.distanceTextView != null) {
                                this.distanceTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
                            }
                            this.contentText.setTextColor(Color.WHITE);
                        }
                        // Posted on the main looper. The three-second delay sets how long the
                        // highlight lasts.
                        new Handler().postDelayed(() -> clearHighlight(), 3000L);
                    }
                }
                // Three seconds after the target: hide the scale again
                if (pointRemind) {
                    long current = currentTimeMs;
                    long target = targetTimeMs;
                    // No flag guards this window, so several ticks in it may repeat the same hide,
                    // which has no further effect.
                    if (current >= target + 3000 && current <= target + 3050) {
                        if (this.scaleView != null) {
                            this.scaleView.setVisibility(View.GONE);
                        }
                        if (this.bottomTitle != null) {
                            this.bottomTitle.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // More than one second after the target, every once-per-target flag is cleared, so
                // a later targetTimeMs can trigger all cues again. For example, targetCentis 10000
                // resets at currentCentis 10101.
                if (currentCentis > targetCentis + 100) {
                    this.threePlayed = false;
                    this.twoPlayed = false;
                    this.onePlayed = false;
                    this.remindPlayed = false;
                    this.pointReached = false;
                    this.progressStarted = false;
                }
            }
            if (timeParts == null) {
                return;
            }
            // The zero freeze applies only in distance mode, after the progress bar has finished
            // and while the highlight is still on. Any other state clears zeroShown.
            if (this.progressState == 0 && this.highlightActive && distanceMode) {
                // timeParts.get(3) must be a decimal integer here, or Integer.valueOf throws.
                int tenths = Integer.valueOf(timeParts.get(3));
                // For example, parts "00", "00", "59", "8" show zeros, while a tenths value of 6
                // or less lets the normal text through.
                if (timeParts.get(2).equals("59") && tenths > 6) {
                    if (showZeroMillis) {
                        this.msText.setVisibility(View.VISIBLE);
                        if (this.minLayout.getVisibility() == View.VISIBLE) {
                            this.contentText.setText("00:00:00.");
                            this.msText.setText("0");
                        } else {
                            this.contentText.setText("00:00:00");
                            this.msText.setText(".0");
                        }
                    } else if (this.maxLayout.getVisibility() == View.VISIBLE) {
                        this.contentText.setText("00:00:00");
                        this.msText.setVisibility(View.GONE);
                    } else {
                        this.contentText.setText("00:00:00");
                        this.msText.setText(".0");
                        this.msText.setVisibility(View.INVISIBLE);
                    }
                    // Returns before the normal text is written, so the zeros stay on screen.
                    this.zeroShown = true;
                    return;
                }
                // Once the zeros are shown, later ticks in the highlight skip the normal text even
                // after part 2 stops reading "59".
                if (this.zeroShown) {
                    return;
                }
            } else {
                this.zeroShown = false;
            }
            // The small layout puts the dot at the end of contentText, while the large layout puts
            // it at the start of msText, with the full fraction in both.
            if (distanceMode) {
                if (this.minLayout.getVisibility() == View.VISIBLE) {
                    this.contentText.setText(timeParts.get(0) + ":" + timeParts.get(1) + ":" + timeParts.get(2) + ".");
                    this.msText.setText("" + timeParts.get(3));
                    this.msText.setVisibility(View.VISIBLE);
                } else {
                    this.contentText.setText(timeParts.get(0) + ":" + timeParts.get(1) + ":" + timeParts.get(2));
                    this.msText.setText("." + timeParts.get(3));
                    this.msText.setVisibility(View.VISIBLE);
                }
            } else {
                // Formats 0 to 7 pick which parts to show. Formats 0, 2 and 4 show one fraction
                // digit, 7 shows two, and 1, 3, 5 and 6 hide msText. For example, parts "12",
                // "34", "56", "789" in format 0 show "12:34:56." plus "7", and in format 7 show
                // "12:34:56." plus "78".
                int formatItem = PreferenceHelper.getInstance().getInt("timeFormatItem", 0);
                String text = "";
                if (formatItem == 0) {
                    text = timeParts.get(0) + ":" + timeParts.get(1) + ":" + timeParts.get(2) + ".";
                    String millis = timeParts.get(3);
                    // An empty fraction part is left empty, since substring(0, 1) would throw on
                    // it.
                    if (millis.length() > 0) {
                        millis = millis.substring(0, 1);
                    }
                    this.msText.setText(millis);
                    this.msText.setVisibility(View.VISIBLE);
                } else if (formatItem == 1) {
                    text = timeParts.get(0) + ":" + timeParts.get(1) + ":" + timeParts.get(2);
                    this.msText.setVisibility(View.GONE);
                } else if (formatItem == 2) {
                    text = timeParts.get(1) + ":" + timeParts.get(2) + ".";
                    String millis = timeParts.get(3);
                    if (millis.length() > 0) {
                        millis = millis.substring(0, 1);
                    }
                    this.msText.setText(millis);
                    this.msText.setVisibility(View.VISIBLE);
                } else if (formatItem == 3) {
                    text = timeParts.get(1) + ":" + timeParts.get(2);
                    this.msText.setVisibility(View.GONE);
                } else if (formatItem == 4) {
                    text = timeParts.get(2) + ".";
                    String millis = timeParts.get(3);
                    if (millis.length() > 0) {
                        millis = millis.substring(0, 1);
                    }
                    this.msText.setText(millis);
                    this.msText.setVisibility(View.VISIBLE);
                } else if (formatItem == 5) {
                    text = timeParts.get(2);
                    this.msText.setVisibility(View.GONE);
                } else if (formatItem == 6) {
                    text = timeParts.get(0) + ":" + timeParts.get(1);
                    this.msText.setVisibility(View.GONE);
                } else if (formatItem == 7) {
                    text = timeParts.get(0) + ":" + timeParts.get(1) + ":" + timeParts.get(2) + ".";
                    String millis = timeParts.get(3);
                    // A one-digit fraction is shown as it is, without padding.
                    if (millis.length() >= 2) {
                        this.msText.setText(millis.substring(0, 2));
                    } else {
                        this.msText.setText(millis);
                    }
                    this.msText.setVisibility(View.VISIBLE);
                }
                // A format number outside 0 to 7 leaves text empty and clears contentText, and
                // msText keeps its previous state.
                this.contentText.setText(text);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Calls getResources so its override resets the font scale before the framework applies
        // the new configuration.
        if (configuration.fontScale != 1.0f) {
            getResources();
        }
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Only the layout is set here. Views are bound and the timer started in onResume.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pip);

        Log.d("piplog", "onCreate");
    }

    /**
     * Stops the timer so no further ticks reach the handler, and gives back the skin array.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing initialized lets a fresh onResume do the full setup again.
        this.initialized = false;
        // Cancelling stops new ticks, but a message already queued can still reach the handler.
        if (this.timer != null) {
            this.timer.cancel();
        }
        if (this.disposable != null) {
            this.disposable.dispose();
            this.disposable = null;
        }
        // A tick still queued reads the skins only while the activity is not finishing.
        if (this.skinBackgrounds != null && isFinishing()) {
            this.skinBackgrounds.recycle();
        }
        // unregisterReceiver throws if the receiver was never registered, as on the pre-API-26
        // path that finishes without registering. The exception is swallowed so destruction
        // completes.
        try {
            unregisterReceiver(this.refreshReceiver);
        } catch (Exception unused) {
        }
        Log.d("piplog", "onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("piplog", "onPause");
    }

    /**
     * Does nothing beyond super when entering picture-in-picture. On leaving it, stops the ticks,
     * hides the content and closes the activity after a delay that depends on whether MainActivity
     * is active.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        Log.d("piplog", "isInPictureInPictureMode");
        if (!isInPictureInPictureMode) {
            if (this.timer != null) {
                this.timer.cancel();
            }
            // Hides the content at once, so the window is blank while the delayed close waits.
            this.rootLayout.setVisibility(View.GONE);
            // With MainActivity inactive, closing waits one second and goes through onBackPressed.
            // Otherwise it finishes after 50 ms.
            if (!MainActivity.isActive) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the flag first means any tick still queued finishes the
                        // activity instead of redrawing. The broadcast then tells listeners the
                        // window is gone.
                        PipActivity.isPipRunning = false;
                        Intent intent = new Intent("UpdatePipValue");
                        PipActivity.getBroadcastManager(PipActivity.this).sendBroadcast(intent);
                        PipActivity.this.onBackPressed();
                    }
                }, 1000L);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PipActivity.isPipRunning = false;
                        Intent intent = new Intent("UpdatePipValue");
                        PipActivity.getBroadcastManager(PipActivity.this).sendBroadcast(intent);
                        PipActivity.this.finish();
                    }
                }, 50L);
            }
        }
    }

    /**
     * Defers to the default behaviour for a system picture-in-picture request.
     */
    @Override
    public boolean onPictureInPictureRequested() {
        return super.onPictureInPictureRequested();
    }

    /**
     * On API 26 and up, does the one-time setup and enters picture-in-picture. Below that, it
     * shows a toast and finishes.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("piplog", "onResume");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Resuming again, for example after the window changes size, must not register the
            // receiver or start the Timer a second time.
            if (this.initialized) {
                return;
            }
            this.skinBackgrounds = getResources().obtainTypedArray(R.array.skin_back);
            initViews();
            // Taken before the Timer starts, so the first tick already has a divisor for the text
            // ratio.
            baseWidth = getResources().getDisplayMetrics().widthPixels;
            this.broadcastManager = LocalBroadcastManager.getInstance(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.custom.zktimehelp.REFRESH_SCALE_SETTINGS");
            // Registered as not exported, so only broadcasts from this app reach it.
            registerReceiver(this.refreshReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            new Rational(2, 1);
            // The params carry an empty action list and no aspect ratio, so the window has no
            // custom buttons and uses the system's default shape.
            enterPictureInPictureMode(new PictureInPictureParams.Builder().setActions(new ArrayList<RemoteAction>()).build());
            // Started last, after the views, baseWidth and broadcast manager exist, because the
            // first tick runs right away.
            startTimer();
            this.initialized = true;
        } else {
            // Picture-in-picture needs API 26. Older systems get a short toast and the activity
            // finishes immediately.
            Toast.makeText(this, "请升级到Android8.0系统使用画中画", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
