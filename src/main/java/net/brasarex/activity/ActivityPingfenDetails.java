/*
 * Shows a paged list of evaluations for one source item, with its score in the header button and
 * rating bar. onCreate reads the score, source id and category from the intent; onStart,
 * pull-to-refresh and load-more each call getData, which starts EvaluateTwoTask for the current
 * PAGE. The task replies to mhandler: message 1 carries a page of RedEvaluateApp items, and
 * message 2 only hides the spinner. PAGE is shared state: refresh resets it to 1, and each message
 * 1 advances it.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.EvaluateAdapterTwo;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.RedEvaluateApp;
import net.brasarex.task.EvaluateTwoTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

public class ActivityPingfenDetails extends BaseActivity implements
		View.OnClickListener, IXListViewRefreshListener, IXListViewLoadMore {

	private Intent intent;
	private Button bt_evaluate_two;
	private RatingBar rating_evaluate_two;
	private EvaluateAdapterTwo adapter;
	private XListView listView;
	private CircularProgressBar progress;
	private String accountId;
	private ImageView back;
	private View contentCenter;
	private String sourceId;
	/**
	 * PAGE is the next page to request, starting at 1.
	 */
	private int PAGE = 1, categoryId;
	private List<RedEvaluateApp> list;
	private String evaluate;
	/**
	 * Backing list of the adapter; every page is appended here, while list holds only the latest
	 * page.
	 */
	private List<RedEvaluateApp> listAll = new ArrayList<RedEvaluateApp>();

	public Handler mhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				progress.setVisibility(View.GONE);
				contentCenter.setVisibility(View.VISIBLE);
				// A first page replaces everything: existing lists are cleared, or on the very
				// first reply the adapter is created over listAll.
				if (PAGE == 1) {
					if (adapter != null) {
						if (list != null && list.size() != 0) {
							list.clear();
						}
						if (listAll != null && listAll.size() != 0) {
							listAll.clear();
						}
					} else {
						adapter = new EvaluateAdapterTwo(
								ActivityPingfenDetails.this, listAll);
						listView.setAdapter(adapter);
						listView.setVisibility(View.VISIBLE);
					}
				}
				if (msg.obj != null) {
					list = (List<RedEvaluateApp>) msg.obj;
					if (list != null) {
						listAll.addAll(list);
						// A page under 10 items is taken as the last one, so load-more is switched
						// off; for example 7 rows ends paging, while 10 rows keeps it on.
						if (list.size() < 10) {
							// 不允许底部加载更多
							listView.disablePullLoad();
						} else {
							// 允许底部加载更多
							listView.setPullLoadEnable(ActivityPingfenDetails.this);
						}
						adapter.notifyDataSetChanged();
					}
				}
				// Incremented even when msg.obj is null, so the next request asks for the
				// following page regardless.
				PAGE++;
				break;
			case 2:
				progress.setVisibility(View.GONE);
				break;
			}
			// Runs after every message so refresh and load-more indicators stop whether the load
			// succeeded or not.
			onlod();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_binding_account_look_pingfen);
		initView();
		intent = getIntent();
		accountId = SharedPreferencesDB.getInstance(this).getString(
				"accountId", accountId);
		evaluate = intent.getStringExtra("evaluate");// 接收上个页面的评价指数
		sourceId = intent.getStringExtra("idTwo");// 账号或其他id
		categoryId = intent.getIntExtra("categoryIdTwo", 0);// 分类Id
		bt_evaluate_two.setText(evaluate);
		// The score text is parsed as a float for the rating bar, so it must be a numeric string.
		rating_evaluate_two.setRating(Float.valueOf(evaluate));
	}

	@Override
	protected void onStart() {
		super.onStart();
		try {
			getData(accountId, categoryId + "", sourceId, mhandler);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void initView() {
		back = (ImageView) findViewById(R.id.btn_back);
		listView = (XListView) findViewById(R.id.lv_listview);
		progress = (CircularProgressBar) findViewById(R.id.progress_two);
		contentCenter = findViewById(R.id.rl_content_center);
		rating_evaluate_two = (RatingBar) findViewById(R.id.rating_evaluate_two);
		bt_evaluate_two = (Button) findViewById(R.id.bt_evaluate_two);
		listView.setPullRefreshEnable(this);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER); // 去顶部的蓝色条
		listView.setPullLoadEnable(this);
		listView.NotRefreshAtBegin();
		back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		default:
			break;
		}

	}

	private void getData(String accountId, String productCategoryId,
			String sourceId, Handler mhandler) throws Exception {
		new EvaluateTwoTask(this, accountId, PAGE + "", sourceId,
				productCategoryId, mhandler).execute();
	}

	private void onlod() {
		listView.stopLoadMore();
		listView.stopRefresh();
	}

	@Override
	public void onLoadMore() {
		try {
			getData(accountId, categoryId + "", sourceId, mhandler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRefresh() {
		// Reset before fetching so the reply takes the page-1 branch and clears old rows.
		PAGE = 1;
		try {
			getData(accountId, categoryId + "", sourceId, mhandler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
