package net.brasarex.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import backend.Records;
import backend.Store;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

import net.brasarex.R;
import net.brasarex.activity.ActivityConfirm;
import net.brasarex.activity.ActivityConfirmorders;
import net.brasarex.activity.ActivityNewPlatformPayconfirm;
import net.brasarex.activity.ActivityReleasePlatform;
import net.brasarex.activity.ActivityReward;
import net.brasarex.activity.ActivitySelectResource;
import net.brasarex.activity.AvoidPasswordActivity;
import net.brasarex.activity.SettingWithdrawlsPasswd;
import net.brasarex.activity.main.mine.zjgl.cz.RechargeActivity;
import net.brasarex.task.AdupterWxResoureTask;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Older publishing: a WeChat-moments order with a chosen resource, confirmed (ActivityConfirm → releaseWeiBoOrder.do) and paid from
 * the balance with the pay password (ActivityNewPlatformPayconfirm → releasePayOrder.do) → ActivityConfirmorders.
 */
@RunWith(RobolectricTestRunner.class)
public class OldPayTest {
    static final String MERCHANT = "13800000332";

    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    /** Registers the phone and signs it in on the current screens; its accountId. */
    static String signIn(String phone) {
        return Users.signIn(phone, "abc123");
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the activity opened, past a permission request. */
    static Intent next(Activity from, Class<?> want) {
        Intent i = Screens.nextStarted(from, 5);
        while (i != null && i.getComponent() == null) i = Screens.nextStarted(from, 5);
        assertNotNull(i);
        assertEquals(want.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The phone signed in with the balance recharged (paid by the provider) and the pay password 654321; its accountId. */
    static String funded(String phone, String balance) {
        String me = signIn(phone);
        Activity cz = Screens.open(new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class));
        click(cz, R.id.ll_zfb);
        ((EditText) cz.findViewById(R.id.edit_je)).setText(balance);
        shadowOf(Looper.getMainLooper()).idle(); // the screen hears the amount on the next frame
        click(cz, R.id.tv_ok);
        Backend.waitFor(() -> Records.lastRecharge(phone) != null);
        assertTrue(Records.markPaid(Records.lastRecharge(phone)));

        Activity pwd = Screens.open(new Intent(RuntimeEnvironment.getApplication(), SettingWithdrawlsPasswd.class));
        ((EditText) pwd.findViewById(R.id.et_login_passwd)).setText("abc123");
        ((EditText) pwd.findViewById(R.id.et_withdrawls_passwd)).setText("654321");
        ((EditText) pwd.findViewById(R.id.comfirm_withdrawls_passwd)).setText("654321");
        click(pwd, R.id.btn_commit_setting);
        Backend.waitFor(() -> !Store.str(Store.get("account", me), "payPwd").isEmpty());
        return me;
    }

    /**
     * An earner's moments resource at 5.5; the merchant with a paid recharge of balance and the pay password 654321 set on the older
     * wallet's screen; the merchant's order for that resource confirmed: the pay screen it reaches.
     */
    static Activity payScreen(String balance) {
        String me = signIn("13800000331");
        boolean[] added = {false};
        new AdupterWxResoureTask(RuntimeEnvironment.getApplication(), me, "", "小红的朋友圈", "xh_wx", "500", "5.5", "", "北京", "", "", "女", "", "", "0", "", "", "朝阳区",
                new Handler(Looper.getMainLooper()) { @Override public void handleMessage(android.os.Message m) { added[0] = true; } }).execute();
        Backend.waitFor(() -> added[0]);
        Users.signOut();
        funded(MERCHANT, balance);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // what the screens before opened
        Activity release = release();
        click(release, R.id.btn_resource);
        Activity lib = Screens.open(next(release, ActivitySelectResource.class));
        ListView list = lib.findViewById(R.id.list_task_mine);
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        ListAdapter rows = list.getAdapter() instanceof WrapperListAdapter ? ((WrapperListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
        rows.getView(0, null, list).findViewById(R.id.ck_select).performClick();
        click(lib, R.id.tv_next);
        AlertDialog unverified = ShadowAlertDialog.getLatestAlertDialog(); // 已选清单存在含有未认证的资源 是否继续？
        unverified.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity confirm = Screens.open(next(lib, ActivityConfirm.class));
        click(confirm, R.id.btn_next);
        Activity pay = Screens.open(next(confirm, ActivityNewPlatformPayconfirm.class));
        EditText password = pay.findViewById(R.id.tv_password);
        Backend.waitFor(() -> password.getHint() != null); // the account's pay settings are in
        return pay;
    }

    /** The merchant's WeChat-moments link task filled in on the release screen. */
    static Activity release() {
        Activity release = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ActivityReleasePlatform.class).putExtra("type", "69"));
        ((EditText) release.findViewById(R.id.et_Task)).setText("新店开业转发");
        ((EditText) release.findViewById(R.id.et_Mobile)).setText(MERCHANT);
        ((EditText) release.findViewById(R.id.et_link)).setText("http://shop.example/open");
        ((EditText) release.findViewById(R.id.et_name)).setText("开业大酬宾");
        return release;
    }

    static JsonObject order() {
        return Store.all("oldOrder").get(0);
    }

    static BigDecimal balance() {
        return Store.money(Store.get("account", String.valueOf(UserInfoSaver.getAccountId())).getAsJsonObject("fund"), "consumer");
    }

    @Test
    public void confirmedOrderIsPaidFromTheBalance() {
        Activity pay = payScreen("10000");
        assertEquals("5.50元", ((TextView) pay.findViewById(R.id.tv_Paymoney)).getText().toString());
        assertEquals("10000.00元", ((TextView) pay.findViewById(R.id.tv_Surplusmoney)).getText().toString());
        ((EditText) pay.findViewById(R.id.tv_password)).setText("654321");
        click(pay, R.id.btn_next);
        Intent done = next(pay, ActivityConfirmorders.class);
        assertEquals("新店开业转发", done.getStringExtra("str1"));
        assertEquals("1", Store.str(order(), "payState"));
        assertEquals(new BigDecimal("9994.50"), balance());
        assertEquals(Store.str(Store.all("res").get(0), "resId"), Store.str(order(), "sourceIds"));
    }

    @Test
    public void payIsRefusedWithoutTheRightPasswordOrBalance() {
        Activity pay = payScreen("10000");
        click(pay, R.id.btn_next); // nothing typed
        assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast());
        ((EditText) pay.findViewById(R.id.tv_password)).setText("111111");
        click(pay, R.id.btn_next);
        Backend.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", Store.str(order(), "payState"));
        assertEquals(new BigDecimal("10000.00"), balance());

        // the same order shown with a balance below its price: only recharging is offered
        Activity poor = Screens.open(new Intent(pay.getIntent()).putExtra("SumPrice", "5.00"));
        assertFalse(poor.findViewById(R.id.btn_next).isEnabled());
        assertEquals(View.VISIBLE, poor.findViewById(R.id.btn_prompt).getVisibility());
        click(poor, R.id.btn_prompt);
        next(poor, RechargeActivity.class);
    }

    /** A reward task (ActivityReward): its price is the reward times the number of tasks, on to the pay screen. */
    @Test
    public void rewardTaskIsPricedByItsTasks() {
        signIn(MERCHANT);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        Activity release = release();
        click(release, R.id.btn_Reward);
        Activity reward = Screens.open(next(release, ActivityReward.class));
        ((EditText) reward.findViewById(R.id.et_task_price)).setText("1.5");
        click(reward, R.id.btn_next);
        assertEquals("请输入任务数量", ShadowToast.getTextOfLatestToast());
        ((EditText) reward.findViewById(R.id.et_task_num)).setText("4");
        click(reward, R.id.btn_next);
        Activity confirm = Screens.open(next(reward, ActivityConfirm.class));
        assertEquals("6.0", ((TextView) confirm.findViewById(R.id.tv_price)).getText().toString());
        click(confirm, R.id.btn_next);
        Activity pay = Screens.open(next(confirm, ActivityNewPlatformPayconfirm.class));
        assertEquals("6.00元", ((TextView) pay.findViewById(R.id.tv_Paymoney)).getText().toString());
        assertFalse(pay.findViewById(R.id.btn_next).isEnabled()); // nothing recharged yet
        assertEquals("0", Store.str(order(), "isChoose"));
    }

    /** The password-free setting opened on at 500 and saved with the pay password keeps 500. */
    @Test
    public void passwordFreeLimitIsSavedAsShown() {
        String me = funded(MERCHANT, "10000");
        Activity set = Screens.open(new Intent(RuntimeEnvironment.getApplication(), AvoidPasswordActivity.class)
                .putExtra("switch", 1).putExtra("amount", "500.00"));
        click(set, R.id.btn_save_settings);
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.et_pay_password)).setText("654321");
        ask.findViewById(R.id.bt_affirm).performClick();
        Backend.waitFor(set::isFinishing);
        assertEquals(0, new BigDecimal("500").compareTo(Store.money(Store.get("account", me), "freePasswordAmount")));
    }
}
