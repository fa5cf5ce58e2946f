/*
 * Runs a one-to-one chat screen for the account id passed in the intent. It loads recent history
 * on a thread pool and posts it to ChatHandler, which updates the adapter on the main thread.
 * Broadcasts for inserted or updated messages feed the same path. Older pages load through
 * onloadMore. The emoji panel, extend grid, record mode and soft keyboard are coordinated through
 * four visibility flags: click handlers set the flags and the window's soft-input mode, and the
 * root's global layout listener detects the keyboard from height changes and shows or hides the
 * panels to match.
 */
package net.brasarex.html.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovex.sns.im.core.YYIMCallBack;
import com.galnovex.sns.im.core.YYIMChatManager;
import com.galnovex.sns.im.entity.YYMessage;
import com.galnovex.sns.im.entity.YYUser;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import net.brasarex.R;
import net.brasarex.activity.BaseActivity;
import net.brasarex.html.adapter.ChatAdapter;
import net.brasarex.html.common.LogUtils;
import net.brasarex.utils.StringToStarUtils;
import net.brasarex.ui.emoji.view.EmojiKeyboard;
import net.brasarex.ui.emoji.view.EmojiLinearLayout;
import net.brasarex.ui.emoji.view.EventListener;
import net.brasarex.ui.widget.xlistview.MsgListView;

public class ChatActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener,
		MsgListView.IXListViewListener, ChatAdapter.ChatAdapterOpertionListener {

	public final static String EXTRA_CHAT_GROUP_TYPE = "EXTRA_CHAT_GROUP_TYPE";
	public final static String EXTRA_CHAT_GROUP_ID = "EXTRA_CHAT_GROUP_ID";
	private static final int MSGWHAT_MESSAGE_ADD = 1;
	private static final int MSGWHAT_MESSAGE_UPDATE = 2;
	/**
	 * Number of messages fetched for the first load and for each older page in onloadMore.
	 */
	private static final int MAX_PAGE_SIZE = 10;

	private ChatAdapter adapter;

	private YYUser yyUser;

	private ChatHandler handler;

	private ChatReceiver receiver = new ChatReceiver();
	private String chatgroupId = "";
	private InputMethodManager inputMethodManager;
	private WindowManager.LayoutParams windowParams;
	private boolean isADJUST_PAN = false;

	private View root;
	private EmojiLinearLayout mEmojiView;
	private boolean mIsFaceShow = false;
	private boolean mIsAppShow = false;
	private boolean mIsRecordAudioShow = false;
	private boolean mIsSoftInputShow = false;

	/**
	 * Root height taken at the first layout pass, used as the keyboard-hidden baseline; 0 means it
	 * has not been measured yet.
	 */
	private int msgGapFromContainer = 0;

	private MsgListView messageListView;
	private EditText mChatEditText;

	private ImageButton mEmojiBtn;
	private ImageButton mSendBtn;

	private GridView mExtendView;

	/**
	 * Pool that runs updateChat queries; onDestroy shuts it down, which lets already queued
	 * queries finish but accepts no new ones.
	 */
	private ExecutorService updateChatTask = Executors.newFixedThreadPool(5);

	private Map<String, String> atUser = new HashMap<String, String>();
	
	/**
	 * Stays true until the first MSGWHAT_MESSAGE_UPDATE is handled, so only the initial history
	 * load jumps to the newest message.
	 */
	private boolean isNewCreate = true;
	
	Dialog progress;
	public String straccountId, strcustomer;
	protected LinearLayout middlerFuncZone;
	protected ImageView leftbtn_back;
	private TextView viewTitle;
	/**
	 * 正则表达过滤
	 */
	public static boolean isNumeric(String str) {
		// The pattern uses '*', so an empty string also counts as numeric here.
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(str).matches();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		handler = new ChatHandler(this);

		straccountId = getIntent().getStringExtra("accountId");
		strcustomer = getIntent().getStringExtra("Customer");
		// A missing or empty "Customer" extra falls back to the stored user's name for the account
		// id, or to "" if no user is found. This means strcustomer is never null after this block.
		if(strcustomer!=null){
			if(strcustomer.toString().equals("")){
				YYUser user = YYIMChatManager.getInstance().queryUser(straccountId);
				if(user!=null){
					strcustomer = user.getName();
				}else{
					strcustomer ="";
				}
			}
		}else{
			YYUser user = YYIMChatManager.getInstance().queryUser(straccountId);
			if(user!=null){
				strcustomer = user.getName();
			}else{
				strcustomer ="";
			}
		}

		// The view and adapter must exist before updateChat and the receiver can run, because
		// ChatHandler and ChatReceiver both use adapter and messageListView.
		initView();
		setChatWindowAdapter();
		updateChat(MAX_PAGE_SIZE);
		registerChatReceiver();


		//topbar
		getLayoutInflater().inflate(R.layout.view_chatactivity_topbar, null);
		leftbtn_back=(ImageView) findViewById(R.id.btn_back1);;
		viewTitle = (TextView) findViewById(R.id.text_title);
		//设置标题
		if(strcustomer!=null){
			viewTitle.setText(strcustomer.toString());
		}

		// An all-digit title of exactly 11 characters, e.g. "12345678901", goes through
		// StringToStarUtils.setStar, while "12345" or "Ann" is shown unchanged and "" yields an
		// empty title.
		if(strcustomer!=null){
			if(strcustomer.toString().equals("")){
				viewTitle.setText("");
			}else{
				if(isNumeric(strcustomer.toString())){
					if(strcustomer.toString().length()==11){
						viewTitle.setText(StringToStarUtils.setStar(strcustomer));
					}
					else{
						viewTitle.setText(strcustomer.toString());
					}
				}else{
					viewTitle.setText(strcustomer.toString());
				}
			}
		}
		else{
			viewTitle.setText("");
		}
		//返回
		leftbtn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	private void initView() {


		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		windowParams = this.getWindow().getAttributes();
		root =  findViewById(R.id.root);
		// This listener is what keeps the panel flags in line with the real keyboard state; see
		// rootViewGlobleListener.
		root.getViewTreeObserver().addOnGlobalLayoutListener(rootViewGlobleListener);

		messageListView = (MsgListView) findViewById(R.id.chat_message_list);
		// Pull-up loading is on and pull-down refresh is off, so older history only arrives
		// through onloadMore.
		messageListView.setPullLoadEnable(true);
		messageListView.setRefreshEnable(false);
		messageListView.setXListViewListener(this);
		messageListView.setOnTouchListener(this);
		messageListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (view.getFirstVisiblePosition() == 0) {
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount) {
			}
		});


		initInputView();
		initEmojiView();//表情键盘
		mSendBtn = (ImageButton) findViewById(R.id.chat_send_btn);//发送按钮
		mSendBtn.setOnClickListener(this);
		initExtendView();

	}

	/**
	 * 初始化文本输入事件
	 */
	private void initInputView() {
		mChatEditText = (EditText) findViewById(R.id.chat_edit_text);
		mChatEditText.setOnTouchListener(this);
		mChatEditText.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean result = false;
				// Back is consumed, returning true so the activity stays open, when the emoji
				// panel is up or the stored mode equals SOFT_INPUT_STATE_VISIBLE; it then closes
				// the panel instead.
				if (KeyEvent.KEYCODE_BACK == keyCode) {
					if(windowParams.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
							|| mIsFaceShow  )
					{

						mEmojiView.setVisibility(View.GONE);
						mIsFaceShow = false;
						mEmojiBtn.setImageResource(R.drawable.icon_emoji);
						result = true;

					}
				}
				return result;
			}
		});
		mChatEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The send button is visible only while the field has text, and sendTextMessage
				// hides it again after sending.
				if(s.length()>0){
					mSendBtn.setVisibility(View.VISIBLE);
				} else{
					mSendBtn.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * 初始化表情事件
	 */
	private void initEmojiView() {
		mEmojiBtn = (ImageButton) findViewById(R.id.chat_emoji_btn);
		mEmojiBtn.setOnClickListener(this);
		mEmojiView = (EmojiLinearLayout) findViewById(R.id.chat_emoji_view);
		mEmojiView.setVisibility(View.GONE);
		mEmojiView.setEventListener(new EventListener() {
			@Override
			public void onEmojiSelected(String text) {
				// Emoji insertion and deletion both edit mChatEditText directly, so the text
				// watcher above also updates the send button.
				EmojiKeyboard.input(mChatEditText, text);
			}

			@Override
			public void onBackspace() {
				EmojiKeyboard.backspace(mChatEditText);
			}
		});

	}




	private void registerChatReceiver() {
		// Both actions go to the same receiver object, and onDestroy unregisters it once.
		registerReceiver(receiver, new IntentFilter("com.galnovex.sns.im.provider.Chats.UPDATE"));
		registerReceiver(receiver, new IntentFilter("com.galnovex.sns.im.provider.Chats.INSERT"));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	private void initExtendView() {
		mExtendView = (GridView) findViewById(R.id.chat_extend_view);
		mExtendView.setVisibility(View.GONE);
	}

	@Override
	protected void onPause() {
		// Runs each time the screen leaves the foreground, passing state 2 for this account's
		// messages to the chat manager.
		YYIMChatManager.getInstance().batchUpdateMessageState(straccountId, 2);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		updateChatTask.shutdown();
		super.onDestroy();

	}

	private void setChatWindowAdapter() {

		adapter = new ChatAdapter(this, straccountId, strcustomer);
		messageListView.setAdapter(adapter);
		adapter.setChatAdapterOpertionListener(this);
	}

	/**
	 * 动态平移窗口
	 */
	private void setADJUST_PAN() {
		// Pan mode keeps the window size fixed while the keyboard goes away, and the flag lets the
		// layout listener switch back to resize mode once the keyboard is gone.
		isADJUST_PAN = true;
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

	/**
	 * 系统窗口适应内容
	 */
	private void setADJUST_RESIZE() {
		isADJUST_PAN = false;
		// Resize mode lets the keyboard shrink the root view, which is the height drop the layout
		// listener uses to tell that the keyboard is showing.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	private void showFace() {
		mEmojiView.setVisibility(View.VISIBLE);
		mEmojiBtn.setImageResource(R.drawable.im_blue_face_btn);
	}

	private void hideFace() {
		mEmojiView.setVisibility(View.GONE);
		mEmojiBtn.setImageResource(R.drawable.icon_emoji);
	}

	/**
	 * Only one panel is meant to be visible, so showing the grid also closes the emoji panel and
	 * brings back the text field.
	 */
	private void showAppExtend() {
		mExtendView.setVisibility(View.VISIBLE);
		hideFace();
		hideRecored();
	}

	private void hideAppExtend() {
		mExtendView.setVisibility(View.GONE);
	}

	private void showRecored() {
		// Record mode hides the text field itself and closes the other two panels.
		mChatEditText.setVisibility(View.GONE);
		hideFace();
		hideAppExtend();
	}

	private void hideRecored() {
		mChatEditText.setVisibility(View.VISIBLE);
	}

	private void hideExtendField()
	{
		// Clears all four flags and hides every panel and mode, returning the input area to the
		// plain text field.
		mIsSoftInputShow = false;
		mIsRecordAudioShow = false;
		mIsFaceShow = false;
		mIsAppShow = false;
		hideFace();
		hideAppExtend();
		hideRecored();
	}


	@Override
	public void onClick(View v) {
		// Each panel button works as a three-way toggle. With the keyboard up it hides the
		// keyboard and sets the panel flag, and the layout listener then shows the panel once the
		// root grows back. With its panel up it brings the keyboard back in resize mode, and the
		// listener hides the panel. With neither up it shows the panel at once. If both flags are
		// already true, nothing happens.
		if (v.getId() == R.id.chat_emoji_btn) {
			if (!mIsFaceShow && mIsSoftInputShow) {
				inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				setADJUST_PAN();
				mIsSoftInputShow = false;
				mIsFaceShow = true;
				mIsRecordAudioShow = false;
				mIsAppShow = false;
			} else if (mIsFaceShow && !mIsSoftInputShow) {
				inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				setADJUST_RESIZE();
				mIsSoftInputShow = true;
				mIsFaceShow = false;
				mIsAppShow = false;
				mIsRecordAudioShow = false;
			} else if (!mIsFaceShow && !mIsSoftInputShow) {
				setADJUST_PAN();
				showFace();
				mIsSoftInputShow = false;
				mIsFaceShow = true;
				mIsAppShow = false;
				mIsRecordAudioShow = false;
			}
		} else if (v.getId() == R.id.chat_send_btn) {
			sendTextMessage();
		} else if (v.getId() == R.id.chat_switch_btn){
			if (!mIsRecordAudioShow && mIsSoftInputShow) {
				inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				setADJUST_PAN();
				mIsSoftInputShow = false;
				mIsRecordAudioShow = true;
				mIsFaceShow = false;
				mIsAppShow = false;
			} else if (mIsRecordAudioShow && !mIsSoftInputShow) {
				inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				setADJUST_RESIZE();
				mIsSoftInputShow = true;
				mIsRecordAudioShow = false;
				mIsAppShow = false;
				mIsFaceShow = false;
			} else if (!mIsRecordAudioShow && !mIsSoftInputShow){
				setADJUST_PAN();
				showRecored();
				mIsSoftInputShow = false;
				mIsRecordAudioShow = true;
				mIsAppShow = false;
				mIsFaceShow = false;
			}
		} else if (v.getId() == R.id.chat_extend_btn){
			if (!mIsAppShow && mIsSoftInputShow) {
				inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				setADJUST_PAN();
				mIsSoftInputShow = false;
				mIsRecordAudioShow = false;
				mIsFaceShow = false;
				mIsAppShow = true;
			} else if (mIsAppShow && !mIsSoftInputShow) {
				inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				setADJUST_RESIZE();
				mIsSoftInputShow = true;
				mIsRecordAudioShow = false;
				mIsAppShow = false;
				mIsFaceShow = false;
			} else if (!mIsAppShow && !mIsSoftInputShow) {
				setADJUST_PAN();
				showAppExtend();
				mIsSoftInputShow = false;
				mIsRecordAudioShow = false;
				mIsAppShow = true;
				mIsFaceShow = false;
			}
		}
	}

	private void sendTextMessage(){

		String message = mChatEditText.getText().toString();
		// Trimming is used only for the emptiness check; the text is sent as typed, spaces
		// included, while whitespace-only input is ignored and the field is kept.
		if (!TextUtils.isEmpty(message.trim())) {
			// The callback only logs, so a failed send leaves no sign in this screen beyond the
			// adapter's own state.
			YYIMCallBack callback = new YYIMCallBack() {
				@Override
				public void onSuccess(Object o) {
					LogUtils.logd("YYIMChatManager send message onSuccess");
				}

				@Override
				public void onError(int i, String s) {
					LogUtils.logd("YYIMChatManager send message onError i:" + i + "   s:"+ s);
				}

				@Override
				public void onProgress(int i, String s) {
				}
			};
			YYIMChatManager.getInstance().sendTextMessage(straccountId, message, "chat", callback);
			mChatEditText.setText("");
			mSendBtn.setVisibility(View.GONE);
		}
	}


	/**
	 * OnGlobalLayoutListener Named rootViewGlobleListener, To listen the SoftInput whether to show or disappear
	 */
	private ViewTreeObserver.OnGlobalLayoutListener rootViewGlobleListener = new ViewTreeObserver.OnGlobalLayoutListener() {

		@Override
		public void onGlobalLayout() {
			// The first measured height is assumed to be taken with no keyboard showing; every
			// later height is compared against it.
			if (msgGapFromContainer == 0) {
				msgGapFromContainer = root.getHeight();
			}

			// A shrink means the keyboard is up. For example, with a baseline of 1800 and a root
			// of 1100, any open panel is closed, resize mode is restored, and mIsSoftInputShow
			// becomes true.
			if (root.getHeight() < msgGapFromContainer)
			{
				if(mIsFaceShow)
				{
					setADJUST_RESIZE();
					hideFace();
					mIsFaceShow = false;
				}else if(mIsAppShow){
					setADJUST_RESIZE();
					hideAppExtend();
					mIsAppShow = false;
				}else if(mIsRecordAudioShow){
					setADJUST_RESIZE();
					hideRecored();
					mIsRecordAudioShow = false;
				}

				mIsSoftInputShow = true;
			}else{
				mIsSoftInputShow = false;

				if(isADJUST_PAN)
				{
					setADJUST_RESIZE();
				}
			}

			// When the keyboard is down, the panel whose flag alone is set is shown, which
			// completes the click handlers that only set flags while hiding the keyboard. Any
			// other mix of flags hides everything.
			if (!mIsSoftInputShow)
			{
				if(mIsFaceShow && !mIsAppShow && !mIsRecordAudioShow){
					showFace();
				}
				else if(!mIsFaceShow && mIsAppShow && !mIsRecordAudioShow){
					showAppExtend();
				}
				else if(!mIsFaceShow && !mIsAppShow && mIsRecordAudioShow){
					showRecored();
				}
				else{
					hideFace();
					hideAppExtend();
					hideRecored();
				}

			}
			else
			{
				hideFace();
				hideAppExtend();
				hideRecored();
			}

		}
	};

	private static class ChatHandler extends Handler {

		/**
		 * A weak reference lets a finished activity be collected even if messages are still
		 * queued; handleMessage then drops them.
		 */
		WeakReference<ChatActivity> refActivity;

		private ChatHandler(ChatActivity activity) {
			refActivity = new WeakReference<ChatActivity>(activity);
		}

		private ChatActivity getActivity() {
			return refActivity.get();
		}

		@Override
		public void handleMessage(Message msg) {

			if (getActivity() == null) {
				return;
			}
			switch (msg.what) {
				case MSGWHAT_MESSAGE_ADD: {

					// Measured before the new row is added, so it reflects whether the list was
					// already showing its end. For example, 10 rows with last visible position 10
					// means it scrolls to the new row.
					boolean isScroll =getActivity().adapter.getCount() <= (getActivity().messageListView.getLastVisiblePosition());
					final YYMessage yyMessage = (YYMessage) msg.obj;

					getActivity().adapter.addToData(yyMessage);
					final int count =getActivity().adapter.getCount();

					if (isScroll)
					{
						// The 200 ms delay gives the list time to lay out the added row before the
						// selection moves to the last position.
						getActivity().messageListView.postDelayed(new Runnable() {
							@Override
							public void run() {
								getActivity().messageListView.setSelection(count - 1);
							}
						}, 200);
					}

				}
				break;
				case MSGWHAT_MESSAGE_UPDATE: {
					 List<YYMessage> list = (List<YYMessage>) msg.obj;
					// The fetched list replaces the adapter's data, and the case then falls into
					// default, which only breaks.
					getActivity().adapter.updateData(list);

					if (getActivity().isNewCreate) {
						getActivity().isNewCreate = false;
						getActivity().messageListView.postDelayed(new Runnable() {
							@Override
							public void run() {
								getActivity().messageListView.setSelection(getActivity().adapter.getCount() - 1);
							}
						}, 200);
					}

				}
				default:
					break;
			}

		}
	}

	private class ChatReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("com.galnovex.sns.im.provider.Chats.UPDATE".equals(intent.getAction())) {
				// Reloads as many messages as are currently shown, so pages already loaded through
				// onloadMore are not dropped.
				updateChat(adapter.getCount());
			} else if ("com.galnovex.sns.im.provider.user".equals(intent.getAction())) {
				adapter.notifyDataSetChanged();
			}
			else if ("com.galnovex.sns.im.provider.Chats.INSERT".equals(intent.getAction())) {
				// The message is stored under an extra named by this screen's account id, so
				// inserts for other conversations are ignored. A read receipt goes out only for
				// messages that are added here.
				if(null != intent.getSerializableExtra(straccountId)) {
					YYMessage yyMessage= (YYMessage)intent.getSerializableExtra(straccountId);
					handler.obtainMessage(MSGWHAT_MESSAGE_ADD, yyMessage).sendToTarget();
					YYIMChatManager.getInstance().sendReceiptReaded(yyMessage);
				}

			}

		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Touching the list closes the emoji and extend panels and the keyboard; returning false
		// at the end still lets the list scroll and the field place its cursor.
		if (v.getId() == R.id.chat_message_list) {
			if (mIsFaceShow) {
				mEmojiView.setVisibility(View.GONE);
				mIsFaceShow = false;
				mEmojiBtn.setImageResource(R.drawable.icon_emoji);
			}
			if (mIsAppShow) {
				mExtendView.setVisibility(View.GONE);
				mIsAppShow = false;
			}
			inputMethodManager.hideSoftInputFromWindow(mChatEditText.getWindowToken(), 0);
			mEmojiView.setVisibility(View.GONE);
			mIsFaceShow = false;
			mEmojiBtn.setImageResource(R.drawable.icon_emoji);
		} else if (v.getId() == R.id.chat_edit_text) {
			if (mIsFaceShow) {
				mEmojiView.setVisibility(View.GONE);
				mIsFaceShow = false;
				mEmojiBtn.setImageResource(R.drawable.icon_emoji);
			}
			if (mIsAppShow) {
				mExtendView.setVisibility(View.GONE);
				mIsAppShow = false;
			}
			// The keyboard is requested directly, and the layout listener then records it as shown
			// once the root height drops.
			inputMethodManager.showSoftInput(mChatEditText, 0);
			mIsFaceShow = false;
			mEmojiBtn.setImageResource(R.drawable.icon_emoji);
		} else if (v.getId() == R.id.chat_record_btn) {

		}
		return false;
	}

	@Override
	public void resendMessage(int id) {
		YYIMChatManager.getInstance().resendMessage(id);
	}

	/**
	 * The query runs off the main thread and reads the newest count messages from offset 0, then
	 * hands the list to ChatHandler as MSGWHAT_MESSAGE_UPDATE.
	 */
	private void updateChat(final int count) {
		updateChatTask.submit(new Runnable() {
			@Override
			public void run() {
				List<YYMessage> chatList = YYIMChatManager.getInstance().getMessage(straccountId, "chat", 0, count);
				handler.obtainMessage(MSGWHAT_MESSAGE_UPDATE, chatList).sendToTarget();
			}
		});
	}

	public String getChatType() {
		// Returns null if the intent has no EXTRA_CHAT_GROUP_TYPE extra.
		return  getIntent().getStringExtra(EXTRA_CHAT_GROUP_TYPE);
	}

	@Override
	public void onFlash() {

	}

	@Override
	public void onloadMore() {

		new Thread()
		{
			@Override
			public void run() {
				super.run();
				// The offset is the number of rows already shown, so each call asks for the next
				// MAX_PAGE_SIZE older messages. For example, with 20 shown it requests offset 20,
				// count 10.
				final List<YYMessage> m = YYIMChatManager.getInstance().getMessage(straccountId, "chat",adapter.getCount(), MAX_PAGE_SIZE);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						adapter.loadMessage(m);
						adapter.notifyDataSetChanged();
						// The selection moves to position m.size() + 1, offset by the header
						// height, so the newly loaded older rows sit above the view. For example,
						// 10 loaded rows put the list at position 11.
						messageListView.setSelectionFromTop(m.size() + 1, messageListView.getHeaderViewHeight());
						messageListView.stopRefresh();
					}
				});

			}
		}.start();
	}
}
