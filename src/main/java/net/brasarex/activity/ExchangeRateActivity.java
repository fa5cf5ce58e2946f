package net.brasarex.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;

import net.brasarex.R;
import net.brasarex.fragment.HuafFragment;
import net.brasarex.fragment.LiulFragment;

/**
 * 兑换流量（FragmentFind2、FragmentCenter、FindDataView 打开）：流量 LiulFragment、话费 HuafFragment 两个标签
 */
public class ExchangeRateActivity extends BaseActivity implements View.OnClickListener {
	private Button btn_liul, btn_huaf;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exchange_rate);
		btn_liul = (Button) findViewById(R.id.btn_liul);
		btn_huaf = (Button) findViewById(R.id.btn_huaf);
		btn_liul.setOnClickListener(this);
		btn_huaf.setOnClickListener(this);
		findViewById(R.id.btn_back).setOnClickListener(this);
		if (savedInstanceState == null) {
			show(new LiulFragment(), btn_liul, btn_huaf);
		}
	}

	private void show(Fragment fragment, Button on, Button off) {
		getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
		on.setTextColor(Color.RED);
		off.setTextColor(Color.BLACK);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_liul:
			show(new LiulFragment(), btn_liul, btn_huaf);
			break;
		case R.id.btn_huaf:
			show(new HuafFragment(), btn_huaf, btn_liul);
			break;
		default:
			break;
		}
	}
}
