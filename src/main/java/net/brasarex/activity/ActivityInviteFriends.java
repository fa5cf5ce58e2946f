package net.brasarex.activity;

import android.os.Bundle;

/**
 * 旧版页面，本版本中只留下了入口（其它页面以 ActivityInviteFriends.class 打开它）
 */
public class ActivityInviteFriends extends BaseActivity {

	public static ActivityInviteFriends instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
	}
}
