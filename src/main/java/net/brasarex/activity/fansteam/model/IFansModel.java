/*
 * Contract for fetching a fans-team list asynchronously, reporting through a ResultCallback.
 */
package net.brasarex.activity.fansteam.model;

import net.brasarex.bean.FansTeamInfoBean;
import net.brasarex.bean.ResqFans;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IFansModel {
    void getFansList(ResqFans ResqFans, ResultCallback<FansTeamInfoBean> callback);


}
