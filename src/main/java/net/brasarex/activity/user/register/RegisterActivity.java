/*
 * Runs the sign-up screen and, when launched with a true 'bind' extra, the same screen as a
 * phone-binding form. Asking for a code goes through the presenter and starts a one-second
 * countdown on the shared RedContant.currentTime. Submitting hands the SMS code to
 * ValidateCodeUtils, and the screen listens for broadcasts on two actions whose 'right' flag says
 * whether the code was accepted. An accepted register code makes the presenter register, after
 * which registerSuccess fetches account info to route to phone binding or the main screen; an
 * accepted bind code posts BindMobilephone directly. Receivers registered in init are unregistered
 * in onDestroy.
 */
package net.brasarex.activity.user.register;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;

import net.brasarex.R;
import net.brasarex.activity.h5.WeiboUrlShowActivity;
import net.brasarex.activity.html.H5JSNativeActivity;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.activity.main.mine.settings.phone.NextbindPhoneActivity;
import net.brasarex.activity.user.EditTextUtils;
import net.brasarex.activity.user.login.LoginActivity;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.activity.user.register.presenter.RegisterPrestener;
import net.brasarex.activity.user.register.view.IRegisterView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.framwork.widget.ServicePhoneTextView;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;
import net.brasarex.utils.GsonUtils;
import net.brasarex.utils.MaidianTools;
import net.brasarex.utils.ObjectBean;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.UserInfoSaver;
import net.brasarex.utils.config.ValidateCodeUtils;

import okhttp3.RequestBody;

import org.ixvito.sdk.IxvitoSDK;
import org.ixvito.sdk.Track;
import org.ixvito.sdk.TrackerKernel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseMvpActivity<IRegisterView, RegisterPrestener>
        implements IRegisterView, EditTextUtils.EditTextWatch {
    /**
     * Hosts the one-second countdown runnables; it is created in init, and all its pending
     * callbacks are removed in onDestroy.
     */
    private Handler handler;

    @Override
    public void isEmpty() {

    }

    @Override
    public void yqmIsRight() {

    }

    /**
     * Keeps only a weak reference to the activity and leaves handleMessage to Handler, so it
     * serves purely as the target that the countdown runnables are posted to.
     */
    private static class MyHandler extends Handler {
        private WeakReference<RegisterActivity> mActivity;

        public MyHandler(RegisterActivity activity) {
            mActivity = new WeakReference<RegisterActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    @BindView(R.id.edit_invate_code)
    EditText editInvateCode;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_zhpwd)
    EditText editZhpwd;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.ll_zhlogin)
    LinearLayout llZhlogin;
    @BindView(R.id.tv_notify)
    ServicePhoneTextView tvNotify;
    @BindView(R.id.tv_use_account)
    TextView tvUseAccount;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_clear2)
    ImageView ivClear2;
    @BindView(R.id.iv_clear3)
    ImageView ivClear3;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_pwdbkj)
    ImageView ivPwdbkj;
    /**
     * Broadcast actions for the register and bind flows; the receivers registered on them in init
     * read a boolean 'right' extra.
     */
    public static final String register_code_action = "register.code.action";
    public static final String register_bind_code_action = "re.bind.code.action";

    /**
     * Decides the label shown when the countdown ends: it stays true until a code request
     * succeeds, after which the resend label is used.
     */
    private boolean isFirstGetCode = true;
    /**
     * Read from the 'bind' extra in init; it switches labels, which validation call the submit
     * button makes and which code request doArbitrary routes to.
     */
    private boolean bind = false;

    @Override
    public EditText getPhoneEdit() {
        return editPhone;
    }

    private boolean miwenFlag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Each branch returns early on missing input, so no request is sent until the needed fields
     * pass G.isEmpty.
     */
    @OnClick({R.id.btn_register, R.id.tv_getcode
            , R.id.tv_use_account, R.id.tv_xieyi
            , R.id.iv_clear, R.id.iv_clear2
            , R.id.iv_clear3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                editInvateCode.setText("");
                break;
            case R.id.iv_clear2:
                editPhone.setText("");
                break;
            case R.id.iv_clear3:
                editCode.setText("");
                break;
            case R.id.btn_register:
                if (G.isEmpty(editPhone)) {
                    onErrorMsg(context.getResources().getString(R.string.plsphone));
                    return;
                }
                if (G.isEmpty(editCode)) {
                    onErrorMsg(context.getResources().getString(R.string.plscode));
                    return;
                }
                // Without network the submit stops here with no message shown.
                if (!NetAide.isNetworkAvailable()) {
                    return;
                }
                G.look("bind:" + bind);
                // Bind mode validates through re_bind_valCode and returns, so valCode below runs
                // only when bind is false; the two calls pass different numeric arguments.
                if (bind) {
                    ValidateCodeUtils.re_bind_valCode(context, 1, 4, editCode.getText().toString(), editPhone.getText().toString());
                    return;
                }
                ValidateCodeUtils.valCode(context, 1, 2, editCode.getText().toString(), editPhone.getText().toString());
                break;

            case R.id.tv_getcode:
                if (G.isEmpty(editPhone)) {
                    G.toast("请输入手机号码");
                    return;
                }
                doAbountValidateCode();
                break;
            case R.id.tv_use_account:
                MaidianTools.maidian("useaccount1");
                Intent intent = new Intent(context, LoginActivity.class);
                // The typed phone is forwarded as the 'phone' extra, the same extra init reads to
                // prefill editPhone.
                if (!G.isEmpty(editPhone)) {
                    intent.putExtra("phone", editPhone.getText().toString());
                }
                startActivity(intent);
                break;
            case R.id.tv_xieyi:
                Intent agreementIntent = new Intent(context, H5JSNativeActivity.class);
                agreementIntent.putExtra("title", "用户协议");
                agreementIntent.putExtra("url", RedContant.agreement);
                context.startActivity(agreementIntent);
                break;
        }
    }

    @Override
    public String getInviteCode() {
        return editInvateCode.getText().toString();
    }

    @Override
    public String getPhone() {
        return editPhone.getText().toString();
    }

    @Override
    public String getPwd() {
        return editZhpwd.getText().toString();
    }

    @Override
    public String getCode() {
        return editCode.getText().toString();
    }

    @Override
    protected void init() {
        // Views must be bound before the receivers and the bind-mode view changes below can use
        // them.
        ButterKnife.bind(context);
        registerFinishReceiver();
        // Registered here and unregistered in onDestroy, so init and onDestroy must stay paired or
        // unregisterReceiver will fail.
        registerReceiver(codeReceiver, new IntentFilter(register_code_action));
        registerReceiver(re_bindReceiver, new IntentFilter(register_bind_code_action));
        bind = getIntent().getBooleanExtra("bind", false);
        if (bind) {
            tvUseAccount.setVisibility(View.GONE);
            tvXieyi.setVisibility(View.GONE);
            tvTitle.setText("绑定手机");
            btnRegister.setText("确定");
            tvGetcode.setBackgroundResource(R.drawable.code_select);
            tvGetcode.setTextColor(context.getResources().getColor(R.color.color_ff2e25));
        }
        handler = new MyHandler(this);
        editPhone.setText(getIntent().getStringExtra("phone"));
        // With the 'ads' extra set and a non-empty URL, an ad page opens on top of this screen at
        // once.
        if (getIntent().getBooleanExtra("ads", false)) {
            if (!G.isEmpty(getIntent().getStringExtra("url"))) {
                Intent intent = new Intent(context, WeiboUrlShowActivity.class);
                intent.putExtra("title", "广告");
                intent.putExtra("url", getIntent().getStringExtra("url"));
                context.startActivity(intent);
            }
        }
        tvXieyi.setText(Html.fromHtml("注册代表您已同意" + G.getHtmlColor("《用户隐私协议》", context.getResources().getColor(R.color.color_ff2e25))));
        // This activity is passed as the EditTextWatch listener, whose onZhAllInput toggles the
        // register button for the phone and code fields.
        EditTextUtils.editWatch(1, RegisterActivity.this, ivClear2, tvGetcode, editPhone, editCode);
        EditTextUtils.editWatch(1, RegisterActivity.this, ivClear3, null, editCode, editPhone);

    }

    @Override
    public RegisterPrestener initPresenter() {
        return new RegisterPrestener();
    }

    @Override
    public void noNetWork() {
        G.toastCheckNetWork();
    }

    @Override
    public void onErrorMsg(String errorMsg) {
        G.toast(errorMsg);
    }

    @Override
    protected void onDestroy() {
        unregisterFinishReceiver();
        unregisterReceiver(codeReceiver);
        unregisterReceiver(re_bindReceiver);
        // Removing all callbacks stops a running countdown from touching views after the activity
        // is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();

    }


    @Override
    public void registerSuccess() {
        // Registration success does not finish the screen itself; getAccount decides where to go
        // once account info arrives.
        getAccount();
        MaidianTools.maidian("register0");
    }

    private void getAccount() {
        RedRequestBody redRequestBody = new RedRequestBody("GetAccountInfo");
        RequestBody requestBody = RequestBody.create(NetAide.JSON, redRequestBody.toString());
        Call<String> call = NetAide.getRequestServes().post(redRequestBody.getV_name(),
                redRequestBody.getInterfacename(), requestBody);
        call.enqueue(new RespWrapperCallback<User>(new ResultCallback<User>() {
            @Override
            public void onSuccess(User user, RespPageInfo page) {

                // A null user leaves the screen as it is; otherwise the registration is tracked
                // using the account id turned into a string.
                if (user != null) {
                    G.look("getAccount onSuccess");
                    // report the registration to the Ixvito tracker
                    TrackerKernel ixvitoTrackerKernel=IxvitoSDK.getTracker();
                    Track.track()
                            .register()
                            .trackRegister(user.getAccountId()+"", "", false)
                            .submit(ixvitoTrackerKernel);

                    // No bound mobile sends the user to phone binding; otherwise the user is
                    // marked logged in, the main screen opens and the finish broadcast goes out,
                    // and in both cases this screen finishes.
                    if (G.isEmpty(user.getBindedMobilephone())) {
                        G.toast("你还未绑定手机，请绑定手机");
                        Intent intent = new Intent(context, NextbindPhoneActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        G.closeKeyboard(context);
                        G.toast("登录成功");
                        G.startActivity(context, MainActivity.class);
                        UserInfoSaver.setLogin(true);
                        sendFinishBroadcastReceiver();
                        finish();
                    }

                }
            }

            @Override
            public void onFail(String msgCode, String msgInfo) {

            }
        }));
    }


    @Override
    public void onSuccess() {
        G.closeKeyboard(context);
        // After the first successful request the countdown ends with the resend label instead of
        // the first-time one.
        isFirstGetCode = false;
        G.toast("验证码已发送成功");
        MaidianTools.maidian("getsms");
    }


    @Override
    public void setDaojishi() {
        startCountSeconds();
    }

    /**
     * Counts down on the static RedContant.currentTime, so any other code using it shares the same
     * count. Example: at 60 the label reads 60s and the button is disabled; each second the value
     * drops by one and the label updates; when it reaches 0 it is reset to 60 and the button is
     * re-enabled with the first or resend label, depending on isFirstGetCode.
     */
    private void startCountSeconds() {
        tvGetcode.setText(RedContant.currentTime + "s");
        tvGetcode.setEnabled(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RedContant.currentTime--;
                if (RedContant.currentTime > 0) {
                    tvGetcode.setText(RedContant.currentTime + "s");
                    // Reposting this same runnable keeps the tick going until the count reaches
                    // zero.
                    handler.postDelayed(this, 1000);
                } else {
                    RedContant.currentTime = 60;
                    if (isFirstGetCode) {
                        tvGetcode.setText("获取验证码");
                    } else {
                        tvGetcode.setText("再次获取");
                    }
                    tvGetcode.setEnabled(true);
                }
            }
        }, 1000);
    }

    @Override
    public void onZhAllInput(boolean flag, int which) {
        if (flag) {
            G.look("全部都输入了");
            btnRegister.setBackgroundResource(R.drawable.btn_user_sure_select);
            btnRegister.setClickable(true);
        } else {
            G.look("没有全部输入");
            btnRegister.setBackgroundResource(R.drawable.btn_user_sure);
            btnRegister.setClickable(false);
        }
    }

    private void doAbountValidateCode() {
        // Bind mode asks the presenter for a binding code, otherwise a register code; neither is
        // sent without a presenter.
        if (bind) {
            if (this.presenter != null) {
                this.presenter.getbindCode(context);
            }
        } else {
            if (this.presenter != null) {
                this.presenter.getCode(context);
            }
        }
    }

    private BroadcastReceiver codeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A true 'right' flag means the code passed, so the presenter registers; a null intent
            // or a false flag shows the wrong-code toast.
            if ((intent != null && intent.getBooleanExtra("right", false))) {
                presenter.doRegister(context);
            } else {
                G.toast(context, context.getResources().getString(R.string.codeiswrong));
            }
        }
    };

    private BroadcastReceiver re_bindReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Same check as codeReceiver, but a passing code leads to binding the phone instead of
            // registering.
            if ((intent != null && intent.getBooleanExtra("right", false))) {
                bindMobile();
            } else {
                G.toast(context, context.getResources().getString(R.string.codeiswrong));
            }
        }
    };

    /**
     * Posts BindMobilephone with the trimmed phone, code and invite code, and parses the raw
     * String response itself instead of using RespWrapperCallback.
     */
    private void bindMobile() {
        RedRequestBody redRequestBody = new RedRequestBody("BindMobilephone");
        redRequestBody.put("type", "1");
        redRequestBody.put("mobileNumber", editPhone.getText().toString().trim());
        redRequestBody.put("smsVerifyCode", editCode.getText().toString().trim());
        redRequestBody.put("inviteCode", editInvateCode.getText().toString().trim());

        RequestBody requestBody = RequestBody.create(NetAide.JSON, redRequestBody.toString());
        Call<String> call = NetAide.getRequestServes().post(redRequestBody.getV_name(),
                redRequestBody.getInterfacename(), requestBody);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A null response or body is ignored, as is any status other than 200.
                if (response == null || response.body() == null) {
                    return;
                }
                if (response.code() == 200) {
                    // Parsing and navigation errors are caught together and shown as a retry
                    // toast.
                    try {
                        ObjectBean objectBean = (ObjectBean) GsonUtils.parseGson(response.body().toString(), new
                                TypeToken<ObjectBean<User>>() {
                        }.getType());
                        // A successful bind marks the user logged in, opens the main screen and
                        // sends the finish broadcast before this screen closes.
                        if (objectBean != null && objectBean.isSuccess()) {
                            UserInfoSaver.setLogin(true);
                            Intent intent = new Intent(context, MainActivity.class);
                            startActivity(intent);
                            sendFinishBroadcastReceiver();
                            finish();
                        } else if (!G.isEmpty(objectBean.getErrMessage())) {
                            G.toast(objectBean.getErrMessage());
                        }
                    } catch (Exception e) {
                        e.getMessage();
                        G.toast("绑定失败，请重试");
                    }
                }
            }


            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport failures end with the network-check toast.
                G.toastCheckNetWork();
            }
        });
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_register;
    }


}
