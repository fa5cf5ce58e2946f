/*
 * Runs the two submit actions for its view. Each action checks connectivity, shows a loading
 * indicator and hands the bean to FPModel; when the callback fires, it hides the indicator and, on
 * success, calls the view's onSuccess. The two differ when things fail. addtFp reports a missing
 * network through the view and sends failure messages to G.toast. addAddress uses
 * G.toastCheckNetWork and the view's onErrorMsg.
 */
package net.brasarex.activity.main.mine.zjgl.fp.fpsq.prestener;

import net.brasarex.activity.main.mine.zjgl.fp.fpsq.model.FPModel;
import net.brasarex.activity.main.mine.zjgl.fp.fpsq.model.IFPModel;
import net.brasarex.activity.main.mine.zjgl.fp.fpsq.view.IFPView;
import net.brasarex.bean.FpInfoBean;
import net.brasarex.bean.NewAddressBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class FPPresenter extends MyBasePresenter<IFPView> {
    private IFPModel model = new FPModel();


    //新增开票
    public void addtFp(FpInfoBean aB) {
        if (!NetAide.isNetworkAvailable()) {
            mvpView.noNetWork();
            return;
        }
        // Both callback branches call vMissLoad, so any new exit path added after vLoading must
        // also call it, or the indicator stays up.
        vLoading("", 0L);
        model.addFp(aB, new ResultCallback<FpInfoBean>() {
            @Override
            public void onSuccess(FpInfoBean bean, RespPageInfo pageInfo) {
                vMissLoad();
                // This check is needed because the response arrives later, by which time mvpView
                // may be null.
                if (mvpView != null)
                    mvpView.onSuccess();
            }

            @Override
            public void onFail(String code, String msg) {
                vMissLoad();
                G.toast(msg);
            }
        });


    }

    //新增地址
    public void addAddress(NewAddressBean bean) {
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            return;
        }
        vLoading("", 0L);
        model.addAddress(bean, new ResultCallback<NewAddressBean>() {
            @Override
            public void onSuccess(NewAddressBean bean, RespPageInfo pageInfo) {
                vMissLoad();
                if (mvpView != null) {
                    mvpView.onSuccess();
                }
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
