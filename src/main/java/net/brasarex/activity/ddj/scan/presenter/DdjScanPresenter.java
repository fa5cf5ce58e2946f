/*
 * Runs the arrival-ticket write-off for the scan screen. authNo shows a loading indicator and
 * passes the request to the model. On reply it hides the indicator, then calls the view's
 * authSucess on success or passes the failure code and message to the base failure handling.
 */
package net.brasarex.activity.ddj.scan.presenter;

import net.brasarex.activity.ddj.scan.model.DdjScanModel;
import net.brasarex.activity.ddj.scan.model.IDdjScanModel;
import net.brasarex.activity.ddj.scan.view.IDdjScanView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.req.bean.ReqWriteOffArrivalTicket;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class DdjScanPresenter extends MyBasePresenter<IDdjScanView> {
    IDdjScanModel iDdjScanModel = new DdjScanModel();

    public void authNo(ReqWriteOffArrivalTicket reqWriteOffArrivalTicket) {
        //加载Loading样式
        vLoading("正在核销", 0L);
        iDdjScanModel.WriteOffArrivalTicket(reqWriteOffArrivalTicket, new ResultCallback<String>() {
            @Override
            public void onSuccess(final String data, /*可空*/final RespPageInfo pageInfo) {
                vMissLoad();
                authSucess();
            }

            @Override
            public void onFail(final String code, final String message) {
                vMissLoad();
                vOnFail(code, message, 0L);
            }
        });
    }

    /**
     * The view can be gone when the reply arrives, so it is only told when mvpView is still set.
     */
    private void authSucess() {
        if (mvpView != null) {
            mvpView.authSucess();
        }
    }
}
