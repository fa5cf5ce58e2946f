/*
 * Declares the top-up list's data source: one call loads the available fare and data-flow options,
 * and one places an exchange. Both report back only through a ResultCallback, so DhListModel can
 * do the work asynchronously.
 */
package net.brasarex.activity.main.find.model;

import net.brasarex.network.req.bean.ReqChargeTelFareFlow;
import net.brasarex.network.req.bean.ReqGetTelFareFlowChargeInfo;
import net.brasarex.network.resp.bean.RespChargeTelFareFlow;
import net.brasarex.network.resp.bean.RespGetTelFareFlowChargeInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IDhListModel {
    /**
     * 查询支持充值的话费推荐金额及流量推荐值、比例信息
     */
    void GetTelFareFlowChargeInfo(ReqGetTelFareFlowChargeInfo reqGetTelFareFlowChargeInfo, ResultCallback<RespGetTelFareFlowChargeInfo> respGetTelFareFlowChargeInfoResultCallback);

    //兑换话费及流量
    void ChargeTelFareFlow(ReqChargeTelFareFlow reqChargeTelFareFlow, ResultCallback<RespChargeTelFareFlow> respChargeTelFareFlowResultCallback);

}
