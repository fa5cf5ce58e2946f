/*
 * Shows one assigned-resource promotion task and drives it from claiming through sharing,
 * screenshot submission, resubmission, appeal and cancellation. init reads the account task id and
 * asks the presenter for the detail, and setTaskDetail then fills the view, the status-driven
 * button visibility, the share material and a countdown. Sharing copies the share words to the
 * clipboard, downloads images or a video when the spread type needs them, and calls dealShare once
 * the downloads finish. Screenshots live in photolist, which always ends with an "addImage"
 * placeholder tile, and local files are uploaded one task per file before the collected URLs go to
 * submitTask or resubmitTask. Presenter callbacks (toFinishTask, submitTask, reSubmitTask,
 * cancelTask) close the loop by refreshing state or finishing the activity.
 */
package net.brasarex.activity.task;

import android.Manifest;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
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
import android.os.Handler;
import android.provider.MediaStore;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

import net.brasarex.R;
import net.brasarex.activity.image.ChooseImageMainActivity;
import net.brasarex.activity.image.ShowMoreImageActivity;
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
import net.brasarex.framwork.common.ShareUtils;
import net.brasarex.html.common.UiUtil;
import net.brasarex.framwork.task.BinImageUploadTask;
import net.brasarex.framwork.task.LoadVideoImgTask;
import net.brasarex.network.TDUtils;
import net.brasarex.utils.CancleTaskDialog;
import net.brasarex.utils.ChooseDilogListener;
import net.brasarex.utils.ChoosePhotoUtil;
import net.brasarex.utils.ChooseUtils;
import net.brasarex.utils.DensityUtil;
import net.brasarex.utils.G;
import net.brasarex.utils.PermissionUtils;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.TakePhotoUtil;
import net.brasarex.utils.ZhidingZfShareUtils;
import net.brasarex.utils.download.ImageDownLoadCallBack;
import net.brasarex.utils.download.JieDanDownLoadImageService;

/**
 * 指定资源任务详情
 */
public class NewTaskDetailZhidingActivity extends BaseMvpActivity<ITaskZhidingView, TaskZhidingPresenter> implements ITaskZhidingView {

    /**
     * Static, so every instance of this activity shares it; the image download callbacks post
     * their toasts through it.
     */
    private static Handler handler = new Handler();

    /**
     * Holds the latest task from setTaskDetail and stays null until the presenter answers, so the
     * click handlers that read it check for null first.
     */
    private TaskInfo task;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.ll_dairenling)
    LinearLayout llDairenling;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.ll_looksspro)
    LinearLayout llLooksspro;
    @BindView(R.id.ll_gotoss)
    LinearLayout llGotoss;
    @BindView(R.id.ll_resubmit)
    LinearLayout llResubmit;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.ll_taskjt)
    LinearLayout llTaskjt;
    @BindView(R.id.tv_platname)
    TextView tvPlatname;  //平台名称
    @BindView(R.id.tv_title)
    TextView tvTitle;	  //标题
    @BindView(R.id.tv_shouyititle)
    TextView tvShouyititle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_proceeding)
    LinearLayout llProceeding;
    @BindView(R.id.tv_daojishi)
    TextView tvDaojishi;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submitcheck)
    TextView tvSubmitcheck;
    @BindView(R.id.tv_1)
    TextView tv1;   //1、
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_wtgreason)
    TextView tvWtgreason;   //不通过的原因
    @BindView(R.id.fl_renwuphoto)
    TagFlowLayout flRenwuphoto;
    @BindView(R.id.tv_sharewords)
    TextView tvSharewords;   //可供分享的文字，可直接拷贝的文字
    @BindView(R.id.tv_downloadvideo)   //下载视频
    TextView tvDownloadvideo;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.tv_copy)  //复制分享语
    TextView tvCopy;
    @BindView(R.id.tv_download)  //下载图片
    TextView tvDownload;
    @BindView(R.id.fl_photocontent)
    TagFlowLayout flPhotocontent;
    @BindView(R.id.tv_refinish)  //再次发布并提交审核
    TextView tvRefinish;
    @BindView(R.id.tv_silititle)
    TextView tvSilititle;  //截图称谓
    @BindView(R.id.iv_siliimg)
    ImageView ivSiliimg;   //示例截图
    @BindView(R.id.tv_shouyi)
    TextView tvShouyi;//收益

    @BindView(R.id.ll_imgtext)
    LinearLayout llImgtext;

    /**
     * Taken from the "accountTaskId" intent extra and 0 when absent; every presenter call on this
     * screen (detail, claim, submit, resubmit, cancel) uses it.
     */
    private long accountTaskId;
    private TaskPicAdapter adapter;
    /**
     * Side length in pixels of each square thumbnail in both flow layouts, computed once in init.
     */
    private int width;
    CancleTaskDialog cdialog;
    private ClipboardManager  clipboardManager;
    /**
     * Rebuilt on each tap of the sample image as a one-element list, then handed to
     * ShowMoreImageActivity.
     */
    private List<String> imageList;
    private String ordername;

    /**
     * Becomes true after the first tap on the add tile; from then on TaskPicAdapter shows delete
     * buttons on the real photos.
     */
    private boolean isedit = false;
    private String title;
    private String link;

    /**
     * Filled from the resource type in setTaskDetail and passed on to ZhidingZfShareUtils together
     * with spreadType and shareInfo.
     */
    private int platType = 1;  //任务发布平台【1 微信朋友圈 2、微博 3、QQ空间】

    /**
     * Picks the share path in toShare, the steps text in setTaskDetail and the sample image list;
     * it keeps the default of 1 if the task sets no spread demand.
     */
    private int spreadType = 1;  //推广类型 1、图文 2、链接 3、视频

    /**
     * Set only for video tasks; downLoadVideo does nothing while it is empty.
     */
    private String videoUrl;

    /**
     * The countdown animator, kept in a field so onDestroy can cancel it.
     */
    ValueAnimator valueAnimator;
    @Override
    protected int getlayouts() {
        return R.layout.activity_new_task_detail_zhiding;
    }

    /**
     * Binds the views, works out the thumbnail width, requests the task detail and registers the
     * receiver that brings back images picked in the chooser.
     */
    @Override
    protected void init() {
        ButterKnife.bind(context);
        //获取屏幕宽度
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // Leaves 80 dp of margin and splits the rest into three columns; for example, if 80 dp is
        // 240 px on a 1080 px wide screen, each thumbnail is (1080 - 240) / 3 = 280 px square.
        width = (wm.getDefaultDisplay().getWidth() - DensityUtil.dip2px(context, 80)) / 3;
        clipboardManager= (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        accountTaskId = getIntent().getLongExtra("accountTaskId", 0L);
        presenter.getTaskDetail(accountTaskId, 0);
        // Marks the shared bean as the placeholder tile; TaskPicAdapter matches the "addImage"
        // path to draw the add icon, and each loop over photolist stops before this last element.
        bean.path = "addImage";

        // From Android 13 (API 33) on, a runtime-registered receiver must state whether it is
        // exported, so it is registered as not exported. Older versions guard it with the base
        // class broadcast permission instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(image_receiver, new IntentFilter("self.image.muilt.choose"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(image_receiver, new IntentFilter("self.image.muilt.choose"), BaseMvpActivity.BROADCAST_PERMISSION, null);
        }
    }

    @Override
    protected void onDestroy() {
        // image_receiver is registered in init on every path, so it is unregistered here without a
        // flag. The download receiver is registered lazily and uses receiverRegistered instead.
        unregisterReceiver(image_receiver);
        if (receiverRegistered) {
            unregisterReceiver(receiver);
        }
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        super.onDestroy();
    }

    /**
     * Collects the photos that are already remote URLs (path starting with "http") so they can be
     * added to the submitted list next to the newly uploaded ones. The loop bound size-1 skips the
     * placeholder at the end.
     */
    private List<String> appendPicList(){
        List<String> picList = new ArrayList<>();
        if (!G.isListNullOrEmpty(photolist)) {
            int size = photolist.size();
            for (int i=0; i<size-1; i++) {
                if (!G.isEmpty(photolist.get(i).path)&&photolist.get(i).path.startsWith("http")) {
                    picList.add(photolist.get(i).path);
                }
            }
        }

        return picList;
    }

    /**
     * The single placeholder tile instance; the same object is re-appended wherever photolist is
     * rebuilt, so it always sits last.
     */
    ImageInfoBean bean = new ImageInfoBean();
    /**
     * Screenshots chosen or already submitted, plus the trailing placeholder; a list of size 10
     * therefore holds 9 real photos.
     */
    private ArrayList<ImageInfoBean> photolist = new ArrayList<>();
    /**
     * Receives the chooser's result on "self.image.muilt.choose" and replaces the whole list with
     * the chosen images, so photos deselected in the chooser disappear here as well.
     */
    private BroadcastReceiver image_receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            @SuppressWarnings("unchecked")
            ArrayList<ImageInfoBean> dates = (ArrayList<ImageInfoBean>) intent.getSerializableExtra("images");
            if (!G.isListNullOrEmpty(dates)) {
                // Removing every element is the same as clear(); the placeholder is appended again
                // afterwards so the add tile stays last.
                photolist.removeAll(photolist);
                photolist.addAll(dates);
                photolist.add(bean);
                if (adapter != null) {
                    adapter.notifyDataChanged();
                }
            } else {
                // With nothing chosen, only the add tile remains.
                photolist.clear();
                photolist.add(bean);
                if (adapter != null) {
                    adapter.notifyDataChanged();
                }
            }
        }
    };

    @Override
    public TaskZhidingPresenter initPresenter() {
        return new TaskZhidingPresenter();
    }

    @Override
    public void onSuccess() {

    }

    /**
     * URLs collected for submission: upload results first, then the remote URLs that were already
     * present.
     */
    private List<String> list = new ArrayList<>();
    /**
     * 1 sends through submitTask, 2 through resubmitTask; the two click handlers set it just
     * before uploadImage.
     */
    private int code = 1;  //1提交
    /**
     * Local files waiting for upload in this submission round; uploadSucess compares its size with
     * the number of URLs received to know when every upload is done.
     */
    List<File> fileList = new ArrayList<>();
    /**
     * Set once the task has been claimed, so that leaving the screen broadcasts a refresh of the
     * lists behind it.
     */
    private boolean needRefresh = false;
    /**
     * Icon for link shares; toShare falls back to RedContant.appicon when it is empty.
     */
    private String iconUrl = "";
    /**
     * Both the back key and the toolbar home button go through refreshData before leaving.
     */
    @Override
    public void onBackPressed() {
        refreshData();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //返回键逻辑
        if (id == android.R.id.home) {
            refreshData();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the two refresh broadcasts only after a claim on this screen; without a claim, leaving
     * sends nothing.
     */
    private void refreshData(){
        if (needRefresh) {
            //需要刷新
            sendBroadcast(new Intent("netbingjun.refresh.firstdata"));
            context.sendBroadcast(new Intent("netbingjun.getdata.byaddress"));
        }
    }

    /**
     * Images of a picture-and-text task, loaded in setTaskDetail; downLoadImage starts one
     * download per entry.
     */
    private List<PicUrlInfo> picUrlList = new ArrayList<>();
    /**
     * Built only in the link branch of toShare and otherwise passed to dealShare as it is.
     */
    private TaskShareInfo shareInfo = null;
    @Override
    public void onErrorMsg(String errorMsg) {
        G.toast(errorMsg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Handles the camera result (request code 10086) that mPermissionGrant started;
     * currentPhotoPath was set there before the camera opened.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10086) {
            G.look("10086");
            if (!G.isEmpty(currentPhotoPath)) {
                // 拍照完成返回
                if (resultCode == Activity.RESULT_OK) {
                    G.look("currentPhotoPath=" + currentPhotoPath);
                    ImageInfoBean photoBean = new ImageInfoBean();
                    photoBean.path = currentPhotoPath;
                    // The new photo overwrites the placeholder in the last slot and the
                    // placeholder is appended again; for example, [a, add] becomes [a, photo,
                    // add].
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
            } else {
                G.toast(context, "拍照失败");
            }
        }
    }

    /**
     * Path where downLoadVideo expects the video to land; the download receiver reads it to insert
     * the file into the media store.
     */
    File siaveFile = null;
    @OnClick({R.id.iv_siliimg, R.id.ll_dairenling, R.id.ll_finish, R.id.ll_gotoss, R.id.ll_looksspro,
            R.id.ll_resubmit, R.id.tv_cancel, R.id.tv_copy, R.id.tv_download, R.id.tv_downloadvideo,
            R.id.tv_refinish, R.id.tv_submitcheck})
    public void onClick(View v) {
        // Each branch here starts a flow whose result comes back through a presenter callback or a
        // broadcast, not through a return value.
        switch (v.getId()) {
            case R.id.tv_cancel:
                cdialog = new CancleTaskDialog(context, new CancelTaskListener());
                cdialog.show();
                break;
            // Submit and resubmit share one upload path; code decides which presenter method gets
            // the URLs at the end.
            case R.id.tv_submitcheck:  //提交审核
                code = 1;
                uploadImage();
                break;
            case R.id.ll_looksspro:  //查看审诉结果
                if (task!=null) {
                    Intent it = new Intent(context, ComplaintDetailsActivity.class);
                    it.putExtra("task", task);
                    it.putExtra("typestring", "指定自媒体");
                    it.putExtra("money", task.getRedManProfit());
                    startActivity(it);
                }
                break;
            // The claim result arrives in toFinishTask, which then starts the share flow.
            case R.id.ll_dairenling:  //待认领
                presenter.toFinishTask(accountTaskId);
                break;
            case R.id.ll_resubmit:   //重新提交审核
                code = 2;
                uploadImage();
                break;
            case R.id.ll_gotoss:  //去申诉
                if (task!=null) {
                    Intent intent = new Intent(context, PubComplaintActivity.class);
                    intent.putExtra("taskId", accountTaskId);
                    intent.putExtra("isJubao", task.isReportFlag());
                    startActivity(intent);
                }
                break;
            // Sends the turn-to-page broadcast with code 2 and the base class finish broadcast
            // before closing this screen.
            case R.id.ll_finish:  //已完成 点击返回首页
                sendBroadcast(new Intent("net.brasarex.turntopage").putExtra("code", 2));
                sendFinishBroadcastReceiver();
                finish();
                break;
            case R.id.tv_copy:  //复制分享语
                clipboardManager.setText(tvSharewords.getText().toString());
                G.toast("复制分享语成功");
                break;
            case R.id.tv_download:  //下载图片
                gotoShare =false;
                downLoadImage();
                break;
            case R.id.tv_downloadvideo:  //下载视频
                gotoShare =false;
                downLoadVideo();
                break;
            case R.id.tv_refinish:  //再次分享
                toShare();
                break;
            // Opens a one-image preview whose single string entry depends on spreadType; any other
            // spreadType leaves imageList as it was.
            case R.id.iv_siliimg:
                switch (spreadType) {
                    case 1:
                        imageList = new ArrayList<>();
                        imageList.add("2");
                        break;
                    case 2:
                        imageList = new ArrayList<>();
                        imageList.add("1");
                        break;
                    case 3:
                        imageList = new ArrayList<>();
                        imageList.add("3");
                        break;
                }
                Intent intent = new Intent(context, ShowMoreImageActivity.class);
                intent.putExtra("index", 0);
                intent.putExtra("img", (ArrayList<String>) imageList);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Number of image downloads in the current batch; downLoadImage sets it and the download
     * callbacks compare count with it.
     */
    private int size = 0;
    /**
     * Completed downloads, successful or failed, in the current batch; it goes back to 0 when it
     * reaches size.
     */
    private int count = 0;
    /**
     * Records a failure in the batch so the last success does not trigger a share.
     */
    private boolean downLoadFailed = false;
    /**
     * Lets downLoadVideo register the completion receiver once and lets onDestroy unregister it
     * only when it was registered.
     */
    private boolean receiverRegistered = false;
    /**
     * True when a download was started by toShare, so the finished download goes on to dealShare.
     * False when the user only asked for a download, which ends with a toast.
     */
    private boolean gotoShare = false;

    /**
     * Copies the share words to the clipboard first so they are ready to paste, then goes through
     * the route for the spread type. Picture and video tasks share only after their downloads
     * finish; link tasks share at once.
     */
    private void toShare() {
        gotoShare = true;
        G.look("dealShare");
        G.look("platType="+platType);
        G.look("spreadType="+spreadType);
       clipboardManager.setText(tvSharewords.getText().toString());
       if (task!=null) {
           G.look("task="+task);
           switch (spreadType) {
               case 1:
                   //图文
                   G.look("1111111");
                   downLoadImage();
                   break;
               case 2:  //链接
                   G.look("iconUrl="+iconUrl);
                   // A missing icon falls back to the app icon, and the toast tells the user that
                   // the share words are copied.
                   if (G.isEmpty(iconUrl)) {
                       G.toast("分享语复制成功");
                       iconUrl = RedContant.appicon;
                   }
                   shareInfo = new TaskShareInfo();
                   shareInfo.setIconUrl(iconUrl);
                   shareInfo.setLinkUrl(link);
                   shareInfo.setTitle(title = task.getOrderName());
                   G.look("linkURL="+shareInfo.getLinkUrl());
                   shareInfo.setShareWords(ordername = task.getOrderName());
                   // No download is needed for a link, so the share starts at once with the
                   // shareInfo built above.
                   dealShare();
                   break;
               case 3:     //视频
                   downLoadVideo();
                   break;
           }
       }
    }

    //分享链接
    private void shareLink() {
        // Shares shareInfo as a link through ShareUtils.onekeyShare with the WeChat friend type,
        // using the app icon when there is no icon URL and the share words when the title is
        // empty. The listener only logs an error or a cancel and toasts on completion.
        String companyName = shareInfo.getLinkUrl();
        G.look("tasshareutils shareLink="+companyName);
        String wechatuserLogo = shareInfo.getIconUrl();
        String imgurl = "";
        if (G.isEmpty(wechatuserLogo)) {
            imgurl = RedContant.appicon;
        } else {
            imgurl = wechatuserLogo;
        }
        if (G.isEmpty(shareInfo.getTitle())) {
            shareInfo.setTitle(shareInfo.getShareWords());
        }
        G.look("imgurl=="+imgurl);
        G.look("shareInfo.getShareWords()="+shareInfo.getShareWords());
        ShareUtils.onekeyShare(context, ShareUtils.SHARE_TYPE_WEIXIN_FRIEND,companyName,shareInfo.getTitle(),
                imgurl, shareInfo.getShareWords(), new PlatformActionListener() {
                    @Override
                    public void onError(Platform arg0, int arg1, Throwable arg2) {
                        G.look("失败=onError");
                    }

                    @Override
                    public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                        G.toast("分享成功");
                    }

                    @Override
                    public void onCancel(Platform arg0, int arg1) {
                        G.look("取消。。。。。");
                    }
                });
    }

    /**
     * Downloads every image of a picture-and-text task in parallel and resets the batch size first
     * so the callbacks know when all have reported. An empty list starts nothing, so neither a
     * share nor a toast follows.
     */
    private void downLoadImage(){
        if (!G.isListNullOrEmpty(picUrlList)) {
            size = picUrlList.size();
            G.look("picUrlList.size()=="+picUrlList.size());
            for (PicUrlInfo picUrl : picUrlList) {
                downLoad(picUrl.getUrl());
            }
        }
    }

    /**
     * Queues the video with the system DownloadManager over Wi-Fi or mobile data and saves it
     * under the public "hongrenC" directory. The completion broadcast then carries on in receiver.
     */
    private void downLoadVideo(){
        if (!G.isEmpty(videoUrl)) {
            DownloadManager downloadManager = (DownloadManager) context
                    .getSystemService(Context.DOWNLOAD_SERVICE);
            //下载视频
            Uri uri = Uri.parse(videoUrl);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                    | DownloadManager.Request.NETWORK_MOBILE);
            // 不显示下载进度通知
            request.setShowRunningNotification(false);
            request.setVisibleInDownloadsUi(true);
            // 文件名
            String movieName = videoUrl.substring(videoUrl.lastIndexOf("/"));
            request.setDestinationInExternalPublicDir("/hongrenC", movieName);
            //保存记录
            siaveFile = new File(Environment.getExternalStorageDirectory()
                    + File.separator + "hongrenC", movieName);

            downloadManager.enqueue(request);
            if (!receiverRegistered) {
                registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                receiverRegistered = true;
            }
        }
    }

    /**
     * 广播监听下载
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        // Reacts to the system download-complete broadcast: it registers the saved video in the
        // media store, then either shares or confirms the download.
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                // Passes the current time and zeros; insertVideoToMediaStore skips size and
                // duration when they are not positive.
                insertVideoToMediaStore(context, siaveFile.getPath(), System.currentTimeMillis(), 0, 0, 0L);
                if (gotoShare) {
                    dealShare();
                    G.toast("分享语复制成功，视频已保存");
                } else {
                    G.toast("视频已下载到本地");
                }
            }
        }
    };

    /**
     * Downloads one image through JieDanDownLoadImageService on TDUtils. Every callback, success
     * or failure, counts towards size, and only the callback that brings count up to size can
     * finish the batch.
     */
    private void downLoad(String filePath){
        loading("", 0L);
        TDUtils.execute(new JieDanDownLoadImageService(NewTaskDetailZhidingActivity.this, filePath,
                new ImageDownLoadCallBack() {
            @Override
            public void onDownLoadSuccess(File file) {
                final boolean done;
                final boolean ok;
                // The counters are shared by all downloads of the batch, so they are updated under
                // the activity's lock. done and ok are copied out so the follow-up runs outside
                // the lock.
                synchronized (NewTaskDetailZhidingActivity.this) {
                    count++;
                    done = count == size;
                    ok = !downLoadFailed;
                    if (done) {
                        count = 0;
                        downLoadFailed = false;
                    }
                }
                G.look("count=="+count);
                // Example with size 3: the first two successes leave count at 1 and 2, and the
                // third makes done true, resets count to 0 and, with no failure recorded, shares
                // or confirms.
                if (done && ok) {
                    if (gotoShare) {
                        dealShare();
                    }
                    // The toasts go through tvSharewords.post, which runs them on the view's UI
                    // thread, whichever thread the callback came from.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (gotoShare) {
                                tvSharewords.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        G.toast("分享语复制成功，图片已保存");
                                    }
                                });
                            } else {
                                tvSharewords.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        G.toast("图片已保存到本地");
                                    }
                                });
                            }
                        }
                    });
                }
                missLoad();
            }

            // A failure before the last completion sets downLoadFailed so that the final success
            // will not share. A failure that is itself the last completion resets count instead.
            @Override
            public void onDownLoadFailed() {
                synchronized (NewTaskDetailZhidingActivity.this) {
                    count++;
                    downLoadFailed = count != size;
                    if (count == size) {
                        count = 0;
                    }
                }
                missLoad();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                            G.toast("图片下载失败");
                    }
                });
            }
        }));
    }

    /**
     * Creates a new ZhidingZfShareUtils on every call with the current platform, spread type and
     * shareInfo, so the values in the fields at that moment are the ones shared.
     */
    private void dealShare() {
        ZhidingZfShareUtils shareUtils = new ZhidingZfShareUtils(context, platType, spreadType, shareInfo);
        shareUtils.dealShare();
    }

    /**
     * 向媒体库插入视频
     * @param context
     * @param videoPath
     * @param dateAdded
     * @param width
     * @param height
     * @param duration
     */
    public static void insertVideoToMediaStore(Context context, String videoPath,
                                               long dateAdded, int width, int height, long duration) {
        // Nothing is inserted for a path that does not exist, so a missing download leaves the
        // media store unchanged.
        if (!checkFile(videoPath)) {
            return;
        }
        dateAdded = getTimeWrap(dateAdded);
        ContentValues values = initCommonContentValues(videoPath, dateAdded);
        values.put(MediaStore.Video.Media.DATE_TAKEN,
                dateAdded);
        // Duration, width and height are written only when positive; the download receiver passes
        // zeros, so none of the three is set there.
        if (duration > 0) {
            values.put(MediaStore.Video.Media.DURATION,
                    duration);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            if (width > 0) {
                values.put(MediaStore.Video.Media.WIDTH, width);
            }
            if (height > 0) {
                values.put(MediaStore.Video.Media.HEIGHT, height);
            }
        }
        // The MIME type comes from the file extension through getVideoMimeType.
        values.put(MediaStore.Video.Media.MIME_TYPE, getVideoMimeType(videoPath));
        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Compares the lower-cased path so "CLIP.MP4" and "clip.mp4" match alike. Anything that is not
     * 3gp, including unknown extensions, is reported as video/mp4.
     */
    private static String getVideoMimeType(String path) {
        path = path.toLowerCase();
        if (path.endsWith("mp4") || path.endsWith("mpeg4")) {
            return "video/mp4";
        } else if (path.endsWith("3gp")) {
            return "video/3gp";
        }
        return "video/mp4";
    }

    // if not exist return false
    private static boolean checkFile(String path) {
        // Returns false when nothing exists at the path.
        File file = new File(path);
        return file.exists();
    }

    /**
     * Replaces zero or negative timestamps with the current time in milliseconds.
     */
    private static long getTimeWrap(long time) {
        if (time <= 0) {
            time = System.currentTimeMillis();
        }
        return time;
    }

    /**
     * Fills the columns that image and video rows share: the title and display name from the file
     * name, both dates, the absolute path and the byte size.
     */
    private static ContentValues initCommonContentValues(String path, long dateAdded) {
        ContentValues values = new ContentValues();
        File file = new File(path);
        dateAdded = getTimeWrap(dateAdded);
        // The ImageColumns constants come from MediaStore.MediaColumns, so the same keys apply to
        // the video table.
        values.put(MediaStore.Images.ImageColumns.TITLE, file.getName());
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, dateAdded);
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, dateAdded);
        values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.ImageColumns.SIZE, file.length());
        return values;
    }

    /**
     * Shared by every BinImageUploadTask started in uploadImage; each task reports to it
     * separately.
     */
    private BinImageUploadTask.UploadImageListener uploadImageListener = new BinImageUploadTask.UploadImageListener() {
        @Override
        public void uploadPre(String tip) {
            loading("", 0L);
        }

        @Override
        public void uploadSucess(List<String> url, String tip) {
            // URLs pile up across tasks; when list reaches the number of files, every upload has
            // reported, assuming one URL per file.
            list.addAll(url);
            List<String> appendPicList = appendPicList();
            // Example: two local files and one remote photo. The first success leaves list at 1 of
            // 2; the second reaches 2, adds the remote URL and sends 3 URLs.
            if (list.size() == fileList.size()) {
                list.addAll(appendPicList);
                missLoad();
                if (code==1) {
                    presenter.submitTask(accountTaskId, list, "", "");
                } else {
                    presenter.resubmitTask(accountTaskId, list, "", "");
                }
            }
        }

        @Override
        public void uploadOnError(String message, String errorCode) {
            missLoad();
            G.toast(message);
        }
    };

    /**
     * Gathers the local photos (not starting with "http") that exist on disk and uploads each in
     * its own task. Clearing fileList and list first means a retry never mixes in URLs from an
     * earlier round.
     */
    private void uploadImage(){
        fileList.clear();
        list.clear();
        if (!G.isListNullOrEmpty(photolist)){
            int size = photolist.size();
            // size-1 leaves out the placeholder; local paths whose file has gone are skipped
            // without notice.
            for (int i=0; i<size-1; i++) {
                if (!G.isEmpty(photolist.get(i).path)&&!photolist.get(i).path.startsWith("http")) {
                    File photoFile = new File(photolist.get(i).path);
                    if (!photoFile.exists()) {
                        continue;
                    }
                    fileList.add(photoFile);
                }
            }
        }
        // With no local file nothing is sent, even if remote photos remain, and the toast depends
        // on whether this is a submit or a resubmit.
        if (!G.isListNullOrEmpty(fileList)) {
            for (File files : fileList) {
                ArrayList<File> mFileList = new ArrayList<>();
                mFileList.add(files);
                // Each file gets its own task on a new cached thread pool, so the uploads run in
                // parallel and finish in any order.
                new BinImageUploadTask(context,mFileList,uploadImageListener,"0").executeOnExecutor(Executors.newCachedThreadPool());
            }
        } else {
            if (code == 2) {
                G.toast("图片未做变更，不能重新提交");
            } else {
                G.toast("你还未选择任务截图，不能提交");
            }
        }
    }
    
    /**
     * Builds the whole screen from the task. It fills photolist from earlier screenshots, sets the
     * buttons by status, loads the share material for the spread type and starts the countdown.
     */
    @Override
    public void setTaskDetail(TaskInfo t) {
        task = t;
        if (task!=null) {
            tvShouyi.setText("¥" + task.getRedManProfit());
            //展示已经提交过的图片
            TaskSubmitInfo taskSubmitInfo = task.getTaskSubmitInfo();
            // Screenshots already submitted are shown first. The add tile is appended only in
            // statuses 2, 3 and 5, so finished, expired or appealed tasks show read-only pictures.
            if (taskSubmitInfo != null) {
                if (!G.isListNullOrEmpty(taskSubmitInfo.getFinishTaskPicUrls())) {
                    for (String picurl : taskSubmitInfo.getFinishTaskPicUrls()) {
                        ImageInfoBean picBean = new ImageInfoBean();
                        picBean.path = picurl;
                        photolist.add(picBean);
                    }
                    if (task.getTaskStatus() == 5 || task.getTaskStatus() == 3 || task.getTaskStatus() == 2) {
                        photolist.add(bean);
                    }
                    adapter = new TaskPicAdapter(photolist);
                    flRenwuphoto.setAdapter(adapter);
                }
            } else {
                // Without earlier screenshots, only a task in progress gets the add tile; any
                // other status leaves the photo grid without an adapter.
                if (task.getTaskStatus() == 2) {
                    photolist.add(bean);
                    adapter = new TaskPicAdapter(photolist);
                    flRenwuphoto.setAdapter(adapter);
                }
            }
            // Each status shows exactly one set of action rows and a status label; status values
            // not listed here keep the layout as it is.
            switch (task.getTaskStatus()) {
                case 1:   //未认领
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
                case 2://进行中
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
                case 3://待审核
                    llTaskjt.setVisibility(View.VISIBLE);
                    llReason.setVisibility(View.GONE);
                    llDairenling.setVisibility(View.GONE);
                    llFinish.setVisibility(View.GONE);
                    llLooksspro.setVisibility(View.GONE);
                    llGotoss.setVisibility(View.GONE);
                    llResubmit.setVisibility(View.VISIBLE);
                    llProceeding.setVisibility(View.GONE);
                    tvDaojishi.setVisibility(View.VISIBLE);
                    tvStatus.setText("待审核");
                    break;
                case 4: //已完成
                    tvShouyititle.setText("发放总收益（元）");
                    llTaskjt.setVisibility(View.VISIBLE);
                    tvStatus.setText("已完成");
                    llReason.setVisibility(View.GONE);
                    llDairenling.setVisibility(View.GONE);
                    llFinish.setVisibility(View.VISIBLE);
                    llLooksspro.setVisibility(View.GONE);
                    llGotoss.setVisibility(View.GONE);
                    llResubmit.setVisibility(View.GONE);
                    llProceeding.setVisibility(View.GONE);
                    tvDaojishi.setVisibility(View.GONE);
                    break;
                case 5: //不通过
                    llTaskjt.setVisibility(View.VISIBLE);
                    tvWtgreason.setText(task.getAuditReason());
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
                case 8:  //取消认领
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
                case 9:  //申诉中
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
                case 6:
                case 7:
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
            }

            // The share section is filled only when the task defines a spread demand; without
            // order task defines the check sees an empty string and skips the block.
            if (!G.isEmpty(task.getOrderTaskDefines()!=null?task.getOrderTaskDefines().getSpreadDemand():"")) {
                String platName = "";
                OrderAppointResInfo orderAppointResInfo = task.getOrderTaskDefines().getOrderAppointResInfos();
                if (orderAppointResInfo!=null) {
                    // Maps resource types 1 to 3 onto platType and a platform label; any other
                    // type keeps the earlier platType and an empty label, so the text starts with
                    // "/".
                    switch (orderAppointResInfo.getResType()) {
                        case 1:  //微信圈
                            platType = 1;
                            platName = "微信朋友圈";
                            break;
                        case 2: //微博
                            platType = 2;
                            platName = "微博";
                            break;
                        case 3:  //QQ空间
                            platType = 3;
                            platName = "QQ空间";
                            break;
                    }
                }
                // Each spread type sets spreadType, fills the share words and preview, and
                // rewrites the numbered steps. Link tasks have no download step, so their steps
                // are numbered from 2 to 3.
                int itemSpreadType =task.getOrderTaskDefines().getSpreadType();
                switch (itemSpreadType) {
                    case 1:   //图文
                        spreadType = 1;
                        ShareTextInfo shareTextInfo = task.getOrderTaskDefines().getShareTextInfo();
                        if (shareTextInfo!=null) {
                            tvSharewords.setText(shareTextInfo.getContext());
                            picUrlList = shareTextInfo.getPicUrls();
                            if (!G.isListNullOrEmpty(shareTextInfo.getPicUrls())) {
                                flPhotocontent.setVisibility(View.VISIBLE);
                                PicAdapter adapter = new PicAdapter(shareTextInfo.getPicUrls());
                                flPhotocontent.setAdapter(adapter);
                            }
                        }
                        platName +="/分享图文";
                        tvDownloadvideo.setVisibility(View.GONE);
                        ivVideo.setVisibility(View.GONE);
                        tvSilititle.setText("3、将保存至手机中的图片发布到微信朋友圈");
                        tv4.setText("4、成功发布2小时后，上传该条内容在朋友圈展示的截图");
                        tv3.setText("2、下载图片至手机内存");
                        ivSiliimg.setBackgroundResource(R.mipmap.imgtext_img);
                        break;
                    case 2:   //链接
                        spreadType = 2;
                        ShareLinkInfo shareLinkInfo = task.getOrderTaskDefines().getShareLinkInfo();
                        if (shareLinkInfo!=null) {
                            tvSharewords.setText(shareLinkInfo.getTitle());
                            link = shareLinkInfo.getLinkUrl();
                            iconUrl = shareLinkInfo.getIconUrl();
                            // The link icon is shown as a one-item preview in the same flow layout
                            // that picture tasks use.
                            List<PicUrlInfo> list = new ArrayList<>();
                            PicUrlInfo pp = new PicUrlInfo();
                            pp.setUrl(shareLinkInfo.getIconUrl());
                            list.add(pp);
                            flPhotocontent.setVisibility(View.VISIBLE);
                            PicAdapter adapter = new PicAdapter(list);
                            flPhotocontent.setAdapter(adapter);
                        }
                        platName +="/分享链接";
                        tvSilititle.setText("2、粘贴分享语，发布朋友圈");
                        tv4.setText("3、成功发布2小时后，上传该条内容在朋友圈展示的截图");
                        tv3.setVisibility(View.GONE);
                        tvDownloadvideo.setVisibility(View.GONE);
                        tvDownload.setVisibility(View.GONE);
                        ivSiliimg.setBackgroundResource(R.mipmap.link_img);
                        break;
                    case 3:   //视频
                        spreadType = 3;
                        ShareVideoInfo shareVideoInfo = task.getOrderTaskDefines().getShareVideoInfo();
                        if (shareVideoInfo!=null) {
                            tvSharewords.setText(shareVideoInfo.getTitle());
                            ivVideo.setVisibility(View.VISIBLE);
                            // Stored for downLoadVideo; the thumbnail is loaded separately by
                            // LoadVideoImgTask at 90 x 60 dp.
                            videoUrl = shareVideoInfo.getVideoUrl();

                            new LoadVideoImgTask(context, new LoadVideoImgTask.LoadVideoBitmapSucess() {
                                @Override
                                public void onSucess(Bitmap result) {
                                    ivVideo.setImageBitmap(result);
                                }
                            }, shareVideoInfo.getVideoUrl(), UiUtil.dip2px(context, 90), UiUtil.dip2px(context, 60)
                            ).execute();
                        }
                        platName +="/分享视频";
                        tv3.setText("2、下载视频至手机内存");
                        tvSilititle.setText("3、将保存至手机中的视频发布到微信朋友圈");
                        tv4.setText("4、成功发布2小时后，上传该条内容在朋友圈展示的截图");
                        ivSiliimg.setBackgroundResource(R.mipmap.video_img);
                        tvDownload.setVisibility(View.GONE);
                        flPhotocontent.setVisibility(View.GONE);
                        break;
                }
                tvPlatname.setText(platName);
            }

            //设置倒计时
            long allTime = task.getRemainingTime();
            if (allTime != 0) {
                setTimeCount(allTime / 1000, new LinearInterpolator());
            }
        }
    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void isEmpty() {

    }

    /**
     * Claim succeeded: needRefresh makes leaving the screen refresh the lists, and toShare starts
     * sharing straight away.
     */
    @Override
    public void toFinishTask() {
        needRefresh = true;
        toShare();
    }

    /**
     * Tells the task list to refresh and closes the screen, the same as submitTask.
     */
    @Override
    public void reSubmitTask() {
        G.toast("重新提交成功");
        sendBroadcast(new Intent("net.brasarex.refresh.task"));
        finish();
    }

    /**
     * Maps the choice in the photo dialog to a permission request: 8 for the album and 4 for the
     * camera. The result comes back in mPermissionGrant.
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

    /**
     * Runs after PermissionUtils reports a grant and checks the matching permission again before
     * opening the camera or the chooser.
     */
    public PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case 4:
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        G.toast(context, "您没有打开相机权限，请打开权限");
                    } else {
                        // 拍照
                        int length1 = photolist.size();
                        // One slot belongs to the placeholder, so size 10 means 9 real photos and
                        // the camera does not open.
                        if (length1 - 1 == 9) {
                            G.toast(context, "最多9张");
                        } else {
                            Intent cc = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            File file = TakePhotoUtil.createNewFile();
                            if (file != null) {
                                G.look("file.getAbsolutePath():" + file.getAbsolutePath());
                                // Remembered for onActivityResult, because the camera writes to
                                // this file and does not return the image in the result intent.
                                currentPhotoPath = file.getAbsolutePath();
                                cc.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                                startActivityForResult(cc, 10086);
                            } else {
                                G.toast(context, getResources().getString(R.string.noSdcard));
                            }
                        }
                    }
                    break;
                // Gives the chooser the current photos without the placeholder and a limit of 9;
                // the selection comes back through image_receiver, not an activity result.
                case 8:
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        G.toast(context, "您没有打开相册权限，请打开权限");
                    } else {
                        //跳转到多张选择图片
                        Intent intent = new Intent(context, ChooseImageMainActivity.class);
                        ArrayList<ImageInfoBean> lastestDate = new ArrayList<>();
                        if (!G.isListNullOrEmpty(photolist)){
                            if (!G.isListNullOrEmpty(photolist) && photolist.size() >= 1) {
                                for (int i = 0; i < photolist.size() - 1; i++) {
                                    lastestDate.add(photolist.get(i));
                                }
                            }
                        }
                        intent.putExtra("images", lastestDate);
                        ChooseUtils.setMaxCount(9);
                        startActivity(intent);
                    }
                    break;
            }
        }
    };

    /**
     * Path of the file the camera was asked to write; set just before the capture intent starts.
     */
    private String currentPhotoPath;
    /**
     * Draws photolist as square thumbnails. The placeholder opens the photo source dialog, and the
     * other tiles load their path (file or URL) through Glide.
     */
    class TaskPicAdapter extends TagAdapter<ImageInfoBean> {

        public TaskPicAdapter(List<ImageInfoBean> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, final int index, ImageInfoBean s) {
            View vi = LayoutInflater.from(context).inflate(R.layout.image_fl, flRenwuphoto, false);
            final ImageView photo = (ImageView) vi.findViewById(R.id.iv);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) photo.getLayoutParams();
            params.width = width;
            params.height = width;
            photo.setLayoutParams(params);
            // The placeholder path is the only way the add tile is recognised, so real images must
            // never use "addImage" as a path.
            if ("addImage".equals(s.path)) {
                photo.setBackgroundResource(R.mipmap.add_image);
                photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isedit = true;
                        // Same 9-photo limit as the camera check: a list of 10 holds 9 photos plus
                        // the placeholder.
                        if (!G.isListNullOrEmpty(photolist) && photolist.size()==10) {
                            G.toast(context, "最多上传9张图片");
                        } else {
                            new ChoosePhotoUtil(context, listener).showDialog();
                        }
                    }
                });
            } else {
                Glide.with(context)
                        .load(s.path)
                        .into(photo);
            }
            final ImageView iv_del = (ImageView) vi.findViewById(R.id.iv_del);
            iv_del.setVisibility(View.GONE);
            // Delete buttons appear only in edit mode and never on the add tile.
            if (NewTaskDetailZhidingActivity.this.isedit) {
                if ("addImage".equals(s.path)) {
                    iv_del.setVisibility(View.GONE);
                } else {
                    iv_del.setVisibility(View.VISIBLE);
                }
            }
            iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position captured when this view was built and redraws the
                    // grid.
                    photolist.remove(index);
                    notifyDataChanged();
                }
            });
            return vi;
        }
    }

    /**
     * The presenter calls this after the first submission succeeds: it asks the task list to
     * refresh and closes the screen.
     */
    @Override
    public void submitTask() {
        G.toast("提交成功");
        sendBroadcast(new Intent("net.brasarex.refresh.task"));
        finish();
    }

    /**
     * Closes the confirm dialog if one was shown and broadcasts the cancelled accountTaskId before
     * closing, so other screens can drop the task.
     */
    @Override
    public void cancelTask() {
        G.toast("取消认领成功");
        if (cdialog!=null) {
        cdialog.disMiss();}
        context.sendBroadcast(new Intent("net.brasarex.canceltask").putExtra("accountTaskId",accountTaskId));
        finish();
    }

    /**
     * 弹出层
     */
    private class CancelTaskListener implements net.brasarex.utils.CancelTaskListener{

        /**
         * Only starts the cancel request; the screen changes in cancelTask once the presenter
         * answers.
         */
        @Override
        public void confirmCancel() {
            presenter.cancelTask(accountTaskId);
        }

    }

    /**
     * Read-only thumbnails of the share material, the same size as the screenshot grid and always
     * without a delete button.
     */
    class PicAdapter extends TagAdapter<PicUrlInfo> {

        public PicAdapter(List<PicUrlInfo> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, final int index, PicUrlInfo s) {
            View vi = LayoutInflater.from(context).inflate(R.layout.image_fl, flPhotocontent, false);
            final ImageView photo = (ImageView) vi.findViewById(R.id.iv);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) photo.getLayoutParams();
            params.width = width;
            params.height = width;
            photo.setLayoutParams(params);

            Glide.with(context).load(s.getUrl()).into(photo);

            ImageView iv_del = (ImageView) vi.findViewById(R.id.iv_del);
            iv_del.setVisibility(View.GONE);
            return vi;
        }
    }


    /**
     * Runs an animator from 0 to data seconds over data*1000 ms. With the linear interpolator the
     * animated value follows the elapsed seconds, so data minus it is the time left.
     */
    public void setTimeCount(final float data,TimeInterpolator interpolator){
        valueAnimator = ValueAnimator.ofFloat(0.0f,data);
        valueAnimator.setDuration((long) (data*1000));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float nowTime = (float) animation.getAnimatedValue();
                // Example: 3725 seconds left gives 1 hour, (3725-3600)/60 = 2 minutes and 5
                // seconds, shown as 01:02:05. Hours are not limited to two digits.
                int everySecondTime = (int) (data-nowTime);
                int hours = everySecondTime/3600;
                int minutes = (everySecondTime-hours*3600)/60;
                int seconds = (everySecondTime-hours*3600-minutes*60);
                StringBuffer sb= new StringBuffer();
                sb.append(hours < 10 ? "0"+hours :""+hours).append(":").append(minutes < 10 ? "0"+minutes:""+minutes).append(":").append(seconds < 10 ? "0"+seconds:""+seconds);
                tvDaojishi.setText("距离任务过期时间: " + sb.toString());
                //时间减少到0停止计时
                if (hours == 0 && minutes == 0 && seconds == 0) {
                    // When the remaining time rounds down to zero the animator is cancelled and
                    // the countdown text is hidden.
                    animation.cancel();
                    tvDaojishi.setVisibility(View.GONE);
                }
            }
        });
        valueAnimator.setInterpolator(interpolator);
        valueAnimator.start();
    }
}
