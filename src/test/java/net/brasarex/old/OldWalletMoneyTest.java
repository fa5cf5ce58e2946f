package net.brasarex.old;

import static net.brasarex.old.OldWalletTest.account;
import static net.brasarex.old.OldWalletTest.balance;
import static net.brasarex.old.OldWalletTest.click;
import static net.brasarex.old.OldWalletTest.inDialog;
import static net.brasarex.old.OldWalletTest.signIn;
import static net.brasarex.old.OldWalletTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Accounts;
import backend.OldWallet;
import backend.Records;
import backend.Store;

import com.google.gson.JsonObject;

import net.brasarex.R;
import net.brasarex.activity.AccountNewActivity;
import net.brasarex.activity.ActivityExchange;
import net.brasarex.activity.ActivityExchangeRecode;
import net.brasarex.activity.ActivityHrb;
import net.brasarex.activity.ActivityRefund;
import net.brasarex.activity.ActivityTxjl;
import net.brasarex.activity.MyAccountXTJLDatail;
import net.brasarex.activity.main.mine.zjgl.cz.RechargeActivity;
import net.brasarex.task.WithdrawalsTask;
import net.brasarex.entity.UserCardMoney;
import net.brasarex.html.PayChangjieActivityone;
import net.brasarex.html.PayYBActivityone;
import net.brasarex.html.bean.req.ReqPay;
import net.brasarex.html.bean.resp.RespPay;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/** Older wallet: refund of recharged money, red coins to money, exchanging profit for a membership, the records and income lists. */
@RunWith(RobolectricTestRunner.class)
public class OldWalletMoneyTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    static Activity hub() {
        Activity hub = Screens.open(new Intent(RuntimeEnvironment.getApplication(), AccountNewActivity.class));
        TextView cash = hub.findViewById(R.id.tv_can_cash_money);
        Backend.waitFor(() -> cash.getText().toString().matches("\\d+\\.\\d\\d")); // the totals are in
        return hub;
    }

    /** A paid recharge of the amount: Alipay on the recharge screen, the provider's notice from the test. */
    static void recharged(String amt) {
        Activity cz = Screens.open(new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class));
        click(cz.findViewById(R.id.ll_zfb));
        ((EditText) cz.findViewById(R.id.edit_je)).setText(amt);
        click(cz.findViewById(R.id.tv_ok));
        Backend.waitFor(() -> !Store.all("recharge").isEmpty());
        toast("支付失败"); // the pay SDK stand-in answers unpaid
        assertTrue(Records.markPaid(Store.str(Store.all("recharge").get(0), "tranNumber")));
    }

    @Test
    public void refundOfRechargedMoney() {
        String phone = "13800000361";
        signIn(phone);
        recharged("10000");
        Activity hub = hub();
        click(hub.findViewById(R.id.btn_refund));
        click(inDialog(R.id.btn_yes));
        Intent next = Screens.nextStarted(hub, 5);
        assertEquals(ActivityRefund.class.getName(), next.getComponent().getClassName());
        Activity refund = Screens.open(next);
        assertEquals("10000.0（元）", ((TextView) refund.findViewById(R.id.tv_refund_balance)).getText().toString());
        ((EditText) refund.findViewById(R.id.et_transfer_money)).setText("50");
        assertEquals("40（元）", ((TextView) refund.findViewById(R.id.tv_actual_money)).getText().toString());
        click(refund.findViewById(R.id.btn_transfer));
        Backend.waitFor(refund::isFinishing);
        assertEquals("9950.00", balance(phone, "consumer"));
        assertEquals("10.00", Store.str(Store.all("oldTakeOut").get(0), "cost")); // a fifth is kept
    }

    @Test
    public void redCoinsToMoneyThenUnderReview() {
        String phone = "13800000362";
        signIn(phone);
        OldWallet.awardRedCoins(phone, 1200);
        Activity hub = hub();
        assertEquals("1200.00", ((TextView) hub.findViewById(R.id.tv_hrb1)).getText().toString());
        click(hub.findViewById(R.id.btn_hrbdh));
        Intent next = Screens.nextStarted(hub, 5);
        assertEquals(ActivityHrb.class.getName(), next.getComponent().getClassName());
        Activity hrb = Screens.open(next);
        TextView yuan = hrb.findViewById(R.id.tv_actual_money);
        Backend.waitFor(() -> "12.0元".contentEquals(yuan.getText()));
        click(hrb.findViewById(R.id.btn_transfer)); // the first tier: 500 red coins for 5 yuan
        click(inDialog(R.id.btn_yes));
        assertTrue(hrb.isFinishing());
        assertEquals("700.00", balance(phone, "redCoins"));

        Screens.open(next); // one exchange at a time: the screen says the last one is under review
        Backend.waitFor(() -> ((TextView) inDialog(R.id.tvhrbmoney)).getText().toString().contains("您兑换的5.0元，还在审核中"));
    }

    @Test
    public void profitExchangedForAMembership() {
        String phone = "13800000363";
        signIn(phone);
        Records.taskPassed(phone, "30");
        Activity ex = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ActivityExchange.class));
        TextView money = ex.findViewById(R.id.tv_money);
        Backend.waitFor(() -> money.getText().toString().contains("30.00"));
        click(ex.findViewById(R.id.bt_ok)); // the first site's first card: 爱奇艺 月卡, 19.80
        click(inDialog(R.id.btn_dialog_right));
        Backend.waitFor(() -> "兑换成功".contentEquals(((TextView) inDialog(R.id.tv_title)).getText()));
        String code = ((TextView) inDialog(R.id.tv_content)).getText().toString();
        assertEquals("10.20", balance(phone, "profit"));

        Activity codes = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ActivityExchangeRecode.class));
        ListView rows = codes.findViewById(R.id.xlv);
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > rows.getHeaderViewsCount());
        JsonObject stored = Store.all("oldVideoCode").get(0);
        assertEquals(code, Store.str(stored, "exchangeCode"));

        Activity again = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ActivityExchange.class));
        TextView left = again.findViewById(R.id.tv_money);
        Backend.waitFor(() -> left.getText().toString().contains("10.20"));
        click(again.findViewById(R.id.bt_ok)); // not enough for the card
        toast("您的余额不足");
    }

    @Test
    public void withdrawalAndRewardListed() {
        String phone = "13800000364", me = signIn(phone);
        OldWalletTest.verified(phone, me);
        Records.taskPassed(phone, "100");
        Accounts.bindAlipay(phone, "zhangsan@example.com", "张三");
        new WithdrawalsTask(RuntimeEnvironment.getApplication(), null, me, "张三", "zhangsan@example.com", "20", "", "0", "", "").execute();
        Backend.waitFor(() -> !Store.all("oldTakeOut").isEmpty());
        OldWallet.awardRedCoins(phone, 300);
        Activity hub = hub();
        click(hub.findViewById(R.id.rl_jiangli));
        Intent rewards = Screens.nextStarted(hub, 5);
        assertEquals(MyAccountXTJLDatail.class.getName(), rewards.getComponent().getClassName());
        ListView list = Screens.open(rewards).findViewById(R.id.task_list);
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());

        click(hub.findViewById(R.id.ll_txjl));
        Intent records = Screens.nextStarted(hub, 5);
        assertEquals(ActivityTxjl.class.getName(), records.getComponent().getClassName());
        ListView rows = Screens.open(records).findViewById(R.id.list_view);
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > rows.getHeaderViewsCount());
        View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        assertEquals("提现金额:20.00元", ((TextView) row.findViewById(R.id.withdraws_name)).getText().toString());
    }

    /** The withdrawal records (ActivityTxjl) recreated, as on turning the phone: one list, not the restored one and a new one. */
    @Test
    public void withdrawalRecordsRecreatedKeepOneList() {
        signIn("13800000367");
        ActivityController<ActivityTxjl> records = Robolectric.buildActivity(ActivityTxjl.class).setup();
        records.recreate();
        assertEquals(1, records.get().getSupportFragmentManager().getFragments().size());
    }

    /** A refund below 10 yuan or above the refundable money (the screen), red coins exchanged without any (the server). */
    @Test
    public void refundAndRedCoinsRefused() {
        signIn("13800000365");
        UserCardMoney refundable = new UserCardMoney();
        refundable.setUserCard0(10000);
        Activity refund = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ActivityRefund.class).putExtra("userCardMoney", refundable));
        EditText money = refund.findViewById(R.id.et_transfer_money);
        money.setText("5");
        click(refund.findViewById(R.id.btn_transfer));
        toast("退款金额不能低于10元！");
        money.setText("20000");
        click(refund.findViewById(R.id.btn_transfer));
        toast("您输入的转账金额不能大于可退款金额。");

        Activity hrb = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ActivityHrb.class));
        Backend.waitFor(() -> "0.0元".contentEquals(((TextView) hrb.findViewById(R.id.tv_actual_money)).getText()));
        click(hrb.findViewById(R.id.btn_transfer));
        inDialog(R.id.btn_yes);
        assertTrue(Store.all("oldTakeOut").isEmpty());
    }

    /** The H5 pay pages (UnionPay, Changjie) for a recharge: the page for the amount, and its not-paid answer back to the H5 screen. */
    @Test
    public void h5PayPageAnswersUnpaid() throws Exception {
        String me = signIn("13800000366");
        ReqPay req = new ReqPay();
        req.accountId = me;
        req.appType = "1";
        req.money = "100";
        for (Class<? extends Activity> page : java.util.List.of(PayYBActivityone.class, PayChangjieActivityone.class)) {
            Activity pay = Screens.open(new Intent(RuntimeEnvironment.getApplication(), page).putExtra("obj", req));
            WebView web = pay.findViewById(R.id.gg_webview);
            assertTrue(shadowOf(web).getLastLoadedUrl().contains("/payZFBAction/"));
            assertTrue(shadowOf(web).getLastLoadedUrl().contains("&accountId=" + me));
            Object bridge = shadowOf(web).getJavascriptInterface("android");
            java.lang.reflect.Method submit = bridge.getClass().getDeclaredMethod("callSubmit", int.class);
            submit.setAccessible(true);
            submit.invoke(bridge, 0); // what the stand-in page answers: not paid
            RespPay resp = (RespPay) shadowOf(pay).getResultIntent().getSerializableExtra("obj");
            assertEquals("充值失败", resp.message);
            assertTrue(pay.isFinishing() && !resp.sucess);
        }
    }
}
