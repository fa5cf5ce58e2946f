/*
 * Shows a paged list of tasks for the state passed in the launching intent, fetches pages through
 * TaskListTask, and opens a detail screen for a tapped item based on its category id. onResume
 * resets to page 1 and starts a fetch. The task reports back through the handler: what 1 carries a
 * page of RedSkinTask items, which the handler shows or appends, and what 2 is treated as an empty
 * page. Load-more requests the current page number, which the handler advances after each page it
 * receives.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.FragmentTaskMineAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.RedSkinTask;
import net.brasarex.task.TaskListTask;
import net.brasarex.utils.ToastUtil;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

public class TaskListActivity extends BaseActivity implements OnClickListener,
		OnItemClickListener, IXListViewRefreshListener, IXListViewLoadMore {

	private TextView title;
	private LinearLayout noData;
	private CircularProgressBar progressBar;
	private XListView listView;
	/**
	 * Every item loaded so far across pages, in list order, so a click position can index into it.
	 */
	private List<RedSkinTask> listAll;
	/**
	 * Only the most recently received page.
	 */
	private List<RedSkinTask> list;
	private FragmentTaskMineAdapter adapter;
	/**
	 * Next page to request; getData resets it to 1 and each what-1 message increments it.
	 */
	private int page = 1;
	private int choose = 0;
	/**
	 * Read from the intent extra "state" (default 0) and sent as a string with every request.
	 */
	private int state;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_list);
		initView();
	}

	private void initView() {
		listAll = new ArrayList<RedSkinTask>();
		state = getIntent().getIntExtra("state", 0);
		findViewById(R.id.btn_back).setOnClickListener(this);
		title = (TextView) findViewById(R.id.text_title);
		progressBar = (CircularProgressBar) findViewById(R.id.progress);
		title.setText(getIntent().getStringExtra("title"));
		noData = (LinearLayout) findViewById(R.id.no_data);
		listView = (XListView) findViewById(R.id.task_list);
		listView.setOnItemClickListener(this);
		listView.setPullRefreshEnable(this);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listView.setPullLoadEnable(this);
		// Refresh is turned off after the listener is registered, so only load-more gestures fetch
		// more data; onRefresh is empty.
		listView.disablePullRefreash();
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			getData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void getData() throws Exception {
		progressBar.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		noData.setVisibility(View.GONE);
		// Resetting before the request makes the handler treat the reply as a first page and drop
		// the old data.
		page = 1;
		// The first argument is the page number as a string; onLoadMore passes page in the same
		// position.
		new TaskListTask(TaskListActivity.this, "1", state + "", 1, handler)
				.execute("http://api.example/redSkinTaskAction/getRedSkinList.do");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position is offset by one for the list header
		if (listAll.get(position - 1).getCategoryid() == 68
				|| listAll.get(position - 1).getCategoryid() == 69
				|| listAll.get(position - 1).getCategoryid() == 88) {
			// Categories 68, 69 and 88 pass the item's own choose value, while 67 and 70 always
			// pass 1; other categories open nothing.
			Intent intent = new Intent(TaskListActivity.this,
					TaskDetailActivity.class);
			intent.putExtra("id", listAll.get(position - 1).getId());
			intent.putExtra("categoryid", listAll.get(position - 1)
					.getCategoryid());
			intent.putExtra("choose", listAll.get(position - 1).getChoose());
			intent.putExtra("State", listAll.get(position - 1).getState());
			startActivity(intent);
		} else if (listAll.get(position - 1).getCategoryid() == 67) {
			Intent intent = new Intent(TaskListActivity.this,
					publicDetailActivity.class);
			intent.putExtra("id", listAll.get(position - 1).getId());
			intent.putExtra("categoryid", listAll.get(position - 1)
					.getCategoryid());
			intent.putExtra("choose", 1);
			intent.putExtra("State", listAll.get(position - 1).getState());
			startActivity(intent);
		} else if (listAll.get(position - 1).getCategoryid() == 70) {
			Intent intent = new Intent(TaskListActivity.this,
					NewsDetailActivity.class);
			intent.putExtra("id", listAll.get(position - 1).getId());
			intent.putExtra("categoryid", listAll.get(position - 1)
					.getCategoryid());
			intent.putExtra("choose", 1);
			intent.putExtra("State", listAll.get(position - 1).getState());
			startActivity(intent);
		}
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Called for every message, so the list's load and refresh indicators stop 500 ms
			// later whatever the result.
			onlod();
			switch (msg.what) {
			case 1:
				progressBar.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				noData.setVisibility(View.GONE);
				if (page == 1) {
					// On a first page, old data and the adapter are discarded so a new adapter is
					// built rather than appending.
					if (adapter != null) {
						list.clear();
						listAll.clear();
						adapter = null;
					}
				}
				list = (List<RedSkinTask>) msg.obj;
				listAll.addAll(list);
				page++;
				// A page of fewer than 10 items is taken as the last one: with 7 items load-more
				// is disabled, and with exactly 10 it stays on.
				if (list.size() < 10) {
					listView.disablePullLoad();
				} else {
					listView.setPullLoadEnable(TaskListActivity.this);
				}
				if (adapter == null) {
					adapter = new FragmentTaskMineAdapter(TaskListActivity.this,
							list);
					listView.setAdapter(adapter);
				} else {
					adapter.addList(list);
				}
				break;
			case 2:
				// An empty first page clears any shown items and shows the no-data view instead of
				// the list.
				if (page == 1) {
					if (adapter != null) {
						list.clear();
						adapter.notifyDataSetChanged();
					}
					progressBar.setVisibility(View.GONE);
					noData.setVisibility(View.VISIBLE);
				} else {
					if (list.size() == 10) {
						listView.disablePullLoad();
						ToastUtil.show(TaskListActivity.this, "没有更多数据");
					}
					progressBar.setVisibility(View.GONE);
					noData.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
				}
				break;
			}
		}
	};

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		try {
			// page has already been advanced past the last loaded page by the handler, so this
			// requests the next one.
			new TaskListTask(TaskListActivity.this, page + "", state + "",
					1, handler).execute("http://api.example/redSkinTaskAction/getRedSkinList.do");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void onlod() {
		// Posted on the same handler; stops both the load-more footer and the refresh header.
		handler.postDelayed(new Runnable() {
			public void run() {
				listView.stopLoadMore();
				listView.stopRefresh();
			}
		}, 500);
	}
}
