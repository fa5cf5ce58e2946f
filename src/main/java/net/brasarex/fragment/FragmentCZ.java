/*
 * Shows a paged list of either recharge records or consumption records, filtered by a type and a
 * time span picked from two drop-down popups. The starting type comes from the KEY_TYPE argument.
 * Each filter change resets page to 1 and starts a task. The task replies through a fresh Handler
 * from relay(), which passes the reply on to the shared handler only while it is still the latest
 * one. The shared handler replaces the adapters on page 1 and appends on later pages, advances
 * page, and turns load-more on or off depending on whether a full page of 10 rows arrived.
 */
package net.brasarex.fragment;

import android.app.Activity;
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
import net.brasarex.adapter.ConsumptionAdapter;
import net.brasarex.adapter.RechargeAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.AccountDetail;
import net.brasarex.entity.BrasaRexRecharge;
import net.brasarex.task.GetConsumptionListTask;
import net.brasarex.task.GetRechargeListTask;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.ListPopupWindowOrder;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

/**
 * 名称:充值和消费记录
 *
 */
public class FragmentCZ extends Fragment implements IXListViewRefreshListener,
		IXListViewLoadMore,View.OnClickListener {
	/**
	 * Holds only the most recent recharge page, because each reply replaces it with the reply's
	 * own list.
	 */
	private List<BrasaRexRecharge> data;
	/**
	 * Holds only the most recent consumption page, replaced on each reply just like data.
	 */
	private List<AccountDetail> data2;
	private RechargeAdapter adapter;
	private ConsumptionAdapter adapter2;
	//充值或者消费
	public static final String KEY_TYPE = "key.type" ;

	/**
	 * TYPE_CZ and TYPE_XF match the KEY_TYPE values that onViewCreated maps to state "1" and "2".
	 */
	public static final int TYPE_CZ = 1 ;
	public static final int TYPE_XF = 2 ;
	/**
	 * Set in onViewCreated so that handler can pass this fragment back to setPullLoadEnable when
	 * it turns load-more on again.
	 */
	public static FragmentCZ instance;
	private LinearLayout noData,layoutState,layoutTime;
	private XListView listView;
	/**
	 * The next page to request: it starts at 1, goes back to 1 on each filter change, and is
	 * incremented by every reply that carries rows.
	 */
	private int page = 1;
	/**
	 * Receives the replies of the latest request. Replies of earlier requests are dropped.
	 */
	private Handler current;
	private CircularProgressBar progressBar;
	/**
	 * state "0" means all types, "1" recharge and "2" consumption; time "" means no limit,
	 * otherwise it holds the time popup's position as a string.
	 */
	private String state = "0",time = "";
	private ListPopupWindowOrder popup1,popup2;
	private TextView color,time_color;
	private ImageView img_arrow,img_arrow1;
	private AdvertListOrderAdapter typeAdapter1,typeAdapter2;
	private List<String> listState,listTime;

	public FragmentCZ() {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_chongzhi, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		instance = this ;
		layoutState = (LinearLayout) view.findViewById(R.id.layout_order_state);
		layoutTime = (LinearLayout) view.findViewById(R.id.layout_order_time);
		listView = (XListView) view.findViewById(R.id.list_view);
		color = (TextView) view.findViewById(R.id.tv_status_color);
		time_color = (TextView) view.findViewById(R.id.tv_time_color);
		progressBar = (CircularProgressBar) view.findViewById(R.id.progress);
		noData = (LinearLayout) view.findViewById(R.id.no_data);
		img_arrow = (ImageView) view.findViewById(R.id.img_arrow);
		img_arrow1 = (ImageView) view.findViewById(R.id.img_arrow1);

		listView.setPullRefreshEnable(this);
		listView.setPullLoadEnable(this);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// Pull-to-refresh is turned off, which matches onRefresh doing nothing, so only load-more
		// triggers further requests.
		listView.disablePullRefreash();

		layoutState.setOnClickListener(this);
		layoutTime.setOnClickListener(this);

		progressBar.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		noData.setVisibility(View.GONE);

		// A position outside 0 to 2 leaves state at its initial "0" and the label unchanged.
		int position = getArguments().getInt(KEY_TYPE , 0);
		if(position==0) {
			state = "0";
			color.setText("类型");
			color.setTextColor(getActivity().getResources().getColor(R.color.black));
		}else if(position==1) {
			state = "1";
			color.setText("充值记录");
			color.setTextColor(getActivity().getResources().getColor(R.color.mred));
		}else if(position==2) {
			state = "2";
			color.setText("消费记录");
			color.setTextColor(getActivity().getResources().getColor(R.color.mred));
		}

		getData(state,time,page);

		getState();
		getTime();
	}

	/**
	 * State "1" goes to the recharge task, which takes no state; every other value, including "0",
	 * goes to the consumption task. Each call builds a new relay handler, so replies from earlier
	 * requests are ignored.
	 */
	private void getData(String state,String time,int page) {
		try {
			if(state.equals("1")) {
				//充值记录
				GetRechargeListTask getRechargeListTask = new GetRechargeListTask(getActivity(),time,relay(),page);
				getRechargeListTask.execute();
			} else {
				GetConsumptionListTask getConsumptionListTask = new GetConsumptionListTask(getActivity(),state,time,relay(),page);
				getConsumptionListTask.execute();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Every call replaces current, and the new Handler compares itself with current when a reply
	 * arrives. For example, if filter A and then filter B are picked before A answers, A's handler
	 * is no longer current and its reply is dropped.
	 */
	private Handler relay() {
		current = new Handler() {
			public void handleMessage(Message msg) {
				if (this == current) {
					handler.handleMessage(msg);
				}
			}
		};
		return current;
	}

	private void getState() {
		listState = new ArrayList<String>();
		listState.add("全部");
		listState.add("充值记录");
		listState.add("消费记录");
		typeAdapter1 = new AdvertListOrderAdapter(getActivity(), listState);
		popup1 = new ListPopupWindowOrder(getActivity());
		popup1.setAdapter(typeAdapter1);
		popup1.setOnPopupItemClickListener(new FragmentCZ.OrderStatePopupItemClickListener());
		popup1.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Puts back the plain arrow icon that onClick swapped for the red one when it
				// opened the popup.
				img_arrow.setImageResource(R.drawable.sanjiao);
			}
		});
	}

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
		popup2.setOnPopupItemClickListener(new FragmentCZ.OrderTimePopupItemClickListener());
		popup2.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				img_arrow1.setImageResource(R.drawable.sanjiao);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.layout_order_state:
				//类型筛选
				img_arrow.setImageResource(R.drawable.hongsesanjiao);
				popup1.showAsDropDown(layoutState);
				break;
			case R.id.layout_order_time:
				//时间筛选
				img_arrow1.setImageResource(R.drawable.hongsesanjiao);
				popup2.showAsDropDown(layoutTime);
				break;
			default:
				break;
		}

	}

	class OrderStatePopupItemClickListener implements ListPopupWindowOrder.OnPopupItemClickListener {
		@Override
		public void onPopupItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Maps positions to state in the same way onViewCreated maps KEY_TYPE.
			if(position==0) {
				state = "0";
				color.setText("类型");
				color.setTextColor(getActivity().getResources().getColor(R.color.black));
			}else if(position==1) {
				state = "1";
				color.setText("充值记录");
				color.setTextColor(getActivity().getResources().getColor(R.color.mred));
			}else if(position==2) {
				state = "2";
				color.setText("消费记录");
				color.setTextColor(getActivity().getResources().getColor(R.color.mred));
			}

			// Resets to the first page and hides the list behind the progress bar until handler
			// receives the reply.
			page = 1;
			progressBar.setVisibility(View.VISIBLE);
			noData.setVisibility(View.GONE);
			getData(state,time,page);
			listView.setVisibility(View.GONE);
			// Gives every visible row a transparent background (color 0).
			for (int i = 0; i < parent.getChildCount(); i++) {
				View v = parent.getChildAt(i);
				v.setBackgroundColor(0);
			}
		}
	}

	class OrderTimePopupItemClickListener implements ListPopupWindowOrder.OnPopupItemClickListener {
		@Override
		public void onPopupItemClick(AdapterView<?> parent, View view, int position, long id) {
			if(position==0) {
				time = "";
				time_color.setText(listTime.get(0));
				time_color.setTextColor(getActivity().getResources().getColor(R.color.black));
			}else {
				// The position is sent as the time value, so the third entry sends "2".
				time = String.valueOf(position);
				time_color.setText(listTime.get(position));
				time_color.setTextColor(getActivity().getResources().getColor(R.color.mred));
			}


			page = 1;
			progressBar.setVisibility(View.VISIBLE);
			noData.setVisibility(View.GONE);
			getData(state,time,page);
			listView.setVisibility(View.GONE);

			for (int i = 0; i < parent.getChildCount(); i++) {
				View v = parent.getChildAt(i);
				v.setBackgroundColor(0);
			}
		}
	}

	/**
	 * Message 1 carries List<BrasaRexRecharge>, 3 carries List<AccountDetail>, and 2 signals an
	 * empty reply.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Runs before the isAdded check, so the load-more and refresh indicators are stopped
			// even when the reply is otherwise ignored.
			onlod();
			// Replies that arrive after the fragment is detached change nothing.
			if (isAdded()) {
				switch (msg.what) {
					case 1:
						progressBar.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
						noData.setVisibility(View.GONE);
						// On page 1 both adapters are dropped, so the new list replaces whichever
						// type was shown before instead of adding to it.
						if (page == 1) {
							if (adapter != null){
								data.clear();
								adapter = null;
							}
							if (adapter2 != null){
								data2.clear();
								adapter2 = null;
							}
						}
						data = (List<BrasaRexRecharge>) msg.obj;
						// The page counter advances only on replies that carry rows, so the next
						// load-more asks for the following page.
						page++;
						// Fewer than 10 rows marks the last page. For example, 7 rows turn
						// load-more off, while exactly 10 keep it on.
						if (data.size() < 10) {
							listView.disablePullLoad();
						} else {
							listView.setPullLoadEnable(instance);
						}
						if (adapter == null) {
							adapter = new RechargeAdapter(getActivity(), data);
							listView.setAdapter(adapter);
						} else {
							adapter.addList(data);
						}
						break;
					case 3:
						progressBar.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
						noData.setVisibility(View.GONE);
						if (page == 1) {
							if (adapter2 != null){
								data2.clear();
								adapter2 = null;
							}
							if (adapter != null){
								data.clear();
								adapter = null;
							}
						}
						data2 = (List<AccountDetail>) msg.obj;
						page++;
						if (data2.size() < 10) {
							listView.disablePullLoad();
						} else {
							listView.setPullLoadEnable(instance);
						}
						if (adapter2 == null) {
							// The adapter is created only while an Activity is attached. Otherwise
							// adapter2 stays null and the next reply tries again.
							if (getActivity() != null) {
								adapter2 = new ConsumptionAdapter(getActivity(), data2);
								listView.setAdapter(adapter2);
							}
						} else {
							adapter2.addList(data2);
						}
						break;
					// An empty reply on page 1 clears both lists and shows the no-data view. On a
					// later page it ends load-more and keeps the rows already shown.
					case 2:
						if (page == 1) {
							if (adapter != null){
								data.clear();
								adapter.notifyDataSetChanged();
							}
							if (adapter2 != null){
								data2.clear();
								adapter2.notifyDataSetChanged();
							}
							progressBar.setVisibility(View.GONE);
							noData.setVisibility(View.VISIBLE);
						} else {
							if (data != null) {
								// A last stored page of exactly 10 rows means load-more was still
								// on, so it is turned off and the user is told there is no more
								// data.
								if (data.size() == 10) {
									listView.disablePullLoad();
									ToastUtil.show(getActivity(), "没有更多数据");
								}
							} else {
								listView.disablePullLoad();
							}
							if (data2 == null) {
								listView.disablePullLoad();
							}else {
								if (data2.size() == 10) {
									listView.disablePullLoad();
									ToastUtil.show(getActivity(), "没有更多数据");
								}
							}
							progressBar.setVisibility(View.GONE);
							noData.setVisibility(View.GONE);
							listView.setVisibility(View.VISIBLE);
						}
						break;
				}
			}
		}
	};




	/**
	 * Stops both list indicators 500 ms after a reply, posted on handler's thread.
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


	@Override
	public void onLoadMore() {

		try {
			// Uses the current filters together with page, which the previous reply has already
			// advanced.
			getData(state,time,page);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}
}
