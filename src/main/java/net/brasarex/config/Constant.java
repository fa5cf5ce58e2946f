package net.brasarex.config;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 旧版页面共用的常量：广播action、选图上限、微信分享标记
 */
public class Constant {
    /** 本次最多可选图片张数(各页面按需设置) */
    public static int maxImgNum = 9;
    /** 正在进行微信分享(分享回调后据此处理) */
    public static boolean WEIXINFENXIANG = false;
    /** 按天记录的标记用的日期格式 */
    public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public static final String BROADCAST_ORDER_EVALUATION = "net.brasarex.order.evaluation";
    public static final String BROADCAST_ORDER_BLAME = "net.brasarex.order.blame";
    public static final String BROADCAST_ORDER_FASTCHECK = "net.brasarex.order.fastcheck";
    public static final String BROADCAST_HONGREN_GOUWUCHE = "net.brasarex.hongren.gouwuche";
    public static final String BROADCAST_HONGREN_ZHIBOGOUWUCHE = "net.brasarex.hongren.zhibogouwuche";
    public static final String BROADCAST_HONGREN_ZHIBOALLGOUWUCHE = "net.brasarex.hongren.zhiboallgouwuche";
    public static final String BROADCAST_HONGREN_PAIDAN = "net.brasarex.hongren.paidan";
    public static final String BROADCAST_HONGREN_XIADAN = "net.brasarex.hongren.xiadan";
    public static final String BROADCAST_HONGREN_SHOUCANG = "net.brasarex.hongren.shoucang";
    public static final String BROADCAST_HONGREN_SHOPPING = "net.brasarex.hongren.shopping";
}
