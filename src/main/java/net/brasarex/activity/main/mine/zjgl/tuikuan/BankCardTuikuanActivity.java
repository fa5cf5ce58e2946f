/*
 * Runs the bank-card refund screen with the same flow as the Alipay screen. init binds views,
 * registers the Action_Count receiver, requests account settings and shows the refundable balance
 * from the "account" extra. Each numeric "money" broadcast sets the bean's refund amount and
 * updates the fee and net labels. The differences are takeOutMode 1, a 50 minimum, the card, bank,
 * branch and district labels filled by setBankInfo, and a submit path that neither checks the
 * network nor disables OK.
 */
package net.brasarex.activity.main.mine.zjgl.tuikuan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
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
import net.brasarex.utils.G;
import net.brasarex.utils.MoneyUtils;
import net.brasarex.utils.SpanablestyleUtils;

public class BankCardTuikuanActivity extends BaseMvpActivity<IBankTkView, BankTKPresenter> implements IBankTkView {
  @Override
	public void noNetWork() {
	}

   /**
    * Filled by ButterKnife.bind in init, and null until then.
    */
   TextView tvTitle;
   TextView tvBankcard;
   TextView tvBankname;
   TextView tvBankbranch;
   TextView tvBankaddress;
   TextView tvCantkmoney;
   EditText tvMoney;
   TextView tvShouxufei;
   TextView tvDaozhangjine;
   TextView tvOk;
   ServicePhoneTextView tvNotify;

   private AccountClassInfo account;
   private ResTixianBean bean=new ResTixianBean();
   private float tuikuanmoney=0;
   /**
    * Same action string as in AlipayTuikuanActivity, so one broadcast reaches the receiver of
    * every such screen registered at that moment.
    */
   public static final String Action_Count = "net.brasarex.tuikuan";
   /**
    * Empty or non-numeric money disables OK and zeroes the labels. Otherwise the amount is stored
    * and OK is enabled only when the field has text. The net is the typed value minus the fee
    * MoneyUtils.getShouxufei gives for the broadcast amount.
    */
   public BroadcastReceiver receiver = new BroadcastReceiver() {
       @Override
       public void onReceive(Context context, Intent intent) {
           String money = intent.getStringExtra("money");
           if(!G.isEmpty(money)) {
	           if (G.isNum(money)) {
			        tuikuanmoney= Float.valueOf(money);
               bean.setRefundAmt(tuikuanmoney);
               if(!G.isEmpty(tvMoney.getText().toString())) {
                   tvOk.setClickable(true);
                   tvOk.setAlpha(1f);
                   countMoney(MoneyUtils.getShouxufei(tuikuanmoney), Float.valueOf(tvMoney.getText().toString())-MoneyUtils.getShouxufei(tuikuanmoney));
               } else {
                   tvOk.setClickable(false);
                   tvOk.setAlpha(0.2f);
                   countMoney(0,0);
               }
           } else {
               tvOk.setClickable(false);
               tvOk.setAlpha(0.2f);
               countMoney(0,0);
           }
           } else {
               tvOk.setClickable(false);
               tvOk.setAlpha(0.2f);
               countMoney(0,0);
           }
       }
   };

   @Override
   protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
   }

   @Override
    protected void init() {
        ButterKnife.bind(context);
        // API 33 and later need an explicit export flag, here not exported. Older versions
        // restrict senders to those holding BROADCAST_PERMISSION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, new IntentFilter(Action_Count), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, new IntentFilter(Action_Count), BROADCAST_PERMISSION, null);
        }
        presenter.getAccountSettingData();
        account=(AccountClassInfo)getIntent().getSerializableExtra("account");
       // Mode 1 here, against 2 on the Alipay screen. This value goes with every request from this
       // screen.
       bean.setTakeOutMode(1);
        if (account != null) {
            tvCantkmoney.setText("¥" + MoneyUtils.save2Money(account.getCanRefundAmt()));
            countMoney(0,0);
	        BigDecimal b_cant_refund_amt = new BigDecimal(String.valueOf(account.getCanRefundAmt()));
	        // intValue truncates, so any balance below 1, such as 0.99, disables the field and OK.
	        if (b_cant_refund_amt.intValue() == 0) {
		        tvMoney.setEnabled(false);
		        tvOk.setText("余额为0，不可退款");
                tvOk.setClickable(false);
                tvOk.setAlpha(0.2f);
	        } else {
		        G.setEditMaxBankTuikuanValue(context, tvMoney,account.getCanRefundAmt());
                tvOk.setClickable(true);
                tvOk.setAlpha(1f);
                tvMoney.setEnabled(true);
	        }
        }
    }

   /**
    * Does nothing unless the holder and card number are non-empty. The card line masks the
    * holder's last character and the card's last four, so holder AB and card 1234567890 give
    * A*(123456****). A card of four characters or fewer skips only this line; bank name and
    * district are still set when their objects are present.
    */
   @Override
   public void setBankInfo(AccountSettingDataBean bean) {
       if (bean != null && !G.isEmpty(bean.getBoundAccountHolder())) {
           String boundAccountHolder = bean.getBoundAccountHolder();
           int start = boundAccountHolder.length() - 1;
           int end = boundAccountHolder.length();
           String cardno = bean.getBoundBankCardNo();
           if (G.isEmpty(cardno)) {
               return;
           }
           int cardno_end = cardno.length() - 4;
           if (cardno.length() > 4 && cardno_end != -1) {
               tvBankcard.setText(boundAccountHolder.substring(0, start) + "*" + boundAccountHolder.substring(end) + "(" + cardno.substring(0, cardno_end) + "****)");
           }
           if (bean.getBoundDepositBank() != null) {
               tvBankname.setText(bean.getBoundDepositBank().getName());
           }
           // Set without a null check. A TextView shows null text as empty.
           tvBankbranch.setText(bean.getBoundDepositBranchBank());
           if (bean.getBoundDepositBankDistrict() != null) {
               tvBankaddress.setText(bean.getBoundDepositBankDistrict().getPoiName());
           }
       }
   }


   @Override
    protected int getlayouts() {
        return R.layout.activity_bank_card_tuikuan;
    }

    @Override
    public BankTKPresenter initPresenter() {
        return new BankTKPresenter();
    }

	@Override
	public void isEmpty() {
	}

    /**
     * Same formatting as on the Alipay screen. Values pass through String.valueOf before
     * BigDecimal, round half up to two places, and the colour span starts at the ¥ sign.
     */
    private void countMoney(float f_shouxufei,float f_daozhangjine){
        BigDecimal b_shouxufei = new BigDecimal(String.valueOf(f_shouxufei));
        BigDecimal b_daozhangjine = new BigDecimal(String.valueOf(f_daozhangjine));
        String shouxufei = "手续费:¥" + b_shouxufei.setScale(2,BigDecimal.ROUND_HALF_UP);
        String daozhangjine = "到账金额:¥" + b_daozhangjine.setScale(2,BigDecimal.ROUND_HALF_UP);
        SpanablestyleUtils.setSpanableStyle(context, tvShouxufei, shouxufei, shouxufei.indexOf("¥"), shouxufei.length(), R.color.colorPrimary);
        SpanablestyleUtils.setSpanableStyle(context, tvDaozhangjine, daozhangjine, daozhangjine.indexOf("¥"), daozhangjine.length(), R.color.colorPrimary);

    }

    /**
     * Toasts and stops on an empty field, non-numeric text or an amount below 50 (49.5 minus 50 is
     * -0.5). When account is present it also stops on an amount above the refundable balance.
     * Otherwise the bean goes straight to the presenter and OK stays clickable.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                if (G.isEmpty(tvMoney)) {
                    G.toast("请输入退款金额");
                    return;
                }
                if (G.isNum(tvMoney.getText().toString().trim())) {
                    BigDecimal b_money = new BigDecimal(tvMoney.getText().toString().trim());
                    float f_money = b_money.subtract(new BigDecimal(String.valueOf(50))).floatValue();
                    if (f_money < 0) {
                        G.toast("每次退款至少50元起");
                        return;
                    }
                    if (account != null) {
                        f_money = b_money.subtract(new BigDecimal(String.valueOf(account.getCanRefundAmt()))).floatValue();
                        if (f_money > 0) {
                            G.toast("您的余额不足");
                            return;
                        }
                    }
                    presenter.applyBankTuikuan(bean);
                } else {
                    G.toast("请输入正确的退款金额");
                }
                break;

        }
    }

    /**
     * Only shows the message and leaves OK's clickability as it is.
     */
    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
    }

    /**
     * Sends the refresh broadcast twice, closes the screen, then calls
     * sendFinishBroadcastReceiver.
     */
    @Override
    public void onSuccess() {
        G.toast("您的退款申请提交成功");
        sendBroadcast(new Intent("netbing.refresh.money"));
        sendBroadcast(new Intent("netbing.refresh.money"));
        finish();
        sendFinishBroadcastReceiver();
    }

    /**
     * Releases the receiver registered in init. Unregistering one that was never registered throws
     * IllegalArgumentException.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
