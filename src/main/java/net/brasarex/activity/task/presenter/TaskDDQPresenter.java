/*
 * Loads a merchant store's details for an ITaskDDQViEW. getStoreinfoDetail skips the request when
 * offline. Otherwise it shows loading, asks TaskZhidingModel for the store info described by
 * resStoreInfo, and hands the HomeStoreInfo or the error message to the view.
 */
package net.brasarex.activity.task.presenter;

import net.brasarex.activity.task.model.TaskZhidingModel;
import net.brasarex.activity.task.view.ITaskDDQViEW;
import net.brasarex.bean.HomeStoreInfo;
import net.brasarex.bean.ResStoreInfo;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class TaskDDQPresenter extends MyBasePresenter<ITaskDDQViEW> {
    private TaskZhidingModel model = new TaskZhidingModel();


    public void getStoreinfoDetail(ResStoreInfo resStoreInfo) {
        if (!NetAide.isNetworkAvailable())

        {
            G.toastCheckNetWork();
            return;
        }
        vLoading("", 0);
        // vMissLoad runs first in both callbacks, so loading is cleared whether or not a view is
        // still attached.
        model.getMerchantStoreInfo(resStoreInfo, new ResultCallback<HomeStoreInfo>() {
            @Override
            public void onFail(String code, String msg) {
                vMissLoad();
                if (mvpView != null) {
                    mvpView.onErrorMsg(msg);
                }

            }

            @Override
            public void onSuccess(HomeStoreInfo homeStoreInfo, RespPageInfo respPageInfo) {
                vMissLoad();
                if (mvpView != null) {
                    mvpView.setDDQInfo(homeStoreInfo);
                }

            }
        });


    }


}
