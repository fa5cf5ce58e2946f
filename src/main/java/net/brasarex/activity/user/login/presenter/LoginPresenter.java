/*
 * Validates login input read from the view, sends it through the login model, and turns each
 * response into view calls and stored session data. Each public method reads fields from mvpView
 * and stops at the first missing or invalid value with an error message. Three of the four also
 * check connectivity, and the three login paths show a loading indicator before the request.
 * Callbacks hide the indicator first, then check mvpView for null, because the view may be
 * detached by the time the response arrives. Password and SMS logins save phone, decrypted user
 * key, token and token flag through UserInfoSaver, and a decryption failure is reported as a login
 * failure.
 */
package net.brasarex.activity.user.login.presenter;

import android.content.Context;

import net.brasarex.R;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.activity.user.login.model.ILoginModel;
import net.brasarex.activity.user.login.model.LoginModel;
import net.brasarex.activity.user.login.view.ILoginView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;
import net.brasarex.utils.OperateInfoSaver;
import net.brasarex.utils.ThreeDes;
import net.brasarex.utils.UserInfoSaver;

public class LoginPresenter extends MyBasePresenter<ILoginView> {

    /**
     * One model per presenter; LoginModel holds no state, so the same instance serves every
     * request.
     */
    private ILoginModel iLoginModel = new LoginModel();

    //账号密码登录
    public void doLogin(final Context context) {
        // Checks run in the order username, password, network; the first failure returns with
        // nothing sent and no loading shown.
        if (G.isEmpty(mvpView.getUsername())) {
            mvpView.onErrorMsg("请输入用户名");
            return;
        }
        if (G.isEmpty(mvpView.getPassword())) {
            mvpView.onErrorMsg("请输入密码");
            return;
        }
        if (!NetAide.isNetworkAvailable()) {
            mvpView.noNetWork();
            return;
        }
        vLoading("", 0L);
        // The raw password goes into User; hashing happens in the model.
        final User user = new User(mvpView.getUsername(), mvpView.getPassword());
        iLoginModel.doLoginZhPwd(user, new ResultCallback<User>() {
            @Override
            public void onSuccess(User entity, RespPageInfo pageInfo) {
                vMissLoad();
                // Saved before the try, so the phone number stays stored even when the key
                // decoding below fails.
                UserInfoSaver.saveMobileNumber(entity.getPhone());
                try {
                    G.look("login登录。。。。。。。。。");
                    G.look("login登录。。。。。。。phone=。。" + UserInfoSaver.getMobileNumber());
                    // The server's user key is decrypted with ThreeDes, keyed by the device id,
                    // before storing. If it throws, the token and flag are not saved and
                    // zhPwdLogin is not called.
                    UserInfoSaver.saveUserKey(ThreeDes.decode(entity.getUserKey(), OperateInfoSaver.getDeviceId()));
                    UserInfoSaver.saveToken(entity.getToken());
                    UserInfoSaver.setTokenFlag(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mvpView != null) {
                        mvpView.onErrorMsg("登录失败");
                    }
                    return;
                }

                if (mvpView != null) {
                    mvpView.zhPwdLogin();
                }
            }

            @Override
            public void onFail(String code, String msg) {
                vMissLoad();
                if (mvpView != null) {
                    mvpView.onErrorMsg(msg);
                }
            }
        });
    }

    //验证码登录
    public void smsLogin(final Context context) {
        // Unlike doLogin, there is no network check before this request.
        if (mvpView != null && G.isEmpty(mvpView.getPhone())) {
            mvpView.onErrorMsg(context.getResources().getString(R.string.plsphone));
            return;
        }
        if (mvpView != null && G.isEmpty(mvpView.getCode())) {
            mvpView.onErrorMsg(context.getResources().getString(R.string.plscode));
            return;
        }
        User user = new User();
        user.setPhone(mvpView.getPhone());
        user.setCode(mvpView.getCode());
        vLoading("", 0L);
        iLoginModel.doLogin(user, new ResultCallback<User>() {
            @Override
            public void onSuccess(User entity, RespPageInfo pageInfo) {
                vMissLoad();
                // The login flag is raised before decoding and lowered again in the catch, so it
                // stays true only when the key, token and flag were all saved.
                UserInfoSaver.setLogin(true);
                UserInfoSaver.saveMobileNumber(entity.getPhone());

                try {
                    G.look("login登录。。。。。。。。。");
                    UserInfoSaver.saveUserKey(ThreeDes.decode(entity.getUserKey(), OperateInfoSaver.getDeviceId()));
                    UserInfoSaver.saveToken(entity.getToken());
                    UserInfoSaver.setTokenFlag(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    UserInfoSaver.setLogin(false);
                    if (mvpView != null) {
                        mvpView.onErrorMsg("登录失败");
                    }
                    return;
                }

                if (mvpView != null) {
                    mvpView.onSuccess();
                }
            }

            @Override
            public void onFail(String code, String msg) {
                vMissLoad();
                if (mvpView != null) {
                    mvpView.onErrorMsg(msg);
                }
            }
        });
    }

    //手机密码登录
    public void phonepwdLogin(final Context context) {
        if (G.isEmpty(mvpView.getPhone())) {
            mvpView.onErrorMsg(context.getResources().getString(R.string.plsphone));
            return;
        }
        if (G.isEmpty(mvpView.getPassword())) {
            mvpView.onErrorMsg(context.getResources().getString(R.string.plspwd));
            return;
        }
        if (!NetAide.isNetworkAvailable()) {
            mvpView.noNetWork();
            return;
        }
        User user = new User();
        user.setPhone(mvpView.getPhone());
        user.setPassword(mvpView.getPassword());
        vLoading("", 0L);
        // On success nothing is stored in UserInfoSaver; only the view is notified.
        iLoginModel.doLogin(user, new ResultCallback<User>() {
            @Override
            public void onSuccess(User entity, RespPageInfo pageInfo) {
                vMissLoad();
                if (mvpView != null) {
                    mvpView.onSuccess();
                }
            }

            @Override
            public void onFail(String code, String msg) {
                vMissLoad();
                if (mvpView != null) {
                    mvpView.onErrorMsg(msg);
                }
            }
        });
    }

    //获取验证码
    public void getCode(final Context context) {
        if (G.isEmpty(mvpView.getPhone())) {
            mvpView.onErrorMsg(context.getResources().getString(R.string.plsphone));
            return;
        }

        // A true result from G.checkPhoneLength is treated as an invalid number and only shows a
        // toast; no view error is raised.
        if (G.checkPhoneLength(mvpView.getPhoneEdit())) {
            G.toast(context, context.getResources().getString(R.string.phonenumsiswrong));
            return;
        }

        if (!NetAide.isNetworkAvailable()) {
            mvpView.noNetWork();
            return;
        }

        // The countdown starts before the request is sent, so it runs even if sending the code
        // fails.
        mvpView.setDaojishi();
        User user = new User();
        user.setPhone(mvpView.getPhone());
        iLoginModel.getCode(user, new ResultCallback<User>() {
            @Override
            public void onSuccess(User entity, RespPageInfo pageInfo) {
                // No loading indicator is shown for this request, so neither callback needs to
                // hide one.
                G.toast("验证码已发送到您的手机号");
            }

            @Override
            public void onFail(String code, String msg) {
                if (mvpView != null) {
                    mvpView.onErrorMsg(msg);
                }
            }
        });
    }

}
