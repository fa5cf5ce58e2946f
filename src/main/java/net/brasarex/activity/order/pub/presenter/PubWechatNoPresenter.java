/*
 * Runs the screen for publishing a wechat-no order: it creates one, loads an existing order and
 * its selected account resources, and saves edits. Each method calls vLoading, issues a
 * PubWechatNoModel request, then calls vMissLoad in whichever callback fires before reporting to
 * the view if it is set. The presenter keeps no state between calls apart from its model instance,
 * so the calls can be made in any order.
 */
package net.brasarex.activity.order.pub.presenter;

import java.util.ArrayList;

import net.brasarex.activity.order.pub.model.IPubWechatNoModel;
import net.brasarex.activity.order.pub.model.PubWechatNoModel;
import net.brasarex.activity.order.pub.view.IPubWechatNoView;
import net.brasarex.bean.OrderInfo;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespQuerySelectedRes;
import net.brasarex.network.resp.bean.ResultCallback;

public class PubWechatNoPresenter extends MyBasePresenter<IPubWechatNoView>
{
    
    private IPubWechatNoModel model = new PubWechatNoModel();
    
    /**
     * Sends the new order through createPubWechatNo. The returned RespCreateOrder goes to
     * createSuccess, and a failure's message goes to onErrorMsg while its code is dropped.
     */
    public void createWechatNoOrder(OrderInfo orderInfo) {
        vLoading("", 0L);
        model.createPubWechatNo(orderInfo,new ResultCallback<RespCreateOrder>()
        {
            
            @Override
            public void onSuccess(RespCreateOrder data, RespPageInfo pageInfo)
            {
                vMissLoad();
                // A response may arrive when no view is set; the check skips the view then, and
                // vMissLoad has already run so loading still ends.
                if (mvpView != null)
                {
                    mvpView.createSuccess(data);
                }
            }
            
            @Override
            public void onFail(String code, String msg)
            {
                vMissLoad();
                if (mvpView != null)
                {
                    mvpView.onErrorMsg(msg);
                }
            }
        });
    }
    
    /**
     * 获取订单信息
     */
    public void getOrderDetail(OrderInfo orderInfo) {
        // The OrderInfo passed in serves only as the request argument; the view receives the
        // model's returned order through setOrderInfo.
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
    
    
    public void updateOrder(OrderInfo orderInfo)
    {
        vLoading("", 0L);
        model.upadteOrder(orderInfo,new ResultCallback<OrderInfo>()
        {
            
            @Override
            public void onSuccess(OrderInfo data, RespPageInfo pageInfo) {
                // Only success is signalled; the OrderInfo returned by upadteOrder is not passed
                // on, so getOrderDetail is the way to show the stored values.
                vMissLoad();
                if (mvpView != null)
                {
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
    
    /**
     * Fetches the account resources selected for the order and hands the ArrayList of
     * RespQuerySelectedRes to setOrderResource.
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
