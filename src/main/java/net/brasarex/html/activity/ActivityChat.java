/*
 * Shows the recent chats from the IM chat manager and keeps the list current. Any of seven
 * broadcasts (recent chats, groups, users, member insert and delete, network down and up) reruns
 * updateRunnable, which reads the list and posts it to RecentChatHandler. The handler loads the
 * list into the adapter on the main thread and toggles an empty-state view. The first load in
 * onCreate runs inline and later ones run on a five-thread pool. Tapping a row opens ChatActivity
 * for the peer, and long-pressing asks to delete that conversation.
 */
package net.brasarex.html.activity;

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
import net.brasarex.html.adapter.RecentchatAdapter;
import net.brasarex.html.common.DialogUtil;
import net.brasarex.html.common.UiUtil;
import net.brasarex.html.xlistview.XListView;

public class ActivityChat extends BaseActivity{
	
	protected XListView chatListView;
	protected RecentchatAdapter recentChatAdapter;
	private static final int UPDATE_LIST= 0;
	/**
	 * One receiver instance is registered for every action, so the single unregisterReceiver in
	 * onDestroy removes all of them.
	 */
	private ChatReceiver receiver =new ChatReceiver();
	/**
	 * Built while the activity is constructed on the main thread, so its messages are handled
	 * there.
	 */
	private RecentChatHandler handler =new RecentChatHandler();
	/**
	 * True only until the first updateChat in onCreate; it decides whether updateChat runs inline
	 * or on the pool.
	 */
	private boolean firstUpdate =true;
	private RecentchatItemClickListener itemClickListener = new RecentchatItemClickListener();
	private RecentchatItemLongClickListener itemLongClickListener = new RecentchatItemLongClickListener();
	/**
	 * Up to five list reads can run at once, and their results reach the handler in the order they
	 * finish.
	 */
	private ExecutorService updateChatTask = Executors.newFixedThreadPool(5);
	/**
	 * Refreshed from the chat manager each time the activity resumes.
	 */
	private volatile boolean isNetWorkAvaible= true;
	View no_data;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_chat);
		registerReceiver(receiver, new IntentFilter(
				"com.galnovex.sns.im.provider.recentChats"));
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
		recentChatAdapter = new RecentchatAdapter(this);
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		chatListView = (XListView) findViewById(R.id.lv);
		chatListView.setOnItemClickListener(itemClickListener);
		chatListView.setOnItemLongClickListener(itemLongClickListener);
		// Runs before no_data is found and the adapter attached; this order works because the
		// result is applied only when the posted message is handled, after onCreate returns.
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
		// shutdown refuses new submissions but lets list reads already queued finish.
		updateChatTask.shutdown();
	}
	/**
	 * 更新回话
	 */
	private void updateChat(){
		// The first call reads on the calling main thread; broadcasts arrive on the main thread
		// later and their reads are moved onto the pool.
		if (firstUpdate) {
			updateRunnable.run();
		} else {
			updateChatTask.submit(updateRunnable);
		}
	}
	
	private class ChatReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			updateChat();
		}
	}
	
	/**
	 * 更新最新聊天列表
	 */
	private Runnable updateRunnable = new Runnable(){

		@Override
		public void run() {
			List<YYRecentChat> recentChatList = YYIMChatManager.getInstance().getRecentChat();
				handler.obtainMessage(UPDATE_LIST,recentChatList).sendToTarget();
		}
		
	};
	
	private class RecentChatHandler extends Handler{
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case UPDATE_LIST:
						List<YYRecentChat> list = (List<YYRecentChat>) msg.obj;
						recentChatAdapter.setRecentChatList(list);
						recentChatAdapter.notifyDataSetChanged();
						// A null or empty list hides the list view and shows no_data; one or more
						// chats does the reverse.
						if (list != null && list.size() > 0) {
							UiUtil.shwoViewGone(no_data, false);
							UiUtil.shwoViewGone(chatListView, true);
						}else{
							UiUtil.shwoViewGone(no_data, true);
							UiUtil.shwoViewGone(chatListView, false);
						}
						break;
			}
		}
	};
	private class RecentchatItemClickListener implements
    android.widget.AdapterView.OnItemClickListener {
		@Override
	    public void onItemClick(AdapterView<?> parent, View view, int position,
	        long id) {
				// Adapter indexes are one lower than list positions, so position 1 reads item 0.
				YYRecentChat chat = (YYRecentChat) recentChatAdapter.getItem(position - 1);
				String chatgroupId;
				// Direction 1 takes the peer id from toId; any other value, including null, takes
				// fromId.
				if (chat.getDirection()!=null&&chat.getDirection().intValue() == 1) {
					chatgroupId = chat.getToId();
				} else {
					chatgroupId = chat.getFromId();
				}
			    Intent intent = new Intent(ActivityChat.this, ChatActivity.class);
			    intent.putExtra("accountId",  chatgroupId );
			    // Customer is always sent as an empty string from this screen.
			    intent.putExtra("Customer", "");
			    startActivity(intent);
	    }
	}
	
	private class RecentchatItemLongClickListener implements
    android.widget.AdapterView.OnItemLongClickListener {
	
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, final View view,
	        int position, long id) {
			final YYRecentChat  chat= (YYRecentChat) recentChatAdapter.getItem(position - 1);
			String chatgroupId;
			if (chat.getDirection() != null && chat.getDirection().intValue() == 1) {
				chatgroupId = chat.getToId();
			} else {
				chatgroupId = chat.getFromId();
			}
			// The name depends on chat type: group name, public account name, nothing for system
			// chats, otherwise the user's name. Any empty result falls back to the id, so a group
			// not found by id shows its id.
			String name = "";
			if ("groupchat".equals(chat.getChat_type())) {
				YYChatGroup chatGroup = YYIMChatManager.getInstance().getChatGroupById(chatgroupId);
				if (chatGroup != null) {
					name = chatGroup.getName();
				}
			}else if ("pubaccountchat".equals(chat.getChat_type())){
				YYPubAccount pub = YYIMChatManager.getInstance().queryPubAccount(chatgroupId);
				if (pub != null) {
					name = pub.getName();
				}
			} else if ("systemchat".equals(chat.getChat_type())) {
				// 系统会话不需要显示
			} else {
				if (chat.getUser() != null) {
					name = chat.getUser().getName();
				}
			}
			
			if (TextUtils.isEmpty(name)){
				name = chatgroupId;
			}
			final String chatgroupIdx=chatgroupId;
			removeChatHistoryDialog(chatgroupIdx,name);
			// Returning true consumes the long press, so no item click follows.
			return true;
		}
	}
	
	private void removeChatHistoryDialog(final String chatGroupId,String userName){

		// Confirming calls deleteChatById with the conversation id; the list is not refreshed from
		// here.
		DialogUtil.createDialog(ActivityChat.this, -1, "温馨提示",
				this.getResources().getString(R.string.deleteChatHistory_text,userName),
				"确定","取消",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						YYIMChatManager.getInstance().deleteChatById(chatGroupId);
					}},
				null
				);
	}
}
