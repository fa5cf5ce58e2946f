/*
 * This is the second step of a password reset: the user types a new password twice and can show or
 * hide each field. Confirm passes the code and phone from step 1's intent to
 * presenter.setPassword. When onSuccess runs, it shows a toast, clears the saved user info, opens
 * LoginActivity with "zhlogin" set to true, finishes, and sends the base class finish broadcast
 * that step 1 also registered for. The confirm button is enabled only while the watchers report
 * that all input is present.
 */
package net.brasarex.activity.user.pwd;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.brasarex.R;
import net.brasarex.activity.user.EditTextUtils;
import net.brasarex.activity.user.login.LoginActivity;
import net.brasarex.activity.user.pwd.presenter.SettingPresenter;
import net.brasarex.activity.user.pwd.view.IGetPwdView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.utils.G;
import net.brasarex.utils.UserInfoSaver;

public class SettingNewPwdStep2Activity extends BaseMvpActivity<IGetPwdView,SettingPresenter> implements IGetPwdView, EditTextUtils.EditTextWatch {

    TextView tvTitle;
    EditText editNewpwd;
    ImageView ivKj1;
    EditText editZhpwd;
    ImageView ivKj2;
    TextView tvConfirm;

    /**
     * True while the matching field is masked. Each eye icon flips its own flag.
     */
    private boolean miwenFlag1 = true;
    private boolean miwenFlag2 = true;
    /**
     * Both code and phone are read from the starting intent in init, and each is null if its extra
     * is absent.
     */
    private String code;
    private String phone;

    /**
     * Step 2 does nothing for errors, empty results or a missing network.
     */
    @Override
    public void onErrorMsg(String msg) {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void setDaojishi() {

    }

    @Override
    public String getCode() {
        return null;
    }

    @Override
    public String getPhone() {
        // A logged-in user's saved mobile number takes precedence over the phone passed from step
        // 1.
        if (UserInfoSaver.isLogin()){
            return UserInfoSaver.getMobileNumber();
        }
        return phone;
    }

    @Override
    public EditText getPhoneEdit() {
        return null;
    }

    @Override
    public String getOnePwd() {
        return editNewpwd.getText().toString();
    }
    @Override
    public String getConfirmPwd() {
        return editZhpwd.getText().toString();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_kj1:
                if (editNewpwd!=null){
                    if (miwenFlag1) {
                        editNewpwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        // Changing the input type can move the cursor, so it is put back at the
                        // end of the text.
                        editNewpwd.setSelection(editNewpwd.length());
                        ivKj1.setImageResource(R.mipmap.eye_open);
                        miwenFlag1 = false;
                    } else {
                        editNewpwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                        editNewpwd.setSelection(editNewpwd.length());
                        ivKj1.setImageResource(R.mipmap.eye_close);
                        miwenFlag1 = true;
                    }
                }
                break;
            case R.id.iv_kj2:
                if (editZhpwd!=null){
                    if (miwenFlag2) {
                        editZhpwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        editZhpwd.setSelection(editZhpwd.length());
                        ivKj2.setImageResource(R.mipmap.eye_open);
                        miwenFlag2 = false;
                    } else {
                        editZhpwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                        editZhpwd.setSelection(editZhpwd.length());
                        ivKj2.setImageResource(R.mipmap.eye_close);
                        miwenFlag2 = true;
                    }
                }
                break;
            case R.id.tv_confirm:
                // Sends the intent's code and phone fields directly, not getPhone(), so the
                // logged-in number is not used on this path.
                presenter.setPassword(context,code,phone);
                break;
        }
    }

    @Override
    public void onSuccess() {
        G.toast("修改密码成功");
        // Saved user info is cleared before the login screen opens.
        UserInfoSaver.clear();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("zhlogin",true);
        startActivity(intent);
        finish();
        // The finish broadcast goes out after this activity calls finish(), so step 1 can be
        // closed as well.
        sendFinishBroadcastReceiver();
    }

    @Override
    protected void init() {
        ButterKnife.bind(context);
        code = getIntent().getStringExtra("code");
        phone = getIntent().getStringExtra("phone");
        registerFinishReceiver();
        // Each password field is watched together with the other one, so the confirm state
        // reflects both fields.
        EditTextUtils.editWatchithNothing(1,this,editNewpwd,editZhpwd);
        EditTextUtils.editWatchithNothing(1,this,editZhpwd,editNewpwd);
    }

    @Override
    protected void onDestroy() {
        // Matches registerFinishReceiver in init.
        unregisterFinishReceiver();
        super.onDestroy();
    }

    @Override
    public SettingPresenter initPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_setting_new_pwd_step2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onZhAllInput(boolean allInput,int index) {
        if (allInput) {
            tvConfirm.setBackgroundResource(R.drawable.btn_user_sure_select);
            tvConfirm.setEnabled(true);
        } else {
            tvConfirm.setBackgroundResource(R.drawable.btn_user_sure);
            tvConfirm.setEnabled(false);
        }
    }
}
