package net.brasarex.activity.main.mine.zjgl.tuikuan.presenter;

import net.brasarex.activity.main.mine.zjgl.tuikuan.model.AlipayTKModel;
import net.brasarex.activity.main.mine.zjgl.tuikuan.model.IAlipayTKModel;
import net.brasarex.activity.main.mine.zjgl.tuikuan.view.IAlipayTkView;
import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.ResTixianBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

/**
 * 退款页面的 Presenter：读取绑定账户信息，提交退款申请
 */
public class AlipayTKPresenter extends MyBasePresenter<IAlipayTkView> {
    private IAlipayTKModel model;

    public AlipayTKPresenter() {
        this.model = new AlipayTKModel();
    }

    public void getAccountSettingData() {
        vLoading("", 0);
        this.model.getAccountSettingData(new ResultCallback<AccountSettingDataBean>() {
            public void onSuccess(AccountSettingDataBean data, RespPageInfo pageInfo) {
                if (AlipayTKPresenter.this.mvpView != null) {
                    AlipayTKPresenter.this.mvpView.setAlipayInfo(data);
                }
                vMissLoad();
            }

            public void onFail(String errorCode, String msg) {
                if (AlipayTKPresenter.this.mvpView != null) {
                    AlipayTKPresenter.this.mvpView.onErrorMsg(msg);
                }
                vMissLoad();
            }
        });
    }

    public void applyAlipayTuikuan(ResTixianBean bean) {
        vLoading("", 0);
        this.model.applyAlipayTuikuan(bean, new ResultCallback<ResTixianBean>() {
            public void onSuccess(ResTixianBean data, RespPageInfo pageInfo) {
                if (AlipayTKPresenter.this.mvpView != null) {
                    AlipayTKPresenter.this.mvpView.onSuccess();
                }
                vMissLoad();
            }

            public void onFail(String errorCode, String msg) {
                if (AlipayTKPresenter.this.mvpView != null) {
                    AlipayTKPresenter.this.mvpView.onErrorMsg(msg);
                }
                vMissLoad();
            }
        });
    }
}
