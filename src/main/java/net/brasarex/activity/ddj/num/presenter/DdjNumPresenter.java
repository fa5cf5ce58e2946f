/*
 * Runs the arrival-ticket write-off for the number-entry screen. authNo shows a loading indicator
 * and hands the request to the model. When the reply arrives, it hides the indicator and then
 * either tells the view of success or passes the failure code and message on to the base failure
 * handling.
 */
package net.brasarex.activity.ddj.num.presenter;

import net.brasarex.activity.ddj.num.model.DdjNumModel;
import net.brasarex.activity.ddj.num.model.IDdjNumModel;
import net.brasarex.activity.ddj.num.view.IDdjNumView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.req.bean.ReqWriteOffArrivalTicket;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class DdjNumPresenter extends MyBasePresenter<IDdjNumView> {
    /**
     * The model shown here keeps no state, so one instance serves every request.
     */
    IDdjNumModel ddjNumModel = new DdjNumModel();

    /**
     * 授权
     *
     * @param reqWriteOffArrivalTicket
     */
    public void authNo(ReqWriteOffArrivalTicket reqWriteOffArrivalTicket) {
        //加载Loading样式
        vLoading("正在核销", 0L);
        ddjNumModel.WriteOffArrivalTicket(reqWriteOffArrivalTicket, new ResultCallback<String>() {
            @Override
            public void onSuccess(final String data, /*可空*/final RespPageInfo pageInfo) {
                // The indicator is dismissed before success is reported, in both outcomes.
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
     * The view may be detached by the time the asynchronous reply arrives, so it is checked for
     * null before it is told.
     */
    private void authSucess() {
        if (mvpView != null) {
            mvpView.authSucess();
        }
    }
}
