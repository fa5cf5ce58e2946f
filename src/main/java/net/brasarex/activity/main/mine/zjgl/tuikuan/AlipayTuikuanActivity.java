/*
 * Runs the Alipay refund screen. init binds the views, registers a receiver for Action_Count,
 * requests account settings and shows the refundable balance from the "account" extra. Each
 * numeric "money" broadcast becomes the bean's refund amount and refreshes the fee and net labels.
 * Tapping OK validates the typed amount and passes the bean to the presenter, which answers
 * through onSuccess or onErrorMsg.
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
import net.brasarex.activity.main.mine.zjgl.tuikuan.presenter.AlipayTKPresenter;
import net.brasarex.activity.main.mine.zjgl.tuikuan.view.IAlipayTkView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.AccountClassInfo;
import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.ResTixianBean;
import net.brasarex.framwork.widget.ServicePhoneTextView;
import net.brasarex.network.NetAide;
import net.brasarex.utils.G;
import net.brasarex.utils.MoneyUtils;
import net.brasarex.utils.SpanablestyleUtils;

public class AlipayTuikuanActivity extends BaseMvpActivity<IAlipayTkView, AlipayTKPresenter> implements IAlipayTkView {
   @Override
	public void noNetWork() {
	}

   TextView tvTitle;
   TextView tvAlipayno;
   TextView tvCantkmoney;
   EditText tvMoney;
   TextView tvShouxufei;
   TextView tvDaozhangjine;
   TextView tvOk;
   ServicePhoneTextView tvNotify;

   /**
    * Read from the "account" extra. When the extra is absent, init skips the balance display and
    * onClick skips the balance check.
    */
   private AccountClassInfo account;
   /**
    * Request sent on submit. init sets takeOutMode to 2, and only the receiver sets refundAmt,
    * because onClick does not copy tvMoney into it.
    */
   private ResTixianBean bean=new ResTixianBean();
   private float tuikuanmoney=0;
   public static final String Action_Count = "net.brasarex.tuikuan";
   /**
    * Empty or non-numeric money disables OK and shows zeros. A number is stored as the refund
    * amount, and OK is enabled only if the field has text. The fee is MoneyUtils.getShouxufei of
    * the broadcast amount, and the net is the typed value minus that fee, so a fee of 2 with 100
    * typed shows 98.00.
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
        // From API 33 a dynamic receiver must state whether it is exported, and
        // RECEIVER_NOT_EXPORTED limits it to this app. Older versions instead require senders to
        // hold BROADCAST_PERMISSION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, new IntentFilter(Action_Count), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, new IntentFilter(Action_Count), BROADCAST_PERMISSION, null);
        }
        presenter.getAccountSettingData();
        account=(AccountClassInfo)getIntent().getSerializableExtra("account");
       bean.setTakeOutMode(2);
        if (account != null) {
        	G.look("MoneyUtils.save2Money(account.getCanRefundAmt()="+MoneyUtils.save2Money(account.getCanRefundAmt()));
            tvCantkmoney.setText("¥" + MoneyUtils.save2Money(account.getCanRefundAmt()));
            countMoney(0,0);
	        // Going through String.valueOf keeps the float's short decimal form. intValue then
	        // drops the fraction, so a balance of 0.5 counts as 0 and refunds are disabled.
	        BigDecimal b_cant_refund_amt = new BigDecimal(String.valueOf(account.getCanRefundAmt()));
	        if (b_cant_refund_amt.intValue() == 0) {
		        tvMoney.setEnabled(false);
		        tvOk.setText("余额为0，不可退款");
                tvOk.setClickable(false);
                tvOk.setAlpha(0.2f);
	        } else {
		        G.setEditMaxAlipayTuikuanValue(context, tvMoney,account.getCanRefundAmt());
                tvOk.setClickable(true);
                tvOk.setAlpha(1f);
                tvMoney.setEnabled(true);
	        }
        }
    }

   /**
    * Masks the last character of the labelled name and replaces the last four account characters
    * with asterisks. With name AB the label becomes 支付宝：A*, and account abcdefgh becomes
    * (abcd****). An account of four characters or fewer leaves the label unchanged.
    */
   @Override
   public void setAlipayInfo(AccountSettingDataBean bean) {
       if (bean != null) {
           String alipayName = "支付宝：" + bean.getBoundAlipayName();
           int start = alipayName.length() - 1;
           int end = alipayName.length();
           String cardno = bean.getBoundAlipayAccNo() == null ? "" : bean.getBoundAlipayAccNo();
           int cardno_end = cardno.length() - 4;
           if (cardno.length() > 4) {
               tvAlipayno.setText(alipayName.substring(0, start) + "*" + alipayName.substring(end) + "(" + cardno.substring(0, cardno_end) + "****)");
           }
       }
   }


   @Override
    protected int getlayouts() {
        return R.layout.activity_alipay_tuikuan;
    }

    @Override
    public AlipayTKPresenter initPresenter() {
        return new AlipayTKPresenter();
    }

	@Override
	public void isEmpty() {
	}

   /**
    * Formats the fee and net amount for display. The String.valueOf step avoids binary float
    * digits, so 1.005f rounds half up to 1.01. The colour span runs from the ¥ sign to the end of
    * the text.
    */
   private void countMoney(float f_shouxufei,float f_daozhangjine){
       BigDecimal b_shouxufei = new BigDecimal(String.valueOf(f_shouxufei));
       BigDecimal b_daozhangjine = new BigDecimal(String.valueOf(f_daozhangjine));
            String shouxufei = "手续费:¥" + b_shouxufei.setScale(2,BigDecimal.ROUND_HALF_UP);
            String daozhangjine = "到账金额:¥" + b_daozhangjine.setScale(2,BigDecimal.ROUND_HALF_UP);
            SpanablestyleUtils.setSpanableStyle(context, tvShouxufei, shouxufei, shouxufei.indexOf("¥"), shouxufei.length(), R.color.colorPrimary);
            SpanablestyleUtils.setSpanableStyle(context, tvDaozhangjine, daozhangjine, daozhangjine.indexOf("¥"), daozhangjine.length(), R.color.colorPrimary);

   }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                if (G.isEmpty(tvMoney)) {
                    G.toast("请输入退款金额");
                    return;
                }
                // Each check toasts and returns on failure, in this order. First, the amount minus
                // 10 must not be negative, so 9.99 gives -0.01 and is rejected. Next, it must not
                // exceed the refundable balance, so 100.5 against 100 leaves 0.5 and is rejected.
                // Last, a network must be available.
                if (G.isNum(tvMoney.getText().toString().trim())) {
                    BigDecimal b_money = new BigDecimal(tvMoney.getText().toString().trim());
                    float f_money = b_money.subtract(new BigDecimal(String.valueOf(10))).floatValue();
                    if (f_money < 0) {
                        G.toast("每次退款至少10元起");
                        return;
                    }
                    if (account != null) {
                        f_money = b_money.subtract(new BigDecimal(String.valueOf(account.getCanRefundAmt()))).floatValue();
                        if (f_money > 0) {
                            G.toast("您的余额不足");
                            return;
                        }
                    }

		            if (!NetAide.isNetworkAvailable()){
		                G.toastCheckNetWork();
		                return;
		            }

		            // OK stays unclickable while the request is pending. Only onErrorMsg makes it
		            // clickable again, and onSuccess closes the screen.
		            tvOk.setClickable(false);
                    presenter.applyAlipayTuikuan(bean);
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
        sendBroadcast(new Intent("netbing.refresh.money"));
        sendBroadcast(new Intent("netbing.refresh.money"));
        finish();
        sendFinishBroadcastReceiver();
    }

    /**
     * Pairs with the registration in init. Unregistering a receiver that was never registered
     * throws IllegalArgumentException.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
