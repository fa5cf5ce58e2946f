/*
 * Shows the user's recent chats in a list and keeps it current as chat, group, user, member and
 * network broadcasts arrive. Each broadcast calls updateChat, which reads the recent-chat list and
 * hands it to RecentChatHandler on the main thread; the handler refreshes the adapter and switches
 * between the list and the empty view. A tap opens ChatActivity for the other party of the chat,
 * and a long press asks whether to delete that chat's history. The receiver and the thread pool
 * live from onCreate to onDestroy.
 */
package net.brasarex.activity;

import net.brasarex.html.activity.ChatActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.galnovex.sns.im.core.YYIMChatManager;
import com.galnovex.sns.im.entity.YYChatGroup;
import com.galnovex.sns.im.entity.YYPubAccount;
import com.galnovex.sns.im.entity.YYRecentChat;
import com.galnovex.sns.im.util.CommonConstants;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.brasarex.R;
import net.brasarex.adapter.RecentchatAdapter;
import net.brasarex.html.common.UiUtil;
import net.brasarex.utils.DialogUtil;
import net.brasarex.xlistview.XListView;

public class ActivityChat extends BaseActivity {

	private static final int UPDATE_LIST = 0;
	protected XListView chatListView;
	protected RecentchatAdapter recentChatAdapter;
	private ChatReceiver receiver = new ChatReceiver();
	private RecentChatHandler handler = new RecentChatHandler();
	/**
	 * True only until the first updateChat call in onCreate, so that first load runs directly on
	 * the UI thread and later loads go to the pool.
	 */
	private boolean firstUpdate = true;
	private RecentchatItemClickListener itemClickListener = new RecentchatItemClickListener();
	private RecentchatItemLongClickListener itemLongClickListener = new RecentchatItemLongClickListener();
	/**
	 * Runs the refreshes started by broadcasts, one task per broadcast, so reading the chat store
	 * stays off the UI thread.
	 */
	private ExecutorService updateChatTask = Executors.newFixedThreadPool(5);
	private volatile boolean isNetWorkAvaible = true;
	View no_data;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_chat);
		// One receiver is registered for all seven actions, so the single unregisterReceiver in
		// onDestroy removes all of them.
		registerReceiver(receiver,
				new IntentFilter("com.galnovex.sns.im.provider.recentChats"));
		registerReceiver(receiver, new IntentFilter(
				"com.galnovex.sns.im.provider.chatgroup"));
		registerReceiver(receiver, new IntentFilter(
				"com.galnovex.sns.im.provider.user"));
		registerReceiver(receiver, new IntentFilter(
				"com.galnovex.sns.im.provider.Member.INSERT"));
		registerReceiver(receiver, new IntentFilter(
				"com.galnovex.sns.im.provider.Member.DEL"));
		
		registerReceiver(receiver, new IntentFilter(
				CommonConstants.NET_WORK_UNAVAILABLE));
		registerReceiver(receiver, new IntentFilter(
				CommonConstants.NET_WORK_AVAILABLE));
		recentChatAdapter = new RecentchatAdapter(ActivityChat.this);
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		chatListView = (XListView) findViewById(R.id.lv);
		chatListView.setOnItemClickListener(itemClickListener);
		chatListView.setOnItemLongClickListener(itemLongClickListener);
		// The handler belongs to the main looper, so the message posted by this first load is
		// handled only after onCreate returns, when no_data and the adapter are already set.
		if (firstUpdate) {
			updateChat();
			firstUpdate = false;
		}
		no_data = findViewById(R.id.no_data);
		chatListView.setAdapter(recentChatAdapter);
	}
	
	@Override
	public void onResume() {
		isNetWorkAvaible = YYIMChatManager.getInstance().isNetworkAvailable(this);
		super.onResume();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
		// Unregistering first stops new broadcasts from submitting to the pool after shutdown,
		// which would reject them.
		updateChatTask.shutdown();
	}
	
	/**
	 * Runs the refresh inline for the first call and on a pool thread for every call after it.
	 * Either way the result reaches the views only through the handler.
	 */
	private void updateChat(){
		if(firstUpdate){
			updateRunnable.run();
		}else{
			updateChatTask.submit(updateRunnable);
		}
	}

	/**
	 * Created on the main thread, so it runs there and may touch views even when the refresh ran
	 * on a pool thread.
	 */
	private class RecentChatHandler extends Handler{
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case UPDATE_LIST:
				@SuppressWarnings("unchecked")
				List<YYRecentChat> list = (List<YYRecentChat>)msg.obj;
				recentChatAdapter.setRecentChatList(list);
				recentChatAdapter.notifyDataSetChanged();
				// A non-empty list shows the list and hides no_data. A null or empty list does the
				// reverse.
				if(list!=null && list.size()>0){
					UiUtil.shwoViewGone(no_data, false);
					UiUtil.shwoViewGone(chatListView, true);
				}else{
					UiUtil.shwoViewGone(no_data, true);
					UiUtil.shwoViewGone(chatListView, false);
				}
				break;
			}
		}
		
	}
	
	/**
	 * Only reads the data and posts it. All view work is left to the handler, because this may run
	 * off the main thread.
	 */
	private Runnable updateRunnable = new Runnable() {
		
		@Override
		public void run() {
			List<YYRecentChat> recentChatList = YYIMChatManager.getInstance().getRecentChat();
			handler.obtainMessage(UPDATE_LIST, recentChatList)
					.sendToTarget();
		}
	};
	
	private class RecentchatItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The list's positions are one ahead of the adapter's, so a tap at position 1 reads
			// adapter item 0.
			YYRecentChat item = (YYRecentChat) recentChatAdapter
					.getItem(position-1);
			String chatgroupId = null;
			// Direction 1 marks an outgoing chat, whose other party is toId. A null or any other
			// direction uses fromId. For example, direction 1 with toId "g7" opens "g7".
			if (item.getDirection()!=null && item.getDirection() == 1) {
				chatgroupId = item.getToId();
			} else {
				chatgroupId = item.getFromId();
			}
			Intent intent = new Intent(ActivityChat.this, ChatActivity.class);
			intent.putExtra("accountId", chatgroupId);
			intent.putExtra("Customer", "");
			startActivity(intent);
		}

	}

	private class RecentchatItemLongClickListener implements
			AdapterView.OnItemLongClickListener {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) {
			YYRecentChat item = (YYRecentChat) recentChatAdapter
					.getItem(position-1);
			// Picks the other party's id with the same direction rule as a tap.
			String groupId = "";
			if (item.getDirection() != null && item.getDirection() == 1) {
				groupId = item.getToId();
			} else {
				groupId = item.getFromId();
			}
			String title = "";
			// The dialog title is the group name for group chats and the account name for
			// public-account chats. System chats get no name, and any other type uses the chat's
			// user name. An empty result falls back to the id.
			if ("groupchat".equals(item.getChat_type())) {
				YYChatGroup chatGroup = YYIMChatManager
						.getInstance().getChatGroupById(groupId);
				if (chatGroup != null) {
					title = chatGroup.getName();
				}
			} else if ("pubaccountchat".equals(item.getChat_type())) {
				YYPubAccount pubAccount = YYIMChatManager
						.getInstance().queryPubAccount(groupId);
				if (pubAccount != null) {
					title = pubAccount.getName();
				}
			} else if (!"systemchat".equals(item.getChat_type())) {
				if (item.getUser() != null) {
					title = item.getUser().getName();
				}
			}
			if (TextUtils.isEmpty(title)) {
				title = groupId;
			}
			removeChatHistoryDialog(groupId,
					title);
			// Returning true consumes the long press, so no tap is also fired for it.
			return true;
		}

	}
	
	private void removeChatHistoryDialog(final String chatgroupId,
			String chatTitle) {
		// Only the confirm button has a listener, and it deletes the chat by id. Cancel passes
		// null and only closes the dialog.
		DialogUtil
				.createDialog(
						this,
						-1,
						"温馨提示",
						getResources().getString(
								R.string.deleteChatHistory_text,
								chatTitle), "确定", "取消", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								YYIMChatManager.getInstance().deleteChatById(
										chatgroupId);
							}
						}, null);
	}
	
	/**
	 * Ignores the intent's content. Any registered action simply triggers a full refresh.
	 */
	private class ChatReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			updateChat();
		}
	}
}
