/*
 * Fetches one resource's detail and selects or cancels selection of a list of AccountResInfo
 * entries through a ResourceDetailModel, reporting to an IResourceView. Every request shows
 * loading first and clears it in both callback branches; view calls are skipped when mvpView is
 * null. The detail request clears loading before updating the view, while the selection requests
 * update the view first and clear loading afterwards.
 */
package net.brasarex.collection.presenter;

import java.util.List;

import net.brasarex.bean.AccountResInfo;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.collection.model.ResourceDetailModel;
import net.brasarex.collection.view.IResourceView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class ResourcePresenter  extends MyBasePresenter<IResourceView>{
    private ResourceDetailModel model = new ResourceDetailModel();
    public void getResourceDetail(int resType,long resId) {
        vLoading("",0);
        // resType and resId pass straight through to the model; the result arrives as a
        // ZMediaInfoBean.
        model.getResourceDetail(resType,resId,new ResultCallback<ZMediaInfoBean>() {
            @Override
            public void onSuccess(ZMediaInfoBean zMediaInfoBean, RespPageInfo pageInfo) {
                vMissLoad();
                if(mvpView != null){
                    mvpView.setResourceLiveInfo(zMediaInfoBean);
                }
            }
            @Override
            public void onFail(String code, String errorMsg) {
                vMissLoad();
                if(mvpView!= null){
                    // Only the message reaches the view; the error code is dropped.
                    mvpView.onErrorMsg(errorMsg);
                }
            }
        });
    }

    /**
     * The view receives the caller's own list, captured as final, not the list the model returns
     * in onSuccess.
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
        // Cancelling reports through the same choosetRes and chooseResError calls as selecting, so
        // the view gets identical calls for both operations.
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
