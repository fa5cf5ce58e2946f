package org.ixvito.sdk.autotrack.utils;

/**
 * 判断可选的第三方类（腾讯X5 WebView）
 */
public class ClassExistHelper {

    public static boolean instanceOfX5WebView(Object view) {
        try {
            return Class.forName("com.tencent.smtt.sdk.WebView").isInstance(view);
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
