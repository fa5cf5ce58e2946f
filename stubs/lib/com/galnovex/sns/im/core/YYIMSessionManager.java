package com.galnovex.sns.im.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the IM SDK session: who is signed in. The real SDK is logged in by the app's IM
 * login; here the signed-in account is the one the app keeps in its own preferences
 * (old screens: "redpeople_db" accountId, current screens: "redpeople_userinfo" accountId).
 */
public class YYIMSessionManager {

	private static final YYIMSessionManager INSTANCE = new YYIMSessionManager();

	public static YYIMSessionManager getInstance() {
		return INSTANCE;
	}

	public String getUserId() {
		Context c = YYIMChatManager.context();
		if (c == null) {
			return "";
		}
		String id = c.getSharedPreferences("redpeople_db", Context.MODE_PRIVATE).getString("accountId", "");
		if (id.length() == 0) {
			SharedPreferences sp = c.getSharedPreferences("redpeople_userinfo", Context.MODE_PRIVATE);
			long l = sp.contains("accountId") ? sp.getLong("accountId", 0L) : 0L;
			id = l == 0L ? "" : String.valueOf(l);
		}
		return id;
	}
}
