package net.brasarex.task;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import net.brasarex.config.Config;
import net.brasarex.html.entity.AccountSystem;
import net.brasarex.utils.SharedPreferencesDB;

/**
 * 账号密码登录：成功 3（带 AccountSystem），失败 5。type "1" 表示 password 是上次登录保存的密文。
 * 成功后保存登录信息，启动页据此自动登录。
 */
public class LoginTask extends BaseTask {

	private String username;
	private String password;

	public LoginTask(Context context, TextView textView, String username, String password, String type, Handler handler) {
		this(context, username, password, type, handler);
	}

	public LoginTask(Context context, String username, String password, String type, Handler handler) {
		super(context, handler, Config.URL_LOGIN, 3, 5);
		dataType = AccountSystem.class;
		this.username = username;
		this.password = password;
		put("username", username);
		put("password", password);
		put("type", type);
	}

	@Override
	protected void onSuccess(Object data) {
		AccountSystem account = (AccountSystem) data;
		saveLogin(context, account, username);
		if (TextUtils.isEmpty(account.getEncryption())) {
			SharedPreferencesDB.getInstance(context).setString("password", password);
		}
		super.onSuccess(data);
	}

	/** 保存登录信息：账号、手机号、密文密码、账户 id、任务大厅数 */
	static void saveLogin(Context context, AccountSystem account, String username) {
		SharedPreferencesDB sharedDB = SharedPreferencesDB.getInstance(context);
		sharedDB.setBoolean("login", true);
		sharedDB.setString("username", username);
		sharedDB.setString("accountId", String.valueOf(account.getAccountId()));
		if (!TextUtils.isEmpty(account.getTelphone())) {
			sharedDB.setString("phone", account.getTelphone());
		}
		sharedDB.setString("taskHallNum", String.valueOf(account.getTaskHallNum()));
		if (!TextUtils.isEmpty(account.getEncryption())) {
			sharedDB.setString("password", account.getEncryption());
			sharedDB.setBoolean("IsCipherText", true);
		}
	}
}
