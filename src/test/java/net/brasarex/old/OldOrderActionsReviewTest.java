package net.brasarex.old;

import static net.brasarex.old.OldOrderActionsTest.app;
import static net.brasarex.old.OldOrderActionsTest.firstRow;
import static net.brasarex.old.OldOrderActionsTest.kind;
import static net.brasarex.old.OldOrderActionsTest.order;
import static net.brasarex.old.OldOrderActionsTest.signIn;
import static net.brasarex.old.OldOrderActionsTest.takerSubmits;
import static net.brasarex.old.OldOrderActionsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import backend.OldOrders;
import backend.Store;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brasarex.R;
import net.brasarex.activity.ActivityUserEvaluation;
import net.brasarex.activity.BlameActivity;
import net.brasarex.activity.FastCheckActivity;
import net.brasarex.activity.FengchuanAnalysisActivity;
import net.brasarex.activity.IntendedUsersActivity;
import net.brasarex.activity.OrderResourseCheckActivity;
import net.brasarex.activity.YXSUsersActivity;
import net.brasarex.activity.YxsFHActivity;
import net.brasarex.config.Constant;
import net.brasarex.entity.FengChuangDetail;
import net.brasarex.entity.OrderSource;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** Older order management: the review actions behind MyOrderActivity's rows (audit, analysis, intended users, shipping). */
@RunWith(RobolectricTestRunner.class)
public class OldOrderActionsReviewTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    static Intent next(Activity from, Class<?> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    static JsonObject task(String orderId, String taker) {
        for (JsonObject t : Store.all("oldTask")) if (Store.str(t, "orderId").equals(orderId) && Store.str(t, "accountId").equals(taker)) return t;
        return null;
    }

    static ListView loaded(Activity a, int id, int rows) {
        ListView list = a.findViewById(id);
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= rows);
        return list;
    }

    /** How many receivers the app holds for the action. */
    static int listening(String action) {
        int n = 0;
        for (ShadowApplication.Wrapper w : shadowOf(app()).getRegisteredReceivers()) if (w.getIntentFilter().hasAction(action)) n++;
        return n;
    }

    @Test
    public void auditRefusesOneAndPassesTheRest() {
        String me = signIn("13800002611");
        String id = order(true);
        String a = takerSubmits("13800002612", id, me), b = takerSubmits("13800002613", id, me);
        Activity[] orders = new Activity[1];
        firstRow(orders).findViewById(R.id.resAndcheck_bt).performClick();
        Activity check = Screens.open(next(orders[0], OrderResourseCheckActivity.class));
        ListView list = loaded(check, R.id.order_detial_list, 3);
        check.findViewById(R.id.all_pass).performClick();
        assertEquals("请选择待审核资源", toast());
        View first = list.getAdapter().getView(1, null, list);
        assertEquals("待审核", ((TextView) first.findViewById(R.id.state)).getText().toString());
        first.findViewById(R.id.btn_order_del).performClick(); // refuse: asks the reason
        Dialog why = ShadowDialog.getLatestDialog();
        why.findViewById(R.id.dialog_positive_button).performClick();
        assertEquals("请输入不通过理由", toast());
        ((EditText) why.findViewById(R.id.promptTv)).setText("截图不清楚");
        why.findViewById(R.id.dialog_positive_button).performClick();
        Backend.waitFor(() -> Store.str(task(id, a), "state").equals("4") || Store.str(task(id, b), "state").equals("4"));
        String refused = Store.str(task(id, a), "state").equals("4") ? a : b, passed = refused.equals(a) ? b : a;
        Backend.waitFor(() -> { // reloaded: the refused row shows as refused
            for (int i = 0; i < list.getAdapter().getCount(); i++)
                if (list.getAdapter().getItem(i) instanceof OrderSource && ((OrderSource) list.getAdapter().getItem(i)).getCompletetype() == 4) return true;
            return false;
        });
        check.findViewById(R.id.all_select).performClick(); // select all that wait, then pass them
        check.findViewById(R.id.all_pass).performClick();
        Backend.waitFor(() -> Store.str(task(id, passed), "state").equals("6"));
        assertEquals("截图不清楚", Store.str(task(id, refused), "rek"));
        assertEquals(new BigDecimal("1.50"), Store.money(Store.get("account", passed).getAsJsonObject("fund"), "profit"));
    }

    @Test
    public void fastCheckPassesWhatWaits() {
        String me = signIn("13800002614");
        String id = order(true);
        String a = takerSubmits("13800002615", id, me);
        Activity[] orders = new Activity[1];
        firstRow(orders).findViewById(R.id.resAndcheck_bt).performClick();
        Activity check = Screens.open(next(orders[0], OrderResourseCheckActivity.class));
        Backend.waitFor(() -> check.findViewById(R.id.btn_fast_check).getVisibility() == View.VISIBLE);
        check.findViewById(R.id.btn_fast_check).performClick();
        Activity fast = Screens.open(next(check, FastCheckActivity.class));
        Backend.waitFor(() -> "共1个资源待审核".equals(((TextView) fast.findViewById(R.id.tv_count)).getText().toString()));
        fast.findViewById(R.id.btn_pass).performClick();
        Backend.waitFor(fast::isFinishing);
        assertEquals("审核成功", toast());
        assertEquals("6", Store.str(task(id, a), "state"));
    }

    @Test
    public void closedAuditNoLongerListens() {
        signIn("13800002621");
        order(true);
        Activity[] orders = new Activity[1];
        firstRow(orders).findViewById(R.id.resAndcheck_bt).performClick();
        ActivityController<OrderResourseCheckActivity> check = Robolectric.buildActivity(OrderResourseCheckActivity.class, next(orders[0], OrderResourseCheckActivity.class)).setup();
        check.pause().resume(); // back from another screen
        check.pause().stop().destroy();
        assertEquals(0, listening(Constant.BROADCAST_ORDER_FASTCHECK));
    }

    /** Waits until the requests the screens have queued on the serial executor are answered. */
    static void answered() {
        boolean[] done = {false};
        new AsyncTask<Void, Void, Void>() {
            @Override protected Void doInBackground(Void... v) { return null; }
            @Override protected void onPostExecute(Void v) { done[0] = true; }
        }.execute();
        Backend.waitFor(() -> done[0]);
    }

    @Test
    public void evaluatedRowOfTheFirstPageIsMarkedAfterMoreLoaded() {
        String me = signIn("13800002660");
        String id = order(true);
        Store.get("oldOrder", id).addProperty("taskNum", 11);
        for (int i = 61; i <= 71; i++) takerSubmits("138000026" + i, id, me);
        Activity[] orders = new Activity[1];
        firstRow(orders).findViewById(R.id.resAndcheck_bt).performClick();
        OrderResourseCheckActivity check = (OrderResourseCheckActivity) Screens.open(next(orders[0], OrderResourseCheckActivity.class));
        ListView list = loaded(check, R.id.order_detial_list, 10);
        List<OrderSource> rows = new ArrayList<>();
        check.onLoadMore();
        Backend.waitFor(() -> {
            rows.clear();
            for (int i = 0; i < list.getAdapter().getCount(); i++) if (list.getAdapter().getItem(i) instanceof OrderSource) rows.add((OrderSource) list.getAdapter().getItem(i));
            return rows.size() == 11;
        });
        app().sendBroadcast(new Intent(Constant.BROADCAST_ORDER_EVALUATION).putExtra("position", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows.get(0).getIsEvaluate());
        assertEquals(0, rows.get(10).getIsEvaluate());
    }

    @Test
    public void clearedSearchAfterReturningListsEachClaimOnce() {
        String me = signIn("13800002630");
        String id = order(true);
        takerSubmits("13800002647", id, me);
        takerSubmits("13800002648", id, me);
        Activity[] orders = new Activity[1];
        firstRow(orders).findViewById(R.id.resAndcheck_bt).performClick();
        ActivityController<OrderResourseCheckActivity> check = Robolectric.buildActivity(OrderResourseCheckActivity.class, next(orders[0], OrderResourseCheckActivity.class)).setup();
        answered();
        check.pause().resume(); // back from another screen
        answered();
        EditText input = check.get().findViewById(R.id.et_input);
        input.setText("用户");
        input.setText(""); // cleared: the whole list again
        answered();
        ListView list = check.get().findViewById(R.id.order_detial_list);
        int rows = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) if (list.getAdapter().getItem(i) instanceof OrderSource) rows++;
        assertEquals(2, rows);
    }

    @Test
    public void closedAnalysisNoLongerListens() {
        signIn("13800002622");
        String id = order(true);
        kind(id, "69", 6);
        Activity[] orders = new Activity[1];
        firstRow(orders).findViewById(R.id.res_bt).performClick();
        ActivityController<FengchuanAnalysisActivity> analysis = Robolectric.buildActivity(FengchuanAnalysisActivity.class, next(orders[0], FengchuanAnalysisActivity.class)).setup();
        assertEquals(1, listening(Constant.BROADCAST_ORDER_EVALUATION));
        analysis.pause().stop().destroy();
        assertEquals(0, listening(Constant.BROADCAST_ORDER_EVALUATION));
    }

    /** The names of the takers the analysis list shows. */
    static List<String> shown(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (list.getAdapter().getItem(i) instanceof FengChuangDetail) names.add(((FengChuangDetail) list.getAdapter().getItem(i)).getSourceName());
        return names;
    }

    @Test
    public void analysisSearchIconFindsTheTaker() {
        String me = signIn("13800002624");
        String id = order(true);
        kind(id, "69", 6);
        takerSubmits("13800002625", id, me);
        takerSubmits("13800002626", id, me);
        Activity[] orders = new Activity[1];
        firstRow(orders).findViewById(R.id.res_bt).performClick();
        Activity analysis = Screens.open(next(orders[0], FengchuanAnalysisActivity.class));
        ListView list = analysis.findViewById(R.id.order_detial_list);
        Backend.waitFor(() -> list.getAdapter() != null && shown(list).size() == 2);
        ((EditText) analysis.findViewById(R.id.et_input)).setText("用户2626");
        analysis.findViewById(R.id.btn_search).performClick();
        Backend.waitFor(() -> shown(list).equals(List.of("用户2626")));
    }

    @Test
    public void analysisThenEvaluateAndReportTheTaker() {
        String me = signIn("13800002616");
        String id = order(true);
        kind(id, "69", 6); // a FengChuan spread order: its resources button opens the analysis
        String a = takerSubmits("13800002617", id, me);
        Activity[] orders = new Activity[1];
        firstRow(orders).findViewById(R.id.res_bt).performClick();
        Activity analysis = Screens.open(next(orders[0], FengchuanAnalysisActivity.class));
        ListView list = loaded(analysis, R.id.order_detial_list, 2);
        View row = list.getAdapter().getView(1, null, list);

        row.findViewById(R.id.btn_pingjia).performClick();
        Activity rate = Screens.open(next(analysis, ActivityUserEvaluation.class));
        rate.findViewById(R.id.btn_submit).performClick(); // no score yet
        assertEquals("请提交评分", toast());
        ((RatingBar) rate.findViewById(R.id.rating)).setRating(4);
        rate.findViewById(R.id.bt_one).performClick();
        rate.findViewById(R.id.btn_submit).performClick();
        Backend.waitFor(rate::isFinishing);
        assertEquals("1", Store.str(task(id, a), "isEvaluate"));

        row.findViewById(R.id.btn_jubao).performClick();
        Activity blame = Screens.open(next(analysis, BlameActivity.class));
        Backend.waitFor(() -> !((TextView) blame.findViewById(R.id.tv_choice)).getText().toString().isEmpty()); // the reasons are in
        blame.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入举报原因", toast());
        ((TextView) blame.findViewById(R.id.et_reason)).setText("截图是别人的");
        blame.findViewById(R.id.btn_commit).performClick();
        Backend.waitFor(blame::isFinishing);
        assertEquals("1", Store.str(task(id, a), "isReport"));
    }

    @Test
    public void intendedUserMarkedDealt() {
        String me = signIn("13800002618");
        String id = order(true);
        kind(id, "89", 0); // a referral order
        String taker = signIn("13800002619");
        Map<String, String> referral = new HashMap<>(); // as TaskDetailActivity sends the taker's referral
        referral.put("introduceType", "0");
        referral.put("accountId", taker);
        referral.put("orderId", id);
        referral.put("industry", "餐饮");
        referral.put("userName", "王五");
        referral.put("telPhone", "13900001111");
        ExecutorThread.getExecutorThread().submitIntroduceUserInfo(referral, new android.os.Handler());
        Backend.settle();
        OldOrderActionsTest.as(me);
        Activity[] orders = new Activity[1];
        firstRow(orders).findViewById(R.id.intention_bt).performClick();
        Activity users = Screens.open(next(orders[0], IntendedUsersActivity.class));
        ListView list = loaded(users, R.id.lv_user, 2);
        assertEquals("待联系:1", ((TextView) users.findViewById(R.id.dlx_numeber)).getText().toString());
        Backend.settle();
        list.layout(0, 0, 1080, 1920);
        list.performItemClick(list.getChildAt(1), 1, 1);
        ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView().findViewById(R.id.radio2).performClick(); // not dealt: needs a reason
        Dialog no = ShadowDialog.getLatestDialog();
        no.findViewById(R.id.btn_yes).performClick();
        assertEquals("请您输入不通过的原因！", toast());
        no.findViewById(R.id.btn_no).performClick();
        list.performItemClick(list.getChildAt(1), 1, 1);
        ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView().findViewById(R.id.radio1).performClick(); // dealt
        ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView().findViewById(R.id.btn_yes).performClick();
        Backend.waitFor(() -> "已成交:1".equals(((TextView) users.findViewById(R.id.ycj_numeber)).getText().toString()));
        assertEquals("1", Store.str(Store.all("do.introduceTaskAction.submitintroduceuserinfo").get(0), "taskState"));
    }

    @Test
    public void shipABuyersGoods() {
        signIn("13800002620");
        String id = order(true);
        kind(id, "90", 0); // a goods order: its buyers are shipped to
        long record = OldOrders.cpsBuyer(id, "赵六", "13900002222", "上海市浦东新区", "保温杯");
        Activity[] orders = new Activity[1];
        firstRow(orders).findViewById(R.id.intention_bt).performClick();
        Activity buyers = Screens.open(next(orders[0], YXSUsersActivity.class));
        ListView list = loaded(buyers, R.id.lv_user, 2);
        Backend.settle();
        list.layout(0, 0, 1080, 1920);
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent shipIntent = next(buyers, YxsFHActivity.class);
        assertEquals("" + record, shipIntent.getStringExtra("recordId"));
        Activity ship = Screens.open(shipIntent);
        ship.findViewById(R.id.bt_fh).performClick();
        assertEquals("请选择快递。", toast());
        ship.findViewById(R.id.ll_kdlx).performClick();
        Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ListView couriers = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView().findViewById(R.id.lv_platform);
        couriers.performItemClick(null, 0, 0);
        ship.findViewById(R.id.bt_fh).performClick();
        assertEquals("请输入快递单号。", toast());
        ((EditText) ship.findViewById(R.id.et_kddh)).setText("SF1234567890");
        ship.findViewById(R.id.bt_fh).performClick();
        Backend.waitFor(ship::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(ship).getResultCode());
        JsonObject b = Store.all("cpsBuyer").get(0);
        assertEquals("2", Store.str(b, "transactionState"));
        assertEquals("顺丰速运", Store.str(b, "express"));
    }
}
