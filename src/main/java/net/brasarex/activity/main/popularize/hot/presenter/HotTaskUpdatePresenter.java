/*
 * Runs the order-update request for the hot-task screen. It shows loading before the model call
 * and hides it on either outcome, then passes success or failure to the view. Unlike the send
 * presenter, it tags loading and failure with 0 and returns nothing.
 */
package net.brasarex.activity.main.popularize.hot.presenter;

import net.brasarex.activity.main.popularize.hot.model.HotTaskUpdateModel;
import net.brasarex.activity.main.popularize.hot.model.IHotTaskUpdateModel;
import net.brasarex.activity.main.popularize.hot.view.IHotTaskUpdateView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.req.bean.ReqModifyPayPerViewsShareArticleOrder;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

/**
 * 热点任务更新订单Presenter
 */
public class HotTaskUpdatePresenter extends MyBasePresenter<IHotTaskUpdateView> {

    IHotTaskUpdateModel iHotTaskUpdateModel = new HotTaskUpdateModel();

    public void updateOrder(ReqModifyPayPerViewsShareArticleOrder req) {
        vLoading("", 0);
        iHotTaskUpdateModel.updateHotTask(req, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result, RespPageInfo pageinfo) {
                vMissLoad();
                updateSucess(result);
            }

            @Override
            public void onFail(String code, String msg) {
                vMissLoad();
                // The tag 0 matches the one passed to vLoading above.
                vOnFail(code, msg, 0);
            }
        });
    }

    private void updateSucess(String result) {
        // A reply that arrives with no view attached is dropped.
        if (mvpView != null) {
            mvpView.updateSucess(result);
        }
    }


}
