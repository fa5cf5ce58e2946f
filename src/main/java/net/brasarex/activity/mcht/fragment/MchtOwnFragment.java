/*
 * Shows the merchant's own page, with a balance line filled from a network call plus entries that
 * open recharge, expense records, invoice application, favorites and orders. onCreateView binds
 * views through ButterKnife, and onDestroyView unbinds them, which nulls the fields. The account
 * request started in onViewCreated completes asynchronously, so its callback checks the field
 * before writing. getMoneyInfo only sends the request and hands the response to the given
 * callback.
 */
package net.brasarex.activity.mcht.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.math.BigDecimal;

import net.brasarex.R;
import net.brasarex.activity.main.mine.zjgl.cz.RechargeActivity;
import net.brasarex.activity.main.mine.zjgl.fp.fpsq.FpApplyActivity;
import net.brasarex.activity.main.mine.zjgl.zh.ZhDetailsActivity;
import net.brasarex.activity.order.list.OrderListActivity;
import net.brasarex.bean.AccountClassInfo;
import net.brasarex.bean.AccountInfo;
import net.brasarex.collection.CollectionActivity;
import net.brasarex.framwork.fragment.AbsFragment;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.MaidianTools;

import okhttp3.RequestBody;

/**
 * 商户-我的-首页
 *
 */
public class MchtOwnFragment extends AbsFragment {
    /**
     * Set by MchtOwnFragment_ViewBinding between onCreateView and onDestroyView, and null outside
     * that span.
     */
    TextView tvAccount;
    TextView tvRecharge;
    LinearLayout llAccount;
    TextView tvExpensesRecord;
    TextView tvInvoiceApplication;
    TextView tvMineFavorites;
    TextView tvOrders;
    /**
     * Kept so onDestroyView can release the bindings created in onCreateView.
     */
    Unbinder unbinder;
    TextView tvAccountIncome;


    @Override
    protected int layoutId() {
        return R.layout.fragment_mcht_own;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view returned by super, so it runs after that call.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        getMoneyInfo(new ResultCallback<AccountInfo>() {
            @Override
            public void onSuccess(AccountInfo resp, RespPageInfo page) {
                // The response can arrive after onDestroyView has nulled the bound fields. Writing
                // then would throw, so the result is dropped.
                if (tvAccountIncome == null) {
                    return;
                }
                // Only type 2 entries with a non-null amount are shown, and if several match, the
                // last one wins. Example: an amount of 12.345 rounds half-up to 12.35 and displays
                // as ¥12.35.
                for(AccountClassInfo clz:resp.getAccountClassInfos()){
                    if(2==clz.getType()&&clz.getAmt()!=null){
                        tvAccountIncome.setText("¥"+clz.getAmt().setScale(2, BigDecimal.ROUND_HALF_UP));
                    }
                }
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    /**
     * Each case opens one screen from mContext, and every case except favorites also calls
     * MaidianTools.maidian with a fixed string. The expense record screen gets fromWhere=mcht.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_recharge:
                intent = new Intent(mContext, RechargeActivity.class);
                mContext.startActivity(intent);
                MaidianTools.maidian("charge");
                break;
            case R.id.tv_expenses_record:
                intent = new Intent(mContext, ZhDetailsActivity.class);
                intent.putExtra("fromWhere", "mcht");
                mContext.startActivity(intent);
                MaidianTools.maidian("record");
                break;
            case R.id.tv_invoice_application:
                intent = new Intent(mContext, FpApplyActivity.class);
                mContext.startActivity(intent);
                MaidianTools.maidian("invoce");
                break;
            case R.id.tv_mine_favorites:
                intent = new Intent(mContext, CollectionActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.tv_orders:
                intent = new Intent(mContext, OrderListActivity.class);
                mContext.startActivity(intent);
                MaidianTools.maidian("myorder");
                break;
        }
    }

    /**
     * 获取帐目信息和帐户余额查询信息
     */
    public void getMoneyInfo(ResultCallback<AccountInfo> callback) {
        // Serialises a request naming GetUserFundAccountInfo as JSON, posts it using the bean's
        // v_name and interface name, and enqueues it. The callback therefore runs later, not
        // before this method returns.
        ReqBean<String> reqBean = new ReqBean<String>();
        reqBean.setInterfacename("GetUserFundAccountInfo");
        final RequestBody requestBody = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<AccountInfo>(callback));
    }
}
