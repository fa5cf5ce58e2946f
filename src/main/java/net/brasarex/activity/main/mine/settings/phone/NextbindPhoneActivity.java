/*
 * Screen that either binds a phone number to the account or replaces the bound one, chosen by the
 * "wechatbind" intent extra. The user enters a number and an SMS code. Tapping get-code validates
 * the number and requests a code; in bind mode it first asks the server whether the number is
 * registered, and a registered number redirects to RegisterActivity. A 60-second countdown kept in
 * the shared RedContant.currentTime locks the button meanwhile. Tapping next passes the code to
 * ValidateCodeUtils, and the bind or rebind request starts only when codeReceiver gets a broadcast
 * on bind_code_action.
 */
package net.brasarex.activity.main.mine.settings.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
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
import net.brasarex.activity.main.MainActivity;
import net.brasarex.activity.user.EditTextUtils;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.activity.user.register.RegisterActivity;
import net.brasarex.base.BaseActivity;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.framwork.widget.ServicePhoneTextView;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;
import net.brasarex.utils.GsonUtils;
import net.brasarex.utils.ObjectBean;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.UserInfoSaver;
import net.brasarex.utils.config.GetUserInfoUtils;
import net.brasarex.utils.config.ValidateCodeUtils;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 1.绑定手机号
 * 2.更换手机号
 */
public class NextbindPhoneActivity extends BaseActivity implements EditTextUtils.EditTextWatch {

    /**
     * A broadcast on this action with the boolean extra "right" set to true starts the bind
     * request; any other broadcast shows the wrong-code toast.
     */
    public static final String bind_code_action = "login.code.action";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.tv_notify)
    ServicePhoneTextView tvNotify;
    @BindView(R.id.ll_zhlogin)
    LinearLayout llZhlogin;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_clear2)
    ImageView ivClear2;
    /**
     * Created in init and used only to run the countdown's delayed runnables; getCode's failure
     * path and onDestroy clear it.
     */
    private Handler handler;
    private User user;
    /**
     * Read from the intent in init, default false. True selects first binding (type "3", code
     * business type 4); false selects changing the number (type 2, code business type 5,
     * validation business type 100).
     */
    private boolean wechatbind;


    private BroadcastReceiver codeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or a missing "right" extra counts as a wrong code, because the extra
            // defaults to false.
            if (intent != null && intent.getBooleanExtra("right", false)) {
                if (wechatbind) {
                    bindMobile();
                } else {
                    rebindMobile();
                }

            } else {
                G.toast(context, context.getResources().getString(R.string.codeiswrong));
            }


        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nextbind_phone;
    }

    /**
     * Change-number request: type 2, the saved user's current bound number as the original, and
     * the trimmed new number and code from the fields. On success it refreshes the user info,
     * sends the finish broadcast and closes this screen.
     */
    private void rebindMobile() {
        RedRequestBody body = new RedRequestBody("BindMobilephone");
        body.put("type", 2);
        User user = UserInfoSaver.getUserInfo();
        // With no saved user, the body is sent without the original number.
        if (user != null) {
            body.put("originalMobileNumber", user.getBindedMobilephone());//原手机号
        }
        body.put("mobileNumber", editPhone.getText().toString().trim());//现手机号
        body.put("smsVerifyCode", editCode.getText().toString().trim());//验证码

        // The body's JSON text is posted, with the version and interface names taken from the same
        // RedRequestBody.
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());


        NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(),
                requestBody).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only a 200 response with a body is parsed; anything else ends here with no
                // message to the user.
                if (response != null && response.body() != null) {
                    if (response.code() == 200) {
                        try {
                            ObjectBean<User> userObjectBean = GsonUtils.parseGson(response.body().toString(),
                                    new TypeToken<ObjectBean<User>>() {
                                    }.getType());

                            if (userObjectBean != null && userObjectBean.isSuccess()) {
                                G.toast("重新绑定手机号成功");
                                GetUserInfoUtils.getUserInfo();//获取登录人信息
                                sendFinishBroadcastReceiver();
                                finish();

                            } else if (!G.isEmpty(userObjectBean.getErrMessage())) {
                                G.toast(userObjectBean.getErrMessage());
                            }
                        } catch (Exception e) {
                            G.toast("绑定失败，请重试");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                G.toastCheckNetWork();
            }
        });

    }

    /**
     * First-bind request: type "3" is sent as a string, unlike the integer 2 in rebindMobile, and
     * no original number is included. On success it sets the login flag, opens MainActivity, sends
     * the finish broadcast and closes this screen.
     */
    private void bindMobile() {
        RedRequestBody body = new RedRequestBody("BindMobilephone");
        body.put("type", "3");
        body.put("mobileNumber", editPhone.getText().toString().trim());//现手机号
        body.put("smsVerifyCode", editCode.getText().toString().trim());//验证码
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());


        NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(),
                requestBody).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null && response.body() != null) {
                    if (response.code() == 200) {
                        try {
                            ObjectBean<User> userObjectBean = GsonUtils.parseGson(response.body().toString(),
                                    new TypeToken<ObjectBean<User>>() {
                                    }.getType());

                            if (userObjectBean != null && userObjectBean.isSuccess()) {
                                G.toast("登录成功");
                                // Set before MainActivity starts, so the flag is already stored
                                // when that screen opens.
                                UserInfoSaver.setLogin(true);
                                Intent intent = new Intent(context, MainActivity.class);
                                startActivity(intent);
                                sendFinishBroadcastReceiver();
                                finish();

                            } else if (!G.isEmpty(userObjectBean.getErrMessage())) {
                                G.toast(userObjectBean.getErrMessage());
                            }
                        } catch (Exception e) {
                            G.toast("绑定失败，请重试");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                G.toastCheckNetWork();
            }
        });
    }

    @Override
    protected void init() {
        // Both receivers registered here are unregistered in onDestroy. The bind requests start
        // only from codeReceiver, so it must be registered before any broadcast on
        // bind_code_action arrives.
        registerFinishReceiver();
        registerReceiver(codeReceiver, new IntentFilter(bind_code_action));
        // Binds the view fields; the title change and the field watchers below need them non-null.
        ButterKnife.bind(context);
        // A missing extra means false, which selects the change-number flow.
        wechatbind = getIntent().getBooleanExtra("wechatbind", false);
        if (wechatbind) {
            tvTitle.setText("绑定手机");
        }

        handler = new MyHandler(this);
        // Two watchers, one per clear icon, each given both fields and this activity as the
        // listener. Only the phone watcher also gets the get-code view; both report back through
        // onZhAllInput.
        EditTextUtils.editWatch(1, this, ivClear, tvGetcode, editPhone, editCode);
        EditTextUtils.editWatch(1, this, ivClear2, null, editCode, editPhone);
    }

    /**
     * Keeps the activity only through a weak reference and adds no message handling of its own; it
     * only runs the countdown runnables posted to it.
     */
    private static class MyHandler extends Handler {
        private WeakReference<NextbindPhoneActivity> mActivity;

        public MyHandler(NextbindPhoneActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Counts down in the shared RedContant.currentTime. It shows "60s" and disables the view at
     * once, then every 1000 ms decrements and shows the value. When the value reaches 0, it resets
     * to 60, restores the label and re-enables the view. Trace: 60 shows at the start, 59 after 1
     * s, "1s" after 59 s, and after 60 s the label returns.
     */
    private void startCountSeconds() {
        // The counter is a shared static, so the failure path and onDestroy also reset it to 60.
        RedContant.currentTime = 60;
        tvGetcode.setText(RedContant.currentTime + "s");
        // Disabling the view blocks further taps, so a second countdown cannot start while one is
        // running.
        tvGetcode.setEnabled(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RedContant.currentTime--;
                if (RedContant.currentTime > 0) {
                    tvGetcode.setText(RedContant.currentTime + "s");
                    // Reposts this same runnable, so each call keeps a single chain of ticks that
                    // ends on its own at zero.
                    handler.postDelayed(this, 1000);
                } else {
                    RedContant.currentTime = 60;
                    tvGetcode.setText("获取验证码");
                    tvGetcode.setEnabled(true);
                }
            }
        }, 1000);
    }


    /**
     * 获取验证码
     */
    private void getCode() {
        // The countdown starts before the request is sent. A failed request unlocks the button.
        startCountSeconds();
        RedRequestBody body = new RedRequestBody("GetVerifyCode");
        // Type "1" in both modes. The business type is 4 in bind mode and 5 in change mode, and
        // the same trimmed phone text is sent either way.
        body.put("type", "1");
        if (wechatbind) {
            body.put("mobileNumber", editPhone.getText().toString().trim());
            body.put("businessType", 4);
        } else {
            body.put("mobileNumber", editPhone.getText().toString().trim());
            body.put("businessType", 5);
        }

        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());


        NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(),
                requestBody).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null && response.body() != null) {
                    if (response.code() == 200) {
                        try {
                            ObjectBean<User> userObjectBean = GsonUtils.parseGson(response.body().toString(),
                                    new TypeToken<ObjectBean<User>>() {
                                    }.getType());

                            if (userObjectBean != null && userObjectBean.isSuccess()) {

                                G.toast("验证码已发送到您的手机");

                            } else if (!G.isEmpty(userObjectBean.getErrMessage())) {
                                G.toast(userObjectBean.getErrMessage());
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                G.toastCheckNetWork();
                // Drops every pending tick, then restores the state the countdown's end would set,
                // so the button can be tapped again at once.
                handler.removeCallbacksAndMessages(null);
                RedContant.currentTime = 60;
                tvGetcode.setText("获取验证码");
                tvGetcode.setEnabled(true);
            }
        });
    }

    /**
     * Bind mode only. A status of 1 opens RegisterActivity with the number and bind=true, then
     * closes this screen; any other status requests the code. A null result or a failure does
     * nothing, so no countdown starts.
     */
    private void getJudgePhone() {
        RedRequestBody body = new RedRequestBody("JudgeMobilephoneStatus");
        body.put("mobileNumber", editPhone.getText().toString().trim());
        NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(),
                RequestBody.create(NetAide.JSON, body.toString()))
                .enqueue(new RespWrapperCallback<>(new ResultCallback<User>() {
                    @Override
                    public void onSuccess(User result, RespPageInfo pageInfo) {
                        if (result != null) {
                            if (result.getStatus() == 1) {
                                Intent intent = new Intent(context, RegisterActivity.class);
                                intent.putExtra("phone", editPhone.getText().toString().trim());//手机号
                                intent.putExtra("bind", true);
                                context.startActivity(intent);
                                NextbindPhoneActivity.this.finish();
                            } else {
                                getCode();
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String errMessage) {

                    }
                }));
    }


    /**
     * Routes taps from the four views wired by the binding class.
     */
    @OnClick({R.id.tv_getcode, R.id.btn_next,
            R.id.iv_clear, R.id.iv_clear2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                editPhone.setText("");
                break;
            case R.id.iv_clear2:
                editCode.setText("");
                break;
            case R.id.tv_getcode://验证码
                // Checks run in order: empty phone, then phone length, then network. The first one
                // that fails stops the tap.
                if (G.isEmpty(editPhone)) {
                    G.toast(context.getResources().getString(R.string.plsphone));
                    return;
                }
                // A true result is treated as a wrong number, and no code is requested.
                if (G.checkPhoneLength(editPhone)) {
                    G.toast(context.getResources().getString(R.string.phonenumsiswrong));
                    return;
                }

                if (!NetAide.isNetworkAvailable()) {
                    G.toast("");
                    return;
                }
                // Bind mode checks whether the number is registered first; getJudgePhone calls
                // getCode only for an unregistered number.
                if (wechatbind) {
                    getJudgePhone();
                } else {
                    getCode();
                }

                break;
            case R.id.btn_next://下一步
                // Checks empty phone, then empty code, then network, stopping at the first
                // failure. Only then is the keyboard closed and the code handed on for validation.
                if (G.isEmpty(editPhone)) {
                    G.toast(context.getResources().getString(R.string.plsphone));
                    return;
                }

                if (G.isEmpty(editCode)) {
                    G.toast(context.getResources().getString(R.string.plscode));
                    return;
                }
                if (!NetAide.isNetworkAvailable()) {
                    G.toastCheckNetWork();
                    return;
                }
                G.closeKeyboard(context);
                if (editCode != null) {
                    if (wechatbind) {
                        //type=1短信，业务类型4绑定手机
                        ValidateCodeUtils.valCode(context, 1, 4, editCode.getText().toString(), editPhone.getText().toString());
                    } else {
                        // Change mode passes business type 100 here, although the code itself was
                        // requested with business type 5.
                        ValidateCodeUtils.valCode(context, 1, 100, editCode.getText().toString(), editPhone.getText().toString());

                    }
                }

                break;
        }
    }

    /**
     * Unregisters both receivers from init and drops pending countdown ticks so none touch the
     * destroyed views. It also resets the shared counter to 60 so a later countdown starts from a
     * full count.
     */
    @Override
    protected void onDestroy() {
        unregisterFinishReceiver();
        unregisterReceiver(codeReceiver);
        handler.removeCallbacksAndMessages(null);
        RedContant.currentTime = 60;
        super.onDestroy();

    }

    /**
     * True enables next with the selected background; false disables it with the plain one. The
     * which argument is not used.
     */
    @Override
    public void onZhAllInput(boolean isAllInput, int which) {
        if (isAllInput) {
            btnNext.setBackgroundResource(R.drawable.btn_user_sure_select);
            btnNext.setEnabled(true);
        } else {
            btnNext.setBackgroundResource(R.drawable.btn_user_sure);
            btnNext.setEnabled(false);
        }
    }
}
