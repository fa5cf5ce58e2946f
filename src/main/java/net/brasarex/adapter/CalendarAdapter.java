package net.brasarex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import net.brasarex.R;

/**
 * 签到日历：当前月往前/后跳 jumpMonth 个月，按周排列日期，已签到（signed 里有的日子）的标红
 */
public class CalendarAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private List<String> signed;
	private int showYear;
	private int showMonth;
	private int today;
	/** 每月 1 号前空出的格数 */
	private int firstDay;
	private int daysOfMonth;

	public CalendarAdapter(Context context, int jumpMonth, int jumpYear, int year_c, int month_c, int day_c,
			List<String> signed) {
		this.context = context;
		this.signed = signed;
		inflater = LayoutInflater.from(context);
		Calendar c = Calendar.getInstance();
		c.set(year_c + jumpYear, month_c - 1, 1);
		c.add(Calendar.MONTH, jumpMonth);
		showYear = c.get(Calendar.YEAR);
		showMonth = c.get(Calendar.MONTH) + 1;
		firstDay = c.get(Calendar.DAY_OF_WEEK) - 1;
		daysOfMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
		today = (showYear == year_c && showMonth == month_c) ? day_c : 0;
	}

	public int getShowYear() {
		return showYear;
	}

	public int getShowMonth() {
		return showMonth;
	}

	@Override
	public int getCount() {
		return firstDay + daysOfMonth;
	}

	@Override
	public Object getItem(int position) {
		return position < firstDay ? "" : String.valueOf(position - firstDay + 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.calendar_item, null);
		}
		TextView tv_day = ViewHolder.get(convertView, R.id.tv_day);
		String day = (String) getItem(position);
		tv_day.setText(day);
		if (signed != null && signed.contains(day)) {
			tv_day.setTextColor(context.getResources().getColor(R.color.mred));
		} else if (day.equals(String.valueOf(today))) {
			tv_day.setTextColor(context.getResources().getColor(R.color.lt_color));
		} else {
			tv_day.setTextColor(0xff1e1e1e);
		}
		return convertView;
	}
}
