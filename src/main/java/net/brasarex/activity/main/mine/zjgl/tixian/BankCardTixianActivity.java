/*
 * Runs the bank-card withdrawal screen. init reads the launch extras, shows the withdrawable
 * balance and asks the presenter for card details, which setBankInfo shows as a masked holder name
 * and card number. Amount changes arrive as broadcasts on Action_Count. The receiver recomputes
 * the fee, the tax (only when type is 3) and the net amount, and switches the confirm button on or
 * off. onClick validates the typed amount and submits the shared ResTixianBean through the
 * presenter call chosen by type; onErrorMsg re-enables the button for a retry, while onSuccess
 * broadcasts BIND_STATUS_REFRESH and closes.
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
import net.brasarex.activity.main.mine.zjgl.tixian.presenter.BankTXPresenter;
import net.brasarex.activity.main.mine.zjgl.tixian.view.IBankTXView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.AccountClassInfo;
import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.ResTixianBean;
import net.brasarex.network.NetAide;
import net.brasarex.utils.G;
import net.brasarex.utils.MoneyUtils;
import net.brasarex.utils.SpanablestyleUtils;

public class BankCardTixianActivity extends BaseMvpActivity<IBankTXView,BankTXPresenter> implements IBankTXView{
    TextView tvBankname;

    EditText tvMoney;

    /**
     * Balance snapshot from the "account" extra; it may be null, in which case init leaves the
     * button state untouched and onClick skips the balance check.
     */
    private AccountClassInfo account;
    TextView tvBankcard;
    TextView tvOk;
    TextView tvBankaddress;
    TextView tvBankbranch;
    TextView tvTitle;
    LinearLayout llSytips;
    /**
     * Withdrawal kind from the "type" extra (default 0); 3 selects the tax line, the llSytips tips
     * and banksyTixian, every other value uses the no-tax path and bankxsTixian.
     */
    private int type;
    TextView tvCantkmoney;
    /**
     * Request object shared by the receiver and onClick; init fixes its take-out mode, and both
     * paths overwrite the amount before the presenter sees it.
     */
    private ResTixianBean bean=new ResTixianBean();
    LinearLayout llXstips;
    /**
     * Last amount taken from a broadcast or a submitted input; the fee and tax are computed from
     * this value.
     */
    private float tixianmoney=0f;
    TextView tvShouxufei;
    TextView tvGeshui;
    TextView tvDaozhangjine;
    /**
     * Action the receiver is registered for in init and removed from in onDestroy.
     */
    public static final String Action_Count = "net.brasarex.tuikuan";
    /**
     * Recomputes the preview on each broadcast: the "money" extra drives the fee and tax, but the
     * net amount subtracts them from the value currently typed in tvMoney, and the button is
     * enabled only while G.isEmpty on that text is false.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String money = intent.getStringExtra("money");
            if(!G.isEmpty(money)){
                if(G.isNum(money)){
                    tixianmoney=Float.valueOf(money);
                    bean.setTakeOutAmt(tixianmoney);
                    if(type==3){
                        // Tax applies only once the cumulative total after this withdrawal exceeds
                        // 800, and it is the increase in getRate caused by this withdrawal: with a
                        // previous total of 700 and 200 now, it is getRate(900) minus
                        // getRate(700).
                        if((tixianmoney+account.getTotTakeOutAmt())-800>0) {
                            BigDecimal tax = MoneyUtils.getRate(new BigDecimal(tixianmoney+
                                    account.getTotTakeOutAmt()))
                                    .subtract(MoneyUtils.getRate(new BigDecimal(account.getTotTakeOutAmt())));
                            if (!G.isEmpty(tvMoney.getText().toString())) {
                                tvOk.setClickable(true);
                                tvOk.setAlpha(1f);
                                countMoney(MoneyUtils.getShouxufei(tixianmoney), tax.floatValue(), Float.valueOf(tvMoney.getText().toString()) - tax.floatValue() - MoneyUtils.getShouxufei(tixianmoney));
                            }
                            else {
                                tvOk.setClickable(false);
                                tvOk.setAlpha(0.2f);
                                countMoney(0f, 0f, 0f);
                            }
                        }
                        else{
                            if(!G.isEmpty(tvMoney.getText().toString())){
                                tvOk.setClickable(true);
                                tvOk.setAlpha(1f);
                                countMoney(MoneyUtils.getShouxufei(tixianmoney),0f,Float.valueOf(tvMoney.getText().toString())-MoneyUtils.getShouxufei(tixianmoney));
                            }
                            else {
                                tvOk.setClickable(false);
                                tvOk.setAlpha(0.2f);
                                countMoney(0f, 0f, 0f);
                            }
                        }
                    }
                    else{
                        if(!G.isEmpty(tvMoney.getText().toString())){
                            tvOk.setClickable(true);
                            tvOk.setAlpha(1f);
                            countMoney(MoneyUtils.getShouxufei(tixianmoney),0f,Float.valueOf(tvMoney.getText().toString())-MoneyUtils.getShouxufei(tixianmoney));
                        }
                        else {
                            tvOk.setClickable(false);
                            tvOk.setAlpha(0.2f);
                            countMoney(0f, 0f, 0f);
                        }
                    }

                }
                else {
                    // A missing or non-numeric extra zeroes the preview and greys out the button.
                    tvOk.setClickable(false);
                    tvOk.setAlpha(0.2f);
                    countMoney(0f, 0f, 0f);
                }
            }
            else {
                tvOk.setClickable(false);
                tvOk.setAlpha(0.2f);
                countMoney(0f, 0f, 0f);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Shows each value rounded HALF_UP to two decimals and colours the text from the currency sign
     * to the end. Going through String.valueOf keeps the float's short form: 1.005f becomes
     * "1.005" and rounds to 1.01, whereas new BigDecimal(1.005f) would expand to 1.00499999... and
     * round to 1.00.
     */
    private void countMoney(float shouxufei, float geshui, float daozhangjine)
    {
        String tips1= "手续费:\u00a5"+new BigDecimal(String.valueOf(shouxufei)).setScale(2,
                BigDecimal.ROUND_HALF_UP);
        String tips2= "个税:\u00a5"+new BigDecimal(String.valueOf(geshui)).setScale(2,
                BigDecimal.ROUND_HALF_UP);
        String tips3= "到账金额:\u00a5"+new BigDecimal(String.valueOf(daozhangjine)).setScale(2,
                BigDecimal.ROUND_HALF_UP);
        SpanablestyleUtils.setSpanableStyle(context,tvShouxufei,tips1,
               tips1.indexOf("\u00a5"),tips1.length(),R.color.colorPrimary);
        SpanablestyleUtils.setSpanableStyle(context,tvGeshui,tips2,
               tips2.indexOf("\u00a5"),tips2.length(),R.color.colorPrimary);
        SpanablestyleUtils.setSpanableStyle(context,tvDaozhangjine,tips3,
               tips3.indexOf("\u00a5"),tips3.length(),R.color.colorPrimary);

    }

    /**
     * 初始化获取银行卡信息
     */
    @Override
    public void setBankInfo(AccountSettingDataBean bankSetting) {
        // Runs only for a non-null setting whose holder passes the G.isEmpty check; bank, branch
        // and district are written only inside the card-number check, so a setting without a card
        // leaves all of them untouched.
        if(bankSetting!=null && !G.isEmpty(bankSetting.getBoundAccountHolder())) {
            String name = bankSetting.getBoundAccountHolder();
            int index_b = name.length() - 1;
            String card = bankSetting.getBoundBankCardNo();
            if (!G.isEmpty(card)) {
                int indexOfHuan = card.length()-4;
                if (card.length() > 4 && indexOfHuan != -1) {
                    // Masks the holder's last character and the card's last four characters:
                    // holder "Lee" with card "12345678" becomes "Le*(1234****)". A card of four
                    // characters or fewer leaves tvBankcard unchanged.
                    tvBankcard.setText(name.substring(0, index_b) + "*" + name.substring(index_b + 1) + "(" + card.substring(0, indexOfHuan) + "****)");
                }
                if (bankSetting.getBoundDepositBank() != null) {
                    tvBankname.setText(bankSetting.getBoundDepositBank().getName());
                }
                tvBankbranch.setText(bankSetting.getBoundDepositBranchBank());
                if (bankSetting.getBoundDepositBankDistrict() != null) {
                    tvBankaddress.setText(bankSetting.getBoundDepositBankDistrict().getPoiName());
                }
            }
        }
    }

    @Override
    public void onErrorMsg(String msg) {
            G.toast(msg);
            // Re-enables the button that onClick disabled before submitting, so the user can retry
            // after a failed request.
            tvOk.setClickable(true);
    }

    @Override
    public void onSuccess() {
        G.toast("您的提现申请提交成功");
        // ChooseTixianWayActivity's bindreceiver listens for this action; the intent carries no
        // "bind" extra, so that receiver sets its accountbean to null and leaves its labels as
        // they are.
        sendBroadcast(new Intent(ChooseTixianWayActivity.BIND_STATUS_REFRESH));
        sendBroadcast(new Intent(ChooseTixianWayActivity.BIND_STATUS_REFRESH));
        BankCardTixianActivity.this.finish();
        sendFinishBroadcastReceiver();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in init; a receiver left registered after destruction would
        // leak the activity.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_bank_card_tixian;
    }

    @Override
    public void noNetWork() {
    }

    @Override
    public void isEmpty() {
    }

    @Override
    protected void init() {
        // Views are bound first because every later step writes to the bound fields.
        ButterKnife.bind(context);
        type = getIntent().getIntExtra("type",0);
        account = (AccountClassInfo) getIntent().getSerializableExtra("account");
        context.registerReceiver(receiver,new IntentFilter(Action_Count));
        if(type==3) {
            llSytips.setVisibility(View.VISIBLE);
            llXstips.setVisibility(View.GONE);
            tvGeshui.setVisibility(View.VISIBLE);
        }
        else {
            llSytips.setVisibility(View.GONE);
            llXstips.setVisibility(View.VISIBLE);
            tvGeshui.setVisibility(View.GONE);
        }
        bean.setTakeOutMode(1);

        if(account!=null){
            tvCantkmoney.setText("\u00a5"+new BigDecimal(String.valueOf(account.getCanTakeOutAmt())).setScale(4,
                    BigDecimal.ROUND_HALF_UP));
            countMoney(0f,0f,0f);

            // intValue() truncates, so any balance below 1, such as 0.9999, locks the input and
            // the button; 1.0 or more enables them.
            if(new BigDecimal(String.valueOf(account.getCanTakeOutAmt())).intValue()==0){
                tvMoney.setEnabled(false);
                tvOk.setText("余额不足1元，不可提现");
                tvOk.setClickable(false);
                tvOk.setAlpha(0.2f);
            }
            else {
                G.setEditMaxBankTixianValue(context,tvMoney, account.getCanTakeOutAmt());
                tvOk.setClickable(true);
                tvOk.setAlpha(1f);
                tvMoney.setEnabled(true);
            }
        }
        // Requests the card details; setBankInfo is the view callback that displays them.
        presenter.getBankInfo();
    }

    /**
     * Checks run in order: empty, numeric, minimum of 50, balance, then network. The first failure
     * shows a toast and returns with the button untouched. For example, "49.99" gives -0.01 and is
     * rejected, while "50" gives 0 and passes.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                if(G.isEmpty(tvMoney)){
                    G.toast("请输入提现金额");
                    return;
                }
                if (G.isNum(tvMoney.getText().toString().trim())) {
                    BigDecimal du = new BigDecimal(tvMoney.getText().toString().trim());
                    if(du.subtract(new BigDecimal(String.valueOf(50))).floatValue()<0){
                        G.toast("每次提现至少50元起");
                        return;
                    }
                    // Skipped when account is null, so the amount is then bounded only by the
                    // minimum.
                    if(account!=null&&du.subtract(new BigDecimal(String.valueOf(account.getCanTakeOutAmt()))).floatValue()>0){
                        G.toast("您的余额不足");
                        return;
                    }
                    else {
                        if(!NetAide.isNetworkAvailable()){
                            G.toastCheckNetWork();
                            return;
                        }
                        // Disabled before the request so the same withdrawal cannot be submitted
                        // twice; only onErrorMsg turns it back on, while onSuccess closes the
                        // screen.
                        tvOk.setClickable(false);
                        tixianmoney=du.floatValue();
                        bean.setTakeOutAmt(tixianmoney);
                        if(type==3){
                            presenter.banksyTixian(bean);
                        }else {
                            presenter.bankxsTixian(bean);
                        }
                    }
                }
                else {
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
