/*
 * Lists the appeals of one order in a paged, pull-to-refresh list. onCreate reads accountId and
 * orderId from the Intent and calls initData, which asks ExecutorThread for the current page with
 * type fixed at "3". The reply reaches handler as message 1 with rows, or 2 on failure. onRefresh
 * and onLoadMore set the page and request again. A successful return from RepresentationActivity
 * also triggers a refresh.
 */
package net.brasarex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brasarex.R;
import net.brasarex.adapter.ComplainAdapter;
import net.brasarex.common.LogUtils;
import net.brasarex.entity.ComplainInfo;
import net.brasarex.utils.ExecutorThread;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

public class ComplainActivity extends Activity implements
		IXListViewRefreshListener, IXListViewLoadMore {
	private List<ComplainInfo> introduceListInfos = new ArrayList<ComplainInfo>();
	private XListView lv_recommend;
	/**
	 * Starts at 1; the handler checks it to decide between replacing and appending.
	 */
	private int page = 1;
	private ComplainAdapter recommendAdapter;
	private ExecutorThread executorThread;
	private String accountId;
	private String orderId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complain_list);

		((TextView) findViewById(R.id.text_title)).setText("申诉管理");

		Intent intent = getIntent();
		accountId = intent.getStringExtra("accountId");
		orderId = intent.getStringExtra("orderId");
		LogUtils.logd("ComplainActivity accountId:" + accountId + "  orderId:"
				+ orderId);
		executorThread = ExecutorThread.getExecutorThread();
		lv_recommend = (XListView) findViewById(R.id.lv_recommend);
		recommendAdapter = new ComplainAdapter(introduceListInfos, this);
		lv_recommend.setAdapter(recommendAdapter);
		lv_recommend.setPullRefreshEnable(this);
		// 去掉Android2.3滑动到顶部或底时还有一节出现阴影的问题
		lv_recommend.setOverScrollMode(View.OVER_SCROLL_NEVER);
		lv_recommend.setPullLoadEnable(this);
		// 刚进入时不刷新一次
		lv_recommend.NotRefreshAtBegin();
		// 返回
		findViewById(R.id.btn_back).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});
		initData();
	}

	private void initData() {
		Map<String, String> parms = new HashMap<String, String>();
		parms.put("accountId", accountId);
		parms.put("orderId", orderId);
		parms.put("page", "" + page);
		parms.put("type", "3");
		executorThread.getComplainList(parms, handler);
	}

	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				lv_recommend.stopLoadMore();
				lv_recommend.stopRefresh();
				List<ComplainInfo> infos = (List<ComplainInfo>) msg.obj;
				// Only the first page decides the empty view: a null or empty reply shows rl_show
				// and no_data, any rows hide both; progress is hidden in each case.
				if (page == 1) {
					introduceListInfos.removeAll(introduceListInfos);
					if (infos == null || infos.size() < 1) {
						findViewById(R.id.rl_show).setVisibility(View.VISIBLE);
						findViewById(R.id.no_data).setVisibility(View.VISIBLE);
						findViewById(R.id.progress).setVisibility(View.GONE);
					} else {
						findViewById(R.id.rl_show).setVisibility(View.GONE);
						findViewById(R.id.no_data).setVisibility(View.GONE);
						findViewById(R.id.progress).setVisibility(View.GONE);
					}
				}
				// Fewer than 10 rows, or none, is taken as the last page and turns load-more off;
				// e.g. 10 rows keep it on, 4 rows switch it off.
				if (infos == null || infos.size() < 10) {
					lv_recommend.disablePullLoad();
				} else {
					lv_recommend.setPullLoadEnable(ComplainActivity.this);
				}
				if (infos != null) {
					introduceListInfos.addAll(infos);
				}
				recommendAdapter.notifyDataSetChanged();
				break;
			// On failure the no-data block is shown for any page, while rows already in the list
			// are kept.
			case 2:
				lv_recommend.stopLoadMore();
				lv_recommend.stopRefresh();
				findViewById(R.id.rl_show).setVisibility(View.VISIBLE);
				findViewById(R.id.no_data).setVisibility(View.VISIBLE);
				findViewById(R.id.progress).setVisibility(View.GONE);
				break;
			}
		}

	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Reloads from page 1 only when RepresentationActivity returns RESULT_OK under its own
		// request code.
		if (requestCode == RepresentationActivity.START_REQUEST_CODE && resultCode == RESULT_OK){
			onRefresh();
		}
	}

	@Override
	public void onLoadMore() {
		page++;
		initData();
	}

	@Override
	public void onRefresh() {
		page = 1;
		initData();
	}
}
