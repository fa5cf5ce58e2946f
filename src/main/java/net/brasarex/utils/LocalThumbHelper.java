/*
 * Loads MediaStore micro thumbnails by image id into ImageViews and keeps them in a static map of
 * soft references. setImageThumb hands the lookup to TDUtils.execute and sends the result back
 * through a Handler on the view's main looper, where it is set on the ImageView.
 */
package net.brasarex.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import net.brasarex.network.TDUtils;

public class LocalThumbHelper {
    /**
     * Soft references let the garbage collector reclaim cached bitmaps under memory pressure; a
     * cleared entry is then treated as a miss.
     */
    private static Map<String, SoftReference<Bitmap>> caches = new HashMap<String, SoftReference<Bitmap>>();

    /**
     * 根据id获取缩略图
     *
     * @param iv
     * @param sid
     */
    public final static void setImageThumb(final ImageView iv, final String sid) {
        final Handler handler = new Handler(iv.getContext().getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                iv.setImageBitmap((Bitmap) msg.obj);
            }
        };
        TDUtils.execute(new Runnable() {

            @Override
            public void run() {
                SoftReference<Bitmap> bitmap = caches.get(sid);
                // A miss covers both an absent key and a reclaimed bitmap. If getThumbnail returns
                // null, that null is cached, but get() is null on the next call, so the thumbnail
                // is fetched again. sid must parse as a long, or Long.parseLong throws.
                if (bitmap == null || bitmap.get() == null) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inDither = false;
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    Bitmap b = MediaStore.Images.Thumbnails.getThumbnail(
                            iv.getContext().getContentResolver(),
                            Long.parseLong(sid),
                            MediaStore.Images.Thumbnails.MICRO_KIND,
                            options);
                    caches.put(sid, new SoftReference<Bitmap>(b));
                    handler.obtainMessage(0, b).sendToTarget();
                } else {
                    handler.obtainMessage(0, bitmap.get()).sendToTarget();
                }
            }
        });
    }
}
