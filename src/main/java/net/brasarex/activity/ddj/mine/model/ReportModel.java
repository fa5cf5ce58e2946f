/*
 * Sends two requests through NetAide: dictionary data of type 35, and a ReqReportArrivalTicket to
 * ReportArrivalTicket. Both build a ReqBean with the interface name and parameter, serialise it
 * via toString into a JSON body, and post it with the bean's v_name and interface name. The
 * outcome goes to the caller's ResultCallback through RespWrapperCallback, whose type is inferred
 * from that callback.
 */
package net.brasarex.activity.ddj.mine.model;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.req.bean.ReqGetDictionaryData;
import net.brasarex.network.req.bean.ReqReportArrivalTicket;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class ReportModel implements IReportModel {
    @Override
    public void getDdjReportConfig(ResultCallback<List<DictionaryDataInfoBean>> callback) {
        ReqBean<ReqGetDictionaryData> reqBean = new ReqBean<>();
        reqBean.setInterfacename("GetDictionaryData");
        ReqGetDictionaryData bean = new ReqGetDictionaryData();
        // Only type 35 is requested; DdjBackMoneyModel sends the same request with 34, so the two
        // differ only in this number.
        List<Integer> types = new ArrayList<>();
        types.add(35);
        bean.setTypes(types);
        reqBean.setParam(bean);
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    @Override
    public void postDdjReport(ReqReportArrivalTicket bean, ResultCallback<String> callback) {
        ReqBean<ReqReportArrivalTicket> reqBean = new ReqBean<>();
        reqBean.setInterfacename("ReportArrivalTicket");
        reqBean.setParam(bean);
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(callback));
    }
}
