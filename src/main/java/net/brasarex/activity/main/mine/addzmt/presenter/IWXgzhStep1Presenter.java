/*
 * Loads or deletes one existing resource identified by the view's relation type and id. Both
 * methods build a ZMediaInfoBean holding just resType and resId and call AddZMediaModel. On
 * success they report through the view with setWxgzh1Data or delSuccess.
 */
package net.brasarex.activity.main.mine.addzmt.presenter;

import android.content.Context;

import net.brasarex.activity.main.mine.addzmt.model.AddZMediaModel;
import net.brasarex.activity.main.mine.addzmt.model.IAddZMediaModel;
import net.brasarex.activity.main.mine.addzmt.view.IWXgzhStep1View;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class IWXgzhStep1Presenter extends MyBasePresenter<IWXgzhStep1View>{
    private IAddZMediaModel model;

    public IWXgzhStep1Presenter() {
        this.model = new AddZMediaModel();
    }

    /**
     * 删除自媒体
     */
    public void delZmt(Context context) {
        // When offline, delZmt passes a fixed message to onErrorMsg only if a view is attached.
        // When the network is up, however, the bean building below reads mvpView without a guard,
        // so a view must be attached then.
        if (!NetAide.isNetworkAvailable()) {
            if (mvpView != null) {
                mvpView.onErrorMsg("网络状况不佳");
            }
            return;
        }
        ZMediaInfoBean bean = new ZMediaInfoBean();
        bean.setResType(mvpView.getRelType());
        bean.setResId(mvpView.getRelId());
        model.delZmtDetails(bean, new ResultCallback<ZMediaInfoBean>() {
            @Override
            public void onSuccess(ZMediaInfoBean result, RespPageInfo pageInfo) {
                if (mvpView != null) {
                    mvpView.delSuccess();
                }
            }

            @Override
            public void onFail(String resultCode, String msg) {
                if (mvpView != null) {
                    mvpView.onErrorMsg(msg);
                }
            }
        });
    }

    /**
     * 获取自媒体详情
     */
    public void getZmt(Context context) {
        if (!NetAide.isNetworkAvailable()) {
            mvpView.noNetWork();
            return;
        }
        ZMediaInfoBean bean = new ZMediaInfoBean();
        bean.setResType(mvpView.getRelType());
        bean.setResId(mvpView.getRelId());
        // Only getZmt calls vLoading; it pairs that with vMissLoad in both callbacks. Its failures
        // go to G.toast rather than to the view.
        vLoading("", 0L);
        model.getZmtDetails(bean, new ResultCallback<ZMediaInfoBean>() {
            @Override
            public void onSuccess(ZMediaInfoBean result, RespPageInfo pageInfo) {
                if (mvpView != null) {
                    mvpView.setWxgzh1Data(result);
                }
                vMissLoad();
            }

            @Override
            public void onFail(String resultCode, String msg) {
                G.toast(msg);
                vMissLoad();
            }
        });
    }
}
