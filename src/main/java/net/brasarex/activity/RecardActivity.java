/*
 * Shows a paged, pull-to-refresh list of ResourcePriceApply records for the account saved in
 * preferences and the sourceId passed in the intent. onCreate, onRefresh and onLoadMore each start
 * a RecardTask for the current page with mhanler. The handler appends the results to listAll,
 * which backs the adapter, then advances page and stops the list's loading indicators. page is the
 * only paging state shared between the request methods and the handler.
 */
package net.brasarex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.adapter.RecardAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.ResourcePriceApply;
import net.brasarex.task.RecardTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

public class RecardActivity extends BaseActivity implements IXListViewRefreshListener,IXListViewLoadMore,OnClickListener{
	
	XListView listView;
	LinearLayout no_data;
	CircularProgressBar progress;
	ImageView back;
	/**
	 * Page the next RecardTask asks for. onRefresh resets it to 1 and the handler advances it
	 * after each 683 message, so once page 1 arrives it becomes 2 and load-more fetches page 2.
	 */
	private int page = 1;//记录资源的页码
	ArrayList<ResourcePriceApply> list = new ArrayList<ResourcePriceApply>();
	/**
	 * Backing list handed to the adapter: pages accumulate here, while list holds only the latest
	 * page.
	 */
	ArrayList<ResourcePriceApply> listAll = new ArrayList<ResourcePriceApply>();  //用来装所有获取的资源
	
	String accountId,sourceId;//账号ID和所要获取的资源ID
	
	
	RecardAdapter adapter;
	
	/**
	 * Created with the activity, so it runs on the UI thread where the views may be touched.
	 * Message 683 carries a page in obj and 684 means there is nothing to show.
	 */
	private Handler mhanler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 683:
				progress.setVisibility(View.GONE);
				no_data.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				/*
				 * 先判断是否需要清空集合
				 */
				if(page == 1){
						
					// On the first page an existing adapter is reused and both lists are emptied,
					// so refreshed rows replace the old ones instead of following them. On the
					// very first load the adapter is created around listAll instead.
					if(adapter != null){
						if(list != null && list.size() != 0){
							list.clear();
						}
						if(listAll != null && listAll.size() != 0){
							listAll.clear();
						}						
					
					}else{
						//初始化adapter对象
						adapter = new RecardAdapter(listAll,RecardActivity.this);
						listView.setAdapter(adapter);						
						listView.setVisibility(View.VISIBLE);
					}
				}
				/*
				 * 把获取到的数据添加到最全的集合中去
				 */
				if(msg.obj != null){
					list = (ArrayList<ResourcePriceApply>) msg.obj;
					if(list != null){
						listAll.addAll(list);
						//判断是不是到底了，然后要不要再刷新了
						if(list.size() < 10){//如果集合中的信息小于10条，就不用再加载数据了
							// A page under 10 records is taken as the last one: 7 rows turns
							// pull-to-load off, while exactly 10 keeps it on.
							listView.disablePullLoad();
						}else{
							listView.setPullLoadEnable(RecardActivity.this);
						}	
						
						adapter.notifyDataSetChanged();
					}
				}
				// Advanced after every 683 message, so the next onLoadMore requests the following
				// page.
				page++;
				onlod();
				break;
			// No data: the empty view is shown, the list is hidden and load-more is turned off,
			// while listAll keeps whatever it held.
			case 684:
				progress.setVisibility(View.GONE);
				no_data.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				listView.disablePullLoad();
				onlod();
				break;
				
			default:
				break;
			}
			return false;
		}
	});
	
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recard);
		
		back = (ImageView)findViewById(R.id.btn_back);
		listView = (XListView)findViewById(R.id.lv_recard);
		no_data = (LinearLayout)findViewById(R.id.no_data);
		progress = (CircularProgressBar)findViewById(R.id.progress_recard);
		
		listView.setPullRefreshEnable(this);
		
		// Empty string when no account has been saved.
		accountId = SharedPreferencesDB.getInstance(RecardActivity.this).getString(
				"accountId","");
		sourceId = getIntent().getStringExtra("sourceId");
		
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);  //关闭列表的越界滚动效果
		listView.setPullLoadEnable(this);
		listView.NotRefreshAtBegin();
		back.setOnClickListener(this);
		
		
		//开启加载数据的线程
		try {
			// The first load uses page 1. Any exception thrown while starting the task is only
			// printed.
			new RecardTask(this, accountId, sourceId, page+"", mhanler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}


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


	
	
	/**
	 * Ends both the refresh and load-more animations, whichever one triggered the request.
	 */
	private void onlod() {
		listView.stopLoadMore();
		listView.stopRefresh();
	}


	@Override
	public void onLoadMore() {
		//开启加载数据的线程
				try {
					// page already points past the last loaded page, because the handler
					// increments it on success.
					new RecardTask(this, accountId, sourceId, page+"", mhanler).execute();
				} catch (Exception e) {
					e.printStackTrace();
				}			
				
	}


	@Override
	public void onRefresh() {
		//开启加载数据的线程
		page = 1;
		// With page back at 1, the handler clears both lists before adding the fresh rows.
		try {
			new RecardTask(this, accountId, sourceId, page+"", mhanler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
