/*
 * Shows one assigned self-media task and lets the user share its material, attach screenshots and
 * submit, resubmit, cancel or appeal it. `init` reads `accountTaskId` and asks the presenter for
 * the detail. The presenter calls back `setTaskDetail`, which lays out the views by task status
 * and records `platType`, `spreadType` and the material URLs that `toShare` later needs. `toShare`
 * copies the share words, downloads pictures or the video, then calls `dealShare`. `uploadImage`
 * uploads local screenshots from `photolist`, and `uploadImageListener` merges the returned URLs
 * with already remote ones before the presenter submits. `photolist` is shared by the camera
 * result, the gallery broadcast receiver and the delete buttons; while adding is allowed, its last
 * entry is the `addImage` placeholder `bean`.
 */
package net.brasarex.activity.task;

import android.Manifest;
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
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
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
import net.brasarex.activity.image.ChooseImageMainActivity;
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
import net.brasarex.framwork.task.BinImageUploadTask;
import net.brasarex.framwork.task.LoadVideoImgTask;
import net.brasarex.network.TDUtils;
import net.brasarex.utils.CancleTaskDialog;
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
 * @类名:MyTaskDetailZhidingActivity
 * @功能:任务详情-指定自媒体
 */
public class MyTaskDetailZhidingActivity extends BaseMvpActivity<ITaskZhidingView, TaskZhidingPresenter>
        implements ITaskZhidingView {
    TextView tvTitle;
    TagFlowLayout flLink;

    @BindView(R.id.tv_tasktype)
    TextView tvTasktype;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_shouyi)
    TextView tvShouyi;
    @BindView(R.id.tv_typetitle)
    TextView tvTypetitle;
    @BindView(R.id.tv_sharewords)
    TextView tvSharewords;
    @BindView(R.id.fl_photocontent)
    TagFlowLayout flPhotocontent;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    @BindView(R.id.tv_pubisher)
    TextView tvPubisher;
    @BindView(R.id.tv_renwutitle)
    TextView tvRenwutitle;
    @BindView(R.id.tv_taskinfo)
    TextView tvTaskinfo;
    @BindView(R.id.fl_renwuphoto)
    TagFlowLayout flRenwuphoto;
    @BindView(R.id.ll_taskinfo)
    LinearLayout llTaskinfo;
    @BindView(R.id.ll_tasklink)
    LinearLayout llTasklink;
    @BindView(R.id.view_wb)
    View viewWb;
    @BindView(R.id.tv_resubmit)
    TextView tvResubmit;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.tv_wtgreason)
    TextView tvWtgreason;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_refinish)
    TextView tvRefinish;
    @BindView(R.id.tv_submitcheck)
    TextView tvSubmitcheck;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.tv_zq)
    TextView tvZq;
    @BindView(R.id.view_info)
    View viewInfo;
    @BindView(R.id.tv_platname)
    TextView tvPlatname;
    @BindView(R.id.tv_looksspro)
    TextView tvLooksspro;
    @BindView(R.id.tv_gotoss)
    TextView tvGotoss;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.view)
    View viewBottom;
    @BindView(R.id.ll_requirement)
    LinearLayout llRequirement;
    @BindView(R.id.edit_tasklink)
    EditText editTasklink;
    /**
     * Kept as a field so `cancelTask` can dismiss the dialog once the presenter reports success.
     */
    CancleTaskDialog cdialog;

    /**
     * Read from the launching Intent with a default of 0 and used by every presenter call and by
     * the appeal screens.
     */
    private long accountTaskId;
    private ClipboardManager clipboardManager;
    private TaskInfo task;
    /**
     * Set by `setTaskDetail` from the resource info's type; it stays 1 when the task carries no
     * resource info or an unknown type. It is passed to `ZhidingZfShareUtils` on each share.
     */
    private int platType = 1; //平台类型 1微信朋友圈 2微博 3QQ空间 4微信公众号 5直播 6新闻媒体
    /**
     * Assigned through `this.spreadType` in `setTaskDetail`, because a local variable of the same
     * name shadows it there.
     */
    private int spreadType = 1;//传播类型：1 分享图文 2 分享链接 3 分享视频
    /**
     * Filled with the link icon in `setTaskDetail`; `toShare` falls back to `RedContant.appicon`
     * when it is still empty.
     */
    private String iconUrl = "";
    /**
     * Replaced by the server's picture list for picture-and-text tasks; `toShare` downloads one
     * file per entry.
     */
    private List<PicUrlInfo> picUrlList = new ArrayList<>();//图文分享的图片链接
    private String videoUrl = "";
    /**
     * Built only in the link branch of `toShare`; the other share types pass whatever value it
     * currently holds, which is null until a link share has run.
     */
    private TaskShareInfo shareInfo = null;
    /**
     * Download callbacks post their toasts through this handler instead of showing them directly.
     */
    private static Handler handler = new Handler();
    /**
     * Target file of the video download; the completion receiver registers this path with the
     * media store.
     */
    File siaveFile = null;
    /**
     * Becomes true only in `toFinishTask`, so `refreshData` broadcasts only after the user has
     * reported the task as finished.
     */
    private boolean needRefresh = false;
    /**
     * Both are set from the task's order name in `toShare` before the link share is built.
     */
    private String title,//分享标题
            ordername;//分享内容

    /**
     * Routes the bottom-bar buttons. `code` is set before `uploadImage` so that the upload
     * callback later picks submit (1) or resubmit (2). The finish row only asks the presenter, and
     * sharing starts in the `toFinishTask` callback.
     */
    @OnClick({R.id.ll_finish, R.id.tv_cancel, R.id.tv_refinish, R.id.tv_submitcheck, R.id.tv_resubmit, R.id.tv_looksspro, R.id.tv_gotoss, R.id.tv_zq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_finish:
                presenter.toFinishTask(accountTaskId);
                break;
            case R.id.tv_cancel:
                //取消接单提交
                cdialog = new CancleTaskDialog(context, new MyTaskDetailZhidingActivity.CancelTaskListener());
                cdialog.show();
                break;
            case R.id.tv_refinish:
                //重新完成
                toShare();
                break;
            case R.id.tv_submitcheck:
                //完成提交审核
                code = 1;
                uploadImage();
                break;
            case R.id.tv_resubmit:
                //重提审核
                code = 2;
                uploadImage();
                break;
            case R.id.tv_looksspro:
                //查看申诉进度
                if (task != null) {
                    Intent intent = new Intent(context, ComplaintDetailsActivity.class);
                    intent.putExtra("task", task);
                    startActivity(intent);
                }
                break;
            case R.id.tv_gotoss:
                //去申诉
                if (task != null) {
                    Intent intentOne = new Intent(context, PubComplaintActivity.class);
                    intentOne.putExtra("taskId", accountTaskId);
                    intentOne.putExtra("isJubao", task.isReportFlag());
                    startActivity(intentOne);
                }
                break;
            case R.id.tv_zq:
                // Tells another screen to switch to its page with code 1, then closes this screen
                // together with the others reached by the base class's finish broadcast.
                sendBroadcast(new Intent("net.brasarex.turntopage")
                        .putExtra("code", 1));
                sendFinishBroadcastReceiver();
                finish();

                break;
        }
    }


    @Override
    protected int getlayouts() {
        return R.layout.activity_my_task_detail_zhiding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    protected void init() {
        ButterKnife.bind(context);
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        //Intent传值
        accountTaskId = getIntent().getLongExtra("accountTaskId", 0L);
        presenter.getTaskDetail(accountTaskId, 0L);
        // Marks the shared placeholder entry that `TaskPicAdapter` draws as the add tile and that
        // upload skips as the list's last element.
        bean.path = "addImage";
        // From API 33 a runtime receiver must declare whether it is exported;
        // `RECEIVER_NOT_EXPORTED` limits it to the app's own broadcasts. Older versions instead
        // require senders to hold the base class's broadcast permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(image_receiver, new IntentFilter("self.image.muilt.choose"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(image_receiver, new IntentFilter("self.image.muilt.choose"), BaseMvpActivity.BROADCAST_PERMISSION, null);
        }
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

    @Override
    protected void onDestroy() {
        unregisterReceiver(image_receiver);
        if (receiverRegistered) {
            unregisterReceiver(receiver);
            receiverRegistered = false;
        }
        super.onDestroy();
    }

    /**
     * @方法名:setTaskDetail
     * @功能:展示任务详情
     * @param:task
     */
    @Override
    public void setTaskDetail(TaskInfo task) {
        // With a null task the method returns early and the layout keeps its default visibility.
        this.task = task;

        if (this.task == null) {
            return;
        }
        //赋值
        tvTasktype.setText("指定自媒体");
        tvShouyi.setText("¥" + this.task.getRedManProfit());
        TaskSubmitInfo taskSubmitInfo = this.task.getTaskSubmitInfo();
        // Existing submission data pre-fills the screenshot list and, for link-type results, the
        // link field.
        if (taskSubmitInfo != null) {
            if (this.task.getOrderTaskDefines() != null) {
                if (this.task.getOrderTaskDefines().getResType() == 2) {//链接编辑输入
                    llTasklink.setVisibility(View.VISIBLE);
                    editTasklink.setText("" + taskSubmitInfo.getSubmitUrl());
                    // The link can still be edited only while the task is in progress (2) or
                    // awaiting review (3).
                    if (this.task.getTaskStatus() == 2 || this.task.getTaskStatus() == 3)
                        editTasklink.setEnabled(true);
                    else {
                        editTasklink.setEnabled(false);
                    }
                }
            }
            if (!G.isListNullOrEmpty(taskSubmitInfo.getFinishTaskPicUrls())) {
                // Each screenshot URL already submitted becomes a list entry. For example, two
                // URLs with status 3 give [url1, url2, addImage], shown as two images plus an add
                // tile.
                for (String string : taskSubmitInfo.getFinishTaskPicUrls()) {
                    ImageInfoBean imageInfoBean = new ImageInfoBean();
                    imageInfoBean.path = string;
                    photolist.add(imageInfoBean);
                }
                // The add placeholder is appended only for statuses in which the user may still
                // change screenshots: 2, 3 and 5.
                if (task.getTaskStatus() == 5 || task.getTaskStatus() == 3 || task.getTaskStatus() == 2) {
                    photolist.add(bean);
                }
                adapter = new TaskPicAdapter(photolist);
                flRenwuphoto.setAdapter(adapter);
            }
        } else {
            // With no submission yet, an in-progress task starts with only the add tile.
            if (task.getTaskStatus() == 2) {//任务进行中
                photolist.add(bean);
                adapter = new TaskPicAdapter(photolist);
                flRenwuphoto.setAdapter(adapter);
            }
        }
        //根据任务状态来界面显示处理
        switch (task.getTaskStatus()) {
            case 1://待认领
                llTaskinfo.setVisibility(View.GONE);
                viewInfo.setVisibility(View.GONE);
                llReason.setVisibility(View.GONE);
                llFinish.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.GONE);
                tvStatus.setText("待认领");
                break;
            case 2://进行中
                llTaskinfo.setVisibility(View.VISIBLE);
                viewInfo.setVisibility(View.GONE);
                llReason.setVisibility(View.GONE);
                tvRenwutitle.setText("任务截图");
                llFinish.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvRefinish.setVisibility(View.VISIBLE);
                tvSubmitcheck.setVisibility(View.VISIBLE);
                tvStatus.setText("进行中");
                break;
            case 3://待审核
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
            case 4://已完成(审核通过)
                llTaskinfo.setVisibility(View.VISIBLE);
                viewInfo.setVisibility(View.GONE);
                llReason.setVisibility(View.GONE);
                tvRenwutitle.setText("审核通过");
                tvStatus.setText("已完成");
                llBottom.setVisibility(View.VISIBLE);
                llFinish.setVisibility(View.GONE);
                tvZq.setVisibility(View.VISIBLE);
                tvShow.setVisibility(View.GONE);
                break;
            case 5://审核不通过
                llTaskinfo.setVisibility(View.VISIBLE);
                viewInfo.setVisibility(View.VISIBLE);
                llReason.setVisibility(View.VISIBLE);
                tvRenwutitle.setText("审核不通过");
                tvWtgreason.setText(this.task.getAuditReason());
                llFinish.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
                tvGotoss.setVisibility(View.VISIBLE);
                tvResubmit.setVisibility(View.VISIBLE);
                tvStatus.setText("审核不通过");
                break;
            case 6://已过期
            case 7:
                llTaskinfo.setVisibility(View.GONE);
                viewInfo.setVisibility(View.GONE);
                llReason.setVisibility(View.GONE);
                llFinish.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
                tvZq.setVisibility(View.VISIBLE);
                tvShow.setVisibility(View.GONE);
                tvStatus.setText("已过期");
                break;
            case 8://取消认领
                llTaskinfo.setVisibility(View.GONE);
                viewInfo.setVisibility(View.GONE);
                llReason.setVisibility(View.GONE);
                llFinish.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                tvStatus.setText("取消认领");
                break;
            case 9://申诉中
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
        //展示任务要求
        if (this.task.getOrderTaskDefines() != null) {
            if (!G.isEmpty(this.task.getOrderTaskDefines().getSpreadDemand())) {
                // Trims the requirement text and removes every space character, so "a b " is shown
                // as "ab".
                tvTaskinfo.setText(this.task.getOrderTaskDefines().getSpreadDemand().trim().replace(" ", ""));
            }
            tvPubisher.setText(this.task.getSellerNickName());
            //发布平台类型
            String platname = null;
            OrderAppointResInfo orderAppointResInfo = this.task.getOrderTaskDefines().getOrderAppointResInfos();
            if (orderAppointResInfo != null) {
                switch (orderAppointResInfo.getResType()) {
                    case 1:
                        platType = 1;
                        tvTasktype.setText("微信朋友圈");
                        platname = "微信朋友圈";
                        break;
                    case 2:
                        platType = 2;
                        tvTasktype.setText("微博");
                        // Type 2 also reveals the link input and the `view_wb` separator.
                        llTasklink.setVisibility(View.VISIBLE);
                        viewWb.setVisibility(View.VISIBLE);
                        platname = "微博";
                        break;
                    case 3:
                        platType = 3;
                        tvTasktype.setText("QQ空间");
                        platname = "QQ空间";
                        break;
                    case 4:
                        platType = 4;
                        tvTasktype.setText("微信公众号");
                        platname = "微信公众号";
                        break;
                    case 5:
                        platType = 5;
                        tvTasktype.setText("直播");
                        platname = "直播";
                        break;
                    case 6:
                        platType = 6;
                        tvTasktype.setText("新闻媒体");
                        platname = "新闻媒体";
                        break;
                }
            }

            //细节要求
            int spreadType = this.task.getOrderTaskDefines().getSpreadType();
            //分享类型：1 分享图文 2 分享链接 3 分享视频
            switch (spreadType) {
                case 3:   //分享视频
                    this.spreadType = 3;
                    ShareVideoInfo shareVideoInfo = this.task.getOrderTaskDefines().getShareVideoInfo();
                    if (shareVideoInfo != null) {
                        tvSharewords.setText(shareVideoInfo.getTitle());
                        ivVideo.setVisibility(View.VISIBLE);
                        videoUrl = shareVideoInfo.getVideoUrl();
                        // Loads a thumbnail of the video, sized 90 by 60 dp converted to pixels,
                        // and sets it on `ivVideo` when ready. `videoUrl` is kept for the download
                        // in `toShare`.
                        LoadVideoImgTask loadVideoImgTask = new LoadVideoImgTask(context, new LoadVideoImgTask.LoadVideoBitmapSucess() {
                            @Override
                            public void onSucess(Bitmap videoImg) {
                                ivVideo.setImageBitmap(videoImg);
                            }
                        }, shareVideoInfo.getVideoUrl(), UiUtil.dip2px(context, 90.0F), UiUtil.dip2px(context, 60.0F));
                        loadVideoImgTask.execute();
                    }
                    platname = platname + "/分享视频";
                    break;
                case 2: //分享链接
                    this.spreadType = 2;
                    llLink.setVisibility(View.VISIBLE);
                    ShareLinkInfo shareLinkInfo = this.task.getOrderTaskDefines().getShareLinkInfo();
                    if (shareLinkInfo != null) {
                        tvSharewords.setText(shareLinkInfo.getTitle());
                        tvLink.setText(shareLinkInfo.getLinkUrl());

                        tvTypetitle.setText("任务图片");
                        // The single icon is wrapped in a one-item list so the same picture
                        // adapter can show it.
                        if (shareLinkInfo.getIconUrl() != null) {
                            iconUrl = shareLinkInfo.getIconUrl();
                            List<PicUrlInfo> l = new ArrayList<>();
                            PicUrlInfo picUrlInfo = new PicUrlInfo();
                            picUrlInfo.setUrl(shareLinkInfo.getIconUrl());
                            l.add(picUrlInfo);
                            flPhotocontent.setVisibility(View.VISIBLE);
                            flPhotocontent.setAdapter(new PicAdapter(l));
                        }
                    }
                    platname = platname + "/分享链接";
                    break;
                case 1: //分享图文
                    this.spreadType = 1;
                    ShareTextInfo shareTextInfo = this.task.getOrderTaskDefines().getShareTextInfo();
                    if (shareTextInfo != null) {

                        tvSharewords.setText(shareTextInfo.getContext());
                        tvTypetitle.setText("任务图片");
                        if (!G.isListNullOrEmpty(shareTextInfo.getPicUrls())) {
                            // Keeps the server's list reference so `toShare` downloads exactly the
                            // pictures being displayed.
                            picUrlList = shareTextInfo.getPicUrls();
                            tvTypetitle.setVisibility(View.VISIBLE);
                            flPhotocontent.setVisibility(View.VISIBLE);
                            flPhotocontent.setAdapter(new PicAdapter(shareTextInfo.getPicUrls()));
                        }
                    }
                    platname = platname + "/分享图文";
                    break;
            }
            tvPlatname.setText(platname);
        }

    }

    @Override
    public void onErrorMsg(String errorMsg) {
        G.toast(errorMsg);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 10086:
                G.look("10086");
                // `currentPhotoPath` is set just before the camera starts, so an empty value means
                // no capture target was created.
                if (G.isEmpty(currentPhotoPath)) {
                    G.toast(context, "拍照失败");
                    return;
                }
                if (resultCode == Activity.RESULT_OK) {
                    G.look("currentPhotoPath=" + currentPhotoPath);
                    ImageInfoBean temp = new ImageInfoBean();
                    temp.path = currentPhotoPath;
                    // Replaces the trailing placeholder with the new photo and appends the
                    // placeholder again. For example, [a, addImage] becomes [a, photo, addImage].
                    // An empty list gets nothing, and a result other than OK leaves the list
                    // unchanged.
                    if (!G.isListNullOrEmpty(photolist)) {
                        int psize = photolist.size();
                        photolist.set(psize - 1, temp);
                        photolist.add(bean);//addImage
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
     * Absolute path of the file handed to the camera as `EXTRA_OUTPUT`.
     */
    private String currentPhotoPath;

    /**
     * @方法名<p>toShare</p>
     * @功能描述   复制分享语，并按传播类型下载素材后分享
     * @参数
     * @注解 void
     */
    private void toShare() {
        G.look("dealShare");
        G.look("platType=" + platType);
        G.look("spreadType=" + spreadType);
        // The share words are copied to the clipboard first, even when the task has not loaded.
        clipboardManager.setText(tvSharewords.getText().toString());
        if (task == null)
            return;
        switch (spreadType) {
            case 1:
                if (!G.isListNullOrEmpty(picUrlList)) {
                    // `size` and `count` are reset under the activity's lock because the download
                    // callbacks update `count` under the same lock. They must be reset before any
                    // download starts.
                    synchronized (MyTaskDetailZhidingActivity.this) {
                        size = picUrlList.size();
                        count = 0;
                    }
                    G.look("picUrlList.size()==" + picUrlList.size());
                    for (PicUrlInfo picUrlInfo : picUrlList) {
                        downLoad(picUrlInfo.getUrl());
                    }
                }
                break;
            case 2:
                G.look("iconUrl=" + iconUrl);
                // A link without an icon still shares, using the app icon constant instead.
                if (G.isEmpty(iconUrl)) {
                    G.toast("分享语复制成功");
                    iconUrl = RedContant.appicon;
                }
                shareInfo = new TaskShareInfo();
                shareInfo.setIconUrl(iconUrl);

                shareInfo.setLinkUrl(tvLink.getText().toString().trim());
                // The order name is used as both the title and the share words of the link card.
                title = task.getOrderName();
                shareInfo.setTitle(title);
                G.look("linkURL=" + shareInfo.getLinkUrl());
                ordername = task.getOrderName();
                shareInfo.setShareWords(ordername);
                dealShare();
                break;
            case 3:
                //判断url否为空
                if (!G.isEmpty(videoUrl)) {
                    DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    Uri uri = Uri.parse(videoUrl);
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                    request.setShowRunningNotification(false);
                    request.setVisibleInDownloadsUi(true);
                    // The name keeps its leading slash: ".../v/clip.mp4" gives "/clip.mp4". The
                    // same name builds both the DownloadManager destination and `siaveFile`.
                    String fileName = videoUrl.substring(videoUrl.lastIndexOf("/"));
                    //设置保存目录
                    request.setDestinationInExternalPublicDir("/hongrenC", fileName);
                    //将下载请求放入队列
                    siaveFile = new File(Environment.getExternalStorageDirectory() + File.separator + "hongrenC", fileName);
                    dm.enqueue(request);
                    //注册下载监听
                    if (!receiverRegistered) {
                        registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                        receiverRegistered = true;
                    }

                }
                break;
        }

    }

    /**
     * `size` is the number of pictures in the current batch; `count` is how many of them have
     * finished downloading.
     */
    private int size = 0;
    private int count = 0;

    /**
     * Runs one image download through `TDUtils.execute` and shows a loading indicator for it. The
     * share starts from the callback of the last image to arrive.
     */
    private void downLoad(String url) {
        loading("", 0L);
        TDUtils.execute(new JieDanDownLoadImageService(MyTaskDetailZhidingActivity.this, url, new ImageDownLoadCallBack() {
            @Override
            public void onDownLoadSuccess(File file) {
                //全部图片下载完成后再分享
                boolean allDone;
                // The increment and the completion test happen together under the lock. With
                // `size` 3, only the third success sees `count == size`, resets the counter and
                // goes on to share.
                synchronized (MyTaskDetailZhidingActivity.this) {
                    count++;
                    G.look("count==" + count);
                    allDone = count == size;
                    if (allDone) {
                        count = 0;
                    }
                }
                if (allDone) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            G.toast("分享语复制成功，图片已保存");
                        }
                    });

                    dealShare();
                }
                missLoad();
            }

            @Override

            public void onDownLoadFailed() {
                // A failure clears the progress counter and reports the error; it does not start a
                // share.
                synchronized (MyTaskDetailZhidingActivity.this) {
                    count = 0;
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
     * Creates a fresh share helper on every call with the current platform, share type and link
     * info. Setup fields must be ready before this runs.
     */
    private void dealShare() {
        G.look("dealShare");
        G.look("platType=" + platType);
        G.look("spreadType=" + spreadType);
        new ZhidingZfShareUtils(context, platType, spreadType, shareInfo).dealShare();
    }


    private boolean receiverRegistered = false;

    /**
     * Runs when a DownloadManager completion broadcast arrives. It records the video file in the
     * media store so it appears in the gallery, then starts the share.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            String action = intent.getAction();
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                G.toast("分享语复制成功，视频已保存");
                insertVideoToMediaStore(context, siaveFile.getPath(), System.currentTimeMillis(), 0, 0, 0);
                dealShare();
            }
        }
    };


    /**
     * @方法名<p>insertVideoToMediaStore</p>
     * @功能描述 将视频登记到媒体库
     * @参数
     * @注解 void
     */
    public static void insertVideoToMediaStore(Context context, String path, long dateTaken, int width, int height, long size) {
        //判断文件是否存在
        if (!checkFile(path)) return;
        // A non-positive `dateTaken` is replaced by the current time through `getTimeWrap`.
        long dateTakenWrap = getTimeWrap(dateTaken);
        //存放video的ContentValues
        ContentValues v = initCommonContentValues(path, dateTakenWrap);//初始化视频信息
        v.put(MediaStore.Video.VideoColumns.DATE_TAKEN, Long.valueOf(dateTakenWrap));
        //大于0时才写入视频时长
        if (size > 0L) {
            v.put(MediaStore.Video.VideoColumns.DURATION, Long.valueOf(size));
        }
        if (Build.VERSION.SDK_INT > 16) {
            if (width > 0) {
                v.put(MediaStore.Video.VideoColumns.WIDTH, Integer.valueOf(width));
            }
            if (height > 0) {
                v.put(MediaStore.Video.VideoColumns.HEIGHT, Integer.valueOf(height));
            }
        }
        v.put(MediaStore.Video.VideoColumns.MIME_TYPE, getVideoMimeType(path));//视频的mimeType
        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);//插入该视频信息
    }

    //获取视频的mime type
    private static String getVideoMimeType(String path) {
        String lowerPath = path.toLowerCase();
        String mimeType;
        if (lowerPath.endsWith("mp4") || lowerPath.endsWith("mpeg4")) {
            mimeType = "video/mp4";
        } else if (lowerPath.endsWith("3gp")) {
            mimeType = "video/3gp";
        } else {
            mimeType = "video/mp4";
        }
        return mimeType;
    }

    //判断文件是否存在
    private static boolean checkFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Any time of zero or below becomes the current time in milliseconds.
     */
    private static long getTimeWrap(long time) {
        if (time <= 0) {
            return System.currentTimeMillis();
        } else {
            return time;
        }
    }

    /**
     * Fills the columns shared by media entries. Title and display name come from the file name,
     * and the size comes from `File.length()` of the existing file.
     */
    private static ContentValues initCommonContentValues(String path, long dateTaken) {
        ContentValues v = new ContentValues();
        File file = new File(path);
        long dateTakenWrap = getTimeWrap(dateTaken);
        v.put(MediaStore.MediaColumns.TITLE, file.getName());
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        v.put(MediaStore.MediaColumns.DATE_MODIFIED, Long.valueOf(dateTakenWrap));
        v.put(MediaStore.MediaColumns.DATE_ADDED, Long.valueOf(dateTakenWrap));
        v.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        v.put(MediaStore.MediaColumns.SIZE, Long.valueOf(file.length()));
        return v;
    }


    /**
     * `fileList` holds the local screenshots to upload. `list` collects the URLs returned by the
     * upload and then the remote URLs, which together form the submitted picture list.
     */
    List<File> fileList = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    /**
     * 1 means first submission, 2 means resubmission. Set by the click handler and read by
     * `uploadImage` and the upload callback.
     */
    private int code = 1;

    private void uploadImage() {
        if (!G.isEmpty(editTasklink.getText().toString()) && !editTasklink.getText().toString().trim().startsWith("http")) {
            G.toast("请输入正确的链接");
            return;
        }
        fileList.clear();
        list.clear();
        if (!G.isListNullOrEmpty(photolist)) {
            int psize = photolist.size();
            // The loop stops before the last element, which is treated as the add placeholder.
            // Remote URLs are skipped because they are already uploaded and are appended later by
            // `appendPicList`. Missing local files are also skipped.
            for (int i = 0; i < psize - 1; i++) {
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
            // Each file gets its own upload task, so `uploadSucess` is called once per file and
            // counts results against `fileList.size()`.
            for (File f : fileList) {
                ArrayList<File> l = new ArrayList<>();
                l.add(f);
                BinImageUploadTask binImageUploadTask = new BinImageUploadTask(context, l, uploadImageListener, "0");
                binImageUploadTask.executeOnExecutor(Executors.newCachedThreadPool());
            }
        } else {
            // For a resubmission, no local file means the user added no new screenshot, hence the
            // different message.
            if (code == 2) {
                G.toast("图片未做变更，不能重新提交");
            } else {
                G.toast("你还未选择任务截图，不能提交");
            }

        }
    }

    private BinImageUploadTask.UploadImageListener uploadImageListener = new BinImageUploadTask.UploadImageListener() {
        @Override
        public void uploadPre(String message) {
            loading("", 0L);
        }

        @Override
        public void uploadSucess(List<String> urllist, String message) {
            list.addAll(urllist);
            List<String> picList = appendPicList();
            if (list.size() == fileList.size()) {
                list.addAll(picList);
                missLoad();
                if (code == 1) {
                    presenter.submitTask(accountTaskId, list, editTasklink.getText().toString().trim(), "");
                } else {
                    presenter.resubmitTask(accountTaskId, list, editTasklink.getText().toString().trim(), "");
                }

            }
        }

        @Override
        public void uploadOnError(String message, String imagePath) {
            missLoad();
            G.toast(message);
        }
    };

    class TaskPicAdapter extends TagAdapter<ImageInfoBean> {
        public TaskPicAdapter(List<ImageInfoBean> list) {
            super(list);
        }

        @Override
        public View getView(FlowLayout parent, final int position, final ImageInfoBean o) {
            View view = LayoutInflater.from(context).inflate(R.layout.image_fl, flRenwuphoto, false);
            ImageView iv = (ImageView) view.findViewById(R.id.iv);

            if ("addImage".equals(o.path)) {
                iv.setBackgroundResource(R.mipmap.add_image);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点击弹出选择图片方式
                        isedit = true;
                        // Ten entries means nine pictures plus the placeholder, so the limit is
                        // nine screenshots.
                        if (!G.isListNullOrEmpty(photolist) && photolist.size() == 10) {
                            G.toast(context, "最多上传9张图片");
                            return;
                        }
                        new ChoosePhotoUtil(context, listener).showDialog();
                    }
                });
            } else {
                Glide.with(context).load(o.path).into(iv);
            }
            ImageView ivDel = (ImageView) view.findViewById(R.id.iv_del);
            ivDel.setVisibility(View.GONE);
            if (isedit) {
                if ("addImage".equals(o.path)) {
                    ivDel.setVisibility(View.GONE);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                }
            }
            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the entry at this tile's position and redraws the whole list.
                    photolist.remove(position);
                    notifyDataChanged();
                }
            });
            return view;
        }
    }

    private TaskPicAdapter adapter;

    /**
     * Read-only view of the task's material pictures; the delete icon is always hidden.
     */
    class PicAdapter extends TagAdapter<PicUrlInfo> {
        public PicAdapter(List<PicUrlInfo> list) {
            super(list);
        }

        @Override
        public View getView(FlowLayout parent, final int position, final PicUrlInfo o) {
            View view = LayoutInflater.from(context).inflate(R.layout.image_fl, flPhotocontent, false);
            ImageView iv = (ImageView) view.findViewById(R.id.iv);
            Glide.with(context).load(o.getUrl()).into(iv);
            ImageView ivDel = (ImageView) view.findViewById(R.id.iv_del);
            ivDel.setVisibility(View.GONE);
            return view;
        }
    }

    // <----------------------------选择图片----------------------------->
    private BroadcastReceiver image_receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ArrayList<ImageInfoBean> list = (ArrayList<ImageInfoBean>) intent.getSerializableExtra("images");
            if (!G.isListNullOrEmpty(list)) {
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
    private boolean isedit = false;
    /**
     * One shared placeholder instance; it is appended to the list and recognised by its "addImage"
     * path.
     */
    ImageInfoBean bean = new ImageInfoBean();
    private ArrayList<ImageInfoBean> photolist = new ArrayList<>();
    /**
     * Maps the chosen dialog text to a permission request: 8 for the gallery, 4 for the camera.
     * `mPermissionGrant` receives the same code.
     */
    private ChooseDilogListener listener = new ChooseDilogListener() {
        @Override
        public void getText(String message) {
            if (getString(R.string.fromphoto).equals(message)) {
                PermissionUtils.requestPermission(context, 8, mPermissionGrant);
            } else if (getString(R.string.takephoto).equals(message)) {
                PermissionUtils.requestPermission(context, 4, mPermissionGrant);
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
                case 4://相机
                    // Checks the permission again before launching, and refuses when nine real
                    // pictures (list size minus the placeholder) are already present.
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        G.toast(context, "您没有打开相机权限，请打开权限");
                        return;
                    }
                    if (photolist.size() - 1 == 9) {
                        G.toast(context, "最多9张");
                        return;
                    }
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File file = TakePhotoUtil.createNewFile();
                    if (file != null) {
                        G.look("file.getAbsolutePath():" + file.getAbsolutePath());
                        // The path is stored before the camera starts so `onActivityResult` can
                        // add the photo afterwards.
                        currentPhotoPath = file.getAbsolutePath();
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, 10086);
                    } else {
                        G.toast(context, getResources().getString(R.string.noSdcard));
                    }
                    break;
                case 8://相册
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        G.toast(context, "您没有打开相册权限，请打开权限");
                        return;
                    }
                    //调用多图选择器
                    Intent chooseImageIntent = new Intent(context, ChooseImageMainActivity.class);
                    ArrayList<ImageInfoBean> dlist = new ArrayList<>();
                    if (!G.isListNullOrEmpty(photolist)) {
                        if (photolist.size() >= 1) {
                            for (int i = 0; i < photolist.size() - 1; i++) {
                                dlist.add(photolist.get(i));
                            }
                        }

                    }
                    chooseImageIntent.putExtra("images", dlist);
                    ChooseUtils.setMaxCount(9);
                    startActivity(chooseImageIntent);
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        refreshData();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            refreshData();
        }
        return super.onOptionsItemSelected(item);
    }

    private void refreshData() {
        // Only set after the user reported the task as finished, so other screens reload just in
        // that case.
        if (needRefresh) {
            context.sendBroadcast(new Intent("netbingjun.getdata.byaddress"));
        }
    }

    /**
     * <p>重新提交</p>
     */
    @Override
    public void reSubmitTask() {
        G.toast("重新提交成功");
        sendBroadcast(new Intent("net.brasarex.refresh.task"));
        finish();
    }

    /**
     * <p>提交</p>
     */
    @Override
    public void submitTask() {
        G.toast("提交成功");
        sendBroadcast(new Intent("net.brasarex.refresh.task"));
        finish();
    }

    /**
     * <p>取消</p>
     */
    @Override
    public void cancelTask() {
        G.toast("取消认领成功");
        if (cdialog != null) {
            cdialog.disMiss();
        }
        context.sendBroadcast(new Intent("net.brasarex.canceltask")
                .putExtra("accountTaskId", accountTaskId));
        finish();
    }


    /**
     * 我要反馈完成的回调
     */
    @Override
    public void toFinishTask() {
        needRefresh = true;
        toShare();
    }

    /**
     * Bridges the dialog's confirm action to the presenter's cancel request for this task.
     */
    private class CancelTaskListener implements net.brasarex.utils.CancelTaskListener {

        @Override
        public void confirmCancel() {
            presenter.cancelTask(accountTaskId);
        }
    }

    /**
     * Collects, in list order, the entries that are already remote URLs, skipping the trailing
     * placeholder. The upload callback appends them after the newly uploaded URLs.
     */
    private List<String> appendPicList() {
        List<String> picList = new ArrayList<>();
        if (!G.isListNullOrEmpty(photolist)) {
            int psize = photolist.size();
            for (int i = 0; i < psize - 1; i++) {
                if (!G.isEmpty(photolist.get(i).path)) {
                    if (photolist.get(i).path.startsWith("http")) {
                        picList.add(photolist.get(i).path);
                    }

                }
            }
        }
        return picList;
    }
}
