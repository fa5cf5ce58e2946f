/*
 * Same flow as the other resource presenters, bound to IResourceSinaView: getResourceDetail asks
 * the model for getSinaZmtDetails and forwards a ZMedaiSianInfoBean, while selectRes and
 * cancelselectRes send an AccountResInfo list to the model. Every request starts loading with
 * vLoading and every callback branch ends it with vMissLoad. All view calls are guarded against a
 * null mvpView, so a response with no view only clears loading.
 */
package net.brasarex.collection.presenter;

import java.util.List;

import net.brasarex.bean.AccountResInfo;
import net.brasarex.bean.ZMedaiSianInfoBean;
import net.brasarex.collection.model.ResourceDetailModel;
import net.brasarex.collection.view.IResourceSinaView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class ResourceSinaPresenter extends MyBasePresenter<IResourceSinaView>{
    /**
     * A new ResourceDetailModel is created per presenter instance.
     */
    private ResourceDetailModel model = new ResourceDetailModel();
    public void getResourceDetail(int resType,long resId) {
        vLoading("",0);
        model.getSinaZmtDetails(resType,resId, new ResultCallback<ZMedaiSianInfoBean>() {
            @Override
            public void onSuccess(ZMedaiSianInfoBean zMedaiSianInfoBean, RespPageInfo pageInfo) {
                // Loading is dismissed first, whether or not a view is present.
                vMissLoad();
                if(mvpView != null){
                    mvpView.setResourceSinaInfo(zMedaiSianInfoBean);
                }
            }
            @Override
            public void onFail(String code, String errorMsg) {
                vMissLoad();
                if(mvpView!= null){
                    mvpView.onErrorMsg(errorMsg);
                }
            }
        });
    }

    /**
     * list is final because the anonymous callback reads it; that same caller list, not the
     * response list, goes to choosetRes on success.
     */
    public void selectRes(final List<AccountResInfo> list) {
        vLoading("",0);
        model.selectRes(list, new ResultCallback<List<AccountResInfo>>() {
            @Override
            public void onSuccess(List<AccountResInfo> accountResInfoList, RespPageInfo pageInfo) {
                if (mvpView != null){
                    mvpView.choosetRes(list);
                }
                vMissLoad();
            }

            @Override
            public void onFail(String code, String errorMsg) {
                if (mvpView != null){
                    mvpView.chooseResError(errorMsg);
                }
                vMissLoad();
            }
        });
    }

    public void cancelselectRes(final List<AccountResInfo> list){
        vLoading("",0);
        // Uses the same view methods as selectRes for both outcomes.
        model.cancelselectRes(list, new ResultCallback<List<AccountResInfo>>() {
            @Override
            public void onSuccess(List<AccountResInfo> accountResInfoList, RespPageInfo pageInfo) {
                if (mvpView != null){
                    mvpView.choosetRes(list);
                }
                vMissLoad();
            }

            @Override
            public void onFail(String code, String errorMsg) {
                if (mvpView != null){
                    mvpView.chooseResError(errorMsg);
                }
                vMissLoad();
            }
        });
    }

}
