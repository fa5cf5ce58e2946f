/*
 * Shows the details of one promotion order whose content is an article with a title, a link and
 * pictures, and lets the user act on it according to its status. init takes the order from the
 * intent extra "order", fills the views from it, and asks the presenter for fresh details;
 * setOrderInfo stores the result in the shared order field and redraws through the same
 * initViewVisable path. initStatus picks which action panels are visible from three nested codes:
 * pay status, then audit status, then order status. Two broadcast receivers, registered in init
 * and unregistered in onDestroy, either re-request the details or close the screen. Taps either
 * open other screens with the current order or go through the presenter to delete it.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.h5.DetailShowActivity;
import net.brasarex.activity.html.H5JSNativeActivity;
import net.brasarex.activity.order.detail.presenter.OrderDetailZDPresenter;
import net.brasarex.activity.order.detail.view.IOrderDetailZDView;
import net.brasarex.activity.order.pub.PubOrderWechatPubNoActivity;
import net.brasarex.activity.task.LookRedPeopleActivity;
import net.brasarex.activity.taskcheck.TaskCheckListActivity;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.OrderInfo;
import net.brasarex.bean.PicUrlInfo;
import net.brasarex.bean.WeChatPubNumArticleInfo;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.utils.AdvanceEndDialog;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.RedContant;

/**
 * 客户端订单详细信息页面
 */
public class OrderDetailsWXGZHActivity extends BaseMvpActivity<IOrderDetailZDView, OrderDetailZDPresenter> implements IOrderDetailZDView {

    /**
     * Any broadcast with this action makes refreshReceiver request the current order's details
     * again.
     */
    public final static String ACTION_REFRESH = "netbing.refreash.order.status";
    /**
     * A broadcast with this action makes refreshReceivernew show the early-end success toast and
     * close the screen.
     */
    public final static String NEWACTION_REFRESH = "net.brasarex.refresh.order.weixin.status";
    /**
     * Made visible for every paid or free order, then hidden again for audit status 0 and for
     * order status 3.
     */
    @BindView(R.id.view_bottom)
    View viewBottom;
    /**
     * Opens AdvanceEndDialog; made visible only for a paid or free order with audit status 1 or 4
     * and order status 2.
     */
    @BindView(R.id.tv_tv_advend)
    TextView tvTvAdvend;
    @BindView(R.id.ll_wtgreasons)
    LinearLayout llWtgreasons;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //审核中
    @BindView(R.id.ll_checking)
    LinearLayout llChecking;
    //不通过
    @BindView(R.id.tv_repub)
    TextView tvRepub;
    /**
     * Made visible only for audit status 3.
     */
    @BindView(R.id.ll_wtg)
    LinearLayout llWtg;
    @BindView(R.id.tv_del)
    TextView tvDel;
    //重新编辑
    @BindView(R.id.tv_reedit)
    TextView tvReedit;
    @BindView(R.id.ll_reedit)
    LinearLayout llReedit;
    //进行中
    @BindView(R.id.tv_inglookpeople)
    TextView tvInglookpeople;
    @BindView(R.id.ll_ing)
    LinearLayout llIng;
    //未付款
    @BindView(R.id.ll_notpay)
    LinearLayout llNotpay;
    //支付信息
    @BindView(R.id.ll_payinfo)
    LinearLayout llPayinfo;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    //已完成
    @BindView(R.id.ll_hasend)
    LinearLayout llHasend;
    @BindView(R.id.tv_hasendtaskcheck)
    TextView tvHasendtaskcheck;
    @BindView(R.id.tv_enddel)
    TextView tvEnddel;
    //订单基本信息
    @BindView(R.id.ll_orderinfonoje)
    LinearLayout llOrderinfonoje;
    @BindView(R.id.tv_orderinfo)
    TextView tvOrderinfo;
    @BindView(R.id.ll_orderinfo)
    LinearLayout llOrderinfo;
    @BindView(R.id.tv_contactphone)
    TextView tvContactphone;
    @BindView(R.id.ll_contactphone)
    LinearLayout llContactphone;
    @BindView(R.id.tv_orderno)
    TextView tvOrderno;
    @BindView(R.id.ll_orderno)
    LinearLayout llOrderno;
    @BindView(R.id.tv_orderje)
    TextView tvOrderje;
    @BindView(R.id.ll_orderje)
    LinearLayout llOrderje;
    //推广信息
    @BindView(R.id.tv_taskcheck)
    TextView tvTaskcheck;
    @BindView(R.id.tv_lookpeople)
    TextView tvLookpeople;
    @BindView(R.id.edit_task)
    EditText editTask;
    @BindView(R.id.tv_taskwords)
    TextView tvTaskwords;
    @BindView(R.id.edit_linkaddress)
    EditText editLinkaddress;
    @BindView(R.id.ll_linkaddress)
    LinearLayout llLinkaddress;
    @BindView(R.id.edit_link)
    EditText editLink;
    @BindView(R.id.ll_sharelink)
    LinearLayout llSharelink;
    @BindView(R.id.ll_photocontent)
    LinearLayout llPhotocontent;
    @BindView(R.id.fl_photocontent)
    TagFlowLayout flPhotocontent;
    //支付信息
    @BindView(R.id.tv_haspay)
    TextView tvHaspay;
    @BindView(R.id.ll_haspay)
    LinearLayout llHaspay;
    @BindView(R.id.tv_hastuikuan)
    TextView tvHastuikuan;
    @BindView(R.id.ll_hastuikuan)
    LinearLayout llHastuikuan;
    @BindView(R.id.tv_hasdongjie)
    TextView tvHasdongjie;
    @BindView(R.id.ll_hasdongjie)
    LinearLayout llHasdongjie;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.ll_starttime)
    LinearLayout llStarttime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.ll_endtime)
    LinearLayout llEndtime;
    @BindView(R.id.tv_reasons)
    TextView tvReasons;
    @BindView(R.id.ll_reasons)
    LinearLayout llReasons;
    @BindView(R.id.iv_xgfx)
    ImageView ivXgfx;
    /**
     * One of three delete buttons that share a single presenter call in onClick.
     */
    @BindView(R.id.tv_wtgdel)
    TextView tvWtgdel;
    /**
     * Starts as the intent extra "order" and is replaced by each order passed to setOrderInfo; the
     * click handlers and initStatus read this field.
     */
    private OrderInfo order;
    /**
     * Skips the request when no presenter is set; otherwise re-fetches the order currently held in
     * the field.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (presenter != null) presenter.getOrderDetail(order);

        }
    };
    /**
     * The intent's contents are not read; any broadcast with NEWACTION_REFRESH ends this screen.
     */
    private BroadcastReceiver refreshReceivernew = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            G.toast("提前结束订单成功");
            finish();
        }
    };
    /**
     * Set only when the order carries article info; otherwise it stays null and is still passed to
     * DetailShowActivity as the "linkUrl" extra.
     */
    private String linkUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_order_details_wxgzh;
    }


    @Override
    protected void onDestroy() {
        // Both receivers are registered in init, and Android's unregisterReceiver throws
        // IllegalArgumentException for a receiver that was never registered, so init must have run
        // before this.
        unregisterReceiver(refreshReceiver);
        unregisterReceiver(refreshReceivernew);
        super.onDestroy();
    }

    @Override
    protected void init() {
        // Binds the @BindView fields and the @OnClick handler; every view access below depends on
        // this running first.
        ButterKnife.bind(context);
        registerReceiver(refreshReceiver, new IntentFilter(ACTION_REFRESH));
        registerReceiver(refreshReceivernew, new IntentFilter(NEWACTION_REFRESH));
        // When the extra is missing, order is null: initViewVisable then changes only ivXgfx, and
        // the presenter receives null as it is.
        order = (OrderInfo) getIntent().getSerializableExtra("order");
        // Fills the screen from the intent's copy right away; setOrderInfo repaints it with the
        // order the presenter returns.
        initViewVisable(order);
        presenter.getOrderDetail(order);
    }


    @OnClick({R.id.iv_xgfx, R.id.tv_taskcheck, R.id.tv_lookpeople, R.id.tv_reedit, R.id.tv_repub, R.id.tv_del, R.id.tv_inglookpeople, R.id.tv_pay, R.id.tv_hasendtaskcheck, R.id.tv_enddel, R.id.tv_tv_advend, R.id.tv_wtgdel, R.id.edit_linkaddress})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Builds the effect-analysis URL from RESULT_FENXI and the order type; spread types 4
            // and 5 add resType=4 and the order id. For example, orderType 2, spreadType 5 and
            // orderId 88 give RESULT_FENXI?orderType=2&resType=4&orderId=88. Nothing opens when
            // the order has no task defines.
            case R.id.iv_xgfx:
                intent = new Intent(context, H5JSNativeActivity.class);
                String url = RedContant.RESULT_FENXI + "?orderType=" + order.getOrderType();
                if (order.getOrderTaskDefines() != null) {
                    int spreadType = order.getOrderTaskDefines().getSpreadType();
                    if (spreadType == 4 || spreadType == 5) {
                        url = url + "&resType=" + 4;
                        url = url + "&orderId=" + order.getOrderId();
                    }
                    G.look("url=" + url);
                    intent.putExtra("url", url);
                    intent.putExtra("title", "效果分析");
                    context.startActivity(intent);
                }
                break;
            // Tapping the link field opens DetailShowActivity with the order id, type 4 and the
            // linkUrl resolved in initViewVisable.
            case R.id.edit_linkaddress:
                intent = new Intent(context, DetailShowActivity.class);
                intent.putExtra("orderId", order.getOrderId());
                intent.putExtra("type", 4);
                intent.putExtra("linkUrl", linkUrl);
                startActivity(intent);
                break;
            // All three delete buttons run the same presenter call; a successful delete returns
            // through delOrder().
            case R.id.tv_wtgdel:
            case R.id.tv_enddel:
            case R.id.tv_del:
                presenter.delOrder(order);
                break;

            case R.id.tv_hasendtaskcheck:
            case R.id.tv_taskcheck:
                if (order != null) {
                    intent = new Intent(context, TaskCheckListActivity.class);
                    intent.putExtra("orderId", order.getOrderId());
                    startActivity(intent);
                }
                break;
            case R.id.tv_inglookpeople:
            case R.id.tv_lookpeople:
                if (order != null) {
                    intent = new Intent(context, LookRedPeopleActivity.class);
                    intent.putExtra("orderid", order.getOrderId());
                    startActivity(intent);
                }
                break;
            // Wraps this single order as a RespCreateOrder so OrderPayActivity can pay it: a
            // one-element id list, and a total built from the amount's string form rather than its
            // binary value. "fromorderlist" is set to true.
            case R.id.tv_pay:
                if (order != null) {
                    intent = new Intent(this, OrderPayActivity.class);
                    RespCreateOrder respOrd = new RespCreateOrder();
                    ArrayList<Long> orderIds = new ArrayList<>();
                    orderIds.add(Long.valueOf(order.getOrderId()));
                    respOrd.setOrderIds(orderIds);
                    respOrd.setTotOrderAmt(new BigDecimal(String.valueOf(order.getOrderAmt())));
                    respOrd.setOrderName(order.getOrderName());
                    respOrd.setOrderNo(order.getOrderNo());
                    respOrd.setOrderDate(order.getOrderDate());
                    intent.putExtra("fromorderlist", true);
                    intent.putExtra("key.intent.order", respOrd);
                    startActivity(intent);
                }
                break;
            // The dialog gets the current order; the NEWACTION_REFRESH broadcast is what closes
            // this screen.
            case R.id.tv_tv_advend:
                new AdvanceEndDialog(context, order).show();
                break;
            // Both buttons open PubOrderWechatPubNoActivity with the order; "edit" marks
            // re-editing (audit status 2), while "repub" on the next case marks republishing.
            case R.id.tv_reedit:
                if (order != null) {
                    intent = new Intent(context, PubOrderWechatPubNoActivity.class);
                    intent.putExtra("order", order);
                    intent.putExtra("edit", true);
                    startActivity(intent);
                }
                break;
            case R.id.tv_repub:
                if (order != null) {
                    intent = new Intent(context, PubOrderWechatPubNoActivity.class);
                    intent.putExtra("order", order);
                    intent.putExtra("repub", true);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Text fields are filled only when the order has task defines, but initStatus runs for any
     * non-null order, so status panels still update without them.
     */
    private void initViewVisable(OrderInfo order) {
        if (order != null) {
            if (order.getOrderTaskDefines() != null) {
                tvOrderinfo.setText(order.getOrderInfo());
                tvContactphone.setText(order.getContactTel());
                tvOrderno.setText(order.getOrderNo());
                // String concatenation prints the numeric amount as it is, with no currency or
                // decimal formatting.
                tvOrderje.setText("" + order.getOrderAmt());
                // Only pay status 2 shows the full order amount as paid; unpaid (1) and free (3)
                // orders show "0".
                if (order.getPayStatus() == 2) {
                    tvHaspay.setText("" + order.getOrderAmt());
                } else {
                    tvHaspay.setText("0");
                }
                editTask.setText(order.getOrderTaskDefines().getSpreadDemand());
                tvHastuikuan.setText("" + order.getOrderConsumeAmt());
                tvHasdongjie.setText("" + order.getFreezeAmt());
                // A date is formatted only when present; a missing date leaves whatever text the
                // view already had.
                if (order.getOrderTaskDefines().getStartDate() != null) {
                    tvStarttime.setText(DUtils.getyMdHms(order.getOrderTaskDefines().getStartDate()));
                }
                if (order.getOrderTaskDefines().getEndDate() != null) {
                    tvEndtime.setText(DUtils.getyMdHms(order.getOrderTaskDefines().getEndDate()));
                }
                WeChatPubNumArticleInfo info = order.getOrderTaskDefines().getWeChatPubNumArticleInfo();
                if (info != null) {
                    linkUrl = info.getLinkUrl();
                    // && binds tighter than ||, so the test reads (non-empty and containing
                    // detailurl) or empty. Both cases rebuild the link as
                    // detailurl?orderId=<id>&type=4; only a non-empty link that does not contain
                    // detailurl is kept. For example, an empty link with orderId 88 becomes
                    // detailurl?orderId=88&type=4.
                    if (!G.isEmpty(linkUrl) && linkUrl.indexOf(RedContant.detailurl) != -1 || G.isEmpty(linkUrl)) {
                        linkUrl = RedContant.detailurl + "?orderId=" + order.getOrderId() + "&type=" + 4;
                    }
                    editLinkaddress.setText(linkUrl);
                    editLink.setText(info.getTitle());
                    final List<PicUrlInfo> list = info.getPicUrls();
                    // The adapter is set only for a non-empty picture list; with no pictures, a
                    // previous adapter stays in place.
                    if (!G.isListNullOrEmpty(list)) {
                        flPhotocontent.setAdapter(new TagAdapter(list) {
                            @Override
                            public View getView(FlowLayout parent, final int position, Object o) {
                                // Each tag inflates image_fl without attaching it and loads the
                                // picture URL with Glide. The delete icon is hidden because the
                                // pictures are read-only here.
                                View tv = LayoutInflater.from(context).inflate(R.layout.image_fl,
                                        flPhotocontent, false);
                                ImageView iv = (ImageView) tv.findViewById(R.id.iv);

                                Glide.with(context).load(list.get(position).getUrl()).into(iv);
                                ImageView ivdel = (ImageView) tv.findViewById(R.id.iv_del);
                                ivdel.setVisibility(View.GONE);
                                return tv;
                            }
                        });
                    }
                }
            }
            // initStatus reads the order field, not this parameter; both callers pass the field's
            // current value, so they match.
            initStatus();
        }
        //隐藏修改复盘
        ivXgfx.setVisibility(View.GONE);
    }

    /**
     * Pay status 1 shows the unpaid panels; 2 and 3 reset all status panels and then let the audit
     * status choose. Any other pay status leaves every view as it was.
     */
    private void initStatus() {
        //支付状态(1未支付，2已支付，3免支付)
        int payment = order.getPayStatus();
        switch (payment) {
            case 1:
                tvStatus.setText("未付款");
                llOrderinfonoje.setVisibility(View.VISIBLE);
                llNotpay.setVisibility(View.VISIBLE);
                llPayinfo.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
                llPayinfo.setVisibility(View.VISIBLE);
                //审核状态 0未审核 1审核中 2修改订单 3审核不通过 4审核通过
                int audit = order.getAuditStatus();
                // The reset is needed because initStatus runs again after every setOrderInfo;
                // without it, panels from a previous status would stay visible beside the new
                // ones.
                llNotpay.setVisibility(View.GONE);
                llChecking.setVisibility(View.GONE);
                llIng.setVisibility(View.GONE);
                tvTvAdvend.setVisibility(View.GONE);
                llHasend.setVisibility(View.GONE);
                llReedit.setVisibility(View.GONE);
                llReasons.setVisibility(View.GONE);
                llWtg.setVisibility(View.GONE);
                viewBottom.setVisibility(View.VISIBLE);
                // For example, audit 4 with order status 5 shows "已结束", the finished panel and the
                // bottom bar, and hides every other panel.
                switch (audit) {
                    case 0:
                        llChecking.setVisibility(View.VISIBLE);
                        tvStatus.setText("审核中");
                        viewBottom.setVisibility(View.GONE);
                        break;
                    case 4:
                    // Audit statuses 1 and 4 share the order-status switch. Order status 1 and any
                    // unlisted value match no case, so tvStatus keeps its earlier text.
                    case 1:
                        //订单状态 1待审核 2进行中 3暂缓 4提前结束 5已结束
                        int state = order.getOrderStatus();
                        switch (state) {
                            case 2:
                                //增加显示修改复盘
                                ivXgfx.setVisibility(View.VISIBLE);
                                tvStatus.setText("进行中");
                                tvTvAdvend.setVisibility(View.VISIBLE);
                                llIng.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                //增加显示修改复盘
                                ivXgfx.setVisibility(View.VISIBLE);
                                viewBottom.setVisibility(View.GONE);
                                tvStatus.setText("暂缓");
                                break;
                            case 4:
                                //增加显示修改复盘
                                ivXgfx.setVisibility(View.VISIBLE);
                                llHasend.setVisibility(View.VISIBLE);
                                tvStatus.setText("提前结束");
                                break;
                            case 5:
                                //增加显示修改复盘
                                ivXgfx.setVisibility(View.VISIBLE);
                                llHasend.setVisibility(View.VISIBLE);
                                tvStatus.setText("已结束");
                                break;
                        }
                        break;
                    case 2:
                        llReedit.setVisibility(View.VISIBLE);
                        tvStatus.setText("重新编辑");
                        // The free-text audit reason takes priority, and the name of the
                        // structured no-pass reason is the fallback; when both are missing,
                        // tvReasons keeps its earlier text.
                        if (!G.isEmpty(order.getAuditReason())) {
                            tvReasons.setText(order.getAuditReason());
                        } else {
                            if (order != null && order.getAuditNoPassReason() != null) {
                                tvReasons.setText(order.getAuditNoPassReason().getName() + "");
                            }
                        }
                        llReasons.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        tvStatus.setText("未通过");
                        llReasons.setVisibility(View.VISIBLE);
                        // Same reason lookup as the re-edit case, with the failed-audit panel
                        // shown as well.
                        if (!G.isEmpty(order.getAuditReason())) {
                            tvReasons.setText(order.getAuditReason());
                        } else {
                            if (order != null && order.getAuditNoPassReason() != null) {
                                tvReasons.setText(order.getAuditNoPassReason().getName() + "");
                            }
                        }
                        llReasons.setVisibility(View.VISIBLE);
                        llWtg.setVisibility(View.VISIBLE);
                        break;
                }
                break;
        }


    }


    @Override
    public void setOrderInfo(OrderInfo data) {
        // The field must be stored before redrawing, because initStatus and the click handlers
        // read the field rather than the argument.
        this.order = data;
        initViewVisable(data);
    }

    @Override
    public void delOrder() {
        G.toast("删除成功");
        // This action differs from ACTION_REFRESH and NEWACTION_REFRESH, so it does not trigger
        // this screen's own receivers before finish.
        sendBroadcast(new Intent("net.brasarex.refresh.order.status"));
        finish();
    }

    /**
     * The no-network, empty, error and success callbacks are left empty, so those presenter
     * outcomes change nothing on this screen.
     */
    @Override
    public void noNetWork() {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void onErrorMsg(String msg) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public OrderDetailZDPresenter initPresenter() {
        // Supplies the presenter that init, refreshReceiver and the delete buttons reach through
        // the presenter field.
        return new OrderDetailZDPresenter();
    }

}
