/*
 * Submits a fission order request through FissionTaskPublishModel and reports the outcome to the
 * attached IFissionTaskPublishView. Network availability is checked first; without it the view's
 * noNetWork is called and nothing is sent. Otherwise the loading indicator is shown, and the
 * model's callback passes either the created order or the error message to the view.
 */
package net.brasarex.activity.main.popularize.qytc.presenter;

import net.brasarex.activity.main.popularize.qytc.model.FissionTaskPublishModel;
import net.brasarex.activity.main.popularize.qytc.model.IFissionTaskPublishModel;
import net.brasarex.activity.main.popularize.qytc.view.IFissionTaskPublishView;
import net.brasarex.bean.CreateFissionOrderResponseDTO;
import net.brasarex.bean.CreateOrderRequestDTO;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class FissionTaskPublishPresenter extends MyBasePresenter<IFissionTaskPublishView> {

    private IFissionTaskPublishModel model = new FissionTaskPublishModel();
    public void submitTask(CreateOrderRequestDTO orderDTO){

        // A view must be attached before calling, because this branch calls mvpView without a null
        // check.
        if (!NetAide.isNetworkAvailable()){
            mvpView.noNetWork();
            return;
        }
        vLoading("",0);
        model.submitTask(orderDTO, new ResultCallback<CreateFissionOrderResponseDTO>() {
            @Override
            public void onSuccess(CreateFissionOrderResponseDTO results, RespPageInfo pageInfo) {
            // Loading is dismissed on both paths before the view is called.
            vMissLoad();
            G.look("成功了");
            // The view may have detached while the request was running, so each callback checks it
            // before use.
            if (mvpView != null) {
                mvpView.createOrderSuccess(results);
            }

            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                vMissLoad();
                G.look("失败了:"+errorMsg+",errorCode:"+errorCode);
               if (mvpView != null) {
                   // Only the message reaches the view; the error code is passed to G.look along
                   // with it.
                   mvpView.onErrorMsg(errorMsg);
               }
            }
        });
    }
}
