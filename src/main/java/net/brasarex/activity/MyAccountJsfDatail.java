/*
 * Lists sales earnings for category "89" one page at a time, with a drop-down that filters by time
 * range. getData and onLoadMore start a SourceListTask that posts its result to handler. A message
 * with what 1 carries a batch of rows, and what 2 means no rows came back. The page counter, the
 * time filter and the list of all loaded rows are shared by the task calls, the handler and item
 * clicks. Picking a filter resets the page to 1, so the next result replaces the old rows.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.AdvertListOrderAdapter;
import net.brasarex.adapter.MyAccountDetailAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.EarningsObject;
import net.brasarex.task.SourceListTask;
import net.brasarex.view.ListPopupWindowOrder;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

/**
 * 销售收益List
 */
public class MyAccountJsfDatail extends BaseActivity implements
		View.OnClickListener, IXListViewRefreshListener, IXListViewLoadMore,
		AdapterView.OnItemClickListener {
	private ImageView img_arrow;
	private TextView title, order_time, tv_sy;
	private XListView listView;
	private LinearLayout no_data, layout_order_state;
	/**
	 * list holds only the latest batch, while lists collects every loaded row in display order for
	 * item lookups.
	 */
	private List<EarningsObject> list = new ArrayList<EarningsObject>();
	private List<EarningsObject> lists = new ArrayList<EarningsObject>();
	private ListPopupWindowOrder popup2;
	private List<String> listTime;
	private CircularProgressBar progressBar;
	private AdvertListOrderAdapter typeAdapter2;
	private MyAccountDetailAdapter adapter;
	private ImageView imgview;
	/**
	 * Next page to request. It starts at 1 and rises by one after each successful batch.
	 */
	private int page = 1;
	/**
	 * An empty string means no time filter; otherwise it holds the chosen filter's position as
	 * text.
	 */
	private String time = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_income_list);
		initView();
		getTime();
	}

	private void initView() {
		findViewById(R.id.btn_back).setOnClickListener(this);
		title = (TextView) findViewById(R.id.text_title);
		tv_sy = (TextView) findViewById(R.id.tv_sy);
		imgview = (ImageView) findViewById(R.id.imgview);
		order_time = (TextView) findViewById(R.id.order_time);
		title.setText("销售收益");
		order_time.setText("奖励时间");
		progressBar = (CircularProgressBar) findViewById(R.id.progress);
		listView = (XListView) findViewById(R.id.task_list);
		no_data = (LinearLayout) findViewById(R.id.no_data);
		layout_order_state = (LinearLayout) findViewById(R.id.layout_order_state);
		img_arrow = (ImageView) findViewById(R.id.img_arrow);
		listView.setPullRefreshEnable(this);
		listView.setPullLoadEnable(this);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// Pull-to-refresh is off, so new data arrives only through load-more and the time filter.
		listView.disablePullRefreash();
		listView.setOnItemClickListener(this);
		layout_order_state.setOnClickListener(this);
		// A "money" extra of any value swaps in the no-earnings picture and text for the empty
		// state.
		if (getIntent().getStringExtra("money") != null) {
			imgview.setBackgroundResource(R.drawable.task_no_find);
			tv_sy.setText("亲，没有收益信息");
		}
		try {
			getData(time, page);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	/**
	 * An entry's position in this list is also the value sent as the time filter, so reordering
	 * the entries changes what is sent. For example, the third entry goes out as "2".
	 */
	private void getTime() {
		listTime = new ArrayList<String>();
		listTime.add("显示所有");
		listTime.add("最近一个月");
		listTime.add("最近三个月");
		listTime.add("最近半年");
		listTime.add("最近一年");
		listTime.add("最近两年");
		typeAdapter2 = new AdvertListOrderAdapter(MyAccountJsfDatail.this,
				listTime);
		popup2 = new ListPopupWindowOrder(MyAccountJsfDatail.this);
		popup2.setAdapter(typeAdapter2);
		popup2.setOnPopupItemClickListener(new OrderTimePopupItemClickListener());
		// Restores the arrow that onClick turns red when the popup opens.
		popup2.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				img_arrow.setImageResource(R.drawable.sanjiao);
			}
		});
	}

	/**
	 * Hides the list behind the progress bar until handler gets the result.
	 */
	private void getData(String time, int page) {
		progressBar.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		try {
			new SourceListTask(MyAccountJsfDatail.this, "89", page + "", "0",
					time, handler)
					.execute("http://service.example/orderSourceAction/orderSourceList.do");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.layout_order_state:
			img_arrow.setImageResource(R.drawable.hongsesanjiao);
			popup2.showAsDropDown(layout_order_state);
			break;
		}
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		// Waits 500 ms, then requests the current page with the current filter. Unlike getData, it
		// leaves the list visible while loading.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					new SourceListTask(MyAccountJsfDatail.this, "89", page + "",
							"0", time, handler)
							.execute("http://service.example/orderSourceAction/orderSourceList.do");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, 500);
	}

	/**
	 * Called for every message, so the list's loading indicators stop whatever the result.
	 */
	private void onlod() { 
		listView.stopLoadMore();
		listView.stopRefresh();
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			onlod();
			switch (msg.what) {
			case 1:
				progressBar.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				no_data.setVisibility(View.GONE);
				// A page-1 result that arrives after earlier data, as on the first load of a new
				// filter, drops the old rows and the adapter so a fresh adapter is built below.
				if (page == 1 && adapter != null) {
					list.clear();
					lists.clear();
					adapter = null;
				}
				list = (List<EarningsObject>) msg.obj;
				lists.addAll(list);
				// A batch under 10 rows is taken as the last page. For example, 10 rows on page 1
				// leave load-more on and set page to 2. Then 4 more rows make lists 14 long, turn
				// load-more off and set page to 3.
				if (list.size() < 10) {
					listView.disablePullLoad();
				} else {
					listView.setPullLoadEnable(MyAccountJsfDatail.this);
				}
				if (adapter == null) {
					adapter = new MyAccountDetailAdapter(
							MyAccountJsfDatail.this, list);
					listView.setAdapter(adapter);
				} else {
					adapter.addList(list);
				}
				page++;
				break;
			case 2:
				// No rows for page 1 means the filter has no data, so the empty view replaces the
				// list. On later pages, the rows already shown stay visible.
				if (page == 1) {
					if (adapter != null) {
						list.clear();
						adapter.notifyDataSetChanged();
					}
					progressBar.setVisibility(View.GONE);
					no_data.setVisibility(View.VISIBLE);
				} else {
					if (list.size() == 10) {
						listView.disablePullLoad();
					}
					progressBar.setVisibility(View.GONE);
					no_data.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
				}
				break;
			}
		}
	};

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Positions are offset by one from lists, so position 1 is lists index 0. Only categories
		// 89 and 90 open the detail screen, both with fromType 2; other rows do nothing.
		if (lists.get(arg2 - 1).getCategoryId() == 89) {
			Intent intent = new Intent(MyAccountJsfDatail.this,
					TaskDetailActivity.class);
			intent.putExtra("taskId", lists.get(arg2 - 1).getTaskId());
			intent.putExtra("categoryid", lists.get(arg2 - 1).getCategoryId());
			intent.putExtra("fromType", 2);
			startActivity(intent);
		} else if (lists.get(arg2 - 1).getCategoryId() == 90) {
			Intent intent = new Intent(MyAccountJsfDatail.this,
					TaskDetailActivity.class);
			intent.putExtra("taskId", lists.get(arg2 - 1).getTaskId());
			intent.putExtra("fromType", 2);
			intent.putExtra("categoryid", lists.get(arg2 - 1).getCategoryId());
			startActivity(intent);
		}
	}

	class OrderTimePopupItemClickListener implements
			ListPopupWindowOrder.OnPopupItemClickListener {
		@Override
		public void onPopupItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Position 0 clears the filter and restores the default black label. Any other
			// position sends its index and shows that entry in red; for example, the one-month
			// entry sends "1".
			if (position == 0) {
				time = "";
				order_time.setText("奖励时间");
				order_time.setTextColor(getResources().getColor(R.color.black));
			} else {
				time = position + "";
				order_time.setText(listTime.get(position));
				order_time.setTextColor(getResources().getColor(R.color.mred));
			}
			// Resetting page to 1 makes handler replace the current rows rather than append to
			// them.
			page = 1;
			progressBar.setVisibility(View.VISIBLE);
			getData(time, page);
			listView.setVisibility(View.GONE);
			// Shades only the chosen row and clears the background of every other visible row.
			for (int i = 0; i < parent.getChildCount(); i++) {
				View v = parent.getChildAt(i);
				if (position == i) {
					v.setBackgroundColor(getResources().getColor(
							R.color.pop_gray));
				} else {
					v.setBackgroundColor(0);
				}
			}
		}
	}
}
