/*
 * Settings screen that reads the stored account id on creation and routes each row tap through one
 * click handler. Most rows open other screens. The password row runs a task whose reply comes back
 * through the shared handler. The version row starts an update check whose progress and result
 * arrive through two listener fields that share the manage instance. Logout asks for confirmation,
 * clears the stored session and analytics, chat and push state, then returns to the login screen.
 */
package net.brasarex.activity;

import net.brasarex.activity.main.MainActivity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.eguan.monitor.EguanMonitorAgent;
import com.galnovex.sns.im.core.YYIMChatManager;

import net.brasarex.R;
import net.brasarex.entity.JsonResult;
import net.brasarex.entity.RedSkinVesion;
import net.brasarex.task.IsSetWithdrawlsPwdTask;
import net.brasarex.task.UpdateVersionTask;
import net.brasarex.utils.DialogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.UpdateManage;
import net.brasarex.utils.VersionUtils;
import net.brasarex.view.DialogView;

/**
 * 设置界面
 */
public class CenterSetActivity extends BaseActivity implements View.OnClickListener {
	public int typeShow;

	private ImageView btn_back;// 返回
	/**
	 * Each row is registered in initListener, and onClick tells them apart by view id.
	 */
	LinearLayout ll_exit, ll_set, ll_banben, ll_guanyu, ll_udword, ll_fankui, ll_passwd;
	/**
	 * A new instance is created on every version-row tap before checkUpdate runs, because
	 * onTaskListener.onStop reads this field to show the update dialog.
	 */
	private UpdateManage manage;

	/**
	 * Shared by every navigation path and overwritten on each tap, so it only ever holds the most
	 * recently built intent.
	 */
	private Intent intent;
	private String accountId;

	private Context context;
	private TextView tv_version;

	private SharedPreferencesDB sharedDB;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set);
		// Read once at creation, defaulting to an empty string when nothing is stored; the
		// password task and two child screens receive this value.
		accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");
		sharedDB = SharedPreferencesDB.getInstance(this);
		initView();
		initListener();
	}

	private void initView() {
		ll_exit = (LinearLayout) findViewById(R.id.ll_exit);
		ll_set = (LinearLayout) findViewById(R.id.ll_set);
		ll_banben = (LinearLayout) findViewById(R.id.ll_banben);
		ll_guanyu = (LinearLayout) findViewById(R.id.ll_guanyu);
		ll_udword = (LinearLayout) findViewById(R.id.ll_udword);
		ll_fankui = (LinearLayout) findViewById(R.id.ll_fankui);
		ll_passwd = (LinearLayout) findViewById(R.id.ll_passwd);
		btn_back = (ImageView) findViewById(R.id.btn_back);
		tv_version = (TextView) findViewById(R.id.tv_version);

		// The version label is filled once here, so it does not refresh while the screen stays
		// open.
		tv_version.setText(VersionUtils.getVersionName(this));
	}

	private void initListener() {
		ll_exit.setOnClickListener(this);
		ll_set.setOnClickListener(this);
		ll_banben.setOnClickListener(this);
		ll_guanyu.setOnClickListener(this);
		ll_udword.setOnClickListener(this);
		btn_back.setOnClickListener(this);
		ll_fankui.setOnClickListener(this);
		ll_passwd.setOnClickListener(this);
	}

	private void getData() {
		try {
			// The task gets the handler so it can reply on it; any failure while starting the task
			// is only printed, and no screen opens.
			new IsSetWithdrawlsPwdTask(this, accountId, handler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// Code 5 opens the change-withdrawal-password screen and code 6 opens the first-time
			// setup screen; any other code is ignored.
			switch (msg.what) {
			case 5:
				intent = new Intent(CenterSetActivity.this, UpdateWithdrawlsPasswd.class);
				startActivity(intent);
				break;
			case 6:
				intent = new Intent(CenterSetActivity.this, SettingWithdrawlsPasswd.class);
				startActivity(intent);
				break;
			}
			// Returning false marks the message as unhandled, so the Handler's own handleMessage
			// also runs after this callback.
			return false;
		}
	});

	/**
	 * 退出登录
	 */
	private void exit() {
		// Analytics, chat and push are stopped before the stored values are cleared.
		EguanMonitorAgent.getInstance().onKillProcess();
		YYIMChatManager.getInstance().logout();
		JPushInterface.stopPush(this);
		sharedDB.setString("sdklogintype", "");
		sharedDB.setString("shareTitle", "");
		sharedDB.setString("shareLink", "");
		sharedDB.setString("shareWord", "");
		sharedDB.setString("shareThumb", "");
		// Stored login state, URL, password and resource flag are reset, so the next launch sees a
		// logged-out user.
		SharedPreferencesDB.getInstance(this).setString("version", "");
		SharedPreferencesDB.getInstance(this).setBoolean("login", false);
		SharedPreferencesDB.getInstance(this).setString("url", "");
		SharedPreferencesDB.getInstance(this).setString("password", "");
		SharedPreferencesDB.getInstance(this).setBoolean("hasResource", false);
		// Login is started before this screen and the main screen finish, so the task is not left
		// without a visible activity.
		startActivity(new Intent(this, LoginActivity.class));
		finish();
		MainActivity.instance.finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.ll_set:
			intent = new Intent(this, MessageSetActivity.class);
			intent.putExtra("accountId", accountId);
			startActivity(intent);
			break;
		case R.id.ll_fankui:
			startActivity(new Intent(this, TicklActivity.class));
			break;
		case R.id.ll_guanyu:
			startActivity(new Intent(this, AboutActivity.class));
			break;
		case R.id.ll_exit:
			// Only the confirm button gets a listener; the cancel button's listener is null, so
			// cancelling just closes the dialog.
			DialogUtil.createDialog(this, -1, "提示", "确认要退出吗？", "确定", "取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					try {
						// An exception part way through exit is printed and swallowed, leaving any
						// later logout steps undone.
						exit();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}, null);
			break;
		case R.id.ll_passwd:
			getData();
			break;
		case R.id.ll_banben:
			try {
				manage = new UpdateManage(this);
				// The failure listener is attached before checkUpdate so a cancelled update can be
				// reported.
				manage.setOnUpdateListener(onUpdateListener);
				manage.checkUpdate(onTaskListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_udword://修改登录密码
			intent = new Intent(this, UdapterPassWord.class);
			intent.putExtra("accountId", accountId);
			startActivity(intent);
			break;
		}
	}

	private UpdateVersionTask.OnTaskListener onTaskListener = new UpdateVersionTask.OnTaskListener() {
		// Holds the loading dialog from onStart until onStop, so onStop depends on onStart having
		// run first.
		private DialogView dialog;

		@Override
		public void onStart() {
			dialog = new DialogView(CenterSetActivity.this);
			dialog.show();
			dialog.setMessage(R.string.text_loading);
		}

		@Override
		public void onStop(JsonResult<RedSkinVesion> jsonResult) {
			dialog.dismiss();
			// A successful result carries the newer version data passed to the update dialog; any
			// other result is reported as already up to date.
			if (jsonResult.isSuccess()) {// 更新
				manage.showUpdateDialog(jsonResult.getData());
			} else {// 已是最新版本
				ToastUtil.show(CenterSetActivity.this, "已升级到最新版");
			}
		}
	};

	private UpdateManage.OnUpdateListener onUpdateListener = new UpdateManage.OnUpdateListener() {

		@Override
		public void onFailed() {
			ToastUtil.show(CenterSetActivity.this, "更新已取消");
		}

	};

	/**
	 * Builds a custom dialog whose only button opens the first-time withdrawal password screen,
	 * using the given context, and then closes the dialog.
	 */
	public void showSetingPasswddialog(final Context context) {
		View view = LayoutInflater.from(this).inflate(R.layout.first_setting_passwd, null);
		Button btn_setting_passwd = (Button) view.findViewById(R.id.btn_setting_passwd);
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		// The inflated view replaces the window content only after show() has created the dialog
		// window.
		dialog.getWindow().setContentView(view);
		btn_setting_passwd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				intent = new Intent(context, SettingWithdrawlsPasswd.class);
				startActivity(intent);
				dialog.dismiss();
			}
		});
	}
}
