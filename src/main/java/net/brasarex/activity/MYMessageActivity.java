/*
 * Fragment that lists AppNotification items page by page in an XListView and opens
 * MyMesDetailActivity for a tapped item. Each onResume reloads from page 1 through getData, and
 * onLoadMore asks for the current page. Both pass a fresh Handler from requestHandler to
 * ReceiveMYMessageTake. That Handler forwards a reply to the shared handler only while it is still
 * the one stored in current, so starting a new request silences every earlier one. The shared
 * handler treats what 1 as a delivered page and what 2 as no items, and every reply schedules the
 * list's loading indicators to stop.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.mymessageitemAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.AppNotification;
import net.brasarex.task.ReceiveMYMessageTake;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

/* 
 * 消息中心
 */ 
public class MYMessageActivity extends Fragment implements android.view.View.OnClickListener, 
IXListViewRefreshListener, IXListViewLoadMore, AdapterView.OnItemClickListener{
	/**
	 * Next page to request. getData resets it to 1, and each what 1 reply increments it, so after
	 * the first page arrives it is 2.
	 */
	private int page=1;                                                                                                                          
	/**
	 * list holds the most recent page and backs a newly built adapter; listAll accumulates every
	 * page since the last page 1 reset.
	 */
	private List<AppNotification> list,listAll;
	private mymessageitemAdapter adapter;
	private XListView listView;
	private CircularProgressBar progressBar;
	private LinearLayout noData;
	/** Handler of the latest request; replies from older requests are dropped. */
	private Handler current;
	/**
	 * Set in onViewCreated and handed back to setPullLoadEnable by the reply handler as the
	 * load-more listener.
	 */
	public static  MYMessageActivity instance;
	
	 
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		return inflater.inflate(R.layout.activity_mymessage, container, false);
	}
			@Override
		public void onViewCreated(View view,Bundle savedInstanceState) {
		listAll=new ArrayList<AppNotification>();
		progressBar=(CircularProgressBar)view.findViewById(R.id.progress);
		noData=(LinearLayout)view.findViewById(R.id.no_data);
		listView=(XListView)view.findViewById(R.id.task_list);
		// Registers this fragment for both gestures, then turns pull-to-refresh off, so only
		// loading further pages stays active.
		listView.setPullRefreshEnable(this);
		listView.setPullLoadEnable(this);
		listView.disablePullRefreash();
		listView.setOnItemClickListener(this);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		instance = this;
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
	   try {
		// Runs on every resume, so returning from the detail screen reloads from page 1.
		getData();
	} catch (Exception e) {
		e.printStackTrace();
	}
	
	}
	
	private void getData() throws Exception{
		// Shows only the progress bar until a reply arrives; case 1 or case 2 of the handler
		// restores the list or the empty view.
		progressBar.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		noData.setVisibility(View.GONE);
		page = 1;
		new ReceiveMYMessageTake(getActivity(),1,requestHandler()).execute();
	}
	
	private Handler requestHandler() {
		// Each call makes a new Handler and records it in current, so only the newest one
		// forwards. For example, if a load-more request is pending and onResume starts a page 1
		// request, the load-more reply is dropped.
		final Handler h = new Handler() {
			public void handleMessage(Message msg) {
				if (this == current) {
					handler.handleMessage(msg);
				}
			}
		};
		current = h;
		return h;
	}
	
	@Override
	public void onClick(View v){
		
	}
	Handler handler=new Handler(){
		public void handleMessage(Message msg){
			// Every reply, whatever its code, schedules stopping the load-more and refresh
			// indicators.
			onlod();
				  int sart = msg.what;
				switch (sart) {
				case 1:
					progressBar.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					noData.setVisibility(View.GONE);
					// A page 1 reply with an adapter already present discards the old rows and the
					// adapter, so a new adapter is built below instead of appending.
					if (page == 1 && adapter != null){
						list.clear();
						listAll.clear();
						adapter = null;
					}
					list=(List<AppNotification>) msg.obj;
					listAll.addAll(list);
					page++;
					// Fewer than 10 items means no further page, so load-more is disabled; a page
					// of 10 or more re-enables it.
					if (list.size() < 10){
						listView.disablePullLoad();
					}else{
						listView.setPullLoadEnable(instance);
					}
					if(adapter==null){
						// When the fragment is detached no adapter is created and adapter stays
						// null, so the next reply tries again.
						if (isAdded()) {
							adapter=new mymessageitemAdapter(getActivity(), list);
							listView.setAdapter(adapter);
						}
						
					}else{
						adapter.addList(list);
					}
					break;
				case 2:
					
					
					 // On the first page an empty result clears any shown rows and shows the empty
					 // view; on later pages the rows already loaded stay visible.
					 if(page==1){
						 if (adapter != null)
						 {
							 list.clear();
							 adapter.notifyDataSetChanged();
						 }
							progressBar.setVisibility(View.GONE);
							noData.setVisibility(View.VISIBLE);
						}else{
							 if(list.size()==10){
								 listView.disablePullLoad();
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
//上拉分页
	@Override
	public void onLoadMore() {
		
		try {
			new ReceiveMYMessageTake(getActivity(),page,requestHandler()).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void onlod() {
		// Posted on the shared handler, so the indicators stop 500 ms after a reply has been
		// handled.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				listView.stopLoadMore();			
				listView.stopRefresh();
			}
		}, 500);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item is resolved through the list view's adapter, and only its id reaches
		// MyMesDetailActivity, under the wxbNotificId extra.
		AppNotification datas=(AppNotification) parent.getItemAtPosition(position);
		int notification=datas.getWxbNotificId();
		int type = datas.getTypeFlag();
		Log.e("notification", notification+"");
		Intent intent=new Intent(getActivity(),MyMesDetailActivity.class);
		intent.putExtra("wxbNotificId", notification);
		startActivity(intent);
	}
}
