/*
 * Drives the payment screen's four requests: reading the account balance, recharging, fetching
 * Alipay signing data and paying an order. Each method first checks NetAide.isNetworkAvailable;
 * when offline it calls G.toastCheckNetWork and returns before vLoading or the model is reached,
 * so no callback follows. Online, it calls vLoading, passes the request to the shared
 * IPayOrderModel, and in both callbacks calls vMissLoad and forwards either the typed result or
 * the failure msg to IOrderPayView.
 */
package net.brasarex.activity.order.detail.presenter;

import net.brasarex.activity.order.detail.model.IPayOrderModel;
import net.brasarex.activity.order.detail.model.OrderPayModel;
import net.brasarex.activity.order.detail.view.IOrderPayView;
import net.brasarex.bean.AccountInfo;
import net.brasarex.bean.ResAlipayInfo;
import net.brasarex.bean.ResChargeBean;
import net.brasarex.bean.ResOrderPay;
import net.brasarex.bean.ResultOrderRecharge;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class OrderPayPresenter extends MyBasePresenter<IOrderPayView> {
    private IPayOrderModel model = new OrderPayModel();

    /**
     * Takes no input, and the AccountInfo returned on success goes to setXiaofeiYue. On failure
     * vMissLoad runs before the error message, the reverse of the order used by the other three
     * methods.
     */
    public void getLeaveMoney() {
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            return;
        }
        vLoading("", 0L);
        model.getMoneyInfo(new ResultCallback<AccountInfo>() {
            @Override
            public void onSuccess(AccountInfo orderInfo, RespPageInfo pageInfo) {
                if (mvpView != null) mvpView.setXiaofeiYue(orderInfo);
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
     * Sends the ResChargeBean through rechargeMoney; the result comes back as a
     * ResultOrderRecharge, a different type from the request.
     */
    public void orderRecharge(ResChargeBean data) {
        if(!NetAide.isNetworkAvailable()){
            G.toastCheckNetWork();
            return;
        }
        vLoading("", 0L);
        model.rechargeMoney(data, new ResultCallback<ResultOrderRecharge>() {
            @Override
            public void onSuccess(ResultOrderRecharge resultOrderRecharge, RespPageInfo pageInfo) {
                if (mvpView != null) mvpView.orderRecharge(resultOrderRecharge);
                vMissLoad();
            }

            @Override
            public void onFail(String code, String msg) {
                if (mvpView != null) mvpView.onErrorMsg(msg);
                vMissLoad();
            }
        });
    }
    /**
     * Request and result share the ResAlipayInfo type: the response object, not the argument
     * passed in, is handed to setAlipaySignInfo.
     */
    public void alipaySign(ResAlipayInfo data) {
        if(!NetAide.isNetworkAvailable()){
            G.toastCheckNetWork();
            return;
        }
        vLoading("", 0L);
        model.getAlipayInfo(data, new ResultCallback<ResAlipayInfo>() {
            @Override
            public void onSuccess(ResAlipayInfo orderInfo, RespPageInfo pageInfo) {
                if (mvpView != null) mvpView.setAlipaySignInfo(orderInfo);
                vMissLoad();
            }

            @Override
            public void onFail(String code, String msg) {
                if (mvpView != null) mvpView.onErrorMsg(msg);
                vMissLoad();
            }
        });
    }
    public void orderPay(ResOrderPay resChargeBean) {
        if(!NetAide.isNetworkAvailable()){
            G.toastCheckNetWork();
            return;
        }
        vLoading("", 0L);
        model.payOrder(resChargeBean, new ResultCallback<ResOrderPay>() {
            @Override
            public void onSuccess(ResOrderPay resChargeBean, RespPageInfo pageInfo) {
                if (mvpView != null) mvpView.orderPay(resChargeBean);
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
