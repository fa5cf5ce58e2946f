/*
 * Shows a task detail screen whose content comes from presenter callbacks. init binds the views,
 * registers the image-picker receiver and requests the detail. setTaskDetail then fills the
 * status-dependent views and builds a screenshot list, photolist, whose last entry is the shared
 * "addImage" marker bean. Screenshots come from the camera or the picker broadcast. Submitting
 * uploads each local file in its own task and, once the URL count reaches the file count, sends
 * those URLs plus the existing http URLs to the presenter. Sharing copies the share words, then
 * downloads images or a video, or builds link data, before handing off to ZhidingZfShareUtils.
 */
package net.brasarex.activity.task;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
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
import java.util.concurrent.Executors;

import net.brasarex.R;
import net.brasarex.activity.image.ChooseImageMainActivity;
import net.brasarex.activity.task.presenter.TaskRenciPresenter;
import net.brasarex.activity.task.view.ITaskRenciView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.ImageInfoBean;
import net.brasarex.bean.OrderInfo;
import net.brasarex.bean.PicUrlInfo;
import net.brasarex.bean.ShareLinkInfo;
import net.brasarex.bean.ShareTextInfo;
import net.brasarex.bean.ShareVideoInfo;
import net.brasarex.bean.TaskInfo;
import net.brasarex.bean.TaskShareInfo;
import net.brasarex.bean.TaskSubmitInfo;
import net.brasarex.html.common.UiUtil;
import net.brasarex.framwork.task.BinImageUploadTask;
import net.brasarex.framwork.task.LoadVideoImgTask;
import net.brasarex.network.TDUtils;
import net.brasarex.utils.ChooseDilogListener;
import net.brasarex.utils.ChoosePhotoUtil;
import net.brasarex.utils.ChooseUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.PermissionUtils;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.TakePhotoUtil;
import net.brasarex.utils.ZhidingZfShareUtils;
import net.brasarex.utils.download.ImageDownLoadCallBack;
import net.brasarex.utils.download.JieDanDownLoadImageService;

/**
 * 任务详情（按人次转发）
 */
public class MyTaskDetailRenciActivity extends BaseMvpActivity<ITaskRenciView, TaskRenciPresenter> implements ITaskRenciView {
	@BindView(R.id.tv_renwutitle)
	TextView tvRenwutitle;
	@BindView(R.id.llReason)
	LinearLayout llReason;
	@BindView(R.id.tv_wtgreason)
	TextView tvWtgreason;
	@BindView(R.id.tv_pubisher)
	TextView tvPubisher;
	@BindView(R.id.tv_zq)
	TextView tvZq;
	@BindView(R.id.tv_gotoss)
	TextView tvGotoss;
	@BindView(R.id.tv_resubmit)
	TextView tvResubmit;
	@BindView(R.id.tv_submitcheck)
	TextView tvSubmitcheck;
	@BindView(R.id.tv_share)
	TextView tvShare;
	@BindView(R.id.llBottom)
	LinearLayout llBottom;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_status)
	TextView tvStatus;
	@BindView(R.id.tv_taskinfo)
	TextView tvTaskinfo;
	@BindView(R.id.llTaskinfo)
	LinearLayout llTaskinfo;
	@BindView(R.id.fl_renwuphoto)
	TagFlowLayout flRenwuphoto;
	@BindView(R.id.fl_photocontent)
	TagFlowLayout flPhotocontent;
	@BindView(R.id.llRequirement)
	LinearLayout llRequirement;
	@BindView(R.id.tv_looksspro)
	TextView tvLooksspro;
	@BindView(R.id.viewInfo)
	View viewInfo;
	View viewBottom;
	@BindView(R.id.tv_tasktype)
	TextView tvTasktype;
	@BindView(R.id.tv_shouyi)
	TextView tvShouyi;
	@BindView(R.id.view_videoline)
	View     view_videoline;
	@BindView(R.id.tv_typetitle)
	TextView  tvTypetitle;
	@BindView(R.id.tv_platname)
	TextView tvPlatname;
	@BindView (R.id.tv_sharewords)
	TextView  tvSharewords;
	 @BindView(R.id.image_video)
	ImageView ivVideo;
	@BindView(R.id.tv_two)
	TextView  tvTwo;
	@BindView(R.id.tv_show)
	TextView  tvShow;
	@BindView(R.id.tv_link)
	TextView  tvLink;
	@BindView(R.id.llLink)
	LinearLayout   llLink;
	@BindView(R.id.fl_link)
	TagFlowLayout flLink;
	@BindView(R.id.tv_refinish)
	TextView  tvRefinish;
	/**
	 * Obtained in init and used only by toShare to copy the share words.
	 */
	private ClipboardManager clipboardManager;
	/**
	 * Read from the launching intent in init, defaulting to 0 when the extra is absent; it is
	 * passed to the detail request, to submit and resubmit, and to the complaint screen.
	 */
	private long accountTaskId;
	/**
	 * Set just before the camera is launched and read back in onActivityResult to build the new
	 * screenshot entry.
	 */
	private String currentPhotoPath ;
	private TaskPicAdapter adapter = null;
	/**
	 * Only resType 1 to 3 assign this in setTaskDetail; for other resTypes it keeps its previous
	 * value, which starts at 1.
	 */
	private int platType = 1;//1微信朋友圈 2 微博  3 qq空间
	private int spreadType = 1;//1图文  2链接  3视频
	/**
	 * Null until setTaskDetail runs; the click handlers and toShare check it before using task
	 * data.
	 */
	private TaskInfo task;
	/**
	 * Replaced in setTaskDetail only when an image-and-text task has pictures; toShare downloads
	 * each of these URLs.
	 */
	private List<PicUrlInfo> picUrlList = new ArrayList<>();
	/**
	 * Only the link branch of toShare builds this; the image and video paths pass whatever value
	 * it holds, which is null until a link share has run.
	 */
	private TaskShareInfo shareInfo = null;
	/**
	 * Destination of the video download, computed in toShare and read by the download-complete
	 * receiver to register the file in the media store.
	 */
	File siaveFile = null;
	private String videoUrl;
	private String iconUrl;
	/**
	 * Becomes true once the marker tile is tapped, and only then does TaskPicAdapter show delete
	 * icons on local images.
	 */
	private boolean isedit = false;
	/**
	 * Receives the picker's selection as a serializable "images" list and rebuilds photolist as
	 * the selection plus the marker. The picker was handed the list without the marker, so the
	 * marker is appended once. A null or empty selection leaves only the marker.
	 */
	private BroadcastReceiver image_receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			ArrayList<ImageInfoBean> list = (ArrayList<ImageInfoBean>) intent.getSerializableExtra("images");
			if (!G.isListNullOrEmpty(list)) {
				// removeAll with the list itself as argument empties it before the new selection
				// is copied in.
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
	 * A single marker instance shared by every list rebuild; init sets its path to "addImage",
	 * which is how TaskPicAdapter and uploadImage recognise it.
	 */
	ImageInfoBean bean = new ImageInfoBean();
	private ArrayList<ImageInfoBean> photolist = new ArrayList<ImageInfoBean>();
	/**
	 * Turns the chosen dialog text into a permission request: the album choice uses request code 8
	 * and the camera choice uses 4, and mPermissionGrant's switch handles those same codes.
	 */
	private ChooseDilogListener listener = new ChooseDilogListener() {
		@Override
		public void getText(String text) {
			if (getString(R.string.fromphoto).equals(text)) {
				PermissionUtils.requestPermission(context, 8, mPermissionGrant);
			} else if (getString(R.string.takephoto).equals(text)) {
				//调用拍照功能
				PermissionUtils.requestPermission(context, 4, mPermissionGrant);

			}
		}

		@Override
		public void getIntCode(int number) {

		}
	};
	/**
	 * Runs after PermissionUtils reports a grant, but still rechecks the actual permission before
	 * opening the camera (code 4) or the picker (code 8).
	 */
	public PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
		@Override
		public void onPermissionGranted(int requestCode) {
			switch (requestCode) {
				case 4:
					if (ActivityCompat.checkSelfPermission(MyTaskDetailRenciActivity.this.context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
						G.toast(context, "您没有打开相机权限，请打开权限");
						return;
					}
					// photolist always ends with the marker, so size minus one is the photo count;
					// with 9 photos the size is 10 and 10 - 1 == 9 blocks another shot.
					if ((photolist.size() - 1) == 9) {
						G.toast(context, "最多9张");
						return;
					}
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					// A null file is reported as missing external storage and no camera intent is
					// sent.
					File file = TakePhotoUtil.createNewFile();
					if (file != null) {
						G.look("file.getAbsolutePath():" + file.getAbsolutePath());
						currentPhotoPath = file.getAbsolutePath();
						intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
						// The request code 10086 must match the check in onActivityResult, which
						// appends currentPhotoPath to the list.
						startActivityForResult(intent, 10086);
					} else {
						G.toast(context, getResources().getString(R.string.noSdcard));
					}
					break;
				case 8:
					if (ActivityCompat.checkSelfPermission(MyTaskDetailRenciActivity.this.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
						G.toast(context, "您没有打开相册权限，请打开权限");
						return;
					}
					Intent chooseImageIntent = new Intent(context, ChooseImageMainActivity.class);
					// Copies every entry except the last one, the marker, so the picker preselects
					// only real photos. Its result arrives later through image_receiver, not
					// through onActivityResult.
					ArrayList<ImageInfoBean> list = new ArrayList<>();
					if (!G.isListNullOrEmpty(photolist)) {
						if (photolist.size() >= 1) {
							for (int i = 0; i < photolist.size() - 1; i++) {
								list.add(photolist.get(i));
							}
						}
					}
					chooseImageIntent.putExtra("images", list);
					ChooseUtils.setMaxCount(9);
					startActivity(chooseImageIntent);
					break;
			}
		}
	};
	/**
	 * Progress counters for the image-share downloads: size is the number of URLs and count is the
	 * number of successful downloads so far.
	 */
	private int size = 0;
	private int count = 0;
	/**
	 * Tracks whether the download receiver is registered, so toShare registers it only once and
	 * onDestroy unregisters it only when needed.
	 */
	private boolean receiverRegistered = false;
	/**
	 * On a completed download, registers siaveFile in the media store and starts the share. It
	 * passes width, height and duration as 0, so those columns are left out. It then unregisters
	 * itself and clears the flag.
	 */
	BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
				G.toast("分享语复制成功，视频已保存");
				insertVideoToMediaStore(context, siaveFile.getPath(), System.currentTimeMillis(), 0, 0, 0);
				dealShare();
				MyTaskDetailRenciActivity.this.unregisterReceiver(this);
				receiverRegistered = false;
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onSuccess() {

	}

	@Override
	public void onErrorMsg(String e) {
		G.toast(e);
	}

	@Override
	public void noNetWork() {

	}

	@Override
	public void toFinishTask(Long l) {

	}

	/**
	 * Announces the change through the refresh broadcast and closes the screen; submitTask below
	 * does the same after a first submission.
	 */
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
	 * Fills the whole screen from the fetched task. photolist is appended to here, not cleared,
	 * and screenshots from a previous submission become entries with their remote paths.
	 */
	@Override
	public void setTaskDetail(TaskInfo task) {
		this.task = task;
		if (task != null) {
			tvTasktype.setText("按人次转发");
			tvShouyi.setText("¥" + this.task.getRedManProfit());
			TaskSubmitInfo taskSubmitInfo = this.task.getTaskSubmitInfo();
			if (taskSubmitInfo != null) {
				if (!G.isListNullOrEmpty(taskSubmitInfo.getFinishTaskPicUrls())) {
					for (String s : taskSubmitInfo.getFinishTaskPicUrls()) {
						ImageInfoBean img = new ImageInfoBean();
						img.path = s;
						photolist.add(img);

					}
					// The marker is appended only for statuses 5 and 3, so only those let the user
					// add shots next to existing ones. Other statuses show the existing
					// screenshots read-only.
					if (this.task.getTaskStatus() == 5 || this.task.getTaskStatus() == 3) {
						photolist.add(bean);
					}
					adapter = new TaskPicAdapter(photolist);
					flRenwuphoto.setAdapter(adapter);
				} else {
					// Status 2 with no earlier screenshots starts the list with just the marker;
					// any other status without screenshots gets no adapter at all.
					if (this.task.getTaskStatus() == 2 ) {
						photolist.add(bean);
						adapter = new TaskPicAdapter(photolist);
						flRenwuphoto.setAdapter(adapter);
					}
				}
			} else {
				if (this.task.getTaskStatus() == 2 ) {
					photolist.add(bean);
					adapter = new TaskPicAdapter(photolist);
					flRenwuphoto.setAdapter(adapter);
				}
			}
			//2进行中 3待审核 4已完成 5审核不通过 6、7已过期 8隐藏详情 9申诉中
			switch (this.task.getTaskStatus()) {
				case 9:
					llTaskinfo.setVisibility(View.VISIBLE);
					viewInfo.setVisibility(View.GONE);
					llReason.setVisibility(View.GONE);
					tvRenwutitle.setText("任务截图");
					llBottom.setVisibility(View.VISIBLE);//申诉中
					tvLooksspro.setVisibility(View.VISIBLE);
					tvStatus.setText("申诉中");
					break;
				case 2:
					llTaskinfo.setVisibility(View.VISIBLE);
					viewInfo.setVisibility(View.GONE);
					llReason.setVisibility(View.GONE);
					tvRenwutitle.setText("任务截图");
					llBottom.setVisibility(View.VISIBLE);
					tvRefinish.setVisibility(View.VISIBLE);
					tvSubmitcheck.setVisibility(View.VISIBLE);
					tvStatus.setText("进行中");
					break;
				case 3:
					llTaskinfo.setVisibility(View.VISIBLE);
					viewInfo.setVisibility(View.GONE);
					llReason.setVisibility(View.GONE);
					tvRenwutitle.setText("任务截图");
					llBottom.setVisibility(View.VISIBLE);//审核中
					tvResubmit.setVisibility(View.VISIBLE);
					tvStatus.setText("待审核");
					break;
				case 5:
					llTaskinfo.setVisibility(View.VISIBLE);
					viewInfo.setVisibility(View.VISIBLE);
					llReason.setVisibility(View.VISIBLE);
					tvRenwutitle.setText("审核不通过");
					llBottom.setVisibility(View.VISIBLE);
					tvWtgreason.setText(this.task.getAuditReason());
					tvGotoss.setVisibility(View.VISIBLE);
					tvResubmit.setVisibility(View.VISIBLE);
					tvStatus.setText("审核不通过");
					break;
				case 6:
				case 7:
					llTaskinfo.setVisibility(View.GONE);
					viewInfo.setVisibility(View.GONE);
					llReason.setVisibility(View.GONE);
					llBottom.setVisibility(View.VISIBLE);
					tvZq.setVisibility(View.VISIBLE);
					tvStatus.setText("已过期");
					break;
				case 8:
					llTaskinfo.setVisibility(View.GONE);
					viewInfo.setVisibility(View.GONE);
					llReason.setVisibility(View.GONE);
					llBottom.setVisibility(View.GONE);
					break;
				case 4:
					llTaskinfo.setVisibility(View.VISIBLE);
					viewInfo.setVisibility(View.GONE);
					llReason.setVisibility(View.GONE);
					tvRenwutitle.setText("审核通过");
					tvStatus.setText("已完成");
					break;
			}
			// Without orderTaskDefines, none of the requirement, publisher, platform or
			// share-content views are filled.
			if (this.task.getOrderTaskDefines() != null) {
				//任务要求
				if (!G.isEmpty(task.getOrderTaskDefines().getSpreadDemand())) {
					// The requirement text is trimmed and then has every space removed, not just
					// the outer ones.
					tvTaskinfo.setText(task.getOrderTaskDefines().getSpreadDemand().trim().replace(" ", ""));
				}
				tvPubisher.setText(task.getSellerNickName());
				String ptname = null;
				//1微信朋友圈 2 微博  3 qq空间 4微信公众号 5直播 6新闻媒体
				switch (task.getOrderTaskDefines().getResType()) {
					case 1:
						ptname = "微信朋友圈";
						platType = 1;
						break;
					case 2:
						ptname = "微博";
						platType = 2;
						break;
					case 3:
						ptname = "QQ空间";
						platType = 3;
						break;
					case 4:
						ptname = "微信公众号";
						break;
					case 5:
						ptname = "直播";
						break;
					case 6:
						ptname = "新闻媒体";
						break;
				}
				// 1:图文 2:链接 3:视频分享
				switch (task.getOrderTaskDefines().getSpreadType()) {
					case 1:
						spreadType = 1;
						ptname += "/分享图文";
						llLink.setVisibility(View.GONE);
						ivVideo.setVisibility(View.GONE);
						flLink.setVisibility(View.GONE);
						ShareTextInfo infoimg = task.getOrderTaskDefines().getShareTextInfo();
						if (infoimg != null) {
							tvSharewords.setText(infoimg.getContext());
							tvTypetitle.setText("任务图片");
							if (!G.isListNullOrEmpty(infoimg.getPicUrls())) {
								// Kept so toShare can download exactly these pictures.
								picUrlList = infoimg.getPicUrls();
								flPhotocontent.setVisibility(View.VISIBLE);
								view_videoline.setVisibility(View.VISIBLE);
								flPhotocontent.setAdapter(new PicAdapter(infoimg.getPicUrls()));
							} else {
								flPhotocontent.setVisibility(View.GONE);
								view_videoline.setVisibility(View.GONE);
								tvTypetitle.setVisibility(View.GONE);
							}
						}
						break;
					case 2:
						spreadType = 2;
						llLink.setVisibility(View.VISIBLE);
						ivVideo.setVisibility(View.GONE);
						flPhotocontent.setVisibility(View.GONE);
						ptname += "/分享链接";
						//分享链接
						ShareLinkInfo infolink = task.getOrderTaskDefines().getShareLinkInfo();
						//分享语
						if (infolink != null) {
							tvSharewords.setText(infolink.getTitle());
							tvLink.setText(infolink.getLinkUrl());
							//单图分享
							if (infolink.getIconUrl() != null) {
								// Remembered for the link share; toShare falls back to the app
								// icon when this stays empty.
								iconUrl = infolink.getIconUrl();
								List<PicUrlInfo> ls = new ArrayList<>();
								PicUrlInfo info = new PicUrlInfo();
								info.setUrl(infolink.getIconUrl());
								ls.add(info);
								flLink.setVisibility(View.VISIBLE);
								flLink.setAdapter(new PicAdapter(ls));
								view_videoline.setVisibility(View.VISIBLE);
							} else {
								flLink.setVisibility(View.GONE);
								tvTypetitle.setVisibility(View.GONE);
								view_videoline.setVisibility(View.GONE);
							}

						}
						break;
					case 3:
						spreadType = 3;
						ptname += "/分享视频";
						llLink.setVisibility(View.GONE);
						flPhotocontent.setVisibility(View.GONE);
						flLink.setVisibility(View.GONE);
						//视频分享
						ShareVideoInfo infovideo = task.getOrderTaskDefines().getShareVideoInfo();
						//分享语
						if (infovideo != null) {
							tvSharewords.setText(infovideo.getTitle());
							ivVideo.setVisibility(View.VISIBLE);
							videoUrl = infovideo.getVideoUrl();
							view_videoline.setVisibility(View.VISIBLE);

							// Loads a 90 by 60 dp thumbnail from the video URL in the background
							// and sets it on ivVideo when the callback fires.
							new LoadVideoImgTask(context, new LoadVideoImgTask.LoadVideoBitmapSucess() {
								@Override
								public void onSucess(Bitmap bitmap) {
									//此时加载图片
									ivVideo.setImageBitmap(bitmap);
								}
							}, infovideo.getVideoUrl(), UiUtil.dip2px(context, 90), UiUtil.dip2px(context, 60)).execute();
						} else {
							view_videoline.setVisibility(View.GONE);
							ivVideo.setVisibility(View.GONE);
							tvTypetitle.setVisibility(View.GONE);
						}
						break;
				}
				tvPlatname.setText(ptname);

			}
		}

	}

	@Override
	protected void init() {
		// The marker path must be set before any adapter renders bean, because TaskPicAdapter and
		// uploadImage recognise the marker only by this path.
		ButterKnife.bind(context);
		clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		accountTaskId = this.getIntent().getLongExtra("accountTaskId", 0);
		presenter.getTaskDetail(accountTaskId, 0);
		bean.path = "addImage";
		// On API 33 and above the picker receiver is registered as not exported. Older versions
		// instead require senders to hold BaseMvpActivity.BROADCAST_PERMISSION.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(image_receiver, new IntentFilter("self.image.muilt.choose"), Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(image_receiver, new IntentFilter("self.image.muilt.choose"), BaseMvpActivity.BROADCAST_PERMISSION, null);
		}
	}

	@Override
	public TaskRenciPresenter initPresenter() {
		return new TaskRenciPresenter();
	}

	@Override
	protected int getlayouts() {
		return R.layout.activity_my_task_detail_renci;
	}

	@Override
	public void isEmpty() {

	}

	@Override
	protected void onDestroy() {
		// image_receiver is always registered in init, so it is unregistered unconditionally; the
		// download receiver is unregistered only if the flag says it is still registered.
		unregisterReceiver(image_receiver);
		if (receiverRegistered) {
			unregisterReceiver(receiver);
			receiverRegistered = false;
		}
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Handles the camera result. An empty currentPhotoPath means no file was prepared, so
		// nothing can be added.
		if (requestCode == 10086) {//照相
			G.look("10086");
			if (G.isEmpty(currentPhotoPath)) {
				G.toast(context, "拍照失败");
				return;
			}
			if (resultCode == RESULT_OK) {
				G.look("currentPhotoPath=" + currentPhotoPath);
				// The fresh entry b holds the new photo and takes the marker's slot, and the
				// marker is re-appended, so the marker stays last: [p1, add] becomes [p1,
				// photo, add].
				ImageInfoBean b = new ImageInfoBean();
				b.path = currentPhotoPath;
				// An empty list has no marker slot to replace, so the photo is dropped.
				if (!G.isListNullOrEmpty(photolist)) {
					int i = photolist.size();
					//替换掉add图片类型，并添加标示。
					photolist.set(i - 1, b);
					photolist.add(bean);
					G.look("photolist size=" + photolist.size());
					if (adapter != null) {
						adapter.notifyDataChanged();
					}
				}
			}
		}
	}

	/**
	 * Renders photolist. The marker tile opens the photo/camera chooser, and other tiles load
	 * their path with Glide. Local images get a delete icon in edit mode.
	 */
	class TaskPicAdapter extends TagAdapter<ImageInfoBean> {
		public TaskPicAdapter(List<ImageInfoBean> mDatas) {
			super(mDatas);
		}

		@Override
		public View getView(FlowLayout parent, final int position, ImageInfoBean bean) {
			View v = LayoutInflater.from(context).inflate(R.layout.image_fl, flRenwuphoto, false);
			ImageView iv = (ImageView) v.findViewById(R.id.iv);
			if ("addImage".equals(bean.path)) {
				iv.setBackgroundResource(R.mipmap.add_image);
				iv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						isedit = true;
						if (!G.isListNullOrEmpty(photolist)) {
							// A size of 10 means 9 photos plus the marker, the maximum.
							if (photolist.size() == 10) {
								G.toast(context, "最多上传9张图片");
								return;
							}
						}
						new ChoosePhotoUtil(context, listener).showDialog();
					}
				});
			} else {
				Glide.with(context).load(bean.path).into(iv);
			}
			ImageView  ivdel = (ImageView)v.findViewById(R.id.iv_del);
			ivdel.setVisibility(View.GONE);
			if(isedit){
				// Paths starting with "http" are already-uploaded screenshots and the marker is
				// not a photo, so neither can be deleted here.
				if("addImage".equals(bean.path)||(!G.isEmpty(bean.path)&&bean.path.startsWith("http"))){
					ivdel.setVisibility(View.GONE);
				}else{
					ivdel.setVisibility(View.VISIBLE);
				}
			}
			ivdel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(!G.isListNullOrEmpty(photolist)){
						// Removes by the position captured when this tile was built;
						// notifyDataChanged rebuilds every tile, so the captured positions are
						// refreshed after each removal.
						photolist.remove(position);
						notifyDataChanged();
					}
				}
			});
			return v;
		}
	}

	@Override
	public void setOrderInfo(OrderInfo info) {

	}

	/**
	 * Read-only tiles for the task's content pictures and the link icon; their delete icon is
	 * always hidden.
	 */
	class PicAdapter extends TagAdapter<PicUrlInfo> {

		public PicAdapter(List<PicUrlInfo> mDatas) {
			super(mDatas);
		}

		@Override
		public View getView(FlowLayout parent, final int position, PicUrlInfo info) {
			View v = LayoutInflater.from(context).inflate(R.layout.image_fl, flPhotocontent, false);
			ImageView iv = (ImageView) v.findViewById(R.id.iv);
			Glide.with(context).load(info.getUrl()).into(iv);
			((ImageView) v.findViewById(R.id.iv_del)).setVisibility(View.GONE);
			return v;
		}
	}

	/**
	 * tv_refinish and tv_share both start a share. Submit and resubmit set code before
	 * uploadImage, because the upload listener reads code to pick the presenter call.
	 */
	@OnClick({R.id.tv_looksspro, R.id.tv_share, R.id.tv_submitcheck, R.id.tv_gotoss, R.id.tv_zq, R.id.tv_refinish, R.id.tv_resubmit})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_looksspro:
				//查看申诉
				if (task != null) {
					Intent intent = new Intent(context, ComplaintDetailsActivity.class);
					intent.putExtra("task", task);
					startActivity(intent);
				}

				break;
			case R.id.tv_refinish:
			case R.id.tv_share:
				//分享
				toShare();
				break;
			case R.id.tv_submitcheck:
				code = 1;
				uploadImage();
				//提交审核
				break;
			case R.id.tv_zq:
				// Sends the page-switch broadcast with code 1 and the finish broadcast before
				// closing this screen.
				sendBroadcast(new Intent("net.brasarex.turntopage").putExtra("code",1));
				sendFinishBroadcastReceiver();
				finish();
				break;
			case R.id.tv_gotoss:
				//申诉
				if (task != null) {
					Intent intent = new Intent(context, PubComplaintActivity.class);
					intent.putExtra("taskId", accountTaskId);
					intent.putExtra("isJubao",task.isReportFlag());
					startActivity(intent);
				}
				break;
			case R.id.tv_resubmit:
				//重新提交
				code = 2;
				uploadImage();
				break;
		}
	}
	/**
	 * 待上传的本地图片
	 */
	List<File> fileList = new ArrayList<>();

	/**
	 * Collects existing local files from every entry except the last, the marker, and uploads each
	 * in its own task on a new cached thread pool. Remote http paths are skipped here and added
	 * later by appendPicList. Paths whose file no longer exists are skipped without notice.
	 */
	private void uploadImage() {
		// 每次提交重新收集本地图片和上传结果
		fileList.clear();
		list.clear();

		if (!G.isListNullOrEmpty(photolist)) {
			int size = photolist.size();
			for (int i = 0; i < size - 1; i++) {//最后一张图片是addimg  不上传
				if (!G.isEmpty(photolist.get(i).path)) {
					if (!photolist.get(i).path.startsWith("http")) {
						File file = new File(photolist.get(i).path);
						if (!file.exists()) {
							continue;
						}
						fileList.add(file);
					}
				}
			}
		}
		if (!G.isListNullOrEmpty(fileList)) {
			for (File file : fileList) {
				// This local list shadows the field, so each task gets a one-file list while the
				// field keeps the full count.
				List<File> fileList = new ArrayList<>();
				fileList.add(file);
				new BinImageUploadTask(context, fileList, uploadImageListener, "0").executeOnExecutor(Executors.newCachedThreadPool(), new Void[]{});

			}
		} else {
			// No local file means nothing to upload, so neither presenter call is made; the toast
			// depends on whether this was a resubmit.
			if (code == 2) {
				G.toast("图片未做变更，不能重新提交");
			} else {
				G.toast("你还未选择任务截图，不能提交");
			}

		}
	}

	/**
	 * 1 means a first submission and 2 means a resubmit; onClick sets it before each upload.
	 */
	private int code = 1;
	/**
	 * Accumulates uploaded URLs across the separate upload callbacks; uploadImage clears it at the
	 * start of every attempt.
	 */
	private List<String> list = new ArrayList<>();
	private BinImageUploadTask.UploadImageListener uploadImageListener = new BinImageUploadTask.UploadImageListener() {


		@Override
		public void uploadPre(String tag) {
			loading("", 0L);
		}

		// Submits when the collected URL count equals the local file count. For example, 2 local
		// files and 1 remote screenshot: after the first callback 1 != 2; after the second, 2 ==
		// 2, the remote URL is appended, and 3 URLs are sent.
		@Override
		public void uploadSucess(List<String> urls, String tag) {

			list.addAll(urls);
			List<String> appendList = appendPicList();
			if (list.size() == fileList.size()) {
				list.addAll(appendList);
				missLoad();
				if (code == 1) {

					presenter.submitTask(accountTaskId, list, "", "");
				} else {

					presenter.resubmitTask(accountTaskId, list, "", "");
				}
			}

		}

		// Dismisses the loading indicator and shows the upload error message.
		@Override
		public void uploadOnError(String erroMsg, String pointId) {
			missLoad();
			G.toast(erroMsg);
		}

	};

	/**
	 * Walks the whole list, including the last entry; the marker's path does not start with
	 * "http", so only already-uploaded URLs are returned.
	 */
	private List<String> appendPicList() {
		List<String> list = new ArrayList<>();
		if (!G.isListNullOrEmpty(photolist)) {
			int size = photolist.size();
			for (int i = 0; i < size; i++) {
				if (!G.isEmpty(photolist.get(i).path)) {
					if (photolist.get(i).path.startsWith("http")) {
						list.add(photolist.get(i).path);
					}
				}
			}
		}
		G.look("appendPicList  size=" + list.size());
		return list;
	}

	/**
	 * The share words are copied to the clipboard before the task null check, so they are copied
	 * even when no share follows.
	 */
	private void toShare() {
		clipboardManager.setText(tvSharewords.getText().toString());//分享语复制到剪贴板
		if (task != null) {
			switch (spreadType) {
				case 1:
					//下载图片
					if (!G.isListNullOrEmpty(picUrlList)) {
						// Resets the counters before the downloads start; downLoad triggers the
						// share when count reaches size.
						size = picUrlList.size();
						count = 0;
						for (PicUrlInfo s : picUrlList) {
							downLoad(s.getUrl());
						}
					} else {
						G.toast("图片数据为空");
					}
					break;
				case 2:
					//分享语复制成功
					G.look("iconUrl="+iconUrl);
					// With no icon, the copied-words toast is shown and RedContant.appicon is used
					// instead. The title and share words both come from the order name.
					if(G.isEmpty(iconUrl)){
						G.toast("分享语复制成功");
						iconUrl = RedContant.appicon;
					}
					shareInfo = new TaskShareInfo();
					shareInfo.setIconUrl(iconUrl);
					shareInfo.setTitle(task.getOrderName());
					shareInfo.setLinkUrl(tvLink.getText().toString().trim());
					shareInfo.setShareWords(task.getOrderName());
					dealShare();
					break;
				case 3:
					if (!G.isEmpty(videoUrl)) {
						DownloadManager downloader = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
						String urlEncodestr = videoUrl;
						Uri uri = Uri.parse(urlEncodestr);
						DownloadManager.Request request = new DownloadManager.Request(uri);
						request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
								| DownloadManager.Request.NETWORK_WIFI);
						request.setShowRunningNotification(false);
						request.setVisibleInDownloadsUi(true);
						String sliceStr = urlEncodestr.substring(urlEncodestr.lastIndexOf("/"));
						request.setDestinationInExternalPublicDir("/hongrenC", sliceStr);
						siaveFile = new File(Environment.getExternalStorageDirectory() + File.separator + "hongrenC", sliceStr);
						downloader.enqueue(request);
						// Registers the completion receiver only once, even if the user shares
						// again while a download is pending.
						if (!receiverRegistered) {
							registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
							receiverRegistered = true;
						}
					}
					break;
			}
		}
	}

	// 处理分享
	private void dealShare() {
		// A new share helper is made per call with the current platType, spreadType and shareInfo.
		ZhidingZfShareUtils zfShareUtils = new ZhidingZfShareUtils(context, platType, spreadType, shareInfo);
		zfShareUtils.dealShare();
	}

	/**
	 * 下载图片
	 */
	private void downLoad(String url) {
		// Each success increments count, and the share starts when count equals size. Failures do
		// nothing, so with 3 URLs and 1 failure count stops at 2 and no share starts.
		JieDanDownLoadImageService downLoadImageService = new JieDanDownLoadImageService(
				MyTaskDetailRenciActivity.this, url, new ImageDownLoadCallBack() {

			@Override
			public void onDownLoadSuccess(File file) {
				count++;
				if (count == size) {
					G.toast("分享语复制成功，图片已保存");
					dealShare();
					count = 0;
				}
			}

			@Override
			public void onDownLoadFailed() {

			}
		});
		// 启动图片下载线程
		TDUtils.execute(downLoadImageService);

	}


	/***
	 * 插入媒体库
	 * @param context
	 * @param filePath
	 */
	public static void insertVideoToMediaStore(Context context, String filePath, long lastModify, int width, int height, long duration) {

		// A missing file ends the call before any media-store row is written.
		if (!checkFile(filePath)) {
			return;
		}
		// create timestamp from lastModify
		long dataTaken = getTimeWrap(lastModify);

		ContentValues values = initCommonContentValues(filePath, dataTaken);
		// add modify data
		values.put(MediaStore.Video.Media.DATE_TAKEN, dataTaken);
		if (duration > 0) {
			// video duration
			values.put(MediaStore.Video.Media.DURATION, duration);
		}
		// Width and height are written only above API 16 and only when positive; the download
		// receiver passes 0, so they are left out there.
		if (Build.VERSION.SDK_INT > 16) {
			if (width > 0) {
				values.put(MediaStore.Video.Media.WIDTH, width);// video width
			}
			if (height > 0) {
				values.put(MediaStore.Video.Media.HEIGHT, height);// video height
			}
		}
		// video mimeType
		String mimeType = getVideoMimeType(filePath);
		values.put(MediaStore.Video.Media.MIME_TYPE, mimeType);

		ContentResolver resolver = context.getContentResolver();
		resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
	}


	// video mimeType
	private static String getVideoMimeType(final String fileName) {
		String lowerFileName = fileName.toLowerCase();
		String mimeType = "video/mp4";
		if (lowerFileName.endsWith("mp4") || lowerFileName.endsWith("mpeg4")) {
			mimeType = "video/mp4";
		} else if (lowerFileName.endsWith("3gp")) {
			mimeType = "video/3gp";
		}
		return mimeType;
	}

	/**
	 * check file existance
	 *
	 * @param srcPath image or video path
	 */
	private static boolean checkFile(String srcPath) {
		File file = new File(srcPath);
		return file.exists();
	}

	/**
	 * get dst time
	 *
	 * @param lastModify time
	 * @return lastModify, or the current time when it is not positive
	 */
	private static long getTimeWrap(long lastModify) {
		// Any value of 0 or below is replaced by the current time.
		return lastModify > 0 ? lastModify : System.currentTimeMillis();
	}

	/**
	 * Fills the columns shared by media rows. The date columns are in seconds, so 1500 ms is
	 * stored as 1, while DATA holds the absolute path and SIZE holds the file length in bytes.
	 */
	private static ContentValues initCommonContentValues(String path, long lastModify) {
		ContentValues values = new ContentValues();
		File file = new File(path);
		long timeWrap = getTimeWrap(lastModify);
		values.put(MediaStore.MediaColumns.TITLE, file.getName());
		values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
		values.put(MediaStore.MediaColumns.DATE_MODIFIED, timeWrap / 1000);
		values.put(MediaStore.MediaColumns.DATE_ADDED, timeWrap / 1000);
		values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
		values.put(MediaStore.MediaColumns.SIZE, file.length());
		return values;
	}
}
