/*
 * Formats epoch-millisecond times and second counts as display strings, and measures how far a
 * time lies from now. The parse methods pick a pattern by comparing calendar fields of the given
 * time with the current time, so the closer the time is to now, the shorter the output.
 */
package net.brasarex.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {
	
	public static String parseTimeExplicit(long time) {
		Calendar nowTime = Calendar.getInstance();
		Calendar expectTime = Calendar.getInstance();
		expectTime.setTimeInMillis(time);
		final String pattern;
		// A different year gives the full date and time, another day in the same year gives
		// month-day plus time, and the same day gives only HH:mm.
		if (nowTime.get(Calendar.YEAR) != expectTime.get(Calendar.YEAR)) {
			pattern = "yyyy-MM-dd HH:mm";
		} else if (nowTime.get(Calendar.DAY_OF_YEAR) != expectTime.get(Calendar.DAY_OF_YEAR)) {
			pattern = "MM-dd HH:mm";
		}else{
			pattern = "HH:mm";
		}
		SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
		return sdf.format(expectTime.getTime());
	}
	
	
	
	/**
	 * 将字符串转为时间戳
	 * @param user_time
	 * @return
	 */
	public static String getTime2(String user_time) {
		String re_time = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date d;
		try {
			try {
				d = sdf.parse(user_time);
				long l = d.getTime();
				// Keeps the first 10 digits of the milliseconds, which are the seconds for current
				// dates, so 1700000000123 becomes "1700000000". A parse failure returns null.
				re_time = String.valueOf(l).substring(0, 10);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} catch (android.net.ParseException e) {
			e.printStackTrace();
		}
		return re_time;
	}
	
	/**
	 * 显示本周，去周显示星期，超过一周显示日期时
	 * @param time
	 * @return
	 */
	public static String parseTimeSketchy(long time) {
		Calendar nowTime = Calendar.getInstance();
		Calendar expectTime = Calendar.getInstance();
		expectTime.setTimeInMillis(time);
		final String pattern;
		if (nowTime.get(Calendar.YEAR) != expectTime.get(Calendar.YEAR)) {
			pattern = "yyyy年MM月dd日";
		} else if (nowTime.get(Calendar.WEEK_OF_YEAR) != expectTime.get(Calendar.WEEK_OF_YEAR)) {
			pattern = "MM月dd日";
		} else if(nowTime.get(Calendar.DAY_OF_YEAR) != expectTime.get(Calendar.DAY_OF_YEAR)){
			// Within the same week, the previous day of the year returns the word for yesterday,
			// and other days show the weekday name through pattern E.
			if(nowTime.get(Calendar.DAY_OF_YEAR) == expectTime.get(Calendar.DAY_OF_YEAR)+1){
				return "昨天";
			}
			pattern = "E";
		}else{
			pattern = "HH:mm";
			SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
			// AM_PM of 0 picks the morning word and 1 the afternoon word, placed before a 24-hour
			// time, so 15:30 gives the afternoon word plus "15:30".
			return (expectTime.get(Calendar.AM_PM) == 0 ? "上午 " : "下午 ") + sdf.format(expectTime.getTime());
		}
		SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
		return sdf.format(expectTime.getTime());
	}
	
	/**
	 * 得到分秒
	 * @param time
	 * @return
	 */
	public static String getMinAndSec(long time){
		SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.CHINA);
		// GMT keeps the local offset from shifting a duration: 65000 ms gives "01:05", and whole
		// hours are dropped, so 3665000 ms also gives "01:05".
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		return format.format(new Date(time));
	}
	
	/**
	 * 判断两个时间是否在某时间之内
	 * @param startTime
	 * @return
	 */
	public static boolean isDateInOneDay(long startTime){
		Date start = new Date(startTime);
		Date end = new Date(System.currentTimeMillis());
		long cha = end.getTime() - start.getTime();
		double result = cha * 1.0 / (1000 * 60 * 60);
		// True only when startTime is not in the future and at most 24 hours ago.
		if (cha >= 0 && result <=24) {
			return true;
		}
		return false;
	}
	
	/**
	 * 判断两个时间相隔
	 * @param startTime
	 * @return
	 */
	public static int getTimeFromNowInDay(long startTime){
		Date start = new Date(startTime);
		Date end = new Date(System.currentTimeMillis());
		long cha = end.getTime() - start.getTime();
		// Counts whole days, truncated toward zero: 36 hours gives 1, and a future time gives zero
		// or a negative count.
		int result = (int) (cha * 1.0 / (1000 * 60 * 60 * 24));
		return result;
	}
	
	/**
	 * 得到时分秒
	 * @param sec
	 * @return
	 */
	public static String getTimeFromSec(long sec){
		long min = sec / 60;
		long hour,second,minute;
		String timer;
		// Under an hour the result is mm:ss, otherwise HH:mm:ss, with each field zero-padded, so
		// 125 gives "02:05" and 3725 gives "01:02:05".
		if(min < 60){
			second = (sec % 60);
			timer = (min < 10 ? "0" + min : min) + ":" + 
					(second < 10 ? "0" + second : second);
		}else{
			hour = min / 60;
			minute = min % 60;
			second = (sec % 60);
			timer = (hour < 10 ? "0" +hour : hour) + ":" +
					(minute < 10 ? "0" + minute : minute) + ":"+
					(second < 10 ? "0" + second : second);
		}
		return timer;
	}
	
}
