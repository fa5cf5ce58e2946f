package net.brasarex.activity;

import android.os.Bundle;

/**
 * 旧版页面，本版本中只留下了入口（其它页面以 OrderDetailActivity.class 打开它）
 */
public class OrderDetailActivity extends BaseActivity {

	public static OrderDetailActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
	}
}
