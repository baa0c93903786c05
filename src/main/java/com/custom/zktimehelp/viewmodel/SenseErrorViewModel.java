/*
 * Runs a reaction-timing drill: a timer advances a simulated clock in 10 ms steps from 5000 ms
 * before targetTime, and a second tap records how far the stop point was from the target. Timer
 * ticks go through the main-looper handler to updateDisplay, which also fires the countdown voice,
 * vibration and progress animation. Each stop adds a record, and computeResult then picks a tight
 * cluster of errors and shows its average. applyCommand persists that average, and bindView must
 * run before any command or tick, because all of them use binding, vibrator and adapter.
 */
package com.custom.zktimehelp.viewmodel;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import command.Action;
import command.Command;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.bean.SenseErrorItemBean;
import com.custom.zktimehelp.databinding.ActivitySenseErrorBinding;
import com.custom.zktimehelp.ui.adapter.SenseErrorAdapter;

import app.util.MusicPlayer;

import config.SenseConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.goldze.mvvmhabit.base.BaseViewModel;

import util.DateUtils;
import util.PreferenceHelper;
import util.ToastUtils;

/**
 * @description: 感官误差
 */
public class SenseErrorViewModel extends BaseViewModel {
    public long targetTime = 1679140800000L;//模拟的目标时间，精确至毫秒
    /**
     * Volatile because the Timer thread writes it every tick while the main thread reads it when a
     * run is stopped.
     */
    public volatile long currentTime = 1679140795000L;
    /**
     * Last average computed by computeResult; applyCommand persists it and resetCommand zeroes it.
     */
    public long senseNum = 0;//感官误差时间
    /**
     * True means no run is in progress, so the next toggle starts one.
     */
    public boolean running = true;
    public Timer timer;
    public TimerTask timerTask;
    /**
     * Bound to the main looper so view updates from Timer ticks and the animation thread happen on
     * the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            long time = (long) msg.obj;
            List<String> timeList = DateUtils.getTimeParts(time, false, 0);
            // The "SS" field prints milliseconds with at least two digits, so only a zero
            // millisecond value prints as "00"; updateDisplay's exact-second matches depend on
            // this.
            String timeText = new SimpleDateFormat("HH:mm:ss.SS").format(time);
            updateDisplay(timeList, timeText);
        }
    };
    public Command toggleCommand = new Command<>(new Action() {
        @Override
        public void call() {
            // Start branch: rewinds the clock to the same start value, stops any vibration still
            // going and begins ticking.
            if (running) {
                running = false;
                currentTime = 1679140795000L;
                vibrator.cancel();
                startTimer();
                binding.tvSubtitle.setText("模拟结算");
                binding.tvSubtitle.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_red_20));
            } else {
                if (binding.resultConstraint.getVisibility()==View.GONE)
                {
                    binding.resultConstraint.setVisibility(View.VISIBLE);
                }
                if (binding.recyclerView.getVisibility()==View.GONE)
                {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }
                // Stop branch: the timer is cancelled before the offset is read, so currentTime is
                // frozen at the tapped value.
                running = true;
                if (timer != null) {
                    timer.cancel();
                    timerTask.cancel();
                    timerTask = null;
                    timer = null;
                }
                binding.tvSubtitle.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_green));
                binding.tvSubtitle.setText("开始模拟");

                SenseErrorItemBean bean = new SenseErrorItemBean();
                // Positive means the tap came before the target, negative means after; for
                // example, stopping at targetTime + 120 gives -120 and the first title branch with
                // 120.
                long offset = targetTime - currentTime;
                if (offset<0)
                {
                    bean.setTitle("慢了"+Math.abs(offset)+"毫秒");
                }else if(offset==0)
                {
                    bean.setTitle(offset+"毫秒");
                } else {
                    bean.setTitle("快了"+ offset+"毫秒");
                }
                bean.setNum(offset);
                SimpleDateFormat clickFormat = new SimpleDateFormat("HH:mm:ss.SSS");
                bean.setContent("点击时间:" + clickFormat.format(currentTime));
                // Newest record goes first, so adapter positions match records indices for
                // removeItem.
                records.add(0, bean);
                //计算结果并刷新
                computeResult();
                adapter.setItems(records);
                // Waits for layout so getTop reflects the refreshed result panel, and the listener
                // removes itself so it scrolls once.
                binding.wendingValue.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // 滚动到结果区域
                                int top = binding.wendingValue.getTop();
                                binding.scrollView.smoothScrollTo(0, top);
                                binding.wendingValue.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
            }
        }
    });
    public Command applyCommand = new Command<>(new Action() {
        @Override
        public void call() {
            // The placeholder text shown when no average exists blocks saving.
            if ("无".equals(binding.avageText.getText().toString())) {
                ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                ToastUtils.show("暂无数据");
            } else {
                ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                ToastUtils.show("成功应用到首页感官误差模块");
                PreferenceHelper.getInstance().put("senseNum", senseNum);
                SenseConfig.setSenseNum(senseNum);
            }
        }
    });

    /**
     * Each tick adds 10 ms and posts the new value, so the simulated clock only advances in 10 ms
     * steps starting with an immediate first tick.
     */
    public final void startTimer() {
        timer = new Timer();

        timerTask = new TimerTask() {
            @Override
            public void run() {
                currentTime += 10;//每次增加10毫秒
                Message msg = new Message();
                msg.obj = currentTime;
                handler.sendMessage(msg);
            }
        };
        timer.schedule(timerTask, 0, 10);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // A run still in progress when the screen goes away stops with it.
        if (timer != null) {
            timer.cancel();
        }
    }

    public Vibrator vibrator;
    public SenseErrorAdapter adapter;
    public ActivitySenseErrorBinding binding;

    public SenseErrorViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Clears the saved value in both preferences and SenseConfig but leaves the record list
     * untouched.
     */
    public Command resetCommand = new Command<>(new Action() {
        @Override
        public void call() {
            senseNum = 0;
            binding.avageText.setText("无");
            //重置
            PreferenceHelper.getInstance().put("senseNum", 0L);
            SenseConfig.setSenseNum(senseNum);
            ToastUtils.setGravity(Gravity.CENTER, 0, 0);
            ToastUtils.show("重置成功!");
        }
    });
    public Command clearCommand = new Command<>(new Action() {
        @Override
        public void call() {
            records.clear();
            binding.resultConstraint.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    });

    public List<SenseErrorItemBean> records = new ArrayList<>();

    /**
     * Must be called with the screen's binding before the commands run; it also wires adapter
     * removals back to removeItem.
     */
    public void bindView(ActivitySenseErrorBinding binding) {
        this.binding = binding;
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        adapter = new SenseErrorAdapter(getActivity());
        binding.recyclerView.setAdapter(adapter);
        adapter.setRemoveListener(new SenseErrorAdapter.RemoveListener() {
            @Override
            public void onRemove(int position) {
                removeItem(position);
            }
        });

    }

    /**
     * Position indexes records directly, since the adapter is given this same list; emptying it
     * hides the panels instead of recomputing.
     */
    public void removeItem(int position) {
        records.remove(position);
        if (records.size() == 0) {
            binding.resultConstraint.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            computeResult();
            adapter.setItems(records);
        }
    }

    /**
     * First clears every fix flag, then needs at least 5 records, drops errors beyond ±500 ms, and
     * looks for the smallest-start run of sorted values lying within 100 ms of its first value and
     * holding at least 60% of the kept values. Example: [30, 40, 50, 60, 300, 900] drops 900,
     * minSize = ceil(5 × 0.6) = 3, start 0 reaches 300 at index 4, the run 30 to 60 has 4 items,
     * and the average is 180 / 4 = 45.
     */
    public final void computeResult() {
        for (SenseErrorItemBean record : records) {
            record.setFix(false);
        }
        if (records.size() < 5) {
            binding.avageText.setText("无");
            return;
        }
        List<Long> timeCosts = new ArrayList<>();
        for (SenseErrorItemBean record : records) {
            timeCosts.add(record.getNum());
        }
        Collections.sort(timeCosts);//先按误差大小从小到大排序
        //先从列表中剔除掉不合理的数据，正常来说误差时间不会超过500毫秒
        Iterator<Long> iterator = timeCosts.iterator();
        while (iterator.hasNext()) {
            Long time = iterator.next();
            if (Math.abs(time) > 500) {//删除误差大于500的数
                iterator.remove();
            }
        }
        // Computed on the filtered list, so discarded outliers don't raise the required cluster
        // size.
        int minSize = (int) Math.ceil(timeCosts.size() * 0.6);
        if (timeCosts.size() < 2) {
            binding.avageText.setText("无");
            return;
        }
        int targetStartIndex = -1;
        int targetEndIndex = -1;
        boolean findStart = false;
        for (int i = 0; i < timeCosts.size(); i++) {
            //每次选取的起始值
            long selectCost = timeCosts.get(i);
            for (int j = i; j < timeCosts.size(); j++) {
                // Values are sorted, so the first j past the 100 ms spread ends the run; the
                // window is indices i to j - 1.
                if ((timeCosts.get(j) - selectCost) > 100) {//第j个开始误差超过100毫秒
                    if (j - i >= minSize) {
                        targetStartIndex = i;
                        targetEndIndex = j - 1;
                        findStart = true;
                    }
                    break;
                }
                // The run reached the list end without exceeding the spread, so its length is j -
                // i + 1.
                if (j == timeCosts.size() - 1) {//已遍历到最后一个
                    if (j - i + 1 >= minSize) {
                        targetStartIndex = i;
                        targetEndIndex = j;
                        findStart = true;
                    }
                }
            }
            // The first qualifying start wins, even if a later start gives a longer run.
            if (findStart) {
                break;
            }
        }
        Log.d("TAG", "targetStartIndex==" + targetStartIndex + "==targetEndIndex==" + targetEndIndex);
        if (targetStartIndex < 0) {
            binding.avageText.setText("无");
            return;
        }
        int num = 0;
        for (int i = 0; i < timeCosts.size(); i++) {
            if (i < targetStartIndex || i > targetEndIndex) {
                continue;
            }
            num += timeCosts.get(i);
            // Every record whose value equals a cluster value is flagged, so duplicate errors all
            // get marked.
            for (SenseErrorItemBean record : records) {
                if (record.getNum() == timeCosts.get(i)) {
                    record.setFix(true);
                }
            }
        }
        int count = targetEndIndex - targetStartIndex + 1;
        // Integer division truncates toward zero, for example -125 / 2 gives -62.
        int avg = num / count;
        senseNum = avg;
        binding.avageText.setText(senseNum + "毫秒");
    }

    /**
     * timeList must hold at least four parts; parts 0 to 2 form the clock text and part 3 the
     * milliseconds.
     */
    public void updateDisplay(List<String> timeList, String timeStr) {
        binding.tvContent.setText(timeList.get(0) + ":" + timeList.get(1) + ":" + timeList.get(2) + ".");
        binding.tvMs.setText(timeList.get(3));
        //自动语音
        if (binding.voiceButtons.isChecked()) {
            // Exact string matches fire only on the tick whose milliseconds are zero, so each cue
            // plays once per run.
            if ("19:59:57.00".equals(timeStr)) {
                MusicPlayer.play(getActivity(), R.raw.y3);
            } else if ("19:59:58.00".equals(timeStr)) {
                MusicPlayer.play(getActivity(), R.raw.y2);
            } else if ("19:59:59.00".equals(timeStr)) {
                MusicPlayer.play(getActivity(), R.raw.y1);
            } else if ("20:00:00.00".equals(timeStr)) {
                // Preference values 1 to 4 choose a sound, with 3 as default; any other value
                // plays nothing.
                int voiceFlag = PreferenceHelper.getInstance().getInt("voiceFlag", 3);
                if (voiceFlag == 1) {
                    MusicPlayer.play(getActivity(), R.raw.yinxiao0);
                } else if (voiceFlag == 2) {
                    MusicPlayer.play(getActivity(), R.raw.yinxiao1);
                } else if (voiceFlag == 3) {
                    MusicPlayer.play(getActivity(), R.raw.yinxiao2);
                } else if (voiceFlag == 4) {
                    MusicPlayer.play(getActivity(), R.raw.yinxiao3);
                }
            }
        }
        //自动震动
        if (binding.vibratorButtons.isChecked()) {
            long[] timings;
            AudioAttributes vibrationAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.USAGE_ALARM)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build();
            if ("19:59:57.00".equals(timeStr)) {
                // Alternates 500 ms pauses and buzzes starting with no delay; the repeat index -1
                // plays the pattern once.
                timings = new long[]{0, 500, 500, 500, 500, 500};
                vibrator.vibrate(timings, -1, vibrationAttributes);
            } else if ("20:00:00.00".equals(timeStr)) {
                timings = new long[]{0, 3000};//震动3秒，不重复
                vibrator.vibrate(timings, -1, vibrationAttributes);
            }

        }
        //悬浮窗动画
        if ("19:59:57.00".equals(timeStr) && binding.floatButtons.isChecked()) {
            // Sixty steps 50 ms apart fill the progress bar over about 3 seconds off the UI
            // thread, with each update posted back through handler.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < 60; i++) {
                        int finalI = i + 1;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // setProgress with an animate flag needs API 24.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    Log.d("TAG", "===" + finalI);
                                    binding.progress.setProgress(finalI, true);
                                }
                            }
                        });
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                binding.progress.setProgress(0, true);
                            }
                            binding.timeRelative.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_red_10));
                            binding.tvContent.setTextColor(Color.WHITE);
                            binding.tvMs.setTextColor(Color.WHITE);
                            // Created on the main thread, this Handler uses the main looper and
                            // restores the normal colours after 1500 ms.
                            new Handler().postDelayed(() -> {
                                binding.timeRelative.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rec_white_10));
                                binding.tvContent.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));
                                binding.tvMs.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_red));
                            }, 1500);
                        }
                    });
                }
            });
            thread.start();
        }
    }
}
