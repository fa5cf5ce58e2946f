/*
 * Lists RedSkinTask items page by page through TaskListTask, passing an extra "0" argument on
 * every request. getData restarts from page 1, and onLoadMore asks for the current page. Results
 * come back through handler, where message 1 carries a list and message 2 means no data. Batches
 * are merged into listAll for onItemClick. Unlike the sibling "mine" list, the progress bar is
 * shown only while isFirstIn is true, and the handler stops the list indicators before it handles
 * the message.
 */
package net.brasarex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.activity.TaskDetailActivity;
import net.brasarex.adapter.FragmentTaskNewAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.RedSkinTask;
import net.brasarex.task.TaskListTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

public class FragmentTaskNew extends LazyFragment implements AdapterView.OnItemClickListener, IXListViewRefreshListener,
		IXListViewLoadMore {
	private XListView listView;
	private FragmentTaskNewAdapter adapter;
	private List<RedSkinTask> list;
	/**
	 * Every loaded batch in order; onItemClick reads from it, while the adapter receives only each
	 * new batch.
	 */
	private List<RedSkinTask> listAll = new ArrayList<RedSkinTask>();
	private  CircularProgressBar progressBar;
	private LinearLayout noData;
	/**
	 * The next page to request. It is reset to 1 by getData and incremented after each message-1
	 * batch.
	 */
	private int page = 1;
	public static FragmentTaskNew instance;
	/**
	 * Set true when the view is created, on item clicks and by FragmentTask's menu click. Only the
	 * first branch of lazyLoad clears it.
	 */
	public boolean isChangedActivity;
	public  boolean isFirstIn = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_task_new, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		listView = (XListView) view.findViewById(R.id.list_task_new);
		progressBar = (CircularProgressBar) view.findViewById(R.id.progress);
		noData = (LinearLayout) view.findViewById(R.id.no_data);
		listView.setOnItemClickListener(this);
		listView.setPullRefreshEnable(this);
		listView.setPullLoadEnable(this);
		listView.setOverScrollMode(XListView.OVER_SCROLL_NEVER);
		listView.NotRefreshAtBegin();
		instance = this;
		isChangedActivity=true;
		isViewCreated=true;
	}

	@Override
	public void onResume() {
		super.onResume();
		lazyLoad();
	}
	@Override
	public void onStart(){
		super.onStart();
		isFirstIn = true;
	}
	private void getData() throws Exception {
		page = 1;
		// isFirstIn is true from onStart until the first handler message. So only the first load
		// after a start swaps the list for the progress bar, and a later pull-refresh keeps the
		// current rows visible.
		if(isFirstIn){
			progressBar.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
		noData.setVisibility(View.GONE);
		// Always requests page "1", passing "0" as the extra argument that onLoadMore also sends.
		new TaskListTask(getActivity(), "1", "0", handler).execute("http://api.example/redSkinTaskAction/getRedSkinList.do");
	}

	Handler handler = new Handler() {

		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			// Indicators are stopped first, so they end even on a message code that the switch
			// ignores.
			onlod();
			isFirstIn = false;
			switch (msg.what) {
			case 1:
				progressBar.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					noData.setVisibility(View.GONE);
					// A first-page result clears both lists and discards the adapter, so the
					// adapter built below holds only the new batch.
					if (page == 1) {

						if (adapter != null) {
							list.clear();
							listAll.clear();
							adapter = null;
						}
					}
					list = (List<RedSkinTask>) msg.obj;
					listAll.addAll(list);

					// A batch of fewer than 10 disables pull-to-load. With 10 items, loading is
					// re-enabled and the next request uses the incremented page.
					if (list.size() < 10) {
						listView.disablePullLoad();
					} else {
						listView.setPullLoadEnable(instance);
					}
					if (adapter == null) {
						adapter = new FragmentTaskNewAdapter(getActivity(), list);
						listView.setAdapter(adapter);
					} else {
						adapter.addList(list);
					}
					page++;
				break;
			case 2:
				// With no data on page 1, the visible batch is emptied and the no-data view shown.
				// On a later page, the list stays visible, and the toast appears only if the last
				// batch held exactly 10 items.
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
						ToastUtil.show(getActivity(), "没有更多数据");
					}
					progressBar.setVisibility(View.GONE);
					noData.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
				}

				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		isChangedActivity=true;
		if (SharedPreferencesDB.getInstance(getActivity()).getString(
				"isExist", "").equals("0")) {

			MainActivity.instance.showinputPassdialog(getActivity());

		} else {

			Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
			// Subtracts one from the row position to map it onto listAll; position 1 opens
			// listAll.get(0).
			intent.putExtra("id", listAll.get(position - 1).getId());
			intent.putExtra("categoryid", listAll.get(position - 1).getCategoryid());
			intent.putExtra("choose", listAll.get(position - 1).getChoose());
			intent.putExtra("State", listAll.get(position - 1).getState());
			startActivity(intent);
		}

	}

	@Override
	public void onRefresh() {
		try {
			getData();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onLoadMore() {
		try {
			new TaskListTask(getActivity(), page + "", "0", handler).execute("http://api.example/redSkinTaskAction/getRedSkinList.do");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void onlod() {
		listView.stopLoadMore();
		listView.stopRefresh();
	}
	@Override
	public void lazyLoad() {
		// Both branches call getData, so every onResume refetches page 1. The branches differ only
		// in that the first, taken when the view exists, the fragment is visible and a change was
		// flagged, clears isChangedActivity.
		if(isViewCreated&&isVisibleToUser&&isChangedActivity){
			try {
				getData();
				isChangedActivity=false;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			try {
				getData();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
