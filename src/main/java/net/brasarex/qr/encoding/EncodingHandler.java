/*
 * Turns a string into a square QR code bitmap. ZXing's MultiFormatWriter encodes the content as
 * QR_CODE into a BitMatrix, using a UTF-8 character set hint. Each set module becomes an opaque
 * black pixel of an ARGB_8888 bitmap, and each clear one becomes an opaque white pixel.
 */
package net.brasarex.qr.encoding;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

public final class EncodingHandler {


    private static final int BLACK = 0xff000000;
    private static final int WHITE = 0xffffffff;

    /**
     * 生成二维码
     */
    public static Bitmap createQRCode(String content, int widthAndHeight)
            throws WriterException {
        Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
        // Without this hint the writer uses its default character set, so non-Latin text would not
        // be encoded as UTF-8.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitMatrix matrix = new MultiFormatWriter().encode(content,
                BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hints);

        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Every cell is written explicitly. Light modules are opaque white, so the code stays
        // readable whatever lies behind the bitmap.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    // The array is indexed by row: in a 25-wide matrix, cell (x=3, y=2) lands at
                    // 2*25+3 = 53.
                    pixels[y * width + x] = BLACK;
                } else {
                    pixels[y * width + x] = WHITE;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
