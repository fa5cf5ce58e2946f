/*
 * Lists the account's items in product category "67" page by page in a pull-to-refresh list, with
 * a name search box and a label counting items whose check status is 1. Loads start from lazyLoad
 * on resume, from pull-to-refresh, from load-more or from the search button, and each one runs a
 * RedBigTask that replies through mhandler. mhandler appends each reply page to datas and advances
 * page. On a page-1 reply it first drops the existing adapter and resets the count. Tapping a row
 * opens AddWxPublicActivity for that row's id.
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
import net.brasarex.activity.AddWxPublicActivity;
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

public class FragmentResoureWeiXinPublic extends LazyFragment implements
		AdapterView.OnItemClickListener, IXListViewRefreshListener, IXListViewLoadMore,
		View.OnClickListener {
	private Activity context;
	private XListView listView;
	private CircularProgressBar progressBar;
	public static FragmentResoureWeiXinPublic instance;
	private ForRedBigUserAdapter adapter;
	/**
	 * Next page to request; it is set to 1 before a fresh load and incremented by mhandler after
	 * each non-null reply, so after the first page it is 2.
	 */
	private int page = 1;
	private String productCategoryId = "67";
	private String accountId, goodsName;
	private ImageView btn_search;
	private ClearEditText etInput;
	private String stat;
	private TextView tv_t;
	private String sta;
	private int stas = 0;

	/**
	 * data holds only the latest reply page, while datas at 185 accumulates every row loaded so
	 * onItemClick can index it.
	 */
	private ArrayList<SourceInformation> data = new ArrayList<SourceInformation>();
	private SourceInformation information;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = getActivity();
		this.accountId = SharedPreferencesDB.getInstance(context).getString(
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
		instance = this;
		isChangedActivity = true;

		isViewCreated = true;

	}

	/**
	 * While true, getData shows the spinner in place of the list; onStart sets it again, so the
	 * first load after returning shows the spinner.
	 */
	public boolean isFirstIn = true;

	Handler mhandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			isFirstIn = false;
			// A reply with no object skips every view update, and so does a reply that arrives
			// after MainActivity is destroyed; onlod still stops the indicators below.
			if (msg.obj != null && !MainActivity.instance.isDestroyed()) {
				progressBar.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				// first page: drop previous results and the pending-review count
				if (page == 1 && adapter != null) {
					data.clear();
					datas.clear();
					adapter = null;
					stas = 0;
					tv_t.setText(Integer.toString(stas));
				}
				page++;
				data = (ArrayList<SourceInformation>) msg.obj;
				datas.addAll(data);
				for (int i = 0; i < data.size(); i++) {

					information = data.get(i);
					sta = Integer.toString(information.getCheckStatus());
					if ("1".equals(sta)) {
						// Counts status-1 items across loaded pages. The label changes when such an
						// item arrives or when the count is reset.
						tv_t.setText(Integer.toString(++stas));

					}
				}

				// A page shorter than 10 rows is taken as the last one, so load-more is turned
				// off; a full page turns it back on.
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

	private void onlod() {
		listView.stopLoadMore();
		listView.stopRefresh();
	}

	/**
	 * Always requests page 1 and passes the current goodsName, so an earlier search term stays
	 * applied to refreshes.
	 */
	private void getData(String accountId, String productCategoryId,
			Handler mhandler) throws Exception {
		if (isFirstIn == true) {
			progressBar.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
		page = 1;
		new RedBigTask(context, accountId, "" + page, mhandler,
				"" + productCategoryId, goodsName, "").execute();

	}

	@Override
	public void onResume() {
		super.onResume();
		lazyLoad();
	}

	@Override
	public void onStart() {
		super.onStart();
		this.isFirstIn = true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list position is taken as one more than the datas index, so position 1 reads
		// datas[0].
		stat = Integer.toString(datas.get(position - 1).getCheckStatus());
		String mid = Integer.toString(datas.get(position - 1).getId());

		// Status -1 also sets isChangedActivity, so lazyLoad reloads the list on the next resume;
		// other statuses open the same screen with types "yes" and force no reload.
		if ("-1".equals(stat)) {
			isChangedActivity = true;
			Intent intent = new Intent(getActivity(), AddWxPublicActivity.class);
			intent.putExtra("id", mid);
			startActivity(intent);
		} else {

			Intent intent = new Intent(getActivity(), AddWxPublicActivity.class);
			intent.putExtra("types", "yes");
			intent.putExtra("id", mid);
			startActivity(intent);
		}
	}

	private ArrayList<SourceInformation> datas = new ArrayList<SourceInformation>();

	@Override
	public void onRefresh() {
		// Refresh and load-more both wait 500 ms on mhandler before starting the request.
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
		mhandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				try {
					// Requests the page that mhandler last advanced to without resetting it, so
					// the reply is appended to the adapter.
					new RedBigTask(context, accountId, "" + page,
							mhandler, "" + productCategoryId, goodsName, "")
							.execute();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}, 500);
	}

	public boolean isChangedActivity;

	@Override
	public void lazyLoad() {
		// All three flags must be true; isChangedActivity is cleared only after getData starts
		// without throwing, so a failed start is retried on a later resume.
		if (!isViewCreated || !isVisibleToUser || !isChangedActivity) {
			return;
		}

		try {
			getData(accountId, productCategoryId, mhandler);
			isChangedActivity = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_search:
			// The trimmed text is kept in goodsName for later refreshes and load-more, and page 1
			// makes mhandler replace the current rows.
			goodsName = etInput.getText().toString().trim();
			page = 1;
			try {
				new RedBigTask(getActivity(), accountId, "1", mhandler,
						"" + productCategoryId, goodsName, "").execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
	}
}
