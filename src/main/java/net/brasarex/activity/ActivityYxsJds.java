/*
 * Shows one task's product details (cover image, name, task price, goods price and a scrolling
 * list of goods images) and lets the user accept or share that task. onCreate shows a loading
 * dialog and initData starts the detail request; replies arrive as messages on mhandler, which
 * fills the views, stores the detail and drives the later share steps. Accepting (task state 0)
 * asks executorThread for resource data, and a reply with what 104 either fetches a share link or
 * starts WeChat authorization. Sharing needs jdcpsTaskDetail, which stays null until the detail
 * request succeeds.
 */
package net.brasarex.activity;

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
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brasarex.RedPeopleApp;
import net.brasarex.R;
import net.brasarex.framwork.common.ShareUtils;
import net.brasarex.config.Constant;
import net.brasarex.entity.JdcpsTaskDetail;
import net.brasarex.task.JdCpsShareTask;
import net.brasarex.task.JdCpsTaskDetailTask;
import net.brasarex.utils.ExecutorThread;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.StringUtil;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.Tools;
import net.brasarex.view.DialogView;
import net.brasarex.html.widget.DetailTaskSharePop;
import net.brasarex.view.widget.YxsJdsCustomDialog1;
import net.brasarex.view.widget.YxsJdsCustomDialog2;

public class ActivityYxsJds extends BaseActivity {

	public static final String INTENT_TASK_ID = "intent.task.id";
	public static final String INTENT_KEY_TASK_TYPE = "intent.key.task.type";
	
	public static final int HANDLER_WHAT_GET_TASK_SUCESS = 2008;// 获取任务详情成功
	public static final int HANDLER_WHAT_GET_TASK_ERROR = 3008;// 获取任务详情失败
	public static final int HANDLER_WHAT_GET_SHARE_SUCESS = 4008;// 获取分享链接成功
	public static final int HANDLER_WHAT_GET_SHARE_ERROR = 5008;// 获取分享链接失败

	public static final String INTENT_FROM_TYPE = "intent.from.type";// 1、从任务会议进行 2、我的任务发起
	public static final String FROM_TYPE_MEETING = "1";// 1、从任务会议进行
	public static final String FROM_TYPE_MYTASK = "2";// 2、我的任务发起
	DialogView dialog;
	DisplayImageOptions options;
	private ImageLoader imageLoader;
	ListView lv;
	ImageView iv;
	TextView tv_title, tv_sj, tv_yjsy, tv_replay, tv_rwsm;
	/**
	 * Starts as an empty list so MyAdapter reports zero rows until the detail response supplies
	 * goods images.
	 */
	List<String> imgs = new ArrayList<String>();
	// 1、从任务会议进行 2、我的任务发起
	int fromType;
	/**
	 * Null until the success message is handled; every click handler checks it first, so taps
	 * before loading finish do nothing.
	 */
	JdcpsTaskDetail jdcpsTaskDetail;
	String taskId;
	String accountId;
	int taskType;
	private ArrayList<Uri> uris = new ArrayList<Uri>();
	DialogView saveDialog;
	private ExecutorThread executorThread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		executorThread = ExecutorThread.getExecutorThread();
		// The shared ImageLoader is configured here before any displayImage call in the handler or
		// the adapter.
		imageLoader = ImageLoader.getInstance();
		ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(this);
		imageLoader.init(configuration);
		// Images are cached in both memory and disk, so list rows rebuilt on scroll reload
		// quickly.
		options = new DisplayImageOptions.Builder().cacheOnDisc(true).cacheInMemory(true).build();
		setContentView(R.layout.activity_yxs_detail);
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tv_rwsm = (TextView) findViewById(R.id.tv_rwsm);
		tv_rwsm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (jdcpsTaskDetail != null) {
					// A fromType of 1 (meeting, also the default) shows the first explanation
					// dialog; any other value shows the second.
					if (fromType == 1) {
						YxsJdsCustomDialog1 yxsPtCustomDialog1 = new YxsJdsCustomDialog1(ActivityYxsJds.this, jdcpsTaskDetail);
						yxsPtCustomDialog1.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
					} else {
						YxsJdsCustomDialog2 yxsPtCustomDialog2 = new YxsJdsCustomDialog2(ActivityYxsJds.this, jdcpsTaskDetail);
						yxsPtCustomDialog2.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
					}
				}
			}
		});
		lv = (ListView) findViewById(R.id.lv);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_sj = (TextView) findViewById(R.id.tv_sj);
		tv_yjsy = (TextView) findViewById(R.id.tv_yjsy);
		iv = (ImageView) findViewById(R.id.iv);
		tv_replay = (TextView) findViewById(R.id.tv_replay);
		tv_replay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (jdcpsTaskDetail != null) {
					// State 0 starts the accept flow, states 1 and 2 go straight to sharing, and
					// any other state ignores the tap.
					if (jdcpsTaskDetail.getTaskState() == 0) {
						getSumReceiveResource();
					} else if (jdcpsTaskDetail.getTaskState() == 1 || jdcpsTaskDetail.getTaskState() == 2) {
						share();
					}
				}
			}
		});
		// Stays visible until mhandler receives either the detail success or the detail error
		// message.
		dialog = new DialogView(this);
		dialog.show();
		// A missing or empty extra falls back to the meeting type; any non-numeric value makes
		// Integer.valueOf throw.
		if (TextUtils.isEmpty(getIntent().getStringExtra(INTENT_FROM_TYPE))) {
			fromType = Integer.valueOf(FROM_TYPE_MEETING);
		} else {
			fromType = Integer.valueOf(getIntent().getStringExtra(INTENT_FROM_TYPE));
		}
		taskType = getIntent().getIntExtra(INTENT_KEY_TASK_TYPE, 0);
		initData();
	}

	/**
	 * Created during activity construction, so it binds to the main thread's looper and its cases
	 * may touch views directly.
	 */
	Handler mhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HANDLER_WHAT_GET_TASK_SUCESS:// 获取任务详情成功
				jdcpsTaskDetail = (JdcpsTaskDetail) msg.obj;
				dialog.dismiss();
				tv_rwsm.setVisibility(View.VISIBLE);
				jdcpsTaskDetail = (JdcpsTaskDetail) msg.obj;
				imageLoader.displayImage(jdcpsTaskDetail.getTaskImage(), iv, options);
				tv_title.setText(jdcpsTaskDetail.getGoodsName());
				tv_yjsy.setText(jdcpsTaskDetail.getTaskPrice().toString() + "元");
				tv_sj.setText(jdcpsTaskDetail.getGoodsPrice().toString() + "元");
				// When the response has no image list, imgs keeps its previous value, so the list
				// stays empty on the first load.
				if (jdcpsTaskDetail.getGoodsImages() != null) {
					imgs = jdcpsTaskDetail.getGoodsImages();
				}
				// A new adapter is set on each successful load instead of refreshing an existing
				// one.
				lv.setAdapter(new MyAdapter());
				break;
			case HANDLER_WHAT_GET_TASK_ERROR:// 获取任务详情失败
				dialog.dismiss();
				break;
			case HANDLER_WHAT_GET_SHARE_SUCESS:// 获取分享连接成功
				String messages = (String) msg.obj;
				// The fetched link replaces the goods open link so the share below sends the new
				// URL.
				jdcpsTaskDetail.setGoodsOpenLink(messages);
				share();
			// The share-success case has no break, so after sharing it falls into this label,
			// which only breaks.
			case HANDLER_WHAT_GET_SHARE_ERROR:// 获取分享连接失败
				break;
			// A result of "1" or "3" requests a share link, whose reply returns here as the share
			// success or error message; any other value starts WeChat authorization.
			case 104:
				if (msg.obj.equals("3") || msg.obj.equals("1")) {
					new JdCpsShareTask(ActivityYxsJds.this, getIntent().getStringExtra(INTENT_TASK_ID), mhandler, HANDLER_WHAT_GET_SHARE_SUCESS, HANDLER_WHAT_GET_SHARE_ERROR).executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
				} else {
					bindSouce();
				}
				break;
			}
		}

	};

	private void initData() {
		// 获取任务详情
		new JdCpsTaskDetailTask(ActivityYxsJds.this, getIntent().getStringExtra(INTENT_TASK_ID), getIntent().getStringExtra(INTENT_FROM_TYPE), mhandler, HANDLER_WHAT_GET_TASK_SUCESS, HANDLER_WHAT_GET_TASK_ERROR).executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
		// The result of this call, if any, is delivered through mhandler like the detail request.
		executorThread.IsAdvertising(mhandler);
	}

	private void getSumReceiveResource() {
		Map<String, String> param = new HashMap<String, String>();
		param.put("categoryid", "69");
		// When no account id is stored, an empty string is sent rather than omitting the
		// parameter.
		param.put("accid", SharedPreferencesDB.getInstance(this).getString("accountId", ""));
		executorThread.getSumReceiveResource(param, mhandler);
	}

	public void bindSouce() {
		// Authorization is only attempted when the WeChat package is installed; otherwise the user
		// is told to install it.
		boolean isvalid = Tools.isAvilible(this, "com.tencent.mm");
		if (isvalid) {
			final SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "wechat_sdk_demo_test";
			RedPeopleApp.api.sendReq(req);
			// The global flag is cleared after sending so that later code reading it knows this
			// request was for authorization, not for sharing.
			Constant.WEIXINFENXIANG = false;
		} else {
			ToastUtil.show(this, "你未安装微信，请安装");
		}
	}

	private void share() {
		// Guards the tap path, since replay clicks can come before the detail arrives.
		if (jdcpsTaskDetail != null) {
			sharePop(ActivityYxsJds.this, jdcpsTaskDetail);
		}
	}
	
	/**
	 * 链接分享弹窗
	 * @param mContext
	 * @param link
	 * @param shareUrl
	 */
	public void sharePop(final Activity mContext, String link, String shareUrl) {
		// Returns without building a popup when the activity is closing, because a popup cannot be
		// attached to a finishing window.
		if (mContext.isFinishing()) {
			return;
		}
		final ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
		DetailTaskSharePop detailTaskSharePop = new DetailTaskSharePop(mContext, link, shareUrl);
		detailTaskSharePop.showAtLocationGoneBottomNoty(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		detailTaskSharePop.setDetailTaskShareOkListener(new DetailTaskSharePop.DetailTaskShareListener() {
			@Override
			public void onClick(int type, TextView tv, DetailTaskSharePop pop, Bitmap qrCodeBitmap) {
				// Type 100 copies the shown link and opens WeChat if a launch intent exists; type
				// 102 opens the link in a viewer; other types are ignored.
				if (type == 100) {
					// 保存链接
					clipboardManager.setText(tv.getText().toString());
					ToastUtil.show(mContext, "保存成功!");
					//启动微信
					Intent intent = mContext.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");  
					if (intent != null) {
						mContext.startActivity(intent);
					}
				} else if (type == 102) {
					// 打开链接
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					// The link is checked with StringUtil.IspanUrl before parsing, and an invalid
					// link only shows a toast.
					if (!StringUtil.IspanUrl(tv.getText().toString())) {
						ToastUtil.show(mContext, "链接格式不正确!");
					} else {
						Uri content_url = Uri.parse(tv.getText().toString());
						intent.setData(content_url);
						mContext.startActivity(intent);
					}
				}
			}

			@Override
			public void LinkOnClick(TextView tv) {
			}
		});
	}

	/**
	 * 分享弹窗
	 * @param mContext
	 * @param jdcpsTaskDetail
	 */
	public void sharePop(final Activity mContext, JdcpsTaskDetail jdcpsTaskDetail) {
		// Same closing-activity check as the link popup.
		if (mContext.isFinishing()) {
			return;
		}
		PlatformActionListener listener = new PlatformActionListener() {
			@Override
			public void onError(Platform platform, int action, Throwable throwable) {
			}

			@Override
			public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
				// Errors and cancels are silently ignored.
				Toast.makeText(getApplication(), "分享成功", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancel(Platform platform, int action) {
			}
		};
		// Posts to WeChat Moments using the task's open link, share text, cover image and goods
		// name as the title; the listener only reacts to completion.
		ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS, jdcpsTaskDetail.getGoodsOpenLink(), jdcpsTaskDetail.getShareWord(), jdcpsTaskDetail.getTaskImage(), jdcpsTaskDetail.getGoodsName(), listener);
	}

	/**
	 * Shows one full-width image per goods image URL in imgs.
	 */
	class MyAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return imgs.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh ImageView is built for every row and convertView is not reused, so each
			// scroll rebinds and reloads through the image cache.
			ImageView iv = new ImageView(ActivityYxsJds.this);
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
			iv.setLayoutParams(lp);
			imageLoader.displayImage(imgs.get(position), iv, options);
			return iv;
		}
	}

}
