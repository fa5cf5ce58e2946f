/*
 * Shows one appointed sharing task and runs its claim-and-share flow. init reads the order id and
 * profit from the intent and asks the presenter for details. setTaskDetail fills the screen by
 * task status, platform type and spread type, and stores the share words, pictures, icon or video
 * URL in fields. After a tap on ll_finish starts the presenter call, toFinishTask copies the share
 * words. It then downloads every picture, builds a link share, or queues a video download with
 * DownloadManager, and calls dealShare once the downloads finish. The video path needs a receiver
 * that is registered on demand and unregistered in onDestroy.
 */
package net.brasarex.activity.hometask;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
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

import net.brasarex.R;
import net.brasarex.activity.task.presenter.TaskZhidingPresenter;
import net.brasarex.activity.task.view.ITaskZhidingView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.ImageInfoBean;
import net.brasarex.bean.OrderAppointResInfo;
import net.brasarex.bean.PicUrlInfo;
import net.brasarex.bean.ShareLinkInfo;
import net.brasarex.bean.ShareTextInfo;
import net.brasarex.bean.ShareVideoInfo;
import net.brasarex.bean.TaskInfo;
import net.brasarex.bean.TaskShareInfo;
import net.brasarex.bean.TaskSubmitInfo;
import net.brasarex.html.common.UiUtil;
import net.brasarex.framwork.task.LoadVideoImgTask;
import net.brasarex.network.TDUtils;
import net.brasarex.utils.CancleTaskDialog;
import net.brasarex.utils.G;
import net.brasarex.utils.MoneyUtils;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.ZhidingZfShareUtils;
import net.brasarex.utils.download.ImageDownLoadCallBack;
import net.brasarex.utils.download.JieDanDownLoadImageService;

public class HomeTaskZhidingActivity extends
		BaseMvpActivity<ITaskZhidingView, TaskZhidingPresenter> implements
		ITaskZhidingView {
    TextView tvTitle;
	@BindView(R.id.tv_tasktype)
	TextView tvTasktype;
	@BindView(R.id.tv_pubisher)
	TextView tvPubisher;
	@BindView(R.id.tv_shouyi)
	TextView tvShouyi;
	@BindView(R.id.fl_renwuphoto)
	TagFlowLayout flRenwuphoto;
	@BindView(R.id.ll_requirement)
	LinearLayout llRequirement;
	@BindView(R.id.tv_taskinfo)
	TextView tvTaskinfo;
	@BindView(R.id.tv_sharewords)
	TextView tvSharewords;
	@BindView(R.id.tv_zq)
	TextView tvZq;
	@BindView(R.id.tv_platname)
	TextView tvPlatname;
	@BindView(R.id.ll_link)
	LinearLayout llLink;
	@BindView(R.id.tv_link)
	TextView tvLink;
	TagFlowLayout flLink;
	@BindView(R.id.tv_typetitle)
	TextView tvTypetitle;
	// 多张图片分享
	@BindView(R.id.fl_photocontent)
	TagFlowLayout flPhotocontent;
	@BindView(R.id.iv_video)
	ImageView ivVideo;
	@BindView(R.id.ll_reason)
	LinearLayout llReason;
	@BindView(R.id.tv_wtgreason)
	TextView tvWtgreason;
	@BindView(R.id.ll_taskinfo)
	LinearLayout llTaskinfo;
	@BindView(R.id.view_info)
	View viewInfo;
	@BindView(R.id.ll_finish)
	LinearLayout llFinish;
	@BindView(R.id.view_bottom)
	View viewBottom;
	@BindView(R.id.tv_gotoss)
	TextView tvGotoss;
	@BindView(R.id.tv_resubmit)
	TextView tvResubmit;
	@BindView(R.id.tv_submitcheck)
	TextView tvSubmitcheck;
	@BindView(R.id.tv_refinish)
	TextView tvRefinish;
	@BindView(R.id.tv_share)
	TextView tvShare;
	@BindView(R.id.tv_two)
	TextView tvTwo;
	@BindView(R.id.tv_cancel)
	TextView tvCancel;
	@BindView(R.id.tv_status)
	TextView tvStatus;
	@BindView(R.id.tv_looksspro)
	TextView tvLooksspro;
	@BindView(R.id.ll_bottom)
	LinearLayout llBottom;
	@BindView(R.id.tv_renwutitle)
	TextView tvRenwutitle;
	@BindView(R.id.tv_show)
	TextView tvShow;
	/**
	 * Comes from the "orderId" intent extra, or 0 when that extra is absent. The same id is used
	 * for the detail request and the finish request.
	 */
	private long accountTaskId;
	private ClipboardManager clipboardManager;
	private TaskInfo task;
	/**
	 * Set from resType 1 to 6 in setTaskDetail. It keeps 1 when the appoint info is null or
	 * resType is outside that range.
	 */
	private int platType = 1;
	/**
	 * Selects the branch in toFinishTask and is passed to ZhidingZfShareUtils. setTaskDetail
	 * assigns it only when the matching share info object is non-null, so otherwise it stays 1.
	 */
	private int spreadType = 1;
	/**
	 * setTaskDetail replaces this with the share text's picture list when that list is non-empty.
	 * toFinishTask downloads each entry.
	 */
	private List<PicUrlInfo> picUrlList = new ArrayList<>();
	private String iconUrl;
	private TaskShareInfo shareInfo = null;
	/**
	 * size is the number of pictures queued for download, and count is the number of successful
	 * downloads so far. When count reaches size, sharing starts and count resets. For example,
	 * with 3 pictures the third success makes count 3, so dealShare runs and count goes back to 0.
	 * A failed download never increments count.
	 */
	private int size = 0;
	private int count = 0;
	/**
	 * Where the video file is expected once DownloadManager finishes. toFinishTask sets it and the
	 * receiver reads it.
	 */
	File siaveFile = null;
	/**
	 * Makes onDestroy unregister the receiver only after toFinishTask has registered it.
	 */
	private boolean receiverRegistered = false;
	private String videoUrl;
	private TaskPicAdapter adapter;
	CancleTaskDialog cdialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void init() {
		// Binding must come before any view field is used, including tvShouyi below and the later
		// presenter callbacks.
		ButterKnife.bind(context); // 控件注入
		clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		accountTaskId = getIntent().getLongExtra("orderId", 0);
		// The loaded task comes back through setTaskDetail, which builds the whole layout.
		presenter.getTaskDetail(accountTaskId, 0);
		// The profit comes from the intent rather than from the loaded task, with 0 when the extra
		// is missing, and is formatted by MoneyUtils.save2Money.
		tvShouyi.setText(MoneyUtils.save2Money(getIntent().getFloatExtra(
				"redManProfit", 0)));
	}

	@Override
	public TaskZhidingPresenter initPresenter() {
		return new TaskZhidingPresenter();
	}

	@Override
	protected int getlayouts() {
		return R.layout.activity_home_task_detail_zhiding;
	}

	@Override
	public void setTaskDetail(TaskInfo task) {
		// The task is stored before the null check. A null result therefore clears the field, and
		// toFinishTask then skips all sharing.
		this.task = task;
		if (task != null) {
			TaskSubmitInfo taskSubmitInfo = task.getTaskSubmitInfo();
			// 显示任务截图
			if (taskSubmitInfo != null) {
				// Submitted screenshots are appended to photolist only when the status is not 2.
				// For status 2 the adapter is still built over photolist, even when no screenshots
				// exist.
				if (!G.isListNullOrEmpty(taskSubmitInfo
						.getFinishTaskPicUrls())
						&& this.task.getTaskStatus() != 2) {
					for (String picUrl : taskSubmitInfo.getFinishTaskPicUrls()) {
						ImageInfoBean bean = new ImageInfoBean();
						bean.path = picUrl;
						photolist.add(bean);
					}
					if (this.task.getTaskStatus() != 5
							&& this.task.getTaskStatus() != 3) {
						this.task.getTaskStatus();
					}
					flRenwuphoto.setAdapter(adapter = new TaskPicAdapter(
							photolist));
				} else {
					// 如果是进行中,也显示截图列表
					if (this.task.getTaskStatus() == 2) {
						flRenwuphoto
								.setAdapter(adapter = new TaskPicAdapter(
										photolist));
					}
				}
			}
			// Each status shows or hides the info, reason, claim and bottom sections and sets the
			// status label. For example, status 3 shows the task info and the bottom bar with
			// resubmit visible and cancel hidden. Status 8 hides every section, and values outside
			// 1 to 9 leave the layout unchanged.
			switch (this.task.getTaskStatus()) {
			case 1:
				llTaskinfo.setVisibility(View.GONE);
				viewInfo.setVisibility(View.GONE);
				llReason.setVisibility(View.GONE);
				llFinish.setVisibility(View.VISIBLE);
				llBottom.setVisibility(View.GONE);
				tvStatus.setText("待认领");
				break;
			case 2:
				llTaskinfo.setVisibility(View.VISIBLE);
				viewInfo.setVisibility(View.GONE);
				llReason.setVisibility(View.GONE);
				tvRenwutitle.setText("任务截图");
				llFinish.setVisibility(View.GONE);
				llBottom.setVisibility(View.VISIBLE);
				tvCancel.setVisibility(View.VISIBLE);
				tvRefinish.setVisibility(View.VISIBLE);//重新完成
				tvSubmitcheck.setVisibility(View.VISIBLE);//提交审核
				tvStatus.setText("进行中");
				break;
			case 3:
				llTaskinfo.setVisibility(View.VISIBLE);
				viewInfo.setVisibility(View.GONE);
				llReason.setVisibility(View.GONE);
				tvRenwutitle.setText("任务截图");
				llFinish.setVisibility(View.GONE);
				llBottom.setVisibility(View.VISIBLE);
				tvCancel.setVisibility(View.GONE);
				tvResubmit.setVisibility(View.VISIBLE);
				tvStatus.setText("待审核");
				break;
			case 4:
				llTaskinfo.setVisibility(View.VISIBLE);
				viewInfo.setVisibility(View.GONE);
				llReason.setVisibility(View.GONE);
				tvRenwutitle.setText("审核通过");
				tvStatus.setText("已完成");
				tvStatus.setVisibility(View.VISIBLE);
				llBottom.setVisibility(View.VISIBLE);
				llFinish.setVisibility(View.GONE);
				tvZq.setVisibility(View.VISIBLE);
				break;
			case 5:
				llTaskinfo.setVisibility(View.VISIBLE);
				viewInfo.setVisibility(View.VISIBLE);
				llReason.setVisibility(View.VISIBLE);
				tvRenwutitle.setText("审核不通过");
				llFinish.setVisibility(View.GONE);
				llBottom.setVisibility(View.VISIBLE);
				tvGotoss.setVisibility(View.VISIBLE);
				tvResubmit.setVisibility(View.VISIBLE);
				tvStatus.setText("审核不通过");
				break;
			case 6:
			case 7:
				llTaskinfo.setVisibility(View.GONE);
				viewInfo.setVisibility(View.GONE);
				llReason.setVisibility(View.GONE);
				llFinish.setVisibility(View.GONE);
				llBottom.setVisibility(View.VISIBLE);
				tvZq.setVisibility(View.VISIBLE);
				tvShow.setVisibility(View.VISIBLE);
				tvStatus.setText("已过期");
				break;
			case 8:
				llTaskinfo.setVisibility(View.GONE);
				viewInfo.setVisibility(View.GONE);
				llReason.setVisibility(View.GONE);
				llFinish.setVisibility(View.GONE);
				llBottom.setVisibility(View.GONE);
				break;
			case 9:// 申诉中
				llTaskinfo.setVisibility(View.VISIBLE);
				viewInfo.setVisibility(View.GONE);
				llReason.setVisibility(View.GONE);
				tvRenwutitle.setText("任务截图");
				llFinish.setVisibility(View.GONE);
				llBottom.setVisibility(View.VISIBLE);
				tvLooksspro.setVisibility(View.VISIBLE);
				tvStatus.setText("申诉中");
				break;
			}
			// Everything about the publisher, platform and shared content depends on
			// orderTaskDefines. When it is null, none of these views are filled.
			if (this.task.getOrderTaskDefines() != null) {
				if (!G.isEmpty(this.task.getOrderTaskDefines()
						.getSpreadDemand()))
					tvTaskinfo.setText(this.task.getOrderTaskDefines()
							.getSpreadDemand().trim().replace(" ", ""));
				tvPubisher.setText(this.task.getSellerNickName());
				// 平台类型
				OrderAppointResInfo orderAppointResInfos = this.task
						.getOrderTaskDefines().getOrderAppointResInfos();
				// Holds the platform name. The spread-type case below appends a suffix to it, and
				// the result is shown in tvPlatname.
				String sb = null;
				if (orderAppointResInfos != null) {
					// 微信朋友圈、微博、QQ空间、微信公众号、直播、新闻媒体
					switch (orderAppointResInfos.getResType()) {
					case 1:
						platType = 1;
						sb = "微信朋友圈";
						tvTasktype.setText("微信朋友圈");
						break;
					case 2:
						platType = 2;
						sb = "微博";
						tvTasktype.setText("微博");
						break;
					case 3:
						platType = 3;
						sb = "QQ空间";
						tvTasktype.setText("QQ空间");
						break;
					case 4:
						platType = 4;
						sb = "微信公众号";
						tvTasktype.setText("微信公众号");
						break;
					case 5:
						platType = 5;
						sb = "直播";
						tvTasktype.setText("直播");
						break;
					case 6:
						platType = 6;
						sb = "新闻媒体";
						tvTasktype.setText("新闻媒体");
						break;
					}
				}
				// 分享类型 ::1，文本或图片，2，分享链接,3,分享视频
				int spreadType = this.task.getOrderTaskDefines().getSpreadType();
				switch (spreadType) {
				case 1:
					ShareTextInfo shareTextInfo = this.task
							.getOrderTaskDefines().getShareTextInfo();
					if (shareTextInfo != null) {
						tvSharewords.setText(shareTextInfo.getContext());
						tvTypetitle.setText("任务图片");
						this.spreadType = 1;
						// 显示图片
						if (!G.isListNullOrEmpty(shareTextInfo
								.getPicUrls())) {
							// The list reference is kept so toFinishTask can download the same
							// pictures later.
							picUrlList = shareTextInfo.getPicUrls();
							tvTypetitle.setVisibility(View.VISIBLE);
							flPhotocontent.setVisibility(View.VISIBLE);
							flPhotocontent.setAdapter(new PicAdapter(
									shareTextInfo.getPicUrls()));
						}
					}
					sb += "/分享图文";
					break;
				case 2:
					llLink.setVisibility(View.VISIBLE);
					ShareLinkInfo shareLinkInfo = this.task
							.getOrderTaskDefines().getShareLinkInfo();
					if (shareLinkInfo != null) {
						tvSharewords.setText(shareLinkInfo.getTitle());
						tvLink.setText(shareLinkInfo.getLinkUrl());
						this.spreadType = 2;
						// 取出图标显示图标
						if (shareLinkInfo.getIconUrl() != null) {
							iconUrl = shareLinkInfo.getIconUrl();
							// 显示图片
							List<PicUrlInfo> picUrl = new ArrayList<>();
							PicUrlInfo picUrlInfo = new PicUrlInfo();
							picUrlInfo.setUrl(shareLinkInfo.getIconUrl());
							picUrl.add(picUrlInfo);
							flPhotocontent.setVisibility(View.VISIBLE);
							flPhotocontent.setAdapter(new PicAdapter(picUrl));
						}
					}
					sb += "/分享链接";
					break;
				case 3:
					ShareVideoInfo shareVideoInfo = this.task
							.getOrderTaskDefines().getShareVideoInfo();
					if (shareVideoInfo != null) {
						this.spreadType = 3;
						tvSharewords.setText(shareVideoInfo.getTitle());
						ivVideo.setVisibility(View.VISIBLE);
						videoUrl = shareVideoInfo.getVideoUrl();
						// Loads a thumbnail of the video asynchronously at 90 by 60 dp, converted
						// to pixels. The callback puts the bitmap into ivVideo.
						LoadVideoImgTask videoImgTask = new LoadVideoImgTask(
								context, new LoadVideoImgTask.LoadVideoBitmapSucess() {

									@Override
									public void onSucess(Bitmap bitmap) {
										ivVideo.setImageBitmap(bitmap);
									}
								}, shareVideoInfo.getVideoUrl(),
								UiUtil.dip2px(context, 90),
								UiUtil.dip2px(context, 60));
						videoImgTask.execute();
					}
					sb += "/分享视频";
					break;
				}
				// For example, resType 2 with spreadType 2 shows "微博/分享链接".
				tvPlatname.setText(sb);
			}
		}
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onErrorMsg(String msg) {
		// Empty or null messages produce no toast.
		if (!G.isEmpty(msg)) {
			G.toast(msg);
		}
	}

	@Override
	public void isEmpty() {
	}

	@Override
	public void noNetWork() {
	}

	@OnClick({ R.id.ll_finish })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_finish:
			// Uses the same accountTaskId that init passed to getTaskDetail.
			presenter.toFinishTask(accountTaskId);
			break;
		}

	}

	/**
	 * 认领任务
	 */
	@Override
	public void toFinishTask() {
		// Sends a broadcast with this action string before any copying or downloading starts.
		context.sendBroadcast(new Intent("netbingjun.getdata.byaddress"));
		// 复制分享语
		clipboardManager.setText(tvSharewords.getText().toString());
		if (task != null) {
			switch (spreadType) {
			case 1:// 分享图文
				// size is set before the first download starts, so each success callback compares
				// count against the full total.
				if (!G.isListNullOrEmpty(picUrlList)) {
					size = picUrlList.size();
					for (PicUrlInfo url : picUrlList) {
						downLoad(url.getUrl());
					}
				}
				break;
			case 2:// 分享链接
				G.look("iconUrl=" + iconUrl);
				// An empty icon shows a toast and falls back to the app icon, so the share always
				// has an icon URL.
				if (G.isEmpty(iconUrl)) {
					G.toast("分享语复制成功");
					iconUrl = RedContant.appicon;
				}
				// A new share object is built on each call. Both the title and the share words
				// come from the order name, and the link is the trimmed text of tvLink.
				shareInfo = new TaskShareInfo();
				shareInfo.setIconUrl(iconUrl);
				shareInfo.setTitle(task.getOrderName());
				shareInfo.setLinkUrl(tvLink.getText().toString().trim());
				shareInfo.setShareWords(task.getOrderName());
				// 分享链接
				dealShare();
				break;
			case 3:// 分享视频
				if (!G.isEmpty(videoUrl)) {
					// 下载视频到本地（用DownloadManager下载）
					DownloadManager manager = (DownloadManager) context
							.getSystemService(Context.DOWNLOAD_SERVICE);
					// 设置下载地址
					Uri uri = Uri.parse(videoUrl);
					DownloadManager.Request request = new DownloadManager.Request(
							uri);
					// 设置允许使用的网络类型，这里是移动网络和wifi都可以
					request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
							| DownloadManager.Request.NETWORK_WIFI);
					// 下载时，通知栏不显示进度
					request.setShowRunningNotification(false);
					// 显示下载界面
					request.setVisibleInDownloadsUi(true);
					// 设置下载后文件存放的位置
					String savePath = videoUrl.substring(videoUrl
							.lastIndexOf("/"));
					request.setDestinationInExternalPublicDir("/" + "hongrenC",
							savePath);
					siaveFile = new File(Environment
							.getExternalStorageDirectory()
							+ File.separator
							+ "hongrenC", savePath);
					// 将下载请求放入队列
					manager.enqueue(request);
					// 注册下载广播
					registerReceiver(receiver, new IntentFilter(
							DownloadManager.ACTION_DOWNLOAD_COMPLETE));
					receiverRegistered = true;
				}
				break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Unregistering a receiver that was never registered throws IllegalArgumentException, so
		// the flag guards the call.
		if (receiverRegistered) {
			unregisterReceiver(receiver);
		}
		super.onDestroy();
	}

	private void dealShare() {
		// Uses the current spreadType and shareInfo. shareInfo is only assigned in the link branch
		// of toFinishTask, so picture and video shares pass whatever value it holds at that
		// moment.
		new ZhidingZfShareUtils(context, 1, spreadType, shareInfo).dealShare();
	}

	BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
				G.toast("分享语复制成功，视频已保存");
				// 把视频存入相册
				insertVideoToMediaStore(context, siaveFile.getPath(),
						System.currentTimeMillis(), 0, 0, 0);
				dealShare();
			}
		}
	};

	private void downLoad(String url) {
		JieDanDownLoadImageService downLoadImgService = new JieDanDownLoadImageService(
				HomeTaskZhidingActivity.this, url, new ImageDownLoadCallBack() {
					@Override
					public void onDownLoadSuccess(File file) {
						// Success callbacks share count and size with toFinishTask. Only the
						// callback that brings count up to size triggers the share.
						count++;
						if (count == size) {
							G.toast("分享语复制成功，图片已保存");
							// 分享图片
							dealShare();
							count = 0;
						}
					}

					@Override
					public void onDownLoadFailed() {
					}
				});
		// The download service is handed to TDUtils.execute rather than run here, and its result
		// arrives through the callbacks above.
		TDUtils.execute(downLoadImgService);
	}

	// 把视频 存入相册
	public static void insertVideoToMediaStore(Context context,
			String outputPath, long createTime, int width, int height,
			long size) {
		// Nothing is inserted when no file exists at the path, for example if the download was
		// written somewhere else.
		if (!checkFile(outputPath)) {
			return;
		}

		// A non-positive createTime is replaced by the current time.
		long current = getTimeWrap(createTime);

		ContentValues initialValues = initCommonContentValues(outputPath,
				current);
		initialValues.put(MediaStore.Video.VideoColumns.DATE_TAKEN, current);
		// The value passed as size is stored in the DURATION column, and only when it is positive.
		if (size > 0) {
			initialValues.put(MediaStore.Video.VideoColumns.DURATION, size);
		}
		// 宽高不是必须的
		if (Build.VERSION.SDK_INT > 16) {
			if (width > 0) {
				initialValues.put(MediaStore.Video.VideoColumns.WIDTH, width);
			}
			if (height > 0) {
				initialValues.put(MediaStore.Video.VideoColumns.HEIGHT, height);
			}
		}
		String mimeType = getVideoMimeType(outputPath);
		initialValues.put(MediaStore.Video.VideoColumns.MIME_TYPE, mimeType);

		ContentResolver contentResolver = context.getContentResolver();
		// 把文件插入到系统图库
		contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				initialValues);
	}

	private static String getVideoMimeType(String outputPath) {
		String outPath = outputPath.toLowerCase();
		// The match ignores case, so "CLIP.MP4" gives video/mp4 and "a.3GP" gives video/3gp. Any
		// other extension falls back to video/mp4.
		if (outPath.endsWith("mp4") || outPath.endsWith("mpeg4")) {
			return "video/mp4";
		} else if (outPath.endsWith("3gp")) {
			return "video/3gp";
		}
		return "video/mp4";
	}

	/**
	 * 创建公用的初始值
	 */
	private static ContentValues initCommonContentValues(String path,
			long current) {
		final ContentValues values = new ContentValues();
		File file = new File(path);
		// Applying getTimeWrap a second time changes nothing for a positive value, so callers may
		// pass a raw or an already wrapped time.
		current = getTimeWrap(current);
		values.put(MediaStore.MediaColumns.TITLE, file.getName());
		values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
		values.put(MediaStore.MediaColumns.DATE_MODIFIED, current);
		values.put(MediaStore.MediaColumns.DATE_ADDED, current);
		// Records the absolute path and the file length. File.length gives 0 when the file does
		// not exist.
		values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
		values.put(MediaStore.MediaColumns.SIZE, file.length());

		return values;
	}

	private static boolean checkFile(String path) {
		File file = new File(path);
		return file.exists();
	}

	private static long getTimeWrap(long time) {
		// For example, -1 or 0 becomes the current time, while 1000 stays 1000.
		if (time <= 0) {
			return System.currentTimeMillis();
		} else {
			return time;
		}
	}

	/**
	 * 重新提交任务
	 */
	@Override
	public void reSubmitTask() {
		G.toast("重新提交成功");
	}
	/**
	 * 提交任务
	 */
	@Override
	public void submitTask() {
		G.toast("提交成功");
	}
	/**
	 * 取消任务
	 */
	@Override
	public void cancelTask() {
		
	}

	/**
	 * Initialized with the instance, so setTaskDetail can append screenshots to it from the first
	 * callback.
	 */
	private List<ImageInfoBean> photolist = new ArrayList<ImageInfoBean>();

	/**
	 * Read-only picture cells for task content in flPhotocontent. Each cell loads its URL with
	 * Glide and hides the delete icon.
	 */
	class PicAdapter extends TagAdapter<PicUrlInfo> {

		public PicAdapter(List<PicUrlInfo> datas) {
			super(datas);
		}

		@Override
		public View getView(FlowLayout parent, int position,
				final PicUrlInfo picUrlInfo) {
			View view = LayoutInflater.from(context).inflate(
					R.layout.image_fl, flPhotocontent, false);
			ImageView iv = (ImageView) view.findViewById(R.id.iv);
			Glide.with(context).load(picUrlInfo.getUrl())
					.into(iv);
			ImageView iv_del = (ImageView) view.findViewById(R.id.iv_del);
			iv_del.setVisibility(View.GONE);
			return view;
		}
	}

	/**
	 * Read-only screenshot cells in flRenwuphoto. Each cell loads bean.path with Glide and hides
	 * the delete icon, so users cannot remove entries here.
	 */
	class TaskPicAdapter extends TagAdapter<ImageInfoBean> {

		public TaskPicAdapter(List<ImageInfoBean> datas) {
			super(datas);
		}

		@Override
		public View getView(FlowLayout parent, int position,
				ImageInfoBean bean) {
			View view = LayoutInflater.from(context).inflate(R.layout.image_fl,
					flRenwuphoto, false);
			ImageView iv = (ImageView) view.findViewById(R.id.iv);
			Glide.with(context).load(bean.path).into(iv);
			ImageView iv_del = (ImageView) view.findViewById(R.id.iv_del);
			iv_del.setVisibility(View.GONE);
			return view;
		}
	}
}
