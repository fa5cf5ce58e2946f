/*
 * Drives the QQ Zone resource screen. Each public method first checks connectivity through
 * NetAide, then builds a ZMediaInfoBean from values the attached view supplies, and passes it to
 * an AddZMediaModel request with a ResultCallback. Success is forwarded to the view only while
 * mvpView is non-null, and failure is shown as a toast with the server message. The load, delete
 * and update requests are wrapped in vLoading/vMissLoad, while the price application runs without
 * a loading indicator. The view must be attached when a method is called, because the parameters
 * are read from mvpView before the request is sent.
 */
package net.brasarex.activity.main.mine.addzmt.presenter;

import android.content.Context;

import net.brasarex.activity.main.mine.addzmt.model.AddZMediaModel;
import net.brasarex.activity.main.mine.addzmt.model.IAddZMediaModel;
import net.brasarex.activity.main.mine.addzmt.view.IQQzoneView;
import net.brasarex.bean.QQZoneInfoBean;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class QQZonePresenter extends MyBasePresenter<IQQzoneView> {

    /**
     * One model instance serves all four requests; each call builds a fresh parameter bean, so no
     * request state is carried from one call to the next.
     */
    private IAddZMediaModel model = new AddZMediaModel();

    public void getZmt(Context context) {
        if (!NetAide.isNetworkAvailable()) {
            mvpView.noNetWork();
            return;
        }
        vLoading("", 0);
        ZMediaInfoBean param = new ZMediaInfoBean();
        param.setResType(mvpView.getRelType());
        param.setResId(mvpView.getRelId());
        // The response type here is QQZoneInfoBean rather than the ZMediaInfoBean the other
        // requests return, so the view receives a QQ-specific detail object.
        model.getQQzoneZmtDetails(param, new ResultCallback<QQZoneInfoBean>() {
            @Override
            public void onSuccess(QQZoneInfoBean data, RespPageInfo pageInfo) {
                // The view may be detached by the time the response arrives, so it is checked
                // first; vMissLoad is called whatever the check finds, so the indicator started
                // above is closed.
                if (mvpView != null)
                    mvpView.setQQzone(data);
                vMissLoad();
            }

            @Override
            public void onFail(String code, String msg) {
                // On failure the view gets no callback and keeps its current state; only the
                // loading indicator is closed and the message is toasted.
                vMissLoad();
                G.toast(msg);
            }
        });
    }

    public void delZmt(Context context) {
        if (!NetAide.isNetworkAvailable()) {
            if (mvpView != null)
                mvpView.noNetWork();
            return;
        }
        vLoading("", 0);
        ZMediaInfoBean param = new ZMediaInfoBean();
        param.setResType(mvpView.getRelType());
        param.setResId(mvpView.getRelId());
        model.delZmtDetails(param, new ResultCallback<ZMediaInfoBean>() {
            @Override
            public void onSuccess(ZMediaInfoBean data, RespPageInfo pageInfo) {
                vMissLoad();
                if (mvpView != null)
                    mvpView.delSuccess();
            }

            @Override
            public void onFail(String code, String msg) {
                vMissLoad();
                G.toast(msg);
            }
        });
    }

    public void updateQzoneInfo(Context context) {
        if (!NetAide.isNetworkAvailable()) {
            mvpView.noNetWork();
            return;
        }
        vLoading("", 0);
        ZMediaInfoBean param = new ZMediaInfoBean();
        param.setResType(mvpView.getRelType());
        param.setResId(mvpView.getRelId());
        // Unlike getZmt and delZmt, the update also sends the edited profile fields, read from the
        // view at the moment of the call.
        param.setFriendsCount(mvpView.getFriendNums());
        param.setQqNumber(mvpView.getQQ());
        param.setNickname(mvpView.getNickname());
        param.setIcon(mvpView.getIcon());
        param.setGender(mvpView.getSex());
        model.updateQzoneInfo(param, new ResultCallback<ZMediaInfoBean>() {
            @Override
            public void onSuccess(ZMediaInfoBean data, RespPageInfo pageInfo) {
                vMissLoad();
                if (mvpView != null)
                    mvpView.updateSuccess();
            }

            @Override
            public void onFail(String code, String msg) {
                vMissLoad();
                G.toast(msg);
            }
        });
    }

    public void applyQzonePrice(Context context) {
        if (!NetAide.isNetworkAvailable()) {
            mvpView.noNetWork();
            return;
        }
        // No vLoading is started here, and neither callback calls vMissLoad, so start and dismiss
        // stay paired.
        ZMediaInfoBean param = new ZMediaInfoBean();
        param.setResType(mvpView.getRelType());
        param.setResId(mvpView.getRelId());
        param.setFriendsCount(mvpView.getFriendNums());
        param.setPrice(mvpView.getAdsPrice());
        param.setAuditImgUrl(mvpView.getPzUrl());
        model.applyQzonePrice(param, new ResultCallback<ZMediaInfoBean>() {
            @Override
            public void onSuccess(ZMediaInfoBean data, RespPageInfo pageInfo) {
                if (mvpView != null)
                    mvpView.applySuccess();
            }

            @Override
            public void onFail(String code, String msg) {
                G.toast(msg);
            }
        });
    }

}
