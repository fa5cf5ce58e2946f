package com.galnovex.sns.im.entity;

/**
 * Stand-in for the IM SDK group chat; this replacement has no groups (lookups answer null).
 */
public class YYChatGroup {

	private String name;

	public String getName() { return name; }
}
