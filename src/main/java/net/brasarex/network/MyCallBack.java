/*
 * A result callback: onSuccess receives typed data and onFail an error message.
 */
package net.brasarex.network;

public interface MyCallBack<T> {

    void onSuccess(T data);

    void onFail(String message);

}
