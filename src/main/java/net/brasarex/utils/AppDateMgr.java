package net.brasarex.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期按格式转字符串
 */
public class AppDateMgr {

    public static String formatDateToStr(Date date, String format) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }
}
