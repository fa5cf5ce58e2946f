package com.galnovex.sns.im.util;

/**
 * Stand-in for the IM SDK constants: broadcast actions for the network going away and coming back.
 */
public class CommonConstants {

	public static final String NET_WORK_UNAVAILABLE = "com.galnovex.sns.im.NET_WORK_UNAVAILABLE";
	public static final String NET_WORK_AVAILABLE = "com.galnovex.sns.im.NET_WORK_AVAILABLE";
}
