package net.brasarex.html.bean.req;

import net.brasarex.html.bean.BaseParam;

/**
 * 页面发起支付：_requestType 100 易宝、101 支付宝、102 畅捷、103 微信
 */
public class ReqPay extends BaseParam {
    public int _requestType;
    public String accountId;
    public String appType;
    public String money;
    public String orderId;
}
