/*
 * Read-only refund status screen. It takes a ReqApplyArrivalTicketRefund from the intent, shows
 * its amount, and then shows either the failure reason or a time. A non-empty fail remark takes
 * precedence. Otherwise the finish time is shown if it is set, or else an expected time 72 hours
 * after the apply time.
 */
package net.brasarex.activity.ddj.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.Date;

import net.brasarex.R;
import net.brasarex.activity.ddj.mine.presenter.DdjBackMoneyDetailPresenter;
import net.brasarex.activity.ddj.mine.view.IDdjBackMoneyDetailView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.framwork.activity.AbsActivity;
import net.brasarex.framwork.common.DateUtils;
import net.brasarex.network.req.bean.ReqApplyArrivalTicketRefund;

public class DdjBackMoneyDetailActivity extends AbsActivity<IDdjBackMoneyDetailView, DdjBackMoneyDetailPresenter> implements IDdjBackMoneyDetailView {
    public static final String KEY_INTENT_OBJ = "key.intent.obj";
    /**
     * 72 hours in milliseconds: 1000 × 60 × 60 × 72 = 259,200,000, which still fits in an int.
     */
    private static final int TIME_SCALE = 1000 * 60 * 60 * 72;

    TextView tv_time;

    TextView tv_money;

    View rl_fail;

    TextView tv_fail;

    ReqApplyArrivalTicketRefund reqApplyArrivalTicketRefund;

    public DdjBackMoneyDetailActivity() {

    }


    @Override
    protected int getlayouts() {
        return R.layout.activity_ddj_back_moneky_detail;
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        reqApplyArrivalTicketRefund = (ReqApplyArrivalTicketRefund) intent.getSerializableExtra(KEY_INTENT_OBJ);
        // There is nothing to show without the request, so the screen closes.
        if (reqApplyArrivalTicketRefund == null) {
            finish();
            return;
        }
        tv_money.setText(reqApplyArrivalTicketRefund.getRefundAmt().toString() + " 元");
        String failReason = reqApplyArrivalTicketRefund.getRefundFailRemark();
        Date refundSuccessTime = reqApplyArrivalTicketRefund.getRefundFinishTime();
        // rl_fail is only ever made visible here. Nothing in this class hides it, so its starting
        // state comes from the layout.
        if (!TextUtils.isEmpty(failReason)) {
            rl_fail.setVisibility(View.VISIBLE);
            tv_fail.setText(failReason);
        } else {
            if (refundSuccessTime != null) {
                String dateStr = DateUtils.dateForString(refundSuccessTime, "yyyy-MM-dd HH:mm:ss");
                tv_time.setText(dateStr);
            } else {
                // No finish time yet, so the time is estimated as the apply time plus TIME_SCALE.
                // For example, an application at 10:00 shows 10:00 three days later, with an
                // estimate prefix.
                Date d = reqApplyArrivalTicketRefund.getApplyRefundTime();
                long t = d.getTime();
                // t is a long, so the int TIME_SCALE is widened before the addition.
                Date preDate = new Date(t + TIME_SCALE);
                String ret = DateUtils.dateForString(preDate, "yyyy-MM-dd HH:mm:ss");
                tv_time.setText("预计：" + ret);
            }
        }
    }


    @Override
    public MyBasePresenter initPresenter() {
        return new DdjBackMoneyDetailPresenter();
    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void onErrorMsg(String msg) {

    }

    @Override
    public void onSuccess() {

    }


}
