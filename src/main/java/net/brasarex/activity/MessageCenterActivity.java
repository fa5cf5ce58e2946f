/*
 * Fragment that shows paged Notification items in an XListView and opens MessageCenterChirder with
 * the tapped item's id. onViewCreated reads the stored accountId and requests the first page
 * through ReceiveMessageTake with MyHandler, and onLoadMore requests the current page the same
 * way. MyHandler increments page for each non-null reply, then either builds the adapter or
 * appends to it. Within this class, page only grows and never resets.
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
import net.brasarex.adapter.MessageAdapter;
import net.brasarex.entity.Notification;
import net.brasarex.task.ReceiveMessageTake;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

/* 
 * 消息中心
 */ 
public class MessageCenterActivity extends Fragment implements android.view.View.OnClickListener, 
AdapterView.OnItemClickListener,IXListViewRefreshListener,IXListViewLoadMore{
	/**
	 * Starts at 1 and is incremented only by MyHandler on a non-null reply, so onLoadMore asks for
	 * the page after the last one delivered.
	 */
	private int page=1;
	private XListView xlist;
	private MyHandler mhandler;
	private List<Notification> data;
	private MessageAdapter messageAdapter;
	private String accountId;
	private LinearLayout noData;
	 
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_message, container, false);
	}
			@Override
		public void onViewCreated(View view,Bundle savedInstanceState) {
		 // Falls back to an empty string when no account is stored; the same value is sent with
		 // every page request.
		 accountId = SharedPreferencesDB.getInstance(getActivity()).getString("accountId", "");
	 	 xlist=(XListView)view.findViewById(R.id.lv_list);
		 noData=(LinearLayout)view.findViewById(R.id.no_data);
	 	 mhandler=new MyHandler();
	 	 try {
	 		loadData(accountId,page);
		} catch (Exception e1) {
			e1.printStackTrace();
		} 
	 	 initListener();
		
	}
	
	
	private void initListener() {
		xlist.setOnItemClickListener(this);
		xlist.setPullRefreshEnable(this);
		xlist.setPullLoadEnable(this);
		// Both listeners are registered first, then pull-to-refresh is switched off, leaving only
		// load-more.
		xlist.disablePullRefreash();
		xlist.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	@Override
	public void onClick(View v){
		
	}
	public void onlod() {
		// Stops the load-more and refresh indicators 500 ms after each reply.
		mhandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				xlist.stopLoadMore();			
				xlist.stopRefresh();
			}
		}, 500);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Notification datas=(Notification) parent.getItemAtPosition(position);
		int notification=datas.getWxbNotificId();
		Log.e("notification", notification+"");
		Intent intent=new Intent(getActivity(),MessageCenterChirder.class);
		intent.putExtra("wxbNotificId", notification);
		startActivity(intent);
	}
	@Override
	public void onLoadMore() {
		try {
			loadData(accountId,page);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	@Override
	public void onRefresh() {
	}
	private void loadData(String accountId, int page) throws Exception {
		// The reply comes back through mhandler, which must already exist; onViewCreated creates
		// it before the first call.
		new ReceiveMessageTake(getActivity(), accountId, page, mhandler).execute();
	}
	class MyHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			onlod();
			// A null obj hides the list and shows the empty view, unless earlier pages loaded.
			if(msg.obj!=null){
				page++;
				xlist.setVisibility(View.VISIBLE);
				noData.setVisibility(View.GONE);
				data=(List<Notification>) msg.obj;
				 if(data==null)data=new ArrayList<Notification>();
				 // A page of 10 or fewer items disables load-more; only a page of more than 10
				 // keeps it enabled.
				 if(data.size() <= 10){
						xlist.disablePullLoad();
				    }else{
						xlist.setPullLoadEnable(MessageCenterActivity.this);
				  }
			     if(messageAdapter==null){
			    	 	// A detached fragment skips building the adapter, which stays null so a
			    	 	// later reply can build it.
			    	 	if (isAdded()) {
							messageAdapter=new MessageAdapter(getActivity(), data);
							xlist.setAdapter(messageAdapter);
						}
			     }else{
			    	 messageAdapter.addList(data);
			     }
			}else if(messageAdapter==null){
				xlist.setVisibility(View.GONE);
				noData.setVisibility(View.VISIBLE);
			}
			
		}
	}
}
