/*
 * Receives either a typed, paged result or an error code and message.
 */
package net.brasarex.network.resp.bean;

public interface ResultCallback<T> {
    void onSuccess(T t, RespPageInfo pageInfo);

    void onFail(String errorCode, String msg);
}
