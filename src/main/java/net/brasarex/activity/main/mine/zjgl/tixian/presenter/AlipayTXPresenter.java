/*
 * Drives the Alipay withdrawal screen by loading account settings for display and submitting
 * either of two withdrawal requests through AlipayTXModel, with results going to the attached
 * IAlipayTXView. Every call is bracketed by vLoading and vMissLoad, and each callback touches the
 * view only when mvpView is non-null.
 */
package net.brasarex.activity.main.mine.zjgl.tixian.presenter;

import net.brasarex.activity.main.mine.zjgl.tixian.model.AlipayTXModel;
import net.brasarex.activity.main.mine.zjgl.tixian.model.IAlipayTXModel;
import net.brasarex.activity.main.mine.zjgl.tixian.view.IAlipayTXView;
import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.ResTixianBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class AlipayTXPresenter extends MyBasePresenter<IAlipayTXView> {
    /**
     * Created once in the constructor and shared by all three requests, so every network call goes
     * through this interface.
     */
    private IAlipayTXModel model;

    public AlipayTXPresenter() {
        this.model = new AlipayTXModel();
    }

    /**
     * On success the settings bean goes to setAlipayInfo, and on failure the server message goes
     * to onErrorMsg. vMissLoad runs in both branches, so the loading state ends even when no view
     * is attached.
     */
    public void getAccountSettingData() {
        vLoading("",0);
        this.model.getAccountSettingData(new ResultCallback<AccountSettingDataBean>() {
            public void onSuccess(AccountSettingDataBean data, RespPageInfo pageInfo) {
                if (AlipayTXPresenter.this.mvpView != null) {
                    AlipayTXPresenter.this.mvpView.setAlipayInfo(data);
                }
                vMissLoad();
            }

            public void onFail(String errorCode, String msg) {
                if (AlipayTXPresenter.this.mvpView != null) {
                    AlipayTXPresenter.this.mvpView.onErrorMsg(msg);
                }
                vMissLoad();
            }
        });
    }

    /**
     * Sends the bean through applySyAlipayTixian. The returned bean is ignored and the view only
     * gets onSuccess. A failure passes msg to onErrorMsg and drops errorCode.
     */
    public void applysyTixian(ResTixianBean tixianBean) {
        vLoading("",0);
        this.model.applySyAlipayTixian(tixianBean, new ResultCallback<ResTixianBean>() {
            public void onSuccess(ResTixianBean data, RespPageInfo pageInfo) {
                if (AlipayTXPresenter.this.mvpView != null) {
                    AlipayTXPresenter.this.mvpView.onSuccess();
                }
                vMissLoad();
            }

            public void onFail(String errorCode, String msg) {
                if (AlipayTXPresenter.this.mvpView != null) {
                    AlipayTXPresenter.this.mvpView.onErrorMsg(msg);
                }
                vMissLoad();
            }
        });
    }

    /**
     * Same flow as applysyTixian, except that the request goes to applyXsAlipayTixian. The two
     * differ only in which model method carries it.
     */
    public void applyxsTixian(ResTixianBean tixianBean) {
        vLoading("",0);
        this.model.applyXsAlipayTixian(tixianBean, new ResultCallback<ResTixianBean>() {
            public void onSuccess(ResTixianBean data, RespPageInfo pageInfo) {
                if (AlipayTXPresenter.this.mvpView != null) {
                    AlipayTXPresenter.this.mvpView.onSuccess();
                }
                vMissLoad();
            }

            public void onFail(String errorCode, String msg) {
                if (AlipayTXPresenter.this.mvpView != null) {
                    AlipayTXPresenter.this.mvpView.onErrorMsg(msg);
                }
                vMissLoad();
            }
        });
    }
}
