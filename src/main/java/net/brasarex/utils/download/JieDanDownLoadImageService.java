/*
 * Saves the image at url as a JPEG under RedContant.DIR_PATH, asks the media scanner to index it,
 * and reports the result to an ImageDownLoadCallBack. run() returns an already saved file as it
 * is; otherwise it takes the copy from Glide's download cache, and failing that reads the URL
 * directly. Both download paths decode to a Bitmap and write it through saveJpeg, and any
 * exception ends in onDownLoadFailed. run blocks on Glide's future, so it must run off the main
 * thread, and the callbacks fire on that same thread.
 */
package net.brasarex.utils.download;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import net.brasarex.utils.G;
import net.brasarex.utils.RedContant;

public class JieDanDownLoadImageService implements Runnable{
    private String url;
    private ImageDownLoadCallBack callBack;
    private Context context;

    public JieDanDownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            File dir = new File(RedContant.DIR_PATH);
            if (!dir.exists()) {
                // mkdir makes only the last directory level; if it fails, the FileOutputStream in
                // saveJpeg throws and the caller gets onDownLoadFailed.
                dir.mkdir();
            }
            // The path is plain string concatenation, so DIR_PATH must end with a separator.
            File file = new File(RedContant.DIR_PATH + G.urlToFileName(url));
            // A file saved earlier counts as success without a new download, but it is still
            // rescanned.
            if (file.exists()){
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                context.sendBroadcast(intent);
                G.look("sendBroadcast:ACTION_MEDIA_SCANNER_SCAN_FILE");
                callBack.onDownLoadSuccess(file);
                return;
            }
            FutureTarget<File> future = Glide.with(context)
                    .load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            // get blocks until Glide's download finishes and throws on failure, so the direct-URL
            // branch runs only when it returns null or a file that no longer exists.
            File cacheFile = future.get();
            if (cacheFile != null && cacheFile.exists()){  //缓存
                G.look("---从缓存中查找到图片----");
                // decodeFile returns null for data it cannot decode; saveJpeg then throws and the
                // catch reports failure.
                Bitmap bitmap = BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
                saveJpeg(bitmap, file);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                context.sendBroadcast(intent);
                G.look("缓存"+"  sendBroadcast:ACTION_MEDIA_SCANNER_SCAN_FILE");
                callBack.onDownLoadSuccess(file);
            }else {  //网络下载
                URL imgURL = new URL(url);
                InputStream in = imgURL.openStream();
                Bitmap bitmap;
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
                saveJpeg(bitmap, file);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                context.sendBroadcast(intent);
                G.look("网络下载"+" sendBroadcast:ACTION_MEDIA_SCANNER_SCAN_FILE");
                callBack.onDownLoadSuccess(file);
            }


        }catch (Exception e){
            e.printStackTrace();
            callBack.onDownLoadFailed();

        }

    }

    /**
     * Writes bitmap as a JPEG at quality 100. On a null bitmap, a failed compress or a close that
     * throws, it closes the stream, deletes the partial file and throws IOException, so no
     * half-written file stays on disk.
     */
    private static void saveJpeg(Bitmap bitmap, File file) throws IOException {
        FileOutputStream fos = new FileOutputStream(file);
        boolean saved = false;
        try {
            if (bitmap != null && bitmap.compress(Bitmap.CompressFormat.JPEG,100,fos)) {
                fos.close();
                saved = true;
            }
        } finally {
            if (!saved) {
                try {
                    fos.close();
                } finally {
                    file.delete();
                }
            }
        }
        if (!saved) {
            throw new IOException("Could not save image to " + file);
        }
    }
}
