/*
 * Declares the single asynchronous query for a user's exchange records, delivered as a list
 * through a ResultCallback.
 */
package net.brasarex.activity.main.find.model;

import java.util.List;

import net.brasarex.network.req.bean.ReqQueryAccountChargeRecDto;
import net.brasarex.network.resp.bean.RespQueryAccountChargeRec;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IDhRecordListModel {
    //    查询账户兑换话费/流量记录
    void QueryAccountChargeRec(ReqQueryAccountChargeRecDto reqQueryAccountChargeRecDto, ResultCallback<List<RespQueryAccountChargeRec>> respQueryAccountChargeRecResultCallback);
}
