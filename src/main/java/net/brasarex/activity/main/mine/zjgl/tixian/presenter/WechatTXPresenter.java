/*
 * Serves the Wechat withdrawal screen by loading account settings for setWechatInfo and submitting
 * a withdrawal through WechatTXModel. Results go to IWechatTXView only when mvpView is non-null.
 */
package net.brasarex.activity.main.mine.zjgl.tixian.presenter;

import net.brasarex.activity.main.mine.zjgl.tixian.model.IWechatTXModel;
import net.brasarex.activity.main.mine.zjgl.tixian.model.WechatTXModel;
import net.brasarex.activity.main.mine.zjgl.tixian.view.IWechatTXView;
import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.ResTixianBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class WechatTXPresenter extends MyBasePresenter<IWechatTXView> {
    private IWechatTXModel model;

    public WechatTXPresenter() {
        model = new WechatTXModel();
    }

    /**
     * Unlike applyWechatTixian, this request calls neither vLoading nor vMissLoad, so no loading
     * state is shown. Success goes to setWechatInfo and failure to onErrorMsg.
     */
    public void getAccountSettingData() {
        model.getAccountSettingData(new ResultCallback<AccountSettingDataBean>() {
            public void onSuccess(AccountSettingDataBean data, RespPageInfo pageInfo) {
                if (mvpView != null) {
                    mvpView.setWechatInfo(data);
                }
            }

            public void onFail(String errorCode, String msg) {
                if (mvpView != null) {
                    mvpView.onErrorMsg(msg);
                }
            }
        });
    }

    /**
     * Brackets the withdrawal with vLoading and vMissLoad. The response bean is ignored, so only
     * onSuccess or the failure message reaches the view.
     */
    public void applyWechatTixian(ResTixianBean tixianBean) {
        vLoading("",0);
        model.applyWechatTixian(tixianBean, new ResultCallback<ResTixianBean>() {
            @Override
            public void onSuccess(ResTixianBean data, RespPageInfo pageInfo) {
                if (mvpView != null) {
                    mvpView.onSuccess();
                }
                vMissLoad();
            }

            @Override
            public void onFail(String errorCode, String msg) {
                if (mvpView != null) {
                    mvpView.onErrorMsg(msg);
                }
                vMissLoad();
            }
        });
    }

}
