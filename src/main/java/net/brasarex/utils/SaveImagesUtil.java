package net.brasarex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 保存网络图片：getBitMap下载(须在子线程)，saveImageToGallery存入SD卡brasarex_images目录，
 * 成功后向handler发what=6、obj=文件名，由页面登记到相册；返回是否已保存。
 */
public class SaveImagesUtil {
    public static final int SAVE_SUCCESS = 6;

    public static Bitmap getBitMap(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            InputStream in = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean saveImageToGallery(Context context, Bitmap bmp, Handler handler) {
        if (bmp == null) {
            return false;
        }
        File appDir = new File(Environment.getExternalStorageDirectory(), "brasarex_images");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        try {
            FileOutputStream fos = new FileOutputStream(new File(appDir, fileName));
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (handler != null) {
            Message msg = handler.obtainMessage(SAVE_SUCCESS, fileName);
            handler.sendMessage(msg);
        }
        return true;
    }
}
