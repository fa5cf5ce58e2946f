package net.brasarex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnovex.sns.im.core.YYIMChatManager;
import com.galnovex.sns.im.entity.YYRecentChat;
import com.galnovex.sns.im.entity.YYUser;

import java.util.List;
import java.util.regex.Pattern;

import net.brasarex.R;
import net.brasarex.entity.TheInvitation;
import net.brasarex.utils.AsyncBitmapLoader;
import net.brasarex.utils.StringToStarUtils;
import net.brasarex.view.RoundImageView;

@SuppressLint("ResourceAsColor")
public class ChatListAdapter extends BaseAdapter {
	private List<TheInvitation> data;
	private LayoutInflater inflater;
	private Activity activity;
	/**
	 * Read once when the adapter is created. getView reuses this reference and never queries
	 * again.
	 */
	List<YYRecentChat> recentChatList = YYIMChatManager.getInstance()
			.getRecentChat();

	public ChatListAdapter(Activity activity, List<TheInvitation> data) {
		this.activity = activity;
		this.data = data;
		this.inflater = LayoutInflater.from(this.activity);
	}

	@Override
	public int getCount() {
		return data != null && data.size() != 0 ? data.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public class ViewHolder {
		public TextView name, btn_lt, tv_number;
		public RoundImageView head;
	}

	/**
	 * Clears a recycled row before it is rebound. The unread badge is hidden here because getView
	 * only ever makes it visible.
	 */
	public void resetViewHolder(ViewHolder vHolder) {
		vHolder.btn_lt.setText("");
		vHolder.btn_lt.setTextColor(R.color.lt_color);
		vHolder.head.setImageDrawable(null);
		vHolder.name.setText(null);
		vHolder.tv_number.setText(null);
		vHolder.tv_number.setVisibility(View.GONE);
	}

	/**
	 * Matches digits only. The empty string also matches, and a null argument throws.
	 */
	public static boolean isNumeric(String str) {
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(str).matches();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.chat_list_item, null);
			viewHolder = new ViewHolder();
			viewHolder.btn_lt = (TextView) convertView.findViewById(R.id.btn_lt);
			viewHolder.head = (RoundImageView) convertView.findViewById(R.id.imv_sina_head);
			viewHolder.name = (TextView) convertView.findViewById(R.id.tv_hr_name);
			viewHolder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
			convertView.setTag(viewHolder);
		} else {
		    viewHolder=(ViewHolder) convertView.getTag();
			resetViewHolder(viewHolder);
		}
		/* 判断在线状态 */
		YYUser user = YYIMChatManager.getInstance().queryUser(data.get(position).getAccountId().toString());
		// A user the chat manager does not return is shown online. A returned user with a null or
		// empty name is shown offline.
		if (user != null) {
			if (user.getName() == null) {
				viewHolder.btn_lt.setText("离线");
				viewHolder.btn_lt.setTextColor(R.color.lt_color);
			} else {
				if (user.getName().toString().equals("")) {
					viewHolder.btn_lt.setText("离线");
					viewHolder.btn_lt.setTextColor(R.color.lt_color);
				} else {
					viewHolder.btn_lt.setText("在线");
					viewHolder.btn_lt.setTextColor(Color.RED);
					viewHolder.btn_lt.setBackgroundResource(R.drawable.btn_lt_hsselector);
				}
			}
		} else {
			viewHolder.btn_lt.setText("在线");
			viewHolder.btn_lt.setTextColor(Color.RED);
			viewHolder.btn_lt.setBackgroundResource(R.drawable.btn_lt_hsselector);
		}

		/* 获取离线消息个数 */
		if (recentChatList != null && recentChatList.size() > 0) {
			// There is no break: if several recent chats match this account, the last one with a
			// positive count sets the badge.
			for (int i = 0; i < recentChatList.size(); i++) {
				YYRecentChat yyRecentChat = recentChatList.get(i);
				if (data.get(position).getAccountId().toString().equals(yyRecentChat.getFromId().toString())) {
					if (yyRecentChat.getNewmsg_count() != null && yyRecentChat.getNewmsg_count() > 0) {
						viewHolder.tv_number.setVisibility(View.VISIBLE);
						viewHolder.tv_number.setText(yyRecentChat.getNewmsg_count().toString());
					}
				}
			}
		}

		if (data.get(position).getCustomer() != null) {
			if (!data.get(position).getCustomer().toString().equals("")) {
				// An all-digit customer of exactly 11 characters, e.g. "13800000000", goes through
				// StringToStarUtils.setStar. Other values are shown as they are.
				if (isNumeric(data.get(position).getCustomer().toString())) {
					if (data.get(position).getCustomer().toString().length() == 11) {
						viewHolder.name.setText(StringToStarUtils.setStar(data.get(position).getCustomer()));
					} else {
						viewHolder.name.setText(data.get(position).getCustomer().toString());
					}
				} else {
					viewHolder.name.setText(data.get(position).getCustomer().toString());
				}
			} else {
				viewHolder.name.setText("");
			}
		} else {
			viewHolder.name.setText("");
		}
		AsyncBitmapLoader.showOnlineHeadImageView(activity, AsyncBitmapLoader.getHeadImg(0), viewHolder.head,
				data.get(position).getAppPictureUrl());
		return convertView;
	}

	/**
	 * Appends and refreshes. Throws if the adapter was built with a null list.
	 */
	public void addList(List<TheInvitation> data) {
		this.data.addAll(data);
		this.notifyDataSetChanged();
	}
}
