/*
 * Presenter for the fans screen that creates its own FansModel and forwards list requests to it.
 */
package net.brasarex.activity.fansteam.presenter;

import net.brasarex.activity.fansteam.model.FansModel;
import net.brasarex.activity.fansteam.model.IFansModel;
import net.brasarex.activity.fansteam.view.IFansView;
import net.brasarex.bean.FansTeamInfoBean;
import net.brasarex.bean.ResqFans;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.resp.bean.ResultCallback;

/**
 * 粉丝
 */

public class FansPresenter extends MyBasePresenter<IFansView> {
    private IFansModel model;

    public FansPresenter() {
        this.model = new FansModel();
    }

    /**
     * Passes the caller's callback straight through: no network check, loading indicator or view
     * update happens here.
     */
    public void getFansList(ResqFans ResqFans, ResultCallback<FansTeamInfoBean> callback) {
        model.getFansList(ResqFans, callback);
    }
}
