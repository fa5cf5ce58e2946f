/*
 * Runs the WeChat withdrawal screen: on creation it starts WeixinTxAuthTask, whose result comes
 * back through mHandler to fill in the name, the balance hint and the notice, and may open a popup
 * asking the user to follow an account. Tapping the submit area checks the amount, stores it in
 * post_money, shows a loading popup and starts WeixinTxTask. That task reports back to the same
 * handler, which closes the loading popup and shows a success or failure dialog. The popup's save
 * callback downloads a QR image on a plain thread, writes it to external storage, adds it to the
 * gallery and reports through saveHanlder.
 */
package net.brasarex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import net.brasarex.R;
import net.brasarex.html.common.UiUtil;
import net.brasarex.entity.WeixinTXAuthData;
import net.brasarex.framwork.util.Utils;
import net.brasarex.task.WeixinTxAuthTask;
import net.brasarex.task.WeixinTxTask;
import net.brasarex.utils.SaveImagesUtil;
import net.brasarex.utils.ToastUtil;
import net.brasarex.html.widget.CustomDialog;
import net.brasarex.view.widget.WeixinGzhCodePop;
import net.brasarex.view.widget.WeixinTxGGHPop;
import net.brasarex.view.widget.WxTxLoadingPop;

/**
 * Implements the popup listener so that the popup's follow and save-QR buttons call gged and
 * saveQrlink here.
 */
public class AccountWeixinActivity extends BaseActivity implements WeixinTxGGHPop.WeixinTxGGhListener {
	View rl_tx;
	TextView tv_phone;
	EditText et_name; // 姓名
	EditText  et_money; // 金额
	TextView tv_notify;
	CustomDialog customDialog;
	/**
	 * Set by postTx before the task starts, so showSucess and showError can quote the amount that
	 * was submitted.
	 */
	String post_money;
	/**
	 * These codes are passed to the tasks as the message what values they send back; the auth
	 * error code has no case in mHandler, so it falls to default.
	 */
	private static final int HANDLER_WHAT_TX_AUTH_SUCESS = 10;
	private static final int HANDLER_WHAT_TX_AUTH_ERROR = 11;
	private static final int HANDLER_WHAT_TX_SUCESS = 12;
	private static final int HANDLER_WHAT_TX_ERROR = 13;
	WxTxLoadingPop wxTxLoadingPop;

	/**
	 * Created while the activity is being built on the main thread, so task results are handled on
	 * the UI thread and can touch views.
	 */
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case HANDLER_WHAT_TX_AUTH_SUCESS:
				WeixinTXAuthData weixinTXAuthData = (WeixinTXAuthData) msg.obj;
				// A system reward above zero replaces the default limits notice, telling the user
				// to withdraw that part by another method.
				if (weixinTXAuthData.getXt_price().doubleValue() > 0) {
					tv_notify.setText("你有" + weixinTXAuthData.getXt_price().toString() + "元系统奖励金额,系统奖励请用支付宝或银行卡提现");
				}
				// A name from the server enables the submit area at once; when is_update_name is 0
				// the name field is also locked.
				if (!TextUtils.isEmpty(weixinTXAuthData.getUser_name())) {
					et_name.setText(weixinTXAuthData.getUser_name());
					et_name.setSelection(weixinTXAuthData.getUser_name().length());
					canTx(true);
					if (weixinTXAuthData.getIs_update_name() == 0) {
						et_name.setEnabled(false);
					}
				}
				et_money.setHint("可提余额" + weixinTXAuthData.getUser_price().toString() + "元");
				// When is_bind_wx is 0 the user has not bound WeChat, so the QR popup from
				// showGzggh is shown.
				if (weixinTXAuthData.getIs_bind_wx() == 0) {
					showGzggh(weixinTXAuthData.getQr_code_url());
				}
				break;
			case HANDLER_WHAT_TX_SUCESS: // 提现通知 - 处理成功
					disTxLoading();
				// The task sends a Pair of status code and message; only the status "200" counts
				// as success.
				Pair<String, String> pair = (Pair<String, String>) msg.obj;
				String resultStatus = pair.first;
				if (TextUtils.equals("200", resultStatus)) {
					showSucess();
				} else {
					// For statuses 300 to 700 the server message is shown; any other non-200
					// status shows the status code itself as the reason.
					String resultError = resultStatus;
					if (TextUtils.equals("300", resultStatus)) {
						resultError = pair.second;
					} else if (TextUtils.equals("400", resultStatus)) {
						resultError = pair.second;
					} else if (TextUtils.equals("500", resultStatus)) {
						resultError = pair.second;
					} else if (TextUtils.equals("600", resultStatus)) {
						resultError = pair.second;
					} else if (TextUtils.equals("700", resultStatus)) {
						resultError = pair.second;
					}
					showError(resultError);
				}
				break;
			case HANDLER_WHAT_TX_ERROR:
					disTxLoading();
				// The error path shows only the message half of the Pair.
				Pair<String, String> pair_e = (Pair<String, String>) msg.obj;
				String resultError_e = pair_e.second;
				showError(resultError_e);
				break;
			default:
				break;
			}
		};
	};

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_weixin);
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		
		et_name = (EditText) findViewById(R.id.et_name);
		et_money = (EditText) findViewById(R.id.et_money);
		tv_notify = (TextView) findViewById(R.id.tv_notify);
		rl_tx = findViewById(R.id.rl_tx);
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		UiUtil.setServicePhone(tv_phone, "如有疑问请致电咨询,电话", "");
		// The submit area stays disabled until the name is non-empty, either from the auth
		// response or from typing.
		canTx(false);
		tv_notify.setText("最少提现1元，每天最多提现20元，每天最多提现10次;");
		getAuthInfo();
		// Re-evaluates on every edit so that clearing the name disables the submit area again.
		et_name.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (!TextUtils.isEmpty(s.toString())) {
					canTx(true);
				} else {
					canTx(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		rl_tx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(et_money.getText())) {
					Toast.makeText(getApplication(), "请输入提现金额", Toast.LENGTH_SHORT).show();
				} else {
					
					float money;
					try {
						// Text that is not a number gets the same toast as an empty field.
						money=new Float(et_money.getText().toString()).floatValue();
					} catch (NumberFormatException e) {
						Toast.makeText(getApplication(), "请输入提现金额", Toast.LENGTH_SHORT).show();
						return;
					}
				
					
					// Only the 20 limit is checked here. For example, 25 is rejected, while 5 is
					// posted as "5.0" because the float is turned into a string.
					if (money>20)
					{
						Toast.makeText(getApplication(), "每天最多20元", Toast.LENGTH_SHORT).show();
					} else {
						postTx(money+"", et_name.getText().toString());// 提交微信提现
					}
				}
			}
		});
	}

	public void showSucess() {
		// Each call builds a new dialog into the shared customDialog field, and the button
		// listener dismisses whatever that field holds.
		customDialog = new CustomDialog(this, false, true);
		customDialog.setDialogTitle("提现成功");
		customDialog.setDialogContent("您提交的" + post_money + "元微信提现成功，预计24小时内到账，请您耐心等待；");

		customDialog.setDialogContentTwoPhone("如有疑问请致电咨询，电话");
		customDialog.setRightButtonHide();
		customDialog.setLeftButtonText("知道了");
		customDialog.setDialogLeftBtListener(new CustomDialog.DialogLeftBtListener() {
			@Override
			public void onLeftBtOnClick(CustomDialog dialog, View v) {
				customDialog.dismiss();
			}
		});
		customDialog.show();
	}

	public void showError(String msg) {
		customDialog = new CustomDialog(this, false, true);
		customDialog.setDialogTitle("提现失败");
		customDialog.setDialogContent("您提交的" + post_money + "元微信提现失败，可能导致失败的原因：");

		// An empty server message falls back to two default reasons: a name mismatch and no bank
		// card bound.
		customDialog.setDialogContentTwo(TextUtils.isEmpty(msg) ? "1.姓名填写与微信绑定银行卡的姓名不一致；\n2.您的微信可能没有绑定银行卡；" : msg);
		customDialog.setRightButtonHide();
		customDialog.setLeftButtonText("重新填写");
		customDialog.setDialogLeftBtListener(new CustomDialog.DialogLeftBtListener() {
			@Override
			public void onLeftBtOnClick(CustomDialog dialog, View v) {
				customDialog.dismiss();
			}
		});
		customDialog.show();
	}

	// 提现按钮是否可用
	private void canTx(boolean flag) {
		if (flag) {
			rl_tx.setBackgroundResource(R.drawable.shape_btn_red);
			rl_tx.setEnabled(true);
		} else {
			rl_tx.setBackgroundColor(Color.parseColor("#cccccc"));
			rl_tx.setEnabled(false);
		}
	}

	private void showGzggh(String qr_code_url) {
		// Passes this activity as the listener, which links the popup buttons to gged and
		// saveQrlink.
		WeixinTxGGHPop pop = new WeixinTxGGHPop(this, qr_code_url, this);
		pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}

	@Override
	public void gged(View view) {
		showBindGzh();
	}

	@Override
	public void saveQrlink(View view,String qr_code_link) {
		savePicture(qr_code_link);
	}

	private void showBindGzh() {
		WeixinGzhCodePop pop = new WeixinGzhCodePop(this);
		pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}

	// 获取提现状态
	private void getAuthInfo() {
		// Runs on the thread pool executor, so it is not queued behind other AsyncTasks on the
		// serial default executor.
		new WeixinTxAuthTask(this, mHandler, HANDLER_WHAT_TX_AUTH_SUCESS, HANDLER_WHAT_TX_AUTH_ERROR).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	// 申请微信提现
	private void postTx(String money, String userName) {
		// Stored before the task starts, so the result dialogs can quote the amount that was
		// submitted.
		post_money = money;
		showTxLoading("您提交的" + money + "元微信提现正在处理，请您耐心等候");
		new WeixinTxTask(this, money, userName, mHandler, HANDLER_WHAT_TX_SUCESS, HANDLER_WHAT_TX_ERROR).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private void savePicture(final String  url) {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {

				Message msg = new Message();
				try {
					// Network download, which is why this runs on a separate thread rather than
					// the UI thread.
					Bitmap bmp = SaveImagesUtil.getBitMap(url);

					// 首先保存图片
					File appDir = new File(Environment.getExternalStorageDirectory(), "brasarex_images");
					if (!appDir.exists()) {
						appDir.mkdirs();
					}
					// A timestamp name makes each save a new file instead of overwriting the last
					// one.
					String fileName = System.currentTimeMillis() + ".jpg";
					File file = new File(appDir, fileName);

					FileOutputStream fos = null;
					try {
						fos = new FileOutputStream(file);
						bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
						fos.flush();
						fos.close();
					} catch (FileNotFoundException e) {
						// On a write failure it reports code 1 and returns early, so the later
						// success message is never sent.
						msg.what = 1;
						e.printStackTrace();
						saveHanlder.sendMessage(msg);
						return;
					} catch (IOException e) {
						msg.what = 1;
						e.printStackTrace();
						saveHanlder.sendMessage(msg);
						return;
					} finally {
						if (fos != null) {
							try {
								fos.close();
							} catch (IOException ignored) {
							}
						}
					}

					// 其次把文件插入到系统图库
					MediaStore.Images.Media.insertImage(getContentResolver(), Environment.getExternalStorageDirectory() + "/brasarex_images/" + fileName, fileName, null);
					// 最后通知图库更新
					sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getPath())));
					// Code 0 means success; any other exception, such as a null bitmap failing at
					// compress, gives code 1 below.
					msg.what = 0;

				} catch (Exception e) {
					msg.what = 1;
				}
				saveHanlder.sendMessage(msg);
			}
		});
		thread.start();
	}

	/**
	 * Created during field setup on the main thread, so it can show toasts; after a successful
	 * save it opens WeChat through Utils.startWechatIntent.
	 */
	class SaveHanlder extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				ToastUtil.show(AccountWeixinActivity.this, "保存图片成功!");
				Utils.startWechatIntent(AccountWeixinActivity.this);
				break;
			case 1:
				ToastUtil.show(AccountWeixinActivity.this, "保存图片失败!");
				break;
			}
		}
	}

	SaveHanlder saveHanlder = new SaveHanlder();

	public void showTxLoading(String title) {
			// Built with the application context; startTime starts the popup's timer, which
			// disTxLoading stops.
			wxTxLoadingPop = new WxTxLoadingPop(getApplication());

			wxTxLoadingPop.setTitle(title);
			wxTxLoadingPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
			wxTxLoadingPop.startTime();
	}

	/**
	 * Stops the popup timer before closing the popup; called on both result paths of the
	 * withdrawal task.
	 */
	public void disTxLoading() {
		if (null != wxTxLoadingPop) {
			wxTxLoadingPop.stopTime();
		}
		wxTxLoadingPop.dismiss();
	}
}
