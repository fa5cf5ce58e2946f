package net.brasarex.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

/**
 * 银行卡号识别银行(按卡号前6位BIN)，及判断应用是否安装
 */
public class BankUtil {
    private static final String[][] BINS = {
            {"622202", "中国工商银行"}, {"621226", "中国工商银行"}, {"622848", "中国农业银行"}, {"622845", "中国农业银行"},
            {"621700", "中国建设银行"}, {"436742", "中国建设银行"}, {"621661", "中国银行"}, {"601382", "中国银行"},
            {"622588", "招商银行"}, {"621483", "招商银行"}, {"622262", "交通银行"}, {"621799", "中国邮政储蓄银行"},
            {"622908", "兴业银行"}, {"622666", "中信银行"}, {"622155", "平安银行"}, {"622617", "中国民生银行"},
            {"622521", "浦发银行"}, {"622689", "中国光大银行"}, {"622630", "华夏银行"}, {"622568", "广发银行"}};

    public static String getNameOfBank(String cardNo) {
        if (cardNo != null && cardNo.length() >= 6) {
            for (String[] bin : BINS) {
                if (cardNo.startsWith(bin[0])) {
                    return bin[1];
                }
            }
        }
        return "";
    }

    public static boolean isAvilible(Context context, String packageName) {
        List<PackageInfo> infos = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : infos) {
            if (info.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
