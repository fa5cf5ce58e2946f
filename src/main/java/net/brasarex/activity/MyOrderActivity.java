package net.brasarex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.MyOrderAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.Order;
import net.brasarex.task.AccountAllMoneyTask;
import net.brasarex.task.OrderListTask;
import net.brasarex.utils.ToastUtil;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.XListView;

/**
 * 我的订单（旧版）：orderState 为空时全部，4 待支付，0 审核中，-1 已通过
 */
public class MyOrderActivity extends BaseActivity implements OnClickListener, IXListViewLoadMore {

	private LinearLayout noData;
	private CircularProgressBar progressBar;
	private XListView listView;
	private MyOrderAdapter adapter;
	private String orderState;
	private int page = 1;
	/** 账户余额，行内的支付与补充预算用 */
	private String sumPrice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_list);
		orderState = getIntent().getStringExtra("orderState");
		findViewById(R.id.btn_back).setOnClickListener(this);
		((TextView) findViewById(R.id.text_title)).setText("我的订单");
		progressBar = (CircularProgressBar) findViewById(R.id.progress);
		noData = (LinearLayout) findViewById(R.id.no_data);
		listView = (XListView) findViewById(R.id.task_list);
		listView.setPullLoadEnable(this);
		listView.disablePullRefreash();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 每次回到本页从第一页重新加载
		page = 1;
		if (adapter != null) {
			listView.setAdapter(null);
		}
		adapter = null;
		listView.setPullLoadEnable(this);
		progressBar.setVisibility(View.VISIBLE);
		noData.setVisibility(View.GONE);
		new OrderListTask(this, page + "", orderState, handler).execute();
		new AccountAllMoneyTask(this, moneyHandler).execute();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_back) {
			finish();
		}
	}

	@Override
	public void onLoadMore() {
		new OrderListTask(this, page + "", orderState, handler).execute();
	}

	/** 余额（成功 33）；失败时不带余额 */
	Handler moneyHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 33) {
				sumPrice = String.valueOf(msg.obj);
				if (adapter != null) {
					adapter.setSumPrice(sumPrice);
				}
			}
		}
	};

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			listView.stopLoadMore();
			progressBar.setVisibility(View.GONE);
			switch (msg.what) {
			case 1:
				List<Order> list = (List<Order>) msg.obj;
				page++;
				if (list.size() < 10) {
					listView.disablePullLoad();
				}
				if (adapter == null) {
					adapter = new MyOrderAdapter(MyOrderActivity.this, list);
					adapter.setSumPrice(sumPrice);
					listView.setAdapter(adapter);
				} else {
					adapter.addList(list);
				}
				break;
			case 2:
				if (page == 1) {
					noData.setVisibility(View.VISIBLE);
				} else {
					listView.disablePullLoad();
					ToastUtil.show(MyOrderActivity.this, "没有更多数据");
				}
				break;
			}
		}
	};
}
