/*
 * Lists InvitationMoney reward entries, each row showing a task-type name, the price with a 元
 * suffix and a formatted creation time. The type name is picked from getProductCategoryId using
 * the category codes listed in the existing comment, with 其它任务 for any unlisted code. Row child
 * views are cached in a ViewHolder tag and rebound on each getView call. addList appends to the
 * constructor's list and refreshes.
 */
package net.brasarex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.InvitationMoney;
import net.brasarex.utils.DatetimeUtil;

public class InvitedLookAdapter extends BaseAdapter {
	private Activity activity;
	private LayoutInflater inflater;
	private List<InvitationMoney> data;

	public InvitedLookAdapter(Activity activity, List<InvitationMoney> data) {
		super();
		this.activity = activity;
		this.data = data;
		inflater = LayoutInflater.from(this.activity);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.invited_look_item, null);
			viewHolder = new ViewHolder();
			viewHolder.name = ((TextView) convertView.findViewById(R.id.names));
			viewHolder.time = ((TextView) convertView
					.findViewById(R.id.create_time));
			viewHolder.reward = ((TextView) convertView
					.findViewById(R.id.tv_price));
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// 任务类型89介绍任务90 云销售任务98直播 91 扫图 68微博 69朋友圈 88 QQ空间
		if (data.get(position).getProductCategoryId() == 89) {
			// Example: id 91 passes 89, 90 and 98 and shows 扫图任务, while id 70 matches no code and
			// shows 其它任务.
			viewHolder.name.setText("介绍任务");
		} else if (data.get(position).getProductCategoryId() == 90) {
			viewHolder.name.setText("云销售任务");
		} else if (data.get(position).getProductCategoryId() == 98) {
			viewHolder.name.setText("直播任务");
		} else if (data.get(position).getProductCategoryId() == 91) {
			viewHolder.name.setText("扫图任务");
		} else if (data.get(position).getProductCategoryId() == 68) {
			viewHolder.name.setText("微博任务");
		} else if (data.get(position).getProductCategoryId() == 69) {
			viewHolder.name.setText("朋友圈任务");
		} else if (data.get(position).getProductCategoryId() == 88) {
			viewHolder.name.setText("QQ空间任务");
		} else {
			viewHolder.name.setText("其它任务");
		}
		// The price is printed as a double, so 5 shows as 5.0元 and 0.5 as 0.5元; a null price
		// throws here.
		viewHolder.reward.setText(data.get(position).getPrice().doubleValue()
				+ "元");
		// createTime is narrowed to an int with intValue before DatetimeUtil.getDateToStringTwo
		// formats it; a null time throws here.
		viewHolder.time.setText(DatetimeUtil.getDateToStringTwo(data.get(
				position).getCreateTime().intValue()));
		return convertView;
	}

	public class ViewHolder {
		private TextView name;
		private TextView time;
		private TextView reward;
	}

	/**
	 * Appends in place, so the list the caller passed in also grows.
	 */
	public void addList(List<InvitationMoney> list) {
		data.addAll(list);
		notifyDataSetChanged();
	}
}
