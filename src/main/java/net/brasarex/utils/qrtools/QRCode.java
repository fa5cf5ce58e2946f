/*
 * Builds QR code bitmaps from text with ZXing. Each method encodes the string into a BitMatrix
 * with a UTF-8 hint and paints dark modules dark and light ones white, pixel by pixel. The two
 * logo methods overwrite a square window at the center with a scaled logo, sized by the shared
 * static IMAGE_HALFWIDTH that each of them sets before reading it. createQRImage instead trims the
 * border with deleteWhite and passes the result to addLogo, which draws the logo at a fifth of the
 * width. A WriterException from encoding yields null instead of propagating.
 */
package net.brasarex.utils.qrtools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class QRCode {

	/**
	 * Half the side of the central logo window, in pixels. createQRCode never reads it, and both
	 * logo methods assign it before reading, so the starting value 20 is not used by the methods
	 * here; being static, it keeps whatever the last logo call set.
	 */
	private static int IMAGE_HALFWIDTH = 20;//宽度值，影响中间图片大小

	public static Bitmap createQRCode(String str, int width, int height) {
		QRCodeWriter writer = new QRCodeWriter();
		Bitmap mBitmap = null;
		Map<EncodeHintType, Object> hst = new HashMap<EncodeHintType, Object>();
		// Makes non-ASCII text encode as UTF-8 bytes instead of the writer's default character
		// set.
		hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 设置编码

		try {
			BitMatrix matrix = writer.encode(str, BarcodeFormat.QR_CODE,
					width, height, hst);

			// One int per pixel in row-major order: pixel (x, y) sits at y * width + x, so with
			// width 300 the pixel (5, 2) is index 605.
			int[] data = new int[width * height];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					// Dark modules get 0x00 and light ones opaque white; the bitmap is built as
					// RGB_565, which stores no alpha.
					if (matrix.get(x, y))
						data[y * width + x] = 0x00;
					else
						data[y * width + x] = 0xffffffff;
				}
			}
			mBitmap = Bitmap.createBitmap(data, 0, width, width,
					height, Bitmap.Config.RGB_565);
		} catch (WriterException e) {
			e.printStackTrace();
		}
		// Still null if encode threw WriterException, so callers must check the result.
		return mBitmap;
	}

	public static Bitmap createQRCodeWithLogo(String contents, int widthAndHeight, Bitmap logoBitmap) {
		try {
			// Fixes the logo window at 2 × 50 = 100 pixels per side, and because the field is
			// static this value stays set after the call.
			IMAGE_HALFWIDTH = 50;
			Hashtable<EncodeHintType, Object> zxingHints = new Hashtable<EncodeHintType, Object>();
			zxingHints.put(EncodeHintType.CHARACTER_SET, "utf-8");
			// Level H is the highest QR error-correction level, so the code can still be read
			// although the logo hides its center.
			zxingHints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
			BitMatrix bitMatrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, zxingHints);

			int width = bitMatrix.getWidth();
			int height = bitMatrix.getHeight();
			int halfW = width / 2;
			int halfH = height / 2;
			Matrix m = new Matrix();
			// Scales the logo to exactly 2 × IMAGE_HALFWIDTH on each side, whatever its aspect
			// ratio: a 200×100 logo gets sx 0.5 and sy 1.0 and ends up 100×100.
			float sx = (2.0f * IMAGE_HALFWIDTH) / logoBitmap.getWidth();
			float sy = (2.0f * IMAGE_HALFWIDTH) / logoBitmap.getHeight();
			m.setScale(sx, sy);// 设置缩放信息
			//将logo图片按martix设置的信息缩放
			logoBitmap = Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(), logoBitmap.getHeight(), m, false);

			int[] pixels = new int[widthAndHeight * widthAndHeight];
			for (int y = 0; y < widthAndHeight; y++) {
				for (int x = 0; x < widthAndHeight; x++) {
					// The strict comparisons make the window 2 × IMAGE_HALFWIDTH − 1 pixels wide:
					// with widthAndHeight 400, halfW 200 and a half width of 50, x runs 151..249
					// and the logo column read is x − 150, that is 1..99.
					if (x > halfW - IMAGE_HALFWIDTH && x < halfW + IMAGE_HALFWIDTH&& y > halfH - IMAGE_HALFWIDTH && y < halfH + IMAGE_HALFWIDTH) {
						pixels[y * width + x] = logoBitmap.getPixel(x-halfW+ IMAGE_HALFWIDTH,y-halfH+IMAGE_HALFWIDTH);
					} else {
						if (bitMatrix.get(x, y)) {
							pixels[y * widthAndHeight + x] = 0xff000000;
						} else {
							pixels[y * widthAndHeight + x] = 0xffffffff;
						}
					}
				}
			}
			// ARGB_8888 keeps the logo's own alpha, while the code pixels are written fully
			// opaque.
			Bitmap bitmap =  Bitmap.createBitmap(widthAndHeight, widthAndHeight, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, widthAndHeight, 0, 0, widthAndHeight,widthAndHeight);

			return bitmap;

		} catch (WriterException e) {
			e.printStackTrace();
		}
		return null;

	}

	public static Bitmap createsmallQRCodeWithLogo(String contents, int widthAndHeight, Bitmap logoBitmap) {
		try {
			// Same steps as createQRCodeWithLogo with a 30×30 logo. The window is 29 pixels
			// across: with widthAndHeight 150, halfW is 75 and x runs 61..89.
			IMAGE_HALFWIDTH = 15;
			Hashtable<EncodeHintType, Object> zxingHints = new Hashtable<EncodeHintType, Object>();
			zxingHints.put(EncodeHintType.CHARACTER_SET, "utf-8");
			zxingHints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
			BitMatrix bitMatrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, zxingHints);

			int width = bitMatrix.getWidth();
			int height = bitMatrix.getHeight();
			int halfW = width / 2;
			int halfH = height / 2;
			Matrix m = new Matrix();
			float sx = (2.0f * IMAGE_HALFWIDTH) / logoBitmap.getWidth();
			float sy = (2.0f * IMAGE_HALFWIDTH) / logoBitmap.getHeight();
			m.setScale(sx, sy);// 设置缩放信息
			//将logo图片按martix设置的信息缩放
			logoBitmap = Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(), logoBitmap.getHeight(), m, false);

			int[] pixels = new int[widthAndHeight * widthAndHeight];
			for (int y = 0; y < widthAndHeight; y++) {
				for (int x = 0; x < widthAndHeight; x++) {
					if (x > halfW - IMAGE_HALFWIDTH && x < halfW + IMAGE_HALFWIDTH&& y > halfH - IMAGE_HALFWIDTH && y < halfH + IMAGE_HALFWIDTH) {
						pixels[y * width + x] = logoBitmap.getPixel(x-halfW+ IMAGE_HALFWIDTH,y-halfH+IMAGE_HALFWIDTH);
					} else {
						if (bitMatrix.get(x, y)) {
							pixels[y * widthAndHeight + x] = 0xff000000;
						} else {
							pixels[y * widthAndHeight + x] = 0xffffffff;
						}
					}
				}
			}
			Bitmap bitmap =  Bitmap.createBitmap(widthAndHeight, widthAndHeight, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, widthAndHeight, 0, 0, widthAndHeight,widthAndHeight);

			return bitmap;

		} catch (WriterException e) {
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * 生成二维条形码，去掉白边并在中间添加logo
	 */
	public static Bitmap createQRImage(String data, int width, int height, Bitmap logo) {
		try {
			Hashtable<EncodeHintType, Object> zxingHints = new Hashtable<EncodeHintType, Object>();
			zxingHints.put(EncodeHintType.CHARACTER_SET, "utf-8");
			zxingHints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
			//生成二维条形码图像矩阵
			BitMatrix bitMatrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, width, height, zxingHints);
			//删除白边
			bitMatrix = deleteWhite(bitMatrix);
			// w and h are the trimmed size, so the bitmap matches the bounding box of the dark
			// modules, not the requested width and height.
			int w = bitMatrix.getWidth();
			int h = bitMatrix.getHeight();
			int[] pixels = new int[w * h];
			for (int y = 0; y < h; y++) {
				for (int x = 0; x < w; x++) {
					if (bitMatrix.get(x, y)) {
						pixels[y * w + x] = 0xff000000;
					} else {
						pixels[y * w + x] = 0xffffffff;
					}
				}
			}
			Bitmap qrBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			qrBitmap.setPixels(pixels, 0, w, 0, 0, w, h);
			// addLogo returns this bitmap unchanged when logo is null or has zero size.
			return addLogo(qrBitmap, logo);
		} catch (Exception e) {
			// Any exception, from encoding or trimming, ends here as null.
			return null;
		}

	}

	/**
	 * 删除白边
	 */
	private static BitMatrix deleteWhite(BitMatrix matrix) {
		// The rectangle is {left, top, width, height} of the set bits; reading at offset (rec[0],
		// rec[1]) shifts the dark area to the origin of the new matrix.
		int[] rec = matrix.getEnclosingRectangle();
		// The result has exactly the size of the dark area. For example,
		// a width of 100 gives 100.
		int resWidth = rec[2];
		int resHeight = rec[3];

		BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
		resMatrix.clear();
		for (int i = 0; i < resWidth; i++) {
			for (int j = 0; j < resHeight; j++) {

				if (matrix.get(i + rec[0], j + rec[1]))
					resMatrix.set(i, j);
			}
		}
		return resMatrix;
	}

	/**
	 * 二维条形图中间添加logo
	 *
	 * @param qrImage  二维条形码bitmap
	 * @param logo logo缩小前的bitmap
	 * @return 添加logo后的bitmap，失败时为null
	 */
	private static Bitmap addLogo(Bitmap qrImage, Bitmap logo) {
		Bitmap result = null;
		// A missing or empty QR image gives null, while a missing or empty logo returns the QR
		// image untouched.
		if (qrImage == null) {
			return null;
		}
		if (logo == null) {
			return qrImage;
		}
		int qrWidth = qrImage.getWidth();
		int qrHeight = qrImage.getHeight();
		int srcWidth = logo.getWidth();
		int srcHeight = logo.getHeight();
		if (qrWidth == 0 || qrHeight == 0) {
			return null;
		}
		if (srcWidth == 0 || srcHeight == 0) {
			return qrImage;
		}
		//logo缩放到二维码宽度的五分之一
		float ratio = qrWidth * 1.0f / 5 / srcWidth;
		Bitmap logopic = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
		try {
			Canvas canvas = new Canvas(logopic);

			canvas.drawBitmap(qrImage, 0, 0, null);
			// The scale pivots on the center and the unscaled logo is then placed so that its own
			// center lies on that pivot, so after scaling it is still centered.
			canvas.scale(ratio, ratio, qrWidth / 2, qrHeight / 2);
			canvas.drawBitmap(logo, (qrWidth - srcWidth) / 2, (qrHeight - srcHeight) / 2, null);
			canvas.save();
			canvas.restore();
			result = logopic;
		} catch (Exception e) {
			e.getStackTrace();
		}
		// Stays null if any drawing step threw.
		return result;
	}

}
