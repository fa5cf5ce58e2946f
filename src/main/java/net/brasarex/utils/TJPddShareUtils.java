/*
 * Shares a TaskShareInfo through net.brasarex.framwork.common.ShareUtils using ShareSDK listener
 * callbacks. The constructor fixes the content, the destination code and the Context. share() uses
 * SHARE_TYPE_WEINXIN_MOMENTS when way is 1 and SHARE_TYPE_WEIXIN_FRIEND otherwise, then
 * shareImageText sends the bitmap with a title. shareLink builds a link share from the URL, title,
 * icon and share words. Both methods write the share words into the caller's TaskShareInfo when
 * its title is empty.
 */
package net.brasarex.utils;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

import net.brasarex.bean.TaskShareInfo;

public class TJPddShareUtils {
    private TaskShareInfo shareInfo;
    /**
     * Only 1 selects the moments type; 0, the default, and every other value select the friend
     * type.
     */
    private int way = 0;
    private Context context;
    public TJPddShareUtils(TaskShareInfo taskShareInfo, int w, Context mcontext) {
        shareInfo=taskShareInfo;
        way=w;
        context=mcontext;
    }

    public void share() {
        if(way==1){
            //分享到朋友圈图文
            shareImageText(net.brasarex.framwork.common.ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS);
        }else {
            //分享到微信好友图文
            shareImageText(net.brasarex.framwork.common.ShareUtils.SHARE_TYPE_WEIXIN_FRIEND);
        }

    }

    private void shareImageText(int type) {
        // Fills the title on the shared TaskShareInfo object itself, so the caller sees the
        // changed title after this call.
        if(G.isEmpty(shareInfo.getTitle())){
            shareInfo.setTitle(shareInfo.getShareWords());
        }
        G.look("type=="+type);
        G.look("shareInfo.getTitle()="+shareInfo.getTitle());
        // Success shows a toast, while errors and cancels are only logged, so the user sees
        // nothing on failure.
        net.brasarex.framwork.common.ShareUtils.onekeyShareImage(type, shareInfo.getShareBm(),shareInfo.getTitle(), new PlatformActionListener() {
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

    //分享链接
    private void shareLink(int type) {
        String shareurl = shareInfo.getLinkUrl();
        G.look("tasshareutils shareLink="+shareurl);
        String imgurl = shareInfo.getIconUrl();
        // Falls back to RedContant.appicon when the icon URL is empty by G.isEmpty; for example, a
        // null or blank icon URL sends the app icon.
        imgurl= G.isEmpty(imgurl)?RedContant.appicon:imgurl;
        if(G.isEmpty(shareInfo.getTitle())){
            shareInfo.setTitle(shareInfo.getShareWords());
        }
        G.look("type=="+type);
        G.look("imgurl=="+imgurl);
        G.look("shareInfo.getShareWords()="+shareInfo.getShareWords());
        // Only this path reads the stored context, which onekeyShare needs along with the link
        // fields.
        net.brasarex.framwork.common.ShareUtils.onekeyShare(context,type, shareurl, shareInfo.getTitle(), imgurl, shareInfo.getShareWords(), new PlatformActionListener() {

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
