/*
 * Holds per-account statistics as a serializable value object: an account id, counts of orders in
 * several states, counts of bound resources per channel, a bound mobile number and a certification
 * flag. Every field is set and read through plain accessors with no checks, so any value is stored
 * as given, including a negative count.
 */
package net.brasarex.bean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the JVM derives one from the
 * class shape. Adding, removing or retyping a field changes that id and stops earlier serialized
 * instances from being read back.
 */
public class AccountStatDataBean implements Serializable {
	private int accountId;
	/**
	 * The order counters here and below are int primitives. An instance whose counts are never set
	 * therefore reports 0 for each, and a caller cannot tell an unset count from a real zero.
	 */
	private int auditingOrderCount;

	/**
	 * The bound resource counts per channel are also plain ints with no range check, and each
	 * defaults to 0.
	 */
	private int boundLiveBroadcastRes;
	private int boundMicroblogRes;

	/**
	 * The only reference-typed field in the class, so it is the only value that can be null;
	 * callers reading it must handle that.
	 */
	private String boundMobileNumber;
	private int boundNewsMediaRes;

	private int boundQQZoneRes;
	private int boundWeChatFriendsRes;
	private int boundWeChatPubNumRes;

	private int notPassOrderCount;
	private int ongoingOrderCount;
	/**
	 * Read through isRealNameCertified rather than a get accessor, following the JavaBean
	 * convention for primitive booleans; it defaults to false.
	 */
	private boolean realNameCertified;
	private int unpaidOrderCount;

	public int getAccountId() {
		return this.accountId;
	}

	public void setAccountId(int accountId) {
		this.accountId = accountId;
	}

	public int getAuditingOrderCount() {
		return this.auditingOrderCount;
	}

	public void setAuditingOrderCount(int auditingOrderCount) {
		this.auditingOrderCount = auditingOrderCount;
	}

	public int getBoundLiveBroadcastRes() {
		return this.boundLiveBroadcastRes;
	}

	public void setBoundLiveBroadcastRes(int boundLiveBroadcastRes) {
		this.boundLiveBroadcastRes = boundLiveBroadcastRes;
	}

	public int getBoundMicroblogRes() {
		return this.boundMicroblogRes;
	}

	public void setBoundMicroblogRes(int boundMicroblogRes) {
		this.boundMicroblogRes = boundMicroblogRes;
	}

	public String getBoundMobileNumber() {
		return this.boundMobileNumber;
	}

	public void setBoundMobileNumber(String boundMobileNumber) {
		this.boundMobileNumber = boundMobileNumber;
	}

	public int getBoundNewsMediaRes() {
		return this.boundNewsMediaRes;
	}

	public void setBoundNewsMediaRes(int boundNewsMediaRes) {
		this.boundNewsMediaRes = boundNewsMediaRes;
	}

	public int getBoundQQZoneRes() {
		return this.boundQQZoneRes;
	}

	public void setBoundQQZoneRes(int boundQQZoneRes) {
		this.boundQQZoneRes = boundQQZoneRes;
	}

	public int getBoundWeChatFriendsRes() {
		return this.boundWeChatFriendsRes;
	}

	public void setBoundWeChatFriendsRes(int boundWeChatFriendsRes) {
		this.boundWeChatFriendsRes = boundWeChatFriendsRes;
	}

	public int getBoundWeChatPubNumRes() {
		return this.boundWeChatPubNumRes;
	}

	public void setBoundWeChatPubNumRes(int boundWeChatPubNumRes) {
		this.boundWeChatPubNumRes = boundWeChatPubNumRes;
	}

	public int getNotPassOrderCount() {
		return this.notPassOrderCount;
	}

	public void setNotPassOrderCount(int notPassOrderCount) {
		this.notPassOrderCount = notPassOrderCount;
	}

	public int getOngoingOrderCount() {
		return this.ongoingOrderCount;
	}

	public void setOngoingOrderCount(int ongoingOrderCount) {
		this.ongoingOrderCount = ongoingOrderCount;
	}

	public boolean isRealNameCertified() {
		return this.realNameCertified;
	}

	public void setRealNameCertified(boolean realNameCertified) {
		this.realNameCertified = realNameCertified;
	}

	public int getUnpaidOrderCount() {
		return this.unpaidOrderCount;
	}

	public void setUnpaidOrderCount(int unpaidOrderCount) {
		this.unpaidOrderCount = unpaidOrderCount;
	}
}
