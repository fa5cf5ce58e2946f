package net.brasarex.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Accounts;
import backend.Records;
import backend.Store;

import com.google.gson.JsonObject;

import net.brasarex.R;
import net.brasarex.activity.AccountNewActivity;
import net.brasarex.activity.ActivityInviteFriends;
import net.brasarex.activity.MyAccountWithdrawals;
import net.brasarex.activity.MyAccountWithdrawalsList;
import net.brasarex.fragment.FragementBindTreasure;
import net.brasarex.task.FirstSetWithdrawlsPwdTask;
import net.brasarex.task.SubmitRealNameTask;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.testing.Users;
import net.brasarex.utils.UserInfoSaver;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Older wallet: binding Alipay from the hub AccountNewActivity, and withdrawing to it (MyAccountWithdrawals). */
@RunWith(RobolectricTestRunner.class)
public class OldWalletTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    /** Registers and signs in through the main screen; its accountId. */
    static String signIn(String phone) {
        return Users.signIn(phone, "abc123");
    }

    static JsonObject account(String phone) {
        for (JsonObject a : Store.all("account")) if (phone.equals(Store.str(a, "bindedMobilephone"))) return a;
        return null;
    }

    static String balance(String phone, String kind) {
        JsonObject f = account(phone).getAsJsonObject("fund");
        return f == null ? "" : Store.money(f, kind).toPlainString();
    }

    /** A click as a user makes it: a frame passes after it. */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void toast(String text) {
        Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The showing dialog that holds the view (the main screen behind may have dialogs of its own). */
    static View inDialog(int id) {
        View[] found = {null};
        Backend.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) found[0] = d.findViewById(id);
            return found[0] != null;
        });
        return found[0];
    }

    /** The pay password and an approved (company) real name, set through the app's own tasks and the operator's approval. */
    static void verified(String phone, String me) {
        new FirstSetWithdrawlsPwdTask(RuntimeEnvironment.getApplication(), me, "abc123", "654321", null).execute();
        new SubmitRealNameTask(RuntimeEnvironment.getApplication(), me, "红人科技有限公司", "", "", "1", null).execute();
        Backend.waitFor(() -> !Store.str(account(phone), "payPwd").isEmpty() && Store.str(account(phone), "rncAuditStatus").equals("1"));
        Accounts.approveRealName(phone);
    }

    @Test
    public void alipayBoundFromTheHub() {
        String phone = "13800000351";
        signIn(phone); // no real name yet: the hub offers the payout picker (a verified one without a card goes to CorporateBanking)
        Activity hub = Screens.open(new Intent(RuntimeEnvironment.getApplication(), AccountNewActivity.class));
        TextView cash = hub.findViewById(R.id.tv_can_cash_money);
        Backend.waitFor(() -> "0.00".contentEquals(cash.getText())); // the totals are in: the withdraw buttons listen
        click(hub.findViewById(R.id.btn_withdrawals));
        click(inDialog(R.id.tv_zhifubao)); // the payout picker: Alipay
        Intent bind = Screens.nextStarted(hub, 5);
        assertEquals(FragementBindTreasure.class.getName(), bind.getComponent().getClassName());

        Activity b = Screens.open(bind);
        TextView number = b.findViewById(R.id.tv_zhifu_number_two);
        Backend.waitFor(() -> number.getText().length() > 0);
        String before = Accounts.smsCode(phone);
        click(b.findViewById(R.id.btn_zhifu_identify));
        Backend.waitFor(() -> Accounts.smsCode(phone) != null && !Accounts.smsCode(phone).equals(before));
        ((EditText) b.findViewById(R.id.zhifu_alipay_name)).setText("张三");
        ((EditText) b.findViewById(R.id.zhifu_alipay_account)).setText("zhangsan@example.com");
        ((EditText) b.findViewById(R.id.zhifu_edit_identify)).setText(Accounts.smsCode(phone));
        click(b.findViewById(R.id.btn_next_zh));
        assertEquals(MyAccountWithdrawals.class.getName(), Screens.nextStarted(b, 5).getComponent().getClassName());
        assertEquals("zhangsan@example.com", Store.str(account(phone), "boundAlipayAccNo"));
    }

    @Test
    public void withdrawalLowersTheBalanceAndIsListed() {
        String phone = "13800000352", me = signIn(phone);
        verified(phone, me);
        Records.taskPassed(phone, "200");
        Accounts.bindAlipay(phone, "zhangsan@example.com", "张三");
        Activity w = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MyAccountWithdrawals.class).putExtra("submitType", 0));
        TextView alipay = w.findViewById(R.id.tv_zhifubao);
        Backend.waitFor(() -> alipay.getText().toString().startsWith("张三 / "));
        ((EditText) w.findViewById(R.id.withdrawals_money)).setText("100");
        click(w.findViewById(R.id.btn_comfirm_withdrawals));
        Intent list = Screens.nextStarted(w, 5);
        assertEquals(MyAccountWithdrawalsList.class.getName(), list.getComponent().getClassName());
        assertEquals("100.00", balance(phone, "profit"));

        Activity l = Screens.open(list);
        ListView rows = l.findViewById(R.id.withdrawalslist);
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > rows.getHeaderViewsCount());
        View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        assertEquals("99.00", ((TextView) row.findViewById(R.id.withdraws_money)).getText().toString()); // the fee: 0.5%, at least 1 yuan
        assertEquals("提现金额:100.00元", ((TextView) row.findViewById(R.id.withdraws_name)).getText().toString());
    }

    /** The withdraw screen's own rules, then the server's: too little, more than the balance, no Alipay bound; a binding with a wrong SMS code. */
    @Test
    public void payoutsRefused() {
        String phone = "13800000353", me = signIn(phone);
        verified(phone, me);
        Records.taskPassed(phone, "50");
        Activity w = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MyAccountWithdrawals.class).putExtra("submitType", 0));
        EditText money = w.findViewById(R.id.withdrawals_money);
        Backend.waitFor(() -> money.getHint() != null && money.getHint().toString().contains("50.0"));
        money.setText("5");
        click(w.findViewById(R.id.btn_comfirm_withdrawals));
        toast("输入的提现金额最低10元起");
        money.setText("80");
        click(w.findViewById(R.id.btn_comfirm_withdrawals));
        toast("输入的金额超过最大提现额度");
        money.setText("20");
        click(w.findViewById(R.id.btn_comfirm_withdrawals));
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNull(Screens.nextStarted(w, 1));
        assertEquals("50.00", balance(phone, "profit"));
        assertTrue(Store.all("oldTakeOut").isEmpty());

        Activity b = Screens.open(new Intent(RuntimeEnvironment.getApplication(), FragementBindTreasure.class));
        ((EditText) b.findViewById(R.id.zhifu_alipay_name)).setText("张三");
        ((EditText) b.findViewById(R.id.zhifu_alipay_account)).setText("zhangsan@example.com");
        ((EditText) b.findViewById(R.id.zhifu_edit_identify)).setText("000000");
        click(b.findViewById(R.id.btn_next_zh));
        Backend.settle();
        assertNull(Screens.nextStarted(b, 1));
        assertEquals("", Store.str(account(phone), "boundAlipayAccNo"));
    }

    /** A lone decimal point, as the start of ".5", leaves the amounts at zero; confirmed, it is refused as no amount. */
    @Test
    public void loneDecimalPointIsRefused() {
        String phone = "13800000356", me = signIn(phone);
        verified(phone, me);
        Records.taskPassed(phone, "50");
        Activity w = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MyAccountWithdrawals.class).putExtra("submitType", 0));
        EditText money = w.findViewById(R.id.withdrawals_money);
        Backend.waitFor(() -> money.getHint() != null && money.getHint().toString().contains("50.0"));
        money.setText(".");
        assertEquals("到账金额：0.0元", ((TextView) w.findViewById(R.id.tv_dzmoney)).getText().toString());
        click(w.findViewById(R.id.btn_comfirm_withdrawals));
        toast("请输入正确的金额");
        assertTrue(Store.all("oldTakeOut").isEmpty());
    }

    /** Invites: the hub's invite entry opens ActivityInviteFriends, which shows who joined with my invite code. */
    @Test
    public void invitedFriendsShown() {
        String phone = "13800000354";
        signIn(phone);
        Accounts.registered("13800000355", Store.str(account(phone), "inviteCode"));
        Activity hub = Screens.open(new Intent(RuntimeEnvironment.getApplication(), AccountNewActivity.class));
        click(hub.findViewById(R.id.yaoqhy));
        Intent next = Screens.nextStarted(hub, 5);
        assertEquals(ActivityInviteFriends.class.getName(), next.getComponent().getClassName());
        Activity invite = Screens.open(next);
        TextView count = invite.findViewById(R.id.count);
        Backend.waitFor(() -> "1".contentEquals(count.getText()));
        ListView friends = invite.findViewById(R.id.list_invited);
        assertEquals(1, friends.getAdapter().getCount());
    }
}
