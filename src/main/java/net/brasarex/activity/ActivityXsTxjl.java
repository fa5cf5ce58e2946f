package net.brasarex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.fragment.FragmentXSTX;

/**
 * 销售收益记录（资金管理的“查看提现记录”按钮打开它）：FragmentXSTX 按状态和时间列出销售收益
 */
public class ActivityXsTxjl extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_txjl);
		((TextView) findViewById(R.id.text_title)).setText("销售收益记录");
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new FragmentXSTX()).commit();
		}
		findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
