package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.config.Constant;
import net.brasarex.entity.OrderSource;
import net.brasarex.task.BatchPassTask;
import net.brasarex.task.OrderResourseSelectTask;
import net.brasarex.utils.ToastUtil;

/**
 * 快速审核：OrderResourseCheckActivity 以 sumSrc（待审核数）、orderId 打开；一键通过该订单待审核（已提交）的资源，
 * 成功后发 BROADCAST_ORDER_FASTCHECK 让资源列表重新加载并关闭。
 */
public class FastCheckActivity extends BaseActivity implements View.OnClickListener {

	private String orderId;
	private TextView tvCount;
	private List<OrderSource> waiting;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fast_check);
		orderId = getIntent().getStringExtra("orderId");
		((TextView) findViewById(R.id.text_title)).setText("快速审核");
		tvCount = (TextView) findViewById(R.id.tv_count);
		tvCount.setText("共" + getIntent().getIntExtra("sumSrc", 0) + "个资源待审核");
		findViewById(R.id.btn_back).setOnClickListener(this);
		findViewById(R.id.btn_pass).setOnClickListener(this);
		// 筛选 "3"：已提交待审核
		new OrderResourseSelectTask(this, orderId, "3", "", "1", handler).execute();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_pass:
			if (waiting == null || waiting.isEmpty()) {
				ToastUtil.show(this, "请选择待审核资源");
				break;
			}
			StringBuffer b = new StringBuffer();
			for (OrderSource s : waiting) {
				b.append(s.getId()).append(",");
			}
			b.deleteCharAt(b.length() - 1);
			new BatchPassTask(this, b.toString(), handler).execute();
			break;
		}
	}

	private Handler handler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				waiting = (List<OrderSource>) msg.obj;
				tvCount.setText("共" + waiting.size() + "个资源待审核");
				break;
			case 4:
				ToastUtil.show(FastCheckActivity.this, "审核成功");
				sendBroadcast(new Intent(Constant.BROADCAST_ORDER_FASTCHECK));
				finish();
				break;
			case 2:
				ToastUtil.show(FastCheckActivity.this, String.valueOf(msg.obj));
				break;
			}
		}
	};
}
