/*
 * Shows one claimed "news media" task for the current account and lets the user finish, cancel,
 * submit or resubmit it, appeal it, or view its appeal progress. init reads the task id from the
 * launching intent and asks the presenter for the detail, and setTaskDetail then sets which panels
 * and buttons show for the task's status. Screenshots live in photolist, which always ends with a
 * placeholder entry that renders as an add button. Camera results arrive in onActivityResult and
 * gallery picks arrive as a local broadcast. Submitting uploads each new local file on its own,
 * waits until every upload has returned a URL, adds the images that already have http URLs, and
 * then calls the presenter.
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
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import net.brasarex.bean.NewsMediaInfo;
import net.brasarex.bean.OrderAppointResInfo;
import net.brasarex.bean.TaskInfo;
import net.brasarex.bean.TaskSubmitInfo;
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
 * Implements ITaskZhidingView, so the presenter built in initPresenter reports results through the
 * callbacks below. Many fields are declared near the code that uses them rather than at the top.
 */
public class MyTaskDetailNewsMediasActivity extends BaseMvpActivity<ITaskZhidingView, TaskZhidingPresenter>
        implements ITaskZhidingView {
    /**
     * Created each time the cancel button is tapped. It is kept so that cancelTask can dismiss it
     * once the presenter confirms.
     */
    CancleTaskDialog cdialog;
    /**
     * Comes from the "accountTaskId" intent extra and is 0 when that extra is missing. Every
     * presenter call and the cancel broadcast are keyed by this id.
     */
    private long accountTaskId;
    /**
     * Last detail received. It is null until setTaskDetail runs, so the appeal buttons check it
     * first.
     */
    private TaskInfo task;

    @Override
    protected int getlayouts() {
        return R.layout.activity_my_task_detail_newsmedia;
    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void onSuccess() {

    }

    /**
     * Gives the list screen a chance to reload before the activity closes. refreshData only acts
     * after a task was finished here.
     */
    @Override
    public void onBackPressed() {
        refreshData();
        super.onBackPressed();
    }

    /**
     * The toolbar home button runs the same refresh as the back key, then lets the base class
     * handle the item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            refreshData();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * needRefresh is set only by toFinishTask, so cancelling, submitting or just viewing never
     * sends this broadcast.
     */
    private void refreshData() {
        if (needRefresh) {
            Intent intent = new Intent("netbingjun.getdata.byaddress");
            context.sendBroadcast(intent);
        }
    }

    /**
     * needRefresh must be set before refreshData is called, or the broadcast would be skipped and
     * the list would not reload after a finished task.
     */
    @Override
    public void toFinishTask() {
        needRefresh = true;
        G.toast("完成任务成功");
        refreshData();
        finish();
    }

    /**
     * Sends the task refresh broadcast, not the address one used by refreshData, then closes.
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
     * The dialog is dismissed only if it was created. The cancel broadcast carries accountTaskId
     * so the receiver can tell which task to drop.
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Runs the setup that depends on the intent and the views: binds views, loads the detail,
     * marks the placeholder and registers the image receiver.
     */
    @Override
    protected void init() {
        ButterKnife.bind(context);
        accountTaskId = getIntent().getLongExtra("accountTaskId", 0);
        // Asks for the detail. setTaskDetail renders whatever task it is given.
        presenter.getTaskDetail(accountTaskId, 0);
        // Marks the shared field bean as the add-image placeholder. Every list operation below
        // appends this same instance last and skips the last index when reading real images.
        bean.path = "addImage";
        // From Android 13 on the receiver is registered as not exported. Older versions instead
        // require senders to hold the base activity's broadcast permission.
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

    /**
     * Unregisters the receiver registered in init before the base teardown, so it does not outlive
     * the activity.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(image_receiver);
        super.onDestroy();

    }

    /**
     * Fills the screen from the task. A null task leaves every view as inflated.
     */
    @Override
    public void setTaskDetail(TaskInfo task) {
        this.task = task;
        if (task != null) {
            tvTasktype.setText("指定新闻媒体");
            //任务收益
            tvShouyi.setText("¥" + this.task.getRedManProfit());
            // Submission info is present only after something was submitted. Its presence decides
            // whether the link row and the saved screenshots are shown.
            TaskSubmitInfo taskSubmitInfo = this.task.getTaskSubmitInfo();
            if (taskSubmitInfo != null) {
                llLink.setVisibility(View.VISIBLE);
                editTasklink.setText("" + taskSubmitInfo.getSubmitUrl());
                // The link can be edited only in status 2 or 3. In any other status it only
                // displays the saved URL.
                if (this.task.getTaskStatus() == 2 || this.task.getTaskStatus() == 3) {
                    editTasklink.setEnabled(true);
                } else {
                    editTasklink.setEnabled(false);
                }
                // The adapter is built here only when saved screenshot URLs exist. With submission
                // info but no URLs, no adapter is set on this path.
                if (!G.isListNullOrEmpty(taskSubmitInfo.getFinishTaskPicUrls())) {
                    //任务截图
                    for (String url : taskSubmitInfo.getFinishTaskPicUrls()) {
                        // This local bean shadows the placeholder field inside the loop, so each
                        // saved URL gets its own entry.
                        ImageInfoBean bean = new ImageInfoBean();
                        bean.path = url;
                        photolist.add(bean);
                    }
                    // Outside the loop, bean is the placeholder again. It is appended only in
                    // statuses 5, 3 and 2, where images can still be added.
                    if (this.task.getTaskStatus() == 5 || this.task.getTaskStatus() == 3 || this.task.getTaskStatus() == 2) {
                        photolist.add(bean);
                    }
                    adapter = new TaskPicAdapter(photolist);
                    flRenwuphoto.setAdapter(adapter);
                }
            } else {
                // With no submission yet, only status 2 gets a list. That list is just the
                // placeholder, e.g. [addImage], which shows a single add button.
                if (this.task.getTaskStatus() == 2) {
                    photolist.add(bean);
                    adapter = new TaskPicAdapter(photolist);
                    flRenwuphoto.setAdapter(adapter);
                }
            }
            // Each case sets the visibility of every panel it cares about. Buttons a case does not
            // mention keep their layout defaults, and an unmatched status changes nothing.
            switch (this.task.getTaskStatus()) {
                // Status 8 hides the task info, reason, finish and bottom panels together.
                case 8:
                    llTaskinfo.setVisibility(View.GONE);
                    viewInfo.setVisibility(View.GONE);
                    llReason.setVisibility(View.GONE);
                    llFinish.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                    break;
                case 9://申诉中   //隐藏完成任务
                    llTaskinfo.setVisibility(View.VISIBLE);
                    viewInfo.setVisibility(View.GONE);
                    llReason.setVisibility(View.GONE);
                    tvRenwutitle.setText("任务截图");
                    llFinish.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);
                    tvLooksspro.setVisibility(View.VISIBLE);
                    tvStatus.setText("申诉中");
                    break;
                case 7://已过期  //隐藏完成任务
                // Status 6 falls through into the status 7 branch, so both show the same expired
                // layout.
                case 6:
                    llTaskinfo.setVisibility(View.GONE);
                    viewInfo.setVisibility(View.GONE);
                    llReason.setVisibility(View.GONE);
                    llFinish.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);
                    tvZq.setVisibility(View.VISIBLE);
                    tvShow.setVisibility(View.GONE);
                    tvStatus.setText("已过期");
                    break;
                // While the task is unclaimed, only the finish button panel is shown and the
                // bottom bar is hidden.
                case 1://待认领
                    llTaskinfo.setVisibility(View.GONE);
                    viewInfo.setVisibility(View.GONE);
                    llReason.setVisibility(View.GONE);
                    llFinish.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.GONE);
                    tvStatus.setText("待认领");
                    break;
                case 2://进行中      //去审核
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
                case 3://待审核     //重新提交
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
                case 4://已完成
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
                case 5://审核不通过  //去申述  //重新提交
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
            }
            // The requirement text, publisher, platform name and share link are all read from the
            // order definitions. When these are null, none of those views are set.
            if (this.task.getOrderTaskDefines() != null) {
                //互动要求
                if (!G.isEmpty(this.task.getOrderTaskDefines().getSpreadDemand())) {
                    // trim then replace removes every ordinary space, so "a b c" becomes "abc".
                    tvTaskinfo.setText(this.task.getOrderTaskDefines().getSpreadDemand().trim().replace(" ", ""));
                }
                tvPubisher.setText(this.task.getSellerNickName());

                String platNmae = null;
                OrderAppointResInfo resInfo = this.task.getOrderTaskDefines().getOrderAppointResInfos();
                if (resInfo != null) {
                    // Maps the resource type to a display name. An unmatched type leaves platNmae
                    // null.
                    switch (resInfo.getResType()) {
                        case 1:
                            platNmae = "微信朋友圈";
                            break;

                        case 2:
                            platNmae = "微博";
                            break;
                        case 3:
                            platNmae = "QQ空间";
                            break;
                        case 4:
                            platNmae = "微信公众号";
                            break;
                        // The default label sits before cases 5 and 6, but a switch matches on
                        // values, so types 5 and 6 still reach their own cases.
                        default:
                            break;
                        case 5:
                            platNmae = "直播";
                            break;
                        case 6:
                            platNmae = "新闻媒体";
                            break;
                    }
                }

                //获取分享文本内容
                NewsMediaInfo info = this.task.getOrderTaskDefines().getNewsMediaInfo();
                if (info != null) {
                    //分享文本
                    tvSharewords.setText(info.getTitle());
                    // For example, an orderId of 42 gives detailurl followed by
                    // "?orderId=42&type=6". The same string is stored in url for the link click.
                    url = RedContant.detailurl + "?orderId=" + this.task.getOrderId() + "&type=6";
                    tvLink.setText(url);


                }
                // Set even when resInfo was null, in which case null is passed to the view.
                tvPlatname.setText(platNmae);
            }

        }
    }


    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
    }


    /**
     * Handles only the camera request, 10086. Gallery picks come back through image_receiver
     * instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10086) {
            G.look("10086");
            // currentPhotoPath is set just before the camera is launched. If it is empty, there is
            // no file to read and the code stops with a toast.
            if (G.isEmpty(currentPhotoPath)) {
                G.toast(context, "拍照失败");
                return;
            }
            if (resultCode == RESULT_OK) {
                G.look("currentPhotoPath=" + currentPhotoPath);

                ImageInfoBean photoBean = new ImageInfoBean();
                photoBean.path = currentPhotoPath;
                // Needs a non-empty list because the last slot, the placeholder, is overwritten.
                // Example: [a, add] becomes [a, photo, add].
                if (!G.isListNullOrEmpty(photolist)) {
                    int size = photolist.size();
                    // The placeholder is overwritten with the new photo and then added back at the
                    // end, so it stays last.
                    photolist.set(size - 1, photoBean);
                    photolist.add(bean);
                    G.look("photolist size=" + photolist.size());
                    if (adapter != null) {
                        adapter.notifyDataChanged();
                    }
                }

            }
        }
    }

    //广播接收器  用于接收选择的图片
    private BroadcastReceiver image_receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Expects the chosen images as a serializable ArrayList under "images". A missing or
            // empty extra leaves the list untouched.
            ArrayList<ImageInfoBean> list = (ArrayList<ImageInfoBean>) intent.getSerializableExtra("images");
            if (!G.isListNullOrEmpty(list)) {
                // Replaces the whole list with the picker's result, which is built from the
                // existing images, and then puts the placeholder back last.
                photolist.removeAll(photolist);
                photolist.addAll(list);
                photolist.add(bean);
                if (adapter != null) {
                    adapter.notifyDataChanged();
                }


            }
        }
    };
    /**
     * Share link built in setTaskDetail and opened by the tv_link click. It stays null if the task
     * had no news media info.
     */
    private String url;
    /**
     * Null until setTaskDetail builds it, which is why the photo callbacks check it before calling
     * notifyDataChanged.
     */
    private TaskPicAdapter adapter;
    private boolean needRefresh = false;

    /**
     * Dispatches taps by view id. code records whether the coming upload ends in a submit (1) or a
     * resubmit (2), and uploadImage reads it only after every upload succeeds.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_finish: //完成任务
                presenter.toFinishTask(accountTaskId);
                break;
            case R.id.tv_cancel: //取消认领
                // The presenter is not called here. The dialog's confirm goes through
                // CancelTaskListener, and cancelTask finishes the flow.
                cdialog = new CancleTaskDialog(context, new CancelTaskListener());
                cdialog.show();
                break;
            case R.id.tv_resubmit: //重新提交
                code = 2;
                uploadImage();
                break;
            case R.id.tv_submitcheck: //去审核
                code = 1;
                uploadImage();
                break;
            case R.id.tv_looksspro: //查看申述进度
                if (task != null) {
                    Intent complaintDetailIntent = new Intent(context, ComplaintDetailsActivity.class);
                    complaintDetailIntent.putExtra("task", task);
                    startActivity(complaintDetailIntent);
                }
                break;
            case R.id.tv_gotoss: //去申述
                if (task != null) {
                    Intent intent = new Intent(context, PubComplaintActivity.class);
                    intent.putExtra("taskId", accountTaskId);
                    intent.putExtra("isJubao", task.isReportFlag());
                    startActivity(intent);
                }
                break;
            // Tells another screen to switch to page code 1, then sends the base finish broadcast
            // and closes this screen.
            case R.id.tv_zq:
                sendBroadcast(new Intent("net.brasarex.turntopage").putExtra("code", 1));
                sendFinishBroadcastReceiver();
                finish();
                break;
            // Opens the in-app viewer with type 6 and the share link built from the order id.
            case R.id.tv_link:
                Intent intent = new Intent(context, DetailShowActivity.class);
                intent.putExtra("type", 6);//新闻媒体
                intent.putExtra("linkUrl", url);
                startActivity(intent);
                break;
        }
    }

    /**
     * Bridges the cancel dialog to the presenter so the cancel request is sent only after the user
     * confirms.
     */
    private class CancelTaskListener implements net.brasarex.utils.CancelTaskListener {

        @Override
        public void confirmCancel() {
            presenter.cancelTask(accountTaskId);
        }
    }

    @BindView(R.id.tv_pubisher)
    TextView tvPubisher;
    @BindView(R.id.ll_taskinfo)
    LinearLayout llTaskinfo;
    @BindView(R.id.tv_tasktype)
    TextView tvTasktype;
    @BindView(R.id.tv_shouyi)
    TextView tvShouyi;
    @BindView(R.id.tv_platname)
    TextView tvPlatname;
    @BindView(R.id.edit_tasklink)
    EditText editTasklink;
    @BindView(R.id.tv_resubmit)
    TextView tvResubmit;
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    @BindView(R.id.tv_sharewords)
    TextView tvSharewords;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_link)
    TextView tvLink;


    /**
     * Absolute path of the file the camera was told to write. onActivityResult adds it to the
     * list.
     */
    private String currentPhotoPath;

    @BindView(R.id.tv_refinish)
    TextView tvRefinish;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.tv_wtgreason)
    TextView tvWtgreason;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.view_info)
    View viewInfo;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.tv_renwutitle)
    TextView tvRenwutitle;
    @BindView(R.id.tv_taskinfo)
    TextView tvTaskinfo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.ll_requirement)
    LinearLayout llRequirement;
    @BindView(R.id.tv_submitcheck)
    TextView tvSubmitcheck;
    @BindView(R.id.tv_looksspro)
    TextView tvLooksspro;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.tv_gotoss)
    TextView tvGotoss;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_zq)
    TextView tvZq;
    @BindView(R.id.tv_content)
    WebView tvContent;

    @BindView(R.id.fl_renwuphoto)
    TagFlowLayout flRenwuphoto;

    /**
     * Turns true at the first tap on the add button. After that, getView shows delete icons on
     * real images when the tags are redrawn.
     */
    private boolean isedit = false;
    ImageInfoBean bean = new ImageInfoBean();
    /**
     * Screenshot entries shown in the flow layout, either local paths or http URLs. The
     * placeholder is always the last element when it is present.
     */
    private ArrayList<ImageInfoBean> photolist = new ArrayList<>();


    /**
     * Draws one tag per list entry. The placeholder becomes an add icon that opens the photo
     * chooser, and every other entry is loaded by Glide from its path or URL.
     */
    class TaskPicAdapter extends TagAdapter<ImageInfoBean> {

        @Override
        public View getView(FlowLayout parent, int position, ImageInfoBean o) {
            View view = LayoutInflater.from(context).inflate(R.layout.image_fl, flRenwuphoto, false);
            ImageView iv = (ImageView) view.findViewById(R.id.iv);

            if ("addImage".equals(o.path)) {
                iv.setBackgroundResource(R.mipmap.add_image);

                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isedit = true;

                        // A size of 10 means 9 images plus the placeholder, so the chooser is not
                        // opened.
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


            final ImageView ivDel = (ImageView) view.findViewById(R.id.iv_del);

            // Hidden by default and shown only once isedit is true and the entry is a real image,
            // never the placeholder.
            ivDel.setVisibility(View.GONE);
            if (isedit) {
                if ("addImage".equals(o.path)) {
                    ivDel.setVisibility(View.GONE);

                } else {
                    ivDel.setVisibility(View.VISIBLE);

                }
            }


            return view;
        }

        public TaskPicAdapter(List<ImageInfoBean> datas) {
            super(datas);
        }


    }

    /**
     * Matches the chosen option's text against string resources. Gallery uses request code 8 and
     * camera uses code 4, and both are handled in mPermissionGrant.
     */
    private ChooseDilogListener listener = new ChooseDilogListener() {
        @Override
        public void getText(String text) {
            if (getString(R.string.fromphoto).equals(text)) {//从相册选择
                PermissionUtils.requestPermission(context, 8, mPermissionGrant);
            } else if (getString(R.string.takephoto).equals(text)) {//拍照
                PermissionUtils.requestPermission(context, 4, mPermissionGrant);
            }
        }

        @Override
        public void getIntCode(int code) {

        }


    };
    /**
     * The grant callback checks the real permission again before acting, so a refused permission
     * ends in a toast.
     */
    public PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {

        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case 4: //拍照
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        G.toast(context, "您没有打开相机权限，请打开权限");
                        return;
                    } else {
                        // One less than the size is the real image count. Nine images block
                        // another photo.
                        if (photolist.size() - 1 == 9) {
                            G.toast(context, "最多9张");
                        } else {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            File file = TakePhotoUtil.createNewFile();
                            if (file != null) {
                                G.look("file.getAbsolutePath():" + file.getAbsolutePath());
                                // Stored before the camera starts, because onActivityResult
                                // receives only a result code and reads the path from this field.
                                currentPhotoPath = file.getAbsolutePath();
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                                startActivityForResult(intent, 10086);
                            } else {
                                G.toast(context, getResources().getString(R.string.noSdcard));
                            }
                        }
                    }
                    break;
                case 8: //从相册选择
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        G.toast(context, "您没有打开相册权限，请打开权限");
                        return;
                    } else {
                        Intent intent = new Intent(context, ChooseImageMainActivity.class);
                        ArrayList<ImageInfoBean> list = new ArrayList<>();
                        if (!G.isListNullOrEmpty(photolist)) {
                            int size = photolist.size();
                            if (size >= 1) {
                                // Copies every entry except the last, the placeholder, so the
                                // picker starts with the images already chosen.
                                for (int i = 0; i < photolist.size() - 1; i++) {

                                    list.add(photolist.get(i));
                                }

                            }
                        }
                        intent.putExtra("images", list);
                        // Caps the picker at 9, the same limit used by the add button and the
                        // camera check.
                        ChooseUtils.setMaxCount(9);
                        startActivity(intent);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    //上传本地图片到服务器 上传完后 获取图片的url集合 组装成list请求参数 再提交到服务器
    List<File> fileList = new ArrayList<File>();
    /**
     * Collects the URLs returned by the uploads. Once every file has returned, the existing http
     * URLs are added and the whole list is what gets submitted.
     */
    private List<String> list = new ArrayList<>();
    /**
     * 1 means submit for review and 2 means resubmit. onClick sets it before each upload.
     */
    private int code = 1;

    /**
     * Checks the link, collects the new local images, and starts one upload per file. Nothing is
     * submitted unless at least one local file exists.
     */
    private void uploadImage() {
        if (!G.isEmpty(editTasklink.getText().toString())) {
            if (!editTasklink.getText().toString().trim().startsWith("http")) {
                G.toast("请输入正确的链接");
                return;
            }
        }
        // Both lists are cleared first so that a retry does not mix in files or URLs from an
        // earlier attempt.
        fileList.clear();
        list.clear();
        if (!G.isListNullOrEmpty(photolist)) {
            int size = photolist.size();
            // Stops before the last index because of the placeholder. Entries that are already
            // http URLs, or local files that no longer exist, are left out.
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


        // Each file goes into its own one-item list and task on a fresh cached thread pool, so the
        // uploads run in parallel and can finish in any order.
        if (!G.isListNullOrEmpty(fileList)) {
            G.showDialog(context);
            for (File photoFile : fileList) {
                ArrayList<File> files = new ArrayList<>();
                files.add(photoFile);
                BinImageUploadTask binImageUploadTask = new BinImageUploadTask(context, files,
                        uploadImageListener, "0");
                binImageUploadTask.executeOnExecutor(Executors.newCachedThreadPool());

            }
        } else {
            // With no new local file, submission is refused even if remote screenshots exist. The
            // message depends on whether this was a resubmit.
            if (code == 2) {
                G.toast("图片未做变更，不能重新提交");
            } else {
                G.toast("你还未选择任务截图，不能提交");
            }
        }


    }

    /**
     * The loading dialog opens when an upload starts. Errors close it and show a toast.
     */
    private BinImageUploadTask.UploadImageListener uploadImageListener = new BinImageUploadTask.UploadImageListener() {
        @Override
        public void uploadPre(String tag) {
            loading("", 0);

        }

        // Called once per finished upload. Submission happens only when the URL count equals the
        // file count, e.g. 3 local files give 3 URLs, and the third callback then appends the http
        // URLs and submits.
        @Override
        public void uploadSucess(List<String> list, String tag) {
            MyTaskDetailNewsMediasActivity.this.list.addAll(list);
            // 所有本地图片上传完成后，再追加已有的网络图片并提交
            if (MyTaskDetailNewsMediasActivity.this.list.size() == fileList.size()) {
                List<String> stringList = appendPicList();
                if (!G.isListNullOrEmpty(stringList)) {
                    MyTaskDetailNewsMediasActivity.this.list.addAll(stringList);
                }
                missLoad();
                if (code == 1) {
                    // The link text is sent as typed, without the trim used in the check.
                    presenter.submitTask(accountTaskId, MyTaskDetailNewsMediasActivity.this.list, editTasklink.getText().toString(), "");
                } else {
                    presenter.resubmitTask(accountTaskId, MyTaskDetailNewsMediasActivity.this.list, editTasklink.getText().toString(), "");

                }
            }
        }

        @Override
        public void uploadOnError(String tag, String msg) {
            missLoad();
            G.toast(tag);
        }
    };


    /**
     * Returns the entries that are already http URLs, skipping the last index for the placeholder,
     * so images saved earlier are submitted again with the new uploads.
     */
    private List<String> appendPicList() {
        List<String> stringList = new ArrayList<>();
        if (!G.isListNullOrEmpty(photolist)) {
            int size = photolist.size();
            for (int i = 0; i < size - 1; i++) {
                if (!G.isEmpty(photolist.get(i).path) && photolist.get(i).path.startsWith("http")) {
                    stringList.add(photolist.get(i).path);
                }
            }
        }
        return stringList;
    }

}
