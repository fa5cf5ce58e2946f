/*
 * Shows the detail screen for a live-broadcast order: it fills text fields and a photo strip from
 * an OrderInfo, switches status panels on by pay, audit and order status, and turns button taps
 * into screen launches, a delete request or an early-end dialog. init reads the order from the
 * launching intent, draws it at once and asks the presenter for details; setOrderInfo then stores
 * and redraws whatever the presenter delivers. The order field is shared by the drawing code,
 * onClick and the dialogs, and the deleted flag links delOrder to the refresh receiver. The
 * receiver is registered in init and unregistered in onDestroy.
 */
package net.brasarex.activity.order.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.html.H5JSNativeActivity;
import net.brasarex.activity.order.detail.presenter.OrderDetailZDPresenter;
import net.brasarex.activity.order.detail.view.IOrderDetailZDView;
import net.brasarex.activity.order.pub.PubOrderLiveActivity;
import net.brasarex.activity.task.LookRedPeopleActivity;
import net.brasarex.activity.taskcheck.TaskCheckListActivity;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.LiveBroadcastInfo;
import net.brasarex.bean.OrderInfo;
import net.brasarex.bean.PicUrlInfo;
import net.brasarex.utils.AdvanceEndDialog;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.RedContant;

public class OrderDetailsLiveActivity extends BaseMvpActivity<IOrderDetailZDView, OrderDetailZDPresenter> implements IOrderDetailZDView {
    /**
     * Broadcast action that delOrder sends and refreshReceiver listens for, so a delete here also
     * reaches every other registered screen using this action.
     */
    public static final String ACTION_REFRESH = "net.brasarex.refresh.order.status";
    private boolean edit;
    /**
     * Set by delOrder before it broadcasts, so this screen's own receiver can tell a delete from
     * any other refresh and skip the early-end toast.
     */
    private boolean deleted;
    /**
     * Current order; starts as the intent extra and is replaced by setOrderInfo, and it stays null
     * when the extra is missing.
     */
    private OrderInfo order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setOrderInfo(OrderInfo orderInfo) {
        // The field is assigned before redrawing because initStatus reads the field, not the
        // parameter passed to initViewVisable.
        this.order = orderInfo;
        initViewVisable(orderInfo);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void delOrder() {
        G.toast("删除成功");
        // The flag must be set before sendBroadcast, since refreshReceiver checks it when the
        // broadcast comes back to this screen.
        deleted = true;
        sendBroadcast(new Intent(ACTION_REFRESH));
        finish();
    }

    /**
     * Dispatches by view id; several ids share one branch so buttons in different status panels
     * trigger the same action.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_lookpeople:
            case R.id.tv_inglookpeople:
                if (order != null) {
                    Intent lookRedPeopleIntent = new Intent(context, LookRedPeopleActivity.class);
                    // Extra keys are case-sensitive: this target gets "orderid", while the task
                    // check screen below gets "orderId".
                    lookRedPeopleIntent.putExtra("orderid", order.getOrderId());
                    startActivity(lookRedPeopleIntent);
                }
                break;
            case R.id.tv_hasendtaskcheck:
            case R.id.tv_taskcheck:
                if (order != null) {
                    Intent taskCheckIntent = new Intent(context, TaskCheckListActivity.class);
                    taskCheckIntent.putExtra("orderId", order.getOrderId());
                    startActivity(taskCheckIntent);
                }
                break;
            case R.id.tv_del:
            case R.id.tv_enddel:
            case R.id.tv_wtgdel:
                presenter.delOrder(order);
                break;
            case R.id.tv_edit:
                if (order != null) {
                    Intent data = new Intent(context, PubOrderLiveActivity.class);
                    data.putExtra("order", order);
                    data.putExtra("edit", true);
                    startActivity(data);
                }
                break;
            case R.id.tv_reedit:
                if (order != null) {
                    // Unlike tv_edit, re-edit sends only the order id with the edit flag, not the
                    // whole order object.
                    Intent data = new Intent(context, PubOrderLiveActivity.class);
                    data.putExtra("orderId", order.getOrderId());
                    data.putExtra("edit", true);
                    startActivity(data);
                }
                break;
            case R.id.tv_repub:
                if (order != null) {
                    // Republishing sends the whole order with a repub flag instead of edit.
                    Intent data = new Intent(context, PubOrderLiveActivity.class);
                    data.putExtra("order", order);
                    data.putExtra("repub", true);
                    startActivity(data);
                }
                break;
            case R.id.iv_xgfx:
                Intent data = new Intent(context, H5JSNativeActivity.class);
                // Builds the analysis URL from the order type; for example orderType 3 with
                // spreadType 8 and id 42 gives RESULT_FENXI?orderType=3&resType=5&orderId=42,
                // while spreadType 2 stops at ?orderType=3.
                String url = RedContant.RESULT_FENXI + "?orderType=" + order.getOrderType();
                // The page only opens when task defines exist; otherwise the tap does nothing.
                if (order.getOrderTaskDefines() != null) {
                    int spreadType = order.getOrderTaskDefines().getSpreadType();
                    if (spreadType == 7 || spreadType == 8 || spreadType == 9) {
                        url += "&resType=5";
                        url += "&orderId=" + order.getOrderId();
                    }
                    G.look("url=" + url);
                    data.putExtra("url", url);
                    data.putExtra("title", "效果分析");
                    context.startActivity(data);
                }
                break;

            case R.id.tv_tv_advend:
                // The dialog is built with the order shown at the moment of the tap.
                AdvanceEndDialog advanceEndDialog = new AdvanceEndDialog(context, order);
                advanceEndDialog.show();
                break;
        }
    }

    /**
     * Views that initViewVisable fills and initStatus shows or hides; they must be bound before
     * either runs.
     */
    TextView tvTitle;
    TextView tvStatus;
    ImageView ivXgfx;
    TextView tvTips1;
    TextView tvOrderinfo;
    TextView tvContactphone;
    LinearLayout llContactphone;
    TextView tvOrderno;
    LinearLayout llOrderno;
    TextView tvOrderje;
    LinearLayout llOrderje;
    LinearLayout llOrderinfonoje;
    TextView tvHaspay;
    TextView tvHastuikuan;
    TextView tvHasdongjie;
    LinearLayout llOrderinfo;
    TextView tvTips2;
    TextView tvStarttime;
    LinearLayout llStarttime;
    TextView tvEndtime;
    LinearLayout llEndtime;
    LinearLayout llBroadway;

    TextView tvLivechangnums;
    LinearLayout llLivechangnums;

    EditText editLivenums;
    LinearLayout llLivenums;
    TextView tvTips3;
    EditText editLink;
    LinearLayout llSharelink;
    TextView tvTips5;
    EditText editTask;
    TagFlowLayout flPhotocontent;
    LinearLayout llPhotocontent;
    TextView tvTips4;
    EditText editSharewords;
    TextView tvLookpeople;
    TextView tvTaskcheck;
    TextView tvRepub;
    LinearLayout llReedit;
    TextView tvedit;
    TextView tvDel;
    LinearLayout llPayinfo;
    TextView tvTvAdvend;
    TextView tvInglookpeople;
    LinearLayout llIng;
    TextView tvHasendtaskcheck;
    LinearLayout llHasend;
    TextView tvEnddel;
    TextView tvTgmcwords;
    TextView tvChecklet;
    TextView tvTaskwords;
    LinearLayout llChecking;
    LinearLayout llReasons;
    TextView tvReasons;
    LinearLayout llWtg;
    TextView tvWtgdel;
    LinearLayout llWtgreasons;
    View viewBottom;
    TextView tvReedit;

    EditText editCheck;
    TextView tvWays;
    LinearLayout llNotpay;
    TextView btnSubmit;
    LinearLayout llSubmit;
    TextView tvPay;
    LinearLayout llHastuikuan;
    LinearLayout llHaspay;
    LinearLayout llHasdongjie;


    @Override
    protected void init() {
        // Binding comes first because initViewVisable, two lines below, writes to these views.
        ButterKnife.bind(context);
        order = (OrderInfo) getIntent().getSerializableExtra("order");
        // The details request is sent before the extra is drawn, so the screen shows the extra's
        // data while the fuller result is pending.
        presenter.getOrderDetail(order);
        initViewVisable(order);
        // Registration is paired with the unregister in onDestroy.
        registerReceiver(refreshReceiver, new IntentFilter(ACTION_REFRESH));
    }

    /**
     * Does nothing for a null order; without task defines the text fields are skipped but
     * initStatus still runs. Fields whose source is null keep their earlier text.
     */
    private void initViewVisable(OrderInfo orderDetailModel) {
        if (orderDetailModel != null) {
            if (orderDetailModel.getOrderTaskDefines() != null) {
                tvOrderinfo.setText(orderDetailModel.getOrderInfo());
                tvContactphone.setText(orderDetailModel.getContactTel());
                tvOrderno.setText(orderDetailModel.getOrderNo());
                tvOrderje.setText(orderDetailModel.getOrderAmt() + "");
                // The paid amount equals the order amount only when payStatus is 2; an order of
                // 100 with payStatus 3 shows "0" here.
                if (orderDetailModel.getPayStatus() == 2) {
                    tvHaspay.setText(orderDetailModel.getOrderAmt() + "");
                } else {
                    tvHaspay.setText("0");
                }
                tvHastuikuan.setText(orderDetailModel.getRefundAmt() + "");
                tvHasdongjie.setText(orderDetailModel.getFreezeAmt() + "");
                // Dates are formatted only when present, so a missing date leaves the view's
                // previous text.
                if (orderDetailModel.getOrderTaskDefines().getStartDate() != null) {
                    tvStarttime.setText(DUtils.getyMdHms(orderDetailModel.getOrderTaskDefines().getStartDate()));
                }
                if (orderDetailModel.getOrderTaskDefines().getEndDate() != null) {
                    tvEndtime.setText(DUtils.getyMdHms(orderDetailModel.getOrderTaskDefines().getEndDate()));
                }
                // spreadType 7 picks the first label; every other value, including 8 and 9, picks
                // the second.
                if (orderDetailModel.getOrderTaskDefines().getSpreadType() == 7) {
                    tvWays.setText("口头播报");
                } else {
                    tvWays.setText("线下播报");
                }

                // Live broadcast info is optional; without it the count, link, task and photo
                // views stay as they were.
                LiveBroadcastInfo liveBroadcastInfo = orderDetailModel.getOrderTaskDefines().getLiveBroadcastInfo();
                if (liveBroadcastInfo != null) {
                    editLivenums.setText(liveBroadcastInfo.getBroadcastTimes() + "");
                    tvLivechangnums.setText(liveBroadcastInfo.getBroadcastGames() + "");
                    editLink.setText(liveBroadcastInfo.getSpreadName());
                    editTask.setText(liveBroadcastInfo.getTaskDemand());
                    final List<PicUrlInfo> list = liveBroadcastInfo.getPicUrls();
                    // The adapter is set only for a non-empty photo list, so an empty list leaves
                    // any adapter set by an earlier call.
                    if (!G.isListNullOrEmpty(list)) {
                        flPhotocontent.setAdapter(new TagAdapter(list) {
                            @Override
                            public View getView(FlowLayout parent, int position, Object o) {
                                // Inflated with attachToRoot false so the flow layout adds each
                                // tag view itself.
                                View inflate = LayoutInflater.from(context).inflate(R.layout.image_fl, flPhotocontent, false);
                                ImageView ivPic = inflate.findViewById(R.id.iv);
                                // context is this Activity, so Glide ties the load
                                // to this screen's lifecycle.
                                Glide.with(context).load(list.get(position).getUrl()).into(ivPic);
                                ImageView ivdel = inflate.findViewById(R.id.iv_del);
                                // Delete icons are hidden because photos are only displayed here,
                                // not edited.
                                ivdel.setVisibility(View.GONE);
                                return inflate;
                            }
                        });
                    }
                }


            }
            initStatus();
        }
    }

    /**
     * Walks three nested switches: pay status, then audit status, then order status; values no
     * case matches leave the layout as it is.
     */
    private void initStatus() {
        switch (order.getPayStatus()) {
            // payStatus 1 shows the unpaid panel and hides payment info; 2 and 3 share the paid
            // branch below.
            case 1:
                tvStatus.setText("未付款");
                llNotpay.setVisibility(View.VISIBLE);
                llPayinfo.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
                llPayinfo.setVisibility(View.VISIBLE);
                switch (order.getAuditStatus()) {
                    // auditStatus 0 shows the checking panel and hides the bottom view.
                    case 0:
                        llChecking.setVisibility(View.VISIBLE);
                        tvStatus.setText("审核中");
                        viewBottom.setVisibility(View.GONE);
                        break;
                    case 1:
                    // auditStatus 1 and 4 both depend on order status; every matched order status
                    // shows the analysis icon.
                    case 4:
                        switch (order.getOrderStatus()) {
                            // Only the in-progress status shows the early-end button and the
                            // in-progress panel.
                            case 2://进行中
                                ivXgfx.setVisibility(View.VISIBLE);
                                tvTvAdvend.setVisibility(View.VISIBLE);
                                tvStatus.setText("进行中");
                                llIng.setVisibility(View.VISIBLE);
                                break;
                            // Order status 3 shows no action panel and hides the bottom view.
                            case 3:
                                ivXgfx.setVisibility(View.VISIBLE);
                                viewBottom.setVisibility(View.GONE);
                                tvStatus.setText("暂缓");
                                break;
                            case 4://提前结束
                                ivXgfx.setVisibility(View.VISIBLE);
                                llHasend.setVisibility(View.VISIBLE);
                                tvStatus.setText("提前结束");
                                break;
                            // Statuses 4 and 5 share the ended panel and differ only in the status
                            // label.
                            case 5://完成
                                ivXgfx.setVisibility(View.VISIBLE);
                                llHasend.setVisibility(View.VISIBLE);
                                tvStatus.setText("已结束");
                                break;
                        }
                        break;
                    // Audit status 2 allows re-editing; the reason prefers the auditReason text
                    // and falls back to the name of the no-pass reason.
                    case 2://审核不通过，重新编辑
                        llReedit.setVisibility(View.VISIBLE);
                        tvStatus.setText("重新编辑");
                        if (!G.isEmpty(order.getAuditReason())) {
                            tvReasons.setText(order.getAuditReason());
                        } else if (order != null && order.getAuditNoPassReason() != null) {
                            tvReasons.setText(order.getAuditNoPassReason().getName() + "");
                        }
                        llReasons.setVisibility(View.VISIBLE);

                        break;
                    // Audit status 3 uses the same reason lookup but shows the panel with only a
                    // delete button instead of re-edit.
                    case 3://审核不通过，无法编辑
                        tvStatus.setText("未通过");
                        llReasons.setVisibility(View.VISIBLE);
                        if (!G.isEmpty(order.getAuditReason())) {
                            tvReasons.setText(order.getAuditReason());
                        } else if (order != null && order.getAuditNoPassReason() != null) {
                            tvReasons.setText(order.getAuditNoPassReason().getName() + "");
                        }
                        llWtg.setVisibility(View.VISIBLE);
                        break;
                }
                break;
        }

    }

    @Override
    protected int getlayouts() {
        // Layout used by the base class to build this screen.
        return R.layout.activity_order_details_live;
    }

    @Override
    public OrderDetailZDPresenter initPresenter() {
        return new OrderDetailZDPresenter();
    }

    /**
     * Any ACTION_REFRESH closes this screen, with the early-end message unless this screen's own
     * delete sent it.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A refresh sent by this screen's own delete already showed its own toast, so only
            // other senders get the early-end message.
            if (!deleted) {
                G.toast("提前结束订单成功");
            }
            // Every refresh closes this screen, whether it came from a delete or an early end.
            OrderDetailsLiveActivity.this.finish();
        }
    };

    @Override
    protected void onDestroy() {
        // Unregistering here balances the registration in init, so the receiver does not outlive
        // the activity.
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }
}
