/*
 * Turns downloaded image bytes into a center-cropped bitmap with rounded corners. The corner
 * radius is a tenth of the cropped image's shorter side.
 */
package net.brasarex.adapter.chat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galnovex.sns.im.cache.bitmap.BitmapCallBackHanlder;

public class RoundCornerBitmapCallBackHanlder extends BitmapCallBackHanlder {

	@Override
	protected Bitmap createBitmapFromByte(byte[] b) {
		Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
		// Bytes that BitmapFactory cannot decode yield null, and nothing else is done.
		if (bitmap == null) {
			return null;
		}
		Bitmap centerCropBitmap = BitmapUtils.resizeBitmapByCenterCrop(bitmap, 1);
		// For example, a 200×150 crop gives a corner radius of 15.
		int rect = Math.min(centerCropBitmap.getWidth(), centerCropBitmap.getHeight());
		centerCropBitmap = BitmapUtils.toRoundCornerBitmap(centerCropBitmap, rect / 10);
		return centerCropBitmap;
	}

}
