package com.custom.zktimehelp.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.widget.TextView;

import com.custom.zktimehelp.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import me.goldze.mvvmhabit.base.BaseActivity;

public class TestActivity extends BaseActivity {
    /**
     * Built with the no-argument constructor, so it binds to the creating thread's looper and
     * setText runs on that thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == MSG_REFRESH) {
                long now = System.currentTimeMillis();
                CharSequence minutes = DateFormat.format("mm", now);
                int minute = Integer.parseInt((String) minutes);
                // The remaining time is formatted as a UTC clock from 0, so it shows as 00:mm:ss.
                SimpleDateFormat formatter=new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                // Minutes 00 to 29 of the current hour count down to minute 30; 30 to 59 count
                // down to the next hour. The end is in milliseconds from the start of the hour.
                long intoHour = minute * 60000L + now % 60000;
                if(minute < 30) {
                    long end = Long.parseLong("1800000");
                    String remaining =  formatter.format(new Date(end - intoHour));
                    timeView.setText("倒计时：" + remaining);
                } else {
                    long end = Long.parseLong("3600000");
                    String remaining =  formatter.format(new Date(end - intoHour));
                    timeView.setText("倒计时：" + remaining);
                }
            }
        }
    };
    private TextView timeView;
    private TimerThread timerThread;
    private static final int MSG_REFRESH = 1;
    @Override
    public void initData() {
        super.initData();
        timeView = findViewById(R.id.mytime);
       // Started only after timeView is assigned, so a refresh never reaches a null view.
       timerThread = new TimerThread();
       timerThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the refresh thread, so it no longer runs and holds this activity once it is closed.
        timerThread.interrupt();
    }
    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_test;
    }

    public class TimerThread extends Thread{
        @Override
        public void run() {
            boolean isRun = true;
            while (isRun){
                try{
                    // Posts a refresh about every 100 ms.
                    Thread.sleep(100);
                    Message message = new Message();
                    message.what = MSG_REFRESH;
                    handler.sendMessage(message);
                }catch (InterruptedException ex){
                    ex.printStackTrace();
                    isRun = false;
                }
            }
        }
    }
}
