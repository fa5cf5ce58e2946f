/*
 * Decrypts Base64 text with AES in CBC mode with PKCS5 padding. decode derives the key by passing
 * the given key through MD5.encrypt16 and using the UTF-8 bytes of the result. It then
 * Base64-decodes the data and hands both to cipherOperation, which uses the fixed IV_STRING bytes
 * as the IV. Every failure, from bad Base64 to a wrong key or bad padding, is caught in decode and
 * gives null.
 */
package net.brasarex.utils;

import Decoder.BASE64Decoder;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ThreeDes {
    private static final String KEY_ALGORITHM = "AES";
    private static final String DEFAULT_CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";//默认的加密算法
    /**
     * Exactly 16 UTF-8 bytes, the AES block size that the CBC IV must match; changing its length
     * makes cipher.init throw.
     */
    private static final String IV_STRING = "A-16-Byte-String";
    private static final String encoding="UTF-8";

    private static SecretKeySpec getSecretKey(String key)throws UnsupportedEncodingException {
        byte[] data = Arrays.copyOf(key.getBytes("utf-8"),16);
        SecretKeySpec spec = new SecretKeySpec(data, KEY_ALGORITHM);
        return spec;
    }

    public static String decode( String data, String key){
        String result = null;
        // The AES key is the UTF-8 bytes of this derived string, so it must be 16, 24 or 32 bytes
        // long, or init throws InvalidKeyException, which the catch below turns into null.
        key= genKey(key);
        try {
            BASE64Decoder decode = new BASE64Decoder();
            // decodeBuffer turns the Base64 text into ciphertext bytes, and the decrypted bytes
            // are read back as UTF-8 text.
            String decryptContent = new String(aesDecryptBytes(decode.decodeBuffer(data), key.getBytes("UTF-8")), "UTF-8");
            result=decryptContent;
        }
        catch (Exception e) {
            G.look("AES加密出错,异常信息{}"+e);

        }
        return result;

    }

    /**
     * Public entry for raw bytes; unlike decode, it applies no key derivation, so callers pass the
     * final key bytes and handle the checked exceptions themselves.
     */
    public static byte[] aesDecryptBytes(byte[] contentBytes, byte[] keyBytes)throws NoSuchAlgorithmException,
    NoSuchPaddingException, InvalidKeyException,InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException{
        return cipherOperation(contentBytes, keyBytes, Cipher.DECRYPT_MODE);
    }


    private static byte[] cipherOperation(byte[] contentBytes, byte[] keyBytes, int mode) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException, InvalidKeyException {
        SecretKeySpec secretKey = new SecretKeySpec(keyBytes, KEY_ALGORITHM);
        byte[] initParam = IV_STRING.getBytes("UTF-8");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initParam);
        // CBC needs the same IV that was used for encryption; doFinal also checks the PKCS5
        // padding, so a wrong key usually shows up as BadPaddingException.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, secretKey, ivParameterSpec);  // 设置模式并设置秘钥
        return cipher.doFinal(contentBytes);                            // 执行并返回结果
    }

    private static String genKey(String key){
        String newKey = MD5.encrypt16(key);
        return newKey;
    }
}
