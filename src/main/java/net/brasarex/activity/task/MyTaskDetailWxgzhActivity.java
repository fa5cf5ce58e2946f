/*
 * Shows one task the user has joined, where the task type is shown as a designated public account.
 * It lets the user attach screenshots and a link, then submit or resubmit them. init reads
 * accountTaskId and asks TaskZhidingPresenter for the detail, which comes back through
 * setTaskDetail and fills the views. New pictures arrive from the camera through onActivityResult
 * or from the gallery through image_receiver, and all of them go into photolist. uploadImage
 * uploads each local file on its own; uploadImageListener counts the results, adds the pictures
 * that already have addresses, and then calls the presenter's submit or resubmit.
 */
package net.brasarex.activity.task;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import net.brasarex.activity.h5.DetailShowActivity;
import net.brasarex.activity.image.ChooseImageMainActivity;
import net.brasarex.activity.task.presenter.TaskZhidingPresenter;
import net.brasarex.activity.task.view.ITaskZhidingView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.ImageInfoBean;
import net.brasarex.bean.OrderAppointResInfo;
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
 * 我参与的任务详情--多图文
 */
public class MyTaskDetailWxgzhActivity extends BaseMvpActivity<ITaskZhidingView, TaskZhidingPresenter> implements ITaskZhidingView {

    /**
     * ButterKnife fills each annotated view field below when init calls ButterKnife.bind, so none
     * of them may be touched before init runs.
     */
    @BindView(R.id.tv_taskinfo)
    TextView tvTaskinfo;
    @BindView(R.id.ll_taskinfo)
    LinearLayout llTaskinfo;
    @BindView(R.id.tv_wtgreason)
    TextView tvWtgreason;
    @BindView(R.id.view_info)
    View viewInfo;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.tv_renwutitle)
    TextView tvRenwutitle;
    @BindView(R.id.editTasklink)
    EditText editTasklink;
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    @BindView(R.id.ll_tasklink)
    LinearLayout llTasklink;
    @BindView(R.id.fl_renwuphoto)
    TagFlowLayout flRenwuphoto;
    @BindView(R.id.tv_submitcheck)
    TextView tvSubmitcheck;
    @BindView(R.id.tv_resubmit)
    TextView tvResubmit;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_refinish)
    TextView tvRefinish;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.tv_taskstatus)
    TextView tvStatus;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_zq)
    TextView tvZq;
    @BindView(R.id.tv_gotoss)
    TextView tvGotoss;
    @BindView(R.id.tv_looksspro)
    TextView tvLooksspro;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.tv_bl_taskmoney)
    TextView tvShouyi;
    @BindView(R.id.tvpublisher)
    TextView tvPubisher;
    @BindView(R.id.tv_tasktype)
    TextView tvTasktype;

    @BindView(R.id.tv_link)
    TextView tvLink;

    @BindView(R.id.tv_sharewords)
    TextView tvSharewords;

    @BindView(R.id.tv_typetitle)
    TextView tvTypetitle;
    @BindView(R.id.fl_photocontent)
    TagFlowLayout flPhotocontent;

    @BindView(R.id.tv_platname)
    TextView tvPlatname;

    LinearLayout llRequirement;
    TextView tvShare;

    /**
     * Read from the launching intent, with 0 when the extra is missing; every presenter call, the
     * cancel broadcast and the complaint screen use this id.
     */
    private long accountTaskId;
    /**
     * Only toFinishTask sets this to true, so refreshData sends its broadcast only after a
     * successful finish call.
     */
    private boolean needRefresh = false;

    /**
     * 详情
     */
    private TaskInfo task;

    @Override
    protected int getlayouts() {
        return R.layout.activity_my_task_detail_wxgzh;
    }

    /**
     * Presenter callback after toFinishTask succeeds; needRefresh must be set before refreshData,
     * otherwise the refresh broadcast is skipped.
     */
    @Override
    public void toFinishTask() {
        G.toast("完成任务成功");
        needRefresh = true;
        refreshData();
        finish();
    }

    /**
     * Presenter callback after a successful resubmit; the refresh.task broadcast tells listening
     * screens to reload before this one closes.
     */
    @Override
    public void reSubmitTask() {
        G.toast("重新提交成功");
        sendBroadcast(new Intent("net.brasarex.refresh.task"));
        finish();
    }

    /**
     * Same as reSubmitTask, but for the first submission started with code 1.
     */
    @Override
    public void submitTask() {
        G.toast("提交成功");
        sendBroadcast(new Intent("net.brasarex.refresh.task"));
        finish();
    }

    /**
     * The empty callbacks below make no change on this screen for these presenter outcomes.
     */
    @Override
    public void noNetWork() {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void isEmpty() {
    }

    /**
     * Presenter callback after cancelling; the dialog is closed only if it was opened, and the
     * broadcast carries accountTaskId so receivers know which task was dropped.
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

    /**
     * Passed to CancleTaskDialog; confirming only asks the presenter to cancel, and success
     * returns through cancelTask.
     */
    private class CancelTaskListener implements net.brasarex.utils.CancelTaskListener {

        @Override
        public void confirmCancel() {
            presenter.cancelTask(accountTaskId);
        }
    }

    /**
     * Null until the cancel button is first clicked; each click makes a new dialog.
     */
    CancleTaskDialog cdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // Views must be bound before the presenter can answer, because setTaskDetail writes to
        // them.
        ButterKnife.bind(context);
        accountTaskId = getIntent().getLongExtra("accountTaskId", 0);

        // The detail is not returned here; the presenter delivers it later through setTaskDetail.
        presenter.getTaskDetail(accountTaskId, 0L);

        // Marks the shared placeholder that TaskPicAdapter draws as the add tile; wherever
        // pictures are editable it is kept as the last item of photolist.
        bean.path = "addImage";
        // From Android 13 a runtime receiver must state whether it is exported; not exported
        // limits it to this app's broadcasts. Older versions instead require senders to hold the
        // base class's broadcast permission.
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
    protected void onDestroy() {
        // Balances the registration made in init so the receiver does not outlive the activity.
        unregisterReceiver(image_receiver);
        super.onDestroy();
    }

    /**
     * A null task leaves the screen as it is. Pictures already submitted are added to photolist,
     * and the add tile is appended only in statuses where editing is allowed.
     */
    @Override
    public void setTaskDetail(TaskInfo task) {
        this.task = task;

        if (this.task != null) {
            tvTasktype.setText("指定公众号");
            // The profit is shown after a yen sign.
            tvShouyi.setText("¥" + this.task.getRedManProfit());

            TaskSubmitInfo taskSubmitInfo = this.task.getTaskSubmitInfo();
            if (taskSubmitInfo != null) {
                llTasklink.setVisibility(View.VISIBLE);
                editTasklink.setText(taskSubmitInfo.getSubmitUrl() + "");
                // The link field stays editable only in status 2 or 3 and is locked in every other
                // status.
                if (this.task.getTaskStatus() == 2 || this.task.getTaskStatus() == 3) {
                    editTasklink.setEnabled(true);
                } else {
                    editTasklink.setEnabled(false);
                }

                //所有提交的图片
                if (!G.isListNullOrEmpty(taskSubmitInfo.getFinishTaskPicUrls())) {
                    for (String str : taskSubmitInfo.getFinishTaskPicUrls()) {
                        ImageInfoBean imageBean = new ImageInfoBean();
                        imageBean.path = str;
                        photolist.add(imageBean);
                    }
                    // Statuses 5, 3 and 2 get the add tile. For example, two stored addresses with
                    // status 5 give [url1, url2, addImage], while status 4 shows only the two
                    // addresses.
                    if (this.task.getTaskStatus() == 5 || this.task.getTaskStatus() == 3 || this.task.getTaskStatus() == 2) {
                        photolist.add(bean);
                    }
                    adapter = new TaskPicAdapter(photolist);
                    flRenwuphoto.setAdapter(adapter);
                }

            } else {
                // Without submit info, only status 2 gets a picture grid, and it holds just the
                // add tile.
                if (this.task.getTaskStatus() == 2) {
                    photolist.add(bean);
                    adapter = new TaskPicAdapter(photolist);
                    flRenwuphoto.setAdapter(adapter);
                }
            }
            //按任务状态编辑界面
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
                    tvRefinish.setVisibility(View.GONE);
                    tvSubmitcheck.setVisibility(View.VISIBLE);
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
                    llBottom.setVisibility(View.VISIBLE);
                    llFinish.setVisibility(View.GONE);
                    tvZq.setVisibility(View.VISIBLE);
                    tvShow.setVisibility(View.GONE);
                    break;
                case 5:
                    llTaskinfo.setVisibility(View.VISIBLE);
                    viewInfo.setVisibility(View.VISIBLE);
                    llReason.setVisibility(View.VISIBLE);
                    tvRenwutitle.setText("审核不通过");
                    llFinish.setVisibility(View.GONE);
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
                    llFinish.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);
                    tvZq.setVisibility(View.VISIBLE);
                    tvShow.setVisibility(View.GONE);
                    tvStatus.setText("已过期");
                    break;
                case 8:
                    llTaskinfo.setVisibility(View.GONE);
                    viewInfo.setVisibility(View.GONE);
                    llReason.setVisibility(View.GONE);
                    llFinish.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                    tvStatus.setText("取消认领");
                    break;
                case 9:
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

            if (this.task.getOrderTaskDefines() != null) {
                if (!G.isEmpty(this.task.getOrderTaskDefines().getSpreadDemand())) {
                    // Trims the requirement text and removes every ASCII space inside it, so "  a
                    // b " becomes "ab".
                    tvTaskinfo.setText(this.task.getOrderTaskDefines().getSpreadDemand().trim().replace(" ", ""));
                }

                tvPubisher.setText(this.task.getSellerNickName());
                // The platform label has three parts: the resource type, then spread type 4 or 5,
                // then the article position. For example resType 4, spreadType 5 and taskPosition
                // 2 join into three names separated by slashes. Codes that match no case add
                // nothing, so an unknown resType leaves the label starting with "/".
                String typename = "";
                OrderAppointResInfo orderAppointResInfo = this.task.getOrderTaskDefines().getOrderAppointResInfos();
                if (orderAppointResInfo != null) {
                    switch (orderAppointResInfo.getResType()) {
                        case 1:
                            typename = "微信朋友圈";
                            break;
                        case 2:
                            typename = "微博";
                            break;
                        case 3:
                            typename = "QQ空间";
                            break;
                        case 4:
                            typename = "微信公众号";
                            break;
                        case 5:
                            typename = "直播";
                            break;
                        case 6:
                            typename = "新闻媒体";
                            break;
                    }
                }
                int spreadtype = this.task.getOrderTaskDefines().getSpreadType();
                switch (spreadtype) {
                    //软推广
                    case 4:
                        typename += "/软推广";
                        break;
                    //硬推广
                    case 5:
                        typename += "/硬推广";
                        break;
                }
                WeChatPubNumArticleInfo weChatPubNumArticleInfo = this.task.getOrderTaskDefines().getWeChatPubNumArticleInfo();
                if (weChatPubNumArticleInfo != null) {
                    int taskposition = weChatPubNumArticleInfo.getTaskPosition();
                    switch (taskposition) {
                        case 1:
                            typename += "/单图文";
                            break;
                        case 2:
                            typename += "/多图文第一条";
                            break;
                        case 3:
                            typename += "/多图文第二条";
                            break;
                        case 4:
                            typename += "/多图文第三条";
                            break;
                    }
                    // An empty link, or one containing RedContant.detailurl, is replaced by
                    // detailurl with this order's id and type=4. Any other link is kept as given.
                    linkUrl = weChatPubNumArticleInfo.getLinkUrl();
                    if (!G.isEmpty(linkUrl)) {
                        if (linkUrl.indexOf(RedContant.detailurl) != -1) {
                            linkUrl = RedContant.detailurl + "?orderId=" + this.task.getOrderId() + "&type=4";
                        }
                    } else {
                        linkUrl = RedContant.detailurl + "?orderId=" + this.task.getOrderId() + "&type=4";
                    }

                    tvLink.setText(linkUrl);
                    tvSharewords.setText(weChatPubNumArticleInfo.getTitle());
                    // Sample pictures for the article go into the second grid and cannot be edited
                    // there.
                    if (!G.isListNullOrEmpty(weChatPubNumArticleInfo.getPicUrls())) {
                        PicAdapter adapter = new PicAdapter(weChatPubNumArticleInfo.getPicUrls());
                        flPhotocontent.setAdapter(adapter);
                    }


                }
                tvPlatname.setText(typename);

            }
        }
    }

    /**
     * Presenter errors are shown only as a toast; the screen state is not changed.
     */
    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
    }

    /**
     * Set just before the camera starts; onActivityResult reads it to find the captured file.
     */
    private String currentPhotoPath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10086 is the request code used when the camera intent is started in mPermissionGrant.
        if (requestCode == 10086) {
            G.look("10086");
            // This runs before resultCode is checked, so a missing path reports failure even when
            // the user cancelled.
            if (G.isEmpty(currentPhotoPath)) {
                G.toast(context, "拍照失败");
                return;
            }
            if (resultCode == RESULT_OK) {
                G.look("currentPhotoPath=" + currentPhotoPath);
                ImageInfoBean b = new ImageInfoBean();
                b.path = currentPhotoPath;
                // The photo replaces the last item, the add tile, and the tile is appended again
                // so it stays last. For example [a, addImage] becomes [a, photo, addImage]. With
                // an empty photolist the photo is dropped.
                if (!G.isListNullOrEmpty(photolist)) {
                    int size = photolist.size();
                    photolist.set(size - 1, b);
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
     * tv_link opens the detail page with orderId, type 4 and linkUrl. tv_zq sends the turn-to-page
     * broadcast with code 1, calls the base class's sendFinishBroadcastReceiver, and closes.
     */
    @OnClick({R.id.ll_finish, R.id.tv_submitcheck, R.id.tv_resubmit, R.id.tv_gotoss, R.id.tv_cancel, R.id.tv_looksspro, R.id.tv_zq, R.id.tv_link})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_link:
                Intent intent = new Intent(context, DetailShowActivity.class);
                intent.putExtra("orderId", task.getOrderId());
                intent.putExtra("type", 4);
                intent.putExtra("linkUrl", linkUrl);
                startActivity(intent);
                break;
            case R.id.ll_finish:
                presenter.toFinishTask(accountTaskId);
                break;
            case R.id.tv_cancel:
                cdialog = new CancleTaskDialog(context, new CancelTaskListener());
                cdialog.show();
                break;
            case R.id.tv_gotoss:
                if (task != null) {
                    Intent i = new Intent(context, PubComplaintActivity.class);
                    i.putExtra("taskId", accountTaskId);
                    i.putExtra("isJubao", task.isReportFlag());
                    startActivity(i);
                }
                break;
            case R.id.tv_looksspro:
                if (task != null) {
                    Intent i = new Intent(context, ComplaintDetailsActivity.class);
                    i.putExtra("task", task);
                    startActivity(i);
                }
                break;

            case R.id.tv_submitcheck:
                // code decides which presenter call uploadSucess makes and which message
                // uploadImage shows when there is nothing to upload.
                code = 1;
                uploadImage();
                break;

            case R.id.tv_resubmit:
                code = 2;
                uploadImage();
                break;

            case R.id.tv_zq:
                sendBroadcast(new Intent("net.brasarex.turntopage").putExtra("code", 1));
                sendFinishBroadcastReceiver();
                finish();
                break;
        }
    }

    /**
     * Validates the link and gathers local files, then uploads them. A result is submitted only
     * when at least one local file exists, so a set made only of already uploaded addresses cannot
     * be submitted.
     */
    private void uploadImage() {

        if ((!G.isEmpty(editTasklink.getText().toString())) && (!editTasklink.getText().toString().trim().startsWith("http"))) {
            G.toast("请输入正确的链接");
            return;
        }

        // Both lists are cleared so files and addresses from an earlier attempt do not affect
        // uploadSucess's count.
        fileList.clear();
        list.clear();

        if (!G.isListNullOrEmpty(photolist)) {
            int size = photolist.size();
            // The loop stops at size - 1 to skip the trailing add tile. Paths starting with "http"
            // are already uploaded and are picked up later by appendPicList, and paths of missing
            // files are skipped.
            for (int i = 0; i < size - 1; i++) {
                if (!G.isEmpty(photolist.get(i).path) && !photolist.get(i).path.startsWith("http")) {
                    File f = new File(photolist.get(i).path);
                    if (!f.exists()) {
                        continue;
                    }
                    fileList.add(f);
                }
            }
        }

        if (!G.isListNullOrEmpty(fileList)) {
            for (File file : fileList) {
                ArrayList<File> fileListsin = new ArrayList<File>();
                fileListsin.add(file);
                // Each file gets its own task on a new cached pool, so the uploads run at the same
                // time and their callbacks arrive in the order they finish.
                new BinImageUploadTask(context, fileListsin, uploadImageListener, "0").executeOnExecutor(Executors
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
     * Defaults to 1, so a submission without an explicit button choice behaves as a first submit.
     */
    private int code = 1;//1提交，2重新提交
    /**
     * Collects the addresses returned by the single-file uploads, and later the retained remote
     * addresses; this is the list sent to the presenter.
     */
    private List<String> list = new ArrayList<String>();
    /**
     * uploadPre runs once per upload task, so the loading indicator may be requested several times
     * for one submission.
     */
    private BinImageUploadTask.UploadImageListener uploadImageListener = new BinImageUploadTask.UploadImageListener() {
        @Override
        public void uploadPre(String from) {
            loading("", 0L);
        }

        @Override
        public void uploadSucess(List<String> data, String from) {
            // Completion is detected by count, which assumes one returned address per file. For
            // example, with three local files and one stored address, the third success makes the
            // size 3, appendPicList adds 1, and four addresses are submitted in the order the
            // uploads finished.
            list.addAll(data);
            if (list.size() == fileList.size()) {
                //将网络请求的地址添加到图片集合中去
                list.addAll(appendPicList());
                // 此时全部上传完毕
                missLoad();
                if (code == 1) {
                    presenter.submitTask(accountTaskId, list, editTasklink.getText().toString(), "");
                } else {
                    presenter.resubmitTask(accountTaskId, list, editTasklink.getText().toString(), "");
                }

            }
        }

        @Override
        public void uploadOnError(String errMsg, String errCode) {
            // One failure hides the loading indicator and shows the message; list is not cleared
            // here, only by the next uploadImage.
            missLoad();
            G.toast(errMsg);
        }
    };

    /**
     * Set to true once the add tile is tapped; after that, the next redraw shows the delete icon
     * on every picture except the add tile.
     */
    private boolean isedit = false;

    /**
     * 图片信息
     */
    ImageInfoBean bean = new ImageInfoBean();

    /**
     * 图片集合
     */
    private ArrayList<ImageInfoBean> photolist = new ArrayList<>();

    /**
     * 图片标签选集
     */
    private TaskPicAdapter adapter;

    /**
     * Sends the refresh broadcast before leaving when needRefresh is set, then lets the normal
     * back handling run.
     */
    @Override
    public void onBackPressed() {
        refreshData();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button does the same, and the base class still handles the item.
        if (item.getItemId() == android.R.id.home)
            refreshData();

        return super.onOptionsItemSelected(item);
    }

    /**
     * 刷新任务列表
     */
    private void refreshData() {
        // The broadcast is sent only after a successful finish call has set needRefresh.
        if (needRefresh)
            context.sendBroadcast(new Intent("netbingjun.getdata.byaddress"));
    }

    /**
     * Receives the gallery selection on the self.image.muilt.choose action. Its images list
     * replaces everything shown, camera shots included, and the add tile is put back at the end. A
     * missing or empty list leaves only the add tile.
     */
    private BroadcastReceiver image_receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            ArrayList<ImageInfoBean> beans = (ArrayList<ImageInfoBean>) intent
                    .getSerializableExtra("images");
            if (!G.isListNullOrEmpty(beans)) {
                // Removing a list's own elements from itself empties it, the same as clear().
                photolist.removeAll(photolist);
                photolist.addAll(beans);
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
     * Draws photolist: the placeholder becomes an add tile with a click handler, and every other
     * path, whether a local file or an address, is loaded with Glide.
     */
    class TaskPicAdapter extends TagAdapter<ImageInfoBean> {

        public TaskPicAdapter(List<ImageInfoBean> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, final ImageInfoBean t) {
            View v = LayoutInflater.from(context).inflate(R.layout.image_fl, flRenwuphoto, false);
            ImageView image = (ImageView) v.findViewById(R.id.iv);
            if ("addImage".equals(t.path)) {
                image.setBackgroundResource(R.mipmap.add_image);
                image.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // isedit is set before the limit check, so even a rejected tap turns on
                        // the delete icons.
                        isedit = true;
                        // Ten items means nine pictures plus the add tile, which is the limit; for
                        // example a photolist of size 10 is refused.
                        if (!G.isListNullOrEmpty(photolist)
                                && photolist.size() == 10) {
                            G.toast(context, "最多上传9张图片");
                            return;
                        }
                        // The dialog reports its choice as text to listener.
                        ChoosePhotoUtil util = new ChoosePhotoUtil(context, listener);
                        util.showDialog();
                    }
                });
            } else {
                Glide.with(context).load(t.path).into(image);
            }
            ImageView ivDelete = (ImageView) v.findViewById(R.id.iv_del);
            // The delete icon is hidden by default and shows only after editing has started.
            ivDelete.setVisibility(View.GONE);
            if (isedit) {
                if ("addImage".equals(t.path)) {
                    ivDelete.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }
            return v;
        }

    }

    ;

    /**
     * Matches the chosen text against the gallery and camera strings and requests permission with
     * code 8 or 4; these are the two codes mPermissionGrant handles.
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
            // ignore
        }
    };

    /**
     * Checks the permission again before acting on either code, and stops with a toast if it is
     * not held.
     */
    public PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {

        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case 4:
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        G.toast(context, "您没有打开相机权限，请打开权限");
                        return;
                    }
                    // size - 1 leaves out the add tile, so nine real pictures block the camera.
                    if (photolist.size() - 1 == 9) {
                        G.toast(context, "最多9张");
                    } else {

                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The capture is written to a file made by TakePhotoUtil; its path is
                        // saved first so onActivityResult can load it. A null file means no
                        // storage and shows a toast.
                        File file = TakePhotoUtil.createNewFile();
                        if (file != null) {
                            G.look("file.getAbsolutePath():" + file.getAbsolutePath());
                            currentPhotoPath = file.getAbsolutePath();
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                            startActivityForResult(intent, 10086);
                        } else {
                            G.toast(context, getResources().getString(R.string.noSdcard));
                        }
                    }

                    break;

                // Gallery path: the current pictures, without the add tile, are passed in, and the
                // maximum is set to 9 through the shared ChooseUtils setting. The activity is
                // started without waiting for a result, so only image_receiver updates photolist.
                case 8:
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        G.toast(context, "您没有打开相册权限，请打开权限");
                        return;
                    }

                    Intent intent = new Intent(context,
                            ChooseImageMainActivity.class);

                    ArrayList<ImageInfoBean> temp = new ArrayList<>();
                    if (!G.isListNullOrEmpty(photolist)) {
                        if (photolist.size() >= 1) {
                            for (int i = 0; i < photolist.size() - 1; i++) {
                                temp.add(photolist.get(i));
                            }
                        }
                    }
                    intent.putExtra("images", temp);//需要把已有的图片争取的传过去
                    ChooseUtils.setMaxCount(9);
                    startActivity(intent);
                    break;
            }
        }
    };

    /**
     * Local files for the current upload attempt; its size is the target count in uploadSucess.
     */
    List<File> fileList = new ArrayList<>();

    private List<String> appendPicList() {
        List<String> newPicList = new ArrayList<>();
        if (!G.isListNullOrEmpty(photolist)) {
            int size = photolist.size();
            for (int i = 0; i < size - 1; i++) {//过滤掉最后一张图片
                if (!G.isEmpty(photolist.get(i).path) && photolist.get(i).path.startsWith("http")) {
                    newPicList.add(photolist.get(i).path);
                }
            }
        }

        return newPicList;
    }

    /**
     * Read-only thumbnails of the article's pictures; the delete icon is always hidden.
     */
    class PicAdapter extends TagAdapter<PicUrlInfo> {

        public PicAdapter(List<PicUrlInfo> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, final PicUrlInfo t) {
            View v = LayoutInflater.from(context).inflate(R.layout.image_fl, flPhotocontent, false);
            ImageView image = (ImageView) v.findViewById(R.id.iv);

            Glide.with(context).load(t.getUrl()).into(image);

            ImageView ivDelete = (ImageView) v.findViewById(R.id.iv_del);
            ivDelete.setVisibility(View.GONE);

            return v;
        }

    }

    ;

    /**
     * Set only in setTaskDetail when article info exists, otherwise null; it is shown in tvLink
     * and passed to the detail page.
     */
    private String linkUrl;

}
