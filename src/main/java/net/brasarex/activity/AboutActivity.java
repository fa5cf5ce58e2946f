package net.brasarex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.utils.VersionUtils;

/**
 * 关于（CenterSetActivity、AccountSecurity 的“关于”打开）：应用名与当前版本
 */
public class AboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.app_name) + " " + VersionUtils.getVersionName(this));
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
