/*
 * Finds the newest image in the external media store whose file still exists, saves that file's
 * modification time in shared preferences under "lastModified", then opens the WeChat launcher
 * activity, or shows a toast if WeChat is not installed. GetImage runs the lookup before the
 * launch, so the time is saved before WeChat opens. CallBackImage is a shared static flag that is
 * set to true only when the launch is attempted, and nothing in this class sets it back to false.
 */
package net.brasarex.html;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.html.common.ToastUtil;

public class LastPhoto {
	public static Boolean CallBackImage = false;
	
    public static void GetImage(Context context){		
    	getLastPhotoByPath(context);
    	startWechatIntent(context);
    }
    
	//判断目标程序是否已安装
	public static boolean isAvilible(Context context, String packageName){  
		boolean installed = false;
		// A null or empty name skips the lookup and returns false. An unknown name makes
		// getApplicationInfo throw NameNotFoundException, which also leaves installed false.
		if(!TextUtils.isEmpty(packageName)){
			try {
				context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
				installed = true;
			} catch (PackageManager.NameNotFoundException e) {
			}
		}
		return installed;
	} 	
	
    public static void startWechatIntent(Context context){
    	Intent intent = new Intent();
		if(isAvilible(context,"com.tencent.mm")) {
			CallBackImage = true;
	        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
	        intent.setAction(intent.ACTION_MAIN);
	        intent.addCategory(intent.CATEGORY_LAUNCHER);
	        // Needed because the context may not be an Activity, and starting an activity from any
	        // other kind of context requires a new task.
	        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
	        intent.setComponent(cmp);
	        context.startActivity(intent);
		} else {
			ToastUtil.show(context, "尚未安装微信");
		}        
    }
	
	//返回最新一张存在的图片的路径
    public static String getLastPhotoByPath(Context context) {
    	SharedPreferencesDB sharedDB = SharedPreferencesDB.getInstance(context);
        String pathLast = "";
        //动态查询最后一张图片的路径
        String[] largeFileProjection = {
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.ORIENTATION,
                MediaStore.Images.ImageColumns.DATE_TAKEN
            };
        // Newest DATE_TAKEN comes first, so the loop returns the first row whose file is still on
        // disk and skips rows whose files were deleted.
        String largeFileSort = MediaStore.Images.ImageColumns.DATE_TAKEN
        		               + " DESC";
        Cursor myCursor = context.getContentResolver().query(
        		MediaStore.Images.Media.EXTERNAL_CONTENT_URI, largeFileProjection,
        		null, null, largeFileSort);
        if(myCursor.getCount() >= 1){
            while (myCursor.moveToNext()) {
                String data = myCursor.getString(myCursor.getColumnIndexOrThrow(
                        MediaStore.Images.Media.DATA));
                File f = new File(data);
                if (f.exists()){
                	pathLast = f.getPath();
                    mylog("LastPhoto:f.getPath() = "+f.getPath());                    
                    //记录Last图片的edtidTime
                    sharedDB.setLong("lastModified", f.lastModified());
                    //退出循环，防止图片太大后一个个处理
                    myCursor.close();
                    return pathLast;
                }          
            }
        }
        myCursor.close();
        // Reached when the query has no rows or none of their files exist. The result is then an
        // empty string and nothing is stored.
        return pathLast;
	}	
	
	public static void mylog(String log){  
		LogUtils.logd("AndroidBridge", log);
	}
}
