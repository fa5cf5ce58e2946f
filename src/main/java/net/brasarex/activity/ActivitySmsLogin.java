package net.brasarex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import net.brasarex.R;
import net.brasarex.task.RequestCodeTask;
import net.brasarex.task.SmsLoginTask;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.ToastUtil;

/**
 * 短信验证码登录（LoginActivity 以 startActivityForResult 打开，登录成功回 RESULT_OK，由它进入主页）
 */
public class ActivitySmsLogin extends BaseActivity implements View.OnClickListener {
	private EditText editPhone, editIdentify;
	private Button btnIdentify;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sms_login);
		editPhone = (EditText) findViewById(R.id.edit_phone);
		editIdentify = (EditText) findViewById(R.id.edit_identify);
		btnIdentify = (Button) findViewById(R.id.btn_identify);
		btnIdentify.setOnClickListener(this);
		findViewById(R.id.btn_login).setOnClickListener(this);
		findViewById(R.id.btn_back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String phone = editPhone.getText().toString().trim();
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_identify:// 获取验证码，同 LoginActivity 的短信登录（type 8）
			if (TextUtils.isEmpty(phone)) {
				ToastUtil.show(this, "手机号码不能为空!");
			} else if (!CheckMobileAndEmail.isMobileNO(phone)) {
				ToastUtil.show(this, "联系电话格式错误");
			} else {
				btnIdentify.setEnabled(false);
				new RequestCodeTask(this, phone, "8", handler).execute();
			}
			break;
		case R.id.btn_login:
			String code = editIdentify.getText().toString().trim();
			if (TextUtils.isEmpty(phone)) {
				ToastUtil.show(this, "请输入手机号");
			} else if (TextUtils.isEmpty(code)) {
				ToastUtil.show(this, "请输入验证码");
			} else {
				new SmsLoginTask(this, phone, code, handler).execute();
			}
			break;
		}
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 3:// 登录成功
				setResult(Activity.RESULT_OK);
				finish();
				break;
			case 5:// 登录失败
				ToastUtil.show(ActivitySmsLogin.this, (String) msg.obj);
				break;
			case 12:// 验证码发送失败
				ToastUtil.show(ActivitySmsLogin.this, (String) msg.obj);
				btnIdentify.setEnabled(true);
				break;
			}
		}
	};
}
