/*
 * Shows the detail of one "per person" repost task and, when the finish row is tapped, gathers the
 * share material and hands it to ZhidingZfShareUtils. init reads orderId and defineId from the
 * intent and asks the presenter for the order. setOrderInfo receives the loaded order, fills the
 * views and records platType, spreadType, picUrlList, iconUrl and videoUrl. A tap on ll_finish
 * calls presenter.toFinishTask. The view method toFinishTask then copies the share words to the
 * clipboard and, depending on spreadType, downloads every image, builds a link share or downloads
 * the video before calling dealShare. It also sets needRefresh, which makes leaving the screen
 * send a refresh broadcast.
 */
package net.brasarex.activity.hometask;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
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
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.hometask.presenter.HomeOtherTaskPresenter;
import net.brasarex.activity.hometask.view.IHomeOtherTaskView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.OrderInfo;
import net.brasarex.bean.PicUrlInfo;
import net.brasarex.bean.ShareLinkInfo;
import net.brasarex.bean.ShareTextInfo;
import net.brasarex.bean.ShareVideoInfo;
import net.brasarex.bean.TaskInfo;
import net.brasarex.bean.TaskShareInfo;
import net.brasarex.html.common.UiUtil;
import net.brasarex.framwork.task.LoadVideoImgTask;
import net.brasarex.network.TDUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.MoneyUtils;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.ZhidingZfShareUtils;
import net.brasarex.utils.download.ImageDownLoadCallBack;
import net.brasarex.utils.download.JieDanDownLoadImageService;

public class HomeTaskRenciActivity extends BaseMvpActivity<IHomeOtherTaskView, HomeOtherTaskPresenter> implements IHomeOtherTaskView {

    /**
     * View fields assigned by HomeTaskRenciActivity_ViewBinding when init calls ButterKnife.bind,
     * and set back to null by its unbind.
     */
    TextView tvTitle;
    TextView tvStatus;
    TextView tvTasktype;
    TextView tvTwo;
    TextView tvShouyi;
    TextView tvSharewords;
    TextView tvLink;
    LinearLayout llLink;
    TextView tvTypetitle;
    ImageView ivVideo;
    TagFlowLayout flPhotocontent;
    TagFlowLayout flLink;
    TextView tvTaskinfo;
    LinearLayout llRequirement;
    TextView tvPubisher;
    TextView tvPlatname;
    TextView tvRenwutitle;
    TagFlowLayout flRenwuphoto;
    LinearLayout llTaskinfo;
    View viewInfo;
    TextView tvWtgreason;
    LinearLayout llReason;
    View viewBottom;
    TextView tvCancel;
    TextView tvRefinish;
    TextView tvGotoss;
    TextView tvZq;
    TextView tvShow;
    TextView tvShare;
    TextView tvSubmitcheck;
    TextView tvResubmit;
    TextView tvLooksspro;
    LinearLayout llBottom;
    LinearLayout llFinish;
    /**
     * Obtained in init and used by toFinishTask to copy the share words.
     */
    private ClipboardManager clipboardManager;
    /**
     * Starts in init as a stub holding only the order id and is replaced by setOrderInfo, which
     * may set it to null. toFinishTask stops early when it is null.
     */
    private OrderInfo order;
    /**
     * Both ids come from intent extras and are 0 when the extra is missing.
     */
    private Long orderId;
    private Long defineId;
    /**
     * Set by setOrderInfo for link and video shares. toFinishTask substitutes RedContant.appicon
     * when iconUrl is empty.
     */
    private String iconUrl, videoUrl;
    /**
     * Becomes true the first time toFinishTask runs and stays true. refreshData checks it.
     */
    private boolean needRefresh = false;
    /**
     * Copied from resType only for codes 1 to 3. Other codes keep whatever value was already here,
     * starting with 1.
     */
    private int platType = 1;          //1 朋友圈 2 微博
    /**
     * Chooses the branch in toFinishTask. Because it defaults to 1, a finish before the order
     * loads takes the image branch with an empty list.
     */
    private int spreadType = 1;         //1图文 2链接 3视频
    /**
     * Replaced only by the picture list of an image-and-text share. The same list object is given
     * to the preview adapter.
     */
    private List<PicUrlInfo> picUrlList = new ArrayList<>();
    /**
     * Built only in the link branch of toFinishTask. The image and video branches pass its current
     * value to dealShare, which is null unless the link branch ran earlier.
     */
    private TaskShareInfo shareInfo = null;
    /**
     * size is how many image downloads were started and count how many have succeeded. dealShare
     * runs when the two are equal.
     */
    private int size = 0, count = 0;

    /**
     * Supplies the layout resource for this screen.
     */
    @Override
    protected int getlayouts() {
        return R.layout.activity_home_task_detail_renci;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Wired to ll_finish by the view binding through a debouncing listener. Passes both ids from
     * the intent to the presenter.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.ll_finish) {
            presenter.toFinishTask(orderId, defineId);
        }
    }

    @Override
    public void toDetailTask(TaskInfo taskinfo) {

    }

    @Override
    public void delOrder() {
    }

    /**
     * Presenter errors are shown only as a toast.
     */
    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void isEmpty() {

    }

    /**
     * Binds the views first, because setOrderInfo writes to them once the order detail arrives.
     */
    @Override
    protected void init() {
        ButterKnife.bind(context);
        clipboardManager = (ClipboardManager) getSystemService
                (CLIPBOARD_SERVICE);
        // The request order carries only the id. The full order comes back through setOrderInfo.
        order = new OrderInfo();
        orderId = getIntent().getLongExtra("orderId", 0);
        defineId = getIntent().getLongExtra("defineId", 0);
        order.setOrderId(orderId);
        presenter.getOrderDetail(order);
    }

    @Override
    public void toFinishTask(String oderId) {
        needRefresh = true;
        // The copy happens before the null check, so the share words reach the clipboard even when
        // no order is loaded.
        clipboardManager.setText(tvSharewords.getText().toString());
        if (order == null) {
            return;
        }
        switch (spreadType) {
            case 1:
                // Every image is downloaded at once. size is recorded first so each success
                // callback can tell when the last one has finished.
                if (!G.isListNullOrEmpty(picUrlList)) {
                    size = picUrlList.size();
                    for (PicUrlInfo url : picUrlList) {
                        downLoad(url.getUrl());
                    }
                }
                break;
            case 2:
                G.look("iconUrl=" + iconUrl);
                // An empty icon shows the copy-success toast and falls back to the app icon.
                // iconUrl keeps that fallback for later calls.
                if (G.isEmpty(iconUrl)) {
                    G.toast("分享语复制成功");
                    iconUrl = RedContant.appicon;
                }
                shareInfo = new TaskShareInfo();
                shareInfo.setIconUrl(iconUrl);
                shareInfo.setTitle(order.getOrderName());
                // The link is whatever setOrderInfo put into tvLink, trimmed.
                shareInfo.setLinkUrl(tvLink.getText().toString().trim());
                shareInfo.setShareWords(order.getOrderName());
                dealShare();
                break;
            case 3:
                G.look("视频 url=" + videoUrl);
                // With an empty video URL nothing happens here beyond the clipboard copy.
                if (!G.isEmpty(videoUrl)) {
                    loading("", 0);
                    DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    Uri uri = Uri.parse(videoUrl);
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    //设置在什么网络情况下进行下载
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                    request.setShowRunningNotification(false);
                    request.setVisibleInDownloadsUi(true);
                    // The name keeps its leading slash. For example, ".../v/clip.mp4" gives
                    // "/clip.mp4", which is used for both the download target and siaveFile.
                    String filename = videoUrl.substring(videoUrl.lastIndexOf("/"));
                    request.setDestinationInExternalPublicDir("/hongrenC", filename);
                    // siaveFile points at the same public-directory location the download writes
                    // to. If the file is already there, the download is skipped and sharing starts
                    // at once.
                    siaveFile = new File(Environment.getExternalStorageDirectory() + File.separator + "hongrenC", filename);
                    if (siaveFile != null && siaveFile.exists()) {
                        missLoad();
                        G.toast("分享语复制成功，视频已保存");
                        dealShare();
                    } else {
                        // Otherwise the download is queued and the receiver finishes the flow when
                        // the system reports completion.
                        dm.enqueue(request);
                        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                        registerReceiver(receiver, filter);
                    }


                }
                break;
            default:
                break;
        }
    }

    /**
     * Shared with the receiver, which reads its path after the download completes.
     */
    File siaveFile = null;
    /**
     * Handles any download-complete broadcast while registered, without checking the download id.
     * It hides the loading dialog, registers the file with MediaStore and then shares.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                missLoad();
                G.toast("分享语复制成功，视频已保存");
                // Passing 0 for width, height and duration makes insertVideoToMediaStore leave
                // those columns out.
                insertVideoToMediaStore(context, siaveFile.getPath(), System.currentTimeMillis(), 0, 0, 0);
                dealShare();
            }
        }
    };


    /**
     * A new ZhidingZfShareUtils is built on each call from the current platType, spreadType and
     * shareInfo.
     */
    private void dealShare() {
        ZhidingZfShareUtils zfShareUtils = new ZhidingZfShareUtils(context, platType, spreadType, shareInfo);
        zfShareUtils.dealShare();
    }

    /**
     * Runs JieDanDownLoadImageService on the TDUtils executor. Each success raises count, and a
     * failure changes nothing.
     */
    private void downLoad(final String url) {
        TDUtils.execute(new JieDanDownLoadImageService(this, url, new ImageDownLoadCallBack() {
            @Override
            public void onDownLoadSuccess(File file) {
                count++;
                // For example, with 3 URLs the third success shows the toast, shares once and
                // resets count to 0 for the next attempt.
                if (count == size) {
                    G.toast("分享语复制成功，图片已保存");
                    dealShare();
                    count = 0;
                }
            }

            @Override
            public void onDownLoadFailed() {

            }
        }));
    }

    private static boolean checkFile(String path) {
        File file = new File(path);
        return file.exists();
    }

    /**
     * Values of zero or below are replaced by the current time. For example, 0 becomes
     * System.currentTimeMillis().
     */
    private static long getTimeWrap(long datetaken) {
        return datetaken > 0 ? datetaken : System.currentTimeMillis();
    }

    /**
     * Add video to mediaStore
     */
    public static void insertVideoToMediaStore(Context context, String filePath,
                                               long datetaken, int width, int height, long duration) {
        // No row is inserted for a path that does not exist.
        if (!checkFile(filePath)) {
            return;
        }
        // The time is normalised once and used for DATE_TAKEN. initCommonContentValues normalises
        // again, which leaves a positive value unchanged.
        long datetakenWrap = getTimeWrap(datetaken);
        ContentValues videoValues = initCommonContentValues(filePath, datetakenWrap);
        videoValues.put(MediaStore.Video.VideoColumns.DATE_TAKEN, datetakenWrap);
        // Optional columns are added only when positive, so the zeros passed by the receiver are
        // omitted.
        if (duration > 0) {
            videoValues.put(MediaStore.Video.VideoColumns.DURATION, duration);
        }
        // Width and height are written only on SDK levels above 16.
        if (Build.VERSION.SDK_INT > 16) {
            if (width > 0) {
                videoValues.put(MediaStore.Video.VideoColumns.WIDTH, width);
            }
            if (height > 0) {
                videoValues.put(MediaStore.Video.VideoColumns.HEIGHT, height);
            }
        }
        videoValues.put(MediaStore.Video.VideoColumns.MIME_TYPE, getVideoMimeType(filePath));

        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoValues);
    }

    /**
     * Matches on the lower-cased suffix. For example, "CLIP.3GP" gives video/3gp, and any other
     * ending, including .mov, falls back to video/mp4.
     */
    private static String getVideoMimeType(String path) {
        String lowerPath = path.toLowerCase();
        if (lowerPath.endsWith("mp4") || lowerPath.endsWith("mpeg4")) {
            return "video/mp4";
        } else if (lowerPath.endsWith("3gp")) {
            return "video/3gp";
        }
        return "video/mp4";
    }

    /**
     * Both title and display name are the bare file name. Date modified and date added share one
     * timestamp, and size is the current file length.
     */
    private static ContentValues initCommonContentValues(String filePath, long datetaken) {
        ContentValues values = new ContentValues();
        File file = new File(filePath);
        long datetakenWrap = getTimeWrap(datetaken);
        String title = file.getName();
        values.put(MediaStore.MediaColumns.TITLE, title);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, datetakenWrap);
        values.put(MediaStore.MediaColumns.DATE_ADDED, datetakenWrap);
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        return values;
    }

    /**
     * Creates the presenter that the MVP base class attaches to this view.
     */
    @Override
    public HomeOtherTaskPresenter initPresenter() {
        return new HomeOtherTaskPresenter();
    }

    @Override
    public void setOrderInfo(OrderInfo orderInfo) {
        // Stored before the null check, so a null order also clears the stub and makes
        // toFinishTask stop early.
        this.order = orderInfo;
        if (order == null) {
            return;
        }
        tvTasktype.setText("按人次转发");
        // The profit comes from the "redManProfit" intent extra, defaults to 0 and is formatted by
        // MoneyUtils.save2Money.
        tvShouyi.setText(MoneyUtils.save2Money(getIntent().getFloatExtra("redManProfit", 0)));
        if (order.getOrderTaskDefines() != null) {
            if (!G.isEmpty(order.getOrderTaskDefines().getSpreadDemand())) {
                // replace removes every space in the demand text, not only leading and trailing
                // ones.
                tvTaskinfo.setText(order.getOrderTaskDefines().getSpreadDemand().trim().replace(" ", ""));
            }
            tvPubisher.setText("" + order.getPublisherName());
            String platName = "";
            // Codes 1 to 3 set both platType and the platform label. Codes 4 to 6 set only the
            // label. Unknown codes leave the label empty.
            switch (order.getOrderTaskDefines().getResType()) {
                case 1:
                    platType = 1;
                    platName = "微信朋友圈";
                    break;
                case 2:
                    platType = 2;
                    platName = "微博";
                    break;
                case 3:
                    platType = 3;
                    platName = "QQ空间";
                    break;
                case 4:
                    platName = "微信公众号";
                    break;
                case 5:
                    platName = "直播";
                    break;
                case 6:
                    platName = "新闻媒体";
                    break;
                default:
                    break;
            }
            // Each case sets spreadType, fills the share words and the preview, and appends a
            // suffix to the label even when the share info is null.
            switch (order.getOrderTaskDefines().getSpreadType()) {
                case 1:
                    spreadType = 1;
                    ShareTextInfo shareTextInfo = order.getOrderTaskDefines()
                            .getShareTextInfo();
                    if (shareTextInfo != null) {
                        tvSharewords.setText(shareTextInfo.getContext());
                        tvTypetitle.setText("任务图片");
                        if (!G.isListNullOrEmpty(shareTextInfo.getPicUrls())) {
                            picUrlList = shareTextInfo.getPicUrls();
                            flPhotocontent.setVisibility(View.VISIBLE);
                            flPhotocontent.setAdapter(new PicAdapter
                                    (shareTextInfo.getPicUrls()));
                        } else {
                            flPhotocontent.setVisibility(View.GONE);
                            tvTypetitle.setVisibility(View.GONE);
                        }
                    }
                    platName = platName + "/分享图文";
                    break;
                case 2:
                    spreadType = 2;
                    // The link row becomes visible before the null check, so it shows even without
                    // link info.
                    llLink.setVisibility(View.VISIBLE);
                    ShareLinkInfo shareLinkInfo = order.getOrderTaskDefines()
                            .getShareLinkInfo();
                    if (shareLinkInfo != null) {
                        tvSharewords.setText(shareLinkInfo.getTitle());
                        tvLink.setText(shareLinkInfo.getLinkUrl());
                        tvTypetitle.setText("任务图片");
                        // The single icon is wrapped in a one-item list so the same PicAdapter can
                        // show it.
                        if (shareLinkInfo.getIconUrl() != null) {
                            iconUrl = shareLinkInfo.getIconUrl();
                            List<PicUrlInfo> list = new ArrayList<>();
                            PicUrlInfo picUrlInfo = new PicUrlInfo();
                            picUrlInfo.setUrl(shareLinkInfo.getIconUrl());
                            list.add(picUrlInfo);
                            flPhotocontent.setVisibility(View.VISIBLE);
                            flPhotocontent.setAdapter(new PicAdapter(list));
                        } else {
                            flPhotocontent.setVisibility(View.GONE);
                            tvTypetitle.setVisibility(View.GONE);
                        }
                    }
                    platName = platName + "/分享链接";
                    break;
                case 3:
                    spreadType = 3;
                    ShareVideoInfo shareVideoInfo = order.getOrderTaskDefines()
                            .getShareVideoInfo();
                    if (shareVideoInfo != null) {
                        tvSharewords.setText(shareVideoInfo.getTitle());
                        ivVideo.setVisibility(View.VISIBLE);
                        tvTypetitle.setText("任务视频");
                        videoUrl = shareVideoInfo.getVideoUrl();
                        // The video thumbnail loads asynchronously at 90 by 60 dp, converted to
                        // pixels, and is set on ivVideo when ready.
                        LoadVideoImgTask task = new LoadVideoImgTask(context, new LoadVideoImgTask.LoadVideoBitmapSucess() {
                            @Override
                            public void onSucess(Bitmap bitmap) {
                                ivVideo.setImageBitmap(bitmap);
                            }
                        }, shareVideoInfo.getVideoUrl(), UiUtil.dip2px(context, 90), UiUtil.dip2px(context, 60));
                        task.execute();
                    } else {
                        ivVideo.setVisibility(View.GONE);
                        tvTypetitle.setVisibility(View.GONE);
                    }
                    platName = platName + "/分享视频";
                    break;
                default:
                    break;
            }
            // The label is written only when the order has task defines.
            tvPlatname.setText(platName);
        }
    }

    /**
     * Shows each picture read-only. Each item inflates image_fl, loads the URL with Glide and
     * hides the delete icon.
     */
    class PicAdapter extends TagAdapter<PicUrlInfo> {

        public PicAdapter(List<PicUrlInfo> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, PicUrlInfo str) {
            // attachToRoot is false, so flPhotocontent only supplies layout parameters and the
            // view is returned for the flow layout to add.
            View view = LayoutInflater.from(context).inflate(
                    R.layout.image_fl, flPhotocontent,
                    false);
            ImageView photo =
                    (ImageView) view
                            .findViewById(R.id.iv);
            Glide.with(context)
                    .load(str.getUrl())
                    .into(photo);
            ImageView ivdel = (ImageView) view.findViewById(R.id
                    .iv_del);
            ivdel.setVisibility(View.GONE);
            return view;
        }
    }

    /**
     * The refresh broadcast is sent before the activity finishes.
     */
    @Override
    public void onBackPressed() {
        refreshData();
        super.onBackPressed();
    }

    /**
     * The toolbar home button also triggers the refresh. Handling of the item is left to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            refreshData();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Broadcasts the fixed action string only after a finish attempt has set needRefresh.
     */
    private void refreshData() {
        if (needRefresh) {
            context.sendBroadcast(new Intent("netbingjun.getdata.byaddress"));
        }
    }

    @Override
    public void onSuccess() {

    }
}
