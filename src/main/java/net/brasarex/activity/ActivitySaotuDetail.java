/*
 * Shows one image-sharing task, lets the user claim, share, copy, submit images for, appeal or
 * delete it, and reloads whenever the task changes. onCreate checks the intent id, initView binds
 * views and listeners, and initData starts a background detail request. Every background reply
 * comes back as a message to mhandler, which for a detail result stores superrImageTaskInfo and
 * calls setView. setView fills the screen and calls setState, which picks the buttons and labels
 * for the task state. superrImageTaskInfo is shared by all listeners and stays null until the
 * first detail reply arrives.
 */
package net.brasarex.activity;

import net.brasarex.html.activity.WebViewActivity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brasarex.RedPeopleApp;
import net.brasarex.R;
import net.brasarex.adapter.LiveTaskReasonAdapter;
import net.brasarex.adapter.TaskImageGridAdapter;
import net.brasarex.framwork.common.ShareUtils;
import net.brasarex.config.Constant;
import net.brasarex.entity.RedReply;
import net.brasarex.entity.SuperrImageTaskInfo;
import net.brasarex.task.DelTask;
import net.brasarex.task.GetSaotuTask;
import net.brasarex.task.TaskSubmitTask;
import net.brasarex.utils.ExecutorThread;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.Tools;
import net.brasarex.utils.ViewUits;
import net.brasarex.view.DialogView;
import net.brasarex.view.TestListView;
import net.brasarex.html.widget.CustomDialog;
import net.brasarex.html.widget.CustomDialog.DialogLeftBtListener;
import net.brasarex.html.widget.CustomDialog.DialogRightBtListener;
import net.brasarex.html.widget.UploadImgView;

public class ActivitySaotuDetail extends BaseActivity {

	/**
	 * Required task id: onCreate closes the screen when it is missing or negative, initData sends
	 * it as taskId, and the delete dialog sends it to DelTask.
	 */
	public static final String KEY_INT_INTENT_ID = "key.intent.id";
	/**
	 * Read once in onCreate into userType, default 0; value 1 forces request type "2" and switches
	 * the appeal wording in eachSpray.
	 */
	public static final String KEY_INT_INTENT_USER_TYPE = "key.intent.user.type";
	/**
	 * Read with default 1; it becomes the request type unless userType is 1, and value 2 lets a
	 * completed task (state 6) show the delete button.
	 */
	public static final String KEY_INT_INTENT_FROM_TYPE = "key.intent.from.type";

	/**
	 * Reply codes handed to background tasks so mhandler can tell their results apart; each must
	 * differ from the other codes and from the literal cases 5, 85, 86 and 104 in the same switch.
	 */
	private static final int GET_TASK_ERROR = 135;
	private static final int GET_TASK_SUCESS = 134;
	private static final int HANDLER_WHAT_DEL_ERROR = 9010;
	private static final int HANDLER_WHAT_DEL_SUCESS = 9009;
	private static final int GET_DETAIL_ERROR = 132;
	private static final int GET_DETAIL_SUCESS = 123;

	GridView gv_img;
	TextView tv_fbr, tv_ts, tv_yjsy, tv_fxy, tv_fxy_fz, tv_fxlj, tv_fxlj_fz,
			tv_fxly_yl, tv_rlqk, tv_rwyq, tv_del;
	ScrollView scrollView;
	FrameLayout frameLayout;
	TextView tv_yjsy_tl, tv_tip_uploadimg_noti, tv_tip_uploadimg;
	TextView tv_state, tv_replay, tv_kkdjsq;
	TextView tv_ok;
	OnClickListener okListener;
	TestListView lv_live_task_appeal;
	LiveTaskReasonAdapter reasonAdapter;
	UploadImgView uploadImgView;
	View ll_sctp, fl_notify, rl_yjsy;
	/**
	 * Replaced on every detail reply; most click listeners read it without a null check, so they
	 * rely on a detail having loaded first.
	 */
	SuperrImageTaskInfo superrImageTaskInfo;
	/**
	 * Loading dialog created anew by each initData call and dismissed by either detail reply.
	 */
	DialogView dialog;
	/**
	 * Built with the no-argument constructor on the main thread, so every reply, even one posted
	 * from a worker thread, runs here on the UI thread and may touch views.
	 */
	Handler mhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Shows the text carried in the message, then reloads the whole detail so the screen
			// reflects the new task state.
			case 5:
				Toast.makeText(ActivitySaotuDetail.this.getApplication(),
						(String) msg.obj, Toast.LENGTH_SHORT).show();
				ActivitySaotuDetail.this.initData();
				break;
			// The message object is turned into a string with "" + so a null becomes "null"
			// instead of throwing; case 86 hides the same frame.
			case 85:
				ViewUits.showAdView(ActivitySaotuDetail.this.getApplication(),
						frameLayout, scrollView, "" + msg.obj);
				break;
			case 86:
				frameLayout.setVisibility(View.GONE);
				break;
			// A string reply of "3" or "1" fetches the task for this order, answered as
			// GET_TASK_SUCESS; any other value starts WeChat authorization through bindSouce.
			case 104:
				if (msg.obj.equals("3") || msg.obj.equals("1")) {
					new GetSaotuTask(ActivitySaotuDetail.this, ""
							+ superrImageTaskInfo.getOrderId(), mhandler,
							GET_TASK_SUCESS, GET_TASK_ERROR).executeOnExecutor(
							RedPeopleApp.FULL_TASK_EXECUTOR);
				} else {
					bindSouce();
				}

				break;
			// Marks the result for the calling screen; the screen itself stays open, and a failed
			// delete is ignored.
			case HANDLER_WHAT_DEL_SUCESS:
				setResult(RESULT_OK);
				break;
			case HANDLER_WHAT_DEL_ERROR:
				break;
			// The dialog is dismissed before the new task object is stored, then setView redraws
			// everything from it.
			case GET_DETAIL_SUCESS:
				if (dialog != null) {
					dialog.dismiss();
				}
				superrImageTaskInfo = (SuperrImageTaskInfo) msg.obj;
				setView();
				break;
			case GET_DETAIL_ERROR:
				if (dialog != null) {
					dialog.dismiss();
				}
				String err = (String) msg.obj;
				Toast.makeText(ActivitySaotuDetail.this.getApplication(), err,
						Toast.LENGTH_SHORT).show();
				break;

			// Stores the returned task id on the current task so commit and the appeal screen send
			// it later, shares the hidden link to WeChat Moments, then switches to the claimed
			// layout.
			case GET_TASK_SUCESS:
				String taskId = (String) msg.obj;
				superrImageTaskInfo.setTaskId(taskId);
				String shareLink = superrImageTaskInfo.getSharHiddenLink();
				// Fallback image used when the task image is null or empty, since
				// TextUtils.isEmpty treats both alike.
				String imgurl = "http://app.example/images/ppp_03.jpg";
				if (!TextUtils.isEmpty(superrImageTaskInfo.getTaskImage())) {
					imgurl = superrImageTaskInfo.getTaskImage();
				}

				// 分享
				ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS,
						shareLink, "", imgurl, superrImageTaskInfo
								.getTaskTitle(), new PlatformActionListener() {

							@Override
							public void onCancel(Platform platform, int action) {
							}

							@Override
							public void onComplete(Platform platform, int action,
									HashMap<String, Object> result) {
								Toast.makeText(
										ActivitySaotuDetail.this
												.getApplication(), "分享成功",
										Toast.LENGTH_SHORT).show();
							}

							@Override
							public void onError(Platform platform, int action,
									Throwable throwable) {
							}
						});
				// Matches setState's layout for states 1 to 4, except that tv_replay becomes GONE
				// here instead of INVISIBLE, so it no longer takes up space.
				tv_replay.setVisibility(View.GONE);
				tv_replay.setText("提交审核");
				tv_ok.setVisibility(View.VISIBLE);
				tv_ok.setText("再次分享");
				tv_state.setVisibility(View.GONE);
				ll_sctp.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Shared singleton from ExecutorThread; getSumReceiveResource fetches it again before use.
	 */
	private ExecutorThread executorThread;

	ClipboardManager clipboardManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_saotu_detail);
		findViewById(R.id.btn_back).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();

					}
				});
		executorThread = ExecutorThread.getExecutorThread();
		frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
		scrollView = (ScrollView) findViewById(R.id.scrollView);

		// CLIPBOARD_SERVICE is a static constant reached through the instance, so it equals
		// Context.CLIPBOARD_SERVICE.
		clipboardManager = (ClipboardManager) getSystemService(getApplication().CLIPBOARD_SERVICE);

		// Default -1 makes a missing extra fail the check; the return stops before initView, so no
		// views are bound and no request is sent.
		int intentId = getIntent().getIntExtra(KEY_INT_INTENT_ID, -1);
		if (intentId < 0) {
			Toast.makeText(getApplication(), "数据异常", Toast.LENGTH_SHORT).show();
			finish();
			return;
		} else {
			userType = getIntent().getIntExtra(KEY_INT_INTENT_USER_TYPE, 0);
		}

		// Views must be bound before initData, because the replies it triggers call setView and
		// setState, which write to them.
		initView(savedInstanceState);
		initData();
	}

	private void initView(Bundle savedInstanceState) {
		tv_del = (TextView) findViewById(R.id.tv_del);
		// Asks for confirmation first; only the right button re-reads the intent id and sends the
		// delete, whose reply arrives as HANDLER_WHAT_DEL_SUCESS or HANDLER_WHAT_DEL_ERROR.
		tv_del.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				new CustomDialog(ActivitySaotuDetail.this)
						.setTitleHide()
						.setDialogContent("确定删除任务?").setLeftButtonText("否")
						.setRightButtonText("是")
						.setDialogLeftBtListener(
								new DialogLeftBtListener() {

									@Override
									public void onLeftBtOnClick(
											CustomDialog dialog, View v) {
										dialog.dismiss();
									}
								})
						.setDialogRightBtListener(
								new DialogRightBtListener() {

									@Override
									public void onRightBtOnClick(
											CustomDialog dialog, View v) {
										dialog.dismiss();
										int intentId = getIntent()
												.getIntExtra(KEY_INT_INTENT_ID,
														-1);
										new DelTask(ActivitySaotuDetail.this,
												intentId + "", "0", mhandler,
												HANDLER_WHAT_DEL_SUCESS,
												HANDLER_WHAT_DEL_ERROR)
												.execute();
									}
								}).show();
			}
		});
		gv_img = (GridView) findViewById(R.id.gv_img);// 图片列表
		tv_fbr = (TextView) findViewById(R.id.tv_fbr);// 发布者
		tv_ts = (TextView) findViewById(R.id.tv_ts);// 投诉
		tv_yjsy = (TextView) findViewById(R.id.tv_yjsy);// 预计收益
		tv_fxy = (TextView) findViewById(R.id.tv_fxy);// 分享源
		tv_fxy_fz = (TextView) findViewById(R.id.tv_fxy_fz);// 分享语复制

		tv_state = (TextView) findViewById(R.id.tv_state);// 任务状态
		tv_ok = (TextView) findViewById(R.id.tv_ok);
		tv_rlqk = (TextView) findViewById(R.id.tv_rlqk);// 红包领取情况
		tv_fxly_yl = (TextView) findViewById(R.id.tv_fxly_yl);// 分享源预览
		tv_rwyq = (TextView) findViewById(R.id.tv_rwyq);// 任务要求

		tv_fxlj = (TextView) findViewById(R.id.tv_fxlj);// 分享链接
		tv_fxlj_fz = (TextView) findViewById(R.id.tv_fxlj_fz);// 分享链接复制

		ll_sctp = findViewById(R.id.ll_sctp);// 上传图片
		rl_yjsy = findViewById(R.id.rl_yjsy);

		tv_yjsy_tl = (TextView) findViewById(R.id.tv_yjsy_tl);// 预计收益

		tv_kkdjsq = (TextView) findViewById(R.id.tv_kkdjsq);
		// Opens the red-packet list for this order with the stored account id; it needs
		// superrImageTaskInfo to be loaded.
		tv_kkdjsq.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(ActivitySaotuDetail.this,
						ActivitySaotuRedList.class);
				intent.putExtra(
						"accountId",
						SharedPreferencesDB.getInstance(
								ActivitySaotuDetail.this.getApplication())
								.getString("accountId", ""));
				intent.putExtra("orderId", ""
						+ superrImageTaskInfo.getOrderId());
				startActivity(intent);

			}
		});

		tv_replay = (TextView) findViewById(R.id.tv_replay);// 申诉
		// Starts out submitting the uploaded images; eachSpray later replaces this listener with
		// one that opens the appeal screen.
		tv_replay.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				commit();
			}
		});

		lv_live_task_appeal = (TestListView) findViewById(R.id.lv_live_task_appeal);

		tv_tip_uploadimg_noti = (TextView) findViewById(R.id.tv_tip_uploadimg_noti);// 上传提示
		tv_tip_uploadimg = (TextView) findViewById(R.id.tv_tip_uploadimg);// 上传标题

		uploadImgView = (UploadImgView) findViewById(R.id.task_img_grid_upload);
		uploadImgView.initData(this, savedInstanceState, 9, 0,
				null, true, true);

		// Kept in okListener so setState can reinstall it on each state change: state 0 requests
		// the claim resource, and any other state shares again. Before any detail has loaded, a
		// tap does nothing.
		tv_ok.setOnClickListener(okListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (superrImageTaskInfo != null
						&& superrImageTaskInfo.getState() == 0) {
					getSumReceiveResource();
				} else if (superrImageTaskInfo != null
						&& superrImageTaskInfo.getState() != 0) {
					String shareLink = superrImageTaskInfo
							.getSharHiddenLink();
					String imgurl = "http://app.example/images/ppp_03.jpg";
					if (!TextUtils.isEmpty(superrImageTaskInfo.getTaskImage())) {
						imgurl = superrImageTaskInfo.getTaskImage();
					}

					// 分享
					ShareUtils.onekeyShare(
							ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS, shareLink,
							"", imgurl, superrImageTaskInfo.getTaskTitle(),
							new PlatformActionListener() {

								@Override
								public void onCancel(Platform platform, int action) {
								}

								@Override
								public void onComplete(Platform platform, int action,
										HashMap<String, Object> result) {
									Toast.makeText(
											ActivitySaotuDetail.this
													.getApplication(), "分享成功",
											Toast.LENGTH_SHORT).show();
								}

								@Override
								public void onError(Platform platform, int action,
										Throwable throwable) {
								}
							});
				}
			}
		});
		fl_notify = findViewById(R.id.fl_notify);
		// Tapping the notice hides it; setView shows it again and fades it in on every reload.
		fl_notify.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				fl_notify.setVisibility(View.GONE);
			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 9 is the request code eachSpray uses for the appeal screen, so returning from it reloads
		// the detail whatever the result code; every result is also passed on to uploadImgView.
		if (requestCode == 9) {
			this.initData();
		}
		uploadImgView.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Called on each detail reply; it rebuilds the image adapter and click listeners each time, so
	 * repeated loads replace the old ones rather than adding to them.
	 */
	private void setView() {
		gv_img.setAdapter(new TaskImageGridAdapter(this, superrImageTaskInfo
				.getTaskImages()));
		tv_fbr.setText(superrImageTaskInfo.getBatchUserName());
		// For example, a report count of 2 shows "（被投诉2次)"; zero or less clears the text.
		if (superrImageTaskInfo.getReportNum() > 0) {
			tv_ts.setText("（被投诉" + superrImageTaskInfo.getReportNum() + "次)");
		} else {
			tv_ts.setText("");
		}
		tv_yjsy.setText(superrImageTaskInfo.getSharMoney() + "元");
		tv_fxy.setText(superrImageTaskInfo.getTaskTitle());

		tv_fxy_fz.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				clipboardManager.setText(superrImageTaskInfo.getTaskTitle());
				ToastUtil.show(ActivitySaotuDetail.this, "分享语已复制");
			}
		});

		// The visible link and the preview use getSharLink, while the copy button and sharing use
		// getSharHiddenLink.
		tv_fxlj.setText(superrImageTaskInfo.getSharLink());
		tv_fxlj_fz.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				clipboardManager.setText(superrImageTaskInfo
						.getSharHiddenLink());
				ToastUtil.show(ActivitySaotuDetail.this, "分享链接已复制");
			}
		});
		tv_fxly_yl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				intentToWeb(ActivitySaotuDetail.this,
						superrImageTaskInfo.getTaskTitle(),
						superrImageTaskInfo.getSharLink());
			}
		});
		// Sets buttons and labels for the state; the returned label is not used here.
		setState(superrImageTaskInfo.getState());
		// For example, 3 claimed out of 10 shows "3/10".
		tv_rlqk.setText(superrImageTaskInfo.getRedNum() + "/"
				+ superrImageTaskInfo.getRedNumStork());

		tv_rwyq.setText(superrImageTaskInfo.getRemark());

		List<RedReply> redReplies = superrImageTaskInfo.getRedReplies();

		// Any non-null reply list, even an empty one, makes the appeal list visible with a new
		// adapter.
		if (redReplies != null && redReplies.size() >= 0) {
			reasonAdapter = new LiveTaskReasonAdapter(redReplies,
					ActivitySaotuDetail.this);
			lv_live_task_appeal.setVisibility(View.VISIBLE);
			lv_live_task_appeal.setAdapter(reasonAdapter);
		}

		int state = superrImageTaskInfo.getState();
		int is_random = superrImageTaskInfo.getIsRandom();

		// The expected-income row is hidden only when the task is unclaimed and random; nothing
		// here shows it again for later states.
		if ((state == 0) && (is_random == 1)) {
			rl_yjsy.setVisibility(View.GONE);
		}

		// Fades the notice from transparent to opaque over 1000 ms, playing once; setFillAfter
		// keeps it opaque afterwards.
		AlphaAnimation aa = new AlphaAnimation(0, 1);
		aa.setFillAfter(true);
		aa.setDuration(1000);
		aa.setRepeatCount(0);
		fl_notify.setVisibility(View.VISIBLE);
		fl_notify.startAnimation(aa);
	}

	/**
	 * Builds the detail request. type defaults to the from type, but userType 1 forces "2". For
	 * example, userType 0 with no from type sends type "1", and userType 1 with from type 3 sends
	 * type "2". It then shows the loading dialog and starts both the detail request and the ad
	 * check, which reply to mhandler.
	 */
	private void initData() {
		String accoutId = SharedPreferencesDB.getInstance(getApplication())
				.getString("accountId", "");
		Map<String, String> parms = new HashMap<String, String>();
		parms.put("accountId", accoutId);
		parms.put("taskId",
				"" + getIntent().getIntExtra(KEY_INT_INTENT_ID, 0));

		parms.put("type", ""
				+ getIntent().getIntExtra(KEY_INT_INTENT_FROM_TYPE, 1));
		if (userType == 1) {
			parms.put("type", "2");
		}
		parms.put("applalType", "" + userType);
		dialog = new DialogView(this);
		dialog.show();
		dialog.setMessage(R.string.text_loading);
		executorThread.findSuperrImageTaskObeject(this, parms,
				GET_DETAIL_SUCESS, GET_DETAIL_ERROR, mhandler);
		executorThread.IsAdvertising(mhandler);

	}

	/**
	 * Reinstalls okListener first, so a listener set for state 0 by an earlier call does not
	 * linger. Each case changes only the views it names, so other views keep what an earlier call
	 * left. States 7 and unlisted states only return a label or "".
	 */
	public String setState(int state) {
		String text = "";
		tv_ok.setOnClickListener(okListener);
		switch (state) {
		case -3:
			tv_ok.setVisibility(View.GONE);
			tv_state.setVisibility(View.VISIBLE);
			tv_state.setText("已领完");
			text = "已领完";
			break;
		case -2:
			tv_ok.setVisibility(View.GONE);
			tv_state.setVisibility(View.VISIBLE);
			tv_state.setText("已过期");
			text = "已过期";
			break;
		case -1:
			tv_ok.setVisibility(View.GONE);
			tv_state.setVisibility(View.VISIBLE);
			tv_state.setText("已取消的任务");
			text = "已取消的任务";
			break;
		// Replaces okListener with one that always requests the claim resource, whatever state the
		// task later reaches.
		case 0:
			tv_ok.setVisibility(View.VISIBLE);
			tv_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					getSumReceiveResource();
				}
			});
			text = "未认领";
			break;
		// States 1 to 4 share one layout: a hidden submit button that still keeps its space, no
		// upload area, and a reshare button.
		case 1:
			tv_replay.setVisibility(View.INVISIBLE);
			tv_replay.setText("提交审核");
			ll_sctp.setVisibility(View.GONE);
			tv_ok.setVisibility(View.VISIBLE);
			tv_ok.setText("再次分享");
			tv_state.setVisibility(View.GONE);
			text = "已认领";
			break;
		case 2:
			tv_replay.setVisibility(View.INVISIBLE);
			tv_replay.setText("提交审核");
			ll_sctp.setVisibility(View.GONE);
			tv_ok.setVisibility(View.VISIBLE);
			tv_ok.setText("再次分享");
			tv_state.setVisibility(View.GONE);
			text = "已认领";
			break;
		case 3:
			tv_replay.setVisibility(View.INVISIBLE);
			tv_replay.setText("提交审核");
			ll_sctp.setVisibility(View.GONE);
			tv_ok.setVisibility(View.VISIBLE);
			tv_ok.setText("再次分享");
			tv_state.setVisibility(View.GONE);
			text = "已认领";
			break;
		case 4:
			tv_replay.setVisibility(View.INVISIBLE);
			tv_replay.setText("提交审核");
			ll_sctp.setVisibility(View.GONE);
			tv_ok.setVisibility(View.VISIBLE);
			tv_ok.setText("再次分享");
			tv_state.setVisibility(View.GONE);
			text = "已认领";
			break;

		case 5: // 未提交
			tv_ok.setVisibility(View.GONE);
			tv_replay.setVisibility(View.GONE);
			tv_state.setText("未提交");
			tv_state.setVisibility(View.VISIBLE);
			text = "未提交";
			break;
		case 6: // 已完成
			// The delete button appears only for completed tasks opened with from type 2.
			if (getIntent().getIntExtra(KEY_INT_INTENT_FROM_TYPE, 1) == 2) {
				tv_del.setVisibility(View.VISIBLE);
			}
			tv_ok.setVisibility(View.GONE);
			tv_replay.setVisibility(View.GONE);
			tv_state.setText("已完成");
			tv_state.setVisibility(View.VISIBLE);
			ll_sctp.setVisibility(View.GONE);
			tv_tip_uploadimg.setText("审核图片");
			tv_tip_uploadimg_noti.setVisibility(View.GONE);
			tv_yjsy_tl.setText("已得收益:");
			tv_yjsy.setTextColor(getResources().getColor(R.color.mred));
			tv_kkdjsq.setVisibility(View.VISIBLE);
			text = "已完成";
			break;
		case 7: // 取消认领的任务
			text = "取消认领的任务";
			break;
		// Shows the submitted images in the upload view, and eachSpray then decides whether the
		// appeal button appears and what it says.
		case 8: // 申诉中
			tv_ok.setVisibility(View.GONE);
			tv_replay.setVisibility(View.GONE);
			tv_state.setText("申诉中");
			tv_state.setVisibility(View.VISIBLE);
			ll_sctp.setVisibility(View.VISIBLE);
			tv_tip_uploadimg_noti.setVisibility(View.GONE);
			tv_tip_uploadimg.setText("审核图片");
			uploadImgView.setList(superrImageTaskInfo.getSubImages(), false);
			eachSpray(superrImageTaskInfo.getRedReplies());
			text = "申诉中";
			break;
		// Same image display as state 8, but the reply button stays hidden because eachSpray is
		// not called.
		case 9:
			tv_ok.setVisibility(View.GONE);
			tv_replay.setVisibility(View.GONE);
			tv_state.setText("申诉未通过");
			tv_state.setVisibility(View.VISIBLE);
			ll_sctp.setVisibility(View.VISIBLE);
			tv_tip_uploadimg_noti.setVisibility(View.GONE);
			tv_tip_uploadimg.setText("审核图片");
			uploadImgView.setList(superrImageTaskInfo.getSubImages(), false);
			text = "申诉未通过";
			break;
		}

		return text;

	}

	/**
	 * Does nothing when the context is null or the url is null or empty; FLAG_ACTIVITY_NEW_TASK
	 * lets a non-activity context start the page.
	 */
	public void intentToWeb(Context context, String web_title, String web_url) {
		if (context != null && !TextUtils.isEmpty(web_url)) {
			Intent intent = new Intent(ActivitySaotuDetail.this,
					WebViewActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("url", web_url);
			intent.putExtra("title", web_title);
			context.startActivity(intent);
		}
	}

	/**
	 * Needs upload data whose string form is non-empty and, once split on commas, has at least one
	 * part. For example, "a,b" gives 2 and is sent, while ",," gives 0 because String.split drops
	 * trailing empty strings, so it shows the empty-upload toast.
	 */
	public void commit() {
		if (!TextUtils.isEmpty(uploadImgView.getUploadData().toString())
				&& uploadImgView.getUploadData().toString().split(",").length > 0) {
			TaskSubmitTask task = new TaskSubmitTask(this, ""
					+ superrImageTaskInfo.getTaskId(), 0, "",
					uploadImgView.getUploadData().toString(), mhandler);
			task.execute();
		} else {
			Toast.makeText(getApplication(), "上传图片不能为空", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Reads the account id from preferences and sends it with a fixed category; the reply is
	 * posted to mhandler.
	 */
	private void getSumReceiveResource() {
		shareDB = SharedPreferencesDB.getInstance(this);
		executorThread = ExecutorThread.getExecutorThread();
		Map<String, String> parms = new HashMap<String, String>();
		parms.put("categoryid", "69");
		parms.put("accid", shareDB.getString("accountId", ""));
		executorThread.getSumReceiveResource(parms, mhandler);
	}

	private SharedPreferencesDB shareDB;

	/**
	 * Runs only if the WeChat package is installed: it sends a SendAuth request with the userinfo
	 * scope through RedPeopleApp.api and clears Constant.WEIXINFENXIANG; otherwise it asks the
	 * user to install WeChat.
	 */
	public void bindSouce() {
		if (Tools.isAvilible(this, "com.tencent.mm")) {
			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "wechat_sdk_demo_test";
			RedPeopleApp.api.sendReq(req);
			Constant.WEIXINFENXIANG = false;
		} else {
			ToastUtil.show(this, "你未安装微信，请安装");
		}
	}

	/*
	 * 申诉
	 */
	int userType;
	/**
	 * Number of replies whose reply type equals userType, recounted by eachSpray and passed to the
	 * appeal screen.
	 */
	int supplement;

	/**
	 * Counts the replies made by this user type. Three or more hide the button and show "申诉中".
	 * Fewer show the count once it is above zero; for example, userType 0 with two matching
	 * replies shows "我要申诉(2)". The new listener opens AppealDetailActivity with request code 9, so
	 * onActivityResult reloads the detail afterwards.
	 */
	private void eachSpray(List<RedReply> redReplies) {

		supplement = 0;
		if (redReplies != null) {
			for (RedReply redReply : redReplies) {
				if (redReply.getReplyType() == userType)
					supplement++;
			}
		}

		if (supplement >= 3) {
			tv_state.setText("申诉中");
			tv_replay.setVisibility(View.GONE);
		} else {
			if (supplement == 0) {
				if (userType == 1) {
					tv_replay.setText("我要陈述");
				} else {
					tv_replay.setText("我要申诉");
				}
			} else {
				if (userType == 1) {
					tv_replay.setText("我要陈述(" + supplement + ")");
				} else {
					tv_replay.setText("我要申诉(" + supplement + ")");
				}

			}
			tv_replay.setVisibility(View.VISIBLE);
			tv_replay.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					Intent intent = new Intent(ActivitySaotuDetail.this,
							AppealDetailActivity.class);
					intent.putExtra("supplement", supplement);
					intent.putExtra("taskId", superrImageTaskInfo.getTaskId());
					intent.putExtra("reportMerchantsNum",
							superrImageTaskInfo.getReportMerchantsNum());
					intent.putExtra("userType", userType);
					startActivityForResult(intent, 9);
				}
			});
		}
	}

}
