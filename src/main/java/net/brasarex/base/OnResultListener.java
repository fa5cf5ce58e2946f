/*
 * Callback that reports either a successful ObjectBean wrapping T or an error message.
 */
package net.brasarex.base;

import net.brasarex.utils.ObjectBean;

public interface OnResultListener<T>{
    void onSuccess(ObjectBean<T> objectBean);
    void onError(String msg);
}
