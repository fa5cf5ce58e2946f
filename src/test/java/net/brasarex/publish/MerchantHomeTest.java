package net.brasarex.publish;

import static net.brasarex.publish.OrderPayTest.assertOpens;
import static net.brasarex.publish.OrderPayTest.click;
import static net.brasarex.publish.OrderPayTest.next;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import backend.Records;

import net.brasarex.R;
import net.brasarex.activity.main.mine.zjgl.cz.RechargeActivity;
import net.brasarex.activity.main.mine.zjgl.fp.fpsq.FpApplyActivity;
import net.brasarex.activity.main.mine.zjgl.zh.ZhDetailsActivity;
import net.brasarex.activity.order.list.OrderListActivity;
import net.brasarex.collection.CollectionActivity;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.testing.Users;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The merchant's own page: the balance it was recharged with, and the rows to its screens. */
@RunWith(RobolectricTestRunner.class)
public class MerchantHomeTest {
    static final String PHONE = "13800000063";

    @BeforeClass
    public static void backend() {
        Backend.use();
    }

    @Before
    public void boot() {
        Backend.boot();
    }

    @After
    public void settle() {
        Backend.settle();
    }

    static Activity ownPage() {
        Activity mcht = Screens.open(Users.toMerchant());
        click(mcht, R.id.ll_mcht);
        return mcht;
    }

    static void waitText(Activity a, int id, String text) {
        Backend.waitFor(() -> a.findViewById(id) != null && text.equals(((TextView) a.findViewById(id)).getText().toString()));
    }

    @Test
    public void rechargedBalanceShowsAndRowsOpenTheirScreens() {
        Users.register(PHONE, "secret1");
        Activity mcht = ownPage();
        waitText(mcht, R.id.tv_account_income, "¥0.00");
        click(mcht, R.id.tv_recharge);
        Intent rechargeIntent = next(mcht, 2);
        assertOpens(RechargeActivity.class, rechargeIntent);

        Activity recharge = Screens.open(rechargeIntent);
        ((EditText) recharge.findViewById(R.id.edit_je)).setText("500");
        click(recharge, R.id.tv_ok);
        Backend.waitFor(() -> "充值金额不能低于10000".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) recharge.findViewById(R.id.edit_je)).setText("20000");
        click(recharge, R.id.ll_zfb);
        click(recharge, R.id.tv_ok);
        Backend.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())); // the Alipay stand-in answers unpaid
        assertTrue(Records.markPaid(Records.lastRecharge(PHONE)));

        Activity again = ownPage();
        waitText(again, R.id.tv_account_income, "¥20000.00");
        int[] rows = {R.id.tv_orders, R.id.tv_mine_favorites, R.id.tv_expenses_record, R.id.tv_invoice_application};
        Class<?>[] screens = {OrderListActivity.class, CollectionActivity.class, ZhDetailsActivity.class, FpApplyActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(again, rows[i]);
            assertOpens(screens[i], next(again, 2));
        }
    }
}
