/*
 * Date and time helpers built on SimpleDateFormat and Calendar, using the device's default time
 * zone and locale. Most methods format the current moment, or a given epoch-millisecond value,
 * with a fixed or caller-given pattern. dateToStamp and getTimeByDate parse strings back to epoch
 * milliseconds. formatTime and formatDayTime split a duration into clock-style text, and
 * setAutoDateTime, setSysDate and setSysTime change system settings and the clock. Each call
 * builds its own formatter, so none is shared between threads.
 */
package com.torvatec.peek2.utils;

import android.app.AlarmManager;
import android.content.Context;
import android.provider.Settings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    /**
     * 获取当前就时间字符串
     *
     * @return String
     */
    public static String getTimeNum() {
        // Gives 14 digits with no separators, so such stamps sort as text in time order.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return format.format(new Date());
    }

    /**
     * 将 yyyy-MM-dd HH:mm:ss 格式的时间字符串转换为毫秒时间戳
     *
     * @param date 时间字符串
     * @return long
     * @throws Exception 解析失败
     */
    public static long dateToStamp(String date) throws Exception {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // Throws ParseException when the start of the text does not match. Parsing is lenient, so
        // an out-of-range field such as month 13 rolls over into the next year instead of failing.
        Date dt2 = sdf.parse(date);
        long lTime = dt2.getTime();
        return lTime;  //毫秒
    }

    /**
     * 按指定格式将时间字符串转换为毫秒时间戳
     *
     * @param date 时间字符串
     * @param pattern 时间格式
     * @return long
     * @throws Exception 解析失败
     */
    public static long dateToStamp(String date, String pattern) throws Exception {
        // An invalid pattern makes the constructor throw IllegalArgumentException before parsing
        // starts.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date dt2 = sdf.parse(date);
        long lTime = dt2.getTime();
        return lTime;  //毫秒
    }




    /**
     * 根据毫秒获得 时:分:秒
     * Format milli second.
     *
     * @param ms 转化为时分秒格式化
     * @return String  hh:mm:ss
     */
    public static String formatTime(Long ms, boolean isShowZeroHour) {
        // Unit sizes in milliseconds; the largest, 86,400,000 for a day, fits in an int, and
        // combining with the Long input makes the arithmetic run in long.
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        Long day = ms / dd;
        Long hour = (ms - day * dd) / hh;
        Long minute = (ms - day * dd - hour * hh) / mi;
        Long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        Long milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss;

        StringBuffer sb = new StringBuffer();
        // Example: 3,723,000 ms gives "01:02:03". With isShowZeroHour false, no days and zero hours it
        // gives "02:03". Whole days add an unpadded prefix, so 90,061,000 ms gives "1:01:01:01". A
        // null ms throws on unboxing.
        if (day > 0) {
            sb.append(day + ":");
        }
        // Hours are printed when asked for, when non-zero, or when days were printed, so the day
        // prefix is never followed directly by minutes.
        if (hour >= 0 && (isShowZeroHour || hour != 0 || day > 0)) {
            if (hour < 10) {
                sb.append("0" + hour + ":");
            } else {
                sb.append(hour + ":");
            }
        }
        if (minute >= 0) {
            if (minute < 10) {
                sb.append("0" + minute + ":");
            } else {
                sb.append(minute + ":");
            }
        }
        if (second >= 0) {
            if (second < 10) {
                sb.append("0" + second);
            } else {
                sb.append(second);
            }
        }
        return sb.toString();
    }

    /**
     * Writes the global AUTO_TIME setting; the platform allows this only with the
     * WRITE_SECURE_SETTINGS permission and otherwise throws SecurityException.
     */
    public static void setAutoDateTime(Context context, int autoOrNo) {
        //0 关闭自动获取 1 开启自动获取
        Settings.Global.putInt(context.getContentResolver(),
                Settings.Global.AUTO_TIME,
                autoOrNo);
    }

    public static void setSysDate(Context context, int year, int month, int day) {
        // Starts from now, so the time of day is kept; month is zero-based as in Calendar, so 0 is
        // January.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);
        long when = c.getTimeInMillis();
        // Only sets the clock when the instant in seconds fits in a signed 32-bit int;
        // AlarmManager.setTime also needs the SET_TIME permission.
        if (when / 1000 < Integer.MAX_VALUE) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setTime(when);
        }
    }

    /**
     * 时间设置
     */
    public static void setSysTime(Context context, int hour_of_day, int minute, int second) {
        // Keeps today's date and sets the time with milliseconds zeroed, then applies the same
        // 32-bit seconds limit as setSysDate.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour_of_day);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, second);
        c.set(Calendar.MILLISECOND, 0);
        long when = c.getTimeInMillis();
        if (when / 1000 < Integer.MAX_VALUE) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setTime(when);
        }
    }

    public static String getSecond() {
        // Returns the current second as two digits, "00" to "59".
        SimpleDateFormat sdf1 = new SimpleDateFormat("ss");
        String format1 = sdf1.format(new Date()).toString();
        return format1;
    }


    public static String getTime() {
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss:SSS");
        String format3 = sdf3.format(new Date());
        return format3;
    }

    public static String getTime2() {
        // Same pattern as getTimeAll; getTimeDate(long) and getYMD likewise share one pattern.
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format3 = sdf3.format(new Date());
        return format3;
    }

    public static String getTime(long time) {
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss:SSS");
        String format3 = sdf3.format(new Date(time));
        return format3;
    }


    public static String getTimeDate() {
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy年MM月dd日");
        String format3 = sdf3.format(new Date());
        return format3;
    }

    public static String getTimeDateE() {
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
        String format3 = sdf3.format(new Date());
        return format3;
    }

    public static String getTimeDate(long time) {
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
        String format3 = sdf3.format(new Date(time));
        return format3;
    }


    public static String getYesterdayDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        Date date = calendar.getTime();
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy年MM月dd日");
        String format3 = sdf3.format(date);
        return format3;
    }


    public static String getTimeByModel(String model) {
        // model is a SimpleDateFormat pattern; an invalid one throws IllegalArgumentException.
        SimpleDateFormat sdf3 = new SimpleDateFormat(model);
        String format3 = sdf3.format(new Date());
        return format3;
    }

    public static String getTimeByModel(String model, long time) {
        SimpleDateFormat sdf3 = new SimpleDateFormat(model);
        String format3 = sdf3.format(new Date(time));
        return format3;
    }


    public static String getTimeAll() {
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format3 = sdf3.format(new Date());
        return format3;
    }

    public static String getYMD(long time) {
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
        String format3 = sdf3.format(new Date(time));
        return format3;
    }

// 根据字符串的日期转换成时间戳一共有2种 一种精确到天字符串“2020-1-2” 另一种精确到实际 “2020-1-2 10:15:07”

    public static long getTimeByDate(String time) {
        // Parsing accepts unpadded numbers, so "2020-1-2" works, and text after the date, such as
        // a time, is ignored. A failure prints the trace and returns 0, which cannot be told apart
        // from the epoch itself.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//注意月份是MM
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return 0;
        }
        return date.getTime();
    }

    /**
     * 根据毫秒获得 天和小时
     */
    public static String formatDayTime(Long ms) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        // Only whole days and hours are kept and minutes are dropped, so 90,000,000 ms gives
        // "1天01小时" and anything under one hour gives an empty string.
        Long day = ms / dd;
        Long hour = (ms - day * dd) / hh;

        StringBuffer sb = new StringBuffer();
        if (day > 0) {
            sb.append(day + "天");
        }
        if (hour >= 0 && hour != 0) {
            if (hour < 10) {
                sb.append("0" + hour + "小时");
            } else {
                sb.append(hour + "小时");
            }
        }
        return sb.toString();
    }
}
