package net.brasarex.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 判断"yyyy-MM-dd HH:mm:ss"时间是否今天/昨天
 */
public class DataUtils {

    private static int daysAgo(String day) throws ParseException {
        Calendar pre = Calendar.getInstance();
        pre.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(day));
        Calendar cal = Calendar.getInstance();
        if (cal.get(Calendar.YEAR) == pre.get(Calendar.YEAR)) {
            return cal.get(Calendar.DAY_OF_YEAR) - pre.get(Calendar.DAY_OF_YEAR);
        }
        if (cal.get(Calendar.YEAR) - 1 == pre.get(Calendar.YEAR)) {
            return cal.get(Calendar.DAY_OF_YEAR) + pre.getActualMaximum(Calendar.DAY_OF_YEAR) - pre.get(Calendar.DAY_OF_YEAR);
        }
        return Integer.MAX_VALUE;
    }

    public static boolean IsToday(String day) throws ParseException {
        return daysAgo(day) == 0;
    }

    public static boolean IsYesterday(String day) throws ParseException {
        return daysAgo(day) == 1;
    }
}
