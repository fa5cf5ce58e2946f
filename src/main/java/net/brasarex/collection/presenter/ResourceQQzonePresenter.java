/*
 * Mirrors the resource detail flow for IResourceQQzoneView: detail comes from
 * model.getQQzoneZmtDetails as a QQZoneInfoBean, and selection and cancellation go through the
 * same ResourceDetailModel calls. Each request calls vLoading, and each callback branch calls
 * vMissLoad, before or after the view call depending on the method. A null mvpView makes every
 * callback skip the view and only clear loading.
 */
package net.brasarex.collection.presenter;

import java.util.List;

import net.brasarex.bean.AccountResInfo;
import net.brasarex.bean.QQZoneInfoBean;
import net.brasarex.collection.model.ResourceDetailModel;
import net.brasarex.collection.view.IResourceQQzoneView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class ResourceQQzonePresenter extends MyBasePresenter<IResourceQQzoneView>{
    private ResourceDetailModel model = new ResourceDetailModel();
    public void getResourceDetail(int resType,long resId) {
        vLoading("",0);
        // The pageInfo argument is ignored; only the bean is forwarded.
        model.getQQzoneZmtDetails(resType,resId, new ResultCallback<QQZoneInfoBean>() {
            @Override
            public void onSuccess(QQZoneInfoBean qqZoneInfoBean, RespPageInfo pageInfo) {
                vMissLoad();
                if(mvpView != null){
                    mvpView.setResourceQQzoneInfo(qqZoneInfoBean);
                }
            }
            @Override
            public void onFail(String code, String errorMsg) {
                vMissLoad();
                if(mvpView!= null){
                    // Failure reports errorMsg alone; the code is not passed on.
                    mvpView.onErrorMsg(errorMsg);
                }
            }
        });
    }

    public void selectRes(final List<AccountResInfo> list) {
        vLoading("",0);
        model.selectRes(list, new ResultCallback<List<AccountResInfo>>() {
            @Override
            public void onSuccess(List<AccountResInfo> accountResInfoList, RespPageInfo pageInfo) {
                if (mvpView != null){
                    // Passes the list the caller supplied, not accountResInfoList from the
                    // response.
                    mvpView.choosetRes(list);
                }
                // Loading is cleared after the view has been updated, the reverse of the detail
                // request.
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
        model.cancelselectRes(list, new ResultCallback<List<AccountResInfo>>() {
            @Override
            public void onSuccess(List<AccountResInfo> accountResInfoList, RespPageInfo pageInfo) {
                if (mvpView != null){
                    // Same success call as selectRes, so cancelling and selecting look identical
                    // to the view.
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
