package net.brasarex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.fragment.FragmentTX;

/**
 * 提现记录（资金管理的提现记录、提现消息和推送打开它）：FragmentTX 按状态和时间列出我的提现
 */
public class ActivityTxjl extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_txjl);
		((TextView) findViewById(R.id.text_title)).setText("提现记录");
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new FragmentTX()).commit();
		}
		findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
