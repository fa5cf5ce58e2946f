package net.brasarex.utils;

import android.graphics.Bitmap;

import net.brasarex.utils.qrtools.QRCode;

/**
 * 生成二维码图片(可带中间logo)
 */
public class CreateCodeUtil {

    public static Bitmap createQRImage(String data, int width, int height, Bitmap logo) {
        return QRCode.createQRImage(data, width, height, logo);
    }

    public static Bitmap createQRImageNologo(String data, int width, int height) {
        return QRCode.createQRCode(data, width, height);
    }
}
