/*
 * Sends a complaint, and a merchant's reply to a complaint, through the same PubComplaintModel,
 * then reports each outcome to an IPubComplaintView. Both methods return early when offline
 * without telling the view, and neither calls vLoading or vMissLoad. Each action has its own
 * success method, pubComplaintSuccess or replyComplaintSuccess, while failures from either share
 * onErrorMsg.
 */
package net.brasarex.activity.task.presenter;

import android.content.Context;

import net.brasarex.activity.task.model.IPubComplaintModel;
import net.brasarex.activity.task.model.PubComplaintModel;
import net.brasarex.activity.task.view.IPubComplaintView;
import net.brasarex.bean.ComplaintBean;
import net.brasarex.bean.ReplyAccountTaskAppealInfo;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class PubComplaintPresenter extends MyBasePresenter<IPubComplaintView> {
    private IPubComplaintModel model = new PubComplaintModel();

    public void pubComplaint(ComplaintBean complaint, Context mContext) {
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            return;
        }
        // The callback is typed ComplaintBean, but the returned bean is not handed on; the view is
        // only told that the request succeeded.
        model.pubComplaint(complaint, new ResultCallback<ComplaintBean>() {
            @Override
            public void onSuccess(ComplaintBean bean, RespPageInfo respPageInfo) {
                if (mvpView != null) {
                    mvpView.pubComplaintSuccess();
                }
            }

            @Override
            public void onFail(String code, String msg) {
                if (mvpView != null) {
                    mvpView.onErrorMsg(msg);
                }
            }
        });

    }

    //商家申诉
    public void replyComplaint(ReplyAccountTaskAppealInfo info, Context mContext) {
        // Offline, the method returns before the request, so the view gets neither a success call
        // nor onErrorMsg; there is no noNetWork call in this presenter.
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            return;
        }
        // On success only replyComplaintSuccess is called; the returned ReplyAccountTaskAppealInfo
        // is not given to the view.
        model.rePlayComplaint(info, new ResultCallback<ReplyAccountTaskAppealInfo>() {
            @Override
            public void onSuccess(ReplyAccountTaskAppealInfo replyAccountTaskAppealInfo, RespPageInfo respPageInfo) {
                if (mvpView != null) {
                    mvpView.replyComplaintSuccess();
                }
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
