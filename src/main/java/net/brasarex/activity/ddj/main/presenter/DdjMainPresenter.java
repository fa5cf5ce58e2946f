/*
 * Loads the store record through IDdjMainModel and hands the first entry to the attached
 * IDdjMainView. getDdjStore shows a loading state before the request, and both callback paths
 * dismiss it before they report success or failure.
 */
package net.brasarex.activity.ddj.main.presenter;

import java.util.List;

import net.brasarex.activity.ddj.main.model.DdjMainModel;
import net.brasarex.activity.ddj.main.model.IDdjMainModel;
import net.brasarex.activity.ddj.main.view.IDdjMainView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespQueryMerchantStore;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class DdjMainPresenter extends MyBasePresenter<IDdjMainView> {
    IDdjMainModel iDdjMainModel = new DdjMainModel();

    public void getDdjStore() {
        vLoading("", 0);
        iDdjMainModel.getMineDdjInfo(new ResultCallback<List<RespQueryMerchantStore>>() {
            @Override
            public void onSuccess(List<RespQueryMerchantStore> respQueryMerchantStores, RespPageInfo respPageInfo) {
                vMissLoad();
                // A null or empty list dismisses loading but calls neither setData nor vOnFail, so
                // the view keeps whatever it showed before.
                if (!G.isListNullOrEmpty(respQueryMerchantStores)) {
                    vOnSucess(respQueryMerchantStores.get(0));
                }
            }

            @Override
            public void onFail(String msg, String code) {
                vMissLoad();
                vOnFail(msg, code, 0L);
            }
        });
    }

    public void vOnSucess(RespQueryMerchantStore respQueryMerchantStore) {
        // mvpView can be null when the reply arrives, and in that case the result is dropped.
        if (null != mvpView) {
            mvpView.setData(respQueryMerchantStore);
        }
    }
}
