/*
 * Activity that lists NotificationInfo items page by page in an XListView, with a back button that
 * finishes it. onResume calls getData, which resets page to 1, increments requestId and sends
 * ReceiveMYMessageTake2 with a Handler from replyHandler. onLoadMore sends the current page tagged
 * with the current requestId. A reply reaches the shared handler only if its tag still equals
 * requestId, so a page 1 reload drops replies to earlier requests. The shared handler appends or
 * replaces pages on what 1, shows the empty state on what 2, and tapped items open one of two
 * detail screens depending on their type.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.mymessageitemAdapter2;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.NotificationInfo;
import net.brasarex.task.ReceiveMYMessageTake2;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

/* 
 * 消息中心
 */ 
public class MYMessageActivity2 extends BaseActivity implements android.view.View.OnClickListener, 
IXListViewRefreshListener, IXListViewLoadMore, AdapterView.OnItemClickListener{
	/**
	 * Next page to request. It is reset to 1 by getData and incremented after each what 1 reply,
	 * so after the first page it is 2.
	 */
	private int page=1;                                                                                                                          
	/**
	 * list holds the latest page and backs a newly built adapter; listAll gathers every page since
	 * the last reset.
	 */
	private List<NotificationInfo> list,listAll;
	private mymessageitemAdapter2 adapter;
	private XListView listView;
	private CircularProgressBar progressBar;
	private LinearLayout noData;
	/**
	 * Assigned in onCreate; the reply handler passes it to setPullLoadEnable to re-enable
	 * load-more.
	 */
	public static MYMessageActivity2 instance;
	private ImageView back;
	/** Replies from requests sent before the latest page 1 load are dropped. */
	private int requestId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mymessage_to);
		listAll=new ArrayList<NotificationInfo>();
		progressBar=(CircularProgressBar)findViewById(R.id.progress);
		noData=(LinearLayout)findViewById(R.id.no_data);
		listView=(XListView)findViewById(R.id.task_list);
		back = (ImageView)findViewById(R.id.btn_back);
		back.setOnClickListener(this);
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
		getData();
	} catch (Exception e) {
		e.printStackTrace();
	}
	
	}
	
	private void getData() throws Exception{
		progressBar.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		noData.setVisibility(View.GONE);
		page = 1;
		// Incremented before sending, so this request's tag becomes the current one. With
		// requestId at 3, the new load is tagged 4 and a pending reply tagged 3 is dropped.
		requestId++;
		new ReceiveMYMessageTake2(this,1,replyHandler(requestId)).execute();
	}

	/**
	 * The id is captured per Handler and compared on delivery against requestId as it is then, not
	 * as it was when the request was sent.
	 */
	private Handler replyHandler(final int id) {
		return new Handler() {
			public void handleMessage(Message msg) {
				if (id == requestId) {
					handler.handleMessage(msg);
				}
			}
		};
	}
	
	@Override
	public void onClick(View v){
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;

		default:
			break;
		}
	}
	Handler handler=new Handler(){
		public void handleMessage(Message msg){
			// Every reply schedules stopping the list's loading indicators 500 ms later.
			onlod();
				  int sart = msg.what;
				switch (sart) {
				case 1:
					progressBar.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					noData.setVisibility(View.GONE);
					// A page 1 reply with an existing adapter drops the old rows and the adapter,
					// so a fresh adapter replaces them instead of appending.
					if (page == 1 && adapter != null){
						list.clear();
						listAll.clear();
						adapter = null;
					}
					list=(List<NotificationInfo>) msg.obj;
					listAll.addAll(list);
					page++;
					// A page with fewer than 10 items ends paging by disabling load-more; 10 or
					// more keeps it enabled.
					if (list.size() < 10){
						listView.disablePullLoad();
					}else{
						listView.setPullLoadEnable(instance);
					}
					// The adapter is built from the first page after a reset; later pages are
					// appended through addList.
					if(adapter==null){
							adapter=new mymessageitemAdapter2(MYMessageActivity2.this, list);
							listView.setAdapter(adapter);
					}else{
						adapter.addList(list);
					}
					break;
				case 2:
					
					
					 // An empty first page clears the shown rows and shows the empty view; on
					 // later pages the loaded rows remain.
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
			// Tagged with requestId without incrementing it, so a load-more reply is accepted
			// unless a page 1 reload starts before it arrives.
			new ReceiveMYMessageTake2(this,page,replyHandler(requestId)).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void onlod() {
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
		NotificationInfo datas=(NotificationInfo) parent.getItemAtPosition(position);
		int notification=datas.getId();
		int type = datas.getType();
		Log.e("notification", notification+"");
		// Type 1 opens MyMesDetailActivity and any other type opens MessageCenterChirder; both
		// receive the id as wxbNotificId.
		if(type == 1){
			Intent intent=new Intent(this,MyMesDetailActivity.class);
			intent.putExtra("wxbNotificId", notification);
			startActivity(intent);
		}else{
			Intent intent=new Intent(this,MessageCenterChirder.class);
			intent.putExtra("wxbNotificId", notification);
			startActivity(intent);
		}
	}
}
