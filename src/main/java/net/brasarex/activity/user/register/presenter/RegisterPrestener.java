/*
 * Drives the register screen. Each public method reads input from the attached view, checks it and
 * the network, builds a User and hands it to RegisterModel, whose callback later reports back to
 * the view. Every request is bracketed by vLoading before the call and vMissLoad in both callback
 * branches. The callbacks check mvpView for null, since the reply arrives asynchronously.
 */
package net.brasarex.activity.user.register.presenter;

import android.content.Context;

import net.brasarex.R;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.activity.user.register.model.IRegisterModel;
import net.brasarex.activity.user.register.model.RegisterModel;
import net.brasarex.activity.user.register.view.IRegisterView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;
import net.brasarex.utils.OperateInfoSaver;
import net.brasarex.utils.ThreeDes;
import net.brasarex.utils.UserInfoSaver;

public class RegisterPrestener extends MyBasePresenter<IRegisterView>{


    /**
     * Created once in the constructor. Every request method delegates to this one RegisterModel.
     */
    private IRegisterModel imodel ;

    public RegisterPrestener() {
        imodel = new RegisterModel();
    }

    /**
     * Checks run in a fixed order, and the first one that fails sends its message to the view and
     * stops. The order is: empty phone, empty code, G.checkPhoneLength on the phone field
     * returning true, then no network, which calls noNetWork instead of showing a message. For
     * example, with both phone and code empty, only the phone message appears.
     */
    public  void doRegister(final Context context){

        if(mvpView!=null&&G.isEmpty(mvpView.getPhone())){
            mvpView.onErrorMsg(context.getResources().getString(R.string.plsphone));
            return;
        }

        if(mvpView!=null&&G.isEmpty(mvpView.getCode())){
            mvpView.onErrorMsg(context.getResources().getString(R.string.plscode));
            return;
        }

        if(mvpView!=null&&G.checkPhoneLength(mvpView.getPhoneEdit())){
            mvpView.onErrorMsg(context.getResources().getString(R.string.phonenumsiswrong));
            return;
        }

        if( !NetAide.isNetworkAvailable()){
            mvpView.noNetWork();
            return ;
        }
        vLoading("",0L);
        User user = new User();
        if(mvpView!=null) {
            user.setPassword(mvpView.getPwd());
            user.setCode(mvpView.getCode());
            user.setPhone(mvpView.getPhone());
            // An empty invite code is never copied, so the request's inviteCode is whatever a new
            // User holds by default.
            if(!G.isEmpty(mvpView.getInviteCode())) {
                user.setInviteCode(mvpView.getInviteCode());
            }
        }
        imodel.doRegister(user, new ResultCallback<User>() {
            @Override
            public void onSuccess(User result,RespPageInfo info) {
                vMissLoad();
                // The login flag is set before the key is stored. If decoding throws, the flag is
                // set back to false, the exception text goes to the view and registerSuccess is
                // skipped. A null result keeps the flag true and still reports success, without
                // saving a key or token.
                UserInfoSaver.setLogin(true);
                if (result != null) {
                    try {
                        // The userKey returned by the server is decoded with ThreeDes, using the
                        // device id, before it is saved.
                        UserInfoSaver.saveUserKey(ThreeDes.decode(result.getUserKey(),OperateInfoSaver.getDeviceId()));
                        UserInfoSaver.saveToken(result.getToken());
                        UserInfoSaver.setTokenFlag(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        UserInfoSaver.setLogin(false);
                        if(mvpView!=null) {
                            mvpView.onErrorMsg(e.toString());
                        }
                        return;
                    }
                }
                if(mvpView!=null) {
                    mvpView.registerSuccess();
                }
            }
            @Override
            public void onFail(String retCode, String msg) {
                // On failure the server's message is shown as-is and no stored user state changes.
                vMissLoad();
                if(mvpView!=null) {
                    mvpView.onErrorMsg(msg);
                }
            }
        });
    }


    /**
     * Unlike doRegister, a bad phone length shows a toast through G.toast, and a missing network
     * shows a G.toastCheckNetWork toast, instead of going to the view.
     */
    public void getCode(final Context context){
        if(G.isEmpty(mvpView.getPhone())){
            mvpView.onErrorMsg(context.getResources().getString(R.string.plsphone));
            return ;
        }
        if(G.checkPhoneLength(mvpView.getPhoneEdit())){
            G.toast(context,context.getResources().getString(R.string.phonenumsiswrong));
            return ;
        }
        if( !NetAide.isNetworkAvailable()){
            G.toastCheckNetWork();
            return ;
        }
        vLoading("",0L);
        // setDaojishi is called before the request is sent, so it runs whether or not the request
        // later succeeds.
        mvpView.setDaojishi();
        User user = new User();
        user.setPhone(mvpView.getPhone());

        imodel.getCode(user, new ResultCallback<User>() {
            @Override
            public void onSuccess(User result, RespPageInfo info) {
               vMissLoad();
              if(mvpView!=null) {
                  mvpView.onSuccess();
              }
            }
            @Override
            public void onFail(String retCode, String msg) {
                vMissLoad();
                if(mvpView!=null) {
                    mvpView.onErrorMsg(msg);
                }

            }
        });

    }


    /**
     * Same checks and flow as getCode, but the model's bindCode request is sent instead.
     */
    public void getbindCode(final Context context){
        if(G.isEmpty(mvpView.getPhone())){
            mvpView.onErrorMsg(context.getResources().getString(R.string.plsphone));
            return ;
        }
        if(G.checkPhoneLength(mvpView.getPhoneEdit())){
            G.toast(context,context.getResources().getString(R.string.phonenumsiswrong));
            return ;
        }
        if( !NetAide.isNetworkAvailable()){
            G.toastCheckNetWork();
            return ;
        }
        vLoading("",0L);
        mvpView.setDaojishi();
        User user = new User();
        user.setPhone(mvpView.getPhone());

        imodel.bindCode(user, new ResultCallback<User>() {
            @Override
            public void onSuccess(User result, RespPageInfo info) {
                vMissLoad();
                if(mvpView!=null) {
                    mvpView.onSuccess();
                }
            }
            @Override
            public void onFail(String retCode, String msg) {
                vMissLoad();
                if(mvpView!=null) {
                    mvpView.onErrorMsg(msg);
                }

            }
        });
    }

    //校验邀请码
    public void checkInviteCode(final Context context,String inviteCode){
      // Only the network is checked. inviteCode goes to the model unchanged, even when it is empty
      // or null.
      if( !NetAide.isNetworkAvailable()){
          G.toastCheckNetWork();
          return ;
      }
        vLoading("",0L);
        User user = new User();
        user.setAcceptInviteCode(inviteCode);
        imodel.checkInviteCode(user, new ResultCallback<User>() {
            @Override
            public void onSuccess(User result, RespPageInfo info) {
                vMissLoad();
                if(mvpView!=null) {
                    // The success branch reports only through yqmIsRight and does not read the
                    // result User.
                    mvpView.yqmIsRight();//邀请码正确
                }
            }
            @Override
            public void onFail(String retCode, String msg) {
                vMissLoad();
                if(mvpView!=null) {
                    mvpView.onErrorMsg(msg);
                }

            }
        });

    }
}
