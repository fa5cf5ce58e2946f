/*
 * Shows the resources of one order as a paged list that can be filtered by a status popup and by a
 * search box, with select-all and a batch pass for pending rows. Background tasks report back
 * through one Handler by message code: 1 delivers a page, 2 means no rows, 4 reloads everything,
 * and 5 or 6 shows or hides the fast-check button. The fields page, completeType and resourceName
 * hold the current query and are shared by every reload path, while dataAll accumulates every row
 * loaded since page 1. onResume rebuilds the views and fetches page 1. A broadcast receiver then
 * patches rows in place or triggers a full reload.
 */
package net.brasarex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.AdvertListOrderAdapter;
import net.brasarex.adapter.MyOrderDetailListAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.config.Constant;
import net.brasarex.entity.OrderSource;
import net.brasarex.task.BatchPassTask;
import net.brasarex.task.OrderResourseSelectTask;
import net.brasarex.task.ShowFastCheckTask;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.ClearEditText;
import net.brasarex.view.ListPopupWindowOrder;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

/**
 * The activity itself serves as the click, pull-to-load and text-watcher callback, so each of
 * those paths ends in getData with the shared query fields.
 */
public class OrderResourseCheckActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, IXListViewRefreshListener, IXListViewLoadMore, TextWatcher {

	private XListView listView;

	private LinearLayout ll_all_choose, noData;
	private ListPopupWindowOrder pop1, pop2;
	private AdvertListOrderAdapter typeAdapter1, typeAdapter2;
	private CircularProgressBar progressBar;
	private Button pass, btn_fast_check;
	private ImageView btnBack, image_arrow, btn_search;
	private TextView topTitle, expandtab_view, expandtab_view_income;
	private List<String> listState, listFund;
	/**
	 * Mirrors the select-all checkbox at the moment it was last tapped with selectable rows
	 * present; it is static, so it is shared across all instances.
	 */
	public static boolean isCbChecked;
	public CheckBox cb;
	private ClearEditText et_input;
	private InputMethodManager imm;
	/**
	 * Holds only the most recently received page, while dataAll keeps every page, and its indexes
	 * are the ones the selection map and broadcasts use.
	 */
	private List<OrderSource> data;
	/**
	 * page is the next page number to request, and the handler advances it after each delivered
	 * page. sumSrc stays 0 until message 5 arrives.
	 */
	private int page = 1, categoryId, sumSrc;
	private MyOrderDetailListAdapter listAdapter;
	private List<OrderSource> dataAll = new ArrayList<OrderSource>();
	/**
	 * An empty completeType means no status filter is sent.
	 */
	private String completeType, orderId, resourceName, hongbao, shenhe, accountId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_resourse_check);
		// Keeps the keyboard closed when the screen opens, even though the search box is present.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);// 获取键盘管理
		((ClearEditText) findViewById(R.id.et_input)).addTextChangedListener(this);
	}

	private void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(Constant.BROADCAST_ORDER_EVALUATION);
		myIntentFilter.addAction(Constant.BROADCAST_ORDER_BLAME);
		myIntentFilter.addAction(Constant.BROADCAST_ORDER_FASTCHECK);
		// 注册广播
		registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each return to the foreground, for example back from FastCheckActivity, restarts from
		// page 1 with no status filter.
		this.page = 1;
		resourceName = "";
		completeType = "";
		registerBoradcastReceiver();
		initViews();
		// resourceName here is whatever initViews read from the search box, not the empty string
		// set above.
		getData(completeType, resourceName, page);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mBroadcastReceiver);
	}

	private void initViews() {
		btn_fast_check = (Button) findViewById(R.id.btn_fast_check);
		btnBack = (ImageView) findViewById(R.id.btn_back);
		topTitle = (TextView) findViewById(R.id.text_title);
		expandtab_view = (TextView) findViewById(R.id.expandtab_view);
		expandtab_view_income = (TextView) findViewById(R.id.expandtab_view_income);

		ll_all_choose = (LinearLayout) findViewById(R.id.ll_all_choose);
		listView = (XListView) findViewById(R.id.order_detial_list);
		progressBar = (CircularProgressBar) findViewById(R.id.progress);
		pass = (Button) findViewById(R.id.all_pass);
		image_arrow = (ImageView) findViewById(R.id.image_arrow);
		cb = (CheckBox) findViewById(R.id.all_select);
		btn_search = (ImageView) findViewById(R.id.btn_search);
		et_input = (ClearEditText) findViewById(R.id.et_input);
		noData = (LinearLayout) findViewById(R.id.no_data);

		listView.setPullRefreshEnable(this);
		listView.setPullLoadEnable(this);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listView.disablePullRefreash();
		categoryId = this.getIntent().getIntExtra("categoryId", 0);
		orderId = this.getIntent().getStringExtra("orderId");
		// The launching intent must carry pName, or this call throws. A 10-character name shows as
		// its first 8 characters plus "...".
		if (this.getIntent().getStringExtra("pName").length() > 8) {
			topTitle.setText(this.getIntent().getStringExtra("pName").substring(0, 8) + "...");
		} else {
			topTitle.setText(this.getIntent().getStringExtra("pName"));
		}
		hongbao = this.getIntent().getStringExtra("hongbao");
		shenhe = this.getIntent().getStringExtra("shenhe");

		// The select-all bar is hidden when a shenhe extra is present or in red-packet claim mode.
		// hongbao must be non-null whenever shenhe is absent, and setPop1 always needs it.
		if (shenhe != null) {
			ll_all_choose.setVisibility(View.GONE);
		} else {
			if (hongbao.equals("红包领取情况")) {
				ll_all_choose.setVisibility(View.GONE);
			} else {
				ll_all_choose.setVisibility(View.VISIBLE);
			}
		}

		btn_fast_check.setOnClickListener(this);
		btnBack.setOnClickListener(this);
		expandtab_view.setOnClickListener(this);
		expandtab_view_income.setOnClickListener(this);
		pass.setOnClickListener(this);
		cb.setOnClickListener(this);
		btn_search.setOnClickListener(this);

		progressBar.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		noData.setVisibility(View.GONE);
		resourceName = et_input.getText().toString().trim();
		accountId = SharedPreferencesDB.getInstance(OrderResourseCheckActivity.this).getString("accountId", "");
		try {
			// Handler cases 5 and 6 decide whether the fast-check button is visible, and the task
			// is given the handler for that purpose.
			new ShowFastCheckTask(OrderResourseCheckActivity.this, accountId, orderId, handler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
		setPop1();
		setPop2();
	}

	/**
	 * Both tasks report back through the handler, so the result arrives later on the main thread
	 * rather than being returned.
	 */
	private void getData(String completeType, String resourceName, int page) {
		try {
			new OrderResourseSelectTask(OrderResourseCheckActivity.this, orderId, completeType, resourceName, page + "",
					handler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The labels depend on the mode, and OrderStatePopupItemClickListener turns the picked
	 * position into the code that is sent.
	 */
	private void setPop1() {
		listState = new ArrayList<String>();
		if (hongbao.equals("红包领取情况")) {
			listState.add("全部");
			listState.add("未提交");
			listState.add("已提交");
		} else {
			listState.add("全部");
			listState.add("未认领");
			listState.add("已提交");
			listState.add("已认领");
			listState.add("未通过");
			listState.add("已完成");
			listState.add("未完成");
		}

		typeAdapter1 = new AdvertListOrderAdapter(this, listState);
		pop1 = new ListPopupWindowOrder(this);
		pop1.setAdapter(typeAdapter1);
		pop1.setOnPopupItemClickListener(new OrderStatePopupItemClickListener());

		// Restores the plain arrow that onClick swaps to the red one while this popup is open.
		pop1.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				image_arrow.setImageResource(R.drawable.sanjiao);
			}
		});

	}

	private void setPop2() {
		listFund = new ArrayList<String>();
		listFund.add("全部");
		listFund.add("已支付");
		listFund.add("未支付");
		listFund.add("系统冻结");
		typeAdapter2 = new AdvertListOrderAdapter(this, listFund);
		pop2 = new ListPopupWindowOrder(this);
		pop2.setAdapter(typeAdapter2);
		// The fund popup shares the status listener, so its picks also set completeType through
		// the same position mapping.
		pop2.setOnPopupItemClickListener(new OrderStatePopupItemClickListener());

	}

	class OrderPopupItemClickListener implements ListPopupWindowOrder.OnPopupItemClickListener {
		@Override
		public void onPopupItemClick(AdapterView<?> parent, View view, int position, long id) {

			// Position 0 clears the filter, and otherwise the code is shifted down by one; for
			// example, position 3 sends "2".
			if (position == 0) {
				completeType = "";
			} else {
				completeType = position - 1 + "";
			}
			page = 1;
			progressBar.setVisibility(View.VISIBLE);
			resourceName = et_input.getText().toString().trim();
			noData.setVisibility(View.GONE);
			getData(completeType, resourceName, page);
			listView.setVisibility(View.GONE);
			// Only visible child rows are repainted, and child index i matches position i while
			// the list shows from its first row.
			for (int i = 0; i < parent.getChildCount(); i++) {
				View v = parent.getChildAt(i);
				if (position == i) {
					v.setBackgroundColor(getResources().getColor(R.color.order_popup_list_orange));
				} else {
					v.setBackgroundColor(Color.WHITE);
				}
			}
		}
	}

	class OrderStatePopupItemClickListener implements ListPopupWindowOrder.OnPopupItemClickListener {
		@Override
		public void onPopupItemClick(AdapterView<?> parent, View view, int position, long id) {
			// In red-packet mode positions 0, 1 and 2 send "1", "4" and "6". Otherwise position+1
			// is sent, so position 3 sends "4".
			if (hongbao.equals("红包领取情况")) {
				if (position == 0) {
					completeType = "1";
				} else if (position == 1) {
					completeType = "4";
				} else if (position == 2) {
					completeType = "6";
				}
			} else {
				completeType = (position + 1) + "";
			}
			page = 1;
			progressBar.setVisibility(View.VISIBLE);
			noData.setVisibility(View.GONE);
			// The stored resourceName is reused and the search box is not re-read, unlike the
			// search button.
			getData(completeType, resourceName, page);
			listView.setVisibility(View.GONE);
			for (int i = 0; i < parent.getChildCount(); i++) {
				View v = parent.getChildAt(i);
				if (position == i) {
					v.setBackgroundColor(getResources().getColor(R.color.white));
				} else {
					v.setBackgroundColor(Color.TRANSPARENT);
				}
			}

		}
	}

	@Override
	public void onClick(View v) {
		// Any click on a registered view closes the keyboard first.
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		case R.id.btn_search:
			resourceName = et_input.getText().toString().trim();
			page = 1;
			progressBar.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			noData.setVisibility(View.GONE);
			getData(completeType, resourceName, page);
			break;
		case R.id.btn_fast_check:
			// sumSrc is 0 if no message 5 has arrived yet.
			Intent intent = new Intent(OrderResourseCheckActivity.this, FastCheckActivity.class);
			intent.putExtra("sumSrc", sumSrc);
			intent.putExtra("orderId", orderId);
			intent.putExtra("accountId", accountId);
			this.startActivity(intent);
			LogUtil.d("资源审核", "快速审核");
			break;
		case R.id.expandtab_view:
			image_arrow.setImageResource(R.drawable.hongsesanjiao);
			pop1.showAsDropDown(expandtab_view);
			break;
		case R.id.expandtab_view_income:
			pop2.showAsDropDown(expandtab_view_income);
			break;
		case R.id.all_select:
			// With no row of completetype 3 there is nothing to select, so the box is forced back
			// to unchecked.
			if (!isExist3()) {
				cb.setChecked(false);
				break;
			}
			isCbChecked = cb.isChecked();

			if (isCbChecked) {
				for (int i = 0; i < dataAll.size(); i++) {
					if (dataAll.get(i).getCompletetype() == 3) {
						// The adapter's shared selection map is keyed by the dataAll index, so
						// only rows of completetype 3 change and the rest keep their state.
						MyOrderDetailListAdapter.getIsSelectedCb().put(i, true);
						listAdapter.notifyDataSetChanged();
					}
				}
			} else {
				for (int i = 0; i < dataAll.size(); i++) {
					if (dataAll.get(i).getCompletetype() == 3) {
						MyOrderDetailListAdapter.getIsSelectedCb().put(i, false);
						listAdapter.notifyDataSetChanged();
					}
				}
			}
			break;

		case R.id.all_pass:
			StringBuffer b = new StringBuffer();
			// Builds a comma-separated list of selected row ids; selecting ids 12 and 15 gives
			// "12,15,", and the trailing comma is removed below.
			for (int i = 0; i < dataAll.size(); i++) {
				if (MyOrderDetailListAdapter.getIsSelectedCb().get(i)) {
					b.append(dataAll.get(i).getId().toString()).append(",");
				}
			}
			// With nothing selected the task is not started, and a toast asks the user to choose
			// resources to review.
			if (b.length() == 0) {
				ToastUtil.show(this, "请选择待审核资源");
			} else {
				b.deleteCharAt(b.length() - 1);
				try {
					new BatchPassTask(this, b.toString(), handler).execute();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			LogUtil.e("b====", b.toString());

			break;

		default:
			break;
		}

	}

	/**
	 * 是否存在状态为3的资源
	 * 
	 * @return 是否存在
	 */
	private boolean isExist3() {
		// Stops at the first row with completetype 3, and an empty dataAll gives false.
		boolean isshow = false;
		for (int i = 0; i < dataAll.size(); i++) {
			if (dataAll.get(i).getCompletetype() == 3) {
				isshow = true;
				break;
			} else {
				isshow = false;
			}
		}
		return isshow;
	}

	// xlistview
	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		// page was already advanced by the last delivered page, so this asks for the next one with
		// the current filter and search text.
		resourceName = et_input.getText().toString().trim();
		getData(completeType, resourceName, page);
	}

	private void onlod() {
		// Every handler message ends any running pull-load or refresh indicator before the message
		// is handled.
		listView.stopLoadMore();
		listView.stopRefresh();
	}

	private Handler handler = new Handler() {
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			onlod();
			switch (msg.what) {
			case 1:

				progressBar.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);

				// A page-1 result with an existing adapter means a new query, so old rows are
				// cleared and the adapter is dropped so that a fresh one is built below instead of
				// appending.
				if (page == 1) {
					if (listAdapter != null) {
						data.clear();
						dataAll.clear();
						listAdapter = null;
					}
				}
				// msg.obj is the List<OrderSource> of the page that was received.
				data = (List<OrderSource>) msg.obj;
				dataAll.addAll(data);

				// A page of fewer than 10 rows is treated as the last, so pull-to-load is switched
				// off; a full page keeps it on.
				if (data.size() < 10) {
					listView.disablePullLoad();
				} else {
					listView.setPullLoadEnable(OrderResourseCheckActivity.this);
				}
				if (listAdapter == null) {
					// The adapter receives the handler and the select-all box so that it can post
					// messages and update that box.
					listAdapter = new MyOrderDetailListAdapter(OrderResourseCheckActivity.this, data, handler,
							categoryId, cb, hongbao);
					listView.setAdapter(listAdapter);
				} else {
					listAdapter.addList(data);
				}
				// After the first page loads, page becomes 2, which onLoadMore then requests.
				page++;
				break;
			case 2:
				progressBar.setVisibility(View.GONE);
				// An empty first page replaces the list with the no-data view.
				if (page == 1) { // 页面没有数据
					if (listAdapter != null) {
						data.clear();
						listAdapter.notifyDataSetChanged();
					}

					progressBar.setVisibility(View.GONE);
					listView.setVisibility(View.GONE);
					noData.setVisibility(View.VISIBLE);
				} else {
					// The no-more-data toast appears only when the previous page was full, meaning
					// the load that came back empty was one the user pulled for.
					if (data.size() == 10) {
						ToastUtil.show(OrderResourseCheckActivity.this, "没有更多数据");
					}
					listView.disablePullLoad();
					listView.setVisibility(View.VISIBLE);
					noData.setVisibility(View.GONE);
				}
				break;
			case 4:
				// Case 4 is the full reload triggered by the fast-check broadcast. It resets
				// select-all, rechecks the fast-check button, and fetches page 1 with the current
				// filter and search text.
				cb.setChecked(false);
				page = 1;
				progressBar.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				noData.setVisibility(View.GONE);
				resourceName = et_input.getText().toString().trim();
				try {
					new ShowFastCheckTask(OrderResourseCheckActivity.this, accountId, orderId, handler).execute();
				} catch (Exception e) {
					e.printStackTrace();
				}
				getData(completeType, resourceName, page);

				break;
			case 5:
				// msg.obj is the Integer count that is passed on to FastCheckActivity.
				sumSrc = (Integer) msg.obj;
				btn_fast_check.setVisibility(View.VISIBLE);
				break;
			case 6:
				btn_fast_check.setVisibility(View.GONE);
				break;
			}
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Only a deletion that leaves the box empty, such as clearing it or erasing the last
		// character, reloads page 1 without a name. Typing itself never searches.
		if (before > 0) {
			if (s.length() == 0) {
				this.page = 1;
				progressBar.setVisibility(View.VISIBLE);
				noData.setVisibility(View.GONE);
				resourceName = et_input.getText().toString().trim();
				getData(completeType, resourceName, page);
				listView.setVisibility(View.GONE);
			}
		}

	}

	// 接收订单评价、举报和快速审核广播的receiver
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Actions are compared without regard to case.
			if (action.equalsIgnoreCase(Constant.BROADCAST_ORDER_EVALUATION)) {
				LogUtil.d("广播", "评论");
				int position = intent.getIntExtra("position", 0);
				// position defaults to 0 and is the adapter's row, so it indexes dataAll, every
				// page loaded so far.
				if (position < dataAll.size()) {
					// A non-empty dataAll implies listAdapter was set, because case 1 always
					// builds or keeps the adapter after adding rows.
					dataAll.get(position).setIsEvaluate(1);
					listAdapter.notifyDataSetChanged();
				}

			} else if (action.equalsIgnoreCase(Constant.BROADCAST_ORDER_BLAME)) {
				int position = intent.getIntExtra("position", 0);
				if (position < dataAll.size()) {
					dataAll.get(position).setIsReport(1);
					listAdapter.notifyDataSetChanged();
				}
			} else if (action.equalsIgnoreCase(Constant.BROADCAST_ORDER_FASTCHECK)) {
				// The reload is posted to the handler rather than run directly, so it goes through
				// the same path as other task results.
				handler.sendEmptyMessage(4);
			}

		}
	};
}
