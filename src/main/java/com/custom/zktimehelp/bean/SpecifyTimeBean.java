/*
 * Pairs a millisecond time value with a text form, and renders the value as a clock time in the
 * Asia/Shanghai zone.
 */
package com.custom.zktimehelp.bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SpecifyTimeBean {
    private long time;//精确到毫秒
    private String timeStr;

    public SpecifyTimeBean() {
    }

    public SpecifyTimeBean(long time, String timeStr) {
        this.time = time;
        this.timeStr = timeStr;
    }

    public long getTime() {
        return time;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    @Override
    public String toString() {
        return "SpecifyTimeBean{" +
                "time=" + time +
                ", timeStr='" + timeStr + '\'' +
                '}';
    }

    /**
     * 将时间转换为 时:分:秒.毫秒
     */
    public String getFormattedTimeString() {
        // 24 * 60 * 60 * 1000 is 86,400,000, which fits in an int, so the product does not
        // overflow before it is widened to long. The pattern prints no date, so adding this one
        // day leaves the printed time unchanged.
        long timeStamp = time + 24 * 60 * 60 * 1000;
        // "SSS" pads milliseconds to three digits, e.g. time 3,723,004 prints "09:02:03.004".
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());
        // Uses a fixed zone rather than the device's, so a time value prints the same clock
        // reading on every device. The formatter is created per call, so calls share no formatter
        // state.
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Shanghai");
        dateFormat.setTimeZone(timeZone);
        Date date = new Date(timeStamp);
        return dateFormat.format(date);
    }
}
