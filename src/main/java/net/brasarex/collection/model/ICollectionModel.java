/*
 * Declares two calls that return nothing: one queries an account's favorite resources and delivers
 * them as a list, the other deletes an account resource and answers with a string, both through a
 * ResultCallback.
 */
package net.brasarex.collection.model;

import java.util.List;

import net.brasarex.network.resp.bean.ReqDeleteAccountResourceRequestType;
import net.brasarex.network.resp.bean.ReqQueryAccountFavoriteResourceRequestType;
import net.brasarex.network.resp.bean.RespAccountFavoriteResourceDto;
import net.brasarex.network.resp.bean.ResultCallback;

public interface ICollectionModel {
    void QueryAccountFavoriteResource(ReqQueryAccountFavoriteResourceRequestType requestType, ResultCallback<List<RespAccountFavoriteResourceDto>> callback);
    void DeleteAccountResource(ReqDeleteAccountResourceRequestType requestType,ResultCallback<String> stringResultCallback);
}
