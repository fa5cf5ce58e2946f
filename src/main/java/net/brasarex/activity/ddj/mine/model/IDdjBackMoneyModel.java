/*
 * Contract for DdjBackMoneyModel: one call fetches dictionary data, the other posts a
 * ReqApplyArrivalTicketRefund; both report only through ResultCallback.
 */
package net.brasarex.activity.ddj.mine.model;

import java.util.List;

import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.network.req.bean.ReqApplyArrivalTicketRefund;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IDdjBackMoneyModel {
    void getDdjBackMoneyConfig(ResultCallback<List<DictionaryDataInfoBean>> callback);
    void postBackMoney(ReqApplyArrivalTicketRefund bean, ResultCallback<String> callback);
}
