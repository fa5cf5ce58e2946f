/*
 * Sends modify requests for an existing link, text or video order through the model and reports
 * the outcome to the view. Each update method calls vLoading, then passes its request and an
 * anonymous ResultCallback<String> to the model. In either callback it calls vMissLoad before
 * reporting success via vSucess or failure via vOnFail.
 */
package net.brasarex.activity.main.popularize.zfrc.presenter;

import net.brasarex.activity.main.popularize.zfrc.model.IZfrcTaskUpdateModel;
import net.brasarex.activity.main.popularize.zfrc.model.ZfrcTaskUpdateModel;
import net.brasarex.activity.main.popularize.zfrc.view.IZfrcTaskUpdateView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.req.bean.ReqModifyPayPerTransmitShareLinkOrder;
import net.brasarex.network.req.bean.ReqModifyPayPerTransmitShareTextOrder;
import net.brasarex.network.req.bean.ReqModifyPayPerTransmitShareVideoOrder;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class ZfrcTaskUpdatePresenter extends MyBasePresenter<IZfrcTaskUpdateView> {

    /**
     * Shared by the three update methods. Each call supplies its own callback, so results from
     * separate calls are not mixed.
     */
    IZfrcTaskUpdateModel iZfrcTaskUpdateModel=new ZfrcTaskUpdateModel();

    /**
     * The String delivered to onSuccess is passed on as the order number. The page info is
     * ignored.
     */
    public void updateLink(ReqModifyPayPerTransmitShareLinkOrder reqModifyPayPerTransmitShareLinkOrder){
        vLoading("",0);
        iZfrcTaskUpdateModel.updateLinkOrder(reqModifyPayPerTransmitShareLinkOrder, new ResultCallback<String>() {
            @Override
            public void onSuccess(String str, RespPageInfo respPageInfo) {
                vMissLoad();
                vSucess(str);
            }

            @Override
            public void onFail(String errCode, String failMsg) {
                vMissLoad();
                vOnFail(errCode,failMsg,0);
            }
        });
    }

    /**
     * Same flow as updateLink, applied to text orders.
     */
    public void updateText(ReqModifyPayPerTransmitShareTextOrder reqModifyPayPerTransmitShareTextOrder){
        vLoading("",0);
        iZfrcTaskUpdateModel.updateTextOrder(reqModifyPayPerTransmitShareTextOrder, new ResultCallback<String>() {
            @Override
            public void onSuccess(String str, RespPageInfo respPageInfo) {
                vMissLoad();
                vSucess(str);
            }

            @Override
            public void onFail(String errCode, String failMsg) {
                vMissLoad();
                vOnFail(errCode,failMsg,0);
            }
        });
    }

    /**
     * Same flow for video orders, also reporting failures with the argument 0 to vOnFail.
     */
    public void updateVideo(ReqModifyPayPerTransmitShareVideoOrder reqModifyPayPerTransmitShareVideoOrder){
        vLoading("",0);
        iZfrcTaskUpdateModel.updateVideoOrder(reqModifyPayPerTransmitShareVideoOrder, new ResultCallback<String>() {
            @Override
            public void onSuccess(String str, RespPageInfo respPageInfo) {
                vMissLoad();
                vSucess(str);
            }

            @Override
            public void onFail(String errCode, String failMsg) {
                vMissLoad();
                vOnFail(errCode,failMsg,0);
            }
        });
    }

    /**
     * Forwards the order number to vUpdateSucess only when mvpView is not null at callback time.
     */
    private void vSucess(String orderNo){
        if(mvpView!=null)
            mvpView.vUpdateSucess(orderNo);
    }


}
