package com.galnovex.sns.im.core;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the IM SDK friend list (roster): one set of friend ids per signed-in user,
 * kept in process.
 */
public class YYIMRosterManager {

	private static final YYIMRosterManager INSTANCE = new YYIMRosterManager();
	private final Map<String, Set<String>> rosters = new HashMap<String, Set<String>>();

	public static YYIMRosterManager getInstance() {
		return INSTANCE;
	}

	synchronized Set<String> roster(String userId) {
		Set<String> set = rosters.get(userId);
		if (set == null) {
			set = new HashSet<String>();
			rosters.put(userId, set);
		}
		return set;
	}

	public void addRoster(String id, YYIMCallBack callBack) {
		roster(YYIMSessionManager.getInstance().getUserId()).add(id);
		callBack.onSuccess(id);
	}

	public void removeRoster(String id, YYIMCallBack callBack) {
		if (roster(YYIMSessionManager.getInstance().getUserId()).remove(id)) {
			callBack.onSuccess(id);
		} else {
			callBack.onError(1007, "not a friend");
		}
	}
}
