/*
 * Static helpers that read and write the messaging app's local tables through the shared
 * YYIMDBHandler content-URI interface: messages, the recent-conversation list, per-chat settings,
 * chat groups and their members, public accounts, organisation structure, cloud files and HTTP
 * file records. Most queries are scoped to the signed-in user by wrapping the session user id with
 * JUMPHelper.getFullId, and several read paths swap in a fixed anonymous self id when the session
 * is anonymous. Message writes feed the recent-chat table: addMessageToDB inserts the row and then
 * calls insertOrUpdateRecentChat, which gathers top/no-disturb settings and tags before upserting
 * the conversation row and its unread counters. Most mutators then fire a YYIMDBNotifier event so
 * observers can refresh, and some callers can suppress these through isprogress or ifNotify flags.
 */
package com.galnovex.sns.im.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.galnovex.sns.im.db.ChatExtraDBTable;
import com.galnovex.sns.im.db.ChatGroupDBTable;
import com.galnovex.sns.im.db.ChatGroupExtraDBTable;
import com.galnovex.sns.im.db.ChatGroupMemberDBTable;
import com.galnovex.sns.im.db.CloudFileDBTable;
import com.galnovex.sns.im.db.FileDBTable;
import com.galnovex.sns.im.db.FileHttpDBTable;
import com.galnovex.sns.im.db.MessageDBTable;
import com.galnovex.sns.im.db.OrgStructDBTable;
import com.galnovex.sns.im.db.PubAccountDBTable;
import com.galnovex.sns.im.db.RecentMessageDBTable;
import com.galnovex.sns.im.entity.YYChatExtra;
import com.galnovex.sns.im.entity.YYChatGroup;
import com.galnovex.sns.im.entity.YYChatGroupExtra;
import com.galnovex.sns.im.entity.YYChatGroupMember;
import com.galnovex.sns.im.entity.YYCloudFile;
import com.galnovex.sns.im.entity.YYFile;
import com.galnovex.sns.im.entity.YYFileHttpEntity;
import com.galnovex.sns.im.entity.YYMessage;
import com.galnovex.sns.im.entity.YYOrgStruct;
import com.galnovex.sns.im.entity.YYPubAccount;
import com.galnovex.sns.im.entity.YYRecentChat;
import com.galnovex.sns.im.log.YYIMLogger;
import com.galnovex.sns.im.util.JUMPHelper;
import com.galnovex.sns.im.util.common.YMDbUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.jump.util.StringUtils;

/**
 * Holds no state of its own; every method reads the session singleton on each call, so results
 * always follow whichever user is signed in at the moment of the call.
 */
public class YYIMChatDBUtil {

	/**
	 * 插入单条消息到数据库
	 * 
	 * @param msg
	 * @return
	 */
	public static Uri addMessageToDB(YYMessage msg) {
		// Delegates with notifications on, so both the message-insert event and the recent-chat
		// change event fire.
		return addMessageToDB(msg, true);
	}

	/**
	 * 插入单条消息到数据库
	 * 
	 * @param msg
	 * @param isprogress
	 *            是否发送通知
	 * @return
	 */
	public static Uri addMessageToDB(YYMessage msg, boolean isprogress) {
		// The insert runs before the notifier re-reads the message by pid, so the event is built
		// from the stored row; with isprogress false no re-read happens at all.
		Uri ret = YYIMDBHandler.getInstance().insert(MessageDBTable.CONTENT_URI, msg.toContentValues());
		if (isprogress) {
			YYIMDBNotifier.getInstance().notifyMessageInsert(queryMessageByPid(msg.getPid()));
		}
		// The recent-chat upsert runs whatever isprogress is; the flag only decides whether that
		// step fires its own change event.
		insertOrUpdateRecentChat(msg, isprogress);

		return ret;
	}

	/**
	 * 插入或更新最近会话
	 *
	 * @param msg
	 * @param isprogress
	 *            是否发送通知
	 */
	public static void insertOrUpdateRecentChat(YYMessage msg, boolean isprogress) {
		// Full id of the signed-in user, used both as the self_id filter and to spot messages
		// whose peer is the user itself.
		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
		String opposite = "";
		// Direction 1 takes the peer from the to id, any other direction from the from id; the
		// result becomes the group_chat_id key of the recent-chat row.
		if (msg.getDirection().intValue() == 1) {
			opposite = JUMPHelper.getFullId(msg.getToId());
		} else {
			opposite = JUMPHelper.getFullId(msg.getFromId());
		}
		// Two cases skip the table yet still fire a change event when asked: a chat-type message
		// whose peer is the user itself, and a direction-1 message with status 0. Because && binds
		// tighter than ||, the chat_type test applies only to the first case, and status is
		// dereferenced only when direction is 1.
		if (opposite.equals(userId)
				&& msg.getChat_type().equals("chat")
				|| msg.getDirection().intValue() == 1
				&& msg.getStatus().intValue() == 0) {
			if (isprogress) {
				YYIMDBNotifier.getInstance().notifyRecentChatChange();
			}
			return;
		}
		// Starts from the message's recent-chat projection; settings, tags and counters are
		// layered on top below.
		ContentValues values = msg.toRCContentValues();
		// Both flags stay SETTING_OFF when no settings row exists for the peer, so a new
		// conversation is neither pinned nor muted.
		int isTop = YYChatExtra.SETTING_OFF;
		int isNoDisturt = YYChatExtra.SETTING_OFF;
		// Five tag slots that stay null unless a group row supplies them; null or empty entries
		// are written as empty strings below.
		String[] tag = new String[5];

		// Group chats read top/no-disturb from the group settings table and tags from the user's
		// own copy of the group row; every other chat type reads only the one-to-one settings
		// table and keeps all five tags empty.
		if (msg.getChat_type().equals("groupchat")) {
			YYChatGroupExtra chatGroupExtra = YYIMChatDBUtil.queryChatGroupExtra(opposite);
			isTop = chatGroupExtra == null ? YYChatGroupExtra.SETTING_OFF : chatGroupExtra.getChatTop();
			isNoDisturt = chatGroupExtra == null ? YYChatGroupExtra.SETTING_OFF : chatGroupExtra.getChatDisturb();
			Cursor cursor = YYIMDBHandler.getInstance().query(ChatGroupDBTable.CONTENT_URI,
					ChatGroupDBTable.QUERY_CHATGOURP_INFO_PROJECTION, "chat_group_id =? and jid =?",
					new String[] { opposite, userId }, null);
			// Only the first matching group row is read, and the cursor is closed whether or not a
			// row was found.
			if (cursor.moveToNext()) {
				tag[0] = YMDbUtil.getString(cursor, "tag1");
				tag[1] = YMDbUtil.getString(cursor, "tag2");
				tag[2] = YMDbUtil.getString(cursor, "tag3");
				tag[3] = YMDbUtil.getString(cursor, "tag4");
				tag[4] = YMDbUtil.getString(cursor, "tag5");
			}
			cursor.close();
		} else {
			YYChatExtra chatExtra = YYIMChatDBUtil.queryChatExtra(opposite);
			isTop = chatExtra == null ? YYChatExtra.SETTING_OFF : chatExtra.getChatTop();
			isNoDisturt = chatExtra == null ? YYChatExtra.SETTING_OFF : chatExtra.getChatDisturb();
		}
		values.put("is_top", isTop);
		values.put("is_nodistub", isNoDisturt);

		// 防止tag被覆盖
		values.put("tag1", TextUtils.isEmpty(tag[0]) ? "" : tag[0]);
		values.put("tag2", TextUtils.isEmpty(tag[1]) ? "" : tag[1]);
		values.put("tag3", TextUtils.isEmpty(tag[2]) ? "" : tag[2]);
		values.put("tag4", TextUtils.isEmpty(tag[3]) ? "" : tag[3]);
		values.put("tag5", TextUtils.isEmpty(tag[4]) ? "" : tag[4]);
		// Looks up the existing recent-chat row for this user and peer; whether one exists decides
		// between the update branch and the insert branch.
		Cursor cursor = YYIMDBHandler.getInstance().query(RecentMessageDBTable.CONTENT_URI,
				RecentMessageDBTable.ALL_COLUMNS,
				"self_id =? and group_chat_id =?", new String[] { userId, opposite }, null);
		if (cursor.moveToNext()) {
			int newMsgCount = YMDbUtil.getInt(cursor, "newmsg_count");
			int at = YMDbUtil.getInt(cursor, "ISAT");
			// Counter rules on an existing row: an incoming (direction 0) message with non-zero
			// status while the unread count is positive lowers newmsg_count and, for an @-message,
			// ISAT down to no less than 0; any other incoming message raises both. Direction-1
			// messages leave the counters alone. Example: stored count 3, incoming status-0
			// message → 4; the same pid saved again with status 1 → 3.
			if (msg.getStatus().intValue() != 0
					&& msg.getDirection().intValue() == 0
					&& newMsgCount > 0) {
				newMsgCount--;
				if (msg.isAT()) {
					if (at > 0) {
						at--;
					}
				}
			} else if (msg.getDirection().intValue() == 0) {
				newMsgCount++;
				if (msg.isAT()) {
					at++;
				}
			}

			// If the stored row is newer than this message, every summary field is cleared,
			// including is_top and is_nodistub, and only tags plus counters are written. Example:
			// stored date 2000, message date 1500 → only tag1..tag5, newmsg_count and ISAT change,
			// so the older message never replaces the displayed latest one.
			long date = YMDbUtil.getLong(cursor, "date");
			YMDbUtil.getInt(cursor, "status");
			if (date > msg.getDate()) {
				values.clear();
				values.put("tag1", TextUtils.isEmpty(tag[0]) ? "" : tag[0]);
				values.put("tag2", TextUtils.isEmpty(tag[1]) ? "" : tag[1]);
				values.put("tag3", TextUtils.isEmpty(tag[2]) ? "" : tag[2]);
				values.put("tag4", TextUtils.isEmpty(tag[3]) ? "" : tag[3]);
				values.put("tag5", TextUtils.isEmpty(tag[4]) ? "" : tag[4]);
			}
			values.put("newmsg_count", newMsgCount);
			values.put("ISAT", at);
			// Writes through updateRecentChat, which matches the same self_id/group_chat_id pair
			// and fires the change event only when isprogress is set.
			updateRecentChat(opposite, values, isprogress);
		} else {
			// A new row starts with newmsg_count 1 only for an incoming message whose status is 0;
			// a null status, or any other status or direction, starts it at 0. ISAT starts at 1
			// for an @-message and 0 otherwise.
			if (msg.getStatus() != null && msg.getStatus().intValue() == 0
					&& msg.getDirection().intValue() == 0) {
				values.put("newmsg_count", 1);
			} else {
				values.put("newmsg_count", 0);
			}
			values.put("ISAT", msg.isAT() ? 1 : 0);
			// The insert carries the merged summary, settings, tags and counters in one row, so no
			// later update is needed for a new conversation.
			YYIMDBHandler.getInstance().insert(RecentMessageDBTable.CONTENT_URI, values);
			if (isprogress) {
				YYIMDBNotifier.getInstance().notifyRecentChatChange();
			}
		}
		cursor.close();
	}

	/**
	 * Convenience overload that always fires the recent-chat change event.
	 */
	public static void insertOrUpdateRecentChat(YYMessage msg) {
		insertOrUpdateRecentChat(msg, true);
	}

	/**
	 * Updates the recent-chat row keyed by the signed-in user and the full form of uid. When no
	 * row matches nothing is written and nothing is reported, so a caller that needs a row must
	 * check first, as insertOrUpdateRecentChat does.
	 */
	public static void updateRecentChat(String uid, ContentValues values, boolean isprogress) {
		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
		YYIMDBHandler.getInstance().update(RecentMessageDBTable.CONTENT_URI, values,
				"self_id =? and group_chat_id =?",
				new String[] { userId, JUMPHelper.getFullId(uid) });
		if (isprogress) {
			YYIMDBNotifier.getInstance().notifyRecentChatChange();
		}
	}

	/**
	 * Always notifies; used by the settings upserts further down and by deleteSingleChat.
	 */
	public static void updateRecentChat(String uid, ContentValues values) {
		updateRecentChat(uid, values, true);
	}

	/**
	 * 根据会话ID获取消息
	 *
	 * @param groupChatId
	 * @return
	 */
	static List<YYMessage> queryMessages(String groupChatId) {

		// Anonymous sessions read rows stored under the fixed anonymous self id instead of the
		// session user's id.
		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
		if (YYIMSessionManager.getInstance().isAnonymous()) {
			userId = "anonymousUserId/ANONYMOUS";
		}

		// Returns every message of the conversation ordered by date ascending (no direction
		// given), each built with the YYMessage(cursor, true) constructor.
		Cursor cursor = YYIMDBHandler.getInstance().query(MessageDBTable.CONTENT_URI,
				MessageDBTable.ALL_COLUMNS,
				"self_id=? and group_chat_id=?", new String[] {
						userId, JUMPHelper.getFullId(groupChatId) },
				MessageDBTable.tableColumn("date"));

		List<YYMessage> list = new ArrayList<YYMessage>();

		while (cursor.moveToNext()) {
			YYMessage msg = new YYMessage(cursor, true);
			list.add(msg);
		}
		cursor.close();
		return list;
	}

	/**
	 * 根据会话ID和最近一条消息时间获取
	 *
	 * @param groupChatId
	 * @param date
	 * @return
	 */
	static List<YYMessage> queryMessages(String groupChatId, long date) {

		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
		if (YYIMSessionManager.getInstance().isAnonymous()) {
			userId = "anonymousUserId/ANONYMOUS";
		}

		// Only messages at or after the given date are returned, bound as a string argument
		// against the date column, again in ascending date order.
		Cursor cursor = YYIMDBHandler.getInstance().query(
				MessageDBTable.CONTENT_URI,
				MessageDBTable.ALL_COLUMNS,
				"self_id=? and group_chat_id=? and date >=?",
				new String[] { userId, JUMPHelper.getFullId(groupChatId), String.valueOf(date) },
				MessageDBTable.tableColumn("date"));

		List<YYMessage> list = new ArrayList<YYMessage>();

		while (cursor.moveToNext()) {
			YYMessage msg = new YYMessage(cursor, true);
			list.add(msg);
		}
		cursor.close();
		return list;
	}

	/**
	 * 取聊天中所有的图片
	 *
	 * @param groupChatId
	 * @return
	 */
	static List<YYMessage> queryImageMessage(String groupChatId) {

		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
		if (YYIMSessionManager.getInstance().isAnonymous()) {
			userId = "anonymousUserId/ANONYMOUS";
		}

		// Filters on type 8 and, unlike most list queries here, builds each message with the false
		// constructor flag.
		Cursor cursor = YYIMDBHandler.getInstance().query(
				MessageDBTable.CONTENT_URI,
				MessageDBTable.ALL_COLUMNS,
				"self_id=? and group_chat_id=? and type=?",
				new String[] { userId, JUMPHelper.getFullId(groupChatId),
						String.valueOf(8) },
				MessageDBTable.tableColumn("date"));

		List<YYMessage> list = new ArrayList<YYMessage>();

		while (cursor.moveToNext()) {
			YYMessage msg = new YYMessage(cursor, false);
			list.add(msg);
		}
		cursor.close();
		return list;
	}

	/**
	 * 根据会话ID取部分数据
	 *
	 * @param groupChatId
	 *            会话ID
	 * @param last
	 *            从第last行开始查
	 * @param length
	 *            最大个数
	 * @return
	 */
	static List<YYMessage> queryMessages(String groupChatId, int last, int length) {

		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
		if (YYIMSessionManager.getInstance().isAnonymous()) {
			userId = "anonymousUserId/ANONYMOUS";
		}

		// Pages from the newest end: "date desc limit last,length" skips the newest last rows and
		// takes length more. Example: last=20, length=20 returns the 21st to 40th newest messages.
		Cursor cursor = YYIMDBHandler.getInstance()
				.query(MessageDBTable.CONTENT_URI,
						MessageDBTable.ALL_COLUMNS,
						"self_id=? and group_chat_id=?",
						new String[] { userId, JUMPHelper.getFullId(groupChatId) },
						MessageDBTable.tableColumn("date")
								+ " desc limit " + String.valueOf(last) + ","
								+ String.valueOf(length));

		List<YYMessage> list = new ArrayList<YYMessage>();

		while (cursor.moveToNext()) {
			YYMessage msg = new YYMessage(cursor, true);
			list.add(msg);
		}
		cursor.close();
		// The page is re-sorted ascending in memory so callers receive chronological order despite
		// the descending query; a message whose getDate() is null would make compareTo throw
		// NullPointerException.
		Collections.sort(list, new Comparator<YYMessage>() {

			@Override
			public int compare(YYMessage lhs, YYMessage rhs) {
				return lhs.getDate().compareTo(rhs.getDate());
			}
		});
		return list;
	}

	/**
	 * 查询pid是否存在
	 *
	 * @param pid
	 * @return
	 */
	public static boolean isMessageReceived(String pid, String groupChatId) {
		// Counts rows with this pid in the conversation for the current user; the sort order has
		// no effect on the single aggregate row, and no anonymous substitution is made here.
		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());

		Cursor cursor = YYIMDBHandler.getInstance()
				.query(MessageDBTable.CONTENT_URI,
						new String[] { "count(_id)" },
						"pid=? and group_chat_id=? and self_id =?",
						new String[] { pid, JUMPHelper.getFullId(groupChatId), userId }, MessageDBTable.tableColumn("_id"));
		// Any exception while reading is logged and treated as not received; the finally block
		// closes the cursor on every path, including both early returns.
		try {
			if (!cursor.moveToFirst())
				return false;
			if (cursor.getInt(0) > 0)
				return true;
		} catch (Exception e) {
			YYIMLogger.d(e);
		} finally {
			cursor.close();
		}
		return false;
	}

	/**
	 * 根据ID查消息
	 *
	 * @param id
	 * @return
	 */
	static YYMessage queryMessageById(Integer id) {
		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
		// The row id travels inside the content URI; the self_id filter still limits the result to
		// the current user. Returns null when nothing matches.
		Cursor cursor = YYIMDBHandler.getInstance().query(MessageDBTable.getContentURI(id),
				MessageDBTable.ALL_COLUMNS, "self_id =?", new String[] { userId }, null);
		YYMessage ret = null;
		if (cursor.moveToFirst()) {
			ret = new YYMessage(cursor, false);
		}
		cursor.close();
		return ret;
	}

	/**
	 * 根据pid查消息
	 *
	 * @param pid
	 * @return
	 */
	static YYMessage queryMessageByPid(String pid) {
		// Takes the first row matching pid for the current user, or null; addMessageToDB uses it
		// to re-read the freshly inserted message for its event.
		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
		Cursor cursor = YYIMDBHandler
				.getInstance()
				.query(MessageDBTable.CONTENT_URI,
						MessageDBTable.ALL_COLUMNS,
						"pid =? and self_id =?",
						new String[] { pid, userId }, null);
		YYMessage ret = null;
		if (cursor.moveToFirst()) {
			ret = new YYMessage(cursor, true);
		}
		cursor.close();
		return ret;
	}

	/**
	 * 查最近会话的消息条数
	 *
	 * @return
	 */
	static int queryNewMessageCount() {

		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
		if (YYIMSessionManager.getInstance().isAnonymous()) {
			userId = "anonymousUserId/ANONYMOUS";
		}

		// Sums newmsg_count over all recent-chat rows of the user, so the total matches the
		// per-conversation counters kept by insertOrUpdateRecentChat and deleteSingleChat.
		String[] projection = new String[] { "sum(newmsg_count) count" };
		String selection = "self_id =?";
		Cursor cursor = YYIMDBHandler.getInstance().query(RecentMessageDBTable.CONTENT_URI,
				projection, selection, new String[] { userId }, null);
		int ret = 0;
		// The aggregate returns a single row, so ret comes from its first column; ret keeps 0 only
		// if the cursor has no row.
		if (cursor.moveToFirst()) {
			ret = cursor.getInt(0);
		}
		cursor.close();
		return ret;
	}

	/**
	 * 查最近会话表的有消息会话个数
	 *
	 * @return
	 */
	static int queryNewNotifyUserCount() {

		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
		if (YYIMSessionManager.getInstance().isAnonymous()) {
			userId = "anonymousUserId/ANONYMOUS";
		}

		// Counts the user's recent-chat rows that have a non-null group_chat_id; unread counters
		// are not consulted.
		String[] projection = new String[] { "count(group_chat_id) count" };
		String selection = "self_id =?";
		Cursor cursor = YYIMDBHandler.getInstance().query(RecentMessageDBTable.CONTENT_URI,
				projection, selection, new String[] { userId }, null);
		int ret = 0;
		if (cursor.moveToFirst()) {
			ret = cursor.getInt(0);
		}
		cursor.close();
		return ret;
	}

	/**
	 * 查未处理与自己有关的会话消息条数
	 *
	 * @return
	 */
	static int queryOwnNewMsgCount() {

		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
		if (YYIMSessionManager.getInstance().isAnonymous()) {
			userId = "anonymousUserId/ANONYMOUS";
		}

		String selection = "";
		String[] projection = new String[] { "count(_id) _count" };
		// Counts incoming status-0 messages in the conversation whose group_chat_id equals the
		// user's own id. The user id is written into the selection text directly, so no arguments
		// are bound.
		selection = "direction=0 and status=0 and "
				+ MessageDBTable.tableColumn("group_chat_id") + " =\"" + userId + "\"" + " and "
				+ MessageDBTable.tableColumn("self_id") + "=\"" + userId + "\"";

		Cursor cursor = YYIMDBHandler.getInstance().query(MessageDBTable.CONTENT_URI,
				projection, selection, null, null);
		int ret = 0;
		if (cursor.moveToFirst()) {
			ret = cursor.getInt(0);
		}
		cursor.close();
		return ret;
	}

	/**
	 * 查询最近会话
	 *
	 * @return
	 */
	static List<YYRecentChat> queryRecentChat() {
		List<YYRecentChat> list;
		// With no signed-in user an empty list is returned without touching the database.
		if (TextUtils.isEmpty(YYIMSessionManager.getInstance().getUserId())) {
			list = new ArrayList<YYRecentChat>();
		} else {
			String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
			if (YYIMSessionManager.getInstance().isAnonymous()) {
				userId = "anonymousUserId/ANONYMOUS";
			}
			// Pinned rows come first: a null is_top counts as SETTING_OFF, rows sort by is_top
			// descending and then by date descending, so the newest conversation heads each group.
			String sortOrder = "ifnull(is_top,"
					+ YYChatExtra.SETTING_OFF + ")" + " DESC,date DESC";
			Cursor cursor = YYIMDBHandler.getInstance().query(RecentMessageDBTable.CONTENT_URI,
					RecentMessageDBTable.ALL_COLUMNS, "self_id =? ",
					new String[] { userId }, sortOrder);
			list = new ArrayList<YYRecentChat>();
			while (cursor.moveToNext()) {
				YYRecentChat msg = new YYRecentChat(cursor);
				list.add(msg);
			}
			cursor.close();
		}

		return list;
	}

	/**
	 * 更新消息
	 *
	 * @param msgUri
	 * @param values
	 * @return
	 */
	public static int updateMessage(Uri msgUri, ContentValues values) {
		return updateMessage(msgUri, values, null, null);
	}

	/**
	 * 更新消息(根据过滤条件)
	 *
	 * @param msgUri
	 * @param values
	 * @param selection
	 * @param selectionArgs
	 * @return
	 */
	public static int updateMessage(Uri msgUri, ContentValues values, String selection, String[] selectionArgs) {
		// Fires a message-update event after every call, even when zero rows changed; with a null
		// selection the update covers whatever msgUri addresses.
		int ret = YYIMDBHandler.getInstance().update(msgUri, values, selection, selectionArgs);
		YYIMDBNotifier.getInstance().notifyMessageUpdate();
		return ret;
	}

	/**
	 * 根据pid查消息
	 *
	 * @param pid
	 * @return
	 */
	static YYMessage getMessageId(String pid) {
		// Same lookup as queryMessageByPid but with anonymous substitution and the false
		// constructor flag; it returns the whole message, not just its id.
		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
		if (YYIMSessionManager.getInstance().isAnonymous()) {
			userId = "anonymousUserId/ANONYMOUS";
		}

		Cursor cursor = YYIMDBHandler.getInstance().query(MessageDBTable.CONTENT_URI,
				MessageDBTable.ALL_COLUMNS,
				"self_id=? and pid=?", new String[] { userId, pid }, null);

		YYMessage msg = null;
		if (cursor.moveToFirst()) {
			msg = new YYMessage(cursor, false);
		}
		cursor.close();
		return msg;
	}

	/**
	 * 清除聊天会话
	 *
	 * @param groupChatId
	 * @return
	 */
	public static int deleteChat(String groupChatId) {
		// Deletes every message of the conversation, then its recent-chat row, notifying after
		// each step; the return value counts only message rows.
		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
		int ret = YYIMDBHandler
				.getInstance()
				.delete(MessageDBTable.CONTENT_URI,
						"group_chat_id=? and self_id=?",
						new String[] { JUMPHelper.getFullId(groupChatId), userId });
		YYIMDBNotifier.getInstance().notifyMessageUpdate();
		YYIMDBHandler.getInstance().delete(RecentMessageDBTable.CONTENT_URI,
				"self_id=? and group_chat_id =?",
				new String[] { userId, JUMPHelper.getFullId(groupChatId) });
		YYIMDBNotifier.getInstance().notifyRecentChatChange();

		return ret;
	}

	/**
	 * 清除聊天记录
	 *
	 * @param packetId
	 * @return
	 */
	static int deleteSingleChat(String packetId) {
		// 删除聊天记录
		// 取最近会话
		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
		// Looks for a recent-chat row whose pid is this packet; when none matches, the
		// conversation summary is left untouched and only the message row is deleted below.
		Cursor cursor = YYIMDBHandler.getInstance().query(
				RecentMessageDBTable.CONTENT_URI,
				RecentMessageDBTable.ALL_COLUMNS,
				"pid=? and self_id=?",
				new String[] { packetId, userId }, null);
		String toGroupChatId;
		if (cursor.moveToNext()) {
			YYRecentChat recentChat = new YYRecentChat(cursor);
			// Peer id chosen as in insertOrUpdateRecentChat: the to id for direction 1, the from
			// id otherwise.
			if (1 == recentChat.getDirection().intValue()) {
				toGroupChatId = recentChat.getToId();
			} else {
				toGroupChatId = recentChat.getFromId();
			}
			// 按时间倒序取出会话的聊天记录
			Cursor tmpCursor = YYIMDBHandler.getInstance().query(
					MessageDBTable.CONTENT_URI,
					MessageDBTable.ALL_COLUMNS,
					"self_id=? and group_chat_id=?",
					new String[] { userId, JUMPHelper.getFullId(toGroupChatId) }, "date DESC");

			// 如果只有一条聊天记录，则删除最近会话中的记录，如果不止一条，则更新最近会话
			if (tmpCursor.getCount() >= 2) {
				// 取出第一条，判断需不需要更新NEWMSG_COUNT
				tmpCursor.moveToFirst();
				// Row 0 of the date-descending cursor is the newest message of the conversation;
				// its unread state (status 0 and direction 0) and @ flag decide which counters
				// drop.
				YYMessage msg = new YYMessage(tmpCursor, false);
				boolean isat = msg.isAT();
				boolean isunReadMsg = msg.getStatus().intValue() == 0 && msg.getDirection()
						.intValue() == 0;
				// 取第二条，拿来更新
				tmpCursor.moveToNext();
				// The second-newest message supplies the new summary fields. Example: recent row
				// newmsg_count 2 and an unread newest message → 1. ISAT is lowered by one with no
				// floor at 0, unlike the decrement in insertOrUpdateRecentChat.
				msg = new YYMessage(tmpCursor, false);
				ContentValues values = msg.toRCContentValues();
				if (isunReadMsg) {
					values.put("newmsg_count",
							recentChat.getNewmsg_count().intValue() - 1);
				}
				if (isat) {
					values.put("ISAT",
							recentChat.getAtCount() - 1);
				}
				// Notifying overload; the notifyRecentChatChange at the end of this method fires
				// again regardless.
				updateRecentChat(toGroupChatId, values);
			} else {
				// 删除最近会话记录
				YYIMDBHandler.getInstance().delete(RecentMessageDBTable.CONTENT_URI,
						"pid=? and self_id=?", new String[] { packetId, userId });
			}
			// With fewer than two messages the recent-chat row is removed instead, so a
			// conversation left empty drops out of the list.
			tmpCursor.close();
		}
		// The message row is deleted only after the bookkeeping, because the queries above still
		// read it; the return value is the number of message rows removed.
		int ret = YYIMDBHandler.getInstance().delete(
				MessageDBTable.CONTENT_URI,
				"pid=? and self_id=?", new String[] { packetId, userId });
		cursor.close();

		YYIMDBNotifier.getInstance().notifyMessageUpdate();
		YYIMDBNotifier.getInstance().notifyRecentChatChange();
		return ret;
	}

	/**
	 * 删除所有会话
	 *
	 * @return
	 */
	static int deleteAllChat() {
		// Wipes every message and every recent-chat row of the current user; only the message
		// count is returned.
		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
		int ret = YYIMDBHandler.getInstance().delete(MessageDBTable.CONTENT_URI,
				"self_id=?", new String[] { userId });
		YYIMDBNotifier.getInstance().notifyMessageUpdate();
		YYIMDBHandler.getInstance().delete(RecentMessageDBTable.CONTENT_URI,
				"self_id=?", new String[] { userId });
		YYIMDBNotifier.getInstance().notifyRecentChatChange();
		return ret;
	}

	/**
	 * 删除多人聊天
	 *
	 * @param gid
	 * @param ifNotify
	 */
	public static void deleteChatGroup(String gid, boolean ifNotify) {
		// Removes only the current user's copy of the group row (jid holds the owning user);
		// members and messages stay.
		YYIMDBHandler.getInstance().delete(ChatGroupDBTable.CONTENT_URI,
				"chat_group_id=? and jid=?",
				new String[] { JUMPHelper.getFullId(gid),
								JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId()) });
		if (ifNotify) {
			YYIMDBNotifier.getInstance().notifyChatGroup();
		}
	}

	/**
	 * 根据个人id删除多人聊天
	 *
	 */
	public static void deleteChatGroups() {
		// Removes all group rows owned by the current user and always notifies.
		YYIMDBHandler.getInstance().delete(ChatGroupDBTable.CONTENT_URI,
				"jid=?",
				new String[] { JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId()) });
		YYIMDBNotifier.getInstance().notifyChatGroup();
	}

	/**
	 * 删除某次会话的所有成员
	 *
	 * @param gid
	 * @param ifNotify
	 */
	public static void deleteMembersById(String gid, boolean ifNotify) {
		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
		// Member rows are keyed by group, member id and owning user_id; here every member stored
		// for this user in the group is removed.
		YYIMDBHandler.getInstance().delete(ChatGroupMemberDBTable.CONTENT_URI,
				"chat_group_id=? and user_id=?",
				new String[] { JUMPHelper.getFullId(gid), userId });
		if (ifNotify) {
			YYIMDBNotifier.getInstance().notifyMember();
		}
	}

	/**
	 * 删除多人聊天某个成员
	 *
	 * @param userId
	 * @param chatgroupid
	 * @param ifNotify
	 */
	public static void deleteMember(String userId, String chatgroupid, boolean ifNotify) {
		String ownerId = YYIMSessionManager.getInstance().getUserId();
		// The parameter userId fills the member id column, while user_id is the signed-in owner;
		// the event receives the group id as passed, not its full form.
		YYIMDBHandler.getInstance().delete(ChatGroupMemberDBTable.CONTENT_URI,
				"chat_group_id=? and id=? and user_id=?",
				new String[] { JUMPHelper.getFullId(chatgroupid), JUMPHelper.getFullId(userId), JUMPHelper.getFullId(ownerId) });
		if (ifNotify) {
			YYIMDBNotifier.getInstance().notifyMemberDel(chatgroupid);
		}
	}

	/**
	 * 查询多人聊天（模糊查询）
	 *
	 * @return
	 */
	static List<YYChatGroup> getChatGroupByKey(String key, int limit) {
		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
		Cursor cursor;
		// Substring match on group names within the user's groups, ordered by name. A positive
		// limit appends "limit 0 , limit" to the sort clause; zero or negative returns all
		// matches. The key is bound, yet % and _ inside it still act as LIKE wildcards.
		if (limit > 0) {
			cursor = YYIMDBHandler.getInstance().query(
					ChatGroupDBTable.CONTENT_URI,// 路径
					ChatGroupDBTable.QUERY_CHATGOURP_INFO_PROJECTION,// 显示哪几列
					"chat_group_name like ? and jid =? ",// 条件
					new String[] { "%" + key + "%", userId }, "chat_group_name limit " +
							String.valueOf(0) + " , " + String.valueOf(limit));
		} else {
			cursor = YYIMDBHandler.getInstance().query(
					ChatGroupDBTable.CONTENT_URI,// 路径
					ChatGroupDBTable.QUERY_CHATGOURP_INFO_PROJECTION,// 显示哪几列
					"chat_group_name like ? and jid =? ",// 条件
					new String[] { "%" + key + "%", userId }, "chat_group_name");
		}
		List<YYChatGroup> list = new ArrayList<YYChatGroup>();
		while (cursor.moveToNext()) {
			YYChatGroup chatgroup = new YYChatGroup(cursor);
			list.add(chatgroup);
		}
		cursor.close();
		return list;
	}

	/**
	 * 根据关键字查询消息
	 *
	 * @param key
	 * @return
	 */
	static List<YYMessage> queryMessageBykey(String uid, String key) {
		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
		if (YYIMSessionManager.getInstance().isAnonymous()) {
			userId = "anonymousUserId/ANONYMOUS";
		}

		// Searches the KEYINFO column inside one conversation, newest first, with the same
		// wildcard behaviour as above.
		Cursor cursor = YYIMDBHandler.getInstance().query(
				MessageDBTable.CONTENT_URI,
				MessageDBTable.ALL_COLUMNS,
				"self_id = ? and group_chat_id = ? and KEYINFO like ?",
				new String[] { userId, JUMPHelper.getFullId(uid), "%" + key + "%" },
				"date DESC ");
		List<YYMessage> list = new ArrayList<YYMessage>();

		while (cursor.moveToNext()) {
			YYMessage msg = new YYMessage(cursor, true);
			list.add(msg);
		}
		cursor.close();
		return list;
	}

	/**
	 * 根据关键字查询消息(全局查询，按会话分组)
	 *
	 * @param key
	 * @return
	 */
	static List<YYMessage> queryMessageBykey(String key, int limit) {
		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
		if (YYIMSessionManager.getInstance().isAnonymous()) {
			userId = "anonymousUserId/ANONYMOUS";
		}

		// Explicit columns plus a count(*) column aliased count, because the grouped query below
		// needs the per-conversation tally; the alias is read back by name into each message's
		// extend values.
		String[] columns = { "UUID", "_id", "pid", "self_id", "opposite_id", "group_chat_id", "direction",
				"message", "status", "res_status", "specific_status", "type", "chat_type", "res_local",
				"res_thumb_local", "date", "res", "res_original_local", "ISAT", "COMMON_VERSION",
				"BIG_GROUP_VERSION", "KEYINFO", " count(*) count" };

		Cursor cursor;
		if (limit > 0) {
			// The selection ends with a closing parenthesis and a group-by on group_chat_id,
			// written to sit inside a parenthesised WHERE; the result is one row per matching
			// conversation, newest first, with count holding that conversation's match total.
			// Which message fills the other columns of a grouped row is left to SQLite.
			cursor = YYIMDBHandler.getInstance().query(
					MessageDBTable.CONTENT_URI,
					columns,
					"self_id = ? and KEYINFO like ? ) group by ( group_chat_id",
					new String[]{userId, "%" + key + "%"}, "date DESC limit " +
							String.valueOf(0) + " , " + String.valueOf(limit));
		} else {
			cursor = YYIMDBHandler.getInstance().query(
					MessageDBTable.CONTENT_URI,
					columns,
					"self_id = ? and KEYINFO like ? ) group by ( group_chat_id",
					new String[]{userId, "%" + key + "%"},
					"date DESC ");
		}


		List<YYMessage> list = new ArrayList<YYMessage>();

		while (cursor.moveToNext()) {
			YYMessage msg = new YYMessage(cursor, true);
			msg.setExtendValue("count", YMDbUtil.getInt(cursor,"count"));
			list.add(msg);
		}
		cursor.close();
		return list;
	}

	/**
	 * Flat keyword search across all of the user's conversations: one entry per matching message,
	 * newest first, with no grouping or count.
	 */
	static List<YYMessage> queryMessageBykey(String key) {
		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
		if (YYIMSessionManager.getInstance().isAnonymous()) {
			userId = "anonymousUserId/ANONYMOUS";
		}

		Cursor cursor = YYIMDBHandler.getInstance().query(
				MessageDBTable.CONTENT_URI,
				MessageDBTable.ALL_COLUMNS,
				"self_id = ? and KEYINFO like ?",
				new String[] { userId, "%" + key + "%" },
				"date DESC");
		List<YYMessage> list = new ArrayList<YYMessage>();

		while (cursor.moveToNext()) {
			YYMessage msg = new YYMessage(cursor, true);
			list.add(msg);
		}
		cursor.close();
		return list;
	}

	/**
	 * 查询文件
	 *
	 * @param direction
	 * @return
	 */
	static List<YYFile> queryFileByType(int direction) {
		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
		if (YYIMSessionManager.getInstance().isAnonymous()) {
			userId = "anonymousUserId/ANONYMOUS";
		}

		String selection;

		// Only direction is filtered, as an int written into the selection, and the user id is
		// quoted in place rather than bound; rows come newest first.
		selection = "direction=" + direction + " and jid=" + "'" + userId + "'";
		Cursor cursor = YYIMDBHandler.getInstance().query(FileDBTable.CONTENT_URI,
				FileDBTable.ALL_COLUMNS, selection, null, "date desc");
		List<YYFile> list = new ArrayList<YYFile>();

		while (cursor.moveToNext()) {
			YYFile file = new YYFile(cursor);
			list.add(file);
		}
		cursor.close();
		return list;
	}

	/**
	 * 插入文件
	 *
	 * @param file
	 * @return
	 */
	public static Uri insertFile(YYFile file) {
		// Inserts and then notifies file observers; the URI from the handler is returned as is.
		Uri uri = YYIMDBHandler.getInstance().insert(FileDBTable.CONTENT_URI, file.toContentValues());
		YYIMDBNotifier.getInstance().notifyFile();
		return uri;
	}

	/**
	 * 根据ID删除文件表数据
	 *
	 * @param id
	 * @return
	 */
	static int deleteFileById(int id) {

		// Deletes by row _id alone, with no user filter; returns the number of rows deleted and
		// always notifies.
		int index = YYIMDBHandler.getInstance().delete(FileDBTable.CONTENT_URI,
				"_id=" + id, null);
		YYIMDBNotifier.getInstance().notifyFile();
		return index;
	}

	static void insertOrUpdateChatExtra(YYChatExtra extra) {
		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
		// Existence check, then update or insert keyed by user_id and the full chat_id; the
		// chat-extra event fires on either path.
		Cursor cursor = YYIMDBHandler
				.getInstance()
				.query(ChatExtraDBTable.CONTENT_URI, ChatExtraDBTable.ALL_COLUMNS,
						"user_id =? and chat_id =? ", new String[] { userId, JUMPHelper.getFullId(extra.getChatId()) }, null);
		if (cursor.moveToNext()) {
			YYIMDBHandler.getInstance().update(ChatExtraDBTable.CONTENT_URI, extra.toContentValues(),
					"user_id =? and chat_id =? ", new String[] { userId, JUMPHelper.getFullId(extra.getChatId()) });
			YYIMDBNotifier.getInstance().notifyChatExtra();
		} else {
			YYIMDBHandler.getInstance().insert(ChatExtraDBTable.CONTENT_URI, extra.toContentValues());
			YYIMDBNotifier.getInstance().notifyChatExtra();
		}

		// Mirrors top and no-disturb into the recent-chat row so queryRecentChat ordering follows
		// the setting at once; when no recent row exists the update changes nothing.
		ContentValues values = new ContentValues();
		values.put("is_top", extra.getChatTop());
		values.put("is_nodistub", extra.getChatDisturb());
		YYIMChatDBUtil.updateRecentChat(extra.getChatId(), values);
		cursor.close();
	}

	/**
	 * Returns null when the user has no settings row for the chat; insertOrUpdateRecentChat then
	 * falls back to SETTING_OFF.
	 */
	static YYChatExtra queryChatExtra(String chatId) {
		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
		Cursor cursor = YYIMDBHandler
				.getInstance()
				.query(ChatExtraDBTable.CONTENT_URI, ChatExtraDBTable.ALL_COLUMNS,
						"user_id =? and chat_id =? ", new String[] { userId, JUMPHelper.getFullId(chatId) }, null);
		YYChatExtra extra = null;
		if (cursor.moveToNext()) {
			extra = new YYChatExtra(cursor);
		}
		cursor.close();
		return extra;
	}

	static void insertOrUpdateChatGroupExtra(YYChatGroupExtra extra) {
		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
		// Same upsert as insertOrUpdateChatExtra but on the group settings table, firing the
		// group-extra event.
		Cursor cursor = YYIMDBHandler
				.getInstance()
				.query(ChatGroupExtraDBTable.CONTENT_URI, ChatGroupExtraDBTable.ALL_COLUMNS,
						"user_id =? and chat_id =? ", new String[] { userId, JUMPHelper.getFullId(extra.getChatId()) }, null);
		if (cursor.moveToNext()) {
			YYIMDBHandler.getInstance().update(ChatGroupExtraDBTable.CONTENT_URI, extra.toContentValues(),
					"user_id =? and chat_id =? ", new String[] { userId, JUMPHelper.getFullId(extra.getChatId()) });
			YYIMDBNotifier.getInstance().notifyChatGroupExtra();
		} else {
			YYIMDBHandler.getInstance().insert(ChatGroupExtraDBTable.CONTENT_URI, extra.toContentValues());
			YYIMDBNotifier.getInstance().notifyChatGroupExtra();
		}

		// Keeps the recent-chat row's top and no-disturb flags in step with the group setting just
		// stored.
		ContentValues values = new ContentValues();
		values.put("is_top", extra.getChatTop());
		values.put("is_nodistub", extra.getChatDisturb());
		YYIMChatDBUtil.updateRecentChat(extra.getChatId(), values);
		cursor.close();
	}

	/**
	 * Returns null when the user has no group settings row; insertOrUpdateRecentChat then treats
	 * the group as neither pinned nor muted.
	 */
	static YYChatGroupExtra queryChatGroupExtra(String chatId) {
		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
		Cursor cursor = YYIMDBHandler
				.getInstance()
				.query(ChatGroupExtraDBTable.CONTENT_URI, ChatGroupExtraDBTable.ALL_COLUMNS,
						"user_id =? and chat_id =? ", new String[] { userId, JUMPHelper.getFullId(chatId) }, null);
		YYChatGroupExtra extra = null;
		if (cursor.moveToNext()) {
			extra = new YYChatGroupExtra(cursor);
		}
		cursor.close();
		return extra;
	}

	public static void bulkUpdatePubAccounts(List<YYPubAccount> accounts) {
		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
		// One lookup and one write per account, each cursor closed inside the loop; a single
		// notification fires after the loop, even for an empty list.
		for (YYPubAccount account : accounts) {
			Cursor cursor = YYIMDBHandler
					.getInstance()
					.query(PubAccountDBTable.CONTENT_URI, PubAccountDBTable.ALL_COLUMNS,
							"user_id =? and account_id =? ", new String[] { userId, JUMPHelper.getFullId(account.getAccountId()) }, null);
			if (cursor.moveToNext()) {
				YYIMDBHandler.getInstance().update(PubAccountDBTable.CONTENT_URI, account.toContentValues(),
						"user_id =? and account_id =? ", new String[] { userId, JUMPHelper.getFullId(account.getAccountId()) });
			} else {
				YYIMDBHandler.getInstance().insert(PubAccountDBTable.CONTENT_URI, account.toContentValues());
			}
			cursor.close();
		}
		YYIMDBNotifier.getInstance().notifyPubAccounts();
	}

	/**
	 * First row for this user and full account id, or null when none exists.
	 */
	public static YYPubAccount queryPubAccount(String accountId) {
		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
		Cursor cursor = YYIMDBHandler
				.getInstance()
				.query(PubAccountDBTable.CONTENT_URI, PubAccountDBTable.ALL_COLUMNS,
						"user_id =? and account_id =? ", new String[] { userId, JUMPHelper.getFullId(accountId) }, null);
		YYPubAccount account = null;
		if (cursor.moveToNext()) {
			account = new YYPubAccount(cursor);
		}
		cursor.close();
		return account;
	}

	public static List<YYPubAccount> queryPubAccounts() {
		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
		// Every public account row of the current user, in the order the provider returns them.
		Cursor cursor = YYIMDBHandler
				.getInstance()
				.query(PubAccountDBTable.CONTENT_URI, PubAccountDBTable.ALL_COLUMNS,
						"user_id =? ", new String[] { userId }, null);
		List<YYPubAccount> accounts = new ArrayList<YYPubAccount>();
		while (cursor.moveToNext()) {
			accounts.add(new YYPubAccount(cursor));
		}
		cursor.close();
		return accounts;
	}

	public static int deletePubAccount(String accountId) {
		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
		int ret = YYIMDBHandler
				.getInstance()
				.delete(PubAccountDBTable.CONTENT_URI,
						"user_id =? and account_id =?", new String[] { userId, JUMPHelper.getFullId(accountId) });
		// Notifies only when at least one row was removed.
		if (ret > 0)
			YYIMDBNotifier.getInstance().notifyPubAccounts();
		return ret;
	}

	/**
	 * 增加或更新聊天群
	 *
	 * @param group
	 */
	public static void insertorUpdateChatGroup(YYChatGroup group, boolean ifNotify) {
		// Groups with a null or empty id are ignored entirely: no write and no event. The owner
		// key comes from group.getUserId(), not from the session.
		if (null != group.getChatGroupId()
				&& !StringUtils.isEmpty(group.getChatGroupId())) {
			ContentValues values = group.toContentValue();
			Cursor cursor = YYIMDBHandler.getInstance().query(ChatGroupDBTable.CONTENT_URI, ChatGroupDBTable.QUERY_CHATGOURP_INFO_PROJECTION,
					"chat_group_id=? and jid=?",
					new String[] { JUMPHelper.getFullId(group.getChatGroupId()), JUMPHelper.getFullId(group.getUserId()) },
					"_id");
			if (cursor.moveToFirst()) {
				YYIMDBHandler.getInstance().update(ChatGroupDBTable.CONTENT_URI, values,
						"chat_group_id=? and jid=?",
						new String[] { JUMPHelper.getFullId(group.getChatGroupId()), JUMPHelper.getFullId(group.getUserId()) });
				cursor.close();
			} else {
				YYIMDBHandler.getInstance().insert(ChatGroupDBTable.CONTENT_URI, values);
				cursor.close();
			}

			// Tags reach the recent-chat row only when the first tag is non-empty; otherwise the
			// recent-chat tags keep their old values.
			if (group.getTags() != null && group.getTags().length > 0 && !TextUtils.isEmpty(group.getTags()[0])) {
				// 同步最近会话表
				YYIMDBHandler.getInstance().update(RecentMessageDBTable.CONTENT_URI,
						produceTagValue(group.getTags()),
						"group_chat_id =? and self_id =?",
						new String[] { JUMPHelper.getFullId(group.getChatGroupId()), JUMPHelper.getFullId(group.getUserId()) });
				YYIMDBNotifier.getInstance().notifyRecentChatChange();
			}
			if (ifNotify) {
				YYIMDBNotifier.getInstance().notifyChatGroup();
			}
		}
	}

	/**
	 * Always fills all five tag columns; positions past the array's end, or a null array, become
	 * empty strings. Example: tags {"a","b"} gives tag1=a, tag2=b and empty tag3 to tag5. Entries
	 * that exist but are null are put as null.
	 */
	private static ContentValues produceTagValue(String[] tags) {
		ContentValues v = new ContentValues();
		if (tags == null) {
			v.put("tag1", "");
			v.put("tag2", "");
			v.put("tag3", "");
			v.put("tag4", "");
			v.put("tag5", "");
		} else {
			for (int i = 0; i < 5; i++) {
				switch(i) {
					case 0: {
						if (tags.length > 0) {
							v.put("tag1", tags[i]);
						} else {
							v.put("tag1", "");
						}
						break;
					}
					case 1: {
						if (tags.length > 1) {
							v.put("tag2", tags[i]);
						} else {
							v.put("tag2", "");
						}
						break;
					}
					case 2: {
						if (tags.length > 2) {
							v.put("tag3", tags[i]);
						} else {
							v.put("tag3", "");
						}
						break;
					}
					case 3: {

						if (tags.length > 3) {
							v.put("tag4", tags[i]);
						} else {
							v.put("tag4", "");
						}
						break;
					}
					case 4: {
						if (tags.length > 4) {
							v.put("tag5", tags[i]);
						} else {
							v.put("tag5", "");
						}
						break;
					}
				}

			}
		}
		return v;
	}

	/**
	 * Tries the update first and inserts only when no row matched, so existing members take a
	 * single write; the insert path fires an event naming the group, the update path a plain
	 * member event.
	 */
	public static void insertOrUpdateMember(YYChatGroupMember e,
			boolean ifNotify) {
		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
		ContentValues values;
		values = e.toContentValues();
		String cID = JUMPHelper.getFullId(e.getChatGroupId());
		String mID = JUMPHelper.getFullId(e.getMemberId());
		int update = YYIMDBHandler.getInstance().update(ChatGroupMemberDBTable.CONTENT_URI, values,
				"chat_group_id=? and id=? and user_id=?",
				new String[] { cID, mID, userId });
		if (update == 0) {
			YYIMDBHandler.getInstance().insert(ChatGroupMemberDBTable.CONTENT_URI, values);
			if (ifNotify) {
				YYIMDBNotifier.getInstance().notifyMemberInsert(e.getChatGroupId());
			}
		} else {
			if (ifNotify) {
				YYIMDBNotifier.getInstance().notifyMember();
			}
		}
	}

	/**
	 * True when at least one row matches; the loop walks every row, but only the first one changes
	 * the result.
	 */
	public static boolean isMemberExist(String memberId, String chatgroupId) {
		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
		Cursor cursor = YYIMDBHandler.getInstance().query(
						ChatGroupMemberDBTable.CONTENT_URI,
						ChatGroupMemberDBTable.ALL_COLUMNS,
						"chat_group_id=? and id=? and user_id=?",
						new String[] { JUMPHelper.getFullId(chatgroupId), JUMPHelper.getFullId(memberId), userId },
						"_id");
		boolean isExist = false;
		while (cursor.moveToNext()) {
			isExist = true;
		}
		cursor.close();
		return isExist;
	}

	/**
	 * 增加或更新组织结构
	 *
	 * @param struct
	 */
	static void insertOrUpdateStruct(YYOrgStruct struct) {
		// The existence check uses the session user, while the update matches struct.getUserId(),
		// so the struct's user id has to equal the full session id for the update to reach the row
		// found. The struct id is bound as is, without getFullId.
		String selection = "id=? and user_id=?";
		Cursor cursor = YYIMDBHandler.getInstance().query(OrgStructDBTable.CONTENT_URI,
				YYOrgStruct.REQUIRED_COLUMNS,
				selection, new String[] { struct.getId(), JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId())}, "id");
		if (null != cursor && cursor.getCount() > 0) {
			YYIMDBHandler.getInstance().update(OrgStructDBTable.CONTENT_URI, struct.toContentValues(),
					selection, new String[]{struct.getId(), JUMPHelper.getFullId(struct.getUserId())});
		} else {
			YYIMDBHandler.getInstance().insert(OrgStructDBTable.CONTENT_URI, struct.toContentValues());
		}
		cursor.close();
	}

	/**
	 * 根据上级部门的id查下级组织及其员工
	 *
	 * @param pid
	 * @return
	 */
	static List<YYOrgStruct> queryStruct(String pid){
		// Two passes under the same parent: is_user bound as the string "false", then as "true",
		// each sorted by name, so non-user entries come before user entries in the result.
		String selection = "user_id=? and pid=? and is_user=?";
		Cursor cursor = YYIMDBHandler.getInstance().query(OrgStructDBTable.CONTENT_URI,
				YYOrgStruct.ALL_COLUMNS,
				selection,
				new String[] { JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId()), pid, String.valueOf(false)},
				"name");

		List<YYOrgStruct> list = new ArrayList<YYOrgStruct>();
		while (cursor.moveToNext()) {
			YYOrgStruct struct = new YYOrgStruct(cursor);
			// The entry whose id is "1" is never listed among the non-user children.
			if (!struct.getId().equals("1")) {
				list.add(struct);
			}
		}
		cursor.close();

		cursor = YYIMDBHandler.getInstance().query(OrgStructDBTable.CONTENT_URI,
				YYOrgStruct.ALL_COLUMNS,
				selection,
				new String[] { JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId()), pid, String.valueOf(true)},
				"name");

		while (cursor.moveToNext()) {
			YYOrgStruct struct = new YYOrgStruct(cursor);
			list.add(struct);
		}
		cursor.close();
		return list;
	}

	/**
	 * 根据搜素条件检索员工信息
	 * @param key
	 * @return
	 */
	static List<YYOrgStruct> queryStructByKey(String key){
		// Matches a substring of name or id; same two-pass order as queryStruct, but nothing is
		// excluded.
		String keySelection = "user_id=? and (name like ? or id like ?) and is_user=?";
		String keyPattern = "%" + key + "%";

		Cursor cursor = YYIMDBHandler.getInstance().query(OrgStructDBTable.CONTENT_URI,
				YYOrgStruct.ALL_COLUMNS,
				keySelection, new String[] { JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId()), keyPattern, keyPattern, String.valueOf(false)}, "name");
		List<YYOrgStruct> list = new ArrayList<YYOrgStruct>();
		while (cursor.moveToNext()) {
			YYOrgStruct struct = new YYOrgStruct(cursor);
			list.add(struct);
		}
		cursor.close();

		cursor = YYIMDBHandler.getInstance().query(OrgStructDBTable.CONTENT_URI,
				YYOrgStruct.ALL_COLUMNS,
				keySelection, new String[] { JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId()), keyPattern, keyPattern, String.valueOf(true)}, "name");
		while (cursor.moveToNext()) {
			YYOrgStruct struct = new YYOrgStruct(cursor);
			list.add(struct);
		}
		cursor.close();
		return list;
	}

	/**
	 * 插入或更新文件夹数据
	 * @param cloudFile
	 */
	static void insertOrUpdateCloudFile(YYCloudFile cloudFile) {
        // A cloud file is identified by id, parent directory and parent owner together, so the
        // same id can sit in several folders as separate rows.
        String selection = YYCloudFile.ID + "=? and " + YYCloudFile.PARENTDIRID + "=? and "+ YYCloudFile.PARENT_OWNER +"=?";
        Cursor cursor = YYIMDBHandler.getInstance().query(CloudFileDBTable.CONTENT_URI,
                CloudFileDBTable.ALL_COLUMNS, selection, new String[] { cloudFile.getId(), cloudFile.getParentDirId(), cloudFile.getParentOwner()}, "id");
        // 若空间中已有该文件
        if (null != cursor && cursor.getCount() > 0) {
        	// On update the local path and UUID are dropped from the values, so refreshing a
        	// record keeps the locally stored path and UUID.
        	ContentValues values = cloudFile.toContentValue();
        	values.remove(YYCloudFile.LOCAL_PATH);
			values.remove(YYCloudFile.UUID);
            YYIMDBHandler.getInstance().update(CloudFileDBTable.CONTENT_URI, values,
                    selection, new String[]{cloudFile.getId(), cloudFile.getParentDirId(), cloudFile.getParentOwner()});
        } else {
            YYIMDBHandler.getInstance().insert(CloudFileDBTable.CONTENT_URI, cloudFile.toContentValue());
        }
		// Notifies after either branch.
		YYIMDBNotifier.getInstance().notifyCloudFile();
        cursor.close();
    }

	/**
	 * 查询文件夹下的文件，按是否文件夹和名称排序
	 * @return
	 */
	static List<YYCloudFile> queryCloudFiles(String dirId, String parentOwner) {


		String selection = YYCloudFile.PARENTDIRID + "=? and " + YYCloudFile.PARENT_OWNER + "=?";
        // Sorted by the isdir column and then by name, both ascending.
        String sortOrder = CloudFileDBTable.tableColumn(YYCloudFile.ISDIR) + "," + CloudFileDBTable.tableColumn(YYCloudFile.NAME);

        Cursor cursor = YYIMDBHandler.getInstance().query(CloudFileDBTable.CONTENT_URI,
                CloudFileDBTable.ALL_COLUMNS, selection, new String[] {dirId, parentOwner}, sortOrder);
        List<YYCloudFile> list = new ArrayList<YYCloudFile>();

        while (cursor.moveToNext()) {
            YYCloudFile cloudFile = new YYCloudFile(cursor);
            list.add(cloudFile);
        }
        cursor.close();
        return list;
    }

	/**
	 * 查询文件夹下的子目录文件
	 * @param dirId
	 * @param parentOwner
	 * @return
	 */
	static List<YYCloudFile> queryCloudDirFiles(String dirId, String parentOwner) {


		// Binds isdir as "0", so only rows whose isdir equals 0 are returned, sorted by name.
		String selection = YYCloudFile.PARENTDIRID + "=? and " + YYCloudFile.ISDIR + " =? and " + YYCloudFile.PARENT_OWNER + " =?" ;
		String sortOrder = CloudFileDBTable.tableColumn(YYCloudFile.NAME);
		Cursor cursor = YYIMDBHandler.getInstance().query(CloudFileDBTable.CONTENT_URI,
				CloudFileDBTable.ALL_COLUMNS, selection, new String[] {dirId, String.valueOf(0), parentOwner}, sortOrder);
		List<YYCloudFile> list = new ArrayList<YYCloudFile>();

		while (cursor.moveToNext()) {
			YYCloudFile cloudFile = new YYCloudFile(cursor);
			list.add(cloudFile);
		}
		cursor.close();
		return list;
	}

    /**
     * Ignores the parent directory, so when one id sits in several folders the first row the
     * provider returns wins; null when none match.
     */
    static YYCloudFile queryCloudFile(String id, String parentOwner) {

		String selection = YYCloudFile.ID + "=? and " + YYCloudFile.PARENT_OWNER + " =?" ;
		Cursor cursor = YYIMDBHandler.getInstance().query(CloudFileDBTable.CONTENT_URI,
				CloudFileDBTable.ALL_COLUMNS, selection, new String[] {id, parentOwner}, null);
		YYCloudFile cloudFile = null;
		if (cursor.moveToNext()) {
			cloudFile = new YYCloudFile(cursor);
		}
		cursor.close();
		return cloudFile;
	}

	static void deleteCloudFile(String attachId,String parentDirId, String parentOwner) {
        int ret = YYIMDBHandler.getInstance().delete(CloudFileDBTable.CONTENT_URI,
                YYCloudFile.PARENT_OWNER + " =? and " + YYCloudFile.PARENTDIRID + " =? and " + YYCloudFile.ID + "=? ",
                new String[] {  parentOwner, parentDirId, attachId});
		// Notifies only when a row was actually removed.
		if (0 != ret)
        	YYIMDBNotifier.getInstance().notifyCloudFile();
    }

	/**
	 * 根据文件id和所属者更新网盘文件
	 * @param id
	 * @param parentOwner
	 * @param cv
	 * @return
	 */
	static int updateCloudDirFile(String id, String parentOwner, ContentValues cv) {
		// Updates every row with this id and owner across all parent directories; no event fires.
		int res = YYIMDBHandler.getInstance()
				.update(CloudFileDBTable.CONTENT_URI, cv, YYCloudFile.ID + "=? and " + YYCloudFile.PARENT_OWNER + " =?",
						new String[]{id, parentOwner});
		return res;
	}

	/**
	 * Narrowed to one parent directory; the argument array follows the selection order (id, owner,
	 * dir), not the parameter order.
	 */
	static int updateCloudFile(String id, String parentDirId, String parentOwner, ContentValues cv) {
        int res = YYIMDBHandler.getInstance()
                .update(CloudFileDBTable.CONTENT_URI, cv, YYCloudFile.ID + "=? and " + YYCloudFile.PARENT_OWNER +" =? and "+YYCloudFile.PARENTDIRID+" =?",
                        new String[]{id, parentOwner, parentDirId});
        return res;
    }

	/**
	 * Moves a file by rewriting its parent directory; the match uses the file's current parent, so
	 * cloudFile must still carry the old directory id. No event fires.
	 */
	static int updateCloudFile(YYCloudFile cloudFile,String newDirId) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(YYCloudFile.PARENTDIRID, newDirId);
		int res = YYIMDBHandler.getInstance()
				.update(CloudFileDBTable.CONTENT_URI, contentValues, YYCloudFile.ID + "=? and " + YYCloudFile.PARENT_OWNER +" =? and "+YYCloudFile.PARENTDIRID+" =?",
						new String[]{cloudFile.getId(), cloudFile.getParentOwner(),cloudFile.getParentDirId()});
		return res;
	}

	/**
	 * Stores a local path for one file; notifies only when a row changed and returns the
	 * changed-row count.
	 */
	static int updateCloudFile(String attachId, String dirId, String owner, String localPath) {
		ContentValues values = new ContentValues();
		values.put(YYCloudFile.LOCAL_PATH, localPath);
		int children = YYIMDBHandler.getInstance().update(CloudFileDBTable.CONTENT_URI, values,
				YYCloudFile.ID + "=? and " + YYCloudFile.PARENT_OWNER + " =? and " + YYCloudFile.PARENTDIRID + " =?",
				new String[] { attachId, owner, dirId });
		if (children > 0) {
			YYIMDBNotifier.getInstance().notifyCloudFile();
		}
		return children;
	}

	/**
	 * 根据文件夹id和所属者删除网盘文件记录
	 * @param id
	 * @param parentOwner
	 */
	static void deleteBelongToCloudDirFile(String id,String parentOwner) {
        // Removes all rows with this id for the owner regardless of parent directory, and always
        // notifies.
        YYIMDBHandler.getInstance().delete(CloudFileDBTable.CONTENT_URI,
                YYCloudFile.ID + " =? and " + YYCloudFile.PARENT_OWNER + " =?",
                new String[]{id, parentOwner});
		YYIMDBNotifier.getInstance().notifyCloudFile();
    }

	/**
	 * Looks up by the ID column, which holds the uuid; returns null when absent, and closes the
	 * cursor on both paths.
	 */
	public static YYFileHttpEntity queryFileHttp(String uuid) {
	    Cursor cursor = YYIMDBHandler.getInstance().query(FileHttpDBTable.CONTENT_URI,
                FileHttpDBTable.ALL_COLUMNS, "ID=?",
                new String[]{uuid}, null);
	    YYFileHttpEntity entity;
        if (cursor.moveToNext()){
            entity = new YYFileHttpEntity(cursor);
            cursor.close();
            return entity;
        }
        cursor.close();
        return null;
    }

    /**
     * The row key is read from the ID entry of the values themselves, so contentValues must carry
     * ID as a String or the cast throws ClassCastException; the tab after the placeholder is plain
     * whitespace to SQL.
     */
    public static int updateFileHttp(ContentValues contentValues) {
        int res = YYIMDBHandler.getInstance().update(FileHttpDBTable.CONTENT_URI, contentValues,
                "ID=?\t", new String[] {(String) contentValues.get("ID")});
        return res;
    }

    /**
     * Upsert through queryFileHttp; no notification is sent on either path.
     */
    public static void insertOrUpdateFileHttp(YYFileHttpEntity file) {
        if (null != queryFileHttp(file.getUuid())) {
            YYIMDBHandler.getInstance().update(FileHttpDBTable.CONTENT_URI, file.toContentValues(),
                    "ID=?\t",
                    new String[] {file.getUuid()});
        } else {
            YYIMDBHandler.getInstance().insert(FileHttpDBTable.CONTENT_URI, file.toContentValues());
        }

    }

	/**
	 * Returns the user's group only when its chat_group_type is 1; otherwise null.
	 */
	static YYChatGroup queryCollectChatgroup(String chatGroupId) {

		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
		Cursor cursor = YYIMDBHandler.getInstance().query(ChatGroupDBTable.CONTENT_URI,
				ChatGroupDBTable.QUERY_CHATGOURP_INFO_PROJECTION,
				"chat_group_id=? and jid=? and chat_group_type =?",
				new String[] { JUMPHelper.getFullId(chatGroupId), userId, String.valueOf(1) },
				"_id");
		YYChatGroup chatGroup = null;
		if (cursor.moveToNext()) {
			chatGroup = new YYChatGroup(cursor);
		}
		cursor.close();
		return chatGroup;
	}

	/**
	 * All of the user's groups with chat_group_type 1, ordered by name.
	 */
	static List<YYChatGroup> queryCollectChatGroups() {
		Cursor cursor = YYIMDBHandler.getInstance().query(ChatGroupDBTable.CONTENT_URI,
				ChatGroupDBTable.QUERY_CHATGOURP_INFO_PROJECTION,
				"jid=? and chat_group_type =?",
				new String[] {
						JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId()),
						String.valueOf(1) },
				"chat_group_name");
		List<YYChatGroup> list = new ArrayList<YYChatGroup>();
		while (cursor.moveToNext()) {
			YYChatGroup chatGroup = new YYChatGroup(cursor);
			list.add(chatGroup);
		}
		cursor.close();
		return list;
	}

	/**
	 * Returns the number of rows changed; no event fires, so callers must notify themselves if
	 * observers should refresh.
	 */
	static int updateChatGroup(String chatGroupId, ContentValues values) {
		String userId = JUMPHelper.getFullId(YYIMSessionManager.getInstance().getUserId());
        return YYIMDBHandler.getInstance().update(ChatGroupDBTable.CONTENT_URI, values,
                "chat_group_id =? and jid =?",
                new String[]{JUMPHelper.getFullId(chatGroupId),userId});
	}
}
