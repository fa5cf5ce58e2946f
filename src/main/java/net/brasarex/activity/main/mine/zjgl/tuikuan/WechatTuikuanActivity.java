/*
 * Screen where the user asks to refund the account balance with takeout mode 3, typing the amount
 * into an edit field. init registers a broadcast receiver, asks the presenter for account settings
 * (which come back through setWechatInfo) and reads the balance passed in the launching intent.
 * The receiver and init both show the fee and payout through countMoney. onClick checks the typed
 * amount and hands the shared ResTixianBean to the presenter, which answers through onErrorMsg or
 * onSuccess. The receiver registered in init is removed in onDestroy.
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
import net.brasarex.activity.main.mine.zjgl.tuikuan.presenter.WechatTKPresenter;
import net.brasarex.activity.main.mine.zjgl.tuikuan.view.IWechatTkView;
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
 * @Description:微信APP取出
 */
public class WechatTuikuanActivity extends BaseMvpActivity<IWechatTkView, WechatTKPresenter> implements IWechatTkView {

    TextView tvTitle;
    TextView tvAlipayno;
    TextView tvCantkmoney;
    EditText tvMoney;
    TextView tvShouxufei;
    TextView tvDaozhangjine;
    TextView tvOk;
    ServicePhoneTextView tvNotify;
    /**
     * Request bean shared by the receiver and onClick. init sets its takeOutMode to 3. Its
     * refundAmt is overwritten by every numeric broadcast and again on each submit, so the request
     * carries the amount from the latest submit.
     */
    private ResTixianBean bean = new ResTixianBean();
    private AccountClassInfo account;
    /**
     * Last numeric amount received by broadcast. It stays 0 until one arrives and is the base for
     * the fee shown.
     */
    private float tuikuanmoney = 0;
    /**
     * Intent action the receiver is registered for in init; senders put the amount as a string
     * extra named money.
     */
    public static final String Action_Count = "net.brasarex.tuikuan";

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing, empty or non-numeric money extra all lead to the same result: the button
            // is greyed to 0.2 alpha, made unclickable, and both figures reset to 0.00.
            String money = intent.getStringExtra("money");
            if (!G.isEmpty(money)) {
                if (G.isNum(money)) {
                    tuikuanmoney = Float.valueOf(money);
                    bean.setRefundAmt(tuikuanmoney);//设置提现金额
                    if (!G.isEmpty(tvMoney.getText().toString().trim())) {
                        tvOk.setClickable(true);
                        tvOk.setAlpha(1.0f);
                        // The fee is derived from the broadcast amount, and the payout is the
                        // typed amount minus that fee. For example, typing 100 with a fee of 1
                        // shows 1.00 and 99.00.
                        countMoney(MoneyUtils.getWechatShouxufei(tuikuanmoney),
                                Float.valueOf(tvMoney.getText().toString()) - MoneyUtils.getWechatShouxufei(tuikuanmoney));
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
            } else {
                tvOk.setClickable(false);
                tvOk.setAlpha(0.2f);
                countMoney(0, 0);
            }
        }
    };


    @Override
    protected int getlayouts() {
        return R.layout.activity_wechat_tuikuan;
    }

    @Override
    public WechatTKPresenter initPresenter() {
        return new WechatTKPresenter();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in init; it runs before super.onDestroy so the receiver does
        // not outlive the activity.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void setWechatInfo(AccountSettingDataBean bean) {
        // Null settings leave the name label unchanged.
        if (bean != null) {
            // The label prefix is joined first, so the masking below counts from the end of the
            // whole text. The name AB becomes 姓名：A*, because the trailing substring starts at the
            // string's length and is empty.
            String str = "姓名：" + bean.getTakeOutWeChatRealName();
            // 最后一个字用*遮挡
            String name = str.substring(0, str.length() - 1) + "*" + str.substring(str.length() + 1 - 1);
            tvAlipayno.setText(name);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void noNetWork() {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    protected void init() {
        // Views must be bound before anything below touches them; the receiver is registered next
        // so that amounts broadcast from now on reach it.
        ButterKnife.bind(context);
        context.registerReceiver(receiver, new IntentFilter(
                WechatTuikuanActivity.Action_Count));
        // The settings request is asynchronous; its result arrives later through setWechatInfo,
        // apart from the balance setup below.
        presenter.getAccountSettingData();
        // When the intent carries no account, none of the balance, input or button setup below
        // runs.
        account = (AccountClassInfo) getIntent().getSerializableExtra("account");
        bean.setTakeOutMode(3);//3为微信
        if (account != null) {
            //设置可退款金额
            tvCantkmoney.setText("¥" + MoneyUtils.save2Money(account.getCanRefundAmt()));
            countMoney(0, 0);
            //输入框设置
            if (new BigDecimal(String.valueOf(account.getCanRefundAmt())).intValue() == 0) {
                tvMoney.setEnabled(false);
                tvOk.setText("余额为0，不可退款");
                tvOk.setClickable(false);
                tvOk.setAlpha(0.2f);
            } else {
                G.setEditMaxWechatTuikuanValue(context, tvMoney, account.getCanRefundAmt());
                tvOk.setText("退款(预计3分钟内到账)");
                String text = tvOk.getText().toString();
                tvOk.setAlpha(1.0f);
                // The part from the opening parenthesis to the end is restyled with a 0.8 factor,
                // setting it apart from the main label.
                SpanablestyleUtils.setSpanableBigSizeStyle(context, tvOk, text, text.indexOf("("), text.length(), 0.8f);
                tvOk.setClickable(true);
            }
        }
    }

    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok) {
            // Checks run in order: empty, numeric, at least 2, at most 20000, balance, network.
            // Each failure returns with the button still clickable. Non-numeric text gets a message.
            if (G.isEmpty(tvMoney.getText().toString().trim())) {
                G.toast("请输入退款金额");
                return;
            }
            if (G.isNum(tvMoney.getText().toString().trim())) {
                // The limits are checked by subtracting through BigDecimal and testing the sign of
                // the result. For example, 1.99 minus 2 gives -0.01 and is rejected, while exactly
                // 2 and exactly 20000 pass.
                BigDecimal bigDecimal = new BigDecimal(tvMoney.getText().toString().trim());
                //退款最小金额2元起
                if (bigDecimal.subtract(new BigDecimal(String.valueOf(2))).floatValue() < 0) {
                    G.toast("每次退款至少2元起");
                    return;
                }
                //退款最大金额20000元
                if (bigDecimal.subtract(new BigDecimal(String.valueOf(20000))).floatValue() > 0) {
                    G.toast("每次退款最多2万元起");
                    return;
                }
                // Without account data the balance check is skipped.
                if (account != null) {
                    //判断申请金额和可退款金额的关系
                    if (bigDecimal.subtract(new BigDecimal(String.valueOf(account.getCanRefundAmt()))).floatValue() > 0) {
                        G.toast("您的余额不足");
                        return;
                    }
                }
                if (!NetAide.isNetworkAvailable()) {
                    G.toastCheckNetWork();
                    return;
                }
                // The button is made unclickable before the request so repeat taps cannot submit
                // twice. onErrorMsg turns it back on, while onSuccess closes the screen instead.
                tvOk.setClickable(false);
                // The amount sent is the checked typed value, replacing any amount set earlier by
                // a broadcast.
                bean.setRefundAmt(bigDecimal.floatValue());//设置提现金额
                presenter.applyWechatTuikuan(bean);
            } else {
                G.toast("请输入正确的退款金额");
            }
        }
    }

    @Override
    public void onErrorMsg(String error) {
        G.toast(error);
        // Re-enables the button that onClick disabled, so the user can try again.
        tvOk.setClickable(true);
    }

    @Override
    public void onSuccess() {
        G.toast("您的退款申请提交成功");
        // Tells listeners of netbing.refresh.money to reload balances; then the screen finishes
        // and the base class's finish broadcast is sent.
        sendBroadcast(new Intent("netbing.refresh.money"));
        sendBroadcast(new Intent("netbing.refresh.money"));
        finish();
        sendFinishBroadcastReceiver();
    }

    /**
     * 显示手续费和到账金额
     *
     * @param tvShouxufei    手续费
     * @param tvDaozhangjine 到账金额
     */
    private void countMoney(float tvShouxufei, float tvDaozhangjine) {
        // Each value goes through String.valueOf before BigDecimal, so its printed form is rounded
        // half-up. For example, 1.005 shows as 1.01.
        String shouxufei = "手续费:¥" + new BigDecimal(String.valueOf(tvShouxufei)).setScale(2, BigDecimal.ROUND_HALF_UP);
        String daozhangjine = "到账金额:¥" + new BigDecimal(String.valueOf(tvDaozhangjine)).setScale(2, BigDecimal.ROUND_HALF_UP);
        // Only the text from the ¥ sign to the end gets the primary colour, leaving the label
        // words plain.
        SpanablestyleUtils.setSpanableStyle(context, this.tvShouxufei, shouxufei, shouxufei.indexOf("¥"), shouxufei.length(), R.color.colorPrimary);
        SpanablestyleUtils.setSpanableStyle(context, this.tvDaozhangjine, daozhangjine, daozhangjine.indexOf("¥"), daozhangjine.length(), R.color.colorPrimary);
    }
}
