/*
 * Builds and starts Android intents for web pages, SMS, sharing, dialling, the home screen, APK
 * install and the app's helper screens. Each method fills one Intent with an action or a target
 * class, extras and flags, then calls startActivity. Most methods return silently on a null
 * context. Every method except the SMS ones sets FLAG_ACTIVITY_NEW_TASK, so they can start from a
 * non-Activity Context.
 */
package net.brasarex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

import net.brasarex.activity.HelperActivity;
import net.brasarex.activity.MoneyHelperActivity;
import net.brasarex.activity.MyHelperActivity;
import net.brasarex.activity.ResourceHelperActivity;
import net.brasarex.html.activity.WebViewActivity;

public class IntentUtils {

	public static final String URL = "url";
	public static final String TITLE = "title";
	public static final String ADVERT = "advert";
	public static final String ACTION_WEB="net.huake.web";
	private static final String ACTION_ADVERT="net.huake.showadvert";
	/**
	 * These are suffixes for web URLs that carry the value from HongrenDESUtils.encrypt(),
	 * computed once when the class loads. JIA_MI1 joins it with '&' after an existing query, and
	 * JIA_MI2 joins it with '?'.
	 */
	public static final String JIA_MI1="&desString="+HongrenDESUtils.encrypt();
	public static final String JIA_MI2="?desString="+HongrenDESUtils.encrypt();
	/**
	 * 跳转到网页页面
	 * 
	 * @param context
	 * @param title
	 * @param url
	 * @param isJiaMi
	 *            1 以&拼接加密参数，2 以?拼接加密参数，3 不加密
	 */

	public static void intentToWeb(Context context, String title, String url, int isJiaMi) {
		if (context == null || TextUtils.isEmpty(url)) {
			return;
		}
		// The target is resolved by this action string rather than by a class, so the activity
		// declaring the action in its intent filter receives it.
		Intent intent = new Intent(ACTION_WEB);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// When isJiaMi is 1 the url extra gets JIA_MI1 appended, when it is 2 it gets JIA_MI2, and
		// when it is 3 the url is sent unchanged. Any other value adds no url extra, and only the
		// title is sent.
		switch (isJiaMi) {
		case 1:
			intent.putExtra("url", url+JIA_MI1);
			break;
		case 2:
			intent.putExtra("url", url+JIA_MI2);
			break;
		case 3:
			intent.putExtra("url", url);
			break;
		default:
			break;
		}
		intent.putExtra(TITLE, title);
		context.startActivity(intent);
	}

	/**
	 * 跳转到短信页面
	 * 
	 * @param context
	 * @param body
	 */
	public static void intentToSMS(Activity context, String body) {
		intentToSMS(context, null, body);
	}

	/**
	 * 跳转到短信页面
	 * 
	 * @param context
	 * @param address
	 * @param body
	 */
	public static void intentToSMS(Activity context, String address, String body) {
		if (context != null) {
			// A null address becomes an empty recipient, so the messaging app opens with the body
			// filled in but no number.
			Uri smsToUri = Uri.parse("smsto:" + (address == null ? "" : address));
			Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
			intent.putExtra("sms_body", body);
			context.startActivity(intent);
		}
	}

	/**
	 * 分享图片附带文字
	 * 
	 * @param context
	 * @param shareTitle
	 * @param shareText
	 */
	public static void intentToShare(Activity context, String shareTitle, String shareText) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
		intent.putExtra(Intent.EXTRA_TEXT, shareText);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// context must be non-null here, and the chooser dialog takes the calling activity's title
		// as its own.
		context.startActivity(Intent.createChooser(intent, context.getTitle()));
	}

	/**
	 * 打开打电话页面
	 * 
	 * @param context
	 * @param phoneNumber
	 */
	public static void intentToCall(Context context, String phoneNumber) {
		if (context != null) {
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// ACTION_DIAL opens the dialler with the number filled in but does not place the call.
			intent.setAction(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:" + phoneNumber));
			context.startActivity(intent);
		}
	}

	/**
	 * 回到home
	 * 
	 * @param context
	 */
	public static void intentToHome(Activity context) {
		if (context != null) {
			// Starting the HOME category brings up the launcher and leaves this app's tasks in the
			// background without finishing them.
			Intent i = new Intent(Intent.ACTION_MAIN);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.addCategory(Intent.CATEGORY_HOME);
			context.startActivity(i);
		}
	}

	/**
	 * 安装apk
	 * 
	 * @param context
	 * @param file
	 */
	public static void installApk(Context context, File file) {
		if (context != null && file != null) {
			Intent i = new Intent();
			i.setAction(Intent.ACTION_VIEW);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The package-archive MIME type hands the file to the system installer.
			i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			context.startActivity(i);
		}
	}
	
	/**
	 * 任务界面的使用情况
	 * @param context
	 * @param i
	 */
	public static void taskintent(Context context,int i) {
		if (context != null) {
			Intent intent=new Intent(context, HelperActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Each helper screen gets the int under "imgId". taskintent, resourceintent and
			// myintent differ only in the target activity, while moneyintent also sends a
			// "btnimage" string and intentToFristHelp sends a "bool" flag.
			intent.putExtra("imgId", i);
			context.startActivity(intent);
		}
	}
	
	/**
	 *资源界面的使用情况
	 * @param context
	 * @param i
	 */
	public static void resourceintent(Context context,int i) {
		if (context != null) {
			Intent intent=new Intent(context, ResourceHelperActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("imgId", i);
			context.startActivity(intent);
		}
	}
	
	/**
	 * 赚钱界面的使用情况
	 * @param context
	 * @param i
	 */
	public static void moneyintent(Context context,int i) {
		if (context != null) {
			Intent intent=new Intent(context, MoneyHelperActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("imgId", i);
			intent.putExtra("btnimage", "btnimage");
			context.startActivity(intent);
		}
	}
	
	/**
	 * 我的界面的使用情况
	 * @param context
	 * @param i
	 */
	public static void myintent(Context context,int i) {
		if (context != null) {
			Intent intent=new Intent(context, MyHelperActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("imgId", i);
			context.startActivity(intent);
		}
	}
	
	/**
	 * 首次使用帮助界面的使用情况
	 * @param context
	 * @param i
	 */
	public static void intentToFristHelp(Context context,int i,boolean bool) {
		if (context != null) {
			Intent intent=new Intent(context, HelperActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("imgId", i);
			intent.putExtra("bool", bool);
			context.startActivity(intent);
		}
	}
	
	
	/**
	 * 跳转到网页页面
	 * 
	 * @param context
	 * @param title
	 * @param url
	 */

	public static void intentToWeb(Activity context, String title, String url) {
		if (context == null || TextUtils.isEmpty(url)) {
			return;
		}
		// Unlike the four-argument overload, this one names WebViewActivity directly, uses its
		// extra keys and adds no suffix to url. A three-argument call made with an Activity
		// resolves here.
		Intent intent = new Intent(context,WebViewActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(WebViewActivity.INTENT_DATA_URL, url);
		intent.putExtra(WebViewActivity.INTENT_DATA_TITLE, title);
		context.startActivity(intent);
	}

	
	
}
