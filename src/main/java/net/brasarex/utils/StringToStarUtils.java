package net.brasarex.utils;

/**
 * 隐藏敏感信息：手机号/账号中间用*代替，身份证号只留首尾
 */
public class StringToStarUtils {

    /** 保留前3位和后4位(短串保留首尾各1位) */
    public static String setStar(String s) {
        if (s == null || s.length() < 3) {
            return s;
        }
        int head = s.length() >= 11 ? 3 : 1;
        int tail = s.length() >= 11 ? 4 : 1;
        return s.substring(0, head) + stars(s.length() - head - tail) + s.substring(s.length() - tail);
    }

    /** 身份证号：保留前1位和后1位 */
    public static String setStarShen(String s) {
        if (s == null || s.length() < 3) {
            return s;
        }
        return s.charAt(0) + stars(s.length() - 2) + s.charAt(s.length() - 1);
    }

    private static String stars(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append('*');
        }
        return sb.toString();
    }
}
