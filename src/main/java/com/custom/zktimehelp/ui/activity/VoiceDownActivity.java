/*
 * Lets the user pick one of four timing sounds, preview the chosen one and set two switches, all
 * restored from PreferenceHelper when the screen opens. Selection state lives both in the views
 * (isSelected / isChecked) and in the voiceFlag, endThree and remind fields. Leaving by the title
 * back arrow or the hardware back key ends in the same way. Both paths return RESULT_OK with the
 * two switch values as extras named endthree and remind.
 */
package com.custom.zktimehelp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.util.MusicPlayer;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.bean.ConfigUpdateBean;
import com.custom.zktimehelp.databinding.ActivityVoiceDownBinding;

import org.greenrobot.eventbus.EventBus;

import me.goldze.mvvmhabit.base.BaseActivity;

import util.PreferenceHelper;

/**
 * Settings screen for the timing sound and two switches. Every change is written to
 * PreferenceHelper at once, and a new ConfigUpdateBean is then passed to EventBus.getDefault().post.
 */
public class VoiceDownActivity extends BaseActivity {
    public ActivityVoiceDownBinding binding;
    /**
     * Holds 1 to 4, matching voiceA to voiceD for selection and yinxiao0 to yinxiao3 for preview;
     * any other value selects no button and plays nothing.
     */
    public int voiceFlag = 0;
    /**
     * Both start false and change only in the change listeners. They are the values sent back in
     * the result intent, not a fresh read of the switches.
     */
    public boolean endThree;
    public boolean remind;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_voice_down;
    }

    @Override
    public int initVariableId() {
        return 59;
    }

    @Override
    public void initData() {
        super.initData();
        // Rebinds the root that BaseActivity already inflated, to get the typed binding with this
        // layout's view fields.
        binding = DataBindingUtil.bind(dataBinding.getRoot());
        // Defaults to 3 when nothing is stored, so a first run shows voiceC selected and previews
        // yinxiao2.
        voiceFlag = PreferenceHelper.getInstance().getInt("voiceFlag", 3);
        binding.voiceB.setOnClickListener(this::selectVoice2);
        binding.voiceA.setOnClickListener(this::selectVoice1);
        binding.voiceC.setOnClickListener(this::selectVoice3);
        binding.voiceD.setOnClickListener(this::selectVoice4);
        binding.voiceShi.setOnClickListener(this::playSelectedSound);
        // The listeners are attached before the saved state is restored below. Calling
        // setChecked(true) therefore fires them, which is what copies a saved true into endThree
        // and remind. With the order reversed, those fields would stay false and the result intent
        // would report false.
        binding.threeButton.setOnCheckedChangeListener(
                (buttonView, isChecked) -> {onEndThreeChanged(buttonView, isChecked);});
        binding.remindButton.setOnCheckedChangeListener(
                (buttonView, isChecked) -> {onRemindChanged(buttonView, isChecked);});
        // setChecked runs only for a stored true. A stored false leaves the switch untouched, so
        // no listener fires and the field keeps its false default.
        if(PreferenceHelper.getInstance().getBoolean("endthree")){binding.threeButton.setChecked(true);}
        if( PreferenceHelper.getInstance().getBoolean("remind")){binding.remindButton.setChecked(true);}

        // Only the button matching the stored flag is marked selected; the other three are cleared
        // explicitly.
        if (voiceFlag == 1) {
            binding.voiceB.setSelected(false);
            binding.voiceA.setSelected(true);
            binding.voiceC.setSelected(false);
            binding.voiceD.setSelected(false);
        } else if (voiceFlag == 2) {
            binding.voiceB.setSelected(true);
            binding.voiceA.setSelected(false);
            binding.voiceC.setSelected(false);
            binding.voiceD.setSelected(false);
        } else if (voiceFlag == 3) {
            binding.voiceB.setSelected(false);
            binding.voiceA.setSelected(false);
            binding.voiceC.setSelected(true);
            binding.voiceD.setSelected(false);
        } else if (voiceFlag == 4) {
            binding.voiceB.setSelected(false);
            binding.voiceA.setSelected(false);
            binding.voiceC.setSelected(false);
            binding.voiceD.setSelected(true);
        }
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initTitle(TextView titleView) {
        super.initTitle(titleView);
        titleView.setText("音律计时");
        // Mirrors onKeyDown so that both ways out of the screen return the same result extras.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("endthree", endThree);
                intent.putExtra("remind", remind);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void selectVoice2(View view) {
        // Each selectVoice method follows the same three steps. It marks exactly one button,
        // stores the flag and posts a ConfigUpdateBean so listeners can reload the setting. Here
        // flag 2 maps to voiceB.
        binding.voiceB.setSelected(true);
        binding.voiceA.setSelected(false);
        binding.voiceC.setSelected(false);
        binding.voiceD.setSelected(false);
        voiceFlag = 2;
        PreferenceHelper.getInstance().putInt("voiceFlag", 2);
        EventBus.getDefault().post(new ConfigUpdateBean());
    }

    private void selectVoice1(View view) {
        binding.voiceB.setSelected(false);
        binding.voiceA.setSelected(true);
        binding.voiceC.setSelected(false);
        binding.voiceD.setSelected(false);
        voiceFlag = 1;
        PreferenceHelper.getInstance().putInt("voiceFlag", 1);
        EventBus.getDefault().post(new ConfigUpdateBean());
    }

    private void selectVoice3(View view) {
        binding.voiceB.setSelected(false);
        binding.voiceA.setSelected(false);
        binding.voiceC.setSelected(true);
        binding.voiceD.setSelected(false);
        voiceFlag = 3;
        PreferenceHelper.getInstance().putInt("voiceFlag", 3);
        EventBus.getDefault().post(new ConfigUpdateBean());
    }

    private void selectVoice4(View view) {
        binding.voiceB.setSelected(false);
        binding.voiceA.setSelected(false);
        binding.voiceC.setSelected(false);
        binding.voiceD.setSelected(true);
        voiceFlag = 4;
        PreferenceHelper.getInstance().putInt("voiceFlag", 4);
        EventBus.getDefault().post(new ConfigUpdateBean());
    }

    private void playSelectedSound(View view) {
        // 这里根据 voiceFlag 来决定播放哪一个声音资源
        if (voiceFlag == 1) {
            // 播放第一个声音资源
            MusicPlayer.play(this, R.raw.yinxiao0);
        } else if (voiceFlag == 2) {
            // 播放第二个声音资源
            MusicPlayer.play(this, R.raw.yinxiao1);
        } else if (voiceFlag == 3) {
            // 播放第三个声音资源
            MusicPlayer.play(this, R.raw.yinxiao2);
        } else if (voiceFlag == 4) {
            // 播放第四个声音资源
            MusicPlayer.play(this, R.raw.yinxiao3);
        }
    }
    /**
     * The flag is persisted and announced on every toggle. This includes the programmatic toggle
     * made while initData() restores state.
     */
    private void onEndThreeChanged(CompoundButton buttonView, boolean isChecked) {
        endThree=isChecked;
        PreferenceHelper.getInstance().putBoolean("endthree", isChecked);
        EventBus.getDefault().post(new ConfigUpdateBean());
    }

    private void onRemindChanged(CompoundButton buttonView, boolean isChecked) {
        // Same pattern as the end-three switch, stored under the remind key.
        remind=isChecked;
        PreferenceHelper.getInstance().putBoolean("remind", isChecked);
        EventBus.getDefault().post(new ConfigUpdateBean());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { //监控/拦截/屏蔽返回键
            // Returning true consumes the back key, so the default back handling does not also run
            // and finish without the result set here.
            Intent intent = new Intent();
            intent.putExtra("endthree", endThree);
            intent.putExtra("remind", remind);
            setResult(Activity.RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

}
