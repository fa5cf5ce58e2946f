/*
 * Fetches a user's invitation info through a model and hands the outcome to whichever view is
 * attached. The constructor creates the model, and invationInfo passes the request on with a
 * callback that runs once the model reports back. A non-null result goes to setInvationDetail and
 * a failure's message goes to onErrorMsg, each only while a view is still attached.
 */
package net.brasarex.activity.main.mine.invation.list.prestener;

import net.brasarex.activity.main.mine.invation.list.model.IInvationModel;
import net.brasarex.activity.main.mine.invation.list.model.InvationModel;
import net.brasarex.activity.main.mine.invation.list.view.IInvationView;
import net.brasarex.bean.ResInvationBean;
import net.brasarex.bean.ResultInvationBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class InvationPresenter extends MyBasePresenter<IInvationView>{

    private IInvationModel model;


    public InvationPresenter(){
        model = new InvationModel();
    }


    /**
     * 获取用户的邀请信息
     * **/
    public void invationInfo(ResInvationBean req){
        model .GetAccountInviteInfo(req, new ResultCallback<ResultInvationBean>() {
            @Override public void onSuccess(ResultInvationBean result, RespPageInfo info) {
                // A null result is dropped here, so the view is never asked to show an empty
                // detail.
                if(result != null && mvpView!=null){
                    mvpView.setInvationDetail(result);
                }
            }

            @Override public void onFail(String code, String error) {
                if(mvpView!=null){
                    mvpView.onErrorMsg(error);
                }
            }
        });
    }
}
