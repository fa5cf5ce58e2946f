/*
 * Holds a payment reply: success flag, message text and returned order id.
 */
package net.brasarex.bean;

public class RespPay extends BaseParam {

	public boolean sucess;
	
	/**
	 * "success"代表成功，失败则的返回错误码
	 */
	public String message;
	
	/**  微信充值成功后返回微信的充值订单*/
	public String orderid;
}
