/*
 * Runs the company-bank-card refund form. init binds the views, registers a receiver for
 * Action_Count, asks the presenter for account settings (returned through setBankInfo), and shows
 * the refundable balance from the "account" extra. The receiver redraws the fee and arrival
 * amounts when an amount is broadcast. onClick validates the entered amount, then disables the
 * button and hands the shared ResTixianBean to presenter.applyBankTuikuan. The presenter answers
 * through onErrorMsg, which re-enables the button, or through onSuccess, which broadcasts a
 * refresh and finishes.
 */
package net.brasarex.activity.main.mine.zjgl.tuikuan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.math.BigDecimal;

import net.brasarex.R;
import net.brasarex.activity.main.mine.zjgl.tuikuan.presenter.BankTKPresenter;
import net.brasarex.activity.main.mine.zjgl.tuikuan.view.IBankTkView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.AccountClassInfo;
import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.ResTixianBean;
import net.brasarex.framwork.widget.ServicePhoneTextView;
import net.brasarex.network.NetAide;
import net.brasarex.utils.G;
import net.brasarex.utils.MoneyUtils;
import net.brasarex.utils.SpanablestyleUtils;

/**
 * 公司银行卡退款
 */

public class CompanyBankCardTuikuanActivity extends BaseMvpActivity<IBankTkView, BankTKPresenter> implements IBankTkView {

    TextView tvTitle;
    TextView tvBankcard;
    TextView tvCardno;
    TextView tvBankname;
    TextView tvCantkmoney;
    EditText tvMoney;
    TextView tvShouxufei;
    TextView tvDaozhangjine;
    TextView tvOk;
    ServicePhoneTextView tvNotify;
    /**
     * One request object is kept for the screen's lifetime. Its take-out mode is set once in init,
     * and its refund amount is overwritten before each submit.
     */
    private ResTixianBean bean = new ResTixianBean();
    private AccountClassInfo account;
    /**
     * Holds the last numeric amount received by the broadcast receiver, and stays 0 until one
     * arrives.
     */
    private float tuikuanmoney = 0f;
    public static final String Action_Count = "net.brasarex.tuikuan";

    @Override
    public BankTKPresenter initPresenter() {
        return new BankTKPresenter();
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_companybank_card_tuikuan;
    }
    /**
     * Enables the button only for a non-empty numeric "money" extra. Anything else dims the button
     * to 0.2 and shows zero fee and zero arrival amount.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String money = intent.getStringExtra("money");

            if (!G.isEmpty(money)) {
                if (G.isNum(money)) {
                    tuikuanmoney = Float.valueOf(money);
                    bean.setRefundAmt(tuikuanmoney);
                    tvOk.setClickable(true);
                    tvOk.setAlpha(1f);
                    // The fee is computed from the broadcast amount, while the arrival amount is
                    // the value currently typed in tvMoney minus that same fee.
                    countMoney(MoneyUtils.getShouxufei(tuikuanmoney), Float.valueOf(tvMoney.getText().toString()) - MoneyUtils.getShouxufei(tuikuanmoney));
                } else {
                    tvOk.setClickable(false);
                    tvOk.setAlpha(0.2f);
                    countMoney(0, 0);
                }
            } else {
                tvOk.setClickable(false);
                tvOk.setAlpha(0.2f);
                countMoney(0, 0);
            }
        }
    };

    @Override

    protected void init() {
        ButterKnife.bind(context);
        // Registered through context and unregistered in onDestroy.
        context.registerReceiver(receiver, new IntentFilter(Action_Count));
        presenter.getAccountSettingData();
        account = (AccountClassInfo) getIntent().getSerializableExtra("account");
        // The mode is fixed at 1 for every request made from this screen.
        bean.setTakeOutMode(1);
        if (account != null) {
            tvCantkmoney.setText("¥" + MoneyUtils.save2Money(account.getCanRefundAmt()));
            countMoney(0, 0);
            // The BigDecimal is built from the String form to avoid float rounding. intValue
            // truncates, so a balance of 0.99 gives 0 and disables refunds just as 0 does.
            BigDecimal b = new BigDecimal(String.valueOf(account.getCanRefundAmt()));
            if (b.intValue() == 0) {
                tvMoney.setEnabled(false);
                tvOk.setText("余额为0，不可退款");
                tvOk.setClickable(false);
                tvOk.setAlpha(0.2f);
            } else {
                // Only when the balance is at least 1 is the input given its limit from the
                // balance and the button enabled.
                G.setEditMaxBankTuikuanValue(context, tvMoney, account.getCanRefundAmt());
                tvOk.setClickable(true);
                tvOk.setAlpha(1f);
                tvMoney.setEnabled(true);
            }
        }
    }

    /**
     * No action is taken here for the presenter's no-network report.
     */
    @Override
    public void noNetWork() {

    }

    /**
     * Ignored: an empty result from the presenter leaves the screen as it is.
     */
    @Override
    public void isEmpty() {

    }

    /**
     * Each label is written only when its value is present, so missing data keeps the layout's
     * text.
     */
    @Override
    public void setBankInfo(AccountSettingDataBean bean) {
        if (bean != null) {
            if (!G.isEmpty(bean.getBoundCompanyName())) {
                tvBankcard.setText(bean.getBoundCompanyName());
            }
            if (!G.isEmpty(bean.getBoundCompanyBankCardNo()) && bean.getBoundCompanyBankCardNo().length() >= 16) {
                String card = bean.getBoundCompanyBankCardNo();
                // Shows the first and last four digits. For example, "6222021234567890123" becomes
                // "6222****0123". Numbers shorter than 16 characters are not shown.
                tvCardno.setText(card.substring(0, 4) + "****" + card.substring(card.length() - 4, card.length()));
            }
            if (bean.getBoundCompanyDepositBank()!=null) {
                tvBankname.setText(bean.getBoundCompanyDepositBank().getName() + "");
            }

        }
    }

    /***
     * @param shouxufei     手续费
     * @param daozhangjine  到账金额
     */
    private void countMoney(float shouxufei, float daozhangjine) {
        // String.valueOf keeps the float's short decimal form before rounding half up to 2 places.
        // For example, 2.345f gives "2.345", which rounds to 2.35.
        String feeText = "手续费:¥" + new BigDecimal(String.valueOf(shouxufei)).setScale(2, BigDecimal.ROUND_HALF_UP);
        String arrivalText = "到账金额:¥" + new BigDecimal(String.valueOf(daozhangjine)).setScale(2, BigDecimal.ROUND_HALF_UP);
        // Only the part from "¥" to the end is coloured, leaving the label prefix in its default
        // colour.
        SpanablestyleUtils.setSpanableStyle(context, tvShouxufei, feeText, feeText.indexOf("¥"), feeText.length(), R.color.colorPrimary);
        SpanablestyleUtils.setSpanableStyle(context, tvDaozhangjine, arrivalText, arrivalText.indexOf("¥"), arrivalText.length(), R.color.colorPrimary);

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                if (G.isEmpty(tvMoney)) {
                    G.toast("请输入退款金额");
                    return;
                }
                // Validation order: numeric format, then the minimum, then the balance, then the
                // network. Each failure shows a toast and leaves the button enabled.
                if (G.isNum(tvMoney.getText().toString().trim())) {
                    BigDecimal money = new BigDecimal(tvMoney.getText().toString().trim());
                    // The minimum is 50. For example, 49.99 − 50 = −0.01 is rejected, while
                    // exactly 50 passes.
                    if (money.subtract(new BigDecimal(String.valueOf(50))).floatValue() < 0) {
                        G.toast("每次退款至少50元起");
                        return;
                    }
                    // The balance check is skipped when no account was passed in.
                    if (account != null && money.subtract(new BigDecimal(String.valueOf(account.getCanRefundAmt()))).floatValue() > 0) {
                        G.toast("您的余额不足");
                        return;
                    }
                    if (!NetAide.isNetworkAvailable()) {
                        G.toastCheckNetWork();
                        return;
                    }
                    // Disabled to prevent a double submit. onErrorMsg turns it back on, and
                    // onSuccess closes the screen.
                    tvOk.setClickable(false);
                    bean.setRefundAmt(money.floatValue());
                    presenter.applyBankTuikuan(bean);
                } else {
                    G.toast("请输入正确的退款金额");
                }
                break;
        }
    }

    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
        tvOk.setClickable(true);
    }

    @Override
    public void onSuccess() {
        G.toast("您的退款申请提交成功");
        // Tells ChooseTuikuanWayActivity to refresh. The intent has no "bind" extra.
        sendBroadcast(new Intent(ChooseTuikuanWayActivity.BIND_STATUS_REFRESH));
        sendBroadcast(new Intent(ChooseTuikuanWayActivity.BIND_STATUS_REFRESH));
        finish();
        sendFinishBroadcastReceiver();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver that init registered on context.
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
