package net.brasarex.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 3DES加密(DESede/CBC/PKCS5Padding)后Base64，旧版发布任务提交数据用
 */
public class DES3Util {
    // 密钥与向量由服务端约定
    private final static String secretKey = "YOUR_3DES_SECRET_KEY_24B";
    private final static String iv = "01234567";
    private final static String encoding = "utf-8";

    public static String encrypt(String plainText) throws Exception {
        DESedeKeySpec spec = new DESedeKeySpec(secretKey.getBytes(encoding));
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("desede");
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keyfactory.generateSecret(spec), new IvParameterSpec(iv.getBytes(encoding)));
        byte[] encryptData = cipher.doFinal(plainText.getBytes(encoding));
        return Base64.encodeToString(encryptData, Base64.NO_WRAP);
    }
}
