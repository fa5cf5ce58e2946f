package net.brasarex.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.ActivityConfirm;
import net.brasarex.activity.ActivitySelectResource;
import net.brasarex.activity.ShoppingCardActivty;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.ResourceInformation;
import net.brasarex.task.AdupterWxResoureTask;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.testing.Users;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Older screens: an earner's WeChat resource (resourceAction/adupterWxResoure.do) → the merchant's library (taskResourceList.do) → cart → confirm. */
@RunWith(RobolectricTestRunner.class)
public class OldCartTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    /** An earner's WeChat-moments resource at price, sent as AddWxActivity sends it; the answer's what (1 stored, 2 refused). */
    static Message addWx(String price) {
        List<Message> got = new ArrayList<>();
        Handler h = new Handler(Looper.getMainLooper()) {
            @Override public void handleMessage(Message msg) { got.add(Message.obtain(msg)); }
        };
        String me = OldTaskHallTest.signIn("13800000321");
        new AdupterWxResoureTask(RuntimeEnvironment.getApplication(), me, "", "小红的朋友圈", "xh_wx", "500", price, "", "北京",
                "", "", "女", "http://img.example/a.png", "", "0", "", "", "朝阳区", h).execute();
        Backend.waitFor(() -> !got.isEmpty());
        return got.get(0);
    }

    static View row(ListView list, int i) {
        ListAdapter a = list.getAdapter();
        if (a instanceof WrapperListAdapter) a = ((WrapperListAdapter) a).getWrappedAdapter();
        return a.getView(i, null, list);
    }

    @Test
    public void pickResourceThroughCartToConfirm() {
        assertEquals(1, addWx("5.5").what);
        Users.signOut();
        OldTaskHallTest.signIn("13800000322");
        FriendsOrder o = new FriendsOrder();
        o.setActivityName("转发新品海报");
        Activity lib = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ActivitySelectResource.class)
                .putExtra("mtype", "69").putExtra("iszf", "1").putExtra("taskid", "7").putExtra("SumPrice", "5.5").putExtra("PYQEntity", o));
        ListView list = lib.findViewById(R.id.list_task_mine);
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        row(list, 0).findViewById(R.id.ck_select).performClick();
        assertEquals("1", ((TextView) lib.findViewById(R.id.selectNum_tv)).getText().toString());
        assertEquals("￥5.5元", ((TextView) lib.findViewById(R.id.Sum_tv)).getText().toString());

        lib.findViewById(R.id.shoppingcart_tv).performClick();
        Intent toCart = Screens.nextStarted(lib, 2);
        assertEquals(ShoppingCardActivty.class.getName(), toCart.getComponent().getClassName());
        Activity cart = Screens.open(toCart);
        ListView rows = cart.findViewById(R.id.list_task_mine);
        View r = row(rows, 0);
        r.findViewById(R.id.ck_select).performClick(); // unchecked: the cart is empty
        assertEquals("0", ((TextView) cart.findViewById(R.id.selectNum_tv)).getText().toString());
        cart.findViewById(R.id.sure_tv).performClick();
        assertEquals("没有选中任何记录", ShadowToast.getTextOfLatestToast());
        r.findViewById(R.id.ck_select).performClick(); // checked again
        cart.findViewById(R.id.sure_tv).performClick();
        Intent confirm = Screens.nextStarted(cart, 2);
        assertEquals(ActivityConfirm.class.getName(), confirm.getComponent().getClassName());
        List<ResourceInformation> das = (List<ResourceInformation>) confirm.getSerializableExtra("das");
        assertEquals("小红的朋友圈", das.get(0).getUname());
        assertNotNull(confirm.getSerializableExtra("PYQEntity"));
    }

    @Test
    public void cheapResourceIsRefused() {
        Message m = addWx("1");
        assertEquals(2, m.what);
        assertEquals("请输入大于2元的广告价", m.obj);
    }
}
