/*
 * Drives order creation for the hot-task screen. It shows loading, asks the model to create the
 * order, then hides loading on either outcome. It then forwards the created order or the failure
 * to the attached view. A timestamp taken at the start tags both the loading and the failure
 * calls.
 */
package net.brasarex.activity.main.popularize.hot.presenter;

import net.brasarex.activity.main.popularize.hot.model.HotTaskSendModel;
import net.brasarex.activity.main.popularize.hot.model.IHotTaskSendModel;
import net.brasarex.activity.main.popularize.hot.view.IHotTaskSendView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.req.bean.ReqCreatePayPerViewsShareArticleOrder;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

/**
 * 热点任务发单Presenter
 */
public class HotTaskSendPresenter extends MyBasePresenter<IHotTaskSendView> {

    IHotTaskSendModel iHotTaskSendModel = new HotTaskSendModel();

    public long createOrder(ReqCreatePayPerViewsShareArticleOrder req) {
        final long timestamp = System.currentTimeMillis();
        vLoading("", timestamp);
        iHotTaskSendModel.createPayPerViewsShare(req, new ResultCallback<RespCreateOrder>() {
            @Override
            public void onSuccess(RespCreateOrder result, RespPageInfo pageinfo) {
                vMissLoad();
                onVSuccess(result);
            }

            @Override
            public void onFail(String code, String msg) {
                vMissLoad();
                vOnFail(code, msg,timestamp);
            }
        });
        // The same timestamp given to vLoading and vOnFail is returned at once, before either
        // callback runs, so the caller can match later failures to this request.
        return timestamp;
    }

    public void onVSuccess(RespCreateOrder result) {
        // A null mvpView means no view is attached, and the created order is then dropped.
        if (mvpView != null) {
            mvpView.createSucess(result);
        }
    }


}
