/*
 * Contract for fetching rebate account info, with the result or failure reported through a
 * ResultCallback.
 */
package net.brasarex.activity.main.mine.invation.getjl.model;

import net.brasarex.bean.QueryAccountRebateInfo;
import net.brasarex.bean.ResultAccountRebateInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IRewardModel {
    void getFyInfo(QueryAccountRebateInfo info, ResultCallback<ResultAccountRebateInfo> callback);
}
