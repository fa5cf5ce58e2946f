/*
 * Turns a numeric channel code into a share action, using content from the static RedShareContent
 * fields, which must be filled before share is called. Codes 1 and 2 pass those fields to the
 * framework's onekeyShare helper with the SHARE_TYPE_WEINXIN_MOMENTS or SHARE_TYPE_WEIXIN_FRIEND
 * type and listeners that do nothing. Codes 3, 4 and 6 fill a ShareSDK ShareParams and pass it to
 * sharebin for the QQ, QZone or SinaWeibo platform. Any other code does nothing.
 */
package net.brasarex.utils;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import java.util.HashMap;

import net.brasarex.bean.RedShareContent;

public class ShareUtils {
    /**
     * This is set on every call to share and cleared again before that call returns.
     */
    private static Context context;


    /**
     * The context matters only to codes 1 and 2, which pass it to onekeyShare. The ShareParams
     * object is built for every code but filled only for 3, 4 and 6.
     */
    public static void share(int code,Context c) {
        context=c;
        Platform.ShareParams sp = new Platform.ShareParams();
        G.look("code=="+code);
        switch (code) {
            case 1:// 分享到朋友圈
                // The listener callbacks here are empty, so success, failure and cancel all go
                // unnoticed by this class.
                net.brasarex.framwork.common.ShareUtils.onekeyShare(context,net.brasarex.framwork.common.ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS,
                        RedShareContent.siteurl, RedShareContent.text, RedShareContent.imageurl, RedShareContent.title, new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(Platform platform, int i) {

                            }
                        });
                break;
            case 2: // 分享到微信好友
                net.brasarex.framwork.common.ShareUtils.onekeyShare(context,net.brasarex.framwork.common.ShareUtils.SHARE_TYPE_WEIXIN_FRIEND,
                        RedShareContent.siteurl, RedShareContent.text, RedShareContent.imageurl, RedShareContent.title, new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(Platform platform, int i) {

                            }
                        });
                break;
            case 3:// 分享到QQ好友
                sp.setImageUrl(RedShareContent.imageurl);
                sp.setText(RedShareContent.text);
                // Only the QQ case uses RedShareContent.url for setUrl; cases 4 and 6 pass
                // siteurl.
                sp.setUrl(RedShareContent.url);
                sp.setTitle(RedShareContent.title);
                sp.setTitleUrl(RedShareContent.titleUrl);
                sp.setSiteUrl(RedShareContent.siteurl);
                sharebin(sp,ShareSDK.getPlatform(QQ.NAME));

                break;
            case 4:// 分享到QQ空间
                sp.setImageUrl(RedShareContent.imageurl);
                sp.setText(RedShareContent.text);
                sp.setUrl(RedShareContent.siteurl);
                sp.setTitle(RedShareContent.title);
                sp.setTitleUrl(RedShareContent.titleUrl);
                sp.setSiteUrl(RedShareContent.siteurl);
                sharebin(sp,ShareSDK.getPlatform(QZone.NAME));

                break;
            case 6: // 分享到微博
                sp.setImageUrl(RedShareContent.imageurl);
                sp.setText(RedShareContent.text);
                sp.setUrl(RedShareContent.siteurl);
                sp.setTitle(RedShareContent.title);
                sp.setTitleUrl(RedShareContent.titleUrl);
                sp.setSiteUrl(RedShareContent.siteurl);
                sharebin(sp,ShareSDK.getPlatform(SinaWeibo.NAME));
                break;
            default:
                break;
        }
        // The static field is cleared on every path, but listener callbacks may arrive after share
        // returns, so they cannot rely on it.
        context=null;
    }
    /**
     * If ShareSDK returns a null platform, the share is skipped with no callback and no log.
     */
    private static void sharebin(Platform.ShareParams sp,Platform plat) {
        if (plat != null) {
            // Each call replaces the platform's listener, so only the latest share's callbacks are
            // registered.
            plat.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    Log.d("ShareSDK", "onComplete ---->  分享成功");
                    platform.isClientValid();
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                    Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());
                    throwable.getMessage();
                    throwable.printStackTrace();
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    Log.d("ShareSDK", "onCancel ---->  分享取消");
                }
            });
            // share returns at once, and the result comes later through the listener above, which
            // only logs it.
            plat.share(sp);
        }
    }
}
