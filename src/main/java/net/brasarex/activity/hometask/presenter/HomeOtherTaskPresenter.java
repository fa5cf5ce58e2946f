/*
 * Presenter for the other-task screen. Through HomeOtherTaskModel it loads order details, claims a
 * task tied to an order and fetches task details. Each result or error text goes to the attached
 * IHomeOtherTaskView. The claim and detail requests first check connectivity and toast when
 * offline. Callbacks skip the view when mvpView is null.
 */
package net.brasarex.activity.hometask.presenter;

import net.brasarex.activity.hometask.model.HomeOtherTaskModel;
import net.brasarex.activity.hometask.view.IHomeOtherTaskView;
import net.brasarex.bean.OrderInfo;
import net.brasarex.bean.TaskInfo;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class HomeOtherTaskPresenter extends MyBasePresenter<IHomeOtherTaskView> {

    private HomeOtherTaskModel model = new HomeOtherTaskModel();

    public void getOrderDetail(OrderInfo orderInfo) {
        // The loading indicator is opened here without a connectivity check. Both callbacks
        // dismiss it, and onFail does so after passing the error text on.
        vLoading("", 0);
        model.getOrderDetail(orderInfo, new ResultCallback<OrderInfo>() {
            @Override
            public void onSuccess(OrderInfo data, RespPageInfo page) {
                vMissLoad();
                if (mvpView != null) {
                    mvpView.setOrderInfo(data);
                }
            }

            @Override
            public void onFail(String code, String err) {
                if (mvpView != null) {
                    mvpView.onErrorMsg(err);
                }
                vMissLoad();
            }
        });
    }

    /**
     * 根据任务id请求领取任务并且返回accounttaskid
     *
     * @param taskId
     * @param orderId
     */
    public void toFinishTask(long taskId,long orderId) {
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            return;
        }
        vLoading("", 0);
        // Here 2 goes first, taskId and orderId fill the middle slots and 0 goes last.
        // HomeDDQPresenter's call uses 1 and puts its task id in the last slot.
        model.claimNoZhidingAppointTask(2, taskId, orderId, 0, new ResultCallback<TaskInfo>() {
            @Override
            public void onSuccess(TaskInfo data, RespPageInfo page) {
                if (mvpView != null && data != null) {
                    // Logs the returned id before it is passed to the view as a String.
                    G.look("taskInfo.getAccountTaskId()="+data.getAccountTaskId());
                    mvpView.toFinishTask(data.getAccountTaskId() + "");
                }
                // The dismissal sits outside the null checks, so the indicator closes even when
                // data is null or no view is attached.
                vMissLoad();
            }

            @Override
            public void onFail(String code, String err) {
                if (mvpView != null) {
                    mvpView.onErrorMsg(err);
                }
                vMissLoad();
            }
        });
    }

    /**
     * 获取任务信息
     * @param accountId
     * @param orderId
     */
    public void getDetailTask(long accountId, long orderId) {
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            return;
        }
        // This method opens no loading indicator itself, but both callbacks still call vMissLoad
        // to close any that is showing.
        model.getDetailTask(accountId, orderId, new ResultCallback<TaskInfo>() {
            @Override
            public void onSuccess(TaskInfo data, RespPageInfo page) {
                if (mvpView != null && data != null) {
                    // A null TaskInfo is ignored rather than reported as an error.
                    mvpView.toDetailTask(data);
                }
                vMissLoad();
            }

            @Override
            public void onFail(String code, String err) {
                if (mvpView != null) {
                    mvpView.onErrorMsg(err);
                }
                vMissLoad();
            }
        });
    }


}
