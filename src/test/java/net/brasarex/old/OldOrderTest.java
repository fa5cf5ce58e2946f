package net.brasarex.old;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;

import net.brasarex.R;
import net.brasarex.activity.MyOrderActivity;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Older order management: the merchant's own older orders in MyOrderActivity. */
@RunWith(RobolectricTestRunner.class)
public class OldOrderTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    @Test
    public void ownOrderShows() {
        String orderId = OldTaskHallTest.paidOrder();
        OldOrderActionsTest.as(Store.str(Store.get("oldOrder", orderId), "userId")); // the merchant again
        Activity orders = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class));
        ListView rows = orders.findViewById(R.id.task_list);
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 1);
        View row = rows.getAdapter().getView(1, null, rows); // the list's header takes position 0
        assertEquals("转发新品海报", ((TextView) row.findViewById(R.id.order_name)).getText().toString());
        assertEquals("订单号：" + orderId, ((TextView) row.findViewById(R.id.order_num)).getText().toString());
        assertEquals("￥3.00", ((TextView) row.findViewById(R.id.order_price)).getText().toString());

        Activity unpaid = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("orderState", "4"));
        Backend.waitFor(() -> unpaid.findViewById(R.id.no_data).getVisibility() == View.VISIBLE); // paid: not among the unpaid
    }
}
