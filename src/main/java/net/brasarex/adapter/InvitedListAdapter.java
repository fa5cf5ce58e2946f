/*
 * Lists invited users (TheInvitation), each with a masked phone number, a time and a status cell
 * styled like a button. Status 1 shows 查看奖励 in mred on the save_selector background. Statuses 2
 * and 4, and any other value, show grey text with the background removed. Each inflated row caches
 * its child views in a ViewHolder tag. The list can be read and replaced through getData and
 * setData, and grown with addList.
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
import net.brasarex.entity.TheInvitation;
import net.brasarex.utils.StringToStarUtils;

public class InvitedListAdapter extends BaseAdapter {
	private Activity activity;
	private LayoutInflater inflater;
	private List<TheInvitation> data;

	public InvitedListAdapter(Activity activity, List<TheInvitation> data) {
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
			convertView = inflater.inflate(R.layout.invited_list_item, null);
			viewHolder = new ViewHolder();
			viewHolder.name = ((TextView) convertView.findViewById(R.id.names));
			viewHolder.time = ((TextView) convertView.findViewById(R.id.times));
			viewHolder.reward = ((TextView) convertView
					.findViewById(R.id.tv_isreward));
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.name.setText(StringToStarUtils.setStar(data.get(position)
				.getTelphone()));
		viewHolder.time.setText(data.get(position).getTime());
		// 1发放成功 2未绑资源 4未完成任务
		if (data.get(position).getGetReward() == 1) {
			// Only status 1 gets a background. The other branches pass 0 to setBackgroundResource
			// to remove it, which matters because a recycled row may still carry the status-1
			// background.
			viewHolder.reward.setText("查看奖励");
			viewHolder.reward.setTextColor(activity.getResources().getColor(
					R.color.mred));
			viewHolder.reward.setBackgroundResource(R.drawable.save_selector);
		} else if (data.get(position).getGetReward() == 2) {
			viewHolder.reward.setText("未绑资源");
			viewHolder.reward.setTextColor(activity.getResources().getColor(
					android.R.color.darker_gray));
			viewHolder.reward.setBackgroundResource(0);
		} else if (data.get(position).getGetReward() == 4) {
			viewHolder.reward.setText("未完成任务");
			viewHolder.reward.setTextColor(activity.getResources().getColor(
					android.R.color.darker_gray));
			viewHolder.reward.setBackgroundResource(0);
		} else {
			// Any status other than 1, 2 or 4 lands here; for example, 3 shows the duplicate,
			// no-reward text.
			viewHolder.reward.setText("资源重复，无奖励");
			viewHolder.reward.setTextColor(activity.getResources().getColor(
					android.R.color.darker_gray));
			viewHolder.reward.setBackgroundResource(0);
		}
		return convertView;
	}

	public class ViewHolder {
		private TextView name;
		private TextView time;
		private TextView reward;
	}

	public List<TheInvitation> getData() {
		return data;
	}

	/**
	 * Swaps the reference without calling notifyDataSetChanged, so the list is not redrawn until
	 * the caller refreshes it.
	 */
	public void setData(List<TheInvitation> data) {
		this.data = data;
	}

	/**
	 * After setData, this appends into whichever list setData last installed.
	 */
	public void addList(List<TheInvitation> list) {
		data.addAll(list);
		notifyDataSetChanged();
	}
}
