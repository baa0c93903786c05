package com.custom.zktimehelp.ui.adapter;

import android.os.Message;

import com.custom.zktimehelp.bean.PlatformDelayBean;

import java.util.TimerTask;

/**
 * Hands one ping request per tick to the adapter's handler, which runs it on this timer thread.
 * The tick after three sends cancels this task.
 */
public class PingTask extends TimerTask {
    private final PlatformAdapter adapter;
    private final PlatformDelayBean bean;
    private final int position;

    public PingTask(PlatformAdapter adapter, PlatformDelayBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void run() {
        if (adapter.pingCount >= 3) {
            cancel();
            return;
        }

        Message msg = adapter.handler.obtainMessage();
        msg.obj = bean;
        msg.arg1 = position;
        adapter.handler.dispatchMessage(msg);

        adapter.pingCount++;
    }
}
