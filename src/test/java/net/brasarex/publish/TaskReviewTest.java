package net.brasarex.publish;

import static net.brasarex.publish.OrderPayTest.assertOpens;
import static net.brasarex.publish.OrderPayTest.click;
import static net.brasarex.publish.OrderPayTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import backend.Records;
import backend.Store;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.order.detail.model.OrderPayModel;
import net.brasarex.activity.order.pub.model.ConfirmZhidingModel;
import net.brasarex.activity.task.model.GetDetailTaskModel;
import net.brasarex.activity.taskcheck.PreviewCheckActivity;
import net.brasarex.activity.taskcheck.QuickCheckActivity;
import net.brasarex.activity.taskcheck.TaskCheckListActivity;
import net.brasarex.activity.taskcheck.WeiCheckActivity;
import net.brasarex.activity.user.login.LoginActivity;
import net.brasarex.bean.OrderInfo;
import net.brasarex.bean.ResChargeBean;
import net.brasarex.bean.ResourceInfo;
import net.brasarex.bean.ResultOrderRecharge;
import net.brasarex.bean.TaskInfo;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Got;
import net.brasarex.testing.Screens;
import net.brasarex.testing.Users;
import net.brasarex.utils.UserInfoSaver;
import net.brasarex.utils.config.GetUserInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The seller reviews the work a taker submitted on the seller's appointed order. */
@RunWith(RobolectricTestRunner.class)
public class TaskReviewTest {
    static final String RED = "13800000065", SELLER = "13800000066", PWD = "secret1";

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


    static ResultCallback<TaskInfo> into(Got<TaskInfo> got) {
        return new ResultCallback<TaskInfo>() {
            @Override public void onSuccess(TaskInfo t, RespPageInfo p) { got.set(t); }
            @Override public void onFail(String code, String msg) { got.fail(msg); }
        };
    }

    static long register(String phone) {
        assertNotNull(Users.register(phone, PWD));
        GetUserInfoUtils.getUserInfo(); // as the screens after sign-in ask
        Backend.waitFor(() -> UserInfoSaver.getAccountId() != 0);
        return UserInfoSaver.getAccountId();
    }

    /** Signs out as the app does: the app sends the signed-out user to sign in. */
    static void signOut() {
        assertOpens(LoginActivity.class, Users.signOut());
    }

    /** Signs in again on the login screen. */
    static void login(String phone) {
        assertNotNull(Users.login(phone, PWD));
    }

    /** The seller's order appointing the taker's moments, paid (the seller signed in at the end). Returns its id. */
    static long paidOrder() {
        long red = register(RED);
        signOut();
        register(SELLER);
        OrderInfo order = new OrderInfo();
        order.setBinType(1);
        order.setContext("新店开业，转发有礼");
        order.setStartDate(new Date());
        order.setEndDate(new Date(System.currentTimeMillis() + 86400000L * 3));
        order.setContactTel(SELLER);
        ResourceInfo res = new ResourceInfo();
        res.setType(1);
        res.setAccountId(red);
        res.setAppointResId(7L);
        res.setCostPrice(5f);
        res.setShowPrice(8f);
        order.setResources(new ArrayList<>(Collections.singletonList(res)));
        Got<RespCreateOrder> created = new Got<>();
        new ConfirmZhidingModel().createZhidingOrder(order, new ResultCallback<RespCreateOrder>() {
            @Override public void onSuccess(RespCreateOrder o, RespPageInfo p) { created.set(o); }
            @Override public void onFail(String code, String msg) { created.fail(msg); }
        });
        long orderId = created.await().getOrderId();
        pay(orderId);
        return orderId;
    }

    /** Pays the order as OrderPayActivity's recharge does; the provider's notice marks it paid. */
    public static void pay(long orderId) {
        ResChargeBean charge = new ResChargeBean();
        charge.setOrderIds(new ArrayList<>(Collections.singletonList(orderId)));
        charge.setPayType(1);
        Got<ResultOrderRecharge> paying = new Got<>();
        new OrderPayModel().rechargeMoney(charge, new ResultCallback<ResultOrderRecharge>() {
            @Override public void onSuccess(ResultOrderRecharge o, RespPageInfo p) { paying.set(o); }
            @Override public void onFail(String code, String msg) { paying.fail(msg); }
        });
        assertTrue(Records.markPaid(paying.await().getTranNumber()));
    }

    /** The taker claims and submits the paid order's task, as the taker's app does (the seller signed in at the end). */
    static long submittedTask() {
        long orderId = paidOrder();
        login(RED);
        long taskId = Long.parseLong(Store.str(Store.all("task").get(0), "accountTaskId"));
        Got<TaskInfo> claimed = new Got<>(), submitted = new Got<>();
        new GetDetailTaskModel().claimAppointTask(taskId, into(claimed));
        claimed.await();
        new GetDetailTaskModel().submitAccountTask(taskId, Collections.singletonList("http://127.0.0.1/files/shot.png"), null, null, into(submitted));
        submitted.await();
        login(SELLER);
        return orderId;
    }

    /** Taps a row's child the adapter registered for clicks. */
    static void tapChild(RecyclerView rv, int row, int id) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View child = rv.getChildAt(row).findViewById(id);
        Rect r = new Rect();
        child.getDrawingRect(r);
        rv.offsetDescendantRectToMyCoords(child, r);
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
    }

    @Test
    public void submittedWorkIsListedCheckedAndPassed() {
        long orderId = submittedTask();
        Activity list = Screens.open(new Intent(RuntimeEnvironment.getApplication(), TaskCheckListActivity.class).putExtra("orderId", orderId));
        RecyclerView rows = list.findViewById(R.id.rlv);
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        tapChild(rows, 0, R.id.tv_lookdetail);
        Intent check = next(list, 2);
        assertOpens(WeiCheckActivity.class, check);

        Activity wei = Screens.open(check);
        Backend.settle();
        click(wei, R.id.tv_ok);
        Backend.waitFor(wei::isFinishing);
        JsonObject task = Store.all("task").get(0);
        assertEquals("4", Store.str(task, "taskStatus"));
        JsonObject taker = Store.get("account", Store.str(task, "accountId"));
        assertEquals("5.00", Store.money(taker.getAsJsonObject("fund"), "profit").toString()); // the taker earned the cost price
    }

    @Test
    public void leavingTheCheckScreenBeforeItsDetailArrivesIsSafe() {
        long orderId = submittedTask();
        Activity list = Screens.open(new Intent(RuntimeEnvironment.getApplication(), TaskCheckListActivity.class).putExtra("orderId", orderId));
        RecyclerView rows = list.findViewById(R.id.rlv);
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        tapChild(rows, 0, R.id.tv_lookdetail);
        Intent check = next(list, 2);
        assertOpens(WeiCheckActivity.class, check);

        Robolectric.buildActivity(WeiCheckActivity.class, check).create().destroy(); // backed out at once
        Backend.settle(); // the task detail answers after the screen is gone
    }

    @Test
    public void quickCheckPreviewsAndRejectsWithAReason() {
        long orderId = submittedTask();
        Activity list = Screens.open(new Intent(RuntimeEnvironment.getApplication(), TaskCheckListActivity.class).putExtra("orderId", orderId));
        click(list, R.id.tv_add);
        Intent quickIntent = next(list, 2);
        assertOpens(QuickCheckActivity.class, quickIntent);

        Activity quick = Screens.open(quickIntent);
        RecyclerView pics = quick.findViewById(R.id.rlv);
        Backend.waitFor(() -> pics.getAdapter().getItemCount() == 1);
        tapChild(pics, 0, R.id.iv);
        assertOpens(PreviewCheckActivity.class, next(quick, 2));
        click(quick, R.id.tv_allchoose);
        click(quick, R.id.tv_reject);
        Dialog reason = ShadowDialog.getLatestDialog();
        reason.findViewById(R.id.tv_ok).performClick();
        assertEquals("请输入不通过原因", ShadowToast.getTextOfLatestToast());
        ((EditText) reason.findViewById(R.id.edit_reason)).setText("截图看不到转发内容");
        reason.findViewById(R.id.tv_ok).performClick();
        Backend.waitFor(() -> "审核成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject task = Store.all("task").get(0);
        assertEquals("5", Store.str(task, "taskStatus"));
        assertEquals("截图看不到转发内容", Store.str(task, "auditReason"));
    }
}
