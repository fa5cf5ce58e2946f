/*
 * Loads an SjfBean for a resource id and deletes a friend impression by id through an
 * IResourceSjfModel, reporting to an IResourceSjfView. Both requests call vLoading first and
 * vMissLoad at the start of each callback branch. The two methods report failure differently: the
 * info load passes errorMsg to G.toast, while the delete sends it to the view's onErrorMsg when
 * mvpView is not null.
 */
package net.brasarex.collection.presenter;

import net.brasarex.bean.FriendImpressions;
import net.brasarex.bean.SjfBean;
import net.brasarex.collection.model.IResourceSjfModel;
import net.brasarex.collection.model.ResourceSjfModel;
import net.brasarex.collection.view.IResourceSjfView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class ResourceSjfPresenter extends MyBasePresenter<IResourceSjfView>{
    private IResourceSjfModel model = new ResourceSjfModel();

    public void getSjfInfo(long resId) {
        vLoading("",0);
        model.getSjfInfo(resId, new ResultCallback<SjfBean>() {
            @Override
            public void onSuccess(SjfBean sjfBean, RespPageInfo pageInfo) {
                vMissLoad();
                if (mvpView != null){
                    mvpView.setSjfInfo(sjfBean);
                }
            }

            @Override
            public void onFail(String code, String errorMsg) {
                vMissLoad();
                // This branch never checks mvpView, so it runs even when no view is set.
                G.toast(errorMsg);
            }
        });
    }

    public void deleteFriendsImpression(final long friendImpressionId) {
        vLoading("",0);
        model.deleteFriendsImpression(friendImpressionId, new ResultCallback<FriendImpressions>() {
            @Override
            public void onSuccess(FriendImpressions friendImpressions, RespPageInfo pageInfo) {
                vMissLoad();
                if (mvpView != null){
                    // The view gets the id captured from the call; the returned FriendImpressions
                    // is ignored.
                    mvpView.deleteYx(friendImpressionId);
                }
            }

            @Override
            public void onFail(String code, String errorMsg) {
                vMissLoad();
                if (mvpView != null){
                    mvpView.onErrorMsg(errorMsg);
                }
            }
        });

    }

}
