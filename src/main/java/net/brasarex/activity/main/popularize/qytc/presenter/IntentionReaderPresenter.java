/*
 * Loads the intention-reader statistics for an order and sharer through IntentionReaderModel and
 * hands the list to IIntentionReaderView. With no network the view's noNetWork is called and no
 * request is made; otherwise loading is shown and hidden again in either callback. On failure the
 * message is passed to G.toast and the view gets receiveListFailed with no details.
 */
package net.brasarex.activity.main.popularize.qytc.presenter;

import java.util.List;

import net.brasarex.activity.main.popularize.qytc.model.IIntentionReaderModel;
import net.brasarex.activity.main.popularize.qytc.model.IntentionReaderModel;
import net.brasarex.activity.main.popularize.qytc.view.IIntentionReaderView;
import net.brasarex.bean.OrderStatistiesForReader;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class IntentionReaderPresenter extends MyBasePresenter<IIntentionReaderView>{

    private IIntentionReaderModel model = new IntentionReaderModel();

    public void getIntentionReadList(int operType, long orderId, String sharerId){
        // Requires an attached view, since mvpView is used here without a null check.
        if (!NetAide.isNetworkAvailable()){
            mvpView.noNetWork();
            return;
        }
        vLoading("",0);
        // operType, orderId and sharerId are passed to the model unchanged.
        model.getIntentionReadList(operType, orderId, sharerId, new ResultCallback<List<OrderStatistiesForReader>>() {
            @Override
            public void onSuccess(List<OrderStatistiesForReader> results, RespPageInfo pageInfo) {
                vMissLoad();
                if (mvpView!=null){
                    mvpView.receiveIntentionReadList(results);
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                vMissLoad();
                G.toast(errorMsg);
                if (mvpView != null) {
                    mvpView.receiveListFailed();
                }
            }
        });
    }

}
