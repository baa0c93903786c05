/*
 * Sound board of six buttons: initData() binds the layout and gives each of its six click setters
 * a handler that plays one raw sound through MusicPlayer. The first three handlers play y1–y3, and
 * the last three play y57–y59.
 */
package com.custom.zktimehelp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.databinding.ActivitySkinFulBinding;

import app.util.MusicPlayer;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 皮肤
 */
public class SkinFulActivity extends BaseActivity {
    public ActivitySkinFulBinding binding;

    @Override
    public int initVariableId() {
        return 59;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_skin_ful;
    }

    @Override
    public void initData() {
        super.initData();
        // The base class is used untyped, so the root is rebound to get the typed binding and its
        // setOnclck1–6 setters.
        binding = DataBindingUtil.bind(dataBinding.getRoot());
        // Each method reference becomes a layout click handler; the View argument is ignored.
        binding.setOnclck1(this::playSound1);
        binding.setOnclck2(this::playSound2);
        binding.setOnclck3(this::playSound3);
        binding.setOnclck4(this::playSound4);
        binding.setOnclck5(this::playSound5);
        binding.setOnclck6(this::playSound6);
    }

    private void playSound1(View view) {
        MusicPlayer.play(this, R.raw.y1);
    }

    private void playSound2(View view) {
        MusicPlayer.play(this, R.raw.y2);
    }

    private void playSound3(View view) {
        MusicPlayer.play(this, R.raw.y3);
    }

    private void playSound4(View view) {
        MusicPlayer.play(this, R.raw.y57);
    }

    private void playSound5(View view) {
        MusicPlayer.play(this, R.raw.y58);
    }

    private void playSound6(View view) {
        MusicPlayer.play(this, R.raw.y59);
    }
}
