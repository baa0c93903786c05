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
                long curtimes = System.currentTimeMillis();
                CharSequence minutes = DateFormat.format("mm", curtimes);
                int minute = Integer.parseInt((String) minutes);
                // "hh" is a 12-hour field, so hours show as 01 to 12.
                SimpleDateFormat formatter=new SimpleDateFormat("hh:mm:ss", Locale.ENGLISH);
                // Minutes 00 to 29 of the current hour use the first end value; 30 to 59 use the
                // second.
                if(minute < 30) {
                    long end = Long.parseLong("108000000");
                    String b_time =  formatter.format(new Date(end - curtimes));
                    timeView.setText("倒计时：" + b_time);
                } else {
                    long end = Long.parseLong("216000000");
                    String c_time =  formatter.format(new Date(end - curtimes));
                    timeView.setText("倒计时：" + c_time);
                }
            }
        }
    };
    private TextView timeView;
    private static final int MSG_REFRESH = 1;
    @Override
    public void b() {
        super.b();
        timeView = (TextView) findViewById(R.id.mytime);
       // Started only after timeView is assigned, so a refresh never reaches a null view.
       TimerThread timerThread = new TestActivity.TimerThread();
       timerThread.start();
    }
    @Override
    public int m() {
        return 0;
    }

    @Override
    public int i(Bundle savedInstanceState) {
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
                }
            }
        }
    }
}
