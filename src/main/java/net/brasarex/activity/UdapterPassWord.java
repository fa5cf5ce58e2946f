/*
 * Change-password screen that reads the old password, the new one and its repeat, checks them in a
 * fixed order, and then starts UdapterPassWordTask. The account id comes from SharedPreferencesDB
 * when the screen is created and is passed with both passwords. This class does not handle the
 * task's outcome.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import net.brasarex.R;
import net.brasarex.task.UdapterPassWordTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;

public class UdapterPassWord extends BaseActivity {
	// 新密码输入1、新密码再次输入2、旧密码
	private EditText edit_aginnewpassword, edit_newpassword, edit_password;
	// 修改密码按钮
	private Button btn_udapter;
	private Intent intent;
	private SharedPreferencesDB sharedDB;
	private String newPwd;
	private String oldPwd;
	// 返回按钮
	private ImageView btn_back;

	private String accountId;
	private InputMethodManager imm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.udapterpassword);
		// 软键盘模式
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		//软键盘管理类
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		intent = getIntent();
		// 账户id
		accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");
		initView();
		initLintener();
	}

	private void initView() {
		edit_password = (EditText) findViewById(R.id.edit_password);
		edit_newpassword = (EditText) findViewById(R.id.edit_newpassword);
		edit_aginnewpassword = (EditText) findViewById(R.id.edit_aginnewpassword);
		btn_udapter = (Button) findViewById(R.id.btn_udapter);
		btn_back = (ImageView) findViewById(R.id.btn_back);
	}

	/**
	 * The checks run in order and only the first failure shows a toast. Old "abc123", new "abcdef"
	 * and repeat "abcdeg" pass the length checks and stop at the mismatch message.
	 */
	private void initData() {
		String oldPwd = edit_password.getText().toString().trim();
		String newpasswordAgain = edit_aginnewpassword.getText().toString()
				.trim();
		String newPwd = edit_newpassword.getText().toString().trim();

		// 校验密码长度是否6位以上
		if (TextUtils.isEmpty(oldPwd)) {
			ToastUtil.show(this, "密码不能为空");
		} else if (oldPwd.length() < 6) {
			ToastUtil.show(this, "密码长度少于6位");
		} else if (TextUtils.isEmpty(newPwd)) {
			ToastUtil.show(this, "新密码不能为空!");
		} else if (newPwd.length() < 6) {
			ToastUtil.show(this, "密码长度少于6位");
		} else if (!newPwd.equals(newpasswordAgain)) {
			ToastUtil.show(this, "两次密码输入不一致!");
		} else {
			udapterWord(oldPwd, accountId, newPwd);
		}
	}

	private void udapterWord(String oldPwd, String accountId, String newPwd) {
		try {
			// Failures to start the task are only printed; the user sees no message.
			new UdapterPassWordTask(this, oldPwd, accountId, newPwd).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initLintener() {

		btn_udapter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Every tap reads and validates the fields again from scratch.
				initData();
			}
		});
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}
}
