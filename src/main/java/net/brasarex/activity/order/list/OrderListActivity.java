/*
 * Shows a paged, filterable list of orders and routes the actions on each row to other screens.
 * Picks in three dropdown panels (status, type and placement time) are written into one shared
 * OrderInfo criteria object, and each pick restarts loading from page 1 through the presenter. The
 * view callbacks setNewData and addData either replace the list or append to it, and onErrorMsg
 * rolls the page counter back. Taps on buttons inside a row are dispatched by button id, then by
 * order type and spread type. A broadcast on ACTION_REFRESH either patches one listed order in
 * place or reloads page 1.
 */
package net.brasarex.activity.order.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.html.H5JSNativeActivity;
import net.brasarex.activity.main.popularize.hot.HotTaskSendActivity;
import net.brasarex.activity.main.popularize.hot.HotTaskUpdateActivity;
import net.brasarex.activity.main.popularize.qytc.FissionTaskFinishActivity;
import net.brasarex.activity.main.popularize.syd.SydTaskSendActivity;
import net.brasarex.activity.main.popularize.zfrc.ZfrcTaskSendActivity;
import net.brasarex.activity.main.popularize.zfrc.ZfrcTaskUpdateActivity;
import net.brasarex.activity.order.adapter.OrderListAdapter;
import net.brasarex.activity.order.detail.OrderDetailDaodianCardActivity;
import net.brasarex.activity.order.detail.OrderDetailSYDActivity;
import net.brasarex.activity.order.detail.OrderDetailShareBuyActivity;
import net.brasarex.activity.order.detail.OrderDetailsByPerNumsActivity;
import net.brasarex.activity.order.detail.OrderDetailsLiveActivity;
import net.brasarex.activity.order.detail.OrderDetailsNewmediasActivity;
import net.brasarex.activity.order.detail.OrderDetailsReWenActivity;
import net.brasarex.activity.order.detail.OrderDetailsWXGZHActivity;
import net.brasarex.activity.order.detail.OrderDetailsZhidingActivity;
import net.brasarex.activity.order.detail.OrderPayActivity;
import net.brasarex.activity.order.list.prestener.OrderListPrestener;
import net.brasarex.activity.order.list.view.IOrderListView;
import net.brasarex.activity.order.pub.PubOrderLiveActivity;
import net.brasarex.activity.order.pub.PubOrderWechatPubNoActivity;
import net.brasarex.activity.order.pub.PubOrderZhidingActivity;
import net.brasarex.activity.taskcheck.TaskCheckListActivity;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.OrderInfo;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.ui.CustomLoadMoreView;
import net.brasarex.utils.AdvanceEndDialog;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.DelayOrderDialog;
import net.brasarex.utils.G;
import net.brasarex.utils.RedContant;

/**
 * 订单列表
 */
public class OrderListActivity
		extends BaseMvpActivity<IOrderListView, OrderListPrestener>
		implements IOrderListView {

	/**
	 * Broadcast action that refreshReceiver listens for. The receiver is registered in init and
	 * unregistered in onDestroy, so it only works while this activity is alive.
	 */
	public static final String ACTION_REFRESH = "net.brasarex.refresh.order.status";

	/**
	 * ButterKnife.bind in init injects all of these views, so none of them may be touched before
	 * that call. Each filter option is a triple: the ll row is the click target, and when the
	 * option is chosen its tv label turns colorPrimary and its iv check icon becomes visible.
	 */
	@BindView(R.id.recyclerview)
	RecyclerView       recyclerview;
	@BindView(R.id.swipe_refresh_layout)
	SwipeRefreshLayout swipeRefreshLayout;
	@BindView(R.id.tv_title)
	TextView           tvTitle;
	@BindView(R.id.iv_all)
	ImageView ivAll;
	@BindView(R.id.tv_all)
	TextView  tvAll;
	@BindView(R.id.ll_all)
	LinearLayout llAll;
	@BindView(R.id.iv_wzf)
	ImageView ivWzf;
	@BindView(R.id.tv_wzf)
	TextView  tvWzf;
	@BindView(R.id.ll_wzf)
	LinearLayout llWzf;
	@BindView(R.id.iv_shz)
	ImageView ivShz;
	@BindView(R.id.tv_shz)
	TextView  tvShz;
	@BindView(R.id.ll_shz)
	LinearLayout llShz;
	@BindView(R.id.iv_wtg)
	ImageView ivWtg;
	@BindView(R.id.tv_wtg)
	TextView  tvWtg;
	@BindView(R.id.ll_wtg)
	LinearLayout llWtg;
	@BindView(R.id.iv_reedit)
	ImageView ivReedit;
	@BindView(R.id.tv_reedit)
	TextView  tvReedit;
	@BindView(R.id.ll_reedit)
	LinearLayout llReedit;
	@BindView(R.id.iv_zanh)
	ImageView ivZanh;
	@BindView(R.id.tv_zanh)
	TextView  tvZanh;
	@BindView(R.id.ll_zanh)
	LinearLayout llZanh;
	@BindView(R.id.iv_ing)
	ImageView ivIng;
	@BindView(R.id.tv_ing)
	TextView  tvIng;
	@BindView(R.id.ll_ing)
	LinearLayout llIng;
	@BindView(R.id.iv_hasend)
	ImageView ivHasend;
	@BindView(R.id.tv_hasend)
	TextView  tvHasend;
	@BindView(R.id.ll_hasend)
	LinearLayout llHasend;
	@BindView(R.id.iv_advend)
	ImageView ivAdvend;
	@BindView(R.id.tv_advend)
	TextView  tvAdvend;
	@BindView(R.id.ll_advend)
	LinearLayout         llAdvend;
	/**
	 * Each of the three dropdown headers (status, time, type) has a label, an underline view and
	 * an ll click target. The ll_*detail layouts are the expandable option panels, and the
	 * view_*detail views are the mask areas that onClick uses to close them.
	 */
	@BindView(R.id.ll_orderstaus)
	LinearLayout         llOrderstaus;
	@BindView(R.id.tv_orderstaus)
	TextView             tvOrderstaus;
	@BindView(R.id.view_status)
	View                 viewStatus;
	@BindView(R.id.ll_ordertime)
	LinearLayout         llOrdertime;
	@BindView(R.id.tv_ordertime)
	TextView             tvOrdertime;
	@BindView(R.id.view_time)
	View                 viewOrdertime;
	@BindView(R.id.view_typedetail)
	View                 viewTypedetail;
	@BindView(R.id.view_statusdetail)
	View                 viewStatusdetail;
	@BindView(R.id.view_timedetail)
	View                 viewTimedetail;
	@BindView(R.id.ll_statusdetail)
	LinearLayout         llStatusdetail;
	@BindView(R.id.ll_typedetail)
	LinearLayout         llTypedetail;
	@BindView(R.id.ll_ordertype)
	LinearLayout         llOrdertype;
	@BindView(R.id.tv_ordertype)
	TextView             tvOrdertype;
	@BindView(R.id.view_type)
	View                 viewOrdertype;
	@BindView(R.id.iv_alldetailtype)
	ImageView ivAlldetailtype;
	@BindView(R.id.tv_alldetailtype)
	TextView  tvAlldetailtype;
	@BindView(R.id.ll_alldetailtype)
	LinearLayout llAlldetailtype;
	@BindView(R.id.iv_zhiding)
	ImageView ivZhiding;
	@BindView(R.id.tv_zhiding)
	TextView  tvZhiding;
	@BindView(R.id.ll_zhiding)
	LinearLayout llZhiding;
	@BindView(R.id.iv_saoyide)
	ImageView ivSaoyide;
	@BindView(R.id.tv_saoyide)
	TextView  tvSaoyide;
	@BindView(R.id.ll_saoyide)
	LinearLayout llSaoyide;
	@BindView(R.id.iv_rewen)
	ImageView ivRewen;
	@BindView(R.id.tv_rewen)
	TextView  tvRewen;
	@BindView(R.id.ll_rewen)
	LinearLayout llRewen;
	@BindView(R.id.iv_byzhuanfa)
	ImageView ivByzhuanfa;
	@BindView(R.id.tv_byzhuanfa)
	TextView  tvByzhuanfa;
	@BindView(R.id.ll_byzhuanfa)
	LinearLayout llByzhuanfa;
	@BindView(R.id.iv_sharebuy)
	ImageView ivSharebuy;
	@BindView(R.id.tv_sharebuy)
	TextView  tvSharebuy;
	@BindView(R.id.ll_sharebuy)
	LinearLayout llSharebuy;
	@BindView(R.id.iv_daodianquan)
	ImageView ivDaodianqua;
	@BindView(R.id.tv_daodianquan)
	TextView  tvDaodianquan;
	@BindView(R.id.ll_daodianquan)
	LinearLayout llDaodianquan;
	@BindView(R.id.iv_fission)
	ImageView ivFission;
	@BindView(R.id.tv_fission)
	TextView  tvFission;
	@BindView(R.id.ll_fission)
	LinearLayout llFission;
	@BindView(R.id.ll_timedetail)
	LinearLayout llTimedetail;
	@BindView(R.id.iv_alltime)
	ImageView ivAlltime;
	@BindView(R.id.tv_alltime)
	TextView  tvAlltime;
	@BindView(R.id.ll_alltime)
	LinearLayout llAlltime;
	@BindView(R.id.iv_nextthree)
	ImageView ivNextthree;
	@BindView(R.id.tv_nextthree)
	TextView  tvNextthree;
	@BindView(R.id.ll_nextthree)
	LinearLayout llNextthree;
	@BindView(R.id.iv_nextmonth)
	ImageView ivNextmonth;
	@BindView(R.id.tv_nextmonth)
	TextView  tvNextmonth;
	@BindView(R.id.ll_nextmonth)
	LinearLayout llNextmonth;
	@BindView(R.id.iv_nexthalf)
	ImageView ivNexthalf;
	@BindView(R.id.tv_nexthalf)
	TextView  tvNexthalf;
	@BindView(R.id.ll_nexthalf)
	LinearLayout llNexthalf;
	@BindView(R.id.iv_nextoneyear)
	ImageView ivNextoneyear;
	@BindView(R.id.tv_nextoneyear)
	TextView  tvNextoneyear;
	@BindView(R.id.ll_nextoneyear)
	LinearLayout llNextoneyear;
	@BindView(R.id.iv_nexttwoyear)
	ImageView ivNexttwoyear;
	@BindView(R.id.tv_nexttwoyear)
	TextView  tvNexttwoyear;
	@BindView(R.id.ll_nexttwoyear)
	LinearLayout    llNexttwoyear;
	/**
	 * init makes the header bar and the filter row visible before the first load.
	 */
	@BindView(R.id.ll_top)
	LinearLayout    llTop;
	@BindView(R.id.ll_choose)
	LinearLayout    llChoose;

	/**
	 * Created in initRecyclerView. setNewData, addData, onErrorMsg and refreshOrderEndState all
	 * rely on it, so none of them must run before init has built it.
	 */
	private OrderListAdapter adapter;
	/**
	 * Holds the "type" extra of the last refresh broadcast. The value 1 makes refreshOrderEndState
	 * mark the matching order as status 5, and any other value leaves its status unchanged.
	 */
	private int               delType = 0;
	/**
	 * Track which dropdown panel onClick considers open. Opening one header clears the other two
	 * flags, so at most one flag is true after a header tap.
	 */
	private boolean           statusOpen    = false;
	private boolean           typeOpen      = false;
	private boolean           timeOpen      = false;
	/**
	 * Handles ACTION_REFRESH broadcasts. If the intent carries an "order" extra, only that order
	 * is patched in the current list, with no network call. Otherwise page 1 is reloaded with the
	 * current filters.
	 */
	private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A null intent is ignored, so delType and endOrder keep their previous values.
			if (intent != null) {
				delType = intent.getIntExtra("type", 0);
				endOrder = (OrderInfo) intent.getSerializableExtra("order");
				if (endOrder != null) {
					refreshOrderEndState(endOrder);
				} else {
					// Guards the reload in case a broadcast arrives while presenter is unset. The
					// page counter is reset to 1 in the same expression, so the next load-more
					// continues from page 2.
					if (presenter != null) {
						presenter.getOrderList(page = 1, orderInfo, context);
					}
				}
			}
		}
	};

	/**
	 * Finds the listed item whose id equals the broadcast order's id and updates that item in
	 * place. The broadcast object itself is used only for its id. Returns without doing anything
	 * when there is no adapter or the list is empty.
	 */
	private void refreshOrderEndState(OrderInfo o) {
		if (adapter != null && !G.isListNullOrEmpty(adapter.getData())) {
			for (OrderInfo order : adapter.getData()) {
				// Every item with a matching id is handled, so duplicates in the list are all
				// updated. set() does not change the list's size, so it can run inside this
				// for-each loop.
				if (order.getOrderId() == o.getOrderId()) {
					int index = adapter.getData().indexOf(order);
					// Example: a broadcast with type=1 for order 42 sets item 42's orderStatus to
					// 5. That is the same value the "已结束" status filter in onClick sends as its
					// criterion.
					if (delType == 1) {
						order.setOrderStatus(5);
					}
					adapter.getData().set(index, order);
				}
			}
			G.look("refreshOrderEndState");
			// Redraws the whole list even when no id matched.
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * The order taken from the last refresh broadcast. It is read only inside onReceive.
	 */
	private OrderInfo endOrder;
	/**
	 * The 1-based page of the last request. Filter picks, pull-to-refresh and broadcasts reset it
	 * to 1, load-more increments it before requesting, and onErrorMsg decrements it when a
	 * load-more fails.
	 */
	int page = 1;
	/**
	 * Shared query criteria passed on every getOrderList call. Status, type and time picks each
	 * overwrite only their own fields, so the three filters combine. Example: choosing "进行中" and
	 * then "分享购" queries orderStatus 2 with orderType 6.
	 */
	OrderInfo orderInfo = new OrderInfo();
	/**
	 * Captured once, when the activity is created. Every time-range filter ends at this instant
	 * and computes its start from it, so the ranges do not move forward while the screen stays
	 * open.
	 */
	Date      endDate   = new Date();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void noNetWork() {
		// Stops the pull-to-refresh spinner so it does not keep spinning after a request that
		// could not be sent.
		swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void isEmpty() {
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onErrorMsg(String msg) {
		// Stops the spinner before the toast so the screen is never left in a refreshing state.
		swipeRefreshLayout.setRefreshing(false);
		// Only a failed load-more rolls the page back. Example: the load-more request for page 3
		// fails, page drops back to 2, and the next load-more does ++page and asks for page 3
		// again instead of skipping it.
		if (adapter.isLoading()) {
			page--;
			adapter.loadMoreFail();
		}
		G.toast(msg);
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registerReceiver call in init. Without it the receiver would outlive the
		// activity.
		unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}

	@Override
	protected void init() {
		// Registered before the first load, so a refresh broadcast sent while page 1 is still
		// loading is not lost.
		context.registerReceiver(refreshReceiver, new IntentFilter(ACTION_REFRESH));
		// Must come before any use of a bound view. Every line below dereferences fields that this
		// call injects.
		ButterKnife.bind(context);
		swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
		// Pull-to-refresh always restarts from page 1 and keeps the current filter criteria in
		// orderInfo.
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				swipeRefreshLayout.setRefreshing(true);
				presenter.getOrderList(page = 1, orderInfo, context);
			}
		});
		// All three option panels start hidden, which matches the open flags starting out false.
		llTop.setVisibility(View.VISIBLE);
		llChoose.setVisibility(View.VISIBLE);
		llStatusdetail.setVisibility(View.GONE);
		llTimedetail.setVisibility(View.GONE);
		llTypedetail.setVisibility(View.GONE);
		// The adapter must exist before the first load, because setNewData writes into it.
		initRecyclerView();
		// First load: page 1 with the default criteria of a new OrderInfo.
		presenter.getOrderList(page = 1, orderInfo, context);
	}

	public void initRecyclerView() {
		// The adapter starts with an empty list. Rows arrive through setNewData and addData.
		adapter = new OrderListAdapter(new ArrayList<OrderInfo>());
		adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
		// Sets the library's preload count to 2, so the next page is requested once the user
		// scrolls to within about two rows of the end.
		adapter.setAutoLoadMoreSize(2);
		adapter.setLoadMoreView(new CustomLoadMoreView());
		adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				// page is bumped before the call so the request asks for the next page. onErrorMsg
				// undoes the bump if that request fails.
				presenter.getOrderList(++page, orderInfo, context);
			}
		});
		recyclerview.setItemAnimator(new DefaultItemAnimator());
		recyclerview.setLayoutManager(new LinearLayoutManager(this));
		recyclerview.setAdapter(adapter);

		// Row clicks themselves do nothing. Only taps on child buttons inside a row are handled,
		// first by the tapped view's id and then by the fields of the row's order.
		recyclerview.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
			}

			@Override
			public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
				// The order in the tapped row. Most branches pass it, or only its id, on to the
				// screen they open.
				OrderInfo order = (OrderInfo) baseQuickAdapter.getItem(i);
				switch (view.getId()) {
					case R.id.ll_lookdetail:
					case R.id.tv_wtglookdetail:  //未通过
						// Picks a detail screen by orderType: 4, 3, 2, 5 and 6 each have their own
						// screen, 1 is split further by spread type, and 9 opens the fission
						// finish screen. Any other type opens nothing.
						switch (order.getOrderType()) {
							case 4:
								Intent sydDetailIntent = new Intent(context, OrderDetailSYDActivity.class);
								sydDetailIntent.putExtra("order", order);
								startActivity(sydDetailIntent);
								break;
							case 3:
								Intent rewenDetailIntent = new Intent(context, OrderDetailsReWenActivity.class);
								rewenDetailIntent.putExtra("order", order);
								startActivity(rewenDetailIntent);
								break;
							case 2:
								Intent perNumsDetailIntent = new Intent(context, OrderDetailsByPerNumsActivity.class);
								perNumsDetailIntent.putExtra("order", order);
								startActivity(perNumsDetailIntent);
								break;
							case 5:
								Intent daodianCardDetailIntent = new Intent(context, OrderDetailDaodianCardActivity.class);
								daodianCardDetailIntent.putExtra("order", order);
								startActivity(daodianCardDetailIntent);
								break;
							case 1:
								// For type 1 with no task definition, the tap does nothing.
								if (order.getOrderTaskDefines() != null)
									switch (order.getOrderTaskDefines().getSpreadType()) {
										// Spread types 4 and 5 share one screen, 6 has its own,
										// and 7 to 9 share the live screen. Every other value,
										// including 1 to 3, falls to the default branch.
										case 4:
										case 5:
											Intent wxgzhDetailIntent = new Intent(context, OrderDetailsWXGZHActivity.class);
											wxgzhDetailIntent.putExtra("order", order);
											startActivity(wxgzhDetailIntent);
											break;
										case 6:
											Intent newmediasDetailIntent = new Intent(context, OrderDetailsNewmediasActivity.class);
											newmediasDetailIntent.putExtra("order", order);
											startActivity(newmediasDetailIntent);
											break;
										case 7:
										case 8:
										case 9:
											Intent liveDetailIntent = new Intent(context, OrderDetailsLiveActivity.class);
											liveDetailIntent.putExtra("order", order);
											startActivity(liveDetailIntent);
											break;
										default:
											Intent zhidingDetailIntent = new Intent(context, OrderDetailsZhidingActivity.class);
											zhidingDetailIntent.putExtra("order", order);
											startActivity(zhidingDetailIntent);
											break;
									}
								break;
							case 6:
								Intent shareBuyDetailIntent = new Intent(context, OrderDetailShareBuyActivity.class);
								shareBuyDetailIntent.putExtra("order", order);
								startActivity(shareBuyDetailIntent);
								break;
							// Passes the order id, plus the definition id only when a task
							// definition exists, rather than the whole order object. This case is
							// the last one in the switch, so it needs no break.
							case 9:
								Intent fissionFinishIntent = new Intent(context, FissionTaskFinishActivity.class);
								fissionFinishIntent.putExtra("orderId", order.getOrderId());
								if (order.getOrderTaskDefines() != null) {
									fissionFinishIntent.putExtra("defineId", order.getOrderTaskDefines().getDefineId());
								}
								startActivity(fissionFinishIntent);
						}


						break;
					// All three status buttons open the same task-check list, keyed only by the
					// order id.
					case R.id.tv_advtaskcheck: //提前结束
					case R.id.tv_hasendtaskcheck: //已结束
					case R.id.tv_startingothertypecheck: //进行中
						Intent taskCheckIntent = new Intent(context, TaskCheckListActivity.class);
						taskCheckIntent.putExtra("orderId", order.getOrderId());
						startActivity(taskCheckIntent);
						break;
					case R.id.tv_advrecheck: //提前结束  再次下单
					case R.id.tv_hasendrecheck: //已结束重新下单
						// Reorder. Each type opens its own send or publish screen. The extra keys
						// differ per target ("key.intent.orderid" and "key.intent.order.id"), and
						// each must match what that target screen reads.
						switch (order.getOrderType()) {
							case 4:
								Intent sydSendIntent = new Intent(context, SydTaskSendActivity.class);
								sydSendIntent.putExtra("key.intent.orderid", order.getOrderId());
								startActivity(sydSendIntent);
								break;
							case 3:
								Intent hotSendIntent = new Intent(context, HotTaskSendActivity.class);
								hotSendIntent.putExtra("key.intent.order.id", order.getOrderId());
								startActivity(hotSendIntent);
								break;
							case 2:
								if (order != null) {
									Intent zfrcSendIntent = new Intent(context, ZfrcTaskSendActivity.class);
									zfrcSendIntent.putExtra("key.intent.orderid", order.getOrderId());
									// Maps spread type to the target's task type: 1 gives 2, 2
									// gives 1, and anything else, including a missing task
									// definition, gives 3.
									if (order.getOrderTaskDefines() != null && order.getOrderTaskDefines().getSpreadType() == 1) {
										zfrcSendIntent.putExtra("key.intent.task.type", 2);
									} else if (order.getOrderTaskDefines() != null && order.getOrderTaskDefines().getSpreadType() == 2) {
										zfrcSendIntent.putExtra("key.intent.task.type", 1);
									} else {
										zfrcSendIntent.putExtra("key.intent.task.type", 3);
									}
									startActivity(zfrcSendIntent);
								}
								break;
							case 1:
								// Type 1 reorder covers only spread types 1 to 5 and 7 to 9.
								// Spread type 6, any other value or a missing definition opens
								// nothing.
								if (order != null && order.getOrderTaskDefines() != null)
									switch (order.getOrderTaskDefines().getSpreadType()) {
										case 1:
										case 2:
										case 3:
											Intent zhidingPubIntent = new Intent(context, PubOrderZhidingActivity.class);
											// "repub" together with the full order object tells
											// the publish screen to start from this order's data.
											zhidingPubIntent.putExtra("repub", true);
											zhidingPubIntent.putExtra("order", order);
											startActivity(zhidingPubIntent);
											break;
										case 4:
										case 5:
											Intent wechatPubNoPubIntent = new Intent(context, PubOrderWechatPubNoActivity.class);
											wechatPubNoPubIntent.putExtra("repub", true);
											wechatPubNoPubIntent.putExtra("order", order);
											startActivity(wechatPubNoPubIntent);
											break;
										case 7:     //直播类
										case 8:
										case 9:
											Intent livePubIntent = new Intent(context, PubOrderLiveActivity.class);
											livePubIntent.putExtra("repub", true);
											livePubIntent.putExtra("order", order);
											startActivity(livePubIntent);
											break;
									}
								break;
						}
						break;
					case R.id.tv_advxgfx://提前结束  效果分析
					case R.id.tv_hasendxgfx://已结束  效果分析
						// Opens a web page whose URL is the RESULT_FENXI base plus query
						// parameters that depend on the order type.
						Intent effectAnalysisIntent = new Intent(context, H5JSNativeActivity.class);
						String url = RedContant.RESULT_FENXI;
						// Example: a type 3 order with id 1001 gives RESULT_FENXI +
						// "?orderType=3&orderId=1001". Type 9, or any type not listed, gets the
						// bare base URL with no parameters.
						switch (order.getOrderType()) {
							case 2: //按转发人次付费
								url = url + "?orderType=" + order.getOrderType();
								url = url + "&orderId=" + order.getOrderId();
								break;
							case 3://按阅读量
								url = url + "?orderType=" + order.getOrderType();
								url = url + "&orderId=" + order.getOrderId();
								break;
							case 4://扫易得
								url = url + "?orderType=" + order.getOrderType();
								url = url + "&orderId=" + order.getOrderId();
								break;
							case 6://分享购
								url = url + "?orderType=" + order.getOrderType();
								url = url + "&orderId=" + order.getOrderId();
								break;
							case 1://指定下单
								url = url + "?orderType=" + order.getOrderType();
								// Type 1 adds resType from the spread type before orderId: 4 and 5
								// give 4, 6 gives 6, 7 to 9 give 5, and anything else gives 1.
								// With no task definition the URL stops at "?orderType=1" and has
								// no orderId.
								if (order.getOrderTaskDefines() != null) {
									switch (order.getOrderTaskDefines().getSpreadType()) {
										case 4:
										case 5:
											url = url + "&resType=4";
											url = url + "&orderId=" + order.getOrderId();
											break;
										case 6:
											url = url + "&resType=6";
											url = url + "&orderId=" + order.getOrderId();
											break;
										case 7:
										case 8:
										case 9:
											url = url + "&resType=5";
											url = url + "&orderId=" + order.getOrderId();
											break;
										default:
											url = url + "&resType=1";
											url = url + "&orderId=" + order.getOrderId();
											break;
									}
								}
								break;
							case 5:
								//到店券
								url = url + "?orderType=" + order.getOrderType();
								url = url + "&orderId=" + order.getOrderId();
								break;
						}
						G.look("url=" + url);
						effectAnalysisIntent.putExtra("url", url);
						effectAnalysisIntent.putExtra("title", "效果分析");
						context.startActivity(effectAnalysisIntent);

						break;
					// Both end buttons show the same dialog, built from the tapped order.
					case R.id.tv_startingshareend: //分享购已结束
					case R.id.tv_startingothertypeend: // 进行中提前结束
						new AdvanceEndDialog(context, order).show();
						break;
					// The extend button shows a dialog built from the tapped order.
					case R.id.tv_startingshareyq:  //分享购延长
						new DelayOrderDialog(context, order).show();
						break;
					case R.id.tv_nowpay:
						// Builds a one-order RespCreateOrder from the list item, so the pay screen
						// gets the same kind of object it would get after creating an order.
						// "fromorderlist" marks that it was opened from here.
						Intent payIntent = new Intent(context, OrderPayActivity.class);
						RespCreateOrder respCreateOrder = new RespCreateOrder();
						ArrayList<Long> orderId = new ArrayList<>();
						orderId.add(order.getOrderId());
						respCreateOrder.setOrderIds(orderId);
						respCreateOrder.setOrderNo(order.getOrderNo());
						respCreateOrder.setOrderName(order.getOrderName());
						respCreateOrder.setOrderDate(order.getOrderDate());
						// Goes through String.valueOf. If getOrderAmt returns a double, an amount
						// such as 0.1 then becomes BigDecimal 0.1 rather than the long exact
						// binary value that new BigDecimal(double) would give.
						respCreateOrder.setTotOrderAmt(new BigDecimal(String.valueOf(order.getOrderAmt())));
						payIntent.putExtra("fromorderlist", true);
						payIntent.putExtra("key.intent.order", respCreateOrder);
						startActivity(payIntent);
						break;
					case R.id.tv_reedit:
						// Re-edit handles order types 3, 2 and 1 only. Any other type opens
						// nothing.
						switch (order.getOrderType()) {
							case 3:
								//按阅读量下单
								Intent hotUpdateIntent = new Intent(context, HotTaskUpdateActivity.class);
								hotUpdateIntent.putExtra("key.intent.order.id", order.getOrderId());
								startActivity(hotUpdateIntent);
								break;
							case 2:
								// Unlike reorder, re-edit for type 2 requires a task definition.
								// Without one nothing opens. With one, the spread type maps to a
								// task type the same way as in reorder.
								if (order != null && order.getOrderTaskDefines() != null) {
									Intent zfrcUpdateIntent = new Intent(context, ZfrcTaskUpdateActivity.class);
									zfrcUpdateIntent.putExtra("key.intent.orderid", order.getOrderId());
									if (order.getOrderTaskDefines().getSpreadType() == 1) {
										zfrcUpdateIntent.putExtra("key.intent.task.type", 2);
									} else if (order.getOrderTaskDefines().getSpreadType() == 2) {
										zfrcUpdateIntent.putExtra("key.intent.task.type", 1);
									} else {
										zfrcUpdateIntent.putExtra("key.intent.task.type", 3);
									}
									startActivity(zfrcUpdateIntent);
								}
								break;
							case 1:
								if (order.getOrderTaskDefines() != null) {
									switch (order.getOrderTaskDefines().getSpreadType()) {
										case 4:
										case 5:
											Intent wechatPubNoPubIntent = new Intent(context, PubOrderWechatPubNoActivity.class);
											// Re-edit for type 1 passes only the order id with
											// "edit" set to true, not the whole order as reorder
											// does.
											wechatPubNoPubIntent.putExtra("orderId", order.getOrderId());
											wechatPubNoPubIntent.putExtra("edit", true);
											startActivity(wechatPubNoPubIntent);
											break;
										case 7:
										case 8:
										case 9:
											Intent livePubIntent = new Intent(context, PubOrderLiveActivity.class);
											livePubIntent.putExtra("orderId", order.getOrderId());
											livePubIntent.putExtra("edit", true);
											startActivity(livePubIntent);
											break;
										// Every spread type other than 4, 5 and 7 to 9 goes to the
										// zhiding publish screen, including 6 and unknown values.
										default:
											Intent zhidingPubIntent = new Intent(context, PubOrderZhidingActivity.class);
											zhidingPubIntent.putExtra("orderId", order.getOrderId());
											zhidingPubIntent.putExtra("edit", true);
											startActivity(zhidingPubIntent);
									}
								}
								break;
						}
						break;
				}
			}
		});
	}

	@Override
	public OrderListPrestener initPresenter() {
		return new OrderListPrestener();
	}

	@Override
	protected int getlayouts() {
		return R.layout.activity_order_list;
	}

	/**
	 * Replaces the list with a fresh page, stops both loading indicators, and then decides whether
	 * more pages may be loaded.
	 */
	@Override
	public void setNewData(List<OrderInfo> newlist) {
		// Empties the old rows and redraws before the new list is installed.
		if (adapter != null && !G.isListNullOrEmpty(adapter.getData())) {
			adapter.getData().removeAll(adapter.getData());
			adapter.notifyDataSetChanged();
		}
		G.look("setNewData");
		adapter.setNewData(newlist);
		adapter.loadMoreComplete();
		swipeRefreshLayout.setRefreshing(false);
		// Example: a page of 7 orders ends load-more and switches it off. A page of 10 or more
		// leaves load-more as it is.
		if (!G.isListNullOrEmpty(newlist) && newlist.size() < 10) {//不足10条数据，就不再加载
			G.look("newlist.size()="+newlist.size());
			adapter.loadMoreEnd();
			adapter.setEnableLoadMore(false);
		} else {
			// Only an empty first page shows the empty layout. An empty list never enters the
			// branch above, so it always reaches this check.
			if (page == 1 && G.isListNullOrEmpty(newlist))
				adapter.setEmptyView(R.layout.empty_layout, (ViewGroup) recyclerview.getParent());
		}
	}


	/**
	 * Appends a later page. An empty page, or one shorter than 10, means there is nothing more, so
	 * load-more is ended and switched off. Example: page 2 returning 4 orders appends them and
	 * stops further loading.
	 */
	@Override
	public void addData(List<OrderInfo> newlist) {
		if (!G.isListNullOrEmpty(newlist)) {
			adapter.addData(newlist);
			if (newlist.size() < 10) {
				adapter.loadMoreEnd();
				adapter.setEnableLoadMore(false);
			}
		} else {
			adapter.loadMoreEnd();
			adapter.setEnableLoadMore(false);
		}
		// Clears the load-more state in every case.
		adapter.loadMoreComplete();
		swipeRefreshLayout.setRefreshing(false);
	}

	@OnClick({R.id.ll_all, R.id.ll_wzf, R.id.ll_shz, R.id.ll_wtg, R.id.ll_reedit, R.id.ll_zanh, R.id.ll_ing, R.id.ll_hasend, R.id.ll_advend, R.id.ll_orderstaus, R.id.ll_ordertime
			, R.id.view_typedetail, R.id.view_statusdetail, R.id.view_timedetail, R.id.ll_ordertype, R.id.ll_alldetailtype, R.id.ll_zhiding, R.id.ll_saoyide, R.id.ll_rewen, R.id.ll_byzhuanfa, R.id.ll_sharebuy, R.id.ll_daodianquan, R.id.ll_fission, R.id.ll_alltime, R.id.ll_nextthree, R.id.ll_nextmonth
			, R.id.ll_nexthalf, R.id.ll_nextoneyear, R.id.ll_nexttwoyear})
	public void onClick(View view) {
		// Handles header taps (open or close a panel), mask taps (close a panel) and option taps
		// (update orderInfo and reload from page 1).
		switch (view.getId()) {
			// resumeTop first hides all three panels and resets every header's style, and then
			// only this header's panel is toggled. Example: with the status panel open, tapping
			// type closes status, clears statusOpen and opens the type panel.
			case R.id.ll_orderstaus: //订单状态
				resumeTop();
				typeOpen = false;
				timeOpen = false;
				// The toggle reads this header's own flag. A first tap opens the panel and a
				// second tap on the same header closes it.
				if (statusOpen) {
					statusOpen = false;
					llStatusdetail.setVisibility(View.GONE);
				} else {
					statusOpen = true;
					llStatusdetail.setVisibility(View.VISIBLE);
				}
				// The tapped header keeps its red arrow, primary color and underline even when the
				// tap closes its panel.
				tvOrderstaus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.down_enter_red, 0);
				tvOrdertype.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.down_enter, 0);
				tvOrdertime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.down_enter, 0);
				tvOrderstaus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				viewStatus.setVisibility(View.VISIBLE);
				break;
			case R.id.ll_ordertype:  //订单类型
				resumeTop();
				timeOpen = false;
				statusOpen = false;
				if (typeOpen) {
					typeOpen = false;
					llTypedetail.setVisibility(View.GONE);
				} else {
					typeOpen = true;
					llTypedetail.setVisibility(View.VISIBLE);
				}
				tvOrderstaus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.down_enter, 0);
				tvOrdertype.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.down_enter_red, 0);
				tvOrdertime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.down_enter, 0);
				tvOrdertype.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				viewOrdertype.setVisibility(View.VISIBLE);
				break;
			case R.id.ll_ordertime:  //订单时间
				resumeTop();
				typeOpen = false;
				statusOpen = false;
				if (timeOpen) {
					timeOpen = false;
					llTimedetail.setVisibility(View.GONE);
				} else {
					timeOpen = true;
					llTimedetail.setVisibility(View.VISIBLE);
				}
				tvOrderstaus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.down_enter, 0);
				tvOrdertype.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.down_enter, 0);
				tvOrdertime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.down_enter_red, 0);
				tvOrdertime.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				viewOrdertime.setVisibility(View.VISIBLE);
				break;
			// Mask taps close only their panel and clear its flag. The header highlight stays as
			// it was.
			case R.id.view_typedetail:  //遮罩
				llTypedetail.setVisibility(View.GONE);
				typeOpen = false;
				break;
			case R.id.view_statusdetail:
				llStatusdetail.setVisibility(View.GONE);
				statusOpen = false;
				break;
			case R.id.view_timedetail:  //遮罩
				llTimedetail.setVisibility(View.GONE);
				timeOpen = false;
				break;
			// Status options use auditStatus, orderStatus and payStatus together, with -1 for
			// fields that do not apply. Each option writes all three fields, so a new status pick
			// replaces the previous one rather than adding to it.
			case R.id.ll_all:
				resumeOrderStatus();
				ivAll.setVisibility(View.VISIBLE);
				tvOrderstaus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvAll.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvOrderstaus.setText("全部状态");
				llStatusdetail.setVisibility(View.GONE);
				// "全部状态" sets all three fields to -1, which leaves status unfiltered.
				orderInfo.setAuditStatus(-1);
				orderInfo.setOrderStatus(-1);
				orderInfo.setPayStatus(-1);
				// page = 1 inside the argument resets the counter and requests the first page in
				// one step, so later load-more calls continue from page 2.
				presenter.getOrderList(page = 1, orderInfo, context);
				break;
			case R.id.ll_wzf:
				resumeOrderStatus();
				ivWzf.setVisibility(View.VISIBLE);
				tvOrderstaus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvWzf.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvOrderstaus.setText("未支付");
				llStatusdetail.setVisibility(View.GONE);
				orderInfo.setAuditStatus(-1);
				orderInfo.setOrderStatus(-1);
				orderInfo.setPayStatus(1);
				presenter.getOrderList(page = 1, orderInfo, context);
				break;
			case R.id.ll_shz:
				resumeOrderStatus();
				ivShz.setVisibility(View.VISIBLE);
				tvOrderstaus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvShz.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvOrderstaus.setText("审核中");
				llStatusdetail.setVisibility(View.GONE);
				orderInfo.setAuditStatus(0);
				orderInfo.setOrderStatus(-1);
				orderInfo.setPayStatus(-1);
				presenter.getOrderList(page = 1, orderInfo, context);
				break;
			case R.id.ll_wtg:
				resumeOrderStatus();
				ivWtg.setVisibility(View.VISIBLE);
				tvOrderstaus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvWtg.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvOrderstaus.setText("未通过");
				llStatusdetail.setVisibility(View.GONE);
				// "未通过" and "重新编辑" both filter on auditStatus alone, with 3 and 2 respectively.
				// "审核中" uses 0.
				orderInfo.setAuditStatus(3);
				orderInfo.setOrderStatus(-1);
				orderInfo.setPayStatus(-1);
				presenter.getOrderList(page = 1, orderInfo, context);
				break;
			case R.id.ll_reedit:  //重新编辑
				resumeOrderStatus();
				ivReedit.setVisibility(View.VISIBLE);
				tvOrderstaus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvReedit.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvOrderstaus.setText("重新编辑");
				llStatusdetail.setVisibility(View.GONE);
				orderInfo.setAuditStatus(2);
				orderInfo.setOrderStatus(-1);
				orderInfo.setPayStatus(-1);
				presenter.getOrderList(page = 1, orderInfo, context);
				break;
			case R.id.ll_zanh:
				resumeOrderStatus();
				ivZanh.setVisibility(View.VISIBLE);
				tvOrderstaus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvZanh.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvOrderstaus.setText("暂缓");
				llStatusdetail.setVisibility(View.GONE);
				orderInfo.setAuditStatus(-1);
				// "暂缓", "进行中", "已结束" and "提前结束" filter on orderStatus alone, with 3, 2, 5 and 4
				// respectively.
				orderInfo.setOrderStatus(3);
				orderInfo.setPayStatus(-1);
				presenter.getOrderList(page = 1, orderInfo, context);
				break;
			case R.id.ll_ing:
				resumeOrderStatus();
				ivIng.setVisibility(View.VISIBLE);
				tvOrderstaus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvIng.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvOrderstaus.setText("进行中");
				llStatusdetail.setVisibility(View.GONE);
				orderInfo.setAuditStatus(-1);
				orderInfo.setOrderStatus(2);
				orderInfo.setPayStatus(-1);
				presenter.getOrderList(page = 1, orderInfo, context);
				break;
			case R.id.ll_hasend:
				resumeOrderStatus();
				ivHasend.setVisibility(View.VISIBLE);
				tvOrderstaus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvHasend.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvOrderstaus.setText("已结束");
				llStatusdetail.setVisibility(View.GONE);
				orderInfo.setAuditStatus(-1);
				orderInfo.setOrderStatus(5);
				orderInfo.setPayStatus(-1);
				presenter.getOrderList(page = 1, orderInfo, context);
				break;
			case R.id.ll_advend:
				resumeOrderStatus();
				ivAdvend.setVisibility(View.VISIBLE);
				tvOrderstaus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvAdvend.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvOrderstaus.setText("提前结束");
				llStatusdetail.setVisibility(View.GONE);
				orderInfo.setAuditStatus(-1);
				orderInfo.setOrderStatus(4);
				orderInfo.setPayStatus(-1);
				presenter.getOrderList(page = 1, orderInfo, context);
				break;
			// Type options set only orderType, so the current status and time picks stay in force.
			case R.id.ll_alldetailtype:  //全部类型
				resumeOrderType();
				ivAlldetailtype.setVisibility(View.VISIBLE);
				tvOrdertype.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvAlldetailtype.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvOrdertype.setText("全部类型");
				llTypedetail.setVisibility(View.GONE);
				// 0 selects all types. The other options send 1, 4, 3, 2, 6, 5 and 9, the same
				// codes the row-click switches test.
				orderInfo.setOrderType(0);
				presenter.getOrderList(page = 1, orderInfo, context);
				break;
			case R.id.ll_zhiding:  //指定
				resumeOrderType();
				ivZhiding.setVisibility(View.VISIBLE);
				tvOrdertype.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvZhiding.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvOrdertype.setText("指定");
				llTypedetail.setVisibility(View.GONE);
				orderInfo.setOrderType(1);
				presenter.getOrderList(page = 1, orderInfo, context);
				break;
			case R.id.ll_saoyide:   //扫一扫
				resumeOrderType();
				ivSaoyide.setVisibility(View.VISIBLE);
				tvOrdertype.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvSaoyide.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvOrdertype.setText("扫易得");
				llTypedetail.setVisibility(View.GONE);
				orderInfo.setOrderType(4);
				presenter.getOrderList(page = 1, orderInfo, context);
				break;
			case R.id.ll_rewen:  //按阅读量
				resumeOrderType();
				ivRewen.setVisibility(View.VISIBLE);
				tvOrdertype.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvRewen.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvOrdertype.setText("按阅读量");
				llTypedetail.setVisibility(View.GONE);
				orderInfo.setOrderType(3);
				presenter.getOrderList(page = 1, orderInfo, context);
				break;
			case R.id.ll_byzhuanfa:   //按转发量
				resumeOrderType();
				ivByzhuanfa.setVisibility(View.VISIBLE);
				tvOrdertype.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvByzhuanfa.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvOrdertype.setText("按转发人次付费");
				llTypedetail.setVisibility(View.GONE);
				orderInfo.setOrderType(2);
				presenter.getOrderList(page = 1, orderInfo, context);
				break;
			case R.id.ll_sharebuy:     //分享购
				resumeOrderType();
				ivSharebuy.setVisibility(View.VISIBLE);
				tvOrdertype.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvSharebuy.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvOrdertype.setText("分享购");
				llTypedetail.setVisibility(View.GONE);
				orderInfo.setOrderType(6);
				presenter.getOrderList(page = 1, orderInfo, context);
				break;
			case R.id.ll_daodianquan:      //到店券
				resumeOrderType();
				ivDaodianqua.setVisibility(View.VISIBLE);
				tvOrdertype.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvDaodianquan.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvOrdertype.setText("到店券");
				llTypedetail.setVisibility(View.GONE);
				orderInfo.setOrderType(5);
				presenter.getOrderList(page = 1, orderInfo, context);
				break;
			case R.id.ll_fission://裂变通
				resumeOrderType();
				ivFission.setVisibility(View.VISIBLE);
				tvOrdertype.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvFission.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvOrdertype.setText("裂变通");
				llTypedetail.setVisibility(View.GONE);
				orderInfo.setOrderType(9);
				presenter.getOrderList(page = 1, orderInfo, context);
				break;
			// Time options set only the placement-date bounds. "显示所有" clears both bounds to null.
			case R.id.ll_alltime:  //显示全部
				resumeOrderTime();
				ivAlltime.setVisibility(View.VISIBLE);
				tvOrdertime.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvAlltime.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvOrdertime.setText("显示所有");
				llTimedetail.setVisibility(View.GONE);
				orderInfo.setPlaceOrderStartDate(null);
				orderInfo.setPlaceOrderEndDate(null);
				presenter.getOrderList(page = 1, orderInfo, context);
				break;
			case R.id.ll_nextthree: //最近三个月
				resumeOrderTime();
				ivNextthree.setVisibility(View.VISIBLE);
				tvOrdertime.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvNextthree.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvOrdertime.setText("最近三个月");
				llTimedetail.setVisibility(View.GONE);
				// The start date is computed by DUtils from endDate and the end date is endDate
				// itself, so the range is fixed to when the activity was created, not to when the
				// option was tapped.
				orderInfo.setPlaceOrderStartDate(DUtils.getLastThreeMonth(endDate));
				orderInfo.setPlaceOrderEndDate(endDate);
				presenter.getOrderList(page = 1, orderInfo, context);
				break;
			case R.id.ll_nextmonth://最近一个月
				resumeOrderTime();
				ivNextmonth.setVisibility(View.VISIBLE);
				tvOrdertime.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvNextmonth.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvOrdertime.setText("最近一个月");
				llTimedetail.setVisibility(View.GONE);
				orderInfo.setPlaceOrderStartDate(DUtils.getLastMonth(endDate));
				orderInfo.setPlaceOrderEndDate(endDate);
				presenter.getOrderList(page = 1, orderInfo, context);
				break;
			case R.id.ll_nexthalf://最近半年
				resumeOrderTime();
				ivNexthalf.setVisibility(View.VISIBLE);
				tvOrdertime.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvNexthalf.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvOrdertime.setText("最近半年");
				llTimedetail.setVisibility(View.GONE);
				orderInfo.setPlaceOrderStartDate(DUtils.getLastSixMonth(endDate));
				orderInfo.setPlaceOrderEndDate(endDate);
				presenter.getOrderList(page = 1, orderInfo, context);
				break;
			case R.id.ll_nextoneyear://最近一年
				resumeOrderTime();
				ivNextoneyear.setVisibility(View.VISIBLE);
				tvOrdertime.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvNextoneyear.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvOrdertime.setText("最近一年");
				llTimedetail.setVisibility(View.GONE);
				orderInfo.setPlaceOrderStartDate(DUtils.getLastYear(endDate));
				orderInfo.setPlaceOrderEndDate(endDate);
				presenter.getOrderList(page = 1, orderInfo, context);
				break;
			case R.id.ll_nexttwoyear://最近两年
				resumeOrderTime();
				ivNexttwoyear.setVisibility(View.VISIBLE);
				tvOrdertime.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvNexttwoyear.setTextColor(context.getResources().getColor(R.color.colorPrimary));
				tvOrdertime.setText("最近两年");
				llTimedetail.setVisibility(View.GONE);
				orderInfo.setPlaceOrderStartDate(DUtils.getLastTwoYear(endDate));
				orderInfo.setPlaceOrderEndDate(endDate);
				presenter.getOrderList(page = 1, orderInfo, context);
				break;
		}
	}

	/**
	 * Sets every time option to the unselected color and hides every check icon. The caller then
	 * highlights its own choice. The panel itself is hidden by the caller, not here.
	 */
	private void resumeOrderTime() {
		tvAlltime.setTextColor(context.getResources().getColor(R.color.color9b));
		tvNextmonth.setTextColor(context.getResources().getColor(R.color.color9b));
		tvNextthree.setTextColor(context.getResources().getColor(R.color.color9b));
		tvNexthalf.setTextColor(context.getResources().getColor(R.color.color9b));
		tvNextoneyear.setTextColor(context.getResources().getColor(R.color.color9b));
		tvNexttwoyear.setTextColor(context.getResources().getColor(R.color.color9b));
		ivAlltime.setVisibility(View.INVISIBLE);
		ivNextmonth.setVisibility(View.INVISIBLE);
		ivNextthree.setVisibility(View.INVISIBLE);
		ivNexthalf.setVisibility(View.INVISIBLE);
		ivNextoneyear.setVisibility(View.INVISIBLE);
		ivNexttwoyear.setVisibility(View.INVISIBLE);
	}

	/**
	 * Same reset for the eight type options, before the caller highlights the chosen one.
	 */
	private void resumeOrderType() {
		tvAlldetailtype.setTextColor(context.getResources().getColor(R.color.color9b));
		tvZhiding.setTextColor(context.getResources().getColor(R.color.color9b));
		tvSaoyide.setTextColor(context.getResources().getColor(R.color.color9b));
		tvRewen.setTextColor(context.getResources().getColor(R.color.color9b));
		tvByzhuanfa.setTextColor(context.getResources().getColor(R.color.color9b));
		tvSharebuy.setTextColor(context.getResources().getColor(R.color.color9b));
		tvDaodianquan.setTextColor(context.getResources().getColor(R.color.color9b));
		tvFission.setTextColor(context.getResources().getColor(R.color.color9b));
		ivZhiding.setVisibility(View.INVISIBLE);
		ivSaoyide.setVisibility(View.INVISIBLE);
		ivRewen.setVisibility(View.INVISIBLE);
		ivByzhuanfa.setVisibility(View.INVISIBLE);
		ivSharebuy.setVisibility(View.INVISIBLE);
		ivDaodianqua.setVisibility(View.INVISIBLE);
		ivAlldetailtype.setVisibility(View.INVISIBLE);
		ivFission.setVisibility(View.INVISIBLE);
	}

	/**
	 * Same reset for the nine status options, before the caller highlights the chosen one.
	 */
	private void resumeOrderStatus() {
		tvAll.setTextColor(context.getResources().getColor(R.color.color9b));
		tvWzf.setTextColor(context.getResources().getColor(R.color.color9b));
		tvShz.setTextColor(context.getResources().getColor(R.color.color9b));
		tvWtg.setTextColor(context.getResources().getColor(R.color.color9b));
		tvReedit.setTextColor(context.getResources().getColor(R.color.color9b));
		tvZanh.setTextColor(context.getResources().getColor(R.color.color9b));
		tvIng.setTextColor(context.getResources().getColor(R.color.color9b));
		tvHasend.setTextColor(context.getResources().getColor(R.color.color9b));
		tvAdvend.setTextColor(context.getResources().getColor(R.color.color9b));
		ivAll.setVisibility(View.INVISIBLE);
		ivWzf.setVisibility(View.INVISIBLE);
		ivShz.setVisibility(View.INVISIBLE);
		ivWtg.setVisibility(View.INVISIBLE);
		ivReedit.setVisibility(View.INVISIBLE);
		ivZanh.setVisibility(View.INVISIBLE);
		ivIng.setVisibility(View.INVISIBLE);
		ivHasend.setVisibility(View.INVISIBLE);
		ivAdvend.setVisibility(View.INVISIBLE);
	}

	/**
	 * Hides all three panels and sets all three headers to unselected. It does not touch the open
	 * flags, which each header branch in onClick sets itself.
	 */
	private void resumeTop() {
		llStatusdetail.setVisibility(View.GONE);
		llTimedetail.setVisibility(View.GONE);
		llTypedetail.setVisibility(View.GONE);
		tvOrdertype.setTextColor(context.getResources().getColor(R.color.color9b));
		tvOrderstaus.setTextColor(context.getResources().getColor(R.color.color9b));
		tvOrdertime.setTextColor(context.getResources().getColor(R.color.color9b));
		viewStatus.setVisibility(View.INVISIBLE);
		viewOrdertype.setVisibility(View.INVISIBLE);
		viewOrdertime.setVisibility(View.INVISIBLE);
	}
}
