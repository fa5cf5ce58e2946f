/*
 * Fetches, deletes, updates and applies a price for a Sina Weibo resource through AddZMediaModel.
 * Every request sets resource type 2 itself instead of asking the view, so all calls address that
 * one type. getZmt and delZmt take the resource id from the attached view, while updateWeibo and
 * applyWeiboPrice copy every field, the id included, from the ZMedaiSianInfoBean passed in. Each
 * request starts a loading indicator after the network check and closes it in both callbacks;
 * success reaches the view only while mvpView is non-null.
 */
package net.brasarex.activity.main.mine.addzmt.presenter;

import android.content.Context;

import net.brasarex.activity.main.mine.addzmt.model.AddZMediaModel;
import net.brasarex.activity.main.mine.addzmt.model.IAddZMediaModel;
import net.brasarex.activity.main.mine.addzmt.view.ISinaWeiboView;
import net.brasarex.bean.ZMedaiSianInfoBean;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class SinaWeiboPresenter extends MyBasePresenter<ISinaWeiboView> {
    private IAddZMediaModel model = new AddZMediaModel();

    public void getZmt(Context context) {
        if (!NetAide.isNetworkAvailable()) {
            mvpView.noNetWork();
            return;
        }
        vLoading("", 0);
        ZMediaInfoBean param = new ZMediaInfoBean();
        // Type 2 is fixed here and in every other request of this presenter, so changing the type
        // means changing all four methods.
        param.setResType(2);
        param.setResId(mvpView.getRelId());
        model.getSinaDetails(param, new ResultCallback<ZMedaiSianInfoBean>() {
            @Override
            public void onSuccess(ZMedaiSianInfoBean data, RespPageInfo pageInfo) {
                if (mvpView != null)
                    mvpView.setSinaInfo(data);
                vMissLoad();
            }

            // Failure only closes the loading indicator: there is no toast and no view callback,
            // so a failed fetch leaves the screen showing whatever it had before.
            @Override
            public void onFail(String code, String msg) {
                vMissLoad();
            }
        });
    }


    public void delZmt(Context context) {
        if (!NetAide.isNetworkAvailable()) {
            mvpView.noNetWork();
            return;
        }
        ZMediaInfoBean param = new ZMediaInfoBean();
        param.setResType(2);
        param.setResId(mvpView.getRelId());
        // Loading starts after the bean is built, unlike getZmt; either order works because
        // building the bean sends nothing.
        vLoading("", 0);
        model.delZmtDetails(param, new ResultCallback<ZMediaInfoBean>() {
            @Override
            public void onSuccess(ZMediaInfoBean data, RespPageInfo pageInfo) {
                if (mvpView != null)
                    mvpView.delSuccess();
                vMissLoad();
            }

            @Override
            public void onFail(String code, String msg) {

                G.toast(msg);
                vMissLoad();
            }
        });

    }

    /**
     * When the network is down the method returns before reading data; otherwise data must be
     * non-null, since its fields are read directly.
     */
    public void updateWeibo(Context context, ZMedaiSianInfoBean data) {
        if (!NetAide.isNetworkAvailable()) {
            mvpView.noNetWork();
            return;
        }
        ZMediaInfoBean param = new ZMediaInfoBean();
        param.setResType(2);
        // The id comes from data, not from mvpView.getRelId() as in getZmt and delZmt, so the
        // caller must pass a bean that already carries the resource id.
        param.setResId(data.getResId());
        param.setFansCount(data.getFansCount());
        param.setDrCostPrice(data.getDrCostPrice());
        param.setSrCostPrice(data.getSrCostPrice());
        param.setIcon(data.getIcon());
        param.setNickname(data.getNickname());
        param.setMicroblogUrl(data.getMicroblogUrl());
        param.setIntroduction(data.getIndustryName());
        vLoading("", 0);
        model.updateSinaWeiboInfo(param, new ResultCallback<ZMediaInfoBean>() {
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

    /**
     * Sends the same fields as updateWeibo, except that the icon is not set and the audit image
     * URL is added.
     */
    public void applyWeiboPrice(Context context, ZMedaiSianInfoBean data) {
        if (!NetAide.isNetworkAvailable()) {
            mvpView.noNetWork();
            return;
        }
        ZMediaInfoBean param = new ZMediaInfoBean();
        param.setResType(2);
        param.setResId(data.getResId());
        param.setFansCount(data.getFansCount());
        param.setDrCostPrice(data.getDrCostPrice());
        param.setSrCostPrice(data.getSrCostPrice());
        param.setAuditImgUrl(data.getAuditImgUrl());

        param.setNickname(data.getNickname());
        param.setMicroblogUrl(data.getMicroblogUrl());
        param.setIntroduction(data.getIndustryName());

        vLoading("", 0);
        model.applySinaWeiboPrice(param, new ResultCallback<ZMediaInfoBean>() {
            @Override
            public void onSuccess(ZMediaInfoBean data, RespPageInfo pageInfo) {
                // Here success notifies the view before closing the indicator, the reverse of
                // updateWeibo; in both orders the indicator is closed when the callback finishes.
                if (mvpView != null)
                    mvpView.applySuccess();
                vMissLoad();
            }

            @Override
            public void onFail(String code, String msg) {
                vMissLoad();
                G.toast(msg);
            }
        });
    }
}
