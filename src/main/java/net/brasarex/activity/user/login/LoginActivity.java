/*
 * Drives a login screen with three routes: an account/password form, a phone form (SMS code or
 * password) inflated lazily from a ViewStub, and WeChat authorization through ShareSDK. The
 * ILoginView overrides hand field values to LoginPresenter and receive its outcomes through
 * setDaojishi, onSuccess, onErrorMsg and zhPwdLogin. zhLogin picks which form getPhone reads, and
 * smsLogin picks code or password on the phone form and which analytics event is logged. SMS login
 * starts only when a broadcast on login_code_action carries "right" as true. The WeChat route
 * trades the union id for a key and token, then getAccount chooses between the main screen and
 * phone binding.
 */
package net.brasarex.activity.user.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import net.brasarex.R;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.activity.main.mine.settings.phone.NextbindPhoneActivity;
import net.brasarex.activity.user.EditTextUtils;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.activity.user.login.model.ILoginModel;
import net.brasarex.activity.user.login.model.LoginModel;
import net.brasarex.activity.user.login.presenter.LoginPresenter;
import net.brasarex.activity.user.login.view.ILoginView;
import net.brasarex.activity.user.pwd.SettingNewPwdStep1Activity;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.common.LogUtils;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;
import net.brasarex.utils.MJsonUtils;
import net.brasarex.utils.MaidianTools;
import net.brasarex.utils.OperateInfoSaver;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.ThreeDes;
import net.brasarex.utils.UserInfoSaver;
import net.brasarex.utils.config.ValidateCodeUtils;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The same instance serves as the MVP view and as the EditTextWatch callback, so both forms report
 * their fill state to onZhAllInput.
 */
public class LoginActivity extends
        BaseMvpActivity<ILoginView, LoginPresenter> implements
        ILoginView, EditTextUtils.EditTextWatch {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_code_login)
    TextView tvCodeLogin;
    @BindView(R.id.tv_wxlogin)
    TextView tvWxLogin;
    @BindView(R.id.edit_zh)
    EditText editZh;
    @BindView(R.id.edit_zhpwd)
    EditText editZhpwd;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.ll_zhlogin)
    LinearLayout llZhlogin;
    @BindView(R.id.viewstub_phonelogin)
    ViewStub viewstubPhonelogin;
    @BindView(R.id.iv_pwdbkj)
    ImageView ivPwdbkj;
    @BindView(R.id.tv_forgetpwd)
    TextView tvForgetpwd;

    /**
     * The action codeReceiver is registered for in init and unregistered in onDestroy.
     */
    public static final String login_code_action = "login.code.action";

    private ILoginModel model;

    private EditText edit_phone, edit_code, edit_phonepwd;
    private ImageView ivClear2, ivClear3, iv_phonebkj;
    private TextView tv_getcode, tvAccountLogin, tv_smslogin, tv_pwdlogin, tv_phonelogin;
    private LinearLayout ll_code, ll_phonepwd, ll_phonebkj;
    /**
     * miwenFlag and phonemiwenFlag are true while each password field is masked. zhLogin is true
     * while the account form is shown, and starts out effectively false because init calls
     * initCodeLogin.
     */
    private boolean miwenFlag = true, phonemiwenFlag = true, zhLogin = true;
    private Handler handler;
    /**
     * Guards the one-time inflation of the phone-login stub, since a ViewStub can only be inflated
     * once.
     */
    private boolean isInit;

    /**
     * Ticks once a second while a code request is cooling down. The counter lives in the static
     * RedContant.currentTime, not in this activity.
     */
    private Runnable timeOutRunnable = new Runnable() {
        @Override
        public void run() {
            // Trace: startCountSeconds sets 60 and shows "60s". One second later this makes 59 and
            // reposts, and so on down to "1s". The tick that reaches 0 takes the else branch, so
            // the button is disabled for 60 seconds in all.
            RedContant.currentTime--;
            if (RedContant.currentTime > 0) {
                tv_getcode.setText(RedContant.currentTime + "s");
                handler.postDelayed(this, 1000);
            } else {
                // Resets the shared counter to 60 and re-enables the button. The runnable is not
                // reposted, so the countdown stops here.
                RedContant.currentTime = 60;
                tv_getcode.setText("获取验证码");
                tv_getcode.setEnabled(true);
                handler.removeCallbacks(timeOutRunnable);
            }
        }
    };

    /**
     * Receives the code-check outcome. Only an intent whose "right" extra is true starts SMS login
     * through the presenter. A null intent or a missing extra falls to the wrong-code toast.
     */
    private BroadcastReceiver codeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getBooleanExtra("right", false)) {
                presenter.smsLogin(context);
            } else {
                G.toast(context, context.getResources().getString(R.string.codeiswrong));
            }
        }
    };

    @Override
    public void setDaojishi() {
        startCountSeconds();
    }

    /**
     * Called through setDaojishi after a code request. It needs tv_getcode, which exists only once
     * initCodeLogin has inflated the phone stub.
     */
    private void startCountSeconds() {
        RedContant.currentTime = 60;
        tv_getcode.setText(RedContant.currentTime + "s");
        tv_getcode.setEnabled(false);
        // The first decrement runs one second after the "60s" label is shown, so the label stays
        // on 60 for a full second.
        handler.postDelayed(timeOutRunnable, 1000);
    }

    @Override
    protected void onDestroy() {
        // codeReceiver is registered unconditionally in init, so it must be unregistered exactly
        // once here.
        unregisterReceiver(codeReceiver);
        unregisterFinishReceiver();
        // Drops any pending tick so the runnable does not touch tv_getcode after the activity is
        // gone.
        handler.removeCallbacks(timeOutRunnable);
        super.onDestroy();
    }

    /**
     * Reads the account field while the account form is active, otherwise the phone field from the
     * inflated stub.
     */
    @Override
    public String getPhone() {
        if (zhLogin) {
            return editZh.getText().toString();
        } else {
            return edit_phone.getText().toString();
        }
    }

    @Override
    public EditText getPhoneEdit() {
        if (zhLogin) {
            return editZh;
        } else {
            return edit_phone;
        }
    }

    /**
     * True for SMS-code login, false for password login. Reset by the tab buttons, tv_code_login
     * and the account switch.
     */
    private boolean smsLogin = true;

    @Override
    protected void init() {
        // Binding must come first, because initCodeLogin reads llZhlogin and viewstubPhonelogin.
        ButterKnife.bind(this);
        // Created before initCodeLogin so the listeners set up there always find a handler for the
        // countdown.
        handler = new MyHandler(this);
        initCodeLogin();
        registerFinishReceiver();
        // Registered here and unregistered in onDestroy, which keeps the two calls paired for the
        // activity's lifetime.
        registerReceiver(codeReceiver, new IntentFilter(login_code_action));
        // Type 1 marks the account form. onZhAllInput uses that type to enable btnLogin rather
        // than tv_phonelogin.
        EditTextUtils.editWatch(1, this, ivClear, null, editZh, editZhpwd);
        EditTextUtils.editWatchithNothing(1, this, editZhpwd, editZh);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                G.look("点击了toolbar的返回键");
            }
        });
    }

    @Override
    public String getCode() {
        // Returns an empty string instead of failing if the phone stub was never inflated.
        return edit_code != null ? edit_code.getText().toString() : "";
    }

    @OnClick({R.id.btn_login, R.id.iv_clear, R.id.iv_pwdbkj, R.id.tv_code_login, R.id.tv_forgetpwd, R.id.tv_wxlogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Account-form login goes through the presenter, which reads getUsername and
                // getPassword from this activity.
                presenter.doLogin(context);
                break;
            case R.id.iv_clear:
                editZh.setText("");
                break;
            case R.id.iv_pwdbkj:
                if (editZhpwd != null) {
                    if (miwenFlag) {
                        // Changing the input type moves the cursor, so the next line puts it back
                        // at the end of the text.
                        editZhpwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        editZhpwd.setSelection(editZhpwd.length());
                        miwenFlag = false;
                        ivPwdbkj.setImageResource(R.mipmap.eye_open);
                    } else {
                        editZhpwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        editZhpwd.setSelection(editZhpwd.length());
                        miwenFlag = true;
                        ivPwdbkj.setImageResource(R.mipmap.eye_close);
                    }
                }
                break;
            // Clears the account fields and shows the phone form again. On this second call,
            // initCodeLogin only makes the already inflated stub visible.
            case R.id.tv_code_login:
                smsLogin = true;
                editZh.setText("");
                editZhpwd.setText("");
                initCodeLogin();
                MaidianTools.maidian("smslogin2");
                break;
            case R.id.tv_forgetpwd:
                MaidianTools.maidian("forgetpwd");
                Intent intent = new Intent(context, SettingNewPwdStep1Activity.class);
                intent.putExtra("login", false);
                startActivity(intent);
                break;
            case R.id.tv_wxlogin:
                G.look("当前是否是sms登录:" + smsLogin);
                if (smsLogin) {
                    G.look("sms验证码登录");
                    MaidianTools.maidian("wechatlogin1");
                } else {
                    G.look("sms密码登录");
                    MaidianTools.maidian("wechatlogin2");
                }
                // login() runs only when G.checkAppExist returns true for that package. The
                // analytics event above is recorded either way.
                if (G.checkAppExist(context, "com.tencent.mm", true)) {
                    login();
                }
                break;
        }
    }

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_login;
    }

    @Override
    public String getUsername() {
        return editZh.getText().toString();
    }

    @Override
    public String getPassword() {
        return editZhpwd.getText().toString();
    }

    @Override
    public void noNetWork() {
        G.toastCheckNetWork();
    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void onErrorMsg(String message) {
        G.toast(message);
    }

    /**
     * Presenter callback after a password login. It reuses the account-info request of the WeChat
     * route to choose the next screen.
     */
    @Override
    public void zhPwdLogin() {
        getAccount();
        MaidianTools.maidian("loginbyaccount");
    }

    /**
     * The analytics event depends on smsLogin at the moment of success. The finish broadcast and
     * finish() close this screen after MainActivity is started.
     */
    @Override
    public void onSuccess() {
        if (smsLogin) {
            MaidianTools.maidian("smslogin1");
        } else {
            MaidianTools.maidian("loginbyaccount");
        }
        G.closeKeyboard(context);
        G.toast("登录成功");
        G.startActivity(context, MainActivity.class);
        UserInfoSaver.setLogin(true);
        sendFinishBroadcastReceiver();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtils.logd("loginA onCreate befor");
        super.onCreate(savedInstanceState);
        LogUtils.logd("loginA onCreate after");
    }

    /**
     * Switches to the phone form. The first call inflates the stub and wires every phone-form
     * view. Later calls only make it visible, because after inflation ViewStub.setVisibility
     * applies to the inflated layout.
     */
    private void initCodeLogin() {
        llZhlogin.setVisibility(View.GONE);
        zhLogin = false;
        if (!isInit) {
            isInit = true;
            viewstubPhonelogin.inflate();
            edit_phonepwd = (EditText) findViewById(R.id.edit_phonepwd);
            edit_phone = (EditText) findViewById(R.id.edit_phone);
            edit_code = (EditText) findViewById(R.id.edit_code);
            tv_getcode = (TextView) findViewById(R.id.tv_getcode);
            // Pre-fills the phone number from the "phone" extra of the launching intent, if there
            // is one.
            edit_phone.setText(getIntent().getStringExtra("phone"));
            tv_smslogin = (TextView) findViewById(R.id.tv_smslogin);
            tv_pwdlogin = (TextView) findViewById(R.id.tv_pwdlogin);
            ll_phonepwd = (LinearLayout) findViewById(R.id.ll_phonepwd);
            ll_phonebkj = (LinearLayout) findViewById(R.id.ll_phonebkj);
            ll_code = (LinearLayout) findViewById(R.id.ll_code);
            ivClear2 = (ImageView) findViewById(R.id.iv_clear2);
            ivClear2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    edit_phone.setText("");
                }
            });
            ivClear3 = (ImageView) findViewById(R.id.iv_clear3);
            ivClear3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    edit_code.setText("");
                }
            });
            iv_phonebkj = (ImageView) findViewById(R.id.iv_phonebkj);
            ll_phonebkj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (edit_phonepwd != null) {
                        if (phonemiwenFlag) {
                            edit_phonepwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            edit_phonepwd.setSelection(edit_phonepwd.length());
                            phonemiwenFlag = false;
                            iv_phonebkj.setBackgroundResource(R.mipmap.pwd_kj);
                        } else {
                            edit_phonepwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            edit_phonepwd.setSelection(edit_phonepwd.length());
                            phonemiwenFlag = true;
                            iv_phonebkj.setBackgroundResource(R.mipmap.pwd_bkj);
                        }
                    }
                }
            });
            tv_getcode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.getCode(context);
                }
            });
            tv_phonelogin = (TextView) findViewById(R.id.tv_phonelogin);
            tv_phonelogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Code login checks the phone, then the code, then the network, and reports
                    // only the first failure. Passing all three hands validation to
                    // ValidateCodeUtils, and the presenter's smsLogin is then left to
                    // codeReceiver.
                    if (smsLogin) { // 验证码登录
                        if (G.isEmpty(edit_phone)) {
                            onErrorMsg(context.getResources().getString(R.string.plsphone));
                        } else if (G.isEmpty(edit_code)) {
                            onErrorMsg(context.getResources().getString(R.string.plscode));
                        } else if (!NetAide.isNetworkAvailable()) {
                            G.toastCheckNetWork();
                        } else { // 验证验证码
                            ValidateCodeUtils.valCode(context, 1, 1, edit_code.getText().toString(), edit_phone.getText().toString());
                        }
                    } else { // 密码登录
                        // Password mode on the phone form uses the same presenter path as
                        // btn_login. zhLogin is false here, so getPhone returns the phone field.
                        presenter.doLogin(context);
                    }
                }
            });

            // Does nothing if code mode is already active. Otherwise it shows the code row, hides
            // the password row and swaps the tab styling.
            tv_smslogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (smsLogin) {
                        return;
                    }
                    ll_code.setVisibility(View.VISIBLE);
                    ll_phonepwd.setVisibility(View.GONE);
                    tv_smslogin.setBackgroundResource(R.drawable.left_loginway_check_btn);
                    tv_pwdlogin.setBackgroundResource(R.drawable.right_loginway_normal_btn);
                    tv_smslogin.setTextColor(context.getResources().getColor(R.color.white));
                    tv_pwdlogin.setTextColor(context.getResources().getColor(R.color.color4a));
                    smsLogin = true;
                }
            });
            // Mirror of the code tab: it returns early if password mode is already active and
            // leaves smsLogin false afterwards.
            tv_pwdlogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!smsLogin) {
                        return;
                    }
                    tv_smslogin.setBackgroundResource(R.drawable.left_loginway_normal_btn);
                    tv_pwdlogin.setBackgroundResource(R.drawable.right_loginway_check_btn);
                    tv_smslogin.setTextColor(context.getResources().getColor(R.color.color4a));
                    tv_pwdlogin.setTextColor(context.getResources().getColor(R.color.white));
                    smsLogin = false;
                    ll_code.setVisibility(View.GONE);
                    ll_phonepwd.setVisibility(View.VISIBLE);
                }
            });
            // Switching to the account form stops the countdown and resets the code button. The
            // next startCountSeconds sets the counter back to 60 anyway.
            tvAccountLogin = (TextView) findViewById(R.id.tv_account_login);
            tvAccountLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    edit_phone.setText("");
                    edit_code.setText("");
                    tv_getcode.setText("获取验证码");
                    tv_getcode.setEnabled(true);
                    handler.removeCallbacks(timeOutRunnable);
                    llZhlogin.setVisibility(View.VISIBLE);
                    viewstubPhonelogin.setVisibility(View.GONE);
                    zhLogin = true;
                    smsLogin = false;
                    MaidianTools.maidian("useaccount2");
                }
            });

            // Type 2 marks the phone form, so onZhAllInput toggles tv_phonelogin for these two
            // field pairs.
            EditTextUtils.editWatch(2, this, ivClear2, tv_getcode, edit_phone, edit_code);
            EditTextUtils.editWatch(2, this, ivClear3, null, edit_code, edit_phone);
        } else {
            viewstubPhonelogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 微信登录
     */
    private void login() {
        // An existing valid authorization is removed first, so every tap starts a fresh
        // authorization and delivers new data to onComplete.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        /** 如果当前微信已经授权登录过，先取消授权 */
        if (wechat.isAuthValid()) {
            wechat.removeAccount(true);
        }
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("ShareSDK", "onComplete ---->  登录成功");
                // The exported platform data is captured here and processed on the UI thread,
                // because getUserInfo shows a loading view and later starts activities.
                final String data = platform.getDb().exportData();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getUserInfo(data);
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("ShareSDK", "onError ---->  登录失败" + throwable.toString());
                Log.d("ShareSDK", "onError ---->  登录失败" + throwable.getStackTrace().toString());
                Log.d("ShareSDK", "onError ---->  登录失败" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("ShareSDK", "onCancel ---->  登录取消");
            }
        });
        // The listener is set before showUser so that completion, error and cancel all reach it.
        // Error and cancel only log.
        wechat.SSOSetting(false);
        wechat.showUser(null);
    }

    /**
     * 微信登录成功后获取用户数据
     */
    private void getUserInfo(String data) {
        // The model is created on first use because only the WeChat route calls it directly.
        if (model == null) {
            model = new LoginModel();
        }
        try {
            // Parses the exported data into a User. If the result is null, nothing happens. A
            // JSONException is printed and nothing else happens, so no loading view is left open.
            final User user = MJsonUtils.getJsonBean(User.class, new JSONObject(data));
            if (user != null) {
                loading("", 0);
                model.doWeixin(user.getUnionid(), new ResultCallback<User>() {
                    @Override
                    public void onSuccess(User response, RespPageInfo respPageInfo) {
                        missLoad();
                        try {
                            // The user key is decoded with ThreeDes keyed by the device id. Any
                            // exception here, in decoding or saving, is printed, and getAccount is
                            // then skipped.
                            UserInfoSaver.saveUserKey(ThreeDes.decode(response.getUserKey(), OperateInfoSaver.getDeviceId()));
                            UserInfoSaver.saveToken(response.getToken());
                            UserInfoSaver.setTokenFlag(true);
                            // Runs only after the user key, token and token flag are stored.
                            getAccount();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String code, String message) {
                        missLoad();
                        G.toast(message);
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a "GetAccountInfo" request. An empty bound phone number sends the user to phone
     * binding with "wechatbind" set; otherwise it completes login as onSuccess does. A null
     * response or a failure leaves the screen as it is.
     */
    private void getAccount() {
        final RedRequestBody requestBody = new RedRequestBody("GetAccountInfo");
        RequestBody body = RequestBody.create(NetAide.JSON,
                requestBody.toString());
        // The service path and interface name both come from the same RedRequestBody that is
        // serialized as the JSON body.
        NetAide.getRequestServes().post(requestBody.getV_name(), requestBody.getInterfacename(), body).enqueue(new RespWrapperCallback<>(new ResultCallback<User>() {
            @Override
            public void onSuccess(User response, RespPageInfo respPageInfo) {
                if (response != null) {
                    G.look("getAccount onSuccess");
                    if (G.isEmpty(response.getBindedMobilephone())) {
                        G.toast("你还未绑定手机，请绑定手机");
                        Intent intent = new Intent(context, NextbindPhoneActivity.class);
                        intent.putExtra("wechatbind", true);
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
            public void onFail(String code, String message) {

            }
        }));
    }

    /**
     * type 1 drives the account-form button and any other type drives the phone-form button. Each
     * state sets both the background and enabled, so the look and the clickability stay in step.
     */
    @Override
    public void onZhAllInput(boolean isAllInput, int type) {
        if (type == 1) {
            if (isAllInput) {
                Log.e("Login", "All");
                btnLogin.setBackgroundResource(R.drawable.btn_user_sure_select);
                btnLogin.setEnabled(true);
            } else {
                Log.e("Login", "NotAll");
                btnLogin.setBackgroundResource(R.drawable.btn_user_sure);
                btnLogin.setEnabled(false);
            }
        } else {
            if (isAllInput) {
                tv_phonelogin.setBackgroundResource(R.drawable.btn_user_sure_select);
                tv_phonelogin.setEnabled(true);
                Log.e("Login", "All");
            } else {
                tv_phonelogin.setBackgroundResource(R.drawable.btn_user_sure);
                tv_phonelogin.setEnabled(false);
                Log.e("Login", "NotAll");
            }
        }
    }

    /**
     * Holds the activity only through a WeakReference and handles no messages. The activity uses
     * it just to post and cancel timeOutRunnable.
     */
    private static class MyHandler extends Handler {

        private WeakReference<LoginActivity> mActivity;

        public MyHandler(LoginActivity activity) {
            mActivity = new WeakReference<LoginActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    }

}
