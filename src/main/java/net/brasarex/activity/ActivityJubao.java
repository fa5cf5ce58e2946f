/*
 * Lists report entries for one source and category in a pull-to-refresh list, fetching pages
 * through JubaoTask starting at page 1. Each reply passes through a per-request wrapper that drops
 * it if a refresh has started since it was sent. The shared handler then clears listAll on page 1,
 * appends the new rows and advances PAGE. Load-more stays enabled only while a page returns ten or
 * more items.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.JubaoAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.RedReportApp;
import net.brasarex.task.JubaoTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

public class ActivityJubao extends BaseActivity implements View.OnClickListener,
		IXListViewRefreshListener, IXListViewLoadMore {

	private XListView listView;
	private CircularProgressBar progress;
	private ImageView btn_back;
	private String accountId; // 当前登陆账号Id
	private String sourceId;
	private int categoryId;
	/**
	 * Next page to request; reset to 1 by onRefresh and advanced only by a 200 reply.
	 */
	private int PAGE = 1;
	/** Advanced by onRefresh so replies to requests sent before it are dropped. */
	private int refreshGen = 0;
	private JubaoAdapter adapter;
	private List<RedReportApp> list;
	/**
	 * The adapter's backing list; it is cleared in place rather than replaced, so the adapter
	 * keeps seeing the same instance.
	 */
	private List<RedReportApp> listAll = new ArrayList<RedReportApp>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.the_qubao);
		accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");
		Intent intent = this.getIntent();
		if (intent != null && intent.getExtras() != null) {
			Bundle bundle = intent.getExtras();
			sourceId = bundle.getString("key.sourceid");
			categoryId = bundle.getInt("key.categoryid");
		}
		listView = (XListView) findViewById(R.id.jubao_lv);
		btn_back = (ImageView) findViewById(R.id.btn_back);
		progress = (CircularProgressBar) findViewById(R.id.jubao_progress_two);
		listView.setPullRefreshEnable(this);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listView.setPullLoadEnable(this);
		listView.NotRefreshAtBegin();
		btn_back.setOnClickListener(this);
		try {
			// Requests page 1 for the account id, source id and category read above.
			getData(accountId, sourceId, categoryId, handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.btn_back:
			finish();
			break;

		}
	}

	Handler handler = new Handler() {
		@Override
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// On 404 load-more is switched off and the spinner hidden, while PAGE stays unchanged.
			case 404:
				listView.disablePullLoad();
				progress.setVisibility(View.GONE);
				break;
			case 200:
				progress.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				// On page 1 an existing adapter has its rows cleared, or the adapter is created by
				// the first reply to arrive.
				if (PAGE == 1) {
					if (adapter != null) {
						if (list != null && list.size() != 0) {
							list.clear();
						}
						if (listAll != null && listAll.size() != 0) {
							listAll.clear();
						}
					} else {
						adapter = new JubaoAdapter(listAll, ActivityJubao.this);
						listView.setAdapter(adapter);
					}
				}
				if (msg.obj != null) {
					list = (List<RedReportApp>) msg.obj;
					if (list != null) {
						listAll.addAll(list);
						// Fewer than ten rows ends paging; e.g. a reply of 7 rows disables
						// load-more, while one of 10 keeps it enabled.
						if (list.size() < 10) {
							listView.disablePullLoad();
						} else {
							listView.setPullLoadEnable(ActivityJubao.this);
						}
						adapter.notifyDataSetChanged();
					}
				}
				PAGE++;
				break;
			}
			// Runs for every message, so the refresh and load-more indicators always stop.
			onlod();
		}
	};

	private void onlod() {
		listView.stopLoadMore();
		listView.stopRefresh();
	}

	private void getData(String accountId, String sourceId, int categoryId,
			final Handler mhandler) throws Exception {
		// Captures the generation at send time. The wrapper forwards a reply only if no onRefresh
		// ran in between, so a late reply for an old page cannot append rows after a refresh has
		// cleared the list.
		final int gen = refreshGen;
		Handler replyHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (gen == refreshGen) {
					mhandler.handleMessage(msg);
				}
			}
		};
		JubaoTask jubaoTask = new JubaoTask(ActivityJubao.this, accountId,
				sourceId, categoryId, PAGE + "", replyHandler);
		jubaoTask.execute();
	}

	@Override
	public void onLoadMore() {
		try {
			getData(accountId, sourceId, categoryId, handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRefresh() {
		PAGE = 1;
		// Bumping the generation discards replies to any requests still in flight.
		refreshGen++;
		try {
			getData(accountId, sourceId, categoryId, handler);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
