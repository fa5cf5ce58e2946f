/*
 * Computes MD5 digests of bytes or strings as lowercase hex, and also offers a 16-character
 * uppercase slice from the middle of the digest.
 */
package net.brasarex.utils;

import java.security.MessageDigest;

/**
 * MD5加密算法
 *
 */
public class MD5 {

    /**
     * 私有化该类 使该类不能别实例化
     */
    private MD5() {

    }

    /**
     * md5加密算法
     * @param w 输入内容
     * @return
     */
    public static final String getMessageDigest(byte[] w) {
        char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f' };
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(w);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char[] str = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte digestByte = md[i];
                // The byte widens to a sign-extended int, and shifting then masking with 0xf
                // leaves its high nibble. For example, 0xA3 gives 'a' and then '3'.
                str[k++] = hexDigits[digestByte >>> 4 & 0xf];
                str[k++] = hexDigits[digestByte & 0xf];
            }

            return new String(str);
        } catch (Exception e) {

            // Any failure, including the MD5 algorithm being unavailable, yields null instead of
            // throwing.
            return null;
        }
    }

    public static String encrypt16(String encrStr) {
        if (!G.isEmpty(encrStr)) {
            // getBytes uses the platform default charset, so non-ASCII input is hashed as that
            // encoding's bytes.
            String s = MD5.getMessageDigest(encrStr.getBytes()).toUpperCase();
            if (!G.isEmpty(s) && s.length() > 24) {
                // The 32-character hex digest is cut to indices 8 through 23, its middle 16
                // characters; input that fails the emptiness check returns an empty string.
                return s.substring(8, 24);
            }
        }
        return "";
    }

    /**
     * 字符串的MD5(32位小写十六进制)
     */
    public static String MD5(String str) {
        return getMessageDigest(str.getBytes());
    }

    public static String getMD5Str(String str) {
        return MD5(str);
    }
}
