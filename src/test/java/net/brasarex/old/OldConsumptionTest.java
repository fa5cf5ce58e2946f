package net.brasarex.old;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;
import android.view.View;

import backend.Store;

import net.brasarex.R;
import net.brasarex.activity.ActivityConfirmorders;
import net.brasarex.activity.ActivityXfjl;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Older wallet: the hub's 消费记录 (ActivityXfjl → FragmentXF) lists an older order paid from the balance. */
@RunWith(RobolectricTestRunner.class)
public class OldConsumptionTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    @Test
    public void paidOrderListedAsConsumption() {
        Activity pay = OldPayTest.payScreen("10000");
        ((EditText) pay.findViewById(R.id.tv_password)).setText("654321");
        OldPayTest.click(pay, R.id.btn_next);
        OldPayTest.next(pay, ActivityConfirmorders.class);

        Activity hub = OldWalletMoneyTest.hub();
        OldPayTest.click(hub, R.id.ll_xfjl);
        Activity xf = Screens.open(OldPayTest.next(hub, ActivityXfjl.class));
        ListView list = xf.findViewById(R.id.list_view);
        Backend.waitFor(() -> list.getAdapter() instanceof WrapperListAdapter && ((WrapperListAdapter) list.getAdapter()).getWrappedAdapter().getCount() > 0);
        View row = ((WrapperListAdapter) list.getAdapter()).getWrappedAdapter().getView(0, null, list);
        assertEquals("支付订单：" + Store.str(OldPayTest.order(), "orderNo"), ((TextView) row.findViewById(R.id.type)).getText().toString());
        assertEquals("-5.50", ((TextView) row.findViewById(R.id.recharge_num)).getText().toString());
    }
}
