/*
 * Shows the details of one news-media promotion order and lets the user pay, delete, end it early,
 * view its link, open its effect analysis, or list checks and participants. init reads the
 * serialized "order" extra and asks the presenter for its details. setOrderInfo renders the
 * result: initViewVisable fills the text fields, then initStatus shows or hides sections.
 * initStatus and the click handlers read the order from the intent, not the fetched one, so both
 * objects are in play. The order and url fields are shared by rendering and the click handler, and
 * delOrder closes the screen after a deletion.
 */
package net.brasarex.activity.order.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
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
import net.brasarex.activity.h5.DetailShowActivity;
import net.brasarex.activity.html.H5JSNativeActivity;
import net.brasarex.activity.order.detail.presenter.OrderDetailZDPresenter;
import net.brasarex.activity.order.detail.view.IOrderDetailZDView;
import net.brasarex.activity.task.LookRedPeopleActivity;
import net.brasarex.activity.taskcheck.TaskCheckListActivity;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.NewsMediaInfo;
import net.brasarex.bean.OrderInfo;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.utils.AdvanceEndDialog;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.RedContant;

/**
 * MVP screen that implements its own view interface, so the presenter it creates in initPresenter
 * reports back through the callbacks below.
 */
public class OrderDetailsNewmediasActivity extends BaseMvpActivity<IOrderDetailZDView,OrderDetailZDPresenter> implements IOrderDetailZDView {
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_tv_advend)
    TextView tvTvAdvend;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_wtgdel)
    TextView tvWtgdel;
    @BindView(R.id.ll_starttime)
    LinearLayout llStarttime;
    @BindView(R.id.ll_endtime)
    LinearLayout llEndtime;
    @BindView(R.id.ll_wtgreasons)
    LinearLayout llWtgreasons;

    @BindView(R.id.ll_haspay)
    LinearLayout llHaspay;
    @BindView(R.id.ll_hastuikuan)
    LinearLayout llHastuikuan;
    @BindView(R.id.ll_hasdongjie)
    LinearLayout llHasdongjie;
    @BindView(R.id.ll_reasons)
    LinearLayout llReasons;
    @BindView(R.id.ll_contactphone)
    LinearLayout llContactphone;
    @BindView(R.id.tv_hasendtaskcheck)
    TextView tvHasendtaskcheck;

    @BindView(R.id.iv_xgfx)
    ImageView ivXgfx;
    @BindView(R.id.tv_haspay)
    TextView tvHaspay;
    @BindView(R.id.ll_ing)
    LinearLayout llIng;
    @BindView(R.id.tv_hastuikuan)
    TextView tvHastuikuan;
    @BindView(R.id.tv_hasdongjie)
    TextView tvHasdongjie;
    @BindView(R.id.tv_lookpeople)
    TextView tvLookpeople;
    @BindView(R.id.ll_notpay)
    LinearLayout llNotpay;
    @BindView(R.id.tv_inglookpeople)
    TextView tvInglookpeople;
    @BindView(R.id.ll_checking)
    LinearLayout llChecking;
    @BindView(R.id.edit_task)
    EditText editTask;
    @BindView(R.id.tv_contactphone)
    TextView tvContactphone;
    @BindView(R.id.ll_wtg)
    LinearLayout llWtg;
    @BindView(R.id.tv_reasons)
    TextView tvReasons;
    @BindView(R.id.tv_taskwords)
    TextView tvTaskwords;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.ll_reedit)
    LinearLayout llReedit;
    @BindView(R.id.tv_reedit)
    TextView tvReedit;
    @BindView(R.id.ll_orderje)
    LinearLayout llOrderje;
    @BindView(R.id.ll_orderinfo)
    LinearLayout llOrderinfo;
    @BindView(R.id.ll_hasend)
    LinearLayout llHasend;
    @BindView(R.id.tv_enddel)
    TextView tvEnddel;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_repub)
    TextView tvRepub;
    @BindView(R.id.ll_orderinfonoje)
    LinearLayout llOrderinfonoje;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_orderje)
    TextView tvOrderje;
    @BindView(R.id.tv_orderinfo)
    TextView tvOrderinfo;
    @BindView(R.id.ll_payinfo)
    LinearLayout llPayinfo;
    @BindView(R.id.tv_newstitle)
    TextView tvNewstitle;
    @BindView(R.id.ll_newstitle)
    LinearLayout llNewstitle;
    @BindView(R.id.ll_orderno)
    LinearLayout llOrderno;
    @BindView(R.id.tv_order_no)
    TextView tvOrderno;
    @BindView(R.id.tv_taskcheck)
    TextView tvTaskcheck;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.tv_content)
    WebView tvContent;
    /**
     * Order taken from the launching intent; initStatus and every click branch use it rather than
     * the OrderInfo passed to setOrderInfo.
     */
    private OrderInfo order;
    /**
     * Detail link built in initViewVisable; it stays null when the order has no news-media info,
     * and the link tap then passes null as "linkUrl".
     */
    private String url;


    /**
     * Layout resource the base activity inflates for this screen.
     */
    @Override
    protected int getlayouts() {
        return R.layout.activity_order_details_newmedias;
    }

    @Override
    protected void init() {
        // Binding must happen before the presenter can deliver a result, because rendering writes
        // into the bound views.
        ButterKnife.bind(context);
        // The cast fails if the extra is some other Serializable type; if the extra is absent,
        // order is null and is handed to the presenter as is.
        order = (OrderInfo) getIntent().getSerializableExtra("order");

        presenter.getOrderDetail(order);
    }

    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
    }

    /**
     * Entry point for a fetched order; all drawing goes through initViewVisable.
     */
    @Override
    public void setOrderInfo(OrderInfo orderInfo) {
        initViewVisable(orderInfo);
    }


    /**
     * These presenter signals are ignored, so the screen stays as last drawn.
     */
    @Override
    public void onSuccess() {

    }


    @Override
    public void noNetWork() {

    }

    @Override
    public void isEmpty() {

    }

    /**
     * Text fields are filled only when the order has task definitions. initStatus still runs for
     * any non-null orderInfo, so section visibility is set even when the text stays at layout
     * defaults.
     */
    private void initViewVisable(OrderInfo orderInfo) {
        if (orderInfo != null) {
            if (orderInfo.getOrderTaskDefines() != null) {
                tvOrderinfo.setText(orderInfo.getOrderInfo());
                editTask.setText(orderInfo.getSpreadDemand());
                tvContactphone.setText(orderInfo.getContactTel());
                tvOrderno.setText(orderInfo.getOrderNo());
                // String concatenation turns each amount into text before it is shown.
                tvOrderje.setText(orderInfo.getOrderAmt() + "");
                tvHaspay.setText(orderInfo.getOrderConsumeAmt() + "");
                tvHastuikuan.setText(orderInfo.getRefundAmt() + "");
                tvHasdongjie.setText(orderInfo.getFreezeAmt() + "");
                tvReasons.setText(orderInfo.getAuditReason());
                // Start and end dates are optional; a null date leaves that field unchanged.
                if (orderInfo.getOrderTaskDefines().getStartDate() != null) {
                    tvStarttime.setText(DUtils.getyMdHms(orderInfo.getOrderTaskDefines().getStartDate()));
                }
                if (orderInfo.getOrderTaskDefines().getEndDate() != null) {
                    tvEndtime.setText(DUtils.getyMdHms(orderInfo.getOrderTaskDefines().getEndDate()));
                }
                NewsMediaInfo newsMediaInfo = orderInfo.getOrderTaskDefines().getNewsMediaInfo();
                if (newsMediaInfo != null) {
                    tvNewstitle.setText(newsMediaInfo.getTitle());

                    // For an order id of 123 this yields detailurl + "?orderId=123&type=6". The 6
                    // matches the "type" extra passed to DetailShowActivity on a link tap.
                    url = RedContant.detailurl + "?" + "orderId=" + orderInfo.getOrderId() + "&type=6";
                    tvLink.setText(url);
                }
            }


            initStatus();

        }
    }


    /**
     * Picks the visible sections and status label from three nested codes: pay status, then audit
     * status, then order status. Codes not listed leave the layout's default visibility untouched.
     */
    private void initStatus() {

        // Pay status 1 is unpaid: only the unpaid section shows, with the payment info hidden. Pay
        // status 2 shows payment info and moves on to the audit status.
        switch (order.getPayStatus()) {
            case 1:
                tvStatus.setText("未付款");
                llNotpay.setVisibility(View.VISIBLE);
                llPayinfo.setVisibility(View.GONE);

                break;
            case 2:
                llPayinfo.setVisibility(View.VISIBLE);

                // Audit 0 means under review and hides the bottom bar. Audit 1 means approved and
                // depends on order status. Audit 2 asks for re-editing, and audit 3 means
                // rejected.
                switch (order.getAuditStatus()) {
                    case 0:
                        llChecking.setVisibility(View.VISIBLE);
                        tvStatus.setText("审核中");
                        viewBottom.setVisibility(View.GONE);

                        break;
                    case 1:

                        // Every approved state shows the analysis icon. Only status 2 (in
                        // progress) also shows the early-end button and the in-progress section.
                        // Status 3 (suspended) hides the bottom bar. Statuses 4 (ended early) and
                        // 5 (ended) show the ended section.
                        switch (order.getOrderStatus()) {
                            case 2:
                                ivXgfx.setVisibility(View.VISIBLE);
                                tvStatus.setText("进行中");

                                tvTvAdvend.setVisibility(View.VISIBLE);
                                llIng.setVisibility(View.VISIBLE);


                                break;
                            case 3:
                                ivXgfx.setVisibility(View.VISIBLE);
                                viewBottom.setVisibility(View.GONE);

                                tvStatus.setText("暂缓");
                                break;
                            case 4:
                                ivXgfx.setVisibility(View.VISIBLE);
                                llHasend.setVisibility(View.VISIBLE);
                                tvStatus.setText("提前结束");

                                break;
                            case 5:
                                ivXgfx.setVisibility(View.VISIBLE);
                                llHasend.setVisibility(View.VISIBLE);

                                tvStatus.setText("已结束");

                                break;
                        }


                        break;

                    case 2:
                        llReedit.setVisibility(View.GONE);

                        tvStatus.setText("重新编辑");
                        // A named no-pass reason takes priority over the free-text audit reason.
                        // Either one overwrites the reason text already set in initViewVisable.
                        if (order != null && order.getAuditNoPassReason() != null) {
                            tvReasons.setText("" + order.getAuditNoPassReason().getName());
                        } else {
                            tvReasons.setText(order.getAuditReason());
                        }
                        llReasons.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        tvStatus.setText("未通过");
                        llReasons.setVisibility(View.VISIBLE);
                        if (order != null && order.getAuditNoPassReason() != null) {
                            tvReasons.setText("" + order.getAuditNoPassReason().getName());
                        } else {
                            tvReasons.setText(order.getAuditReason());
                        }
                        llWtg.setVisibility(View.VISIBLE);

                        break;
                }
                break;
        }
    }

    /**
     * A single handler for every tappable view; buttons from different status sections that do the
     * same job share a branch.
     */
    @OnClick({R.id.tv_enddel,R.id.tv_wtgdel, R.id.tv_inglookpeople, R.id.iv_xgfx, R.id.tv_del, R.id.tv_pay, R.id.tv_hasendtaskcheck,
            R.id.tv_taskcheck
            , R.id.tv_tv_advend, R.id.tv_lookpeople,R.id.tv_link})
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the detail page built in initViewVisable.
            case R.id.tv_link:
                Intent intent = new Intent(context, DetailShowActivity.class);
                intent.putExtra("type", 6);
                intent.putExtra("linkUrl", url);
                startActivity(intent);
                break;
            case R.id.iv_xgfx:
                // Builds the analysis URL. For order type 2 and spread type 6 with id 123, it
                // becomes RESULT_FENXI + "?orderType=2&resType=6&orderId=123". Other spread types
                // keep only orderType. Nothing opens when the order has no task definitions.
                Intent intentFx = new Intent(context, H5JSNativeActivity.class);
                String xgfx = RedContant.RESULT_FENXI;
                xgfx = xgfx + "?orderType=" + order.getOrderType();
                if (order.getOrderTaskDefines() != null) {
                    if (order.getOrderTaskDefines().getSpreadType() == 6) {
                        xgfx = xgfx + "&resType=" + 6;


                        xgfx = xgfx + "&orderId=" + order.getOrderId();


                    }
                    G.look("url=" + xgfx);
                    intentFx.putExtra("url", xgfx);
                    intentFx.putExtra("title", "效果分析");
                    context.startActivity(intentFx);
                }
                break;
            // The delete buttons in the unpaid, rejected and ended sections all ask the presenter
            // to delete; completion arrives through delOrder.
            case R.id.tv_wtgdel:
            case R.id.tv_enddel:
            case R.id.tv_del:
                presenter.delOrder(order);
                break;


            // Wraps this single order as a one-item order list for the payment screen.
            case R.id.tv_pay:
                if (order != null) {
                    Intent payIntent = new Intent(this, OrderPayActivity.class);
                    RespCreateOrder bean = new RespCreateOrder();
                    ArrayList<Long> orders = new ArrayList<>();
                    orders.add(Long.valueOf(order.getOrderId()));
                    bean.setOrderIds(orders);
                    // Going through String.valueOf keeps the amount's decimal text. If the amount
                    // is a floating value, 0.1 becomes BigDecimal 0.1, while new BigDecimal(0.1)
                    // would give its long binary expansion.
                    bean.setTotOrderAmt(new BigDecimal(String.valueOf(order.getOrderAmt())));
                    bean.setOrderName(order.getOrderName());
                    bean.setOrderNo(order.getOrderNo());
                    bean.setOrderDate(order.getOrderDate());
                    payIntent.putExtra("fromorderlist", true);
                    payIntent.putExtra("key.intent.order", bean);

                    startActivity(payIntent);

                }
                break;


            // The review and ended sections share this check-list launch; note the extra key here
            // is "orderId".
            case R.id.tv_taskcheck:
            case R.id.tv_hasendtaskcheck:

                if (order != null) {
                    Intent intentCheck = new Intent(context, TaskCheckListActivity.class);
                    intentCheck.putExtra("orderId", order.getOrderId());
                    startActivity(intentCheck);
                }
                break;


            // This launch passes the id under the lowercase key "orderid", which the receiving
            // screen must read with that exact spelling.
            case R.id.tv_lookpeople:
            case R.id.tv_inglookpeople:
                if (order != null) {
                    Intent lookRedPeopleIntent = new Intent(context, LookRedPeopleActivity.class);
                    lookRedPeopleIntent.putExtra("orderid", order.getOrderId());
                    startActivity(lookRedPeopleIntent);
                }
                break;

            case R.id.tv_tv_advend:

                // The early-end action is handed to AdvanceEndDialog along with the order.
                new AdvanceEndDialog(context, order).show();

                break;

            default:
                break;
        }
    }


    @Override
    public OrderDetailZDPresenter initPresenter() {
        // A new presenter for each activity instance.
        return new OrderDetailZDPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * After a deletion, a broadcast with this action lets listening screens refresh their order
     * status, and then this screen closes.
     */
    @Override
    public void delOrder() {
        G.toast("删除成功");
        sendBroadcast(new Intent("net.brasarex.refresh.order.status"));
        finish();
    }
}
