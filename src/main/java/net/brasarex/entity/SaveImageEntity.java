/*
 * Holds the results of an image-saving step: three image strings, an isSaveImg flag, a double
 * grade, a senior check status and reason, and two service account strings. All accessors store
 * and return values unchanged. The int and double fields read 0 and 0.0 until set, and the strings
 * read null.
 */
package net.brasarex.entity;

import java.io.Serializable;

/**
 * 保存图片实体类
 *
 */
public class SaveImageEntity implements Serializable {

	/**
	 * Fixed at 1L so serialized data stays readable while this value is kept.
	 */
	private static final long serialVersionUID = 1L;
	
	private String fansNumImg;
	private String weixinInfoImg;
	private String weixinScreenshotImg;
	//是否保存了图片
	private int isSaveImg;
	/**
	 * A primitive double, so it defaults to 0.0 and cannot be null.
	 */
	private double resourcesGrade;
	
	/**
	 * The status reads 0 until set; the reason string next to it reads null.
	 */
	private int seniorCheckStatus;
	private String seniorCheckReason;
	//服务微信号抬头
	private String serviceWeixinCode;
	private String serviceWeixinAccount;
	
	public String getSeniorCheckReason() {
		return seniorCheckReason;
	}



	public void setSeniorCheckReason(String seniorCheckReason) {
		this.seniorCheckReason = seniorCheckReason;
	}



	public void setSeniorCheckStatus(int seniorCheckStatus) {
		this.seniorCheckStatus = seniorCheckStatus;
	}



	public int getSeniorCheckStatus() {
		return seniorCheckStatus;
	}



	/**
	 * Returns the stored double with no rounding or formatting.
	 */
	public  double getResourcesGrade() {
		return resourcesGrade;
	}



	public  String getWeixinInfoImg() {
		return weixinInfoImg;
	}



	public  String getWeixinScreenshotImg() {
		return weixinScreenshotImg;
	}



	public  String getFansNumImg() {
		return fansNumImg;
	}



	/**
	 * Returns 0 on an instance where setIsSaveImg was never called.
	 */
	public  int getIsSaveImg() {
		return isSaveImg;
	}



	public String getServiceWeixinCode() {
		return serviceWeixinCode;
	}



	public String getServiceWeixinAccount() {
		return serviceWeixinAccount;
	}



	public void setServiceWeixinCode(String serviceWeixinCode) {
		this.serviceWeixinCode = serviceWeixinCode;
	}



	public void setServiceWeixinAccount(String serviceWeixinAccount) {
		// Stores the account string unchanged; the class does not tie it to serviceWeixinCode.
		this.serviceWeixinAccount = serviceWeixinAccount;
	}



	public void setWeixinInfoImg(String weixinInfoImg) {
		this.weixinInfoImg = weixinInfoImg;
	}



	public void setWeixinScreenshotImg(String weixinScreenshotImg) {
		this.weixinScreenshotImg = weixinScreenshotImg;
	}



	public void setFansNumImg(String fansNumImg) {
		this.fansNumImg = fansNumImg;
	}



	public void setIsSaveImg(int isSaveImg) {
		this.isSaveImg = isSaveImg;
	}

	
	public void setResourcesGrade(double resourcesGrade) {
		this.resourcesGrade = resourcesGrade;
	}
	
	
	
}
