/*
 * Shows a paged list of earnings records under a different title and with different request
 * arguments, plus the same time-range filter popup. onCreate binds the views and requests page 1,
 * then builds the popup; the handler receives message 1 with a batch of records or 2 with none and
 * updates the progress bar, list, empty view and adapter. Unlike a handler-driven counter, page is
 * advanced in onLoadMore just before each request, and the popup listener resets it to 1. Rows
 * from all batches since the last page-1 load are also collected in lists.
 */
package net.brasarex.activity;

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

public class MyAccountXWDatail extends BaseActivity implements
		View.OnClickListener, IXListViewRefreshListener, IXListViewLoadMore,
		AdapterView.OnItemClickListener {
	private TextView title;
	private XListView listView;
	private CircularProgressBar progressBar;
	/**
	 * Holds only the latest batch; each successful response replaces it.
	 */
	private List<EarningsObject> list = new ArrayList<EarningsObject>();
	/**
	 * Collects every row received since the last page-1 reload, e.g. batches of 10 and 4 leave 14
	 * entries.
	 */
	private List<EarningsObject> lists = new ArrayList<EarningsObject>();

	private MyAccountDetailAdapter adapter;
	/**
	 * Only onLoadMore increments this and the filter listener resets it to 1; the handler reads it
	 * but never changes it.
	 */
	private int page = 1;
	private ImageView img_arrow;
	private LinearLayout layout_order_state;// 筛选时间弹框
	private ListPopupWindowOrder popup2;// popup选择器
	/**
	 * Empty means no time filter; otherwise the chosen popup index as text.
	 */
	private String time = "";// 时间
	private List<String> listTime;
	private AdvertListOrderAdapter typeAdapter2;
	private LinearLayout no_data;
	private ImageView imgview;
	private TextView tv_sy;
	private TextView order_time;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_income_list);
		initView();
		getTime();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		findViewById(R.id.btn_back).setOnClickListener(this);
		title = (TextView) findViewById(R.id.text_title);
		tv_sy = (TextView) findViewById(R.id.tv_sy);
		imgview = (ImageView) findViewById(R.id.imgview);
		title.setText("新闻媒体收益");
		order_time = (TextView) findViewById(R.id.order_time);
		order_time.setText("奖励时间");
		img_arrow = (ImageView) findViewById(R.id.img_arrow);
		progressBar = (CircularProgressBar) findViewById(R.id.progress);
		listView = (XListView) findViewById(R.id.task_list);
		no_data = (LinearLayout) findViewById(R.id.no_data);
		layout_order_state = (LinearLayout) findViewById(R.id.layout_order_state);
		listView.setPullRefreshEnable(this);
		listView.setPullLoadEnable(this);
		// Pull-to-refresh is switched off after registration, so new requests come only from
		// load-more and the filter.
		listView.disablePullRefreash();
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listView.setOnItemClickListener(this);
		layout_order_state.setOnClickListener(this);

		// A "money" extra in the intent switches the empty-state image and message.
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
	 * The index of each label is what the popup listener sends as the time filter, with index 0
	 * meaning no filter.
	 */
	private void getTime() {
		listTime = new ArrayList<String>();
		listTime.add("显示所有");
		listTime.add("最近一个月");
		listTime.add("最近三个月");
		listTime.add("最近半年");
		listTime.add("最近一年");
		listTime.add("最近两年");
		typeAdapter2 = new AdvertListOrderAdapter(this, listTime);
		popup2 = new ListPopupWindowOrder(this);
		popup2.setAdapter(typeAdapter2);
		popup2
				.setOnPopupItemClickListener(new OrderTimePopupItemClickListener());
		popup2.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				img_arrow.setImageResource(R.drawable.sanjiao);
			}
		});

	}

	/**
	 * 请求网络数据
	 * 
	 * @param page
	 */
	private void getData(String time, int page) {
		// The list is hidden while a request runs; the handler shows it again.
		progressBar.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		try {
			// Page goes to the task as text; the other arguments are fixed for this screen and
			// only time and page vary.
			new SourceListTask(MyAccountXWDatail.this, "70", "" + page, "0",
					time, handler).execute(
					"http://api.example/orderSourceAction/orderSourceList.do");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				progressBar.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				no_data.setVisibility(View.GONE);
				// On page 1 both the batch and the running total are dropped and the adapter is
				// discarded, so the code below builds a new one for the new query.
				if (page == 1) {
					if (adapter != null) {
						list.clear();
						lists.clear();
						adapter = null;
					}
				}
				list = (List<EarningsObject>) msg.obj;
				lists.addAll(list);
				// Fewer than 10 rows is taken as the last page and disables load-more; exactly 10
				// keeps it enabled.
				if (list.size() < 10) {
					listView.disablePullLoad();
				} else {
					listView.setPullLoadEnable(MyAccountXWDatail.this);
				}

				// A missing adapter means a fresh list; otherwise the batch is appended to the
				// adapter already attached.
				if (adapter == null) {
					adapter = new MyAccountDetailAdapter(
							MyAccountXWDatail.this, list);
					listView.setAdapter(adapter);
				} else {
					adapter.addList(list);
				}

				break;
			// No records: page 1 clears the list and shows the empty view; a later page keeps the
			// current rows visible.
			case 2:
				if (page == 1) {
					if (adapter != null) {
						list.clear();
						adapter.notifyDataSetChanged();
					}
					progressBar.setVisibility(View.GONE);
					no_data.setVisibility(View.VISIBLE);
				} else {
					// list still holds the previous batch; if it was full and the next page is
					// empty, load-more is turned off.
					if (list.size() == 10) {
						listView.disablePullLoad();
					}
					progressBar.setVisibility(View.GONE);
					no_data.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.layout_order_state:
			img_arrow.setImageResource(R.drawable.hongsesanjiao);
			popup2.showAsDropDown(layout_order_state);
			break;
		default:
			break;
		}
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {

		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				try {
					// Incremented before the request, so after page 1 has loaded, the first
					// load-more asks for page 2.
					page = page + 1;
					new SourceListTask(MyAccountXWDatail.this, "70", ""
							+ page, "0", time, handler).execute(
							"http://api.example/orderSourceAction/orderSourceList.do");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, 500L);
	}

	/**
	 * 刷新完成
	 */
	private void onlod() {
		listView.stopLoadMore();
		listView.stopRefresh();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	class OrderTimePopupItemClickListener implements ListPopupWindowOrder.OnPopupItemClickListener {

		@Override
		public void onPopupItemClick(AdapterView<?> parent, View view,
				int position, long id) {

			// Position 0 clears the filter and restores the default label in black; any other
			// position sends its index and shows its label in red.
			if (position == 0) {
				time = "";
				order_time.setText("奖励时间");
				order_time.setTextColor(getResources().getColor(R.color.black));
			} else {
				time = "" + position;
				order_time.setText(listTime.get(position));
				order_time.setTextColor(getResources().getColor(R.color.mred));
			}
			// Resetting page makes the handler rebuild the list from this response instead of
			// appending.
			page = 1;
			progressBar.setVisibility(View.VISIBLE);
			getData(time, page);
			listView.setVisibility(View.GONE);
			// 设置节点的颜色
			for (int i = 0; i < parent.getChildCount(); i++) {
				View v = parent.getChildAt(i);
				// 选中的节点设置颜色
				if (position == i) {
					v.setBackgroundColor(getResources().getColor(
							R.color.pop_gray));
				} else {
					v.setBackgroundColor(android.graphics.Color.TRANSPARENT);
				}
			}
		}
	}

}
