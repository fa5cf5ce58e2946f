/*
 * Shows the detail screen for one order. It reads the order passed in the launching intent and
 * asks the presenter to load its details. When the presenter calls back through setOrderInfo, it
 * fills the text fields and picks which status panels and action buttons to show from the pay,
 * audit and order status codes. Button taps go through one click handler, which opens the analysis
 * web page or the edit, pay or republish screens, deletes through the presenter, or shows the
 * early-end dialog. A receiver registered in init and removed in onDestroy closes the screen when
 * a refresh broadcast arrives.
 */
package net.brasarex.activity.order.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.math.BigDecimal;
import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.activity.html.H5JSNativeActivity;
import net.brasarex.activity.main.popularize.hot.HotTaskSendActivity;
import net.brasarex.activity.main.popularize.hot.HotTaskUpdateActivity;
import net.brasarex.activity.order.detail.presenter.OrderDetailZDPresenter;
import net.brasarex.activity.order.detail.view.IOrderDetailZDView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.OrderInfo;
import net.brasarex.bean.ShareArticleInfo;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.utils.AdvanceEndDialog;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.RedContant;

/**
 * Acts as both the view the presenter reports to and the activity that owns the layout, so each
 * presenter callback lands on the methods below.
 */
public class OrderDetailsReWenActivity extends BaseMvpActivity<IOrderDetailZDView, OrderDetailZDPresenter>
        implements IOrderDetailZDView {

    /**
     * Action string the receiver below listens for; any broadcast with this action shows the
     * early-end success toast and closes this screen.
     */
    public static final String ACTION_REFRESH = "net.brasarex.refresh.rewen.order.status";


    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_xgfx)
    ImageView ivXgfx;
    @BindView(R.id.ll_notpay)
    LinearLayout llNotpay;
    @BindView(R.id.ll_haspay)
    LinearLayout llHaspay;
    @BindView(R.id.ll_hastuikuan)
    LinearLayout llHastuikuan;
    @BindView(R.id.ll_hasdongjie)
    LinearLayout llHasdongjie;
    @BindView(R.id.ll_hasend)
    LinearLayout llHasend;
    @BindView(R.id.ll_orderje)
    LinearLayout llOrderje;
    @BindView(R.id.ll_payinfo)
    LinearLayout llPayinfo;
    @BindView(R.id.ll_orderinfonoje)
    LinearLayout llOrderinfonoje;
    @BindView(R.id.ll_reedit)
    LinearLayout llReedit;
    @BindView(R.id.tv_reasons)
    TextView tvReasons;
    @BindView(R.id.ll_reasons)
    LinearLayout llReasons;
    @BindView(R.id.ll_wtg)
    LinearLayout llWtg;
    @BindView(R.id.tv_status5)
    TextView tvTips5;
    @BindView(R.id.tv_status1)
    TextView tvTips1;
    @BindView(R.id.tv_status2)
    TextView tvTips2;
    @BindView(R.id.tv_status3)
    TextView tvTips3;
    @BindView(R.id.tv_status4)
    TextView tvTips4;
    @BindView(R.id.ll_orderinfo)
    LinearLayout llOrderinfo;
    @BindView(R.id.tv_tv_advend)
    TextView tvTvAdvend;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.ll_starttime)
    LinearLayout llStarttime;
    @BindView(R.id.ll_endtime)
    LinearLayout llEndtime;
    @BindView(R.id.ll_seven)
    LinearLayout llSeven;
    @BindView(R.id.ll_zdytime)
    LinearLayout llZdytime;
    @BindView(R.id.ll_yujiyuedu)
    LinearLayout llYujiyuedu;
    @BindView(R.id.ll_contactphone)
    LinearLayout llContactphone;
    @BindView(R.id.ll_sharelink)
    LinearLayout llSharelink;
    @BindView(R.id.ll_setime)
    LinearLayout llSetime;
    @BindView(R.id.ll_edittaskneeds)
    LinearLayout llEdittaskneeds;
    @BindView(R.id.ll_requirement)
    LinearLayout llRequirement;
    @BindView(R.id.ll_editrequirement)
    LinearLayout llEditrequirement;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_wtgreasons)
    LinearLayout llWtgreasons;
    LinearLayout llSubmit;
    @BindView(R.id.ll_renling)
    LinearLayout llRenling;
    @BindView(R.id.tv_taskneeds)
    TextView tvTaskneeds;
    @BindView(R.id.tv_words)
    TextView tvWords;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_contactphone)
    TextView tvContactphone;
    @BindView(R.id.tv_yujiread)
    TextView tvYujiread;
    @BindView(R.id.ll_orderno)
    LinearLayout llOrderno;
    @BindView(R.id.tv_orderinfo)
    TextView tvOrderinfo;

    @BindView(R.id.tv_orderno)
    TextView tvOrderno;
    @BindView(R.id.tv_orderje)
    TextView tvOrderje;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_checklet)
    TextView tvChecklet;
    @BindView(R.id.tv_wtgdel)
    TextView tvWtgdel;
    @BindView(R.id.tv_repub)
    TextView tvRepub;
    @BindView(R.id.tv_renling)
    TextView tvRenling;
    @BindView(R.id.tv_reedit)
    TextView tvReedit;
    @BindView(R.id.tv_haspay)
    TextView tvHaspay;
    @BindView(R.id.tv_hasdongjie)
    TextView tvHasdongjie;
    @BindView(R.id.tv_hastuikuan)
    TextView tvHastuikuan;
    @BindView(R.id.iv_seven)
    ImageView ivSeven;
    @BindView(R.id.iv_zdytime)
    ImageView ivZdytime;
    @BindView(R.id.edit_link)
    EditText editLink;
    @BindView(R.id.edit_requirement)
    EditText editRequirement;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;


    private OrderInfo order;
    /**
     * Kept in a field so onDestroy can unregister the same instance that init registered.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            G.toast("提前结束订单成功");
            finish();
        }
    };
    private boolean edit = true;

    /**
     * One handler serves every listed button. The order field may still hold the intent's copy
     * when tapped, because it is replaced only once setOrderInfo runs.
     */
    @OnClick({R.id.iv_xgfx, R.id.tv_del, R.id.tv_edit, R.id.tv_reedit, R.id.tv_pay, R.id.tv_wtgdel,
            R.id.tv_repub, R.id.tv_tv_advend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_xgfx:
                Intent intent = new Intent(context, H5JSNativeActivity.class);
                // The query carries the order type and id, so orderType 2 and orderId 15 give
                // RESULT_FENXI + "?orderType=2&orderId=15".
                String url = RedContant.RESULT_FENXI + "?orderType=" + order.getOrderType();
                url += "&orderId=" + order.getOrderId();
                G.look("url=" + url);
                intent.putExtra("url", url);
                intent.putExtra("title", "效果分析");
                context.startActivity(intent);
                break;
            case R.id.tv_wtgdel:
            case R.id.tv_del:
                // Both delete buttons share this path; the presenter reports back through delOrder
                // or onErrorMsg.
                presenter.delOrder(order);
                break;
            case R.id.tv_edit:
            case R.id.tv_reedit:
                if (order != null) {
                    // Only the order id is passed, so the edit screen works from that id rather
                    // than from this screen's copy of the order.
                    intent = new Intent(context, HotTaskUpdateActivity.class);
                    intent.putExtra("key.intent.order.id", order.getOrderId());
                    startActivity(intent);
                }
                break;
            case R.id.tv_pay:
                if (order != null) {
                    intent = new Intent(this, OrderPayActivity.class);
                    // Wraps this single existing order in the same response shape the pay screen
                    // receives after creating orders, with a one-element id list and the order
                    // amount as the total.
                    RespCreateOrder respCreateOrder = new RespCreateOrder();
                    ArrayList<Long> items = new ArrayList<>();
                    items.add(order.getOrderId());
                    respCreateOrder.setOrderIds(items);
                    // Building the BigDecimal from the printed string keeps the digits as shown,
                    // so a double 0.1 becomes exactly 0.1 instead of its binary expansion.
                    respCreateOrder.setTotOrderAmt(new BigDecimal(String.valueOf(order.getOrderAmt())));
                    respCreateOrder.setOrderName(order.getOrderName());
                    respCreateOrder.setOrderNo(order.getOrderNo());
                    respCreateOrder.setOrderDate(order.getOrderDate());
                    // Extra that marks this payment as started from an existing order.
                    intent.putExtra("fromorderlist", true);
                    intent.putExtra("key.intent.order", respCreateOrder);
                    startActivity(intent);
                }
                break;
            case R.id.tv_repub:
                if (order != null) {
                    Intent hotSendIntent = new Intent(context, HotTaskSendActivity.class);
                    hotSendIntent.putExtra("key.intent.order.id", order.getOrderId());
                    startActivity(hotSendIntent);
                }
                break;
            case R.id.tv_tv_advend:
                // The dialog gets the current order; the ACTION_REFRESH receiver handles what
                // happens after an early end.
                AdvanceEndDialog dialog = new AdvanceEndDialog(context, order);
                dialog.show();
                break;
        }
    }

    /**
     * Presenter callback with the loaded order; it replaces the intent's copy, so later clicks use
     * the fresh data.
     */
    @Override
    public void setOrderInfo(OrderInfo orderInfo) {
        order = orderInfo;
        initViewVisable(orderInfo);
    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
    }

    @Override
    public void onSuccess() {

    }

    /**
     * After a successful delete, sends the general order-status refresh broadcast so other screens
     * listening for that action can reload, then closes this screen.
     */
    @Override
    public void delOrder() {
        G.toast("删除成功");
        Intent intent = new Intent("net.brasarex.refresh.order.status");
        sendBroadcast(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_order_details_re_wen;
    }

    @Override
    protected void init() {
        // The annotated view fields stay null until this binding runs, so it must come before any
        // call that may reach setOrderInfo.
        ButterKnife.bind(context);
        // The order arrives serialized under the "order" extra and is passed whole to the
        // presenter to fetch its details.
        order = (OrderInfo) getIntent().getSerializableExtra("order");
        presenter.getOrderDetail(order);
        // Registered here and unregistered in onDestroy; the two calls must stay paired on the
        // same receiver instance.
        registerReceiver(refreshReceiver, new IntentFilter(ACTION_REFRESH));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    @Override
    public OrderDetailZDPresenter initPresenter() {
        return new OrderDetailZDPresenter();
    }

    /**
     * With a null order nothing is updated, and the views keep their layout defaults.
     */
    private void initViewVisable(OrderInfo orderInfo) {
        if (orderInfo != null) {
            initStatus();
        }
    }

    private void initContentType() {
        llSharelink.setVisibility(View.VISIBLE);
    }

    /**
     * First fills the field texts from the task definition, then sets the status label and panel
     * visibility. Status views that no case below reaches keep their layout state, so an unknown
     * code leaves the screen in its default look.
     */
    private void initStatus() {
        // All text fields, including the order number and amounts, are filled only when a task
        // definition is present.
        if (order.getOrderTaskDefines() != null) {
            if (order.getOrderTaskDefines().getStartDate() != null) {
                tvStarttime.setText(DUtils.getyMdHms(order.getOrderTaskDefines().getStartDate()));
            }
            tvOrderno.setText(order.getOrderNo());
            if (order.getOrderTaskDefines().getEndDate() != null) {
                tvEndtime.setText(DUtils.getyMdHms(order.getOrderTaskDefines().getEndDate()));
            }
            tvOrderinfo.setText(order.getOrderInfo());
            tvContactphone.setText(order.getContactTel());
            // Concatenating with an empty string turns each numeric amount into its text form, for
            // example 12.5 becomes "12.5".
            tvOrderje.setText("" + order.getOrderAmt());
            tvHaspay.setText("" + order.getOrderConsumeAmt());
            tvHastuikuan.setText("" + order.getOrderConsumeAmt());
            tvHasdongjie.setText("" + order.getFreezeAmt());
            initContentType();
            // The share link, expected reads and claimed count come from this nested object; when
            // it is null those three views keep whatever text they had.
            ShareArticleInfo articleInfo = order.getOrderTaskDefines().getShareArticleInfo();
            G.look("articleInfo=" + articleInfo);
            if (articleInfo != null) {
                editLink.setText(articleInfo.getArticleUrl());
                tvYujiread.setText("" + articleInfo.getQty());
                tvRenling.setText("" + articleInfo.getFinishQty());
            }
            editRequirement.setText(order.getOrderTaskDefines().getSpreadDemand());
        }
        // pay status: 1 unpaid, 2 and 3 paid
        switch (order.getPayStatus()) {
            // Unpaid orders show the unpaid action row and hide the payment block; audit and order
            // status are not examined.
            case 1:
                tvStatus.setText("未付款");
                llNotpay.setVisibility(View.VISIBLE);
                llPayinfo.setVisibility(View.GONE);
                break;
            // Both paid codes show payment info, and the audit status decides the rest.
            case 2:
            case 3:
                llPayinfo.setVisibility(View.VISIBLE);
                switch (order.getAuditStatus()) {
                    // Audit status 0 sets only the label and hides the bottom bar.
                    case 0:
                        tvStatus.setText("审核中");
                        viewBottom.setVisibility(View.GONE);
                        break;
                    // Audit codes 1 and 4 fall through to the order status switch; order statuses
                    // other than 2 to 5 change nothing here.
                    case 1:
                    case 4:
                        switch (order.getOrderStatus()) {
                            case 2:
                                ivXgfx.setVisibility(View.VISIBLE);
                                tvStatus.setText("进行中");
                                // Only the in-progress state shows the early-end button that opens
                                // AdvanceEndDialog.
                                tvTvAdvend.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                ivXgfx.setVisibility(View.VISIBLE);
                                viewBottom.setVisibility(View.GONE);
                                tvStatus.setText("暂缓");
                                break;
                            case 5:
                                ivXgfx.setVisibility(View.VISIBLE);
                                // Ended and ended-early both show the finished panel and differ
                                // only in label.
                                llHasend.setVisibility(View.VISIBLE);
                                tvStatus.setText("已结束");
                                break;
                            case 4:
                                ivXgfx.setVisibility(View.VISIBLE);
                                llHasend.setVisibility(View.VISIBLE);
                                tvStatus.setText("提前结束");
                                break;
                        }
                        break;
                    // Needs re-editing: shows the re-edit row and the reasons block.
                    case 2:
                        tvStatus.setText("重新编辑");
                        llReedit.setVisibility(View.VISIBLE);
                        // A non-empty free-text reason wins; otherwise the name of the structured
                        // no-pass reason is shown, and with neither the reason text is left
                        // unchanged.
                        if (!G.isEmpty(order.getAuditReason())) {
                            tvReasons.setText(order.getAuditReason());
                        } else if (order != null && order.getAuditNoPassReason() != null) {
                            tvReasons.setText("" + order.getAuditNoPassReason().getName());
                        }
                        llReasons.setVisibility(View.VISIBLE);
                        ivXgfx.setVisibility(View.GONE);
                        break;
                    // Not approved: same reason logic as the re-edit case, plus the not-approved
                    // action row.
                    case 3:
                        tvStatus.setText("未通过");
                        if (!G.isEmpty(order.getAuditReason())) {
                            tvReasons.setText(order.getAuditReason());
                        } else if (order != null && order.getAuditNoPassReason() != null) {
                            tvReasons.setText("" + order.getAuditNoPassReason().getName());
                        }
                        llReasons.setVisibility(View.VISIBLE);
                        llWtg.setVisibility(View.VISIBLE);
                        ivXgfx.setVisibility(View.GONE);
                        break;

                }

                break;
        }
        ivXgfx.setVisibility(View.GONE);

    }
}
