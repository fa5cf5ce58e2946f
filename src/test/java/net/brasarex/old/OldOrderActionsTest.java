package net.brasarex.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Records;
import backend.Store;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.brasarex.R;
import net.brasarex.activity.ActivityNewPlatformPayconfirm;
import net.brasarex.activity.MyOrderActivity;
import net.brasarex.activity.main.mine.zjgl.cz.RechargeActivity;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.Order;
import net.brasarex.task.BaseTask;
import net.brasarex.task.ReleasePYQTask;
import net.brasarex.task.TaskDetailTask;
import net.brasarex.task.TaskSubmitTask;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Older order management: the row actions of MyOrderActivity (end, delete, supplement, pay, share). */
@RunWith(RobolectricTestRunner.class)
public class OldOrderActionsTest {
    static Application app() { return RuntimeEnvironment.getApplication(); }

    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    /** Runs one of the app's .do tasks and returns its first answer. */
    static Message call(Function<Handler, BaseTask> make) {
        List<Message> got = new ArrayList<>();
        make.apply(new Handler(Looper.getMainLooper()) {
            @Override public void handleMessage(Message msg) { got.add(Message.obtain(msg)); }
        }).execute();
        Backend.waitFor(() -> !got.isEmpty());
        return got.get(0);
    }

    /** The signed-in merchant's WeChat-moments order of two tasks at 1.50 (ReleasePYQTask); paid when asked. Its id. */
    static String order(boolean paid) {
        FriendsOrder o = new FriendsOrder();
        o.setActivityName("转发新品海报");
        o.setLanguage("新品上市，欢迎选购");
        o.setTaskNum(2);
        o.setTaskPrice(1.5);
        o.setIsChoose(1);
        o.setRemark("");
        o.setImg("");
        Message m = call(h -> new ReleasePYQTask(app(), o, "", "69", h, "fasle"));
        assertEquals(1, m.what);
        String id = ((String) m.obj).split(",")[0];
        if (paid) assertTrue(Records.markPaid(id));
        return id;
    }

    /** The order as another kind of older order (category / tptype of the publish screens that make those). */
    static void kind(String orderId, String category, int tptype) {
        Store.get("oldOrder", orderId).addProperty("categoryid", category);
        Store.get("oldOrder", orderId).addProperty("tptype", tptype);
    }

    /** Registers the phone and signs it in on the current screens; its accountId. */
    static String signIn(String phone) {
        return OldTaskHallTest.signIn(phone);
    }

    /** Signs the registered account in again on the current screens. */
    static void as(String accountId) { Users.switchTo(Store.str(Store.get("account", accountId), "bindedMobilephone"), "abc123"); }

    /** A taker (registered with the phone) claims the order and submits a screenshot; the merchant is current again. */
    static String takerSubmits(String phone, String orderId, String merchant) {
        String me = signIn(phone);
        assertEquals(10, call(h -> new TaskDetailTask(app(), orderId, 69, 1, h, 1)).what);
        assertEquals(5, call(h -> new TaskSubmitTask(app(), orderId, "http://img.example/shot.jpg", h)).what);
        as(merchant);
        return me;
    }

    /** MyOrderActivity with its first order row (the list's header takes position 0). */
    static View firstRow(Activity[] out) {
        Activity orders = Screens.open(new Intent(app(), MyOrderActivity.class));
        ListView rows = orders.findViewById(R.id.task_list);
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 1);
        out[0] = orders;
        return rows.getAdapter().getView(1, null, rows);
    }

    static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    static String toast() { return ShadowToast.getTextOfLatestToast(); }

    static BigDecimal consumer(String accountId) {
        JsonObject a = Store.get("account", accountId);
        return Store.money(a.getAsJsonObject("fund"), "consumer");
    }

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /** Picks the end time in the end-early dialog's time picker (its default: an hour from now). */
    static void pickEndTime(Dialog end) {
        end.findViewById(R.id.et_endtime_order).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void endEarlyRefundsUnclaimedTasks() {
        String me = signIn("13800002601");
        String id = order(true);
        Activity[] orders = new Activity[1];
        View row = firstRow(orders);
        assertEquals("(进行中)", text(row, R.id.order_state));
        assertEquals(View.VISIBLE, row.findViewById(R.id.end_bt).getVisibility());
        row.findViewById(R.id.end_bt).performClick();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bt_end_affirm) != null);
        Dialog end = ShadowDialog.getLatestDialog();
        pickEndTime(end);
        ((EditText) end.findViewById(R.id.et_end_remarks)).setText("活动取消");
        end.findViewById(R.id.bt_end_affirm).performClick();
        Backend.waitFor(() -> !end.isShowing());
        assertEquals("4", Store.str(Store.get("oldOrder", id), "wState"));
        assertEquals(new BigDecimal("3.00"), consumer(me)); // both tasks unclaimed: 2 x 1.50 back
    }

    @Test
    public void endEarlyRefusals() {
        String me = signIn("13800002602");
        String id = order(true);
        takerSubmits("13800002603", id, me);
        Activity[] orders = new Activity[1];
        firstRow(orders).findViewById(R.id.end_bt).performClick();
        Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("还有1个任务待审核，是否继续申请？", shadowOf(asked).getMessage().toString());
        asked.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // continue: the end dialog
        idle();
        Dialog end = ShadowDialog.getLatestDialog();
        end.findViewById(R.id.bt_end_affirm).performClick();
        assertEquals("提前结束时间不能为空。", toast());
        pickEndTime(end);
        end.findViewById(R.id.bt_end_affirm).performClick();
        assertEquals("提前结束原因不能为空。", toast());
        assertTrue(end.isShowing());
        assertEquals("", Store.str(Store.get("oldOrder", id), "wState")); // still running
    }

    @Test
    public void deleteUnpaidOrder() {
        signIn("13800002604");
        String id = order(false);
        Activity[] orders = new Activity[1];
        View row = firstRow(orders);
        assertEquals("(未支付)", text(row, R.id.order_state));
        row.findViewById(R.id.delete_bt).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("订单删除不可恢复，确定删除吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ListView rows = orders[0].findViewById(R.id.task_list);
        Backend.waitFor(() -> rows.getAdapter().getCount() == 1 + rows.getFooterViewsCount());
        assertNull(Store.get("oldOrder", id));
    }

    @Test
    public void deleteRemovesTheDeletedRowWhenAnotherRowIsTappedBeforeTheAnswer() throws InterruptedException {
        signIn("13800002610");
        order(false);
        order(false);
        Activity[] orders = new Activity[1];
        firstRow(orders);
        Backend.settle();
        ListView rows = orders[0].findViewById(R.id.task_list);
        View first = rows.getAdapter().getView(1, null, rows), second = rows.getAdapter().getView(2, null, rows);
        String deleted = ((Order) rows.getAdapter().getItem(1)).getOrderId().toString();
        first.findViewById(R.id.delete_bt).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 500 && Store.get("oldOrder", deleted) != null; i++) { // the confirm runs, the server deletes; its answer waits
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(10); else shadowOf(Looper.getMainLooper()).runOneTask();
        }
        second.findViewById(R.id.pay_bt).performClick(); // before the delete's answer
        Backend.waitFor(() -> rows.getAdapter().getCount() == 2 + rows.getFooterViewsCount());
        assertNull(Store.get("oldOrder", deleted));
        assertFalse(deleted.equals(((Order) rows.getAdapter().getItem(1)).getOrderId().toString()));
    }

    @Test
    public void payOpensThePayConfirmWithTheBalance() {
        signIn("13800002605");
        order(false);
        Activity[] orders = new Activity[1];
        View row = firstRow(orders);
        Backend.settle(); // the balance (accountAllMoney) is in
        row.findViewById(R.id.pay_bt).performClick();
        Intent pay = shadowOf(orders[0]).getNextStartedActivity();
        assertEquals(ActivityNewPlatformPayconfirm.class.getName(), pay.getComponent().getClassName());
        assertEquals("0.00", pay.getStringExtra("SumPrice"));
        assertEquals("69", pay.getStringExtra("mtype"));
        assertTrue(pay.getExtras().getSerializable("orderEntity") != null);
    }

    @Test
    public void supplementBudgetFromTheBalance() {
        String me = signIn("13800002606");
        String id = order(true);
        kind(id, "89", 0); // a referral order: the budget goes up in multiples of the price
        Activity[] orders = new Activity[1];
        View row = firstRow(orders);
        Backend.settle();
        row.findViewById(R.id.supplement_bt).performClick();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bt_chongzhi) != null);
        Dialog budget = ShadowDialog.getLatestDialog();
        assertEquals("账户余额：0.00元", text(budget.getWindow().getDecorView(), R.id.tv_balance));
        budget.findViewById(R.id.bt_chongzhi).performClick(); // recharge first
        Intent rechargeIntent = shadowOf(orders[0]).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), rechargeIntent.getComponent().getClassName());
        Activity recharge = Screens.open(rechargeIntent);
        ((EditText) recharge.findViewById(R.id.edit_je)).setText("10000");
        recharge.findViewById(R.id.ll_zfb).performClick();
        idle();
        recharge.findViewById(R.id.tv_ok).performClick();
        Backend.waitFor(() -> "支付失败".equals(toast())); // the Alipay stand-in answers unpaid
        assertTrue(Records.markPaid(Records.lastRecharge("13800002606")));

        View again = firstRow(orders);
        Backend.settle();
        again.findViewById(R.id.supplement_bt).performClick();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != budget && ShadowDialog.getLatestDialog().findViewById(R.id.bt_pay) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("账户余额：10000.00元", text(d.getWindow().getDecorView(), R.id.tv_balance));
        ((EditText) d.findViewById(R.id.et_number)).setText("120");
        d.findViewById(R.id.bt_pay).performClick();
        Backend.waitFor(() -> "补充预算成功".equals(toast()));
        ListView rows = orders[0].findViewById(R.id.task_list);
        assertEquals("￥123.00", text(rows.getAdapter().getView(1, null, rows), R.id.order_price));
        assertEquals(new BigDecimal("9880.00"), consumer(me));
    }

    @Test
    public void supplementAmountRules() {
        signIn("13800002607");
        String id = order(true);
        kind(id, "89", 0);
        Activity[] orders = new Activity[1];
        View row = firstRow(orders);
        Backend.settle();
        row.findViewById(R.id.supplement_bt).performClick();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bt_pay) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        EditText amount = d.findViewById(R.id.et_number);
        d.findViewById(R.id.bt_pay).performClick();
        assertEquals("请输入金额", toast());
        amount.setText("99");
        d.findViewById(R.id.bt_pay).performClick();
        assertEquals("充值金额最低100起", toast());
        amount.setText("100"); // not a multiple of 1.50
        d.findViewById(R.id.bt_pay).performClick();
        assertEquals("补充预算须为单价1.5元的倍数，充值金额最低100起", toast());
        amount.setText("120"); // allowed, but the balance is 0.00: the server refuses and nothing moves
        d.findViewById(R.id.bt_pay).performClick();
        Backend.settle();
        assertFalse("补充预算成功".equals(toast()));
        assertEquals("", Store.str(Store.get("oldOrder", id), "supplement"));
    }

    @Test
    public void supplementWithALoneDecimalPointAsksForAnAmount() {
        signIn("13800002609");
        String id = order(true);
        kind(id, "89", 0);
        Activity[] orders = new Activity[1];
        View row = firstRow(orders);
        Backend.settle();
        row.findViewById(R.id.supplement_bt).performClick();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bt_pay) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_number)).setText(".");
        d.findViewById(R.id.bt_pay).performClick();
        assertEquals("请输入金额", toast());
        assertTrue(d.isShowing());
    }

    @Test
    public void shareRedPacketOrder() {
        signIn("13800002608");
        String id = order(true);
        kind(id, "69", 4); // a red-packet order: shared as its toHongBao page
        Activity[] orders = new Activity[1];
        View row = firstRow(orders);
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_fahongbao).getVisibility());
        row.findViewById(R.id.btn_fahongbao).performClick();
        Backend.waitFor(() -> "取消分享".equals(toast())); // the share SDK stand-in: the user closed the platform list
    }
}
