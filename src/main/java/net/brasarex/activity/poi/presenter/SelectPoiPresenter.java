/*
 * Drives POI loading for the attached view. It shows a dialog, asks the model for POIs, then hands
 * back the list, or null on failure, with the caller's receipter before dismissing the dialog.
 */
package net.brasarex.activity.poi.presenter;

import java.util.List;

import net.brasarex.activity.poi.model.ISelectPoiModel;
import net.brasarex.activity.poi.model.SelectPoiModel;
import net.brasarex.activity.poi.view.ISelectPoiView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.req.bean.ReqGetGlobalPoi;
import net.brasarex.network.resp.bean.RespGlobalPoi;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class SelectPoiPresenter extends MyBasePresenter<ISelectPoiView> {
    ISelectPoiModel selectPoiModel = new SelectPoiModel();

    /**
     * receipter is passed back untouched, so the view can tell which request a result belongs to.
     */
    public void getPoi(final Object receipter, ReqGetGlobalPoi reqObj) {
        if (mvpView != null)
            mvpView.showDialog("");
        selectPoiModel.getPoi(reqObj, new ResultCallback<List<RespGlobalPoi>>() {
            @Override
            public void onSuccess(List<RespGlobalPoi> result, RespPageInfo pageInfo) {
                // The view may detach before the reply arrives, so each use of mvpView checks it
                // for null first.
                if (mvpView != null) {
                    mvpView.setPois(receipter, result);
                    mvpView.dismissDialog();
                }
            }

            @Override
            public void onFail(String status, String msg) {
                if (mvpView != null) {
                    // A failed call still reaches setPois, with a null list, so the view gets an
                    // answer for each request.
                    mvpView.setPois(receipter, null);
                    mvpView.dismissDialog();
                    mvpView.dismissDialog();
                }
            }
        });
    }
}
