/*
 * Shows a paged list of resources fetched by RedBigTask, with pull-to-refresh, load-more and a
 * name search. mhandler receives each page. On page 1 it rebuilds the adapter, otherwise it
 * appends, and it counts items whose check status is 1 into tv_t. Loading is lazy: lazyLoad
 * requests data only when the view exists, the fragment is visible and isChangedActivity is true.
 * Opening an item with status -1 sets that flag again, so the list reloads when the fragment next
 * resumes.
 */
package net.brasarex.fragment;

import android.content.Context;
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
import net.brasarex.activity.AddWbActivity;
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

/***
 * 发现资源
 *
 */
public class FragmentResoureAll extends LazyFragment implements AdapterView.OnItemClickListener,
		IXListViewRefreshListener, IXListViewLoadMore, View.OnClickListener {
	/**
	 * Set in onViewCreated and cleared in onDestroy. The handler passes this fragment to
	 * setPullLoadEnable when more pages may follow.
	 */
	public static FragmentResoureAll instance;
	private ForRedBigUserAdapter adapter;
	private XListView listView;
	private Context context;
	/**
	 * The reload gate for lazyLoad. It is set when the view is created and when a status -1 item
	 * is opened, and cleared once a request has been issued.
	 */
	public boolean isChangedActivity;
	private String accountId;
	private CircularProgressBar progressBar;
	/** 当前页码 **/
	private int page = 1;
	/** 产品分类 */
	private String productCategoryId = "";
	/** 资源状态 */
	private String status;
	/** 是否请求解除绑定 */
	private String bound;
	private String mid;
	private String goodsName;
	/**
	 * A running count of loaded items with check status 1, shown in tv_t. It resets when page 1
	 * arrives while an adapter exists.
	 */
	private int stas=0;
	private TextView tv_t;
	private String sta;
	private ImageView btn_search;
	private ClearEditText etInput;
	private String bunds;
   
	private String sourceBoundRecordId;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getActivity();
		return inflater.inflate(R.layout.fragment_weixin, container, false);
	}
	@Override
	public void onViewCreated(View view,  Bundle savedInstanceState) {
		accountId = SharedPreferencesDB.getInstance(getActivity()).getString("accountId", accountId);
		listView = (XListView) view.findViewById(R.id.list_resouer_new);
		progressBar = (CircularProgressBar) view.findViewById(R.id.progress);
		tv_t=(TextView)view.findViewById(R.id.tv_t);
		btn_search=(ImageView)view.findViewById(R.id.btn_search);
		etInput=(ClearEditText)view.findViewById(R.id.et_input);
		btn_search.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		listView.setPullRefreshEnable(this);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listView.setPullLoadEnable(this);
		listView.NotRefreshAtBegin();
		instance = this;
		isChangedActivity = true;
		/**实现懒加载**/
		isViewCreated=true;
	
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, but the flags inside lazyLoad decide whether a request is actually
		// made.
		lazyLoad();//页面显示时加载数据
	}
	
	
	@Override
	public void onStart() {
		super.onStart();
		isFirstIn = true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the static reference only if no newer instance has replaced it.
		if (instance == this) {
			instance = null;
		}
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		
		case R.id.btn_search:
			goodsName=etInput.getText().toString().trim();
			// 搜索从第一页重新加载
			page = 1;
			try {
				new RedBigTask(getActivity(), accountId, "1", mhandler, productCategoryId,goodsName,"").execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
		
	}
	
	private void onlod() {
		listView.stopLoadMore();
		listView.stopRefresh();
	}

	/** 网络请求 */
	private void getData(String accountId, String productCategoryId,
			Handler mhandler) throws Exception {
		// The full-screen spinner appears only on the first load before any adapter exists. Later
		// refreshes keep the list visible.
		if (isFirstIn && adapter == null) {
			progressBar.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
		this.page = 1;
		new RedBigTask(getActivity(), accountId, "" + 1, mhandler, productCategoryId,goodsName,"").execute();
	}
	private SourceInformation information;
	private ArrayList<SourceInformation> data = new ArrayList<SourceInformation>();
	public boolean isFirstIn = true;
	@Override
	public void lazyLoad() {
		if(isViewCreated && isVisibleToUser){//页面显示的时候同时view已经被创建了
			if (isChangedActivity) {
				try { 
					getData(accountId, productCategoryId, mhandler);
					isChangedActivity = false;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	Handler mhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			
			isFirstIn = false;
			// A null result or a destroyed MainActivity skips all view updates, but the pull
			// indicators are still stopped below.
			if (msg.obj != null&&!MainActivity.instance.isDestroyed()) {
				progressBar.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				/** 获取分页第一页，重新刷新数据 */
				if (page == 1) {
					if(adapter != null){
						data.clear();
						datas.clear();
						adapter=null;
						stas=0;
						tv_t.setText(Integer.toString(stas));
					}
				}

				data = (ArrayList<SourceInformation>) msg.obj;
				// datas holds every loaded page and is what onItemClick indexes, while data holds
				// only the latest page.
				datas.addAll(data);

				for (int i = 0; i < data.size(); i++) {
					information=data.get(i);
					sta=Integer.toString(information.getCheckStatus());
					if ("1".equals(sta)) {

						tv_t.setText(Integer.toString(++stas));
					}
				}
				// A page of fewer than 10 items is taken as the last page, so load-more is turned
				// off.
				if (data.size() < 10) {
					listView.disablePullLoad();
				} else {
					listView.setPullLoadEnable(FragmentResoureAll.this);
				}
				if (adapter == null) {
					adapter = new ForRedBigUserAdapter(data, getActivity());
					listView.setAdapter(adapter);
				} else {
					adapter.addList(data);
				}
				// Moves to the next page after each result. After page 1 loads, page is 2, so
				// onLoadMore asks for "2".
				page++;
			}

			onlod();
		};
	};
	private ArrayList<SourceInformation> datas = new ArrayList<SourceInformation>();
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// List positions are offset by one from datas, so position 1 maps to datas[0].
		status=Integer.toString(datas.get(arg2-1).getCheckStatus());
		bound=Integer.toString(datas.get(arg2-1).getIsRequestUnBound());
		mid=Integer.toString(datas.get(arg2-1).getId());
		// Items with status -1 open the editor without "types" and mark the list for reloading.
		// All other items open with types "yes".
		if("-1".equals(status)){
			isChangedActivity = true;
			Intent intent = new Intent(getActivity(), AddWbActivity.class);
			intent.putExtra("id", mid);
			startActivity(intent);
		}else{
				Intent intent = new Intent(getActivity(), AddWbActivity.class);
				intent.putExtra("types","yes");
				intent.putExtra("id", mid);
				startActivity(intent);
			}
	}

	@Override
	public void onRefresh() {
		try {
			getData(accountId, productCategoryId, mhandler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onLoadMore() {
		try {
			// Requests the page number that mhandler advanced after the last result.
			new RedBigTask(getActivity(), accountId, "" + page, mhandler, productCategoryId,goodsName,"").execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
