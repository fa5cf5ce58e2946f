package net.brasarex.activity.main.mine.zjgl.tuikuan.presenter;

import net.brasarex.activity.main.mine.zjgl.tuikuan.model.BankTKModel;
import net.brasarex.activity.main.mine.zjgl.tuikuan.model.IBankTKModel;
import net.brasarex.activity.main.mine.zjgl.tuikuan.view.IBankTkView;
import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.ResTixianBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

/**
 * 退款页面的 Presenter：读取绑定账户信息，提交退款申请
 */
public class BankTKPresenter extends MyBasePresenter<IBankTkView> {
    private IBankTKModel model;

    public BankTKPresenter() {
        this.model = new BankTKModel();
    }

    public void getAccountSettingData() {
        vLoading("", 0);
        this.model.getAccountSettingData(new ResultCallback<AccountSettingDataBean>() {
            public void onSuccess(AccountSettingDataBean data, RespPageInfo pageInfo) {
                if (BankTKPresenter.this.mvpView != null) {
                    BankTKPresenter.this.mvpView.setBankInfo(data);
                }
                vMissLoad();
            }

            public void onFail(String errorCode, String msg) {
                if (BankTKPresenter.this.mvpView != null) {
                    BankTKPresenter.this.mvpView.onErrorMsg(msg);
                }
                vMissLoad();
            }
        });
    }

    public void applyBankTuikuan(ResTixianBean bean) {
        vLoading("", 0);
        this.model.applyBankTuikuan(bean, new ResultCallback<ResTixianBean>() {
            public void onSuccess(ResTixianBean data, RespPageInfo pageInfo) {
                if (BankTKPresenter.this.mvpView != null) {
                    BankTKPresenter.this.mvpView.onSuccess();
                }
                vMissLoad();
            }

            public void onFail(String errorCode, String msg) {
                if (BankTKPresenter.this.mvpView != null) {
                    BankTKPresenter.this.mvpView.onErrorMsg(msg);
                }
                vMissLoad();
            }
        });
    }
}
