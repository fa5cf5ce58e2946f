/*
 * Loads the phone-credit and data-plan package lists with one request type that differs only by
 * charge type (1 or 2, per the inline note), and submits an exchange for a chosen package id. Each
 * public request shows a loading indicator, calls the model asynchronously, and hides the
 * indicator in both callbacks. Results go to the view through the v* helpers; failures go to
 * vOnFail. The view is reached only through mvpView, which is null-checked on each success path.
 */
package net.brasarex.activity.main.find.presenter;

import net.brasarex.activity.main.find.model.DhListModel;
import net.brasarex.activity.main.find.model.IDhListModel;
import net.brasarex.activity.main.find.view.IDhListView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.req.bean.ReqChargeTelFareFlow;
import net.brasarex.network.req.bean.ReqGetTelFareFlowChargeInfo;
import net.brasarex.network.resp.bean.RespChargeTelFareFlow;
import net.brasarex.network.resp.bean.RespGetTelFareFlowChargeInfo;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class DhListPresenter extends MyBasePresenter<IDhListView> {
    /**
     * One model instance per presenter, shared by the list and exchange requests; the model
     * performs the network call and answers through ResultCallback.
     */
    IDhListModel iDhListModel = new DhListModel();

    /**
     * 获取话费信息列表
     */
    public void getHfInfo() {
        // The loader is shown before the request and dismissed by vMissLoad in both onSuccess and
        // onFail, so either outcome clears it.
        vLoading("", 0);
        ReqGetTelFareFlowChargeInfo reqGetTelFareFlowChargeInfo = new ReqGetTelFareFlowChargeInfo();
        //1.话费 2.流量
        reqGetTelFareFlowChargeInfo.setChargeType(1);
        iDhListModel.GetTelFareFlowChargeInfo(reqGetTelFareFlowChargeInfo, new ResultCallback<RespGetTelFareFlowChargeInfo>() {

            @Override
            public void onSuccess(RespGetTelFareFlowChargeInfo data, RespPageInfo respPageInfo) {
                vMissLoad();
                // Routed through vGetHfSucess rather than calling mvpView directly, so the null
                // check lives in one place.
                vGetHfSucess(data);
            }

            @Override
            public void onFail(String errcode, String errmsg) {
                vMissLoad();
                vOnFail(errcode, errmsg,0);
            }
        });
    }

    /**
     * 流量列表信息
     */
    public void getLlInfo() {
        vLoading("", 0);
        ReqGetTelFareFlowChargeInfo reqGetTelFareFlowChargeInfo = new ReqGetTelFareFlowChargeInfo();
        //1.话费 2.流量
        reqGetTelFareFlowChargeInfo.setChargeType(2);
        // Same request and callback shape as getHfInfo; only the charge type (2) and the success
        // target (vGetLlSucess) differ.
        iDhListModel.GetTelFareFlowChargeInfo(reqGetTelFareFlowChargeInfo, new ResultCallback<RespGetTelFareFlowChargeInfo>() {

            @Override
            public void onSuccess(RespGetTelFareFlowChargeInfo data, RespPageInfo respPageInfo) {
                vMissLoad();
                vGetLlSucess(data);
            }

            @Override
            public void onFail(String errcode, String errmsg) {
                vMissLoad();
                vOnFail(errcode, errmsg,0);
            }
        });
    }

    /**
     * 兑换
     *
     * @param configId 套餐id值
     */
    public void confirmInfo(int configId) {
        vLoading("", 0);
        ReqChargeTelFareFlow reqChargeTelFareFlow = new ReqChargeTelFareFlow();
        // configId is sent as given, with no local range check; the server decides whether it is
        // valid.
        reqChargeTelFareFlow.setConfigId(configId);
        iDhListModel.ChargeTelFareFlow(reqChargeTelFareFlow, new ResultCallback<RespChargeTelFareFlow>() {

            @Override
            public void onSuccess(RespChargeTelFareFlow data, RespPageInfo respPageInfo) {
                vMissLoad();
                // A successful exchange is passed to the view as received; any list refresh
                // afterwards is the view's job.
                vConfirmSucess(data);
            }

            @Override
            public void onFail(String errcode, String errmsg) {
                vMissLoad();
                vOnFail(errcode, errmsg,0);
            }
        });
    }

    /**
     * 话费列表信息成功
     */
    public void vGetHfSucess(RespGetTelFareFlowChargeInfo data) {
        // The response arrives asynchronously, so the view may be gone by then; with mvpView null
        // the result is dropped rather than throwing.
        if (mvpView != null) {
            mvpView.getHfListInfoSucess(data);
        }
    }

    /**
     * 流量列表信息成功
     */
    public void vGetLlSucess(RespGetTelFareFlowChargeInfo data) {
        if (mvpView != null) {
            mvpView.getLlListInfoSucess(data);
        }

    }

    /**
     * 兑换成功
     */
    public void vConfirmSucess(RespChargeTelFareFlow data) {
        if (mvpView != null) {
            mvpView.confirmSucess(data);
        }
    }

}
