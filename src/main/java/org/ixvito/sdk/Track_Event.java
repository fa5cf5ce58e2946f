/*
 * Holds the string constants that tracked events use, both as event names such as login, search or
 * payment and as the field keys their values are stored under. Every value is a compile-time
 * constant literal, so Java copies it into each class that reads it, and a changed value only
 * takes effect once those classes are recompiled. Several constants share one string, so the same
 * key is written whichever of them a caller picks.
 */
package org.ixvito.sdk;

/**
 *  事件和字段常量参数
 */
public class Track_Event {

    // 自动采集事件
    // 精确定义页面，开始浏览，结束浏览
    public final static String EVENT_PAGEVIEW = "pageview";
    /**
     * pageStart and pageEnd are separate strings, so the start and end of viewing a page are
     * recorded as two distinct events.
     */
    public final static String EVENT_PAGESTART = "pageStart";
    public final static String EVENT_PAGEEND = "pageEnd";

    //-------------默认事件,字段
    public final static String EVENT_UID = "uid";
    /**
     * The type and eventName keys sit beside uid among the default fields, as keys rather than
     * event names.
     */
    public final static String EVENT_TYPE = "type";
    public final static String EVENT_NAME = "eventName";
    /**
     * This holds the same string as EVENT_PRODUCTQUANTITY, so changing one alone would split
     * product quantity across two keys.
     */
    public final static String EVENT_QUANTITY = "productQuantity"; //产品数量,购买产品数量
    public final static String EVENT_OPENCHANNEL = "openChannel";
    public final static String EVENT_DOWNLOADCHANNEL = "downloadChannel";
    public final static String EVENT_REGISTER = "register";
    public final static String EVENT_LOGIN = "login";
    public final static String EVENT_LOGOUT = "logout";
    public final static String PUSH_MANAGER = "pushManager";
    public final static String EVENT_REGID = "registrationID";
    public final static String EVENT_AUTHENTICATED = "authenticated";
    public final static String EVENT_PRECHARGE = "preCharge";
    public final static String EVENT_CHARGEMETHOD = "chargeMethod";
    public final static String EVENT_CHARGEATM = "chargeAMT";
    public final static String EVENT_HISTORYSEARCHFLAG = "historySearchFlag";
    public final static String EVENT_RECOMMENDATIONSEARCHFLAG = "recommendationSearchFlag";
    public final static String EVENT_PRODUCTPAGE = "productPage";
    public final static String EVENT_KEYWORD = "keyword";
    /**
     * productOriginalPrice differs from the productOriPrice held by EVENT_PRODUCTORIPRICE, so the
     * two constants fill two separate keys.
     */
    public final static String EVENT_ORIGINALPRICE = "productOriginalPrice";
    public final static String EVENT_UDVARIABLE = "udVariable";
    public final static String EVENT_COUPONTYPE  = "couponType";
    public final static String EVENT_COUPONATM = "couponAMT";
    /**
     * EVENT_COUPONATM and EVENT_COUPONAMT both hold couponAMT and are interchangeable.
     */
    public final static String EVENT_COUPONAMT = "couponAMT";
    public final static String EVENT_COUPONINFO = "couponInfo";
    public final static String EVENT_SKU = "sku";
    public final static String EVENT_PRODUCTSRCSKU = "productSourceSku";
    public final static String EVENT_ORDER = "order";
    public final static String EVENT_CAT1 = "productCategory1";
    public final static String EVENT_CAT2 = "productCategory2";
    public final static String EVENT_CAT3 = "productCategory3";
    /**
     * The order pay method, pay amount and pay status keys equal EVENT_PAYMETHOD, EVENT_PAYATM and
     * EVENT_PAYSTATUS.
     */
    public final static String EVENT_ORDERPAYMETHOD = "payMethod";
    public final static String EVENT_ORDERSHIPMETHOD = "shipMethod";
    public final static String EVENT_ORDERSHIPADDRESS = "shipAddress";
    public final static String EVENT_ORDERID = "orderID";
    public final static String EVENT_ORDERPAYSTATUS = "payStatus";
    public final static String EVENT_ORDERAMT = "orderAMT";
    public final static String EVENT_ORDERPAYAMT = "payAMT";
    public final static String EVENT_ORDERSHIPAMT = "shipAMT";
    public final static String EVENT_ORDERINFO ="orderInfo";
    public final static String EVENT_PRODUCTSKU = "productSKU";
    public final static String EVENT_PRODUCTQUANTITY = "productQuantity";
    public final static String EVENT_PRODUCTTITLE = "productTitle";
    public final static String EVENT_PRODUCTORIPRICE = "productOriPrice";
    public final static String EVENT_PRODUCTREALPRICE = "productRealPrice";
    public final static String EVENT_PRODUCTINFO = "productInfo";
    /**
     * This holds the same string as EVENT_PRODUCTREALPRICE.
     */
    public final static String EVENT_REALPRICE = "productRealPrice";
    public final static String EVENT_CUSTOMEVENT = "event";
    public final static String EVENT_ADDCART = "addCart";
    public final static String EVENT_PAYMENT = "payment";
    public final static String EVENT_PAYMETHOD ="payMethod";
    public final static String EVENT_PAYATM = "payAMT";
    public final static String EVENT_PAYSTATUS = "payStatus";
    public final static String EVENT_SEARCH = "search";

    /**
     * These three strings name the push-related events.
     */
    public final static String EVENT_JPUSHEVENT = "jPush";
    public final static String EVENT_INITJPUSHEVENT = "initJPush";
    public final static String EVENT_JPUSHRECEIVEEVENT = "receiveJPush";


}
