package net.brasarex.network.resp.bean;

import java.io.Serializable;

/**
 * <响应-门店图片信息>
 */
public class RespPicInfoDto implements Serializable 
{
	
	/**
	 * <门店图片序号>
	 */
	private int seq;
	
	/**
	 * <门店图片地址>
	 */
	private String picUrl;

}
