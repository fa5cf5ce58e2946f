/*
 * Turns epoch-millisecond timestamps into short display strings that depend on how far they lie
 * from the current moment, and turns elapsed times into clock-style text. It also parses a
 * "yyyy-MM-dd HH:mm:ss" string into a seconds string and measures the gap to now. The methods are
 * independent static helpers with no shared state. Each method that compares against now reads the
 * clock itself, through Calendar.getInstance() or System.currentTimeMillis().
 */
package net.brasarex.html.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {

	/**
	 * 解析系统时间，得到易于理解的时间
	 * 
	 * @param timeInMillis
	 *            这里传入的时间必须是和System.currentTimeMillis()所返回的时间一致
	 * @return
	 */
	public static String parseTimeExplicit(long timeInMillis) {
		Calendar calendarNow = Calendar.getInstance();
		Calendar calendarItem = Calendar.getInstance();
		calendarItem.setTimeInMillis(timeInMillis);
		String format = "";
		// The checks run from coarse to fine. A time from another year gets the full date even if
		// its day-of-year matches today. A time from this year but another day gets month and day.
		// Only a time from today shows hour and minute alone.
		if (calendarNow.get(Calendar.YEAR) != calendarItem.get(Calendar.YEAR))
			format = "yyyy-MM-dd HH:mm";
		else if (calendarNow.get(Calendar.DAY_OF_YEAR) != calendarItem
				.get(Calendar.DAY_OF_YEAR))
			format = "MM-dd HH:mm";
		else
			format = "HH:mm";
		// Unlike parseTimeSketchy, this uses the device's default locale.
		SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
		return sdf.format(calendarItem.getTime());
	}

	public static String getTime2(String user_time) {
		String re_time = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date d;
		try {
			d = sdf.parse(user_time);
			long l = d.getTime();
			String str = String.valueOf(l);
			// Keeps the first 10 digits of the millisecond value, which is the seconds value while
			// millis have 13 digits. For example, 1500000000000 gives "1500000000". Any parse
			// failure leaves the result null.
			re_time = str.substring(0, 10);
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (android.net.ParseException e) {
			e.printStackTrace();
		}
		return re_time;
	}

	/**
	 * 解析时间，得到简略的显示形式
	 * 
	 * @param timeInMillis
	 * @return
	 */
	public static String parseTimeSketchy(long timeInMillis) {
		Calendar calendarNow = Calendar.getInstance();
		Calendar calendarItem = Calendar.getInstance();
		calendarItem.setTimeInMillis(timeInMillis);
		String format = "";
		// The checks run as year, then calendar week, then day. A "yesterday" or weekday label can
		// therefore only appear for a day in the current week.
		if (calendarNow.get(Calendar.YEAR) != calendarItem.get(Calendar.YEAR))
			format = "yyyy年MM月dd日";
		else if (calendarNow.get(Calendar.WEEK_OF_YEAR) != calendarItem
				.get(Calendar.WEEK_OF_YEAR))
			format = "MM月dd日";
		else if (calendarNow.get(Calendar.DAY_OF_YEAR) != calendarItem
				.get(Calendar.DAY_OF_YEAR)) {
			// Only a day-of-year exactly one less than today's returns the fixed "昨天". Any other
			// earlier day in the same week falls through to the weekday name.
			if (calendarNow.get(Calendar.DAY_OF_YEAR) == 1 + calendarItem
					.get(Calendar.DAY_OF_YEAR))
				return "昨天";
			else
				format = "E";// 星期几
		} else {
			format = "HH:mm";
			SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
			// HH prints 24-hour digits, so an afternoon time comes out as "下午 14:30".
			return (calendarItem.get(Calendar.AM_PM) == Calendar.AM ? "上午 "
					: "下午 ") + sdf.format(calendarItem.getTime());
		}
		SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
		return sdf.format(calendarItem.getTime());
	}

	/**
	 * 输入毫秒，返回以分和秒 的形式返回时间
	 * 
	 * @param time
	 * @return 形如 00:00
	 */
	public static String getMinAndSec(long time) {
		SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.CHINA);
		// Formats in GMT so an elapsed duration is not shifted by the local zone offset. The
		// output holds minutes within the hour only: 65000 gives "01:05", and 3600000 gives
		// "00:00".
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		return format.format(new Date(time));
	}

	/**
	 * 传入时间与现在时间是否处在大于等于0小于24小时
	 * 
	 * @param startTime
	 * @return
	 */
	public static boolean isDateInOneDay(long startTime) {
		Date fDate = new Date(startTime);
		Date oDate = new Date(System.currentTimeMillis());
		long cha = oDate.getTime() - fDate.getTime();
		// True only when the time is not in the future and at most 24 hours old, both ends
		// inclusive.
		return cha >= 0 && cha * 1.0 / (1000 * 60 * 60) <= 24 ? true : false;
	}

	/**
	 * 计算传入的时间与现在的时间差
	 * 
	 * @param startTime
	 * @return
	 */
	public static int getTimeFromNowInDay(long startTime) {
		Date fDate = new Date(startTime);
		Date oDate = new Date(System.currentTimeMillis());
		long cha = oDate.getTime() - fDate.getTime();
		// The cast truncates toward zero, so 36 hours ago gives 1. A future time gives zero or a
		// negative count.
		return (int) (cha * 1.0 / (1000 * 60 * 60 * 24));
	}

	public static String getTimeFromSec(long sec) {
		StringBuffer buffer = new StringBuffer();
		// Under an hour, the result is mm:ss, so 125 gives "02:05". From an hour on, it is
		// hh:mm:ss, so 3725 gives "01:02:05".
		long min = sec / 60;
		if (min < 60) {
			long rsec = sec % 60;
			if (min < 10) {
				buffer.append(min < 10 ? "0" + min : min).append(":")
						.append(rsec < 10 ? "0" + rsec : rsec);
			} else {
				buffer.append(min).append(":")
						.append(rsec < 10 ? "0" + rsec : rsec);
			}
		} else {
			long hour = min / 60;
			min = min % 60;
			long rsec = sec % 60;
			buffer.append(hour < 10 ? "0" + hour : hour).append(":")
					.append(min < 10 ? "0" + min : min).append(":")
					.append(rsec < 10 ? "0" + rsec : rsec);
		}
		return buffer.toString();
	}
}
