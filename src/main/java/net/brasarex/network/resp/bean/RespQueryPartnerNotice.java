/*
 * Represents one partner notice in a response: who posted it, the poster's role and regions, the
 * title, body, read state and time. All fields are plain values with matching accessors and no
 * validation.
 */
package net.brasarex.network.resp.bean;

import java.io.Serializable;
import java.util.Date;

public class RespQueryPartnerNotice implements Serializable 
{
	
	/**
	 * <公告id>
	 */
	private long partnerNoticeId;
	
	/**
	 * <发公告方id>
	 */
	private long accountId;
	
	/**
	 * <登录帐号>
	 */
	private String loginNo;
	
	/**
	 * <角色类型（1：会员；2：服务商（渠道商、城市合伙人）；3：服务商用户（服务商核销人员);4：平台跟单人员；5：平台处理人员）>
	 */
	private int accountType;
	
	/**
	 * <代理城市信息，除平台处理人员外所有角色都有>
	 */
	private RespGlobalPoi agencyCity;
	
	/**
	 * <服务辖区信息，服务商类账户才有>
	 */
	private RespGlobalPoi agencyDistrict;
	
	/**
	 * <公告标题>
	 */
	private String title;
	
	/**
	 * <公告内容>
	 */
	private String content;
	
	/**
	 * <公告标识：true（已读），false（未读）>
	 */
	private boolean readFlag;
	
	/**
	 * <公告时间>
	 */
	private Date noticeTime;

	public long getPartnerNoticeId() {
		return partnerNoticeId;
	}

	public void setPartnerNoticeId(long partnerNoticeId) {
		this.partnerNoticeId = partnerNoticeId;
	}

	public long getAccountId() {
		return accountId;
	}

	public void setAccountId(long accountId) {
		this.accountId = accountId;
	}

	public String getLoginNo() {
		return loginNo;
	}

	public void setLoginNo(String loginNo) {
		this.loginNo = loginNo;
	}

	public int getAccountType() {
		return accountType;
	}

	/**
	 * The setter does not reject values outside the five listed role codes, and an unset object
	 * reads 0, which matches none of them.
	 */
	public void setAccountType(int accountType) {
		this.accountType = accountType;
	}
	
	public RespGlobalPoi getAgencyCity() {
		return agencyCity;
	}

	/**
	 * Per the field comments, the city is absent only for platform processing staff and the
	 * district exists only for provider accounts. Neither setter checks accountType, so the caller
	 * has to keep them in line.
	 */
	public void setAgencyCity(RespGlobalPoi agencyCity) {
		this.agencyCity = agencyCity;
	}

	public RespGlobalPoi getAgencyDistrict() {
		return agencyDistrict;
	}

	public void setAgencyDistrict(RespGlobalPoi agencyDistrict) {
		this.agencyDistrict = agencyDistrict;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Named with "is" by the JavaBeans boolean convention, so bean introspection exposes the
	 * property as readFlag. The value defaults to false, meaning unread, when never set.
	 */
	public boolean isReadFlag() {
		return readFlag;
	}

	public void setReadFlag(boolean readFlag) {
		this.readFlag = readFlag;
	}

	public Date getNoticeTime() {
		return noticeTime;
	}

	public void setNoticeTime(Date noticeTime) {
		this.noticeTime = noticeTime;
	}
	
	
	
}
