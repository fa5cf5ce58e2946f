/*
 * Shows a paged, pull-to-refresh list of sources for one order, where each row can be collected or
 * uncollected. onCreate takes orderId, accountId and categoryId from the Intent and calls
 * initData, which asks ExecutorThread for the current page. The reply lands in handler as message
 * 1 (rows) or 2 (failure). Rows call backCall through FTBackCall, which starts a collect or cancel
 * task; its reply, message 9 or 10, flips that row's isCollection flag. The page field is shared
 * by refresh, load-more and the reply handler, which uses it to choose between replacing and
 * appending.
 */
package net.brasarex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brasarex.Listener.FTBackCall;
import net.brasarex.R;
import net.brasarex.adapter.ClaimListAdapter;
import net.brasarex.entity.OrderFindSourceListInfo;
import net.brasarex.task.HongrenCancleShoucangTask;
import net.brasarex.task.HongrenShoucangTask;
import net.brasarex.utils.ExecutorThread;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

public class ClaimListActivity extends Activity implements
		IXListViewRefreshListener, IXListViewLoadMore, FTBackCall {
	private List<OrderFindSourceListInfo> orderFindSourceListInfos = new ArrayList<OrderFindSourceListInfo>();
	private XListView lv_list_claim;
	/**
	 * 1-based; onRefresh resets it to 1 and onLoadMore increments it before requesting.
	 */
	private int page = 1;
	private ClaimListAdapter claimListAdapter;
	private Context mContext;
	private ExecutorThread executorThread;
	private String orderId;
	private String accountId;
	private int categoryId;
	/**
	 * The row whose collect toggle is pending. It is set for each reply's own row just before
	 * message 9 or 10 is handled, so each reply updates the row it was started for.
	 */
	private int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.claim_list_layout);
		executorThread = ExecutorThread.getExecutorThread();
		Intent intent = getIntent();
		orderId = intent.getStringExtra("orderId");
		accountId = intent.getStringExtra("accountId");
		categoryId = intent.getIntExtra("categoryId", 0);
		lv_list_claim = (XListView) findViewById(R.id.lv_list_claim);
		claimListAdapter = new ClaimListAdapter(mContext,
				orderFindSourceListInfos, this);
		lv_list_claim.setAdapter(claimListAdapter);
		lv_list_claim.setPullRefreshEnable(this);
		// 去掉Android2.3滑动到顶部或底时还有一节出现阴影的问题
		lv_list_claim.setOverScrollMode(View.OVER_SCROLL_NEVER);
		lv_list_claim.setPullLoadEnable(this);
		// 刚进入时不刷新一次
		lv_list_claim.NotRefreshAtBegin();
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
		parms.put("orderId", orderId);
		parms.put("page", "" + page);
		parms.put("accountId", accountId);
		parms.put("categoryId", "" + categoryId);
		// All four parameters go as strings, e.g. page 2 is sent as "2"; categoryId is 0 when the
		// extra is missing.
		executorThread.getPassOrderFindSourceList(parms, handler);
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

	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 10:
				// 取消收藏
				OrderFindSourceListInfo infoHarref = orderFindSourceListInfos
						.get(position);
				infoHarref.setIsCollection("0");
				orderFindSourceListInfos.set(position, infoHarref);
				claimListAdapter.notifyDataSetChanged();
				break;
			case 9:
				// 收藏
				OrderFindSourceListInfo info = orderFindSourceListInfos
						.get(position);
				info.setIsCollection("1");
				orderFindSourceListInfos.set(position, info);
				claimListAdapter.notifyDataSetChanged();
				break;
			case 1:
				@SuppressWarnings("unchecked")
				List<OrderFindSourceListInfo> infos = (List<OrderFindSourceListInfo>) msg.obj;
				// The first page replaces the list; later pages are appended below it.
				if (page == 1) {
					orderFindSourceListInfos
							.removeAll(orderFindSourceListInfos);
				}
				lv_list_claim.stopLoadMore();
				lv_list_claim.stopRefresh();
				// A page shorter than 10 rows is taken as the last one, so load-more turns off: 10
				// rows keep page 2 reachable, 7 rows stop there.
				if (infos.size() < 10) {
					lv_list_claim.disablePullLoad();
				} else {
					lv_list_claim.setPullLoadEnable(ClaimListActivity.this);
				}
				orderFindSourceListInfos.addAll(infos);
				claimListAdapter.notifyDataSetChanged();
				break;
			// Failure only ends the spinners; the list and the page number stay as they were.
			case 2:
				lv_list_claim.stopLoadMore();
				lv_list_claim.stopRefresh();
				break;
			}
		}

	};

	@Override
	public void backCall(int taskPosition, boolean isFt, Object object) {

		// Positions past the end of the list are ignored and start no task.
		if (taskPosition < orderFindSourceListInfos.size()) {
			position = taskPosition;
			final int rowPosition = taskPosition;
			// Created on the main thread, so the task's reply is handled there; it calls
			// handler.handleMessage directly rather than posting to it.
			Handler rowHandler = new Handler() {
				public void handleMessage(Message msg) {
					position = rowPosition;
					handler.handleMessage(msg);
				}
			};
			OrderFindSourceListInfo info = orderFindSourceListInfos
					.get(taskPosition);
			// true starts a collect, false a cancel; both use the row's source id and product
			// category id.
			if (isFt) {
				new HongrenShoucangTask(mContext, info.getSourceId(),
						info.getProductCategoryId(), rowHandler).execute();
			} else {
				new HongrenCancleShoucangTask(mContext, info.getSourceId(),
						info.getProductCategoryId(), rowHandler).execute();
			}
		}

	}

}
