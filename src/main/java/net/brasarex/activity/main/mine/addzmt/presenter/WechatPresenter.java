/*
 * Loads, deletes and submits an audit image for a resource through AddZMediaModel, with each call
 * guarded by a NetAide connectivity check. getZmt and delZmt take type and id from the attached
 * view, whereas applyWechatRz takes its id and audit image URL as arguments and sets no resource
 * type. None of these requests shows a loading indicator. Failures surface only as a toast, and
 * successes reach the view only while mvpView is non-null.
 */
package net.brasarex.activity.main.mine.addzmt.presenter;

import android.content.Context;

import net.brasarex.activity.main.mine.addzmt.model.AddZMediaModel;
import net.brasarex.activity.main.mine.addzmt.model.IAddZMediaModel;
import net.brasarex.activity.main.mine.addzmt.view.IWechatView;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class WechatPresenter extends MyBasePresenter<IWechatView> {

    private IAddZMediaModel model = new AddZMediaModel();

    public void getZmt(Context context) {
        if (!NetAide.isNetworkAvailable()) {
            mvpView.noNetWork();
            return;
        }
        ZMediaInfoBean param = new ZMediaInfoBean();
        param.setResType(mvpView.getRelType());
        param.setResId(mvpView.getRelId());
        // Uses the generic getZmtDetails request; the type and id read from the view are all that
        // tell the server which resource to return.
        model.getZmtDetails(param, new ResultCallback<ZMediaInfoBean>() {
            @Override
            public void onSuccess(ZMediaInfoBean data, RespPageInfo pageInfo) {
                if (mvpView != null) {
                    // The nickname is logged through G.look before the bean goes to the view, so
                    // the success payload is read here and is expected to be non-null.
                    G.look("onSuccess " + data.getNickname());
                    mvpView.setWxPyq(data);
                }


            }

            @Override
            public void onFail(String code, String msg) {
                G.toast(msg);
            }
        });
    }

    public void delZmt(Context context) {
        if (!NetAide.isNetworkAvailable()) {
            mvpView.noNetWork();
            return;
        }
        ZMediaInfoBean param = new ZMediaInfoBean();
        param.setResType(mvpView.getRelType());
       param.setResId(mvpView.getRelId());
        model.delZmtDetails(param, new ResultCallback<ZMediaInfoBean>() {
            @Override
            public void onSuccess(ZMediaInfoBean data, RespPageInfo pageInfo) {
                if (mvpView != null)
                    mvpView.delSuccess();
            }

            @Override
            public void onFail(String code, String msg) {
                G.toast(msg);
            }
        });

    }

    /**
     * The caller supplies resId and auditImgUrl directly instead of the view, and no resource type
     * is set on the bean.
     */
    public void applyWechatRz(Context context, long resId, String auditImgUrl) {
        if (!NetAide.isNetworkAvailable()) {
            if (mvpView != null)
                mvpView.noNetWork();
            return;
        }
        ZMediaInfoBean param = new ZMediaInfoBean();
        param.setResId(resId);
        param.setAuditImgUrl(auditImgUrl);
        model.applyWxFriendsInfo(param, new ResultCallback<ZMediaInfoBean>() {
            @Override
            public void onSuccess(ZMediaInfoBean data, RespPageInfo pageInfo) {
                // The result is reported through updateSuccess, not applySuccess, so the view
                // handles this submission the same way it handles an update.
                if (mvpView != null)
                    mvpView.updateSuccess();
            }

            @Override
            public void onFail(String code, String msg) {
                G.toast(msg);
            }
        });
    }
}
