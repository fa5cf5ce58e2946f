/*
 * Shows a task whose appeal was rejected: the reward, the rejection reason, the submitted
 * screenshots, the platform and spread type, and the back-and-forth appeal thread, and lets the
 * user file a further appeal. init reads the task and display values from the launching Intent,
 * flattens the task's complaints through dealList into user and merchant entries, and inflates one
 * row per entry. The side of the final entry, kept in isLastUser, decides whether the appeal
 * button is shown. onClick, wired by the generated view binding, opens PubComplaintActivity for
 * the task.
 */
package net.brasarex.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.base.BaseActivity;
import net.brasarex.bean.BinDealTaskComplaint;
import net.brasarex.bean.OrderAppointResInfo;
import net.brasarex.bean.TaskComplaintInfo;
import net.brasarex.bean.TaskInfo;
import net.brasarex.bean.TaskSubmitInfo;
import net.brasarex.utils.G;
import net.brasarex.utils.MoneyUtils;

/**
 * ComplaintDetailsActivity
 *
 * 任务申诉不通过的申诉举证详情
 *
 */
public class ComplaintDetailsActivity extends BaseActivity {

    /**
     * 大标题
     */
    TextView tvTitle;
    /**
     * 查看红包详情
     */
    TextView tvLookredpacket;
    /**
     * toolBar
     */
    Toolbar toolBar;
    /**
     * 收益
     */
    TextView tvShouyi;
    /**
     * 任务类型 如：分享语/素材视频/图片文字
     */
    TextView tvTasktype;
    /**
     * appbar
     */
    AppBarLayout appbar;
    /**
     * 任务照片
     */
    TagFlowLayout flRenwuphoto;
    /**
     * 任务截图
     */
    LinearLayout llTaskjt;
    /**
     * 未通过原因
     */
    TextView tvWtgreason;
    TextView tvType;
    /**
     * 整个未通过原因的TextView+图片布局
     */
    LinearLayout llReason;
    /**
     * 申诉内容列表
     */
    LinearLayout llShensulist;
    /**
     * main_content
     */
    CoordinatorLayout mainContent;
    /**
     * 申诉界面
     */
    LinearLayout llFinish;

    /**
     * Task taken from the Intent key "task"; when it is null init fills nothing and leaves the
     * appeal button as the layout declares it.
     */
    private TaskInfo task;
    /**
     * True when the last appeal entry shown came from the user; it stays false when there are no
     * entries.
     */
    private boolean isLastUser=false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        ButterKnife.bind(context);
        task = (TaskInfo) getIntent().getSerializableExtra("task");
        if (task != null) {
            if (task != null) {
                // The type label and reward come from the Intent extras "typestring" and "money",
                // not from the task; a missing money extra shows ¥ followed by zero as formatted
                // by MoneyUtils.
                tvType.setText(getIntent().getStringExtra("typestring"));
                tvShouyi.setText("¥" + MoneyUtils.save2Money(getIntent().getFloatExtra("money", 0)));
                tvWtgreason.setText(task.getAuditReason());//failreason
                TaskSubmitInfo taskSubmitInfo = task.getTaskSubmitInfo();
                if (taskSubmitInfo != null) {
                    if (!G.isListNullOrEmpty(taskSubmitInfo.getFinishTaskPicUrls())) {//截图
                        // For task statuses 2, 3 and 5 the marker string addPic is appended to the
                        // task's own picture list, changing it in place, and TaskPicAdapter draws
                        // that marker as an add-image tile.
                        if (task.getTaskStatus() == 5 || task.getTaskStatus() == 3 || task.getTaskStatus() == 2) {
                            taskSubmitInfo.getFinishTaskPicUrls().add("addPic");
                        }
                        flRenwuphoto.setAdapter(new TaskPicAdapter(taskSubmitInfo.getFinishTaskPicUrls()));
                    }
                }
                if (task.getOrderTaskDefines() != null) {
                    // Builds a label of platform then spread type. The platform stays 微信朋友圈 unless
                    // the order type is 1, in which case resType picks it, and an unknown resType
                    // or missing appoint info clears it. Example: order type 1, resType 3,
                    // spreadType 2 gives QQ空间/分享链接, while resType 9 with spreadType 1 gives /分享图文.
                    String typeString = "微信朋友圈";
                    if (task.getOrderType() == 1) {
                        OrderAppointResInfo orderAppointResInfo = task.getOrderTaskDefines().getOrderAppointResInfos();
                        if (orderAppointResInfo != null) {
                            switch (orderAppointResInfo.getResType()) {
                                case 1:
                                    break;
                                case 2:
                                    typeString = "微博";
                                    break;
                                case 3:
                                    typeString = "QQ空间";
                                    break;
                                case 4:
                                    typeString = "微信公众号";
                                    break;
                                case 5:
                                    typeString = "直播";
                                    break;
                                case 6:
                                    typeString = "新闻媒体";
                                    break;
                                default:
                                    typeString = "";
                                    break;
                            }
                        } else {
                            typeString = "";
                        }
                    }

                    // A spreadType outside 1 to 3 adds no suffix, leaving only the platform.
                    switch (task.getOrderTaskDefines().getSpreadType()) {
                        case 1://分享图文
                            typeString += "/分享图文";
                            break;
                        case 2://分享链接
                            typeString += "/分享链接";
                            break;
                        case 3://分享视频
                            typeString += "/分享视频";
                            break;
                    }
                    tvTasktype.setText(typeString);
                }
            }


            if(!G.isListNullOrEmpty(task.getTaskComplaints())){
                List<BinDealTaskComplaint> list = dealList(task.getTaskComplaints());
                if(!G.isListNullOrEmpty(list)){
                    // Cleared first so rows from the layout or an earlier call are not kept next
                    // to the new ones.
                    llShensulist.removeAllViews();
                    for ( BinDealTaskComplaint com: list  ) {
                        View itemView = LayoutInflater.from(context).inflate(R.layout.shengsu_item,null);
                        // Overwritten on every pass, so after the loop it holds the side of the
                        // final entry only.
                        isLastUser = com.isUser();
                        TextView tv_typeuser = (TextView) itemView.findViewById(R.id.tv_typeuser);
                        TextView tv_content = (TextView) itemView.findViewById(R.id.tv_content);
                        TagFlowLayout fl_image = (TagFlowLayout) itemView.findViewById(R.id.fl_image);
                        if(isLastUser){
                            tv_typeuser.setText("[用户]");
                        }else {
                            tv_typeuser.setText("[商家]");
                        }
                        tv_content.setText(com.getText());
                        if(!G.isListNullOrEmpty(com.getPic())){
                            // Each appeal row gets its own picture adapter, and an entry with no
                            // pictures leaves its flow layout empty. The delete badge is hidden on
                            // every picture.
                            fl_image.setAdapter(new TagAdapter<String>(com.getPic()) {
                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    View view = LayoutInflater.from(context).inflate(R.layout.image_fl, fl_image, false);
                                    ImageView iv = (ImageView) view.findViewById(R.id.iv);
                                    Glide.with(context).load(com.getPic().get(position)).into(iv);
                                    ImageView ivDel = (ImageView) view.findViewById(R.id.iv_del);
                                    ivDel.setVisibility(View.GONE);
                                    return view;
                                }
                            });
                        }
                        llShensulist.addView(itemView);
                    }
                }

            }
            // With no complaints isLastUser keeps its false value, so the appeal button is shown.
            if(isLastUser){//如果是用户，就隐藏掉申诉
                llFinish.setVisibility(View.GONE);
            }else{
                llFinish.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Each complaint yields up to two entries in order: the user's reason, then the merchant's
     * reply. An entry is kept only when its text is non-null; its picture list may be empty.
     * Returns an empty list, never null.
     */
    private List<BinDealTaskComplaint> dealList(List<TaskComplaintInfo>list) {
        List<BinDealTaskComplaint>bins = new ArrayList<>();
        if(!G.isListNullOrEmpty(list)){
            for (int i = 0; i < list.size(); i++) {
                BinDealTaskComplaint bin =  new BinDealTaskComplaint();
                if(list.get(i).getComplaintReason()!=null){
                    bin.setPic( list.get(i).getComplaintPicUrls());
                    bin.setText(list.get(i).getComplaintReason());
                    bin.setUser(true);
                    bins.add(bin);
                }
                if(list.get(i).getReply()!=null){
                    BinDealTaskComplaint replyBin =  new BinDealTaskComplaint();
                    replyBin.setPic(list.get(i).getReplyPicUrls());
                    replyBin.setText(list.get(i).getReply());
                    replyBin.setUser(false);
                    bins.add(replyBin);
                }
            }
        }

        return bins;
    }
//点击申诉
    public void onClick(View view) {
        if (view.getId() == R.id.ll_finish) {
            Intent intent=new Intent(context, PubComplaintActivity.class);
            if(task!=null){
                intent.putExtra("taskId",task.getAccountTaskId());
                intent.putExtra("sj",false);
            }
            startActivity(intent);
        }
    }

    /**
     * Draws the task's finish screenshots: the addPic marker becomes the add_image icon set as a
     * background instead of a Glide load, and the delete badge is hidden on every tile.
     */
    class TaskPicAdapter extends TagAdapter<String> {
        public TaskPicAdapter(List<String> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            View view = LayoutInflater.from(context).inflate(R.layout.image_fl, flRenwuphoto, false);
            ImageView iv = (ImageView) view.findViewById(R.id.iv);
            if ("addPic".equals(s)) {
                iv.setBackgroundResource(R.mipmap.add_image);
            } else {
                Glide.with(context).load(s).into(iv);
            }
            ImageView ivDel = (ImageView) view.findViewById(R.id.iv_del);
            ivDel.setVisibility(View.GONE);
            return view;
        }
    }
}
