package net.brasarex.utils;

import java.util.regex.Pattern;

/**
 * 输入校验：手机号、电话、邮箱、网址、金额、身份证号
 */
public class CheckMobileAndEmail {

    private static boolean match(String regex, String s) {
        return s != null && Pattern.compile(regex).matcher(s).matches();
    }

    /** 手机号：1开头11位 */
    public static boolean isMobileNO(String mobiles) {
        return match("^1\\d{10}$", mobiles);
    }

    /** 手机号或座机(可带区号和分机) */
    public static boolean isPhoneNumber(String phone) {
        return isMobileNO(phone) || match("^(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?$", phone);
    }

    public static boolean checkEmail(String email) {
        return match("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    /** 网址：http(s)://开头或域名形式 */
    public static boolean isWebsiteChain(String url) {
        return match("^((https?)://)?[\\w-]+(\\.[\\w-]+)+(:\\d+)?([/?#][^\\s]*)?$", url);
    }

    /** 金额：正数，最多两位小数 */
    public static boolean isMoney(String money) {
        return match("^(0|[1-9]\\d*)(\\.\\d{1,2})?$", money) && Double.parseDouble(money) > 0;
    }

    /** 正整数 */
    public static boolean isMoney1(String number) {
        return match("^[1-9]\\d*$", number);
    }

    /** 非负数，最多两位小数 */
    public static boolean isMoney2(String money) {
        return match("^(0|[1-9]\\d*)(\\.\\d{1,2})?$", money);
    }

    public static boolean isIdentify15(String id) {
        return match("^[1-9]\\d{14}$", id);
    }

    public static boolean isIdentify18(String id) {
        return match("^[1-9]\\d{16}[\\dXx]$", id);
    }
}
