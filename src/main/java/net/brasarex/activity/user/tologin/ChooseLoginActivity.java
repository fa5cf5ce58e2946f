/*
 * Login chooser screen that sends the user to phone login, account login, registration or the user
 * agreement, or runs a WeChat login itself. The WeChat path goes from onClick to login(), which
 * asks ShareSDK for authorization. On completion getUserInfo exchanges the unionid for a user key
 * and token. Then getAccount either sends the user to bind a phone or opens the main screen and
 * closes this one. The progress dialog and the login model are created lazily and reused for the
 * life of the activity. The finish receiver registered in init is unregistered in onDestroy.
 */
package net.brasarex.activity.user.tologin;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

import net.brasarex.R;
import net.brasarex.activity.h5.WeiboUrlShowActivity;
import net.brasarex.activity.html.H5JSNativeActivity;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.activity.main.mine.settings.phone.NextbindPhoneActivity;
import net.brasarex.activity.user.login.LoginActivity;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.activity.user.login.model.ILoginModel;
import net.brasarex.activity.user.login.model.LoginModel;
import net.brasarex.activity.user.register.RegisterActivity;
import net.brasarex.base.BaseActivity;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.framwork.widget.DialogView;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;
import net.brasarex.utils.MJsonUtils;
import net.brasarex.utils.OperateInfoSaver;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.ThreeDes;
import net.brasarex.utils.UserInfoSaver;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseLoginActivity extends BaseActivity {

    TextView tvPhone;
    TextView tvZh;
    TextView tvRegitster;
    TextView tvWxlogin;
    TextView tvContact;
    TextView tvXieyi;
    DialogView dialogView;
    private ILoginModel model;

    @Override
    protected void init() {
        // Fills the view fields and wires their clicks to onClick through the binding class; it
        // has to run before tvXieyi is used on the next lines, or that field is still null.
        ButterKnife.bind(context);
        // Paired with unregisterFinishReceiver in onDestroy, so the receiver lives exactly as long
        // as this screen.
        registerFinishReceiver();
        // The agreement title is built as HTML so it can be drawn in the colorPrimary resource
        // colour after the plain prefix text.
        tvXieyi.setText(Html.fromHtml("登录即代表您已同意" + G.getHtmlColor("《用户隐私协议》", context.getResources().getColor(R.color.colorPrimary))));
        // The ad page opens only when the launch intent has "ads" set to true and a non-empty
        // "url"; otherwise the chooser shows on its own.
        if (getIntent().getBooleanExtra("ads",false)&&!G.isEmpty(getIntent().getStringExtra("url"))){
            Intent intent = new Intent(context, WeiboUrlShowActivity.class);
            intent.putExtra("title", "广告");
            intent.putExtra("url", getIntent().getStringExtra("url"));
            context.startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterFinishReceiver();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_login;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Receives the clicks forwarded by the binding; ids with no case here, such as tv_contact,
     * fall through and do nothing.
     */
    public void onClick(View view) {


        switch (view.getId()) {
            case R.id.tv_phone:
                Intent intent = new Intent(context, LoginActivity.class);
                // The "zhlogin" extra is false for phone login and true for the account login
                // below, and tells LoginActivity which form to show.
                intent.putExtra("zhlogin", false);
                startActivity(intent);
                break;
            case R.id.tv_regitster:
                startActivity(new Intent(context, RegisterActivity.class));

                break;
            case R.id.tv_wxlogin:
                //微信登陆
                if (G.checkAppExist(context, "com.tencent.mm", true)) {
                    login();
                }
                break;
            case R.id.tv_xieyi:
                Intent agreementIntent = new Intent(context, H5JSNativeActivity.class);
                agreementIntent.putExtra("title", "用户协议");
                agreementIntent.putExtra("url", RedContant.agreement);
                context.startActivity(agreementIntent);
                break;
            case R.id.tv_zh:
                Intent loginIntent = new Intent(context, LoginActivity.class);
                loginIntent.putExtra("zhlogin", true);

                startActivity(loginIntent);
                break;


        }
    }

    /**
     * Starts a fresh WeChat authorization: any cached authorization is removed first, so each tap
     * prompts again. The listener is set before showUser, because showUser triggers the callbacks.
     */
    private void login() {
        Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
        if (weixin.isAuthValid()) {//如果有用户信息 先清除
            weixin.removeAccount(true);
        }
        weixin.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int arg1, HashMap<String, Object> arg2) {

                Log.d("ShareSDK", "onComplete ---->  登录成功");
                // The platform's stored authorization data is exported as a JSON string.
                // getUserInfo later parses this string into a User.
                final String userinfo = platform.getDb().exportData();
                // getUserInfo shows a dialog and can start activities, so the call is posted to
                // the UI thread rather than run in the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getUserInfo(userinfo);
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
//        SSO授权，传false默认是客户端授权，没有客户端授权或者不支持客户端授权会跳web授权
        weixin.SSOSetting(false);
//        授权并获取用户信息

        weixin.showUser(null);
    }

    /**
     * Creates the dialog once and reuses it, so repeated calls never stack dialogs; the message is
     * set after show.
     */
    public void loading(String str, long delayMillis) {
        if (dialogView == null) {
            dialogView = new DialogView(this);
        }
        dialogView.show();
        dialogView.setMessage(str);

    }

    /**
     * Does nothing if loading was never called, so it can run on any callback path.
     */
    public void missLoad() {
        if (dialogView != null) {
            dialogView.close();
        }

    }

    /**
     * Parses the exported WeChat data into a User and sends its unionid to doWeixin. If the JSON
     * is malformed or no User is produced, only a stack trace is printed and no dialog appears.
     */
    private void getUserInfo(String userinfo) {
        if (model == null) {
            model = new LoginModel();
        }
        try {
            User user = MJsonUtils.getJsonBean(User.class, new JSONObject(userinfo));
            if (user != null) {
                loading("", 0);
                model.doWeixin(user.getUnionid(), new ResultCallback<User>() {
                    @Override
                    public void onSuccess(User t, RespPageInfo pageInfo) {
                        missLoad();
                        //存储用户Key 和Token
                        try {
                            // The returned user key is decoded with ThreeDes using the device id
                            // before it is saved. If decoding throws, the token and flag are not
                            // saved and getAccount is not reached, and the user sees no message.
                            UserInfoSaver.saveUserKey(ThreeDes.decode(t.getUserKey(), OperateInfoSaver.getDeviceId()));
                            UserInfoSaver.saveToken(t.getToken());
                            UserInfoSaver.setTokenFlag(true);
                            // Runs only after the key and token are stored, which makes it the
                            // second step of the WeChat login.
                            getAccount();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        missLoad();
                        G.toast(errMsg);
                    }
                });

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getAccount() {
        // Sends the "GetAccountInfo" request as a JSON body, using the version and interface names
        // taken from the same request object.
        RedRequestBody redRequestBody = new RedRequestBody("GetAccountInfo");
        RequestBody body = RequestBody.create(NetAide.JSON, redRequestBody.toString());
        NetAide.getRequestServes()
                .post(redRequestBody.getV_name(), redRequestBody.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(new ResultCallback<User>() {
                    @Override
                    public void onSuccess(User user, RespPageInfo pageInfo) {
                        if (user != null) {
                            G.look("getAccount onSuccess");
                            // An account with no bound mobile opens the bind-phone screen with
                            // "wechatbind" true and returns early. This screen stays open and the
                            // login flag is not set.
                            if (G.isEmpty(user.getBindedMobilephone())) {

                                G.toast("你还未绑定手机，请绑定手机");
                                Intent intent = new Intent(context, NextbindPhoneActivity.class);
                                intent.putExtra("wechatbind",true);
                                startActivity(intent);

                                return;
                            }
                            G.closeKeyboard(context);
                            G.toast("登录成功");
                            // After the main screen starts, the user is marked logged in and the
                            // finish broadcast is sent, then this screen finishes.
                            G.startActivity(context, MainActivity.class);
                            UserInfoSaver.setLogin(true);
                            sendFinishBroadcastReceiver();
                            finish();
                        }
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                    }
                }));
    }


}
