package net.brasarex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.MyOrderDetailListAdapter;
import net.brasarex.entity.Order;
import net.brasarex.entity.OrderSource;
import net.brasarex.task.OrderObjectTask;
import net.brasarex.task.OrderResourseSelectTask;

/**
 * 订单详情（旧版）：发布/修改订单的页面、消息和推送以 orderId 打开。上面是订单（名称、订单号、金额、状态），下面是红人领取与提交的
 * 资源（MyOrderDetailListAdapter：审核、评价、举报），回到本页时重新加载。instance 让修改订单的页面关掉旧的详情页。
 */
public class OrderDetailActivity extends BaseActivity {

	public static OrderDetailActivity instance;

	private String orderId;
	private int categoryId;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.activity_order_detail);
		orderId = getIntent().getStringExtra("orderId");
		((TextView) findViewById(R.id.text_title)).setText("订单详情");
		listView = (ListView) findViewById(R.id.order_detial_list);
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		new OrderObjectTask(this, orderId, handler).execute();
	}

	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	private static String stateText(Order o) {
		if (o.getState() == null || o.getState() != 1) {
			return "(未支付)";
		}
		switch (o.getwState() == null ? 1 : o.getwState()) {
		case 0: return "(审核中)";
		case 1: return "(进行中)";
		case 2: return "(重新编辑)";
		case 3: return "(已结束)";
		case 4: return "(提前结束)";
		default: return "(未通过)";
		}
	}

	private Handler handler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (msg.obj instanceof Order) {
					Order o = (Order) msg.obj;
					categoryId = o.getProductCategoryId() == null ? 0 : o.getProductCategoryId();
					((TextView) findViewById(R.id.order_name)).setText(o.getpName());
					((TextView) findViewById(R.id.order_num)).setText("订单号：" + o.getOrderNo());
					((TextView) findViewById(R.id.order_price)).setText("￥" + o.getYfMoney());
					((TextView) findViewById(R.id.order_state)).setText(stateText(o));
					new OrderResourseSelectTask(OrderDetailActivity.this, orderId, "", "", "1", listHandler).execute();
				}
				break;
			case 2:
				((TextView) findViewById(R.id.order_name)).setText(String.valueOf(msg.obj));
				break;
			}
		}
	};

	/** 资源列表；审核后（4）重新加载 */
	private Handler listHandler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				findViewById(R.id.no_data).setVisibility(View.GONE);
				listView.setAdapter(new MyOrderDetailListAdapter(OrderDetailActivity.this, (List<OrderSource>) msg.obj,
						listHandler, categoryId, (CheckBox) findViewById(R.id.all_select), ""));
				break;
			case 2:
				findViewById(R.id.no_data).setVisibility(View.VISIBLE);
				listView.setAdapter(null);
				break;
			case 4:
				new OrderResourseSelectTask(OrderDetailActivity.this, orderId, "", "", "1", listHandler).execute();
				break;
			}
		}
	};
}
