/*
 * Shows a task's web page and lets the user share it to WeChat friends or moments. onCreate reads
 * a serialized RedSkinTask from the intent, loads its link and wires the share button. A share tap
 * opens the share sheet at once if the task is already shared. Otherwise it calls
 * ExecutorThread.getSumReceiveResource with this activity's handler, and a later message with what
 * 0x68 either starts WeChat login through bindSouce or runs HotTextGetShareTask, whose success
 * stores the share link and opens the sheet. The onDes flag, set in onDestroy, stops late messages
 * from opening dialogs.
 */
package net.brasarex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.Map;

import net.brasarex.RedPeopleApp;
import net.brasarex.R;
import net.brasarex.framwork.common.ShareUtils;
import net.brasarex.config.Constant;
import net.brasarex.entity.RedSkinTask;
import net.brasarex.task.HotTextGetShareTask;
import net.brasarex.utils.ExecutorThread;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.Tools;
import net.brasarex.view.DialogView;
import net.brasarex.view.MyWebView;

public class ActivityHotTextGetDetail extends BaseActivity implements View.OnClickListener {

	/**
	 * Intent extra holding the serialized RedSkinTask; without it onCreate shows a toast and
	 * finishes before any view is wired.
	 */
	public static final String KEY_INTENT_DATA = "key.intent.data";
	/**
	 * What codes handed to HotTextGetShareTask; only the success code has a case in the handler,
	 * so an error message is dropped silently.
	 */
	public static final int HANDLER_WHAT_GET_SHARE_SUCESS = 0x15;
	public static final int HANDLER_WHAT_GET_SHARE_ERROR = 0x16;
	/**
	 * Boolean extra; when true, the share flow starts by itself once the page finishes loading, as
	 * if the share button had been tapped.
	 */
	public static final String KEY_INTENT_SHOW_SHARE = "key.intent.show.share";
	AlphaAnimation alphaAnimation;
	AlertDialog builder;
	private DialogView dialog;
	private SsoHandler mSsoHandler;
	private SharedPreferencesDB shareDB;
	private ExecutorThread executorThread;
	RedSkinTask redSkinTask;
	View fl_notify;

	/**
	 * Runs on the main thread, so it can touch views and redSkinTask directly.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case HANDLER_WHAT_GET_SHARE_SUCESS:
					// Skips the update once the activity is destroyed, so a late task result
					// cannot set a result or show a dialog on a dead window.
					if (!onDes){
						setResult(Activity.RESULT_OK);
						String shareLink = (String) msg.obj;
						// Caching the link and the shared flag on redSkinTask means later share
						// taps go straight to the dialog instead of asking the server again.
						redSkinTask.setSharLink(shareLink);
						redSkinTask.setIs_shared(true);
						ShowIiviteDialog(ActivityHotTextGetDetail.this);
					}
					break;
				case 0x68:
					// msg.obj is compared as a string: "1" or "3" goes to the share task, anything
					// else (for example "0") starts WeChat authorization first.
					if (!msg.obj.equals("3") && !msg.obj.equals("1")) {// 表示未绑定
						bindSouce();
					} else {
						new HotTextGetShareTask(ActivityHotTextGetDetail.this, redSkinTask.getId() + "",
								handler, HANDLER_WHAT_GET_SHARE_SUCESS, HANDLER_WHAT_GET_SHARE_ERROR).executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
					}
					break;
			}
		}
	};
	/**
	 * Becomes true in onDestroy; checked by the handler and by ShowIiviteDialog.
	 */
	boolean onDes = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hot_text_get_detail);
		redSkinTask = (RedSkinTask) getIntent().getSerializableExtra(
				KEY_INTENT_DATA);
		onDes = false;
		// Every later step reads redSkinTask, so a missing extra must end the screen here.
		if (redSkinTask == null) {
			Toast.makeText(getApplication(), "数据错误", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		// The task explanation overlay can be closed either by tapping the overlay itself or its
		// OK button.
		findViewById(R.id.tv_rwsm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				findViewById(R.id.rl_jsf_ntf).setVisibility(View.VISIBLE);
				findViewById(R.id.rl_jsf_ntf).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						v.setVisibility(View.GONE);
					}
				});
				findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						findViewById(R.id.rl_jsf_ntf).setVisibility(View.GONE);
					}
				});
			}
		});
		ShareUtils.init(getApplication());
		TextView text_title = (TextView) findViewById(R.id.text_title);
		MyWebView wv_silver = (MyWebView) findViewById(R.id.wv_silver);
		View task_weixin_share = findViewById(R.id.task_weixin_share);
		task_weixin_share.setOnClickListener(this);
		text_title.setText(redSkinTask.getActivityname());
		wv_silver.loadUrl(redSkinTask.getYlLink());
		// The load dialog stays up until the web view reports 100 percent progress.
		showLoadDialog("");
		wv_silver.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				// Links are loaded in the same view, so each page that reaches 100 repeats this
				// block; ShowIiviteDialog will not stack a second dialog while one is showing.
				if (newProgress == 100) {
					disLoadDialog();
					task_weixin_share.setVisibility(View.VISIBLE);
					// An already shared task opens the dialog at once; otherwise the same path as
					// the share button runs.
					if (getIntent().getBooleanExtra(KEY_INTENT_SHOW_SHARE, false)) {
						if (redSkinTask.is_shared()) {
							ShowIiviteDialog(ActivityHotTextGetDetail.this);
						} else {
							getSumReceiveResource();
						}
					}
				}
			}
		});

		// Returning true after loading the URL in this view keeps every link inside the activity
		// instead of handing it to another app.
		wv_silver.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(
					WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		fl_notify = findViewById(R.id.fl_notify);
		TextView tv_notify = (TextView) findViewById(R.id.tv_notify);
		// Picks the notice text by remaining balance: 5 gives the three sharing tips, 2.5 gives
		// the low-balance warning, and 0 or less keeps the layout's own text.
		if (redSkinTask.getRemaining_price().floatValue() > 3) {
			tv_notify.setText("1.分享到朋友圈时，写点分享语可吸引阅读哦，\n" +
					"2.分享到微信之后，自己点击阅读也有收益，\n" +
					"3.分享到微信群中，收益更多更快");
		} else if (redSkinTask.getRemaining_price().floatValue() > 0 && redSkinTask.getRemaining_price().floatValue() <= 3) {
			tv_notify.setText("余额已经不多，余额耗尽后分享点击将不再有收益");
		}
		// One-shot fade-in over 1000 ms used when the notice is shown; fillAfter false means the
		// view returns to its normal alpha after the run.
		alphaAnimation = new AlphaAnimation(0, 1);

		alphaAnimation.setFillAfter(false);
		alphaAnimation.setDuration(1000);
		alphaAnimation.setRepeatCount(0);
		fl_notify.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.setVisibility(View.GONE);
			}
		});

	}
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Runs once the window is attached, so the animation starts on a visible view; a zero
		// balance keeps the notice hidden.
		if (redSkinTask.getRemaining_price().floatValue() != 0) {
			fl_notify.setVisibility(View.VISIBLE);
			fl_notify.startAnimation(alphaAnimation);
		}
	}

	private void showLoadDialog(String string) {
		// The DialogView is created once and reused, so repeated calls only change its message.
		if (dialog == null) {
			dialog = new DialogView(this);
		}
		dialog.show();
		dialog.setMessage(string);
	}

	private void disLoadDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.task_weixin_share:
				// A shared task already has a link on it, so no server round trip is needed.
				if (redSkinTask.is_shared()) {
					ShowIiviteDialog(ActivityHotTextGetDetail.this);
				} else {
					getSumReceiveResource();
				}
				break;
		}
	}

	public void ShowIiviteDialog(Context mContext) {
		// Opens only when no share dialog is currently showing and the activity is alive, so
		// repeated triggers never stack dialogs.
		if ((builder == null || !builder.isShowing()) && !onDes) {
			View view = LayoutInflater.from(mContext).inflate(R.layout.hot_text_share_dialog_layout, null);
			// The dialog is shown before its window is styled and given content: bottom gravity,
			// the slide style, and a width equal to the full display width.
			builder = new AlertDialog.Builder(mContext).create();
			builder.show();
			Window window = builder.getWindow();
			window.setGravity(Gravity.BOTTOM);
			window.setWindowAnimations(R.style.mystyle);
			WindowManager.LayoutParams lp = builder.getWindow().getAttributes();
			lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
			builder.getWindow().setAttributes(lp);
			window.setContentView(view);

			view.findViewById(R.id.lineear1).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					String shareLink = redSkinTask.getSharLink();
					String  imgurl ;
					// An empty share image falls back to a fixed picture URL so the share card
					// always has an image.
					if (TextUtils.isEmpty(redSkinTask.getSharImg())){
						imgurl= "http://app.example/images/ppp_03.jpg" ;
					} else {
						imgurl = redSkinTask.getSharImg();
					}
					// The listener only toasts on success; errors and cancels are ignored and the
					// dialog stays open.
					ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_WEIXIN_FRIEND,
							shareLink, "", imgurl, redSkinTask.getActivityname(),
							new PlatformActionListener() {
								@Override
								public void onError(Platform platform, int action,
													Throwable throwable) {
								}
								@Override
								public void onComplete(Platform platform, int action,
													   HashMap<String, Object> result) {
									Toast.makeText(getApplication(), "分享成功", Toast.LENGTH_SHORT).show();
								}
								@Override
								public void onCancel(Platform platform, int action) {
								}
							}, true);


				}
			});
			view.findViewById(R.id.lineear2).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					String shareLink = redSkinTask.getSharLink();
					String  imgurl ;
					if (TextUtils.isEmpty(redSkinTask.getSharImg())){
						imgurl= "http://app.example/images/ppp_03.jpg" ;
					} else {
						imgurl = redSkinTask.getSharImg();
					}
					// Same as the friend share above, but sent to WeChat moments.
					ShareUtils.onekeyShare(
							ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS, shareLink,
							"", imgurl,
							redSkinTask.getActivityname(),
							new PlatformActionListener() {
								@Override
								public void onError(Platform platform, int action,
													Throwable throwable) {
								}
								@Override
								public void onComplete(Platform platform, int action,
													   HashMap<String, Object> result) {
									Toast.makeText(getApplication(), "分享成功", Toast.LENGTH_SHORT).show();
								}
								@Override
								public void onCancel(Platform platform, int action) {
								}
							}, true);

				}
			});
			view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					builder.dismiss();
				}
			});
		}
	}

	private void getSumReceiveResource() {
		// The account id comes from shared preferences; if none is stored, an empty string is sent
		// as accid.
		shareDB = SharedPreferencesDB.getInstance(this);
		executorThread = ExecutorThread.getExecutorThread();
		Map<String, String> parms = new HashMap<>();
		// The request always uses category 69, and the reply is posted to this activity's handler.
		parms.put("categoryid", "69");
		parms.put("accid", shareDB.getString("accountId", ""));
		executorThread.getSumReceiveResource(parms, handler);
	}

	@Override
	protected void onDestroy() {
		disLoadDialog();
		super.onDestroy();
		onDes = true;
	}

	public void bindSouce() {
		// Login starts only when Tools.isAvilible reports the WeChat package; otherwise a toast is
		// shown and nothing is sent.
		if (Tools.isAvilible(this, "com.tencent.mm")) {
			final SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "wechat_sdk_demo_test";
			// The request goes through the app-wide WeChat API object held by RedPeopleApp.
			RedPeopleApp.api.sendReq(req);
			Constant.WEIXINFENXIANG = false;
		} else {
			ToastUtil.show(this, "你未安装微信，请安装");
		}
	}
}
