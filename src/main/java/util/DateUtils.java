/*
 * Static helpers that parse, compare and format date strings and turn millisecond durations into
 * display text, mostly in Chinese. Most methods build a new SimpleDateFormat per call.
 * getTimeDifference and isBefore share the per-thread "yyyy-MM-dd HH:mm:ss" formatter instead.
 * getTimeParts chains millisUntilNextInterval and formatHours to build countdown parts. Parse
 * failures are mostly printed and mapped to a fallback value (true, 0, false or null) rather than
 * thrown.
 */
package util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    public static final long millisPerSecond = 1000L;
    //分、时
    public static final long millisPerMinute = 60 * millisPerSecond;
    public static final long millisPerHour = 60 * millisPerMinute;
    //天
    public static final long millisPerDay = 24 * millisPerHour;
    //31天、372天
    public static final long millisPerThirtyOneDays = 31 * millisPerDay;
    /**
     * Each product is computed in long because the chain starts from the long millisPerSecond, so
     * 372 days (32,140,800,000 ms) does not overflow int.
     */
    public static final long millisPerThreeHundredSeventyTwoDays = 372 * millisPerDay;

    /**
     * One instance per thread, used by getTimeDifference and isBefore: SimpleDateFormat is not
     * thread-safe.
     */
    public static ThreadLocal<SimpleDateFormat> dateTimeFormat = ThreadLocal.withInitial(
            () -> new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA));

    /***
     * 判断开始时间是否大于结束时间
     *
     * @param dateFormat
     *            the date format you pass in
     * @return True if startDate is not after endDate.
     */
    public static boolean isNotAfter(String startDate, String endDate, String dateFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.getDefault());
        try {
            Date d1 = formatter.parse(startDate);
            Date d2 = formatter.parse(endDate);
            // A positive difference means the start is later; equal instants count as not after.
            long c = d1.getTime() - d2.getTime();
            if (c > 0) {
                return false;
            }
        } catch (ParseException e) {
            // A parse failure falls through to return true, so unparseable input reads as "not
            // after".
            e.printStackTrace();
        }
        return true;
    }

    /** 获得当前年月 **/
    public static String currentYearMonth() {
        return formatNow("yyyy-MM");
    }

    public static String formatNow(String pattern) {
        // No Locale or zone is given, so the device defaults decide the output.
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        return df.format(new Date());
    }

    /**
     * 获取时间部分，时分秒毫秒
     *
     * @param intervalTime
     *            isInterval=true时为当前时间的毫秒数，否则为要显示的毫秒数
     * @param isInterval
     *            是否显示为间隔时间，true显示距离下一个间隔的时间，false显示已经进行了的时间
     * @param timeInterval
     *            时间间隔，见millisUntilNextInterval，isInterval=false时无效
     */
    public static List<String> getTimeParts(long intervalTime, boolean isInterval, long timeInterval) {

        // Holds four strings in order: hours, minutes, seconds, milliseconds. If an exception is
        // caught, the list is returned as built so far and may be empty.
        List<String> timeParts = new ArrayList<String>();
        try {
            if (isInterval) {
                long leftTime = millisUntilNextInterval(intervalTime, timeInterval);
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss:SSS");
                // leftTime is a duration, so it is formatted in UTC, free of the zone offset.
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                String[] str = sdf.format(leftTime).split(":");
                // The first part comes from formatHours rather than from the HH field.
                timeParts.add(formatHours(leftTime));
                timeParts.add(str[1]);
                timeParts.add(str[2]);
                timeParts.add(str[3]);
            } else {
                // No zone is set in this branch, so the fields are the wall-clock time of
                // intervalTime in the default zone, not a UTC duration.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss:SSS");
                String str[] = sdf.format(intervalTime).split(":");
                timeParts.add(str[0]);
                timeParts.add(str[1]);
                timeParts.add(str[2]);
                timeParts.add(str[3]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeParts;
    }

    /**
     * 将日期格式化成字符串的形式, 由于SimpleDateFormat是线程不安全的, 每次新建实例
     *
     * @param date
     *            日期
     * @param pattern
     *            格式化字符串
     */
    public static String formatDate(Date date, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(date);
    }

    /**
     * 将毫秒转化为日、时、分、秒形式的字符串 返回形如 "12天05:12:33" 或 "05:12:33" 或 "12:33" 或 "33"
     *
     * @param ms
     *            毫秒
     */
    public static String formatDuration(long ms) {
        // Dividing by hours and then by 24 equals dividing by millisPerDay for non-negative input.
        // For example, 90,061,000 ms gives day 1 and leaves 3,661,000 ms, which becomes 1 hour, 1
        // minute and 1 second, so the result is "01天01:01:01".
        long day = ms / millisPerHour / 24;
        ms = ms % millisPerDay;
        long hour = ms / millisPerHour;
        ms = ms % millisPerHour;
        long minute = ms / millisPerMinute;
        ms = ms % millisPerMinute;
        long second = ms / millisPerSecond;

        // Only the leading non-zero unit and the units after it are shown, and leftover
        // milliseconds are dropped.
        if (day > 0) {
            return String.format("%02d天%02d:%02d:%02d", day, hour, minute, second);
        }
        if (hour > 0) {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        }
        if (minute > 0) {
            return String.format("%02d:%02d", minute, second);
        }
        return String.format("%02d", second);
    }

    /**
     * 获取距离下一个时间间隔的毫秒数
     *
     * @param now
     *            当前时间的毫秒
     * @param timeInterval
     *            不大于3600时为间隔秒数，否则为目标时间点的毫秒数
     */
    public static long millisUntilNextInterval(long now, long timeInterval) {

        long result = 0;
        // Values up to 3600 are read as a period in seconds, and larger ones are read as an
        // absolute target time in milliseconds.
        if (timeInterval <= 3600) {
            // 取下一个间隔整数倍的时间点
            timeInterval = timeInterval * millisPerSecond;
            // For now=125,000 and a 60 s period this gives (2+1)*60,000-125,000 = 55,000. At an
            // exact multiple it returns a full period, not 0. A zero period makes this division
            // throw ArithmeticException.
            result = (now / timeInterval + 1) * timeInterval - now;
        } else {
            // 间隔过大的时候，会跑到后天，大后天，那么需要当间隔小于现在时间的时候，间隔时间+24小时
            if (timeInterval < now) {
                // 设当天未来的一个间隔时间
                long tmpTimeInterval = millisPerDay + timeInterval;

                // Whole days are added to the past target until it is at or after now. For
                // example, a target 1.5 days back ends at days=2, which leaves half a day.
                int days = 1;
                while (tmpTimeInterval < now) {
                    days++;
                    tmpTimeInterval = days * millisPerDay + timeInterval;
                }
                result = tmpTimeInterval - now;
            } else {
                result = timeInterval - now;
            }
        }
        // The result is clamped to 0, so callers never see a negative wait.
        if (result <= 0) {
            result = 0;
        }

        return result;
    }

    /**
     * 格式化日期
     */
    public static String formatRelativeDate(Date date) {
        if (date == null) {
            return null;
        }
        // 当前时间
        Calendar todayCalendar = Calendar.getInstance();
        int currentDay = todayCalendar.get(Calendar.DAY_OF_YEAR);
        int currentYear = todayCalendar.get(Calendar.YEAR);
        // 要格式化的时间
        Calendar otherCalendar = todayCalendar;
        otherCalendar.setTime(date);

        int otherYear = otherCalendar.get(Calendar.YEAR);
        int otherDay = otherCalendar.get(Calendar.DAY_OF_YEAR);
        int minute = otherCalendar.get(Calendar.MINUTE);
        // The hour is not padded but the minute is, giving for example "9:05".
        String time = otherCalendar.get(Calendar.HOUR_OF_DAY) + ":";
        if (minute < 10) {
            time = time + "0" + minute;
        } else {
            time = time + minute;
        }
        int dayOfWeek = otherCalendar.get(Calendar.DAY_OF_WEEK);

        // Day-of-year is only compared within one year. So 31 December seen on 1 January, and any
        // later date in this year, fall through to the form that includes the year.
        if (currentDay == otherDay && currentYear == otherYear) {
            return time;
        } else if ((currentDay - otherDay == 1) && currentYear == otherYear) {
            return "昨天 " + time;
        } else if ((currentDay - otherDay > 1) && currentYear == otherYear) {
            // Calendar.MONTH counts from 0, hence +1. Both date forms end with a trailing space.
            return (otherCalendar.get(Calendar.MONTH) + 1) + "月" + otherCalendar.get(Calendar.DATE) + "日" + time + " ";
        } else {
            return otherYear + "年" + (otherCalendar.get(Calendar.MONTH) + 1) + "月" + otherCalendar.get(Calendar.DATE) + "日" + time + " ";
        }
    }

    public static String formatHours(long time) {
        long hour = 0;
        long second = 0;
        String text = "00";
        // Anything under one second, including negative values, returns "00".
        if (time < 1000l) {
            return text;
        }
        // 去除毫秒
        time = time / 1000;
        // 取得秒
        second = time % 60;
        // 取得分钟
        time = time / 60;
        // 取得小时
        if (time >= 60) {
            // Only whole hours reach the text. For example, 7,200,000 ms becomes 120 minutes and
            // then hour 2, which gives "02", while under one hour the result stays "00".
            hour = time / 60;
        }

        if (hour < 10 && hour > 0) {
            text = "0" + hour;
        } else if (hour > 0) {
            text = hour + "";
        }
        return text;
    }

    /*
    * 几小时几分几秒
     */
    public static String formatChineseDuration(long milliseconds) {
        long hour = 0;
        long minute = 0;
        long second = 0;
        String hh = "00";
        String mm = "00";
        String ss = "00";

        if (milliseconds < 1000l) {
            return "0秒";
        }
        // The millisecond remainder is appended without padding. For example, 65,500 ms gives
        // "00:1分05秒:500", and 3,725,042 ms gives "1时02分05秒:42".
        long millis = milliseconds % 1000;
        // 去除毫秒
        milliseconds = milliseconds / 1000;
        // 取得秒
        second = milliseconds % 60;
        // 取得分钟
        minute = milliseconds / 60;
        // 取得小时
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        if (second < 10) {
            ss = "0" + second + "秒";
        } else {
            ss = second + "秒";
        }

        // Minutes are padded to two digits only when an hour part precedes them.
        if (minute < 10 && hour < 1) {
            mm = minute + "分";
        } else if (minute < 10) {
            mm = "0" + minute + "分";
        } else {
            mm = minute + "分";
        }
        if (hour < 10) {
            hh = hour + "时";
        } else {
            hh = hour + "时";
        }

        if (hour != 0) {
            return hh + mm + ss + ":" + millis;
        }
        return "00:" + mm + ss + ":" + millis;
    }

    public static long getTodayStartMillis() {
        // Midnight is taken in GMT+8 whatever the device zone is, and returned as epoch millis;
        // that instant is 16:00 UTC on the previous day.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 获得两个日期之间的时间差
     * 
     * @param startTime
     *            如2014-02-24 15:16:31
     * @param endTime
     *            如果2014-02-24 15:17:31
     * @return 如60000，即相差1分钟
     */
    public static long getTimeDifference(String startTime, String endTime) {
        long timeDifference = 0L;
        // Null or empty input, or a parse failure, yields 0. The difference is absolute, so the
        // argument order does not matter.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            try {
                // Both strings must match the shared "yyyy-MM-dd HH:mm:ss" pattern. The
                // ThreadLocal hands each thread its own formatter.
                Date start = dateTimeFormat.get().parse(startTime);
                Date end = dateTimeFormat.get().parse(endTime);
                timeDifference = Math.abs(end.getTime() - start.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return timeDifference;
    }

    /*
    * 获得两个时间点之间相隔多少天
     */
    public static long getDaysBetween(String date1, String date2, String dateFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        try {
            Date d1 = formatter.parse(date1);
            Date d2 = formatter.parse(date2);
            long c = d1.getTime() - d2.getTime();
            // Whole days are truncated, so 47 hours apart gives 1.
            c = Math.abs(c) / millisPerDay;
            return c;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /*
    * 获得两个时间点之间相隔多少毫秒
     */
    public static long getMillisBetween(String date1, String date2, String dateFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.getDefault());
        try {
            Date d1 = formatter.parse(date1);
            Date d2 = formatter.parse(date2);
            long c = d1.getTime() - d2.getTime();
            // The difference is absolute, and a parse failure returns 0, which cannot be told
            // apart from equal times.
            c = Math.abs(c);
            return c;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public static boolean isBefore(String date1, String date2) {
        if (!TextUtils.isEmpty(date1) && !TextUtils.isEmpty(date2)) {
            boolean isBefore = false;
            try {
                // Before is strict, so equal times give false, as do empty input and parse
                // failures.
                isBefore = dateTimeFormat.get().parse(date1).before(dateTimeFormat.get().parse(date2));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return isBefore;
        } else {
            return false;
        }
    }

    /*
    * 判断时间是否与给的时间表达式一致
    *
     */
    public static boolean isValidDateFormat(String value, String fmt) {
        if (value == null || fmt == null) {
            return false;
        }
        // The length check rejects unpadded values early; for example, "2014-2-4" against
        // "yyyy-MM-dd" fails here.
        if (value.length() != fmt.length()) {
            return false;
        }
        DateFormat dateFormat = new SimpleDateFormat(fmt);
        try {
            Date d = dateFormat.parse(value);
            // Round-tripping catches values that lenient parsing rolls over. For example,
            // "2014-02-30" parses as 2 March and reformats to "2014-03-02", so the method returns
            // false.
            String s1 = dateFormat.format(d);
            return value.equals(s1);
        } catch (Exception e) {
            return false;
        }
    }

    /***
     * Parse the date with the date format you pass in .
     *
     * @param dateFormat
     *            the date format you want to parse
     * @param dateStr
     *            the date string you want to parse
     * @return the date parsed, or null while parsing failed.
     */
    public static Date parseDate(String dateFormat, String dateStr) {
        if (StringUtils.isEmpty(dateFormat) || StringUtils.isEmpty(dateStr)) {
            return null;
        }
        // The locale is fixed to CHINA here, and a parse failure returns null rather than
        // throwing.
        SimpleDateFormat df = new SimpleDateFormat(dateFormat, Locale.CHINA);
        try {
            return df.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
}
