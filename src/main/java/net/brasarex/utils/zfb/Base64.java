package net.brasarex.utils.zfb;

/**
 * Base64编码(无换行)
 */
public final class Base64 {

    public static String encode(byte[] binaryData) {
        if (binaryData == null) {
            return null;
        }
        return android.util.Base64.encodeToString(binaryData, android.util.Base64.NO_WRAP);
    }
}
