/*
 * Manages a live-broadcast resource: fetching it, adding a new one, updating it, deleting it and
 * applying a price, each through AddZMediaModel. The add, update and price calls fill a
 * ZMediaInfoBean from the same set of form getters on the attached view, so a field added to the
 * form needs a setter line in all three. Adding sends no resource id, while fetch, update, delete
 * and price send the view's id. Offline handling differs per method: noNetWork on the view, a
 * fixed message through onErrorMsg, or a toast from G.toastCheckNetWork. None of these calls
 * starts a loading indicator, and success reaches the view only while mvpView is non-null.
 */
package net.brasarex.activity.main.mine.addzmt.presenter;

import android.content.Context;

import net.brasarex.activity.main.mine.addzmt.model.AddZMediaModel;
import net.brasarex.activity.main.mine.addzmt.model.IAddZMediaModel;
import net.brasarex.activity.main.mine.addzmt.view.IWhLiveView;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class WhLivePrestener extends MyBasePresenter<IWhLiveView> {

    /**
     * Model shared by all five requests; each request builds its own parameter bean.
     */
    private IAddZMediaModel model = new AddZMediaModel();

    public void getZmt(Context context) {
        if (!NetAide.isNetworkAvailable()) {
            mvpView.noNetWork();
            return;
        }
        ZMediaInfoBean param = new ZMediaInfoBean();
        param.setResType(mvpView.getRelType());
        param.setResId(mvpView.getRelId());
        // Success hands the bean to setWhliveData; failure only toasts the message and leaves the
        // view as it was.
        model.getZmtDetails(param, new ResultCallback<ZMediaInfoBean>() {
            @Override
            public void onSuccess(ZMediaInfoBean data, RespPageInfo pageInfo) {
                if (mvpView != null) {
                    mvpView.setWhliveData(data);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                G.toast(msg);
            }
        });
    }

    /**
     * Creates a resource from the form: the bean carries the type and every form field, but no
     * resource id.
     */
    public void addLiveBroadCast(Context context) {
        if (!NetAide.isNetworkAvailable()) {
            mvpView.noNetWork();
            return;
        }
        ZMediaInfoBean param = new ZMediaInfoBean();
        param.setResType(mvpView.getRelType());
        param.setPlatformNamelong(mvpView.getPlat());
        param.setAdvertModelong(mvpView.getLiveWay());
        param.setPlatformTypestr(mvpView.getLiebie());
        param.setIcon(mvpView.getIconUrl());
        param.setAuditImgUrl(mvpView.getAdualtingUrl());
        param.setGender(mvpView.getSex());
        param.setNickname(mvpView.getNickname());
        param.setBroadcastUrl(mvpView.getLiveUrl());
        param.setLiveBroadcastTime(mvpView.getliveBroadcastTime());
        param.setSignature(mvpView.getSign());
        param.setOfflinePromotionPrice(mvpView.getOfflinePrice());
        param.setWordBroadcastPrice(mvpView.getLivePrice());
        param.setFansCount(mvpView.getFansCount());
        param.setMicroblogUrl(mvpView.getWeiboUrl());

        model.addLiveBroadcast(param, new ResultCallback<ZMediaInfoBean>() {
            @Override
            public void onSuccess(ZMediaInfoBean data, RespPageInfo pageInfo) {
                if (mvpView != null) {
                    mvpView.onSuccess();
                }
            }

            // Unlike the other methods, failure here is passed to the view's onErrorMsg instead of
            // being toasted, so the add screen decides how the message is shown.
            @Override
            public void onFail(String code, String msg) {
                if (mvpView != null) {
                    mvpView.onErrorMsg(msg);
                }
            }
        });
    }

    public void delZmt(Context context) {
        if (!NetAide.isNetworkAvailable()) {
            // Offline delete reports a fixed message through onErrorMsg instead of calling
            // noNetWork as the other methods do.
            mvpView.onErrorMsg("网络状况不佳");
            return;
        }
        ZMediaInfoBean param = new ZMediaInfoBean();
        param.setResType(mvpView.getRelType());
        param.setResId(mvpView.getRelId());
        model.delZmtDetails(param, new ResultCallback<ZMediaInfoBean>() {
            @Override
            public void onSuccess(ZMediaInfoBean data, RespPageInfo pageInfo) {
                if (mvpView != null)
                    mvpView.delSuccess();
            }

            @Override
            public void onFail(String code, String msg) {
                G.toast(msg);
            }
        });

    }

    public void updateLiveBroadcast(Context context) {
        if (!NetAide.isNetworkAvailable()) {
            mvpView.noNetWork();
            return;
        }
        ZMediaInfoBean param = new ZMediaInfoBean();
        param.setResType(mvpView.getRelType());
        param.setResId(mvpView.getRelId());
        // Update sends the id plus the same fields as addLiveBroadcast, so the two field lists
        // must be kept in step when the form changes.
        param.setAuditImgUrl(mvpView.getAdualtingUrl());
        param.setPlatformNamelong(mvpView.getPlat());
        param.setAdvertModelong(mvpView.getLiveWay());
        param.setPlatformTypestr(mvpView.getLiebie());
        param.setIcon(mvpView.getIconUrl());
        param.setGender(mvpView.getSex());
        param.setNickname(mvpView.getNickname());
        param.setBroadcastUrl(mvpView.getLiveUrl());
        param.setLiveBroadcastTime(mvpView.getliveBroadcastTime());
        param.setSignature(mvpView.getSign());
        param.setOfflinePromotionPrice(mvpView.getOfflinePrice());
        param.setWordBroadcastPrice(mvpView.getLivePrice());
        param.setFansCount(mvpView.getFansCount());
        param.setMicroblogUrl(mvpView.getWeiboUrl());

        model.updateLiveBroadcast(param, new ResultCallback<ZMediaInfoBean>() {
            @Override
            public void onSuccess(ZMediaInfoBean data, RespPageInfo pageInfo) {
                if (mvpView != null)
                    mvpView.updateSuccess();
            }

            @Override
            public void onFail(String code, String msg) {
                G.toast(msg);
            }
        });
    }

    public void applyLiveBroadcastPrice(Context context) {
        if (!NetAide.isNetworkAvailable()) {
            // When offline, a generic toast is shown and the view is never notified, unlike the
            // other methods of this presenter.
            G.toastCheckNetWork();
            return;
        }
        ZMediaInfoBean param = new ZMediaInfoBean();
        param.setResType(mvpView.getRelType());
        param.setResId(mvpView.getRelId());

        param.setPlatformNamelong(mvpView.getPlat());
        param.setAdvertModelong(mvpView.getLiveWay());
        param.setPlatformTypestr(mvpView.getLiebie());
        param.setIcon(mvpView.getIconUrl());
        param.setGender(mvpView.getSex());
        param.setNickname(mvpView.getNickname());
        param.setAuditImgUrl(mvpView.getAdualtingUrl());
        param.setBroadcastUrl(mvpView.getLiveUrl());
        param.setLiveBroadcastTime(mvpView.getliveBroadcastTime());
        param.setSignature(mvpView.getSign());
        param.setOfflinePromotionPrice(mvpView.getOfflinePrice());
        param.setWordBroadcastPrice(mvpView.getLivePrice());
        param.setFansCount(mvpView.getFansCount());
        param.setMicroblogUrl(mvpView.getWeiboUrl());
        // Sends the id and the whole form, the same fields as updateLiveBroadcast in a different
        // order; the order of the setters has no effect because each one fills its own field.
        model.applyLiveBroadcastPrice(param, new ResultCallback<ZMediaInfoBean>() {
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
