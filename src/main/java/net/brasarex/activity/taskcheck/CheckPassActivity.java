/*
 * Shows the result of one checked task from the OrderTaskCheckInfo passed in the "otcInfo" intent
 * extra. init binds the views and asks LookCheckPresenter for the task pictures using that info's
 * account task id. initContent then fills the icon, name, status label, price and a five-star
 * score row from otcInfo. The IShowTaskView callback setTaskPic later fills the submitted link,
 * the audit reason and an image banner from the TaskInfo it receives. setTaskPic reads otcInfo and
 * clipboardManager, which are set in init, so init must have run first.
 */
package net.brasarex.activity.taskcheck;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.activity.image.ShowMoreImageActivity;
import net.brasarex.activity.taskcheck.presenter.LookCheckPresenter;
import net.brasarex.activity.taskcheck.view.IShowTaskView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.OrderTaskCheckInfo;
import net.brasarex.bean.ResTaskDetail;
import net.brasarex.bean.TaskInfo;
import net.brasarex.bean.TaskSubmitInfo;
import net.brasarex.ui.RoundCornerImageView;
import net.brasarex.utils.G;
import net.brasarex.utils.GlideImageLoader;
import net.brasarex.utils.MoneyUtils;

public class CheckPassActivity extends BaseMvpActivity<IShowTaskView, LookCheckPresenter> implements IShowTaskView {
    TextView tvTitle;
    TextView tvName;
    TextView tvPhone;
    TextView tvStatus;
    TextView tvPrice;
    ImageView iv1;
    ImageView iv2;
    ImageView iv3;
    ImageView iv4;
    TextView tvFenshu;
    LinearLayout llFenshu;
    TextView tvWtgreason;
    LinearLayout llReasons;
    ImageView iv5;
    RoundCornerImageView ivHead;
    Banner banner;
    TextView tvStatusdetails;
    TextView editTasklink;
    LinearLayout llTasklink;
    /**
     * Latest task given to setTaskPic; its status decides whether the link row is handled.
     */
    private TaskInfo task;
    /**
     * Set in init; the link long-click handler writes to it.
     */
    private ClipboardManager clipboardManager;
    /**
     * Null when the extra is missing; then no picture request is made and initContent fills
     * nothing.
     */
    private OrderTaskCheckInfo otcInfo;
    private int index=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Layout resource for this screen; every id looked up by the view binding must exist in it.
     */
    @Override
    protected int getlayouts() {
        return R.layout.activity_check_pass;
    }


    @Override
    public void onErrorMsg(String errMsg) {
        G.toast(errMsg);
    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void setTaskPic(final TaskInfo task) {
        if (task != null) {
            this.task = task;
            final TaskSubmitInfo taskSubmit = task.getTaskSubmitInfo();
            // Link handling needs submit info and a task status other than 2; when it is skipped,
            // llTasklink keeps whatever visibility it already had.
            if (taskSubmit != null && this.task.getTaskStatus()!= 2) {
                // The resource type comes from otcInfo rather than the task, so otcInfo must
                // already be set when this runs.
                int resType = otcInfo.getResType();

                // only these resource types show the submitted link
                switch (resType) {
                    case 2:
                    case 4:
                    case 6:
                        llTasklink.setVisibility(View.VISIBLE);
                        editTasklink.setText(taskSubmit.getSubmitUrl());
                        break;
                    default:
                        llTasklink.setVisibility(View.GONE);
                        break;
                }
                // Returning false leaves the long click unconsumed; the URL copied is the one from
                // this call's submit info.
                editTasklink.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        clipboardManager.setText(taskSubmit.getSubmitUrl());
                        G.toast("复制链接成功");
                        return false;
                    }
                });

            }

            // Written for every non-null task, though llReasons is only made visible for status 5
            // in initContent.
            tvWtgreason.setText(task.getAuditReason());


            // With no submit info the banner is hidden and the status message is shown instead.
            if(task.getTaskSubmitInfo()!=null){
                // Submit info whose picture list fails this check changes neither the banner nor
                // tvStatusdetails, so both keep their layout state.
                if (!G.isListNullOrEmpty(task.getTaskSubmitInfo().getFinishTaskPicUrls())) {
                    tvStatusdetails.setVisibility(View.GONE);
                    // Loader, images, style, delay and click listener are all set before start()
                    // is called.
                    banner.setImageLoader(new GlideImageLoader());
                    banner.setImages(task.getTaskSubmitInfo().getFinishTaskPicUrls());
                    banner.setBannerStyle(2);
                    banner.setDelayTime(2000);
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            Intent intent = new Intent(context, ShowMoreImageActivity.class);
                            intent.putExtra("index",position);
                            // The cast needs the list to be an ArrayList, otherwise it throws
                            // ClassCastException; the tapped position goes along as "index".
                            intent.putExtra("img", (ArrayList) task.getTaskSubmitInfo().getFinishTaskPicUrls());
                            startActivity(intent);
                        }
                    });
                    banner.start();
                }
            }else {
                tvStatusdetails.setVisibility(View.VISIBLE);
                banner.setVisibility(View.GONE);
            }

        }
    }

    @Override
    protected void init() {
        // Binding comes first because initContent and the callbacks write to the bound view
        // fields.
        ButterKnife.bind(context);
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // getSerializableExtra returns null when the extra is absent, which skips the request
        // below.
        otcInfo = (OrderTaskCheckInfo) getIntent().getSerializableExtra("otcInfo");
        if (otcInfo != null) {
            ResTaskDetail detail = new ResTaskDetail();
            detail.setAccountTaskId(otcInfo.getAccountTaskId());
            detail.setDataOption(3);
            presenter.getTaskPicImage(detail);
        }
        // Runs even when otcInfo is null, in which case initContent does nothing.
        initContent();

    }


    private void initContent() {
        if (otcInfo != null) {
            Glide.with(context).load(otcInfo.getIcon()).into(ivHead);
            tvName.setText(otcInfo.getResName());
            String statusDetail = null;
            // Codes 1 to 8 each pick a label; 1, 2, 6 and 7 also set the tvStatusdetails text, and
            // 5 shows llReasons. Any other code leaves statusDetail null, which TextView displays
            // as empty text.
            switch (otcInfo.getTaskStatus()){
                case 1:
                    tvStatusdetails.setText("红人没有完成您的任务！");
                    statusDetail="待认领";
                    break;
                case 2:
                    tvStatusdetails.setText("红人正在努力完成任务！");
                    statusDetail="进行中";
                    break;
                case 3:
                    statusDetail="待审核";
                    break;
                case 4:
                    statusDetail="已完成";
                    break;
                case 5:
                    llReasons.setVisibility(View.VISIBLE);
                    statusDetail="审核不通过";
                    break;
                case 6:
                    tvStatusdetails.setText("红人没有完成您的任务！");
                    statusDetail="未认领";
                    break;
                case 7:
                    tvStatusdetails.setText("红人没有完成您的任务！");
                    statusDetail="未完成";
                    break;
                case 8:
                    statusDetail="取消认领";
                    break;
            }
            tvStatus.setText(statusDetail);

            // Profit from getRedManProfit is formatted by MoneyUtils.save2Money and prefixed with
            // a yen sign.
            tvPrice.setText("¥" + MoneyUtils.save2Money(otcInfo.getRedManProfit()));
            // A score of exactly zero hides the row with INVISIBLE, which keeps its space, unlike
            // GONE.
            if (otcInfo.getTaskScore() == 0.0f) {
                llFenshu.setVisibility(View.INVISIBLE);
            } else {
                llFenshu.setVisibility(View.VISIBLE);
                tvFenshu.setText(otcInfo.getTaskScore() + "分");
                if (otcInfo != null) {
                    // All stars start grey and each range lights only whole stars. For example,
                    // 3.7 falls in [3,4) and lights iv1 to iv3, 4.99 lights four, and exactly 5
                    // lights all five, while 0.5 or 5.5 match no range and stay fully grey.
                    iv1.setBackgroundResource(R.mipmap.grey_star);
                    iv2.setBackgroundResource(R.mipmap.grey_star);
                    iv3.setBackgroundResource(R.mipmap.grey_star);
                    iv4.setBackgroundResource(R.mipmap.grey_star);
                    iv5.setBackgroundResource(R.mipmap.grey_star);
                    if(otcInfo.getTaskScore() >= 1&&otcInfo.getTaskScore()<2){
                        iv1.setBackgroundResource(R.mipmap.yellow_star);
                    }else if(otcInfo.getTaskScore() >= 2&&otcInfo.getTaskScore()<3){
                        iv1.setBackgroundResource(R.mipmap.yellow_star);
                        iv2.setBackgroundResource(R.mipmap.yellow_star);
                    }else if(otcInfo.getTaskScore() >= 3&&otcInfo.getTaskScore()<4){
                        iv1.setBackgroundResource(R.mipmap.yellow_star);
                        iv2.setBackgroundResource(R.mipmap.yellow_star);
                        iv3.setBackgroundResource(R.mipmap.yellow_star);
                    }else if(otcInfo.getTaskScore() >= 4&&otcInfo.getTaskScore()<5){
                        iv1.setBackgroundResource(R.mipmap.yellow_star);
                        iv2.setBackgroundResource(R.mipmap.yellow_star);
                        iv3.setBackgroundResource(R.mipmap.yellow_star);
                        iv4.setBackgroundResource(R.mipmap.yellow_star);
                    }else if(otcInfo.getTaskScore() == 5){
                        iv1.setBackgroundResource(R.mipmap.yellow_star);
                        iv2.setBackgroundResource(R.mipmap.yellow_star);
                        iv3.setBackgroundResource(R.mipmap.yellow_star);
                        iv4.setBackgroundResource(R.mipmap.yellow_star);
                        iv5.setBackgroundResource(R.mipmap.yellow_star);
                    }
                } else {
                    iv1.setBackgroundResource(R.mipmap.grey_star);
                    iv2.setBackgroundResource(R.mipmap.grey_star);
                    iv3.setBackgroundResource(R.mipmap.grey_star);
                    iv4.setBackgroundResource(R.mipmap.grey_star);
                    iv5.setBackgroundResource(R.mipmap.grey_star);
                }

            }
        }
    }


    @Override
    public void onSuccess() {

    }

    @Override
    public LookCheckPresenter initPresenter() {
        return new LookCheckPresenter();
    }

    @Override
    public void isEmpty() {

    }

}
