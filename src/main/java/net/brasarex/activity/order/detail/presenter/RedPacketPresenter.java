/*
 * Sends two requests through an IRedPacketModel: adding a red packet, and creating an order from a
 * ReqCreateScanTakeOrder. Each call runs vLoading, invokes the model, and in either callback runs
 * vMissLoad and reports to IRedPacketView. The view is skipped while mvpView is null.
 */
package net.brasarex.activity.order.detail.presenter;

import net.brasarex.activity.order.detail.model.IRedPacketModel;
import net.brasarex.activity.order.detail.model.RedPacketModel;
import net.brasarex.activity.order.detail.view.IRedPacketView;
import net.brasarex.bean.ResRedPacketBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.req.bean.ReqCreateScanTakeOrder;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class RedPacketPresenter extends MyBasePresenter<IRedPacketView> {
    private IRedPacketModel model = new RedPacketModel();

    /**
     * The returned ResRedPacketBean is not passed on; success reaches the view only through the
     * argument-free onSuccess.
     */
    public void addRedPacket(ResRedPacketBean data) {
        vLoading("", 0L);
        model.addRedPacket(data, new ResultCallback<ResRedPacketBean>() {
            @Override
            public void onSuccess(ResRedPacketBean resRedPacketBean, RespPageInfo pageInfo) {
                if (mvpView != null) mvpView.onSuccess();
                vMissLoad();
            }

            @Override
            public void onFail(String code, String msg) {
                vMissLoad();
                if (mvpView != null) mvpView.onErrorMsg(msg);
            }
        });
    }

    /**
     * The RespCreateOrder from createSydOrder is forwarded unchanged to createSuccess.
     */
    public void createSyd(ReqCreateScanTakeOrder data) {
        vLoading("", 0L);
        model.createSydOrder(data, new ResultCallback<RespCreateOrder>() {
            @Override
            public void onSuccess(RespCreateOrder respCreateOrder, RespPageInfo pageInfo) {
                if (mvpView != null) mvpView.createSuccess(respCreateOrder);
                vMissLoad();
            }

            @Override
            public void onFail(String code, String msg) {
                if (mvpView != null) mvpView.onErrorMsg(msg);
                vMissLoad();
            }
        });
    }
}
