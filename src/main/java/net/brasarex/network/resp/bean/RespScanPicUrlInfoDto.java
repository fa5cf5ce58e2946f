/*
 * Holds one temporary image tied to a scan-to-take red packet entry: an int id, a feature string
 * and the image URL, read and written through plain accessors. RespScanTakeInfo keeps a list of
 * these.
 */
package net.brasarex.network.resp.bean;

import java.io.Serializable;

/**
 * <扫码取红包相关的临时图片信息>
 */
public class RespScanPicUrlInfoDto implements Serializable 
{
	/**
	 * <扫码取红包相关的临时图片ID>
	 */
	private int scanTakePicId;
	
	/**
	 * <扫码取红包相关的临时图片特征>
	 */
	private String scanTakeFeatureId;
	
	/**
	 * <扫码取红包相关的临时图片地址>
	 */
	private String url;

	public int getScanTakePicId() {
		return scanTakePicId;
	}

	public void setScanTakePicId(int scanTakePicId) {
		this.scanTakePicId = scanTakePicId;
	}

	public String getScanTakeFeatureId() {
		return scanTakeFeatureId;
	}

	public void setScanTakeFeatureId(String scanTakeFeatureId) {
		this.scanTakeFeatureId = scanTakeFeatureId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
}
