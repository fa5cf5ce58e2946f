/*
 * Contract for the store lookup: it takes a ResStoreInfo request and reports a HomeStoreInfo, or a
 * failure, through the callback.
 */
package net.brasarex.activity.hometask.model;

import net.brasarex.bean.HomeStoreInfo;
import net.brasarex.bean.ResStoreInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IHomeDDQmodel {
    void getMerchantStoreInfo(ResStoreInfo request, ResultCallback<HomeStoreInfo> listener);
}
