/*
 * Converts between epoch milliseconds, Date objects and display strings in many fixed patterns,
 * and builds countdown and relative-day labels. The methods that format or parse make a new
 * SimpleDateFormat on each call, so no formatter state is shared between calls. format and parse
 * are the base pair: the timestamp, common-time, refresh and current-time helpers go through
 * format(long, String) with Locale.CHINA, while most other helpers build formatters directly with
 * the default locale. The parsing helpers report failure as 0 (parseAuctionTime, parseTime) or as
 * null (StrToDate, StrToHm, StrToStartEndTime), after printing the stack trace. The countdown
 * methods split a span into days, hours, minutes and seconds and pad each part with
 * getSmallTenString.
 */
package net.brasarex.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 产生时间相关的工具类
 */
public class DUtils {

    /**
     * 按照毫秒的时间，格式化出我们想要的某种格式的时间，
     *
     * @param time   时间，毫秒为单位
     */
    public static String format(long time, String format) {
        // Wraps the millisecond value in a Date so that both overloads share the Locale.CHINA
        // formatting below.
        return format(new Date(time), format);
    }

    /**
     * 按照指定的格式，将Date转化为String
     */
    public static String format(Date date, String format) {
        // A fresh formatter on each call; Locale.CHINA keeps the locale-sensitive pattern letters
        // independent of the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * 按照指定时间的格式，将字符串转化为Date
     *
     * @param time   要转化的时间字符串
     * @param format String的时间的格式
     * @return 转化成功返回Date，失败则抛出异常
     */
    public static Date parse(String time, String format) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        // Text that does not match the pattern makes SimpleDateFormat throw ParseException, which
        // reaches the caller through the throws clause.
        return sdf.parse(time);
    }


    /**
     * Returns the day of the week as 0 to 6, with Sunday as 0. Calendar.DAY_OF_WEEK runs from 1
     * (Sunday) to 7 (Saturday), so a Wednesday gives 4 - 1 = 3, which is then looked up in
     * weekDays.
     */
    public static int getWeekOfDate(Date dt) {
        int[] weekDays = {0, 1, 2, 3, 4, 5, 6};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;

        return weekDays[w];
    }

    /**
     * 返回个时间戳的String
     */
    public static String getTimestamp() {
        // Fourteen digits with no separators, from the year down to the second, so two such
        // strings compare in time order.
        return format(System.currentTimeMillis(), "yyyyMMddHHmmss");
    }

    /**
     * 返回那种用户可读的时间字符串
     * HH表示24小时，hh转化为12小时 可读的年月日时分秒
     */
    public static String getCommonTime(long time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getMdHmCommonTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        return sdf.format(date);
    }

    /**
     * 获取当前的可读时间
     */
    public static String getCurrentCommonTime() {
        return getCommonTime(System.currentTimeMillis());
    }

    /**
     * 获取刷新时间
     * 时分
     */
    public static String getRefreshTime(long time) {
        return format(time, "HH:mm");
    }

    /**
     * 获取当前用户可读的时间 yyyy年MM月dd日 HH时mm分ss秒
     *
     * @return 当前时间
     */
    public static String getCurrentTime() {
        return format(System.currentTimeMillis(), "yyyy年MM月dd日 HH时mm分ss秒");
    }

    public static String getCurrentEnglishDate() {
        return format(System.currentTimeMillis(), "MM.dd.yyyy");
    }


    /**
     * 将时间解析出来，得到该时间的毫秒，失败返回0
     */
    public static long parseAuctionTime(String timestr) {
        try {
            // Any exception from parse, including ParseException for text not in exactly this
            // pattern, is caught and ends in 0. A result of 0 therefore cannot be told apart from
            // the epoch itself.
            return parse(timestr, "yyyy-MM-dd HH:mm:ss").getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 将时间解析出来，得到该时间的毫秒，失败返回0
     */
    public static long parseTime(String timestr) {
        try {
            // Same as parseAuctionTime, except that the pattern has no seconds field, so text that
            // includes seconds still parses and the seconds are ignored.
            return parse(timestr, "yyyy-MM-dd HH:mm").getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * 获取现在距离结束时间的时间差
     *
     * @param remaintime 剩余时间，毫秒
     */
    public static String getDistanceTime(long remaintime) {
        StringBuffer sbuffer = new StringBuffer();
        // Each unit is a whole quotient, and the next line subtracts the larger unit to get the
        // remainder. Example: 90061000 ms gives second 90061, minute 1501, hour 25 and dayhour 1,
        // so hour - 24 = 1, minute - 1500 = 1 and second - 90060 = 1, producing "1天01:01:01".
        long second = remaintime / 1000;
        long minute = second / 60;
        long hour = minute / 60;
        long dayhour = hour / 24;
        // The day count is always printed, even when it is 0. Negative spans print each clock
        // field as "00" through getSmallTenString, while the day part keeps the quotient as it is.
        sbuffer.append(dayhour + "天").append(getSmallTenString(hour - 24 * dayhour) + ":")
                .append(getSmallTenString(minute - 60 * hour) + ":")
                .append(getSmallTenString(second - 60 * minute));
        return sbuffer.toString();
    }

    /**
     * 获取竞拍订单详情倒计时
     *
     * @param remaintime 结束时间，秒
     */
    public static String getAucDistanceTime(long remaintime) {
        long currenttime = System.currentTimeMillis();
        G.look("currenttime=" + currenttime);
        G.look("a=" + remaintime);
        StringBuffer sbuffer = new StringBuffer();

        // remaintime is an end time in seconds. It is scaled to milliseconds, the current time is
        // subtracted, and the difference is turned back into seconds. Example: an end time 3661
        // seconds after now gives "0天01:01:01".
        long second = (remaintime * 1000 - currenttime) / 1000;
        long minute = second / 60;
        long hour = minute / 60;
        long dayhour = hour / 24;
        sbuffer.append(dayhour + "天").append(getSmallTenString(hour - 24 * dayhour) + ":")
                .append(getSmallTenString(minute - 60 * hour) + ":")
                .append(getSmallTenString(second - 60 * minute));
        return sbuffer.toString();
    }


    /**
     * 获取现在距离结束时间的时间差
     *
     * @param remaintime 剩余时间，毫秒
     */
    public static String getDistanceListTime(long remaintime) {
        StringBuffer sbuffer = new StringBuffer();
        // Remainders are taken right after each division. Example: 3725000 ms gives allsecond
        // 3725, allminute 62, second 5, allhour 1, minute 2, dayhour 0 and hour 1, which prints
        // "01:02:05".
        long allsecond = remaintime / 1000;
        long allminute = allsecond / 60;
        long second = allsecond - allminute * 60;
        long allhour = allminute / 60;
        long minute = allminute - allhour * 60;
        long dayhour = allhour / 24;
        long hour = allhour - dayhour * 24;
        // Unlike getDistanceTime, the day part is left out when it is zero.
        if (dayhour != 0) {
            sbuffer.append(dayhour + "天");
        }
        sbuffer.append(getSmallTenString(hour) + ":")
                .append(getSmallTenString(minute) + ":")
                .append(getSmallTenString(second));
        return sbuffer.toString();
    }


    /**
     * Pads to two digits: 7 becomes "07", while 10 and above are returned as they are (123 stays
     * "123"). Any negative value collapses to "00".
     */
    private static String getSmallTenString(long a) {
        if (a < 0) {
            return "00";
        } else if (a < 10) {
            return "0" + a;
        }
        return a + "";
    }

    /**
     * 统一的时间格式转换的方法
     *
     * @param s yyyy-MM-dd HH:mm:ss 格式的时间字符串
     * @return 解析失败返回null
     */
    public static Date StrToDate(String s) {
        // Only ParseException is caught and turned into null; any other exception from parse goes
        // to the caller.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = format.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    public static Date StrToHm(String s) {
        // Only hours and minutes are parsed, so the date part of the result falls back to the
        // epoch's day in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date d = null;
        try {
            d = format.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * 统一时间转换，获取yyyyMdHms字符串
     */
    public static String getyMdHms(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    public static String getDHm(Date nowdate) {
        // hh is the 12-hour field, unlike the HH used in getBDHm.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm");
        return format.format(nowdate);
    }

    public static String getDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public static String getBDHm(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    public static String getMd(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        return format.format(date);
    }

    /**
     * 大老转换订单列表的日期显示
     */
    public static String getOrderMdHm(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * 我的活动标记里展示开始结束时间
     */
    public static String getMdHm(Date date) {
        Calendar ca = Calendar.getInstance();
        // Date.getMonth() is zero-based like Calendar.MONTH, so the two compare directly. The year
        // must match too. The tomorrow and day-after checks need the same month, so for a date on
        // the 1st seen from the last day of the previous month, the code falls through to MM-dd.
        int day = date.getDate();
        int month = date.getMonth();
        int year = date.getYear() + 1900;
        int riDay = ca.get(Calendar.DAY_OF_MONTH);//获取当前月多少日，
        int riMonth = ca.get(Calendar.MONTH);
        int riYear = ca.get(Calendar.YEAR);

        G.look("riDay=" + riDay);
        G.look("riMonth=" + riMonth);

        G.look("day=" + day);
        G.look("month=" + month);

        // Hour and minute text appended to every relative-day label.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        String ctime = timeFormat.format(date);
        // Example: today is the 14th. A date on the 14th gives "今天09:30", the 15th "明天09:30", the
        // 16th "后天09:30", and the 17th falls to the MM-dd HH:mm branch.
        if (year == riYear && day == riDay && month == riMonth) {
            return "今天" + ctime;
        } else if (year == riYear && month == riMonth && day - riDay == 1) {
            return "明天" + ctime;
        } else if (year == riYear && month == riMonth && day - riDay == 2) {
            return "后天" + ctime;
        } else {
            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
            return format.format(date);
        }
    }


    /**
     * 获取M-d，当天则返回传入的ctime
     */
    public static String getMd(Date date, String ctime) {
        Calendar ca = Calendar.getInstance();
        // This compares year, month and day as getMdHm does. On a match
        // the caller's ctime is returned unchanged.
        int day = date.getDate();
        int month = date.getMonth();
        int riDay = ca.get(Calendar.DAY_OF_MONTH);//获取当前月多少日，
        int riMonth = ca.get(Calendar.MONTH);

        G.look("riDay=" + riDay);
        G.look("riMonth=" + riMonth);

        G.look("day=" + day);
        G.look("month=" + month);

        if (date.getYear() + 1900 == ca.get(Calendar.YEAR) && day == riDay && month == riMonth) {
            G.look("ctime=" + ctime);
            return ctime;
        } else {
            SimpleDateFormat format = new SimpleDateFormat("MM-dd");
            return format.format(date);
        }
    }


    public static String getMonthDay(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd");
        return format.format(date);
    }

    public static String geths(Date nowdate) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(nowdate);
    }

    public static String getDianMonthDay(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("MM.dd");
        return format.format(date);
    }

    public static String getDianYearMonthDay(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }


    /**
     * Same 0 to 6 index as getWeekOfDate, here mapped to Chinese weekday labels starting from
     * Sunday.
     */
    public static String getWeek(Date nowDate) {
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(nowDate);
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;

        return weekDays[w];
    }

    /**
     * 大老转换活动日期展示格式
     */
    public static String getMDWeek(Date nowDate) {
        // Produces MM/dd(周x) HH:mm by joining getMonthDay, getWeek and getHS for the same Date.
        return getMonthDay(nowDate) + "(" + getWeek(nowDate) + ") " + getHS(nowDate);
    }

    public static String getHS(Date nowDate) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(nowDate);
    }

    /**
     * 判断时间是否超过7天就该更新
     */
    public static boolean refreahCacheDate(Date olddate) {
        boolean refreash = false;
        Date nowdate = new Date();
        long timediff = nowdate.getTime() - olddate.getTime();

        // Whole days elapsed, using integer division by 86400000. Example: 6.9 days gives 6, so
        // the result is false; exactly 7 days gives true. An olddate in the future gives a
        // negative diff and returns false.
        long diffday = timediff / (60 * 60 * 24 * 1000);
        if (diffday >= 7) {
            refreash = true;
        }
        return refreash;
    }


    /**
     * Counts one month back from the current clock time. Calendar.add clamps the day of the month,
     * so the 31st goes back to the 30th when the earlier month has only 30 days.
     */
    public static Date getLastMonth(Date nowdate) {
        Calendar cal = Calendar.getInstance();
        Date dd = new Date();
        cal.setTime(dd);
        cal.add(Calendar.MONTH, -1);// 月份减1
        Date resultDate = cal.getTime(); //结果
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String ctime = format.format(resultDate);
        // The round trip through the yyyy-MM-dd HH:mm:ss string drops the milliseconds, so the
        // Date returned is whole to the second. StrToDate would return null only if its own output
        // failed to parse.
        return DUtils.StrToDate(ctime);
    }

    public static Date getLastThreeMonth(Date nowdate) {
        Calendar cal = Calendar.getInstance();
        Date dd = new Date();
        cal.setTime(dd);
        // Same steps as getLastMonth, but three months back.
        cal.add(Calendar.MONTH, -3);// 月份减3
        Date resultDate = cal.getTime(); //结果
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String ctime = format.format(resultDate);
        return DUtils.StrToDate(ctime);
    }


    public static Date getLastSixMonth(Date nowdate) {
        Calendar cal = Calendar.getInstance();
        Date dd = new Date();
        cal.setTime(dd);
        // Same steps as getLastMonth, but six months back.
        cal.add(Calendar.MONTH, -6);// 月份减6
        Date resultDate = cal.getTime(); //结果
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String ctime = format.format(resultDate);
        return DUtils.StrToDate(ctime);
    }


    public static Date getLastYear(Date nowdate) {
        Calendar cal = Calendar.getInstance();
        Date dd = new Date();
        cal.setTime(dd);
        // Same steps as getLastMonth, but one year back; from a 29 February, Calendar lands on 28
        // February.
        cal.add(Calendar.YEAR, -1);// 年份减1
        Date resultDate = cal.getTime(); //结果
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String ctime = format.format(resultDate);
        return DUtils.StrToDate(ctime);
    }

    public static Date getLastTwoYear(Date nowdate) {
        Calendar cal = Calendar.getInstance();
        Date dd = new Date();
        cal.setTime(dd);
        // Same steps as getLastYear, but two years back.
        cal.add(Calendar.YEAR, -2);// 年份减2
        Date resultDate = cal.getTime(); //结果
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String ctime = format.format(resultDate);
        return DUtils.StrToDate(ctime);
    }

    /**
     * 获取当前时间 年月日小时分钟
     */
    public static String getNowYMdHm(Date nowdate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(nowdate);
    }

    /**
     * 获取当前日期加上7天
     */
    public static String getNowadd7YMdHm(Date nowdate) {
        Calendar cal = Calendar.getInstance();
        Date dd = new Date();
        cal.setTime(dd);
        // Adds seven days to the current clock time and returns it as yyyy-MM-dd HH:mm text, with
        // seconds dropped by the pattern.
        cal.add(Calendar.DAY_OF_YEAR, +7);// 日期+7
        Date resultDate = cal.getTime(); //结果
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String ctime = format.format(resultDate);
        return ctime;
    }


    /**
     * 转换前面的开始结束时间
     *
     * @param s yyyy-MM-dd HH:mm 格式的时间字符串
     * @return 解析失败返回null
     */
    public static Date StrToStartEndTime(String s) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d = null;
        try {
            d = format.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        G.look("StrToStartEndTime date=" + d);
        return d;
    }


    /**
     * 判断时间是否超过30分钟
     */
    public static boolean refreahGetAppstartDate(Date olddate) {
        boolean refreash = false;
        Date nowdate = new Date();
        long timediff = nowdate.getTime() - olddate.getTime();

        // True once at least one whole 30-minute block (1800000 ms) has passed. Example: 29
        // minutes gives 0 and returns false, 30 minutes gives 1 and returns true.
        long diffday = timediff / (30 * 60 * 1000);
        if (diffday >= 1) {
            refreash = true;
        }
        return refreash;
    }

}
