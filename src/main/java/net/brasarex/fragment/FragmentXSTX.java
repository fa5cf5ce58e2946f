/*
 * Shows a paged list of income and withdrawal records, fetched by GetXSWithdrawalsListTask and
 * filtered by a state and a time range picked from two dropdown popups. onViewCreated binds the
 * views, requests page 1 and builds both popups. Each reply goes through a per-request wrapper, so
 * only the newest request reaches the shared handler. The handler then builds or extends the
 * adapter and advances page. Picking a filter resets page to 1 and requests again, so the fields
 * state, time and page are shared by the listeners, getData and the handler.
 */
package net.brasarex.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.AdvertListOrderAdapter;
import net.brasarex.adapter.MyAccountXSWithdrawalsListAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.CpsIncomeInfo;
import net.brasarex.task.GetXSWithdrawalsListTask;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.ListPopupWindowOrder;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

public class FragmentXSTX extends Fragment implements
		IXListViewRefreshListener, IXListViewLoadMore,OnClickListener {
	/**
	 * Set in onViewCreated; the handler passes it back to setPullLoadEnable to turn load-more on
	 * again.
	 */
	public static FragmentXSTX instance;
	private LinearLayout layoutState,layoutTime;
	private XListView listView;
	/**
	 * Next page to request: it starts at 1, the handler adds one after each reply with rows, and a
	 * filter pick resets it to 1.
	 */
	private int page = 1;
	private CircularProgressBar progressBar;
	/**
	 * Holds the rows of the most recent reply that had rows.
	 */
	private List<CpsIncomeInfo> data;
	private ImageView img_arrow,img_arrow1;
	private List<String> listState,listTime;
	private ListPopupWindowOrder popup1,popup2;
	private AdvertListOrderAdapter typeAdapter1,typeAdapter2;
	private TextView tv_status,tv_time;
	private LinearLayout noData;
	/**
	 * An empty string means no filter and is sent to the task as is.
	 */
	private String state = "";
	private String time = "";
	private MyAccountXSWithdrawalsListAdapter adapter; 
	/**
	 * Counts requests so that getData can tell which reply is the newest.
	 */
	private int requestId = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_tixian1, container,
				false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		instance = this;
		layoutState = (LinearLayout) view.findViewById(R.id.layout_order_state);
		layoutTime = (LinearLayout) view.findViewById(R.id.layout_order_time);
	
		listView = (XListView) view.findViewById(R.id.list_view);

		img_arrow = (ImageView) view.findViewById(R.id.img_arrow);
		img_arrow1 = (ImageView) view.findViewById(R.id.img_arrow1);
		progressBar = (CircularProgressBar) view.findViewById(R.id.progress);
		noData = (LinearLayout) view.findViewById(R.id.no_data);
		
		tv_time = (TextView) view.findViewById(R.id.tv_getcash_time);
		tv_status = (TextView) view.findViewById(R.id.tv_getcash_status);
		// Both pull listeners are registered, but pull-to-refresh is switched off, which leaves
		// only load-more active.
		listView.setPullRefreshEnable(this);
		listView.setPullLoadEnable(this);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listView.disablePullRefreash();
		layoutState.setOnClickListener(this);
		layoutTime.setOnClickListener(this);
		// Starts in the loading state; the handler hides the progress bar once a reply arrives.
		progressBar.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		noData.setVisibility(View.GONE);
		getData(state ,time ,page );
		getState();
		getTime();
	}
	
	private void getData(String state ,String time ,int page) {
		try {
			// Example: request 1 loads page 1, then a filter pick sends request 2; if reply 1
			// arrives late, its id 1 differs from requestId 2 and it is dropped.
			final int id = ++requestId;
			new GetXSWithdrawalsListTask(getActivity(),  state,time ,new Handler() {
				public void handleMessage(Message msg) {
					// Only the reply to the latest request is passed on.
					if (id == requestId) {
						handler.handleMessage(msg);
					}
				}
			}, page).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The list index of each label is the position that OrderStatePopupItemClickListener maps to a
	 * state code.
	 */
	private void getState()  {
		listState = new ArrayList<>();
		listState.add("全部");
		listState.add("销售记录");
		listState.add("退款记录");
		listState.add("提现记录");
	
		typeAdapter1 = new AdvertListOrderAdapter(getActivity(), listState);
		popup1 = new ListPopupWindowOrder(getActivity());
		popup1.setAdapter(typeAdapter1);
		popup1.setOnPopupItemClickListener(new OrderStatePopupItemClickListener());
		// Restores the plain arrow that onClick swapped for the highlighted one.
		popup1.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				img_arrow.setImageResource(R.drawable.sanjiao);
			}
		});
		
	}

	/**
	 * The index of each label becomes the time value that is sent, for example "3" for the fourth
	 * entry.
	 */
	private void getTime() {
		listTime = new ArrayList<>();
		listTime.add("显示所有");
		listTime.add("最近一个月");
		listTime.add("最近三个月");
		listTime.add("最近半年");
		listTime.add("最近一年");
		listTime.add("最近两年");
		
		typeAdapter2 = new AdvertListOrderAdapter(getActivity(), listTime);
		popup2 = new ListPopupWindowOrder(getActivity());
		popup2.setAdapter(typeAdapter2);
		popup2.setOnPopupItemClickListener(new OrderTimePopupItemClickListener());
		popup2.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				img_arrow1.setImageResource(R.drawable.sanjiao);
			}
		});
		
	}

	/**
	 * what 1 carries a page of rows in msg.obj; what 2 means the reply had no rows.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Called first, so the pull indicators stop whichever case follows.
			onlod();
			switch (msg.what) {
			case 1:

				progressBar.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				noData.setVisibility(View.GONE);
				// Page 1 is a fresh query, so the old adapter is dropped and a new one replaces
				// the list instead of appending to it.
				if(page == 1){
					if(adapter != null){
						data.clear();
						adapter=null;
					}
				}
				data = (List<CpsIncomeInfo>) msg.obj;
				page++;
				// A short page is treated as the last one: 7 rows turn load-more off, while 10
				// rows keep it on.
				if (data.size() < 10) {
					listView.disablePullLoad();
				} else {
					listView.setPullLoadEnable(instance);
				}
				if(adapter == null){
					// The reply can arrive after the fragment is detached, and the adapter needs
					// the activity.
					if (isAdded()) {
						adapter = new MyAccountXSWithdrawalsListAdapter(
								getActivity(), data);
						listView.setAdapter(adapter);
					}
				}else{
					// Later pages are appended to the adapter that already exists.
					adapter.addList(data);
				}
				break;
			case 2:
				
				// An empty first page clears any shown rows and shows the no-data view.
				if(page == 1){
					if(adapter != null){
						data.clear();
						adapter.notifyDataSetChanged();
					}
					progressBar.setVisibility(View.GONE);
					noData.setVisibility(View.VISIBLE);
				}else{
					// On a later page, load-more is turned off and a toast is shown only when the
					// previously held page had exactly 10 rows.
					if (data.size() == 10) {
					listView.disablePullLoad();
					ToastUtil.show(getActivity(), "没有更多数据");
			}
					progressBar.setVisibility(View.GONE);
					noData.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
				}
				
				break;

			}
		}
	};

	/**
	 * Waits 500 ms before stopping the header and footer animations.
	 */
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
	public void onRefresh() {
	}

	/**
	 * Asks for the next page with the current filters; page was already advanced by the handler.
	 */
	@Override
	public void onLoadMore() {
		try {
			getData( state ,time, page);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onClick(View v) {
		// Highlights the arrow and opens the matching popup under its header.
		switch (v.getId()) {
		case R.id.layout_order_state:
			img_arrow.setImageResource(R.drawable.hongsesanjiao);
			popup1.showAsDropDown(layoutState);
			break;
		case R.id.layout_order_time:
			img_arrow1.setImageResource(R.drawable.hongsesanjiao);
			popup2.showAsDropDown(layoutTime);
			break;
		}
	}

	/**
	 * Position 0 clears the time filter and shows the label in black; any other position is sent
	 * as its number in text and shown in red.
	 */
	class  OrderTimePopupItemClickListener implements ListPopupWindowOrder.OnPopupItemClickListener{
		
		@Override
		public void onPopupItemClick(AdapterView<?> parent, View view,
									 int position, long id) {
			if (position == 0) {
				time = ""; 
				tv_time.setText(listTime.get(0));
				tv_time.setTextColor(getActivity().getResources().getColor(R.color.black));
			} else {
				time = "" + position;
				tv_time.setText(listTime.get(position));
				tv_time.setTextColor(getActivity().getResources().getColor(R.color.mred));

			}
			// Resetting page makes the handler treat the reply as a fresh list.
			page = 1;
			progressBar.setVisibility(View.VISIBLE);
			noData.setVisibility(View.GONE);
			getData(state ,time, page);
			listView.setVisibility(View.GONE);
			// Clears the background of each row currently shown in the popup list.
			for (int i = 0; i < parent.getChildCount(); i++) {
				View v = parent.getChildAt(i);
				v.setBackgroundColor(Color.TRANSPARENT);
			}
			
		}

	}
	
	/**
	 * Positions 1 to 3 send "1" to "3" with a red label, and position 0 sends an empty filter with
	 * a black label.
	 */
	class  OrderStatePopupItemClickListener implements ListPopupWindowOrder.OnPopupItemClickListener{
		
		@Override
		public void onPopupItemClick(AdapterView<?> parent, View view,
									 int position, long id) {
			if (position == 0) {
				state = "";
				tv_status.setText(listState.get(0));
				tv_status.setTextColor(getActivity().getResources().getColor(R.color.black));
			} else {
				if(position==1){
					state="1";
					tv_status.setText("销售记录");
					tv_status.setTextColor(getActivity().getResources().getColor(R.color.mred));
				}else if (position==2){
					state="2";
					tv_status.setText("退款记录");
					tv_status.setTextColor(getActivity().getResources().getColor(R.color.mred));
					
				}else if (position==3){
					state="3";
					tv_status.setText("提现记录");
					tv_status.setTextColor(getActivity().getResources().getColor(R.color.mred));
					
				}
				else {
					// Any position past 3 sends "0" and shows the first label.
					state="0";// 其它的时候按照全部状态传
					tv_status.setText("全部");
					tv_status.setTextColor(getActivity().getResources().getColor(R.color.mred));
				}
			}
			page = 1;
			progressBar.setVisibility(View.VISIBLE);
			noData.setVisibility(View.GONE);
			getData(state ,time, page);
			listView.setVisibility(View.GONE);
			for (int i = 0; i < parent.getChildCount(); i++) {
				View v = parent.getChildAt(i);
				v.setBackgroundColor(Color.TRANSPARENT);
			}
			
		}

	}

}
