/*
 * Loads one order's details and deletes an order through an IOrderDetailZDModel, turning each
 * model callback into a view update. Both methods follow the same sequence: call vLoading, hand
 * the OrderInfo to the model, then on success or failure call vMissLoad and pass the result or the
 * failure message to the view. The view is touched only when mvpView is non-null at the moment the
 * callback runs.
 */
package net.brasarex.activity.order.detail.presenter;

import net.brasarex.activity.order.detail.model.IOrderDetailZDModel;
import net.brasarex.activity.order.detail.model.OrderDetailZDModel;
import net.brasarex.activity.order.detail.view.IOrderDetailZDView;
import net.brasarex.bean.OrderInfo;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class OrderDetailZDPresenter extends MyBasePresenter<IOrderDetailZDView> {
    private IOrderDetailZDModel model = new OrderDetailZDModel();
    public void getOrderDetail(OrderInfo data) {
        vLoading("", 0L);
        model.getOrderDetail(data, new ResultCallback<OrderInfo>() {
            @Override
            public void onSuccess(OrderInfo orderInfo, RespPageInfo pageInfo) {
                vMissLoad();
                if (mvpView != null) mvpView.setOrderInfo(orderInfo);
            }

            @Override
            public void onFail(String code, String msg) {
                // Only msg reaches the view and the failure code is dropped; vMissLoad still runs
                // after the message is shown.
                if (mvpView != null) mvpView.onErrorMsg(msg);
                vMissLoad();
            }
        });
    }
    public void delOrder(OrderInfo data) {
        vLoading("", 0L);
        model.delOrder(data, new ResultCallback<OrderInfo>() {
            @Override
            public void onSuccess(OrderInfo orderInfo, RespPageInfo pageInfo) {
                vMissLoad();
                if (mvpView != null) mvpView.delOrder();
            }

            @Override
            public void onFail(String code, String msg) {
                if (mvpView != null) mvpView.onErrorMsg(msg);
                vMissLoad();
            }
        });
    }
}
