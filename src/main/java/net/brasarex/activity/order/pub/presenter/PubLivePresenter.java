/*
 * Backs the live-order screen: it creates, fetches and updates live orders, loads the account
 * resources selected for an order, and supplies the list of live modes. The order calls share one
 * sequence: vLoading, a PubLiveModel request, then vMissLoad in either callback and the result or
 * error message to the view if it is set. The live-mode list is read from the local database first
 * and fetched through the model only when that read yields nothing. waylist and loadwaylist carry
 * that list and the pending-load flag between calls.
 */
package net.brasarex.activity.order.pub.presenter;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.activity.order.pub.model.IPubLiveModel;
import net.brasarex.activity.order.pub.model.PubLiveModel;
import net.brasarex.activity.order.pub.view.IPubLiveView;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.OrderInfo;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.common.LogUtils;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespQuerySelectedRes;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.sql.DbUtils;
import net.brasarex.utils.G;

import org.xutils.x;

public class PubLivePresenter extends MyBasePresenter<IPubLiveView>
{
    
    private IPubLiveModel model = new PubLiveModel();
    /**
     * Last live-mode list read from the database or received from the model; a database read that
     * throws leaves the previous value in place.
     */
    List<DictionaryDataInfoBean> waylist;
    /**
     * True while a remote load of the live modes is still needed. getConfig sets it when the local
     * list is null or empty, and only a successful model load clears it.
     */
    boolean loadwaylist;
    
    
    
    /**
     * 创建直播订单
     */
    public void createLiveOrder(OrderInfo orderInfo) {
        vLoading("", 0L);
        model.createLiveOrder(orderInfo,new ResultCallback<RespCreateOrder>()
        {
            
            @Override
            public void onSuccess(RespCreateOrder data, RespPageInfo pageInfo)
            {
                vMissLoad();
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
     * 请求配置文件
     */
    public void getConfig() {
        try {
            // Reads every dictionary row whose type column equals 22 through the xUtils database
            // manager built from DbUtils.daoConfig.
            waylist = x.getDb(DbUtils.daoConfig).selector(DictionaryDataInfoBean.class)
                    .where("type", "=", Integer.valueOf(22)).findAll();
        } catch (Exception e) {
            // The error is only logged. waylist keeps its earlier value, null on a first call, and
            // the empty check below turns that into a remote load.
            e.printStackTrace();
            LogUtils.logd("dbManager:" + e);
        }
        if (G.isListNullOrEmpty(waylist)) {
            loadwaylist = true;
        }
        
        
        // A usable local list goes straight to the view; otherwise the view gets nothing until the
        // remote load succeeds.
        if (!loadwaylist) {
            mvpView.setConfig(waylist);
        }
        else {
            loadConfig();
        }
    }
    
    
    /**
     * 加载直播方式
     */
    private void loadConfig() {
        if (loadwaylist) {
            model.getLiveWay(new ResultCallback<List<DictionaryDataInfoBean >>() {
                
                @Override
                public void onSuccess(List<DictionaryDataInfoBean> data, RespPageInfo pageInfo) {
                    // The flag is cleared before waylist is replaced, so the flag check below
                    // always passes on success; the view is told only while it is attached.
                    loadwaylist = false;
                    waylist= data;
                    if (!loadwaylist && mvpView != null) {
                        mvpView.setConfig(waylist);
                    }
                }
                
                // On failure loadwaylist stays true and the view gets no list, so the next
                // getConfig call tries the remote load again.
                @Override
                public void onFail(String code, String msg) {

                }
            });
        }
    }
    
    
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
     * Unlike the other presenters' updateOrder, this one passes the OrderInfo the model returns to
     * setOrderInfo, so the screen shows the updated order.
     */
    public void updateOrder(OrderInfo orderInfo) {
        vLoading("", 0L);
        model.upadteOrder(orderInfo,new ResultCallback<OrderInfo>()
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
