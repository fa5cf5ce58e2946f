package net.brasarex.activity;

import android.os.Bundle;

import net.brasarex.R;
import net.brasarex.fragment.FragmentInviteFriends;

/**
 * 邀请好友（资金管理、任务页和红人币页打开它）：页面内容是 FragmentInviteFriends，它通过 instance 取本页
 */
public class ActivityInviteFriends extends BaseActivity {

	public static ActivityInviteFriends instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.activity_txjl);
		findViewById(R.id.text_title).setVisibility(android.view.View.GONE);
		findViewById(R.id.iv_back).setVisibility(android.view.View.GONE);
		if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new FragmentInviteFriends()).commit();
	}
}
