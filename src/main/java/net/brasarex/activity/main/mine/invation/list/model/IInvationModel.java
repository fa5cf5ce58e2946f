/*
 * Contract for loading one page of account invite info, with the reply delivered through a
 * ResultCallback.
 */
package net.brasarex.activity.main.mine.invation.list.model;

import net.brasarex.bean.ResInvationBean;
import net.brasarex.bean.ResultInvationBean;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IInvationModel {
    void GetAccountInviteInfo(ResInvationBean resInvationBean, ResultCallback<ResultInvationBean> resultCallback);
}
