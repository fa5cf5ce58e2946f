package net.brasarex.utils;

/**
 * 网页链接附带的身份串：当前账号与时间戳经3DES加密
 */
public class HongrenDESUtils {

    public static String encrypt() {
        try {
            return DES3Util.encrypt(UserInfoSaver.getAccountId() + "," + System.currentTimeMillis());
        } catch (Exception e) {
            return "";
        }
    }
}
