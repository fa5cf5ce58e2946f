/*
 * Shows the detail screen for one accepted task of the 扫易得 kind. init reads accountTaskId from the
 * launching intent and asks the presenter for the task. setTaskDetail, the ITaskSydView callback,
 * stores the TaskInfo and fills the bound views from it. onClick then uses the stored task to open
 * the red-packet list, leave the screen by broadcast, or build a link for a WeChat Moments share.
 * PicAdapter renders the task's picture URLs as image tiles in the flow layout, and init binds the
 * views before it requests any data.
 */
package net.brasarex.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.task.presenter.TaskSydPresenter;
import net.brasarex.activity.task.view.ITaskSydView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.PicUrlInfo;
import net.brasarex.bean.ScanTakeInfo;
import net.brasarex.bean.TaskInfo;
import net.brasarex.framwork.common.ShareUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.zfb.Base64;

public class MyTaskDetailSYDActivity extends BaseMvpActivity<ITaskSydView, TaskSydPresenter>implements ITaskSydView{


    TextView tvTitle;
    TextView tvLookredpacket;
    TextView tvStatus;
    TextView tvTasktype;
    TextView tvWenzhangbt;
    TextView tvShouyi;
    TextView tvSharewords;
    TextView tvLink;
    LinearLayout llLink;
    TextView tvTaskinfo;
    LinearLayout llRequirement;

    TextView tvTypetitle;
    TagFlowLayout flPhotocontent;
    TextView tvPubisher;
    TextView tvPlatname;

    View viewBottom;
    TextView tvZq;
    TextView tvShow;
    TextView tvShare;
    LinearLayout llFinish;
    TextView tvSytitle;
    View viewSy;
    LinearLayout llSy;

    /**
     * Holds the last TaskInfo passed to setTaskDetail and is null until then; onClick ignores
     * red-packet and share taps while it is null.
     */
    private TaskInfo task;

    /**
     * Read from the intent extra of the same name and 0 when that extra is absent; it keys the
     * detail request and becomes the shareId in the share URL.
     */
    private long accountTaskId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
     * Handles the three clickable views wired in the view binding; any other id falls through the
     * switch and does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_lookredpacket:
                if (task != null) {
                    Intent intent = new Intent(context, LookRedpacketListActivity.class);
                    intent.putExtra("orderId", task.getOrderId());
                    startActivity(intent);
                }
                break;
            case R.id.tv_zq:
                // Sends the page-switch broadcast with code 1, then the finish broadcast, then
                // finishes this screen; what the receivers do with either broadcast is outside
                // this class.
                sendBroadcast(new Intent("net.brasarex.turntopage").putExtra("code", 1));
                sendFinishBroadcastReceiver();
                finish();
                break;
            case R.id.tv_share:
                // Sharing runs only when task, its defines, their scan info and a non-empty spread
                // URL are all present; the jump page URL is used without a check of its own.
                if(task!=null&&task.getOrderTaskDefines()!=null&&task.getOrderTaskDefines().getScanTakeInfo()!=null&&!G.isEmpty(task.getOrderTaskDefines().getScanTakeInfo().getSpreadUrl())){
                    ShareUtils.init(getApplication());
                    // The spread URL goes into the query as Base64 of its default-charset bytes,
                    // so accountTaskId 42 gives jumpPageUrl + "?shareId=42&link=" + that encoded
                    // text.
                    String url= task.getOrderTaskDefines().getScanTakeInfo().getJumpPageUrl()+"?shareId="+accountTaskId
                            +"&link="+ Base64.encode(task.getOrderTaskDefines().getScanTakeInfo().getSpreadUrl().getBytes());
                    String orderName= task.getOrderName();
                    String imgUrl=RedContant.appicon;
                    // The order name serves as both title and text and the app icon constant as
                    // the image. Only onComplete reacts, with a success toast, so errors and
                    // cancels stay silent.
                    ShareUtils.onekeyShare(context, ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS
                            ,url
                            , orderName
                            ,imgUrl
                            ,orderName,new PlatformActionListener() {

                                @Override
                                public void onError(Platform platform, int action, Throwable throwable) {

                                }

                                @Override
                                public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                                    Toast.makeText(getApplication(), "分享成功", Toast.LENGTH_SHORT).show();

                                }

                                @Override
                                public void onCancel(Platform platform, int action) {

                                }
                            });
                }
                break;
        }
    }

    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
    }

    @Override
    public void setTaskDetail(TaskInfo task) {
        // Stored even when null, which replaces any earlier task so later taps stop acting on it.
        this.task=task;
        if (task!=null) {
            tvTasktype.setText("扫易得");
            tvShouyi.setText("¥"+ task.getRedManProfit());
            // Shows the click count against a fixed 5, so 3 clicks reads "3/5".
            tvWenzhangbt.setText(task.getClickTimes()+"/5");
            // Status 2 is in progress and offers sharing, 4 is completed, and 6 and 7 both mean
            // expired and hide the earnings row. Any other status leaves the status text and
            // buttons as the layout set them.
            switch (task.getTaskStatus()) {
                case 2:
                    tvSytitle.setText( "预计收益：");
                    tvShare.setVisibility(View.VISIBLE);
                    tvStatus.setText("进行中");
                    break;
                case 4:
                    tvSytitle.setText( "任务收益：");
                    tvZq.setVisibility(View.VISIBLE);
                    tvShow.setVisibility(View.GONE);
                    tvStatus.setText("已完成");
                    break;
                case 6:
                case 7:
                    viewSy.setVisibility(View.GONE);
                    llSy.setVisibility(View.GONE);
                    tvZq.setVisibility(View.VISIBLE);
                    tvShow.setVisibility(View.GONE);
                    tvStatus.setText("已过期");
                    break;
            }
            if (task.getOrderTaskDefines() != null) {
                // The demand text is trimmed and then every ASCII space is removed, so " a b "
                // becomes "ab"; an empty or missing demand leaves the view unchanged.
                if (!G.isEmpty(task.getOrderTaskDefines().getSpreadDemand()))
                    tvTaskinfo.setText(task.getOrderTaskDefines().getSpreadDemand().trim().replace(" ", ""));
                //发布者
                tvPubisher.setText(task.getSellerNickName());

                ScanTakeInfo scanTakeInfo=task.getOrderTaskDefines().getScanTakeInfo();
                if(scanTakeInfo!=null){
                    tvLink.setText(scanTakeInfo.getSpreadUrl());
                    //图片内容
                    if (!G.isListNullOrEmpty(scanTakeInfo.getPicUrls())) {
                        flPhotocontent.setVisibility(View.VISIBLE);
                        PicAdapter photoadapter = new PicAdapter(scanTakeInfo.getPicUrls());
                        flPhotocontent.setAdapter(photoadapter);
                    }
                }
                String resType = null;
                // Maps resource platform codes 1 to 6 to display names for the platform label.
                int type = task.getOrderTaskDefines().getResType();
                switch (type) {
                    case 1:
                        resType = "微信朋友圈";
                        break;
                    case 2:
                        resType = "微博";
                        break;
                    case 3:
                        resType = "QQ空间";
                        break;
                    case 4:
                        resType = "微信公众号";
                        break;
                    case 5:
                        resType = "直播";
                        break;
                    case 6:
                        resType = "新闻媒体";
                        break;
                }
                tvPlatname.setText(resType+"/分享链接");
            }
        }
    }

    @Override
    protected void init() {
        // Binding has to come first because setTaskDetail writes into the view fields that binding
        // fills.
        ButterKnife.bind(context);
        accountTaskId= getIntent().getLongExtra("accountTaskId", 0L);
        // Passes 0 as the second argument; the ITaskSydView methods such as setTaskDetail and
        // onErrorMsg are this screen's receiving side for the request.
        presenter.getTaskDetail(accountTaskId,0L);
        G.look("详情accountTaskId:"+accountTaskId);
    }

    @Override
    public TaskSydPresenter initPresenter() {
        return new TaskSydPresenter();
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_my_task_detail_syd;
    }


    /**
     * Builds read-only picture tiles: each PicUrlInfo becomes an image_fl view whose image Glide
     * loads from its URL, with the delete icon hidden.
     */
    class PicAdapter extends TagAdapter<PicUrlInfo>{

        public PicAdapter(List<PicUrlInfo> datas) {
            super(datas);
        }


        @Override
        public View getView(FlowLayout parent, int position, PicUrlInfo s) {
            // Inflated against flPhotocontent for its layout params but not attached, because the
            // TagFlowLayout adds the returned view itself.
            View view = LayoutInflater.from(context).inflate(
                    R.layout.image_fl, flPhotocontent, false);
            ImageView imageView=(ImageView) view.findViewById(R.id.iv);
            Glide.with(MyTaskDetailSYDActivity.this.context).load(s.getUrl()).into(imageView);
            View delimg=view.findViewById(R.id.iv_del);
            delimg.setVisibility(View.GONE);
            return view;
        }
    }
}
