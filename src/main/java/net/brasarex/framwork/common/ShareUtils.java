package net.brasarex.framwork.common;

import android.content.Context;
import android.graphics.Bitmap;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 一键分享：按分享类型选平台(编号与utils.ShareUtils.share相同)，通过ShareSDK的OnekeyShare分享。
 */
public class ShareUtils {
    public static final int SHARE_TYPE_WEINXIN_MOMENTS = 1;
    public static final int SHARE_TYPE_WEIXIN_FRIEND = 2;
    public static final int SHARE_TYPE_QQ = 3;
    public static final int SHARE_TYPE_QZONE = 4;
    public static final int SHARE_TYPE_SINA_WEIBO = 6;

    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    private static String platform(int type) {
        switch (type) {
            case SHARE_TYPE_WEINXIN_MOMENTS:
                return WechatMoments.NAME;
            case SHARE_TYPE_WEIXIN_FRIEND:
                return Wechat.NAME;
            case SHARE_TYPE_QQ:
                return QQ.NAME;
            case SHARE_TYPE_QZONE:
                return QZone.NAME;
            case SHARE_TYPE_SINA_WEIBO:
                return SinaWeibo.NAME;
        }
        return null;
    }

    public static void onekeyShare(int type, String url, String text, String imageUrl, String title) {
        onekeyShare(context, type, url, text, imageUrl, title, null);
    }

    public static void onekeyShare(int type, String url, String text, String imageUrl, String title, PlatformActionListener listener) {
        onekeyShare(context, type, url, text, imageUrl, title, listener);
    }

    /** silent 为 true 时不进编辑页直接分享 */
    public static void onekeyShare(int type, String url, String text, String imageUrl, String title, PlatformActionListener listener, boolean silent) {
        onekeyShare(context, type, url, text, imageUrl, title, listener, silent);
    }

    public static void onekeyShare(Context c, int type, String url, String text, String imageUrl, String title, PlatformActionListener listener) {
        onekeyShare(c, type, url, text, imageUrl, title, listener, false);
    }

    private static void onekeyShare(Context c, int type, String url, String text, String imageUrl, String title, PlatformActionListener listener, boolean silent) {
        OnekeyShare oks = new OnekeyShare();
        oks.setSilent(silent);
        oks.disableSSOWhenAuthorize();
        oks.setPlatform(platform(type));
        oks.setTitle(title);
        oks.setTitleUrl(url);
        oks.setText(text);
        oks.setImageUrl(imageUrl);
        oks.setUrl(url);
        oks.setSiteUrl(url);
        oks.setCallback(listener);
        oks.show(c);
    }

    /**
     * 分享一张图片(如商品海报)
     */
    public static void onekeyShareImage(int type, Bitmap bitmap, String title, PlatformActionListener listener) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setPlatform(platform(type));
        oks.setTitle(title);
        oks.setImageData(bitmap);
        oks.setCallback(listener);
        oks.show(context);
    }
}
