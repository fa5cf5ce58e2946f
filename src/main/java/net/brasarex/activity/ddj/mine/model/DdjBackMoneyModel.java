/*
 * Sends two requests through NetAide: dictionary data of type 34, and an ApplyArrivalTicketRefund
 * submission. Each wraps its parameter in a ReqBean named after the server interface, turns it
 * into a JSON body via ReqBean.toString, and posts it with the bean's v_name and interface name.
 * The outcome reaches the caller's ResultCallback through RespWrapperCallback, not a return value.
 */
package net.brasarex.activity.ddj.mine.model;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.req.bean.ReqApplyArrivalTicketRefund;
import net.brasarex.network.req.bean.ReqGetDictionaryData;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class DdjBackMoneyModel implements IDdjBackMoneyModel {

    @Override
    public void getDdjBackMoneyConfig(ResultCallback<List<DictionaryDataInfoBean>> callback) {
        ReqBean<ReqGetDictionaryData> reqBean = new ReqBean<>();
        reqBean.setInterfacename("GetDictionaryData");
        ReqGetDictionaryData bean = new ReqGetDictionaryData();
        // The types list holds only 34; ReportModel sends the same request with 35.
        List<Integer> types = new ArrayList<>();
        types.add(34);
        bean.setTypes(types);
        reqBean.setParam(bean);
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    @Override
    public void postBackMoney(ReqApplyArrivalTicketRefund bean, ResultCallback<String> callback) {
        ReqBean<ReqApplyArrivalTicketRefund> reqBean = new ReqBean<>();
        reqBean.setInterfacename("ApplyArrivalTicketRefund");
        // The caller's bean is sent as given; nothing here checks its fields.
        reqBean.setParam(bean);
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(callback));
    }
}
