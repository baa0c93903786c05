/*
 * Shows a bottom sheet grid of platforms, each with a delay value, from which the user picks one
 * time source. The constructor fills a default list. When the activity is created,
 * loadSavedSelection marks the platform saved in preferences, then attaches a two-column
 * PlatformAdapter whose selections are forwarded through notifySelected to selectListener.
 * updateDelays passes sync and network times on to the adapter, and pausing stops the adapter's
 * timer and closes the sheet.
 */
package com.custom.zktimehelp.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.bean.PlatformDelayBean;
import com.custom.zktimehelp.databinding.DialogNetworkDelayBinding;
import com.custom.zktimehelp.ui.adapter.PlatformAdapter;

import app.util.DebounceClickListener;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import me.goldze.mvvmhabit.widget.BaseDialogFragment;

import util.PreferenceHelper;

public class NetworkDelayDialog extends BaseDialogFragment {
    /**
     * Changed in place by loadSavedSelection, which sets the selected flag and delay of its
     * entries; the adapter receives this dialog and can reach the list through getPlatforms.
     */
    public List<PlatformDelayBean> platforms = new ArrayList<>();

    public DialogNetworkDelayBinding binding;
    public PlatformSelectListener selectListener;

    public PlatformAdapter adapter;
    public long syncTime;


    /**
     * Default list: index 0 starts selected with both delays 0.0, index 1 has both delays 1.0, and
     * the rest use the single-delay constructor. loadSavedSelection relies on indices 0 and 1
     * existing.
     */
    public NetworkDelayDialog() {
        platforms.add(new PlatformDelayBean("系统", 0.0, 0.0, true));
        platforms.add(new PlatformDelayBean("北京时间", 1.0, 1.0, false));
        platforms.add(new PlatformDelayBean("淘宝", 0.226));
        platforms.add(new PlatformDelayBean("京东", 1.05));
        platforms.add(new PlatformDelayBean("天猫", 0.453));
        platforms.add(new PlatformDelayBean("i茅台", 0.863));
        platforms.add(new PlatformDelayBean("苏宁", 0.445));
        platforms.add(new PlatformDelayBean("拼多多", 0.874));
        platforms.add(new PlatformDelayBean("严选", 0.232));
        platforms.add(new PlatformDelayBean("华为", 1.105));
        platforms.add(new PlatformDelayBean("小米", 1.04));
        platforms.add(new PlatformDelayBean("酒仙", 0.842));
        platforms.add(new PlatformDelayBean("抖音", 0.684));
        platforms.add(new PlatformDelayBean("快手", 1.095));
        platforms.add(new PlatformDelayBean("盒马", 0.226));
        platforms.add(new PlatformDelayBean("麦德龙", 0.979));
        platforms.add(new PlatformDelayBean("多点", 0.366));
        platforms.add(new PlatformDelayBean("大麦", 1.07));
        platforms.add(new PlatformDelayBean("猫眼", 0.997));
        platforms.add(new PlatformDelayBean("淘票票", 0.278));
        platforms.add(new PlatformDelayBean("缤纷岛", 0.337));
        platforms.add(new PlatformDelayBean("唯品会", 0.263));
        platforms.add(new PlatformDelayBean("网易严选", 0.232));
        platforms.add(new PlatformDelayBean("小米有品", 0.983));
        platforms.add(new PlatformDelayBean("叮咚买菜", 0.802));
        platforms.add(new PlatformDelayBean("得物", 0.763));
        platforms.add(new PlatformDelayBean("SNKRS", 0.26));
        platforms.add(new PlatformDelayBean("Nike", 0.26));
        platforms.add(new PlatformDelayBean("Adidas", 0.822));
        platforms.add(new PlatformDelayBean("云闪付", 0.644));
        platforms.add(new PlatformDelayBean("建行生活", 0.526));
        platforms.add(new PlatformDelayBean("小红书", 0.892));
        platforms.add(new PlatformDelayBean("微信", 0.836));
        platforms.add(new PlatformDelayBean("美团", 0.985));
        platforms.add(new PlatformDelayBean("饿了么", 0.925));
        platforms.add(new PlatformDelayBean("通用", 0.766));
    }

    public interface PlatformSelectListener {
        void onPlatformSelected(String name, String loopText, double delay);
    }

    /**
     * 加载已保存的平台选择并初始化平台列表
     */
    public void loadSavedSelection() {
        // 读取时间来源，默认为 1
        int savedMode = PreferenceHelper.getInstance().getInt("time_source", 1);
        // 加载网络延迟设置中保存的平台
        String savedPlatformJson = PreferenceHelper.getInstance().getString("network_delay_setting");
        // Selection order: a parsed saved platform wins. Otherwise, when time_source is 1 (also
        // the default when unset), index 1 replaces index 0 as selected; with any other
        // time_source the constructor's choice of index 0 remains.
        if (!TextUtils.isEmpty(savedPlatformJson)) {
            // 反序列化已保存的平台
            PlatformDelayBean savedPlatform = JsonUtil.parseObject(savedPlatformJson, PlatformDelayBean.class);
            if (null != savedPlatform) {
                // 更新列表中的选中状态和延迟
                for (int i = 0; i < platforms.size(); i++) {
                    // Every entry is cleared first, and each entry whose name equals the saved
                    // name is selected and given the saved sysDelay, so a saved name that is not
                    // in the list leaves nothing selected.
                    platforms.get(i).setSelected(false);
                    if (savedPlatform.getName().equals(platforms.get(i).getName())) {
                        platforms.get(i).setSysDelay(savedPlatform.getSysDelay());
                        platforms.get(i).setSelected(true);
                    }
                }
            } else {
                // 如果解析失败且时间来源为 1，则默认选中北京时间
                if (savedMode == 1) {
                    platforms.get(0).setSelected(false);
                    platforms.get(1).setSelected(true);
                }
            }
        } else {

            // 如果没有保存的平台且时间来源为 1，则默认选中北京时间
            if (savedMode == 1) {
                platforms.get(0).setSelected(false);
                platforms.get(1).setSelected(true);
            }
        }

        // The confirm button only closes the sheet; selections are reported as they happen,
        // through the adapter listener.
        binding.setOk(new DebounceClickListener() {
            @Override
            public void onThrottledClick(View v) {
                dismiss();
            }
        });
        binding.platformList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter is created here rather than in initView, so it stays null until
        // onActivityCreated runs; updateDelays checks for that, and onPause calls stopTimer on it.
        adapter = new PlatformAdapter(getContext(), this);
        binding.platformList.setAdapter(adapter);
        adapter.setListener((platformName, loopText, delay) -> notifySelected(platformName, loopText, delay));
    }

    /**
     * Drops the selection silently when no listener has been set.
     */
    private void notifySelected(String platformName, String loopText, double delay) {
        if (selectListener != null) {
            selectListener.onPlatformSelected(platformName, loopText, delay);
        }
    }


    /**
     * Returns this so the call can be chained after the constructor.
     */
    public NetworkDelayDialog setSelectListener(PlatformSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    /**
     * Replaces the list that loadSavedSelection works on; it takes effect only if called before
     * onActivityCreated, and the list must hold at least two entries when the index fallback
     * applies.
     */
    public void setPlatforms(List<PlatformDelayBean> platforms) {
        this.platforms = platforms;
    }

    public List<PlatformDelayBean> getPlatforms() {
        return platforms;
    }

    /**
     * Stores syncTime even before the adapter exists, but the two times reach the adapter only
     * after loadSavedSelection has created it.
     */
    public void updateDelays(long syncTime, long finalNetTime) {
        this.syncTime = syncTime;
        if (adapter != null) {
            adapter.updateTimes(syncTime, finalNetTime);
        }
    }

    @Override
    public boolean isShowAtBottom() {
        return true;
    }

    @Override
    public int getAnimationRes() {
        return R.style.CommonDialogAnimation;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_network_delay;
    }

    @Override
    public boolean isDimBehind() {
        return true;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.bind(rootView);

    }

    /**
     * 播放入场动画
     */
    public final void playEntranceAnimation() {
        // Slides the layout up from one own height below its resting position over 400 ms, started
        // from a post so it runs after the current pass.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                1f,
                Animation.RELATIVE_TO_SELF,
                0f);
        translateAnimation.setDuration(400);
        binding.rootLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.rootLayout.setVisibility(View.VISIBLE);
                binding.rootLayout.startAnimation(translateAnimation);
            }
        }, 0);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 加载已保存的选择
        loadSavedSelection();

        playEntranceAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The adapter's timer is stopped before dismissing so it does not keep running after the
        // sheet closes.
        adapter.stopTimer();
        dismiss();
    }
}
