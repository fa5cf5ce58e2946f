/*
 * Contract for fetching the store list. Results arrive only through the callback and are never
 * returned.
 */
package net.brasarex.activity.ddj.main.model;

import java.util.List;

import net.brasarex.network.resp.bean.RespQueryMerchantStore;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IDdjMainModel {
    public void getMineDdjInfo(ResultCallback<List<RespQueryMerchantStore>> resultCallback);
}
