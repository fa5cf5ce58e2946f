/*
 * Shows the user's withdrawal records in a paged XListView filled by GetWithdrawalsListTask, whose
 * replies reach the shared handler as what 1 with a list or what 2 when empty. onCreate reads
 * accountId from SharedPreferencesDB and requests page 1, and onLoadMore requests the current
 * page. The handler replaces the list on page 1 or appends later pages, and advances page after
 * each page of data.
 */
package net.brasarex.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.MyAccountWithdrawalsListAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.TakeOutDetail;
import net.brasarex.task.GetWithdrawalsListTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

public class MyAccountWithdrawalsList extends BaseActivity implements View.OnClickListener, IXListViewLoadMore,
		IXListViewRefreshListener {
 
	private ImageView  btnBack;
	private MyAccountWithdrawalsListAdapter adapter;
	private XListView listView;
	private Context context;
	private List<TakeOutDetail> data;
	private CircularProgressBar progressBar;
	private LinearLayout noData;
	/**
	 * Next page for onLoadMore; set to 2 after the first successful reply.
	 */
	private int page =1;
	
	private String accountId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myaccount_withdrawalslist);
		// Falls back to an empty id when none is stored.
		accountId=SharedPreferencesDB.getInstance(context).getString("accountId", "");//用户ID
		btnBack = (ImageView) findViewById(R.id.btn_withdrawals_list_back);
		listView = (XListView) findViewById(R.id.withdrawalslist);
		progressBar=(CircularProgressBar) findViewById(R.id.progress);
		noData = (LinearLayout) findViewById(R.id.no_data);
		listView.setPullRefreshEnable(this);
		listView.setPullLoadEnable(this);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listView.disablePullRefreash();
		btnBack.setOnClickListener(this);
		gatData();
	}
	/**
	 * 数据
	 */
	private void gatData() {
		try {
			progressBar.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			noData.setVisibility(View.GONE);
			// Always asks for page 1, which matches page still being 1 on this first call.
			new GetWithdrawalsListTask(this,handler,accountId,1).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		
	}

	@Override
	public void onRefresh() {
	
	}

	@Override
	public void onLoadMore() {
		try {
			new GetWithdrawalsListTask(this,handler,accountId,page).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}

	@Override
	public void onClick(View id) {
		
		switch (id.getId()) {
		case R.id.btn_withdrawals_list_back:
		
			finish();
			break;

		default:
			break;
		}
	}
   private void onlod(){
	   // The pull-load and refresh animations stop 500 ms after each reply, not at once.
	   handler.postDelayed(new Runnable() {
	       public void run() {
	    	  
	   		listView.stopLoadMore();
			listView.stopRefresh();
         }
        }, 500);
   }
   Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			onlod();
			switch (msg.what) {
			case 1:// 有数据
				progressBar.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				noData.setVisibility(View.GONE);
				// On page 1 the old adapter is dropped so the new page replaces the rows shown.
				if(page==1){
					if(adapter!=null){
						data.clear();
						adapter = null;
					}	
				}
				
				data= (List<TakeOutDetail>) msg.obj;
				// Incremented before the size check; after the first page arrives page becomes 2,
				// so the next onLoadMore asks for page 2.
				page++;
				// Fewer than 10 records means no further page, so pull-load is disabled.
				if(data.size()<10){
					listView .disablePullLoad();
				}else{
					listView.setPullLoadEnable(MyAccountWithdrawalsList.this);
				}
				if(adapter==null){
					adapter = new MyAccountWithdrawalsListAdapter(MyAccountWithdrawalsList.this, data);
					listView.setAdapter(adapter);
				}else{
				   adapter.addList(data);}
			
				break;
			case 2:// 没有数据时的处理
				// An empty first page shows the no-data view; an empty later page keeps the list
				// visible.
				if(page==1){
					if(adapter!=null){
						data.clear();
						adapter.notifyDataSetChanged();
					}
					progressBar.setVisibility(View.GONE);
					noData.setVisibility(View.VISIBLE);	
				}else{
				    // The "no more data" toast and disabling only happen when the page before was
				    // a full 10 records.
				    if(data.size()==10){
					  listView .disablePullLoad();
					  ToastUtil.show(MyAccountWithdrawalsList.this, "没有更多数据");
				     }
					progressBar.setVisibility(View.GONE);
					noData.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
				}				
				break;
			}
		}
	};
}
