package com.galnovex.sns.im.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galnovex.sns.im.entity.YYChatGroup;
import com.galnovex.sns.im.entity.YYMessage;
import com.galnovex.sns.im.entity.YYMessageContent;
import com.galnovex.sns.im.entity.YYPubAccount;
import com.galnovex.sns.im.entity.YYRecentChat;
import com.galnovex.sns.im.entity.YYRoster;
import com.galnovex.sns.im.entity.YYUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the YonYou IM SDK chat manager (com.galnovex.sns.im.core.YYIMChatManager), single
 * chats with text only. Each user has a mailbox kept in process (as the SDK keeps one local
 * database per user): sending puts the message in the sender's and the receiver's mailbox and
 * announces it with the SDK's broadcasts ("com.galnovex.sns.im.provider.Chats.INSERT", extra
 * keyed by the peer's id; "...Chats.UPDATE" and "...recentChats" on changes).
 */
public class YYIMChatManager {

	public static final String ACTION_INSERT = "com.galnovex.sns.im.provider.Chats.INSERT";
	public static final String ACTION_UPDATE = "com.galnovex.sns.im.provider.Chats.UPDATE";
	public static final String ACTION_RECENT = "com.galnovex.sns.im.provider.recentChats";

	private static final YYIMChatManager INSTANCE = new YYIMChatManager();
	private final Map<String, List<YYMessage>> mailboxes = new HashMap<String, List<YYMessage>>();
	private final Map<String, YYUser> users = new HashMap<String, YYUser>();
	private int nextId = 1;

	public static YYIMChatManager getInstance() {
		return INSTANCE;
	}

	/** 应用的 Context（SDK 本由应用初始化时传入，此处取当前应用） */
	static Context context() {
		try {
			return (Application) Class.forName("android.app.ActivityThread")
					.getMethod("currentApplication").invoke(null);
		} catch (Exception e) {
			return null;
		}
	}

	private String me() {
		return YYIMSessionManager.getInstance().getUserId();
	}

	private synchronized List<YYMessage> mailbox(String userId) {
		List<YYMessage> box = mailboxes.get(userId);
		if (box == null) {
			box = new ArrayList<YYMessage>();
			mailboxes.put(userId, box);
		}
		return box;
	}

	public boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** 本地保存的用户；没有时为 null */
	public synchronized YYUser queryUser(String id) {
		return users.get(id);
	}

	/** 取用户资料并保存到本地 */
	public void loadUser(String id, YYIMCallBack callBack) {
		YYUser user;
		synchronized (this) {
			user = users.get(id);
			if (user == null) {
				user = new YYUser(id);
				users.put(id, user);
			}
		}
		callBack.onSuccess(user);
	}

	public YYChatGroup getChatGroupById(String id) {
		return null;
	}

	public YYPubAccount queryPubAccount(String id) {
		return null;
	}

	public boolean IsChatGroupMsgshowName(String id) {
		return false;
	}

	/** 发送文字消息：存入双方信箱并通知 */
	public void sendTextMessage(String to, String text, String chatType, YYIMCallBack callBack) {
		String from = me();
		if (from.length() == 0 || to == null || to.length() == 0) {
			callBack.onError(4001, "not logged in");
			return;
		}
		String packetId = UUID.randomUUID().toString();
		long now = System.currentTimeMillis();
		YYMessage mine;
		YYMessage theirs;
		synchronized (this) {
			mine = new YYMessage(nextId++, packetId, from, to, 1, 2, now, new YYMessageContent(text));
			theirs = new YYMessage(nextId++, packetId, from, to, 0, 0, now, new YYMessageContent(text));
			mailbox(from).add(mine);
			mailbox(to).add(theirs);
			if (!users.containsKey(to)) {
				users.put(to, new YYUser(to));
			}
			if (!users.containsKey(from)) {
				users.put(from, new YYUser(from));
			}
		}
		callBack.onSuccess(mine);
		Context c = context();
		if (c != null) {
			Intent intent = new Intent(ACTION_INSERT);
			intent.putExtra(to, fill(mine));
			intent.putExtra(from, fill(theirs));
			c.sendBroadcast(intent);
			c.sendBroadcast(new Intent(ACTION_RECENT));
		}
	}

	/** 重发失败的消息；本地投递不会失败，已送达的不重发 */
	public void resendMessage(int id) {
		for (YYMessage m : new ArrayList<YYMessage>(mailbox(me()))) {
			if (m.get_id() == id && m.getStatus() == 1) {
				synchronized (this) {
					mailbox(me()).remove(m);
				}
				sendTextMessage(m.getToId(), m.getChatContent().getMessage(), m.getChat_type(), new YYIMCallBack() {
					public void onSuccess(Object object) {
					}

					public void onError(int errno, String errmsg) {
					}

					public void onProgress(int progress, String status) {
					}
				});
			}
		}
	}

	/** 告诉发送方这条（收到的）消息已读 */
	public void sendReceiptReaded(YYMessage message) {
		if (message.getDirection() != 0) {
			return;
		}
		synchronized (this) {
			for (YYMessage m : mailbox(message.getFromId())) {
				if (m.getPacketId().equals(message.getPacketId())) {
					m.setStatus(4);
				}
			}
			for (YYMessage m : mailbox(me())) {
				if (m.getPacketId().equals(message.getPacketId())) {
					m.setStatus(2);
				}
			}
		}
		notifyChanged();
	}

	/** 把收到的某人的新消息置为 state（2 = 已看过） */
	public void batchUpdateMessageState(String oppId, int state) {
		synchronized (this) {
			for (YYMessage m : mailbox(me())) {
				if (m.getDirection() == 0 && m.getFromId().equals(oppId) && m.getStatus() < state) {
					m.setStatus(state);
				}
			}
		}
		notifyChanged();
	}

	/** 与某人的消息，按时间先后；跳过最新的 offset 条，取其前 count 条 */
	public List<YYMessage> getMessage(String oppId, String chatType, int offset, int count) {
		List<YYMessage> all = new ArrayList<YYMessage>();
		synchronized (this) {
			for (YYMessage m : mailbox(me())) {
				if (m.getOppoId().equals(oppId) && m.getChat_type().equals(chatType)) {
					all.add(fill(m));
				}
			}
		}
		int end = Math.max(0, all.size() - offset);
		int start = Math.max(0, end - count);
		return new ArrayList<YYMessage>(all.subList(start, end));
	}

	/** 最近会话：每个对方一行，最新的在前 */
	public List<YYRecentChat> getRecentChat() {
		Map<String, YYMessage> last = new LinkedHashMap<String, YYMessage>();
		Map<String, Integer> unread = new HashMap<String, Integer>();
		synchronized (this) {
			for (YYMessage m : mailbox(me())) {
				last.put(m.getOppoId(), fill(m));
				if (m.getDirection() == 0 && m.getStatus() == 0) {
					Integer n = unread.get(m.getOppoId());
					unread.put(m.getOppoId(), n == null ? 1 : n + 1);
				}
			}
		}
		List<YYRecentChat> list = new ArrayList<YYRecentChat>();
		for (Map.Entry<String, YYMessage> e : last.entrySet()) {
			Integer n = unread.get(e.getKey());
			list.add(new YYRecentChat(e.getValue(), n == null ? 0 : n));
		}
		java.util.Collections.sort(list, new java.util.Comparator<YYRecentChat>() {
			public int compare(YYRecentChat a, YYRecentChat b) {
				return Long.compare(b.getDate(), a.getDate());
			}
		});
		return list;
	}

	/** 删除与某人的会话 */
	public void deleteChatById(String oppId) {
		synchronized (this) {
			List<YYMessage> box = mailbox(me());
			for (int i = box.size() - 1; i >= 0; i--) {
				if (box.get(i).getOppoId().equals(oppId)) {
					box.remove(i);
				}
			}
		}
		notifyChanged();
	}

	/** 退出登录；消息留在各自信箱 */
	public void logout() {
	}

	private synchronized YYMessage fill(YYMessage m) {
		m.setUser(users.get(m.getOppoId()));
		String my = me();
		m.setRoster(YYIMRosterManager.getInstance().roster(my).contains(m.getOppoId())
				? new YYRoster(m.getOppoId(), null) : null);
		return m;
	}

	private void notifyChanged() {
		Context c = context();
		if (c != null) {
			c.sendBroadcast(new Intent(ACTION_UPDATE));
			c.sendBroadcast(new Intent(ACTION_RECENT));
		}
	}
}
