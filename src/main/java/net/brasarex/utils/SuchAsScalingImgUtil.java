package net.brasarex.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 按目标宽高缩放图片
 */
public class SuchAsScalingImgUtil {

    public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        if (bm == null || newWidth <= 0 || newHeight <= 0) {
            return bm;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(((float) newWidth) / bm.getWidth(), ((float) newHeight) / bm.getHeight());
        return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
    }
}
