/*
 * Holds constants shared across the app: app and channel ids, server and web-page addresses,
 * platform share codes, the package and activity names used for direct image sharing, input
 * limits, and string keys for config, actions and verification. Values built from other fields,
 * such as every H5_URL route and the callback URLs, are concatenated once when the class
 * initializes. Many fields are static but not final, so code elsewhere can reassign them at
 * runtime. Reassigning a base does not update the values already derived from it.
 */
package net.brasarex.utils;

import android.os.Environment;

import net.brasarex.network.NetAide;

public class RedContant {
    public static final int androidappid = 12001;
    public static final int androidchannel = 1002;
    public static final int osType = 2;
    /**
     * Base addresses for two other HTTP services. Each ends in a slash so relative paths can be
     * appended directly.
     */
    public static final String NEWS_TOUTIAO_URL = "http://mini.cfbond.com/";
    public static final String PINDUODUO_URL = "http://gw-api.pinduoduo.com/";
    /**
     * Consecutive int ids from 1 to 6, no two equal.
     */
    public static final int ZMT_WX_FRIEND = 1;
    public static final int ZMT_SINA_WEIBO = 2;
    public static final int ZMT_QQZONE = 3;
    public static final int ZMT_WX_GZH = 4;
    public static final int ZMT_WH_LIVE = 5;
    public static final int ZMT_NEWS_MEDIA = 6;
    public static final int PAGE_SIZE = 10;
    public static final String JSON_EXCEPTION = "数据解析失败";
    public static final String REQUEST_FAIL = "请求失败";
    public static final String RENMINGBI = "¥";
    public static final String DOMAIN_NAME = "web/api/";
    /**
     * Resolved once at class load from the external storage directory, with a trailing slash so
     * file names can be appended. PostShareDialogUtils hashes this exact string for its MediaStore
     * bucket id.
     */
    public static final String DIR_PATH = Environment.getExternalStorageDirectory()+"/redpeople/";
    /**
     * Mutable process-wide flag starting false; any code can flip it for all readers.
     */
    public static boolean ORIGIN_IMAGE = false;
    public static final String CACHE_PATH = "redpeoplecache";
    public static int APPSTART_TIME = 5;
    /**
     * Base for the routes below. Each route is this string plus a route name after the '#/'
     * fragment marker; for example, ABOUTUS_URL ends in '#/aboutUs'. Reassigning H5_URL after
     * class load leaves those routes pointing at the old base.
     */
    public static String H5_URL = "https://web.api.app.example/h5/index.html#/";
    public static String ABOUTUS_URL = H5_URL+"aboutUs";
    public static String MESSAGECENTER_URL = H5_URL+"messageCenter";
    public static String BINDALIPAY_URL = H5_URL+"alipayBinding";
    public static String ALIPAY_WITHDRAWAL = H5_URL +"aliayCash";
    public static String ALIPAY_REFUNDS = H5_URL +"refundAlipay";
    public static String WECHAT_REFUNDS = H5_URL +"refundWeChat";
    public static String WECHAT_WITHDRAWAL = H5_URL +"weChatCash";
    public static String BIND_WECHAT = H5_URL +"weChatBinding";
    public static String BANKCARD_REFUNDS = H5_URL +"refundCard";
    public static String BANKCARD_BIND = H5_URL +"personalBankCardSetting";
    public static String BANDCARD_WITHDRAWAL = H5_URL +"carCash";
    public static String INVOICE_STEP2 = H5_URL +"invoices";
    public static String INVOICE_STEP1 = H5_URL +"invoiceSet";
    public static String REDPEOPLE_SJF = H5_URL +"mySocialScore";
    public static String SHARE_REDPEOPLE_SJF = H5_URL +"share";



    public static String REDPEOPLE_SIGN = H5_URL +"calendar";
    public static String invation = H5_URL +"login";
    public static String RESULT_FENXI = H5_URL +"releaseTask";
    public static String COLLECT_JIA = H5_URL +"favorites";



    public static String toStoreStockShare = H5_URL +"toStoreStock";
    public static String toHomeShareBuyDetail = H5_URL +"taskDetail";

    /**
     * Relative callback paths with no leading slash. The two fields after them prepend
     * NetAide.NETURL.
     */
    public static String CALLBACK_CZ_URL = "v1.0.0/AlipayRechargeCallBack";
    public static String WECHAT_CALLBACK_CZ_URL = "v1.0.0/WeChatRechargeCallBack";
    /**
     * Takes whatever NetAide.NETURL holds when this class initializes. A later change to that
     * value is not reflected here.
     */
    public static String NOTICE_URL = NetAide.NETURL+CALLBACK_CZ_URL;
    public static String WECHAT_URL = NetAide.NETURL+WECHAT_CALLBACK_CZ_URL;


    public static String appicon = "http://image.app.example/app/ppp_03.jpg";
    public static String agreement = H5_URL +"agreement";
    public static String detailurl = H5_URL +"publicInformation";

    public static String kszq_url = H5_URL +"fastMoney";

    public static String allpass_url = H5_URL +"AllPass";
    public static String SAVE_SUBMIT = "saveSubmit";

    public static String RulesIsIntroduced = H5_URL +"RulesIsIntroduced";

    public static final int MAX_NUM = 140;
    public static final int PASSWORD_MINGWEN = 0x90;
    public static final int PASSWORD_MIWEN = 0x81;
    public static String taocanName = "";
    public static final String Token_Error = "P100001";
    public static final String Timestamp_Error = "P100001";
    public static final String Params_Error = "P100001";
    public static final String StrMsg = "亲，服务器没有响应，请稍后再试！";
    public static final int DEFAULT_ACCOUNTID = 25;
    public static final String SELLER = "pay@shop.example";
    public static final String PARTNER = "YOUR_ALIPAY_PARTNER_ID";

    public static final int wx = 2,zfb = 1,card = 3,fpgz = 4, DAY_NUMS = 2;
    public static final int orderMoney = 10000, orderMaxMoney = 10000000;
    public static final int zfNums = 1000, zfMoney= 10;

    /**
     * Dictionary codes whose value equals the number in the field name. No constants exist for 30
     * through 35.
     */
    public static final int DICCODE_1 = 1,DICCODE_2 = 2, DICCODE_3 = 3, DICCODE_4 = 4, DICCODE_5 = 5, DICCODE_6 = 6, DICCODE_7 = 7, DICCODE_8 = 8;
    public static final int DICCODE_9 = 9, DICCODE_10 = 10 , DICCODE_11 = 11 , DICCODE_12 = 12 , DICCODE_13 = 13 ;
    public static final int DICCODE_14 = 14, DICCODE_15 = 15, DICCODE_16 = 16, DICCODE_17 = 17, DICCODE_18 = 18;
    public static final int DICCODE_19 = 19, DICCODE_20 = 20, DICCODE_21 = 21, DICCODE_22 = 22, DICCODE_23 = 23;
    public static final int DICCODE_24 = 24, DICCODE_25 = 25, DICCODE_26 = 26, DICCODE_27 = 27, DICCODE_28 = 28;
    public static final int DICCODE_29 = 29, DICCODE_36 = 36, DICCODE_37 = 37, DICCODE_38 = 38, DICCODE_39 = 39;

    public static final String SOCIAL_SHARE = "share";
    public static final String EDIT_LABEL= "add";

    public static final String START_WECHAT= "weChat";
    public static final String buyItNow= "buyItNow";
    public static final String toOrder= "toOrder";
    public static final String goInvitations= "goInvitations";
    public static final String goSee= "goSee";
    public static final String promptTo= "promptTo";
    public static final String choose= "choose";
    public static final String tel= "tel";



    public static final String NAME_RZ= "nameVertify";
    public static final String ZM_RZ= "zmVertify";
    public static final String COMPANY_RZ= "companyJobVertify";
    public static final String PWD_RRE= "ABCDEFGHIJKLMNOPQRSTUVWX";
    public static final int PERMISSON_REQUESTCODE = 210;

    /**
     * Config keys whose string value repeats the digits in the field name; for example,
     * CONFIG_100001 is "100001".
     */
    public static final String CONFIG_100001 = "100001";
    public static final String CONFIG_100002 = "100002";
    public static final String CONFIG_100003 = "100003";
    public static final String CONFIG_100004 = "100004";
    public static final String CONFIG_100005 = "100005";
    public static final String CONFIG_100006 = "100006";
    public static final String CONFIG_100007 = "100007";
    public static final String CONFIG_100008 = "100008";
    public static final String CONFIG_100009 = "100009";
    public static final String CONFIG_100010 = "100010";
    public static final String CONFIG_100011 = "100011";
    public static final String CONFIG_100012 = "100012";
    public static final String CONFIG_100013 = "100013";
    public static final String CONFIG_100014 = "100014";
    public static final String CONFIG_100015 = "100015";
    public static final String CONFIG_100016 = "100016";
    public static final String CONFIG_100017 = "100017";
    public static final String CONFIG_100018 = "100018";

    public static final String CONFIG_300101 = "300101";
    public static final String CONFIG_300102 = "300102";

    public static final String CONFIG_300201 = "300201";
    public static final String CONFIG_300202 = "300202";
    public static final String CONFIG_300203 = "300203";

    public static final String CONFIG_300301 = "300301";
    public static final String CONFIG_300302 = "300302";

    public static final String CONFIG_300401 = "300401";
    public static final String CONFIG_300402 = "300402";

    public static final String CONFIG_100801 = "100801";
    public static final String CONFIG_400700 = "400700";

    public static final String CONFIG_200004  = "200004";
    public static final String CONFIG_200003 = "200003";
    public static final String CONFIG_200001 = "200001";
    public static final String CONFIG_200002 = "200002";



    public static final String CONFIG_300501 = "300501";


    public static final String CONFIG_110001 = "110001";
    public static final String CONFIG_110002 = "110002";


    /**
     * PostShareDialogUtils passes these codes to ShareUtils.share, one per option. The value 5 is
     * not given to any platform in this list.
     */
    public static final int PYQ_SHARE_CODE = 1;  //微信朋友圈
    public static final int WECHATE_SHARE_CODE = 2;  //微信好友
    public static final int QQ_SHARE_CODE = 3;  //QQ好友
    public static final int QQZONE_SHARE_CODE = 4;  //QQ空间
    public static final int SINA_SHARE_CODE = 6;  //新浪微博

    public static final int ANDROID_CZ = 3;

    /**
     * Mutable counter starting at 60, shared by the whole process.
     */
    public static int currentTime = 60;

    public static final String UPDATEINFO = "modifiedData";
    public static final String GOBACK_MINE = "goBackM";

    /**
     * Checked with G.checkAppExist and set as the package on the direct-share intents in
     * PostShareDialogUtils.
     */
    public static final String weixin_packagename = "com.tencent.mm";  //微信包名
    /**
     * Fully qualified activity class names inside that package. They are passed to
     * Intent.setClassName so the share intent goes to one activity with no chooser; the first
     * serves the tv_pyq option and the second the tv_wxhy option.
     */
    public static final String weixinpyq_zone_package = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
    public static final String weixinhy_package = "com.tencent.mm.ui.tools.ShareImgUI";
    public static final  int delaytime = 2000;

    public static final String QIDAO_SHARE = "sureBtn";

    public static final int IMAGE_COUNT = 9;



    public static final  int SHARE_WORD_LJ_MAX_NUM = 140;
    public static final int SHARE_WORD_TW_MAX_NUM = 1500;
    public static final int SHARE_WORD_SP_MAX_NUM = 140;

    public static final String DUODUO_List = "pdd.ddk.goods.search";  //多多进宝商品列表
    public static final String DUODUO_Detail = "pdd.ddk.goods.detail";  //多多进宝商品详情
}
