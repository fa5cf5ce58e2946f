/*
 * Shows a promotion page from a scan-order record in a WebView and lets the user share it through
 * ShareUtils' Moments share type for a red-packet reward. init reads the RespGetScanTakeOrderInfo
 * extra, normalises its spread URL and passes control to initView, which sets up the WebView, its
 * clients and the click handlers. When the page first finishes loading, the record's claim state
 * decides which RedStateDialog appears. Accepting the claim creates an account task through
 * ScanGetTaskInfoModel.postScanTake, shares a link that carries the new task id, and then shows
 * the amount in a RedMoneyDialog. accountTaskId and both dialog fields are shared by these
 * callbacks and by the share button.
 */
package net.brasarex.activity.saotu;

import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

import net.brasarex.R;
import net.brasarex.activity.ScanGetTaskInfoModel;
import net.brasarex.base.BaseActivity;
import net.brasarex.framwork.common.ShareUtils;
import net.brasarex.html.common.UiUtil;
import net.brasarex.framwork.widget.RedMoneyDialog;
import net.brasarex.framwork.widget.RedTimeDialog;
import net.brasarex.framwork.widget.uploadView.RedStateDialog;
import net.brasarex.network.req.bean.ReqCreateAccountTask;
import net.brasarex.network.resp.bean.RespCreateAccountTask;
import net.brasarex.network.resp.bean.RespGetScanTakeOrderInfo;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.zfb.Base64;

/**
 * 多次分享某个二维码广告
 */
public class ScanTaskDetailAtivity extends BaseActivity implements View.OnClickListener {
	private FrameLayout frameLayout;
	private WebView wv_pat_figure;

	private TextView textTitle;
	private ImageView btnBack;

	private String ordername;
	private String url;
	/**
	 * Guards the one-time dialog logic in onProgressChanged, which can report 100 again on later
	 * page loads inside the same WebView.
	 */
	private boolean isFirst = true;
	// 分享任务ID
	private long accountTaskId;

	private Context mContext;

	/**
	 * Stays hidden until a load reaches 100 percent, so the page is not shared before it has
	 * loaded.
	 */
	private View tv_share;
	private ImageView imv_hongbao;
	private ProgressBar progress;
	/**
	 * Holds only the most recent state dialog, which is the one dimisRedDialog can close.
	 */
	RedStateDialog redStateDialog;
	/**
	 * Stays null until a claim succeeds; the red-packet icon uses it to tell a received reward
	 * apart from a refused claim.
	 */
	RedMoneyDialog redMoneyDialog;
	RespGetScanTakeOrderInfo respGetScanTakeOrderInfo;
	@Override
	protected int getLayoutId() {
		return R.layout.scan_detail_layout;
	}

	@Override
	protected void init() {
		frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
		// getExtras() is not null-checked, so a launch intent without extras fails here before the
		// null test below is reached.
		respGetScanTakeOrderInfo = (RespGetScanTakeOrderInfo) getIntent().getExtras().getSerializable("info");
		// 接收启动该活动的intent
		if (respGetScanTakeOrderInfo == null) {
			finish();
			return;
		}
		url = respGetScanTakeOrderInfo.getSpreadUrl();
		if (!url.startsWith("http:") && !url.startsWith("https:")) {
			url = "http:" + url;
		}
		accountTaskId = respGetScanTakeOrderInfo.getAccountTaskId();
		ordername = respGetScanTakeOrderInfo.getOrderName();

		initView();
	}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			mContext = this;

		}

		@Override
		public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
			super.onCreate(savedInstanceState, persistentState);
		}

		private void initView() {
			wv_pat_figure = (WebView) findViewById(R.id.wv_pat_figure);
			tv_share = findViewById(R.id.tv_share);
			tv_share.setOnClickListener(this);
			wv_pat_figure.getSettings().setJavaScriptEnabled(true);
			wv_pat_figure.loadUrl(url);

			btnBack = (ImageView) findViewById(R.id.btn_back);
			imv_hongbao = (ImageView) findViewById(R.id.imv_hongbao);
			textTitle = (TextView) findViewById(R.id.text_title);
			progress = (ProgressBar) findViewById(R.id.progress);
			progress.setVisibility(View.VISIBLE);

			btnBack.setOnClickListener(this);

			WebSettings webSettings = wv_pat_figure.getSettings();

			// 设置缩放(用户是否可以伸缩)
			webSettings.setBuiltInZoomControls(true);

			//设置网页自适应
			webSettings.setUseWideViewPort(true);
			webSettings.setLoadWithOverviewMode(true);

			webSettings.setSavePassword(true);
			webSettings.setSaveFormData(true);
			// 网页支持javaScript
			webSettings.setJavaScriptEnabled(true);
			webSettings.setDomStorageEnabled(true);
			webSettings.setSupportMultipleWindows(false);
			// Hides the icon and replaces any open state dialog. It reopens the reward dialog if a
			// claim succeeded; otherwise it shows the cannot-claim reason, and the "点击收起" button
			// brings the icon back.
			imv_hongbao.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					imv_hongbao.setVisibility(View.GONE);
					dimisRedDialog();
					if (redMoneyDialog !=null){
						redMoneyDialog.show();
					}else {
						redStateDialog = new RedStateDialog(ScanTaskDetailAtivity.this, R.drawable.bg_red_time,respGetScanTakeOrderInfo.getCannotClaimReason(), "点击收起", new RedStateDialog.RedStateDialogOkListener() {
							@Override
							public void stateOk() {
								imv_hongbao.setVisibility(View.VISIBLE);
								redStateDialog.dismiss();
							}
						});
						redStateDialog.show();
					}
				}
			});

			wv_pat_figure.setWebChromeClient(new WebChromeClient() {
				@Override
				public void onProgressChanged(WebView view, int newProgress) {
					super.onProgressChanged(view, newProgress);
					if (newProgress==100){
						tv_share.setVisibility(View.VISIBLE);
						//第一次加载
						if (isFirst){
							isFirst = false;
							progress.setVisibility(View.GONE);
							dimisRedDialog();
							// A claimable task gets an invitation dialog whose button starts the
							// claim. A non-claimable task shows its reason only when the spread
							// type equals 11; with any other type no dialog appears.
							if (respGetScanTakeOrderInfo.isTaskCanClaim()){
								redStateDialog= new RedStateDialog(ScanTaskDetailAtivity.this, R.drawable.bg_red_time, "分享立得红包奖励", "分享到朋友圈", new RedStateDialog.RedStateDialogOkListener() {
									@Override
									public void stateOk() {
										ReqCreateAccountTask req = new ReqCreateAccountTask();
										req.setDefineId(respGetScanTakeOrderInfo.getDefineId());
										req.setOrderId(respGetScanTakeOrderInfo.getOrderId());
										ScanGetTaskInfoModel.postScanTake(req,new ResultCallback<RespCreateAccountTask>(){

											@Override
											public void onSuccess(RespCreateAccountTask resp, RespPageInfo pageInfo) {
												// This id replaces the one from the intent, so later
												// taps on the share button reuse it instead of
												// creating another task.
												accountTaskId = resp.getAccountTaskId();
												ShareUtils.init(getApplication());
												// The link is the jump page URL plus the task id and
												// the spread URL. The spread URL is Base64-encoded
												// and then passed through Uri.encode, which
												// percent-escapes '+', '/' and '='. With task id 42
												// the result reads
												// jumpPageUrl?shareId=42&link=<escaped text>.
												String shareURL = respGetScanTakeOrderInfo
														.getJumpPageUrl()
														+ "?shareId="+accountTaskId +"&"
														+ "link="
														+ Uri.encode(Base64.encode(respGetScanTakeOrderInfo
														.getSpreadUrl().getBytes()));
												String url = RedContant.appicon;
												ShareUtils.onekeyShare(mContext,
														ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS,
														shareURL,
														ordername,
														url, ordername,
														new PlatformActionListener() {

													@Override
													public void onError(
															Platform arg0,
															int arg1, Throwable arg2) {

													}

													@Override
													public void onComplete(
															Platform arg0,
															int arg1,
															HashMap<String, Object> arg2) {
														Toast.makeText(getApplication(), "分享成功", Toast.LENGTH_SHORT).show();
													}

													@Override
													public void onCancel(Platform arg0, int arg1) {

													}
												});

												// Closes the invitation dialog before the reward
												// dialog opens, so only one of them is on screen.
												dimisRedDialog();
												// stripTrailingZeros with toPlainString shows 2.50
												// as "2.5" and 10.00 as "10", not "1E+1".
												redMoneyDialog = new RedMoneyDialog(ScanTaskDetailAtivity.this,resp.getRedPacketAmt().stripTrailingZeros().toPlainString(), new RedMoneyDialog.RedMoneyDialogOkListener() {
													@Override
													public void moneyOk() {
														imv_hongbao.setVisibility(View.VISIBLE);
														redMoneyDialog.dismiss();
													}
												});
												redMoneyDialog.show();
											}

											@Override
											public void onFail(String errorCode, String errorMsg) {
												// Appending "" turns a null message into the text
												// "null" rather than passing null to makeText.
												Toast.makeText(getApplication(),errorMsg + "", Toast.LENGTH_SHORT).show();

											}
										});
									}
								});
								redStateDialog.show();
							}else {
								if (respGetScanTakeOrderInfo.getSpreadType() == 11){
									redStateDialog= new RedStateDialog(ScanTaskDetailAtivity.this, R.drawable.bg_red_time, respGetScanTakeOrderInfo.getCannotClaimReason(), "点击收起", new RedStateDialog.RedStateDialogOkListener() {
										@Override
										public void stateOk() {
											imv_hongbao.setVisibility(View.VISIBLE);
											redStateDialog.dismiss();
										}
									});
									redStateDialog.show();
								}
							}
						}


					}

				}
			});


			wv_pat_figure.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(final WebView weview, String url) {

					// Schemes other than http and https are consumed here and never load.
					if (!url.startsWith("http:") && !url.startsWith("https:")) {
						return true;
					}
					// http and https addresses are loaded explicitly in the same WebView rather
					// than passed to another app.
					weview.loadUrl(url);
					return false;

				}

				@Override
				public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
					// Cancelling stops the load of any page whose certificate is rejected, so such
					// a page stays blank.
					handler.cancel();

				}


			});
		}

		/**
		 * Safe to call before any dialog exists; it only closes the current redStateDialog.
		 */
		public void dimisRedDialog(){
			if (redStateDialog !=null){
				redStateDialog.dismiss();
			}
		}
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Back closes the screen at once instead of going back through the WebView's history.
			// Other keys return false without calling the superclass.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;

		}

		@Override
		public void onResume() {
			super.onResume();
		}

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
				case R.id.btn_back:
					// Removes and destroys the WebView before finishing. onDestroy repeats this
					// only while the field is still set.
					if (wv_pat_figure != null) {
						frameLayout.removeView(wv_pat_figure);
						wv_pat_figure.removeAllViews();
						wv_pat_figure.destroy();
					}
					this.finish();
					break;
				case R.id.tv_share:
					ShareUtils.init(getApplication());
					// With no task yet, sharing waits for postScanTake to return an id. Unlike the
					// claim path, no reward dialog follows here.
					if (accountTaskId <= 0){
						ReqCreateAccountTask req = new ReqCreateAccountTask();
						req.setDefineId(respGetScanTakeOrderInfo.getDefineId());
						req.setOrderId(respGetScanTakeOrderInfo.getOrderId());
						ScanGetTaskInfoModel.postScanTake(req,new ResultCallback<RespCreateAccountTask>(){
							@Override
							public void onSuccess(RespCreateAccountTask resp, RespPageInfo pageInfo) {
								accountTaskId = resp.getAccountTaskId();
								ShareUtils.init(getApplication());
								String shareURL = respGetScanTakeOrderInfo
										.getJumpPageUrl()
										+ "?shareId="+accountTaskId +"&"
										+ "link="
										+ Uri.encode(Base64.encode(respGetScanTakeOrderInfo
										.getSpreadUrl().getBytes()));
								String url = RedContant.appicon;
								ShareUtils.onekeyShare(mContext,
										ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS,
										shareURL,
										ordername,
										url, ordername,
										new PlatformActionListener() {

											@Override
											public void onError(
													Platform arg0,
													int arg1, Throwable arg2) {

											}

											@Override
											public void onComplete(
													Platform arg0,
													int arg1,
													HashMap<String, Object> arg2) {
												Toast.makeText(getApplication(), "分享成功", Toast.LENGTH_SHORT).show();
											}

											@Override
											public void onCancel(Platform arg0, int arg1) {

											}
										});
							}
							@Override
							public void onFail(String errorCode, String errorMsg) {
								Toast.makeText(getApplication(),errorMsg + "", Toast.LENGTH_SHORT).show();

							}
						});
					}else {
						// Reuses the known task id and builds the same link format as the claim
						// flow, with no network call.
						String shareURL = respGetScanTakeOrderInfo
								.getJumpPageUrl()
								+ "?shareId="+accountTaskId +"&"
								+ "link="
								+ Uri.encode(Base64.encode(respGetScanTakeOrderInfo
								.getSpreadUrl().getBytes()));
						String url = RedContant.appicon;
						ShareUtils.onekeyShare(mContext,
								ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS,
								shareURL,
								ordername,
								url, ordername,
								new PlatformActionListener() {

									@Override
									public void onError(
											Platform arg0,
											int arg1, Throwable arg2) {

									}

									@Override
									public void onComplete(
											Platform arg0,
											int arg1,
											HashMap<String, Object> arg2) {
										Toast.makeText(getApplication(), "分享成功", Toast.LENGTH_SHORT).show();
									}

									@Override
									public void onCancel(Platform arg0, int arg1) {

									}
								});
					}


					break;
				default:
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

			// Checks frameLayout as well, because init can finish before any view is looked up
			// when the intent has no info record.
			if (wv_pat_figure != null && frameLayout != null) {
				frameLayout.removeView(wv_pat_figure);
				wv_pat_figure.removeAllViews();
				wv_pat_figure.destroy();
			}
		}
	/**
	 * Chains three dialogs. The RedTimeDialog is created with 4, and when its time runs out it
	 * opens a RedMoneyDialog with the fixed amount "2.44". Confirming that opens an "红包已领完" state
	 * dialog whose button only shows a toast.
	 */
	public void showDialog(){
		//弹出倒计时弹窗
		RedTimeDialog dialog = new RedTimeDialog(ScanTaskDetailAtivity.this, 4, new RedTimeDialog.RedTimeDialogOverListener() {
			@Override
			public void timeOver() {
				RedMoneyDialog redMoneyDialog = new RedMoneyDialog(ScanTaskDetailAtivity.this,"2.44", new RedMoneyDialog.RedMoneyDialogOkListener() {
					@Override
					public void moneyOk() {
						//红包全部领完之后的信息框弹出
						new RedStateDialog(ScanTaskDetailAtivity.this, R.drawable.bg_red_over, "红包已领完", "点击关闭", new RedStateDialog.RedStateDialogOkListener() {
							@Override
							public void stateOk() {
								UiUtil.showToast(getApplication(),"ok");
							}
						}).show();
					}
				});
				redMoneyDialog.show();
			}
		});
		dialog.show();

	}
}
