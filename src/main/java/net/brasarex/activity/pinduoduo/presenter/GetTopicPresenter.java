/*
 * Drives the topic screen through GetTopicModel. getTopicDetail loads a site's detail, and
 * toFinishTask submits the task. Both first check connectivity and return with a toast when
 * offline, so loading is never shown in that case. Otherwise loading is shown, and each callback
 * hides it and passes the bean or the error text to the view if one is still attached.
 */
package net.brasarex.activity.pinduoduo.presenter;

import net.brasarex.activity.pinduoduo.model.GetTopicModel;
import net.brasarex.activity.pinduoduo.model.IGetTopicModel;
import net.brasarex.activity.pinduoduo.view.IGetTopicView;
import net.brasarex.bean.PinduoduoShareInfoBean;
import net.brasarex.bean.RequestPinduoduoShareInfoBean;
import net.brasarex.bean.TopicDetailInfoBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class GetTopicPresenter extends MyBasePresenter<IGetTopicView> {
    private IGetTopicModel model = new GetTopicModel();

    /**
     * The detail callbacks dismiss loading before updating the view, in both outcomes. The task
     * callbacks below update the view first.
     */
    public void getTopicDetail(Long siteId) {
        if(!NetAide.isNetworkAvailable()){
            G.toastCheckNetWork();
            return;
        }
        vLoading("", 0);
        model.GetSpecialSiteDetail(siteId, new ResultCallback<TopicDetailInfoBean>() {
            @Override
            public void onSuccess(TopicDetailInfoBean bean, RespPageInfo info) {
                vMissLoad();
                // A null bean is not filtered here and goes to setTopicDetail as it is, unlike the
                // task reply below.
                if (mvpView != null) mvpView.setTopicDetail(bean);
            }

            @Override
            public void onFail(String code, String msg) {
                vMissLoad();
                if (mvpView != null) mvpView.onErrorMsg(msg);
            }
        });
    }

    /**
     * Follows the same flow as GetDuoduoPresenter.toFinishTask, backed by GetTopicModel's
     * identical CreatePDDAccountTask request.
     */
    public void toFinishTask(RequestPinduoduoShareInfoBean bean) {
        if(!NetAide.isNetworkAvailable()){
            G.toastCheckNetWork();
            return;
        }
        vLoading("", 0);
        model.finishPinduoduoTask(bean, new ResultCallback<PinduoduoShareInfoBean>() {
            @Override
            public void onSuccess(PinduoduoShareInfoBean bean, RespPageInfo info) {
                if (mvpView != null && bean != null) mvpView.toFinishTask(bean);
                vMissLoad();
            }

            @Override
            public void onFail(String code, String msg) {
                // The error code is dropped, and only msg reaches the view.
                if (mvpView != null) mvpView.onErrorMsg(msg);
                vMissLoad();
            }
        });
    }
}
