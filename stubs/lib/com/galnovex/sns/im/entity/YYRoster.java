package com.galnovex.sns.im.entity;

import java.io.Serializable;

/**
 * Stand-in for the IM SDK friend (roster) entry: the friend's id and the name given to them.
 */
public class YYRoster implements Serializable {

	private String id;
	private String name;

	public YYRoster(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() { return id; }
	public String getName() { return name; }
}
