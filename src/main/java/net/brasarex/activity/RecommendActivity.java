/*
 * Shows a paged list of IntroduceListInfo entries for the accountId and orderId passed in the
 * intent. initData sends the current page through getFindIntroduceList on the ExecutorThread from
 * getExecutorThread, with handler as the callback. The handler merges the returned list into
 * introduceListInfos, the list the adapter was built with. onRefresh resets page to 1 and
 * onLoadMore increments it before each request.
 */
package net.brasarex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brasarex.R;
import net.brasarex.adapter.RecommendAdapter;
import net.brasarex.entity.IntroduceListInfo;
import net.brasarex.utils.ExecutorThread;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

public class RecommendActivity extends Activity implements
		IXListViewRefreshListener, IXListViewLoadMore {
	private XListView lv_recommend;
	private Context mContext;
	private RecommendAdapter recommendAdapter;
	/**
	 * After it is passed to the adapter, this list is only changed in place and never reassigned.
	 */
	private List<IntroduceListInfo> introduceListInfos = new ArrayList<IntroduceListInfo>();
	private String accountId, orderId;
	private ExecutorThread executorThread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.recommend_layout);
		final Intent intent = getIntent();
		accountId = intent.getStringExtra("accountId");
		orderId = intent.getStringExtra("orderId");
		executorThread = ExecutorThread.getExecutorThread();
		lv_recommend = (XListView)findViewById(R.id.lv_recommend);
		recommendAdapter = new RecommendAdapter(introduceListInfos,mContext);
		lv_recommend.setAdapter(recommendAdapter);
		lv_recommend.setPullRefreshEnable(this);
		lv_recommend.setOverScrollMode(View.OVER_SCROLL_NEVER);
		lv_recommend.setPullLoadEnable(this);
		lv_recommend.NotRefreshAtBegin();
		findViewById(R.id.btn_back).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
		initData();
	}

	/**
	 * Created with the activity, so it runs on the main thread. Message 1 carries the fetched list
	 * in obj.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				lv_recommend.stopLoadMore();
				lv_recommend.stopRefresh();
				List<IntroduceListInfo> infos = (List<IntroduceListInfo>) msg.obj;
				// On page 1 the old rows are dropped first, so a refresh replaces the list;
				// removeAll with itself as the argument empties it.
				if (page == 1) {
					introduceListInfos.removeAll(introduceListInfos);
				}
				// Fewer than 10 entries is taken as the final page and turns load-more off; a full
				// 10 keeps it enabled.
				if (infos.size() < 10) {
					lv_recommend.disablePullLoad();
				} else {
					lv_recommend.setPullLoadEnable(RecommendActivity.this);
				}
				introduceListInfos.addAll(infos);
				recommendAdapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
	};
	private int page = 1;

	private void initData() {
		// page is read when the call is made, so callers set it first. type is always sent as 0.
		Map<String, String> parms = new HashMap<>();
		parms.put("accountId", accountId);
		parms.put("orderId", orderId);
		parms.put("page", "" + page);
		parms.put("type", "0");
		executorThread.getFindIntroduceList(parms, handler);
	}

	@Override
	public void onLoadMore() {
		// Incremented before the request, so from the first page a load-more asks for page 2.
		page++;
		initData();
	}

	@Override
	public void onRefresh() {
		page = 1;
		initData();
	}
}
