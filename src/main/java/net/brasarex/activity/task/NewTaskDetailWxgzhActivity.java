/*
 * Shows one account task of the article-promotion kind and lets the user claim it, cancel it, or
 * submit screenshots plus a link for review. init reads accountTaskId and asks the presenter for
 * the detail; setTaskDetail then picks which panels show from the task status, fills the article
 * link, title and pictures, and starts the expiry countdown. Screenshots live in photolist, whose
 * last entry is the shared "addImage" placeholder bean whenever it is present, so every loop over
 * it stops one short of the end. Submitting uploads each local file on its own, gathers the
 * returned ids in the upload listener, and only when all have arrived calls submit or resubmit
 * according to code. Presenter results come back through the view callbacks, which toast,
 * broadcast and finish the screen.
 */
package net.brasarex.activity.task;

import android.Manifest;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import net.brasarex.R;
import net.brasarex.activity.h5.DetailShowActivity;
import net.brasarex.activity.image.ChooseImageMainActivity;
import net.brasarex.activity.task.presenter.TaskZhidingPresenter;
import net.brasarex.activity.task.view.ITaskZhidingView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.ImageInfoBean;
import net.brasarex.bean.PicUrlInfo;
import net.brasarex.bean.TaskInfo;
import net.brasarex.bean.TaskSubmitInfo;
import net.brasarex.bean.WeChatPubNumArticleInfo;
import net.brasarex.framwork.task.BinImageUploadTask;
import net.brasarex.utils.CancleTaskDialog;
import net.brasarex.utils.ChooseDilogListener;
import net.brasarex.utils.ChoosePhotoUtil;
import net.brasarex.utils.ChooseUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.PermissionUtils;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.TakePhotoUtil;

/**
 * 微信公众号
 */
public class NewTaskDetailWxgzhActivity extends BaseMvpActivity<ITaskZhidingView, TaskZhidingPresenter> implements ITaskZhidingView {
	@BindView(R.id.tv_tasktitle)
	TextView tvTitle;
	@BindView(R.id.tv_link)
	TextView tvLink;
	@BindView(R.id.tv_copy)
	TextView tvCopy;
	@BindView(R.id.tv_sharewords)
	TextView tvSharewords;
	@BindView(R.id.tv_copytitle)
	TextView tvCopytitle;
	@BindView(R.id.ll_imgtext)
	LinearLayout llImgtext;
	@BindView(R.id.ll_taskjt)
	LinearLayout llTaskjt;
	@BindView(R.id.tv1)
	TextView tv1;
	@BindView(R.id.fl_renwuphoto)
	TagFlowLayout flRenwuphoto;
	@BindView(R.id.edit_tasklink)
	EditText editTasklink;
	@BindView(R.id.ll_resubmit)
	LinearLayout llResubmit;
	@BindView(R.id.fl_photocontent)
	TagFlowLayout flPhotocontent;
	@BindView(R.id.ll_reason)
	LinearLayout llReason;
	@BindView(R.id.tv_wtgreason)
	TextView tvWtgreason;
	@BindView(R.id.tv_refinish)
	TextView tvRefinish;
	@BindView(R.id.app_bar)
	AppBarLayout appbar;
	@BindView(R.id.tv_status)
	TextView tvStatus;
	@BindView(R.id.tv_platname)
	TextView tvPlatname;
	@BindView(R.id.tv3)
	TextView tv3;
	@BindView(R.id.tv_shouyi)
	TextView tvShouyi;
	@BindView(R.id.tv_shouyititle)
	TextView tvShouyititle;
	@BindView(R.id.tv_daojishi)
	TextView tvDaojishi;
	@BindView(R.id.tv4)
	TextView tv4;
	@BindView(R.id.ll_looksspro)
	LinearLayout llLooksspro;
	@BindView(R.id.ll_gotoss)
	LinearLayout llGotoss;
	@BindView(R.id.ll_finish)
	LinearLayout llFinish;
	@BindView(R.id.ll_proceeding)
	LinearLayout llProceeding;
	@BindView(R.id.tv_cancel)
	TextView tvCancel;
	@BindView(R.id.tv_submitcheck)
	TextView tvSubmitcheck;
	@BindView(R.id.ll_dairenling)
	LinearLayout llDairenling;
	@BindView(R.id.tv_download)
	TextView tvDownload;
	@BindView(R.id.ll_showlink)
	LinearLayout llShowlink;
	@BindView(R.id.main_content)
	CoordinatorLayout mainContent;
	/**
	 * Read from the launching intent, 0 if absent; every presenter call and outgoing extra uses
	 * this id.
	 */
	private long accountTaskId;
	/**
	 * Built only in setTaskDetail, so it stays null until the detail arrives, and the image
	 * receiver and camera result must check it before notifying.
	 */
	private TaskPicAdapter adapter;
	private ClipboardManager clipboardManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void init() {
		// Binding must run before anything touches the @BindView fields below.
		ButterKnife.bind(context);
		clipboardManager = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
		accountTaskId = getIntent().getLongExtra("accountTaskId", 0);
		presenter.getTaskDetail(accountTaskId, 0);
		// Sentinel path that TaskPicAdapter recognises to draw the add tile instead of loading an
		// image.
		bean.path = "addImage";
		// From API 33 a runtime receiver must state whether it is exported; RECEIVER_NOT_EXPORTED
		// limits it to broadcasts from this app, while older versions require senders to hold the
		// base class's broadcast permission.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(image_receiver, new IntentFilter("self.image.muilt.choose"), Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(image_receiver, new IntentFilter("self.image.muilt.choose"), BaseMvpActivity.BROADCAST_PERMISSION, null);
		}
	}

	@Override
	protected int getlayouts() {
		return R.layout.activity_new_task_detail_wxgzh;
	}

	@Override
	public TaskZhidingPresenter initPresenter() {
		return new TaskZhidingPresenter();
	}

	@Override
	public void isEmpty() {

	}

	@Override
	public void noNetWork() {

	}

	@Override
	public void onSuccess() {

	}

	/**
	 * Takes the image list sent with the "images" extra and rebuilds photolist from it, always
	 * ending with the placeholder; a null or empty list leaves only the placeholder.
	 */
	private BroadcastReceiver image_receiver = new BroadcastReceiver() {
		@SuppressWarnings("unchecked")
		@Override
		public void onReceive(Context context, Intent intent) {
			ArrayList<ImageInfoBean> list = (ArrayList<ImageInfoBean>) intent.getSerializableExtra("images");
			if (!G.isListNullOrEmpty(list)) {
				// Removing the list from itself empties it, the same effect as clear.
				photolist.removeAll(photolist);
				photolist.addAll(list);
				photolist.add(bean);
				if (adapter != null) {
					adapter.notifyDataChanged();
				}
			} else {
				photolist.clear();
				photolist.add(bean);
				if (adapter != null) {
					adapter.notifyDataChanged();
				}
			}
		}
	};

	/**
	 * Cancelling first stops the countdown listener from writing to views of a destroyed activity;
	 * the unregister pairs with the registration in init.
	 */
	@Override
	protected void onDestroy() {
		if (valueAnimator != null) {
			valueAnimator.cancel();
		}
		unregisterReceiver(image_receiver);
		super.onDestroy();
	}

	/**
	 * Turns true on the first tap of the add tile; from then on, tiles built by TaskPicAdapter
	 * show the delete icon on real images.
	 */
	private boolean isedit = false;
	/**
	 * Null until setTaskDetail runs, which is why the click handlers check it before building
	 * intents.
	 */
	private TaskInfo task;

	/**
	 * Fills the whole screen from one TaskInfo: profit, submitted link and screenshots, status
	 * panels, platform label, article content and countdown.
	 */
	@Override
	public void setTaskDetail(TaskInfo taskInfo) {
		this.task = taskInfo;
		if (task != null) {

			tvShouyi.setText("¥" + task.getRedManProfit());
			TaskSubmitInfo taskSubmitInfo = task.getTaskSubmitInfo(); // 提交的结果
			if (taskSubmitInfo != null) {
				llTaskjt.setVisibility(View.VISIBLE); // 任务截图布局显示
				editTasklink.setText(taskSubmitInfo.getSubmitUrl() + "");
				// The submitted link stays editable only while the task is in progress or pending
				// review, matching the statuses that can still submit.
				if (task.getTaskStatus() == 2 || task.getTaskStatus() == 3) {
					editTasklink.setEnabled(true);
				} else {
					editTasklink.setEnabled(false);
				}

				if (!G.isListNullOrEmpty(taskSubmitInfo.getFinishTaskPicUrls())) {
					for (String url : taskSubmitInfo.getFinishTaskPicUrls()) {
						// This local bean holds one submitted URL and shadows the placeholder
						// field only inside the loop; the add below uses the field.
						ImageInfoBean bean = new ImageInfoBean();
						bean.path = url;
						photolist.add(bean);
					}
					// The placeholder is appended only for statuses 2, 3 and 5, so other statuses
					// get a grid with no add tile and cannot change images.
					if (task.getTaskStatus() == 5 || task.getTaskStatus() == 3 || task.getTaskStatus() == 2) {
						photolist.add(bean);
					}
					adapter = new TaskPicAdapter(photolist);
					flRenwuphoto.setAdapter(adapter);
				}

			} else {
				// With nothing submitted yet, only an in-progress task gets a grid, holding just
				// the placeholder.
				if (task.getTaskStatus() == 2) {
					photolist.add(bean);
					adapter = new TaskPicAdapter(photolist);
					flRenwuphoto.setAdapter(adapter);
				}
			}
			// Each case sets the visibility of every panel, so the layout never depends on an
			// earlier state; statuses 6 and 7 display the same, and unknown values keep the layout
			// defaults.
			switch (task.getTaskStatus()) {
			case 1:// 待认领
				llTaskjt.setVisibility(View.GONE);
				llReason.setVisibility(View.GONE);
				llDairenling.setVisibility(View.VISIBLE);
				llFinish.setVisibility(View.GONE);
				llLooksspro.setVisibility(View.GONE);
				llGotoss.setVisibility(View.GONE);
				llResubmit.setVisibility(View.GONE);
				llProceeding.setVisibility(View.GONE);
				tvDaojishi.setVisibility(View.GONE);
				tvStatus.setText("待认领");
				break;
			case 2:// 进行中
				llTaskjt.setVisibility(View.VISIBLE);
				llReason.setVisibility(View.GONE);
				llDairenling.setVisibility(View.GONE);
				llFinish.setVisibility(View.GONE);
				llLooksspro.setVisibility(View.GONE);
				llGotoss.setVisibility(View.GONE);
				llResubmit.setVisibility(View.GONE);
				llProceeding.setVisibility(View.VISIBLE);
				tvDaojishi.setVisibility(View.VISIBLE);
				tvStatus.setText("进行中");
				break;
			case 3:// 待审核
				llTaskjt.setVisibility(View.VISIBLE);
				llReason.setVisibility(View.GONE);
				llDairenling.setVisibility(View.GONE);
				llFinish.setVisibility(View.GONE);
				llLooksspro.setVisibility(View.GONE);
				llGotoss.setVisibility(View.GONE);
				llResubmit.setVisibility(View.VISIBLE);
				llProceeding.setVisibility(View.GONE);
				tvDaojishi.setVisibility(View.GONE);
				tvStatus.setText("待审核");
				break;
			case 4:// 已完成
				tvShouyititle.setText("发放总收益（元）");
				tvStatus.setText("已完成");
				llTaskjt.setVisibility(View.VISIBLE);
				llReason.setVisibility(View.GONE);
				llDairenling.setVisibility(View.GONE);
				llFinish.setVisibility(View.VISIBLE);
				llLooksspro.setVisibility(View.GONE);
				llGotoss.setVisibility(View.GONE);
				llResubmit.setVisibility(View.GONE);
				tvDaojishi.setVisibility(View.GONE);
				llProceeding.setVisibility(View.GONE);
				break;
			case 6:// 已过期
				llTaskjt.setVisibility(View.GONE);
				llReason.setVisibility(View.GONE);
				llDairenling.setVisibility(View.GONE);
				llFinish.setVisibility(View.VISIBLE);
				llLooksspro.setVisibility(View.GONE);
				llGotoss.setVisibility(View.GONE);
				llResubmit.setVisibility(View.GONE);
				llProceeding.setVisibility(View.GONE);
				tvDaojishi.setVisibility(View.GONE);
				tvStatus.setText("已过期");
				break;
			case 7:// 已过期
				llTaskjt.setVisibility(View.GONE);
				llReason.setVisibility(View.GONE);
				llDairenling.setVisibility(View.GONE);
				llFinish.setVisibility(View.VISIBLE);
				llLooksspro.setVisibility(View.GONE);
				llGotoss.setVisibility(View.GONE);
				llResubmit.setVisibility(View.GONE);
				llProceeding.setVisibility(View.GONE);
				tvDaojishi.setVisibility(View.GONE);
				tvStatus.setText("已过期");
				break;
			case 8:// 取消认领
				llTaskjt.setVisibility(View.GONE);
				llReason.setVisibility(View.GONE);
				llDairenling.setVisibility(View.GONE);
				llFinish.setVisibility(View.VISIBLE);
				llLooksspro.setVisibility(View.GONE);
				llGotoss.setVisibility(View.GONE);
				llResubmit.setVisibility(View.GONE);
				llProceeding.setVisibility(View.GONE);
				tvDaojishi.setVisibility(View.GONE);
				tvStatus.setText("取消认领");
				break;
			case 9:// 申诉中
				llTaskjt.setVisibility(View.VISIBLE);
				llReason.setVisibility(View.GONE);
				llDairenling.setVisibility(View.GONE);
				llFinish.setVisibility(View.GONE);
				llLooksspro.setVisibility(View.VISIBLE);
				llGotoss.setVisibility(View.GONE);
				llResubmit.setVisibility(View.GONE);
				llProceeding.setVisibility(View.GONE);
				tvDaojishi.setVisibility(View.GONE);
				tvStatus.setText("申诉中");
				break;
			case 5:// 审核不通过
				tvWtgreason.setText(task.getAuditReason());
				llTaskjt.setVisibility(View.VISIBLE);
				llReason.setVisibility(View.VISIBLE);
				llDairenling.setVisibility(View.GONE);
				llFinish.setVisibility(View.GONE);
				llLooksspro.setVisibility(View.GONE);
				llGotoss.setVisibility(View.VISIBLE);
				llResubmit.setVisibility(View.GONE);
				llProceeding.setVisibility(View.GONE);
				tvDaojishi.setVisibility(View.GONE);
				tvStatus.setText("审核不通过");
				break;
			default:
				break;
			}

			if (task.getOrderTaskDefines() != null) {
				String platname = "";
				// The label joins spread type and article position, e.g. spread type 5 with
				// position 2 gives "硬推广/多图文第一条"; an unknown spread type with a known position
				// leaves a leading slash.
				switch (task.getOrderTaskDefines().getSpreadType()) {
				case 4:
					platname += "软推广";
					break;
				case 5:
					platname += "硬推广";
					break;
				default:
					break;
				}

				WeChatPubNumArticleInfo weChatPubNumArticleInfo = task.getOrderTaskDefines().getWeChatPubNumArticleInfo();
				if (weChatPubNumArticleInfo != null) {
					switch (weChatPubNumArticleInfo.getTaskPosition()) {
					case 1:
						platname += "/单图文";
						break;
					case 2:
						platname += "/多图文第一条";
						break;
					case 3:
						platname += "/多图文第二条";
						break;
					case 4:
						platname += "/多图文第三条";
						break;
					default:
						break;
					}
					linkUrl = weChatPubNumArticleInfo.getLinkUrl();
					// The test reduces to "link is empty or contains the detail address"; either
					// way the link is rebuilt from the order id, e.g. order 123 gives the detail
					// address plus "?orderId=123&type=4".
					if ((!G.isEmpty(linkUrl) && linkUrl.indexOf(RedContant.detailurl) != -1) || G.isEmpty(linkUrl)) {
						linkUrl = RedContant.detailurl + "?orderId=" + task.getOrderId() + "&type=4";
					}
					// 阅读链接
					tvLink.setText(linkUrl);
					// 文章标题
					tvSharewords.setText(weChatPubNumArticleInfo.getTitle());
					// 图片集合
					if (!G.isListNullOrEmpty(weChatPubNumArticleInfo.getPicUrls())) {
						// A local adapter for the read-only article images; the adapter field
						// keeps pointing at the screenshot grid.
						PicAdapter adapter = new PicAdapter(weChatPubNumArticleInfo.getPicUrls());
						flPhotocontent.setAdapter(adapter);
					}
				}
				tvPlatname.setText(platname);
			}

			// Remaining time is in milliseconds and integer division makes it whole seconds, e.g.
			// 90500 becomes 90; zero skips the countdown entirely.
			long remainingTime = task.getRemainingTime();
			if (remainingTime != 0) {
				setTimeCount(remainingTime / 1000, new LinearInterpolator());
			}
		}
	}

	@Override
	public void onErrorMsg(String msgInfo) {

		G.toast(msgInfo);
	}

	/**
	 * Set just before the camera is launched and read when its result returns.
	 */
	private String currentPhotoPath;

	/**
	 * Leaving by the toolbar home button or back both call refreshData, so other screens reload
	 * only after a claim succeeded.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			refreshData();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		refreshData();
		super.onBackPressed();
	}

	/**
	 * Set only in toFinishTask, so refreshData broadcasts nothing on other exits.
	 */
	private boolean needRefresh = false;

	private void refreshData() {
		if (needRefresh) {
			context.sendBroadcast(new Intent("netbingjun.getdata.byaddress"));
			context.sendBroadcast(new Intent("netbingjun.refresh.firstdata"));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// 10086 is the request code used when launching the camera from the permission callback.
		case 10086:
			G.look("10086");
			// Without a stored path the result cannot be used, so it fails before the result code
			// is even checked.
			if (G.isEmpty(currentPhotoPath)) {
				G.toast(context, "拍照失败");
				return;
			}
			if (resultCode == Activity.RESULT_OK) {
				G.look("currentPhotoPath=" + currentPhotoPath);
				ImageInfoBean photoBean = new ImageInfoBean();
				photoBean.path = currentPhotoPath;
				// The new photo replaces the last entry, the placeholder, which is then added
				// back, e.g. [a, add] becomes [a, b, add]; with an empty list the photo is not
				// added.
				if (!G.isListNullOrEmpty(photolist)) {
					int size = photolist.size();
					photolist.set(size - 1, photoBean);
					photolist.add(bean);
					G.look("photolist size=" + photolist.size());
					if (adapter != null) {
						adapter.notifyDataChanged();
					}
				}

			}
			break;
		}

	}

	/**
	 * Called after the claim request succeeds; setting needRefresh before refreshData makes the
	 * two refresh broadcasts go out.
	 */
	@Override
	public void toFinishTask() {
		G.toast("完成任务成功");
		needRefresh = true;
		refreshData();
		finish();
	}

	@Override
	public void reSubmitTask() {
		G.toast("重新提交成功");
		sendBroadcast(new Intent("net.brasarex.refresh.task"));
		finish();
	}

	@Override
	public void submitTask() {
		G.toast("提交成功");
		sendBroadcast(new Intent("net.brasarex.refresh.task"));
		finish();
	}

	/**
	 * ll_dairenling is the claim button of the pending-claim panel and calls the presenter's
	 * toFinishTask; ll_resubmit and tv_submitcheck differ only in the code they set before
	 * uploading.
	 */
	@OnClick({ R.id.ll_looksspro, R.id.ll_gotoss, R.id.ll_finish, R.id.ll_dairenling, R.id.ll_resubmit, R.id.tv_cancel, R.id.tv_submitcheck, R.id.tv_link, R.id.tv_copy, R.id.tv_copytitle })
	public void onClick(View view) {
		Intent intent = null;
		switch (view.getId()) {
		case R.id.ll_looksspro:
			if (task != null) {
				intent = new Intent(context, ComplaintDetailsActivity.class);
				intent.putExtra("task", task);
				intent.putExtra("typestring", "指定自媒体");
				intent.putExtra("money", task.getRedManProfit());
				startActivity(intent);
			}
			break;
		case R.id.ll_gotoss:
			if (task != null) {
				intent = new Intent(context, PubComplaintActivity.class);
				intent.putExtra("taskId", accountTaskId);
				intent.putExtra("isJubao", task.isReportFlag());
				startActivity(intent);
			}
			break;
		case R.id.ll_finish:
			// Asks another screen to switch to page 2, then the base class's finish broadcast runs
			// before this screen closes.
			sendBroadcast(new Intent("net.brasarex.turntopage").putExtra("code", 2));
			sendFinishBroadcastReceiver();
			finish();
			break;
		case R.id.ll_dairenling:
			presenter.toFinishTask(accountTaskId);
			break;
		case R.id.ll_resubmit:
			code = 2;
			uploadImage();
			break;
		case R.id.tv_submitcheck:
			code = 1;
			uploadImage();
			break;
		case R.id.tv_cancel:
			// The dialog is kept in a field so cancelTask can dismiss it once the presenter
			// confirms.
			cdialog = new CancleTaskDialog(context, new CancelTaskListener());
			cdialog.show();
			break;
		case R.id.tv_copy:
			clipboardManager.setText(tvLink.getText().toString());
			G.toast("链接复制成功");
			break;
		case R.id.tv_copytitle:
			clipboardManager.setText(tvSharewords.getText().toString());
			G.toast("文章标题复制成功");
			break;
		// Opens the in-app page with the order id, type 4 and the same linkUrl shown in tvLink.
		case R.id.tv_link:
			if (task != null) {
				intent = new Intent(context, DetailShowActivity.class);
				intent.putExtra("orderId", task.getOrderId());
				intent.putExtra("type", 4);
				intent.putExtra("linkUrl", linkUrl);
				startActivity(intent);
			}
			break;
		}
	}

	/**
	 * Validates the link, collects local screenshots and starts their uploads; the actual submit
	 * happens in uploadImageListener once every upload has answered.
	 */
	private void uploadImage() {
		// 判断链接
		String link = editTasklink.getText().toString();
		// An empty link is accepted; a non-empty one must start with "http" after trimming.
		if (G.isEmpty(link) || (!G.isEmpty(link) && link.trim().startsWith("http"))) {
			// Both lists are cleared so ids and files from an earlier attempt don't count toward
			// this one.
			fileList.clear();
			list.clear();
			// 判断图片
			if (!G.isListNullOrEmpty(photolist)) {
				int size = photolist.size();
				// Stops before the last entry, the placeholder; URLs already on the server are
				// skipped here and resent through appendPicList.
				for (int i = 0; i < size - 1; i++) {
					if (!G.isEmpty(photolist.get(i).path) && !photolist.get(i).path.startsWith("http")) {
						File file = new File(photolist.get(i).path);
						// A single missing file aborts the whole submission before any upload
						// starts.
						if (!file.exists()) {
							G.toast("图片文件不存在");
							return;
						}
						fileList.add(file);
					}
				}
			}
			if (!G.isListNullOrEmpty(fileList)) {
				for (File file : fileList) {
					ArrayList<File> fileTemps = new ArrayList<File>();
					fileTemps.add(file);
					// One task per file, each on a cached thread pool, so uploads run side by side
					// and may finish in any order; the listener only counts replies.
					new BinImageUploadTask(context, fileTemps, uploadImageListener, "0").executeOnExecutor(Executors.newCachedThreadPool(), new Void[] {});
				}
			} else {
				// 没有图片上传
				if (code == 2) {
					G.toast("图片未做变更，不能重新提交");
				} else {
					G.toast("你还未选择任务截图，不能提交");
				}
			}
		} else {
			G.toast("请输入正确的链接");
		}

	}

	/**
	 * Local files of the current attempt; its size is the number of upload replies to wait for.
	 */
	List<File> fileList = new ArrayList<File>();
	/**
	 * Ids returned by the uploads, later extended with the server URLs and sent to the presenter.
	 */
	private List<String> list = new ArrayList<>();
	/**
	 * 1 means first submission and 2 means resubmission; it picks the presenter call and the
	 * no-image message.
	 */
	private int code = 1;
	CancleTaskDialog cdialog;

	/**
	 * Shared by every upload task of an attempt; each task shows the loading view as it starts.
	 */
	private BinImageUploadTask.UploadImageListener uploadImageListener = new BinImageUploadTask.UploadImageListener() {
		@Override
		public void uploadPre(String type) {

			loading("", 0);
		}

		@Override
		public void uploadSucess(List<String> dataIds, String type) {
			list.addAll(dataIds);
			// Counts replies against files, e.g. with three files the third success makes 3 equal
			// 3; only then are server URLs appended, the loading view dismissed and the presenter
			// called.
			if (list.size() == fileList.size()) {
				list.addAll(appendPicList());
				missLoad();
				if (code == 1) {
					presenter.submitTask(accountTaskId, list, editTasklink.getText().toString(), "");
				} else {
					presenter.resubmitTask(accountTaskId, list, editTasklink.getText().toString(), "");
				}
			}
		}

		@Override
		public void uploadOnError(String errorType, String errorMsg) {
			missLoad();
			// Only the error type is shown; the message is not used.
			G.toast(errorType);
		}
	};
	/**
	 * Maps the chooser's text to a permission request code, 8 for the album and 4 for the camera,
	 * which mPermissionGrant branches on.
	 */
	private ChooseDilogListener listener = new ChooseDilogListener() {
		@Override
		public void getText(String text) {
			if (getString(R.string.fromphoto).equals(text)) {
				PermissionUtils.requestPermission(context, 8, mPermissionGrant);
			} else if (getString(R.string.takephoto).equals(text)) {
				PermissionUtils.requestPermission(context, 4, mPermissionGrant);
			}
		}

		@Override
		public void getIntCode(int code) {

		}
	};

	// 图片权限申请
	public PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {

		@Override
		public void onPermissionGranted(int requestCode) {
			switch (requestCode) {
			case 8:
				// The permission is checked again because the grant callback alone does not open
				// the picker if storage access is missing.
				if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
					G.toast(context, "您没有打开相册权限，请打开权限");
					return;
				} else {
					Intent chooseImageIntent = new Intent(context, ChooseImageMainActivity.class);
					ArrayList<ImageInfoBean> list = new ArrayList<ImageInfoBean>();
					// Passes the current images without the placeholder, and caps the picker at
					// nine.
					if (!G.isListNullOrEmpty(photolist) && photolist.size() >= 1) {
						int size = photolist.size();
						for (int i = 0; i < size - 1; i++) {
							list.add(photolist.get(i));
						}
					}
					chooseImageIntent.putExtra("images", list);
					ChooseUtils.setMaxCount(9);
					startActivity(chooseImageIntent);
				}

				break;
			case 4:
				if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
					G.toast(context, "您没有打开相机权限，请打开权限");
					return;
				} else {
					// Size minus one counts real images, so nine images plus the placeholder
					// blocks another photo.
					if (photolist.size() - 1 == 9) {
						G.toast(context, "最多9张");
					} else {
						Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						File file = TakePhotoUtil.createNewFile();
						if (file != null) {
							G.look("file.getAbsolutePath():" + file.getAbsolutePath());
							currentPhotoPath = file.getAbsolutePath();
							// The camera writes the full image to this file; onActivityResult then
							// reads it back through currentPhotoPath.
							intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
							startActivityForResult(intent, 10086);
						} else {
							G.toast(context, getResources().getString(R.string.noSdcard));
						}
					}

				}
				break;
			}
		}
	};

	/**
	 * Draws photolist: the placeholder becomes the add tile that opens the chooser, and every
	 * other entry is loaded by Glide from its path, whether local file or URL.
	 */
	class TaskPicAdapter extends TagAdapter<ImageInfoBean> {
		public TaskPicAdapter(List<ImageInfoBean> datas) {
			super(datas);
		}

		@Override
		public View getView(FlowLayout parent, int position, final ImageInfoBean bean) {
			View view = LayoutInflater.from(context).inflate(R.layout.image_fl, flRenwuphoto, false);
			ImageView iv = (ImageView) view.findViewById(R.id.iv);
			if ("addImage".equals(bean.path)) {
				iv.setBackgroundResource(R.mipmap.add_image);
				iv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						isedit = true;
						// Ten entries means nine images plus the placeholder, the limit the picker
						// and camera also use.
						if (!G.isListNullOrEmpty(photolist) && photolist.size() == 10) {
							G.toast(context, "最多上传9张图片");
						} else {
							ChoosePhotoUtil choosePhotoUtil = new ChoosePhotoUtil(context, listener);
							choosePhotoUtil.showDialog();
						}
					}
				});
			} else {
				Glide.with(context).load(bean.path).into(iv);
			}
			ImageView iv_del = (ImageView) view.findViewById(R.id.iv_del);
			// Hidden by default; after isedit turns true, only non-placeholder tiles show it.
			iv_del.setVisibility(View.GONE);
			if (isedit) {
				if ("addImage".equals(bean.path)) {
					iv_del.setVisibility(View.GONE);
				} else {
					iv_del.setVisibility(View.VISIBLE);
				}

			}
			return view;
		}
	}

	/**
	 * Shared by the image receiver, the camera result, TaskPicAdapter, uploadImage and
	 * appendPicList.
	 */
	private ArrayList<ImageInfoBean> photolist = new ArrayList<>();
	/**
	 * The single placeholder instance, added by reference wherever an add tile is needed.
	 */
	ImageInfoBean bean = new ImageInfoBean();

	/**
	 * Shows the article's images read-only, so the delete icon is always hidden.
	 */
	class PicAdapter extends TagAdapter<PicUrlInfo> {
		public PicAdapter(List<PicUrlInfo> datas) {
			super(datas);
		}

		@Override
		public View getView(FlowLayout parent, int position, final PicUrlInfo picUrlInfo) {
			View view = LayoutInflater.from(context).inflate(R.layout.image_fl, flPhotocontent, false);
			ImageView iv = (ImageView) view.findViewById(R.id.iv);
			Glide.with(context).load(picUrlInfo.getUrl()).into(iv);
			ImageView iv_del = (ImageView) view.findViewById(R.id.iv_del);
			iv_del.setVisibility(View.GONE);

			return view;
		}

	}

	/**
	 * Set in setTaskDetail and sent to the detail page when the link is tapped.
	 */
	private String linkUrl;

	/**
	 * Returns the screenshots already on the server, those whose path starts with "http", skipping
	 * the placeholder at the end.
	 */
	private List<String> appendPicList() {
		List<String> picsList = new ArrayList<>();
		if (!G.isListNullOrEmpty(photolist)) {
			int size = photolist.size();
			for (int i = 0; i < size - 1; i++) {
				if (!(G.isEmpty(photolist.get(i).path)) && photolist.get(i).path.startsWith("http")) {
					picsList.add(photolist.get(i).path);
				}
			}
		}
		return picsList;
	}

	ValueAnimator valueAnimator;

	/**
	 * Animates from 0 to data seconds over data*1000 milliseconds, so with the linear interpolator
	 * the value tracks elapsed seconds and data minus it is the time left; kept in a field so
	 * onDestroy can cancel it.
	 */
	public void setTimeCount(final float data, TimeInterpolator interpolator) {
		valueAnimator = ValueAnimator.ofFloat(0, data);
		valueAnimator.setDuration((long) (data * 1000));
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float currentTime = (float) animation.getAnimatedValue();
				float finalTime = data - currentTime;
				// The cast happens before dividing, e.g. 3725 seconds gives h1 = 1, m1 = (3725 -
				// 3600) / 60 = 2 and s1 = 5, shown as "01:02:05"; hours are not wrapped at 24.
				int h1 = (int) (finalTime) / 3600;
				int m1 = (int) (finalTime - 3600 * h1) / 60;
				int s1 = (int) (finalTime - 3600 * h1 - 60 * m1);
				StringBuffer sb = new StringBuffer();
				sb.append(h1 < 10 ? "0" + h1 : h1 + "").append(":").append(m1 < 10 ? "0" + m1 : m1 + "").append(":").append(s1 < 10 ? "0" + s1 : s1 + "");
				tvDaojishi.setText("距离任务过期时间: " + sb.toString());
				// Reaching 00:00:00 stops the animation and hides the countdown instead of waiting
				// for the last frame.
				if (h1 == 0 && m1 == 0 && s1 == 0) {
					animation.cancel();
					tvDaojishi.setVisibility(View.GONE);
				}

			}
		});

		valueAnimator.setInterpolator(interpolator);
		valueAnimator.start();
	}

	/**
	 * 取消 任务
	 *
	 */
	private class CancelTaskListener implements net.brasarex.utils.CancelTaskListener {
		/**
		 * Runs when the user confirms in the dialog; the result returns through cancelTask.
		 */
		@Override
		public void confirmCancel() {
			presenter.cancelTask(accountTaskId);
		}
	}

	/**
	 * Closes the dialog and tells other screens which task was dropped before closing this one.
	 */
	@Override
	public void cancelTask() {
		G.toast("取消认领成功");
		if (cdialog != null) {
			cdialog.disMiss();
		}
		context.sendBroadcast(new Intent("net.brasarex.canceltask").putExtra("accountTaskId", accountTaskId));
		finish();
	}
}
