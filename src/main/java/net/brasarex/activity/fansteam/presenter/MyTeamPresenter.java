/*
 * Presenter for the team screen: checks connectivity, shows a loading indicator, asks MyTeamModel
 * for the list and routes the result or error message back to the attached IMyTeamView.
 */
package net.brasarex.activity.fansteam.presenter;

import net.brasarex.activity.fansteam.model.IMyTeamModel;
import net.brasarex.activity.fansteam.model.MyTeamModel;
import net.brasarex.activity.fansteam.view.IMyTeamView;
import net.brasarex.bean.FansTeamInfoBean;
import net.brasarex.bean.ResqFans;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class MyTeamPresenter extends MyBasePresenter<IMyTeamView> {
    private IMyTeamModel model;

    public MyTeamPresenter() {
        this.model = new MyTeamModel();
    }


    public void getFansList(ResqFans ResqFans) {
        // Without a network the request is never sent and no loading indicator is shown.
        if (!NetAide.isNetworkAvailable()) {
            mvpView.noNetWork();
            return;
        }
        vLoading("", 0L);
        model.getFansList(ResqFans, new ResultCallback<FansTeamInfoBean>() {
            @Override
            public void onSuccess(FansTeamInfoBean bean, RespPageInfo pageInfo) {
                // The indicator is dismissed on both success and failure before the view is
                // touched.
                vMissLoad();
                // The view may be detached by the time the response arrives, hence the null check.
                if (mvpView != null) {
                    mvpView.reachFansList(bean);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                vMissLoad();
                // The toast is shown even when no view is attached.
                G.toast(msg);
                if (mvpView != null) {
                    mvpView.onErrorMsg(msg);
                }
            }
        });
    }

}
