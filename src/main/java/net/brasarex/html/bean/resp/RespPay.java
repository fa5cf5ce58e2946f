package net.brasarex.html.bean.resp;

import net.brasarex.html.bean.BaseParam;

/**
 * 回给页面的支付结果
 */
public class RespPay extends BaseParam {
    public boolean sucess;
    public String message;
    public String orderid;
}
