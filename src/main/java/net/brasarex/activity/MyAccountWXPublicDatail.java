/*
 * Shows a paged list of earnings records fetched by SourceListTask, with a dropdown popup that
 * filters them by time range. onCreate builds the views, starts the first request and then builds
 * the filter popup. Picking a filter resets paging and fetches again, while reaching the list
 * bottom fetches the next page after a 500 ms delay. Each request gets a wrapper Handler from
 * requestHandler that forwards to the shared handler only while no newer request has been made, so
 * late replies to older requests are dropped. The shared handler either shows the page or the
 * empty view, and advances page on success.
 */
package net.brasarex.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.AdvertListOrderAdapter;
import net.brasarex.adapter.MyAccountDetailAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.EarningsObject;
import net.brasarex.task.SourceListTask;
import net.brasarex.view.ListPopupWindowOrder;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

public class MyAccountWXPublicDatail extends BaseActivity  implements View.OnClickListener,  IXListViewRefreshListener, IXListViewLoadMore, AdapterView.OnItemClickListener{
	/**
	 * Items of the most recently received page only, which is what the adapter is built from or
	 * extended with.
	 */
	private List<EarningsObject> list =new ArrayList<EarningsObject>();
	/**
	 * All pages received since the last reset to page 1.
	 */
	private List<EarningsObject> lists = new ArrayList<EarningsObject>();
	/**
	 * Next page to ask for; while it is 1 the next successful reply replaces the list instead of
	 * appending to it.
	 */
	private int page = 1;
	/** Only the response to the latest request is passed on to the handler. */
	private int requestId = 0;
	private MyAccountDetailAdapter adapter;
	private XListView listView;
      private TextView title;
      private ImageView imgview;
      private List<String> listTime;
	  private AdvertListOrderAdapter typeAdapter2;
	  private ListPopupWindowOrder popup2;
	  private LinearLayout layout_order_state;
	  private TextView  order_time;
	  /**
	   * Empty for no filter, otherwise the popup row index as text.
	   */
	  private String time="";
	  private CircularProgressBar progressBar;
		private LinearLayout no_data;
	  private ImageView img_arrow;
	  private TextView tv_sy;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_income_list);
		initView();
		getTime();
	}	
	
	private void initView(){
		findViewById(R.id.btn_back).setOnClickListener(this);
		title = (TextView) findViewById(R.id.text_title);
		tv_sy= (TextView) findViewById(R.id.tv_sy);
		imgview = (ImageView) findViewById(R.id.imgview);
		title.setText("微信公众号收益");
		order_time=(TextView) findViewById(R.id.order_time);
		order_time.setText( "奖励时间");
		 img_arrow=(ImageView) findViewById(R.id.img_arrow);
		 progressBar=(CircularProgressBar) findViewById(R.id.progress);
	     no_data=(LinearLayout) findViewById(R.id.no_data);
	     listView = (XListView) findViewById(R.id.task_list);
	     layout_order_state=(LinearLayout) findViewById(R.id.layout_order_state);
	     listView.setPullRefreshEnable(this);
	     listView.setPullLoadEnable(this);
	     listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
	     listView.disablePullRefreash();
	     listView.setOnItemClickListener(this);
	     layout_order_state.setOnClickListener(this);
	     // When the starting intent carries a "money" extra, the empty-state image and text are
	     // swapped before anything loads.
	     if(getIntent().getStringExtra("money")!=null){
	    	 imgview.setBackgroundResource(R.drawable.task_no_find);
	    	 tv_sy.setText("亲，没有收益信息");
	     }
	     try {
			// Runs before getTime has built the popup, which is fine because the popup is only
			// needed once the filter row is clicked.
			getData(time,page);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 弹出是否选择时间
	 */
	private void getTime(){
		listTime=new ArrayList<String>();
		listTime.add("显示所有");
		listTime.add("最近一个月");
		listTime.add("最近三个月");
		listTime.add("最近半年");
		listTime.add("最近一年");
		listTime.add("最近两年");
		typeAdapter2 = new AdvertListOrderAdapter(this,listTime);
		popup2 = new ListPopupWindowOrder(this);
		popup2.setAdapter(typeAdapter2);
		popup2.setOnPopupItemClickListener(new OrderTimePopupItemClickListener());
		popup2.setOnDismissListener(new PopupWindow.OnDismissListener() {
	       public void onDismiss() {
		    img_arrow.setImageResource(R.drawable.sanjiao);
			}
          });
	}
	class OrderTimePopupItemClickListener implements ListPopupWindowOrder.OnPopupItemClickListener {

		@Override
		public void onPopupItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Row 0 clears the filter and restores the default label in black; any other row sends
			// its index, so row 2 sends "2", and shows its label in red.
			if (position == 0) {
				time="";
				order_time.setText(  "奖励时间");
				order_time.setTextColor(getResources().getColor(R.color.black));
			} else {
				time=position+"";
				order_time.setText(  listTime.get(position));
				order_time.setTextColor(getResources().getColor(R.color.mred));
			}
			  // Back to page 1 so the handler discards the old rows instead of appending the
			  // filtered ones.
			  page=1;
				 progressBar.setVisibility(View.VISIBLE);
				getData(time,page);
				listView.setVisibility(View.GONE);
				// Highlights the chosen row and clears the rest, but only among the popup rows
				// that currently have views.
				for (int i = 0; i < parent.getChildCount(); i++) {
					View v = parent.getChildAt(i);
					if (position == i) {
						v.setBackgroundColor(getResources().getColor(R.color.pop_gray));
					} else {
						v.setBackgroundColor(Color.TRANSPARENT);
					}
				}
		}
	}
	/**
	 * 接口
	 */

	private void getData(String time2, int page2) {
		progressBar.setVisibility(View.VISIBLE);		
		listView.setVisibility(View.GONE);
		// Drops any load-more runnable still waiting in its 500 ms delay, and any queued messages,
		// so an older page request cannot start after this one.
		handler.removeCallbacksAndMessages(null);
		try {
			new SourceListTask(this, "67", "1", "0", time2,requestHandler()).execute("http://android.api.example/orderSourceAction/orderSourceList.do");// 发起异步任务请求数据
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		case R.id.layout_order_state:
			img_arrow.setImageResource(R.drawable.hongsesanjiao);
			popup2.showAsDropDown(layout_order_state);
			break;
		default:
			break;
		}
		
	}

	@Override
	public void onRefresh() {
		
	}
	@Override
	public void onLoadMore() {
		// The request is posted to the same handler that getData clears, so a filter change made
		// during the delay cancels it.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					new SourceListTask(MyAccountWXPublicDatail.this, "67", page+"", "0", time,requestHandler()).execute("http://android.api.example/orderSourceAction/orderSourceList.do");// 发起异步任务请求数据
				} catch (Exception e) {
					e.printStackTrace();
				} 
			}
		}, 500L);
	}
	/**
	 * 刷新标识停止
	 */
	private void onlod() {
		listView.stopLoadMore();
		listView.stopRefresh();
	}
	private Handler requestHandler() {
		// Each call makes a new id and the returned handler keeps its own copy; for example
		// request 1 is still pending when a filter change makes request 2, so request 1's reply
		// finds requestId at 2 and is ignored.
		final int id = ++requestId;
		return new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (id == requestId) {
					handler.handleMessage(msg);
				}
			}
		};
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	}
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Every reply, with data or without, ends the pull-load and refresh animations.
			onlod();
			switch (msg.what) {
			case 1:// 有数据
				progressBar.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				no_data.setVisibility(View.GONE);
				// On page 1 an existing adapter is thrown away so that a new one is built from the
				// fresh page.
				if(page==1){
					if(adapter!=null){
						list.clear();
						lists.clear();
						adapter = null;
					}	
				}
				list= (List<EarningsObject>) msg.obj;
				lists.addAll(list);
				// A page of fewer than 10 items is taken as the last one and pull-load is turned
				// off; a full page re-enables it.
				if(list.size()<10){
					listView .disablePullLoad();
				}else{
					listView.setPullLoadEnable(MyAccountWXPublicDatail.this);
				}
				if(adapter==null){
					adapter = new MyAccountDetailAdapter(MyAccountWXPublicDatail.this, list);
					listView.setAdapter(adapter);
				}else{
				   adapter.addList(list);}
				// page only advances when data arrived, so an empty reply leaves the next request
				// on the same page.
				page++;
				break;
			case 2:// 没有数据时的处理
				// With nothing on page 1 the empty view is shown; on later pages the list stays
				// visible, and pull-load is turned off if the page before was a full 10 items.
				if(page==1){
					if(adapter!=null){
						list.clear();
						adapter.notifyDataSetChanged();
					}
					progressBar.setVisibility(View.GONE);
					no_data.setVisibility(View.VISIBLE);	
				}else{
				    if(list.size()==10){
					  listView .disablePullLoad();
				     }
					progressBar.setVisibility(View.GONE);
					no_data.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
				}				
				break;
			}
		}
	};
}
