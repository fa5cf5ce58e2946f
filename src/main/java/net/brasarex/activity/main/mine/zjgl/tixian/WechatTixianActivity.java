/*
 * Runs a withdrawal screen: init reads the account summary and a type from the launching Intent,
 * shows the withdrawable balance and tips for that type, and asks the presenter for account
 * settings, which come back through setWechatInfo. While it is registered, a broadcast on
 * Action_Count carrying a "money" extra recomputes the tax and the amount received, and enables or
 * disables the confirm button. onClick checks the typed amount against bounds and balances, then
 * hands the shared ResTixianBean to presenter.applyWechatTixian. The presenter replies through
 * onSuccess or onErrorMsg.
 */
package net.brasarex.activity.main.mine.zjgl.tixian;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.math.BigDecimal;

import net.brasarex.R;
import net.brasarex.activity.main.mine.zjgl.tixian.presenter.WechatTXPresenter;
import net.brasarex.activity.main.mine.zjgl.tixian.view.IWechatTXView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.AccountClassInfo;
import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.ResTixianBean;
import net.brasarex.bean.UserCardAccountInfo;
import net.brasarex.network.NetAide;
import net.brasarex.utils.G;
import net.brasarex.utils.MoneyUtils;
import net.brasarex.utils.SpanablestyleUtils;

/**
 * @Description: 微信提现
 */
public class WechatTixianActivity extends BaseMvpActivity<IWechatTXView, WechatTXPresenter> implements IWechatTXView {
    TextView tvTitle;
    TextView tvAlipayno;
    TextView tvCantkmoney;
    EditText tvMoney;
    TextView tvShouxufei;
    TextView tvDaozhangjine;
    TextView tvOk;
    LinearLayout llXstips;
    LinearLayout llSytips;

    private AccountClassInfo account;

    /**
     * Built once per screen; init sets its mode and type, and the receiver and onClick overwrite
     * its amount before submission.
     */
    private ResTixianBean bean = new ResTixianBean();


    public static final String Action_Count = "net.brasarex.countmonty";
    /**
     * Holds the amount most recently parsed from a broadcast or from a submitted entry.
     */
    private float tixianmoney = 0;
    /**
     * Comes from the "type" Intent extra and defaults to 0; only the value 3 selects the
     * two-balance path with tax.
     */
    private int type;

    /**
     * @Description: 根据输入的提现金额计算个税和到账金额
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String s = intent.getStringExtra("money");
            if (!G.isEmpty(s)) {//判断提现金额
                if (G.isNum(s)) {
                    tixianmoney = Float.valueOf(s);
                    bean.setTakeOutAmt(tixianmoney);
                    if (type == 3) {
                        // Tax applies only when the new amount plus the total already withdrawn
                        // exceeds 800. With 500 typed and 400 withdrawn, the sum is 900, so tax
                        // applies; with 200 withdrawn the sum is 700, and the amount received
                        // equals the input.
                        if ((tixianmoney + account.getTotTakeOutAmt() - 800) > 0) {
                            BigDecimal b = MoneyUtils.getRate(new BigDecimal(tixianmoney + account.getTotTakeOutAmt()));
                            BigDecimal c = MoneyUtils.getRate(new BigDecimal(account.getTotTakeOutAmt()));
                            // The tax charged is the difference between getRate of the new
                            // cumulative total and getRate of the previous total, so only the
                            // increase is taxed.
                            BigDecimal d = b.subtract(c);
                            if (G.isEmpty(tvMoney) || d == null) {
                                tvOk.setClickable(false);
                                tvOk.setAlpha(0.2f);
                                countMoney(0, 0);
                            } else {
                                tvOk.setClickable(true);
                                tvOk.setAlpha(1f);
                                // The amount received is computed from the edit field's current
                                // text, not from the broadcast string.
                                countMoney(d.floatValue(), Float.valueOf(tvMoney.getText().toString()) - d.floatValue());
                            }
                        } else {
                            tvOk.setClickable(true);
                            tvOk.setAlpha(1f);
                            countMoney(0, Float.valueOf(tvMoney.getText().toString()));
                        }
                    } else {

                        tvOk.setClickable(true);
                        tvOk.setAlpha(1f);
                        countMoney(0, Float.valueOf(tvMoney.getText().toString()));
                    }
                }
            } else {
                tvOk.setClickable(false);
                tvOk.setAlpha(0.2f);
                countMoney(0, 0);
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onErrorMsg(String errorMessage) {
        G.toast(errorMessage);
        // Re-enables the button that onClick disabled before submitting, so the user can retry.
        tvOk.setClickable(true);
    }

    @Override
    public void onSuccess() {
        sendBroadcast(new Intent("netbing.refresh.money"));
        sendBroadcast(new Intent("netbing.refresh.money"));
        G.toast("您的提现申请提交成功");
        finish();
        sendFinishBroadcastReceiver();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in init; unregistering a receiver that was never registered
        // throws.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected void init() {

        ButterKnife.bind(context);
        context.registerReceiver(receiver, new IntentFilter(Action_Count));
        // The reply arrives asynchronously in setWechatInfo.
        presenter.getAccountSettingData();

        // Everything below that touches the layout depends on this extra; if it is absent, the
        // views keep their layout defaults.
        account = (AccountClassInfo) getIntent().getSerializableExtra("account");
        type = getIntent().getIntExtra("type", 0);
        bean.setTakeOutMode(3);
        bean.setTakeOutType(type);
        if (account != null) {      //汇总信息不为空

            if (type == 3) {    //满单  不需要显示新手  显示提现手续费提示  get两个值
                llSytips.setVisibility(View.VISIBLE);
                llXstips.setVisibility(View.GONE);
                tvShouxufei.setVisibility(View.VISIBLE);
                // Both extras must be present for the balance label to be set; the balance check
                // in onClick also requires both.
                account9 = (UserCardAccountInfo) getIntent().getSerializableExtra("account9");
                account8 = (UserCardAccountInfo) getIntent().getSerializableExtra("account8");
                G.look(("account8=" + account8));
                G.look(("account9" + account9));
                if (account8 != null && account9 != null) {
                    // Sums the two card balances and shows them to four decimal places.
                    tvCantkmoney.setText("¥" + new BigDecimal(String.valueOf(account8.getBalance() + account9.getBalance())).setScale(4, BigDecimal.ROUND_HALF_UP));

                }

            } else {       //新手  不需要提示   现在没有手续费
                llSytips.setVisibility(View.GONE);
                llXstips.setVisibility(View.VISIBLE);
                tvShouxufei.setVisibility(View.GONE);
                tvCantkmoney.setText("¥" + MoneyUtils.save2Money(account.getCanTakeOutAmt()));
            }
            String str = tvOk.getText().toString();
            // Passes the button text from its first "(" to the end, with factor 0.8, to the span
            // helper.
            SpanablestyleUtils.setSpanableBigSizeStyle(context, tvOk, str, str.indexOf("("), str.length(), 0.8f);
            countMoney(0, 0);
            // intValue truncates, so a withdrawable amount of 0.99 becomes 0 and locks input and
            // the button.
            if (new BigDecimal(String.valueOf(account.getCanTakeOutAmt())).intValue() == 0) {
                tvMoney.setEnabled(false);
                tvOk.setText("余额不足1元，不可提现");
                tvOk.setClickable(false);
                tvOk.setAlpha(0.2f);
            } else {
                G.setEditMaxValue(context, tvMoney, account.getCanTakeOutAmt());
                tvOk.setClickable(true);
                tvOk.setAlpha(1f);
                tvMoney.setEnabled(true);
            }
        }
    }

    /**
     * @Description: 金额格式化
     */
    private void countMoney(float shouxufei, float money) {
        // Both values are rounded half-up to two decimals, e.g. 12.345 becomes 12.35. The text
        // from "¥" onward is styled in colorPrimary.
        String s = "个税:¥" + new BigDecimal(String.valueOf(shouxufei)).setScale(2, BigDecimal.ROUND_HALF_UP);
        String x = "到账金额:¥" + new BigDecimal(String.valueOf(money)).setScale(2, BigDecimal.ROUND_HALF_UP);
        SpanablestyleUtils.setSpanableStyle(context, tvShouxufei, s, s.indexOf("¥"), s.length(), R.color.colorPrimary);
        SpanablestyleUtils.setSpanableStyle(context, tvDaozhangjine, x, x.indexOf("¥"), x.length(), R.color.colorPrimary);

    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_wechat_tixian;
    }

    @Override
    public void noNetWork() {

    }

    @Override
    public WechatTXPresenter initPresenter() {
        return new WechatTXPresenter();
    }

    @Override
    public void setWechatInfo(AccountSettingDataBean data) {
        if (data != null) {
            String wx = "姓名：" + data.getTakeOutWeChatRealName();
            // With the following line, this replaces the last character of the label with an
            // asterisk, e.g. a name ending in "ab" is shown ending in "a*".
            String st = wx.substring(0, wx.length() - 1);
            String nd = wx.substring(wx.length() - 1 + 1);
            tvAlipayno.setText(st + "*" + nd);
        }

    }

    UserCardAccountInfo account8;
    UserCardAccountInfo account9;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:  //提现
                if (G.isEmpty(tvMoney)) {
                    G.toast("请输入提现金额");
                    return;
                } else if (G.isNum(tvMoney.getText().toString().trim())) {

                    BigDecimal j = new BigDecimal(tvMoney.getText().toString().trim());
                    // Accepted amounts lie between 1 and 1000 inclusive; exactly 1000 passes
                    // because the difference is 0.
                    if (j.subtract(new BigDecimal(String.valueOf(1))).floatValue() < 0) {
                        G.toast("每次提现至少1元起");
                        return;
                    } else if (j.subtract(new BigDecimal(String.valueOf(1000))).floatValue() > 0) {
                        G.toast("每次提现最多1000元起");
                        return;
                    } else {
                        if (type == 3) {
                            // compareTo returns 1 only when the amount is strictly greater than
                            // the sum of the two balances, so withdrawing the full sum is allowed.
                            if (account8 != null && account9 != null && (j.subtract(new BigDecimal(String.valueOf(account8.getBalance() + account9.getBalance()))).compareTo(BigDecimal.ZERO)) == 1) {
                                G.toast("您的余额不足");
                                return;
                            }
                        } else {
                            // For types other than 3, the limit is the summary's withdrawable
                            // amount instead of the card balances.
                            if (account != null && j.subtract(new BigDecimal(String.valueOf(account.getCanTakeOutAmt()))).floatValue() > 0) {
                                G.toast("您的余额不足");
                                return;
                            }
                        }

                    }

                    // The network is checked only after all amount checks pass, so validation
                    // messages come first.
                    if (!NetAide.isNetworkAvailable()) {
                        G.toastCheckNetWork();
                        return;
                    }
                    tixianmoney = j.floatValue();
                    bean.setTakeOutAmt(tixianmoney);
                    // Disabled until the presenter calls back, which blocks repeated submissions
                    // of the same bean.
                    tvOk.setClickable(false);
                    presenter.applyWechatTixian(bean);
                } else {
                    G.toast("请输入正确的提现金额");
                }
                break;
        }
    }


    @Override
    public void isEmpty() {

    }
}
