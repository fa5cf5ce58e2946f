/*
 * Carries out one share of a TaskShareInfo to one of two targets, chosen by way. share() branches
 * on way and then on the info's type. Type 2 shares a link through ShareUtils.onekeyShare with the
 * moments or friend share type. Type 3 sends a local video file by an explicit intent to an
 * activity in the com.tencent.mm package. Any other type does nothing. TaskShareDialog builds one
 * of these per click and uses it once.
 */
package net.brasarex.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.brasarex.bean.TaskShareInfo;
import net.brasarex.framwork.common.ShareUtils;

public class TaskShareUtils {
    /**
     * 1朋友圈，2微信好友
     */
    private int way;
    private TaskShareInfo shareInfo;
    private Context context;


    public TaskShareUtils(TaskShareInfo shareInfo, int way, Context context) {
        this.shareInfo = shareInfo;
        this.way = way;
        this.context = context;
        G.look("TaskShareUtils type=" + shareInfo.getType());
    }

    public void share() {
        // Any way other than 1 is treated as the friend target.
        if (way == 1) {
            if (shareInfo != null) {
                switch (shareInfo.getType()) {
                    case 2:
                        shareLink(ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS);

                        break;
                    case 3:
                        // The class name picks the receiving activity: ShareToTimeLineUI for way
                        // 1, ShareImgUI otherwise. getVideoUrl must be a local file path, because
                        // it is turned into a file uri.
                        shareVideo("com.tencent.mm.ui.tools.ShareToTimeLineUI", shareInfo.getVideoUrl());
                        break;

                }
            }
        } else {
            if (shareInfo != null) {
                switch (shareInfo.getType()) {
                    case 2:
                        shareLink(ShareUtils.SHARE_TYPE_WEIXIN_FRIEND);

                        break;
                    case 3:
                        shareVideo("com.tencent.mm.ui.tools.ShareImgUI", shareInfo.getVideoUrl());
                        break;

                }
            }
        }
    }

    /**
     * 分享网页
     */
    private void shareLink(int type) {
        String shareLink = shareInfo.getLinkUrl();
        G.look("tasshareutils shareLink=" + shareLink);
        // imgurl starts as RedContant.appicon and is replaced by the info's icon URL when
        // G.isEmpty(image) is false.
        String imgurl = RedContant.appicon;
        String image = shareInfo.getIconUrl();
        if(!G.isEmpty(image)){
            imgurl=image;
        }
        if (G.isEmpty(shareInfo.getTitle())) {
            // An empty title is filled from the share words; this writes into the shared
            // TaskShareInfo, so the caller's object keeps the new title.
            shareInfo.setTitle(shareInfo.getShareWords());
        }
        G.look("type==" + type);

        G.look("imgurl==" + imgurl);
        G.look("shareInfo.getShareWords()=" + shareInfo.getShareWords());
        // The ShareSDK PlatformActionListener reports the outcome through onComplete, onError or
        // onCancel after this method has returned, so nothing here waits for the share to finish.
        ShareUtils.onekeyShare(context, type, shareLink, shareInfo.getTitle(), imgurl, shareInfo.getShareWords(), new PlatformActionListener() {
            @Override
            public void onComplete(Platform plat, int action, HashMap<String, Object> hashMap) {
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


    /**
     * 分享多张图
     *
     * @param activityName 朋友圈：ShareToTimeLineUI，好友：ShareImgUI
     */
    private void shareMultilImage(List<String> uris, String activityName) {
        if (G.checkAppExist(context, "com.tencent.mm", true)) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("iamge/*");
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            ArrayList<Uri> imageUris = new ArrayList<Uri>();
            for (String uri : uris) {
                File file = new File(uri);
                if (file.exists()) {
                    imageUris.add(Uri.fromFile(file));
                }
            }
            // Add the URIs that point to the content to be shared
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUris);
            shareIntent.setPackage("com.tencent.mm");
            shareIntent.setClassName("com.tencent.mm", activityName);
            shareIntent.putExtra("Kdescription", "文字");
            try {
                context.startActivity(shareIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 分享视频
     *
     * @param activityName 朋友圈：ShareToTimeLineUI，好友：ShareImgUI
     */
    private void shareVideo(String activityName, String filePath) {
        // Sends nothing unless G.checkAppExist passes for com.tencent.mm. The explicit package and
        // class deliver the intent to that one activity; if it is missing, the
        // ActivityNotFoundException is printed and swallowed.
        if (G.checkAppExist(context, "com.tencent.mm", true)) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("video/*");
            // Uri.fromFile builds a file uri from the path; the file is not checked for existence
            // here.
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
            shareIntent.setPackage("com.tencent.mm");
            shareIntent.setClassName("com.tencent.mm", activityName);
            try {
                context.startActivity(shareIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
