/*
 * Declares the goods-detail model. The detail lookup by goods id answers through MyCallBack, with
 * a single message on failure. The task request answers through ResultCallback, with a code and a
 * message.
 */
package net.brasarex.activity.pinduoduo.model;

import net.brasarex.bean.PinduoduoInfoBean;
import net.brasarex.bean.PinduoduoShareInfoBean;
import net.brasarex.bean.RequestPinduoduoShareInfoBean;
import net.brasarex.network.MyCallBack;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IGetduoduoModel {

    void getDuoduoDetail( String goodsid, MyCallBack<PinduoduoInfoBean> callBack);
    void finishPinduoduoTask(RequestPinduoduoShareInfoBean bean, ResultCallback<PinduoduoShareInfoBean> callBack);
}
