/*
 * Takes the new payment password twice and submits it. regist checks that it is non-empty, that
 * both entries match and that it has at least six characters, then
 * FindWithdrawlsPassWordSecondTask sends it with the stored accountId and replies on handler. The
 * back button and the back arrow just finish the screen.
 */
package net.brasarex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.task.FindWithdrawlsPassWordSecondTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;

public class FindWithdrawlsPwdSecondActivity extends BaseActivity implements
		View.OnClickListener {
	private EditText editPwd;
	private EditText editPwdAgain;
	private ImageView back;
	private Button btnSubmit;
	private InputMethodManager imm;
	private TextView textTitle;
	private String accountId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_pwd_second);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Read from SharedPreferencesDB, falling back to an empty string when no accountId is
		// stored.
		accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");
		initView();
		// initData runs after initView, so its resource hints are the ones that end up shown on
		// both fields.
		initData();
	}

	private void initData() {
        btnSubmit.setText("提交");
        textTitle.setText("新支付密码");
        editPwd.setHint(R.string.hint_regist_password_findpsw);
        editPwdAgain.setHint(R.string.hint_regist_password_again_findpsw);
	}

	private void initView() {
        editPwd = (EditText) findViewById(R.id.edit_password);
        editPwdAgain = (EditText) findViewById(R.id.edit_password_again);
        textTitle = (TextView) findViewById(R.id.text_title);
        btnSubmit = (Button) findViewById(R.id.btn_register);
        back = (ImageView) findViewById(R.id.btn_back);
        editPwd.setHint("请输入新的支付密码");
        editPwd.setHint("请再次输入支付密码");
        btnSubmit.setOnClickListener(this);
        back.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		try {
			// Hides the keyboard before acting, and any Exception from regist is caught and
			// printed below.
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘

			switch (v.getId()) {
			case R.id.btn_back:
				onBackPressed();
				break;

            case R.id.btn_register:
                regist();
                break;
		}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	private void regist() throws Exception {
        // Both entries are trimmed before comparing, so " abc123 " and "abc123" match and pass the
        // length check with 6 characters.
        String password =  editPwd.getText().toString().trim();
        String passwordAgain = editPwdAgain.getText().toString().trim();

        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(this, "请输入新的支付密码");
            return;
        }

        // Checks run in this order, so "12345" typed twice passes the match check and is rejected
        // only by the length check.
        if (!password.equals(passwordAgain)) {
            ToastUtil.show(this, "两次密码输入不一致");
            return;
        }

        if (password.length() < 6) {
            ToastUtil.show(this, "密码不能少于6位数");
            return;
        }
		// The password goes out only after all three checks pass; the task reports back on
		// handler.
		new FindWithdrawlsPassWordSecondTask(this, password,accountId,handler).execute();

    }

	public Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == 1) {
			}
			return false;
		}
	});
}
