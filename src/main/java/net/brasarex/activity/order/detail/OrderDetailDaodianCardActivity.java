/*
 * Shows one order whose task carries arrival-ticket info, together with its audit and run status
 * and the actions allowed in that status. init() reads the order from the launching intent, asks
 * the presenter for its detail, and registers a receiver; the presenter answers through
 * setOrderInfo(), which sets the status views and fills the ticket fields. Delete taps go to the
 * presenter, and on success delOrder() broadcasts ACTION_REFRESH marked as a deletion, then closes
 * the screen. Other ACTION_REFRESH broadcasts also close it, through refreshReceiver, until
 * onDestroy() unregisters the receiver.
 */
package net.brasarex.activity.order.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.brasarex.R;
import net.brasarex.activity.html.H5JSNativeActivity;
import net.brasarex.activity.order.detail.presenter.OrderDetailZDPresenter;
import net.brasarex.activity.order.detail.view.IOrderDetailZDView;
import net.brasarex.activity.taskcheck.TaskCheckListActivity;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.ArrivalTicketInfo;
import net.brasarex.bean.OrderInfo;
import net.brasarex.utils.AdvanceEndDialog;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.RedContant;

public class OrderDetailDaodianCardActivity extends BaseMvpActivity<IOrderDetailZDView, OrderDetailZDPresenter> implements IOrderDetailZDView {


    /**
     * Broadcast action used both ways: delOrder() sends it with fromdelete=true, and
     * refreshReceiver listens for it while this screen is alive.
     */
    public static final String ACTION_REFRESH = "net.brasarex.refresh.order.status";
    TextView tvTitle;
    ImageView ivXgfx;
    LinearLayout llYouxiaoqi;
    TextView tvYouxiaoqi;
    LinearLayout llStarttime;
    TextView tvStarttime;
    TextView tvDel;
    LinearLayout llEndtime;
    TextView tvEndtime;
    TextView tvRules;
    TextView tvNeeds;
    TextView tvWtgdel;
    TextView tvEnddel;
    TextView tvReasons;
    TextView tvCardinfo;
    TextView tvFanwei;
    View viewBottom;
    TextView tvStatus;
    LinearLayout llReasons;
    LinearLayout llCardinfo;
    LinearLayout llFanwei;
    TextView tvYjinfo;
    LinearLayout llYjinfo;
    TextView tvYjmoney;
    LinearLayout llYjmoney;
    LinearLayout llHasend;
    TextView tvOrderinfo;

    TextView tvBuyerinfo;
    LinearLayout llOrderinfo;

    LinearLayout llWtg;
    LinearLayout llWtgreasons;
    LinearLayout llIng;
    TextView tvTaskcheck;
    TextView tvTvAdvend;


    LinearLayout llOrdertime;
    TextView tvOrdertime;

    TextView tvEndbuyerinfo;

    /**
     * Starts as the Serializable "order" extra read in init() and is replaced by the object the
     * presenter hands to setOrderInfo(); it stays null if the extra is absent.
     */
    private OrderInfo order;

    /**
     * Registered in init() and unregistered in onDestroy(). Every receipt not marked as a
     * deletion closes this screen.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Skips the broadcast that this screen sends from delOrder(), which carries
            // fromdelete=true, so a deletion does not also show the early-end message.
            if (intent.getBooleanExtra("fromdelete", false)) return;
            G.toast("提前结束订单成功");
            finish();
        }
    };

    @Override
    public void isEmpty() {

    }

    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void onSuccess() {

    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that was never registered,
     * so init() must have run before the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    /**
     * Presenter callback after getOrderDetail; the stored order is what initStatus() and onClick()
     * read from then on.
     */
    @Override
    public void setOrderInfo(OrderInfo order) {
        this.order = order;
        initViewVisable(order);
    }

    LinearLayout llSharenums;
    TextView tvSharenums;

    /**
     * The three delete buttons share one path, presenter.delOrder(order), whose success arrives in
     * delOrder(). The analysis, early-end and delete cases use order without a null check, so they
     * need an order to be set; the buyer and task-check cases do nothing when order is null.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_del:
            case R.id.tv_enddel:
            case R.id.tv_wtgdel:
                presenter.delOrder(order);
                break;
            case R.id.iv_xgfx:
                Intent intent = new Intent(context, H5JSNativeActivity.class);
                // Example: orderType 2 and orderId 15 give RESULT_FENXI +
                // "?orderType=2&orderId=15", which is passed to the web page as its url along with
                // a title.
                String url = RedContant.RESULT_FENXI + "?orderType=" + order.getOrderType() + "&orderId=" + order.getOrderId();
                G.look("url=" + url);
                intent.putExtra("url", url);
                intent.putExtra("title", "效果分析");
                context.startActivity(intent);
                break;
            case R.id.tv_tv_advend:
                // The dialog receives the order as currently stored, which is the presenter's copy
                // once setOrderInfo() has run.
                new AdvanceEndDialog(context, order).show();
                break;
            case R.id.tv_buyerinfo:
            case R.id.tv_endbuyerinfo:
                if (order != null) {
                    Intent buyersIntent = new Intent(context, BuyersInfoActivity.class);
                    buyersIntent.putExtra("orderId", order.getOrderId());
                    startActivity(buyersIntent);
                }
                break;
            case R.id.tv_taskcheck:
                if (order != null) {
                    Intent taskCheckIntent = new Intent(context, TaskCheckListActivity.class);
                    taskCheckIntent.putExtra("orderId", order.getOrderId());
                    startActivity(taskCheckIntent);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Success callback for deletion: the broadcast goes out before finish() with fromdelete=true,
     * so receivers other than this screen's own still see it while refreshReceiver ignores it.
     */
    @Override
    public void delOrder() {
        G.toast("删除成功");
        sendBroadcast(new Intent(ACTION_REFRESH).putExtra("fromdelete", true));
        finish();
    }

    /**
     * The order extra must be read before getOrderDetail receives it, and the receiver is
     * registered here so that onDestroy() has something to unregister.
     */
    @Override
    protected void init() {
        ButterKnife.bind(context);
        order = (OrderInfo) getIntent().getSerializableExtra("order");

        presenter.getOrderDetail(order);
        registerReceiver(refreshReceiver,new IntentFilter(ACTION_REFRESH));
    }

    /**
     * A null order leaves every view as laid out; otherwise initStatus() reads this.order, which
     * setOrderInfo() has just set to this same object.
     */
    private void initViewVisable(OrderInfo order) {
        if (order == null)
            return;

        initStatus();


    }

    private void initStatus() {

        // auditStatus picks the status label: 0 hides the bottom bar, 1 and 4 defer to
        // orderStatus, 2 and 3 show the audit reason, and 3 also shows llWtg. Any other value
        // changes none of the status views.
        switch (this.order.getAuditStatus()) {
            case 0:
                tvStatus.setText("审核中");
                viewBottom.setVisibility(View.GONE);
                break;
            case 1:
            case 4:
                // For audit status 1 or 4: orderStatus 2 shows the analysis icon, the early-end
                // button and llIng; 3 hides the bottom bar; 4 and 5 show llHasend with different
                // labels. Any other orderStatus leaves the views unchanged.
                switch (this.order.getOrderStatus()) {
                    case 2:
                        ivXgfx.setVisibility(View.VISIBLE);
                        tvTvAdvend.setVisibility(View.VISIBLE);
                        tvStatus.setText("进行中");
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
                tvStatus.setText("重新编辑");
                // The free-text reason wins; only when it is empty does the name of the no-pass
                // reason object show. If both are missing, tvReasons keeps its old text while
                // llReasons still becomes visible.
                if (!G.isEmpty(order.getAuditReason())){
                    tvReasons.setText(order.getAuditReason());
                }else {
                    if (order != null && order.getAuditNoPassReason() != null){
                        tvReasons.setText(""+order.getAuditNoPassReason().getName());
                    }
                }
                llReasons.setVisibility(View.VISIBLE);

                break;
            case 3:
                tvStatus.setText("未通过");
                if (!G.isEmpty(order.getAuditReason())){
                    tvReasons.setText(order.getAuditReason());
                }else {
                    if (order != null && order.getAuditNoPassReason() != null){
                        tvReasons.setText(""+order.getAuditNoPassReason().getName());
                    }
                }
                llReasons.setVisibility(View.VISIBLE);
                llWtg.setVisibility(View.VISIBLE);
                break;
        }
        // The detail fields fill only when the task defines carry arrival-ticket info; without it
        // every detail field keeps its layout text, whatever the status.
        if (order !=null&& order.getOrderTaskDefines() != null
                && order.getOrderTaskDefines().getArrivalTicketInfo() != null) {
            ArrivalTicketInfo cpcInfo = order.getOrderTaskDefines().getArrivalTicketInfo();
            tvCardinfo.setText(cpcInfo.getArrivalTicketName());
            tvYjinfo.setText(cpcInfo.getRate()+"");
            tvYjmoney.setText(cpcInfo.getMarketPrice()+"");
            tvFanwei.setText(Html.fromHtml(cpcInfo.getApplicateScope()));
            // The validity line is the start date, the 至 separator, then the end date, each
            // formatted by DUtils.getDate.
            tvYouxiaoqi.setText(DUtils.getDate(cpcInfo.getValidStartDate())+"至"+DUtils.getDate(cpcInfo.getValidEndDate()));

            // The counts are prefixed with an empty string so setText gets text rather than an
            // int, which it would treat as a string resource id.
            tvBuynums.setText(""+order.getBuyTimes());
            tvSharenums.setText(""+order.getSharedTimes());

            tvOrderinfo.setText(order.getOrderNo());
            tvOrdertime.setText(DUtils.getDate(order.getOrderDate()));

            tvStarttime.setText(DUtils.getDate(order.getOrderTaskDefines().getStartDate()));
            tvEndtime.setText(DUtils.getDate(order.getOrderTaskDefines().getEndDate()));
            tvRules.setText(Html.fromHtml(cpcInfo.getUsageRule()));
            tvNeeds.setText((order.getOrderTaskDefines().getSpreadDemand()));

        }
    }

    LinearLayout llBuynums;
    TextView tvBuynums;

    LinearLayout llRequirement;
    LinearLayout llOrderrequirement;



    @Override
    public OrderDetailZDPresenter initPresenter() {
        return new OrderDetailZDPresenter();
    }

    /**
     * Layout id handed to the base activity; its views must carry the ids matched in onClick().
     */
    @Override
    protected int getlayouts() {
        return R.layout.activity_order_detail_daodian_card;
    }
}
