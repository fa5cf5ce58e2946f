package com.galnovex.sns.im.entity;

/**
 * Stand-in for one row of the IM SDK recent-chat list: the latest message with one peer and the
 * number of new messages from them.
 */
public class YYRecentChat {

	private final YYMessage last;
	private final Integer newmsg_count;
	private boolean top;

	public YYRecentChat(YYMessage last, int newmsgCount) {
		this.last = last;
		this.newmsg_count = newmsgCount;
	}

	public Integer getDirection() { return last.getDirection(); }
	public String getFromId() { return last.getFromId(); }
	public String getToId() { return last.getToId(); }
	public String getOppoId() { return last.getOppoId(); }
	public String getChat_type() { return last.getChat_type(); }
	public Integer getType() { return last.getType(); }
	public long getDate() { return last.getDate(); }
	public YYMessageContent getChatContent() { return last.getChatContent(); }
	public YYUser getUser() { return last.getUser(); }
	public YYRoster getRoster() { return last.getRoster(); }
	public Integer getNewmsg_count() { return newmsg_count; }
	public boolean isTop() { return top; }
	/** 群系统通知的具体类别；单聊没有 */
	public int getSpecificState() { return 0; }
	/** @我的条数；单聊没有 */
	public int getAtCount() { return 0; }
}
