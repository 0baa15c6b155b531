/*
 * Date helpers built on SimpleDateFormat and Calendar. They parse text to epoch milliseconds,
 * format it back, give a relative display form for message lists, and check whether a tender
 * created at a given time is still open for taking. Parse failures come back as 0 or null rather
 * than as exceptions, and formateTime and isAllowReceive treat 0 as unparsable.
 */
package cn.solriren.lawyer.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimerUtils {

    /**
     * 平台律师可接单的时间范围：标书创建后 24 小时之内
     */
    private static final long RECEIVE_TIME_RANGE = 24 * 60 * 60 * 1000L;

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 补零到两位，如 1 为 "01"
     */
    public static String fillZero(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    /**
     * 某年某月（1 到 12）的天数
     */
    public static int calculateDaysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time fields, so only the year and month decide the result.
        // MONTH is zero-based, hence month - 1; (2024, 2) gives 29.
        c.clear();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 按格式解析为毫秒数，解析失败为 0
     */
    public static long format(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (Exception e) {
            // Any failure, such as a null time or a bad pattern, returns 0. That is also the value
            // of the epoch instant itself.
            return 0;
        }
    }

    public static String timestampFormat(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 拼成 yyyy-MM-dd
     */
    public static String formatTime(String year, String month, String day) {
        return formatTime("-", year, month, day);
    }

    public static String formatTime(String separator, String year, String month, String day) {
        return year + separator + month + separator + day;
    }

    /**
     * 消息列表时间：今天显示时分，今年显示月日时分，更早显示年月日
     */
    public static String formateTime(String time) {
        long millis = format(time, DEFAULT_PATTERN);
        if (millis == 0) {
            return time;
        }
        Calendar now = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        // The year is compared first, because DAY_OF_YEAR alone would match the same date in
        // another year.
        if (c.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            return timestampFormat(millis, "yyyy-MM-dd");
        }
        if (c.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
            return timestampFormat(millis, "MM-dd HH:mm");
        }
        return timestampFormat(millis, "HH:mm");
    }

    /**
     * 按格式解析为 Calendar，解析失败为 null
     */
    public static Calendar getCalendarByDateStr(String date, String pattern) {
        try {
            Date d = new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            return c;
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * 标书是否还在接单时间范围之内（创建后 RECEIVE_TIME_RANGE 以内）
     */
    public static boolean isAllowReceive(String creDttm, long currentTime) {
        long createTime = format(creDttm, DEFAULT_PATTERN);
        if (createTime == 0) {
            return false;
        }
        // The bound is inclusive: exactly 86,400,000 ms after creation still returns true, and one
        // millisecond more returns false.
        return currentTime - createTime <= RECEIVE_TIME_RANGE;
    }
}
