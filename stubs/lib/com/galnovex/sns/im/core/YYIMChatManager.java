package com.galnovex.sns.im.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.galnovex.sns.im.entity.YYChatGroup;
import com.galnovex.sns.im.entity.YYMessage;
import com.galnovex.sns.im.entity.YYMessageContent;
import com.galnovex.sns.im.entity.YYPubAccount;
import com.galnovex.sns.im.entity.YYRecentChat;
import com.galnovex.sns.im.entity.YYRoster;
import com.galnovex.sns.im.entity.YYUser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.brasarex.network.NetAide;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the YonYou IM SDK chat manager (com.galnovex.sns.im.core.YYIMChatManager), single
 * chats with text only. The messages live on the app's server (backend stand-in, POST
 * {scheme+host of NetAide.NETURL}/imAction/{send,list,recent,read,delete}.do, as BaseTask.serverUrl
 * builds it); the SDK's asynchronous calls run in order on the app's background threads
 * (AsyncTask.SERIAL_EXECUTOR), so messages are stored as they were sent. A sent message is
 * announced with the SDK's broadcasts ("com.galnovex.sns.im.provider.Chats.INSERT", extra
 * keyed by the peer's id; "...Chats.UPDATE" and "...recentChats" on changes).
 */
public class YYIMChatManager {

	public static final String ACTION_INSERT = "com.galnovex.sns.im.provider.Chats.INSERT";
	public static final String ACTION_UPDATE = "com.galnovex.sns.im.provider.Chats.UPDATE";
	public static final String ACTION_RECENT = "com.galnovex.sns.im.provider.recentChats";

	private static final YYIMChatManager INSTANCE = new YYIMChatManager();
	private final Map<String, YYUser> users = new HashMap<String, YYUser>();
	/** 发送失败、等待重发的消息（只在本机） */
	private final List<YYMessage> unsent = new ArrayList<YYMessage>();
	private int nextUnsent = -1;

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

	/** POST 到后台的 imAction/{method}.do，参数为 名, 值, ...；返回 data，失败时抛出 */
	private JsonElement call(String method, String... params) throws IOException {
		StringBuilder body = new StringBuilder();
		for (int i = 0; i + 1 < params.length; i += 2) {
			body.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
		}
		String base = NetAide.NETURL.replaceFirst("^(https?://[^/]+).*$", "$1");
		HttpURLConnection conn = (HttpURLConnection) new URL(base + "/imAction/" + method + ".do").openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		try (OutputStream out = conn.getOutputStream()) {
			out.write(body.toString().getBytes("UTF-8"));
		}
		JsonObject json = JsonParser.parseReader(new InputStreamReader(conn.getInputStream(), "UTF-8")).getAsJsonObject();
		conn.disconnect();
		if (!json.get("success").getAsBoolean()) {
			throw new IOException(json.get("message").getAsString());
		}
		return json.get("data");
	}

	/** 后台的一条消息，按 viewer 这一方看（方向、状态） */
	private YYMessage message(JsonElement e, String viewer) {
		JsonObject o = e.getAsJsonObject();
		boolean sent = o.get("fromId").getAsString().equals(viewer), read = o.get("read").getAsBoolean();
		return fill(new YYMessage(o.get("id").getAsInt(), o.get("packetId").getAsString(), o.get("fromId").getAsString(),
				o.get("toId").getAsString(), sent ? 1 : 0, sent ? (read ? 4 : 2) : (read ? 2 : 0),
				o.get("date").getAsLong(), new YYMessageContent(o.get("text").getAsString())));
	}

	/** 以当前用户依次在应用的后台线程上调用，出错时不影响界面 */
	private void async(final String method, final String oppId, final String packetId) {
		final String me = me();
		AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
			public void run() {
				try {
					call(method, "accountId", me, "oppId", oppId, "packetId", packetId);
				} catch (IOException ignored) {
				}
				notifyChanged();
			}
		});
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

	/** 发送文字消息（后台线程）：存到服务器并通知；失败的留在本机等待重发 */
	public void sendTextMessage(final String to, final String text, String chatType, final YYIMCallBack callBack) {
		final String from = me();
		if (from.length() == 0 || to == null || to.length() == 0) {
			callBack.onError(4001, "not logged in");
			return;
		}
		AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
			public void run() {
				JsonElement sent;
				try {
					sent = call("send", "accountId", from, "toId", to, "text", text, "packetId", UUID.randomUUID().toString());
				} catch (IOException e) {
					synchronized (YYIMChatManager.this) {
						unsent.add(fill(new YYMessage(nextUnsent--, "", from, to, 1, 1, System.currentTimeMillis(), new YYMessageContent(text))));
					}
					callBack.onError(4002, e.getMessage());
					notifyChanged();
					return;
				}
				YYMessage mine = message(sent, from);
				callBack.onSuccess(mine);
				Context c = context();
				if (c != null) {
					Intent intent = new Intent(ACTION_INSERT);
					intent.putExtra(to, mine);
					intent.putExtra(from, message(sent, to));
					c.sendBroadcast(intent);
					c.sendBroadcast(new Intent(ACTION_RECENT));
				}
			}
		});
	}

	/** 重发发送失败的消息；已送达的不重发 */
	public void resendMessage(int id) {
		for (YYMessage m : new ArrayList<YYMessage>(unsent)) {
			if (m.get_id() == id) {
				synchronized (this) {
					unsent.remove(m);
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
		if (message.getDirection() == 0) {
			async("read", message.getFromId(), message.getPacketId());
		}
	}

	/** 把收到的某人的新消息置为已看过（state 2） */
	public void batchUpdateMessageState(String oppId, int state) {
		async("read", oppId, "");
	}

	/** 与某人的消息（服务器上的，再加本机未发出的），按时间先后；跳过最新的 offset 条，取其前 count 条 */
	public List<YYMessage> getMessage(String oppId, String chatType, int offset, int count) {
		List<YYMessage> all = new ArrayList<YYMessage>();
		try {
			for (JsonElement e : call("list", "accountId", me(), "oppId", oppId).getAsJsonArray()) {
				all.add(message(e, me()));
			}
		} catch (IOException ignored) {
		}
		synchronized (this) {
			for (YYMessage m : unsent) {
				if (m.getOppoId().equals(oppId) && m.getChat_type().equals(chatType)) {
					all.add(fill(m));
				}
			}
		}
		int end = Math.max(0, all.size() - offset);
		int start = Math.max(0, end - count);
		return new ArrayList<YYMessage>(all.subList(start, end));
	}

	/** 最近会话：每个对方一行，最新的在前；取不到时为空 */
	public List<YYRecentChat> getRecentChat() {
		List<YYRecentChat> list = new ArrayList<YYRecentChat>();
		try {
			for (JsonElement e : call("recent", "accountId", me()).getAsJsonArray()) {
				list.add(new YYRecentChat(message(e, me()), e.getAsJsonObject().get("unread").getAsInt()));
			}
		} catch (IOException ignored) {
		}
		return list;
	}

	/** 删除与某人的会话（只对自己） */
	public void deleteChatById(String oppId) {
		async("delete", oppId, "");
	}

	/** 退出登录；消息留在服务器上 */
	public void logout() {
	}

	private synchronized YYMessage fill(YYMessage m) {
		if (!users.containsKey(m.getOppoId())) {
			users.put(m.getOppoId(), new YYUser(m.getOppoId()));
		}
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
