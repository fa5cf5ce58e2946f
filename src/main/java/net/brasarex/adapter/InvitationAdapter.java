/*
 * Lists invitation records (TheInvitation), each showing a masked phone number, a time and a
 * bracketed reward-status note. Row views are inflated once, their three TextViews are cached in a
 * ViewHolder tag, and they are rebound for each position. The status text and colour are chosen
 * from getGetReward: 1, 2 and 4 each have their own text, and any other value falls to the
 * duplicate-resource, no-reward text. addList appends into the list given to the constructor and
 * refreshes.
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

public class InvitationAdapter extends BaseAdapter {
	private Activity activity;
	private LayoutInflater inflater;
	private List<TheInvitation> data;

	public InvitationAdapter(Activity activity, List<TheInvitation> list) {
		super();
		this.activity = activity;
		this.data = list;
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
			convertView = inflater.inflate(R.layout.invite_list_item, null);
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
			// Every branch sets both text and colour, so a recycled row never keeps the previous
			// record's colour. Grey marks the rewarded case and the fallback case, and red marks
			// statuses 2 and 4.
			viewHolder.reward.setText("（已获奖励）");
			viewHolder.reward.setTextColor(activity.getResources().getColor(
					android.R.color.darker_gray));
		} else if (data.get(position).getGetReward() == 2) {
			viewHolder.reward.setText("（未绑资源）");
			viewHolder.reward.setTextColor(activity.getResources().getColor(
					R.color.red));
		} else if (data.get(position).getGetReward() == 4) {
			viewHolder.reward.setText("（未完成任务）");
			viewHolder.reward.setTextColor(activity.getResources().getColor(
					R.color.red));
		} else {
			// Example: a status of 3 or 0 ends here and shows the no-reward text in grey.
			viewHolder.reward.setText("（资源重复，无奖励）");
			viewHolder.reward.setTextColor(activity.getResources().getColor(
					android.R.color.darker_gray));
		}
		return convertView;
	}

	/**
	 * An inner, non-static class, so each holder also keeps a reference to its adapter.
	 */
	public class ViewHolder {
		private TextView name;
		private TextView time;
		private TextView reward;
	}

	public void addList(List<TheInvitation> list) {
		// The list is changed in place, so the caller's own list grows too.
		data.addAll(list);
		notifyDataSetChanged();
	}
}
