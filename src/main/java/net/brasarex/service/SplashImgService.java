package net.brasarex.service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.net.URLDecoder;

import net.brasarex.utils.FiledUtil;
import net.brasarex.utils.MD5;
import net.brasarex.utils.SaveImagesUtil;
import net.brasarex.utils.SharedPreferencesDB;

/**
 * 旧版启动页：后台下载启动图到brasarex_images(文件名为地址的MD5)，
 * 下次启动时SplashActivity按"splash"/"link"显示并响应点击。
 */
public class SplashImgService extends IntentService {

    public SplashImgService() {
        super("SplashImgService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String path = intent.getStringExtra("path");
        String link = intent.getStringExtra("link");
        if (path == null || path.lastIndexOf(".") < 0) {
            return;
        }
        Bitmap bitmap = SaveImagesUtil.getBitMap(path);
        if (bitmap == null) {
            return;
        }
        File appDir = new File(Environment.getExternalStorageDirectory(), "brasarex_images");
        File file = new File(appDir, MD5.MD5(path) + path.substring(path.lastIndexOf(".")));
        FiledUtil.saveBitmap(bitmap, file);
        try {
            SharedPreferencesDB db = SharedPreferencesDB.getInstance(this);
            db.setString("splash", URLDecoder.decode(Uri.fromFile(file).toString(), "UTF-8"));
            db.setString("link", link == null ? "" : link);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
