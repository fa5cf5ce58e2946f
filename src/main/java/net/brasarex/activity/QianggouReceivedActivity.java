/*
 * Shows a paged, pull-to-refresh list of OrderSource rows for the orderId passed in the intent,
 * loaded by QianggouReceivedTask. Each request gets its own wrapper Handler tagged with a fresh
 * requestId, and the wrapper forwards a reply to the shared handler only if no newer request has
 * started since, so stale replies are dropped. The shared handler appends or replaces rows (what
 * 1) or restores the page counter and picks the empty or list view (what 2). The page counter and
 * requestId are shared, main-thread state.
 */
package net.brasarex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.QianggouReceiveAdapteraa;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.OrderSource;
import net.brasarex.task.QianggouReceivedTask;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

public class QianggouReceivedActivity extends Activity implements
		IXListViewRefreshListener, IXListViewLoadMore,View.OnClickListener{
	private QianggouReceiveAdapteraa qianggouReceiveAdapter;
	private XListView listView;
	private CircularProgressBar progressBar;
	private LinearLayout noData,ll_task_mine;
	private ImageView btn_back;
	/**
	 * One-based index of the last page requested; rolled back on failure so the next load-more
	 * asks for the same page again.
	 */
	private int page;
	/**
	 * Raised before every request; only the wrapper whose captured id still equals it forwards its
	 * reply.
	 */
	private int requestId;
	private String orderId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qianggou_received);
		orderId=getIntent().getStringExtra("orderId");
		prepareView();
		onRefresh();
	}

	/**
	 * A refresh always restarts from page 1 and shows only the spinner until a reply arrives.
	 */
	private void getData(){
		page=1;
		progressBar.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		ll_task_mine.setVisibility(View.GONE);
		noData.setVisibility(View.GONE);
		try {
			// The pre-increment makes the captured id equal the new requestId, so any older task
			// still in flight now mismatches and its reply is ignored.
			new QianggouReceivedTask(this, orderId, page+"", handlerFor(++requestId)).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void prepareView(){
		qianggouReceiveAdapter=new QianggouReceiveAdapteraa(this, new ArrayList<OrderSource>());
		btn_back = (ImageView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
		progressBar = (CircularProgressBar) findViewById(R.id.progress);
		listView = (XListView) findViewById(R.id.list_task_mine);
		listView.setPullRefreshEnable(this);
		listView.setPullLoadEnable(this);
		listView.setAdapter(qianggouReceiveAdapter);
		listView.setOverScrollMode(XListView.OVER_SCROLL_NEVER);
		listView.NotRefreshAtBegin();
		noData = (LinearLayout) findViewById(R.id.no_data);
		ll_task_mine=(LinearLayout) findViewById(R.id.ll_task_mine);
	}

	@Override
	public void onLoadMore() {
		try {
			// The page is advanced before the reply arrives. For example, if page 3 fails, what 2
			// sets it back to 2, and the next load-more requests 3 again.
			page++;
			new QianggouReceivedTask(this, orderId, page+"", handlerFor(++requestId)).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRefresh() {
		getData();
	}

	/**
	 * Example: load-more starts with id 4, then a refresh starts with id 5; when request 4
	 * replies, 4 != 5, so its rows are never appended to the refreshed list. Returning true marks
	 * every message as consumed, including dropped ones.
	 */
	private Handler handlerFor(final int id) {
		return new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				if (id == requestId) {
					handler.dispatchMessage(msg);
				}
				return true;
			}
		});
	}

	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// Both indicators are stopped because the handler cannot tell whether a refresh or a
			// load-more produced this reply.
			listView.stopLoadMore();
			listView.stopRefresh();
			switch (msg.what) {
			case 1:
				progressBar.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				ll_task_mine.setVisibility(View.VISIBLE);
				noData.setVisibility(View.GONE);
				List<OrderSource> orderSources=(List<OrderSource>) msg.obj;
				// A first page replaces all rows and turns pull-load back on, in case an earlier
				// short page had switched it off.
				if(page==1){
					qianggouReceiveAdapter.data.clear();
					listView.setPullRefreshEnable(QianggouReceivedActivity.this);
					listView.setPullLoadEnable(QianggouReceivedActivity.this);
				}
				qianggouReceiveAdapter.data.addAll(orderSources);
				qianggouReceiveAdapter.notifyDataSetChanged();
				// a short page means there is nothing more to load
				if (orderSources.size() < 10) {
					// A page of exactly 10 rows leaves load-more enabled, so one more request is
					// made.
					listView.disablePullLoad();
				}
				break;
			case 2:
				// Failure never lets the page drop below 1.
				if (page > 1) {
					page--;
				}
				// With no rows at all the empty placeholder replaces the list; otherwise rows
				// already shown stay visible.
				if (qianggouReceiveAdapter.data.size() == 0) {
					progressBar.setVisibility(View.GONE);
					listView.setVisibility(View.GONE);
					ll_task_mine.setVisibility(View.GONE);
					noData.setVisibility(View.VISIBLE);
				} else {
					progressBar.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					ll_task_mine.setVisibility(View.VISIBLE);
					noData.setVisibility(View.GONE);
				}
				break;
			}
			return false;
		}
	});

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

}
