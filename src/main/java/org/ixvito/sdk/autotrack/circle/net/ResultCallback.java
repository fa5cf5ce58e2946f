/*
 * Receives either a result on success or a status code and description on failure.
 */
package org.ixvito.sdk.autotrack.circle.net;

public interface ResultCallback<T> {
    void onSuccess(T result);
    void onFail(int resultCode,String resultDesc);
}
