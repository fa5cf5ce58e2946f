/*
 * Shows a paged list of money records for one of four accounts, with popups to switch account and
 * filter category, plus share dialogs. initView reads the "type" intent extra, picks the account,
 * builds both popups, and starts the first list fetch and a share-data fetch. getData starts one
 * of four background tasks, each handed the shared handler. The handler applies results on the
 * main thread: list pages are shown or appended and page advances, empty results switch to the
 * no-data view, and share data fills the fields the dialogs read. Picking a popup item resets page
 * to 1 and refetches, while load-more reuses the current account, filter and page.
 */
package net.brasarex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.AdvertListOrderAdapter;
import net.brasarex.adapter.MyAccountWithdrawalsList1Adapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.framwork.common.ShareUtils;
import net.brasarex.entity.AccountMoneyRecordInfo;
import net.brasarex.entity.SumAllPriceInfo;
import net.brasarex.sortlistview.SortActivity;
import net.brasarex.task.GetSymxShareDataTask;
import net.brasarex.task.GetWithdrawalsListTask1;
import net.brasarex.task.GetWithdrawalsListTask2;
import net.brasarex.task.GetWithdrawalsListTask3;
import net.brasarex.task.GetWithdrawalsListTask4;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.ListPopupWindowOrder;
import net.brasarex.view.ListPopupWindowOrder.OnPopupItemClickListener;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

public class ActivitySymx extends BaseActivity implements
		IXListViewRefreshListener, IXListViewLoadMore, OnClickListener {

	private LinearLayout layoutTime, layoutType;
	private XListView listView;
	private MyAccountWithdrawalsList1Adapter adapter;
	private List<AccountMoneyRecordInfo> data;
	private TextView tv_time, tv_status, iv_share;
	private ImageView img_arrow, img_arrow1;

	/**
	 * Next page to request; starts at 1, is advanced by the handler after each delivered list
	 * page, and is reset to 1 by both popup listeners.
	 */
	private int page = 1;
	private CircularProgressBar progressBar;
	private LinearLayout noData;
	/**
	 * Index into listType of the chosen category filter; 0 is the first entry of every category
	 * list.
	 */
	private int type = 0;
	/**
	 * Account index 0..3, matching positions in listAccType and the cases in getData.
	 */
	private int AccType = 0;
	private TextView tvmsg;
	/**
	 * Set by getData for the chosen account and read only when the handler builds a new adapter.
	 */
	private int pic = 0;
	private List<String> listAccType;
	private AdvertListOrderAdapter typeAdapter2;
	private ListPopupWindowOrder popup2;
	/**
	 * The share fields below stay at their defaults until the message with what 1111 arrives.
	 */
	private SumAllPriceInfo dataS;
	private Dialog dialog;
	private String fengxiangUrl;
	private int day;
	private String money;
	private List<String> listType;
	private AdvertListOrderAdapter typeAdapter1;
	private ListPopupWindowOrder popup1;

	/**
	 * Runs on the main thread and handles every result the tasks and the share-data task post
	 * back.
	 */
	Handler handler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			// Every message, whatever its what, ends the list's load-more and refresh indicators
			// 500 ms later.
			ActivitySymx.this.onlod();
			switch (msg.what) {

			case 1:

				progressBar.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				noData.setVisibility(View.GONE);
				// On a first page with an existing adapter, the adapter is dropped so the new
				// results replace the list instead of being appended.
				if (page == 1 && adapter != null) {
					data.clear();
					adapter = null;
				}
				data = (List<AccountMoneyRecordInfo>) msg.obj;
				// Advanced before the next load-more, so onLoadMore asks for the following page.
				page++;
				// A page shorter than 10 is taken as the last one: with 7 rows load-more is
				// disabled, with 10 it stays enabled.
				if (data.size() < 10) {
					listView.disablePullLoad();
				} else {
					listView.setPullLoadEnable(ActivitySymx.this);
				}
				if (adapter == null) {
					adapter = new MyAccountWithdrawalsList1Adapter(
							ActivitySymx.this, data, pic);
					listView.setAdapter(adapter);
				} else
					adapter.addList(data);
				break;
			// Cases 2 and 4 treat a result with no rows as empty; they differ only in that case 4
			// also sets the no-data message text.
			case 2:
				if (page == 1) {
					if (adapter != null) {
						data.clear();
						adapter.notifyDataSetChanged();
					}

					progressBar.setVisibility(View.GONE);
					noData.setVisibility(View.VISIBLE);
				} else {
					// data still holds the previous page here; a full previous page of 10 means
					// load-more was left on, so it is turned off and the no-more-data toast is
					// shown.
					if (data.size() == 10) {
						listView.disablePullLoad();
						ToastUtil.show(ActivitySymx.this, "没有更多数据");
					}
					progressBar.setVisibility(View.GONE);
					noData.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
				}
				break;
			case 4:
				if (page == 1) {
					if (adapter != null) {
						data.clear();
						adapter.notifyDataSetChanged();
					}

					progressBar.setVisibility(View.GONE);
					noData.setVisibility(View.VISIBLE);
					tvmsg.setText("亲，当前没有红人币记录奥~");
				} else {
					if (data.size() == 10) {
						listView.disablePullLoad();
						ToastUtil.show(ActivitySymx.this, "没有更多数据");
					}
					progressBar.setVisibility(View.GONE);
					noData.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
				}
				break;
			case 1111:
				dataS = (SumAllPriceInfo) msg.obj;
				// Stores the link, day count and total that both share dialogs put into their
				// text.
				fengxiangUrl=dataS.getRegisterUrl();
				day=dataS.getDay();
				money=String.valueOf(dataS.getSunAllPrice());

				break;

			default:
				break;
			}
		}
	};
	
	/**
	 * Layout must be set before initView, which looks up its views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_symx);
		initView();
		

	}

	private void initView() {
		// The activity must be started with a non-null "type" string extra, because equals is
		// called on it.
		String types = getIntent().getStringExtra("type");
		findViewById(R.id.iv_back).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();

					}
				});
		layoutType = (LinearLayout) findViewById(R.id.layout_order_state);
		layoutTime = (LinearLayout) findViewById(R.id.layout_order_time);
		listView = (XListView) findViewById(R.id.list_view);
		img_arrow = (ImageView) findViewById(R.id.img_arrow);
		iv_share = (TextView) findViewById(R.id.iv_share);
		tvmsg = (TextView) findViewById(R.id.tvmsg);
		img_arrow1 = (ImageView) findViewById(R.id.img_arrow1);
		progressBar = (CircularProgressBar) findViewById(R.id.progress);
		noData = (LinearLayout) findViewById(R.id.no_data);

		tv_time = (TextView) findViewById(R.id.tv_getcash_time);
		tv_status = (TextView) findViewById(R.id.tv_getcash_status);

		// The refresh listener is registered but pull refresh is disabled right after, so
		// onRefresh is not reached by pulling.
		listView.setPullRefreshEnable(this);
		listView.setPullLoadEnable(this);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listView.disablePullRefreash();

		layoutType.setOnClickListener(this);
		layoutTime.setOnClickListener(this);

		// Shows the spinner until the handler's first result replaces it with the list or the
		// no-data view.
		progressBar.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		noData.setVisibility(View.GONE);
		// Runs in parallel with the list fetch; until it answers, day is 0 and money is null.
		getShareData();
		iv_share.setOnClickListener(this);
		if (types.equals("0")) {
			getData(0, type, page);
			tv_time.setText("收益账户");
			tv_time.setTextColor(getResources().getColor(R.color.mred));
			getType(0);
		} else if (types.equals("1")) {
			AccType = 1;
			getData(1, type, page);
			tv_time.setText("消费账户");
			tv_time.setTextColor(getResources().getColor(R.color.mred));
			getType(1);
		} else if (types.equals("2")) {
			AccType = 2;
			getData(2, type, page);
			tv_time.setText("销售收入账户");
			tv_time.setTextColor(getResources().getColor(R.color.mred));
			getType(2);
		} else if (types.equals("4")) {
			AccType = 3;
			getData(3, type, page);
			tv_time.setText("红人币账户");
			tv_time.setTextColor(getResources().getColor(R.color.mred));
			getType(3);

		} else if (types.equals("3")) {
			getData(AccType, type, page);
			getType(0);
		} else {

			getData(AccType, type, page);
			getType(0);

		}
		// Both popups must exist before a click reaches onClick; getType builds popup1 above and
		// this builds popup2.
		getAccType();
	}

	/**
	 * Picks the task class for the account and starts it with the filter and page. An exception
	 * thrown while creating or starting the task is printed and not rethrown, so the spinner stays
	 * visible. An index outside 0..3 starts nothing.
	 */
	private void getData(int AccType, int type, int page) {
		switch (AccType) {
		case 0:
			try {
				pic = 0;
				new GetWithdrawalsListTask1(ActivitySymx.this, type, handler,
						page).execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 1:
			try {

				pic = 1;
				new GetWithdrawalsListTask2(ActivitySymx.this, type, handler,
						page).execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 2:
			try {
				pic = 2;
				new GetWithdrawalsListTask3(ActivitySymx.this, type, handler,
						page).execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 3:
			try {
				pic = 3;
				new GetWithdrawalsListTask4(ActivitySymx.this, type, handler,
						page).execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		default:
			break;
		}
	}

	/**
	 * Item order here must match getData's account indexes, because the popup position becomes
	 * AccType directly.
	 */
	private void getAccType() {
		listAccType = new ArrayList<String>();

		listAccType.add("收益账户");
		listAccType.add("消费账户");
		listAccType.add("销售收入账户");
		listAccType.add("红人币账户");

		typeAdapter2 = new AdvertListOrderAdapter(ActivitySymx.this,
				listAccType);

		popup2 = new ListPopupWindowOrder(ActivitySymx.this);
		popup2.setAdapter(typeAdapter2);
		popup2.setOnPopupItemClickListener(new OrderAccTypePopupItemClickListener());
		popup2.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				img_arrow1.setImageResource(R.drawable.sanjiao);
			}
		});
	}

	/**
	 * Builds a fresh category popup each time the account changes. The adapter and
	 * OrderTypePopupItemClickListener share the same listType instance, so a position clicked in
	 * the popup indexes the list the listener reads.
	 */
	private void getType(int position) {

		listType = new ArrayList<String>();
		typeAdapter1 = new AdvertListOrderAdapter(this,
				getDataByPosition(position));

		popup1 = new ListPopupWindowOrder(this);
		popup1.setAdapter(typeAdapter1);
		typeAdapter1.notifyDataSetChanged();
		popup1.setOnPopupItemClickListener(new OrderTypePopupItemClickListener());
		popup1.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				img_arrow.setImageResource(R.drawable.sanjiao);

			}
		});
	}

	/**
	 * Delays the stop calls so the indicators stay visible briefly even when a result arrives at
	 * once.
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
	 * Requests the page the handler last advanced to, keeping the current account and filter.
	 */
	@Override
	public void onLoadMore() {
		try {

			getData(AccType, type, page);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void getShareData() {
		try {
			new GetSymxShareDataTask(ActivitySymx.this, handler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills listType in place and returns it. An unknown position leaves it empty, since getType
	 * has just created it.
	 */
	private List<String> getDataByPosition(int position) {
		switch (position) {
		case 0:
			listType.clear();
			listType.add("全部");
			listType.add("兑换");
			listType.add("提现");
			listType.add("接单任务");
			listType.add("系统任务");
			break;
		case 1:
			listType.clear();
			listType.add("全部");
			listType.add("充值");
			listType.add("订单支付");
			listType.add("订单退款");
			break;
		case 2:
			listType.clear();
			listType.add("全部");
			listType.add("提现");
			listType.add("云销售");
			break;
		case 3:
			listType.clear();
			listType.add("全部");
			listType.add("兑换");
			listType.add("系统任务");
			break;

		default:
			break;
		}
		return listType;

	}

	@Override
	public void onClick(View v) {
		// The red arrow is shown while a popup is open; each popup's dismiss listener restores the
		// plain one.
		switch (v.getId()) {
		case R.id.layout_order_state:
			img_arrow.setImageResource(R.drawable.hongsesanjiao);
			popup1.showAsDropDown(layoutType);
			break;
		case R.id.layout_order_time:
			img_arrow1.setImageResource(R.drawable.hongsesanjiao);
			popup2.showAsDropDown(layoutTime);
			break;
		case R.id.iv_share:
			showShareDialog(this);
			break;
		default:
			break;

		}

	}

	/**
	 * Text uses day and money as they stand when the dialog opens, so before the share data
	 * arrives money is shown as "null".
	 */
	private void showShareDialog(Context mContext) {
		View v = LayoutInflater.from(mContext).inflate(R.layout.sy_share,
				null);

		TextView tv1 = (TextView) v.findViewById(R.id.tv1);
		Button btn1 = (Button) v.findViewById(R.id.btn1);
		tv1.setText("您已坚持使用红人点点" + day + "天\n累计收益" + money
				+ "元\n发家致富就在眼前！");
		btn1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				String shareText="我已坚持使用红人点点" + day + "天\n累计收益" + money
						+ "元\n发家致富就在眼前！"+fengxiangUrl;
				ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS,fengxiangUrl, shareText, "http://app.example/images/ppp_03.jpg",shareText);
				dialog.dismiss();

			}
		});
		// The dialog field is replaced on each call; the button's click handler dismisses
		// whichever dialog was created last.
		dialog = new Dialog(this, R.style.Mydialog);
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.getWindow().setContentView(v);
		Window dialogWindow = dialog.getWindow();
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		// Sizes the dialog to 80% of the display width, for example 864 px on a 1080 px wide
		// display.
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);
		dialog.show();

	}

	/**
	 * Builds a bottom-anchored dialog with share targets, one per row, each posting the same text
	 * and link and then closing the dialog.
	 */
	public void ShowIiviteDialog(final Context mContext) {
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.invite_dialog_layout, null);
		final AlertDialog builder = new AlertDialog.Builder(mContext).create();
		// The dialog is shown before its window is sized and given content.
		builder.show();
		Window window = builder.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.mystyle);
		LayoutParams lp = builder.getWindow().getAttributes();
		// Stretches the dialog to the full display width.
		lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
		builder.getWindow().setAttributes(lp);
		window.setContentView(view);
		final String shareText="我已坚持使用红人点点" + day + "天\n累计收益" + money
				+ "元\n发家致富就在眼前！"+fengxiangUrl;
		
		view.findViewById(R.id.lineear1).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS,fengxiangUrl, shareText, "http://app.example/images/ppp_03.jpg",shareText);
						builder.dismiss();
					}
				});
		view.findViewById(R.id.lineear2).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_WEIXIN_FRIEND, fengxiangUrl, shareText, "http://app.example/images/ppp_03.jpg", "让赚钱更简单");
						builder.dismiss();

					}
				});
		view.findViewById(R.id.lineear3).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_QQ, fengxiangUrl, shareText, "http://app.example/images/ppp_03.jpg", "让赚钱更简单");
						builder.dismiss();
					}
				});
		view.findViewById(R.id.lineear4).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_QZONE, fengxiangUrl, shareText, "http://app.example/images/ppp_03.jpg", "让赚钱更简单");
						builder.dismiss();

					}
				});
		view.findViewById(R.id.lineear5).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Casts mContext to Activity, so callers must pass an Activity here.
						mContext.startActivity(new Intent((Activity) mContext,
								SortActivity.class));
						builder.dismiss();
					}
				});
		view.findViewById(R.id.lineear6).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_SINA_WEIBO, fengxiangUrl, shareText, "http://app.example/images/ppp_03.jpg", "让赚钱更简单");
						builder.dismiss();
					}
				});
		view.findViewById(R.id.tv_cancel).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						builder.dismiss();
					}
				});
	}

	/**
	 * Handles an account pick: switches to that account, rebuilds its category popup, resets the
	 * filter and page, and reloads.
	 */
	class OrderAccTypePopupItemClickListener implements
			OnPopupItemClickListener {

		@Override
		public void onPopupItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			AccType = position;
			tv_time.setText(listAccType.get(position));
			tv_time.setTextColor(getResources().getColor(R.color.mred));
			// Rebuilt before the reload, so the category popup lists the new account's categories.
			getType(position);
			page = 1;
			type = 0;
			tv_status.setText("分类");
			tv_status.setTextColor(Color.parseColor("#2E2E2E"));
			// Passes 0 directly; type was reset to 0 just above, so later load-more calls stay
			// consistent.
			getData(AccType, 0, page);

			progressBar.setVisibility(View.VISIBLE);
			noData.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);

			// Clears the background colour (0, fully transparent) of each row the parent reports.
			for (int i = 0; i < parent.getCount(); i++) {
				View v = parent.getChildAt(i);
				v.setBackgroundColor(0);
			}

		}

	}

	/**
	 * Handles a category pick within the current account: resets to page 1 and reloads with the
	 * new filter.
	 */
	class OrderTypePopupItemClickListener implements OnPopupItemClickListener {
		@Override
		public void onPopupItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			type = position;
			// Position indexes the same listType the popup adapter shows, which getType last
			// filled.
			tv_status.setText(listType.get(position));
			tv_status.setTextColor(getResources().getColor(R.color.mred));
			page = 1;
			progressBar.setVisibility(View.VISIBLE);
			noData.setVisibility(View.GONE);
			getData(AccType, type, page);
			listView.setVisibility(View.GONE);
			for (int i = 0; i < parent.getCount(); i++) {
				View v = parent.getChildAt(i);
				v.setBackgroundColor(0);
			}

		}

	}

}
