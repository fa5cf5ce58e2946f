/*
 * Wraps the single long id of a message push task, which is 0 until set.
 */
package net.brasarex.bean;

import java.io.Serializable;

public class ResJpushDetail implements Serializable {

	private long msgPushTaskId;

	public long getMsgPushTaskId() {
		return msgPushTaskId;
	}

	public void setMsgPushTaskId(long msgPushTaskId) {
		this.msgPushTaskId = msgPushTaskId;
	}

}
