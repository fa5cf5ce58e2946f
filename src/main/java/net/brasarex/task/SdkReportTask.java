package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.ReportInfo;

/**
 * 第三方应用授权登录回报：成功 132 带 ReportInfo（isNotice 决定是否先显示授权页）
 */
public class SdkReportTask extends BaseTask {

	public SdkReportTask(Context context, String partner, String uid, String shareThumb, String shareLink, String shareTitle, String shareWord, String thirdUrlScheme, String notifyUrl, String type, String key, String p11, Handler handler) {
		super(context, handler, Config.URL_report, 132, 5);
		dataType = ReportInfo.class;
		put("accountId", accountId());
		put("partner", partner);
		put("uid", uid);
		put("shareThumb", shareThumb);
		put("shareLink", shareLink);
		put("shareTitle", shareTitle);
		put("shareWord", shareWord);
		put("thirdUrlScheme", thirdUrlScheme);
		put("notifyUrl", notifyUrl);
		put("type", type);
		put("key", key);
		put("p11", p11);
	}
}
