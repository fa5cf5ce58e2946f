package net.brasarex.old;

import static net.brasarex.old.OldOrderActionsReviewTest.listening;
import static net.brasarex.old.OldOrderActionsReviewTest.loaded;
import static net.brasarex.old.OldOrderActionsReviewTest.next;
import static net.brasarex.old.OldOrderActionsReviewTest.shown;
import static net.brasarex.old.OldOrderActionsReviewTest.task;
import static net.brasarex.old.OldOrderActionsTest.app;
import static net.brasarex.old.OldOrderActionsTest.as;
import static net.brasarex.old.OldOrderActionsTest.call;
import static net.brasarex.old.OldOrderActionsTest.firstRow;
import static net.brasarex.old.OldOrderActionsTest.kind;
import static net.brasarex.old.OldOrderActionsTest.order;
import static net.brasarex.old.OldOrderActionsTest.signIn;
import static net.brasarex.old.OldOrderActionsTest.takerSubmits;
import static net.brasarex.old.OldOrderActionsTest.text;
import static net.brasarex.old.OldOrderActionsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brasarex.R;
import net.brasarex.activity.AdvertisementActivity;
import net.brasarex.activity.FengchuanAnalysisNewActivity;
import net.brasarex.activity.IntendedUsersActivity;
import net.brasarex.activity.LiveOrderAuditActivity;
import net.brasarex.activity.MerchantsDetailActivity;
import net.brasarex.activity.MyOrderActivity;
import net.brasarex.activity.OrderDetailActivity;
import net.brasarex.activity.RepresentationActivity;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.config.Constant;
import net.brasarex.task.OrderAuditTask;
import net.brasarex.task.TaskDetailTask;
import net.brasarex.task.UserComitTask;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.utils.ExecutorThread;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Older order management: live audit, the newer analysis, an intended user's appeal, the order detail, the ad analysis. */
@RunWith(RobolectricTestRunner.class)
public class OldOrderAuditTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    /** The merchant's running live order (category 98) with one claim submitted as ActivityLiveTaskDetail sends it; the taker's id. */
    static String liveSubmitted(String merchantPhone, String takerPhone, String[] orderId) {
        String me = signIn(merchantPhone);
        orderId[0] = order(true);
        kind(orderId[0], "98", 0);
        String taker = signIn(takerPhone);
        assertEquals(10, call(h -> new TaskDetailTask(app(), orderId[0], 98, 1, h, 0)).what);
        Map<String, String> form = new HashMap<>();
        form.put("accid", taker);
        form.put("taskId", orderId[0]);
        form.put("images", "http://img.example/live.jpg");
        form.put("submitImg", "http://live.example/v/1");
        form.put("zbDetail", "直播两小时，介绍了新品");
        List<Message> got = new ArrayList<>();
        ExecutorThread.getExecutorThread().postSubmitTask(app(), form, new Handler(Looper.getMainLooper()) {
            @Override public void handleMessage(Message msg) { got.add(Message.obtain(msg)); }
        }, 1, 2);
        Backend.waitFor(() -> !got.isEmpty());
        assertEquals(1, got.get(0).what);
        as(me);
        return taker;
    }

    static Activity liveAudit() {
        Activity[] orders = new Activity[1];
        firstRow(orders).findViewById(R.id.resAndcheck_bt).performClick();
        return Screens.open(next(orders[0], LiveOrderAuditActivity.class));
    }

    /** A referral (as TaskDetailActivity sends it) on the merchant's category 89 order, failed by the merchant; its id. */
    static String failedReferral(String me, String takerPhone, String[] taker) {
        String id = order(true);
        kind(id, "89", 0);
        taker[0] = signIn(takerPhone);
        Map<String, String> referral = new HashMap<>();
        referral.put("introduceType", "0");
        referral.put("accountId", taker[0]);
        referral.put("orderId", id);
        referral.put("industry", "餐饮");
        referral.put("userName", "王五");
        referral.put("telPhone", "13900001111");
        ExecutorThread.getExecutorThread().submitIntroduceUserInfo(referral, new Handler());
        Backend.waitFor(() -> !Store.all("do.introduceTaskAction.submitintroduceuserinfo").isEmpty());
        as(me);
        String rid = Store.str(Store.all("do.introduceTaskAction.submitintroduceuserinfo").get(0), "id");
        assertEquals(567, call(h -> new UserComitTask(app(), rid, "2", "电话打不通", h)).what);
        return rid;
    }

    /** RepresentationActivity as the taker's complaint list (ComplainAdapter) or MerchantsDetailActivity opens it: typed and sent. */
    static Activity represent(Intent i, String content) {
        Activity a = Screens.open(i);
        ((EditText) a.findViewById(R.id.edit_representation_content)).setText(content);
        a.findViewById(R.id.btn_submit).performClick();
        return a;
    }

    /** Runs the main looper for a second: a refused statement only logs the answer. */
    static void aWhile() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Test
    public void liveOrderSubmissionPassed() {
        String[] id = new String[1];
        String taker = liveSubmitted("13800002631", "13800002632", id);
        Activity audit = liveAudit();
        ListView list = loaded(audit, R.id.lv_live_order, 2);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("用户2632", text(row, R.id.tv_order_name));
        assertEquals("1场", text(row, R.id.tv_zb_cs));
        ListView links = row.findViewById(R.id.lv_links);
        assertEquals("http://live.example/v/1", text(links.getAdapter().getView(0, null, links), R.id.tv_od_link));
        row.findViewById(R.id.bt_order_cmit).performClick();
        Backend.waitFor(() -> Store.str(task(id[0], taker), "state").equals("6"));
        Backend.waitFor(() -> "已完成".equals(text(list.getAdapter().getView(1, null, list), R.id.bt_order_live_type))); // reloaded
        assertEquals(new BigDecimal("1.50"), Store.money(Store.get("account", taker).getAsJsonObject("fund"), "profit"));
    }

    @Test
    public void newerAnalysisShowsEachTakersIncomeAndArticle() {
        String me = signIn("13800002633");
        String id = order(true);
        kind(id, "69", 8); // the newer FengChuan spread: its resources button opens the newer analysis
        String a = takerSubmits("13800002634", id, me);
        assertEquals(4, call(h -> new OrderAuditTask(app(), Store.str(task(id, a), "id"), "6", h)).what);
        Activity[] orders = new Activity[1];
        firstRow(orders).findViewById(R.id.res_bt).performClick();
        Activity analysis = Screens.open(next(orders[0], FengchuanAnalysisNewActivity.class));
        assertEquals("转发新品海报", ((TextView) analysis.findViewById(R.id.text_title)).getText().toString());
        ListView list = loaded(analysis, R.id.order_detial_list, 2);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("用户2634", text(row, R.id.order_name));
        assertEquals("(预计：1.50元)", text(row, R.id.order_price));
        assertEquals("转发新品海报", text(row, R.id.tv_share));
        assertEquals("浏览次数：0次", text(row, R.id.tv_brower));
    }

    @Test
    public void newerAnalysisSearchIconFindsTheTaker() {
        String me = signIn("13800002627");
        String id = order(true);
        kind(id, "69", 8);
        takerSubmits("13800002628", id, me);
        takerSubmits("13800002629", id, me);
        Activity[] orders = new Activity[1];
        firstRow(orders).findViewById(R.id.res_bt).performClick();
        Activity analysis = Screens.open(next(orders[0], FengchuanAnalysisNewActivity.class));
        ListView list = analysis.findViewById(R.id.order_detial_list);
        Backend.waitFor(() -> list.getAdapter() != null && shown(list).size() == 2);
        ((EditText) analysis.findViewById(R.id.et_input)).setText("用户2629");
        analysis.findViewById(R.id.btn_search).performClick();
        Backend.waitFor(() -> shown(list).equals(List.of("用户2629")));
    }

    @Test
    public void closedNewerAnalysisNoLongerListens() {
        signIn("13800002623");
        String id = order(true);
        kind(id, "69", 8);
        Activity[] orders = new Activity[1];
        firstRow(orders).findViewById(R.id.res_bt).performClick();
        ActivityController<FengchuanAnalysisNewActivity> analysis = Robolectric.buildActivity(FengchuanAnalysisNewActivity.class, next(orders[0], FengchuanAnalysisNewActivity.class)).setup();
        assertEquals(1, listening(Constant.BROADCAST_ORDER_EVALUATION));
        analysis.pause().stop().destroy();
        assertEquals(0, listening(Constant.BROADCAST_ORDER_EVALUATION));
    }

    @Test
    public void merchantReadsAnAppealAndStates() {
        String me = signIn("13800002635");
        String[] taker = new String[1];
        String rid = failedReferral(me, "13800002636", taker);
        as(taker[0]); // the taker appeals from the complaint list
        Activity appeal = represent(new Intent(app(), RepresentationActivity.class)
                .putExtra("intent.jsf.task.id", "0").putExtra("intent.jsf.rep.id", rid), "客户已到店消费");
        Backend.waitFor(appeal::isFinishing);

        as(me);
        Activity[] orders = new Activity[1];
        firstRow(orders).findViewById(R.id.intention_bt).performClick();
        Activity users = Screens.open(next(orders[0], IntendedUsersActivity.class));
        ListView list = loaded(users, R.id.lv_user, 2);
        Backend.settle();
        list.layout(0, 0, 1080, 1920);
        assertEquals("申诉中", text(list.getChildAt(1), R.id.tv_state_user));
        list.performItemClick(list.getChildAt(1), 1, 1);
        Activity detail = Screens.open(next(users, MerchantsDetailActivity.class));
        LinearLayout replies = detail.findViewById(R.id.ll_content);
        Backend.waitFor(() -> replies.getChildCount() == 1);
        assertEquals("电话打不通", ((TextView) detail.findViewById(R.id.tv_content1)).getText().toString());
        assertEquals("申诉内容", text(replies.getChildAt(0), R.id.tv_title1));
        assertEquals("客户已到店消费", text(replies.getChildAt(0), R.id.tv_content));

        detail.findViewById(R.id.btn_go).performClick(); // the merchant's statement
        Intent stateIntent = next(detail, RepresentationActivity.class);
        Activity state = represent(stateIntent, "客户未在本店消费");
        assertEquals("我要陈述", ((TextView) state.findViewById(R.id.text_title)).getText().toString());
        Backend.waitFor(state::isFinishing);
        shadowOf(detail).receiveResult(stateIntent, Activity.RESULT_OK, null);
        Backend.waitFor(() -> replies.getChildCount() == 2);
        assertEquals("商家陈述", text(replies.getChildAt(1), R.id.tv_title2));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_go).getVisibility()); // stated once
    }

    @Test
    public void orderDetailFromAnOrderPush() {
        String me = signIn("13800002637");
        String id = order(true);
        takerSubmits("13800002638", id, me);
        Screens.open(new Intent(app(), MainActivity.class));
        while (shadowOf(app()).getNextStartedActivity() != null) { }
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED); // "已确认订单" tapped
        push.putExtra(JPushInterface.EXTRA_TITLE, "红人");
        push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"jsonType\":8,\"orderId\":\"" + id + "\"}");
        app().sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> started = new ArrayList<>();
        Intent detailIntent = null;
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent().getClassName());
            if (OrderDetailActivity.class.getName().equals(i.getComponent().getClassName())) detailIntent = i;
        }
        assertTrue(started.contains(MyOrderActivity.class.getName()));
        Activity detail = Screens.open(detailIntent);
        Backend.waitFor(() -> "转发新品海报".equals(((TextView) detail.findViewById(R.id.order_name)).getText().toString()));
        assertEquals("订单号：" + id, ((TextView) detail.findViewById(R.id.order_num)).getText().toString());
        assertEquals("(进行中)", ((TextView) detail.findViewById(R.id.order_state)).getText().toString());
        ListView list = detail.findViewById(R.id.order_detial_list);
        Backend.waitFor(() -> list.getAdapter() != null);
        assertEquals("待审核", text(list.getAdapter().getView(0, null, list), R.id.state));
    }

    @Test
    public void adAnalysisSumsAnEndedOrdersTakers() {
        String me = signIn("13800002639");
        String id = order(true);
        String a = takerSubmits("13800002640", id, me);
        takerSubmits("13800002641", id, me);
        assertEquals(4, call(h -> new OrderAuditTask(app(), Store.str(task(id, a), "id"), "6", h)).what);
        task(id, a).addProperty("browseCount", 12); // visits of the shared page (H5, not in this app)
        Store.get("oldOrder", id).addProperty("wState", 3); // the order's time is over
        Activity[] orders = new Activity[1];
        View row = firstRow(orders);
        assertEquals("(已结束)", text(row, R.id.order_state));
        row.findViewById(R.id.analysis_bt).performClick();
        Activity ads = Screens.open(next(orders[0], AdvertisementActivity.class));
        Backend.waitFor(() -> "参与人数：2人".equals(((TextView) ads.findViewById(R.id.tv_people)).getText().toString()));
        assertEquals("浏览次数：12次", ((TextView) ads.findViewById(R.id.tv_browse)).getText().toString());
        assertEquals("红人收益：1.50元", ((TextView) ads.findViewById(R.id.tv_income)).getText().toString());
    }

    /** Refusals: a live refusal needs its reason; a statement on a referral not in appeal and another merchant's look at an appeal are refused. */
    @Test
    public void refusals() {
        String[] id = new String[1];
        String taker = liveSubmitted("13800002642", "13800002643", id);
        Activity audit = liveAudit();
        ListView list = loaded(audit, R.id.lv_live_order, 2);
        list.getAdapter().getView(1, null, list).findViewById(R.id.bt_no_cmit).performClick();
        Dialog why = ShadowDialog.getLatestDialog();
        why.findViewById(R.id.dialog_positive_button).performClick();
        assertEquals("请输入不通过理由", toast());
        assertEquals("3", Store.str(task(id[0], taker), "state"));
        ((EditText) why.findViewById(R.id.promptTv)).setText("链接打不开");
        why.findViewById(R.id.dialog_positive_button).performClick();
        Backend.waitFor(() -> Store.str(task(id[0], taker), "state").equals("4"));
        assertEquals("链接打不开", Store.str(task(id[0], taker), "rek"));

        String me = signIn("13800002644");
        String[] referrer = new String[1];
        String rid = failedReferral(me, "13800002645", referrer);
        Activity state = represent(new Intent(app(), RepresentationActivity.class).putExtra("intent.jsf.task.id", "0")
                .putExtra("intent.jsf.rep.id", rid).putExtra("replyType", 1).putExtra("supplement", 3), "客户未在本店消费");
        aWhile();
        assertFalse(state.isFinishing()); // not in appeal: nothing to state on
        assertTrue(Store.all("introduceAppeal").isEmpty());
        as(referrer[0]);
        Activity appeal = represent(new Intent(app(), RepresentationActivity.class).putExtra("intent.jsf.task.id", "0").putExtra("intent.jsf.rep.id", rid), "客户已到店消费");
        Backend.waitFor(appeal::isFinishing);
        JsonObject appealed = Store.get("do.introduceTaskAction.submitintroduceuserinfo", rid);
        signIn("13800002646"); // another merchant
        Activity other = Screens.open(new Intent(app(), MerchantsDetailActivity.class)
                .putExtra("intent.complain.rep.id", Integer.parseInt(Store.str(appealed, "appealId")))
                .putExtra("intent.complain.rep.item.id", rid).putExtra("intent.complain.type", 1));
        aWhile();
        assertEquals(0, ((LinearLayout) other.findViewById(R.id.ll_content)).getChildCount());
    }
}
