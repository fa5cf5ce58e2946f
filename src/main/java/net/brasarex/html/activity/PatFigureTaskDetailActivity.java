/*
 * Shows a task's review page in a WebView and layers a red-packet claim and share flow over it.
 * onCreate reads a SuperImageTaskLinkInfo from the "info" extra, prefixes its review URL with
 * "http:" when needed, and initView loads the page. When the page first reaches full progress, the
 * info's state and choose values decide between the animated claim button with its countdown and
 * the button showing the info's message. Dialog and share-icon taps either ask ExecutorThread for
 * resources or share through ShareUtils. Replies come back on mHandler by message code. The back
 * button and onDestroy both tear the WebView down, and the field is nulled so that teardown runs
 * only once.
 */
package net.brasarex.html.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;
import java.util.Map;

import net.brasarex.R;
import net.brasarex.html.ShareUtils;
import net.brasarex.html.common.ExecutorThread;
import net.brasarex.html.common.ScreenUtils;
import net.brasarex.html.common.SharedPreferencesDB;
import net.brasarex.html.common.StringUtil;
import net.brasarex.html.common.ToastUtil;
import net.brasarex.html.entity.SuperImageTaskLinkInfo;
import net.brasarex.html.widget.DetailTaskSharePop;
import net.brasarex.html.widget.SignWarnningPopupwindow;

/**
 * Activity that hosts the review WebView and registers itself as the click listener for the back
 * button and the share icon.
 */
public class PatFigureTaskDetailActivity extends Activity implements
		OnClickListener {
	private WebView wv_pat_figure;
	private ImageView btnBack,iv_share;
    /**顶部标题*/
    private TextView textTitle;
    private ProgressBar progress;
    private ExecutorThread executorThread;
    private Context mContext;
    private SuperImageTaskLinkInfo superImageTaskLinkInfo;
    private String url, orderId;
    
	private ImageView imv_hongbao;
	private Button btn_get_red_packet;
	
	View rl_red;
	
    //获取数据库，存取数据
    private SharedPreferencesDB shareDB;
    private String accountId;
    private ClipboardManager clipboardManager;
    private int state;
    private FrameLayout frameLayout;
    /**
     * Message code for a failed share-task request; mHandler shows msg.obj as a toast.
     */
    private final int SHAR_SUPER_IMAGE_TASK_ERROR = 3; // 分享任务失败
    /**
     * Message code on which mHandler marks the task claimed and starts the moments share.
     */
    private final int SHAR_SUPER_IMAGE_TASK_SUCCEED = 4; // 分享任务成功
    private Dialog dialog;
    /**
     * Counts down 8000 ms in 100 ms ticks. The label shows millisUntilFinished/1000+1, so 7950 ms
     * shows 8 and 50 ms shows 1, counting 8 down to 1. The button stays disabled from initView
     * until onFinish re-enables it.
     */
    CountDownTimer timer = new CountDownTimer(8000, 100) {
		@Override
		public void onTick(long millisUntilFinished) {
			btn_get_red_packet.setText(millisUntilFinished / 1000+1
					+ "秒后可领取红包");
		}

		@Override
		public void onFinish() {
			btn_get_red_packet.setText("立即认领");
			btn_get_red_packet.setEnabled(true);
		}
	};
    /**
     * Pages opened inside the WebView also report progress 100, so this flag lets the red-packet
     * setup run only for the first completed load.
     */
    private boolean isFirst = true;
    /**
     * Receives results posted by ExecutorThread on the main thread, keyed by msg.what. Codes 1 and
     * SHAR_SUPER_IMAGE_TASK_SUCCEED both set the local state and the info's state to 1. That is
     * the value showRedPacketDialog2 and the share icon check to choose sharing over requesting.
     */
    private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				state = 1;
				superImageTaskLinkInfo.setState(1);
				btn_get_red_packet.setText("您已领取了该红包");
				break;
			case 2:
				ToastUtil.show(mContext, msg.obj + "");
				break;
			// msg.obj holds a status string here. The open red-packet dialog is dismissed before
			// the status is acted on.
			case 104:
				if (dialog != null) {
					dialog.dismiss();
				}
				// Status "3" or "1" sends the share-task request for this order and account,
				// passing 4 (the same value as SHAR_SUPER_IMAGE_TASK_SUCCEED),
				// SHAR_SUPER_IMAGE_TASK_ERROR and this handler. Any other status shows the
				// bind-resources warning instead.
				if (msg.obj.equals("3") || msg.obj.equals("1")) {
					Map<String, String> map = new HashMap<String, String>();
					map.put("orderId", superImageTaskLinkInfo.getOrderId());
					map.put("accountId", accountId);
					executorThread.sharSuperImageTask(mContext, map, 4,
							SHAR_SUPER_IMAGE_TASK_ERROR, mHandler);
				} else {
					showSignWarnningPopup();
				}

				break;
			case SHAR_SUPER_IMAGE_TASK_ERROR:
				ToastUtil.show(mContext, msg.obj + "");
				break;
			case SHAR_SUPER_IMAGE_TASK_SUCCEED:
				state = 1;
				superImageTaskLinkInfo.setState(1);
				if (dialog != null) {
					dialog.dismiss();
				}
				// Shares the info's ad link and share text to moments. TextUtils.isEmpty treats
				// both null and "" as missing, and then a fixed fallback image URL is used.
				String shareLink = superImageTaskLinkInfo.getAdvLink();
				String imgurl;
				if (TextUtils.isEmpty(superImageTaskLinkInfo.getAdvImg())) {
					imgurl = "http://app.example/images/ppp_03.jpg";
				} else {
					imgurl = superImageTaskLinkInfo.getAdvImg();
				}
				ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS,
						shareLink, "", imgurl, superImageTaskLinkInfo
								.getShareWord(), new PlatformActionListener() {
							@Override
							public void onError(final Platform platform,
									final int action, Throwable t) {

							}

							@Override
							public void onComplete(Platform platform,
									int action, HashMap<String, Object> res) {
								Toast.makeText(getApplication(),
										"分享成功",
										Toast.LENGTH_SHORT).show();

							}

							@Override
							public void onCancel(Platform platform, int action) {

							}
						});

				break;
			default:
				break;
			}
		}

	};
	/**
	 * Shows the warning popup centered over the window's decor view with the "please bind
	 * resources first" text.
	 */
	public void showSignWarnningPopup(){
		SignWarnningPopupwindow popup = new SignWarnningPopupwindow(this,
			R.layout.sign_popup_warning,1,"请先绑定资源！");
			popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			popup.setAnimationStyle(R.style.mystyle);
			View view = getWindow().getDecorView(); 
			popup.showAtLocation(view,  Gravity.CENTER, 0, 0);
	}
	/**
	 * Skips showing the share popup when the activity is already finishing. Otherwise it centers
	 * the popup on the decor view and acts on which popup view was tapped.
	 */
	private void sharePop(String positon,String num){
    	if(((Activity)mContext).isFinishing()==false){
    		    DetailTaskSharePop rSharePop = new DetailTaskSharePop(
    		    mContext,positon,num);
    		    View parent = getWindow().getDecorView(); 
    		    rSharePop.showAtLocationGoneBottomNoty(parent, Gravity.CENTER, 0, 0 );
    		    rSharePop.setDetailTaskShareOkListener(new DetailTaskSharePop.DetailTaskShareListener() {
					@Override
					public void onClick(int viewId,final TextView textView,DetailTaskSharePop popupWindow,Bitmap bitmap) {
						// View id 100 copies the popup text to the clipboard, then starts the
						// launch intent that PackageManager returns for the named package.
						if(viewId == 100){
							clipboardManager.setText(textView.getText().toString());
    						ToastUtil.show(mContext, "保存成功!");
    						PackageManager packageManager = mContext.getPackageManager();
    						Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
    						startActivity(intent);
						}else if(viewId == 102){
							Intent intent = new Intent(); 
			                intent.setAction("android.intent.action.VIEW");
			                if(!StringUtil.IspanUrl(textView.getText().toString())){
			                	ToastUtil.show(mContext, "链接格式不正确!");
			                }else{
			                	 Uri content_url = Uri.parse(textView.getText().toString()); 
				                intent.setData(content_url); 
				                startActivity(intent);
			                }
						}
					}

					@Override
					public void LinkOnClick(TextView mtvShareLinkContent) {

					}
				});
	    }
	};
    private final int CLICK_TASK_SUCCEED = 1; // 点击任务成功
    private final int CLICK_TASK_ERROR = 2; // 点击任务失败
	/**
	 * Android calls this overload only for activities declared with persistableMode
	 * persistAcrossReboots. All setup is in the one-argument onCreate below.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState,
			PersistableBundle persistentState) {
		super.onCreate(savedInstanceState, persistentState);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept as a field so the handler, dialogs and popups have a Context to build views and
		// toasts with.
		mContext = this;
		shareDB = SharedPreferencesDB.getInstance(mContext);
		accountId = shareDB.getString("accountId", "");
		executorThread = ExecutorThread.getExecutorThread();
		setContentView(R.layout.pat_figure_detail_layout);
		frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
		clipboardManager=(ClipboardManager) getSystemService(CLIPBOARD_SERVICE); 
		Intent intent = getIntent();
		superImageTaskLinkInfo = (SuperImageTaskLinkInfo) intent.getExtras()
				.getSerializable("info");
		// Without task info nothing can be shown, so the activity closes before any view is set
		// up.
		if (superImageTaskLinkInfo == null) {
			finish();
			return;
		}
		state = superImageTaskLinkInfo.getState();
		url = superImageTaskLinkInfo.getReviewUrl();
		if (!url.startsWith("http:") && !url.startsWith("https:")) {
			url = "http:" + url;
		}
		orderId = superImageTaskLinkInfo.getOrderId();
		accountId = shareDB.getString("accountId", "");
		
		initView();
	}

	/**
	 * Binds the views, configures the WebView and installs the chrome and view clients. The chrome
	 * client's first full-progress callback builds the red-packet UI from the info's state and
	 * choose values.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void initView() {
		wv_pat_figure = (WebView) findViewById(R.id.wv_pat_figure);
		iv_share = (ImageView)findViewById(R.id.iv_share);
		iv_share.setOnClickListener(this);
		WebSettings mWebSettings = wv_pat_figure.getSettings();
		mWebSettings.setJavaScriptEnabled(true);// 启用JavaScript
		// Loading is asynchronous, and its callbacks arrive on the main thread after this method
		// returns, so the clients set further down still receive them.
		wv_pat_figure.loadUrl(url);// 设置要请求访问的链接地址
		//找到返回按钮控件，设置监听
		btnBack = (ImageView) findViewById(R.id.btn_back);
		imv_hongbao = (ImageView) findViewById(R.id.imv_hongbao);
		textTitle = (TextView) findViewById(R.id.text_title);
		progress = (ProgressBar) findViewById(R.id.progress);
		progress.setVisibility(View.VISIBLE);
		btnBack.setOnClickListener(this);
		btn_get_red_packet = (Button) findViewById(R.id.btn_get_red_packet);
		rl_red = findViewById(R.id.rl_red);
		WebSettings ws = wv_pat_figure.getSettings();
		ws.setBuiltInZoomControls(true);
		ws.setUseWideViewPort(true);
		ws.setLoadWithOverviewMode(true);
		ws.setSavePassword(true);
		ws.setSaveFormData(true);
		ws.setJavaScriptEnabled(true);
		ws.setDomStorageEnabled(true);
		ws.setSupportMultipleWindows(true);

		wv_pat_figure.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				if (newProgress == 100) {
					if (isFirst) {
						isFirst = false;
						progress.setVisibility(View.GONE);
						// State 0 with choose 0 is the unclaimed case. The share icon and the
						// red-packet area appear, and the button stays disabled while animation
						// slides it in and then runs the countdown. Either tap target opens
						// showRedPacketDialog2.
						if(superImageTaskLinkInfo.getState() == 0 && superImageTaskLinkInfo.getChoose() == 0){
							iv_share.setVisibility(View.VISIBLE);
							rl_red.setVisibility(View.VISIBLE);
							imv_hongbao.setVisibility(View.GONE);
							btn_get_red_packet.setEnabled(false);
							btn_get_red_packet.setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									btn_get_red_packet.setVisibility(View.GONE);
									showRedPacketDialog2(superImageTaskLinkInfo);
								}
							});
							imv_hongbao.setOnClickListener(new OnClickListener() {
								
								
								@Override
								public void onClick(View v) {
									imv_hongbao.setVisibility(View.GONE);
									showRedPacketDialog2(superImageTaskLinkInfo);
								}
							});
							animation();
						}
						// A nonzero state with choose 0 shows the info's message on the button,
						// and the share icon is hidden only for state 4. Here the envelope image
						// and the button just swap visibility with each other on tap.
						if(superImageTaskLinkInfo.getState() != 0 && superImageTaskLinkInfo.getChoose() == 0){
							if(superImageTaskLinkInfo.getState()==4){
								iv_share.setVisibility(View.GONE);
							}else{
								iv_share.setVisibility(View.VISIBLE);
							}
							
							rl_red.setVisibility(View.VISIBLE);
							
							
							imv_hongbao.setVisibility(View.GONE);
							btn_get_red_packet.setVisibility(View.VISIBLE);
							btn_get_red_packet.setText(superImageTaskLinkInfo.getMessage());
							imv_hongbao.setOnClickListener(new OnClickListener() {
								
								
								@Override
								public void onClick(View v) {
									imv_hongbao.setVisibility(View.GONE);
									btn_get_red_packet.setVisibility(View.VISIBLE);
								}
							});
							btn_get_red_packet.setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									imv_hongbao.setVisibility(View.VISIBLE);
									btn_get_red_packet.setVisibility(View.GONE);
								}
							});
						}
					}

				}
			}

		});
		wv_pat_figure.setWebViewClient(new WebViewClient() {
			// http and https links are loaded into this same WebView. Returning true for any other
			// scheme makes the WebView skip that link.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// 只在WebView中加载http(s)链接，其他链接不加载
				if (url.startsWith("http:") || url.startsWith("https:")) {
					view.loadUrl(url);
					return false;
				}
				else {
					return true;
				}
			}

			// Any certificate error stops the page load instead of continuing.
			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				// 证书校验失败时停止加载
				handler.cancel();
			}

		});
	}
	
	/**
	 * Slides the claim button from one of its own heights below its place up to 20% of its height
	 * above, over 1000 ms. fillAfter is not set, so it snaps back to its layout position when
	 * done. The countdown starts only after the slide ends.
	 */
	private void animation(){
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF,-0.2f);
		translateAnimation.setDuration(1000);
		btn_get_red_packet.setVisibility(View.VISIBLE);
		btn_get_red_packet.startAnimation(translateAnimation);
		btn_get_red_packet.setVisibility(View.VISIBLE);
		translateAnimation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				timer.start();
			}
		});
	}

	/**
	 * The back key always finishes the activity without first destroying the WebView; onDestroy
	 * does that. Other keys return false without calling super.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return false;
	}
	
	/**
	 * 显示红包弹窗
	 */
	private void showRedPacketDialog(final SuperImageTaskLinkInfo superImageTaskLinkInfo){
		// The dialog is kept in the field so that handler cases 104 and
		// SHAR_SUPER_IMAGE_TASK_SUCCEED can dismiss it when replies arrive.
		View view = LayoutInflater.from(mContext).inflate(R.layout.red_packet_dialog_layout, null);
		dialog = new Dialog(mContext,
				R.style.sign_in_dialog_style);
		dialog.setContentView(view);
		int width = ScreenUtils.getScreenWidth(mContext);
		int height = ScreenUtils.getScreenHeight(mContext);
		// The dialog is sized to 80% of screen width and 60% of screen height. On a 1080x1920
		// screen that is 864x1152.
		dialog.getWindow().setLayout((int)(width*0.8), (int)(height*0.6));
		TextView tv_red_packet_money = (TextView)view.findViewById(R.id.tv_red_packet_money);
		tv_red_packet_money.setText(superImageTaskLinkInfo.getPrice()+"元");
		view.findViewById(R.id.iv_red_close).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// The share button here requests resources and leaves the dialog open until a handler
		// reply dismisses it.
		view.findViewById(R.id.tv_red_packet_share).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getSumReceiveResource();
			}
		});
		dialog.show();
	}
	/**
	 * 显示红包弹窗，未领取时领取资源，否则分享到朋友圈
	 */
	private void showRedPacketDialog2(final SuperImageTaskLinkInfo superImageTaskLinkInfo){
		// Same layout and sizing as showRedPacketDialog, with the info's message on the extra
		// button. Closing the dialog brings back the envelope image so the dialog can be reopened.
		View view = LayoutInflater.from(mContext).inflate(R.layout.red_packet_dialog_layout, null);
		dialog = new Dialog(mContext,
				R.style.sign_in_dialog_style);
		dialog.setContentView(view);
		int width = ScreenUtils.getScreenWidth(mContext);
		int height = ScreenUtils.getScreenHeight(mContext);
		dialog.getWindow().setLayout((int)(width*0.8), (int)(height*0.6));
		TextView tv_red_packet_money = (TextView)view.findViewById(R.id.tv_red_packet_money);
		TextView btn_red_packet_share1 = (TextView)view.findViewById(R.id.btn_red_packet_share1);
		btn_red_packet_share1.setText(superImageTaskLinkInfo.getMessage());
		tv_red_packet_money.setText(superImageTaskLinkInfo.getPrice()+"元");
		view.findViewById(R.id.iv_red_close).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				imv_hongbao.setVisibility(View.VISIBLE);
			}
		});
		view.findViewById(R.id.tv_red_packet_share).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The dialog closes before branching. State 0 requests resources, and the reply
				// then goes through handler case 104. Any other state shares to moments directly
				// with the same fallback-image rule as the handler.
				dialog.dismiss();
				if(superImageTaskLinkInfo.getState()==0){
					getSumReceiveResource();
					imv_hongbao.setVisibility(View.VISIBLE);
				}else{
					String shareLink = superImageTaskLinkInfo.getAdvLink();
					String imgurl;
					if (TextUtils.isEmpty(superImageTaskLinkInfo.getAdvImg())) {
						imgurl = "http://app.example/images/ppp_03.jpg";
					} else {
						imgurl = superImageTaskLinkInfo.getAdvImg();
					}
					ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS,
							shareLink, "", imgurl, superImageTaskLinkInfo
									.getShareWord(), new PlatformActionListener() {
								@Override
								public void onError(final Platform platform,
										final int action, Throwable t) {

								}

								@Override
								public void onComplete(Platform platform,
										int action, HashMap<String, Object> res) {
									Toast.makeText(getApplication(),
											"分享成功",
											Toast.LENGTH_SHORT).show();

								}

								@Override
								public void onCancel(Platform platform, int action) {

								}
							});
					imv_hongbao.setVisibility(View.VISIBLE);
				}
				
			}
		});
		dialog.show();
	}
	/**
	 * Sends the resource request with the fixed category "69" and the account id read again from
	 * preferences. ExecutorThread posts the reply to mHandler.
	 */
	private void getSumReceiveResource(){
		Map<String, String> parms = new HashMap<String, String>();
		parms.put("categoryid", "69");
		parms.put("accid", shareDB.getString("accountId",""));
		executorThread.getSumReceiveResource(parms, mHandler);
	}
	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			// Disabled first so a second tap cannot run this teardown again while the activity
			// finishes.
			btnBack.setEnabled(false);
			// The WebView is detached from its parent before it is destroyed. Nulling the field
			// makes onDestroy's null check skip a second destroy.
			if (wv_pat_figure != null) {
				frameLayout.removeView(wv_pat_figure);
				wv_pat_figure.removeAllViews();
				wv_pat_figure.destroy();
				wv_pat_figure = null;
			}
			finish();
			break;
		case R.id.iv_share:
			// For an unclaimed task the share icon requests resources first. Otherwise it shares
			// to moments directly.
			if(superImageTaskLinkInfo.getState() == 0 && superImageTaskLinkInfo.getChoose() == 0){
				getSumReceiveResource();
			}else{
				String shareLink = superImageTaskLinkInfo.getAdvLink();
				String imgurl;
				if (TextUtils.isEmpty(superImageTaskLinkInfo.getAdvImg())) {
					imgurl = "http://app.example/images/ppp_03.jpg";
				} else {
					imgurl = superImageTaskLinkInfo.getAdvImg();
				}
				ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS,
						shareLink, "", imgurl, superImageTaskLinkInfo
								.getShareWord(), new PlatformActionListener() {
							@Override
							public void onError(final Platform platform,
									final int action, Throwable t) {

							}

							@Override
							public void onComplete(Platform platform,
									int action, HashMap<String, Object> res) {
								Toast.makeText(getApplication(),
										"分享成功",
										Toast.LENGTH_SHORT).show();

							}

							@Override
							public void onCancel(Platform platform, int action) {

							}
						});
			}
			break;
		}
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops pending ticks that would otherwise keep updating the claim button after
		// the activity is destroyed.
		timer.cancel();
		// This runs only when the back button did not already destroy the WebView and null the
		// field.
		if (wv_pat_figure != null && frameLayout != null) {
			frameLayout.removeView(wv_pat_figure);
			wv_pat_figure.removeAllViews();
			wv_pat_figure.destroy();
		}
	}
}
