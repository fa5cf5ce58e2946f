/*
 * Adds network-failure, error, success and empty-result callbacks to MyBaseView for screens to
 * implement.
 */
package net.brasarex.base;

import net.brasarex.framwork.MyBaseView;

public interface IBaseView extends MyBaseView {
    //网络异常
    void noNetWork();

    //提示错误
    void onErrorMsg(String msg);

    //提示成功
    void onSuccess();

    //空
    void isEmpty();
}
