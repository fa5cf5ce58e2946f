/*
 * Lets the user change their password by entering the old one, a new one and a confirmation, with
 * a tap-to-reveal eye icon beside each field. init hooks the three fields to EditTextUtils, whose
 * onZhAllInput callback switches the confirm button on or off. Confirm hands off to
 * UpdatePwdPresenter.updatePassword, and the IUpdatePwdView getters below give the presenter the
 * three entries and their fields. onErrorMsg shows a message as a toast, and onSuccess shows a
 * toast and closes the screen. The forgot-password link opens SettingNewPwdStep1Activity instead.
 */
package net.brasarex.activity.main.mine.settings.pwd;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.brasarex.R;
import net.brasarex.activity.main.mine.settings.pwd.presenter.UpdatePwdPresenter;
import net.brasarex.activity.main.mine.settings.pwd.view.IUpdatePwdView;
import net.brasarex.activity.user.EditTextUtils;
import net.brasarex.activity.user.pwd.SettingNewPwdStep1Activity;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.utils.G;

/**
 * 修改密码
 */
public class UpdatePwdActivity  extends BaseMvpActivity<IUpdatePwdView, UpdatePwdPresenter> implements IUpdatePwdView,EditTextUtils.EditTextWatch{
    TextView tvTitle;
    EditText editOldpwd;
    ImageView ivKj0;
    EditText editNewpwd;
    ImageView ivKj1;
    EditText editZhpwd;
    ImageView ivKj2;
    TextView tvConfirm;
    TextView tvForgetpwd;
    /**
     * Each flag is true while its field is masked. The first tap on the matching eye icon reveals
     * the text and sets the flag to false.
     */
    private boolean oldmiwenFlag = true;
    private boolean newmiwenFlag = true;
    private boolean confirmmiwenFlag = true;


    @Override
    protected void init() {
        ButterKnife.bind(context);
        // Each call takes a different field first and the other two after it, so every field is
        // registered once as the first argument with the other two as companions.
        EditTextUtils.editWatchithNothing(1, this, editOldpwd,editNewpwd,editZhpwd);
        EditTextUtils.editWatchithNothing(1,this, editNewpwd,editOldpwd, editZhpwd);
        EditTextUtils.editWatchithNothing(1,this, editZhpwd,editOldpwd,editNewpwd);
    }

    /**
     * 由子类传递presenter
     */
    @Override
    public UpdatePwdPresenter initPresenter() {
        return new UpdatePwdPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_kj0:
                if (editOldpwd != null) {
                    if (oldmiwenFlag) {
                        // Revealing uses the visible-password variation, while masking below ORs
                        // the password variation with TYPE_CLASS_TEXT.
                        editOldpwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        // Puts the cursor back at the end of the text after the input type
                        // changes.
                        editOldpwd.setSelection(editOldpwd.length());
                        // The icon follows the state: eye_open while the text is shown, eye_close
                        // while it is masked.
                        ivKj0.setImageResource(R.mipmap.eye_open);
                        oldmiwenFlag = false;
                    } else {
                        editOldpwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
                        editOldpwd.setSelection(editOldpwd.length());
                        ivKj0.setImageResource(R.mipmap.eye_close);
                        oldmiwenFlag  = true;
                    }
                }
                break;
            // Same toggle as iv_kj0, for editNewpwd, ivKj1 and newmiwenFlag.
            case R.id.iv_kj1:
                if (editNewpwd != null) {
                    if (newmiwenFlag) {
                        editNewpwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        editNewpwd.setSelection(editNewpwd.length());
                        ivKj1.setImageResource(R.mipmap.eye_open);
                        newmiwenFlag = false;
                    } else {
                        editNewpwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
                        editNewpwd.setSelection(editNewpwd.length());
                        ivKj1.setImageResource(R.mipmap.eye_close);
                        newmiwenFlag = true;
                    }
                }
                break;
            // Same toggle again, for editZhpwd, ivKj2 and confirmmiwenFlag.
            case R.id.iv_kj2:
                if (editZhpwd != null) {
                    if (confirmmiwenFlag) {
                        editZhpwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        editZhpwd.setSelection(editZhpwd.length());
                        ivKj2.setImageResource(R.mipmap.eye_open);
                        confirmmiwenFlag = false;
                    } else {
                        editZhpwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
                        editZhpwd.setSelection(editZhpwd.length());
                        ivKj2.setImageResource(R.mipmap.eye_close);
                        confirmmiwenFlag = true;
                    }
                }
                break;
            case R.id.tv_confirm:
                // Validation and the request are left to the presenter; this screen only shows the
                // outcome through onErrorMsg and onSuccess.
                presenter.updatePassword(context);
                break;
            case R.id.tv_forgetpwd:
                Intent intent=new Intent(context, SettingNewPwdStep1Activity.class);
                // The "login" extra is set to true for the next screen, and this screen stays open
                // underneath it.
                intent.putExtra("login",true);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void onSuccess() {
        G.toast("设置密码成功");
        // After a successful change, finish returns the user to the previous screen.
        finish();
    }

    @Override
    public String getOldPwd() {
        // Returns the raw text, spaces included; any checks on it are left to the caller.
        return editOldpwd.getText().toString();
    }

    @Override
    public EditText getOldEdit() {
        // The EditText getters expose the fields themselves, not just their text.
        return editOldpwd;
    }

    @Override
    public String getNewPwd() {
        return editNewpwd.getText().toString();
    }

    @Override
    public EditText getNewEdit() {
        return editNewpwd;
    }

    @Override
    public String getConfirmPwd() {
        return editZhpwd.getText().toString();
    }

    @Override
    public EditText getConfirmEdit() {
        return editZhpwd;
    }

    @Override
    public void onZhAllInput(boolean isAllInput, int type) {
        // type is ignored; the confirm button is enabled and styled as selected only while
        // isAllInput is true.
        if(isAllInput){
            tvConfirm.setBackgroundResource(R.drawable.btn_user_sure_select);
            tvConfirm.setEnabled(true);
        }else{
            tvConfirm.setBackgroundResource(R.drawable.btn_user_sure);
            tvConfirm.setEnabled(false);
        }
    }

    /**
     * 获取布局Id
     */
    @Override
    protected int getlayouts() {
        return R.layout.activity_update_pwd;
    }


}
