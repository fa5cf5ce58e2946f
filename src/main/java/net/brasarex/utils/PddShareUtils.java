/*
 * Performs a share through the common ShareUtils helper and reports the outcome through a ShareSDK
 * PlatformActionListener. The constructor fixes the payload, a way code and a context, and share
 * picks the path. Way 1 shares the payload's bitmap as an image to moments; every other value
 * shares a link to a friend. Both paths fill a missing title from the share words, which changes
 * the TaskShareInfo that was passed in.
 */
package net.brasarex.utils;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

import net.brasarex.bean.TaskShareInfo;

public class PddShareUtils {

    private TaskShareInfo shareInfo;
    private int way;
    private Context context;

    public PddShareUtils(TaskShareInfo shareInfo, int way, Context context) {
        this.shareInfo = shareInfo;
        this.way = way;
        this.context = context;
    }

    public void share() {
        if (way == 1) {
            shareImageText(net.brasarex.framwork.common.ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS);
        } else {
            this.shareLink(net.brasarex.framwork.common.ShareUtils.SHARE_TYPE_WEIXIN_FRIEND);
        }
    }

    /**
     * 分享图片
     */
    private void shareImageText(int type) {
        if (G.isEmpty(shareInfo.getTitle())) {
            //如果未设置 标题 则默认等于分享文案
            shareInfo.setTitle(shareInfo.getShareWords());
        }
        G.look("type==" + type);
        G.look("shareInfo.getTitle()="+shareInfo.getTitle());
        // Success shows a toast, while errors and cancels are only logged, so the user sees
        // nothing when a share fails.
        net.brasarex.framwork.common.ShareUtils.onekeyShareImage(type, shareInfo.getShareBm(), shareInfo.getTitle(), new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                G.toast("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                G.look("失败=onError");
            }

            @Override
            public void onCancel(Platform platform, int i) {

                G.look("取消。。。。。");
            }
        });
    }

    /*
    *  分享链接，未设置图片时使用 app 图标
    */
    private void shareLink(int type) {
        // The link is passed as is; only the image URL and the title get fallbacks.
        String shareUrl = shareInfo.getLinkUrl();
        G.look("tasshareutils shareLink="+shareUrl);
        String imgUrl = shareInfo.getIconUrl();
        // With no icon URL, the app icon address from RedContant is used, so a link share always
        // carries an image URL.
        if (G.isEmpty(imgUrl)) {
            imgUrl = RedContant.appicon;
        }
        if (G.isEmpty(shareInfo.getTitle())) {
            //如果未设置 标题 则默认等于分享文案
            shareInfo.setTitle(shareInfo.getShareWords());
        }
        G.look("type==" + type);
        G.look("imgurl=="+imgUrl);
        G.look("shareInfo.getShareWords()="+shareInfo.getShareWords());
        net.brasarex.framwork.common.ShareUtils.onekeyShare(context, type, shareUrl, shareInfo.getTitle(), imgUrl, shareInfo.getShareWords(), new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                G.toast("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                G.look("失败=onError");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                G.look("取消。。。。。");
            }
        });
    }

}
