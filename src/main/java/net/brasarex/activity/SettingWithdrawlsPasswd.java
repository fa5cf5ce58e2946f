/*
 * Lets the user set a payment password by entering the login password, a new password and a repeat
 * of it, checking them on the device and then starting FirstSetWithdrawlsPwdTask. onCreate reads
 * the stored accountId, binds the views in initView, and then lets initData switch the labels to
 * "set payment password" mode whenever the launching Intent carries extras. The submit button runs
 * setting(), which shows one toast per failed check; once every check passes, the task is given
 * the account id, both passwords and the handler that receives the server result.
 */
package net.brasarex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.task.FirstSetWithdrawlsPwdTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;

public class SettingWithdrawlsPasswd extends BaseActivity implements
		View.OnClickListener {
	private Intent intent;
	
	/**
	 * Labels of the three input rows; initData relabels them only in setting mode.
	 */
	private TextView tvPasswd1;
	private TextView tvPasswd2;
	private TextView tvPasswd3;
	/**
	 * 登录密码
	 */
	private EditText etLoginPasswd;
	/**
	 * 提现密码
	 */
	private EditText etWithdrawlsPasswd;
	/**
	 * 确认提现密码
	 */
	private EditText comfirmWithdrawlsPasswd;

	/**
	 * The launching Intent's extras; any non-null bundle turns on setting mode, whatever keys it
	 * holds.
	 */
	private Bundle bundle = null;

	private InputMethodManager imm;
	private Button btnCommitSetting;
	private TextView forgetWithdralsPasswd;
	private ImageView btnSettingBack;
	private TextView titleSetting;
	private Context context;
	private SharedPreferencesDB sharedDB;
	private String accountId;
	/**
	 * Becomes true only in initData, under the same condition that relabels the screen.
	 */
	private boolean isSetting = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_withdrawls_passwd);
		// A missing accountId falls back to the empty string, which is then passed to the task as
		// is.
		accountId=SharedPreferencesDB.getInstance(this).getString("accountId", "");
		// 进入界面时始终隐藏软键盘
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// 管理键盘
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// initView must run before initData, because initData calls setText and setVisibility on
		// views that initView looks up.
		initView();
		initData();
	}

	/**
	 * 初始化界面
	 */
	private void initView() {
		etLoginPasswd = (EditText) findViewById(R.id.et_login_passwd);
		etWithdrawlsPasswd = (EditText) findViewById(R.id.et_withdrawls_passwd);
		comfirmWithdrawlsPasswd = (EditText) findViewById(R.id.comfirm_withdrawls_passwd);
		btnCommitSetting = (Button) findViewById(R.id.btn_commit_setting);
		btnSettingBack = (ImageView) findViewById(R.id.btn_setting_back);
		titleSetting = (TextView) findViewById(R.id.title_setting);
		
		tvPasswd1 = (TextView) findViewById(R.id.tv_passwd1);
		tvPasswd2 = (TextView) findViewById(R.id.tv_passwd2);
		tvPasswd3 = (TextView) findViewById(R.id.tv_passwd3);
		forgetWithdralsPasswd=(TextView)findViewById(R.id.forget_withdrals_passwd);
		btnCommitSetting.setOnClickListener(this);
		btnSettingBack.setOnClickListener(this);
		forgetWithdralsPasswd.setOnClickListener(this);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		sharedDB = SharedPreferencesDB.getInstance(this);
		// 获取上一个activity传递过来的数据
		bundle = getIntent().getExtras();
		if (bundle != null) {
			// In setting mode the title and labels are rewritten and the forgot-password link is
			// hidden, so only back and submit stay clickable.
			titleSetting.setText("设置支付密码");
			tvPasswd1.setText("登录密码");
			tvPasswd2.setText("支付密码");
			tvPasswd3.setText("重复密码");
			forgetWithdralsPasswd.setVisibility(View.GONE);
			isSetting = true;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Every click first hides the soft keyboard using the clicked view's window token, and then
	 * dispatches on the view id.
	 */
	@Override
	public void onClick(View v) {
		// 隐藏软键盘
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		switch (v.getId()) {
		case R.id.btn_setting_back:
			finish();
			break;
		// The forgot-password link closes the screen in the same way as the back button.
		case R.id.forget_withdrals_passwd:
			finish();
			break;
		case R.id.btn_commit_setting:
			// Any exception thrown while validating or starting the task is only printed, and the
			// screen stays open.
			try {
				setting();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 校验输入并提交支付密码设置
	 */
	private void setting() throws Exception {
		sharedDB = SharedPreferencesDB.getInstance(context);
		// All three inputs are trimmed, so text made only of spaces counts as empty and fails the
		// checks below.
		String loginPasswd = etLoginPasswd.getText().toString().trim();
		String withdrawlsPasswd = etWithdrawlsPasswd.getText().toString().trim();
		String comfirmPasswd = comfirmWithdrawlsPasswd.getText().toString().trim();
		// The checks run in a fixed order and the first one that fails shows its toast and
		// returns, so the user sees one message at a time.
		if (loginPasswd.equals("")) {
			ToastUtil.show(this, "登录密码不能为空！");
			return;
		}
		if (withdrawlsPasswd.equals("")) {
			ToastUtil.show(this, "支付密码不能为空！");
			return;
		}
		if (comfirmPasswd.equals("")) {
			ToastUtil.show(this, "重复密码不能为空！");
			return;
		}
		// Only the new password has a minimum length, counted after trimming: "12345" is rejected
		// and "123456" passes; the login password only has to be non-empty.
		if (withdrawlsPasswd.length() < 6) {
			ToastUtil.show(this, "密码不能少于6位数");
			return;
		}
		// Both values are compared after trimming, so " 123456" and "123456" count as a match.
		if (!withdrawlsPasswd.equals(comfirmPasswd)) {
			ToastUtil.show(this, "两次密码输入不一致!");
			return;
		}

			
			// The repeat value is not sent; the task gets the account id, the login password and
			// the new password, and reports back through handler.
			new FirstSetWithdrawlsPwdTask(this, accountId, loginPasswd, withdrawlsPasswd, handler).execute();
		

	}
	/**
	 * 请求服务器的结果接收
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			}
			// Returning false marks the message as not consumed, so Handler's own handleMessage is
			// also called.
			return false;
		}
	});
}
