/*
 * Shares a product image and its caption through the ShareUtils one-key share, and reports the
 * result by toast or log. The way passed to the constructor selects the route, but only way 1 is
 * handled: it shares the image to the moments platform, and any other value makes share do
 * nothing. A link-share route with a fallback icon is also defined.
 */
package net.brasarex.utils;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

import net.brasarex.bean.TaskShareInfo;
import net.brasarex.framwork.common.ShareUtils;

public class NewPddShareUtils {
	private TaskShareInfo shareInfo, shareInfo1;
	private int way;
	private Context context;

	public NewPddShareUtils(TaskShareInfo shareInfo, TaskShareInfo shareInfo1, int way, Context context) {
		this.shareInfo = shareInfo;
		this.shareInfo1 = shareInfo1;
		this.way = way;
		this.context = context;
	}

	public void share() {
		if (way == 1) {
			shareImageText(ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS);
		}
	}

	/**
	 * 分享图文
	 */
	private void shareImageText(int type) {
		// An empty title is replaced by the share words, which changes the passed-in TaskShareInfo
		// for every later reader of it.
		if (G.isEmpty(shareInfo.getTitle())) {
			shareInfo.setTitle(shareInfo.getShareWords());
		}
		G.look("type==" + type);
		G.look("shareInfo.getTitle()=" + shareInfo.getTitle());
		// Only success gives the user feedback; error and cancel are just logged.
		ShareUtils.onekeyShareImage(type, shareInfo.getShareBm(), shareInfo.getTitle(), new PlatformActionListener() {
			@Override
			public void onComplete(Platform platform, int i, HashMap<String, Object> mHashMap) {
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
	 * 分享链接
	 */
	private void shareLink(int type) {
		String linkUrl = shareInfo.getLinkUrl();
		G.look("tasshareutils shareLink=" + linkUrl);
		String imgurl = shareInfo.getIconUrl();
		// Without an icon URL, the app icon address is used as the link thumbnail.
		if (G.isEmpty(imgurl)) {
			imgurl = RedContant.appicon;
		}
		if (G.isEmpty(shareInfo.getTitle())) {
			shareInfo.setTitle(shareInfo.getShareWords());
		}
		G.look("type==" + type);
		G.look("imgurl==" + imgurl);
		G.look("shareInfo.getShareWords()=" + shareInfo.getShareWords());
		// The title serves as the link heading and the share words as the body text.
		ShareUtils.onekeyShare(context, type, linkUrl, shareInfo.getTitle(), imgurl, shareInfo.getShareWords(), new PlatformActionListener() {
			@Override
			public void onComplete(Platform platform, int i, HashMap<String, Object> mHashMap) {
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
