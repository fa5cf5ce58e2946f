/*
 * Contract for an asynchronous invitation-info lookup whose outcome arrives later through the
 * supplied result callback, not as a return value.
 */
package net.brasarex.activity.main.mine.invation.model;

import net.brasarex.bean.ResInvationBean;
import net.brasarex.bean.ResultInvationBean;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IInvationMainModel {
    /**
     * 用户邀请信息查询
     *
     * */
    void GetAccountInviteInfo(ResInvationBean req, ResultCallback<ResultInvationBean> callback);

}
