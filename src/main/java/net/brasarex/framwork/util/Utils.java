/*
 * Static helpers for Android screens: size formatting, package-installed checks, launching other
 * apps by package name, bitmap loading from a content Uri, empty checks, phone-number validation
 * and QR bitmap creation. The launch helpers rely on isAvilible to decide whether the target
 * package exists before building an explicit intent.
 */
package net.brasarex.framwork.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.text.DecimalFormat;

import net.brasarex.common.LogUtils;
import net.brasarex.utils.ToastUtil;

public class Utils {

    public static final String QQ_DOWNLOAD_LINK = "http://soft.imtt.qq.com/browser/channel/liberty_spread/"
                    + "147/1798/qqbrowser_7.2.1.2965_20820.apk";
    public static final String QQ_BROWSER = "com.tencent.mtt";
    public static final String QQ_MOBLIE = "com.tencent.mobileqq";//qq

	/**
	 * Picks the largest unit the size reaches using 1024-based thresholds, e.g. 1536 is below
	 * 1048576, so it becomes 1536 / 1024 = 1.5 and prints "1.50K"; this is an instance method, so
	 * it needs a Utils object.
	 */
	public String FormetFileSize(long fileS) {// 文件大小的单位转换函数
		// The pattern forces two decimals but no leading zero, so a value below 1 such as 0.5
		// prints ".50".
		DecimalFormat df = new DecimalFormat("#.00");
		String fileSizeString = "";
		if (fileS < 1024)
			fileSizeString = df.format((double) fileS) + "B";
		else if (fileS < 1048576)
			fileSizeString = df.format((double) fileS / 1024) + "K";
		else if (fileS < 1073741824)
			fileSizeString = df.format((double) fileS / 1048576) + "M";
		else
			fileSizeString = df.format((double) fileS / 1073741824) + "G";
		return fileSizeString;
	}


    public static boolean isInstall(Context context, String pkgName){
        boolean installed = false;
        // A null or empty package name skips the lookup and returns false.
        if(!TextUtils.isEmpty(pkgName)){
            try{
                // getApplicationInfo throws NameNotFoundException when the package is absent,
                // which is how the missing case is detected.
                context.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);

                installed = true;

            }catch(PackageManager.NameNotFoundException e) {

                installed =false;

            }
        }
        return installed;
    }

    public static Bitmap getBitmapFromUri(Uri uri, Context mContext) {
        try {
            // 读取uri所在的图片
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same check as isInstall: false for a null or empty name or when the package lookup throws.
     */
    public static boolean isAvilible(Context context, String packageName){
        boolean installed = false;
        if(!TextUtils.isEmpty(packageName)){
            try{
                context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                installed = true;
            }catch(PackageManager.NameNotFoundException e) {
                installed = false;
            }
        }
        return installed;
    }

    public static void startWechatIntent(Context context) {
        Intent intent = new Intent();
        if (isAvilible(context, "com.tencent.mm")) {
            // Names the package and its launcher activity explicitly, so only that app can receive
            // the intent.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK lets the intent start from a non-Activity context such as an application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } else {
            ToastUtil.show(context, "尚未安装微信");
        }
    }

    public static boolean haveQQandBrowser(Context context) {
        // True when at least one of the two packages is installed.
        return haveQQmoblie(context) || haveBrowser(context);
    }

    public static boolean haveBrowser(Context context) {
        return isAvilible(context, QQ_BROWSER);
    }

    public static boolean haveQQmoblie(Context context) {
        return isAvilible(context, QQ_MOBLIE);
    }

    /**
     * Opens QQ_DOWNLOAD_LINK with a VIEW intent, leaving the choice of handling app to the system.
     */
    public static void downloadQQBrowser(Context context) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(QQ_DOWNLOAD_LINK);
        intent.setData(content_url);
        context.startActivity(intent);
    }


    public static void laucnchQQBrowsers(Context mContext, String url) {
        LogUtils.logd("laucnchQQBrowsers url:" + url);
        // Reuses the package's own launch intent, then turns it into a VIEW of the url so that
        // package opens the page.
        Intent appIntent = mContext.getPackageManager().getLaunchIntentForPackage(Utils.QQ_BROWSER);
        appIntent.setAction("android.intent.action.VIEW");
        appIntent.addCategory(Intent.CATEGORY_DEFAULT);
        appIntent.setData(Uri.parse(url));
        mContext.startActivity(appIntent);
    }

    /**
     * null或空的集合/数组都视为空
     */
    public static boolean arrayIsEmpty(java.util.Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Array counterpart of the collection overload: null or zero length both count as empty.
     */
    public static boolean arrayIsEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * 手机号校验：1开头的11位数字
     */
    public static boolean checkPhone(String phone) {
        // Requires exactly 11 digits starting with 1, e.g. "12345678901" matches while a number
        // with a "+" prefix or spaces does not.
        return phone != null && phone.matches("^1\\d{10}$");
    }

    /**
     * 生成二维码图片
     */
    public static Bitmap getQrCodeBitmap(String content, int width, int height) {
        return net.brasarex.utils.qrtools.QRCode.createQRCode(content, width, height);
    }
}
