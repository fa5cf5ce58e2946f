/*
 * Holds one live platform account's registration data as public String fields with no accessors,
 * so callers set and read them directly; counts such as fans and the cost prices are text and need
 * parsing before any arithmetic.
 */
package net.brasarex.entity;

import java.io.Serializable;

/**
 * 注册的的时候 每一次直播平台对应的的信息
 * 
 */

public class LiveResBean implements Serializable {
	public String accountId;
	public String jobId;
	public String platformType;
	public String platform_id;
	public String uname;
	public String self_link;
	public String uploadImg;
	public String headImg;
	public String sex;
	public String qianming;
	public String advertId;
	public String jobName;
	public String advert;
	public String fans;
	public String priceChengben;
	public String downPriceChengben;
	public String weiboLink;
}
