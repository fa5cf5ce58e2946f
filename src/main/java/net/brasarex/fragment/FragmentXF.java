/*
 * Shows a paged list of consumption records that can be filtered by order state and by time range,
 * each chosen from a drop-down popup. getData starts a GetConsumptionListTask for the current
 * filters and page, and the result comes back as a Message to handler. Message 3 fills or extends
 * the list and advances page; message 2 shows the empty view or ends loading more. Picking a
 * filter resets page to 1, which also makes answers from earlier requests be ignored. The static
 * instance points at this fragment only while its view exists.
 */
package net.brasarex.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.AdvertListOrderAdapter;
import net.brasarex.adapter.ConsumptionAdapter1;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.AccountDetail;
import net.brasarex.task.GetConsumptionListTask;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.ListPopupWindowOrder;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

public class FragmentXF extends Fragment implements IXListViewRefreshListener, IXListViewLoadMore, View.OnClickListener{

	private List<AccountDetail> data2;
	private ConsumptionAdapter1 adapter2;
	private LinearLayout layoutState,layoutTime;
	private XListView listView;
	private ImageView img_arrow,img_arrow1;
	private CircularProgressBar progressBar;
	private LinearLayout noData;

	private AdvertListOrderAdapter typeAdapter1, typeAdapter2;
	private ListPopupWindowOrder popup1, popup2;
	private List<String> listState,listTime;
	/** tv_time 时间筛选       tv_status 订单状态*/
	private TextView tv_time,tv_status;
	
	/**
	 * Next page to request. It starts at 1, goes up by one after each page that arrives as message
	 * 3, and is reset to 1 by either filter.
	 */
	private int page = 1;
	private String state = "";
	private String time = "";
	/**
	 * Rises only when page 1 is requested. Each response is tagged with the value current at its
	 * request, so changing filters quickly (1→2→3) drops late answers tagged 1 or 2.
	 */
	private int requestId = 0;
	public static FragmentXF instance;
	public FragmentXF(){
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View views = inflater.inflate(R.layout.fragment_xf, container, false);

		return views;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the static reference only if no newer fragment has already replaced it.
		if (instance == this) {
			instance = null;
		}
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

		// Pull-to-refresh is registered and then switched off, so only load-more stays active;
		// onRefresh is empty.
		listView.setPullRefreshEnable(this);
		listView.setPullLoadEnable(this);
		listView.setOverScrollMode(XListView.OVER_SCROLL_NEVER);
		listView.disablePullRefreash();
		layoutState.setOnClickListener(this);
		layoutTime.setOnClickListener(this);
		progressBar.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		noData.setVisibility(View.GONE);
		getData(state,time,page);
		
		getState();
		getTime();
	}
	
	/**
	 * Takes its filters as arguments rather than reading the fields. A load-more call (page above
	 * 1) keeps the current requestId, so its answer still passes the check in the wrapping
	 * Handler.
	 */
	private void getData(String state2, String time2, int page2) {
		try {
			if (page2 == 1) {
				requestId++;
			}
			final int id = requestId;
			new GetConsumptionListTask(getActivity(), state2, time2, new Handler() {
				public void handleMessage(Message msg) {
					if (id == requestId) {
						handler.handleMessage(msg);
					}
				}
			}, page2).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	Handler handler = new Handler() {
		public void handleMessage(final Message msg) {
			// Runs before the isAdded check, so the pull indicators are stopped even when the
			// fragment is no longer attached.
			onlod();
			if (!isAdded()) {
				return; // fragment 未 attach 到 Activity 时直接返回，否则更新 UI 会抛出 IllegalStateException
			}
			
	
			switch (msg.what) {
			case 2:
				// No result on the first page means an empty list, so old rows are cleared and the
				// no-data view is shown.
				if (page == 1) {
					// 如果是第一次访问，清空list
					if (adapter2 != null) {
						data2.clear();
						adapter2.notifyDataSetChanged();
					}
					progressBar.setVisibility(View.GONE);
					noData.setVisibility(View.VISIBLE);
				} else {
					// On a later page, load-more is turned off; the toast appears only when the
					// previously loaded page held exactly 10 rows.
					if (data2 == null) {
						// 没有更多视图消失
						listView.disablePullLoad();
					} else if (data2.size() == 10) {
						// 没有更多数据
						listView.disablePullLoad();
						ToastUtil.show(getActivity(), "没有更多数据");
					}
					progressBar.setVisibility(View.GONE);
					noData.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
				}
				break;
			case 3:
				progressBar.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				noData.setVisibility(View.GONE);
				// A first page after a filter change drops the old adapter, so a fresh one is
				// built from the new rows below.
				if (page == 1&&adapter2 != null) {
					data2.clear();
					adapter2 = null;
				}
				data2 = (List<AccountDetail>) msg.obj;
				page++;
				// A page shorter than 10 rows is taken as the last. For example, 7 rows disables
				// load-more, while 10 rows keeps it on, with page already moved to the next
				// number.
				if (data2.size()<10) {
					listView.disablePullLoad();
				} else {
					// Load-more is handled by this fragment.
					listView.setPullLoadEnable(FragmentXF.this);
				}
				// The adapter is only created while an activity is present; otherwise adapter2
				// stays null.
				if (adapter2 == null) {
					if (getActivity()!=null) {
						adapter2 = new ConsumptionAdapter1(getActivity(), data2);
						listView.setAdapter(adapter2);
					}
				} else {
					// Later pages are appended to the existing adapter's rows.
					adapter2.addList(data2);
				}
				break;
			default:
				break;
			}

		};
	};
	
	/**
	 * The popup's row order must match the positions that OrderStatePopupItemClickListener maps to
	 * state codes.
	 */
	private void getState() {
		listState = new ArrayList<String>();
		listState.add("全部");
		listState.add("支付订单");
		listState.add("订单退款");
		listState.add("自行退款");

		typeAdapter1 = new AdvertListOrderAdapter(getActivity(), listState);
		popup1 = new ListPopupWindowOrder(getActivity());
		popup1.setAdapter(typeAdapter1);
		popup1.setOnPopupItemClickListener(new OrderStatePopupItemClickListener());
		popup1.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Restores the arrow that onClick switched when the popup opened.
				img_arrow.setImageResource(R.drawable.sanjiao);
			}
		});
	}
	/**
	 * 时间选择
	 */
	private void getTime() {
		listTime = new ArrayList<String>();
		listTime.add("显示所有");
		listTime.add("最近一个月"); // 1月
		listTime.add("最近三个月"); // 3月
		listTime.add("最近半年"); // 6月
		listTime.add("最近一年"); // 12月
		listTime.add("最近两年"); // 24月
		typeAdapter2 = new AdvertListOrderAdapter(getActivity(), listTime);
		popup2 = new ListPopupWindowOrder(getActivity());
		popup2.setAdapter(typeAdapter2);
		popup2.setOnPopupItemClickListener(new OrderTimePopupItemClickListener());
		popup2.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				img_arrow1.setImageResource(R.drawable.sanjiao);
			}
		});
	}
	class OrderStatePopupItemClickListener implements ListPopupWindowOrder.OnPopupItemClickListener {
		@Override
		public void onPopupItemClick(AdapterView<?> parent, View view, int position, long id) {

			// Position 0 clears the state filter and shows the label in black; positions 1 to 3
			// send "1" to "3" and show the label in red.
			if (position == 0) {
				// 全部
				state= "";
				tv_status.setText(listState.get(0));
				tv_status.setTextColor(getActivity().getResources().getColor(R.color.black));
				
			} else if(position == 1){
				// 支付订单
				state = "1";
				tv_status.setText("支付订单");
				tv_status.setTextColor(getActivity().getResources().getColor(R.color.mred));
				
			} else if(position == 2){
				// 订单退款
				state = "2";
				tv_status.setText("订单退款");
				tv_status.setTextColor(getActivity().getResources().getColor(R.color.mred));
				
			} else if(position == 3){
				// 自行退款
				state = "3";
				tv_status.setText("自行退款");
				tv_status.setTextColor(getActivity().getResources().getColor(R.color.mred));
			}else {
				// 自行退款
				state = "0";
				tv_status.setText("自行退款");
				tv_status.setTextColor(getActivity().getResources().getColor(R.color.mred));
			}
			// Resetting page to 1 makes getData raise requestId, so any list still loading under
			// the old filter is ignored.
			page = 1;
			progressBar.setVisibility(View.VISIBLE);
			noData.setVisibility(View.GONE);
			getData(state, time, page);
			listView.setVisibility(View.GONE);
			// Clears every row's background in the popup list.
			for (int i = 0; i < parent.getChildCount(); i++) {
				View v = parent.getChildAt(i);
				v.setBackgroundColor(Color.TRANSPARENT);
			}
		}
	}

	/**
	 * listview条目选择点击事件
	 */
	class OrderTimePopupItemClickListener implements ListPopupWindowOrder.OnPopupItemClickListener {
		@Override
		public void onPopupItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (position == 0) {
				// 所有
				time = "";
				tv_time.setText(listTime.get(0));
				tv_time.setTextColor(getActivity().getResources().getColor(R.color.black));
			} else {
				// Sends the row position, not a month count. For example, "最近三个月" at position 2
				// sends "2".
				time = (position) + "";
				tv_time.setText(listTime.get(position));
				tv_time.setTextColor(getActivity().getResources().getColor(R.color.mred));
			}
			page = 1;
			progressBar.setVisibility(View.VISIBLE);
			noData.setVisibility(View.GONE);
			getData(state, time, page);
			listView.setVisibility(View.GONE);
			for (int i = 0; i < parent.getChildCount(); i++) {
				View v = parent.getChildAt(i);
				v.setBackgroundColor(Color.TRANSPARENT);
				
			}
		}
	}
	/**
	 * Posts the stop to handler with a 500 ms delay, ending both the load-more and the refresh
	 * indicators.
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
	 * Uses page as it was left by the last message 3, which is already the next page number.
	 */
	@Override
	public void onLoadMore() {
		try {
			getData(state, time, page);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// Each layout swaps its arrow image and drops its popup below itself; that popup's dismiss
		// listener swaps the arrow back.
		switch (v.getId()) {
		case R.id.layout_order_state:
			img_arrow.setImageResource(R.drawable.hongsesanjiao);
			popup1.showAsDropDown(layoutState);
			break;

		case R.id.layout_order_time:
			img_arrow1.setImageResource(R.drawable.hongsesanjiao);
			popup2.showAsDropDown(layoutTime);
			break;
		default:
			break;
		}
	}
}
