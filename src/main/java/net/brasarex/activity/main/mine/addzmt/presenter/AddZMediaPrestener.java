/*
 * Loads the account's resource bind status into the view and submits bind requests through
 * AddZMediaModel. The status load calls vLoading, then passes either the result or the error
 * message to the view. The three bind methods instead report their outcome by broadcasting an
 * Intent with action netbing.bind.resources, a boolean success extra and, on failure, an errormsg
 * extra. Any receiver registered for that action therefore learns the result whether or not this
 * presenter's view is still attached.
 */
package net.brasarex.activity.main.mine.addzmt.presenter;

import android.content.Context;
import android.content.Intent;

import net.brasarex.activity.main.mine.addzmt.model.AddZMediaModel;
import net.brasarex.activity.main.mine.addzmt.model.IAddZMediaModel;
import net.brasarex.activity.main.mine.addzmt.view.IAddZMediaView;
import net.brasarex.bean.AccountStatDataBean;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class AddZMediaPrestener extends MyBasePresenter<IAddZMediaView>{
    private IAddZMediaModel model;

    public AddZMediaPrestener() {
        this.model = new AddZMediaModel();
    }

    /**
     * 获取用户资源绑定状态
     */
    public void getResourceBind() {
        // Both callbacks call vMissLoad after the view call. They check mvpView for null because
        // the view may have been detached before the reply arrives.
        vLoading("", 0L);
        model.getResourceBind(new ResultCallback<AccountStatDataBean>() {
            @Override
            public void onSuccess(AccountStatDataBean result, RespPageInfo pageInfo) {
                if (mvpView != null) {
                    mvpView.getAccountStatData(result);
                }
                vMissLoad();
            }

            @Override
            public void onFail(String resultCode, String msg) {
                if (mvpView != null) {
                    mvpView.onErrorMsg(msg);
                }
                vMissLoad();
            }
        });
    }

    /**
     * 绑定新浪信息
     */
    public void bindSinaInfo(ZMediaInfoBean bean, Context context) {
        // The offline branch calls mvpView without a null test, so this method should be called
        // only while a view is attached. When offline, no request is sent.
        if (!NetAide.isNetworkAvailable()) {
            mvpView.noNetWork();
            return;
        }
        model.bindSinaWeibo(bean, new ResultCallback<ZMediaInfoBean>() {
            @Override
            public void onSuccess(ZMediaInfoBean result, RespPageInfo pageInfo) {
                // The captured context sends the broadcast, so it must still be usable when the
                // request completes.
                context.sendBroadcast(new Intent("netbing.bind.resources")
                        .putExtra("success", true));
            }

            @Override
            public void onFail(String resultCode, String msg) {
                context.sendBroadcast(new Intent("netbing.bind.resources")
                        .putExtra("success", false)
                        .putExtra("errormsg", msg));
            }
        });
    }

    /**
     * 绑定微信信息
     */
    public void bindWeixinInfo(ZMediaInfoBean bean, Context context) {
        if (!NetAide.isNetworkAvailable()) {
            mvpView.noNetWork();
            return;
        }
        model.bindWeixin(bean, new ResultCallback<ZMediaInfoBean>() {
            @Override
            public void onSuccess(ZMediaInfoBean result, RespPageInfo pageInfo) {
                G.look("fsssssddd onSuccess");
                context.sendBroadcast(new Intent("netbing.bind.resources")
                        .putExtra("success", true));
            }

            @Override
            public void onFail(String resultCode, String msg) {
                context.sendBroadcast(new Intent("netbing.bind.resources")
                        .putExtra("success", false)
                        .putExtra("errormsg", msg));
            }
        });
    }

    /**
     * 绑定QQ空间信息
     */
    public void bindQQzoneInfo(ZMediaInfoBean bean, Context context) {
        // Unlike the other two bind methods, the offline case here calls G.toastCheckNetWork
        // instead of mvpView.noNetWork, so it never touches the view.
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            return;
        }
        model.bindQQzone(bean, new ResultCallback<ZMediaInfoBean>() {
            @Override
            public void onSuccess(ZMediaInfoBean result, RespPageInfo pageInfo) {
                context.sendBroadcast(new Intent("netbing.bind.resources")
                        .putExtra("success", true));
            }

            @Override
            public void onFail(String resultCode, String msg) {
                context.sendBroadcast(new Intent("netbing.bind.resources")
                        .putExtra("success", false)
                        .putExtra("errormsg", msg));
            }
        });
    }
}
