/*
 * Validates the view's old, new and confirmation password fields in that order and stops at the
 * first failure with a localized message. It then checks the network and passes a User holding the
 * passwords to the model. The model's callback reports either success or the server's message back
 * to the view.
 */
package net.brasarex.activity.main.mine.settings.pwd.presenter;

import android.content.Context;

import net.brasarex.R;
import net.brasarex.activity.main.mine.settings.pwd.model.IUpdatePwdModel;
import net.brasarex.activity.main.mine.settings.pwd.model.UpdatePwdModel;
import net.brasarex.activity.main.mine.settings.pwd.view.IUpdatePwdView;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class UpdatePwdPresenter extends MyBasePresenter<IUpdatePwdView> {

    private IUpdatePwdModel imodel = new UpdatePwdModel();

    public void updatePassword(Context context) {
        if (G.isEmpty(mvpView.getOldPwd())) {
            mvpView.onErrorMsg(context.getResources().getString(R.string.plspwd));
            return;
        }
        if (G.isEmpty(mvpView.getNewPwd())) {
            mvpView.onErrorMsg(context.getResources().getString(R.string.plsonepwd));
            return;
        }
        if (G.isEmpty(mvpView.getConfirmPwd())) {
            mvpView.onErrorMsg(context.getResources().getString(R.string.plsconfirmpwd));
            return;
        }
        // The passwords are compared only after all three fields are known to be non-empty, and a
        // mismatch stops the request.
        if (!G.isEmpty(mvpView.getNewPwd())) {

            if (!mvpView.getNewPwd().equals(mvpView.getConfirmPwd())) {
                mvpView.onErrorMsg(context.getResources().getString(R.string.twopwdisnotequal));
                return ;
            }
        }

        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            return;
        }

        User user = new User();
        // The confirmation value is sent as the new password; at this point it equals getNewPwd(),
        // so the server receives the same text either way.
        user.setPassword(mvpView.getConfirmPwd());
        user.setOrignalPassword(mvpView.getOldPwd());
        imodel.updatePwd(user, new ResultCallback<User>() {
            @Override
            public void onSuccess(User user, RespPageInfo respPageInfo) {
                // Both callbacks test mvpView for null before using it, because they run only once
                // the enqueued request completes.
                if (null != mvpView) {
                    mvpView.onSuccess();
                }
            }

            @Override
            public void onFail(String v_cd, String v_info) {
                if (null != mvpView) {
                    mvpView.onErrorMsg(v_info);
                }
            }
        });
    }
}
