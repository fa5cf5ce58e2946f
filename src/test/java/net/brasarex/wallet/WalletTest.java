package net.brasarex.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import backend.Accounts;
import backend.Records;
import backend.Store;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.math.BigDecimal;

import net.brasarex.R;
import net.brasarex.activity.main.mine.zjgl.MineMoneyActivity;
import net.brasarex.activity.main.mine.zjgl.cz.RechargeActivity;
import net.brasarex.activity.main.mine.zjgl.hrb.RedCoinTxActivity;
import net.brasarex.activity.main.mine.zjgl.tixian.AlipayTixianActivity;
import net.brasarex.activity.main.mine.zjgl.tuikuan.AlipayTuikuanActivity;
import net.brasarex.activity.main.mine.zjgl.zh.ZhDetailsActivity;
import net.brasarex.bean.AccountClassInfo;
import net.brasarex.bean.RespPay;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.testing.Users;
import net.brasarex.utils.UserInfoSaver;
import net.brasarex.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Wallet home and bills, recharge, withdraw, refund, red coins. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    static final String PHONE = "13800000031";

    @BeforeClass
    public static void backend() {
        Backend.use();
    }

    @Before
    public void boot() {
        Backend.boot();
        signIn(PHONE);
    }

    /** A registered user on the main screen, which loads the account the wallet screens read. */
    static void signIn(String phone) {
        Screens.open(Users.register(phone, "secret1"));
        Backend.waitFor(() -> UserInfoSaver.getUserInfo() != null);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // what the main screen opened
    }

    /** A click as a user makes it: ButterKnife takes one click a frame, so the frame passes after it. */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Typing: the screens hear the amount through a broadcast, delivered on the next frame. */
    static void type(EditText field, String text) {
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void toast(String text) {
        Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static JsonObject recharge(String amt, int payView) {
        Activity cz = buildActivity(RechargeActivity.class).setup().get();
        click(cz, payView);
        ((EditText) cz.findViewById(R.id.edit_je)).setText(amt);
        click(cz, R.id.tv_ok);
        Backend.waitFor(() -> !Store.all("recharge").isEmpty());
        return Store.all("recharge").get(0);
    }

    /** Recharge by Alipay: a record stays unpaid (the SDK stand-in answers unpaid) until the provider marks it paid. */
    @Test
    public void rechargeByAlipayIsUnpaidUntilTheProviderPays() {
        JsonObject rec = recharge("10000", R.id.ll_zfb);
        toast("支付失败");
        assertEquals("0", Store.str(rec, "payStatus"));
        assertEquals("1", Store.str(rec, "payType"));
        Records.markPaid(Store.str(rec, "tranNumber"));

        Activity home = buildActivity(MineMoneyActivity.class).setup().get();
        TextView balance = home.findViewById(R.id.tv_current_balance);
        Backend.waitFor(() -> balance.getText().toString().equals("¥0.0000")); // the withdrawable profit: a recharge is consumer money
        assertEquals(0, new BigDecimal("10000").compareTo(Store.money(Store.get("account", Store.str(rec, "accountId")).getAsJsonObject("fund"), "consumer")));
        click(home, R.id.tv_account_detail);
        Intent bills = Screens.nextStarted(home, 2);
        assertEquals(ZhDetailsActivity.class.getName(), bills.getComponent().getClassName());
        Screens.open(bills);
    }

    @Test
    public void rechargeRefusesLessThanTheMinimumAndWeChatStaysUnpaid() {
        Activity cz = buildActivity(RechargeActivity.class).setup().get();
        click(cz, R.id.tv_ok);
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        ((EditText) cz.findViewById(R.id.edit_je)).setText("500");
        click(cz, R.id.tv_ok);
        assertEquals("充值金额不能低于10000", ShadowToast.getTextOfLatestToast());

        JsonObject rec = recharge("20000", R.id.ll_wx);
        assertEquals("2", Store.str(rec, "payType"));
        assertEquals("0", Store.str(rec, "payStatus"));
    }

    /** WeChat answers an order paid to its pay page, which tells the pay screens; the request carried only the pay type (activity.WeChat). */
    @Test
    public void weChatPaidIsBroadcastToThePayScreens() {
        WXPayEntryActivity wx = buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        paid.extData = "1"; // OrderPayActivity's payType
        wx.onResp(paid);
        Intent told = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "net.brasarex.wechat.pay".equals(i.getAction())).findFirst().get();
        assertTrue(((RespPay) told.getSerializableExtra("obj")).sucess);
        assertTrue(wx.isFinishing());
    }

    /** Refund of the consumer balance to Alipay, as ChooseTuikuanWayActivity opens it. */
    @Test
    public void refundMovesTheConsumerBalance() {
        Records.markPaid(Store.str(recharge("10000", R.id.ll_zfb), "tranNumber"));
        AccountClassInfo consumer = new AccountClassInfo();
        consumer.setType(2);
        consumer.setCanRefundAmt(10000f);
        Accounts.bindAlipay(PHONE, "zhangsan@example.com", "张三"); // the forms open for a bound account only
        Activity tk = Screens.open(new Intent(RuntimeEnvironment.getApplication(), AlipayTuikuanActivity.class).putExtra("account", consumer));
        EditText money = tk.findViewById(R.id.tv_money);
        type(money, "5");
        click(tk, R.id.tv_ok);
        assertEquals("每次退款至少10元起", ShadowToast.getTextOfLatestToast());
        type(money, "300");
        click(tk, R.id.tv_ok);
        Backend.waitFor(() -> !Store.all("takeOut").isEmpty());
        assertEquals(0, new BigDecimal("300").compareTo(Store.money(Store.all("takeOut").get(0), "takeOutAmt")));
    }

    /** Withdraw of the profit balance: an empty wallet is refused on the home screen, and on the Alipay form. */
    @Test
    public void withdrawIsRefusedBelowTheMinimumAndTheBalance() {
        Activity home = buildActivity(MineMoneyActivity.class).setup().get();
        TextView balance = home.findViewById(R.id.tv_current_balance);
        Backend.waitFor(() -> balance.getText().toString().equals("¥0.0000"));
        click(home, R.id.iv_withdraw);
        assertEquals("每次提现至少1元起,您的余额不足1元", ShadowToast.getTextOfLatestToast());

        AccountClassInfo profit = new AccountClassInfo();
        profit.setType(3);
        profit.setCanTakeOutAmt(50f);
        Accounts.bindAlipay(PHONE, "zhangsan@example.com", "张三");
        Activity tx = Screens.open(new Intent(RuntimeEnvironment.getApplication(), AlipayTixianActivity.class).putExtra("type", 3).putExtra("account", profit));
        EditText money = tx.findViewById(R.id.tv_money);
        type(money, "5");
        click(tx, R.id.tv_ok);
        assertEquals("每次提现至少10元起", ShadowToast.getTextOfLatestToast());
        type(money, "20");
        click(tx, R.id.tv_ok);
        toast("余额不足"); // the server's balance is 0
        assertTrue(Store.all("takeOut").isEmpty());
    }

    @Test
    public void redCoinExchangeWithoutCoinsIsRefused() {
        Activity hrb = buildActivity(RedCoinTxActivity.class).setup().get();
        click(hrb, R.id.tv_2000);
        click(hrb, R.id.tv_ok);
        toast("余额不足");
    }
}
