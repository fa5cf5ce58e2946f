/*
 * Submits one of three order-creation requests (link, text or video) through the model and passes
 * the resulting RespCreateOrder to the view. Each public method follows the same sequence. It
 * calls vLoading, then makes the model call with an anonymous ResultCallback. Whichever callback
 * runs calls vMissLoad before reporting success through viewSucess or failure through vOnFail.
 */
package net.brasarex.activity.main.popularize.zfrc.presenter;

import net.brasarex.activity.main.popularize.zfrc.model.IZfrcTaskSendConfimModel;
import net.brasarex.activity.main.popularize.zfrc.model.ZfrcTaskSendConfimModel;
import net.brasarex.activity.main.popularize.zfrc.view.IZfrcTaskSendConfimView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.req.bean.ReqCPayPerTransmitShareLinkOrderRequestType;
import net.brasarex.network.req.bean.ReqCreatePayPerTransmitShareTextOrderRequestTypeReq;
import net.brasarex.network.req.bean.ReqCreatePayPerTransmitShareVedioOrderReq;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class ZfrcTaskSendConfimPresenter extends MyBasePresenter<IZfrcTaskSendConfimView> {


    /**
     * Created with the presenter and shared by all three order methods. Each method gives it a
     * request plus its own callback, and the model reports back through that callback.
     */
    IZfrcTaskSendConfimModel zfrcTaskSendConfimModel = new ZfrcTaskSendConfimModel();



    /**
     * vMissLoad comes first in both callbacks, so the loading started on the next line ends
     * whether the order succeeds or fails. The page info handed to onSuccess is not used.
     */
    public void createLinkOrder(ReqCPayPerTransmitShareLinkOrderRequestType reqCPayPerTransmitShareLinkOrderRequestType) {
        vLoading("", 0);
        zfrcTaskSendConfimModel.createLinkOrder(reqCPayPerTransmitShareLinkOrderRequestType, new ResultCallback<RespCreateOrder>() {
            @Override
            public void onSuccess(RespCreateOrder respCreateOrder, RespPageInfo respPageInfo) {
                vMissLoad();
                viewSucess(respCreateOrder);
            }

            @Override
            public void onFail(String errCode, String failMsg) {
                vMissLoad();
                vOnFail(errCode, failMsg, 0);
            }
        });
    }
    /**
     * Same flow as createLinkOrder, using the text request type. Only the model method called
     * differs.
     */
    public void createTextOrder(ReqCreatePayPerTransmitShareTextOrderRequestTypeReq reqCreatePayPerTransmitShareTextOrderRequestTypeReq) {
        vLoading("", 0);
        zfrcTaskSendConfimModel.createTextOrder(reqCreatePayPerTransmitShareTextOrderRequestTypeReq, new ResultCallback<RespCreateOrder>() {
            @Override
            public void onSuccess(RespCreateOrder respCreateOrder, RespPageInfo respPageInfo) {
                vMissLoad();
                viewSucess(respCreateOrder);
            }

            @Override
            public void onFail(String errCode, String failMsg) {
                vMissLoad();
                vOnFail(errCode, failMsg, 0);
            }
        });
    }
    /**
     * Same flow again for the video request. All three methods share viewSucess and pass the error
     * code argument 0 to vOnFail.
     */
    public void createVedioOrder(ReqCreatePayPerTransmitShareVedioOrderReq reqCreatePayPerTransmitShareVedioOrderReq) {
        vLoading("", 0);
        zfrcTaskSendConfimModel.createVedioOrder(reqCreatePayPerTransmitShareVedioOrderReq, new ResultCallback<RespCreateOrder>() {
            @Override
            public void onSuccess(RespCreateOrder respCreateOrder, RespPageInfo respPageInfo) {
                vMissLoad();
                viewSucess(respCreateOrder);
            }

            @Override
            public void onFail(String errCode, String failMsg) {
                vMissLoad();
                vOnFail(errCode, failMsg, 0);
            }
        });
    }


    /**
     * Skips the view when mvpView is null at the moment the callback fires. Otherwise it forwards
     * the created order unchanged to onConfimSucess.
     */
    public void viewSucess(RespCreateOrder respCreateOrder)
    {
        if(mvpView!=null)
            mvpView.onConfimSucess(respCreateOrder);
    }


}
