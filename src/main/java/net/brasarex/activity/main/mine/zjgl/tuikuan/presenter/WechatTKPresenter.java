package net.brasarex.activity.main.mine.zjgl.tuikuan.presenter;

import net.brasarex.activity.main.mine.zjgl.tuikuan.model.WechatTKModel;
import net.brasarex.activity.main.mine.zjgl.tuikuan.model.IWechatTKModel;
import net.brasarex.activity.main.mine.zjgl.tuikuan.view.IWechatTkView;
import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.ResTixianBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

/**
 * 退款页面的 Presenter：读取绑定账户信息，提交退款申请
 */
public class WechatTKPresenter extends MyBasePresenter<IWechatTkView> {
    private IWechatTKModel model;

    public WechatTKPresenter() {
        this.model = new WechatTKModel();
    }

    public void getAccountSettingData() {
        vLoading("", 0);
        this.model.getAccountSettingData(new ResultCallback<AccountSettingDataBean>() {
            public void onSuccess(AccountSettingDataBean data, RespPageInfo pageInfo) {
                if (WechatTKPresenter.this.mvpView != null) {
                    WechatTKPresenter.this.mvpView.setWechatInfo(data);
                }
                vMissLoad();
            }

            public void onFail(String errorCode, String msg) {
                if (WechatTKPresenter.this.mvpView != null) {
                    WechatTKPresenter.this.mvpView.onErrorMsg(msg);
                }
                vMissLoad();
            }
        });
    }

    public void applyWechatTuikuan(ResTixianBean bean) {
        vLoading("", 0);
        this.model.applyWechatTuikuan(bean, new ResultCallback<ResTixianBean>() {
            public void onSuccess(ResTixianBean data, RespPageInfo pageInfo) {
                if (WechatTKPresenter.this.mvpView != null) {
                    WechatTKPresenter.this.mvpView.onSuccess();
                }
                vMissLoad();
            }

            public void onFail(String errorCode, String msg) {
                if (WechatTKPresenter.this.mvpView != null) {
                    WechatTKPresenter.this.mvpView.onErrorMsg(msg);
                }
                vMissLoad();
            }
        });
    }
}
