/*
 * Shows one scan-type task, lets the user claim it and share a generated link, and counts down the
 * time left on a claimed task. init reads the intent extras and asks the presenter for one of two
 * things. With hasClaim 0 it requests order detail, which is answered in setOrderInfo. Otherwise
 * it requests task detail, which is answered in toDetailTask. Claiming goes through
 * presenter.toFinishTask, whose callback shares the link, switches the screen to claimed mode and
 * reloads task detail. A receiver registered in init and unregistered in onDestroy re-fetches
 * order detail. needRefresh, set by a claim, makes back or up navigation send two refresh
 * broadcasts.
 */
package net.brasarex.activity.hometask;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.hometask.presenter.HomeOtherTaskPresenter;
import net.brasarex.activity.hometask.view.IHomeOtherTaskView;
import net.brasarex.activity.image.ShowMoreImageActivity;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.OrderInfo;
import net.brasarex.bean.PicUrlInfo;
import net.brasarex.bean.ScanTakeInfo;
import net.brasarex.bean.ShareArticleInfo;
import net.brasarex.bean.TaskInfo;
import net.brasarex.framwork.common.ShareUtils;
import net.brasarex.utils.DrawableGetUtil;
import net.brasarex.utils.G;
import net.brasarex.utils.MoneyUtils;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.zfb.Base64;

public class TaskSdyActivity extends BaseMvpActivity<IHomeOtherTaskView, HomeOtherTaskPresenter> implements IHomeOtherTaskView {
    /**
     * Action the receiver below listens for; receiving it re-requests the order detail for
     * orderId.
     */
    public static final String ACTION_REFRESH = "action.refresh.data";
    @BindView(R.id.tv_forwarding_click)
    TextView tvForwardingClick;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_money_value)
    TextView tvMoneyValue;
    @BindView(R.id.iv_example)
    ImageView ivExample;
    @BindView(R.id.tv_get_task)
    TextView tvGetTask;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    private Long orderId, defineId;
    private String typeStr, taskType;
    private TaskInfo task;
    private int hasClaim;
    private long accountTaskId;
    private ShareArticleInfo art;
    private String orderName;
    /**
     * Assigned only in toDetailTask, so it stays 0 until task detail arrives.
     */
    private int operatorType;//1:进行中的再次分享，2，已过期或完成的-->回首页
    /**
     * The one countdown animator at a time; it is cancelled before being replaced and again in
     * onDestroy.
     */
    ValueAnimator valueAnimator;

    @Override
    protected void init() {
        ButterKnife.bind(this);
        // Uses the base class's context; the matching unregisterReceiver is in onDestroy.
        context.registerReceiver(receiver, new IntentFilter(ACTION_REFRESH));
        float[] radius = new float[8];
        float[] radius2 = new float[8];
        for (int i = 0; i < 8; i++) {
            radius[i] = 10;
            radius2[i] = 50;
        }
        // Eight values, like the uniform radius array, but only the first two and the last two are
        // nonzero.
        float[] timeRadius = {50, 50, 0, 0, 0, 0, 50, 50,};
        DrawableGetUtil.setBackground(DrawableGetUtil.getNeedDrawable(
                radius, Color.rgb(255, 255, 255), 1, Color.rgb(255, 46, 37)),
                tvForwardingClick);
        DrawableGetUtil.setBackground(DrawableGetUtil.getNeedDrawable(
                timeRadius, Color.rgb(155, 155, 155)),
                tvTime);
        tvTaskType.setText("扫易得");

        // The extra key is read exactly as spelled; each missing extra falls back to 0.
        orderId = getIntent().getLongExtra("acticleId", 0);
        defineId = getIntent().getLongExtra("defineId", 0);
        hasClaim = getIntent().getIntExtra("hasClaim", 0);
        Long accountTaskId = getIntent().getLongExtra("accountTaskId", 0);
        this.accountTaskId = accountTaskId;
        G.look("首页accountTaskId:" + this.accountTaskId);
        // hasClaim 0 means the task is not yet claimed, so the order is loaded by orderId;
        // otherwise the claimed task is loaded by accountTaskId.
        if (hasClaim == 0) {
            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setOrderId(orderId);
            presenter.getOrderDetail(orderInfo);
        } else {
            presenter.getDetailTask(accountTaskId, 0L);
        }

    }

    /**
     * data is in seconds. The animator runs from 0 to data over data*1000 ms, so with a linear
     * interpolator the animated value tracks elapsed seconds and data minus value is the time
     * left.
     */
    public void setTimeCount(final float data, TimeInterpolator Interpolator) {
        // Cancelling first keeps an older animator from also writing to tvTime.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        valueAnimator = ValueAnimator.ofFloat(0, data);
        valueAnimator.setDuration((long) (1000 * data));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Truncating to int shows 00:00:00 once less than one second remains. For example,
                // 3725 gives hour 1, min (3725-3600)/60 = 2 and sec 125-120 = 5, which displays as
                // 01:02:05.
                int newValue = (int) (data - value);
                int hour = newValue / 3600;
                int min = (newValue - hour * 3600) / 60;
                int sec = newValue - hour * 3600 - min * 60;
                StringBuffer time = new StringBuffer();
                time.append(hour < 10 ? ("0" + hour) : (hour + "")).append(":").
                        append(min < 10 ? ("0" + min) : (min + "")).append(":").
                        append(sec < 10 ? ("0" + sec) : (sec + ""));
                tvTime.setText("距离任务过期时间: " + time.toString());
                // At zero the countdown stops and tvTime is hidden; toDetailTask shows it again
                // only when remainingTime is nonzero.
                if (hour == 0 && min == 0 && sec == 0) {
                    animation.cancel();
                    tvTime.setVisibility(View.GONE);
                }
            }
        });
        valueAnimator.setInterpolator(Interpolator);
        valueAnimator.start();
    }

    @Override
    public void onErrorMsg(String error) {
        G.toast(error);
    }


    //待认领任务的订单详情
    @Override
    public void setOrderInfo(OrderInfo info) {
        // A null info, or null task defines, leaves every view and field unchanged.
        if (info != null) {
            orderName = info.getOrderName();
            if (info.getOrderTaskDefines() != null) {
                art = info.getOrderTaskDefines().getShareArticleInfo();
                tvState.setText("待认领");
                tvGetTask.setText("领取任务");
                tvCount.setText("已点击次数: 0次");
                tvMoneyValue.setText("随机");
                ScanTakeInfo scanTakeInfo = info.getOrderTaskDefines().getScanTakeInfo();
                // toFinishTask reads this field to build the share link; if it is null no share
                // happens, but the claim still completes.
                this.info = scanTakeInfo;
                if (scanTakeInfo == null) {
                    G.look("扫易得对应的字段为空");
                } else {
                    G.look("有值," + scanTakeInfo.getJumpPageUrl());
                }
            }
        }
    }

    private ScanTakeInfo info;

    //生成分享链接成功
    @Override
    public void toFinishTask(String id) {

        G.toast("创建任务成功");
        sendBroadcast(new Intent("net.brasarex.state.change"));
        // Marks that leaving the screen should trigger the refresh broadcasts in refreshData.
        needRefresh = true;
        //分享出去
        //根据id  生成分享链接
        if (info != null) {

            ShareUtils.init(getApplication());
            String spreadUrl = info.getSpreadUrl();
            String jumpPageUrl = info.getJumpPageUrl();


            // For jumpPageUrl "P" and id "12" this gives "P?shareId=12&link=" followed by the
            // Base64 of spreadUrl's default-charset bytes. An empty spreadUrl leaves the link
            // parameter empty.
            String url = jumpPageUrl + "?shareId=" + id + "&link=" + (G.isEmpty(spreadUrl) ? "" : Base64.encode(spreadUrl.getBytes()));
            String titles = orderName;
            G.look("扫易得url=" + url);


            // The thumbnail is the first picture's URL; a null or empty list falls back to the app
            // icon.
            List<PicUrlInfo> mTitlePicName = info.getPicUrls();
            String mTitlePicUrl = "";
            if (mTitlePicName == null) {
                mTitlePicUrl = RedContant.appicon;
            } else if (mTitlePicName.size() != 0) {
                mTitlePicUrl = mTitlePicName.get(0).getUrl();
            } else {
                mTitlePicUrl = RedContant.appicon;
            }
            // Only a completed share gives feedback, a toast; errors and cancels are silent.
            ShareUtils.onekeyShare(TaskSdyActivity.this.context,
                    ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS, url, titles,
                    mTitlePicUrl, titles, new PlatformActionListener() {

                        @Override
                        public void onError(Platform arg0, int arg1, Throwable arg2) {
                        }

                        @Override
                        public void onComplete(Platform arg0, int arg1,
                                               HashMap<String, Object> arg2) {
                            Toast.makeText(getApplication(), "分享成功",
                                    Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancel(Platform arg0, int arg1) {
                        }
                    });
        }
        // Switching to claimed mode and reloading task detail lets toDetailTask set the status
        // labels and operatorType for the next button press.
        hasClaim = 1;
        accountTaskId = Long.parseLong(id);
        presenter.getDetailTask(accountTaskId, 0L);
    }


    private boolean needRefresh = false;//是否需要刷新主页任务数据
    /**
     * Whenever a presenter exists, this re-requests order detail for orderId whatever hasClaim is,
     * so the reply goes to setOrderInfo.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (presenter != null) {
                OrderInfo orderInfo = new OrderInfo();
                orderInfo.setOrderId(orderId);
                presenter.getOrderDetail(orderInfo);
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Runs before super, because super may finish the activity.
        refreshData();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up button gets the same refresh treatment as the back key.
        if (item.getItemId() == android.R.id.home) {
            refreshData();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends its two broadcasts only after a claim made on this screen, since needRefresh is never
     * reset.
     */
    private void refreshData() {
        if (needRefresh) {
            context.sendBroadcast(new Intent("netbingjun.getdata.byaddress"));
            context.sendBroadcast(new Intent("netbingjun.refresh.firstdata"));
        }
    }


    @Override
    protected void onDestroy() {
        // Undoes the registration from init and stops the countdown so it no longer updates
        // tvTime.
        unregisterReceiver(receiver);
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public HomeOtherTaskPresenter initPresenter() {
        return new HomeOtherTaskPresenter();
    }

    @OnClick({R.id.tv_forwarding_click, R.id.iv_example, R.id.tv_get_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_example:
                // Opens the image viewer at index 0 with a one-item list. The cast to ArrayList
                // selects the Serializable overload of putExtra.
                List<String> list = new ArrayList<>();
                list.add("1");
                Intent intent = new Intent(context, ShowMoreImageActivity.class);
                intent.putExtra("index", 0);
                intent.putExtra("img", (ArrayList) list);
                TaskSdyActivity.this.startActivity(intent);
                break;
            case R.id.tv_get_task:
                // Not yet claimed: ask the presenter to claim; on success it calls back
                // toFinishTask.
                if (hasClaim == 0) {
                    presenter.toFinishTask(orderId, defineId);
                } else {
                    // Only in-progress tasks (operatorType 1) reshare; any other value, including
                    // 0 before detail has loaded, closes the screen.
                    if (operatorType == 1) {
                        // A missing task, missing defines, missing scan info or empty spreadUrl
                        // each return quietly without sharing.
                        if (task == null || task.getOrderTaskDefines() == null) {
                            return;
                        }
                        if (task.getOrderTaskDefines().getScanTakeInfo() == null) {
                            return;
                        }
                        if (G.isEmpty(task.getOrderTaskDefines().getScanTakeInfo().getSpreadUrl())) {
                            return;
                        }
                        ShareUtils.init(getApplication());
                        // Same URL format as in toFinishTask, but built from accountTaskId, and
                        // spreadUrl is known to be non-empty here.
                        String url = task.getOrderTaskDefines().getScanTakeInfo().getJumpPageUrl() + "?shareId="
                                + accountTaskId + "&link="
                                + Base64.encode(task.getOrderTaskDefines().getScanTakeInfo().getSpreadUrl().getBytes());
                        String titles = task.getOrderName();
                        List<PicUrlInfo> mTitlePicName = task.getOrderTaskDefines().getScanTakeInfo().getPicUrls();
                        String mTitlePicUrl = "";
                        if (mTitlePicName == null) {
                            mTitlePicUrl = RedContant.appicon;
                        } else if (mTitlePicName.size() != 0) {
                            mTitlePicUrl = mTitlePicName.get(0).getUrl();
                        } else {
                            mTitlePicUrl = RedContant.appicon;
                        }
                        ShareUtils.onekeyShare(TaskSdyActivity.this.context,
                                ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS, url, titles,
                                mTitlePicUrl, titles, new PlatformActionListener() {

                                    @Override
                                    public void onError(Platform arg0, int arg1, Throwable arg2) {
                                    }

                                    @Override
                                    public void onComplete(Platform arg0, int arg1,
                                                           HashMap<String, Object> arg2) {
                                        Toast.makeText(getApplication(), "分享成功",
                                                Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onCancel(Platform arg0, int arg1) {
                                    }
                                });
                    } else {
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    public void toDetailTask(TaskInfo model) {
        art = model.getOrderTaskDefines() == null ? null : model.getOrderTaskDefines().getShareArticleInfo();
        this.task = model;
        int taskStatus = model.getTaskStatus();
        float total = model.getRedManProfit();
        model.getProfitDistributeFlag();
        // Status 2 maps to operatorType 1, while 4 and 7 map to 2. Any other status keeps the
        // earlier labels and operatorType, which are null and 0 on a first load.
        switch (taskStatus) {
            case 2:
                operatorType = 1;
                taskType = "再次分享";
                typeStr = "进行中";
                break;
            case 4:
                operatorType = 2;
                taskType = "继续赚钱";
                typeStr = "已完成";
                break;
            case 7:
                operatorType = 2;
                taskType = "继续赚钱";
                typeStr = "已过期";
                break;
        }
        tvState.setText(typeStr);
        tvGetTask.setText(taskType);
        tvMoneyValue.setText(MoneyUtils.save2Money(total));
        tvCount.setText("已点击次数: " + model.getClickTimes());
        // remainingTime is in milliseconds; integer division turns 1500 into 1 second, and zero
        // skips the countdown.
        int remainingTime = model.getRemainingTime();
        G.look("remainingTime:" + remainingTime);
        if (remainingTime != 0) {
            // Starts the countdown first, then makes tvTime visible in case a previous countdown
            // hid it.
            setTimeCount(remainingTime / 1000, new LinearInterpolator());
            tvTime.setVisibility(View.VISIBLE);
        }
        ScanTakeInfo scanTakeInfo = model.getOrderTaskDefines() == null ? null : model.getOrderTaskDefines().getScanTakeInfo();
        if (scanTakeInfo == null) {
            G.look("再次分享时候,扫易得内容为空");
        } else {
            G.look("有值," + scanTakeInfo.getScanTakeId());
        }
    }

    /**
     * These view callbacks have empty bodies, so the delete, empty, no-network and success signals
     * change nothing on this screen.
     */
    @Override
    public void delOrder() {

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
    protected int getlayouts() {
        return R.layout.activity_task_syd;
    }

}
