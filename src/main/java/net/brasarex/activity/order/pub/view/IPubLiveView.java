/*
 * View contract for a publishing screen. Its presenter pushes dictionary config entries, the
 * chosen resources and an existing order into it. It then reports the outcome: creation with the
 * server's response, or an update with no payload.
 */
package net.brasarex.activity.order.pub.view;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.OrderInfo;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.RespQuerySelectedRes;

/**
 * Description :发布直播的VIew
 */

public interface IPubLiveView extends IBaseView {
    void setConfig(List<DictionaryDataInfoBean> list);

    void setOrderResource(ArrayList<RespQuerySelectedRes> respQuerySelectedResources);

    void setOrderInfo(OrderInfo orderInfo);

    void createSuccess(RespCreateOrder respCreateOrder);

    void updateSuccess();
}
