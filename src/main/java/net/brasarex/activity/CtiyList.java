package net.brasarex.activity;

import android.os.Bundle;

/**
 * 旧版选择省份的页面，本版本中只留下了入口（其它页面以 CtiyList.class 打开它，选完城市后关闭它）
 */
public class CtiyList extends BaseActivity {

	public static CtiyList intance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intance = this;
	}
}
