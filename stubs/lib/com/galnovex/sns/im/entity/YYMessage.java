package com.galnovex.sns.im.entity;

import java.io.Serializable;

/**
 * Stand-in for one IM SDK chat message as its owner's mailbox holds it.
 * direction 1 = sent by the owner, 0 = received; status 1 = send failed, 2 = delivered (unread),
 * 4 = read by the other side; for a received message status 0 = new, 2 = seen.
 */
public class YYMessage implements Serializable {

	private Integer _id;
	private String packetId;
	private String fromId;
	private String toId;
	private String chat_type = "chat";
	private Integer direction;
	private Integer status;
	private Integer res_status = 0;
	private String res = "android";
	private long date;
	private YYMessageContent chatContent;
	private transient YYUser user;
	private transient YYRoster roster;

	public YYMessage(int id, String packetId, String fromId, String toId, int direction, int status,
			long date, YYMessageContent chatContent) {
		this._id = id;
		this.packetId = packetId;
		this.fromId = fromId;
		this.toId = toId;
		this.direction = direction;
		this.status = status;
		this.date = date;
		this.chatContent = chatContent;
	}

	public Integer get_id() { return _id; }
	public String getPacketId() { return packetId; }
	public String getFromId() { return fromId; }
	public String getToId() { return toId; }
	/** 对方 id */
	public String getOppoId() { return direction == 1 ? toId : fromId; }
	public String getChat_type() { return chat_type; }
	public Integer getType() { return chatContent.getType(); }
	public Integer getDirection() { return direction; }
	public Integer getStatus() { return status; }
	public void setStatus(Integer status) { this.status = status; }
	public Integer getRes_status() { return res_status; }
	public String getRes() { return res; }
	public long getDate() { return date; }
	public YYMessageContent getChatContent() { return chatContent; }
	public YYUser getUser() { return user; }
	public void setUser(YYUser user) { this.user = user; }
	public YYRoster getRoster() { return roster; }
	public void setRoster(YYRoster roster) { this.roster = roster; }
}
