/*
 * Computes MD5 digests of a string or of a file's contents and renders them as uppercase
 * hexadecimal, two characters per byte, so a 16-byte digest becomes 32 characters.
 */
package org.ixvito.sdk.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class Checksum {

    private static final String HEXES = "0123456789ABCDEF";

    public static String getHex(byte[] raw) {
        if (raw == null) {
            return null;
        }
        final StringBuilder hex = new StringBuilder(2 * raw.length);
        for (final byte b : raw) {
            // The high nibble comes first: byte 0x3F gives indexes 3 and 15, producing "3F".
            // Masking before the shift keeps the sign bits of a negative byte out of the index.
            hex.append(HEXES.charAt((b & 0xF0) >> 4)).append(
                    HEXES.charAt((b & 0x0F)));
        }
        return hex.toString();
    }

    /** Get MD5 from String */
    public static String getMD5Checksum(String string) throws Exception {
        MessageDigest md = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset, so for non-ASCII text the digest depends on
        // that setting.
        md.update(string.getBytes());
        byte[] mdbytes = md.digest();
        return getHex(mdbytes);
    }

    /** Get MD5 from File */
    public static String getMD5Checksum(File file) throws Exception {
        // A directory or a missing path returns null instead of throwing.
        if (!file.isFile())
            return null;
        InputStream is = new FileInputStream(file);
        try {

        byte[] buffer = new byte[1024];
        MessageDigest digest = MessageDigest.getInstance("MD5");
        int numRead = 0;
        while (true) {
            // Reading continues until end of stream (-1), and a read that returns zero bytes
            // simply loops again.
            numRead = is.read(buffer);
            if (numRead > 0) {
                digest.update(buffer, 0, numRead);
            }
            if (numRead == -1) {
                break;
            }
        }
        byte[] md5Bytes = digest.digest();
        return getHex(md5Bytes);
        } finally {
            // The stream is closed even when reading or digesting throws.
            is.close();
        }
    }
}
