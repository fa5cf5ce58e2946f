/*
 * Shows the bound company bank account and lets the user request a withdrawal to it, with a
 * preview of the fee and the net amount. init binds the views, registers a broadcast receiver,
 * reads the "account" extra and asks the presenter for bank details, which come back through
 * setBankInfo. The receiver takes an amount from the Action_Count broadcast, turns the confirm
 * button on or off and redraws the preview. onClick checks the typed amount and passes the shared
 * ResTixianBean to the presenter, whose result comes back through onErrorMsg or onSuccess.
 */
package net.brasarex.activity.main.mine.zjgl.tixian;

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
import net.brasarex.activity.main.mine.zjgl.tixian.presenter.BankTXPresenter;
import net.brasarex.activity.main.mine.zjgl.tixian.view.IBankTXView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.AccountClassInfo;
import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.ResTixianBean;
import net.brasarex.framwork.widget.ServicePhoneTextView;
import net.brasarex.network.NetAide;
import net.brasarex.utils.G;
import net.brasarex.utils.MoneyUtils;
import net.brasarex.utils.SpanablestyleUtils;

public class CompanyBankCardTiXianActivity extends BaseMvpActivity<IBankTXView, BankTXPresenter> implements IBankTXView {
    TextView tvTitle;

    TextView tvBankcard;//收款人帐户
    TextView tvCardno;//银行卡号
    TextView tvBankname;//收款银行
    TextView tvCantkmoney;//可提现金额
    EditText tvMoney;//提现金额
    TextView tvShouxufei;//手续费
    TextView tvDaozhangjine;//到账金额
    TextView tvOk;//确定
    /**
     * Request object shared by init, which sets the mode, and by the receiver and onClick, which
     * set the amount. The same object is reused for every submit.
     */
    private ResTixianBean bean = new ResTixianBean();

    private int type;
    ServicePhoneTextView tvNotify;
    /**
     * Last amount parsed from a broadcast; starts at 0.
     */
    private float tixianmoney = 0;
    /**
     * Action the receiver listens for. Its broadcasts carry the amount as the "money" string
     * extra.
     */
    public static final String Action_Count = "net.brasarex.tuikuan";
    @Override
    protected int getlayouts() {
        return R.layout.activity_companybank_card_tixian;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void countMoney(float shouxufei, float daozhangjine) {
        // Going through String.valueOf keeps the float's short decimal form before rounding, so
        // 12.345f becomes "12.345" and rounds half-up to 12.35. The text from ¥ to the end is then
        // coloured colorPrimary.
        String first = "手续费:¥" + new BigDecimal(String.valueOf(shouxufei)).setScale(2, BigDecimal.ROUND_HALF_UP);
        String last = "到账金额:¥" + new BigDecimal(String.valueOf(daozhangjine)).setScale(2, BigDecimal.ROUND_HALF_UP);
        SpanablestyleUtils.setSpanableStyle(context, tvShouxufei, first, first.indexOf("¥"), first.length(), R.color.colorPrimary);
        SpanablestyleUtils.setSpanableStyle(context, tvDaozhangjine, last, last.indexOf("¥"), last.length(), R.color.colorPrimary);

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void setBankInfo(AccountSettingDataBean bean) {
        if (bean == null)
            return;
        if (!G.isEmpty(bean.getBoundCompanyName()))
            tvBankcard.setText(bean.getBoundCompanyName());
        // Numbers of at least 16 characters show the first four, "****", then the last four, so
        // 6222021234567890123 shows as 6222****0123. Shorter numbers leave the view unchanged.
        if (!G.isEmpty(bean.getBoundCompanyBankCardNo()) && bean.getBoundCompanyBankCardNo().length() >= 16) {
            String temp = bean.getBoundCompanyBankCardNo();
            tvCardno.setText(temp.substring(0, 4) + "****" + temp.substring(temp.length() - 4, temp.length()));
        }
        if (bean.getBoundCompanyDepositBank() != null)
            tvBankname.setText("" + bean.getBoundCompanyDepositBank().getName());
    }

    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
        // Makes confirm clickable again after onClick disabled it before submitting, so the user
        // can retry.
        tvOk.setClickable(true);
    }

    @Override
    public void onSuccess() {
        G.toast("您的提现申请提交成功");
        sendBroadcast(new Intent("netbing.refresh.money"));
        sendBroadcast(new Intent("netbing.refresh.money"));
        finish();
        sendFinishBroadcastReceiver();
    }

    /**
     * Confirm is enabled only when money is non-empty and numeric. The fee is computed from the
     * broadcast amount, and the net figure subtracts that fee from the current text of tvMoney. In
     * every other case the button fades to 0.2 alpha and the preview shows zeros.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String money = intent.getStringExtra("money");
            if (!G.isEmpty(money)) {
                if (G.isNum(money)) {
                    tixianmoney = Float.valueOf(money);
                    tvOk.setClickable(true);
                    tvOk.setAlpha(1);
                    // 显示费用 手续费计算 提现金额-手续费
                    countMoney(MoneyUtils.getShouxufei(tixianmoney), Float.valueOf(tvMoney.getText().toString()) - MoneyUtils.getShouxufei(tixianmoney));
                    bean.setTakeOutAmt(tixianmoney);
                } else {
                    tvOk.setClickable(false);
                    tvOk.setAlpha((float) 0.2);
                    countMoney(0, 0);
                }
            } else {
                tvOk.setClickable(false);
                tvOk.setAlpha((float) 0.2);
                countMoney(0, 0);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in init.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected void init() {
        ButterKnife.bind(context);
        // 注册广播接收
        context.registerReceiver(receiver, new IntentFilter(Action_Count));
        type = getIntent().getIntExtra("type", 0);
        // Take-out mode 1 is set once here, so every submit from this screen carries it.
        bean.setTakeOutMode(1);
        presenter.getBankInfo();
        account = (AccountClassInfo) getIntent().getSerializableExtra("account");
        if (account != null) {
            tvCantkmoney.setText("¥" + MoneyUtils.save2Money(account.getCanTakeOutAmt()));
            countMoney(0, 0);
            // intValue drops the fraction, so any balance below 1, such as 0.75, counts as zero
            // and disables input.
            if (new BigDecimal(String.valueOf(account.getCanTakeOutAmt())).intValue() == 0) {
                tvMoney.setEnabled(false);
                tvOk.setText("余额为0，不可提现");
                tvOk.setClickable(false);
                tvOk.setAlpha((float) 0.2);
            } else {
                G.setEditMaxBankTixianValue(context, tvMoney, account.getCanTakeOutAmt());
                tvOk.setClickable(true);
                tvOk.setAlpha(1);
                tvMoney.setEnabled(true);
            }

        }

    }

    private AccountClassInfo account;

    /**
     * Checks run in order: empty, numeric, at least 50, not above the balance, network available.
     * The first failure shows a toast and returns with the button still clickable. For example,
     * 49.99 minus 50 is -0.01, which is below zero and rejected, while 50 passes.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                if (G.isEmpty(tvMoney)) {
                    G.toast("请输入提现金额");
                    return;
                } else if (G.isNum(tvMoney.getText().toString().trim())) {
                    BigDecimal bigDecimal = new BigDecimal(tvMoney.getText().toString().trim());
                    if (bigDecimal.subtract(new BigDecimal(String.valueOf(50))).floatValue() < 0) {
                        G.toast("每次提现至少50元起");
                        return;
                    }
                    if (account != null && bigDecimal.subtract(new BigDecimal(String.valueOf(account.getCanTakeOutAmt()))).floatValue() > 0) {
                        G.toast("您的余额不足");
                        return;
                    }
                    if (!NetAide.isNetworkAvailable()) {
                        G.toastCheckNetWork();
                        return;
                    }
                    // Disabled before the request so repeat taps cannot send it again; onErrorMsg
                    // turns it back on.
                    tvOk.setClickable(false);
                    bean.setTakeOutAmt(bigDecimal.floatValue());
                    presenter.bankxsTixian(bean);
                } else {
                    G.toast("请输入正确的提现金额");
                }
                break;
        }

    }

    @Override
    public BankTXPresenter initPresenter() {
        return new BankTXPresenter();
    }


}
