/*
 * Sends a share to WeChat, Sina Weibo or QZone, chosen by platType (1, 2, 3). Depending on
 * spreadType, it either shares content built from a TaskShareInfo or just launches that platform's
 * installed app. All state comes in through the constructor, and dealShare is the entry point that
 * picks one private handler. Each handler switches on spreadType: 2 shares, 1 and 3 open the app,
 * and any other value does nothing. The WeChat path goes through ShareUtils.onekeyShare, while
 * Weibo and QZone fill a Platform.ShareParams and hand it to sharebin.
 */
package net.brasarex.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

import java.util.HashMap;

import net.brasarex.bean.TaskShareInfo;
import net.brasarex.framwork.common.ShareUtils;

public class ZhidingZfShareUtils {

	private Context context;
	/**
	 * Read by dealShare: 1 WeChat, 2 Sina Weibo, 3 QZone; the constructor replaces this default.
	 */
	private int platType = 1;
	private int spreadType = 1;
	private TaskShareInfo shareInfo;

	public ZhidingZfShareUtils(Context context, int platType, int spreadType,
			TaskShareInfo shareInfo) {
		this.context = context;
		this.platType = platType;
		this.spreadType = spreadType;
		this.shareInfo = shareInfo;
	}

	/**
	 * A platType outside 1 to 3 matches no case, so nothing is shared or launched. For example,
	 * platType 2 with spreadType 2 ends in sharebin with the Sina Weibo platform.
	 */
	public void dealShare() {
		G.look("ZhidingZfShareUtils platType==" + platType);
		switch (platType) {
		case 1:
			platType = 1;
			dealShareByWx();
			break;

		case 2:
			platType = 2;
			dealShareBySina();
			break;

		case 3:
			platType = 3;
			dealShareByQQ();
			break;

		}
	}

	private void dealShareByWx() {
		String shareLink;
		Intent intent;
		switch (spreadType) {
		case 2:
			// share through the one-key share dialog
			if (shareInfo != null) {
				shareLink = shareInfo.getLinkUrl();
				G.look("shareLink=" + shareLink);
				String iconpath = shareInfo.getIconUrl();
				// When G.isEmpty returns true, the title falls back to an empty string and the
				// icon URL falls back to RedContant.appicon.
				String mtitle = "";
				if (!G.isEmpty(shareInfo.getTitle())) {
					mtitle = shareInfo.getTitle();
				}
				if (G.isEmpty(iconpath)) {
					iconpath = RedContant.appicon;
				}
				// Only onComplete reacts, with a toast; onError and onCancel have empty bodies.
				ShareUtils.onekeyShare(context,
						ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS, shareLink,
						mtitle, iconpath, shareInfo.getShareWords(),
						new PlatformActionListener() {

							@Override
							public void onError(Platform platform, int i,
									Throwable throwable) {
							}

							@Override
							public void onComplete(Platform platform, int i,
									HashMap<String, Object> stringObjectHashMap) {
								G.toast("分享成功");
							}

							@Override
							public void onCancel(Platform platform, int i) {
							}
						});
			}
			break;
		case 1:
		case 3:
			// open the installed app
			if (G.checkAppExist(context, "com.tencent.mm", true)) {
				intent = context.getPackageManager()
						.getLaunchIntentForPackage("com.tencent.mm");
				context.startActivity(intent);
			}

			break;
		}
	}

	private void dealShareBySina() {
		Intent intent;
		String imagePath;
		switch (spreadType) {
		case 2:
			if (shareInfo != null) {
				// Title and text both carry the share words, and the link URL fills both url and
				// siteUrl. With a null shareInfo, no request is made.
				Platform.ShareParams share = new Platform.ShareParams();
				imagePath = shareInfo.getIconUrl();
				if (G.isEmpty(imagePath)) {
					imagePath = RedContant.appicon;
				}
				share.setImageUrl(imagePath);
				share.setTitle(shareInfo.getShareWords());
				share.setText(shareInfo.getShareWords());
				share.setUrl(shareInfo.getLinkUrl());
				share.setSiteUrl(shareInfo.getLinkUrl());
				sharebin(share, ShareSDK.getPlatform(SinaWeibo.NAME));
			}
			break;
		case 1:
		case 3:
			if (G.checkAppExist(context, "com.sina.weibo", true)) {
				intent = context.getPackageManager()
						.getLaunchIntentForPackage("com.sina.weibo");
				context.startActivity(intent);
			}

			break;

		}
	}

	private void dealShareByQQ() {
		Intent intent;
		String imagePath;
		switch (spreadType) {
		case 2:
			if (shareInfo != null) {
				// Same fields as the Weibo path, plus titleUrl set to the link, sent to the QZone
				// platform.
				Platform.ShareParams share = new Platform.ShareParams();
				imagePath = shareInfo.getIconUrl();
				if (G.isEmpty(imagePath)) {
					imagePath = RedContant.appicon;
				}
				G.look("shareInfo.getShareWords()="
						+ shareInfo.getShareWords());
				share.setTitle(shareInfo.getShareWords());
				share.setImageUrl(imagePath);
				share.setTitleUrl(shareInfo.getLinkUrl());
				share.setText(shareInfo.getShareWords());
				share.setUrl(shareInfo.getLinkUrl());
				share.setSiteUrl(shareInfo.getLinkUrl());
				G.look("dealShareByQQ shareInfo.getLinkUrl()="
						+ shareInfo.getLinkUrl());
				sharebin(share, ShareSDK.getPlatform(QZone.NAME));
			}
			break;
		case 1:
		case 3:
			if (G.checkAppExist(context, "com.tencent.mobileqq", true)) {
				intent = context.getPackageManager()
						.getLaunchIntentForPackage("com.tencent.mobileqq");
				context.startActivity(intent);
			}

			break;

		}
	}

	/**
	 * The listener is attached before share is called, so this share's callbacks reach it. A null
	 * platform makes the call do nothing. Outcomes are only logged and never passed back to the
	 * caller.
	 */
	private static void sharebin(Platform.ShareParams sp, Platform platform) {
		if (platform != null) {

			platform.setPlatformActionListener(new PlatformActionListener() {

				@Override
				public void onError(Platform platform, int action,
						Throwable throwable) {
					Log.d("ShareSDK", "onError ---->  分享失败"
							+ throwable.getStackTrace().toString());
					Log.d("ShareSDK", "onError ---->  分享失败"
							+ throwable.getMessage());
					throwable.getMessage();
					throwable.printStackTrace();

				}

				@Override
				public void onComplete(Platform platform, int action,
						HashMap<String, Object> arg2) {
					Log.d("ShareSDK", "onComplete ---->  分享成功");
					platform.isClientValid();
				}

				@Override
				public void onCancel(Platform platform, int action) {
					Log.d("ShareSDK", "onCancel ---->  分享取消");
				}
			});
			platform.share(sp);// 执行分享
		}
	}

}
