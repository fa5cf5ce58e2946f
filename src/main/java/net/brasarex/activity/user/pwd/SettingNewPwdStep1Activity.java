/*
 * This is the first step of a password reset: the user types a phone number, asks the presenter
 * for a code, types that code, and taps next to pass both to ValidateCodeUtils.valCode.
 * codeReceiver listens for pwd_code_action broadcasts that carry a boolean "right" extra. If it is
 * true, the receiver opens step 2 with the phone, the code and the incoming "login" flag. If not,
 * it re-enables next and shows an error. A 60-second countdown on the get-code button runs as
 * Runnables posted to handler and counts down the shared static RedContant.currentTime.
 */
package net.brasarex.activity.user.pwd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.lang.ref.WeakReference;

import net.brasarex.R;
import net.brasarex.activity.user.EditTextUtils;
import net.brasarex.activity.user.pwd.presenter.SettingPresenter;
import net.brasarex.activity.user.pwd.view.IGetPwdView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.utils.G;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.config.ValidateCodeUtils;

public class SettingNewPwdStep1Activity extends BaseMvpActivity<IGetPwdView,SettingPresenter> implements IGetPwdView, EditTextUtils.EditTextWatch {

    TextView tvTitle;
    EditText editPhone;
    EditText editCode;
    TextView tvGetcode;
    LinearLayout llCode;
    TextView tvNext;
    ImageView ivClear;
    ImageView ivClear2;
    LinearLayout llZhlogin;

    private boolean isCodeFirst = true;    //默认获取验证码为true，false为再次获取验证码
    /**
     * Created in init as a MyHandler, used only to post the countdown Runnables, and cleared in
     * onDestroy.
     */
    private Handler handler;
    /**
     * codeReceiver is registered for exactly this action, so a sender must use the same string for
     * the result to arrive.
     */
    public static final String pwd_code_action = "settingnew.code.action";
    /**
     * The receiver reads editPhone and editCode when the broadcast arrives, so step 2 gets the
     * current text, not the text as it was when next was tapped.
     */
    private BroadcastReceiver codeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or a missing "right" extra counts as a wrong code, because the extra
            // defaults to false.
            if (intent != null && intent.getBooleanExtra("right",false)){
                Intent step2Intent = new Intent(context,SettingNewPwdStep2Activity.class);
                step2Intent.putExtra("phone",editPhone.getText().toString());
                step2Intent.putExtra("code",editCode.getText().toString());
                // Forwards this activity's own "login" flag, which defaults to false when absent.
                step2Intent.putExtra("login",getIntent().getBooleanExtra("login",false));
                startActivity(step2Intent);
            } else {
                // Undoes the setClickable(false) from the next click, so the user can submit again
                // after a wrong code.
                tvNext.setClickable(true);
                G.look("111111111111111111111");
                G.toast(context,context.getResources().getString(R.string.codeiswrong));
            }
        }
    };

    @Override
    public void setDaojishi() {
        startCountSeconds();
    }

    @Override
    public String getPhone() {
        return editPhone.getText().toString();
    }

    @Override
    public String getCode() {
        return editCode.getText().toString();
    }

    @Override
    public EditText getPhoneEdit() {
        return editPhone;
    }

    // 启动倒计时
    private void startCountSeconds() {
        RedContant.currentTime = 60;
        tvGetcode.setText(RedContant.currentTime+"s");
        tvGetcode.setEnabled(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RedContant.currentTime--;
                if (RedContant.currentTime > 0) {
                    tvGetcode.setText(RedContant.currentTime+"s");
                    handler.postDelayed(this, 1000);
                } else {    //重新倒计时
                    RedContant.currentTime = 60;

                    // The label at the end depends on whether onSuccess has already run at least
                    // once.
                    if (isCodeFirst)
                        tvGetcode.setText("获取验证码");
                    else
                        tvGetcode.setText("再次获取");

                    tvGetcode.setEnabled(true);
                }
            }
        }, 1000);
    }

    @Override
    protected void onResume() {
        // The success path of codeReceiver leaves next unclickable while step 2 opens, so coming
        // back to this screen has to make it clickable again.
        tvNext.setClickable(true);
        super.onResume();
    }

    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
    }

    @Override
    public void isEmpty() {
    }

    @Override
    public void noNetWork() {
    }

    @Override
    public void onSuccess() {
        // After this runs, every later countdown ends on the retry label instead of the first-time
        // label.
        isCodeFirst = false;
    }

    /**
     * ButterKnife's generated binding routes clicks from iv_clear, iv_clear2, tv_getcode and
     * tv_next here.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                editPhone.setText("");
                break;
            case R.id.iv_clear2:
                editCode.setText("");
                break;
            case R.id.tv_getcode:       //获取验证码
                if (G.isEmpty(editPhone)){
                    G.toast("请输入手机号码");
                    return;
                }
                // The "login" flag from the starting intent goes to the presenter and defaults to
                // false.
                presenter.getCode(context,getIntent().getBooleanExtra("login",false));
                break;
            case R.id.tv_next:
                if (G.isEmpty(editPhone)){
                    G.toast("请输入手机号码");
                    return;
                }
                if (G.isEmpty(editCode.getText().toString())){
                    G.toast("请输入验证码");
                    return;
                }
                // Blocks a second submission until codeReceiver answers with a wrong code or the
                // activity resumes.
                tvNext.setClickable(false);
                ValidateCodeUtils.valCode(context,1,3,editCode.getText().toString(),editPhone.getText().toString());
                break;
        }
    }

    @Override
    protected void init() {
        ButterKnife.bind(context);
        // Paired with unregisterFinishReceiver in onDestroy. Step 2 sends the matching finish
        // broadcast after it succeeds.
        registerFinishReceiver();
        registerReceiver(codeReceiver,new IntentFilter(pwd_code_action));
        // This must be set before any countdown starts, because startCountSeconds posts to it
        // without a null check.
        handler = new MyHandler(this);
        EditTextUtils.editWatch(1,this,ivClear,tvGetcode,editPhone,editCode);
        EditTextUtils.editWatch(1,this,ivClear2,null,editCode,editPhone);
    }

    @Override
    protected void onDestroy() {
        // Drops countdown Runnables that are still queued, so none of them touches tvGetcode after
        // the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        unregisterFinishReceiver();
        // Matches the registerReceiver in init. Each of these receivers is registered once and
        // unregistered once.
        unregisterReceiver(codeReceiver);
        super.onDestroy();
    }

    @Override
    public SettingPresenter initPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_setting_new_pwd_step1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onZhAllInput(boolean allInput,int index) {
        if (allInput) {
            tvNext.setBackgroundResource(R.drawable.btn_user_sure_select);
            tvNext.setEnabled(true);
        } else {
            tvNext.setBackgroundResource(R.drawable.btn_user_sure);
            tvNext.setEnabled(false);
        }
    }

    @Override
    public String getOnePwd() {
        return null;
    }
    @Override
    public String getConfirmPwd() {
        return null;
    }

    /**
     * Being a static nested class that holds only a WeakReference, it keeps no strong reference to
     * the activity. handleMessage does nothing beyond the default, because the countdown uses
     * posted Runnables, not messages.
     */
    private static class MyHandler extends Handler {
        private WeakReference<SettingNewPwdStep1Activity> mActivity;
        public MyHandler(SettingNewPwdStep1Activity activity){
            mActivity =new WeakReference<SettingNewPwdStep1Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }
}
