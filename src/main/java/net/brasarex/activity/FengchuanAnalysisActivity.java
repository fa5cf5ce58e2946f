/*
 * Lists the detail entries of one order in pages, with search, pull to refresh and load more. Each
 * request goes through getData, which shows the progress bar and starts a FengchuanTask with the
 * order id, the current search text and the page number. The task reports back to the Handler:
 * code 1 delivers a list and code 2 a failure. The page and resourceName fields are shared by
 * search, refresh, load more and the text watcher, and the handler reads page to decide whether to
 * replace or append. A broadcast receiver, registered in onCreate and unregistered in onDestroy,
 * marks single rows as evaluated or reported.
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
import net.brasarex.adapter.FengchuanAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.config.Constant;
import net.brasarex.entity.FengChuangDetail;
import net.brasarex.task.FengchuanTask;
import net.brasarex.utils.LogUtil;
import net.brasarex.view.ClearEditText;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

public class FengchuanAnalysisActivity extends BaseActivity implements
	View.OnClickListener, AdapterView.OnItemClickListener,
	IXListViewRefreshListener, IXListViewLoadMore,
	TextWatcher {

	private XListView listView;
	private TextView topTitle;
	private ImageView btnBack;
	private ImageView btn_search;
	private ClearEditText et_input;
	private CircularProgressBar progressBar;
	private LinearLayout noData;
	private InputMethodManager imm;

	/**
	 * Passed to getData as its tag argument but never changed from empty.
	 */
	private String completeType = "";
	private String resourceName = "";// 要搜索的资源名称
	/**
	 * One-based page index, reset to 1 by search, refresh and clearing the text, and incremented
	 * by load more.
	 */
	private int page = 1;

	/**
	 * Shared with the adapter, whose data list the handler clears and fills.
	 */
	private List<FengChuangDetail> dataAll = new ArrayList<FengChuangDetail>();
	private FengchuanAdapter fengchuanAdapter;
	private String orderId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fengchuan_anlysis);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		imm = (InputMethodManager) this
				.getSystemService(INPUT_METHOD_SERVICE);
		initViews();
		registerBoradcastReceiver();
	}

	private void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();

		myIntentFilter.addAction(Constant.BROADCAST_ORDER_EVALUATION);
		myIntentFilter.addAction(Constant.BROADCAST_ORDER_BLAME);
		myIntentFilter.addAction(Constant.BROADCAST_ORDER_FASTCHECK);
		// 注册广播
		registerReceiver(mBroadcastReceiver, myIntentFilter);

	}

	private void initViews() {
		btnBack = (ImageView) findViewById(R.id.btn_back);
		topTitle = (TextView) findViewById(R.id.text_title);
		listView = (XListView) findViewById(R.id.order_detial_list);
		progressBar = (CircularProgressBar) findViewById(R.id.progress);
		btn_search = (ImageView) findViewById(R.id.btn_search);
		et_input = (ClearEditText) findViewById(R.id.et_input);
		noData = (LinearLayout) findViewById(R.id.no_data);
		listView.setPullRefreshEnable(this);
		listView.setPullLoadEnable(this);
		listView.setOverScrollMode(listView.OVER_SCROLL_NEVER);
		// The first load is started by initViews itself rather than by an automatic pull refresh.
		listView.NotRefreshAtBegin();

		fengchuanAdapter = new FengchuanAdapter(this, dataAll);
		listView.setAdapter(fengchuanAdapter);
		orderId = getIntent().getStringExtra("orderId");
		// Titles longer than 10 characters are cut and end in an ellipsis: a 12-character name
		// keeps its first 10 characters followed by "...".
		if (getIntent().getStringExtra("pName").length() > 10) {
			topTitle.setText(getIntent().getStringExtra("pName")
					.substring(0, 10) + "...");
		} else {
			topTitle.setText(getIntent().getStringExtra("pName"));
		}
		findViewById(R.id.rl_search).setOnClickListener(this);
		btnBack.setOnClickListener(this);
		btn_search.setOnClickListener(this);
		et_input.addTextChangedListener(this);
		// 刷新数据
		progressBar.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		noData.setVisibility(View.GONE);
		resourceName = et_input.getText().toString().trim();
		getData(completeType, resourceName, page);
	}

	private Handler handler = new Handler(new Handler.Callback() {

		@SuppressWarnings("unchecked")
		@Override
		public boolean handleMessage(Message msg) {
			// Both list indicators are stopped before every result, whichever request triggered
			// it.
			listView.stopLoadMore();
			listView.stopRefresh();
			switch (msg.what) {
			case 1:// 请求数据成功
				progressBar.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				noData.setVisibility(View.GONE);

				List<FengChuangDetail> orderSources = (List<FengChuangDetail>) msg.obj;
				// Page 1 replaces the list and re-enables pull loading, which a previous short
				// page may have turned off; later pages append.
				if (FengchuanAnalysisActivity.this.page == 1) {
					fengchuanAdapter.data.clear();
					listView.setPullRefreshEnable(FengchuanAnalysisActivity.this);
					listView.setPullLoadEnable(FengchuanAnalysisActivity.this);
					if (orderSources.size() == 0) {
						listView.setVisibility(View.GONE);
						noData.setVisibility(View.VISIBLE);
						// Leaving the switch here skips notifyDataSetChanged, so the empty list
						// stays hidden behind the no-data view.
						break;
					}
				}
				fengchuanAdapter.data.addAll(orderSources);
				fengchuanAdapter.notifyDataSetChanged();
				// A page of fewer than 10 items is taken as the last one; with 7 rows returned,
				// load more is disabled.
				if (orderSources.size() < 10) {
					// 加载完毕
					listView.disablePullLoad();
				}
				break;
			case 2:// 失败
				// On failure, the no-data view is shown only if nothing has been loaded yet;
				// otherwise the rows already shown stay visible.
				if (null != fengchuanAdapter.data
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
			}
			return false;
		}
	});

	private void getData(String tag, String searchTitle,
			int page) {
		try {
			progressBar.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			noData.setVisibility(View.GONE);

			// The task receives the resourceName field and the page as a string, not the tag and
			// searchTitle parameters.
			FengchuanTask task = new FengchuanTask(this, this.orderId,
					resourceName, page + "", handler);
			task.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// The keyboard is hidden on every click, before the switch decides what to do.
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.rl_search:
		case R.id.btn_search:
		case R.id.lltsch:
			resourceName = et_input.getText().toString().trim();
			page = 1;
			getData(completeType, resourceName, page);
			break;
		}
	}

	@Override
	public void onLoadMore() {
		resourceName = et_input.getText().toString().trim();
		// The page is raised before the request, so the handler sees a value above 1 and appends.
		FengchuanAnalysisActivity.this.page++;
		getData(completeType, resourceName, page);
	}

	@Override
	public void onRefresh() {
		page = 1;
		getData(completeType, resourceName, page);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Only a change that removes text and leaves the field empty, such as the clear button,
		// reloads page 1 with an empty search.
		if (before > 0 && s.length() == 0) {
			page = 1;
			progressBar.setVisibility(View.VISIBLE);
			noData.setVisibility(View.GONE);
			resourceName = et_input.getText().toString().trim();
			getData(completeType, resourceName, page);
			listView.setVisibility(View.GONE);
		}
	}

	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context arg0, Intent arg1) {
			String action = arg1.getAction();
			if (action.equalsIgnoreCase(Constant.BROADCAST_ORDER_EVALUATION)) {
				LogUtil.d("广播", "评论");
				// A missing position extra defaults to 0, so it is bounds-checked before indexing
				// the adapter data.
				int position = arg1.getIntExtra("position", 0);
				if (!isValidPosition(position)) {
					return;
				}
				fengchuanAdapter.data.get(position).setIsEvaluate(1);
				fengchuanAdapter.notifyDataSetChanged();
			} else if (action.equalsIgnoreCase(Constant.BROADCAST_ORDER_BLAME)) {
				int position = arg1.getIntExtra("position", 0);
				if (!isValidPosition(position)) {
					return;
				}
				fengchuanAdapter.data.get(position).setIsReport(1);
				fengchuanAdapter.notifyDataSetChanged();
			}
		}
	};

	private boolean isValidPosition(int position) {
		// Accepts positions from 0 up to one less than the loaded row count; any index when the
		// list is empty is refused.
		return fengchuanAdapter.data != null && position >= 0
				&& position < fengchuanAdapter.data.size();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration made in onCreate.
		unregisterReceiver(mBroadcastReceiver);
	}

}
