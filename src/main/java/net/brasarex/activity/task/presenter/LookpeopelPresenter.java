/*
 * Fetches the list of people for one id and passes it to an IlookRedPeopleView. Offline, the
 * request is skipped and the view gets noNetWork. Otherwise vLoading runs before the model call,
 * and vMissLoad runs last in each callback, after the view has been updated.
 */
package net.brasarex.activity.task.presenter;

import java.util.List;

import net.brasarex.activity.task.model.ILookPeopleModel;
import net.brasarex.activity.task.model.LookPeopleModel;
import net.brasarex.activity.task.view.IlookRedPeopleView;
import net.brasarex.bean.ResInfoBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class LookpeopelPresenter extends MyBasePresenter<IlookRedPeopleView> {
    private ILookPeopleModel model = new LookPeopleModel();

    /**
     * id is passed unchanged to getLookRedPeople; no range or zero check is made here.
     */
    public void getLookPeopleList(long id) {
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            if (mvpView != null) {
                mvpView.noNetWork();
            }
            return;
        }
        vLoading("", 0);
        model.getLookRedPeople(id, new ResultCallback<List<ResInfoBean>>() {
            @Override
            public void onFail(String code, String msg) {
                // Failures are toasted here; the view is told so it can stop its refresh spinner.
                G.toast(msg);
                if (mvpView != null) {
                    mvpView.onErrorMsg(msg);
                }
                // Here vMissLoad follows the view call in both branches, so the view receives the
                // data or the error before loading is cleared.
                vMissLoad();

            }

            @Override
            public void onSuccess(List<ResInfoBean> resInfoBeen, RespPageInfo respPageInfo) {
                // A null or empty list also reaches setData, which shows the empty view.
                if (mvpView != null) {
                    mvpView.setData(resInfoBeen);
                }
                vMissLoad();
            }
        });
    }


}
