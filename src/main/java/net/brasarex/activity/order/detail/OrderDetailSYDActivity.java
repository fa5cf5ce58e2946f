/*
 * Shows the detail of one order and offers actions on it: pay, delete, republish, end early, add a
 * red packet, or open an effect analysis page. init reads the OrderInfo passed in the intent and
 * asks the presenter for details. The presenter's answer arrives through setOrderInfo, which fills
 * one of two layouts according to the task's spread type (11 or 12) and then calls initStatus.
 * initStatus sets the status label and which action rows show, using the pay, audit and order
 * status of the intent's order. A broadcast receiver is registered in init and released in
 * onDestroy; it closes the screen when a refresh broadcast arrives that is not marked as a
 * deletion.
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
import net.brasarex.activity.html.H5JSNativeActivity;
import net.brasarex.activity.main.popularize.syd.SydTaskSendActivity;
import net.brasarex.activity.order.detail.presenter.OrderDetailZDPresenter;
import net.brasarex.activity.order.detail.view.IOrderDetailZDView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.OrderInfo;
import net.brasarex.bean.OrderTaskLabelMatchInfo;
import net.brasarex.bean.PicUrlInfo;
import net.brasarex.bean.ScanTakeInfo;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.sql.DbUtils;
import net.brasarex.utils.AdvanceEndDialog;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.RedContant;

import org.xutils.DbManager;
import org.xutils.x;

public class OrderDetailSYDActivity extends BaseMvpActivity<IOrderDetailZDView,OrderDetailZDPresenter> implements IOrderDetailZDView {
    /**
     * Sent by delOrder after a deletion. This screen also listens for it, and any broadcast with
     * this action that is not marked as a deletion closes the screen.
     */
    public static final String ACTION_REFRESH = "net.brasarex.refresh.order.status";
    @BindView(R.id.iv_xgfx)
    ImageView ivXgfx;
    @BindView(R.id.ll_hasend)
    LinearLayout llHasend;

    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.ll_endtime)
    LinearLayout llEndtime;

    @BindView(R.id.ll_contactphone)
    LinearLayout llContactphone;

    @BindView(R.id.ll_orderinfo)
    LinearLayout llOrderinfo;
    @BindView(R.id.ll_orderno)
    LinearLayout llOrderno;
    @BindView(R.id.ll_hbgs)
    LinearLayout llHbgs;
    @BindView(R.id.ll_requirement)
    LinearLayout llRequirement;

    @BindView(R.id.ll_orderje)
    LinearLayout llOrderje;
    @BindView(R.id.ll_tg)
    LinearLayout llTg;
    @BindView(R.id.ll_renling)
    LinearLayout llRenling;
    @BindView(R.id.ll_starttime)
    LinearLayout llStarttime;
    @BindView(R.id.ll_stzs)
    LinearLayout llStzs;

    @BindView(R.id.ll_sharelink)
    LinearLayout llSharelink;
    @BindView(R.id.fl_photocontent)
    TagFlowLayout flPhotocontent;
    @BindView(R.id.ll_photocontent)
    LinearLayout llPhotocontent;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_contactphone)
    TextView tvContactphone;
    @BindView(R.id.tv_orderinfo)
    TextView tvOrderinfo;
    @BindView(R.id.tv_orderje)
    TextView tvOrderje;
    @BindView(R.id.tv_orderno)
    TextView tvOrderno;
    @BindView(R.id.tv_hbgs)
    TextView tvHbgs;

    @BindView(R.id.tv_tg_settings)
    TextView tvTgsettings;
    @BindView(R.id.tv_renling)
    TextView tvRenling;
    @BindView(R.id.tv_stzs)
    TextView tvStzs;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;

    @BindView(R.id.tv_words)
    TextView tvWords;

    @BindView(R.id.edit_link)
    EditText editLink;
    @BindView(R.id.tv_cheakinfo)
    TextView tvCheakinfo;

    @BindView(R.id.tv_addred)
    TextView tvAddred;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_enddel)
    TextView tvEnddel;
    @BindView(R.id.tv_noreddel)
    TextView tvNoreddel;

    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_repub)
    TextView tvRepub;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.ll_payinfo)
    LinearLayout llPayinfo;
    @BindView(R.id.ll_haspay)
    LinearLayout llHaspay;
    @BindView(R.id.ll_hastuikuan)
    LinearLayout llHastuikuan;
    @BindView(R.id.ll_hasdongjie)
    LinearLayout llHasdongjie;
    @BindView(R.id.ll_notpay)
    LinearLayout llNotpay;
    @BindView(R.id.tv_haspay)
    TextView tvHaspay;
    @BindView(R.id.tv_hastuikuan)
    TextView tvHastuikuan;
    @BindView(R.id.tv_hasdongjie)
    TextView tvHasdongjie;

    @BindView(R.id.tv_tv_advend)
    TextView tvTvAdvend;
    @BindView(R.id.ll_add_hb)
    LinearLayout llAddhb;
    @BindView(R.id.ll_waddredpacket)
    LinearLayout llWaddredpacket;

    @BindView(R.id.fl_nophotocontent)
    TagFlowLayout flNophotocontent;
    @BindView(R.id.ll_nophotocontent)
    LinearLayout llNophotocontent;
    @BindView(R.id.ll_hasaddredpacket)
    LinearLayout llHasaddredpacket;//红包添加完成


    @BindView(R.id.ll_noreasons)
    LinearLayout llReasons;
    LinearLayout llWtgreasons;
    LinearLayout llOrderinfonoje;
    @BindView(R.id.edit_sharewords)
    EditText editSharewords;
    @BindView(R.id.edit_noorderno)
    EditText editNoorderno;
    @BindView(R.id.ll_no_orderno)
    LinearLayout llNoorderno;
    @BindView(R.id.edit_nolink)
    EditText editNolink;
    @BindView(R.id.edit_nosharewords)
    EditText editNosharewords;
    @BindView(R.id.edit_noorderinfo)
    EditText editNoorderinfo;
    @BindView(R.id.edit_sttotalnums)
    EditText editSttotalnums;
    @BindView(R.id.ll_no_orderinfo)
    LinearLayout llNoorderinfo;
    @BindView(R.id.ll_nosharelink)
    LinearLayout llNosharelink;
    @BindView(R.id.ll_nostnums)
    LinearLayout llNostnums;

    /**
     * The order taken from the intent in init. The click handlers and initStatus read it, not the
     * OrderInfo later passed to setOrderInfo, so status and actions reflect the copy the screen
     * was opened with.
     */
    private OrderInfo order;
    /**
     * Any ACTION_REFRESH broadcast not marked as a deletion shows the early-end toast and
     * finishes this screen.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Deletion broadcasts are skipped, including the one this screen sends from delOrder,
            // so a delete does not also show the early-end toast; delOrder finishes the screen
            // itself.
            if (intent.getBooleanExtra("fromdelete", false)) return;
            G.toast("提前结束订单成功");
            finish();
        }
    };
    private DbManager db = x.getDb(DbUtils.daoConfig);

    @Override
    public void setOrderInfo(OrderInfo info) {
         // The views are filled only here, so nothing order-specific shows until the presenter
         // delivers a result.
         initViewVisable(info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
    }

    @Override
    public void delOrder() {
        // The fromdelete flag lets receivers, this screen's own included, tell a deletion apart
        // from other refresh reasons.
        sendBroadcast(new Intent(ACTION_REFRESH).putExtra("fromdelete", true));
        G.toast("删除成功");
        finish();
    }

    @Override
    public OrderDetailZDPresenter initPresenter() {
        return new OrderDetailZDPresenter();
    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_order_detail_syd;
    }

    @Override
    protected void init() {
        // Binding must happen before presenter.getOrderDetail, because the result callback writes
        // into the bound views and click handling depends on the @OnClick binding.
        ButterKnife.bind(context);
        // The extra is expected under the key "order"; the pay and republish handlers check it for
        // null, but the other click handlers and initStatus use it directly.
        order = (OrderInfo) getIntent().getSerializableExtra("order");
        presenter.getOrderDetail(order);
        // Registration here pairs with unregisterReceiver in onDestroy. unregisterReceiver throws
        // IllegalArgumentException for a receiver that was never registered, so init must have run
        // before the screen is destroyed.
        registerReceiver(refreshReceiver, new IntentFilter(ACTION_REFRESH));

    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }


    private void initViewVisable(final OrderInfo info) {
        // With no info or no task definitions the method returns before initStatus, so the status
        // label and action rows keep their layout defaults.
        if(info==null||info.getOrderTaskDefines()==null)return;
        ScanTakeInfo scanTakeInfo = info.getOrderTaskDefines().getScanTakeInfo();
        int spreadType = info.getOrderTaskDefines().getSpreadType();
        // Spread type 11 shows the finished red packet layout with read-only text views. Type 12
        // shows the other layout with edit fields. Any other type fills neither and only runs
        // initStatus.
        if(spreadType==11){
            llWaddredpacket.setVisibility(View.GONE);
            llHasaddredpacket.setVisibility(View.VISIBLE);
            tvCheakinfo.setText(info.getSpreadDemand());
            if(scanTakeInfo!=null){
                editLink.setText(scanTakeInfo.getSpreadUrl());
                final List<PicUrlInfo> list = scanTakeInfo.getPicUrls();
                if(!G.isListNullOrEmpty(list)){
                    // The adapter captures the final list and reads it by position. It is set only
                    // when the list has items, so an empty or null list leaves the flow layout
                    // without an adapter.
                    flPhotocontent.setAdapter(new TagAdapter(list) {
                        @Override
                        public View getView(FlowLayout parent, int position, Object o) {
                            // Inflating with attachToRoot false returns the item unattached, so
                            // TagFlowLayout can add it itself. The delete icon is hidden because
                            // the images here are display-only.
                            View view = LayoutInflater.from(context).inflate(R.layout.image_fl, flPhotocontent, false);
                            ImageView iv = (ImageView) view.findViewById(R.id.iv);
                            Glide.with(context).load(list.get(position).getUrl()).into(iv);
                            ImageView imageView = (ImageView) view.findViewById(R.id.iv_del);
                            imageView.setVisibility(View.GONE);
                            return view;
                        }
                    });
                }
            }

            tvOrderinfo.setText(info.getOrderInfo());
            tvContactphone.setText(info.getContactTel());
            tvOrderno.setText(info.getOrderNo());
            if(scanTakeInfo!=null){

                // Red packet type 1 is labelled random and 2 normal; any other value leaves the
                // label text as it was.
                if(scanTakeInfo.getRedPacketType()==1){
                    tvTgsettings.setText("随机红包");
                }else if(scanTakeInfo.getRedPacketType()==2){
                    tvTgsettings.setText("普通红包");
                }
                // Concatenating with an empty string hands setText a CharSequence. If the value is
                // an int, setText(int) would instead treat it as a string resource id.
                tvStzs.setText(""+info.getScanPicTimes());
                tvHbgs.setText(""+scanTakeInfo.getTotalQty());
                tvOrderje.setText(""+scanTakeInfo.getAmt());

                tvHaspay.setText(""+info.getOrderAmt());
                tvHastuikuan.setText(""+info.getRefundAmt());
                tvHasdongjie.setText(""+info.getFreezeAmt());
                String area = "";
                // Label values are joined with a trailing space after each. For example ["A", "B"]
                // gives "A B ". A null or empty list shows "无" instead. The area is filled only
                // when scanTakeInfo is present.
                List<OrderTaskLabelMatchInfo> orderTaskLabelMatchInfos = info.getOrderTaskDefines().getOrderTaskLabelMatchInfos();
                if(!G.isListNullOrEmpty(orderTaskLabelMatchInfos)){
                    for (int i = 0, length = orderTaskLabelMatchInfos.size(); i < length; i++) {
                        area += (orderTaskLabelMatchInfos.get(i).getLabelValue() + " ");
                    }
                    tvArea.setText(area);
                }else{
                    tvArea.setText("无");
                }

            }
            // Each date is formatted only when present; a null date leaves the layout's text in
            // place.
            if(info.getOrderTaskDefines().getStartDate()!=null){
                tvStarttime.setText(DUtils.getyMdHms(info.getOrderTaskDefines().getStartDate()));
            }

            if(info.getOrderTaskDefines().getEndDate()!=null){
                tvEndtime.setText(DUtils.getyMdHms(info.getOrderTaskDefines().getEndDate()));
            }

        }else if(spreadType==12){
            llHasaddredpacket.setVisibility(View.GONE);
            llWaddredpacket.setVisibility(View.VISIBLE);
            if(scanTakeInfo!=null) {

                // The type 12 layout is filled only when scanTakeInfo exists, so without it the
                // order number and description fields stay empty too, unlike type 11.
                editNolink.setText(scanTakeInfo.getSpreadUrl());
                final List<PicUrlInfo> list = scanTakeInfo.getPicUrls();
                if(!G.isListNullOrEmpty(list)){
                    flNophotocontent.setAdapter(new TagAdapter(list) {
                        @Override
                        public View getView(FlowLayout parent, int position, Object o) {
                            View view = LayoutInflater.from(context).inflate(R.layout.image_fl, flNophotocontent, false);
                            ImageView iv = (ImageView) view.findViewById(R.id.iv);
                            Glide.with(context).load(list.get(position).getUrl()).into(iv);
                            ImageView imageView = (ImageView) view.findViewById(R.id.iv_del);
                            imageView.setVisibility(View.GONE);
                            return view;
                        }
                    });
                }


                editNoorderno.setText(info.getOrderNo());
                editNoorderinfo.setText(info.getOrderInfo());

                editSttotalnums.setText("" + info.getScanPicTimes());
            }
        }

        initStatus();
    }

    /**
     * Three buttons (tv_del, tv_enddel, tv_noreddel) share the same delete action, since each
     * lives in a different status layout. The others each open another screen or dialog.
     */
    @OnClick({R.id.tv_tv_advend,R.id.tv_pay,R.id.tv_del,R.id.tv_addred,R.id.tv_enddel,R.id.tv_noreddel,R.id.tv_repub,R.id.iv_xgfx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_noreddel:
                presenter.delOrder(order);
                break;
            case R.id.iv_xgfx:
                Intent effectAnalysisIntent = new Intent(context, H5JSNativeActivity.class);
                // The analysis URL appends orderType and orderId as query parameters. For example
                // orderType 3 and orderId 42 give RESULT_FENXI + "?orderType=3&orderId=42".
                String url = RedContant.RESULT_FENXI + "?orderType=" + order.getOrderType();
                url+="&orderId="+order.getOrderId();
                G.look("url="+url);
                effectAnalysisIntent.putExtra("url",url);
                effectAnalysisIntent.putExtra("title","效果分析");
                context.startActivity(effectAnalysisIntent);
                break;
            case R.id.tv_enddel:
                presenter.delOrder(order);
                break;
            case R.id.tv_tv_advend:
                // The dialog receives the order; when early end succeeds, this screen closes
                // through the refresh broadcast handled by refreshReceiver.
                AdvanceEndDialog dialog = new AdvanceEndDialog(context, order);
                dialog.show();
                break;
            case R.id.tv_repub:
                if(order!=null){
                    Intent intent = new Intent(context, SydTaskSendActivity.class);
                    // The republish screen gets only the order id, under "key.intent.orderid".
                    intent.putExtra("key.intent.orderid", order.getOrderId());
                    startActivity(intent);
                }
                break;
            case R.id.tv_addred:
                Intent intent = new Intent(context, AddRedPacketActivity.class);
                intent.putExtra("order",order);
                // fromorder marks that the red packet screen was opened from an existing order's
                // detail.
                intent.putExtra("fromorder",true);
                startActivity(intent);
                break;
            case R.id.tv_del:
                presenter.delOrder(order);
                break;
            case R.id.tv_pay:
                if(order!=null){
                    Intent payIntent = new Intent(this, OrderPayActivity.class);
                    RespCreateOrder createOrder = new RespCreateOrder();
                    // The pay screen expects a RespCreateOrder, so one is built from this single
                    // order with a one-element id list.
                    ArrayList<Long> ids = new ArrayList<>();
                    ids.add(order.getOrderId());
                    createOrder.setOrderIds(ids);
                    // Going through String.valueOf gives BigDecimal the amount's printed text. For
                    // a double of 0.1 this yields exactly 0.1, where new BigDecimal(double) would
                    // carry the full binary expansion.
                    createOrder.setTotOrderAmt(new BigDecimal(String.valueOf(order.getOrderAmt())));
                    createOrder.setOrderName(order.getOrderName());
                    createOrder.setOrderNo(order.getOrderNo());
                    createOrder.setOrderDate(order.getOrderDate());
                    payIntent.putExtra("fromorderlist",true);
                    payIntent.putExtra("key.intent.order",createOrder);
                    startActivity(payIntent);
                }
                break;


        }
    }


    private void initStatus() {
        // Pay status 1 means unpaid, and 2 or 3 go on to the audit status. Any other value sets no
        // status text and changes no visibility.
        switch (order.getPayStatus()){
            case 1:
                tvStatus.setText("未付款");
                // Unpaid type 11 orders show the not-paid action row. Every other type shows the
                // add red packet row. This reads getOrderTaskDefines without the null check used
                // further down.
                if(order.getOrderTaskDefines().getSpreadType()==11){
                    llNotpay.setVisibility(View.VISIBLE);
                }else{
                    llAddhb.setVisibility(View.VISIBLE);
                }
                llPayinfo.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
                llPayinfo.setVisibility(View.VISIBLE);
                // Audit status 0 is under review, 1 or 4 go on to the order status, 2 asks for
                // re-editing with the reasons row shown, and 3 is rejected. Both 0 and 3 hide the
                // bottom bar.
                switch (order.getAuditStatus()){
                    case 0:
                        tvStatus.setText("审核中");
                        viewBottom.setVisibility(View.GONE);
                        break;
                    case 1:
                    case 4:
                        // For example pay 2, audit 4 and order status 5 show the pay info, the
                        // analysis icon and the ended row, labelled "已结束". Order statuses outside
                        // 2 to 5 set no label.
                        switch (order.getOrderStatus()){
                            case 2:
                                ivXgfx.setVisibility(View.VISIBLE);
                                // Only a running type 12 order also shows the add red packet row.
                                // Every running order gets the early-end button.
                                if(order.getOrderTaskDefines()!=null&&order.getOrderTaskDefines().getSpreadType()==12){
                                    tvStatus.setText("进行中");
                                    llAddhb.setVisibility(View.VISIBLE);
                                }else{
                                    tvStatus.setText("进行中");
                                }

                                tvTvAdvend.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                ivXgfx.setVisibility(View.VISIBLE);
                                tvStatus.setText("暂缓");
                                viewBottom.setVisibility(View.GONE);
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
                        llReasons.setVisibility(View.VISIBLE);
                        tvStatus.setText("重新编辑");
                        break;
                    case 3:
                        tvStatus.setText("审核不通过");
                        viewBottom.setVisibility(View.GONE);
                        break;
                }
                break;

        }



    }


}
