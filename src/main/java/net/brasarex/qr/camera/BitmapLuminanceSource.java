/*
 * Converts an Android bitmap into an 8-bit grayscale buffer for ZXing. Every pixel is converted
 * once in the constructor, and rows and the whole matrix are served from that buffer.
 */
package net.brasarex.qr.camera;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

public class BitmapLuminanceSource extends LuminanceSource {

    private byte bitmapPixels[];

    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        int captureSizeX = bitmap.getWidth();
        int captureSizeY = bitmap.getHeight();
        int pix[] = new int[captureSizeX*captureSizeY];
        bitmapPixels = new byte[bitmap.getWidth() * bitmap.getHeight()];
        // The stride equals the width, so the pixels are packed row by row with no padding.
        bitmap.getPixels(pix, 0, getWidth(), 0, 0, getWidth(), getHeight());

        for (int i = 0; i < pix.length; i++) {
            // Luminance is approximated as (R + 2G + B) / 4 from the packed ARGB pixel.
            int r = (pix[i] >> 16) & 0xff;
            int g = (pix[i] >> 8) & 0xff;
            int b = pix[i] & 0xff;
            // The maximum is 1020 / 4 = 255; values above 127 are stored as negative bytes.
            bitmapPixels[i] = (byte) ((r + 2 * g + b) / 4);
        }
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        // Row y starts at y * width, and row must hold at least width bytes.
        System.arraycopy(bitmapPixels, y * getWidth(), row, 0, getWidth());
        return row;
    }

    @Override
    public byte[] getMatrix() {
        // Returns the internal array itself, not a copy.
        return bitmapPixels;
    }
}
