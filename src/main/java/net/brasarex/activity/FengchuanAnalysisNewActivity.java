/*
 * Shows a paged, searchable list of records for the order whose id arrives in the "orderId" extra.
 * Each load goes through getData, which shows the spinner and starts a FengchuanNewTask that
 * reports back to the handler. On a message with what 1, the handler adds the delivered page to
 * the adapter's data. On what 2, it only switches between the list and the empty view. The fields
 * page and resourceName hold the paging and search state shared by the search, refresh, load-more
 * and text-clear paths. A broadcast receiver, registered in onCreate and unregistered in
 * onDestroy, flags single rows as evaluated or reported.
 */
package net.brasarex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.FengchuanNewAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.config.Constant;
import net.brasarex.entity.RedReWenDetail;
import net.brasarex.task.FengchuanNewTask;
import net.brasarex.utils.LogUtil;
import net.brasarex.view.ClearEditText;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

public class FengchuanAnalysisNewActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, IXListViewRefreshListener,
		IXListViewLoadMore, TextWatcher {

	private XListView listView;
	private CircularProgressBar progressBar;
	private ImageView btn_search;
	private ClearEditText et_input;
	private FengchuanNewAdapter fengchuanAdapter;
	private LinearLayout noData;
	private String orderId;
	private String tpType;
	private InputMethodManager imm;
	private String completeType = "";
	private String resourceName = "";
	/**
	 * One-based page number sent with each request; reset to 1 by search, refresh and clearing the
	 * input, and raised by load-more.
	 */
	private int page = 1;
	/**
	 * Handed to the adapter at construction; the handler and the receiver work on the adapter's
	 * data field rather than on this reference.
	 */
	private List<RedReWenDetail> dataAll = new ArrayList<RedReWenDetail>();
	private ImageView btnBack;
	private TextView topTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fengchuan_anlysis_new);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		initViews();
		registerBoradcastReceiver();
	}

	private void registerBoradcastReceiver() {// 注册广播接受者
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(Constant.BROADCAST_ORDER_EVALUATION);
		myIntentFilter.addAction(Constant.BROADCAST_ORDER_BLAME);
		myIntentFilter.addAction(Constant.BROADCAST_ORDER_FASTCHECK);
		registerReceiver(mBroadcastReceiver, myIntentFilter);

	}

	private void initViews() {
		btnBack = (ImageView) findViewById(R.id.btn_back);
		topTitle = (TextView) findViewById(R.id.text_title);// 标题
		listView = (XListView) findViewById(R.id.order_detial_list);
		progressBar = (CircularProgressBar) findViewById(R.id.progress);
		btn_search = (ImageView) findViewById(R.id.btn_search);
		et_input = (ClearEditText) findViewById(R.id.et_input);
		noData = (LinearLayout) findViewById(R.id.no_data);

		listView.setPullRefreshEnable(this);
		listView.setPullLoadEnable(this);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listView.NotRefreshAtBegin();

		fengchuanAdapter = new FengchuanNewAdapter(this, dataAll);

		listView.setAdapter(fengchuanAdapter);

		orderId = getIntent().getStringExtra("orderId");
		tpType = getIntent().getStringExtra("tpType");

		// 标题超过10个字时截断显示
		if (getIntent().getStringExtra("pName").length() > 10) {
			topTitle.setText(getIntent().getStringExtra("pName")
					.substring(0, 10) + "...");
		} else {
			topTitle.setText(getIntent().getStringExtra("pName"));
		}

		findViewById(R.id.rl_search).setOnClickListener(this);
		btnBack.setOnClickListener(this);
		btn_search.setOnClickListener(this);// 点击查询
		et_input.addTextChangedListener(this);// 查询输入

		// 初次进界面，先请求数据
		progressBar.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		noData.setVisibility(View.GONE);
		// The first load uses page 1 and whatever the input holds at this point.
		resourceName = et_input.getText().toString().trim();
		getData(completeType, resourceName, page);

	}

	/**
	 * 请求数据
	 * 
	 */
	private void getData(String compeleteType, String resourceName, int page) {
		// Hides the list and the empty view before the task starts, so one of them only reappears
		// when the handler reacts. The page travels as a string, so page 3 becomes "3". Any
		// exception thrown while starting the task is only printed.
		try {
			progressBar.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			noData.setVisibility(View.GONE);
			new FengchuanNewTask(this, orderId, resourceName, page + "",
					handler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;

		case R.id.rl_search:
		case R.id.btn_search:
		case R.id.lltsch:
			// A new search rereads the input and goes back to page 1, so the handler clears the
			// old rows before it adds the results.
			resourceName = et_input.getText().toString().trim();
			page = 1;
			getData(completeType, resourceName, page);
			break;

		default:
			break;
		}
	}

	/**
	 * 加载更多
	 */
	@Override
	public void onLoadMore() {
		// Rereads the input before asking for the next page. For example, after pages 1 and 2 have
		// loaded, page becomes 3.
		resourceName = et_input.getText().toString().trim();
		page++;
		getData(completeType, resourceName, page);
	}

	/**
	 * 刷新
	 */
	@Override
	public void onRefresh() {
		// Refresh reuses the last stored resourceName rather than the current input text.
		page = 1;
		getData(completeType, resourceName, page);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	private Handler handler = new Handler(new Handler.Callback() {

		@SuppressWarnings("unchecked")
		@Override
		public boolean handleMessage(Message msg) {
			// Both pull indicators are stopped on every message, whatever its what value.
			listView.stopLoadMore();
			listView.stopRefresh();
			switch (msg.what) {
			case 2:
				// The choice rests only on the rows already held by the adapter; no data is added
				// in this branch.
				if (fengchuanAdapter.data != null
						&& fengchuanAdapter.data.size() == 0) {
					progressBar.setVisibility(View.GONE);
					listView.setVisibility(View.GONE);
					noData.setVisibility(View.VISIBLE);
				} else {
					progressBar.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					noData.setVisibility(View.GONE);
				}
				break;
			case 1:
				progressBar.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				noData.setVisibility(View.GONE);

				// For what 1, obj is expected to be the page's list of RedReWenDetail.
				List<RedReWenDetail> orderSources = (List<RedReWenDetail>) msg.obj;
				// A first-page result replaces the rows and turns pull actions back on, since an
				// earlier short page may have turned load-more off. An empty first page shows the
				// empty view and leaves the switch before any add.
				if (page == 1) {
					fengchuanAdapter.data.clear();
					listView.setPullRefreshEnable(FengchuanAnalysisNewActivity.this);
					listView.setPullLoadEnable(FengchuanAnalysisNewActivity.this);
							if (orderSources.size() == 0) {
								listView.setVisibility(View.GONE);
								noData.setVisibility(View.VISIBLE);
								break;
							}
						}

				fengchuanAdapter.data.addAll(orderSources);
				fengchuanAdapter.notifyDataSetChanged();

				// A page of fewer than 10 rows is taken as the last one. For example, a page of 7
				// rows turns off load-more until a later page-1 response turns it back on.
				if (orderSources.size() < 10) {
					listView.disablePullLoad();
				}

				break;

			default:
				break;
			}
			// Returning false lets the Handler go on to its own handleMessage after this callback.
			return false;
		}
	});

	/**
	 * 广播接受者
	 */
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equalsIgnoreCase(Constant.BROADCAST_ORDER_EVALUATION)) {// 评论
				LogUtil.d("广播", "评论");
				// The position extra defaults to 0. A position outside the adapter's data makes
				// List.get throw IndexOutOfBoundsException.
				int position = intent.getIntExtra("position", 0);
				fengchuanAdapter.data.get(position).setIsEvaluate(1);
				fengchuanAdapter.notifyDataSetChanged();
			} else if (action
					.equalsIgnoreCase(Constant.BROADCAST_ORDER_BLAME)) {
				int position = intent.getIntExtra("position", 0);
				fengchuanAdapter.data.get(position).setIsReport(1);
				fengchuanAdapter.notifyDataSetChanged();
			}
		}
	};

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// This runs only when the field goes from some text to empty, for example when "abc" is
		// cleared in one edit. The unfiltered list then reloads from page 1, while ordinary typing
		// triggers nothing.
		if (before > 0 && s.length() == 0) {
			page = 1;
			progressBar.setVisibility(View.VISIBLE);
			noData.setVisibility(View.GONE);
			resourceName = et_input.getText().toString().trim();
			getData(completeType, resourceName, page);
			listView.setVisibility(View.GONE);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registration made in onCreate.
		unregisterReceiver(mBroadcastReceiver);
	}

}
