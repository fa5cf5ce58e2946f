/*
 * Shows a paged list of RedSkinTask items loaded by TaskListTask. getData resets to page 1 and
 * requests "1", while onLoadMore requests the current page number. Both hand the result back
 * through handler, where message 1 carries a list and message 2 means no data. The handler
 * collects every batch into listAll, which onItemClick indexes to build the TaskDetailActivity
 * intent. lazyLoad runs on every onResume and reloads from page 1 each time.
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
import net.brasarex.adapter.FragmentTaskMineAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.RedSkinTask;
import net.brasarex.task.TaskListTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

public class FragmentTaskMine extends LazyFragment implements AdapterView.OnItemClickListener, IXListViewRefreshListener, IXListViewLoadMore {
	private LinearLayout noData;
	private XListView listView;
	private FragmentTaskMineAdapter adapter;
	private List<RedSkinTask> list;
	/**
	 * All loaded batches in display order. The adapter gets only the latest batch through its
	 * constructor or addList.
	 */
	private List<RedSkinTask> listAll = new ArrayList<RedSkinTask>();
	private CircularProgressBar progressBar;
	/**
	 * The next page to request. A value of 1 makes the next message-1 result replace the list
	 * instead of appending to it.
	 */
	private int page = 1;
	public static FragmentTaskMine instance;
	/**
	 * Set true here, by item clicks and by FragmentTask's menu click. lazyLoad clears it but never
	 * reads it in this class.
	 */
	public boolean isChangedActivity;
	/**
	 * Set true in onStart and false on every handler message; nothing in this class reads it.
	 */
	public  boolean isFirstIn = true;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_task_mine, container, false);
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState){
		listView = (XListView) view.findViewById(R.id.list_task_mine);
		progressBar = (CircularProgressBar) view.findViewById(R.id.progress);
		noData = (LinearLayout) view.findViewById(R.id.no_data);
		listView.setOnItemClickListener(this);
		listView.setPullRefreshEnable(this);
		listView.setOverScrollMode(XListView.OVER_SCROLL_NEVER);
		listView.setPullLoadEnable(this);
		listView.NotRefreshAtBegin();
		instance = this;
		isChangedActivity=true;
		isViewCreated =true;
	}
	@Override
	public void onResume(){
		super.onResume();
		// Because lazyLoad ignores visibility, each resume shows the progress bar and refetches
		// page 1.
		lazyLoad();
	}
	@Override
	public void onStart(){
		super.onStart();
		isFirstIn = true;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		isChangedActivity=true;
		// An "isExist" value of "0" shows the password dialog instead of opening details. The
		// list's row position is one ahead of the listAll index, so tapping position 3 reads
		// listAll.get(2).
		if (SharedPreferencesDB.getInstance(getActivity()).getString(
				"isExist", "").equals("0")) {

			MainActivity.instance.showinputPassdialog(getActivity());

		} else {

			Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
			intent.putExtra("id", listAll.get(position - 1).getId());
			intent.putExtra("categoryid", listAll.get(position - 1).getCategoryid());
			intent.putExtra("choose", listAll.get(position - 1).getChoose());
			intent.putExtra("State", listAll.get(position - 1).getState());
			startActivity(intent);
		}

	}
	private void getData() throws Exception{
		// Resetting page before the request makes the handler treat the answer as a full
		// replacement.
		page = 1;
		progressBar.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		noData.setVisibility(View.GONE);
		new TaskListTask(getActivity(), "1", handler).execute("http://api.example/redSkinTaskAction/getRedSkinList.do");
	}
	/**
	 * Created on the thread that builds the fragment, so results are handled on that thread's
	 * Looper.
	 */
	Handler handler = new Handler() {

		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			isFirstIn = false;
			switch (msg.what) {
			case 1:
				progressBar.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				noData.setVisibility(View.GONE);
				// On a first-page result, both lists are cleared and the adapter is dropped, so a
				// new adapter is built below over the fresh batch.
				if (page == 1) {

					if (adapter != null) {
						list.clear();
						listAll.clear();
						adapter = null;
					}
				}
				list = (List<RedSkinTask>) msg.obj;
				listAll.addAll(list);

				// A batch shorter than 10 is taken as the last one: 7 items disable pull-to-load,
				// while exactly 10 re-enable it with this fragment as the listener.
				if (list.size() < 10) {
					listView.disablePullLoad();
				} else {
					listView.setPullLoadEnable(instance);
				}
				if (adapter == null) {
					adapter = new FragmentTaskMineAdapter(getActivity(), list);
					listView.setAdapter(adapter);
				} else {
					adapter.addList(list);
				}
				// Advances after each successful batch. The first load leaves page at 2, so the
				// next onLoadMore asks for "2".
				page++;

				break;
			case 2:
				// No data on page 1 empties the shown batch and reveals the no-data view. On a
				// later page, the toast and disable appear only when the previous batch held
				// exactly 10 items.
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
			// Stops both the refresh and the load-more indicators whatever message arrived.
			onlod();
		}
	};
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
			// page already points past the last loaded batch because the handler increments it.
			new TaskListTask(getActivity(), page + "", handler).execute("http://api.example/redSkinTaskAction/getRedSkinList.do");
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
		try {
			listView.setOnItemClickListener(this);
			getData();
			isChangedActivity=false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
