/*
 * Shows a paged list of 扫易得 earnings records, loaded by SourceListTask from the superimage price
 * record address using only the page number and a time filter. onCreate builds the views and sends
 * the first request, then the time-filter popup. handler receives each result on the main thread
 * and feeds MyAccountDetailAdapter, built with an extra true flag. handler, getData, onLoadMore
 * and the popup listener share page, time, list, lists and adapter: a successful response appends
 * to lists and advances page, a popup choice resets page to 1 and reloads. Tapping a category 91
 * row opens TaskDetailActivity.
 */
package net.brasarex.activity;

import android.content.Intent;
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
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.ListPopupWindowOrder;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

/**
 * 
 * @Package net.brasarex.activity
 * @Description:(扫易得收益)
 */
public class MyAccountPaiDatail extends BaseActivity implements View.OnClickListener,
		IXListViewRefreshListener, IXListViewLoadMore,
		android.widget.AdapterView.OnItemClickListener {

	private TextView title;

	/**
	 * Left null until the first successful response, and set to null again by handler when page 1
	 * is reloaded so a fresh adapter replaces the old rows.
	 */
	private MyAccountDetailAdapter adapter;

	private XListView listView;
	private CircularProgressBar progressBar;
	private LinearLayout no_data;
	private ImageView imgview;
	private TextView tv_sy;
	private LinearLayout layout_order_state;
	private TextView order_time;
	private ImageView img_arrow;
	/**
	 * list is only the latest page returned; lists gathers every row displayed and is the source
	 * onItemClick reads from.
	 */
	private List<EarningsObject> list;
	private List<EarningsObject> lists;

	private AdvertListOrderAdapter typeAdapter2;
	private ListPopupWindowOrder popup2;

	private List<String> listTime;

	/**
	 * Next page to request, starting at 1; handler advances it after each successful response and
	 * the popup listener resets it.
	 */
	private int page;
	/**
	 * Filter code for requests: "" asks for all records, otherwise it is the popup row index as
	 * text.
	 */
	private String time;

	public MyAccountPaiDatail() {
		list = new ArrayList<EarningsObject>();
		lists = new ArrayList<EarningsObject>();
		page = 1;
		time = "";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_income_list);
		initView();
		// The first request is already sent by initView; the popup created here is only shown once
		// the filter bar is tapped.
		getTime();
	}

	private void initView() {
		findViewById(R.id.btn_back).setOnClickListener(this);
		title = (TextView) findViewById(R.id.text_title);
		tv_sy = (TextView) findViewById(R.id.tv_sy);
		imgview = (ImageView) findViewById(R.id.imgview);
		order_time = (TextView) findViewById(R.id.order_time);

		title.setText("扫易得收益");
		order_time.setText("奖励时间");
		progressBar = (CircularProgressBar) findViewById(R.id.progress);
		listView = (XListView) findViewById(R.id.task_list);
		no_data = (LinearLayout) findViewById(R.id.no_data);
		layout_order_state = (LinearLayout) findViewById(R.id.layout_order_state);
		img_arrow = (ImageView) findViewById(R.id.img_arrow);

		// Pull-to-refresh is registered and then disabled, and onRefresh is empty, so new data
		// comes only from the initial load, the filter, and pull-to-load.
		listView.setPullRefreshEnable(this);
		listView.setPullLoadEnable(this);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listView.disablePullRefreash();
		listView.setOnItemClickListener(this);

		layout_order_state.setOnClickListener(this);

		// The "money" extra is only checked for presence; when present the empty-state view gets a
		// different image and message.
		if (getIntent().getStringExtra("money")!=null) {
			imgview.setBackgroundResource(R.drawable.task_no_find);
			tv_sy.setText("亲，没有收益信息");
		}
		try {
			getData(time, page);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	// 列表数据
	private void getTime() {
		// The position of each label doubles as its filter code: "最近一年" at index 4 sends time "4",
		// index 0 sends "".
		listTime = new ArrayList<String>();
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

	/**
	 * The parameters hide the fields of the same name and callers pass those fields; the list is
	 * hidden until handler answers.
	 */
	private void getData(String time, int page) {
		progressBar.setVisibility(View.VISIBLE);// 获取任务进度条刷新
		listView.setVisibility(View.GONE);

		try {
			// Unlike the category requests, only the page number and time filter are passed before
			// the handler.
			new SourceListTask(this, 
					page + "", time, handler)
					.execute(new String[] { "http://android.api.example/superimageAction/findSuperimagePriceRecord.do" });
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		case R.id.layout_order_state:// 奖励时间
			// The red arrow marks the open popup; the dismiss listener set in getTime puts the
			// plain arrow back.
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
		// Waits 500 ms, then requests the page field as it stands, already one past the last page
		// handler loaded.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					// next page from the same record list as the first page
					new SourceListTask(MyAccountPaiDatail.this,
							page + "", time,
							handler)
							.execute(new String[] { "http://android.api.example/superimageAction/findSuperimagePriceRecord.do" });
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

	/** 获取任务列表消息处理 */
	Handler handler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			onlod();
			switch (msg.what) {
			// what 1 means msg.obj holds a page of EarningsObject rows.
			case 1:
				progressBar.setVisibility(View.GONE);// 进度条
				listView.setVisibility(View.VISIBLE);// listView
				no_data.setVisibility(View.GONE);

				// A fresh page 1 with an existing adapter clears both lists and drops the adapter
				// so new rows replace old ones.
				if (page == 1 && null != adapter) {
					list.clear();
					lists.clear();
					adapter = null;
				}
				list = (List<EarningsObject>) msg.obj;
				lists.addAll(list);
				// Full pages are 10 rows: 10 rows keeps pull-to-load on for another page, while 4
				// rows disables it because nothing more is expected.
				if (list.size() < 10) {
					listView.disablePullLoad();
				} else {
					listView.setPullLoadEnable(MyAccountPaiDatail.this);
				}
				if (null == adapter) {
					// The extra true argument is passed only when the adapter is created; later
					// pages go through addList.
					adapter = new MyAccountDetailAdapter(
							MyAccountPaiDatail.this, list,true);
					listView.setAdapter(adapter);
				} else {
					adapter.addList(list);
				}
				page++;

				break;
			// what 2 brings no rows and leaves page unchanged: page 1 shows the empty view, later
			// pages keep the loaded rows visible.
			case 2:
				if (page == 1) {

					if (null != adapter) {
						list.clear();
						adapter.notifyDataSetChanged();
					}

					progressBar.setVisibility(View.GONE);
					no_data.setVisibility(View.VISIBLE);
				} else {
					if (list.size() == 10) {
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
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
			// Click position is one past the lists index; a null entry shows a toast, and only
			// category 91 rows open the detail screen, under the extra key "taskId".
			if (lists.get(position - 1)==null) {
				ToastUtil.show(this, "  null");
			}else if(lists.get(position - 1).getCategoryId() == 91){
				Intent taskDe_Intent = new Intent(MyAccountPaiDatail.this,TaskDetailActivity.class);
				taskDe_Intent.putExtra("taskId", lists.get(position - 1).getTaskId());
				taskDe_Intent.putExtra("taskType", "");
				taskDe_Intent.putExtra("categoryid", lists.get(position - 1).getCategoryId());
				taskDe_Intent.putExtra("choose", lists.get(position - 1).getChoose());
				taskDe_Intent.putExtra("State", lists.get(position - 1).getState());
				startActivity(taskDe_Intent);
			}
	}

	// 下拉菜单点击事件
	class OrderTimePopupItemClickListener implements
			ListPopupWindowOrder.OnPopupItemClickListener {

		@Override
		public void onPopupItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Choosing row 0 clears the filter and shows the default black label; other rows show
			// their label in red.
			if (position == 0) {
				time = "";
				order_time.setText("奖励时间");
				order_time.setTextColor(getResources().getColor(R.color.black));
			} else {
				time = "" + position;
				order_time.setText(listTime.get(position));
				order_time.setTextColor(getResources().getColor(R.color.mred));
			}
			// page goes back to 1 before getData so handler discards the old rows when the answer
			// arrives.
			page = 1;
			progressBar.setVisibility(View.VISIBLE);
			getData(time, page);
			listView.setVisibility(View.GONE);
			int i = 0;
			// Highlights the chosen popup row in gray and resets the background of the other rows.
			while (i < parent.getCount()) {
				View v = parent.getChildAt(i);
				if (position == i) {
					v.setBackgroundColor(getResources().getColor(
							R.color.pop_gray));
				} else {
					v.setBackgroundColor(0);
				}
				i++;
			}
		}
	}
}
