/*
 * Drives the red-coin exchange screen. It reads the coin quantity and amount from the attached
 * view, builds a RedCoinBean and hands it to the RedCoinChangeModel created in the constructor. A
 * loading indicator is shown before the request and dismissed in both callbacks. On success the
 * server's bean goes to dhResult; on failure the message goes to onErrorMsg.
 */
package net.brasarex.activity.main.mine.zjgl.hrb.prestener;

import android.content.Context;

import net.brasarex.activity.main.mine.zjgl.hrb.model.IRedCoinChangeModel;
import net.brasarex.activity.main.mine.zjgl.hrb.model.RedCoinChangeModel;
import net.brasarex.activity.main.mine.zjgl.hrb.view.IRedCoinView;
import net.brasarex.bean.RedCoinBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class RedCoinPresenter extends MyBasePresenter<IRedCoinView> {
    private IRedCoinChangeModel model;

    public RedCoinPresenter() {
        model = new RedCoinChangeModel();
    }

    /**
     * 兑换红币
     */
    public void changeRedCoin(Context context) {
        // The view's getters are called directly here, so the view must be attached when this
        // method runs.
        RedCoinBean mData = new RedCoinBean();
        mData.setExchangeRedCoinsQty(mvpView.getHrb());
        mData.setExchangeAmt(mvpView.getJe());


        vLoading("", 0L);
        model.changeRedCoin(mData , new ResultCallback<RedCoinBean>() {
            @Override
            public void onSuccess(RedCoinBean redCoinBean, RespPageInfo pageInfo) {

                // The view may detach while the request is in flight, hence the null check. On
                // success the indicator is dismissed after the result is delivered, while on
                // failure it is dismissed before the error is shown.
                if (mvpView != null) {
                    mvpView.dhResult(redCoinBean);
                }
                vMissLoad();
            }

            @Override
            public void onFail(String code, String msg) {
                vMissLoad();
                if (mvpView != null) {
                    mvpView.onErrorMsg(msg);
                }

            }
        });
    }
}
