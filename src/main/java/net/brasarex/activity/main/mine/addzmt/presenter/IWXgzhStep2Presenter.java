/*
 * Submits the form for one resource through four model calls: add, update, price application and
 * application. Each method returns early with mvpView.noNetWork when offline. Otherwise it copies
 * the same view getters into a new ZMediaInfoBean and passes it to the matching AddZMediaModel
 * call. Success is reported through a different view method per call (onSuccess, updateSuccess or
 * applySuccess), while every failure message goes to G.toast. Only addWxgzh calls vLoading and
 * vMissLoad.
 */
package net.brasarex.activity.main.mine.addzmt.presenter;

import android.content.Context;

import net.brasarex.activity.main.mine.addzmt.model.AddZMediaModel;
import net.brasarex.activity.main.mine.addzmt.model.IAddZMediaModel;
import net.brasarex.activity.main.mine.addzmt.view.IWXgzhStep2View;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class IWXgzhStep2Presenter extends MyBasePresenter<IWXgzhStep2View>{
    private IAddZMediaModel model;

    public IWXgzhStep2Presenter() {
        this.model = new AddZMediaModel();
    }

    /**
     * 添加公众号
     */
    public void addWxgzh(Context context) {
        // The offline check calls mvpView without a null test, and the getters below also read the
        // view directly, so every method here needs an attached view.
        if (!NetAide.isNetworkAvailable()) {
            mvpView.noNetWork();
            return;
        }
        // Nineteen view values are copied. A few getters map to differently named bean fields:
        // getDigCount to thumbsCount, getPzUrl to auditImgUrl, and getWXgzh to weChatPubNumName.
        // The other three methods build the same bean with the same setters, differing only in the
        // order of setResId and setDisId, so a field change affects all four.
        ZMediaInfoBean bean = new ZMediaInfoBean();
        bean.setWeChatNo(mvpView.getWechatNo());
        bean.setWeChatPubNumName(mvpView.getWXgzh());
        bean.setReadCount(mvpView.getReadCount());
        bean.setThumbsCount(mvpView.getDigCount());
        bean.setFansCount(mvpView.getFansCount());
        bean.setIcon(mvpView.getIconUrl());
        bean.setIntroduction(mvpView.getIntroduce());
        bean.setDisId(mvpView.disId());
        bean.setResId(mvpView.getRelId());
        bean.setIndustryStr(mvpView.getIndustry());
        // The eight price getters are copied one to one into the bean setters of the same name.
        bean.setdTWRGPrice(mvpView.getdTWRGPrice());
        bean.setdTWYTRGPrice(mvpView.getdTWYTRGPrice());
        bean.setdTWDRTRGPrice(mvpView.getdTWDRTRGPrice());
        bean.setdTWDNTRGPrice(mvpView.getdTWDNTRGPrice());
        bean.setdTWYGPrice(mvpView.getdTWYGPrice());
        bean.setdTWDYTYGPrice(mvpView.getdTWDYTYGPrice());
        bean.setdTWDRTYGPrice(mvpView.getdTWDRTYGPrice());
        bean.setdTWDNTYGPrice(mvpView.getdTWDNTYGPrice());
        bean.setAuditImgUrl(mvpView.getPzUrl());
        // vLoading is called only after the offline check, so the early return never leaves it
        // unpaired. Both callbacks then call vMissLoad before anything else.
        vLoading("", 0L);
        model.addWxgzh(bean, new ResultCallback<ZMediaInfoBean>() {
            @Override
            public void onSuccess(ZMediaInfoBean result, RespPageInfo pageInfo) {
                // vMissLoad runs before the null check, so it happens even if the view has
                // detached.
                vMissLoad();
                if (mvpView != null) {
                    mvpView.onSuccess();
                }
            }

            @Override
            public void onFail(String resultCode, String msg) {
                vMissLoad();
                G.toast(msg);
            }
        });
    }

    /**
     * 申请公众号报价
     */
    public void applygzhPrice(Context context) {
        if (!NetAide.isNetworkAvailable()) {
            mvpView.noNetWork();
            return;
        }
        ZMediaInfoBean bean = new ZMediaInfoBean();
        bean.setWeChatNo(mvpView.getWechatNo());
        bean.setWeChatPubNumName(mvpView.getWXgzh());
        bean.setReadCount(mvpView.getReadCount());
        bean.setThumbsCount(mvpView.getDigCount());
        bean.setFansCount(mvpView.getFansCount());
        bean.setIcon(mvpView.getIconUrl());
        bean.setIntroduction(mvpView.getIntroduce());
        bean.setResId(mvpView.getRelId());
        bean.setDisId(mvpView.disId());
        bean.setIndustryStr(mvpView.getIndustry());
        bean.setdTWRGPrice(mvpView.getdTWRGPrice());
        bean.setdTWYTRGPrice(mvpView.getdTWYTRGPrice());
        bean.setdTWDRTRGPrice(mvpView.getdTWDRTRGPrice());
        bean.setdTWDNTRGPrice(mvpView.getdTWDNTRGPrice());
        bean.setdTWYGPrice(mvpView.getdTWYGPrice());
        bean.setdTWDYTYGPrice(mvpView.getdTWDYTYGPrice());
        bean.setdTWDRTYGPrice(mvpView.getdTWDRTYGPrice());
        bean.setdTWDNTYGPrice(mvpView.getdTWDNTYGPrice());
        bean.setAuditImgUrl(mvpView.getPzUrl());
        // This request makes no vLoading call. Its success calls applySuccess, the same view
        // method applygzhPRz uses, so the view cannot tell the two requests apart by callback
        // alone.
        model.applyWxgzhPrice(bean, new ResultCallback<ZMediaInfoBean>() {
            @Override
            public void onSuccess(ZMediaInfoBean result, RespPageInfo pageInfo) {
                if (mvpView != null) {
                    mvpView.applySuccess();
                }
            }

            @Override
            public void onFail(String resultCode, String msg) {
                // Failures go to G.toast without touching the view, so they need no null check.
                G.toast(msg);
            }
        });
    }

    /**
     * 提交公众号申请
     */
    public void applygzhPRz(Context context) {
        if (!NetAide.isNetworkAvailable()) {
            mvpView.noNetWork();
            return;
        }
        ZMediaInfoBean bean = new ZMediaInfoBean();
        bean.setWeChatNo(mvpView.getWechatNo());
        bean.setWeChatPubNumName(mvpView.getWXgzh());
        bean.setReadCount(mvpView.getReadCount());
        bean.setThumbsCount(mvpView.getDigCount());
        bean.setFansCount(mvpView.getFansCount());
        bean.setIcon(mvpView.getIconUrl());
        bean.setIntroduction(mvpView.getIntroduce());
        bean.setResId(mvpView.getRelId());
        bean.setDisId(mvpView.disId());
        bean.setIndustryStr(mvpView.getIndustry());
        bean.setdTWRGPrice(mvpView.getdTWRGPrice());
        bean.setdTWYTRGPrice(mvpView.getdTWYTRGPrice());
        bean.setdTWDRTRGPrice(mvpView.getdTWDRTRGPrice());
        bean.setdTWDNTRGPrice(mvpView.getdTWDNTRGPrice());
        bean.setdTWYGPrice(mvpView.getdTWYGPrice());
        bean.setdTWDYTYGPrice(mvpView.getdTWDYTYGPrice());
        bean.setdTWDRTYGPrice(mvpView.getdTWDRTYGPrice());
        bean.setdTWDNTYGPrice(mvpView.getdTWDNTYGPrice());
        bean.setAuditImgUrl(mvpView.getPzUrl());
        // Sends the same bean as applygzhPrice, but to applyWxgzh instead of applyWxgzhPrice.
        model.applyWxgzh(bean, new ResultCallback<ZMediaInfoBean>() {
            @Override
            public void onSuccess(ZMediaInfoBean result, RespPageInfo pageInfo) {
                if (mvpView != null) {
                    mvpView.applySuccess();
                }
            }

            @Override
            public void onFail(String resultCode, String msg) {
                G.toast(msg);
            }
        });
    }

    /**
     * 更新公众号信息
     */
    public void updateWxgzh(Context context) {
        if (!NetAide.isNetworkAvailable()) {
            mvpView.noNetWork();
            return;
        }
        ZMediaInfoBean bean = new ZMediaInfoBean();
        bean.setWeChatNo(mvpView.getWechatNo());
        bean.setWeChatPubNumName(mvpView.getWXgzh());
        bean.setReadCount(mvpView.getReadCount());
        bean.setThumbsCount(mvpView.getDigCount());
        bean.setFansCount(mvpView.getFansCount());
        bean.setIcon(mvpView.getIconUrl());
        bean.setIntroduction(mvpView.getIntroduce());
        bean.setResId(mvpView.getRelId());
        bean.setDisId(mvpView.disId());
        bean.setIndustryStr(mvpView.getIndustry());
        bean.setdTWRGPrice(mvpView.getdTWRGPrice());
        bean.setdTWYTRGPrice(mvpView.getdTWYTRGPrice());
        bean.setdTWDRTRGPrice(mvpView.getdTWDRTRGPrice());
        bean.setdTWDNTRGPrice(mvpView.getdTWDNTRGPrice());
        bean.setdTWYGPrice(mvpView.getdTWYGPrice());
        bean.setdTWDYTYGPrice(mvpView.getdTWDYTYGPrice());
        bean.setdTWDRTYGPrice(mvpView.getdTWDRTYGPrice());
        bean.setdTWDNTYGPrice(mvpView.getdTWDNTYGPrice());
        bean.setAuditImgUrl(mvpView.getPzUrl());
        // This is the only method here whose success is reported through updateSuccess.
        model.updateWxgzh(bean, new ResultCallback<ZMediaInfoBean>() {
            @Override
            public void onSuccess(ZMediaInfoBean result, RespPageInfo pageInfo) {
                if (mvpView != null) {
                    mvpView.updateSuccess();
                }
            }

            @Override
            public void onFail(String resultCode, String msg) {
                G.toast(msg);
            }
        });
    }

}
