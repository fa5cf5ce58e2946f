/*
 * Displays one order's details and offers the actions its current state allows: pay, edit,
 * republish, delete, end early, view claimants, check tasks and open an analysis page. `init`
 * binds the views and registers two broadcast receivers. It then renders the order passed in the
 * intent and asks the presenter for fresh details, which come back through `setOrderInfo` and
 * render again. Rendering fills the text fields, then the share-content area chosen by spread
 * type, then `initStatus` picks the visible action group from the pay, audit and order statuses.
 * The `order` field is the state shared by rendering, the click handler and the refresh receiver.
 */
package net.brasarex.activity.order.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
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
import net.brasarex.activity.order.detail.presenter.OrderDetailZDPresenter;
import net.brasarex.activity.order.detail.view.IOrderDetailZDView;
import net.brasarex.activity.order.pub.PubOrderZhidingActivity;
import net.brasarex.activity.task.LookRedPeopleActivity;
import net.brasarex.activity.taskcheck.TaskCheckListActivity;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.OrderInfo;
import net.brasarex.bean.PicUrlInfo;
import net.brasarex.bean.ShareLinkInfo;
import net.brasarex.bean.ShareTextInfo;
import net.brasarex.bean.ShareVideoInfo;
import net.brasarex.html.common.UiUtil;
import net.brasarex.framwork.task.LoadVideoImgTask;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.utils.AdvanceEndDialog;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.RedContant;

/**
 * MVP view half of this screen: loading and deleting run through `OrderDetailZDPresenter`, which
 * reports back via `setOrderInfo`, `delOrder` and `onErrorMsg`.
 */
public class OrderDetailsZhidingActivity extends BaseMvpActivity<IOrderDetailZDView, OrderDetailZDPresenter>
        implements IOrderDetailZDView {


    /**
     * This and `wtglookPeople` open the same claimant list, one from the pending group and one
     * from the rejected group.
     */
    @BindView(R.id.checkinglook_people)
    TextView checkinglookPeople;
    @BindView(R.id.wtglook_people)
    TextView wtglookPeople;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_orderinfo)
    LinearLayout llOrderinfo;
    @BindView(R.id.tv_orderinfo)
    TextView tvOrderinfo;
    @BindView(R.id.ll_contactphone)
    LinearLayout llContactphone;
    @BindView(R.id.tv_contactphone)
    TextView tvContactphone;
    @BindView(R.id.ll_orderinfonoje)
    LinearLayout llOrderinfonoje;
    @BindView(R.id.tv_orderno)
    TextView tvOrderno;
    @BindView(R.id.ll_orderno)
    LinearLayout llOrderno;
    @BindView(R.id.tv_orderje)
    TextView tvOrderje;
    @BindView(R.id.ll_orderje)
    LinearLayout llOrderje;
    @BindView(R.id.iv_zdytime)
    ImageView ivZdytime;
    @BindView(R.id.ll_zdytime)
    LinearLayout llZdytime;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.ll_starttime)
    LinearLayout llStarttime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.ll_endtime)
    LinearLayout llEndtime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    /**
     * Opens the analysis web page built in `onClick`.
     */
    @BindView(R.id.iv_xgfx)
    ImageView ivXgfx;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.tv_tips1)
    TextView tvTips1;
    @BindView(R.id.tv_tips2)
    TextView tvTips2;
    @BindView(R.id.tv_tips3)
    TextView tvTips3;
    @BindView(R.id.tv_tips4)
    TextView tvTips4;
    @BindView(R.id.tv_tips5)
    TextView tvTips5;
    /**
     * Payment figures; `initStatus` shows them for pay statuses 2 and 3 and hides them for unpaid
     * orders.
     */
    @BindView(R.id.ll_payinfo)
    LinearLayout llPayinfo;
    @BindView(R.id.ll_hasdongjie)
    LinearLayout llHasdongjie;
    @BindView(R.id.tv_hasdongjie)
    TextView tvHasdongjie;
    @BindView(R.id.ll_reasons)
    LinearLayout llReasons;
    /**
     * Holds the audit reason, falling back to the name of the no-pass reason when the text is
     * empty.
     */
    @BindView(R.id.tv_reasons)
    TextView tv_reasons;
    @BindView(R.id.ll_haspay)
    LinearLayout llHaspay;
    @BindView(R.id.tv_haspay)
    TextView tvHaspay;
    @BindView(R.id.ll_hastuikuan)
    LinearLayout llHastuikuan;
    @BindView(R.id.tv_hastuikuan)
    TextView tvHastuikuan;
    @BindView(R.id.ll_requirement)
    LinearLayout llRequirement;
    /**
     * Shows claimed over appointed counts: 3 claims out of 10 appointments reads "3/10".
     */
    @BindView(R.id.tv_renling)
    TextView tvRenling;
    @BindView(R.id.ll_renling)
    LinearLayout llRenling;
    @BindView(R.id.ll_ing)
    LinearLayout llIng;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.ll_edittaskneeds)
    LinearLayout llEdittaskneeds;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_hasendtaskcheck)
    TextView tvHasendtaskcheck;
    @BindView(R.id.ll_taskneeds)
    LinearLayout llTaskneeds;
    @BindView(R.id.tv_enddel)
    TextView tvEnddel;
    @BindView(R.id.ll_hasend)
    LinearLayout llHasend;
    @BindView(R.id.tv_wtgdel)
    TextView tvWtgdel;
    @BindView(R.id.ll_wtg)
    LinearLayout llWtg;
    @BindView(R.id.ll_wtgreasons)
    LinearLayout llWtgreasons;
    @BindView(R.id.tv_reedit)
    TextView tvReedit;
    @BindView(R.id.ll_reedit)
    LinearLayout llReedit;
    @BindView(R.id.ll_checking)
    LinearLayout llChecking;
    @BindView(R.id.tv_taskcheck)
    TextView tvTaskcheck;
    @BindView(R.id.tv_checklet)
    TextView tvChecklet;
    @BindView(R.id.ll_notpay)
    LinearLayout llNotpay;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_words)
    TextView tvWords;
    @BindView(R.id.tv_repub)
    TextView tvRepub;
    /**
     * Early-end button, shown only while the order is in progress; it opens `AdvanceEndDialog`.
     */
    @BindView(R.id.tv_tv_advend)
    TextView tvTvAdvend;

    @BindView(R.id.iv_seven)
    ImageView ivSeven;
    @BindView(R.id.ll_seven)
    LinearLayout llSeven;

    @BindView(R.id.ll_contenttype)
    LinearLayout llContenttype;
    @BindView(R.id.ll_showsharewords)
    LinearLayout llShowsharewords;
    @BindView(R.id.edit_sharewords)
    EditText editSharewords;
    @BindView(R.id.ll_editsharewords)
    LinearLayout llEditsharewords;
    @BindView(R.id.tv_showsharewords)
    TextView tvShowsharewords;

    /**
     * Receives the link URL for spread type 2.
     */
    @BindView(R.id.edit_link)
    EditText editLink;
    @BindView(R.id.ll_editsharelink)
    LinearLayout llSharelink;

    /**
     * Wraps the image flow used for spread type 1.
     */
    @BindView(R.id.ll_editphotocontent)
    LinearLayout llPhotocontent;

    //类型切换
    @BindView(R.id.ll_showsharelinkicon)
    LinearLayout llLink;

    @BindView(R.id.ll_video)
    LinearLayout llVideo;

    /**
     * The three type flags are reset together by `resumeFlag`, and `initViewVisable` then
     * highlights the one matching the spread type.
     */
    @BindView(R.id.ll_linkflag)
    TextView llLinkflag;

    @BindView(R.id.ll_txflag)
    TextView llTxflag;

    @BindView(R.id.ll_videoflag)
    TextView llVideoflag;

    /**
     * Hidden for spread type 2.
     */
    @BindView(R.id.tv_linktitle)
    TextView tv_linktitle;

    /**
     * 类型展示
     */
    private void initViewVisable(OrderInfo info) {
        // With a null order nothing is rendered, `initStatus` included, because that method
        // dereferences `order` without a check.
        if(info != null){
            tvOrderinfo.setText(info.getOrderInfo());
            tvContactphone.setText(info.getContactTel());
            tvOrderno.setText(info.getOrderNo());
            // String concatenation selects `setText(CharSequence)`; passing an int directly would
            // pick `setText(int)`, which looks up a string resource id.
            tvOrderje.setText(""+info.getOrderAmt());
            // Only pay status 2 shows the order amount as paid; every other status shows 0.
            if(info.getPayStatus() == 2)
                tvHaspay.setText(""+info.getOrderAmt());
            else
                tvHaspay.setText("0");
            tvHastuikuan.setText(""+info.getOrderConsumeAmt());
            tvHasdongjie.setText(""+info.getFreezeAmt());
            // Dates and share content come only from the task definition, so an order without one
            // keeps whatever these views held before.
            if(info.getOrderTaskDefines() != null){
                // Each date is formatted on its own; a null date leaves its view unchanged.
                if(info.getOrderTaskDefines().getStartDate() != null)
                    tvStarttime.setText(DUtils.getyMdHms(info.getOrderTaskDefines().getStartDate()));
                if(info.getOrderTaskDefines().getEndDate() != null)
                    tvEndtime.setText(DUtils.getyMdHms(info.getOrderTaskDefines().getEndDate()));
                // Spread types other than 1 to 3 match no case here, leaving the content views and
                // flags as they were.
                switch (info.getOrderTaskDefines().getSpreadType()) {
                    case 1:
                        // `resumeFlag` runs first so that only the flag chosen below ends up
                        // highlighted after a re-render.
                        resumeFlag();
                        llTxflag.setBackgroundResource(R.drawable.center_red_bg);
                        llTxflag.setTextColor(context.getResources().getColor(R.color.white));
                        llLink.setVisibility(View.GONE);
                        llVideo.setVisibility(View.GONE);
                        tvRenling.setText(info.getClaimNums() + "/" + info.getAppointNums());
                        ShareTextInfo shareTextInfo = info.getOrderTaskDefines().getShareTextInfo();
                        if(shareTextInfo != null ){
                            tvShowsharewords.setText(shareTextInfo.getContext());
                            // The adapter is set only for a non-empty picture list; otherwise the
                            // flow layout keeps any adapter it had.
                            if(!G.isListNullOrEmpty(shareTextInfo.getPicUrls())){
                                flPhotocontent.setAdapter(new TagAdapter<PicUrlInfo>(shareTextInfo.getPicUrls()) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, PicUrlInfo photoInfo) {
                                        // Inflating with the parent but without attaching gives
                                        // the item the flow layout's layout params while the
                                        // adapter hands back the view for the layout to add.
                                        View view = LayoutInflater.from(context).inflate(R.layout.image_fl, flPhotocontent, false);
                                        ImageView iamgeView = (ImageView)view.findViewById(R.id.iv);
                                        // Glide.with(Activity) ties the image load to this
                                        // activity's lifecycle; context is this activity.
                                        Glide.with(context).load(shareTextInfo.getPicUrls().get(position).getUrl()).into(iamgeView);
                                        ImageView imgDel = (ImageView)view.findViewById(R.id.iv_del);
                                        // The delete icon of the shared item layout is hidden
                                        // because these images are display-only.
                                        imgDel.setVisibility(View.GONE);
                                        return view;
                                    }
                                });
                            }
                        }
                        break;
                    case 2:
                        resumeFlag();
                        llLinkflag.setBackgroundResource(R.drawable.red_05r_right_bg);
                        llLinkflag.setTextColor(context.getResources().getColor(R.color.white));
                        llPhotocontent.setVisibility(View.GONE);
                        llVideo.setVisibility(View.GONE);
                        tv_linktitle.setVisibility(View.GONE);
                        tvRenling.setText(info.getClaimNums() + "/" + info.getAppointNums());
                        ShareLinkInfo shareLinkInfo = info.getOrderTaskDefines().getShareLinkInfo();
                        if(shareLinkInfo != null){

                            editLink.setText(shareLinkInfo.getLinkUrl());
                            // The link title reuses the share-words text view.
                            tvShowsharewords.setText(shareLinkInfo.getTitle());

                            // The single icon URL is wrapped in a one-item list so the same
                            // flow-adapter pattern as the picture list can show it.
                            if(shareLinkInfo.getIconUrl() != null) {
                                llLink.setVisibility(View.VISIBLE);
                                List<String> list = new ArrayList<>();
                                list.add(shareLinkInfo.getIconUrl());
                                if(!G.isListNullOrEmpty(list)){
                                    flLink.setAdapter(new TagAdapter<String>(list) {
                                        @Override
                                        public View getView(FlowLayout parent, int position, String url) {
                                            View view = LayoutInflater.from(context).inflate(R.layout.image_fl, flLink, false);
                                            ImageView iamgeView = (ImageView)view.findViewById(R.id.iv);
                                            Glide.with(context).load(list.get(position)).into(iamgeView);
                                            ImageView imgDel = (ImageView)view.findViewById(R.id.iv_del);
                                            imgDel.setVisibility(View.GONE);
                                            return view;
                                        }
                                    });
                                }
                            }else{
                                // Without an icon the icon row is hidden rather than left empty.
                                llLink.setVisibility(View.GONE);
                            }

                        }
                        break;
                    case 3:
                        resumeFlag();
                        llPhotocontent.setVisibility(View.GONE);
                        llVideoflag.setBackgroundResource(R.drawable.red_05r_right_bg);
                        llVideoflag.setTextColor(context.getResources().getColor(R.color.white));
                        llLink.setVisibility(View.GONE);
                        tvRenling.setText(info.getClaimNums() + "/" + info.getAppointNums());
                        ShareVideoInfo shareVideoInfo = info.getOrderTaskDefines().getShareVideoInfo();
                        if(shareVideoInfo != null){
                            tvShowsharewords.setText(shareVideoInfo.getTitle());
                            // The thumbnail is produced by `LoadVideoImgTask` from the video URL
                            // at the sizes 90 and 60 passed through `UiUtil.dip2px`, and the
                            // callback places the bitmap in `ivVideo`.
                            new LoadVideoImgTask(context,new LoadVideoImgTask.LoadVideoBitmapSucess(){
                                @Override
                                public void onSucess(Bitmap bitmap) {
                                    ivVideo.setImageBitmap(bitmap);
                                }
                            },shareVideoInfo.getVideoUrl(), UiUtil.dip2px(context,90), UiUtil.dip2px(context,60)).execute();
                        }
                        break;
                }
            }
            // `initStatus` reads the field `order`, not `info`; both callers assign the field
            // before calling here, so they are the same object.
            initStatus();
        }
    }

    /**
     * One handler serves every action button; `order` is read at click time, so it reflects the
     * latest refresh.
     */
    @OnClick({ R.id.tv_tv_advend,R.id.iv_xgfx,R.id.tv_reedit, R.id.tv_repub,R.id.tv_del, R.id.tv_edit,R.id.tv_taskcheck,R.id.tv_hasendtaskcheck, R.id.tv_pay,
            R.id.tv_enddel,R.id.tv_wtgdel,R.id.checkinglook_people,R.id.wtglook_people})
    public void onClick(View view){
        Intent it = null;
        switch (view.getId()) {
            case R.id.tv_pay:
                if(order != null){
                    it = new Intent(this, OrderPayActivity.class);
                    RespCreateOrder respOrder = new RespCreateOrder();
                    ArrayList<Long> ids = new ArrayList<>();
                    ids.add(order.getOrderId());
                    respOrder.setOrderIds(ids);
                    // Going through `String.valueOf` keeps the amount's printed digits: for a
                    // double 0.1 this gives `BigDecimal` 0.1, while `new BigDecimal(0.1)` would
                    // carry the full binary expansion.
                    respOrder.setTotOrderAmt(new BigDecimal(String.valueOf(order.getOrderAmt())));
                    respOrder.setOrderName(order.getOrderName());
                    respOrder.setOrderNo(order.getOrderNo());
                    respOrder.setOrderDate(order.getOrderDate());
                    // The pay screen receives a one-order `RespCreateOrder` under
                    // `"key.intent.order"` plus the `"fromorderlist"` flag.
                    it.putExtra("fromorderlist",true);
                    it.putExtra("key.intent.order",respOrder);
                    startActivity(it);
                }
                break;
            case R.id.tv_tv_advend:
                // `refreshReceivernew` closes this screen when `NEWACTION_REFRESH` is broadcast.
                new AdvanceEndDialog(context,order).show();
                break;
            // All three delete buttons share one presenter call; success comes back through
            // `delOrder()`.
            case R.id.tv_del:
            case R.id.tv_enddel:
            case R.id.tv_wtgdel:
                presenter.delOrder(order);
                break;
            // Edit and re-edit open the publish screen with `"edit"` set, while republish below
            // sets `"repub"`, each with the whole order.
            case R.id.tv_reedit:
            case R.id.tv_edit:
                if(order != null){
                    it = new Intent(context, PubOrderZhidingActivity.class);
                    it.putExtra("edit",true);
                    it.putExtra("order",order);
                    startActivity(it);
                }
                break;

            case R.id.wtglook_people:
            case R.id.checkinglook_people:
                if(order != null){
                    it = new Intent(context, LookRedPeopleActivity.class);
                    // The key here is `"orderid"`, while task check uses `"orderId"`; each target
                    // screen needs its exact spelling.
                    it.putExtra("orderid",order.getOrderId());
                    startActivity(it);
                }
                break;

            case R.id.tv_repub:
                if(order != null){
                    it = new Intent(context, PubOrderZhidingActivity.class);
                    it.putExtra("repub",true);
                    it.putExtra("order",order);
                    startActivity(it);
                }
                break;
            case R.id.tv_taskcheck:// 任务验收
            case R.id.tv_hasendtaskcheck:// 验收
                if(order != null){
                    it = new Intent(context, TaskCheckListActivity.class);
                    it.putExtra("orderId",order.getOrderId());
                    startActivity(it);
                }
                break;
            case R.id.iv_xgfx:
                it = new Intent(context, H5JSNativeActivity.class);
                // The URL is `RESULT_FENXI?orderType=..&resType=..&orderId=..`; for example,
                // spread type 6 with order id 42 appends `&resType=6&orderId=42`.
                String  url = RedContant.RESULT_FENXI + "?orderType=" + order.getOrderType();
                if(order.getOrderTaskDefines() != null){
                    // Spread types map to `resType` as follows: 4 and 5 give 4, 6 gives 6, 7 to 9
                    // give 5, and anything else (1 to 3 included) gives 1.
                    switch (order.getOrderTaskDefines().getSpreadType()) {
                        case 4:
                        case 5:
                            url += ("&resType=4");
                            url += ("&orderId=" + order.getOrderId());
                            break;
                        case 6:
                            url += ("&resType=6");
                            url += ("&orderId=" + order.getOrderId());
                            break;
                        case 7:
                        case 8:
                        case 9:
                            url += ("&resType=5");
                            url += ("&orderId=" + order.getOrderId());
                            break;
                        default:
                            url += ("&resType=1");
                            url += ("&orderId=" + order.getOrderId());
                            break;
                    }
                    G.look("url="+url);
                    it.putExtra("url" ,url);
                    it.putExtra("title","效果分析");
                    // The page opens only inside the task-definition check; without a task
                    // definition the tap does nothing.
                    context.startActivity(it);
                }
            break;
        }
    }

    /**
     * Receives the video thumbnail from `LoadVideoImgTask`.
     */
    @BindView(R.id.iv_video)
    ImageView ivVideo;

    /**
     * Shows the single link icon for spread type 2.
     */
    @BindView(R.id.fl_linkflag)
    TagFlowLayout flLink;

    /**
     * Shows the share pictures for spread type 1.
     */
    @BindView(R.id.fl_photocontent)
    TagFlowLayout flPhotocontent;

    /**
     * 初始化状态
     */
    private void initStatus() {
        // Section visibility depends on the spread type, which lives only in the task definition.
        if(order.getOrderTaskDefines() != null){
            initContentType();
        }
        // payStatus 1 means unpaid, and 2 and 3 mean paid. For paid orders, auditStatus 0 means
        // pending, 3 means rejected, and 2 means the order must be re-edited. Statuses 1 and 4
        // pass the order on to orderStatus. Any unlisted value leaves tvStatus as it already is,
        // with every button group hidden.
        llNotpay.setVisibility(View.GONE);
        // Resetting before the switch matters because `setOrderInfo` re-renders the same screen
        // after each refresh; otherwise a group shown for an earlier status would stay visible.
        llChecking.setVisibility(View.GONE);
        llReasons.setVisibility(View.GONE);
        llWtg.setVisibility(View.GONE);
        llReedit.setVisibility(View.GONE);
        llIng.setVisibility(View.GONE);
        tvTvAdvend.setVisibility(View.GONE);
        llHasend.setVisibility(View.GONE);
        switch (order.getPayStatus()) {
            case 1:// 未付款
                tvStatus.setText("未付款");
                llNotpay.setVisibility(View.VISIBLE);
                // Unpaid orders have nothing paid, refunded or frozen to show, so the payment
                // block is hidden.
                llPayinfo.setVisibility(View.GONE);
                break;
            case 3:
            case 2:// 已付款
                llPayinfo.setVisibility(View.VISIBLE);
                switch (order.getAuditStatus()) {
                    case 0:// 待审核
                        llChecking.setVisibility(View.VISIBLE);
                        tvStatus.setText("审核中");
                        // The bottom divider is hidden while the audit is pending.
                        viewBottom.setVisibility(View.GONE);
                        break;
                    case 3:// 审核不通过
                        tvStatus.setText("未通过");
                        llReasons.setVisibility(View.VISIBLE);
                        llWtg.setVisibility(View.VISIBLE);
                        G.look("order.getAuditReason()="+order.getAuditReason());
                        // Reason order: the free-text audit reason if non-empty, else the no-pass
                        // reason's name, else `tv_reasons` keeps its previous text.
                        if(!G.isEmpty(order.getAuditReason())){
                            G.look("getAuditReason 1111111111111111");
                            tv_reasons.setText(order.getAuditReason());
                        }else{
                            G.look("order.getAuditNoPassReason()="+order.getAuditNoPassReason());
                            if(order != null && order.getAuditNoPassReason() != null){
                                G.look("order.getAuditNoPassReason()="+order.getAuditNoPassReason());
                                tv_reasons.setText(""+order.getAuditNoPassReason().getName());
                            }
                        }
                        break;
                    // Needs-re-edit shows the re-edit group with the same reason fallback as a
                    // rejection.
                    case 2:
                        llReedit.setVisibility(View.VISIBLE);
                        llReasons.setVisibility(View.VISIBLE);
                        tvStatus.setText("重新编辑");
                        if(!G.isEmpty(order.getAuditReason())){
                            tv_reasons.setText(order.getAuditReason());
                        }else{
                            if(order != null && order.getAuditNoPassReason() != null){
                                tv_reasons.setText(""+order.getAuditNoPassReason().getName());
                            }
                        }
                        break;
                    case 1:
                    case 4:
                        // Order status 2 shows the in-progress group and the early-end button; 3
                        // shows no group; 4 and 5 show the ended group; any other value changes
                        // only what the reset above hid.
                        switch (order.getOrderStatus()) {
                            case 2:// 进行中
                                ivXgfx.setVisibility(View.VISIBLE);
                                tvStatus.setText("进行中");
                                llIng.setVisibility(View.VISIBLE);
                                tvTvAdvend.setVisibility(View.VISIBLE);
                                break;
                            case 3:// 暂缓
                                ivXgfx.setVisibility(View.VISIBLE);
                                viewBottom.setVisibility(View.GONE);
                                tvStatus.setText("暂缓");
                                break;
                            case 4:// 提前结束
                                ivXgfx.setVisibility(View.VISIBLE);
                                llHasend.setVisibility(View.VISIBLE);
                                tvStatus.setText("提前结束");
                                break;
                            case 5:// 已结束
                                ivXgfx.setVisibility(View.VISIBLE);
                                llHasend.setVisibility(View.VISIBLE);
                                tvStatus.setText("已结束");
                                break;
                        }
                        break;
                }
                break;
        }
        ivXgfx.setVisibility(View.GONE);

    }
    /**
     * Runs after `initViewVisable`'s type switch, so for types 1 to 3 its visibility choices for
     * these four sections override those made there; other types leave them unchanged.
     */
    private void initContentType(){

        switch (order.getOrderTaskDefines().getSpreadType()) {
            case 1://文字
                llShowsharewords.setVisibility(View.VISIBLE);
                llSharelink.setVisibility(View.GONE);
                llPhotocontent.setVisibility(View.VISIBLE);
                llVideo.setVisibility(View.GONE);
                break;
            case 2://链接
                llShowsharewords.setVisibility(View.VISIBLE);
                llSharelink.setVisibility(View.VISIBLE);
                llVideo.setVisibility(View.GONE);
                llPhotocontent.setVisibility(View.GONE);
                break;
            case 3://视频
                llShowsharewords.setVisibility(View.VISIBLE);
                llSharelink.setVisibility(View.GONE);
                llPhotocontent.setVisibility(View.GONE);
                llVideo.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * `ACTION_REFRESH` triggers a reload of this order, while `NEWACTION_REFRESH` shows a toast
     * and closes the screen.
     */
    public static final String ACTION_REFRESH = "netbing.refreash.order.status";
    public static final String NEWACTION_REFRESH = "net.brasarex.zhiding.refresh.order.status";
    /**
     * Reloads through the presenter with the current `order`; the new data arrives through
     * `setOrderInfo`.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(presenter != null)
                presenter.getOrderDetail(order);
        }
    };
    private BroadcastReceiver refreshReceivernew = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            G.toast("提前结束订单成功");
            finish();
        }
    };

    /**
     * Set from the intent in `init` and replaced by each `setOrderInfo`; read by `initStatus`,
     * `initContentType`, `onClick` and the refresh receiver.
     */
    private OrderInfo order;

    @Override
    public void setOrderInfo(OrderInfo order) {
        // Assigned before rendering because `initStatus` and `initContentType` read this field
        // rather than the parameter.
        this.order = order;
        initViewVisable(order);
    }

    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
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

    /**
     * Broadcasts a third action, matching neither one registered here, then closes the screen.
     */
    @Override
    public void delOrder() {
        G.toast("删除成功");
        sendBroadcast(new Intent("net.brasarex.refresh.order.status"));
        finish();
    }

    @Override
    public OrderDetailZDPresenter initPresenter() {
        return new OrderDetailZDPresenter();
    }

    @Override
    protected int getlayouts() {
        return  R.layout.activity_order_details_zhiding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // Binding must come first: every `@BindView` field is null until it runs, and the render
        // below uses them.
        ButterKnife.bind(context);
        // Receivers are registered before the request so a broadcast arriving during loading
        // already triggers a reload.
        registerReceiver(refreshReceiver, new IntentFilter(ACTION_REFRESH));
        registerReceiver(refreshReceivernew, new IntentFilter(NEWACTION_REFRESH));
        order = (OrderInfo) getIntent().getSerializableExtra("order");
        // The intent's copy is rendered at once so the screen is filled while the presenter
        // fetches fresh details.
        initViewVisable(order);
        presenter.getOrderDetail(order);
    }



    @Override
    protected void onDestroy() {
        // Each receiver was registered once in `init`; unregistering one that is not registered
        // throws `IllegalArgumentException`.
        unregisterReceiver(refreshReceiver);
        unregisterReceiver(refreshReceivernew);
        super.onDestroy();
    }


    /**
     * Returns all three type flags to their unselected background and grey text; callers then
     * highlight one.
     */
    private void resumeFlag(){
        llLinkflag.setBackgroundResource(R.drawable.white_05r_left_bg);
        llLinkflag.setTextColor(context.getResources().getColor(R.color.color9b));
        llTxflag.setBackgroundResource(R.drawable.center_white_bg);
        llTxflag.setTextColor(context.getResources().getColor(R.color.color9b));
        llVideoflag.setBackgroundResource(R.drawable.white_05r_right_bg);
        llVideoflag.setTextColor(context.getResources().getColor(R.color.color9b));
    }
}
