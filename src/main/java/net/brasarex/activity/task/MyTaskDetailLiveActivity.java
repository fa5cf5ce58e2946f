/*
 * Shows the detail of one live-broadcast task and lets the user finish, cancel, submit or resubmit
 * it with screenshots, or open an appeal. init reads the task id from the intent, asks the
 * presenter for the detail and registers image_receiver. The presenter answers through view
 * callbacks such as setTaskDetail, which fills photolist and shows or hides sections by task
 * status. Loops over photolist skip its last entry, which the code treats as the shared add-tile
 * bean whose path is "addImage". Submitting uploads each local file separately, collects the
 * returned names, appends the already-remote http paths and then calls the presenter; the success
 * callbacks send refresh broadcasts and finish.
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
import net.brasarex.activity.image.ChooseImageMainActivity;
import net.brasarex.activity.task.presenter.TaskZhidingPresenter;
import net.brasarex.activity.task.view.ITaskZhidingView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.ImageInfoBean;
import net.brasarex.bean.LiveBroadcastInfo;
import net.brasarex.bean.OrderAppointResInfo;
import net.brasarex.bean.PicUrlInfo;
import net.brasarex.bean.TaskInfo;
import net.brasarex.bean.TaskSubmitInfo;
import net.brasarex.framwork.task.BinImageUploadTask;
import net.brasarex.utils.CancleTaskDialog;
import net.brasarex.utils.ChooseDilogListener;
import net.brasarex.utils.ChoosePhotoUtil;
import net.brasarex.utils.ChooseUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.PermissionUtils;
import net.brasarex.utils.TakePhotoUtil;

/**
 * Serves as its own ITaskZhidingView, so the presenter created in initPresenter reports results
 * back through the override methods below.
 */
public class MyTaskDetailLiveActivity extends BaseMvpActivity<ITaskZhidingView, TaskZhidingPresenter> implements ITaskZhidingView{
    TextView tvTypetitle;

    @BindView(R.id.tv_title)
  TextView tvTitle;
    @BindView(R.id.tv_status)
  TextView tvStatus;
    @BindView(R.id.tv_shouyi)
  TextView tvShouyi;
    @BindView(R.id.tv_tasktype)
  TextView tvTasktype;
    @BindView(R.id.tv_pubisher)
  TextView tvPubisher;
    @BindView(R.id.tv_platname)
  TextView tvPlatname;
    @BindView(R.id.tv_taskinfo)
  TextView tvTaskinfo;
    @BindView(R.id.tv_wtgreason)
  TextView tvWtgreason;

    /**
     * Tapping this area calls presenter.toFinishTask; it is visible only for status 1.
     */
    @BindView(R.id.ll_finish)
  LinearLayout llFinish;
    @BindView(R.id.tv_resubmit)
  TextView tvResubmit; //重新提交
    @BindView(R.id.tv_gotoss)
  TextView tvGotoss;//去申诉
    @BindView(R.id.tv_cancel)
  TextView tvCancel; //取消认领
    @BindView(R.id.tv_renwutitle)
  TextView tvRenwutitle; //任务截图TextView
    @BindView(R.id.tv_submitcheck)
  TextView tvSubmitcheck; //提交审核
    @BindView(R.id.tv_refinish)
  TextView tvRefinish; //重新完成任务


    @BindView(R.id.tv_name)
  TextView tvName; //直播姓名
    @BindView(R.id.tv_looksspro)
  TextView tvLooksspro; //查看申诉进度
    @BindView(R.id.tv_changci)
  TextView tvChangci; //场次
    @BindView(R.id.tv_cishu)
  TextView tvCishu; //次数
    /**
     * Read-only picture strip for the live info; it is filled by PicAdapter in setTaskDetail.
     */
    @BindView(R.id.fl_photocontent)
  TagFlowLayout flPhotocontent; //直播关键图片
    @BindView(R.id.ll_link)
  LinearLayout llLink; //链接布局
    @BindView(R.id.edit_tasklink)
  EditText editTasklink; //提交链接
    @BindView(R.id.edit_remark)
  EditText editRemark;
    @BindView(R.id.tv_liveway)
  TextView tvLiveway; //直播方式
    @BindView(R.id.ll_reason)
  LinearLayout llReason; //未通过原因信息完整布局

    @BindView(R.id.ll_taskinfo)
    LinearLayout llTaskinfo; //任务截图布局

    /**
     * Editable screenshot strip backed by photolist through TaskPicAdapter.
     */
    @BindView(R.id.fl_renwuphoto)
  TagFlowLayout flRenwuphoto; //任务截图
    @BindView(R.id.tv_zq)
  TextView tvZq; //再抢一单
    @BindView(R.id.tv_show)
  TextView tvShow;
    @BindView(R.id.ll_requirement)
    LinearLayout llRequirement;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_share)
    TextView tvShare;

    @BindView(R.id.view_info)
    View viewInfo;

    /**
     * Layout resource id handed to the base activity for this screen.
     */
    @Override
    protected int getlayouts() {
        return R.layout.activity_my_task_detail_live;
    }

  /**
   * Read from the "accountTaskId" extra in init, with 0 when it is absent, and passed to every
   * presenter call and to the cancel broadcast.
   */
  private long accountTaskId;
  /**
   * Stays null until setTaskDetail builds it, which is why image_receiver and onActivityResult
   * check it before notifyDataChanged.
   */
  private TaskPicAdapter adapter;

  /**
   * current File Path
   */
  private String currentPhotoPath;
  /**
   * Last detail given to setTaskDetail; the appeal buttons do nothing while it is null.
   */
  private TaskInfo task;

  /**
   * Set only by toFinishTask; it gates the broadcast in refreshData, so backing out of an
   * unchanged task sends nothing.
   */
  private boolean needRefresh = false;

  /**
   * Sends the refresh broadcast before super closes the screen.
   */
  @Override
  public void onBackPressed() {
    refreshData();
    super.onBackPressed();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar home arrow gets the same refresh as the back key; the item is still passed to
    // super.
    if (item.getItemId() == android.R.id.home) {
      refreshData();
    }
    return super.onOptionsItemSelected(item);
  }

  private void refreshData() {
    if (needRefresh) {
      // Sent on the shared context only when needRefresh is true.
      context.sendBroadcast(new Intent("netbingjun.getdata.byaddress"));
    }
  }

  /**
   * The flag is set before refreshData so that the broadcast is really sent before finish.
   */
  @Override
  public void toFinishTask() {
    G.toast("完成任务成功");
    needRefresh = true;
    refreshData();
    finish();
  }

  /**
   * Broadcasts a task-list refresh so that other screens can reload, then closes this one.
   */
  @Override public void reSubmitTask() {
    G.toast("重新提交成功");
    sendBroadcast(new Intent("net.brasarex.refresh.task"));
    finish();
  }

  @Override public void submitTask() {
    G.toast("提交成功");
    sendBroadcast(new Intent("net.brasarex.refresh.task"));
    finish();
  }

  /**
   * Dismisses the confirm dialog if it was shown, then broadcasts the id so that listeners can
   * tell which task was dropped.
   */
  @Override public void cancelTask() {
    G.toast("取消认领成功");
    if (cdialog != null) {
      cdialog.disMiss();
    }
    context.sendBroadcast(new Intent("net.brasarex.canceltask").putExtra("accountTaskId",accountTaskId));
    finish();
  }

  /**
   * Passed to CancleTaskDialog; confirming in the dialog forwards this screen's task id to
   * presenter.cancelTask.
   */
  private class CancelTaskListener implements net.brasarex.utils.CancelTaskListener {

    @Override public void confirmCancel() {
      presenter.cancelTask(accountTaskId);
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Views must be bound before the presenter can answer into them, and the add-tile path must be
   * set before setTaskDetail or the receiver put bean into photolist.
   */
  @Override protected void init() {
    ButterKnife.bind(context);
    accountTaskId=getIntent().getLongExtra("accountTaskId",0);
    // Starts the detail request; its result arrives in setTaskDetail.
    presenter.getTaskDetail(accountTaskId,0l);
    bean.path = "addImage";
    // The RECEIVER_NOT_EXPORTED constant exists from API 33; older releases restrict senders
    // through the base class permission string instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        registerReceiver(image_receiver, new IntentFilter("self.image.muilt.choose"), Context.RECEIVER_NOT_EXPORTED);
    } else {
        registerReceiver(image_receiver, new IntentFilter("self.image.muilt.choose"), BaseMvpActivity.BROADCAST_PERMISSION, null);
    }
  }

  @Override public TaskZhidingPresenter initPresenter() {
    return new TaskZhidingPresenter();
  }

  /**
   * Replaces the whole screenshot list with the received "images" list and re-appends the add
   * tile. For example, three received images give a list of four, and an empty or missing list
   * leaves only the add tile.
   */
  private BroadcastReceiver image_receiver = new BroadcastReceiver() {
    @SuppressWarnings("unchecked")
    @Override public void onReceive(Context context, Intent intent) {
      ArrayList<ImageInfoBean> temp =
              (ArrayList<ImageInfoBean>) intent.getSerializableExtra("images");
      if (!G.isListNullOrEmpty(temp)) {
        photolist.removeAll(photolist);
        photolist.addAll(temp);
        photolist.add(bean);
        if (null != adapter) adapter.notifyDataChanged();
      } else {
        photolist.clear();
        photolist.add(bean);
        if (null != adapter) adapter.notifyDataChanged();
      }
    }
  };

  /**
   * Pairs with the registration in init; skipping it would leak the receiver after the screen
   * closes.
   */
  @Override protected void onDestroy() {
    unregisterReceiver(image_receiver);
    super.onDestroy();
  }

  /**
   * Becomes true on the first tap of the add tile; from the next redraw, TaskPicAdapter shows
   * delete icons on the non-placeholder tiles.
   */
  private boolean isedit = false;
  /**
   * Single shared placeholder instance; it is appended by reference, so every copy in photolist is
   * the same object.
   */
  ImageInfoBean bean = new ImageInfoBean();
  /**
   * Screenshot entries, either local file paths, http urls or the placeholder; its size is checked
   * against 10 so that nine pictures plus the add tile is the cap.
   */
  private ArrayList<ImageInfoBean> photolist = new ArrayList<>();

  /**
   * Builds photolist from the submitted picture urls, then picks the visible sections by status,
   * then fills the requirement, platform and live-broadcast texts.
   */
  @Override
  public void setTaskDetail(TaskInfo taskInfo) {
    task = taskInfo;
    if (task != null) {
      tvTasktype.setText("指定直播");
      tvShouyi.setText("¥"+task.getRedManProfit());
      TaskSubmitInfo ts=task.getTaskSubmitInfo();
      if(ts!=null) {
        if(!G.isListNullOrEmpty(ts.getFinishTaskPicUrls())) {
          for (String s : ts.getFinishTaskPicUrls()) {
            ImageInfoBean bean = new ImageInfoBean();
            bean.path = s;
            photolist.add(bean);
          }
          // Only statuses 2, 3 and 5 get the add tile and can take more pictures. For example, two
          // submitted urls with status 5 give a list of three whose last entry is the add tile.
          if(task.getTaskStatus()==5 || task.getTaskStatus()==3 || task.getTaskStatus()==2){
            photolist.add(this.bean);
          }
          adapter = new TaskPicAdapter(photolist);
          flRenwuphoto.setAdapter(adapter);
        }
      }else{
        if(task.getTaskStatus()==2){
          G.look("########################################");
          photolist.add(this.bean);
          adapter = new TaskPicAdapter(photolist);
          flRenwuphoto.setAdapter(adapter);
        }
      }
      // Maps status codes to labels and sections: 1 waiting to be claimed shows the finish area; 2
      // in progress shows cancel and submit; 3 awaiting review shows resubmit; 5 rejected shows
      // the reason, appeal and resubmit; 4 done and 6/7 expired show the grab-again button; 8
      // cancelled hides the bottom bar; 9 under appeal shows the progress link. Any other code
      // leaves the layout defaults.
      switch (task.getTaskStatus()){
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
          flRenwuphoto.setVisibility(View.VISIBLE);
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
        case 5:
          llTaskinfo.setVisibility(View.VISIBLE);
          viewInfo.setVisibility(View.VISIBLE);
          llReason.setVisibility(View.VISIBLE);
          tvRenwutitle.setText("审核不通过");
          llFinish.setVisibility(View.GONE);
          llBottom.setVisibility(View.VISIBLE);
          tvWtgreason.setText(task.getAuditReason());
          tvGotoss.setVisibility(View.VISIBLE);
          tvResubmit.setVisibility(View.VISIBLE);
          tvStatus.setText("审核不通过");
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
        default:
          break;
      }
      // The requirement text has its ends trimmed and all ASCII spaces removed; it is overwritten
      // below by the live task demand whenever live info exists.
      if (task.getOrderTaskDefines() != null) {
        if (!G.isEmpty(task.getOrderTaskDefines().getSpreadDemand())) {
          tvTaskinfo.setText(task.getOrderTaskDefines().getSpreadDemand().trim().replace(" ", ""));
        }
        tvPubisher.setText(task.getSellerNickName());
        String platname = null;
        // The platform name comes from resType 1 to 6; any other value sets null text, which
        // clears the field.
        OrderAppointResInfo rs = task.getOrderTaskDefines().getOrderAppointResInfos();
        if (rs != null) {
          switch (rs.getResType()) {
            case 1:
              platname = "微信朋友圈";
              break;
            case 2:
              platname = "微博";
              break;
            case 3:
              platname = "QQ空间";
              break;
            case 4:
              platname = "微信公众号";
              break;
            case 5:
              platname = "直播";
              break;
            case 6:
              platname = "新闻媒体";
              break;
            default:
              break;
          }
          tvPlatname.setText(platname);
          // Only spread types 7 and 8 set a live-mode label; other values keep the layout text.
          switch (task.getOrderTaskDefines().getSpreadType()){
            case 8:
              tvLiveway.setText("线下推广");
              break;
            case 7:
              tvLiveway.setText("口头播报");
              break;
            default:
              break;
          }

          // The live info fills the picture strip, the name and the demand text, and adds unit
          // suffixes to the session and play counts, so 3 shows as "3场".
          LiveBroadcastInfo live = task.getOrderTaskDefines().getLiveBroadcastInfo();
          if(live!=null) {

            if(!G.isListNullOrEmpty(live.getPicUrls())){
              PicAdapter adapter=new PicAdapter(live.getPicUrls());
              flPhotocontent.setAdapter(adapter);
            }
            tvName.setText(live.getSpreadName());
            tvTaskinfo.setText(live.getTaskDemand());
            tvChangci.setText(live.getBroadcastGames()+"场");
            tvCishu.setText(live.getBroadcastTimes()+"次");
          }

        }
      }
    }
  }

  @Override public void onSuccess() {

  }

  /**
   * Created each time cancel is tapped; cancelTask dismisses it when it is non-null.
   */
  CancleTaskDialog cdialog;

  @Override public void onErrorMsg(String errorMsg) {
    G.toast(errorMsg);
  }

  @Override public void isEmpty() {

  }

  @Override public void noNetWork() {

  }

  /**
   * Handles the camera return for request code 10086, which the permission callback starts after
   * setting currentPhotoPath.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 10086) {
      G.look("10086");
      // This check runs before the result code, so an empty path shows the failure message even
      // when the user backed out of the camera.
      if (G.isEmpty(currentPhotoPath)) {
        G.toast(context, "拍照失败");
        return;
      }
      if (resultCode == RESULT_OK) {
        G.look("currentPhotoPath=" + currentPhotoPath);
        ImageInfoBean addimage = new ImageInfoBean();
        addimage.path = currentPhotoPath;
        // The new photo takes the add tile's slot and the tile is appended again. For example, [a,
        // add] becomes [a, photo, add].
        if (!G.isListNullOrEmpty(photolist)) {
          int size = photolist.size();
          photolist.set(size - 1, addimage);
          photolist.add(bean);
          G.look("photolist size=" + photolist.size());
          if (null != adapter) adapter.notifyDataChanged();
        }
      }
    }
  }

  /**
   * Draws photolist: the add tile shows the add icon and opens the photo chooser, and other
   * entries are loaded with Glide from their path or url.
   */
  class TaskPicAdapter extends TagAdapter<ImageInfoBean> {

    public TaskPicAdapter(List<ImageInfoBean> datas) {
      super(datas);
    }

    @Override public View getView(FlowLayout parent, int position, ImageInfoBean img) {
      View v = LayoutInflater.from(context)
              .inflate(R.layout.image_fl, flRenwuphoto, false);
      ImageView image = (ImageView) v.findViewById(R.id.iv);
      if ("addImage".equals(img.path)) {
        image.setBackgroundResource(R.mipmap.add_image);
        G.look("img.path=" + img.path);
        image.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            isedit = true;
            // A size of 10 means nine pictures plus the add tile, so a tenth picture is refused.
            if (!G.isListNullOrEmpty(photolist)&&photolist.size() == 10) {
              G.toast(context, "最多上传9张图片");
              return;
            }
            new ChoosePhotoUtil(context, listener).showDialog();
          }
        });
      } else {
        Glide.with(context).load(img.path).into(image);
      }
      // Delete icons start hidden and appear only on real pictures once isedit is true; no click
      // handler is attached to them here.
      ImageView iv_del = (ImageView) v.findViewById(R.id.iv_del);
      iv_del.setVisibility(View.GONE);
      if (isedit) {
        if ("addImage".equals(img.path)) {
          iv_del.setVisibility(View.GONE);
        } else {
          iv_del.setVisibility(View.VISIBLE);
        }
      }
      return v;
    }
  }

  /**
   * Read-only strip for the live info pictures; its delete icon is always hidden.
   */
  class PicAdapter extends TagAdapter<PicUrlInfo> {

    public PicAdapter(List<PicUrlInfo> datas) {
      super(datas);
    }

    @Override public View getView(FlowLayout parent, int position, PicUrlInfo img) {
      View v = LayoutInflater.from(context)
              .inflate(R.layout.image_fl, flPhotocontent, false);
      ImageView image = (ImageView) v.findViewById(R.id.iv);
      Glide.with(context).load(img.getUrl()).into(image);
      ImageView iv_del = (ImageView) v.findViewById(R.id.iv_del);
      iv_del.setVisibility(View.GONE);
      return v;
    }
  }

  /**
   * Each bound view maps to one action; submit and resubmit share uploadImage and differ only in
   * code, which later picks the presenter method and the empty-list message.
   */
  @OnClick({R.id.ll_finish,R.id.tv_looksspro,R.id.tv_cancel,R.id.tv_gotoss,R.id.tv_resubmit,R.id.tv_submitcheck,R.id.tv_zq}) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_finish://完成任务
        presenter.toFinishTask(accountTaskId);
        break;
      case R.id.tv_cancel://取消认领
        cdialog = new CancleTaskDialog(context, new CancelTaskListener());
        cdialog.show();
        break;
      case R.id.tv_gotoss://去申诉
        if(task!=null){
          Intent intent=new Intent(context,PubComplaintActivity.class);
          intent.putExtra("task",task);
          intent.putExtra("isJubao",task.isReportFlag());
          startActivity(intent);
        }
        break;
      case R.id.tv_looksspro://查看申诉进度
        if(task!=null){
          Intent intent=new Intent(context,ComplaintDetailsActivity.class);
          intent.putExtra("task",task);
          startActivity(intent);
        }
        break;
      case R.id.tv_resubmit://重新提交
        code = 2;
        uploadImage();
        break;
      case R.id.tv_submitcheck://提交审核
        code = 1;
        uploadImage();
        break;
      // Broadcasts a page switch with code 1 and a finish broadcast, then closes this screen.
      case R.id.tv_zq:
        sendBroadcast(new Intent("net.brasarex.turntopage").putExtra("code",1));
        sendFinishBroadcastReceiver();
        finish();
        break;
    }
  }

  /**
   * current choose picturesPath
   */
  List<File> fileList = new ArrayList<>();
  /**
   * 1 means submit and 2 means resubmit; it is set in onClick before uploadImage and read again in
   * uploadSucess.
   */
  private int code = 1;
  private void uploadImage() {
    fileList.clear();
    list.clear();
    if (!G.isListNullOrEmpty(photolist)) {
      int n = photolist.size();
      for (int i = 0; i < n - 1; i++) {
        if (!G.isEmpty(photolist.get(i).path)
                && !photolist.get(i).path.startsWith("http")) {
          File file = new File(photolist.get(i).path);
          if (!file.exists()) {
            G.toast("图片不存在，请重新选择");
            return;
          }
          fileList.add(file);
        }
      }
    }
    if (!G.isListNullOrEmpty(fileList)) {
      for (File f : fileList) {
        ArrayList<File> s = new ArrayList<>();
        s.add(f);
        new BinImageUploadTask(context, s, uploadImageListener, "0").executeOnExecutor(
                Executors.newCachedThreadPool(), new Void[] {});
      }
    } else {
      if(code==2){
        G.toast("图片未做变更，不能重新提交");
      }else{
        G.toast("你还未选择任务截图，不能提交");
      }
    }
  }

  /**
   * uploadPre shows loading, and uploadOnError hides it and shows the message.
   */
  private BinImageUploadTask.UploadImageListener uploadImageListener =
          new BinImageUploadTask.UploadImageListener() {
            @Override public void uploadPre(String msg) {
              loading("", 0L);
            }

            // Names from each finished upload build up in list; only when their count equals
            // fileList's size are the remote urls appended and the presenter called. For example,
            // with two files the first success adds one name and waits, and the second triggers
            // the submit.
            @Override public void uploadSucess(List<String> filename, String msg) {
              list.addAll(filename);
              if (list.size() == fileList.size()) {
                list.addAll(appendPicList());
                missLoad();
                if (code == 1) {
                  presenter.submitTask(accountTaskId, list,editTasklink.getText().toString(), editRemark.getText().toString());
                } else {
                  presenter.resubmitTask(accountTaskId, list,editTasklink.getText().toString(), editRemark.getText().toString());
                }
              }
            }

            @Override public void uploadOnError(String msg, String method) {
              missLoad();
              G.toast(msg);
            }
          };

  /**
   * Uploaded names followed by the kept http urls; this is the picture list sent to the presenter.
   * It is cleared at the start of each uploadImage.
   */
  private List<String> list = new ArrayList<>();

  /**
   * Mirror of the filter in uploadImage: it keeps only http paths and also skips the last slot, so
   * already-uploaded pictures are sent again without re-uploading.
   */
  private List<String> appendPicList() {
    List<String> newList = new ArrayList<>();
    if (!G.isListNullOrEmpty(photolist)) {
      int n = photolist.size();
      for (int i = 0; i < n - 1; i++) {
        if (!G.isEmpty(photolist.get(i).path)
            && photolist.get(i).path.startsWith("http")) {
          newList.add(photolist.get(i).path);
        }
      }
    }
    return newList;
  }

  /**
   * choose picture path
   */

  private ChooseDilogListener listener = new ChooseDilogListener() {
    @Override public void getText(String text) {
      if (getString(R.string.fromphoto).equals(text)) {
        PermissionUtils.requestPermission(context,
                8, mPermissionGrant);
      } else if (getString(R.string.takephoto).equals(text)) {
        PermissionUtils.requestPermission(context,
                4, mPermissionGrant);
      }
    }

    @Override
    public void getIntCode(int code) {

    }
  };

  /**
   * Runs the chosen action once PermissionUtils reports a grant, checking the matching platform
   * permission again first.
   */
  public PermissionUtils.PermissionGrant mPermissionGrant =
          new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(int requestCode) {
              switch (requestCode) {
                case 4:
                  if (ActivityCompat.checkSelfPermission(context,
                          Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    G.toast(context, "您没有打开相机权限，请打开权限");
                    return;
                  }
                  // Nine real pictures plus the add tile is the cap, the same limit as in the
                  // adapter.
                  if(photolist.size()-1==9){
                    G.toast(context, "最多9张");
                    return;
                  }
                  Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                  // The path is stored before launching because the camera writes to EXTRA_OUTPUT
                  // and returns no path; onActivityResult reads currentPhotoPath. A null file
                  // shows the no-storage message and launches nothing.
                  File file = TakePhotoUtil.createNewFile();
                  if (file != null) {
                    G.look("file.getAbsolutePath():"+file.getAbsolutePath());
                    currentPhotoPath = file.getAbsolutePath();
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                    startActivityForResult(cameraIntent, 10086);
                  } else {
                    G.toast(context,
                            getResources().getString(R.string.noSdcard));
                  }
                  break;
                case 8:
                  if (ActivityCompat.checkSelfPermission(context,
                          Manifest.permission.WRITE_EXTERNAL_STORAGE)
                          != PackageManager.PERMISSION_GRANTED) {
                    G.toast(context, "您没有打开相册权限，请打开权限");
                    return;
                  }
                  // Passes the current pictures without the add tile and a cap of nine. The picker
                  // is started with startActivity, so no result comes back through
                  // onActivityResult; image_receiver is this class's path for taking in an
                  // "images" list.
                  Intent intent = new Intent(context,
                          ChooseImageMainActivity.class);
                  ArrayList<ImageInfoBean> pa = new ArrayList<>();
                  if (!G.isListNullOrEmpty(photolist)) {
                    if (photolist.size() >= 1) {
                      for (int i = 0; i < photolist.size() - 1; i++) {
                        pa.add(photolist.get(i));
                      }
                    }
                  }
                  intent.putExtra("images", pa);
                  ChooseUtils.setMaxCount(9);
                  startActivity(intent);
                  break;
              }
            }
          };

}
