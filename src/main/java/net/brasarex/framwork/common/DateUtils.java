package net.brasarex.framwork.common;

import android.util.Pair;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：发布任务的默认起止时间(现在、一周后)及日期格式化
 */
public class DateUtils {
    private static final String DAY = "yyyy-MM-dd";
    private static final String MINUTE = "yyyy-MM-dd HH:mm";

    public static String dateForString(Date date) {
        return dateForString(date, MINUTE);
    }

    /** withTime为true时带时分 */
    public static String dateForString(Date date, boolean withTime) {
        return dateForString(date, withTime ? MINUTE : DAY);
    }

    public static String dateForString(Date date, String format) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /** 当前时间"yyyyMMddHHmmss"，用于文件名 */
    public static String getTodayStr() {
        return dateForString(new Date(), "yyyyMMddHHmmss");
    }

    public static Pair<String, Date> getCurentTimeforString() {
        Date date = new Date();
        return new Pair<>(dateForString(date, DAY), date);
    }

    public static Pair<String, Date> getCurentTimeforStringHHMMSS() {
        Date date = new Date();
        return new Pair<>(dateForString(date, MINUTE), date);
    }

    /** 一周后的此刻 */
    public static Calendar getWekkTimeCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        return calendar;
    }

    public static Pair<String, Date> getWekkTimeforString() {
        Date date = getWekkTimeCalendar().getTime();
        return new Pair<>(dateForString(date, DAY), date);
    }

    public static Pair<String, Date> getWekkTimeforStringHHMMSS() {
        Date date = getWekkTimeCalendar().getTime();
        return new Pair<>(dateForString(date, MINUTE), date);
    }
}
