/*
 * Listener for one request: either a decoded result of type T or an error message.
 */
package net.brasarex.network.resp.bean;

public interface DuoduoResultCallback<T> {
    public void onSuccess(T result);

    public void onFail(String errMsg);
}
