/*
 * Shows a scrolling, paged list of evaluation entries for one resource, identified by the "idTwo"
 * and "categoryIdTwo" intent extras and the stored account id. Each request runs an
 * EvaluateTwoTask for the current PAGE, and its result comes back to mhandler. The handler appends
 * each page to listAll, which backs the adapter, and then advances PAGE. A pull-to-refresh resets
 * PAGE to 1, which makes the handler clear the list before refilling it.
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
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.EvaluateAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.RedEvaluateApp;
import net.brasarex.task.EvaluateTwoTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

public class ActivityResourcesDetailsTwo extends BaseActivity implements
		View.OnClickListener, IXListViewRefreshListener, IXListViewLoadMore {
	private ImageView back;
	private XListView listView;
	private CircularProgressBar progress;
	private LinearLayout contentCenter;
	/**
	 * Next page number to request; it is sent as a string and goes up by one after each result
	 * message.
	 */
	private int PAGE = 1;
	private List<RedEvaluateApp> list;
	/**
	 * Backing list handed to the adapter, so it is cleared and appended in place and never
	 * replaced.
	 */
	private List<RedEvaluateApp> listAll = new ArrayList<RedEvaluateApp>();
	private EvaluateAdapter adapter;
	private Intent intent;
	private String accountId;
	private Button bt_evaluate_two;
	private String evaluate;
	private String sourceId;
	private int categoryId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_binding_account_look_two);
		initView();
		intent = getIntent();
		// accountId is still null here, so the default passed is null.
		accountId = SharedPreferencesDB.getInstance(this).getString("accountId",
				accountId);
		evaluate = intent.getStringExtra("evaluate");
		sourceId = intent.getStringExtra("idTwo");
		// Falls back to category 0 when the extra is absent.
		categoryId = intent.getIntExtra("categoryIdTwo", 0);
		bt_evaluate_two.setText(evaluate);

	}

	@Override
	protected void onStart() {
		super.onStart();
		// 启动请求数据任务
		try {
			// PAGE is already past 1 once any result has arrived, so coming back to this screen
			// does not reload or duplicate the list.
			if (PAGE == 1) {
				getData(accountId, "" + categoryId, sourceId, mhandler);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void initView() {
		back = (ImageView) findViewById(R.id.btn_back);

		listView = (XListView) findViewById(R.id.lv_listview);

		progress = (CircularProgressBar) findViewById(R.id.progress_two);
		contentCenter = (LinearLayout) findViewById(R.id.ll_content_center);
		bt_evaluate_two = (Button) findViewById(R.id.bt_evaluate_two);
		listView.setPullRefreshEnable(this);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listView.setPullLoadEnable(this);
		listView.NotRefreshAtBegin();

		back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			ActivityResourcesDetailsTwo.this.finish();
			break;

		default:
			break;
		}
	}

	/**
	 * 请求服务器获取数据
	 * 
	 * @param mhandler
	 * @throws Exception
	 */
	private void getData(String accountId, String productType, String id,
			Handler mhandler) throws Exception {
		// PAGE is read at call time, so load-more asks for whatever page the handler last advanced
		// to.
		EvaluateTwoTask task = new EvaluateTwoTask(this, accountId, PAGE + "",
				id, productType + "", mhandler);
		task.execute();
	}

	/**
	 * 刷新加载
	 */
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
		// Resetting first makes the handler treat the reply as a fresh first page and clear the
		// old rows.
		PAGE = 1;
		try {
			getData(accountId, categoryId + "", sourceId, mhandler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 加载数据handler
	 */
	public Handler mhandler = new Handler() {
		public void handleMessage(Message msg) {
			// Only what == 1 carries data, but onlod still runs for every message so the spinners
			// always stop.
			switch (msg.what) {
			case 1:
				progress.setVisibility(View.GONE);
				contentCenter.setVisibility(View.VISIBLE);

				if (ActivityResourcesDetailsTwo.this.PAGE == 1) {
					if (adapter != null) {
						if (list != null && list.size() != 0) {
							list.clear();
						}
						if (listAll != null && listAll.size() != 0) {
							listAll.clear();
						}
					} else {
						// Created once, on the first page-1 reply, and bound to listAll.
						adapter = new EvaluateAdapter(
								ActivityResourcesDetailsTwo.this, listAll);
						listView.setAdapter(adapter);
						listView.setVisibility(View.VISIBLE);
					}
				}

				if (msg.obj != null) {
					list = (List<RedEvaluateApp>) msg.obj;// 将各项资源资源字段集合赋值给告诉列表类集合
					if (list != null) {
						listAll.addAll(list);
						// A page of fewer than 10 entries is taken as the last one: 7 rows
						// disables load-more, while 10 keeps it on.
						if (list.size() < 10) {// 根据返回的集合判断是否存在下页，用于监听是否需要加载
							listView.disablePullLoad();
						} else {
							listView
									.setPullLoadEnable(ActivityResourcesDetailsTwo.this);
						}
						adapter.notifyDataSetChanged();
					}
				}
				// Advances even when msg.obj is null.
				ActivityResourcesDetailsTwo.this.PAGE++;// 加载页数自增
				break;
			}

			onlod();
		}
	};

}
