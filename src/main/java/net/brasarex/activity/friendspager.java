package net.brasarex.activity;

import android.os.Bundle;

/**
 * 旧版邀请好友的页面（InvitationActivity 等分页的宿主），本版本中只留下了入口
 */
public class friendspager extends BaseActivity {

	public static friendspager instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
	}
}
