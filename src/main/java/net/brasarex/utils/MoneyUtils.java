package net.brasarex.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 金额格式化与提现费用计算
 */
public class MoneyUtils {

    /** 保留两位小数(四舍五入) */
    public static String save2Money(double money) {
        return new BigDecimal(String.valueOf(money)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String save2Money(BigDecimal money) {
        return money == null ? "0.00" : money.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** 保留一位小数 */
    public static String save1Money(double money) {
        return new BigDecimal(String.valueOf(money)).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** 取整，去掉小数 */
    public static String save0Money(double money) {
        return new BigDecimal(String.valueOf(money)).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String save0Money(BigDecimal money) {
        return money == null ? "0" : money.setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** 两位小数，去掉多余的0(如12.5) */
    public static String toMoneyTwo(double money) {
        return new DecimalFormat("0.##").format(money);
    }

    /** 提现手续费：提现金额的1%，最低1元，零元不收 */
    public static float getShouxufei(double money) {
        if (money <= 0) {
            return 0;
        }
        return Math.max(1f, new BigDecimal(String.valueOf(money * 0.01)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
    }

    /** 微信退款手续费：同提现手续费 */
    public static float getWechatShouxufei(double money) {
        return getShouxufei(money);
    }

    /**
     * 劳务报酬个人所得税：不超过800元不扣；4000元以内减800后按20%；
     * 超过4000元减20%后按20%/30%(减速算扣除2000)/40%(减7000)分段。
     */
    public static BigDecimal getRate(BigDecimal income) {
        double x = income == null ? 0 : income.doubleValue();
        double tax;
        if (x <= 800) {
            tax = 0;
        } else if (x <= 4000) {
            tax = (x - 800) * 0.2;
        } else {
            double taxable = x * 0.8;
            if (taxable <= 20000) {
                tax = taxable * 0.2;
            } else if (taxable <= 50000) {
                tax = taxable * 0.3 - 2000;
            } else {
                tax = taxable * 0.4 - 7000;
            }
        }
        return new BigDecimal(String.valueOf(tax)).setScale(2, BigDecimal.ROUND_HALF_UP);
    }
}
