/*
 * Backs the bank-card withdrawal screen by loading account settings for setBankInfo and submitting
 * withdrawals through two apply methods of BankTXModel, with results going to IBankTXView.
 * Requests are bracketed by vLoading and vMissLoad, and the view is used only when mvpView is
 * non-null.
 */
package net.brasarex.activity.main.mine.zjgl.tixian.presenter;

import net.brasarex.activity.main.mine.zjgl.tixian.model.BankTXModel;
import net.brasarex.activity.main.mine.zjgl.tixian.model.IBankTXModel;
import net.brasarex.activity.main.mine.zjgl.tixian.view.IBankTXView;
import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.ResTixianBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class BankTXPresenter extends MyBasePresenter<IBankTXView> {
    private IBankTXModel model;

    public BankTXPresenter() {
        this.model = new BankTXModel();
    }

    /**
     * Loads account settings for setBankInfo. On failure only vMissLoad runs, so unlike the two
     * apply methods the view receives no error message.
     */
    public void getBankInfo() {
        this.vLoading("",0);
        model.getAccountSettingData(new ResultCallback<AccountSettingDataBean>() {
            public void onSuccess(AccountSettingDataBean data, RespPageInfo pageInfo) {
                if (BankTXPresenter.this.mvpView != null) {
                    BankTXPresenter.this.mvpView.setBankInfo(data);
                }
                vMissLoad();
            }

            public void onFail(String errorCode, String msg) {
                vMissLoad();
            }
        });
    }

    /**
     * Sends the bean through applySyBankTixian. Response data is discarded on success and the view
     * just gets onSuccess. A failure gives onErrorMsg with the message, and errorCode is dropped.
     */
    public void banksyTixian(ResTixianBean tixianBean) {
        vLoading("",0);
        model.applySyBankTixian(tixianBean, new ResultCallback<ResTixianBean>() {
            public void onSuccess(ResTixianBean data, RespPageInfo pageInfo) {
                if (BankTXPresenter.this.mvpView != null) {
                    BankTXPresenter.this.mvpView.onSuccess();
                }

                vMissLoad();
            }

            public void onFail(String errorCode, String msg) {
                if (BankTXPresenter.this.mvpView != null) {
                    BankTXPresenter.this.mvpView.onErrorMsg(msg);
                }
                vMissLoad();
            }
        });
    }


    /**
     * Mirrors banksyTixian but calls applyXsBankTixian, so a change to one method's callbacks
     * usually belongs in the other too.
     */
    public void bankxsTixian(ResTixianBean tixianBean) {
        vLoading("",0);
        model.applyXsBankTixian(tixianBean, new ResultCallback<ResTixianBean>() {
            public void onSuccess(ResTixianBean data, RespPageInfo pageInfo) {
                if (BankTXPresenter.this.mvpView != null) {
                    BankTXPresenter.this.mvpView.onSuccess();
                }
                vMissLoad();
            }

            public void onFail(String errorCode, String msg) {
                if (BankTXPresenter.this.mvpView != null) {
                    BankTXPresenter.this.mvpView.onErrorMsg(msg);
                }
                vMissLoad();
            }
        });
    }

}
