/*
 * Loads an existing zhiding order and the account resources selected for it, for display. It uses
 * the same ConfirmZhidingModel that the confirmation presenter uses to create and update orders.
 * Both methods call vLoading, issue the model request, then call vMissLoad in either callback.
 * They then pass the order or resource list to the view, or the failure message to onErrorMsg,
 * only when the view is set.
 */
package net.brasarex.activity.order.pub.presenter;

import java.util.ArrayList;

import net.brasarex.activity.order.pub.model.ConfirmZhidingModel;
import net.brasarex.activity.order.pub.model.IConfirmZhidingModel;
import net.brasarex.activity.order.pub.view.IPubZhidingView;
import net.brasarex.bean.OrderInfo;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespQuerySelectedRes;
import net.brasarex.network.resp.bean.ResultCallback;

public class PubzhidingPresenter extends MyBasePresenter<IPubZhidingView>
{
    
    /**
     * The presenter stores no results, so each call issues a fresh model request.
     */
    private IConfirmZhidingModel model = new ConfirmZhidingModel();
    
    
    
    /**
     * 获取订单信息
     */
    public void getOrderDetail(OrderInfo orderInfo) {
        vLoading("", 0L);
        model.getOrderDetail(orderInfo,new ResultCallback<OrderInfo>()
        {
            
            @Override
            public void onSuccess(OrderInfo data, RespPageInfo pageInfo) {
                vMissLoad();
                if (mvpView != null)
                {
                    mvpView.setOrderInfo(data);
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
    /**
     * 获取订单账号的信息
     */
    public void getOrderResource(OrderInfo orderInfo)
    {
        
        vLoading("", 0L);
        model.getAccountResourcesDetail(orderInfo,new ResultCallback<ArrayList<RespQuerySelectedRes>>()
        {
            
            @Override
            public void onSuccess(ArrayList<RespQuerySelectedRes> data, RespPageInfo pageInfo) {
                vMissLoad();
                if (mvpView != null)
                {
                    mvpView.setOrderResource(data);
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
