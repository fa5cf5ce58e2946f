package net.brasarex.publish;

import static net.brasarex.publish.OrderPayTest.assertOpens;
import static net.brasarex.publish.OrderPayTest.click;
import static net.brasarex.publish.OrderPayTest.next;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import backend.Records;
import backend.Store;

import com.google.gson.JsonObject;

import net.brasarex.R;
import net.brasarex.activity.ddj.main.DdjMainActivity;
import net.brasarex.activity.ddj.mine.DdjBackMoneyActivity;
import net.brasarex.activity.ddj.mine.DdjReportActivity;
import net.brasarex.activity.ddj.mine.HbggActivity;
import net.brasarex.activity.ddj.mine.HbggDetailActivity;
import net.brasarex.activity.ddj.mine.MineDdjActivity;
import net.brasarex.activity.ddj.mine.MineDdjDetailActivity;
import net.brasarex.activity.ddj.num.DdjNumActivity;
import net.brasarex.activity.hometask.HomeTaskDDQActivity;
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

/** Store coupons: claiming a store's share task, my coupons with refund and report; the store's write-off; partner notices. */
@RunWith(RobolectricTestRunner.class)
public class StoreCouponTest {
    static final String MERCHANT = "13800000071", BUYER = "13800000072";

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

    static Intent open(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    static void waitText(Activity a, int id, String text) {
        Backend.waitFor(() -> text.equals(((TextView) a.findViewById(id)).getText().toString()));
    }

    /** Taps row i of the list (ListView or GridView) once it has that many rows. */
    static void pick(Activity a, int id, int i) {
        AdapterView<?> list = a.findViewById(id);
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > i);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    static JsonObject ticket() {
        return Store.all("ticket").get(0);
    }

    @Test
    public void claimedStoreCouponIsListedRefundedAndReported() {
        TaskReviewTest.register(MERCHANT);
        long storeId = Records.openStore(MERCHANT, "小面馆", "10元代金券", "8", "10");
        TaskReviewTest.signOut();
        TaskReviewTest.register(BUYER);

        Activity store = Screens.open(open(HomeTaskDDQActivity.class).putExtra("storeId", storeId));
        ViewGroup coupons = store.findViewById(R.id.ll_ddq);
        Backend.waitFor(() -> coupons.getChildCount() == 1);
        assertEquals("10元代金券", ((TextView) coupons.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        click(store, R.id.ll_finish); // 领取到店券: the task of sharing the store's coupons
        Backend.waitFor(() -> Store.all("task").size() == 1);
        assertEquals(String.valueOf(storeId), Store.str(Store.all("task").get(0), "sharedStoreId"));
        String no = Records.buyTicket(BUYER, storeId); // bought on the store's shared page

        Activity mine = Screens.open(open(MineDdjActivity.class));
        pick(mine, R.id.lv, 0);
        Intent detailIntent = next(mine, 2);
        assertOpens(MineDdjDetailActivity.class, detailIntent);
        Activity detail = Screens.open(detailIntent);
        waitText(detail, R.id.tv_state, "未使用");
        assertEquals("券码：" + no, ((TextView) detail.findViewById(R.id.tv_no)).getText().toString());

        click(detail, R.id.tv_tk);
        Intent refundIntent = next(detail, 2);
        assertOpens(DdjBackMoneyActivity.class, refundIntent);
        Activity refund = Screens.open(refundIntent);
        AdapterView<?> reasons = refund.findViewById(R.id.lv);
        Backend.waitFor(() -> reasons.getAdapter() != null && reasons.getAdapter().getCount() > 0);
        click(refund, R.id.tv_tk);
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        pick(refund, R.id.lv, 0);
        click(refund, R.id.tv_tk);
        Backend.waitFor(() -> Store.str(ticket(), "status").equals("2")); // refunding
        assertEquals("8.00", Store.money(ticket(), "refundAmt").toString());
        waitText(Screens.open(detailIntent), R.id.tv_state, "退款中"); // the refunded coupon opens with its reason

        click(detail, R.id.tv_right); // 举报
        Intent reportIntent = next(detail, 2);
        assertOpens(DdjReportActivity.class, reportIntent);
        Activity report = Screens.open(reportIntent);
        AdapterView<?> why = report.findViewById(R.id.mygv);
        Backend.waitFor(() -> why.getAdapter() != null);
        click(report, R.id.tv_ok);
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        pick(report, R.id.mygv, 0);
        click(report, R.id.tv_ok);
        Backend.waitFor(() -> Store.str(ticket(), "reportFlag").equals("true"));
        Backend.waitFor(report::isFinishing);
    }

    @Test
    public void aListedReasonIsSentAfterALongOtherReason() {
        TaskReviewTest.register(MERCHANT);
        long storeId = Records.openStore(MERCHANT, "小面馆", "10元代金券", "8", "10");
        TaskReviewTest.signOut();
        TaskReviewTest.register(BUYER);
        Records.buyTicket(BUYER, storeId);
        Activity mine = Screens.open(open(MineDdjActivity.class));
        pick(mine, R.id.lv, 0);
        Activity detail = Screens.open(next(mine, 2));
        waitText(detail, R.id.tv_state, "未使用");
        click(detail, R.id.tv_tk);
        Activity refund = Screens.open(next(detail, 2));
        AdapterView<?> reasons = refund.findViewById(R.id.lv);
        Backend.waitFor(() -> reasons.getAdapter() != null && reasons.getAdapter().getCount() > 1);
        pick(refund, R.id.lv, reasons.getAdapter().getCount() - 1); // 其他, then 101 characters typed
        ((EditText) refund.findViewById(R.id.et_content)).setText(new String(new char[101]).replace('\0', '长'));
        pick(refund, R.id.lv, 0); // a listed reason after all: the typed text is not sent
        click(refund, R.id.tv_tk);
        Backend.waitFor(() -> Store.str(ticket(), "status").equals("2")); // refunding
    }

    @Test
    public void storeWritesOffATicketByItsNumberAndReadsItsNotices() {
        TaskReviewTest.register(BUYER);
        TaskReviewTest.signOut();
        TaskReviewTest.register(MERCHANT);
        long storeId = Records.openStore(MERCHANT, "小面馆", "10元代金券", "8", "10");
        String no = Records.buyTicket(BUYER, storeId);
        Records.partnerNotice(MERCHANT, "春节营业安排", "春节期间到店券照常核销");

        Activity main = Screens.open(open(DdjMainActivity.class));
        waitText(main, R.id.tv_name, "小面馆");
        click(main, R.id.tv_phone_post);
        Intent numIntent = next(main, 2);
        assertOpens(DdjNumActivity.class, numIntent);
        Activity num = Screens.open(numIntent);
        click(num, R.id.tv_scan_post);
        assertEquals("请填写到店券", ShadowToast.getTextOfLatestToast());
        ((EditText) num.findViewById(R.id.et_content)).setText("999999999999");
        click(num, R.id.tv_scan_post);
        Backend.waitFor(() -> "券码无效".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) num.findViewById(R.id.et_content)).setText(no + " ");
        click(num, R.id.tv_scan_post);
        Backend.waitFor(() -> "核销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", Store.str(ticket(), "status"));

        Activity notices = Screens.open(open(HbggActivity.class));
        pick(notices, R.id.lv, 0);
        Intent one = next(notices, 2);
        assertOpens(HbggDetailActivity.class, one);
        Backend.waitFor(() -> Store.str(Store.all("partnerNotice").get(0), "readFlag").equals("true"));
        Activity detail = Screens.open(one);
        assertEquals("春节期间到店券照常核销", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
    }
}
