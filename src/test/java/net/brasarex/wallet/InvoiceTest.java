package net.brasarex.wallet;

import static net.brasarex.wallet.WalletTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import backend.Records;
import backend.Store;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.activity.address.AddressListActivity;
import net.brasarex.activity.main.mine.zjgl.fp.FPMainActivity;
import net.brasarex.activity.main.mine.zjgl.fp.fpsq.FpApplyActivity;
import net.brasarex.bean.AddressBean;
import net.brasarex.bean.FpMoneyInfo;
import net.brasarex.bean.AccountClassInfo;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** An invoice for paid recharges, applied from the invoice home and listed there. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {
    @BeforeClass
    public static void backend() {
        Backend.use();
    }

    @Before
    public void boot() {
        Backend.boot();
        WalletTest.signIn("13800000133");
    }

    @After
    public void settle() {
        Backend.settle();
    }

    /** The screen the form opened for a result, run by the user, and its result handed back. */
    static void pick(Activity form, Activity chooser, Intent started) {
        shadowOf(form).receiveResult(started, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    @Test
    public void paidRechargesAreInvoicedOnce() {
        Records.markPaid(Store.str(WalletTest.recharge("10000", R.id.ll_zfb), "tranNumber"));
        Activity address = Screens.open(Screens.nextStarted(clickOn(buildActivity(AddressListActivity.class).setup().get(), R.id.tv_ok), 1));
        for (int[] f : new int[][] {{R.id.edit_addr}, {R.id.edit_people}, {R.id.edit_phone}, {R.id.edit_dianhua}, {R.id.edit_email}})
            ((EditText) address.findViewById(f[0])).setText(f[0] == R.id.edit_phone ? "13800000133" : "文三路90号");
        click(address, R.id.tv_ok);
        WalletTest.toast("添加地址成功");

        AccountClassInfo consumer = new AccountClassInfo(); // as MoneyManageActivity hands over its consumer class
        consumer.setType(2);
        consumer.setCanInvoiceAmt(new BigDecimal("10000"));
        Activity home = Screens.open(new Intent(RuntimeEnvironment.getApplication(), FPMainActivity.class).putExtra("account", consumer));
        assertEquals("申请发票", ((TextView) home.findViewById(R.id.tv_fpstatus)).getText().toString());
        click(home, R.id.tv_fpstatus);
        Activity form = Screens.open(Screens.nextStarted(home, 2));
        click(form, R.id.ll_gl); // the invoice titles, none kept yet: the list opens empty
        Activity titles = Screens.open(Screens.nextStarted(form, 1));
        Backend.settle();
        assertEquals("", ((TextView) titles.findViewById(R.id.tv_comapny)).getText().toString());

        click(form, R.id.tv_ok);
        assertEquals("请填写地址", ShadowToast.getTextOfLatestToast());
        click(form, R.id.tv_kpje);
        Intent started = Screens.nextStarted(form, 1);
        Activity amounts = Screens.open(started);
        RecyclerView recs = amounts.findViewById(R.id.rlv);
        Backend.waitFor(() -> recs.getAdapter() != null && recs.getAdapter().getItemCount() == 1);
        click(amounts, R.id.tv_all);
        click(amounts, R.id.tv_ok);
        pick(form, amounts, started);

        click(form, R.id.edit_address);
        started = Screens.nextStarted(form, 1);
        Activity addresses = Screens.open(started);
        RecyclerView rows = addresses.findViewById(R.id.rlv);
        Backend.waitFor(() -> rows.getChildCount() == 1);
        InviteTeamTest.tap(rows, rows.getChildAt(0).findViewById(R.id.ll_address));
        pick(form, addresses, started);

        click(form, R.id.tv_ok);
        assertEquals("请输入发票抬头", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edit_fptt)).setText("杭州某某科技有限公司");
        ((EditText) form.findViewById(R.id.edit_swdjh)).setText("91330106MA2ABCDE1X");
        click(form, R.id.tv_ok);
        Backend.waitFor(form::isFinishing);
        JsonObject invoice = Store.all("invoice").get(0);
        assertEquals("文三路90号", Store.str(invoice.getAsJsonObject("addressInfo"), "receiveAddress"));
        assertEquals("false", Store.str(Store.all("recharge").get(0), "canInvoice"));

        Activity again = Screens.open(new Intent(home, home.getClass()));
        RecyclerView list = again.findViewById(R.id.rlv); // the list FPMainActivity binds
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    /** A title typed by hand, none picked from the kept ones, goes out with the invoice. */
    @Test
    public void aTypedTitleGoesOutWithTheInvoice() {
        JsonObject rec = WalletTest.recharge("10000", R.id.ll_zfb);
        Records.markPaid(Store.str(rec, "tranNumber"));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        Activity form = buildActivity(FpApplyActivity.class).setup().get();
        ArrayList<FpMoneyInfo> amounts = new ArrayList<>();
        amounts.add(new FpMoneyInfo());
        amounts.get(0).setRechargeRecId(Integer.parseInt(Store.str(rec, "rechargeRecId")));
        click(form, R.id.tv_kpje);
        shadowOf(form).receiveResult(Screens.nextStarted(form, 1), 1000, new Intent().putExtra("fpmoney", amounts));
        AddressBean addr = new AddressBean();
        addr.setReceiveAddress("文三路90号");
        click(form, R.id.edit_address);
        shadowOf(form).receiveResult(Screens.nextStarted(form, 1), 1, new Intent().putExtra("addr", addr));
        ((EditText) form.findViewById(R.id.edit_fptt)).setText("杭州某某科技有限公司");
        ((EditText) form.findViewById(R.id.edit_swdjh)).setText("91330106MA2ABCDE1X");
        click(form, R.id.tv_ok);
        Backend.waitFor(form::isFinishing);
        JsonObject info = Store.all("invoice").get(0).getAsJsonObject("invoiceInfo");
        assertEquals("杭州某某科技有限公司", Store.str(info, "companyName"));
        assertEquals("91330106MA2ABCDE1X", Store.str(info, "taxpayerIDCode"));
    }

    static Activity clickOn(Activity a, int id) {
        click(a, id);
        return a;
    }
}
