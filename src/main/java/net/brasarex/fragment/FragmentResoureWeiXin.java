/*
 * Lists SourceInformation rows for product category 69 with pull-to-refresh, paging and a name
 * search, and opens AddWxActivity for the tapped row. Each request passes mhandler to RedBigTask.
 * handleMessage then resets the list when page is 1, advances page, appends rows and stops the
 * indicators. Pull-to-refresh and load-more are posted through mhandler with a 500 ms delay, so
 * their request starts after that wait. page, data, datas, stas and adapter are shared between the
 * request paths and the handler.
 */
package net.brasarex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.activity.AddWxActivity;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.adapter.ForRedBigUserAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.SourceInformation;
import net.brasarex.task.RedBigTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.view.ClearEditText;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

public class FragmentResoureWeiXin extends LazyFragment implements
		AdapterView.OnItemClickListener, IXListViewRefreshListener, IXListViewLoadMore,
		View.OnClickListener {
	private XListView listView;
	private String accountId;
	/**
	 * Next page to request; reset to 1 by getData and search and incremented once per non-null
	 * reply.
	 */
	private int page = 1;
	private String productCategoryId = "69";
	private ForRedBigUserAdapter adapter;
	private SourceInformation information;
	public static FragmentResoureWeiXin instance;
	private CircularProgressBar progressBar;
	private ImageView iv_add;
	private int stas = 0;
	/**
	 * Rows of the latest reply only; datas gathers every row since the last reset and is what
	 * onItemClick indexes.
	 */
	private ArrayList<SourceInformation> data = new ArrayList<SourceInformation>();
	/**
	 * When true, lazyLoad fetches page 1; set on view creation and when a status -1 row is opened,
	 * cleared once a load starts.
	 */
	public boolean isChangedActivity;
	/**
	 * True from onStart until the first handler message, which decides whether getData shows the
	 * spinner.
	 */
	public boolean isFirstIn = true;
	private String stat;
	private String sta;
	private TextView tv_t;
	private ArrayList<SourceInformation> datas = new ArrayList<SourceInformation>();
	private ImageView btn_search;
	private ClearEditText etInput;
	private String goodsName;
	private Activity context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity is captured once here and later passed to RedBigTask and the adapter;
		// accountId falls back to its current value, null at first.
		context = getActivity();
		accountId = SharedPreferencesDB.getInstance(context).getString(
				"accountId", accountId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_weixin, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		listView = (XListView) view.findViewById(R.id.list_resouer_new);
		progressBar = (CircularProgressBar) view.findViewById(R.id.progress);
		tv_t = (TextView) view.findViewById(R.id.tv_t);
		etInput = (ClearEditText) view.findViewById(R.id.et_input);
		btn_search = (ImageView) view.findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		listView.setPullRefreshEnable(this);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listView.setPullLoadEnable(this);
		listView.NotRefreshAtBegin();
		// instance is passed to setPullLoadEnable in the handler, so it has to be set before
		// replies come in.
		instance = this;
		isChangedActivity = true;
		isViewCreated = true;
	}

	// 关闭刷新
	private void onlod() {
		listView.stopLoadMore();
		listView.stopRefresh();
	}

	private void getData(String accountId, String productCategoryId,
			Handler mhandler) throws Exception {
		if (isFirstIn) {
			progressBar.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
		page = 1;
		new RedBigTask(context, accountId, "" + page, mhandler,
				productCategoryId + "", goodsName,"").execute();
	}

	@Override
	public void onResume() {
		super.onResume();
		lazyLoad();
	}

	@Override
	public void onStart() {
		super.onStart();
		isFirstIn = true;
	}

	Handler mhandler = new Handler() {  
		public void handleMessage(Message msg) {  
			isFirstIn = false;
			// A null msg.obj leaves the list untouched, yet onlod below still stops both
			// indicators.
			if (msg.obj != null && !MainActivity.instance.isDestroyed()) {
				progressBar.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				// Here page is still 1 only after getData or search, so earlier rows and the count
				// are dropped and a new adapter is built.
				if (page == 1 && adapter != null) {
					data.clear();
					datas.clear();
					adapter = null;
					stas = 0;
					tv_t.setText(Integer.toString(stas));
				}
				// page is raised before the rows are read; the reset test above already used the
				// old value. Example: a fresh load moves page from 1 to 2.
				page=page+1;
				data = (ArrayList<SourceInformation>) msg.obj;
				datas.addAll(data);
				for (int i = 0; i < data.size(); i++) {
					information = data.get(i);
					sta = Integer.toString(information.getCheckStatus());
					// stas counts status-1 rows across all loaded pages. The label is bumped
					// when such a row arrives.
					if ("1".equals(sta)) {
						tv_t.setText(Integer.toString(++stas));
					}
				}
				// Fewer than 10 rows, e.g. 6, disables pull-to-load; 10 or more enables it again.
				if (data.size() < 10) {
					listView.disablePullLoad();
				} else {
					listView.setPullLoadEnable(instance);
				}
				if (adapter == null) {
					adapter = new ForRedBigUserAdapter(data, context);
					listView.setAdapter(adapter);
				} else {
					adapter.addList(data);
				}
				listView.setOnItemClickListener(instance);
			}
			onlod();
		};
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 1 maps to datas index 0, so each lookup subtracts one.
		stat = Integer.toString(datas.get(position - 1).getCheckStatus());
		final String mid = Integer.toString(datas.get(position - 1).getId());
		// Status -1 opens the editor with only the id and sets isChangedActivity so page 1 reloads
		// on resume; other statuses add types=yes.
		if ("-1".equals(stat)) {
			isChangedActivity = true;
			Intent intent = new Intent(getActivity(), AddWxActivity.class);
			intent.putExtra("id", mid);
			startActivity(intent);
		} else {
			Intent intent = new Intent(getActivity(), AddWxActivity.class);
			intent.putExtra("types", "yes");
			intent.putExtra("id", mid);
			startActivity(intent);
		}
	}

	@Override
	public void onRefresh() {
		// getData resets page to 1 when the runnable runs, 500 ms after the pull, not at the pull
		// itself.
		mhandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					getData(accountId, productCategoryId, mhandler);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, 500);
	}

	@Override
	public void onLoadMore() {
		// The page requested is the value page holds when the delayed runnable runs, with
		// goodsName still applied.
		mhandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {

					new RedBigTask(context, accountId, "" + page, mhandler,
							productCategoryId + "", goodsName,"").execute();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, 500);
	}

	@Override
	public void lazyLoad() {
		if (isViewCreated && isVisibleToUser && isChangedActivity) {
			try {
				getData(accountId, productCategoryId, mhandler);
				// Cleared only if getData does not throw, so a failed start is retried on the next
				// resume.
				isChangedActivity = false;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_search:
			// The trimmed query stays in goodsName and filters later refreshes and load-mores
			// until another search.
			goodsName = etInput.getText().toString().trim();
			page = 1;
			try {
				new RedBigTask(getActivity(), accountId, "1", mhandler, productCategoryId+"",goodsName,"").execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
	}
}
