package net.brasarex.adapter;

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
import net.brasarex.utils.TimeUtil;

/**
 * Adapter for the recent-chat list. Each row's title, icon, preview text, time and unread badge
 * are rebuilt from one YYRecentChat on every bind, so recycled rows carry nothing over except what
 * a branch leaves unset.
 */
public class RecentchatAdapter extends BaseAdapter {

	protected Context context;
	private List<YYRecentChat> recentChatList;
	private LayoutInflater layoutInflater;
	private ImageLoader imageLoader;
	DisplayImageOptions options;

	public RecentchatAdapter(Context context) {
		super();
		this.context = context;
		init();

		imageLoader = ImageLoader.getInstance();
		// Runs on every adapter construction. Universal Image Loader keeps the configuration from
		// its first init and ignores later calls until destroy() is called.
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		// Null or empty avatar URIs and failed loads both fall back to the default head drawable.
		// Bitmaps are drawn with 10-pixel rounded corners.
		DisplayImageOptions defaultHeadOptions = new DisplayImageOptions.Builder().displayer(new RoundedBitmapDisplayer(10)).cacheOnDisc(true).showImageForEmptyUri(R.drawable.ic_cityer_head_default)
				.showImageOnFail(R.drawable.ic_cityer_head_default).build();
		options = defaultHeadOptions;
	}

	/**
	 * 初始化
	 */
	private void init() {
		layoutInflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		// A list that was never set counts as empty, so the list view renders nothing instead of
		// throwing.
		return recentChatList == null ? 0 : recentChatList.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions at or past the end yield null, and bindView then leaves the row as it was.
		return recentChatList != null && recentChatList.size() > position ? recentChatList
				.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (null == view) {
			view = newView(parent);
		}
		bindView(view, position);
		return view;
	}

	public View newView(ViewGroup parent) {
		// Inflating without a parent drops the layout_* attributes on the item's root element.
		View view = layoutInflater.inflate(R.layout.chat_item_message, null);
		ViewHolder viewHolder = buildHolder(view);
		view.setTag(viewHolder);
		return view;
	}

	/**
	 * Picks the row title by precedence. The roster name, when non-empty, overrides the user name.
	 * For group chats the group name overrides both, and the raw group id is used when the group
	 * name is still empty. System and public-account rows use their own fixed or looked-up names.
	 */
	protected void bindIconAndTitle(YYRecentChat chat, String chatGroupId,
			ViewHolder viewHolder) {
		String contentTitle = "";
		YYUser user = chat.getUser();
		if (user != null) {
			contentTitle = user.getName();
			user.getAvatar();

		}
		YYRoster roster = chat.getRoster();
		if (roster != null && !TextUtils.isEmpty(roster.getName())) {
			contentTitle = roster.getName();
		}
		if ("groupchat".equals(chat.getChat_type())) {
			YYChatGroup chatGroup = YYIMChatManager.getInstance()
					.getChatGroupById(chatGroupId);
			if (null != chatGroup) {
				contentTitle = chatGroup.getName();
			}
			if (TextUtils.isEmpty(contentTitle)) {
				contentTitle = chatGroupId;
			}
			viewHolder.idView.setText(contentTitle);
			viewHolder.timeView.setVisibility(View.VISIBLE);
		} else if ("systemchat".equals(chat.getChat_type())) {

			viewHolder.icon.setImageResource(R.drawable.icon_system_message);
			viewHolder.timeView.setVisibility(View.VISIBLE);
			viewHolder.idView.setText("系统消息");
		} else if ("pubaccountchat".equals(chat.getChat_type())) {
			viewHolder.timeView.setVisibility(View.VISIBLE);
			YYPubAccount account = YYIMChatManager.getInstance()
					.queryPubAccount(chatGroupId);
			String name = account == null ? "" : account.getName();
			viewHolder.idView.setText(name);
		}else {
			// Only this branch loads an avatar. A null user passes a null URI, which shows the
			// default head.
			imageLoader.displayImage(user != null ? user.getAvatar() : null, viewHolder.icon,options);
			viewHolder.idView.setText(contentTitle);
			viewHolder.timeView.setVisibility(View.VISIBLE);
		}
	}

	public void bindView(View view, int position) {
		YYRecentChat chat = (YYRecentChat) getItem(position);
		if (chat != null) {
			ViewHolder viewHolder = getViewHolder(view);
			String chatGroupId = "";
			// A direction of 1 takes the id from toId; any other value takes it from fromId. That
			// id keys the group and public-account lookups.
			if (1 == chat.getDirection()) {
				chatGroupId = chat.getToId();
			} else {
				chatGroupId = chat.getFromId();
			}
			
			if (chat.isTop()) {
				// ARGB colour with alpha 0x66 (102/255, about 40%) tints pinned chats.
				viewHolder.content.setBackgroundColor(Color
						.parseColor("#66EDECEC"));
			} else {
				// Fully transparent. This clears a tint left on a recycled row by a pinned chat.
				viewHolder.content.setBackgroundColor(Color
						.parseColor("#00000000"));
			}

			String contentName = "";
			YYUser user = chat.getUser();
			if (user != null) {
				contentName = user.getName();
			}
			YYRoster roster = chat.getRoster();
			if (roster != null && !TextUtils.isEmpty(roster.getName())) {
				contentName = roster.getName();
			}
			
			// 不同的消息对象获取不同的标题
			bindIconAndTitle(chat, chatGroupId, viewHolder);
						
			// Type 1001 rows build their preview from the content plus a group-event suffix, and
			// only when a user is attached. Without a user the previous preview text stays.
			if (chat.getType().equals(1001)) {
				if (user != null) {
					YYMessageContent chatContent = chat.getChatContent();
					String msg = "";
					msg += IMMessageUtil.genChatContent(context,
							chat.getChatContent());
					
					// 特殊消息的判断
					if (101 == chat
							.getSpecificState()) {
						// 群成员减少
						String name = "";
						YYUser iuser = YYIMChatManager.getInstance()
								.queryUser(chatContent.getOppId());
						if (iuser != null) {
							name = iuser.getName();
						}
						msg += name + " 退出了群组";

					} else if (102 == chat
							.getSpecificState()) {
						// 群成员邀请加入
						String oppNameString = "";
						// When the current user did the inviting, "你" is shown instead of a
						// looked-up name.
						if (chatContent.getOppId().equals(
								YYIMSessionManager.getInstance().getUserId())) {
							oppNameString = "你";
						} else {
							YYUser oppUser = YYIMChatManager.getInstance()
									.queryUser(chatContent.getOppId());
							if (oppUser != null) {
								oppNameString = oppUser.getName();
							}
						}
						String name = "";
						// operHand holds comma-separated user ids. Unknown ids are skipped. For
						// example, "a,b,c" with b unknown gives "NameA,NameC".
						for (String id : chatContent.getOperHand().split(",")) {
							YYUser iuser = YYIMChatManager.getInstance()
									.queryUser(id);
							if (iuser != null && TextUtils.isEmpty(name)) {
								name += iuser.getName();
							} else if (iuser != null) {
								name += ("," + iuser.getName());
							}
						}
						msg += oppNameString + "邀请" + name + "加入了群组";

					} else if (100 == chat
							.getSpecificState()) {
						// 群成员加入
						String name = "";
						YYUser iuser = YYIMChatManager.getInstance()
								.queryUser(chatContent.getOppId());
						if (iuser != null) {
							name = iuser.getName();
						}
						msg += name + "加入了群组";

					} else if (103 == chat
							.getSpecificState()) {
						// 群成员被踢出
						String operNameString = "";
						if (chatContent.getOppId().equals(
								YYIMSessionManager.getInstance().getUserId())) {
							operNameString = "你";
						} else {
							YYUser oppUser = YYIMChatManager.getInstance()
									.queryUser(chatContent.getOppId());
							if (oppUser != null) {
								operNameString = oppUser.getName();
							}
						}
						String name = "";
						for (String id : chatContent.getOperHand().split(",")) {
							YYUser iuser = YYIMChatManager.getInstance()
									.queryUser(id);
							if (iuser != null && TextUtils.isEmpty(name)) {
								name += iuser.getName();
							} else if (iuser != null) {
								name += ("," + iuser.getName());
							}
						}

						msg += operNameString + "将" + name + "踢出了群组";

					} else if (104 == chat
							.getSpecificState()) {
						// 群组名称变化
						String operNameString = "";
						if (chatContent.getOppId().equals(
								YYIMSessionManager.getInstance().getUserId())) {
							operNameString = "你";
						} else {
							YYUser oppUser = YYIMChatManager.getInstance()
									.queryUser(chatContent.getOppId());
							if (oppUser != null) {
								operNameString = oppUser.getName();
							}
						}
						msg += operNameString + "将群组名修改为"
								+ chatContent.getOppContent();

					} else if (200 == chat
							.getSpecificState()) { // 添加联系人提示
						msg += "你已添加了" + contentName + ",现在可以开始聊天了";

					}

					// This tip keeps a trailing space, unlike the other two branches. initStyle
					// colours exactly the atTip text red, so the tip must stay a prefix of msg.
					if (chat.getAtCount() > 0) {
						String atTip = "[有人@我] ";
						msg = atTip + msg;
						viewHolder.msgView.setText(YMStringUtils.initStyle(msg,
								atTip, Color.RED));
					} else {
						viewHolder.msgView.setText(msg);
					}

				}
			} else {

				if (chat.getChat_type().equals("groupchat")) {
					String name = "";
					// Messages from the current user get no sender prefix. System senders get
					// "系统消息:", and everyone else gets the roster-or-user name plus a colon.
					if (chat.getOppoId().equals(
							YYIMSessionManager.getInstance().getUserId())) {
						name = "";
					} else if (IMHelper.isSystemChat(chat.getOppoId())) {
						name = "系统消息:";
					} else {
						name = contentName + ":";
					}
					// 群消息,有人@我
					if (chat.getAtCount() > 0) {
						String atTip = "[有人@我]";
						String msg = name + atTip
								+ IMMessageUtil.genChatContent(context, chat.getChatContent());
						viewHolder.msgView.setText(YMStringUtils.initStyle(msg,
								atTip, Color.RED));
					} else {
						viewHolder.msgView.setText(name
								+ IMMessageUtil.genChatContent(context, chat.getChatContent()));
					}
				} else {
					// 不是群聊的消息
					if (chat.getAtCount() > 0) {
						String atTip = "[有人@我]";
						String msg = atTip + IMMessageUtil.genChatContent(context, chat.getChatContent());
						viewHolder.msgView.setText(YMStringUtils.initStyle(msg,
								atTip, Color.RED));
					} else {
						viewHolder.msgView.setText(IMMessageUtil.genChatContent(context, chat
								.getChatContent()));
					}
				}
			}
			viewHolder.timeView.setText(TimeUtil.parseTimeSketchy(chat.getDate()));
			// Counts of three or more digits show "..."; for example, 99 shows "99" and 100 shows
			// "...". The badge is hidden for counts of 0 or less whatever the text.
			if (String.valueOf(chat.getNewmsg_count()).length() > 2) {
				viewHolder.unReadView.setText("...");
			} else {
				viewHolder.unReadView.setText(String.valueOf(chat.getNewmsg_count()));
			}
			viewHolder.unReadView.setVisibility(chat.getNewmsg_count() > 0 ? View.VISIBLE : View.GONE);
			viewHolder.unReadView.bringToFront();	// 要至于前面，不然会被user头像盖住了
			
			viewHolder.iconArea.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
				}
			});
		}
	}

	/**
	 * Builds and attaches a holder when the view has no tag, so views not created by newView can
	 * still be bound.
	 */
	protected ViewHolder getViewHolder(View view) {
		ViewHolder viewHolder = (ViewHolder) view.getTag();
		if (null == viewHolder) {
			viewHolder = buildHolder(view);
			view.setTag(viewHolder);
		}
		return viewHolder;
	}

	private ViewHolder buildHolder(View view) {
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.icon = (ImageView) view.findViewById(R.id.icon);
		viewHolder.idView = (TextView) view
				.findViewById(R.id.recent_list_item_name);
		viewHolder.timeView = (TextView) view
				.findViewById(R.id.recent_list_item_time);
		viewHolder.msgView = (TextView) view
				.findViewById(R.id.recent_list_item_msg);
		viewHolder.unReadView = (TextView) view.findViewById(R.id.unreadmsg);
		viewHolder.iconArea = view.findViewById(R.id.icon_area);
		viewHolder.content = view.findViewById(R.id.recent_chat_item_content);
		return viewHolder;
	}

	public List<YYRecentChat> getRecentChatList() {
		return recentChatList;
	}

	/**
	 * Stores the caller's list by reference without notifying. Callers must call
	 * notifyDataSetChanged afterwards for the change to show.
	 */
	public void setRecentChatList(List<YYRecentChat> recentChatList) {
		this.recentChatList = recentChatList;
	}

	/**
	 * Cached child views of one row, built once per inflated view.
	 */
	protected static class ViewHolder {
		View content;// 内容视图
		ImageView icon;// 头像
		TextView idView;// id
		TextView timeView;// 时间
		TextView msgView;// 消息
		TextView unReadView; // 消息数
		View iconArea;// 头像区
	}
}
