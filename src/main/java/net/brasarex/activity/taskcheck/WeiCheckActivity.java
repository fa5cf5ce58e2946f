/*
 * Shows one submitted task that is waiting for review, loads its proof, and lets the reviewer
 * approve or reject it with a star score. init reads the OrderTaskCheckInfo from the intent, fills
 * the header, and asks the presenter for the task's submission. setTaskPic then fills the link row
 * and the image banner. A tap on either bottom button ends in dealCheck, which sends one
 * ResCheckInfo through the presenter. checkSuccess closes the reject dialog, broadcasts a refresh
 * action and finishes the screen, while checkFail only shows the message.
 */
package net.brasarex.activity.taskcheck;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.activity.image.ShowMoreImageActivity;
import net.brasarex.activity.taskcheck.presenter.ToCheckPresenter;
import net.brasarex.activity.taskcheck.view.IToCheckView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.OrderTaskCheckInfo;
import net.brasarex.bean.ResCheckInfo;
import net.brasarex.bean.ResTaskDetail;
import net.brasarex.bean.TaskInfo;
import net.brasarex.bean.TaskSubmitInfo;
import net.brasarex.ui.RoundCornerImageView;
import net.brasarex.utils.CheckNoPassListener;
import net.brasarex.utils.EnterNopassReasonDialog;
import net.brasarex.utils.G;
import net.brasarex.utils.GlideImageLoader;
import net.brasarex.utils.MoneyUtils;

public class WeiCheckActivity extends BaseMvpActivity<IToCheckView, ToCheckPresenter> implements IToCheckView {

    TextView tvTitle;
    TextView tvAdd;
    RoundCornerImageView ivHead;
    TextView tvName;
    TextView tvPhone;
    TextView tvStatus;
    TextView tvPrice;
    RatingBar ratingbar;
    LinearLayout llFenshu;
    TextView editTasklink;
    LinearLayout llTasklink;
    TextView tvReject;
    TextView tvOk;
    LinearLayout llBottom;
    Banner banner;

    /**
     * Set once in init from the "otcInfo" intent extra; setTaskPic reads its resource type and
     * dealCheck reads its account task id from it.
     */
    private OrderTaskCheckInfo otcInfo;
    private int index = 0;
    private TaskInfo task;
    private ClipboardManager clipboardManager;

    /**
     * Handed to the reject dialog; the reason the reviewer enters is sent as audit result 2.
     */
    private CheckNoPassListener listener = new CheckNoPassListener() {
        @Override
        public void checkNoPass(String reason) {
            //审核不通过
            dealCheck(2, reason);
        }
    };

    /**
     * Created on the first reject tap and reused afterwards, so later taps reopen the same dialog;
     * checkSuccess dismisses it.
     */
    EnterNopassReasonDialog dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
    }

    /**
     * Wired by the view binding to tv_reject and tv_ok; any other id falls through the switch and
     * does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reject: {
                if (dialog == null) {
                    dialog = new EnterNopassReasonDialog(context, listener);
                }
                dialog.show();
            }
            break;
            case R.id.tv_ok: {
                dealCheck(1, "");
            }
            break;
        }
    }

    /**
     * Fills the proof area from the loaded task and keeps it in task; otcInfo must already be set,
     * because the resource type decides whether the link row is shown.
     */
    @Override
    public void setTaskPic(final TaskInfo tInfo) {
        if (tInfo != null) {
            task = tInfo;
            final TaskSubmitInfo taskSubmit = tInfo.getTaskSubmitInfo();
            if (taskSubmit != null) {
                int type = otcInfo.getResType();
                // Only resource types 2, 4 and 6 show the submitted URL; for any other type the
                // row is hidden, but the long-press copy handler is still attached.
                if (type == 2 || type == 4 || type == 6) {
                    llTasklink.setVisibility(View.VISIBLE);
                    editTasklink.setText(taskSubmit.getSubmitUrl());
                } else {
                    llTasklink.setVisibility(View.GONE);
                }
                editTasklink.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        clipboardManager.setText(taskSubmit.getSubmitUrl());
                        G.toast("复制链接成功");
                        // Returning false leaves the long press unconsumed, so other long-click
                        // handling on the view can still run.
                        return false;
                    }
                });
            }
            // When there is submission info but its picture list is empty, the banner is neither
            // set up nor hidden and keeps its layout state; it is hidden only when there is no
            // submission info at all.
            if (tInfo.getTaskSubmitInfo() != null) {
                if (!G.isListNullOrEmpty(tInfo.getTaskSubmitInfo().getFinishTaskPicUrls())) {
                    //设置图片加载器
                    banner.setImageLoader(new GlideImageLoader());
                    //设置图片集合
                    banner.setImages(tInfo.getTaskSubmitInfo().getFinishTaskPicUrls());
                    //设置banner样式
                    banner.setBannerStyle(2);
                    //设置轮播时间
                    banner.setDelayTime(2000);
                    //设置点击事件
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // Opens the full-screen viewer at the tapped position, passing the
                            // whole picture list so the viewer can page through it.
                            Intent intent = new Intent(context, ShowMoreImageActivity.class);
                            intent.putExtra("index", position);
                            // The cast requires the picture list to be an ArrayList; any other
                            // List type throws ClassCastException here.
                            intent.putExtra("img", (ArrayList<String>) tInfo.getTaskSubmitInfo().getFinishTaskPicUrls());
                            startActivity(intent);
                        }
                    });
                    //banner设置方法全部调用完毕时最后调用
                    banner.start();
                }
            } else {
                banner.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void checkSuccess() {
        // The dialog exists only after a reject tap, so an approval reaches this point with dialog
        // still null.
        if (dialog != null && dialog.getDialog() != null) {
            dialog.getDialog().dismiss();
        }
        // Broadcasts this action so that listening screens can reload their lists before this
        // screen closes.
        sendBroadcast(new Intent("netbing.refresh"));

        WeiCheckActivity.this.finish();
    }

    @Override
    public void checkFail(String msg) {
        G.toast(msg);
    }

    /**
     * status is 1 for approve and 2 for reject, as chosen by the callers. The score is read from
     * the rating bar, so a bar left untouched sends 0, the value initContent sets.
     */
    private void dealCheck(int status, String reason) {
        ResCheckInfo rci = new ResCheckInfo();
        rci.setAccountTaskIds(otcInfo.getAccountTaskId());
        rci.setAuditResult(status);
        rci.setAuditReason(reason);
        rci.setTaskScore(ratingbar.getRating());

        presenter.checkTask(rci);
    }

    @Override
    protected void init() {
        // Binding must come before the rating bar and the other views are used below; otherwise
        // those fields are still null.
        ButterKnife.bind(context);
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        Drawable drawable = context.getResources().getDrawable(R.mipmap.grey_star);
        // Makes the rating bar exactly as tall as one star image. For example, a 48 px star
        // drawable gives a 48 px bar.
        ratingbar.getLayoutParams().height = drawable.getIntrinsicHeight();

        otcInfo = (OrderTaskCheckInfo) getIntent().getSerializableExtra("otcInfo");
        // With no extra, no submission is requested and initContent leaves the header empty.
        if (otcInfo != null) {
            ResTaskDetail rtd = new ResTaskDetail();
            rtd.setAccountTaskId(otcInfo.getAccountTaskId());
            rtd.setDataOption(3);
            presenter.getTaskPicImage(rtd);
        }
        initContent();
    }

    private void initContent() {
        if (otcInfo != null) {
            Glide.with(context).load(otcInfo.getIcon()).into(ivHead);
            tvName.setText(otcInfo.getResName());
            tvStatus.setText("待审核");
            // The profit is formatted by MoneyUtils and prefixed with the yuan sign.
            tvPrice.setText("¥" + MoneyUtils.save2Money(otcInfo.getRedManProfit()));
            llFenshu.setVisibility(View.VISIBLE);
            // Resets the score so every review starts from zero stars.
            ratingbar.setRating(0);
        }
    }

    @Override
    public ToCheckPresenter initPresenter() {
        return new ToCheckPresenter();
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_single_check;
    }

}
