/*
 * Lets the user change their payment password. onCreate reads the account id from shared
 * preferences and wires the back button, the commit button and the forget link to onClick. A
 * commit runs update, which validates the three inputs and only then has udapterWord start
 * UdapterWithdrawlsPassWordTask with the account id and the old and new passwords. The forget link
 * opens FindWithdrawlsPwdFirstActivity instead. The static uwp exposes whichever instance is
 * currently alive.
 */
package net.brasarex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.task.UdapterWithdrawlsPassWordTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;

/**
 * 修改支付密码界面
 */
public class UpdateWithdrawlsPasswd extends BaseActivity implements View.OnClickListener {
    private TextView titleSetting;
    private ImageView btnSettingBack;
    private Button btnCommitSetting;
    private EditText etoldPayPasswd;
    private EditText etnewPayPasswd;
    private EditText comfirmnewPayPasswd;
    private Context context;
    private String accountId;
    private String oldPayPasswd;
    private String newPayPasswd;
    /**
     * Points at the most recently created instance; it is set in onCreate and cleared in
     * onDestroy when it still points at that instance.
     */
    public static UpdateWithdrawlsPasswd uwp;
    private InputMethodManager imm;
    private Bundle bundle = null;
    private TextView forgetWithdralsPasswd;
    private Intent intent;
    private TextView tvPasswd1, tvPasswd2, tvPasswd3;
    private boolean isSetting = false;
    private SharedPreferencesDB sharedDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xiugai_withdrawls_passwd);
        // Set before the views are built, so uwp is non-null for the whole life of this instance.
        uwp = this;
        intent = getIntent();
        // Read once at creation, with an empty string when the key is missing; later changes to
        // the stored id are not seen by this screen.
        accountId = SharedPreferencesDB.getInstance(context).getString("accountId", "");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        initView();
        initData();
    }


    private void initView() {
        etoldPayPasswd = (EditText) findViewById(R.id.et_login_passwd);
        etnewPayPasswd = (EditText) findViewById(R.id.et_withdrawls_passwd);
        comfirmnewPayPasswd = (EditText) findViewById(R.id.comfirm_withdrawls_passwd);
        btnCommitSetting = (Button) findViewById(R.id.btn_commit_setting);
        btnSettingBack = (ImageView) findViewById(R.id.btn_setting_back);
        titleSetting = (TextView) findViewById(R.id.title_setting);
        tvPasswd1 = (TextView) findViewById(R.id.tv_passwd1);
        tvPasswd2 = (TextView) findViewById(R.id.tv_passwd2);
        tvPasswd3 = (TextView) findViewById(R.id.tv_passwd3);
        forgetWithdralsPasswd = (TextView) findViewById(R.id.forget_withdrals_passwd);
        // The forget link is made visible in code, whatever the layout's own setting for it is.
        forgetWithdralsPasswd.setVisibility(View.VISIBLE);
        btnCommitSetting.setOnClickListener(this);
        btnSettingBack.setOnClickListener(this);
        forgetWithdralsPasswd.setOnClickListener(this);

    }

    private void initData() {
        titleSetting.setText("修改支付密码");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps a newer instance, created before this one is destroyed, from
        // having its reference cleared.
        if (uwp == this) {
            uwp = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Each click first hides the soft keyboard, using the clicked view's window token.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        switch (v.getId()) {
            case R.id.btn_setting_back://返回
                finish();
                break;
            case R.id.btn_commit_setting://提交修改的密码，更新密码
                update();
                break;
            case R.id.forget_withdrals_passwd://忘记提现密码
                // This overwrites the intent field, so after this branch the field no longer holds
                // the launch intent.
                intent = new Intent(this, FindWithdrawlsPwdFirstActivity.class);
                intent.putExtra("types", "uwpfa");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void update() {
        sharedDB = SharedPreferencesDB.getInstance(context);
        // Every input is trimmed, so whitespace-only text counts as empty and surrounding spaces
        // never reach the task.
        String oldPayPasswd = etoldPayPasswd.getText().toString().trim();
        String newPayPasswd = etnewPayPasswd.getText().toString().trim();
        String comfirmNewPasswd = comfirmnewPayPasswd.getText().toString().trim();

        // The checks run in order and only the first failure shows a toast. For example, a new
        // password "12345" with a matching confirmation fails the length check (5 < 6) before the
        // match is compared. Only the new password has a minimum length.
        if (oldPayPasswd.equals("")) {
            ToastUtil.show(this, "原始密码不能为空！");
        } else if (newPayPasswd.equals("")) {
            ToastUtil.show(this, "新支付密码不能为空！");
        } else if (newPayPasswd.length() < 6) {
            ToastUtil.show(this, "密码不能少于6位数");
        } else if (!comfirmNewPasswd.equals(newPayPasswd)) {
            ToastUtil.show(this, "两次密码输入不一致!");
        } else {
            udapterWord(accountId, oldPayPasswd, newPayPasswd);
        }
    }

    /**
     * 发送修改支付密码请求
     */
    private void udapterWord(String accountId, String oldPayPasswd, String newPayPasswd) {
        try {
            // An exception thrown while building or starting the task is only printed, so the user
            // sees no message; the task itself handles the request's outcome.
            new UdapterWithdrawlsPassWordTask(this, accountId, oldPayPasswd, newPayPasswd).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
