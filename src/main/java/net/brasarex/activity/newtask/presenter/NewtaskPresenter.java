/*
 * Drives the task screen. It checks connectivity, starts NewTaskModel calls, and routes each
 * outcome to the INewTaskView or, for WeChat binding, to a broadcast. getTask and updateTask wrap
 * their calls in the base presenter's loading indicator and clear it on both success and failure.
 * The view is checked for null inside callbacks because replies arrive after the call returns.
 */
package net.brasarex.activity.newtask.presenter;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import net.brasarex.activity.newtask.model.INewTaskModel;
import net.brasarex.activity.newtask.model.NewTaskModel;
import net.brasarex.activity.newtask.view.INewTaskView;
import net.brasarex.bean.TaskBean;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class NewtaskPresenter extends MyBasePresenter<INewTaskView> {


    private INewTaskModel model=new NewTaskModel();
    public void getTask(int tasktype) {
        // With no network the view is told and nothing is loaded. This early path uses mvpView
        // without a null check, so the view must be attached.
        if (!NetAide.isNetworkAvailable()){
            mvpView.noNetWork();
            return;
        }
        vLoading("", 0);
        model.getTask( tasktype, new ResultCallback<List<TaskBean>>() {
            @Override
            public void onSuccess(List<TaskBean> result, RespPageInfo respPageInfo) {
                if (mvpView != null) {
                    mvpView.setNewData(result);
                }
                vMissLoad();
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                vMissLoad();
                // On failure the list is left as it was; only the message is passed to G.toast.
                G.toast(errorMsg);
            }
        });

    }

    /**
     * The result goes out as a "net.brasarex.bind.wechat" broadcast with boolean "success" and, on
     * failure, "errormsg"; listeners must register for that action. No loading indicator is shown.
     */
    public void bindWeixinInfo(ZMediaInfoBean info, final Context context) {
        if (!NetAide.isNetworkAvailable()) {
            mvpView.noNetWork();
            return;
        }
        model.bindWeixin(info, new ResultCallback<ZMediaInfoBean>() {
            @Override
            public void onSuccess(ZMediaInfoBean result, RespPageInfo respPageInfo) {
                G.look("fsssssddd onSuccess");

                context.sendBroadcast(new Intent("net.brasarex.bind.wechat").putExtra("success",true));

            }

            @Override
            public void onFail(String errorCode, String errorMsg) {

                context.sendBroadcast(new Intent("net.brasarex.bind.wechat").putExtra("success",false).putExtra("errormsg",errorMsg));
            }


        });

    }


    public void updateTask(int type, TaskBean taskBean) {
        // Unlike the other two calls, no connectivity check runs first; any failure comes back
        // through onFail and the view's onErrorMsg.
        vLoading("", 0);
        model.changeTask(type, taskBean, new ResultCallback<TaskBean>() {
            @Override
            public void onSuccess(TaskBean result, RespPageInfo respPageInfo) {
                vMissLoad();
                if (mvpView!=null){
                    // The view is only told that the change succeeded; the returned TaskBean is
                    // not passed on, so any refresh is up to the view.
                    mvpView.updateTask();
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                if (mvpView!=null){
                    mvpView.onErrorMsg(errorMsg);
                }
                vMissLoad();
            }
        });
    }
}
