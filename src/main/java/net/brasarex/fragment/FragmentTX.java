/*
 * Shows withdrawal records in a load-more list, filtered by a status popup and a time-range popup.
 * getData starts a GetWithdrawalsListTask for the current state, time and page, and passes its
 * reply to handler only while it is still the newest request. handler renders what 1 as a page of
 * rows and advances page. It handles what 2 as an empty result. Choosing a filter resets page to
 * 1, shows the spinner and fetches again.
 */
package net.brasarex.fragment;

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
import net.brasarex.adapter.MyAccountWithdrawalsListAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.TakeOutDetail;
import net.brasarex.task.GetWithdrawalsListTask;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.ListPopupWindowOrder;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

public class FragmentTX extends Fragment implements IXListViewRefreshListener,
		View.OnClickListener, IXListViewLoadMore {
	private XListView listView;
	public static FragmentTX instance;
	/**
	 * handler increments this after each what-1 reply, so load-more asks for page 2 after the
	 * first page.
	 */
	private int page = 1;
	/**
	 * Each getData call increments this, and a reply is delivered only if the number it captured
	 * still matches.
	 */
	private int requestSeq;
	private MyAccountWithdrawalsListAdapter adapter;
	private CircularProgressBar progressBar;
	private LinearLayout noData, layoutState, layoutTime;
	/**
	 * Filter values sent to the task; the empty string is used for position 0 in either popup.
	 */
	private String state = "";
	private String time = "";
	private TextView tv_status, tv_time;
	private List<String> listState, listTime;
	private List<TakeOutDetail> data;
	private ImageView img_arrow, img_arrow1;
	private ListPopupWindowOrder popup1;
	private ListPopupWindowOrder popup2;
	private AdvertListOrderAdapter typeAdapter1;
	private AdvertListOrderAdapter typeAdapter2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_tixian, container, false);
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
		listView.setPullRefreshEnable(this);
		listView.setPullLoadEnable(this);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listView.disablePullRefreash();
		layoutState.setOnClickListener(this);
		layoutTime.setOnClickListener(this);

		progressBar.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		noData.setVisibility(View.GONE);
		// getState and getTime must run before any click, because onClick shows popup1 and popup2.
		getData(state, time, page);
		getState();
		getTime();
	}

	private void getData(String state, String time, int page) {
		try {
			// Only the latest request's reply reaches handler; earlier ones are dropped.
			final int seq = ++requestSeq;
			// A new Handler per request captures its own seq, so the check runs when the reply is
			// delivered, not when the request was made.
			Handler replyHandler = new Handler() {
				public void handleMessage(Message msg) {
					if (seq == requestSeq) {
						handler.handleMessage(msg);
					}
				}
			};
			new GetWithdrawalsListTask(getActivity(), state, time, replyHandler, page)
					.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Gets task replies from getData's replyHandler.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// Indicators stop 500 ms after every reply, in either case.
			onlod();
			switch (msg.what) {
			case 1:
				progressBar.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				noData.setVisibility(View.GONE);
				// On a page-1 reply (first load or filter change) the old adapter is dropped, so
				// the new rows replace the previous ones instead of joining them.
				if (page == 1 && adapter != null) {
					data.clear();
					adapter = null;
				}
				data = (List<TakeOutDetail>) msg.obj;
				page++;
				// Fewer than 10 rows is taken as the final page: 7 rows disables load-more, while
				// 10 keeps it enabled.
				if (data.size() < 10) {
					listView.disablePullLoad();
				} else {
					listView.setPullLoadEnable(instance);
				}
				if (adapter == null) {
					// getActivity returns null once the fragment is detached; then no adapter is
					// set, and the next what-1 reply tries again because adapter stays null.
					if (isAdded()) {
						adapter = new MyAccountWithdrawalsListAdapter(
								getActivity(), data);
						listView.setAdapter(adapter);
					}
				} else {
					adapter.addList(data);
				}
				break;
			case 2:
				// An empty first page clears any rows shown and shows the no-data view; after a
				// filter change the list stays hidden.
				if (page == 1) {
					if (adapter != null) {
						data.clear();
						adapter.notifyDataSetChanged();
					}
					progressBar.setVisibility(View.GONE);
					noData.setVisibility(View.VISIBLE);
				} else {
					// On a later page, an empty reply after a full 10-row page turns load-more off
					// and shows a toast, and the list stays visible.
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
		};
	};

	/**
	 * The order must match OrderStatePopupItemClickListener, which maps positions 1, 2 and 3 to
	 * state "1", "2" and "0".
	 */
	private void getState() {
		listState = new ArrayList<String>();
		listState.add("全部");
		listState.add("提现成功");
		listState.add("提现失败");
		listState.add("审核中");
		typeAdapter1 = new AdvertListOrderAdapter(getActivity(), listState);
		popup1 = new ListPopupWindowOrder(getActivity());
		popup1.setAdapter(typeAdapter1);
		popup1.setOnPopupItemClickListener(new OrderStatePopupItemClickListener());
		popup1.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				// Restores the normal arrow icon when the popup closes, undoing the highlight set
				// in onClick.
				img_arrow.setImageResource(R.drawable.sanjiao);
			}
		});
	}

	/**
	 * OrderTimePopupItemClickListener indexes these labels by position and sends that position as
	 * the time filter.
	 */
	private void getTime() {
		listTime = new ArrayList<String>();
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
		popup2.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				img_arrow1.setImageResource(R.drawable.sanjiao);
			}
		});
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

	/**
	 * Empty because pull-to-refresh is disabled in onViewCreated; new fetches come from the filter
	 * popups.
	 */
	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		try {
			// Uses the current filters and the page that handler advanced to, so the reply is
			// appended to the adapter.
			getData(state, time, page);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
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

	class OrderStatePopupItemClickListener implements ListPopupWindowOrder.OnPopupItemClickListener {
		@Override
		public void onPopupItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Any position past 2 falls to the last branch, so position 3 gives state "0".
			if (position == 0) {
				state = "";
				tv_status.setText(listState.get(0));
				tv_status.setTextColor(getActivity().getResources().getColor(
						R.color.black));
			} else if (position == 1) {
				state = "1";
				tv_status.setText("提现成功");
				tv_status.setTextColor(getActivity().getResources().getColor(
						R.color.mred));
			} else if (position == 2) {
				state = "2";
				tv_status.setText("提现失败");
				tv_status.setTextColor(getActivity().getResources().getColor(
						R.color.mred));
			} else {
				state = "0";
				tv_status.setText("审核中");
				tv_status.setTextColor(getActivity().getResources().getColor(
						R.color.mred));
			}
			// Resetting page before getData makes handler treat the reply as a first page and
			// replace the rows.
			page = 1;
			progressBar.setVisibility(View.VISIBLE);
			noData.setVisibility(View.GONE);
			getData(state, time, page);
			listView.setVisibility(View.GONE);
			// Sets the background of each child row in the popup list to transparent.
			for (int j = 0; j < parent.getCount(); j++) {
				View v = parent.getChildAt(j);
				v.setBackgroundColor(0x00000000);
			}
		}
	}

	class OrderTimePopupItemClickListener implements ListPopupWindowOrder.OnPopupItemClickListener {

		@Override
		public void onPopupItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			if (position == 0) {
				time = "";
				tv_time.setText(listTime.get(0));
				tv_time.setTextColor(getActivity().getResources().getColor(
						R.color.black));
			} else {
				// Position 2, for example, sends time "2" and shows listTime.get(2).
				time = "" + position;
				tv_time.setText(listTime.get(position));
				tv_time.setTextColor(getActivity().getResources().getColor(
						R.color.mred));
			}
			page = 1;
			progressBar.setVisibility(View.VISIBLE);
			noData.setVisibility(View.GONE);
			getData(state, time, page);
			listView.setVisibility(View.GONE);
			for (int j = 0; j < parent.getCount(); j++) {
				View v = parent.getChildAt(j);
				v.setBackgroundColor(0x00000000);
			}
		}
	}
}
