/*
 * Shows the detail page for one shared-article task, identified by an integer id passed in the
 * launching Intent. onCreate validates the id, binds views, then initData shows a loading dialog
 * and starts two background requests that answer through mhandler. When the detail arrives,
 * setState adjusts the action buttons for the task's state code and setView fills the text fields.
 * The user can then open or copy the link, copy the share text, share to WeChat through
 * ShareUtils, or delete a finished task through DelTask, which also reports back to mhandler.
 */
package net.brasarex.activity;

import net.brasarex.html.activity.WebViewActivity;
import net.brasarex.activity.main.MainActivity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;
import java.util.Map;

import net.brasarex.R;
import net.brasarex.framwork.common.ShareUtils;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.task.DelTask;
import net.brasarex.utils.ExecutorThread;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.ViewUits;
import net.brasarex.view.DialogView;
import net.brasarex.html.widget.CustomDialog;
import net.brasarex.html.widget.CustomDialog.DialogLeftBtListener;
import net.brasarex.html.widget.CustomDialog.DialogRightBtListener;

public class ActivityHotTextDetail extends BaseActivity implements OnClickListener {
	public static final String KEY_INTENT_ID = "key.intent.id";
	public static final String KEY_INTENT_STATE = "key.intent.state";
	public static final String KEY_INTENT_CHOOSE = "key.intent.choose";
	public static final String KEY_INTENT_CATEGORYID = "key.intent.categoryid";
	/**
	 * Message codes that DelTask posts to mhandler; they are kept apart from the 1, 85 and 86
	 * codes that ExecutorThread uses. Only the success code has a case in mhandler, so an error
	 * message falls to default and does nothing.
	 */
	private static final int HANDLER_WHAT_DEL_SUCESS = 9009;
	private static final int HANDLER_WHAT_DEL_ERROR = 9010;

	TextView tv_fbr, tv_ts, tv_yjsy, tv_wzlj, tv_wzlj_yl, tv_wzlj_fz, tv_fxy, tv_fxy_fz, tv_rlzt, tv_jfbz,
			tv_rlqk, tv_state, tv_ok, tv_del;
	TextView tv_yjsy_ny;
	private ExecutorThread executorThread;
	DialogView dialog;
	ScrollView scrollView;
	/**
	 * Stays null until mhandler receives message 1, and every click listener that reads it is
	 * attached only after that point. The exception is tv_ok's initial listener: it opens the
	 * share dialog, whose share options read this field.
	 */
	FriendsOrder weixinEntity;
	FrameLayout frameLayout;
	ClipboardManager clipboardManager;

	/**
	 * The %1$s placeholder takes the per-read price. For example, a getBrowseOnePrice() of 0.1
	 * puts "0.1" into the second rule.
	 */
	private static final String JFBZ_STR = "1、热文任务每天认领数量不设上限；" + "\n2、每增加一次阅读得%1$s元，最高得2元。";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_hot_detail);
		findViewById(R.id.btn_back).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		executorThread = ExecutorThread.getExecutorThread();
		frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
		scrollView = (ScrollView) findViewById(R.id.scrollView);

		clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

		// A missing extra yields -1, which is treated as invalid. In that case no views are bound
		// and no request is sent, so mhandler never receives any data.
		int id = getIntent().getIntExtra(KEY_INTENT_ID, -1);
		if (id < 0) {
			Toast.makeText(getApplication(), "数据异常", Toast.LENGTH_SHORT).show();
			finish();
		} else {
			initView();
			initData();
		}
	}

	private void initView() {
		tv_del = (TextView) findViewById(R.id.tv_del);
		tv_del.setOnClickListener(this);

		tv_fbr = (TextView) findViewById(R.id.tv_fbr);
		tv_ts = (TextView) findViewById(R.id.tv_ts);
		tv_yjsy = (TextView) findViewById(R.id.tv_yjsy);
		tv_wzlj = (TextView) findViewById(R.id.tv_wzlj);
		tv_wzlj_yl = (TextView) findViewById(R.id.tv_wzlj_yl);
		tv_wzlj_fz = (TextView) findViewById(R.id.tv_wzlj_fz);

		tv_fxy = (TextView) findViewById(R.id.tv_fxy);
		tv_fxy_fz = (TextView) findViewById(R.id.tv_fxy_fz);
		tv_jfbz = (TextView) findViewById(R.id.tv_jfbz);
		tv_state = (TextView) findViewById(R.id.tv_state);
		tv_ok = (TextView) findViewById(R.id.tv_ok);
		tv_rlqk = (TextView) findViewById(R.id.tv_rlqk);
		// Routes tv_ok through onClick, which opens the share dialog. For state 6, setState later
		// replaces this listener with a direct share.
		tv_ok.setOnClickListener(this);
		tv_rlzt = (TextView) findViewById(R.id.tv_rlzt);
		tv_yjsy_ny = (TextView) findViewById(R.id.tv_yjsy_ny);
	}

	/**
	 * Must run only after weixinEntity is set. The amount fields call toString() and intValue() on
	 * values taken from the entity.
	 */
	private void setView() {
		tv_fbr.setText(weixinEntity.getOrderUserName());
		if (weixinEntity.getReportNum() > 0)
			tv_ts.setText("（被投诉" + weixinEntity.getReportNum() + "次)");
		else
			tv_ts.setText("");
		tv_yjsy.setText(weixinEntity.getIncomeTotalMoney().toString() + "元");
		tv_wzlj.setText(weixinEntity.getShareLink());
		tv_wzlj_yl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				intentToWeb(ActivityHotTextDetail.this, "文章", weixinEntity.getShareLink());
			}
		});
		tv_wzlj_fz.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				clipboardManager.setText(weixinEntity.getShareLink());
				ToastUtil.show(ActivityHotTextDetail.this, "链接已复制");
			}
		});
		tv_fxy.setText(weixinEntity.getShareWord());
		tv_fxy_fz.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				clipboardManager.setText(weixinEntity.getShareWord());
				ToastUtil.show(ActivityHotTextDetail.this, "分享语已复制");
			}
		});
		// Shows claims completed against the total, e.g. 3 of 10 becomes "3/10".
		tv_rlqk.setText(weixinEntity.getCompleteTasknum().intValue() + "/" + weixinEntity.getTaskNum().intValue());
		tv_jfbz.setText(String.format(JFBZ_STR, weixinEntity.getBrowseOnePrice().toString()));

	}

	/**
	 * Each Intent extra is sent as a string, and a missing extra is sent as "-1". If no account
	 * has been stored, accountId is sent as an empty string.
	 */
	private void initData() {
		String accountId = SharedPreferencesDB.getInstance(getApplication()).getString("accountId", "");
		Map<String, String> parms = new HashMap<String, String>();
		parms.put("accid", accountId);
		parms.put("id", String.valueOf(getIntent().getIntExtra(KEY_INTENT_ID, -1)));
		parms.put("choose", String.valueOf(getIntent().getIntExtra(KEY_INTENT_CHOOSE, -1)));
		parms.put("categoryid", String.valueOf(getIntent().getIntExtra(KEY_INTENT_CATEGORYID, -1)));
		parms.put("state", String.valueOf(getIntent().getIntExtra(KEY_INTENT_STATE, -1)));
		dialog = new DialogView(ActivityHotTextDetail.this);
		// The dialog is only dismissed when message 1 arrives. If the detail never loads, it stays
		// up until the activity finishes.
		dialog.show();
		dialog.setMessage(R.string.text_loading);
		executorThread.getWeiXinDetail(parms, mhandler);
		executorThread.IsAdvertising(mhandler);
	}

	Handler mhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (dialog != null) {
					dialog.dismiss();
				}
				// setState is called before setView, so the button layout for the state is settled
				// before the text fields are filled.
				weixinEntity = (FriendsOrder) msg.obj;
				tv_rlzt.setText(setState(weixinEntity.getState()));
				setView();
				break;
			// 广告位
			case 85:
				// Code 85 carries the ad payload in msg.obj, converted to a string, and ViewUits
				// places it using frameLayout and scrollView. Code 86 hides the ad frame instead.
				ViewUits.showAdView(getApplication(), frameLayout, scrollView, msg.obj + "");
				break;
			case 86:
				frameLayout.setVisibility(View.GONE);
				break;
			case HANDLER_WHAT_DEL_SUCESS:
				// Marks the result as OK for the caller, but the activity stays open.
				setResult(RESULT_OK);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Besides returning the label for tv_rlzt, this method changes view visibility and listeners
	 * as a side effect. Any code it does not list returns "" and leaves every view unchanged.
	 */
	public String setState(int state) {
		String str = "";
		switch (state) {
//		 0-未认领;
//		 1-已认领;2-进行中；3-待审核;4-审核不通过 5未提交 6-已完成 -1.取消的任务 -2.过期 -3已领完;7-取消认领的任务 8-申诉中 9-申诉未通过
		case 0:
			str = "未认领";
			break;
		case 1:
			tv_ok.setVisibility(View.VISIBLE);
			tv_ok.setText("再次分享");
			tv_state.setVisibility(View.GONE);
			str = "已认领";
			break;
		case 2:
			tv_ok.setVisibility(View.VISIBLE);
			tv_ok.setText("再次分享");
			tv_state.setVisibility(View.GONE);
			str = "进行中";
			break;
		case 3:
			str = "待审核";
			break;
		case 4:
			str = "审核不通过";
			break;
		case 5:
			str = "未提交";
			break;
		case 6:
			tv_ok.setVisibility(View.GONE);
			tv_state.setVisibility(View.VISIBLE);
			tv_state.setText("已完成");
			tv_del.setVisibility(View.VISIBLE);
			tv_yjsy_ny.setText("已得收益:");
			// tv_state ends up hidden for completed tasks, even though it is made visible and
			// given text earlier in this case.
			tv_state.setVisibility(View.GONE);
			TextView	tv_replay = (TextView) findViewById(R.id.tv_replay);
			tv_replay.setVisibility(View.VISIBLE);
			tv_replay.setText("继续去赚钱");
			tv_replay.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(ActivityHotTextDetail.this, MainActivity.class);
					intent.putExtra("toFirst", true);
					startActivity(intent);
					finish();
				}
			});
			tv_ok.setVisibility(View.VISIBLE);
			tv_ok.setText("炫耀一下");
			// Overrides the listener set in initView, so for a completed task tv_ok shares the
			// earned amount to Moments instead of opening the share dialog.
			tv_ok.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String imgurl = "http://showimg.imagehost.example/uploadfiles/wechat/xy.jpg";
					// The share text includes the task's total income, so 1.5 would produce
					// "…赚了1.5元…".
					String shareWord = "我在红人点点做任务又赚了" + weixinEntity.getIncomeTotalMoney().toString() + "元，发家致富就在眼前！";
					ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS,
							weixinEntity.getRegisterUrl(), shareWord, imgurl, shareWord, new PlatformActionListener() {
								
								@Override
								public void onError(Platform arg0, int arg1, Throwable arg2) {
									
								}
								
								@Override
								public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
									Toast.makeText(getApplication(), "分享成功", Toast.LENGTH_SHORT).show();
								}
								
								@Override
								public void onCancel(Platform arg0, int arg1) {
									
								}
							}, true);
				}
			});
			str = "已完成";
			break;
		case 7:
			str = "取消认领的任务";
			break;
		case 8:
			str = "申诉中";
			break;
		case 9:
			str = "申诉未通过";
			break;
		case -3:
			tv_ok.setVisibility(View.GONE);
			tv_state.setVisibility(View.VISIBLE);
			tv_state.setText("已领完");
			str = "已领完";
			break;
		case -2:
			tv_ok.setVisibility(View.GONE);
			tv_state.setVisibility(View.VISIBLE);
			tv_state.setText("已过期");
			str = "已过期";
			break;
		case -1:
			tv_ok.setVisibility(View.GONE);
			tv_state.setVisibility(View.VISIBLE);
			tv_state.setText("已取消的任务");
			str = "已取消的任务";
			break;

		default:
			break;
		}
		return str;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_del:
			new CustomDialog(this)
			.setTitleHide()
			.setDialogContent("确定删除任务?")
					.setLeftButtonText("否")
					.setRightButtonText("是").setDialogLeftBtListener(
																new DialogLeftBtListener() {
																	@Override
																	public void onLeftBtOnClick(CustomDialog dialog, View view) {
																		dialog.dismiss();
																	}
																}).setDialogRightBtListener(new DialogRightBtListener() {
																	@Override
																	public void onRightBtOnClick(CustomDialog dialog, View view) {
																		dialog.dismiss();
																		// Sends the task id from the Intent along with a
																		// fixed "0" argument. On success, mhandler gets
																		// HANDLER_WHAT_DEL_SUCESS and sets RESULT_OK.
																		new DelTask(ActivityHotTextDetail.this, ""+getIntent().getIntExtra(KEY_INTENT_ID, -1), "0",
																				mhandler, HANDLER_WHAT_DEL_SUCESS,HANDLER_WHAT_DEL_ERROR).execute();
																	}
																}).show();
			break;
		case R.id.tv_ok:
			ShowIiviteDialog(this);
			break;
		default:
			break;
		}
	}

	/**
	 * Does nothing when the context is null or the URL is null or empty. FLAG_ACTIVITY_NEW_TASK
	 * lets the start work when the given context is not an Activity.
	 */
	public void intentToWeb(Context context, String title, String url) {
		if ((context == null) || (TextUtils.isEmpty(url))) {
			return;
		}
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}

	/**
	 * Shows a bottom sheet with three choices: the lineear1 row shares to a WeChat friend, the
	 * lineear2 row shares to Moments, and tv_cancel closes the sheet. Tapping a share option does
	 * not close the sheet.
	 */
	public void ShowIiviteDialog(final Context mContext) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.hot_text_share_dialog_layout, null);
		final android.app.AlertDialog builder = new AlertDialog.Builder(mContext).create();
		// show() comes before the window is configured and before setContentView. The custom view
		// therefore replaces the dialog's default content, and the width change applies to the
		// window that is already showing.
		builder.show();
		Window window = builder.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.mystyle);// 添加动画
		WindowManager.LayoutParams lp = builder.getWindow().getAttributes();
		// Stretches the dialog to the full display width so the sheet spans the screen at the
		// bottom.
		lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
		builder.getWindow().setAttributes(lp);
		window.setContentView(view);

		view.findViewById(R.id.lineear1).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String imgurl = "";
				// Uses the first image in the entity's list. An empty or missing list, or an empty
				// first entry, falls back to the fixed image URL.
				if (weixinEntity.getImgList() != null && weixinEntity.getImgList().size() > 0) {
					imgurl = weixinEntity.getImgList().get(0);
				}
				if (TextUtils.isEmpty(imgurl))
					imgurl = "http://app.vendor.example/images/ppp_03.jpg";
				ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_WEIXIN_FRIEND,
						weixinEntity.getShareLinkHidden(), weixinEntity.getShareWord(), imgurl, weixinEntity.getShareWord(), new PlatformActionListener() {
							
							@Override
							public void onError(Platform arg0, int arg1, Throwable arg2) {
								
							}
							
							@Override
							public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
								Toast.makeText(getApplication(), "分享成功", Toast.LENGTH_SHORT).show();
							}
							
							@Override
							public void onCancel(Platform arg0, int arg1) {
								
							}
						}, true);
			}
		});
		view.findViewById(R.id.lineear2).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String imgurl = "";
				if (weixinEntity.getImgList() != null && weixinEntity.getImgList().size() > 0) {
					imgurl = weixinEntity.getImgList().get(0);
				}
				if (TextUtils.isEmpty(imgurl))
					imgurl = "http://app.vendor.example/images/ppp_03.jpg";
				ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS,
						weixinEntity.getShareLinkHidden(), weixinEntity.getShareWord(), imgurl, weixinEntity.getShareWord(), new PlatformActionListener() {
							
							@Override
							public void onError(Platform arg0, int arg1, Throwable arg2) {
								
							}
							
							@Override
							public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
								Toast.makeText(getApplication(), "分享成功", Toast.LENGTH_SHORT).show();
							}
							
							@Override
							public void onCancel(Platform arg0, int arg1) {
								
							}
						}, true);
			}
		});
		view.findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				builder.dismiss();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Back always finishes the activity and reports the key as handled. Every other key goes
		// to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
}
