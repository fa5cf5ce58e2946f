/*
 * Holds an account id together with a push id string and a terminal type, exposed through plain
 * accessors.
 */
package net.brasarex.bean;

import java.io.Serializable;

public class BindPushInfo implements Serializable {
	private long accountId;
	private String jgPushID;
	/**
	 * A boxed Integer, so it can be null, while the primitive accountId cannot be null and
	 * defaults to 0.
	 */
	private Integer jgPushTerminalType;

	public Integer getJgPushTerminalType() {
		return this.jgPushTerminalType;
	}

	public void setJgPushTerminalType(Integer jgPushTerminalType) {
		this.jgPushTerminalType = jgPushTerminalType;
	}

	public long getAccountId() {
		return this.accountId;
	}

	public void setAccountId(long accountId) {
		this.accountId = accountId;
	}

	public String getJgPushID() {
		return this.jgPushID;
	}

	public void setJgPushID(String jgPushID) {
		this.jgPushID = jgPushID;
	}
}
