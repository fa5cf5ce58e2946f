/*
 * Shows the details of one commission task and lets the user claim or share it. onCreate reads the
 * task type and source type from the intent, then initData starts JdCpsTaskDetailTask and an ad
 * request, and both report back through mhandler. On success the handler stores the
 * JdcpsTaskDetail and calls setView, which fills the text fields and wires the buttons; every
 * listener set there reads that stored detail. Pressing the main button on an unclaimed task
 * (state 0) requests the account resource status, and the message 104 reply either fetches a share
 * link through JdCpsShareTask, whose success opens the share popup, or starts the authorization in
 * bindSouce.
 */
package net.brasarex.activity;

import net.brasarex.html.activity.WebViewActivity;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.Map;

import net.brasarex.RedPeopleApp;
import net.brasarex.R;
import net.brasarex.adapter.JdMoneyAdapter;
import net.brasarex.config.Constant;
import net.brasarex.entity.JdcpsTaskDetail;
import net.brasarex.task.JdCpsShareTask;
import net.brasarex.task.JdCpsTaskDetailTask;
import net.brasarex.utils.ExecutorThread;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.StringUtil;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.Tools;
import net.brasarex.utils.ViewUits;
import net.brasarex.framwork.widget.NoScrollListview;
import net.brasarex.html.widget.DetailTaskSharePop;

@Deprecated
public class ActivityJdCpsTaskDetail extends BaseActivity {
	/**
	 * Values for the INTENT_FROM_TYPE extra, which initData passes unchanged to
	 * JdCpsTaskDetailTask.
	 */
	public static final String FROM_TYPE_MEETING = "1";
	public static final String FROM_TYPE_MYTASK = "2";

	public static final String INTENT_FROM_TYPE = "intent.from.type";
	public static final String INTENT_TASK_ID = "intent.task.id";
	/**
	 * What codes handed to the detail and share tasks, which post them back to mhandler;
	 * handleMessage also handles 85, 86 and 104, so these must not collide with them.
	 */
	public static final int HANDLER_WHAT_GET_TASK_SUCESS = 2008;
	public static final int HANDLER_WHAT_GET_TASK_ERROR = 3008;
	public static final int HANDLER_WHAT_GET_SHARE_SUCESS = 4008;
	public static final int HANDLER_WHAT_GET_SHARE_ERROR = 5008;
	
	/**
	 * Integer extra read into taskType; 2 selects the icon_lvmama drawable before the detail
	 * arrives, and any other value, including the default 0, selects ic_jd.
	 */
	public static final String INTENT_KEY_TASK_TYPE = "intent.key.task.type";
	private ExecutorThread executorThread;
	ScrollView scrollView;
	FrameLayout frameLayout;
	TextView tv_spmc, tv_spjg, tv_yj, tv_fxy, tv_splj, tv_ok, tv_fxy_fz,
			tv_splj_fz;
	TextView tv_jjhjsy;
	View ll_all;

	TextView tv_splj_yl;

	NoScrollListview list_task_receive;
	View ll_list;
	ImageView imageView;
	int taskType;
	ClipboardManager clipboardManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jd_cps_detail);
		findViewById(R.id.btn_back).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});
		clipboardManager = (ClipboardManager) this
				.getSystemService(Context.CLIPBOARD_SERVICE);
		executorThread = ExecutorThread.getExecutorThread();

		frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
		// Read before initView runs, because initView picks the icon from taskType.
		taskType = getIntent().getIntExtra(INTENT_KEY_TASK_TYPE, 0);
		scrollView = (ScrollView) findViewById(R.id.scrollView);

		type = getIntent().getStringExtra(INTENT_FROM_TYPE);
		initView();
		initData();
	}

	private void initView() {
		tv_spmc = (TextView) findViewById(R.id.tv_spmc);
		tv_spjg = (TextView) findViewById(R.id.tv_spjg);
		tv_yj = (TextView) findViewById(R.id.tv_yj);
		tv_fxy = (TextView) findViewById(R.id.tv_fxy);
		tv_splj = (TextView) findViewById(R.id.tv_splj);
		tv_ok = (TextView) findViewById(R.id.tv_ok);
		tv_fxy_fz = (TextView) findViewById(R.id.tv_fxy_fz);
		tv_splj_fz = (TextView) findViewById(R.id.tv_splj_fz);
		ll_list = findViewById(R.id.ll_list);
		tv_jjhjsy = (TextView) findViewById(R.id.tv_jjhjsy);
		ll_all = findViewById(R.id.ll_all);
		tv_splj_yl = (TextView) findViewById(R.id.tv_splj_yl);
		list_task_receive = (NoScrollListview) findViewById(R.id.list_task_receive);
		imageView = (ImageView) findViewById(R.id.iv_sply);
		// The icon set here is provisional; setView sets it again from the loaded detail's own
		// task type.
		if (taskType == 2) {
			imageView.setImageResource(R.drawable.icon_lvmama);
		} else {
			imageView.setImageResource(R.drawable.ic_jd);
		}

	}

	/**
	 * Runs only after HANDLER_WHAT_GET_TASK_SUCESS has stored the detail; each price is shown
	 * through toString with the suffix "元".
	 */
	private void setView() {
		if (jdcpsTaskDetail.getTaskType() == 2) {
			imageView.setImageResource(R.drawable.icon_lvmama);
		} else {
			imageView.setImageResource(R.drawable.ic_jd);
		}

		tv_spmc.setText(jdcpsTaskDetail.getGoodsName());
		tv_spjg.setText(jdcpsTaskDetail.getGoodsPrice().toString() + "元");
		tv_yj.setText(jdcpsTaskDetail.getTaskPrice().toString() + "元");
		tv_fxy.setText(jdcpsTaskDetail.getShareWord());
		tv_splj.setText(jdcpsTaskDetail.getGoodsYlLink());
		tv_jjhjsy.setText(jdcpsTaskDetail.getYjAllPrice().toString() + "元");
		tv_ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (jdcpsTaskDetail != null) {
					// State 0 goes through the resource check first, states 1 and 2 open the share
					// popup with the current open link, and all other states do nothing.
					if (jdcpsTaskDetail.getTaskState() == 0) {
						getSumReceiveResource();
					} else if (jdcpsTaskDetail.getTaskState() == 1
							|| jdcpsTaskDetail.getTaskState() == 2) {
						share();

					}

				}

			}

		});

		tv_fxy_fz.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clipboardManager.setText(jdcpsTaskDetail.getShareWord());
				ToastUtil.show(ActivityJdCpsTaskDetail.this, "分享语已复制");

			}
		});

		tv_splj_fz.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clipboardManager.setText(jdcpsTaskDetail.getGoodsYlLink());
				ToastUtil.show(ActivityJdCpsTaskDetail.this, "链接已复制");

			}
		});

		// The commission list is hidden when it is null or empty; with five or more entries the
		// ll_all row opens ActivityJdMoneyList with the task id turned into a string, so a task id
		// of 42 is passed as "42".
		if (jdcpsTaskDetail.getCpsCommissionGoods() == null || jdcpsTaskDetail.getCpsCommissionGoods().size() <= 0) {
			ll_list.setVisibility(View.GONE);
		} else {
			ll_list.setVisibility(View.VISIBLE);
			list_task_receive.setAdapter(new JdMoneyAdapter(this, jdcpsTaskDetail.getCpsCommissionGoods()));
			if (jdcpsTaskDetail.getCpsCommissionGoods().size() >= 5) {
				ll_all.setVisibility(View.VISIBLE);
				ll_all.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(ActivityJdCpsTaskDetail.this, ActivityJdMoneyList.class);
						intent.putExtra(ActivityJdMoneyList.KEY_INTENT_TASKID, jdcpsTaskDetail.getTaskId() + "");
						startActivity(intent);
					}
				});
			} else {
				ll_all.setVisibility(View.GONE);
			}

		}

		tv_splj_yl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				 intentToWeb(ActivityJdCpsTaskDetail.this, "商品",
				jdcpsTaskDetail.getGoodsYlLink());

			}
		});

	}

	/**
	 * Returns without starting anything when the context is null or the url is empty; the intent
	 * is built against this activity but started from the given context, and
	 * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
	 */
	public void intentToWeb(Context context, String title, String url) {
		if (context == null || TextUtils.isEmpty(url))
			return;
		Intent intent = new Intent(ActivityJdCpsTaskDetail.this, WebViewActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("url", url);
		intent.putExtra("title", title);		
		context.startActivity(intent);
	}

	/**
	 * The detail request runs on RedPeopleApp.FULL_TASK_EXECUTOR with the task id and source type
	 * taken straight from the intent, while IsAdvertising posts its result to the same handler.
	 */
	private void initData() {

		new JdCpsTaskDetailTask(this, getIntent()
				.getStringExtra(INTENT_TASK_ID),
				getIntent().getStringExtra(INTENT_FROM_TYPE), mhandler,
				HANDLER_WHAT_GET_TASK_SUCESS, HANDLER_WHAT_GET_TASK_ERROR)
										.executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);

		// 广告
		executorThread.IsAdvertising(mhandler);

	}

	JdcpsTaskDetail jdcpsTaskDetail;
	/**
	 * Created without a Looper argument, so it is bound to the thread that constructs the
	 * activity; results from the background tasks reach the views only through it.
	 */
	Handler mhandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
				case HANDLER_WHAT_GET_TASK_SUCESS :
					jdcpsTaskDetail = (JdcpsTaskDetail) msg.obj;
					setView();
					break;
				case HANDLER_WHAT_GET_TASK_ERROR :
					ToastUtil.show(ActivityJdCpsTaskDetail.this, "获取任务详情失败");
					break;

				// The fetched link is stored on the detail first, because share reads it back
				// through getGoodsOpenLink.
				case HANDLER_WHAT_GET_SHARE_SUCESS :
					String url = (String) msg.obj;
					jdcpsTaskDetail.setGoodsOpenLink(url);
					share();
					break;
				// Message 85 passes msg.obj, turned into a string, to ViewUits.showAdView; message
				// 86 hides the ad frame instead.
				case 85 :
					ViewUits
							.showAdView(getApplication(), frameLayout, scrollView, ""
									+ msg.obj);
					break;
				case 86 :
					frameLayout.setVisibility(View.GONE);
					break;
				case 104 :
					// A status of "3" or "1" requests a share link; any other value starts the
					// authorization in bindSouce.
					if (msg.obj.equals("3") || msg.obj.equals("1")) {
						// 获取到分享链接地址，调用分享的接口
						new JdCpsShareTask(ActivityJdCpsTaskDetail.this,
								getIntent().getStringExtra(INTENT_TASK_ID), mhandler,
								HANDLER_WHAT_GET_SHARE_SUCESS,
								HANDLER_WHAT_GET_SHARE_ERROR).executeOnExecutor(
										RedPeopleApp.FULL_TASK_EXECUTOR);

					} else {
						bindSouce();
					}
					break;

			}
		};
	};

	/**
	 * Returns the label for a task state code and updates tv_ok to match; only states 0, 1 and 2
	 * leave the button enabled, and an unlisted code returns an empty string and leaves tv_ok
	 * unchanged.
	 */
	public String setState(int i) {
		String s = "";
		switch (i) {
			case 0 :
				tv_ok.setEnabled(true);
				tv_ok.setText("推荐给好友");
				s = "未认领";
				break;
			case 1 :
				tv_ok.setEnabled(true);
				tv_ok.setText("推荐给好友");
				s = "已认领";
				break;
			case 2 :
				tv_ok.setEnabled(true);
				tv_ok.setText("推荐给好友");
				s = "进行中";
				break;
			case 3 :
				tv_ok.setEnabled(false);
				tv_ok.setText("待审核");
				s = "待审核";
				break;
			case 4 :
				tv_ok.setEnabled(false);
				tv_ok.setText("审核不通过");
				s = "审核不通过";
				break;
			case 5 :
				tv_ok.setEnabled(false);
				tv_ok.setText("未提交");
				s = "未提交";
				break;
			case 6 :
				tv_ok.setEnabled(false);
				tv_ok.setText("已完成");
				s = "已完成";
				break;
			case 7 :
				tv_ok.setEnabled(false);
				tv_ok.setText("取消认领的任务");
				s = "取消认领的任务";
				break;
			case 8 :
				tv_ok.setEnabled(false);
				tv_ok.setText("申诉中");
				s = "申诉中";
				break;
			case 9 :
				tv_ok.setEnabled(false);
				tv_ok.setText("申诉未通过");
				s = "申诉未通过";
				break;
			case -1 :
				tv_ok.setEnabled(false);
				tv_ok.setText("已取消的任务");
				s = "已取消的任务";
				break;
			case -2 :
				tv_ok.setEnabled(false);
				tv_ok.setText("已过期");
				s = "已过期";
				break;
			case -3 :
				tv_ok.setEnabled(false);
				tv_ok.setText("已领完");
				s = "已领完";
				break;
		}
		return s;
	}

	/**
	 * Overwritten in onCreate with the INTENT_FROM_TYPE extra.
	 */
	String type = "1";

	/**
	 * The popup receives the stored open link and an empty string as its third argument.
	 */
	private void share() {
		// 获取分享语，链接
		if (jdcpsTaskDetail == null) {
			return;
		}
		String shareLink = jdcpsTaskDetail.getGoodsOpenLink();
		String shareStr = "";
		sharePop(this, shareLink, shareStr);
	}

	/**
	 * Shows nothing when the activity is finishing. In the listener, type 100 copies the text
	 * view's text to the clipboard and launches package com.tencent.mm when a launch intent
	 * exists; type 102 opens the text with ACTION_VIEW only when StringUtil.IspanUrl accepts it,
	 * otherwise it shows a toast; other types are ignored.
	 */
	public void sharePop(final Activity mContext, final String link,
			final String shareUrl) {

		if (!mContext.isFinishing()) {
			final ClipboardManager clipboardManager = (ClipboardManager) mContext
					.getSystemService(Context.CLIPBOARD_SERVICE);
			final DetailTaskSharePop detailTaskSharePop = new DetailTaskSharePop(
					mContext, link, shareUrl);
			detailTaskSharePop.showAtLocationGoneBottomNoty(mContext.getWindow()
					.getDecorView(), Gravity.CENTER, 0, 0);
			detailTaskSharePop
					.setDetailTaskShareOkListener(
							new DetailTaskSharePop.DetailTaskShareListener() {
								@Override
								public void onClick(int type, TextView tv,
										DetailTaskSharePop popupWindow, Bitmap qrCodeImg) {
									if (type == 100) {
										clipboardManager.setText(tv.getText()
												.toString());
										ToastUtil.show(mContext, "保存成功!");

										Intent intent = mContext.getPackageManager()
												.getLaunchIntentForPackage(
														"com.tencent.mm");
										if (intent != null) {
											mContext.startActivity(intent);
										}
									} else if (type == 102) {
										Intent intent = new Intent();
										intent.setAction("android.intent.action.VIEW");
										if (StringUtil.IspanUrl(tv.getText()
												.toString())) {
											Uri content_url = Uri.parse(tv.getText()
													.toString());
											intent.setData(content_url);
											mContext.startActivity(intent);
										} else {
											ToastUtil.show(mContext, "链接格式不正确!");
										}
									}
								}

								@Override
								public void LinkOnClick(TextView tv) {
								}
							});
		}
	}

	/**
	 * 查询账号资源状态，结果通过消息 104 返回
	 */
	private void getSumReceiveResource() {
		// A fixed category id plus the account id stored under "accountId", or an empty string
		// when none is stored; the reply arrives as message 104.
		Map<String, String> parms = new HashMap<String, String>();
		parms.put("categoryid", "69");
		parms.put("accid", SharedPreferencesDB.getInstance(this).getString(
				"accountId", ""));
		executorThread.getSumReceiveResource(parms, mhandler);
	}

	/***
	 * 绑定到分享
	 */
	public void bindSouce() {
		// 调用微信接口
		if (Tools.isAvilible(ActivityJdCpsTaskDetail.this, "com.tencent.mm")) {
			// Sent through RedPeopleApp.api only when Tools.isAvilible finds package
			// com.tencent.mm; Constant.WEIXINFENXIANG is cleared right after the request is sent.
			final SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "wechat_sdk_demo_test";
			RedPeopleApp.api.sendReq(req);
			Constant.WEIXINFENXIANG = false;
		} else {
			ToastUtil.show(ActivityJdCpsTaskDetail.this, "你未安装微信，请安装");
		}
	}

}
