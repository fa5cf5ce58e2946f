package net.brasarex.html.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 图片小工具：压缩读取、读本地图片、转 Base64（交给 H5 页面）
 */
public class ImageUtil {

	/** 按尺寸压缩读取图片 */
	public static Bitmap comp(File file) {
		return net.brasarex.task.ImageUtil.comp(file);
	}

	/** 读本地图片（按约 1280 像素缩小） */
	public static Bitmap decodeImageFormLocalFile(Context context, String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int size = Math.max(options.outWidth, options.outHeight);
		options.inSampleSize = size > 1280 ? size / 1280 : 1;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	public static String bitmapToBase64(Bitmap bitmap) {
		if (bitmap == null) {
			return "";
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
	}

	/** 本地图片的 Base64 */
	public static String getImgStr(String path) {
		return bitmapToBase64(decodeImageFormLocalFile(null, path));
	}
}
