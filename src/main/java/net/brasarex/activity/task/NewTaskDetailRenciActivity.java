/*
 * Shows one share task either as an unclaimed order or as a claimed task, and runs its claim,
 * share, download, screenshot and submit steps. init reads the ids from the Intent and asks the
 * presenter for either the order or the task detail. setOrderInfo and setTaskDetail then show or
 * hide the action rows by task status and fill the content by spreadType: image-text, link or
 * video. The screenshot list photolist is changed by the camera result, the gallery broadcast and
 * delete taps, and uploadImage sends its local files before submitTask or resubmitTask. Image and
 * video downloads read the shared gotoShare flag to decide whether finishing a download also opens
 * the share flow.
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

import butterknife.Bind;
import butterknife.ButterKnife;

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
import net.brasarex.framwork.common.ShareUtils;
import net.brasarex.html.common.UiUtil;
import net.brasarex.framwork.task.BinImageUploadTask;
import net.brasarex.framwork.task.LoadVideoImgTask;
import net.brasarex.network.TDUtils;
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
 * 转发人次任务详情
 */
public class NewTaskDetailRenciActivity extends BaseMvpActivity<ITaskRenciView, TaskRenciPresenter> implements ITaskRenciView {

    @Bind(R.id.tv_platname)
    TextView tvPlatname;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv_shouyi)
    TextView tvShouyi;
    @Bind(R.id.tv_sharewords)
    TextView tvSharewords;
    @Bind(R.id.tv_copy)
    TextView tvCopy;
    @Bind(R.id.iv_video)
    ImageView ivVideo;
    @Bind(R.id.ll_video)
    LinearLayout llVideo;
    @Bind(R.id.fl_photocontent)
    TagFlowLayout flPhotocontent;
    @Bind(R.id.ll_imgtext)
    LinearLayout llImgtext;
    @Bind(R.id.tv_downloadvideo)
    TextView tvDownloadvideo;
    @Bind(R.id.tv_silititle)
    TextView tvSilititle;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.tv4)
    TextView tv4;
    @Bind(R.id.iv_siliimg)
    ImageView ivSiliimg;
    @Bind(R.id.ll_taskjt)
    LinearLayout llTaskjt;
    @Bind(R.id.tv_wtgreason)
    TextView tvWtgreason;
    @Bind(R.id.ll_reason)
    LinearLayout llReason;
    @Bind(R.id.ll_finish)
    LinearLayout llFinish;
    @Bind(R.id.ll_looksspro)
    LinearLayout llLooksspro;
    @Bind(R.id.ll_gotoss)
    LinearLayout llGotoss;
    @Bind(R.id.ll_resubmit)
    LinearLayout llResubmit;
    @Bind(R.id.ll_proceeding)
    LinearLayout llProceeding;
    @Bind(R.id.ll_dairenling)
    LinearLayout llDairenling;
    @Bind(R.id.fl_renwuphoto)
    TagFlowLayout flRenwuphoto;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.main_content)
    CoordinatorLayout mainContent;
    @Bind(R.id.tv_shouyititle)
    TextView tvShouyititle;
    @Bind(R.id.tv_refinish)
    TextView tvRefinish;
    @Bind(R.id.tv_download)
    TextView tvDownload;
    @Bind(R.id.tv_daojishi)
    TextView tvDaojishi;
    @Bind(R.id.tv_submitcheck)
    TextView tvSubmitcheck;
    TextView tvTitle;
    /**
     * Id of the claimed task. It is read from the Intent in init and replaced in toFinishTask
     * after a claim. Detail loads, complaints and both submit calls use it.
     */
    private long accountTaskId;
    /**
     * Order and define ids come from the Intent, with 0 when the extra is missing. The claim call
     * and the detail reload use them.
     */
    private Long orderId;
    private Long defineId;
    /**
     * Platform code handed to ZhidingZfShareUtils. Only resType 1 to 3 change it, so resType 4 to
     * 6 keep the previous value, which starts at 1.
     */
    private int platType = 1;
    /**
     * Share mode from getSpreadType: 1 is image-text, 2 is link and 3 is video. It selects the
     * branch in toShare and in the enlarge-sample click, and it is also passed to the share
     * helper.
     */
    private int spreadType = 1;
    /**
     * Image URLs downloaded by downLoadImage. Only the image-text branch of setOrderInfo or
     * setTaskDetail fills it, so in the other modes it stays empty and the download shows the
     * empty-data toast.
     */
    private List<PicUrlInfo> picUrlList = new ArrayList<>();
    private String videoUrl;
    private String link;
    private String iconUrl;
    private TaskShareInfo shareInfo = null;
    /**
     * Local path that downLoadVideo expects the video to land at. The download-complete receiver
     * hands this path to insertVideoToMediaStore.
     */
    File siaveFile = null;
    /**
     * Set by the submit click and by a successful claim. refreshData sends its refresh broadcasts
     * only when this is true.
     */
    private boolean needRefresh = false;
    /**
     * true when a download was started by toShare and false when it was started by a plain
     * download button. The completion handlers for images and video read it to decide between
     * opening the share flow and only showing a toast.
     */
    private boolean gotoShare = false;
    /**
     * Turns true after the first tap on the add-image tile. From then on TaskPicAdapter shows
     * delete buttons on the photo tiles it renders.
     */
    private boolean isedit = false;

    private ClipboardManager clipboardManager;
    ValueAnimator valueAnimator;

    @Override
    protected int getlayouts() {
        return R.layout.activity_new_task_detail_renci;
    }

    /**
     * Single click dispatcher keyed by view id. tv_share and tv_refinish both go to toShare, and
     * the submit and resubmit rows both go to uploadImage, with code set first to pick the
     * presenter call.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share:
                toShare();
                break;
            case R.id.tv_refinish:
                toShare();
                break;
            case R.id.tv_submitcheck://提交审核
                // code 1 makes uploadSucess call submitTask. needRefresh makes the list pages
                // reload when the user leaves with back.
                code = 1;
                needRefresh = true;
                uploadImage();
                break;
            case R.id.tv_download://图片下载
                gotoShare = false;
                // gotoShare is cleared so that finishing the download only shows a toast and does
                // not open the share flow.
                downLoadImage();
                break;
            case R.id.tv_copy:
                // Copies the text currently shown in the share-words view, which is the text
                // content, link title or video title depending on spreadType.
                clipboardManager.setText(tvSharewords.getText().toString());
                G.toast("复制分享语成功");
                break;
            case R.id.tv_downloadvideo:
                gotoShare = false;
                downLoadVideo();
                break;
            case R.id.iv_siliimg:
                //放大截屏
                switch (spreadType) {
                    // Builds a one-element image list whose string depends on spreadType and shows
                    // it in ShowMoreImageActivity at index 0. For any other spreadType, imageList
                    // keeps its earlier value, or null if it was never set.
                    case 1:
                        //图文复制下载，查看图片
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
            case R.id.ll_gotoss:
                // Complaint and complaint-detail screens need the loaded TaskInfo, so the clicks
                // before setTaskDetail has run do nothing.
                if (task != null) {
                    Intent pubComplaintIntent = new Intent(context, PubComplaintActivity.class);
                    pubComplaintIntent.putExtra("taskId", accountTaskId);
                    pubComplaintIntent.putExtra("isJubao", task.isReportFlag());
                    startActivity(pubComplaintIntent);
                }
                break;
            case R.id.ll_finish:
                // Sends the turn-page broadcast with code 2 and the base class finish broadcast,
                // then closes this screen.
                Intent turnPageIntent = new Intent("net.brasarex.turntopage");
                turnPageIntent.putExtra("code", 2);
                sendBroadcast(turnPageIntent);
                sendFinishBroadcastReceiver();
                finish();
                break;
            case R.id.ll_resubmit:
                //重新发送
                code = 2;
                // code 2 makes the upload callback call resubmitTask. If no new local photo is
                // found, uploadImage shows the unchanged-image toast instead.
                uploadImage();
                break;
            case R.id.ll_looksspro:
                //查看申诉
                if (task != null) {
                    Intent complaintDetailIntent = new Intent(context, ComplaintDetailsActivity.class);
                    complaintDetailIntent.putExtra("task", task);
                    complaintDetailIntent.putExtra("typestring", "转发人次");
                    complaintDetailIntent.putExtra("money", task.getRedManProfit());
                    startActivity(complaintDetailIntent);
                }
                break;
            case R.id.ll_dairenling:
                //待认领
                presenter.toFinishTask(orderId, defineId);
                break;
        }
    }

    @Override
    public void toFinishTask(Long accountTaskId) {
        if (presenter != null) {
            needRefresh = true;
            this.accountTaskId = accountTaskId;
            presenter.getTaskDetail(accountTaskId, orderId);
        }
    }

    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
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

    @Override
    public void setOrderInfo(OrderInfo order) {
        this.order = order;
        if (order != null) {
            llTaskjt.setVisibility(View.GONE);
            llReason.setVisibility(View.GONE);
            llFinish.setVisibility(View.GONE);
            llLooksspro.setVisibility(View.GONE);
            llGotoss.setVisibility(View.GONE);
            llResubmit.setVisibility(View.GONE);
            llProceeding.setVisibility(View.GONE);
            llDairenling.setVisibility(View.VISIBLE);

            if (this.order.getOrderTaskDefines() != null) {
                String name = "";
                // Maps resType to the platform label. Only 1 to 3 also set platType; an unknown
                // value leaves name empty.
                switch (this.order.getOrderTaskDefines().getResType()) {
                    case 1:
                        name = "微信朋友圈";
                        platType = 1;
                        break;
                    case 2:
                        platType = 2;
                        name = "微博";
                        break;
                    case 3:
                        //腾讯qq空间
                        platType = 3;
                        name = "QQ空间";
                        break;
                    case 4:
                        name = "微信公众号";
                        break;
                    case 5:
                        name = "直播";
                        break;
                    case 6:
                        name = "新闻媒体";
                        break;
                }
                // Per-mode content: share words, preview images and step instructions. The mode is
                // also stored in spreadType for later clicks.
                switch (this.order.getOrderTaskDefines().getSpreadType()) {
                    case 1:
                        spreadType = 1;

                        ShareTextInfo shareTextInfo = this.order.getOrderTaskDefines().getShareTextInfo();
                        if (shareTextInfo != null) {
                            tvSharewords.setText(shareTextInfo.getContext());
                            if (!G.isListNullOrEmpty(shareTextInfo.getPicUrls())) {
                                // Keeps the image URLs so that a later download or share of the
                                // image-text task has its source list.
                                picUrlList = shareTextInfo.getPicUrls();
                                flPhotocontent.setVisibility(View.VISIBLE);
                                flPhotocontent.setAdapter(new PicAdapter(shareTextInfo.getPicUrls()));
                            } else {
                                flPhotocontent.setVisibility(View.GONE);
                            }
                        }
                        tvDownloadvideo.setVisibility(View.GONE);
                        ivVideo.setVisibility(View.GONE);
                        tvSilititle.setText("3、将保存至手机中的图片发布到微信朋友圈");
                        tv4.setText("4、成功发布2小时后，上传该条内容在朋友圈展示的截图");
                        tv3.setText("2、下载图片至手机内存");
                        ivSiliimg.setBackgroundResource(R.mipmap.imgtext_img);
                        name += "/分享图文";
                        break;
                    case 2:
                        spreadType = 2;
                        ShareLinkInfo shareLinkInfo = this.order.getOrderTaskDefines().getShareLinkInfo();
                        if (shareLinkInfo != null) {
                            tvSharewords.setText(shareLinkInfo.getTitle());
                            // Link mode shows its icon as the single preview tile. The URL is kept
                            // in iconUrl for the share info built in toShare.
                            if (shareLinkInfo.getIconUrl() != null) {
                                iconUrl = shareLinkInfo.getIconUrl();
                                List<PicUrlInfo> picUrlInfos = new ArrayList<>();
                                PicUrlInfo picUrlInfo = new PicUrlInfo();
                                picUrlInfo.setUrl(shareLinkInfo.getIconUrl());
                                picUrlInfos.add(picUrlInfo);
                                flPhotocontent.setVisibility(View.VISIBLE);
                                flPhotocontent.setAdapter(new PicAdapter(picUrlInfos));
                            } else {
                                flPhotocontent.setVisibility(View.GONE);
                            }
                        }
                        tvSilititle.setText("2、粘贴分享语，发布朋友圈");
                        tv4.setText("3、成功发布2小时后，上传该条内容在朋友圈展示的截图");
                        tv3.setVisibility(View.GONE);
                        tvDownloadvideo.setVisibility(View.GONE);
                        tvDownload.setVisibility(View.GONE);
                        ivSiliimg.setBackgroundResource(R.mipmap.link_img);
                        name += "/分享链接";
                        break;
                    case 3:
                        spreadType = 3;

                        ShareVideoInfo shareVideoInfo = this.order.getOrderTaskDefines().getShareVideoInfo();
                        if (shareVideoInfo != null) {
                            tvSharewords.setText(shareVideoInfo.getTitle());
                            ivVideo.setVisibility(View.VISIBLE);
                            videoUrl = shareVideoInfo.getVideoUrl();
                            // Loads a 90 by 60 dp preview frame of the video asynchronously and
                            // sets it on ivVideo in the success callback.
                            new LoadVideoImgTask(context, new LoadVideoImgTask.LoadVideoBitmapSucess() {
                                @Override
                                public void onSucess(Bitmap bitmap) {
                                    ivVideo.setImageBitmap(bitmap);
                                }
                            }, shareVideoInfo.getVideoUrl(), UiUtil.dip2px(context, 90), UiUtil.dip2px(context, 60)).execute();
                        } else {
                            ivVideo.setVisibility(View.GONE);
                        }
                        name += "/分享视频";
                        tv3.setText("2、下载视频至手机内存");
                        tvSilititle.setText("3、将保存至手机中的视频发布到微信朋友圈");
                        tv4.setText("4、成功发布2小时后，上传该条内容在朋友圈展示的截图");
                        ivSiliimg.setBackgroundResource(R.mipmap.video_img);
                        tvDownload.setVisibility(View.GONE);
                        flPhotocontent.setVisibility(View.GONE);
                        break;
                }
                tvPlatname.setText(name);
            }
        }

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public TaskRenciPresenter initPresenter() {
        return new TaskRenciPresenter();
    }

    private List<String> imageList;

    /**
     * Fills the share info before a one-key share of the link. A missing icon becomes
     * RedContant.appicon and a missing title is copied from the share words. The listener only
     * logs errors and cancels and toasts on success.
     */
    private void shareLink() {
        String target_url = shareInfo.getLinkUrl();
        String picurl;
        G.look("tasshareutils shareLink=" + target_url);
        if (G.isEmpty(shareInfo.getIconUrl())) {
            picurl = RedContant.appicon;
        } else {
            picurl = shareInfo.getIconUrl();
        }

        if (G.isEmpty(shareInfo.getTitle())) {
            shareInfo.setTitle(shareInfo.getShareWords());
        }
        G.look("imgurl==" + picurl);
        G.look("shareInfo.getShareWords()=" + shareInfo.getShareWords());
        ShareUtils.onekeyShare(context, ShareUtils.SHARE_TYPE_WEIXIN_FRIEND, target_url, shareInfo.getTitle(), picurl, shareInfo.getShareWords(), new PlatformActionListener() {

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

    @Override
    public void setTaskDetail(TaskInfo task) {
        this.task = task;
        if (task != null) {
            tvShouyi.setText("¥" + this.task.getRedManProfit());
            TaskSubmitInfo taskSubmitInfo = this.task.getTaskSubmitInfo();
            if (taskSubmitInfo != null) {
                // Existing screenshot URLs become photo tiles. photolist.contains filters out
                // duplicate paths, so the result depends on how ImageInfoBean defines equality.
                if (!G.isListNullOrEmpty(taskSubmitInfo.getFinishTaskPicUrls())) {
                    photolist = new ArrayList<>();
                    for (String str : taskSubmitInfo.getFinishTaskPicUrls()) {
                        ImageInfoBean imageInfoBean = new ImageInfoBean();
                        imageInfoBean.path = str;
                        if (!photolist.contains(imageInfoBean)) {
                            photolist.add(imageInfoBean);
                        }
                    }
                    // The add-image placeholder is appended only in status 3 (awaiting review) and
                    // status 5 (rejected), where a resubmission is possible. In status 4 and 9 the
                    // grid shows the photos with no add tile.
                    if ((this.task.getTaskStatus() == 5 || this.task.getTaskStatus() == 3) && !photolist.contains(bean)) {
                        photolist.add(bean);
                    }
                    adapter = new TaskPicAdapter(photolist);
                    flRenwuphoto.setAdapter(adapter);
                } else {
                    // With no saved screenshots, only status 2 (in progress) gets a grid, holding
                    // just the placeholder. In the other statuses no adapter is set.
                    if (this.task.getTaskStatus() == 2) {
                        if (!photolist.contains(bean)) {
                            photolist.add(bean);
                        }
                        adapter = new TaskPicAdapter(photolist);
                        flRenwuphoto.setAdapter(adapter);
                    }
                }
            } else {
                if (this.task.getTaskStatus() == 2) {
                    if (!photolist.contains(bean)) {
                        photolist.add(bean);
                    }
                    adapter = new TaskPicAdapter(photolist);
                    flRenwuphoto.setAdapter(adapter);
                }
            }

            // Each status shows a fixed set of rows. For example, status 3 shows the task row, the
            // resubmit row and the countdown, and status 5 shows the rejection reason and the
            // complaint entry.
            switch (this.task.getTaskStatus()) {
                case 1:
                    //待领取
                    llTaskjt.setVisibility(View.GONE);
                    llReason.setVisibility(View.GONE);
                    llFinish.setVisibility(View.GONE);
                    llLooksspro.setVisibility(View.GONE);
                    llGotoss.setVisibility(View.GONE);
                    llResubmit.setVisibility(View.GONE);
                    llProceeding.setVisibility(View.GONE);
                    llDairenling.setVisibility(View.VISIBLE);
                    tvDaojishi.setVisibility(View.GONE);

                    tvStatus.setText("待认领");
                    break;
                case 2:
                    //进行中
                    tvDaojishi.setVisibility(View.VISIBLE);
                    llTaskjt.setVisibility(View.VISIBLE);
                    llReason.setVisibility(View.GONE);
                    llFinish.setVisibility(View.GONE);
                    llLooksspro.setVisibility(View.GONE);
                    llGotoss.setVisibility(View.GONE);
                    llResubmit.setVisibility(View.GONE);
                    llProceeding.setVisibility(View.VISIBLE);
                    llDairenling.setVisibility(View.GONE);
                    tvStatus.setText("进行中");
                    break;
                case 3:
                    //待审核
                    llTaskjt.setVisibility(View.VISIBLE);
                    llReason.setVisibility(View.GONE);
                    llFinish.setVisibility(View.GONE);
                    llLooksspro.setVisibility(View.GONE);
                    llGotoss.setVisibility(View.GONE);
                    llResubmit.setVisibility(View.VISIBLE);
                    llProceeding.setVisibility(View.GONE);
                    tvDaojishi.setVisibility(View.VISIBLE);
                    llDairenling.setVisibility(View.GONE);
                    tvStatus.setText("待审核");
                    break;
                case 4:
                    //已完成
                    tvShouyititle.setText("发放总收益（元）");
                    tvDaojishi.setVisibility(View.GONE);
                    llTaskjt.setVisibility(View.VISIBLE);
                    tvStatus.setText("已完成");
                    llReason.setVisibility(View.GONE);
                    llFinish.setVisibility(View.VISIBLE);
                    llLooksspro.setVisibility(View.GONE);
                    llGotoss.setVisibility(View.GONE);
                    llResubmit.setVisibility(View.GONE);
                    llDairenling.setVisibility(View.GONE);
                    llProceeding.setVisibility(View.GONE);
                    break;
                case 5:
                    //审核不通过
                    llTaskjt.setVisibility(View.VISIBLE);
                    tvWtgreason.setText(this.task.getAuditReason());
                    llReason.setVisibility(View.VISIBLE);
                    llFinish.setVisibility(View.GONE);
                    llLooksspro.setVisibility(View.GONE);
                    llGotoss.setVisibility(View.VISIBLE);
                    llResubmit.setVisibility(View.GONE);
                    llProceeding.setVisibility(View.GONE);
                    tvStatus.setText("审核不通过");
                    llDairenling.setVisibility(View.GONE);
                    tvDaojishi.setVisibility(View.GONE);
                    break;
                // Status 6 and 7 share the expired layout.
                case 6:
                case 7:
                    //已过期
                    llTaskjt.setVisibility(View.GONE);
                    llReason.setVisibility(View.GONE);
                    llFinish.setVisibility(View.VISIBLE);
                    llLooksspro.setVisibility(View.GONE);
                    llGotoss.setVisibility(View.GONE);
                    llResubmit.setVisibility(View.GONE);
                    llProceeding.setVisibility(View.GONE);
                    tvStatus.setText("已过期");
                    llDairenling.setVisibility(View.GONE);
                    tvDaojishi.setVisibility(View.GONE);
                    break;
                case 9:
                    //申诉中
                    llTaskjt.setVisibility(View.VISIBLE);
                    llReason.setVisibility(View.GONE);
                    llFinish.setVisibility(View.GONE);
                    llLooksspro.setVisibility(View.VISIBLE);
                    llGotoss.setVisibility(View.GONE);
                    llResubmit.setVisibility(View.GONE);
                    llProceeding.setVisibility(View.GONE);
                    llDairenling.setVisibility(View.GONE);
                    tvStatus.setText("申诉中");
                    tvDaojishi.setVisibility(View.GONE);
                    break;
            }
            // Same per-platform and per-mode filling as in setOrderInfo. The link branch also
            // saves linkUrl in link for toShare.
            if (this.task.getOrderTaskDefines() != null) {
                String name = "";
                switch (this.task.getOrderTaskDefines().getResType()) {
                    case 1:
                        name = "微信朋友圈";
                        platType = 1;
                        break;
                    case 2:
                        name = "微博";
                        platType = 2;
                        break;
                    case 3:
                        name = "QQ空间";
                        platType = 3;
                        break;
                    case 4:
                        name = "微信公众号";
                        break;
                    case 5:
                        name = "直播";
                        break;
                    case 6:
                        name = "新闻媒体";
                        break;
                }
                switch (this.task.getOrderTaskDefines().getSpreadType()) {
                    case 1:
                        spreadType = 1;

                        ShareTextInfo shareTextInfo = this.task.getOrderTaskDefines().getShareTextInfo();
                        if (null != shareTextInfo) {
                            tvSharewords.setText(shareTextInfo.getContext());
                            if (!G.isListNullOrEmpty(shareTextInfo.getPicUrls())) {
                                picUrlList = shareTextInfo.getPicUrls();
                                flPhotocontent.setVisibility(View.VISIBLE);
                                flPhotocontent.setAdapter(new PicAdapter(shareTextInfo.getPicUrls()));
                            } else {
                                flPhotocontent.setVisibility(View.GONE);
                            }
                        }
                        tvDownloadvideo.setVisibility(View.GONE);
                        ivVideo.setVisibility(View.GONE);
                        tvSilititle.setText("3、将保存至手机中的图片发布到微信朋友圈");
                        tv4.setText("4、成功发布2小时后，上传该条内容在朋友圈展示的截图");
                        tv3.setText("2、下载图片至手机内存");
                        ivSiliimg.setBackgroundResource(R.mipmap.imgtext_img);
                        name += "/分享图文";
                        break;
                    case 2:
                        spreadType = 2;
                        ivVideo.setVisibility(View.GONE);
                        flPhotocontent.setVisibility(View.GONE);
                        ShareLinkInfo shareLinkInfo = this.task.getOrderTaskDefines().getShareLinkInfo();
                        if (shareLinkInfo != null) {
                            tvSharewords.setText(shareLinkInfo.getTitle());
                            link = shareLinkInfo.getLinkUrl();
                            if (shareLinkInfo.getIconUrl() != null) {

                                iconUrl = shareLinkInfo.getIconUrl();
                                List<PicUrlInfo> picUrlInfos = new ArrayList<>();
                                PicUrlInfo picUrlInfo = new PicUrlInfo();
                                picUrlInfo.setUrl(shareLinkInfo.getIconUrl());
                                picUrlInfos.add(picUrlInfo);
                            }
                        }
                        tvSilititle.setText("2、粘贴分享语，发布朋友圈");
                        tv4.setText("3、成功发布2小时后，上传该条内容在朋友圈展示的截图");
                        name += "/分享链接";
                        tv3.setVisibility(View.GONE);
                        tvDownloadvideo.setVisibility(View.GONE);
                        tvDownload.setVisibility(View.GONE);
                        ivSiliimg.setBackgroundResource(R.mipmap.link_img);
                        break;
                    case 3:
                        spreadType = 3;

                        flPhotocontent.setVisibility(View.GONE);
                        ShareVideoInfo shareVideoInfo = this.task.getOrderTaskDefines().getShareVideoInfo();
                        if (shareVideoInfo != null) {
                            tvSharewords.setText(shareVideoInfo.getTitle());
                            ivVideo.setVisibility(View.VISIBLE);
                            videoUrl = shareVideoInfo.getVideoUrl();
                            new LoadVideoImgTask(context, new LoadVideoImgTask.LoadVideoBitmapSucess() {
                                @Override
                                public void onSucess(Bitmap bitmap) {
                                    ivVideo.setImageBitmap(bitmap);
                                }
                            }, shareVideoInfo.getVideoUrl(), UiUtil.dip2px(context, 90), UiUtil.dip2px(context, 60)).execute();
                        } else {
                            ivVideo.setVisibility(View.GONE);
                        }
                        name += "/分享视频";
                        tv3.setText("2、下载视频至手机内存");
                        tvSilititle.setText("3、将保存至手机中的视频发布到微信朋友圈");
                        tv4.setText("4、成功发布2小时后，上传该条内容在朋友圈展示的截图");
                        ivSiliimg.setBackgroundResource(R.mipmap.video_img);
                        tvDownload.setVisibility(View.GONE);
                        flPhotocontent.setVisibility(View.GONE);
                        break;
                }
                tvPlatname.setText(name);

            }

            long remainingTime = task.getRemainingTime();
            // Stops any countdown already running, because setTaskDetail can run twice (initial
            // load, then reload after a claim). Without this, two animators would write to
            // tvDaojishi.
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            // remainingTime is in milliseconds and is converted to whole seconds by integer
            // division. For example, 3725900 ms gives 3725 s. Zero starts no countdown.
            if (remainingTime != 0) {
                setTimeCount(remainingTime / 1000, new LinearInterpolator());
            }
        }
    }

    private OrderInfo order;
    private TaskInfo task;

    @Override
    protected void init() {
        ButterKnife.bind(context);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Three square tiles per row after 80 dp of margins. For example, on a 1080-pixel-wide
        // display where 80 dp is 240 pixels, each tile is (1080 - 240) / 3 = 280 pixels.
        width = (wm.getDefaultDisplay().getWidth() - DensityUtil.dip2px(context, 80)) / 3;

        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        accountTaskId = getIntent().getLongExtra("accountTaskId", 0);
        orderId = getIntent().getLongExtra("orderId", 0);
        defineId = getIntent().getLongExtra("defineId", 0);
        tvShouyi.setText("¥" + getIntent().getFloatExtra("redShouyi", 0F));
        // hasClaim 1 means a task already exists, so its detail is fetched. Otherwise only the
        // order is fetched, by orderId, and the claim layout is shown.
        int i = getIntent().getIntExtra("hasClaim", 0);
        if (i == 1) {
            presenter.getTaskDetail(accountTaskId, orderId);
        } else {
            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setOrderId(orderId);
            presenter.getOrderDetail(orderInfo);
        }

        // Marks the shared placeholder bean that TaskPicAdapter draws as the add tile. Upload and
        // gallery code skip this bean by treating it as the last element of photolist.
        bean.path = "addImage";

        // From Android 13 on, the receiver is registered as not exported. On older versions,
        // senders must hold the app broadcast permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(image_receiver, new IntentFilter("self.image.muilt.choose"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(image_receiver, new IntentFilter("self.image.muilt.choose"), BaseMvpActivity.BROADCAST_PERMISSION, null);
        }
    }

    /**
     * Takes in the images chosen in the gallery picker. It replaces the grid content with them and
     * appends the placeholder. An empty or null selection leaves only the placeholder.
     */
    private BroadcastReceiver image_receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context arg0, Intent arg1) {
            ArrayList<ImageInfoBean> imageInfoBeen = (ArrayList<ImageInfoBean>) arg1.getSerializableExtra("images");
            if (!G.isListNullOrEmpty(imageInfoBeen)) {
                // photolist is changed in place rather than replaced, so the list object given to
                // TaskPicAdapter is the one being updated before notifyDataChanged.
                photolist.removeAll(photolist);
                photolist.addAll(imageInfoBeen);
                photolist.add(bean);
                if (adapter != null)
                    adapter.notifyDataChanged();
            } else {
                photolist.clear();
                photolist.add(bean);
                if (adapter != null)
                    adapter.notifyDataChanged();
            }

        }
    };

    @Override
    protected void onDestroy() {
        unregisterReceiver(image_receiver);
        if (receiverRegistered) {
            unregisterReceiver(receiver);
            receiverRegistered = false;
        }
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        super.onDestroy();
    }

    /**
     * The single add-image placeholder. contains and remove compare against this same instance
     * throughout.
     */
    ImageInfoBean bean = new ImageInfoBean();
    /**
     * Screenshot grid data: local file paths, uploaded http URLs and, when editable, the
     * placeholder as the last element.
     */
    private ArrayList<ImageInfoBean> photolist = new ArrayList<>();
    private TaskPicAdapter adapter;
    private String currentPhotoPath;

    /**
     * Handles the photo-source dialog. The album choice requests permission code 8 and the camera
     * choice requests code 4, and mPermissionGrant continues each one.
     */
    private ChooseDilogListener listener = new ChooseDilogListener() {

        @Override
        public void getText(String text) {
            if (getString(R.string.fromphoto).equals(text)) {
                PermissionUtils.requestPermission(context, 8, mPermissionGrant);//相册
            } else if (getString(R.string.takephoto).equals(text)) {
                PermissionUtils.requestPermission(context, 4, mPermissionGrant);//相机
            }
        }

        @Override
        public void getIntCode(int code) {

        }
    };

    public PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case 4:
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        // photolist holds photos plus the placeholder, so a size of 10 means 9
                        // photos, which is the limit.
                        if (photolist.size() - 1 == 9) {
                            G.toast(context, "最多9张");
                        } else {
                            Intent intent = new Intent(
                                    MediaStore.ACTION_IMAGE_CAPTURE);
                            File file = TakePhotoUtil.createNewFile();
                            if (file != null) {
                                G.look("file.getAbsolutePath():"
                                        + file.getAbsolutePath());
                                // The capture path is remembered because the camera writes the
                                // image to this file and onActivityResult needs the path to add it
                                // to the grid.
                                currentPhotoPath = file.getAbsolutePath();
                                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                        Uri.fromFile(file));
                                startActivityForResult(intent,
                                        10086);
                            } else {
                                G.toast(
                                        context,
                                        getResources()
                                                .getString(R.string.noSdcard));
                            }
                        }
                    } else {
                        G.toast(context, "您没有打开相机权限，请打开权限");
                    }
                    break;
                case 8:
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(context,
                                ChooseImageMainActivity.class);

                        ArrayList<ImageInfoBean> list = new ArrayList<ImageInfoBean>();
                        // Passes the current selection, all elements except the last placeholder,
                        // so that the picker opens with them preselected. The picker limit is set
                        // to 9.
                        if (!G.isListNullOrEmpty(photolist) && photolist.size() >= 1) {
                            for (int i = 0; i < photolist.size() - 1; i++) {
                                list.add(photolist.get(i));
                            }
                        }
                        intent.putExtra("images", list);
                        ChooseUtils.setMaxCount(9);
                        startActivity(intent);
                    } else {
                        G.toast(context, "您没有打开相册权限，请打开权限");
                    }
                    break;
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 拍照选择图片返回时调用
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10086:// 拍照返回处理
                G.look("10086");
                if (G.isEmpty(currentPhotoPath)) {
                    G.toast(context, "拍照失败");
                    return;
                }
                if (resultCode == Activity.RESULT_OK) {
                    G.look("currentPhotoPath=" + currentPhotoPath);

                    ImageInfoBean beannew = new ImageInfoBean();
                    beannew.path = currentPhotoPath;

                    if (!G.isListNullOrEmpty(photolist)) {
                        int size = photolist.size();
                        // Puts the new photo where the placeholder was and appends the placeholder
                        // again, so it stays last. For example, [a, add] becomes [a, new, add]. An
                        // empty photolist is left as it is.
                        photolist.set(size - 1, beannew);
                        photolist.add(bean);
                        G.look("photolist size=" + photolist.size());
                        if (adapter != null)
                            adapter.notifyDataChanged();
                    }
                }
                break;
        }
    }

    private int width;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Share entry point. The share words always go to the clipboard first. The image and video
     * modes download their media with gotoShare set, and the share flow opens from the download
     * completion handlers. The link mode builds the share info and shares at once. Nothing happens
     * until the task has loaded.
     */
    private void toShare() {
        gotoShare = true;
        clipboardManager.setText(tvSharewords.getText().toString());
        if (task != null) {
            switch (spreadType) {
                case 1:
                    //图文
                    downLoadImage();
                    break;
                case 2:
                    G.look("iconUrl=" + iconUrl);
                    // With no icon, a toast confirms that the words were copied, and the app icon
                    // is used for the share card.
                    if (G.isEmpty(iconUrl)) {
                        G.toast("分享语复制成功");
                        iconUrl = RedContant.appicon;
                    }
                    //链接

                    shareInfo = new TaskShareInfo();
                    shareInfo.setIconUrl(iconUrl);
                    shareInfo.setTitle(task.getOrderName());
                    shareInfo.setLinkUrl(link);
                    shareInfo.setShareWords(task.getOrderName());
                    dealShare();

                    break;
                case 3:
                    downLoadVideo();
                    break;
            }
        }
    }

    /**
     * Starts one download per image and resets the completion counter. size is the number of
     * successes required before the batch counts as finished. For example, 3 URLs finish on the
     * third onDownLoadSuccess.
     */
    private void downLoadImage() {
        shareFileList = new ArrayList<>();
        count = 0;
        if (!G.isListNullOrEmpty(picUrlList)) {
            size = picUrlList.size();
            for (PicUrlInfo picUrlInfo : picUrlList) {
                downLoad(picUrlInfo.getUrl());
            }
        } else {
            G.toast("图片数据为空");
        }
    }

    /**
     * 下载视频到本地
     */
    private void downLoadVideo() {
        // Queues the video with the system DownloadManager on mobile or Wi-Fi into the public
        // folder hongrenC. An empty videoUrl does nothing.
        if (!G.isEmpty(videoUrl)) {
            DownloadManager manager = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(videoUrl);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            //设置在什么网络情况下进行下载
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            request.setShowRunningNotification(false);
            request.setVisibleInDownloadsUi(true);
            // The file name keeps its leading slash. For example, .../v/clip.mp4 gives
            // "/clip.mp4", and siaveFile becomes <external storage>/hongrenC/clip.mp4.
            String str = videoUrl.substring(videoUrl.lastIndexOf("/"));
            request.setDestinationInExternalPublicDir("/hongrenC", str);
            siaveFile = new File(Environment.getExternalStorageDirectory() + File.separator + "hongrenC", str);
            manager.enqueue(request);
            // The completion receiver is registered once, however many videos are queued.
            // receiverRegistered lets onDestroy unregister it only when needed.
            if (!receiverRegistered) {
                registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                receiverRegistered = true;
            }
        }
    }

    /**
     * Shared state for image batches: size is the expected number of files, count is the successes
     * so far, and shareFileList collects the downloaded files.
     */
    private boolean receiverRegistered = false;
    private int size = 0;
    private int count = 0;
    List<File> shareFileList = new ArrayList<>();

    /**
     * Runs one image download through TDUtils. The toasts are posted to the view because the
     * callbacks are not assumed to be on the main thread.
     */
    private void downLoad(String downLoadUrl) {
        TDUtils.execute(new JieDanDownLoadImageService(this, downLoadUrl,
                new ImageDownLoadCallBack() {

                    @Override
                    public void onDownLoadSuccess(File file) {
                        count++;
                        shareFileList.add(file);
                        // The last success of the batch either opens the share flow (when started
                        // from toShare) or reports the download. count is then reset for the next
                        // batch.
                        if (count == size) {
                            if (gotoShare) {
                                tvSharewords.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        G.toast("分享语复制成功，图片已保存");
                                    }
                                });
                                dealShare();
                            } else {
                                tvSharewords.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        G.toast("图片已下载到本地");
                                    }
                                });

                            }
                            count = 0;
                        }
                    }

                    @Override
                    public void onDownLoadFailed() {
                        tvSharewords.post(new Runnable() {
                            @Override
                            public void run() {
                                G.toast("图片下载失败");
                            }
                        });

                    }
                }));
    }

    /**
     * Hands the platform, the mode and the current shareInfo to ZhidingZfShareUtils, which
     * performs the actual share. In modes 1 and 3, shareInfo holds whatever toShare last set, or
     * null.
     */
    private void dealShare() {
        ZhidingZfShareUtils tzs = new ZhidingZfShareUtils(context, platType, spreadType, shareInfo);
        tzs.dealShare();
    }

    /**
     * Reacts to any download-complete broadcast. It registers the file at siaveFile with the media
     * store, then either shares (gotoShare) or reports the save.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                //插入数据库
                insertVideoToMediaStore(context, siaveFile.getPath(), System.currentTimeMillis(), 0, 0, 0);
                if (gotoShare) {
                    G.toast("分享语复制成功，视频已保存");
                    dealShare();
                } else {
                    G.toast("视频已下载到本地");
                }
            }
        }
    };

    /**
     * 插入视频
     *
     * @param context
     * @param filePath     视频的文件路径
     * @param creationDate 时间
     * @param width        宽度
     * @param height       高度
     * @param duration     时长
     */
    public static void insertVideoToMediaStore(Context context, String filePath, long creationDate, int width, int height,
                                               long duration) {
        // A missing file ends the method before anything is inserted.
        if (!checkFile(filePath)) {
            return;
        }
        // A non-positive time becomes the current time, and the same value fills DATE_TAKEN here
        // and the modified and added columns in initCommonContentValues.
        final long dateTaken = getTimeWrap(creationDate);
        ContentValues videoValues = initCommonContentValues(filePath, dateTaken);
        videoValues.put(MediaStore.Video.Media.DATE_TAKEN, dateTaken);
        if (duration > 0) {
            videoValues.put(MediaStore.Video.Media.DURATION, duration);
        }
        // Width and height are written only when positive and only on API levels above 16.
        // Duration is written only when positive.
        if (Build.VERSION.SDK_INT > 16) {
            if (width > 0) {
                videoValues.put(MediaStore.Video.Media.WIDTH, width);
            }
            if (height > 0) {
                videoValues.put(MediaStore.Video.Media.HEIGHT, height);
            }
        }
        videoValues.put(MediaStore.Video.Media.MIME_TYPE, getVideoMimeType(filePath));
        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoValues);
    }

    /**
     * 获取视频的mime_type
     *
     * @param filePath
     * @return
     */
    private static String getVideoMimeType(String filePath) {
        // The suffix is matched case-insensitively. For example, CLIP.3GP gives video/3gp, while
        // .mov or any other ending falls back to video/mp4.
        String filePathLowerCase = filePath.toLowerCase();
        String mimeType = "video/mp4";

        if (filePathLowerCase.endsWith("mp4") || filePathLowerCase.endsWith("mpeg4")) {
            mimeType = "video/mp4";
        } else if (filePathLowerCase.endsWith("3gp")) {
            mimeType = "video/3gp";
        }
        return mimeType;
    }

    /**
     * 查看文件是否存在
     *
     * @param filePath
     * @return
     */
    private static boolean checkFile(String filePath) {
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * 获得时间，时间不能不能小于等于0
     *
     * @param time
     * @return
     */
    private static long getTimeWrap(long time) {
        // Maps 0 or negative values to now. For example, -5 becomes System.currentTimeMillis(),
        // and 1500 stays 1500.
        return time <= 0 ? System.currentTimeMillis() : time;
    }

    /**
     * 初始化系统ContentValues：TITLE, DISPLAY_NAME, DATE_MODIFIED, DATE_ADDED,
     * DATA, SIZE
     *
     * @param filePath
     * @param creationDate
     * @return
     */
    private static ContentValues initCommonContentValues(String filePath, long creationDate) {
        // Fills the columns that any media row needs from the file itself: the name twice, the
        // absolute path and the length in bytes.
        ContentValues values = new ContentValues();
        File file = new File(filePath);
        long size = file.length();
        long dateTaken = getTimeWrap(creationDate);
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, dateTaken);
        values.put(MediaStore.MediaColumns.DATE_ADDED, dateTaken);
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.SIZE, size);
        return values;
    }

    /**
     * fileList holds the local files of the current upload. list gathers the uploaded URLs and is
     * sent to the presenter. code selects submit (1) or resubmit (2).
     */
    List<File> fileList = new ArrayList<File>();
    private int code = 1;
    private List<String> list = new ArrayList<>();
    /**
     * 多图上传监听
     */
    private BinImageUploadTask.UploadImageListener uploadImageListener = new BinImageUploadTask.UploadImageListener() {
        @Override
        public void uploadPre(String str) {
            loading("", 0);
        }

        @Override
        public void uploadSucess(List<String> pathList, String str) {
            list.addAll(pathList);
            List<String> strings = appendPicList();
            // Example: 2 local files and 1 existing URL. The first success gives list a size of 1,
            // which is not 2, so it waits. The second gives 2, which matches, so the existing URL
            // is added and 3 URLs are sent.
            if (list.size() == fileList.size()) {
                list.addAll(strings);
                missLoad();
                if (code == 1) {
                    presenter.submitTask(accountTaskId, list, "", "");
                } else {
                    presenter.resubmitTask(accountTaskId, list, "", "");
                }
            }
        }

        @Override
        public void uploadOnError(String error, String receipt) {
            // Any upload error hides the loading view and shows the error. The uploads already
            // sent keep the URLs they added to list.
            missLoad();
            G.toast(error);
        }
    };

    /**
     * Gathers the local screenshot files and uploads each in its own BinImageUploadTask. Paths
     * starting with http are already uploaded and are left for appendPicList. Paths of files no
     * longer on disk are skipped.
     */
    private void uploadImage() {
        if (!G.isListNullOrEmpty(photolist)) {
            fileList = new ArrayList<File>();
            int size = photolist.size();
            G.look("size=" + size);
            // The bound stops before the last element, which is assumed to be the placeholder.
            for (int i = 0; i < size - 1; i++) {
                if (!G.isEmpty(photolist.get(i).path) && !photolist.get(i).path.startsWith("http")) {
                    File file = new File(photolist.get(i).path);
                    if (!file.exists()) {
                        continue;
                    }
                    fileList.add(file);
                }
            }
        }
        // Without new local files nothing is sent. The toast text depends on code: resubmit asks
        // for changed images and submit asks for a screenshot.
        if (!G.isListNullOrEmpty(fileList)) {
            list = new ArrayList<>();
            for (File file : fileList) {
                ArrayList<File> files = new ArrayList<>();
                files.add(file);
                // Each file gets its own task on a new cached pool, so the uploads can run in
                // parallel and finish in any order. uploadSucess checks only the count.
                BinImageUploadTask binImageUploadTask = new BinImageUploadTask(context, files, uploadImageListener, "0");
                binImageUploadTask.executeOnExecutor(Executors
                        .newCachedThreadPool());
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
     * Returns every http path in photolist, in order, so that a resubmit keeps the screenshots
     * that were uploaded earlier. The placeholder is never included because its path does not
     * start with http.
     */
    private List<String> appendPicList() {
        List<String> list = new ArrayList<>();
        if (!G.isListNullOrEmpty(photolist)) {
            int size = photolist.size();
            for (int i = 0; i < size; i++) {
                if (!G.isEmpty(photolist.get(i).path) && photolist.get(i).path.startsWith("http")) {
                    list.add(photolist.get(i).path);
                }
            }
        }
        G.look("appendPicList  size=" + list.size());
        return list;
    }

    // 提交审核倒计时，data为剩余秒数
    public void setTimeCount(final float data, TimeInterpolator interpolator) {
        // Animates from 0 to data over data seconds. Each frame shows data minus the current value
        // as hh:mm:ss. For example, 3725 seconds at the start shows 01:02:05. A linear
        // interpolator makes the displayed time fall in step with real time.
        valueAnimator = ValueAnimator.ofFloat(0, data);
        valueAnimator.setDuration((long) (data * 1000));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // The cast truncates. For example, 3725 - 0.4 = 3724.6 shows 3724.
                int timeCount = (int) (data - value);
                int hour = timeCount / 3600;
                int minuter = (timeCount - hour * 3600) / 60;
                int second = timeCount - hour * 3600 - minuter * 60;
                StringBuffer sb = new StringBuffer();
                sb.append(hour < 10 ? "0" + hour : "" + hour).append(":");
                sb.append(minuter < 10 ? "0" + minuter : "" + minuter).append(":");
                sb.append(second < 10 ? "0" + second : "" + second);
                tvDaojishi.setText("提交审核剩余时间: " + sb.toString());
                //倒计时结束
                if (hour == 0 && minuter == 0 && second == 0) {
                    animation.cancel();
                    tvDaojishi.setVisibility(View.GONE);
                }

            }
        });
        valueAnimator.setInterpolator(interpolator);
        valueAnimator.start();
    }

    /**
     * Asks other screens to reload by sending two broadcasts, but only after a claim or a submit
     * set needRefresh.
     */
    private void refreshData() {
        if (needRefresh) {
            Intent byAddressIntent = new Intent("netbingjun.getdata.byaddress");
            context.sendBroadcast(byAddressIntent);
            Intent refreshIntent = new Intent("netbingjun.refresh.firstdata");
            context.sendBroadcast(refreshIntent);
        }
    }

    @Override
    public void onBackPressed() {
        refreshData();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            refreshData();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Read-only grid of task material images: square tiles of the computed width, loaded with
     * Glide, with the delete button hidden.
     */
    class PicAdapter extends TagAdapter<PicUrlInfo> {
        public PicAdapter(List<PicUrlInfo> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, final PicUrlInfo picurlinfo) {
            View view = LayoutInflater.from(context).inflate(R.layout.image_fl, flPhotocontent, false);
            final ImageView ivmain = (ImageView) view.findViewById(R.id.iv);

            //宽高相等
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivmain.getLayoutParams();
            params.width = width;
            params.height = width;
            ivmain.setLayoutParams(params);
            Glide.with(context).load(picurlinfo.getUrl()).into(ivmain);
            ImageView ivdel = (ImageView) view.findViewById(R.id.iv_del);
            ivdel.setVisibility(View.GONE);
            return view;
        }

    }

    /**
     * Screenshot grid on photolist. The placeholder tile opens the photo-source dialog, other
     * tiles show their image, and after editing starts, each photo tile has a delete button.
     */
    class TaskPicAdapter extends TagAdapter<ImageInfoBean> {
        public TaskPicAdapter(List<ImageInfoBean> datas) {
            super(datas);
            G.look("TaskPicAdapter datas=" + datas.size());
        }

        @Override
        public View getView(FlowLayout parent, final int index, final ImageInfoBean picurlinfo) {
            View view = LayoutInflater.from(context).inflate(R.layout.image_fl, flRenwuphoto, false);
            final ImageView ivmain = (ImageView) view.findViewById(R.id.iv);

            //宽高相等
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivmain.getLayoutParams();
            params.width = width;
            params.height = width;
            ivmain.setLayoutParams(params);

            // The placeholder is recognised by its path. A size of 10 (9 photos plus the
            // placeholder) blocks adding more.
            if ("addImage".equals(picurlinfo.path)) {
                ivmain.setBackgroundResource(R.mipmap.add_image);
                ivmain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isedit = true;
                        if (!G.isListNullOrEmpty(photolist) && photolist.size() == 10) {
                            G.toast(context, "最多上传9张图片");
                            return;
                        }
                        ChoosePhotoUtil chooseImageUtil = new ChoosePhotoUtil(context, listener);
                        chooseImageUtil.showDialog();
                    }
                });
            } else {
                Glide.with(context).load(picurlinfo.path).into(ivmain);
            }

            ImageView ivdel = (ImageView) view.findViewById(R.id.iv_del);
            ivdel.setVisibility(View.GONE);
            // Delete buttons appear only once isedit is set, and never on the placeholder, so a
            // delete cannot remove the add tile.
            if (isedit) {
                if ("addImage".equals(picurlinfo.path)) {
                    ivdel.setVisibility(View.GONE);
                } else {
                    ivdel.setVisibility(View.VISIBLE);
                }
            }
            ivdel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!G.isListNullOrEmpty(photolist)) {
                        // Removes by the position captured when the tile was rendered and then
                        // redraws. Redrawing rebuilds the tiles, so the captured positions match
                        // the list again.
                        photolist.remove(index);
                        TaskPicAdapter.this.notifyDataChanged();
                    }
                }
            });
            return view;
        }

    }
}
