/*
 * Contract for HbggModel: query notices into a list of RespQueryPartnerNotice, or send a
 * ReqReadPartnerNotice for a String result; results arrive only through the passed ResultCallback.
 */
package net.brasarex.activity.ddj.mine.model;

import java.util.List;

import net.brasarex.network.req.bean.ReqQueryPartnerNotice;
import net.brasarex.network.req.bean.ReqReadPartnerNotice;
import net.brasarex.network.resp.bean.RespQueryPartnerNotice;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IHbggModel {
    void QueryPartnerNotice(ReqQueryPartnerNotice bean, ResultCallback<List<RespQueryPartnerNotice>> callback);
    void ReadPartnerNotice(ReqReadPartnerNotice bean, ResultCallback<String> callback);
}
