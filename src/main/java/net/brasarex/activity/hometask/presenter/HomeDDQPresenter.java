/*
 * Presenter for the DDQ home screen. It checks connectivity, then asks HomeDDQmodel either for
 * store info or to claim a task. Results or error text go to the attached IHomeDDQView. Each
 * callback tests mvpView for null first, so a response arriving with no view attached is dropped.
 */
package net.brasarex.activity.hometask.presenter;

import net.brasarex.activity.hometask.model.HomeDDQmodel;
import net.brasarex.activity.hometask.view.IHomeDDQView;
import net.brasarex.bean.HomeStoreInfo;
import net.brasarex.bean.ResStoreInfo;
import net.brasarex.bean.TaskInfo;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class HomeDDQPresenter extends MyBasePresenter<IHomeDDQView> {
    private HomeDDQmodel model=new HomeDDQmodel();
    public void getStoreinfoDetail(ResStoreInfo request) {
        // With no network only a toast is shown; no loading indicator is opened and no request is
        // sent.
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            return;
        }
        // Both onSuccess and onFail dismiss this indicator, so every completed request closes it.
        vLoading("" , 0);
        model.getMerchantStoreInfo(request, new ResultCallback<HomeStoreInfo>() {
            @Override
            public void onSuccess(HomeStoreInfo data, RespPageInfo page) {
                vMissLoad();
                if (mvpView != null) {
                    mvpView.setDDQInfo(data);
                }
            }

            @Override
            public void onFail(String code, String err) {
                vMissLoad();
                if (mvpView != null) {
                    mvpView.onErrorMsg(err);
                }
            }
        });
    }

    /**
     * 根据任务id请求领取任务并且返回accounttaskid
     *
     * @param taskId
     */
    public void toFinishTask(long taskId) {
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            return;
        }
        // The arguments are positional: 1 first, zeros in the two middle slots and taskId last.
        // HomeOtherTaskPresenter instead passes 2, fills the middle slots and puts 0 last. No
        // loading indicator is shown for this request.
        model.claimNoZhidingAppointTask(1, 0, 0, taskId, new ResultCallback<TaskInfo>() {
            @Override
            public void onSuccess(TaskInfo data, RespPageInfo page) {
                if (mvpView != null && data != null) {
                    // The account task id becomes a String by concatenation, e.g. 42 gives "42". A
                    // null TaskInfo skips the view call and reports no error.
                    mvpView.toFinishTask(data.getAccountTaskId() + "");
                }
            }

            @Override
            public void onFail(String code, String err) {
                if (mvpView != null) {
                    mvpView.onErrorMsg(err);
                }
            }
        });
    }

}
