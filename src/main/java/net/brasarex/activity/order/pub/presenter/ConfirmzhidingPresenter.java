/*
 * Drives the zhiding order confirmation screen. Each public method calls vLoading, sends the
 * OrderInfo to a ConfirmZhidingModel request, and in whichever callback fires calls vMissLoad
 * before reporting to the view. A created order's RespCreateOrder goes to createSuccess, an update
 * reports only updateSuccess, and a failure's message goes to onErrorMsg.
 */
package net.brasarex.activity.order.pub.presenter;

import net.brasarex.activity.order.pub.model.ConfirmZhidingModel;
import net.brasarex.activity.order.pub.model.IConfirmZhidingModel;
import net.brasarex.activity.order.pub.view.IConfirmZhidingView;
import net.brasarex.bean.OrderInfo;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class ConfirmzhidingPresenter extends MyBasePresenter<IConfirmZhidingView>
{
    
    private IConfirmZhidingModel model = new ConfirmZhidingModel();
    
    
    
    /**
     * 下订单
     */
    public void confirmOrder(OrderInfo info) {
        vLoading("", 0L);
        model.createZhidingOrder(info,new ResultCallback<RespCreateOrder>()
        {
            
            @Override
            public void onSuccess(RespCreateOrder data, RespPageInfo pageInfo) {
                vMissLoad();
                // mvpView can be null by the time the response arrives, so the view is only told
                // when it is set; vMissLoad runs first so the loading state ends either way.
                if (mvpView != null) {
                    mvpView.createSuccess(data);
                }
            }
            
            @Override
            public void onFail(String code, String msg) {
                vMissLoad();
                if (mvpView != null) {
                    mvpView.onErrorMsg(msg);
                }
            }
        });
    }
    
    /**
     * 修改订单
     */
    public void updateOrder(OrderInfo orderInfo)
    {
        vLoading("", 0L);
        model.upadteOrder(orderInfo,new ResultCallback<OrderInfo>()
        {
            
            @Override
            public void onSuccess(OrderInfo info, RespPageInfo pageInfo) {
                // The OrderInfo the update returns is not passed on; the view only learns that the
                // update succeeded.
                vMissLoad();
                if (mvpView != null) {
                    mvpView.updateSuccess();
                }
            }
            
            @Override
            public void onFail(String code, String msg) {
                vMissLoad();
                if (mvpView != null)
                {
                    mvpView.onErrorMsg(msg);
                }
            }
        });
    }
    
    
}
