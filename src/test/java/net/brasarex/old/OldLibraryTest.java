package net.brasarex.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.ActivityAnchorReceipts;
import net.brasarex.activity.ActivityConfirmorders;
import net.brasarex.activity.ActivityNewPlatformPayconfirm;
import net.brasarex.activity.ActivityOrderSumDetail;
import net.brasarex.activity.ActivityResourcesDetails;
import net.brasarex.activity.ActivityResourcesTypeTask;
import net.brasarex.activity.FragmentAnchorList;
import net.brasarex.activity.ShouCangActivity;
import net.brasarex.entity.LiveResource;
import net.brasarex.entity.ResourceInformation;
import net.brasarex.task.BingDingLiveResoureTask;
import net.brasarex.task.HongrenShoucangTask;
import net.brasarex.task.QueryFavoriteTask;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Older screens: the live anchors chosen in the red-people library (FragmentSelectResource's live list) → FragmentAnchorList →
 * ActivityAnchorReceipts (redSkinOrderAction/batchOrder.do) → ActivityNewPlatformPayconfirm, paid from the balance; the kept accounts
 * (favorite/addFavorite, favorite/queryFavorite) → ShouCangActivity → removed, or sent on to ActivityResourcesTypeTask; a kept account's
 * details (friendsAction/friendsByID) → its passed tasks (ActivityOrderSumDetail, redSkinOrderAction/sumOrder.do).
 */
@RunWith(RobolectricTestRunner.class)
public class OldLibraryTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    /** An earner's live account quoted at 80 (BingDingLiveResoureTask), as the library's live list hands it on: one session. */
    static LiveResource anchor() {
        String me = OldPayTest.signIn("13800000341");
        String[] id = {null};
        new BingDingLiveResoureTask(RuntimeEnvironment.getApplication(), "斗鱼", "1", "http://live.example/xh", "小红直播", "2", "5000", "80", "带货",
                "http://img.example/up.png", "http://img.example/h.png", me, "310", "120", "",
                new Handler(Looper.getMainLooper()) { @Override public void handleMessage(Message m) { id[0] = String.valueOf(m.obj); } }).execute();
        Backend.waitFor(() -> id[0] != null);
        Users.signOut();
        LiveResource r = new LiveResource();
        r.setId(Integer.valueOf(id[0]));
        r.setUname("小红直播");
        r.setPriceSell(new BigDecimal("80"));
        r.setDownPrice(new BigDecimal("120"));
        r.setSzcc(1);
        return r;
    }

    /** The merchant (balance 10000, pay password 654321) on the receipt screen reached from the anchor cart, spoken broadcast chosen. */
    static Activity receipts() {
        ArrayList<LiveResource> chosen = new ArrayList<>();
        chosen.add(anchor());
        OldPayTest.funded("13800000342", "10000");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        Activity cart = Screens.open(new Intent(RuntimeEnvironment.getApplication(), FragmentAnchorList.class).putExtra("checkedRes", chosen));
        assertEquals("1", ((TextView) cart.findViewById(R.id.selectNum_tv)).getText().toString());
        OldPayTest.click(cart, R.id.sure_tv);
        Activity rec = Screens.open(OldPayTest.next(cart, ActivityAnchorReceipts.class));
        OldPayTest.click(rec, R.id.llbbfs);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.radio1).performClick(); // 口头播报
        assertEquals("80.00", ((TextView) rec.findViewById(R.id.et_dfje)).getText().toString());
        ((EditText) rec.findViewById(R.id.et_hbqty)).setText("直播间口播新品");
        ((EditText) rec.findViewById(R.id.et_Mobile)).setText("13800000342");
        return rec;
    }

    @Test
    public void chosenAnchorsAreOrderedAndPaid() {
        Activity rec = receipts();
        ((EditText) rec.findViewById(R.id.et_Taskname)).setText("新品直播推广");
        OldPayTest.click(rec, R.id.btn_next);
        Activity pay = Screens.open(OldPayTest.next(rec, ActivityNewPlatformPayconfirm.class));
        JsonObject o = Store.all("oldOrder").get(0);
        assertEquals("98", Store.str(o, "categoryid"));
        assertEquals("80.00元", ((TextView) pay.findViewById(R.id.tv_Paymoney)).getText().toString());
        EditText password = pay.findViewById(R.id.tv_password);
        Backend.waitFor(() -> password.getHint() != null);
        password.setText("654321");
        OldPayTest.click(pay, R.id.btn_next);
        assertEquals("新品直播推广", OldPayTest.next(pay, ActivityConfirmorders.class).getStringExtra("str1"));
        assertEquals("1", Store.str(o, "payState"));
        assertEquals(new BigDecimal("9920.00"), OldPayTest.balance());
    }

    @Test
    public void receiptFormIsRefusedWhenIncomplete() {
        Activity rec = receipts();
        OldPayTest.click(rec, R.id.btn_next);
        assertEquals("推广名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) rec.findViewById(R.id.et_Taskname)).setText("新品直播推广");
        ((EditText) rec.findViewById(R.id.et_Mobile)).setText("1380000");
        OldPayTest.click(rec, R.id.btn_next);
        assertEquals("联系电话格式错误", ShadowToast.getTextOfLatestToast());
        ((TextView) rec.findViewById(R.id.et_endtime)).setText(((TextView) rec.findViewById(R.id.et_starttime)).getText());
        ((EditText) rec.findViewById(R.id.et_Mobile)).setText("13800000342");
        OldPayTest.click(rec, R.id.btn_next);
        assertEquals("结束日期必须大于开始时间2天!", ShadowToast.getTextOfLatestToast());
        assertTrue(Store.all("oldOrder").isEmpty());
    }

    /** The library's star (HongrenShoucangTask) on an earner's moments account, its 收藏夹 (QueryFavoriteTask) → ShouCangActivity. */
    @Test
    public void keptAccountsAreListedSentAndRemoved() {
        assertEquals(1, OldCartTest.addWx("5.5").what);
        Users.signOut();
        OldTaskHallTest.signIn("13800000343");
        List<Message> got = new ArrayList<>();
        Handler h = new Handler(Looper.getMainLooper()) { @Override public void handleMessage(Message m) { got.add(Message.obtain(m)); } };
        new HongrenShoucangTask(RuntimeEnvironment.getApplication(), Store.str(Store.all("res").get(0), "resId"), "69", h).execute();
        Backend.waitFor(() -> got.size() == 1);
        new QueryFavoriteTask(RuntimeEnvironment.getApplication(), h).execute();
        Backend.waitFor(() -> got.size() == 2);
        assertEquals(11, got.get(1).what); // the library opens the 收藏夹 with it
        Activity kept = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ShouCangActivity.class)
                .putExtra("shoucang", new ArrayList<>((List<ResourceInformation>) got.get(1).obj)));
        assertEquals("￥5.5元", ((TextView) kept.findViewById(R.id.Sum_tv)).getText().toString());
        OldPayTest.click(kept, R.id.sure_tv);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 含有未认证的资源 是否继续？
        Intent send = OldPayTest.next(kept, ActivityResourcesTypeTask.class);
        assertEquals("小红的朋友圈", ((List<ResourceInformation>) send.getSerializableExtra("das")).get(0).getUname());

        ListView rows = kept.findViewById(R.id.list_task_mine);
        rows.performItemClick(null, 1, 0); // the list's header takes position 0
        Activity detail = Screens.open(OldPayTest.next(kept, ActivityResourcesDetails.class));
        TextView name = detail.findViewById(R.id.tv_nickname);
        Backend.waitFor(() -> "小红的朋友圈".contentEquals(name.getText()));
        assertEquals("0", ((TextView) detail.findViewById(R.id.tv_order_sum)).getText().toString());
        assertEquals("暂无描述", ((TextView) detail.findViewById(R.id.tv_describe)).getText().toString()); // a friends account shows its description, not a link
        OldPayTest.click(detail, R.id.ll_order_sum);
        Intent deals = OldPayTest.next(detail, ActivityOrderSumDetail.class);
        assertEquals(Store.str(Store.all("res").get(0), "accountId"), deals.getStringExtra("sourceAccountId"));
        Activity sum = Screens.open(deals);
        Backend.waitFor(() -> sum.findViewById(R.id.no_data).getVisibility() == View.VISIBLE); // none passed yet

        OldCartTest.row(rows, 0).findViewById(R.id.iv_delete).performClick();
        Backend.waitFor(() -> "已从收藏夹删除".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Store.all("oldFavorite").isEmpty());
        OldPayTest.click(kept, R.id.sure_tv);
        assertEquals("没有选中任何记录", ShadowToast.getTextOfLatestToast());
    }
}
