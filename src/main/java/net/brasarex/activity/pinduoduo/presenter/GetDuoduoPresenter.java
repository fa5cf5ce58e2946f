/*
 * Drives the goods-detail screen. Each public method shows a loading state and calls
 * GetDuoduoModel. On the callback it hides loading and forwards the result or error text to the
 * attached view. mvpView is checked for null in every callback, since it may be null by the time
 * the asynchronous reply arrives.
 */
package net.brasarex.activity.pinduoduo.presenter;

import net.brasarex.activity.pinduoduo.model.GetDuoduoModel;
import net.brasarex.activity.pinduoduo.model.IGetduoduoModel;
import net.brasarex.activity.pinduoduo.view.IGetDuoduoDetailsView;
import net.brasarex.bean.PinduoduoInfoBean;
import net.brasarex.bean.PinduoduoShareInfoBean;
import net.brasarex.bean.RequestPinduoduoShareInfoBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.MyCallBack;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class GetDuoduoPresenter extends MyBasePresenter<IGetDuoduoDetailsView> {
    private IGetduoduoModel model = new GetDuoduoModel();

    /**
     * No connectivity check is made here. When offline, the model's onFailure path reports the
     * generic failure through onFail, and that dismisses loading.
     */
    public void getDuoduoDetail(String goodsid) {
        vLoading("", 0);
        model.getDuoduoDetail(goodsid, new MyCallBack<PinduoduoInfoBean>() {
            @Override
            public void onSuccess(PinduoduoInfoBean bean) {
                // On success, setGoodInfo runs before loading is dismissed. On failure, loading is
                // dismissed first and then the message is shown.
                if (mvpView != null) mvpView.setGoodInfo(bean);
                vMissLoad();
            }

            @Override
            public void onFail(String msg) {
                vMissLoad();
                if (mvpView != null) mvpView.onErrorMsg(msg);
            }
        });
    }

    public void toFinishTask(RequestPinduoduoShareInfoBean bean) {
        // Returns before vLoading when offline, so no loading state is left waiting to be
        // dismissed.
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            return;
        }
        vLoading("", 0);
        model.finishPinduoduoTask(bean, new ResultCallback<PinduoduoShareInfoBean>() {
            @Override
            public void onSuccess(PinduoduoShareInfoBean bean, RespPageInfo info) {
                // A successful reply with a null bean skips toFinishTask on the view, but loading
                // is still dismissed.
                if (mvpView != null && bean != null) mvpView.toFinishTask(bean);
                vMissLoad();
            }

            @Override
            public void onFail(String code, String msg) {
                if (mvpView != null) mvpView.onErrorMsg(msg);
                vMissLoad();
            }
        });
    }
}
