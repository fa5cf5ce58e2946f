/*
 * Feeds a list of partner notices, one item_hbgg row per RespQueryPartnerNotice, showing title,
 * content, a read or unread icon and a time. setData replaces the list and addData appends to it,
 * each followed by notifyDataSetChanged. getView reuses only the inflated layout and looks up the
 * row's child views on every call. The time shows as HH:mm when the notice falls on the current
 * calendar day and as yyyy-MM-dd otherwise, as decided by isSameDay.
 */
package net.brasarex.activity.ddj.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.brasarex.R;
import net.brasarex.framwork.common.DateUtils;
import net.brasarex.network.resp.bean.RespQueryPartnerNotice;

public class MyHbggListAdapter extends BaseAdapter {

	Context mContext;
	List<RespQueryPartnerNotice> respQueryPartnerNotices;
	Calendar today ;
	public MyHbggListAdapter(Context mContext,
			List<RespQueryPartnerNotice> respQueryPartnerNotices) {
		super();
		this.mContext = mContext;
		this.respQueryPartnerNotices = respQueryPartnerNotices;
		today = Calendar.getInstance();
		today.setTime(new Date());
	}

	public void setData(List<RespQueryPartnerNotice> respQueryPartnerNotices){
		this.respQueryPartnerNotices = respQueryPartnerNotices;
		notifyDataSetChanged();
	}
	
	public void addData(List<RespQueryPartnerNotice> respQueryPartnerNotices){
		// Appends in place, so the current list must be non-null and support addAll.
		this.respQueryPartnerNotices.addAll(respQueryPartnerNotices);
		notifyDataSetChanged();
	}
	
	public List<RespQueryPartnerNotice> getData(){
		return respQueryPartnerNotices;
	}
	
	@Override
	public int getCount() {
		return respQueryPartnerNotices == null ? 0 : respQueryPartnerNotices.size();
	}

	@Override
	public RespQueryPartnerNotice getItem(int position) {
		return respQueryPartnerNotices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final RespQueryPartnerNotice notice = respQueryPartnerNotices
				.get(position);
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_hbgg, null);
		}
		
		ImageView iv_icon = (ImageView) convertView.findViewById(R.id.iv);
		TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
		TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);
		TextView tv_content = (TextView) convertView.findViewById(R.id.tv_content);
		
		tv_title.setText(notice.getTitle());
		
		// Read notices get the off icon and unread ones the on icon.
		if(notice.isReadFlag()){//是否已读
			iv_icon.setImageResource(R.drawable.icon_hbgg_off);
		}else{
			iv_icon.setImageResource(R.drawable.icon_hbgg_on);
		}
		tv_content.setText(notice.getContent());
		// For example, a notice from earlier today at 09:05 shows 09:05, while one from yesterday
		// shows its full year-month-day date.
		if(isSameDay(notice.getNoticeTime())){
			tv_time.setText(DateUtils.dateForString(notice.getNoticeTime(), "HH:mm"));
		}else{
			tv_time.setText(DateUtils.dateForString(notice.getNoticeTime(), "yyyy-MM-dd"));
		}
		
		return convertView;
	}

	/**
	 * Compares year, month and day of month of date with a fresh reading of the current time in
	 * the default time zone, so any two times on the same day give true; a row rebound after
	 * midnight can switch from time to date.
	 */
	public static boolean isSameDay(Date date) {
		 Calendar today = Calendar.getInstance();
		 today.setTime(new Date());
		 
		 Calendar other = Calendar.getInstance();
		 other.setTime(date);
		 
		 return today.get(Calendar.YEAR) == other.get(Calendar.YEAR)
				    && today.get(Calendar.MONTH) == other.get(Calendar.MONTH)
				    && today.get(Calendar.DATE) == other.get(Calendar.DATE);
	}
}
