/*
 * Lets the user choose vibration options and try them out. Five select methods each mark one
 * option view and save a mode from 1 to 5, and two switches save the start and end settings; every
 * change posts an event. A trial button runs a five-second countdown on its own label, with a
 * vibration at 3 and an optional long buzz at the end. isCountingDown keeps a second tap from
 * starting another timer. Leaving by the back arrow or the back key returns the current values as
 * a RESULT_OK intent, under the same keys used in preferences.
 */
package com.custom.zktimehelp.ui.activity;

import android.content.Intent;
import android.media.AudioAttributes;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.bean.VibratorUpdateBean;
import com.custom.zktimehelp.databinding.ActivityVibrationDownBinding;

import org.greenrobot.eventbus.EventBus;

import me.goldze.mvvmhabit.base.BaseActivity;

import util.PreferenceHelper;

/**
 * Vibration settings. The user picks how many final seconds vibrate (mode 1 to 5) and switches
 * start and end vibration on or off. Every change is saved to preferences before a new
 * VibratorUpdateBean goes to EventBus.getDefault().post().
 */
public class VibratorDownActivity extends BaseActivity {
    /**
     * Rebound in initData from the base class binding root; every view access goes through it, so
     * nothing here works before initData.
     */
    public ActivityVibrationDownBinding binding;

    /**
     * Start false and change only through the switch listeners; these values, not the preferences,
     * go into the result intent.
     */
    public boolean startEnabled = false, endEnabled = false;
    /**
     * Defaults to DEFAULT_FLAG when nothing is saved. A saved value outside 1–5 matches no branch
     * in initData, so no option is marked.
     */
    public int vibratorMode = 1;
    public static final int DEFAULT_FLAG = 1;
    public Vibrator vibrator;
    /**
     * True from the first tick until onFinish or cancelCountdown.
     */
    public boolean isCountingDown = false;
    public CountDownTimer countdownTimer;

    @Override
    public int initVariableId() {
        return 59;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_vibration_down;
    }

    @Override
    public void initData() {

        super.initData();
        // Views are bound before any listener is attached, since every handler reads binding.
        binding =  DataBindingUtil.bind(dataBinding.getRoot());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        vibratorMode = PreferenceHelper.getInstance().getInt("vibratorFlag", DEFAULT_FLAG);

        binding.voiceB.setOnClickListener(this::selectFiveSecondMode);
        binding.voiceA.setOnClickListener(this::selectThreeSecondMode);
        binding.voiceC.setOnClickListener(this::selectTenSecondMode);
        binding.voiceD.setOnClickListener(this::selectFifteenSecondMode);
        binding.voiceE.setOnClickListener(this::selectThirtySecondMode);
        binding.voiceShi.setOnClickListener(this::onTrialClick);
        binding.endPlay.setOnClickListener(this::onPatternTestClick);
        binding.threeButton.setOnCheckedChangeListener(this::onStartEnabledChanged);
        binding.remindButton.setOnCheckedChangeListener(this::onEndEnabledChanged);

        // The listeners are attached first, so setChecked(true) fires them. That sets startEnabled
        // and endEnabled from saved state, saves the value again and posts an event. A saved false
        // causes no change and the field stays false.
        if (PreferenceHelper.getInstance().getBoolean("startVibrator"))
            binding.threeButton.setChecked(true);
        if (PreferenceHelper.getInstance().getBoolean("endVibrator"))
            binding.remindButton.setChecked(true);

        //1 3s 2 5s 3 10s 4 15s 5 30s
        if (vibratorMode == 1) {
            // Unlike the mode 5 branch, modes 1 to 4 do not touch voiceE here.
            binding.voiceB.setSelected(false);
            binding.voiceA.setSelected(true);
            binding.voiceC.setSelected(false);
            binding.voiceD.setSelected(false);
            binding.tvTimeSize.setText("最后3秒震动");
        } else if (vibratorMode == 2) {
            binding.voiceB.setSelected(true);
            binding.voiceA.setSelected(false);
            binding.voiceC.setSelected(false);
            binding.voiceD.setSelected(false);
            binding.tvTimeSize.setText("最后5秒震动");
        } else if (vibratorMode == 3) {

            binding.voiceB.setSelected(false);
            binding.voiceA.setSelected(false);
            binding.voiceC.setSelected(true);
            binding.voiceD.setSelected(false);
            binding.tvTimeSize.setText("最后10秒震动");
        } else if (vibratorMode == 4) {

            binding.voiceB.setSelected(false);
            binding.voiceA.setSelected(false);
            binding.voiceC.setSelected(false);
            binding.voiceD.setSelected(true);
            binding.tvTimeSize.setText("最后15秒震动");
        } else if (vibratorMode == 5) {

            binding.voiceB.setSelected(false);
            binding.voiceA.setSelected(false);
            binding.voiceC.setSelected(false);
            binding.voiceD.setSelected(false);
            binding.voiceE.setSelected(true);
            binding.tvTimeSize.setText("最后30秒震动");
        }

    }

    /**
     * Mode 2, five seconds. Every select method clears the other four views, so exactly one stays
     * marked, and saves the flag before posting the event.
     */
    private void selectFiveSecondMode(View viewB) {
        binding.voiceB.setSelected(true);
        binding.voiceA.setSelected(false);
        binding.voiceC.setSelected(false);
        binding.voiceD.setSelected(false);
        binding.voiceE.setSelected(false);
        vibratorMode = 2;
        binding.tvTimeSize.setText("最后5秒震动");
        PreferenceHelper.getInstance().putInt("vibratorFlag", 2);
        EventBus.getDefault().post(new VibratorUpdateBean());
    }

    /**
     * Mode 1, three seconds.
     */
    private void selectThreeSecondMode(View viewA) {
        binding.voiceB.setSelected(false);
        binding.voiceA.setSelected(true);
        binding.voiceC.setSelected(false);
        binding.voiceD.setSelected(false);
        binding.voiceE.setSelected(false);
        binding.tvTimeSize.setText("最后3秒震动");
        vibratorMode = 1;
        PreferenceHelper.getInstance().putInt("vibratorFlag", 1);
        EventBus.getDefault().post(new VibratorUpdateBean());
    }

    /**
     * Mode 3, ten seconds.
     */
    private void selectTenSecondMode(View viewC) {
        binding.voiceB.setSelected(false);
        binding.voiceA.setSelected(false);
        binding.voiceC.setSelected(true);
        binding.voiceD.setSelected(false);
        binding.voiceE.setSelected(false);
        vibratorMode = 3;
        binding.tvTimeSize.setText("最后10秒震动");
        PreferenceHelper.getInstance().putInt("vibratorFlag", 3);
        EventBus.getDefault().post(new VibratorUpdateBean());
    }

    /**
     * Mode 4, fifteen seconds.
     */
    private void selectFifteenSecondMode(View viewD) {
        binding.voiceB.setSelected(false);
        binding.voiceA.setSelected(false);
        binding.voiceC.setSelected(false);
        binding.voiceD.setSelected(true);
        binding.voiceE.setSelected(false);
        vibratorMode = 4;
        binding.tvTimeSize.setText("最后15秒震动");
        PreferenceHelper.getInstance().putInt("vibratorFlag", 4);
        EventBus.getDefault().post(new VibratorUpdateBean());
    }

    /**
     * Mode 5, thirty seconds.
     */
    private void selectThirtySecondMode(View viewE) {
        binding.voiceB.setSelected(false);
        binding.voiceA.setSelected(false);
        binding.voiceC.setSelected(false);
        binding.voiceD.setSelected(false);
        binding.voiceE.setSelected(true);
        binding.tvTimeSize.setText("最后30秒震动");
        vibratorMode = 5;
        PreferenceHelper.getInstance().putInt("vibratorFlag", 5);
        EventBus.getDefault().post(new VibratorUpdateBean());
    }

    /**
     * Taps are ignored while a countdown runs. Otherwise any ongoing vibration, such as the
     * three-second test, is stopped before a new countdown starts.
     */
    private void onTrialClick(View view) {
        Log.d("VIBRATELog", "2222");
        if (!isCountingDown) {
            vibrator.cancel();
            startCountdown();
        }
    }

    /**
     * The pattern waits 0 ms then vibrates for 3000 ms; a repeat index of -1 plays it once. It
     * runs whatever the end switch shows.
     */
    private void onPatternTestClick(View view) {
        AudioAttributes attributes = new AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_ALARM)
            .build();
        long[] pattern = new long[]{0, 3000};
        vibrator.vibrate(pattern, -1, attributes);
    }

    /**
     * Updates the field used for the result intent, saves startVibrator and posts an update.
     */
    private void onStartEnabledChanged(CompoundButton buttonView, boolean isChecked) {
        startEnabled = isChecked;
        PreferenceHelper.getInstance().putBoolean("startVibrator", isChecked);
        EventBus.getDefault().post(new VibratorUpdateBean());
    }

    /**
     * Same as the start switch, for endVibrator.
     */
    private void onEndEnabledChanged(CompoundButton buttonView, boolean isChecked) {
        endEnabled = isChecked;
        PreferenceHelper.getInstance().putBoolean("endVibrator", isChecked);
        EventBus.getDefault().post(new VibratorUpdateBean());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so no later tick writes to the view or starts a vibration.
        cancelCountdown();
    }

    /**
     * Safe to call repeatedly; a null timer is skipped.
     */
    public void cancelCountdown() {
        isCountingDown = false;
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**
     * Ticks every 1000 ms for 5000 ms. Rounding millisUntilFinished, for example 2998 / 1000.0 =
     * 2.998 → 3, keeps the label on whole seconds despite small timer lag.
     */
    public final void startCountdown() {
        countdownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                isCountingDown = true;
                int count = (int) (Math.round(millisUntilFinished / 1000.0));
                binding.voiceShi.setText(count + "");
                // At the tick that rounds to 3, plays three 500 ms pulses with 500 ms gaps,
                // whatever mode is selected.
                if (count == 3) {
                    AudioAttributes attributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .build();
                    long[] pattern = new long[]{0, 500, 500, 500, 500, 500};
                    vibrator.vibrate(pattern, -1, attributes);
                }
            }

            @Override
            public void onFinish() {
                isCountingDown = false;
                binding.voiceShi.setText("试听");
                // Reads the switch directly, not endEnabled, so the current switch position
                // decides the final 3000 ms buzz.
                if (binding.remindButton.isChecked()) {
                    AudioAttributes attributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .build();
                    long[] pattern = new long[]{0, 3000};
                    vibrator.vibrate(pattern, -1, attributes);
                }
            }
        }.start();
    }


    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initTitle(TextView tvTitle) {
        super.initTitle(tvTitle);
        tvTitle.setText("震动");
        // backView comes from the base activity. The back key builds the same result intent, so
        // both paths must change together.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("startVibrator", startEnabled);
                intent.putExtra("endVibrator", endEnabled);
                intent.putExtra("vibratorFlag", vibratorMode);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so only this result is delivered before finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("startVibrator", startEnabled);
            intent.putExtra("endVibrator", endEnabled);
            intent.putExtra("vibratorFlag", vibratorMode);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
