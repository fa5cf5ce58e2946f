/*
 * Lists earnings records for category 92 page by page, with a popup that narrows them to a time
 * range. onCreate sets up the views and fires the first request before the popup exists. Every
 * request is a SourceListTask whose reply goes to the shared handler, which rebuilds or extends
 * the adapter, advances page and switches load-more on or off. The popup listener, onLoadMore, the
 * handler and onItemClick share page, time, list and lists; changing the filter sets page back to
 * 1 so the next reply replaces the rows.
 */
package net.brasarex.activity;

import android.content.Intent;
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

public class MyAccountQuestionnaire extends BaseActivity implements
		View.OnClickListener, IXListViewRefreshListener, IXListViewLoadMore, AdapterView.OnItemClickListener {
	private TextView title, tv_sy, order_time;
	private ImageView imgview, img_arrow;
	private MyAccountDetailAdapter adapter;
	private ListPopupWindowOrder popup2;
	private LinearLayout no_data,layout_order_state;
	private XListView listView;
	private CircularProgressBar progressBar;
	/**
	 * Rows from the most recent reply only; each message 1 replaces this reference.
	 */
	private List<EarningsObject> list = new ArrayList<EarningsObject>();
	/**
	 * All rows loaded so far for the current filter, used to resolve clicks by position.
	 */
	private List<EarningsObject> lists=new ArrayList<EarningsObject>();
	/**
	 * Page number sent with the next request; the handler increments it after each page of rows.
	 */
	private int page = 1;
	/**
	 * Empty means all time ranges; otherwise it holds the chosen popup index as a string.
	 */
	private String time = "";
	private List<String> listTime;
	private AdvertListOrderAdapter typeAdapter2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_income_list);
		initView();
		getTime();
		
	}

	private void initView() {
		findViewById(R.id.btn_back).setOnClickListener(this);
		title = (TextView) findViewById(R.id.text_title);
		tv_sy = (TextView) findViewById(R.id.tv_sy);
		imgview = (ImageView) findViewById(R.id.imgview);
		title.setText("问卷调查收益");
		order_time = (TextView) findViewById(R.id.order_time);
		order_time.setText("奖励时间");
		progressBar = (CircularProgressBar) findViewById(R.id.progress);
		listView = (XListView) findViewById(R.id.task_list);
		no_data = (LinearLayout) findViewById(R.id.no_data);
		layout_order_state = (LinearLayout) findViewById(R.id.layout_order_state);
		img_arrow = (ImageView) findViewById(R.id.img_arrow);
		listView.setPullRefreshEnable(this);
		listView.setPullLoadEnable(this);
		// Refresh by pulling down is disabled, so paging happens only through load-more and
		// onRefresh does nothing.
		listView.disablePullRefreash();
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listView.setOnItemClickListener(this);
		layout_order_state.setOnClickListener(this);
		// A money extra from the caller switches the empty-state image and text.
		if (getIntent().getStringExtra("money") != null) {
			imgview.setBackgroundResource(R.drawable.task_no_find);
			tv_sy.setText("亲，没有收益信息");
		}
		// The first request goes out with page 1 and no filter, before the popup is built.
		try {
			getData(time, page);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Creates the six time-range labels and the popup; the index of the chosen label becomes the
	 * filter value.
	 */
	private void   getTime(){
		listTime=new ArrayList<String>();
		listTime.add("显示所有");
		listTime.add("最近一个月");
		listTime.add("最近三个月");
		listTime.add("最近半年");
		listTime.add("最近一年");
		listTime.add("最近两年");
		typeAdapter2 = new AdvertListOrderAdapter(this, listTime);
		popup2 = new ListPopupWindowOrder(this);
		popup2.setAdapter(typeAdapter2);
		popup2.setOnPopupItemClickListener(new OrderTimePopupItemClickListener());
		popup2.setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				img_arrow.setImageResource(R.drawable.sanjiao);
			}
		});
		
	}
	class OrderTimePopupItemClickListener implements
			ListPopupWindowOrder.OnPopupItemClickListener {
		@Override
		public void onPopupItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Index 0 removes the filter and resets the header style; other indexes are sent as
			// text, so the last entry sends "5".
			if (position == 0) {
				time = "";
				order_time.setText("奖励时间");
				order_time.setTextColor(getResources().getColor(R.color.black));
			} else {
				time = position + "";
				order_time.setText(listTime.get(position));
				order_time.setTextColor(getResources().getColor(R.color.mred));
			}
			// With page back at 1, the handler clears the old rows and adapter when this filter's
			// results come in.
			page = 1;
			progressBar.setVisibility(View.VISIBLE);
			getData(time,page);
			listView.setVisibility(View.GONE);
			for (int i = 0; i < parent.getChildCount(); i++) {
				View v = parent.getChildAt(i);
				if (position == i) {
					v.setBackgroundColor(getResources().getColor(
							R.color.pop_gray));
				} else {
					v.setBackgroundColor(Color.TRANSPARENT);
				}
			}
			
			}

		
	}
	/**
	 * Shows the spinner over a hidden list and starts the task with category 92, the page as text
	 * and the time filter, replying to the handler.
	 */
	private void getData(String time,int page) {
		progressBar.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		try {
			new SourceListTask(this, "92", page + "", "0",time,
					handler).execute("http://service.example/orderSourceAction/orderSourceList.do");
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
		case R.id.layout_order_state:
			img_arrow.setImageResource(R.drawable.hongsesanjiao);
			popup2.showAsDropDown(layout_order_state);
			break;
		}
	}

	@Override
	public void onRefresh() {

	}

	/**
	 * Waits 500 ms, then requests whatever page holds, which already points one past the last page
	 * received.
	 */
	@Override
	public void onLoadMore() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					new SourceListTask(MyAccountQuestionnaire.this, "92", page + "", "0",time,
							handler).execute("http://service.example/orderSourceAction/orderSourceList.do");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, 500);
	}

	private void onlod() {
		listView.stopLoadMore();
		listView.stopRefresh();

	}
	/**
	 * Handles replies on the main thread; message 1 brings a list of rows in obj, and message 2
	 * means the requested page had no rows.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			onlod();
			switch (msg.what) {
			case 1:
				progressBar.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				no_data.setVisibility(View.GONE);
				// On a first page after a filter change, the old rows and adapter are dropped so
				// the list starts over.
				if (page == 1 && adapter != null) {
					list.clear();
					lists.clear();
					adapter = null;
				}
				list = (List<EarningsObject>) msg.obj;
				lists.addAll(list);
				// Fewer than 10 rows means no further pages: 4 rows disables load-more, 10 rows
				// leaves it enabled.
				if (list.size() < 10) {
					listView.disablePullLoad();
				} else {
					listView.setPullLoadEnable(MyAccountQuestionnaire.this);
				}
				if (adapter == null) {
					adapter = new MyAccountDetailAdapter(MyAccountQuestionnaire.this, list);
					listView.setAdapter(adapter);
				} else {
					adapter.addList(list);
				}
				// Advanced only here, so a message 2 reply leaves the same page number for the
				// next request.
				page++;
				break;
			case 2:
				// An empty first page shows the no-data view; an empty later page keeps the loaded
				// rows visible and stops load-more if the prior page was exactly 10 rows.
				if (page == 1) {
					if (adapter != null) {
						list.clear();
						adapter.notifyDataSetChanged();
						
					}
					progressBar.setVisibility(View.GONE);
					no_data.setVisibility(View.VISIBLE);
				}else{
					if (list.size() ==10) {
					listView.disablePullLoad();
					}
					progressBar.setVisibility(View.GONE);
					no_data.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
				}
				break;
			default:
				break;
			}
		};
	};
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// positions are offset by one for the list header
		if (lists.get(position-1).getCategoryId()==92) {
			Intent intent=new Intent(this, TaskDetailActivity.class);
			intent.putExtra("id", lists.get(position-1).getTaskId());
			intent.putExtra("taskType", "");
			intent.putExtra("categoryid",lists.get(position-1).getCategoryId());
			intent.putExtra("choose",lists.get(position-1).getChoose());
			intent.putExtra("State",lists.get(position-1).getState());
			startActivity(intent);
		}


	}

}
