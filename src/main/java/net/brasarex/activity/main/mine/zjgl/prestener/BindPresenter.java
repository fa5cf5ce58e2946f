/*
 * Loads account binding information for its view. getAccountBindInfo asks BindModel for account
 * setting data, then passes the bean to setBindInfo on success or the message to onErrorMsg on
 * failure. There is no loading indicator or network check, and both callbacks skip the view if it
 * has detached.
 */
package net.brasarex.activity.main.mine.zjgl.prestener;

import net.brasarex.activity.main.mine.zjgl.model.BindModel;
import net.brasarex.activity.main.mine.zjgl.model.IBindModel;
import net.brasarex.activity.main.mine.zjgl.view.IBindView;
import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class BindPresenter extends MyBasePresenter<IBindView> {
    private IBindModel model = new BindModel();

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
