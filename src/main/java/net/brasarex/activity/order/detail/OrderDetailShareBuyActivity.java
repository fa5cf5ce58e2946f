/*
 * Shows the details of one promotion order, either share-purchase or article type, and lets the
 * user act on it. init reads the order from the intent, binds the views, asks the presenter for
 * the order detail and registers a receiver for ACTION_REFRESH. Results come back through the
 * IOrderDetailZDView callbacks below: setOrderInfo stores the order, and initStatus fills the text
 * fields and picks which panels appear from the audit and order statuses. onClick sends button
 * taps to dialogs, to the presenter's delete or to other screens, and every branch reads the
 * shared order field. The receiver is unregistered in onDestroy.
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

import butterknife.ButterKnife;

import net.brasarex.R;
import net.brasarex.activity.html.H5JSNativeActivity;
import net.brasarex.activity.order.detail.presenter.OrderDetailZDPresenter;
import net.brasarex.activity.order.detail.view.IOrderDetailZDView;
import net.brasarex.activity.taskcheck.TaskCheckListActivity;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.OrderInfo;
import net.brasarex.bean.SharePurchaseProductSpecInfo;
import net.brasarex.bean.SingleProductSharePurchaseInfo;
import net.brasarex.utils.AdvanceEndDialog;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.DelayOrderDialog;
import net.brasarex.utils.G;
import net.brasarex.utils.RedContant;

public class OrderDetailShareBuyActivity extends BaseMvpActivity<IOrderDetailZDView, OrderDetailZDPresenter> implements IOrderDetailZDView {


    /**
     * None of these view fields is set here. OrderDetailShareBuyActivity_ViewBinding fills them
     * when init binds the activity, and its unbind sets them back to null.
     */
    TextView tvTitle;

    TextView tvTvAdvend;
    TextView tvStatus;

    EditText tvSharewords;
    TextView tvDetitle;
    EditText editDetail;
    LinearLayout llDetail;
    TextView tvCheckInfo;
    LinearLayout llRequirement;
    TextView tvOrderinfo;
    LinearLayout llOrderinfo;

    TextView tvStarttime;
    LinearLayout llStarttime;
    TextView tvEndtime;
    LinearLayout llEndtime;
    View viewRenling;
    TextView tvSales;
    LinearLayout llRenling;
    TextView tvShopname;

    LinearLayout llShopname;
    TextView tvContactphone;
    LinearLayout llContactphone;
    TextView tvShopzz;
    LinearLayout llShopzz;
    TextView tvOrderno;
    LinearLayout llOrderno;
    TextView tvOrderje;
    LinearLayout llOrderje;

    TextView tvReasons;
    LinearLayout llWtgreasons;
    LinearLayout llReasons;
    LinearLayout llOrderinfonoje;

    View viewBottom;


    ImageView ivXgfx;
    TextView tvWtgdel;
    LinearLayout llWtg;
    TextView tvDelayorder;
    TextView tvBuyerinfo;
    TextView tvTaskcheck;
    LinearLayout llIng;
    TextView tvEnddel;
    TextView tvEndbuyerinfo;
    LinearLayout llHasend;


    private boolean edit=false;
    /**
     * Must be set before the broadcast in delOrder. Once true, it stays true for the rest of this
     * activity's life.
     */
    private boolean deleted = false;
    /**
     * Holds the current order. It starts as the intent extra, setOrderInfo may replace it, and
     * initStatus and onClick read it.
     */
    private OrderInfo order;
    /**
     * The broadcast this screen sends after a delete and the receiver it registers share this
     * action. A broadcast of the same action from any other sender closes this screen.
     */
    public static final String ACTION_REFRESH = "net.brasarex.refresh.order.status";

    @Override
    public void isEmpty() {

    }


    @Override
    public void onSuccess() {

    }

    @Override
    public void onErrorMsg(String msg) {
        // Shows the presenter's error text as a toast and leaves the screen as it is.
        G.toast(msg);
    }

    @Override
    public void delOrder() {
        // Runs once the presenter's delete succeeds. The flag is raised before sendBroadcast so
        // that refreshReceiver ignores this broadcast, then finish closes the screen. Other
        // listeners on ACTION_REFRESH still receive it.
        G.toast("删除成功");
        deleted = true;
        sendBroadcast(new Intent(ACTION_REFRESH));
        finish();
    }

    @Override
    public void noNetWork() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setOrderInfo(OrderInfo order) {
        // A non-null argument replaces the order field, which initStatus reads.
        if (order != null) {
            this.order = order;
        }
        // The argument is passed here, not the field. A null argument therefore leaves the screen
        // unchanged, even though an earlier order is still held.
        initViewVisable(order);
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_order_detail_sharebuy;
    }

    @Override
    protected void init() {
        // Fills the view fields through the generated binding. This must happen before any
        // callback reaches initStatus, which writes into those views.
        ButterKnife.bind(context);
        // The screen depends on the caller putting a Serializable OrderInfo under the extra
        // "order".
        order = (OrderInfo) getIntent().getSerializableExtra("order");
        presenter.getOrderDetail(order);
        // Pairs with the unregister call in onDestroy. Unregistering a receiver that was never
        // registered throws, so the two must stay matched.
        registerReceiver(refreshReceiver, new IntentFilter(ACTION_REFRESH));
    }

    private void initViewVisable(OrderInfo order) {
       if(order!=null)
       initStatus();
    }

    @Override
    public OrderDetailZDPresenter initPresenter() {
        return new OrderDetailZDPresenter();
    }

    /**
     * The view binding wires this method to eight clickable views. Any id not listed below falls
     * through the switch and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tv_advend://提前结束
                new AdvanceEndDialog(context,order).show();
                break;
            case R.id.iv_xgfx://效果分析
            {
                Intent i = new Intent(context, H5JSNativeActivity.class);
                // Builds the effect-analysis page address from the order. For example, orderType 3
                // and orderId 88 give RESULT_FENXI + "?orderType=3&orderId=88", which is opened in
                // the web activity under its title.
                String url = RedContant.RESULT_FENXI + "?orderType=" + order.getOrderType();
                url += "&orderId=" + order.getOrderId();
                G.look("url=" + url);
                i.putExtra("url", url);
                i.putExtra("title", "效果分析");
                context.startActivity(i);
            }
                break;
            // Both delete buttons, in the not-passed panel and in the ended panel, go through the
            // presenter. A successful delete comes back as delOrder.
            case R.id.tv_wtgdel://删除
            case R.id.tv_enddel:
                presenter.delOrder(order);
                break;
            case R.id.tv_delayorder://延期
                new DelayOrderDialog(context,order).show();
                break;
            // Both buyer buttons open the same list, which is keyed only by orderId.
            case R.id.tv_buyerinfo://查看买手
            case R.id.tv_endbuyerinfo:
                if (order != null) {
                    Intent intent = new Intent(context, BuyersInfoActivity.class);
                    intent.putExtra("orderId", order.getOrderId());
                    startActivity(intent);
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

    private void initContentType() {
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in init.
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    /**
     * Assumes order is non-null, which its caller checks. The text fields are filled only when
     * task definitions exist, but the status panels below are chosen from the audit status either
     * way.
     */
    private void initStatus() {
        if (order.getOrderTaskDefines() != null) {
            initContentType();
            tvOrderinfo.setText(order.getOrderInfo());
            tvContactphone.setText(order.getContactTel());
            tvOrderno.setText(order.getOrderNo());
            // The amount becomes text by string concatenation, so the number shows in its default
            // string form.
            tvOrderje.setText(order.getOrderAmt() + "");
            // Each date is formatted only when present. A missing date leaves whatever text the
            // view already had.
            if (order.getOrderTaskDefines().getStartDate() != null) {
                tvStarttime.setText(DUtils.getyMdHms(order.getOrderTaskDefines().getStartDate()));
            }
            if (order.getOrderTaskDefines().getEndDate() != null) {
                tvEndtime.setText(DUtils.getyMdHms(order.getOrderTaskDefines().getEndDate()));
            }
            SingleProductSharePurchaseInfo sharePurchase = order.getOrderTaskDefines().getSingleProductSharePurchaseInfo();
            if (sharePurchase != null) {

                tvSharewords.setText(sharePurchase.getProductName());
            }
            tvCheckInfo.setText(order.getSpreadDemand());
            // By this branch's own labels, spread type 15 is the article kind and has no sales
            // row. Every other value is treated as share-purchase.
            if (order.getOrderTaskDefines().getSpreadType() == 15) {//资讯类
                viewRenling.setVisibility(View.GONE);
                llRenling.setVisibility(View.GONE);
                tvDetitle.setText("文章详情:");
            } else {
//              分享购
                tvDetitle.setText("商品详情:");
                viewRenling.setVisibility(View.VISIBLE);
                llRenling.setVisibility(View.VISIBLE);
                if (sharePurchase != null) {
                    if (!G.isListNullOrEmpty(sharePurchase.getSharePurchaseProductSpecInfos())) {
                        SharePurchaseProductSpecInfo singel = sharePurchase.getSharePurchaseProductSpecInfos().get(0);
                        if (singel != null) {
                            // Sales show as sold/total, taken from the first spec only. For
                            // example, totalQty 100 and remainQty 40 give "60/100"; later specs
                            // are not counted.
                            tvSales.setText((singel.getTotalQty() - singel.getRemainQty())
                                    + "/" + singel.getTotalQty());
                        }
                    }
                }
            }

            tvReasons.setText(order.getAuditReason());
        }
        // Audit status 0 (under review) hides the bottom bar, and 1 (approved) defers to the order
        // status. 2 (rejected) and 3 (not passed) both show the reason panel, and 3 also shows the
        // delete panel. Values outside 0–3 leave the status views untouched.
        switch (order.getAuditStatus()) {
            case 0://审核中
                tvStatus.setText("审核中");
                viewBottom.setVisibility(View.GONE);
                break;
            case 1://通过
                // Only order statuses 2 to 5 change the screen. 2 (in progress) shows the
                // early-end button and the running panel, 3 (paused) hides the bottom bar, and 4
                // and 5 show the ended panel. All four show the effect-analysis icon.
                switch (order.getOrderStatus()) {
                    case 2://进行中
                        tvTvAdvend.setVisibility(View.VISIBLE);
                        ivXgfx.setVisibility(View.VISIBLE);
                        tvStatus.setText("进行中");
                        llIng.setVisibility(View.VISIBLE);
                        break;
                    case 3://暂缓
                        ivXgfx.setVisibility(View.VISIBLE);
                        viewBottom.setVisibility(View.GONE);
                        tvStatus.setText("暂缓");
                        break;
                    case 4://提前结束
                        ivXgfx.setVisibility(View.VISIBLE);
                        llHasend.setVisibility(View.VISIBLE);
                        tvStatus.setText("提前结束");
                        break;
                    case 5://已结束
                        ivXgfx.setVisibility(View.VISIBLE);
                        llHasend.setVisibility(View.VISIBLE);
                        tvStatus.setText("已结束");
                        break;
                }
                break;
            case 2://驳回
                tvStatus.setText("重新编辑");
                // The free-text reason wins. Only when it is empty does the name of the structured
                // no-pass reason fill in, and if both are missing, the text set earlier stays.
                if(!G.isEmpty(order.getAuditReason())) {
                    tvReasons.setText(order.getAuditReason());
                }else{
                    if(order!=null&&order.getAuditNoPassReason()!=null){
                        tvReasons.setText(""+order.getAuditNoPassReason().getName());
                    }
                }
                llReasons.setVisibility(View.VISIBLE);
                break;
            case 3://未通过
                tvStatus.setText("未通过");
                if(!G.isEmpty(order.getAuditReason())) {
                    tvReasons.setText(order.getAuditReason());
                }else{
                    if(order!=null&&order.getAuditNoPassReason()!=null){
                        tvReasons.setText(""+order.getAuditNoPassReason().getName());
                    }
                }
                llReasons.setVisibility(View.VISIBLE);
                llWtg.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Every ACTION_REFRESH broadcast closes this screen with the early-end toast, whatever sent
     * it, except the one delOrder sends after a deletion.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (deleted) {
                return;
            }
            G.toast("提前结束订单成功");
            finish();
        }
    };
}
