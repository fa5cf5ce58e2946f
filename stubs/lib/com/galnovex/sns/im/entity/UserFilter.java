package com.galnovex.sns.im.entity;

/**
 * Stand-in for the IM SDK's profile field filter: every profile field may be shown.
 */
public class UserFilter {

	private static final UserFilter INSTANCE = new UserFilter();

	public static UserFilter getInstance() {
		return INSTANCE;
	}

	public boolean isAllowShowFeild(String field) {
		return true;
	}
}
