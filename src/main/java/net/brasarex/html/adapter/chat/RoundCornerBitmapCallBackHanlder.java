/*
 * Decodes image bytes into a bitmap that is center-cropped and given rounded corners, overriding
 * the byte-to-bitmap step of the BitmapCallBackHanlder base.
 */
package net.brasarex.html.adapter.chat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galnovex.sns.im.cache.bitmap.BitmapCallBackHanlder;

public class RoundCornerBitmapCallBackHanlder extends BitmapCallBackHanlder {

    @Override
    protected Bitmap createBitmapFromByte(byte[] data) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        // Bytes that cannot be decoded yield null, and the crop and rounding steps are skipped.
        if (bitmap == null) {
            return null;
        }
        bitmap = BitmapUtils.resizeBitmapByCenterCrop(bitmap, 1);
        // The corner radius is a tenth of the shorter side, by integer division: a 300x200 bitmap
        // gets 20 px.
        int roundPx = (int) Math.min(bitmap.getWidth(), bitmap.getHeight()) / 10;
        bitmap = BitmapUtils.toRoundCornerBitmap(bitmap, roundPx);
        return bitmap;
    }

}
