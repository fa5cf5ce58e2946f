/*
 * Shows a hot-text activity page from a ReqOpenHotText passed in the intent and drives its share
 * flow. onCreate loads the page link into a MyWebView behind a loading dialog. Once loading
 * reaches 100 the share button appears, and with KEY_INTENT_SHOW_SHARE set the share step starts
 * by itself. Both that path and the share button either open the bottom share dialog, when the
 * task is already shared, or call getSumReceiveResource, whose replies come back to handler. A
 * successful share-link reply sets the activity result, marks redSkinTask shared and opens the
 * dialog, and the onDes flag stops dialog and result work after onDestroy.
 */
package net.brasarex.html.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.webkit.SslErrorHandler;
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
import net.brasarex.activity.BaseActivity;
import net.brasarex.config.Constant;
import net.brasarex.framwork.common.ShareUtils;
import net.brasarex.html.common.Utils;
import net.brasarex.html.bean.req.ReqOpenHotText;
import net.brasarex.html.bean.resp.RespOpenHotText;
import net.brasarex.utils.ExecutorThread;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.html.common.ToastUtil;
import net.brasarex.utils.Tools;
import net.brasarex.task.HotTextGetShareTask;
import net.brasarex.view.DialogView;
import net.brasarex.html.widget.MyWebView;

@SuppressWarnings("ResourceType")
public class ActivityHotTextGetDetail extends BaseActivity implements OnClickListener {
	/**
	 * Request read from KEY_INTENT_DATA; when the extra is missing it stays null, onCreate
	 * finishes early and the view fields below are never looked up.
	 */
	ReqOpenHotText redSkinTask;
	private SsoHandler mSsoHandler;
	View fl_notify;
	TextView tv_notify, tv_tl1;
	public static final String KEY_INTENT_DATA = "key.intent.data";
	public static final String KEY_INTENT_SHOW_SHARE = "key.intent.show.share";
	private DialogView dialog;
	AlertDialog builder;
	AlphaAnimation alphaAnimation;
	private SharedPreferencesDB shareDB;
	private ExecutorThread executorThread;
	/**
	 * Message codes handed to HotTextGetShareTask; handler acts only on the success code, so an
	 * error reply falls to its default branch and is dropped.
	 */
	public static final int HANDLER_WHAT_GET_SHARE_SUCESS = 21;
	public static final int HANDLER_WHAT_GET_SHARE_ERROR = 22;

	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hot_text_get_detail);
		redSkinTask = (ReqOpenHotText) (getIntent().getSerializableExtra(KEY_INTENT_DATA));
		// Cleared here as well as at its declaration; ShowIiviteDialog and handler skip their work
		// once it is true.
		onDes = false;
		// Without the request nothing can be shown, so a short error toast appears and the
		// activity closes, leaving every listener below unset.
		if (redSkinTask == null) {
			Toast.makeText(getApplication(), "数据错误", Toast.LENGTH_SHORT).show();
			finish();
		} else {
			findViewById(R.id.tv_rwsm).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The rl_jsf_ntf overlay is shown on tap and hidden by tapping either the
					// overlay itself or its tv_ok button; both inner listeners are set again on
					// every tap, replacing the earlier ones.
					findViewById(R.id.rl_jsf_ntf).setVisibility(View.VISIBLE);

					findViewById(R.id.rl_jsf_ntf).setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							v.setVisibility(View.GONE);
						}
					});
					findViewById(R.id.tv_ok).setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							findViewById(R.id.rl_jsf_ntf).setVisibility(View.GONE);
						}
					});
				}
			});
			ShareUtils.init(getApplication());
			final TextView text_title = (TextView) findViewById(R.id.text_title);
			final MyWebView wv_silver = (MyWebView) findViewById(R.id.wv_silver);
			final View task_weixin_share = findViewById(R.id.task_weixin_share);
			task_weixin_share.setOnClickListener(this);
			text_title.setText(redSkinTask.getActivityname());
			// The page load starts before the clients below are set, and the loading dialog shown
			// next is dismissed only when the progress callback reaches 100.
			wv_silver.loadUrl(redSkinTask.getYlLink());
			showLoadDialog("");
			wv_silver.setWebChromeClient(new WebChromeClient() {
				@Override
				public void onProgressChanged(WebView view, int newProgress) {
					super.onProgressChanged(view, newProgress);
					// Progress 100 is the only point that hides the loading dialog and reveals the
					// share button; with KEY_INTENT_SHOW_SHARE true the share step then runs as if
					// the button were tapped.
					if (newProgress == 100) {
						disLoadDialog();
						task_weixin_share.setVisibility(View.VISIBLE);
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
			wv_silver.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Links are loaded inside this same WebView and true is returned, so they are
					// not handed to another app.
					view.loadUrl(url);
					return true;
				}

				@Override
				public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
					// Cancelling the handler stops loading of any page that reports an SSL error.
					handler.cancel();
				}
			});
			tv_notify = (TextView) findViewById(R.id.tv_notify);
			// Each notice text replaces the layout default only when non-empty; notyText1 also
			// decides in onAttachedToWindow whether the banner is shown.
			if (!TextUtils.isEmpty(redSkinTask.notyText1)) {
				tv_notify.setText(redSkinTask.notyText1);
			}
			tv_tl1 = (TextView) findViewById(R.id.tv_tl1);
			if (!TextUtils.isEmpty(redSkinTask.notyText2)) {
				tv_tl1.setText(redSkinTask.notyText2);
			}
			findViewById(R.id.btn_back).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}
			});
			fl_notify = findViewById(R.id.fl_notify);
			// A single 1000 ms fade from alpha 0 to 1 that is not kept after it ends; it plays on
			// fl_notify in onAttachedToWindow, and a tap on fl_notify hides the banner.
			alphaAnimation = new AlphaAnimation(0, 1);
			alphaAnimation.setFillAfter(false);
			alphaAnimation.setDuration(1000);
			alphaAnimation.setRepeatCount(0);
			fl_notify.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					v.setVisibility(View.GONE);
				}
			});
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The null check covers the early-finish path of onCreate, where fl_notify was never
		// looked up.
		if (redSkinTask != null && !TextUtils.isEmpty(redSkinTask.notyText1)) {
			fl_notify.setVisibility(View.VISIBLE);
			fl_notify.startAnimation(alphaAnimation);
		}
	}

	/**
	 * One DialogView is made per activity and reused; the message is set after show, and here it
	 * is always an empty string.
	 */
	private void showLoadDialog(String str) {
		if (dialog == null) {
			dialog = new DialogView(ActivityHotTextGetDetail.this);
		}
		dialog.show();
		dialog.setMessage(str);

	}

	/**
	 * Does nothing when no dialog was made or it is already hidden, so onDestroy can call it
	 * unconditionally.
	 */
	private void disLoadDialog() {

		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.task_weixin_share:
				// Same choice as the automatic path in onProgressChanged: an already shared task
				// goes straight to the dialog, otherwise the share link is fetched first.
				if (redSkinTask.is_shared()) {
					ShowIiviteDialog(ActivityHotTextGetDetail.this);
				} else {
					getSumReceiveResource();
				}
				break;
		}

	}

	public void ShowIiviteDialog(Context mContext) {
		// Because && binds tighter than ||, this returns while a dialog is showing, and always
		// once the activity has been destroyed; a repeated progress of 100 therefore cannot stack
		// dialogs.
		if (builder != null && builder.isShowing() || onDes) 
		return;
		
			// When Utils.haveQQandBrowser reports false, Utils.downloadQQB is called instead and
			// no dialog is built.
			if (!Utils.haveQQandBrowser(mContext)) {
				Utils.downloadQQB(ActivityHotTextGetDetail.this);
			} else {
				View view = LayoutInflater.from(mContext).inflate(R.layout.hot_text_share_dialog_layout, null);
	
				// The dialog is shown before its window is styled and given content: it sits at
				// the bottom, uses the mystyle animations and is stretched to the full display
				// width.
				builder = new AlertDialog.Builder(mContext).create();
				builder.show();
				Window window = builder.getWindow();
				window.setGravity(Gravity.BOTTOM);
				window.setWindowAnimations(R.style.mystyle);
				WindowManager.LayoutParams lp = builder.getWindow().getAttributes();
				lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
				builder.getWindow().setAttributes(lp);
				window.setContentView(view);
				view.findViewById(R.id.lineear1).setOnClickListener(new OnClickListener() {
	
					@Override
					public void onClick(View v) {
						// Each tap reads the current share link, so the link stored by handler
						// after a share-link reply is the one sent; an empty share image falls
						// back to a fixed image URL, and only success gives feedback while error
						// and cancel are ignored.
						String shareLink = redSkinTask.getSharLink();
						String imgurl;
						if (TextUtils.isEmpty(redSkinTask.getSharImg())) {
							imgurl = "http://cdn.example/images/ppp_03.jpg";
						} else {
							imgurl = redSkinTask.getSharImg();
						}
						ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_WEIXIN_FRIEND, shareLink, "", imgurl, redSkinTask.getActivityname(), new PlatformActionListener() {
	
							@Override
							public void onComplete(Platform platform, int arg1, HashMap<String, Object> hashmap) {
								Toast.makeText(getApplication(), "分享成功", Toast.LENGTH_SHORT).show();
							}
	
							@Override
							public void onError(Platform platform, int arg1, Throwable throwable) {
	
							}
	
							@Override
							public void onCancel(Platform platform, int arg1) {
	
							}
						});
	
					}
				});
				// Same as lineear1 but with SHARE_TYPE_WEINXIN_MOMENTS as the share target.
				view.findViewById(R.id.lineear2).setOnClickListener(new OnClickListener() {
	
					@Override
					public void onClick(View v) {
						String shareLink = redSkinTask.getSharLink();
						String imgurl;
						if (TextUtils.isEmpty(redSkinTask.getSharImg())) {
							imgurl = "http://cdn.example/images/ppp_03.jpg";
						} else {
							imgurl = redSkinTask.getSharImg();
						}
						ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS, shareLink, "", imgurl, redSkinTask.getActivityname(), new PlatformActionListener() {
	
							@Override
							public void onComplete(Platform platform, int arg1, HashMap<String, Object> hashmap) {
								Toast.makeText(getApplication(), "分享成功", Toast.LENGTH_SHORT).show();
							}
	
							@Override
							public void onError(Platform platform, int arg1, Throwable throwable) {
	
							}
	
							@Override
							public void onCancel(Platform platform, int arg1) {
	
							}
						});
					}
				});
				view.findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
	
					@Override
					public void onClick(View v) {
						builder.dismiss();
					}
				});
			}
		}

	/**
	 * Builds the request from the fixed categoryid value and the stored accountId, which is empty
	 * when none is saved, and hands it with handler to the shared ExecutorThread.
	 */
	private void getSumReceiveResource() {
		shareDB = SharedPreferencesDB.getInstance(this);
		executorThread = ExecutorThread.getExecutorThread();
		Map<String, String> parms = new HashMap<String, String>();
		parms.put("categoryid", "69");
		parms.put("accid", shareDB.getString("accountId", ""));
		executorThread.getSumReceiveResource(parms, handler);
	}

	protected void onDestroy() {
		// The loading dialog is dismissed before super.onDestroy, and onDes is set afterwards so
		// late handler messages and ShowIiviteDialog do nothing.
		disLoadDialog();
		super.onDestroy();
		onDes = true;
	}

	boolean onDes = false;
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
				case HANDLER_WHAT_GET_SHARE_SUCESS:// 获取分享链接；
					if (!onDes) {

						// The reply goes back as a RespOpenHotText that copies the request's
						// _requestCode and _extra; redSkinTask is then updated so later taps skip
						// the fetch and open the dialog directly.
						String shareLink = (String) msg.obj;
						RespOpenHotText respOpenHotText = new RespOpenHotText();
						respOpenHotText._requestCode = redSkinTask._requestCode;
						respOpenHotText._extra = redSkinTask._extra;
						respOpenHotText.isshared = true;
						respOpenHotText.shareLink = shareLink;
						Intent intent = new Intent();
						intent.putExtra("obj", respOpenHotText);
						setResult(RESULT_OK, intent);

						redSkinTask.setSharLink(shareLink);
						redSkinTask.setIs_shared(true);
						ShowIiviteDialog(ActivityHotTextGetDetail.this);
					}
					break;
				// A 104 message carries a status in obj: "3" or "1" starts HotTextGetShareTask for
				// this task's id, which replies with the two share codes to this same handler, and
				// any other status calls bindSouce.
				case 104:
					Object status = msg.obj;
					if (status.equals("3") || status.equals("1")) {
						// 绑定成功;
						new HotTextGetShareTask(ActivityHotTextGetDetail.this, redSkinTask.getId() + "", handler, HANDLER_WHAT_GET_SHARE_SUCESS, HANDLER_WHAT_GET_SHARE_ERROR).executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
					} else {
						bindSouce();
					}
					break;
				default:
					break;
				}
			}
	};

	/**
	 * 微信资源绑定
	 */
	public void bindSouce() {
		// The authorization request with the snsapi_userinfo scope is sent only when the
		// com.tencent.mm package is installed, and Constant.WEIXINFENXIANG is cleared after
		// sending; otherwise only a toast is shown.
		boolean isWeixinAvilible = Tools.isAvilible(this, "com.tencent.mm");
		if (isWeixinAvilible) {
			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "wechat_sdk_demo_test";
			RedPeopleApp.api.sendReq(req);
			Constant.WEIXINFENXIANG = false;
		} else {
			ToastUtil.show(this, "你未安装微信，请安装");
		}
	}
}
