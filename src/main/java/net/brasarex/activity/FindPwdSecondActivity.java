/*
 * Second step of password recovery: checks that a new password is at least 6 characters and
 * matches its confirmation, then sends it with FindPassWordSecondTask, whose what 1 result the
 * handler logs. Submit starts unclickable and becomes clickable only while the first password
 * field holds non-blank text. Back navigation always opens LoginActivity and closes this screen.
 */
package net.brasarex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import net.brasarex.R;
import net.brasarex.task.FindPassWordSecondTask;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.ToastUtil;

/**
 * 找回密码第二步使用的Activity
 * 
 */
public class FindPwdSecondActivity extends BaseActivity implements
		View.OnClickListener, TextWatcher {
	private EditText editPwd, editPwdAgain;
	private Button btnSubmit;
	private InputMethodManager imm;
	private ImageView back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_pwd_second);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		initView();
		initData();

	}

	private void initData() {
		btnSubmit.setText("提交");
		editPwd.setHint(R.string.hint_regist_password_findpsw);
		editPwdAgain.setHint(R.string.hint_regist_password_again_findpsw);
	}

	private void initView() {
		editPwd = (EditText) findViewById(R.id.edit_password);
		editPwdAgain = (EditText) findViewById(R.id.edit_password_again);
		btnSubmit = (Button) findViewById(R.id.btn_register);
		back = (ImageView) findViewById(R.id.btn_back);
		btnSubmit.setOnClickListener(this);
		back.setOnClickListener(this);
		// Only the first password field is watched, so the confirmation field never changes the
		// submit button's state.
		editPwd.addTextChangedListener(this);
		// Submit stays unclickable until afterTextChanged sees non-blank text in the first
		// password field.
		btnSubmit.setClickable(false);
		btnSubmit.setBackgroundResource(R.drawable.btn_login_selector_new2);
		btnSubmit.setTextColor(getResources().getColor(R.color.white));
	}

	@Override
	public void onClick(View v) {
		try {
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			switch (v.getId()) {
			case R.id.btn_back:// 返回
				onBackPressed();
				break;

			case R.id.btn_register://提交
				regist();
				break;

			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		 // Back always starts LoginActivity and finishes this screen, rather than returning to the
		 // previous step.
		 Intent i= new Intent();
		    i.setClass(this, LoginActivity.class);
		    startActivity(i);
		    finish();
	}

	/**
	 * 提交
	 */
	private void regist() throws Exception {
		// Both inputs are trimmed before checking, so " abc123 " counts as the 6-character
		// "abc123".
		String password = editPwd.getText().toString().trim();// 密码
		String passwordAgain = editPwdAgain.getText().toString().trim();// 重复密码
		// The checks run in order and only the first failure is shown. For example, "abc12" fails
		// the length check before the two entries are compared.
		if (TextUtils.isEmpty(password)) {
			ToastUtil.show(this, "请输入密码");
		} else if (password.length() < 6) {
			ToastUtil.show(this, "密码不能少于6位数");
		} else if (!password.equals(passwordAgain)) {
			ToastUtil.show(this, "两次密码输入不一致");
		} else {
			// Only the password and the handler are passed; the task reports results through the
			// handler.
			new FindPassWordSecondTask( this,password,handler).execute();
							
		}
		
	}

	public Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			// Only what 1 is handled, and its obj is logged; other messages are ignored.
			if (msg.what == 1) {
				LogUtil.e("TAG", msg.obj.toString());
			}
			return false;
		}
	});

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	/**
	 * 输入密码后提交按钮可点击，否则置灰
	 */
	@Override
	public void afterTextChanged(Editable s) {
		btnSubmit.setBackgroundResource(R.drawable.btn_login_selector_new);
		btnSubmit.setTextColor(getResources().getColor(R.color.white));
		btnSubmit.setClickable(true);
		// Trimmed blank input reverts the button to the unclickable style set in initView.
		if (editPwd.getText().toString().trim().equals("")) {
			btnSubmit.setClickable(false);
			btnSubmit
					.setBackgroundResource(R.drawable.btn_login_selector_new2);
			btnSubmit.setTextColor(getResources().getColor(R.color.white));
		}

	}
}
