/*
 * Lets the user keep a list of times of day in a bottom dialog, each time stored as milliseconds
 * since midnight. On creation it reads the loop interval and the saved JSON list from
 * PreferenceHelper, gives the list to SpecifyTimeAdapter and slides the panel in. Adds go through
 * a TimePickerDialog and edits through one opened by the adapter's callback, while deletes come
 * straight from the adapter. Each change updates the shared times list and then calls
 * saveAndNotify, which sorts the list, writes it back under "specify_time_list" and reports the
 * earliest entry to the listener. When the view is destroyed the listener hears the final state
 * again, and an empty list clears the stored value unless the loop interval is one of five listed
 * values.
 */
package com.custom.zktimehelp.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.bean.SpecifyTimeBean;
import com.custom.zktimehelp.databinding.DialogSpecifyTimeBinding;
import com.custom.zktimehelp.ui.adapter.SpecifyTimeAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.goldze.mvvmhabit.widget.BaseDialogFragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import util.PreferenceHelper;
import util.ToastUtils;

import com.google.gson.reflect.TypeToken;

public class SpecifyTimeDialog extends BaseDialogFragment {
    public DialogSpecifyTimeBinding binding;
    /**
     * Working list shared by the adapter, both pickers and persistence; initData creates it anew
     * each time the dialog is created.
     */
    public List<SpecifyTimeBean> times;
    public SpecifyTimeAdapter adapter;
    /**
     * Loop interval read from preferences, with 1800 when absent; only onDestroyView checks it.
     */
    public long loopTime;
    /**
     * Holds the picker shown last so its own callbacks can dismiss it.
     */
    public TimePickerDialog timePicker;

    public OnTimeListChangedListener timeListListener;

    /**
     * Receives the whole sorted list plus the earliest entry's text and millisecond-of-day value,
     * or "" and 0 when the list is empty.
     */
    public interface OnTimeListChangedListener {
        void onTimeListChanged(List<SpecifyTimeBean> times, String firstTimeStr, long firstTime);
    }

    public void setTimeListListener(OnTimeListChangedListener listener) {
        this.timeListListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_specify_time;
    }

    @Override
    public boolean isShowAtBottom() {
        return true;
    }

    @Override
    public boolean isDimBehind() {
        return true;
    }

    @Override
    public int getAnimationRes() {
        return R.style.CommonDialogAnimation;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must fill times before setupRecyclerView hands the list to the adapter.
        initData();
        setupRecyclerView();
        setupClickListeners();
        playSlideInAnimation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With an empty list and an interval equal to one of the five listed values, nothing is
        // stored and the listener is not called.
        if (times.isEmpty()) {
            // 循环间隔不是预设值时，清空保存的指定时间
            if (loopTime != 60L &&
                    loopTime != 300L &&
                    loopTime != 600L &&
                    loopTime != 1800L &&
                    loopTime != 3600L) {
                PreferenceHelper.getInstance().put("specify_time_list", "");
                if (timeListListener != null) {
                    timeListListener.onTimeListChanged(times, "", 0);
                }
            }
        } else {
            // After any add, edit or delete here, saveAndNotify has sorted the list, so index 0 is
            // the earliest time of day.
            if (timeListListener != null) {
                SpecifyTimeBean data = times.get(0);
                timeListListener.onTimeListChanged(times, data.getTimeStr(), data.getTime());
            }
        }
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.bind(rootView);
    }

    private void onAddClicked(View view) {
        showAddTimePicker();
    }

    public final void showAddTimePicker() {
        long nextHalfHour = getNextHalfHour().getTime().getTime(); // 当前时间下一个半点
        timePicker = new TimePickerDialog();
        // 设置初始时间为当前时间下一个半点
        timePicker.setTimeMillis(nextHalfHour);
        timePicker.setTimeListener(new TimePickerDialog.TimeListener() {
            @Override
            public void onTimeSelected(long milliSeconds) {
                Calendar selectCalendar = Calendar.getInstance();
                selectCalendar.setTimeInMillis(milliSeconds);
                // Reduces the pick to milliseconds since local midnight and drops the date:
                // 10:30:15.200 gives (10*3600+30*60+15)*1000+200 = 37815200, the value that is
                // stored and compared.
                long time = ((((long) selectCalendar.get(Calendar.HOUR_OF_DAY)) * 3600) + ((long) selectCalendar.get(Calendar.MINUTE)) * 60 + ((long) selectCalendar.get(Calendar.SECOND))) * 1000 + selectCalendar.get(Calendar.MILLISECOND);
                boolean exist = false;
                // 检查是否已存在相同时间
                for (SpecifyTimeBean data : times) {
                    if (data.getTime() == time) {
                        exist = true;
                        break;
                    }
                }
                // A duplicate is refused with a toast, and the picker closes without changing the
                // list.
                if (exist) {
                    ToastUtils.show("添加失败，存在相同时间");
                    timePicker.dismiss();
                    return;
                }
                // The "SSS" pattern pads milliseconds to three digits, so 200 ms shows as
                // "10:30:15.200" and 5 ms as "10:30:15.005".
                String timeStr = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(new Date(milliSeconds));
                SpecifyTimeBean data = new SpecifyTimeBean(time, timeStr);
                // The entry is appended at the end; saveAndNotify re-sorts the list before saving,
                // and the adapter is refreshed afterwards, so the rows match the stored order.
                times.add(data);
                saveAndNotify();
                adapter.setItems(times);
                adapter.notifyDataSetChanged();
                timePicker.dismiss();
            }

            @Override
            public void onCancel() {
                timePicker.dismiss();
            }
        });
        timePicker.show(getChildFragmentManager(), "addTime");
    }

    // 删除指定位置的时间
    public final void removeTime(int position) {
        // position comes from the adapter and must index this same list; the removal is saved
        // before the adapter is refreshed.
        times.remove(position);
        saveAndNotify();
        adapter.setItems(times);
        adapter.notifyDataSetChanged();
    }

    // 编辑指定位置的时间
    public final void editTime(int position, SpecifyTimeBean data) {
        Calendar edit = Calendar.getInstance();
        edit.set(Calendar.HOUR_OF_DAY, 0);
        edit.set(Calendar.MINUTE, 0);
        edit.set(Calendar.SECOND, 0);
        edit.set(Calendar.MILLISECOND, 0);
        // Rebuilds a full timestamp for the picker by adding the stored milliseconds of day to
        // today's midnight, e.g. 37815200 becomes today at 10:30:15.200.
        long oldTimeMillis = edit.getTimeInMillis() + data.getTime();
        timePicker = new TimePickerDialog();
        // 设置初始时间为原有时间
        timePicker.setTimeMillis(oldTimeMillis);
        timePicker.setTimeListener(new TimePickerDialog.TimeListener() {
            @Override
            public void onTimeSelected(long milliSeconds) {
                Calendar selectCalendar = Calendar.getInstance();
                selectCalendar.setTimeInMillis(milliSeconds);
                long time = ((((long) selectCalendar.get(Calendar.HOUR_OF_DAY)) * 3600) + ((long) selectCalendar.get(Calendar.MINUTE)) * 60 + ((long) selectCalendar.get(Calendar.SECOND))) * 1000 + selectCalendar.get(Calendar.MILLISECOND);
                // 检查其他项是否已是相同时间
                for (SpecifyTimeBean other : times) {
                    // The identity check skips data itself when it is the instance held in times,
                    // so picking the same time again is no conflict, while a match with any other
                    // entry fails.
                    if (other != data && other.getTime() == time) {
                        ToastUtils.show("修改失败，存在相同时间");
                        timePicker.dismiss();
                        return;
                    }
                }
                String timeStr = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(new Date(milliSeconds));
                // data is changed in place instead of replaced, and saveAndNotify then re-sorts,
                // so an edited entry can move to a new position.
                data.setTime(time);
                data.setTimeStr(timeStr);
                saveAndNotify();
                adapter.setItems(times);
                adapter.notifyDataSetChanged();
                timePicker.dismiss();
            }

            @Override
            public void onCancel() {
                timePicker.dismiss();
            }
        });
        timePicker.show(getChildFragmentManager(), "editTime");
    }

    /**
     * 获取当前时间的下一个半点时间（如当前10:25，则返回10:30；当前10:45，则返回11:00）
     */
    public final Calendar getNextHalfHour() {
        Calendar calendar = Calendar.getInstance();
        // 获取年、月、日、小时、分钟
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // 计算下一个半点时间
        if (minute < 30) {
            // 当前分钟小于30，下一个半点是当前小时的30分
            calendar.set(year, month, day, hour, 30, 0);
        } else {
            // 当前分钟大于等于30，下一个半点是下一小时的0分
            calendar.set(year, month, day, hour + 1, 0, 0);
        }
        // When hour is 23 the set call receives 24, and Calendar's default lenient mode turns
        // 23:40 into 00:00 of the next day.
        return calendar;
    }

    public final void setupClickListeners() {
        binding.btnAdd.setOnClickListener(v -> onAddClicked(v));
    }

    public final void setupRecyclerView() {
        // setItems receives times itself, and every later change calls setItems again with it
        // before notifyDataSetChanged.
        adapter = new SpecifyTimeAdapter(getContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setItems(times);
        adapter.setEditListener(new SpecifyTimeAdapter.EditListener() {
            @Override
            public void onEdit(int position, SpecifyTimeBean data) {
                editTime(position, data);
            }
        });
        adapter.setDeleteListener(new SpecifyTimeAdapter.DeleteListener() {
            @Override
            public void onDelete(int position, SpecifyTimeBean data) {
                removeTime(position);
            }
        });
    }

    public final void playSlideInAnimation() {
        // Moves the container from one of its own heights below its final place up to that place
        // over 400 ms.
        TranslateAnimation animate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animate.setDuration(400);
        // Posting, even with no delay, starts the animation on a later turn of the main thread's
        // message queue instead of inside onActivityCreated.
        binding.container.postDelayed(() -> showWithAnimation(animate), 0);
    }

    private void showWithAnimation(TranslateAnimation animate) {
        binding.container.setVisibility(View.VISIBLE);
        binding.container.startAnimation(animate);
    }

    public final void initData() {
        times = new ArrayList<>();
        // Falls back to 1800 when no interval has been saved.
        loopTime = PreferenceHelper.getInstance().getLong("loopTime", 1800L);
        loadTimes();
    }

    public final void loadTimes() {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String saved = PreferenceHelper.getInstance().getString("specify_time_list");
        // Absent or empty stored text leaves times empty.
        if (!TextUtils.isEmpty(saved)) {
            try {
                List<SpecifyTimeBean> list = gson.fromJson(saved, new TypeToken<List<SpecifyTimeBean>>() {
                }.getType());
                // Gson returns null for the stored text "null"; in that case, and on any parse
                // exception, the list stays as it was, which is empty after initData.
                if (list != null) {
                    times.clear();
                    times.addAll(list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void saveAndNotify() {
        // Sorting by milliseconds of day keeps the list ascending both in storage and on screen,
        // and makes index 0 the earliest time.
        Collections.sort(times, new Comparator<SpecifyTimeBean>() {
            @Override
            public int compare(SpecifyTimeBean o1, SpecifyTimeBean o2) {
                return Long.compare(o1.getTime(), o2.getTime());
            }
        });
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String json = gson.toJson(times);
        PreferenceHelper.getInstance().put("specify_time_list", json);
        // A set listener is called on every save: with the earliest entry, or with "" and 0 once
        // the list is empty, e.g. after the last item is deleted.
        if (timeListListener != null && !times.isEmpty()) {
            SpecifyTimeBean data = times.get(0);
            timeListListener.onTimeListChanged(times, data.getTimeStr(), data.getTime());
        } else if (timeListListener != null && times.isEmpty()) {
            timeListListener.onTimeListChanged(times, "", 0);
        }
    }
}
