package net.brasarex.html.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.galnovex.sns.im.core.YYIMChatManager;
import com.galnovex.sns.im.core.YYIMSessionManager;
import com.galnovex.sns.im.entity.YYChatGroup;
import com.galnovex.sns.im.entity.YYMessageContent;
import com.galnovex.sns.im.entity.YYPubAccount;
import com.galnovex.sns.im.entity.YYRecentChat;
import com.galnovex.sns.im.entity.YYRoster;
import com.galnovex.sns.im.entity.YYUser;
import com.galnovex.sns.im.util.common.YMStringUtils;

import java.util.List;

import net.brasarex.R;
import net.brasarex.html.adapter.chat.IMHelper;
import net.brasarex.html.adapter.chat.IMMessageUtil;
import net.brasarex.html.common.TimeUtil;

/**
 * 最近会话数据填充
 */
public class RecentchatAdapter extends BaseAdapter {

	/**
	 * May be null until setRecentChatList is called. getCount and getItem treat null as an empty
	 * list.
	 */
	private List<YYRecentChat> recentChatList;

	private LayoutInflater layoutInflater;
	protected Context context;

	private ImageLoader imageLoader;
	DisplayImageOptions options;

	public RecentchatAdapter(Context context) {
		this.context = context;
		init();
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));

		// Avatars are drawn with rounded corners of radius 10. A missing or failed avatar shows
		// the default head image.
		options = new DisplayImageOptions.Builder()
		.displayer(new RoundedBitmapDisplayer(10))
		.cacheOnDisc(true)
		.showImageForEmptyUri(R.drawable.ic_cityer_head_default)
		.showImageOnFail(R.drawable.ic_cityer_head_default).build();
	}

	private void init() {
		layoutInflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		return recentChatList == null ? 0 : recentChatList.size();
	}

	@Override
	public Object getItem(int position) {
		// A position past the end returns null instead of throwing. bindView relies on this and
		// leaves the row unbound.
		if (recentChatList == null || recentChatList.size() <= position) {
			return null;
		}
		return recentChatList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = newView(parent);
		}
		bindView(convertView, position);
		return convertView;
	}

	/**
	 * 加载页面
	 * 
	 * @param parent
	 * @return
	 */
	public View newView(ViewGroup parent) {
		View view = layoutInflater.inflate(R.layout.chat_item_message, null);
		ViewHolder viewHolder = buildHolder(view);
		view.setTag(viewHolder);
		return view;
	}

	/**
	 * 对各个组成部分分别赋值
	 */
	protected void bindIconAndTitle(YYRecentChat chat, String chatGroupId,
			ViewHolder viewHolder) {
		// Title precedence: the user name, then the roster name if it is non-empty. In group chats
		// the group name wins, and the group id is used when the title is still empty.
		String contentTitle = "";
		com.galnovex.sns.im.entity.YYUser user = chat.getUser();
		if (user != null) {
			contentTitle = user.getName();
			user.getAvatar();
		}
		YYRoster roster = chat.getRoster();
		if (roster != null && !TextUtils.isEmpty(roster.getName())) {
			contentTitle = roster.getName();
		}
		String chat_type = chat.getChat_type();
		
		if ("groupchat".equals(chat_type)) {
			YYChatGroup chatGroup = YYIMChatManager.getInstance()
					.getChatGroupById(chatGroupId);
			if (chatGroup != null) {
				contentTitle = chatGroup.getName();
			}
			if (TextUtils.isEmpty(contentTitle)) {
				contentTitle = chatGroupId;
			}
			viewHolder.idView.setText(contentTitle);
			viewHolder.timeView.setVisibility(View.VISIBLE);
		// 系统通知
		} else if ("systemchat".equals(chat_type)) {
			viewHolder.icon.setImageResource(R.drawable.icon_system_message);
			viewHolder.timeView.setVisibility(View.VISIBLE);
			viewHolder.idView.setText("系统消息");
		} else if ("pubaccountchat".equals(chat_type)) {
			viewHolder.timeView.setVisibility(View.VISIBLE);
			YYPubAccount yyPubAccount = YYIMChatManager.getInstance()
					.queryPubAccount(chatGroupId);
			String pubName = yyPubAccount == null ? "" : yyPubAccount.getName();
			viewHolder.idView.setText(pubName);
		} else {
			// Only this branch loads an avatar through the image loader. A null user passes a null
			// URI, which shows the default head image.
			imageLoader.displayImage(user != null ? user.getAvatar() : null, viewHolder.icon, options);
			viewHolder.idView.setText(contentTitle);
			viewHolder.timeView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 对各个组成部分分别赋值
	 */
	public void bindView(View view, int position) {
		YYRecentChat item = (YYRecentChat) getItem(position);
		if (item == null) {
			return;
		}
		ViewHolder viewHolder = getViewHolder(view);
		String chatGroupId = "";
		// 群组id时chat_groupId
		if (1 == item.getDirection()) {
			chatGroupId = item.getToId();
		} else {
			chatGroupId = item.getFromId();
		}
		// Non-pinned rows are set to transparent explicitly, so a recycled pinned row loses its
		// highlight.
		if (item.isTop()) {
			viewHolder.content.setBackgroundColor(Color
					.parseColor("#66EDECEC"));
		} else {
			viewHolder.content.setBackgroundColor(Color.parseColor("#00000000"));
		}
		// Same title rule as in bindIconAndTitle. It is recomputed here for the sender prefix and
		// the add-friend text.
		String contentTitle = "";
		com.galnovex.sns.im.entity.YYUser user = item.getUser();
		if (user != null) {
			contentTitle = user.getName();
		}
		YYRoster roster = item.getRoster();
		if (roster != null && !TextUtils.isEmpty(roster.getName())) {
			contentTitle = roster.getName();
		}

		bindIconAndTitle(item, chatGroupId, viewHolder);
		// For type 1001, text is written only when the chat has a user. The generated content is
		// followed by a sentence chosen by the specific state (100 to 104, or 200).
		if (item.getType().equals(1001)) {
			if (user != null) {
				String text = "";
				YYMessageContent chatContent = item.getChatContent();
				text += IMMessageUtil.genChatContent(context,
						item.getChatContent());
				// 退出群组
				if (101 == item.getSpecificState()) {
					YYUser queryUser = YYIMChatManager.getInstance().queryUser(
							chatContent.getOppId());
					String outName = "";
					if (queryUser != null) {
						outName = queryUser.getName();
					}
					text += outName + " 退出了群组";
				}
				// 邀请群组
				else if (102 == item.getSpecificState()) {
					String oppId = chatContent.getOppId();
					String oppName = "";
					// If the operator is the current user, "你" is shown instead of a looked-up
					// name. oppId must not be null here.
					if (oppId.equals(YYIMSessionManager.getInstance()
							.getUserId())) {
						oppName = "你";
					} else {

						YYUser invitedUser = YYIMChatManager.getInstance()
								.queryUser(oppId);
						if (invitedUser != null) {
							oppName = invitedUser.getName();
						} else {
							oppName = "";
						}
					}
					// operHand holds comma-separated ids. Unknown ids are skipped, and the known
					// names are joined with commas and no leading comma. For example, "a,b,c"
					// where b is unknown gives "NameA,NameC".
					String[] operHands = chatContent.getOperHand().split(",");
					String invitedName = "";
					for (String invited : operHands) {
						YYUser inviteeduser = YYIMChatManager.getInstance()
								.queryUser(invited);
						if (inviteeduser != null
								&& TextUtils.isEmpty(invitedName)) {
							invitedName += inviteeduser.getName();
						} else if (inviteeduser != null) {
							invitedName += "," + inviteeduser.getName();
						}
					}
					text += oppName + "邀请" + invitedName + "加入了群组";
				}
				// 加入群组
				else if (100 == item.getSpecificState()) {
					YYUser join = YYIMChatManager.getInstance().queryUser(
							chatContent.getOppId());
					String joinName = "";
					if (join != null) {
						joinName = join.getName();
					}
					text += joinName + "加入了群组";
				}
				// 踢出群组
				else if (103 == item.getSpecificState()) {
					String oppId = chatContent.getOppId();
					String oppName = "";
					if (oppId.equals(YYIMSessionManager.getInstance()
							.getUserId())) {
						oppName = "你";
					} else {
						YYUser User = YYIMChatManager.getInstance().queryUser(
								oppId);
						if (User != null) {
							oppName = User.getName();
						} else {
							oppName = "";
						}
					}
					String[] operHands = chatContent.getOperHand().split(",");
					String invitedName = "";
					for (String invited : operHands) {
						YYUser inviteeduser = YYIMChatManager.getInstance()
								.queryUser(invited);
						if (inviteeduser != null
								&& TextUtils.isEmpty(invitedName)) {
							invitedName += inviteeduser.getName();
						} else if (inviteeduser != null) {
							invitedName += "," + inviteeduser.getName();
						}
					}
					text += oppName + "将" + invitedName + "踢出了群组";
				}
				// 修改群组昵称
				else if (104 == item.getSpecificState()) {
					String oppId = chatContent.getOppId();
					String oppName = "";
					if (oppId.equals(YYIMSessionManager.getInstance()
							.getUserId())) {
						oppName = "你";
					} else {
						YYUser User = YYIMChatManager.getInstance().queryUser(
								oppId);
						if (User != null) {
							oppName = User.getName();
						} else {
							oppName = "";
						}
					}

					text += oppName + "将群组名修改为" + chatContent.getOppContent();
				}
				// 添加好友
				else if (200 == item.getSpecificState()) {
					text += "你已添加了" + contentTitle + ",现在可以开始聊天了";

				}
				// The @ marker is put in front of the text, and initStyle is given the marker so
				// it is styled in red.
				if (item.getAtCount() > 0) {
					String matetProp = "[有人@我] ";
					text = matetProp + text;
					viewHolder.msgView.setText(YMStringUtils.initStyle(text,
							matetProp, Color.RED));
				} else {
					viewHolder.msgView.setText(text);
				}
			}
		} else {
			// 群聊
			if ("groupchat".equals(item.getChat_type())) {
				String text = "";
				// Messages from the current user get no sender prefix. A system sender gets
				// "系统消息:", and anyone else gets "title:".
				if (item.getOppoId().equals(
						YYIMSessionManager.getInstance().getUserId())) {
					text = "";
				} else if(IMHelper.isSystemChat(item.getOppoId())){
					text = "系统消息:";
				}else {
					text = contentTitle + ":";
				}
				if (item.getAtCount() > 0) {
					String matetProp = "[有人@我]";
					text += matetProp;
					YYMessageContent chatContent = item.getChatContent();
					text += IMMessageUtil.genChatContent(context, chatContent);
					viewHolder.msgView.setText(YMStringUtils.initStyle(text,matetProp, Color.RED));
				} else {
					YYMessageContent chatContent = item.getChatContent();
					text += IMMessageUtil.genChatContent(context, chatContent);
					viewHolder.msgView.setText(text);
				}
			} else {
				if (item.getAtCount() > 0) {
					String matetProp = "[有人@我]";
					String text = "";
					text += matetProp;
					YYMessageContent chatContent = item.getChatContent();
					text += IMMessageUtil.genChatContent(context, chatContent);
					viewHolder.msgView.setText(YMStringUtils.initStyle(text,
							matetProp, Color.RED));
				} else {
					YYMessageContent chatContent = item.getChatContent();
					viewHolder.msgView.setText(IMMessageUtil.genChatContent(
							context, chatContent));
				}
			}
		}

		viewHolder.timeView.setText(TimeUtil.parseTimeSketchy(item.getDate()));
		// Counts with more than two characters show "...". For example, 99 shows "99" and 100
		// shows "...". The badge is only visible when the count is above 0.
		if (String.valueOf(item.getNewmsg_count()).length() > 2) {
			viewHolder.unReadView.setText("...");
		} else {
			viewHolder.unReadView.setText(String.valueOf(item.getNewmsg_count()));
		}
		viewHolder.unReadView
				.setVisibility(item.getNewmsg_count() > 0 ? View.VISIBLE
						: View.GONE);
		// Keeps the badge drawn above the neighbouring views in the same parent.
		viewHolder.unReadView.bringToFront();
		
		viewHolder.iconArea.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
	}

	/**
	 * 类型转换,获取ViewHolder对象
	 * 
	 * @param view
	 * @return
	 */
	protected ViewHolder getViewHolder(View view) {
		// Builds and stores a holder if the view has no tag, so views not created by newView can
		// still be bound.
		ViewHolder viewHolder = (ViewHolder) view.getTag();
		if (viewHolder == null) {
			viewHolder = this.buildHolder(view);
			view.setTag(viewHolder);
		}
		return viewHolder;
	}

	private ViewHolder buildHolder(View convertView) {
		ViewHolder holder = new ViewHolder();
		holder.icon = (ImageView) convertView.findViewById(R.id.icon);
		holder.idView = (TextView) convertView
				.findViewById(R.id.recent_list_item_name);
		holder.timeView = (TextView) convertView
				.findViewById(R.id.recent_list_item_time);
		holder.msgView = (TextView) convertView
				.findViewById(R.id.recent_list_item_msg);
		holder.unReadView = (TextView) convertView
				.findViewById(R.id.unreadmsg);
		holder.iconArea = convertView.findViewById(R.id.icon_area);
		holder.content = convertView.findViewById(R.id.recent_chat_item_content);

		return holder;
	}

	/**
	 * 定义ViewHolder，用于类型转换
	 */
	protected static class ViewHolder {
		View content;
		ImageView icon;
		View iconArea;
		TextView idView;
		TextView timeView;
		TextView msgView;
		TextView unReadView;
	}

	public List<YYRecentChat> getRecentChatList() {
		return recentChatList;
	}

	/**
	 * Stores the reference only. The caller must call notifyDataSetChanged for the list to
	 * refresh.
	 */
	public void setRecentChatList(List<YYRecentChat> recentChatList) {
		this.recentChatList = recentChatList;
	}
}
