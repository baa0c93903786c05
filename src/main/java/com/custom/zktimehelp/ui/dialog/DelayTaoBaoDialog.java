/*
 * Counts down to a chosen wall-clock time, then opens a page in another app, identified by its
 * package. The target defaults to the next full hour, and a time picker can change it through a
 * listener that writes targetTime. An editable offset in milliseconds moves the launch earlier
 * when positive and later when negative. The toggle starts or pauses a CountDownTimer whose length
 * comes from getRemainingMillis. Editing the offset, or picking a new time while counting,
 * restarts the timer with the new value. At zero the dialog opens the app's start screen and, 5 ms
 * later, the page at url, which setUrl must supply beforehand.
 */
package com.custom.zktimehelp.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.databinding.DialogDelayTaoBaoBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import me.goldze.mvvmhabit.widget.BaseDialogFragment;

import util.ToastUtils;

public class DelayTaoBaoDialog extends BaseDialogFragment {

    public DialogDelayTaoBaoBinding binding;
    /**
     * Epoch milliseconds of the chosen time, without the offset applied. Set in setupViews and by
     * DelayTaoBaoTimeListener.
     */
    public long targetTime = 0L;
    public CountDownTimer countDownTimer;
    public long offsetMillis = 150;
    /**
     * Set by the first onTick, not by startCountdown, and cleared by stopCountdown and onFinish.
     * The text watcher and the time listener read it to decide whether to restart.
     */
    public boolean counting = false;
    public String url;


    public String noticeText = "注意事项：\n\n" +
            "1.请提前15秒打开淘宝，避免首次出现开屏耗时，减少启动耗时；\n" +
            "2.App后台运行或者退出此界面将停止运行；\n" +
            "3.为什么需要时间偏移：ZK助手跳转到淘宝打开商品结算页经历两个耗时操作，1）跳转打开淘宝时间（受设备运行流畅度影响），2）淘宝请求商品信息时间（网络影响）；请根据不同设备不同网络自己探索最合适的偏移值；默认150ms;\n" +
            "4.跳转前开始狂点【右下角】，提高成功率；";


    private void openTaobao(){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.setPackage("com.taobao.taobao");
        // FLAG_ACTIVITY_NEW_TASK starts the other app in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void setUrl(String url){
        this.url = url;
    }
    public final void setupViews(){
        binding.tvTips.setText(noticeText);
        // 默认时间：下一个整点
        Calendar defaultCalendar = Calendar.getInstance();
        Date now = new Date();
        defaultCalendar.setTime(now);
        // Adds one hour, then zeroes the minutes and everything below. At 14:37:20 the default
        // becomes 15:00:00.000, and at 23:40 it rolls over to 00:00 the next day.
        defaultCalendar.add(Calendar.HOUR_OF_DAY, 1);
        defaultCalendar.set(Calendar.MINUTE, 0);
        defaultCalendar.set(Calendar.SECOND, 0);
        defaultCalendar.set(Calendar.MILLISECOND, 0);

        targetTime = defaultCalendar.getTimeInMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String defaultTime = sdf.format(targetTime);
        // 更新显示
        binding.tvTime.setText(defaultTime);
        //减
        binding.btnJianMs.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Each tap changes the offset by 10 and writes it to the field. That fires the
                // watcher, which parses the same value again and restarts a running countdown.
                offsetMillis -= 10;
                binding.txtAddMs.setText(offsetMillis+"");
            }
        });
        //加
        binding.btnAddMs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                offsetMillis += 10;
                binding.txtAddMs.setText(offsetMillis+"");
            }
        });
        //偏移值改变
        binding.txtAddMs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString();
                // Only all-digit text, or text starting with '-', is parsed. Anything else, or a
                // number outside int, leaves offsetMillis unchanged.
                if (value.length()>0 && (value.matches("[0-9]+") || value.charAt(0)=='-')){
                    // A lone minus sign is replaced by 0, and this setText runs the watcher again
                    // with "0".
                    if (value.equals("-")){
                        offsetMillis = 0;
                        binding.txtAddMs.setText("0");
                        Log.d("addTextChangedListener", "value="+0);
                    }else{
                        try {
                            int num = Integer.valueOf(value).intValue();
                            offsetMillis = num;
                            Log.d("addTextChangedListener", "value="+num);
                        } catch (NumberFormatException e) {
                            return;
                        }
                    }
                    // Zero counts as early, so an offset of 0 shows the red hint for 0 ms early.
                    if (offsetMillis<0) {
                        binding.jiaozhunHint.setText(String.format("延迟%d毫秒跳转",Math.abs(offsetMillis)));
                        binding.txtAddMs.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_green));
                        binding.jiaozhunHint.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_green));
                    }else {
                        binding.jiaozhunHint.setText(String.format("提前%d毫秒跳转",offsetMillis));
                        binding.txtAddMs.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_red));
                        binding.jiaozhunHint.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_red));
                    }
                }
                Log.d("addTextChangedListener", "onTextChanged");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field becomes 0, and the setText runs the watcher again, which keeps
                // the offset and the hint in step.
                if (s.length()==0) {
                    offsetMillis = 0;
                    binding.txtAddMs.setText("0");
                }
                Log.d("addTextChangedListener", "afterTextChanged");
                // Restarts so that a running countdown uses the new offset; startCountdown cancels
                // the old timer first.
                if (counting){
                    startCountdown();
                }
            }
        });
        //打开淘宝
        binding.openTbHome.setOnClickListener(view->onOpenTaobaoClick(view));
        //跳转淘宝
        binding.tvTextOpenTb.setOnClickListener(view->onJumpClick(view));
        //取消点击
        binding.tvCancel.setOnClickListener(view->onCancelClick(view));
        //选择时间
        binding.tvTime.setOnClickListener(view->showTimePicker(view));
        //开始或暂停计时
        binding.tvDelayToTb.setOnClickListener(view->onToggleClick(view));
    }

    private void onOpenTaobaoClick(View view){
        openTaobaoHome();
    }
    private void onJumpClick(View view){
        jumpToTaobao();
    }

    private void onCancelClick(View view){
        stopCountdown();
        dismiss();
    }

    private void showTimePicker(View view){
        TaoBaoTimePickerDialog picker = new TaoBaoTimePickerDialog();
        picker.setTimeListener(new DelayTaoBaoTimeListener(this,picker));
        // Shown with the child fragment manager, so the picker belongs to this dialog.
        picker.show(getChildFragmentManager(), "bptimessss");
    }

    private void onToggleClick(View view){
        if (!counting)
            startCountdown();
        else {
            stopCountdown();
            // Pausing cancels the timer. A later start recomputes the remaining time from
            // targetTime rather than resuming where it stopped.
            binding.tvDelayToTb.setText("已暂停");
        }
    }

    public void startCountdown() {
        stopCountdown();
        // If the target minus the offset has already passed, millis is zero or negative, and
        // CountDownTimer calls onFinish at once, which launches right away.
        long millis = getRemainingMillis();

        // Ticks every 50 ms. The remainder is split into days, hours, minutes, seconds and ms, so
        // 90,061,001 ms shows 1天1时1分1秒1毫秒.
        countDownTimer = new CountDownTimer(millis, 50) {
            @Override
            public void onTick(long millisUntilFinished) {

                long days = millisUntilFinished / (1000 * 60 * 60 * 24);
                long hours = (millisUntilFinished / (1000 * 60 * 60)) % 24;
                long minutes = (millisUntilFinished / (1000 * 60)) % 60;
                long seconds = (millisUntilFinished / 1000) % 60;
                long ms = millisUntilFinished % 1000;

                String countDown = days+"天"+hours + "时" + minutes + "分" + seconds + "秒" + ms + "毫秒";
                binding.tvDelayToTb.setText(countDown);
                Log.d("Countdown", countDown);
                counting = true;
            }
            @Override
            public void onFinish() {
                binding.tvDelayToTb.setText("0天0时0分0秒0毫秒");
                Log.d("Countdown", "倒计时结束！");
                counting = false;
                // Reaching zero is itself the moment of launch.
                jumpToTaobao();
            }
        }.start();
    }

    public void stopCountdown() {
        // Cleared first, so counting reads false even when no timer exists.
        counting = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Set to null so that a repeated stop does nothing and startCountdown can call this
            // unconditionally.
            countDownTimer = null;
        }
    }

    private void animateTipIn(TranslateAnimation animation) {
        binding.rootLayout.setVisibility(View.VISIBLE);
        binding.rootLayout.startAnimation(animation);
    }
    public final void startEntryAnimation(){
        TranslateAnimation animIn = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,//起始动画位置
                Animation.RELATIVE_TO_SELF, 0f//停留的最终位置
        );
        animIn.setDuration(200);// 动画执行时长
        binding.rootLayout.postDelayed(()->animateTipIn(animIn), 0);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();
        startEntryAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer so it cannot launch anything after the dialog is gone.
        stopCountdown();
    }

    @Override
    public boolean isShowAtBottom() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.bind(rootView);
    }

    /**
     * 提前打开淘宝避免耗时
     */
    public final void openTaobaoHome(){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);//设置意图动作为查看
        intent.setPackage("com.taobao.taobao");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Names the start-screen activity of that package. If the app or the activity is missing,
        // startActivity throws, and jumpToTaobao catches it.
        intent.setClassName("com.taobao.taobao","com.taobao.tao.welcome.Welcome");
        startActivity(intent);
    }

    public void jumpToTaobao(){
        // The start screen opens first and the page at url opens 5 ms later. The delayed launch
        // runs after this try returns, so it has a try of its own.
        try {
            openTaobaoHome();
            new Handler().postDelayed(()->{
                try {
                    openTaobao();
                } catch (Exception e) {
                    ToastUtils.show("请检查是否安装淘宝");
                    e.printStackTrace();
                }
            },5);
        } catch (Exception e) {
            ToastUtils.show("请检查是否安装淘宝");
            e.printStackTrace();
        }
    }

    @Override
    public int getAnimationRes() {
        return R.style.CommonDialogAnimation;
    }

    /**
     * 获取当前时间和目标时间（减去偏移值）之间的相差毫秒数
     */
    public long getRemainingMillis() {
        // Subtracts the offset, then the current time. With a target of 15:00:00.000, an offset of
        // 150 and the time now 14:59:50.000, the result is 9,850 ms.
        long diff = targetTime - offsetMillis;
        diff = diff - System.currentTimeMillis();
        return diff;
    }

    @Override
    public boolean isDimBehind() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_delay_tao_bao;
    }


}
