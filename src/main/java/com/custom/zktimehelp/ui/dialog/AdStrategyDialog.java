/*
 * A dimmed dialog, anchored at the bottom, that lets the user pick option 0 (banner check mark) or
 * option 1 (interstitial check mark). In onActivityCreated it reads the stored choice under the
 * preference key AdStrategy, shows the matching mark and binds both click handlers. It then slides
 * the root layout up from below. A click shows the chosen mark, reports 0 or 1 to the registered
 * listener and dismisses. The dialog never writes the preference itself, so what it shows next
 * time depends on what the listener saves. Pausing the host also closes it.
 */
package com.custom.zktimehelp.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.databinding.DialogAdStrategyBinding;

import me.goldze.mvvmhabit.widget.BaseDialogFragment;

import util.PreferenceHelper;

public class AdStrategyDialog extends BaseDialogFragment {

    public DialogAdStrategyBinding binding;

    /**
     * Overwritten by updateStrategyView from preferences, so a value given through setStrategy
     * before the dialog appears is replaced.
     */
    public int strategy;

    public void setStrategy(int strategy){
        this.strategy = strategy;
    }

    public final void updateStrategyView(){
        strategy = PreferenceHelper.getInstance().getInt("AdStrategy",0);
        // Any stored value other than 0 counts as option 1; for example, 2 shows the interstitial
        // mark.
        if(strategy == 0){
            binding.bannerCheck.setVisibility(View.VISIBLE);
            binding.interstitialCheck.setVisibility(View.GONE);
        }else{
            binding.bannerCheck.setVisibility(View.GONE);
            binding.interstitialCheck.setVisibility(View.VISIBLE);
        }

        binding.setBanner(view -> onBannerClick(view));
        binding.setInterstitial(view -> onInterstitialClick(view));
    }

    private void onBannerClick(View view){
        binding.bannerCheck.setVisibility(View.VISIBLE);
        binding.interstitialCheck.setVisibility(View.GONE);
        // With a null listener the report is skipped, but the dialog still dismisses.
        if(listener != null){
            listener.onStrategySelected(0);
        }
        dismiss();
    }

    private void onInterstitialClick(View view){
        binding.bannerCheck.setVisibility(View.GONE);
        binding.interstitialCheck.setVisibility(View.VISIBLE);
        if(listener != null){
            listener.onStrategySelected(1);
        }
        dismiss();
    }

    //方案选择回调
    public interface StrategySelectListener{
        void onStrategySelected(int option);
    }
    public StrategySelectListener listener;
    public void setListener(StrategySelectListener listener){
        this.listener = listener;
    }

    public final void startEntryAnimation(){
        // Y moves from 1 (one full own height below) to 0 (its resting place) while X stays 0, so
        // the layout rises straight up over 400 ms.
        TranslateAnimation animIn = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,//起始动画位置
                Animation.RELATIVE_TO_SELF, 0f//停留的最终位置
        );
        animIn.setDuration(400);// 动画执行时长
        // A zero-delay post runs the animation on a later pass of the view's message queue, after
        // the current callback has returned.
        binding.rootLayout.postDelayed(()->animateBannerIn(animIn), 0);
    }

    private void animateBannerIn(TranslateAnimation animation) {
        binding.rootLayout.setVisibility(View.VISIBLE);
        binding.rootLayout.startAnimation(animation);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updateStrategyView();
        startEntryAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        dismiss();
    }

    @Override
    public boolean isShowAtBottom() {
        return true;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.bind(rootView);

    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_ad_strategy;
    }

    @Override
    public int getAnimationRes() {
        return R.style.CommonDialogAnimation;
    }

    @Override
    public boolean isDimBehind() {
        return true;
    }


}
