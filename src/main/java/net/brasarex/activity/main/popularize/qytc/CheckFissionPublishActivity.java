/*
 * Shows a confirmation page for a fission order passed in through the intent extra "info". Tapping
 * the check-order button builds a CreateOrderRequestDTO from that order and submits it through
 * FissionTaskPublishPresenter. On createOrderSuccess, the response is repackaged as a
 * RespCreateOrder with the amount from info and handed to OrderPayActivity, and this screen
 * finishes.
 */
package net.brasarex.activity.main.popularize.qytc;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.activity.main.popularize.qytc.presenter.FissionTaskPublishPresenter;
import net.brasarex.activity.main.popularize.qytc.view.IFissionTaskPublishView;
import net.brasarex.activity.order.detail.OrderPayActivity;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.CreateFissionOrderResponseDTO;
import net.brasarex.bean.CreateOrderRequestDTO;
import net.brasarex.bean.FissionOrderInfo;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.utils.G;
import net.brasarex.utils.MaidianTools;
import net.brasarex.utils.UserInfoSaver;

public class CheckFissionPublishActivity extends BaseMvpActivity<IFissionTaskPublishView, FissionTaskPublishPresenter> implements IFissionTaskPublishView {

    /**
     * Set by CheckFissionPublishActivity_ViewBinding; these are null until ButterKnife.bind runs
     * and again after unbind.
     */
    TextView tvTitle;
    TextView tvType;
    TextView tvLink;
    TextView tvZhuanfa;
    TextView tvReadCount;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvArea;
    TextView tvPrePay;
    TextView tvCheckOrder;
    TextView tvBaoguang;
    TextView tvNeibuState;
    TextView tvClickState;

    /**
     * The order being confirmed, read once in init and reused for both display and the submit
     * request, so onClick depends on it being non-null.
     */
    private FissionOrderInfo info;

    @Override
    protected int getlayouts() {
        return R.layout.activity_check_fission_order;
    }

    @Override
    protected void init() {
        // Binding must come before initData, which writes into the bound TextViews.
        ButterKnife.bind(this);
        info = (FissionOrderInfo) getIntent().getSerializableExtra("info");
        if (info != null) {
            initData(info);
        } else G.look("info为空");
    }

    @Override
    public void onErrorMsg(String result) {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public FissionTaskPublishPresenter initPresenter() {
        return new FissionTaskPublishPresenter();
    }

    /**
     * Builds the RespCreateOrder that OrderPayActivity reads under key.intent.order: the single
     * order id in orderIds, orderNo as text, and a total taken from info rather than from the
     * response.
     */
    @Override
    public void createOrderSuccess(CreateFissionOrderResponseDTO dto) {
        Intent intent = new Intent(context, OrderPayActivity.class);
        RespCreateOrder order = new RespCreateOrder();
        ArrayList<Long> ids = new ArrayList<>();
        ids.add(dto.getOrderId());
        order.setOrderIds(ids);
        order.setOrderNo(dto.getOrderNo() + "");
        order.setOrderName(dto.getOrderName());
        order.setOrderDate(dto.getOrderDate());
        order.setTotOrderAmt(new BigDecimal(String.valueOf(info.getAmt())));
        intent.putExtra("fromorderlist", true);
        intent.putExtra("lbtorder", true);
        intent.putExtra("key.intent.order", order);
        startActivity(intent);
        MaidianTools.maidian("confirmorder1");
        // Closing this screen after starting payment keeps back navigation from returning to the
        // confirmation page.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reached through the debounced listener set in the binding class; only the check-order button
     * is handled.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_check_order:
                // The request copies the schedule, contact, amount and display flag from info,
                // sets fixed type codes, and nests the whole info object as the order details.
                CreateOrderRequestDTO requestDTO = new CreateOrderRequestDTO();
                requestDTO.setShowFlag(info.isShowFlag());
                requestDTO.setOrderType(9);
                requestDTO.setAccountId(UserInfoSaver.getUserInfo().getAccountId());
                requestDTO.setStartTime(info.getStartTime());
                requestDTO.setEndTime(info.getEndTime());
                requestDTO.setContactTel(info.getContactTel());
                requestDTO.setOrderAmount(new BigDecimal(info.getAmt()));
                requestDTO.setResType(1);
                requestDTO.setSpreadType(18);
                requestDTO.setSpreadDemand("裂变通");
                requestDTO.setOrderInfo(info);
                presenter.submitTask(requestDTO);
                break;
        }
    }

    private void initData(FissionOrderInfo info) {
        tvType.setText(info.getTitle());
        tvLink.setText(info.getContextUrl());
        tvZhuanfa.setText(info.getShareQuantity() + "次");
        tvReadCount.setText(info.getReadQuantity() + "次");
        tvBaoguang.setText(info.getBaoguangQuantity() + "次");
        tvStartTime.setText(info.getStartTime());
        tvEndTime.setText(info.getEndTime());
        tvArea.setText(info.getLocationStr());
        // The label shows 是 only when profitAfterRead equals 1; any other value shows 否.
        tvClickState.setText(info.getProfitAfterRead() == 1 ? "是" : "否");
        // This label is the inverse of showFlag: true shows 否 and false shows 是.
        tvNeibuState.setText(info.isShowFlag() ? "否" : "是");
        // The prefix 待支付金额: is six characters, so start index 6 colours only the amount and 元. For
        // amount 30 the text is 待支付金额:30元, and the span from 6 to 9 covers 30元.
        String temp = "待支付金额:" + info.getAmt()+"元";
        addPartTextColor(tvPrePay,temp,6,temp.length());
    }
    /**
     * Colours characters from start up to end, exclusive, in a reddish tone;
     * SPAN_EXCLUSIVE_EXCLUSIVE leaves text inserted at either edge uncoloured.
     */
    private void addPartTextColor(TextView tv, String text, int start, int end) {
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ForegroundColorSpan(Color.rgb(248,76,76)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ss);
    }

}
