/*
 * Presenter that asks the rebate model for account rebate info and forwards the reply to the
 * attached IRewardView: a non-null result goes to setFyInfo, and a failure's message goes to
 * onErrorMsg.
 */
package net.brasarex.activity.main.mine.invation.getjl.prestener;

import net.brasarex.activity.main.mine.invation.getjl.model.IRewardModel;
import net.brasarex.activity.main.mine.invation.getjl.model.RewardModel;
import net.brasarex.activity.main.mine.invation.getjl.view.IRewardView;
import net.brasarex.bean.QueryAccountRebateInfo;
import net.brasarex.bean.ResultAccountRebateInfo;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class RewardPresenter extends MyBasePresenter<IRewardView> {

    /**
     * One model per presenter; each invationInfo call starts its own independent request.
     */
    private IRewardModel model=new RewardModel();
    public RewardPresenter(){

    }

    public void invationInfo(QueryAccountRebateInfo info){
        model.getFyInfo(info, new ResultCallback<ResultAccountRebateInfo>() {
            @Override
            public void onSuccess(ResultAccountRebateInfo resultAccountRebateInfo, RespPageInfo pageInfo) {
                // A null result, or no view, drops the reply without notifying anything.
                if (resultAccountRebateInfo!=null&&mvpView!=null){
                    mvpView.setFyInfo(resultAccountRebateInfo);
                }
            }

            @Override
            public void onFail(String errorcode, String error) {
                // The view receives only the error text, not errorcode.
                if (mvpView!=null){
                    mvpView.onErrorMsg(error);
                }
            }
        });

    }
}
