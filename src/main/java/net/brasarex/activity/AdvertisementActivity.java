package net.brasarex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.FengChuangDetail;
import net.brasarex.task.FengchuanTask;

/**
 * 广告分析：我的订单（旧版）的分析按钮以 orderId 打开；按页取订单的推广数据（FengchuanTask），合计参与人数、浏览、点击、分享和收益。
 */
public class AdvertisementActivity extends BaseActivity {

	private String orderId;
	private int page = 1, people, browse, click, share;
	private BigDecimal income = BigDecimal.ZERO;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advertisement);
		orderId = getIntent().getStringExtra("orderId");
		((TextView) findViewById(R.id.text_title)).setText("广告分析");
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		show();
		new FengchuanTask(this, orderId, "", page + "", handler).execute();
	}

	private void show() {
		((TextView) findViewById(R.id.tv_people)).setText("参与人数：" + people + "人");
		((TextView) findViewById(R.id.tv_browse)).setText("浏览次数：" + browse + "次");
		((TextView) findViewById(R.id.tv_click)).setText("点击次数：" + click + "次");
		((TextView) findViewById(R.id.tv_share)).setText("分享次数：" + share + "次");
		((TextView) findViewById(R.id.tv_income)).setText("红人收益：" + income.setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
	}

	private static int count(String s) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static BigDecimal money(String s) {
		if (s == null) {
			return BigDecimal.ZERO;
		}
		try {
			return new BigDecimal(s.trim());
		} catch (NumberFormatException e) {
			return BigDecimal.ZERO;
		}
	}

	private Handler handler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			if (msg.what != 1) {
				return; // 没有（更多）数据
			}
			List<FengChuangDetail> list = (List<FengChuangDetail>) msg.obj;
			for (FengChuangDetail d : list) {
				people++;
				browse += count(d.getBrowseCount());
				click += count(d.getClickCount());
				share += count(d.getShareCount());
				income = income.add(money(d.getIncomeTotalMoney()));
			}
			show();
			if (list.size() == 10) {
				page++;
				new FengchuanTask(AdvertisementActivity.this, orderId, "", page + "", handler).execute();
			}
		}
	};
}
