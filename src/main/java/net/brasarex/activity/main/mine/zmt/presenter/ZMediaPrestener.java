/*
 * Loads pages of media info for the bound view. It checks connectivity, shows a loading indicator,
 * fetches the page through the model and tags each item with a display type. It then replaces the
 * view's data for page 1 and appends it for any other page, so a fresh list must start at page 1.
 * The loading indicator is dismissed on both success and failure.
 */
package net.brasarex.activity.main.mine.zmt.presenter;

import android.content.Context;

import java.util.List;

import net.brasarex.activity.main.mine.zmt.model.IZMediaModel;
import net.brasarex.activity.main.mine.zmt.model.ZMediaModel;
import net.brasarex.activity.main.mine.zmt.view.IZMediaView;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class ZMediaPrestener extends MyBasePresenter<IZMediaView> {

    private IZMediaModel model = new ZMediaModel();

    public void getMediaList(final int pageIndex, Context context) {
        // With no network the view is told, and no request or loading indicator is started.
        if (!NetAide.isNetworkAvailable()) {
            mvpView.noNetWork();
            return;
        }
        vLoading("", 0L);
        model.getMediaList(pageIndex, new ResultCallback<List<ZMediaInfoBean>>() {
            @Override
            public void onSuccess(List<ZMediaInfoBean> zMediaInfoBeen, RespPageInfo respPageInfo) {
                // A null or empty list skips tagging but is still handed to the view.
                if (!G.isListNullOrEmpty(zMediaInfoBeen)) {
                    for (ZMediaInfoBean bean : zMediaInfoBeen) {
                        setItemType(bean);
                    }
                }
                // Delivery to the view is skipped when mvpView is null, but the loading indicator
                // is still dismissed below.
                if (mvpView != null) {
                    if (pageIndex == 1) {
                        if (mvpView != null) {
                            mvpView.setNewData(zMediaInfoBeen);
                        }
                    } else {
                        if (mvpView != null) {
                            mvpView.addData(zMediaInfoBeen);
                        }
                    }
                }
                vMissLoad();
            }

            @Override
            public void onFail(String errNo, String msg) {
                vMissLoad();
                if (mvpView != null) {
                    mvpView.onErrorMsg(msg);
                }
            }
        });

    }

    /**
     * Maps resType to itemType. Values 1, 2, 3 and any unlisted value give 1, 4 gives 3, and 5
     * gives 2; for example, resType 5 yields itemType 2.
     */
    private void setItemType(ZMediaInfoBean entity) {
        if (entity.getResType() == 1 || entity.getResType() == 2
                || entity.getResType() == 3) {
            entity.itemType = 1;
        } else if (entity.getResType() == 4) {
            entity.itemType = 3;
        } else if (entity.getResType() == 5) {
            entity.itemType = 2;
        } else {
            entity.itemType = 1;
        }
    }

}
