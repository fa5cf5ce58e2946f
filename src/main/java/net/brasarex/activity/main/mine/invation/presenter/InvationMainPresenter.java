/*
 * Asks the main invitation model for the user's invitation info and passes any successful result
 * to the attached view. The model is created once in the constructor, and each invationInfo call
 * starts a new asynchronous request.
 */
package net.brasarex.activity.main.mine.invation.presenter;

import net.brasarex.activity.main.mine.invation.model.IInvationMainModel;
import net.brasarex.activity.main.mine.invation.model.InvationMainModel;
import net.brasarex.activity.main.mine.invation.view.IInvationMainView;
import net.brasarex.bean.ResInvationBean;
import net.brasarex.bean.ResultInvationBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class InvationMainPresenter extends MyBasePresenter<IInvationMainView>{
    private IInvationMainModel model;


    public InvationMainPresenter(){
        model = new InvationMainModel();
    }


    /**
     * 获取用户的邀请信息
     * **/
    public void invationInfo(ResInvationBean req){
        model .GetAccountInviteInfo(req, new ResultCallback<ResultInvationBean>() {
            @Override
            public void onSuccess(ResultInvationBean result, RespPageInfo info) {
                // Unlike the list presenter, this passes a null result straight to the view.
                if (mvpView != null) {
                    mvpView.setInvationDetail(result);
                }

            }
            // A failure leaves the view untouched, and no error message is forwarded.
            @Override public void onFail(String code, String error) {

            }
        });
    }
}
