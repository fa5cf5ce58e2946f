/*
 * Declares the asynchronous operations the presenters in this package use on resources: binding
 * accounts, reading bind status and a resource's details, deleting a resource, and adding,
 * updating, applying for or pricing a resource per channel. Every method takes a ResultCallback
 * instead of returning a value, so results reach callers only through onSuccess or onFail. The
 * presenters build a ZMediaInfoBean from view input and pass it in.
 */
package net.brasarex.activity.main.mine.addzmt.model;

import net.brasarex.bean.AccountStatDataBean;
import net.brasarex.bean.QQZoneInfoBean;
import net.brasarex.bean.ZMedaiSianInfoBean;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IAddZMediaModel {
    void bindSinaWeibo(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback);
    void bindWeixin(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback);
    void bindQQzone(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback);

    /**
     * Unlike every other method here, this one takes no input bean. AddZMediaPrestener hands its
     * AccountStatDataBean result to the view through getAccountStatData.
     */
    void getResourceBind(ResultCallback<AccountStatDataBean> callback);

    /**
     * IWXgzhStep1Presenter calls getZmtDetails and delZmtDetails with a bean that holds only
     * resType and resId.
     */
    void getZmtDetails(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback);
    void getQQzoneZmtDetails(ZMediaInfoBean bean, ResultCallback<QQZoneInfoBean> callback);
    void getSinaDetails(ZMediaInfoBean bean, ResultCallback<ZMedaiSianInfoBean> callback);
    void delZmtDetails(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback);

    // 微信
    void addWxgzh(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback);
    /**
     * IWXgzhStep2Presenter sends an identically populated bean to addWxgzh, updateWxgzh,
     * applyWxgzhPrice and applyWxgzh; only the chosen call differs.
     */
    void updateWxgzh(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback);
    void applyWxgzhPrice(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback);
    void applyWxFriendsInfo(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback);
    void applyWxgzh(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback);

    // 直播
    void addLiveBroadcast(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback);
    void applyLiveBroadcast(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback);
    void applyLiveBroadcastPrice(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback);
    void updateLiveBroadcast(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback);

    // QQ空间
    void updateQzoneInfo(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback);
    void applyQzonePrice(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback);

    // 新闻媒体
    void addNewsMedia(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback);
    void applyNewsMedia(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback);
    void applyNewsMediaPrice(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback);
    void updateNewsMedia(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback);

    // 新浪微博
    void updateSinaWeiboInfo(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback);
    void applySinaWeiboPrice(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback);
}
