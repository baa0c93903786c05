/*
 * Lists the delay entries taken from NetworkDelayDialog and shows each entry's delay, state and
 * start or end time. updateTimes feeds the timing and refreshes the list only on every third call,
 * and never while a card is held down. Tapping row 0 or 1 reports that entry's stored delay at
 * once. Tapping any other row starts a timer whose PingTask runs handler.handleMessage up to three
 * times; each run pings once, stores the result in the bean, saves it and notifies the listener.
 * The timer, pingCount and pressed are shared by the click path, the timer thread and the update
 * path.
 */
package com.custom.zktimehelp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.bean.PlatformDelayBean;
import com.custom.zktimehelp.databinding.ItemPlatformBinding;
import com.custom.zktimehelp.ui.dialog.NetworkDelayDialog;

import json.JsonUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Timer;

import util.PreferenceHelper;

public class PlatformAdapter extends BaseAdapter<ItemPlatformBinding> {
    /**
     * The same list the dialog returns, so both sides see changes to its beans; the row count
     * comes from it.
     */
    public List<PlatformDelayBean> delays;
    public NetworkDelayDialog dialog;
    public DelayListener listener;

    public void setListener(DelayListener listener) {
        this.listener = listener;
    }

    /**
     * Both hold "HH:mm:ss:SSS" text written by updateTimes. Row 0 shows startTime and every other
     * row shows endTime. Both stay null until the third updateTimes call.
     */
    public String startTime;
    public String endTime;

    /**
     * True while a finger is down on a card, which makes updateTimes skip its refresh. A failed
     * ping also clears it.
     */
    public boolean pressed;

    /**
     * Latest interval passed to updateTimes. Row 1 shows it directly, and ping rows add it to
     * their measured delay.
     */
    public long intervalMs;

    public Timer timer;
    /**
     * PingTask reads and increments this on the timer thread and stops once it reaches 3.
     */
    public int pingCount = 0;
    /**
     * Counts skipped updateTimes calls. It runs from 0 to 2 before a refresh resets it.
     */
    public int updateCounter;

    // 通过 ping 测量网络延迟，完成后刷新对应条目
    // PingTask calls handleMessage on the timer thread, so the ping never blocks the main thread;
    // the listener and the row refresh are posted to the main looper.
    public Handler handler = new Handler(Looper.getMainLooper()) {
        // msg.obj carries the bean and msg.arg1 its row position, both set by PingTask.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            PlatformDelayBean bean = (PlatformDelayBean) msg.obj;
            try {
                // "-c 1" sends one echo request and "-w 2" limits the run to 2 seconds. The host
                // comes from the system property zk.ping.host, falling back to the given name.
                Process process = Runtime.getRuntime().exec("ping -c 1 -w 2 " + System.getProperty("zk.ping.host", "www.timecheck.example"));
                // The error stream is read to its end first. An "unknown host" line marks the
                // bean's result as 1 and releases the pressed block.
                BufferedReader errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                String line;
                while ((line = errorReader.readLine()) != null) {
                    if (line.contains("unknown host")) {
                        bean.setResult(1);
                        pressed = false;
                    }
                }
                BufferedReader inputReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                while ((line = inputReader.readLine()) != null) {
                    if (line.contains("time=")) {
                        // Example: the line "64 bytes from x: icmp_seq=1 ttl=52 time=23.4 ms"
                        // yields "23.4 ms" after the last "=", then "23.4", which parses to 23.4.
                        String delayStr = line.substring(line.lastIndexOf("=") + 1).replace(" ms", "");
                        bean.setResult(0);
                        bean.setSysDelay(Double.parseDouble(delayStr));
                        Log.d("delayMsLog", "B=name" + delayStr);
                        // The listener call is posted because this code runs on the timer thread,
                        // not the main thread.
                        if (listener != null) {
                            PreferenceHelper.getInstance().putString("network_delay_setting", JsonUtil.toJSONString(bean));
                            PreferenceHelper.getInstance().putString("network_delay_more_setting", JsonUtil.toJSONString(bean));
                            post(() -> listener.onDelayMeasured(bean.getName(), bean.getState(), bean.getDelay()));
                        }
                    }
                }
                inputReader.close();
                errorReader.close();
                process.destroy();
            } catch (Exception e) {
                // Any launch, read or parse failure marks the result as 1, the same as an unknown
                // host.
                e.printStackTrace();
                bean.setResult(1);
                pressed = false;
            }
            int position = msg.arg1;
            // The row is refreshed through the main looper, because RecyclerView change
            // notifications must come from the main thread.
            post(() -> notifyItemChanged(position));
        }
    };

    public interface DelayListener {
        // 测量完成时调用
        void onDelayMeasured(String name, String state, double delayMs);
    }

    /**
     * A timer exists from the start, so the first click's cancel always finds one.
     */
    public PlatformAdapter(Context context, NetworkDelayDialog dialog) {
        super(context);
        timer = new Timer();
        this.dialog = dialog;
        delays = dialog.getPlatforms();
    }

    /**
     * Returning false leaves the event to the click listener. A move also clears pressed, so
     * dragging the list lets refreshes resume.
     */
    private boolean handleTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                pressed = true;
                Log.d("downLog", "1");
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                Log.d("downLog", "2");
                break;
        }
        return false;
    }

    /**
     * Marks only the tapped row, rebinds all rows and cancels any running ping timer before
     * branching. Rows 0 and 1 report the bean's stored delay; row 1's delay was set to intervalMs
     * during binding.
     */
    private void onDelayItemClick(int position, PlatformDelayBean bean, BaseViewHolder<ItemPlatformBinding> holder, View v) {
        selectOnly(position);
        notifyDataSetChanged();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (position == 0) {
            if (listener != null) {
                PreferenceHelper.getInstance().putString("network_delay_setting", JsonUtil.toJSONString(bean));
                listener.onDelayMeasured(bean.getName(), bean.getState(), bean.getDelay());
            }
        } else if (position == 1) {
            Log.d("delayMsLog", "北京时间");
            if (listener != null) {
                PreferenceHelper.getInstance().putString("network_delay_setting", JsonUtil.toJSONString(bean));
                listener.onDelayMeasured(bean.getName(), bean.getState(), bean.getDelay());
            }
        } else {
            holder.binding.tvLoading.setVisibility(View.VISIBLE);
            holder.binding.tvState.setText("正常");
            timer = new Timer();
            // Reset before scheduling because the first run starts immediately (delay 0, then
            // every 1000 ms). Without the reset a previous task's count of 3 would stop the new
            // task at once.
            pingCount = 0;
            timer.schedule(new PingTask(this, bean, position), 0, 1000);
        }
    }

    /**
     * 显示延迟时间
     */
    public final void showDelay(Context context, TextView tvDelay, Double delay) {
        @SuppressLint("SetTextI18n") String message = "0ms";
        // A null delay shows "0ms" in green, the same as the lowest band.
        if (delay == null) {
            tvDelay.setText(message);
            tvDelay.setTextColor(context.getResources().getColor(R.color.text_green));
            return;
        }
        // Example: a delay of 75.0 shows "75.0ms" in color_9.
        tvDelay.setText(delay + "ms");
        // Bands: under 50 green, 50 up to 100 color_9, 100 up to 300 color_4, and 300 and above
        // color_3.
        if (delay < 50) {
            tvDelay.setTextColor(context.getResources().getColor(R.color.text_green));
        } else if (delay >= 50 && delay < 100) {
            tvDelay.setTextColor(context.getResources().getColor(R.color.color_9));
        } else if (delay >= 100 && delay < 300) {
            tvDelay.setTextColor(context.getResources().getColor(R.color.color_4));
        } else {
            tvDelay.setTextColor(context.getResources().getColor(R.color.color_3));
        }
    }

    /**
     * 停止计时
     */
    public void stopTimer() {
        // Any later tap on a ping row creates a fresh timer, so this can be called at any time.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 显示状态：0 正常，1 异常，2 超时
     */
    public final void showState(Context context, TextView tvState, int state) {
        // Values other than 0, 1 and 2 leave the text and color unchanged.
        if (state == 0) {
            tvState.setText("正常");
            tvState.setTextColor(context.getResources().getColor(R.color.text_green));
        } else if (state == 1) {
            tvState.setText("异常");
            tvState.setTextColor(context.getResources().getColor(R.color.color_3));
        } else if (state == 2) {
            tvState.setText("超时");
            tvState.setTextColor(context.getResources().getColor(R.color.color_4));
        }
    }

    @Override
    public int getItemCount() {
        return delays.size();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindItem(BaseViewHolder<ItemPlatformBinding> holder, int position) {
        PlatformDelayBean bean = delays.get(position);
        if (bean.isSelected()) {
            // The loading indicator stays on only for a selected ping row whose delay is still 0.
            if (position == 0 || position == 1 || bean.getDelay() != 0) {
                holder.binding.tvLoading.setVisibility(View.GONE);
            } else {
                holder.binding.tvLoading.setVisibility(View.VISIBLE);
            }
            holder.binding.imageSelect.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvLoading.setVisibility(View.GONE);
            holder.binding.imageSelect.setVisibility(View.GONE);
        }
        if (position == 1) {
            //同步时间
            bean.setDelay(intervalMs);
            // Example: intervalMs 1500 gives 1.5 and shows "1.5s". Storing intervalMs in the bean
            // is what a tap on row 1 reports.
            double time = intervalMs / 1000d;
            holder.binding.tvDelay.setText(String.format("%ss", time));
            holder.binding.tvState.setVisibility(View.GONE);
            holder.binding.tvStateTitle.setVisibility(View.GONE);
        } else {
            holder.binding.tvState.setVisibility(View.VISIBLE);
            holder.binding.tvStateTitle.setVisibility(View.GONE);
            //ping同步时间
            if (bean.getDelay() == 0 && position != 0) {
                holder.binding.tvState.setText("未测试");
            } else {
                holder.binding.tvState.setText("正常");
            }
            if (position == 0 || bean.getDelay() == 0) {
                holder.binding.tvDelay.setText("0s");
            } else {
                // Example: intervalMs 1200 plus a delay of 23.4 gives 1223.4, which is 1.2234
                // seconds; "#.###" keeps three decimals and shows "1.223s".
                double time = (intervalMs + bean.getDelay());
                DecimalFormat decimalFormat = new DecimalFormat("#.###");
                time = time / 1000d;
                holder.binding.tvDelay.setText(String.format("%ss", (decimalFormat.format(time))));
            }
        }
        if (position == 0) {
            holder.binding.tvTime.setText(startTime);
        } else {
            holder.binding.tvTime.setText(endTime);
        }
        holder.binding.tvName.setText(bean.getName());
        holder.binding.cardView.setOnTouchListener((v, event) -> handleTouch(v, event));
        // The lambda captures this bind's position and bean, and later binds replace it.
        holder.binding.cardView.setOnClickListener(v -> onDelayItemClick(position, bean, holder, v));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_platform;
    }

    /**
     * Exactly one bean ends up selected when position is in range; an out-of-range position clears
     * every bean.
     */
    public void selectOnly(int position) {
        for (int i = 0; i < delays.size(); i++) {
            delays.get(i).setSelected(i == position);
        }
    }

    /**
     * intervalMs is stored on every call, but times are formatted only on every third call. The
     * counter goes 0 to 1 and returns, 1 to 2 and returns, then 2 formats and resets to 0.
     */
    public void updateTimes(long startTime, long intervalMs) {
        /**
         * 每三次更新一次
         */
        this.intervalMs = intervalMs;
        if (updateCounter < 2) {
            updateCounter++;
            return;
        }
        updateCounter = 0;
        // "SSS" pads milliseconds to three digits, so 5 ms appears as "005". Times use the default
        // time zone.
        String pattern = "HH:mm:ss:SSS";
        this.startTime = new SimpleDateFormat(pattern).format(startTime);
        // The end time is the start time plus the interval. For example, start 10:00:00:000 with
        // an interval of 250 gives 10:00:00:250.
        this.endTime = new SimpleDateFormat(pattern).format(startTime + intervalMs);
        // 通知所有数据已更改
        if (!pressed) {
            // While a card is held, the new times are kept but not drawn until a later refresh.
            notifyDataSetChanged();
        }
    }
}
