/*
 * Contract for ReportModel: post a ReqReportArrivalTicket or fetch dictionary data, each answering
 * only through the supplied ResultCallback.
 */
package net.brasarex.activity.ddj.mine.model;

import java.util.List;

import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.network.req.bean.ReqReportArrivalTicket;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IReportModel {
    void postDdjReport(ReqReportArrivalTicket reqReportArrivalTicket, ResultCallback<String> callback);
    void getDdjReportConfig(ResultCallback<List<DictionaryDataInfoBean>> callback);
}
