/*
 * Supplies the fund-management screen with two data sets through MoneyManageModel. getZjInfo first
 * checks connectivity and tells the view through noNetWork when offline; otherwise it requests
 * fund account info and passes any non-null result to setZJinfo. getAccountBindInfo loads account
 * setting data and forwards it to setBindInfo, or the error message to onErrorMsg, as
 * BindPresenter does.
 */
package net.brasarex.activity.main.mine.zjgl.prestener;

import android.content.Context;

import net.brasarex.activity.main.mine.zjgl.model.IMoneyManageModel;
import net.brasarex.activity.main.mine.zjgl.model.MoneyManageModel;
import net.brasarex.activity.main.mine.zjgl.view.IMoneyManageView;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.bean.AccountInfo;
import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class MoneyManagePresenter extends MyBasePresenter<IMoneyManageView> {
    private IMoneyManageModel model = new MoneyManageModel();

    public void getZjInfo(Context context) {
        // When offline, the view is called without a null check, so it must be attached at this
        // point, and no request is sent.
        if (!NetAide.isNetworkAvailable()) {// 检查网络
            mvpView.noNetWork();
            return;
        }

        User userBean = new User();
        model.getZjInfo(userBean, new ResultCallback<AccountInfo>() {
            @Override
            public void onSuccess(AccountInfo data, RespPageInfo pageInfo) {
                // A null payload is dropped, so the view keeps whatever it showed before.
                if (data != null) {
                    if (mvpView != null) {
                        mvpView.setZJinfo(data);
                    }
                }
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    public void getAccountBindInfo() {
        model.getAccountSettingData(new ResultCallback<AccountSettingDataBean>() {
            @Override
            public void onSuccess(AccountSettingDataBean data, RespPageInfo pageInfo) {
                if (mvpView != null) {
                    mvpView.setBindInfo(data);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                if (mvpView != null) {
                    mvpView.onErrorMsg(msg);
                }
            }
        });
    }

}
