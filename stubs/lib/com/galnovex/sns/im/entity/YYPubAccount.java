package com.galnovex.sns.im.entity;

/**
 * Stand-in for the IM SDK public account; this replacement has none (lookups answer null).
 */
public class YYPubAccount {

	private String name;

	public String getName() { return name; }
}
