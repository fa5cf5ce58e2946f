/*
 * Shows one contact's profile: a header with the name and avatar, a list of per-field rows built
 * from the classes in userFuncArray, and a send-message button. onCreate reads the account id,
 * builds the rows from the locally cached user, then asks the chat manager to load the user. That
 * load callback posts to UserHandler, which rebinds the header and every row on the main thread.
 * Row clicks are routed through htFunc by view id. removeRoster and addRoster call the roster
 * manager, and removal results are also reported through the handler.
 */
package net.brasarex.html.activity;

import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovex.sns.im.core.YYIMCallBack;
import com.galnovex.sns.im.core.YYIMChatManager;
import com.galnovex.sns.im.core.YYIMRosterManager;
import com.galnovex.sns.im.entity.YYRoster;
import com.galnovex.sns.im.entity.YYUser;
import com.galnovex.sns.im.util.common.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.Hashtable;
import java.util.Iterator;

import net.brasarex.R;
import net.brasarex.html.adapter.chat.BaseFunc;
import net.brasarex.html.adapter.chat.BitmapCacheManager;
import net.brasarex.html.adapter.chat.IMHelper;
import net.brasarex.ui.component.user.UserAddressFunc;
import net.brasarex.ui.component.user.UserDeptFunc;
import net.brasarex.ui.component.user.UserDescFunc;
import net.brasarex.ui.component.user.UserEmailFunc;
import net.brasarex.ui.component.user.UserGnederFunc;
import net.brasarex.ui.component.user.UserJobNumFunc;
import net.brasarex.ui.component.user.UserMobileFunc;
import net.brasarex.ui.component.user.UserNameFunc;
import net.brasarex.ui.component.user.UserPositionFunc;
import net.brasarex.ui.component.user.UserTelFunc;

public class UserActivity extends SimpleTopbarActivity {

	/**
	 * Message codes handled by UserHandler; the two failure codes carry their toast text in
	 * msg.obj.
	 */
	private static final int SHOW_FAILED_MSG = 1;

	private static final int REMOVE_ROSTER_SUCCESS = 2;

	private static final int REMOVE_ROSTER_FAILED = 3;

	private static final int MESSAGE_BIND_USER = 0;

	public static final String EXTRA_ID = "EXTRA_ID";

	/**
	 * 用户账号
	 */
	public String accountId;

	/**
	 * 用户属性
	 */
	private YYUser yyUser;

	private YYRoster yyRoster;

	private ImageView imageHead;

	private TextView textName;

	/**
	 * 功能表
	 */
	private Hashtable<Integer, BaseFunc> htFunc = new Hashtable<Integer, BaseFunc>();

	private ImageView userBg;

	private BitmapCacheManager bitmapCacheManager;

	/**
	 * 用户信息功能列表
	 */
	private static Class<?>[] userFuncArray = new Class<?>[] {
			UserNameFunc.class, UserEmailFunc.class, UserDeptFunc.class,
			UserMobileFunc.class, UserPositionFunc.class,
			UserGnederFunc.class, UserJobNumFunc.class,
			UserTelFunc.class, UserAddressFunc.class, UserDescFunc.class };

	private LinearLayout userFuncView;

	private LinearLayout userFuncList;

	private UserHandler handler = new UserHandler(this);

	View mSendMessage;

	/**
	 * Holds the activity only through a WeakReference, so a queued message does not keep a
	 * finished activity reachable; once the activity has been collected, incoming messages are
	 * dropped.
	 */
	private static class UserHandler extends Handler {
		WeakReference<UserActivity> refActivity;

		UserHandler(UserActivity activity) {
			this.refActivity = new WeakReference<UserActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			UserActivity activity = this.refActivity.get();
			if (activity == null) {
				return;
			}
			switch (msg.what) {
			case MESSAGE_BIND_USER:
				// Binds the header first, then each row; both read the yyUser just stored by the
				// load callback.
				activity.bindView();
				activity.bindFuncView();
				break;
			case SHOW_FAILED_MSG:
				ToastUtil.showLong(activity, msg.obj.toString());
				break;

			case REMOVE_ROSTER_SUCCESS:
				// A removed contact can no longer be messaged from this screen, so the button is
				// hidden.
				activity.mSendMessage.setVisibility(View.GONE);
				ToastUtil.showLong(activity, "删除成功");
				break;

			case REMOVE_ROSTER_FAILED:
				ToastUtil.showLong(activity, msg.obj.toString());
				break;
			}
		}
	}

	@Override
	protected Object getTopbarTitle() {
		return R.string.user_info;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_user);
		imageHead = (ImageView) findViewById(R.id.user_head);
		textName = (TextView) findViewById(R.id.user_name);
		userFuncView = (LinearLayout) findViewById(R.id.user_func_view);
		userFuncList = (LinearLayout) findViewById(R.id.user_func_list);
		mSendMessage = findViewById(R.id.user_send_message);
		userBg = (ImageView) findViewById(R.id.user_bg);
		// Read from the "accountId" extra, not EXTRA_ID; it must be present, because the toString
		// calls below fail on null.
		accountId = getIntent().getStringExtra("accountId");

		// Must run before any bindView, which uses bitmapCacheManager.
		initBitmapCacheManager();

		// Cached copy, possibly null, so the rows built next can show data before the network load
		// finishes.
		yyUser = YYIMChatManager.getInstance().queryUser(accountId.toString());

		initUserFunc();

		mSendMessage.setOnClickListener(this);
		/**
		 * 加载用户
		 */
		YYIMChatManager.getInstance().loadUser(accountId.toString(),
				new YYIMCallBack() {

					@Override
					public void onSuccess(Object object) {
						// Replaces the cached user; the UI update is handed to the handler instead
						// of being done inside this callback.
						yyUser = (YYUser) object;
						handler.sendEmptyMessage(MESSAGE_BIND_USER);
					}

					@Override
					public void onProgress(int progress, String status) {

					}

					@Override
					public void onError(int errno, String errmsg) {
						// Only these two codes produce a toast; any other error is silent and the
						// screen keeps the cached data.
						switch (errno) {
						case 2000:
							handler.obtainMessage(UserActivity.SHOW_FAILED_MSG,
									"服务器未响应").sendToTarget();
							break;
						case 4001:
							handler.obtainMessage(UserActivity.SHOW_FAILED_MSG,
									"已断开连接").sendToTarget();
							break;

						default:
							break;
						}
					}
				});
	}

	private void bindView() {
		// Stays empty when yyUser is null: the name view is then left unchanged, but the avatar is
		// still requested with an empty name and a null icon.
		String nameShow = "";
		if (yyUser != null) {
			nameShow = yyUser.getName();
			// Falls back to the account id when the name is null or empty.
			if (TextUtils.isEmpty(nameShow)) {
				nameShow = accountId.toString();
			}
			textName.setText(nameShow);
		}
		bitmapCacheManager.loadFormCache(nameShow, yyUser != null ? yyUser
				.getIcon() : null, imageHead);

		/**
		 * 在子线程中加载头像作为背景图
		 */
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

			// The worker thread needs an effectively final copy of the name.
			final String finalNameShow = nameShow;
			new Thread() {
				public void run() {
					String localPath = yyUser != null ? IMHelper
							.getFullFilePath(yyUser.getAvatar()) : null;

					// Blocking load kept off the main thread; a null result leaves the background
					// image unchanged.
					final byte[] buffers = bitmapCacheManager.syncLoadFormCache(
							localPath, finalNameShow);
					if (buffers != null) {
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								// Decoding and setting the bitmap both run on the UI thread
								// through runOnUiThread.
								userBg.setImageBitmap(BitmapFactory
										.decodeByteArray(buffers, 0,
												buffers.length));

							}
						});
					}
				}
			}.start();

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 初始化图像缓存管理器
	 */
	private void initBitmapCacheManager() {
		bitmapCacheManager = new BitmapCacheManager(this, true, 1, 120); // 通过缓存管理器载入图像
		bitmapCacheManager.generateBitmapCacheWork();
	}

	public YYUser getYYUser() {
		return yyUser;
	}

	/**
	 * Subclasses can override this to change which rows appear and in what order; a null or empty
	 * array hides the whole row section.
	 */
	protected Class<?>[] getUserFuncArray() {
		return userFuncArray;
	}

	protected void initUserFunc() {
		View view = null;
		Class<?>[] userFuncArray = getUserFuncArray();
		if (userFuncArray == null || userFuncArray.length == 0) {
			userFuncView.setVisibility(View.GONE);
		} else {
			// Only the first row actually added gets no divider, because isSeparator turns true
			// after the first non-null view. For example, if the first class yields no view, the
			// second is drawn without a divider.
			boolean isSeparator = false;
			for (Class<?> clazz : userFuncArray) {
				view = getFuncView(getLayoutInflater(), clazz, isSeparator);
				if (view != null) {
					// Clicks come back to onClick, which finds the func by this view's id.
					view.setOnClickListener(this);
					userFuncList.addView(view);
					isSeparator = true;
				}
			}
			userFuncList.setVisibility(View.VISIBLE);
		}
	}

	private View getFuncView(LayoutInflater inflater, Class<?> clazz,
			boolean dividerVisible) {
		// newInstance may return null; in that case nothing is registered and no row is added.
		BaseFunc function = BaseFunc.newInstance(clazz, this);
		if (function == null) {
			return null;
		} else {
			// Registered before initFuncView, so a func whose view is null still stays in htFunc
			// and is rebound later; a repeated func id replaces the earlier entry.
			htFunc.put(function.getFuncId(), function);
			return function.initFuncView(dividerVisible, yyUser);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// 实现所有func点击的功能函数
		BaseFunc onclick = htFunc.get(v.getId());
		if (onclick != null) {
			onclick.onclick();
		}
		switch (v.getId()) {
		case R.id.user_send_message:
			startChatActivity();
			break;

		default:
			break;
		}
	}

	/** 启动聊天窗口 */
	private void startChatActivity() {
		finish();
	}

	/**
	 * 删除好友
	 */
	public void removeRoster() {
		YYIMRosterManager.getInstance().removeRoster(accountId.toString(),
				new YYIMCallBack() {
					@Override
					public void onSuccess(Object object) {
						handler.sendEmptyMessage(UserActivity.REMOVE_ROSTER_SUCCESS);
					}

					@Override
					public void onProgress(int progress, String status) {

					}

					@Override
					public void onError(int errno, String errmsg) {
						// Four codes map to toast text; any other code produces no message.
						switch (errno) {
						case 2000:
							handler.obtainMessage(UserActivity.REMOVE_ROSTER_FAILED,
									"服务器未响应").sendToTarget();
							break;
						case 4001:
							handler.obtainMessage(UserActivity.REMOVE_ROSTER_FAILED,
									"连接已断开").sendToTarget();
							break;
						case 1007:
							handler.obtainMessage(UserActivity.REMOVE_ROSTER_FAILED,
									"删除失败").sendToTarget();
							break;
						case 0:
							handler.obtainMessage(UserActivity.REMOVE_ROSTER_FAILED,
									"未知异常").sendToTarget();
							break;

						default:
							break;
						}
					}
				});
	}

	/**
	 * 添加好友
	 */
	public void addRoster() {
		// The outcome of this request is not reported on screen.
		YYIMRosterManager.getInstance().addRoster(accountId.toString(),
				new YYIMCallBack() {

					@Override
					public void onSuccess(Object object) {
					}

					@Override
					public void onProgress(int progress, String status) {

					}

					@Override
					public void onError(int errno, String errmsg) {
					}
				});
	}

	/**
	 * 绑定用户控件
	 */
	private void bindFuncView() {
		// Hashtable iteration order is unspecified, so rows are rebound in an order that need not
		// match their display order.
		for (Iterator<BaseFunc> it = htFunc.values().iterator(); it.hasNext();) {
			BaseFunc next = it.next();
			next.bindView();
		}
	}
}
