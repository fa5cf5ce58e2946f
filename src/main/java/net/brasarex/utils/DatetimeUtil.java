package net.brasarex.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化：时间戳(秒)转字符串、当天时间串
 */
public class DatetimeUtil {

    /** 当前时间"yyyyMMddHHmmss"，用于文件名 */
    public static String getTodayStr() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    /** 当天日期"yyyy-MM-dd" */
    public static String getTodayDate2() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** 秒级时间戳转"yyyy-MM-dd" */
    public static String getDateToString(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** 秒级时间戳转"yyyy-MM-dd HH:mm" */
    public static String getDateToStringTwo(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }
}
