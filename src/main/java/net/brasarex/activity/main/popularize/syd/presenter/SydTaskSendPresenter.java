/*
 * Runs the two order requests for the view. Each request first shows a loading indicator and calls
 * the model. On either outcome it hides the indicator, then passes on the result or the error code
 * and message. Success results go through vSucess or vgetOrderSucess, which forward only while a
 * view is attached, since the answer may arrive after the view has gone.
 */
package net.brasarex.activity.main.popularize.syd.presenter;

import net.brasarex.activity.main.popularize.syd.model.ISydTaskSendModel;
import net.brasarex.activity.main.popularize.syd.model.SydTaskSendModel;
import net.brasarex.activity.main.popularize.syd.view.ISydTaskSendView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.req.bean.ReqCreateScanTakeOrder;
import net.brasarex.network.req.bean.ReqOrderId;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.RespGetSydOrderInfo;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class SydTaskSendPresenter extends MyBasePresenter<ISydTaskSendView> {

    /**
     * Created in the constructor, so every presenter talks to its own SydTaskSendModel.
     */
    ISydTaskSendModel iSydTaskSendModel;

    public SydTaskSendPresenter() {
        iSydTaskSendModel = new SydTaskSendModel();
    }

    public void creatSysOder(ReqCreateScanTakeOrder reqBaseCreateZfrcTask) {
        vLoading("",0);
        iSydTaskSendModel.createSydOrder(reqBaseCreateZfrcTask, new ResultCallback<RespCreateOrder>() {
            @Override
            public void onSuccess(RespCreateOrder resp,RespPageInfo page) {
                // Loading is dismissed before the view callback, so the view handles the result
                // with the indicator already gone.
                vMissLoad();
                vSucess(resp);
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                vMissLoad();
                vOnFail(errCode, errMsg,0);
            }
        });
    }

    public void getOrderInfo(ReqOrderId reqOrderId) {
        vLoading("",0);
        iSydTaskSendModel.getSydOrderInfo(reqOrderId, new ResultCallback<RespGetSydOrderInfo>() {
            @Override
            public void onSuccess(RespGetSydOrderInfo resp,RespPageInfo page) {
                vMissLoad();
                vgetOrderSucess(resp);
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                vMissLoad();
                 // Same failure path as creatSysOder: both report through the base vOnFail with a
                 // duration of 0.
                 vOnFail(errCode, errMsg,0);
            }
        });
    }



    public void vSucess(RespCreateOrder resp){
        if (mvpView != null) {
            mvpView.createOrderSucess(resp);
        }
    }

    public void vgetOrderSucess(RespGetSydOrderInfo resp){
        if (mvpView != null) {
            mvpView.getOrderSucess(resp);
        }
    }
}
