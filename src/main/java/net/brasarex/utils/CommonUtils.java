package net.brasarex.utils;

import java.util.List;

/**
 * 常用小工具(转到G)
 */
public class CommonUtils {

    public static void toast(String msg) {
        G.toast(msg);
    }

    public static void toast(android.content.Context context, String msg) {
        G.toast(context, msg);
    }

    public static void look(String msg) {
        G.look(msg);
    }

    public static boolean isEmpty(String str) {
        return G.isEmpty(str);
    }

    public static boolean isListNullOrEmpty(List<?> list) {
        return G.isListNullOrEmpty(list);
    }

    /** 链接不以http开头时返回true(即链接不对) */
    public static boolean isSydLinkRight(String link) {
        return G.isSydLinkRight(link);
    }
}
