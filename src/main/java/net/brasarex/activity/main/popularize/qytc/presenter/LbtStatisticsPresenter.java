/*
 * Fetches fission order statistics for an operation type and id through LbtStatisticsModel and
 * passes only the sharer list to ILbtStatisticsView. The steps are a network check, then the
 * loading indicator, then the request, whose callbacks hide loading before touching the view.
 * Failures pass the message to G.toast and call the view's receiveListFail.
 */
package net.brasarex.activity.main.popularize.qytc.presenter;

import net.brasarex.activity.main.popularize.qytc.model.ILbtStatisticsModel;
import net.brasarex.activity.main.popularize.qytc.model.LbtStatisticsModel;
import net.brasarex.activity.main.popularize.qytc.view.ILbtStatisticsView;
import net.brasarex.bean.FissionOrderStatistiesResult;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class LbtStatisticsPresenter extends MyBasePresenter<ILbtStatisticsView>{

    private ILbtStatisticsModel model = new LbtStatisticsModel();

    public void getStatisticsList(int operType , long id){
        // A view must be attached here, as mvpView is called without a null check.
        if (!NetAide.isNetworkAvailable()){
            mvpView.noNetWork();
            return;
        }
        vLoading("",0);
        model.getStatisticsList(operType, id, new ResultCallback<FissionOrderStatistiesResult>() {
            @Override
            public void onSuccess(FissionOrderStatistiesResult result, RespPageInfo pageInfo) {
                vMissLoad();
                // A null sharer list skips the view entirely, so it gets neither the list nor
                // receiveListFail and keeps what it showed.
                if (mvpView!=null&&result.getSharerList()!=null){
                    mvpView.receiveLbtStatisticsList(result.getSharerList());
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                vMissLoad();
                G.toast(errorMsg);
                if (mvpView != null) {
                    mvpView.receiveListFail();
                }
            }
        });
    }

}
