/*
 * Lists order sources for the orderId from the launching intent in pages, with pull-to-refresh and
 * load-more on an XListView. getData starts OrderResourseSelectTask for the current page, and the
 * handler reacts to the reply: what 1 adds a page, what 2 means no data, and what 4 reloads from
 * the start. The page counter is shared by the handler and the listeners and advances only after a
 * successful page, so load-more asks for the next page not yet fetched. onResume reloads from page
 * 1, so the list is rebuilt whenever the screen returns to the front.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.LiveOrderAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.OrderSource;
import net.brasarex.task.OrderResourseSelectTask;
import net.brasarex.utils.ToastUtil;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

public class LiveOrderAuditActivity extends BaseActivity implements IXListViewRefreshListener, IXListViewLoadMore, View.OnClickListener {
	private ImageView back;
	private XListView listView;// 刷新view
	/**
	 * data holds the last page received. dataAll is the list the adapter was built on, and it is
	 * cleared on a first-page success.
	 */
	private List<OrderSource> data;
	private List<OrderSource> dataAll = new ArrayList<OrderSource>();
	private LiveOrderAdapter adapter;
	private int page = 1;// 分页
	private int categoryId;
	private CircularProgressBar progressBar;
	private LinearLayout ll_listview, noData;
	private String orderId;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.live_order_audit);
		data = new ArrayList<OrderSource>();
		listView = (XListView) findViewById(R.id.lv_live_order);
		progressBar = (CircularProgressBar) findViewById(R.id.progress);
		ll_listview = (LinearLayout) findViewById(R.id.ll_listview);
		back = (ImageView) findViewById(R.id.btn_back);
		categoryId = getIntent().getIntExtra("categoryId", 0);
		noData = (LinearLayout) findViewById(R.id.no_data);
		orderId = getIntent().getStringExtra("orderId");
		
		listView.setPullRefreshEnable(this);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listView.setPullLoadEnable(this);
		listView.NotRefreshAtBegin();
		back.setOnClickListener(this);
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		page = 1;
		getData("", "", page);

	}

	/**
	 * Only a first-page request hides the list and the empty view behind the progress bar; later
	 * pages keep the list visible while loading. Every caller here passes type and name as empty
	 * strings.
	 */
	private void getData(final String type, final String name, final int page) {
		if (page == 1) {
			progressBar.setVisibility(View.VISIBLE);
			ll_listview.setVisibility(View.GONE);
			noData.setVisibility(View.GONE);
		}
		try {
			new OrderResourseSelectTask(this, orderId, type, name,  page + "", handler).execute();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
	
	

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onLoadMore() {
		try {
			getData("", "", page);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRefresh() {
		page = 1;
		try {
			getData("", "", page);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			// Stops both the refresh and the load-more indicators on every reply, whatever its
			// code.
			onlod();
			switch (msg.what) {
			case 1:
				progressBar.setVisibility(View.GONE);
				ll_listview.setVisibility(View.VISIBLE);
				// On a first page, an existing adapter has its lists cleared so the new page
				// replaces the old rows instead of extending them. The first successful reply
				// builds the adapter on dataAll instead.
				if (page == 1) {
					if (adapter != null) {
						if (data != null && data.size() != 0) {
							data.clear();
						}
						if (dataAll != null && dataAll.size() != 0) {
							dataAll.clear();
						}
					} else {
						adapter = new LiveOrderAdapter(LiveOrderAuditActivity.this, dataAll,LiveOrderAuditActivity.this.handler);
						listView.setAdapter(adapter);
						listView.setVisibility(View.VISIBLE);
					}
				}
				if (msg.obj != null) {
					data = (List<OrderSource>) msg.obj;
					if (data != null) {
						// A page of fewer than 10 rows is taken as the last one: 10 rows keep
						// load-more on, while 4 rows turn it off.
						if (data.size() < 10) {
							listView.disablePullLoad();
						} else {
							listView.setPullLoadEnable(LiveOrderAuditActivity.this);
						}
						adapter.addData(data);
					}

				}
				// page advances after each success, e.g. page 1 returning 10 rows leaves page 2
				// for the next onLoadMore.
				page++;
				break;
			case 2:
				progressBar.setVisibility(View.GONE);
				// No data on page 1 shows the empty view. On a later page the list stays and
				// load-more turns off, with a toast only when the previous page had a full 10
				// rows.
				if (page == 1) {
					if (adapter != null) {
						data.clear();
						adapter.notifyDataSetChanged();
					}
					progressBar.setVisibility(View.GONE);
					ll_listview.setVisibility(View.GONE);
					noData.setVisibility(View.VISIBLE);
				} else {
					if (data.size() == 10) {
						ToastUtil.show(LiveOrderAuditActivity.this, "没有更多数据");
					}
					listView.disablePullLoad();
					ll_listview.setVisibility(View.VISIBLE);
					noData.setVisibility(View.GONE);
				}
				
				break;
			case 4:
				// Resets to page 1 and reloads, which goes through the same first-page path as a
				// pull-to-refresh.
				page = 1;
				getData("", "", page);
				break;
			default:
				break;
			}
		}
	};

	private void onlod() {
		listView.stopLoadMore();
		listView.stopRefresh();
	}

	@Override
	public void onClick(final View arg0) {
		switch (arg0.getId()) {
		case R.id.btn_back:
			finish();
			break;

		default:
			break;
		}
		
	}
	
	/**
	 * Opens the image pager on the given URLs, starting at the given index.
	 */
	public void imageBrower(int position, String[] urls2) {
		Intent intent = new Intent(this, ImagePagerActivity.class);
		intent.putExtra("image_urls", urls2);
		intent.putExtra("image_index", position);
		startActivity(intent);

	}

}
