/*
 * Handles a withdrawal request to the user's bound Alipay account. init reads "type" and "account"
 * from the launching intent, registers the receiver for Action_Count, asks the presenter for
 * account settings (answered through setAlipayInfo), and sets the balance label and input state.
 * Each Action_Count broadcast carries a typed amount; the receiver recomputes fee, tax and net
 * amount into the three labels through countMoney and enables or dims the OK button. A tap on OK
 * validates the amount and passes the shared ResTixianBean to the presenter, whose outcome returns
 * through onSuccess or onErrorMsg.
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
import net.brasarex.activity.main.mine.zjgl.tixian.presenter.AlipayTXPresenter;
import net.brasarex.activity.main.mine.zjgl.tixian.view.IAlipayTXView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.AccountClassInfo;
import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.ResTixianBean;
import net.brasarex.network.NetAide;
import net.brasarex.utils.G;
import net.brasarex.utils.MoneyUtils;
import net.brasarex.utils.SpanablestyleUtils;

public class AlipayTixianActivity extends BaseMvpActivity<IAlipayTXView, AlipayTXPresenter> implements IAlipayTXView {

    TextView tvTitle;
    TextView tvAlipayno;
    TextView tvCantkmoney;
    EditText tvMoney;
    TextView tvShouxufei;
    TextView tvGeshui;
    TextView tvDaozhangjine;
    TextView tvOk;
    LinearLayout llSytips;
    LinearLayout llXstips;
    /**
     * Selects the flow: 3 shows the sy tips and the tax line and submits through applysyTixian,
     * any other value shows the xs tips and submits through applyxsTixian; 0 when the intent has
     * no "type".
     */
    private int type;

    /**
     * One request object for the whole screen: init sets mode 2, and the amount is overwritten on
     * every numeric broadcast and again on submit.
     */
    private ResTixianBean bean = new ResTixianBean();
    private AccountClassInfo account;
    private float tixianmoney = 0;

    /**
     * Action of the broadcasts whose "money" extra holds the amount being typed.
     */
    public static final String Action_Count = "net.brasarex.countmonty";

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Empty or non-numeric "money" dims OK and shows 0.00 for fee, tax and net.
            String money = intent.getStringExtra("money");
            if (!G.isEmpty(money)) {
                if (G.isNum(money)) {
                    tixianmoney = Float.valueOf(money);
                    bean.setTakeOutAmt(tixianmoney);

                    if (type == 3) {
                        // Tax only applies once this amount plus account.getTotTakeOutAmt() passes
                        // 800, and it is the rise in MoneyUtils.getRate between the old and the
                        // new total; e.g. total 700 and amount 200 give 900, so tax is
                        // getRate(900) minus getRate(700).
                        if (tixianmoney + account.getTotTakeOutAmt() - 800 > 0) {
                            BigDecimal shangyuzhongsui = MoneyUtils.getRate(new BigDecimal(tixianmoney + account.getTotTakeOutAmt())).subtract(MoneyUtils.getRate(new BigDecimal(account.getTotTakeOutAmt())));
                            // The net amount is parsed from the edit box text, not from the extra:
                            // box value minus tax minus fee.
                            if (!G.isEmpty(tvMoney)) {
                                tvOk.setClickable(true);
                                tvOk.setAlpha(1.0f);
                                countMoney(MoneyUtils.getShouxufei(tixianmoney), shangyuzhongsui.floatValue(), Float.valueOf(tvMoney.getText().toString()) - shangyuzhongsui.floatValue() - MoneyUtils.getShouxufei(tixianmoney));
                            } else {
                                tvOk.setClickable(false);
                                tvOk.setAlpha(0.2f);
                                countMoney(0, 0, 0);
                            }
                        } else {
                            if (!G.isEmpty(tvMoney)) {
                                tvOk.setClickable(true);
                                tvOk.setAlpha(1.0f);
                                countMoney(MoneyUtils.getShouxufei(tixianmoney), 0, Float.valueOf(tvMoney.getText().toString()) - MoneyUtils.getShouxufei(tixianmoney));
                            } else {
                                tvOk.setClickable(false);
                                tvOk.setAlpha(0.2f);
                                countMoney(0, 0, 0);
                            }
                        }

                    } else {
                        // Non-3 types never carry tax, so net is the box value minus the fee
                        // alone.
                        if (!G.isEmpty(tvMoney)) {
                            tvOk.setClickable(true);
                            tvOk.setAlpha(1.0f);
                            countMoney(MoneyUtils.getShouxufei(tixianmoney), 0, Float.valueOf(tvMoney.getText().toString()) - MoneyUtils.getShouxufei(tixianmoney));
                        } else {
                            tvOk.setClickable(false);
                            tvOk.setAlpha(0.2f);
                            countMoney(0, 0, 0);
                        }
                    }
                } else {
                    tvOk.setClickable(false);
                    tvOk.setAlpha(0.2f);
                    countMoney(0, 0, 0);
                }
            } else {
                tvOk.setClickable(false);
                tvOk.setAlpha(0.2f);
                countMoney(0, 0, 0);
            }

        }
    };

    @Override
    protected void onDestroy() {
        // Pairs with the registration in init so the receiver is not left registered after the
        // screen closes.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void setAlipayInfo(AccountSettingDataBean dataBean) {
        if (dataBean != null) {
            String allName = "支付宝：" + dataBean.getBoundAlipayName();
            int first = allName.length() - 1;
            String accNo = dataBean.getBoundAlipayAccNo() == null ? "" : dataBean.getBoundAlipayAccNo();
            int four = accNo.length() - 4;
            if (accNo.length() > 4) {
                tvAlipayno.setText(allName.substring(0, first) + "*" + allName.substring(first + 1) + "(" + accNo.substring(0, four) + "****)");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * OK was made unclickable when the request was sent; this re-enables it so the user can retry.
     */
    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
        tvOk.setClickable(true);
    }

    @Override
    public void onSuccess() {
        // Tells receivers of that action to refresh the balance before this screen closes.
        sendBroadcast(new Intent("netbing.refresh.money"));
        sendBroadcast(new Intent("netbing.refresh.money"));
        G.toast("您的提现申请提交成功");
        finish();
        sendFinishBroadcastReceiver();
    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    protected void init() {
        // Binding runs first because every view call below needs the bound fields.
        ButterKnife.bind(context);
        type = getIntent().getIntExtra("type", 0);
        context.registerReceiver(receiver, new IntentFilter(Action_Count));
        presenter.getAccountSettingData();
        account = (AccountClassInfo) getIntent().getSerializableExtra("account");
        bean.setTakeOutMode(2);
        if (type == 3) {
            llSytips.setVisibility(View.VISIBLE);
            llXstips.setVisibility(View.GONE);
            tvGeshui.setVisibility(View.VISIBLE);
        } else {
            llSytips.setVisibility(View.GONE);
            llXstips.setVisibility(View.VISIBLE);
            tvGeshui.setVisibility(View.GONE);
        }
        if (account != null) {
            // String.valueOf keeps the float's short decimal form before scaling; a balance of
            // 12.5 shows "¥12.5000".
            tvCantkmoney.setText("¥" + new BigDecimal(String.valueOf(account.getCanTakeOutAmt())).setScale(4, BigDecimal.ROUND_HALF_UP));
            countMoney(0, 0, 0);
            // intValue truncates, so any balance under 1, e.g. 0.99, counts as 0 and disables
            // input and OK. With a null account none of this setup runs.
            if (new BigDecimal(String.valueOf(account.getCanTakeOutAmt())).intValue() == 0) {
                tvMoney.setEnabled(false);
                tvOk.setText("余额不足1元，不可提现");
                tvOk.setClickable(false);
                tvOk.setAlpha(0.2f);
            } else {
                G.setEditMaxAlipayTixianValue(context, tvMoney, account.getCanTakeOutAmt());
                tvOk.setClickable(true);
                tvOk.setAlpha(1f);
                tvMoney.setEnabled(true);
            }
        }
    }

    //计算扣除之后的税率金额手续费
    private void countMoney(float shouxuf, float geshuif, float daozhangf) {
        G.look("shouxuf=" + shouxuf);
        G.look("geshuif=" + geshuif);
        G.look("daozhangf=" + daozhangf);

        String sxf = "手续费:¥" + new BigDecimal(String.valueOf(shouxuf)).setScale(2, BigDecimal.ROUND_HALF_UP);
        String gsf = "个税:¥"
                + new BigDecimal(String.valueOf(geshuif)).setScale(2, BigDecimal.ROUND_HALF_UP);
        String dzje = "到账金额:¥" + new BigDecimal(String.valueOf(daozhangf)).setScale(2, BigDecimal.ROUND_HALF_UP);
        SpanablestyleUtils.setSpanableStyle(context, tvShouxufei, sxf, sxf.indexOf("¥"), sxf.length(), R.color.colorPrimary);
        SpanablestyleUtils.setSpanableStyle(context, tvGeshui, gsf, gsf.indexOf("¥"), gsf.length(), R.color.colorPrimary);
        SpanablestyleUtils.setSpanableStyle(context, tvDaozhangjine, dzje, dzje.indexOf("¥"), dzje.length(), R.color.colorPrimary);
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // An amount equal to the balance is accepted because the balance check only
                // rejects a positive difference; "9.99" fails the minimum, since 9.99 minus 10 is
                // negative.
                if (G.isEmpty(tvMoney)) {
                    G.toast("请输入提现金额");
                } else {
                    if (G.isNum(tvMoney.getText().toString().trim())) {
                        BigDecimal bigDecimal = new BigDecimal(tvMoney.getText().toString().trim());
                        // Checks run in this order: the minimum of 10, then the balance (skipped
                        // when account is null), then the network. Non-numeric text gets a
                        // message.
                        BigDecimal minValue = bigDecimal.subtract(new BigDecimal(String.valueOf(10)));
                        if (minValue.floatValue() < 0) {
                            G.toast("每次提现至少10元起");
                        } else if (account != null && bigDecimal.subtract(new BigDecimal(String.valueOf(account.getCanTakeOutAmt()))).floatValue() > 0) {
                            G.toast("您的余额不足");
                        } else {
                            if (NetAide.isNetworkAvailable()) {
                                // Blocks repeat submits until onErrorMsg re-enables it; on success
                                // the screen closes instead.
                                tvOk.setClickable(false);
                                tixianmoney = bigDecimal.floatValue();
                                // The submitted amount comes from the box text, replacing whatever
                                // the last broadcast stored.
                                bean.setTakeOutAmt(tixianmoney);
                                if (type == 3) {
                                    presenter.applysyTixian(bean);
                                } else {
                                    presenter.applyxsTixian(bean);
                                }
                            } else {
                                G.toastCheckNetWork();
                            }
                        }
                    } else {
                        G.toast("请输入正确的提现金额");
                    }
                }
                break;
        }
    }

    @Override
    public AlipayTXPresenter initPresenter() {
        return new AlipayTXPresenter();
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_alipay_tixian;
    }
}
