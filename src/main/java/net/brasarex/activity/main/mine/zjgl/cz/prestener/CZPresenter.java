/*
 * Connects the payment screen to ICZModel. Each public method shows a loading indicator and starts
 * one model request. Its callback passes the result to the view, or passes the error message, and
 * then hides the indicator. rechargeMoney builds its request from the amount and pay type the view
 * returns.
 */
package net.brasarex.activity.main.mine.zjgl.cz.prestener;

import net.brasarex.activity.main.mine.zjgl.cz.model.CZModel;
import net.brasarex.activity.main.mine.zjgl.cz.model.ICZModel;
import net.brasarex.activity.main.mine.zjgl.cz.view.ICZView;
import net.brasarex.bean.RechargeInfoBean;
import net.brasarex.bean.ResAlipayInfo;
import net.brasarex.bean.TaocanBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class CZPresenter extends MyBasePresenter<ICZView>
{

    /**
     * The CZModel is created here, so every request from this presenter uses that implementation.
     */
    private ICZModel model = new CZModel();
    public void rechargeMoney() {
        // Every request shows the indicator first, and each callback path below calls vMissLoad so
        // it is always dismissed.
        vLoading("",0);
        RechargeInfoBean bean = new RechargeInfoBean();
        bean.setRechargeAmt(mvpView.getRechargeAmt());
        bean.setPayType(mvpView.getPayType());
        model.rechargeMoney(bean, new ResultCallback<RechargeInfoBean>() {
            @Override
            public void onSuccess(RechargeInfoBean data, RespPageInfo pageInfo) {
                // The null check covers a view that is no longer attached when the reply arrives;
                // vMissLoad still runs after it.
                if (mvpView != null) {
                    mvpView.getRechargeInfo(data);
                }
                vMissLoad();
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                if (mvpView != null) {
                    mvpView.onErrorMsg(errMsg);
                }
                vMissLoad();
            }
        });
    }public void getAlipaySignInfo(ResAlipayInfo reqbean) {
        vLoading("",0);
        model.getAlipayInfo(reqbean, new ResultCallback<ResAlipayInfo>() {
            @Override
            public void onSuccess(ResAlipayInfo data, RespPageInfo pageInfo) {
                if (mvpView != null) {
                    mvpView.startAlipayPay(data);
                }
                vMissLoad();
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                if (mvpView != null) {
                    mvpView.onErrorMsg(errMsg);
                }
                vMissLoad();
            }
        });
    }

    public void taocanSubmit(TaocanBean reqBean) {
        vLoading("",0);
        model.taocanSubmit(reqBean, new ResultCallback<TaocanBean>() {
            @Override
            public void onSuccess(TaocanBean data, RespPageInfo pageInfo) {
                if (mvpView != null) {
                    mvpView.taocanSubmit();
                }
                vMissLoad();
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                // A failed package submission only dismisses the indicator; onErrorMsg is not
                // called here.
                vMissLoad();
            }
        });
    }
}
