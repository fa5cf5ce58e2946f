package net.brasarex.old;

import static net.brasarex.old.OldOrderActionsTest.app;
import static net.brasarex.old.OldOrderActionsTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.util.Pair;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import backend.Records;
import backend.Store;

import com.google.gson.JsonObject;

import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.ActivityAnchorReceipts;
import net.brasarex.activity.ActivityNewPlatformPayconfirm;
import net.brasarex.activity.ActivityPingfenDetails;
import net.brasarex.activity.ActivityUserEvaluation;
import net.brasarex.activity.FengchuanAnalysisActivity;
import net.brasarex.activity.FragmentSelectResource;
import net.brasarex.activity.OrderDetailActivity;
import net.brasarex.entity.LiveResource;
import net.brasarex.entity.TvSearchResult;
import net.brasarex.task.TaskDetailTask;
import net.brasarex.task.TaskGetTverListTask;
import net.brasarex.task.TaskSubmitTask;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Older screens: the library's live list (FragmentSelectResource, TaskGetTverListTask → liveSourceAction/findZbSourceList.do),
 * narrowed by its screening (TvSearchResult); an account's ratings (ActivityPingfenDetails, EvaluateTwoTask →
 * redEvaluateAppAction/getEvaluateList.do) as ActivityUserEvaluation stored them; a live receipt order sent back reopened for editing
 * (ActivityAnchorReceipts, ZHIBOSCHTask → redSkinTaskAction/zHIBOSCH.do) and changed (editZbOrderInfoTask → redSkinOrderNewAction/editZbOrderInfo.do).
 */
@RunWith(RobolectricTestRunner.class)
public class OldAnchorsTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    /** The live list's answer as the fragment's handlerTwo gets it, for the filter. */
    static Message live(TvSearchResult filter) {
        return call(h -> new TaskGetTverListTask(app(), "1", FragmentSelectResource.TASK_TYPE_TVER_LIST, "1", h, filter));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void liveListShowsBoundAnchorsAndFilterNarrowsIt() {
        OldLibraryTest.anchor(); // 小红直播, female (2), platform 1
        OldTaskHallTest.signIn("13800000351");
        Message m = live(new TvSearchResult("", -1, -1, -1, -1, -1));
        assertEquals(1, m.what);
        List<LiveResource> rows = (List<LiveResource>) ((Pair<String, Object>) m.obj).second;
        assertEquals("小红直播", rows.get(0).getUname());
        assertEquals("80.00", rows.get(0).getPriceSell().setScale(2).toPlainString());
        assertEquals(1, live(new TvSearchResult("小红", 2, -1, -1, -1, 1)).what);
        m = live(new TvSearchResult("", 1, -1, -1, -1, -1)); // men only
        assertEquals(2, m.what);
        assertEquals(FragmentSelectResource.TASK_TYPE_TVER_LIST, ((Pair<String, Object>) m.obj).first);
        assertEquals(2, live(new TvSearchResult("小蓝", -1, -1, -1, -1, -1)).what);
    }

    /** My live receipt order, paid and sent back for editing: its edit button (MyOrderActivity) reopens the receipt form filled from it (ZHIBOSCHTask); 确认修改 keeps the change on it (editZbOrderInfoTask). */
    @Test
    public void sentBackLiveOrderReopensFilled() {
        Activity rec = OldLibraryTest.receipts();
        ((EditText) rec.findViewById(R.id.et_Taskname)).setText("新品直播推广");
        rec.findViewById(R.id.btn_next).performClick();
        OldPayTest.next(rec, ActivityNewPlatformPayconfirm.class);
        JsonObject o = Store.all("oldOrder").get(0);
        assertTrue(Records.markPaid(Store.str(o, "id")));
        o.addProperty("wState", 2); // the operator sends it back for editing
        Activity[] orders = new Activity[1];
        OldOrderActionsTest.firstRow(orders).findViewById(R.id.edit_bt).performClick();
        Activity edit = Screens.open(OldOrderActionsReviewTest.next(orders[0], ActivityAnchorReceipts.class));
        TextView name = edit.findViewById(R.id.et_Taskname);
        Backend.waitFor(() -> "新品直播推广".contentEquals(name.getText()));
        assertEquals("确认修改", ((TextView) edit.findViewById(R.id.btn_next)).getText().toString());
        assertEquals("直播间口播新品", ((TextView) edit.findViewById(R.id.et_hbqty)).getText().toString());
        assertEquals("80.00", ((TextView) edit.findViewById(R.id.et_dfje)).getText().toString());
        assertEquals("1", ((TextView) edit.findViewById(R.id.tv_bbchangshu)).getText().toString());
        name.setText("新品直播推广二");
        OldPayTest.click(edit, R.id.btn_next); // 确认修改
        assertEquals(Store.str(o, "id"), OldPayTest.next(edit, OrderDetailActivity.class).getStringExtra("orderId"));
        assertEquals("新品直播推广二", Store.str(o, "activityName"));
    }

    /** Back on a live receipt order being edited asks first, and the form stays open until 确定. */
    @Test
    public void backWhileEditingAsksFirst() {
        OldTaskHallTest.signIn("13800000352");
        Activity edit = Screens.open(new Intent(app(), ActivityAnchorReceipts.class).putExtra("OrderId", "1"));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("您确认要放弃当前正在编辑的内容么？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void ratingsOfAnAccountAreListed() {
        String me = OldOrderActionsTest.signIn("13800000352");
        String id = OldOrderActionsTest.order(true);
        OldOrderActionsTest.kind(id, "69", 6);
        assertEquals(1, OldCartTest.addWx("5.5").what); // the taker's moments account, the task claimed with it
        String source = Store.str(Store.all("res").get(0), "resId");
        assertEquals(10, call(h -> new TaskDetailTask(app(), id, 69, 1, h, source, "小红的朋友圈", "", 1)).what);
        assertEquals(5, call(h -> new TaskSubmitTask(app(), id, "http://img.example/shot.jpg", h)).what);
        OldOrderActionsTest.as(me);
        Activity[] orders = new Activity[1];
        OldOrderActionsTest.firstRow(orders).findViewById(R.id.res_bt).performClick();
        Activity analysis = Screens.open(OldOrderActionsReviewTest.next(orders[0], FengchuanAnalysisActivity.class));
        ListView list = OldOrderActionsReviewTest.loaded(analysis, R.id.order_detial_list, 2);
        list.getAdapter().getView(1, null, list).findViewById(R.id.btn_pingjia).performClick();
        Activity rate = Screens.open(OldOrderActionsReviewTest.next(analysis, ActivityUserEvaluation.class));
        ((RatingBar) rate.findViewById(R.id.rating)).setRating(4);
        rate.findViewById(R.id.bt_one).performClick();
        rate.findViewById(R.id.btn_submit).performClick();
        Backend.waitFor(rate::isFinishing);

        Activity pf = Screens.open(new Intent(app(), ActivityPingfenDetails.class).putExtra("evaluate", "4.0").putExtra("idTwo", source).putExtra("categoryIdTwo", 69));
        ListView rows = OldOrderActionsReviewTest.loaded(pf, R.id.lv_listview, 2);
        TextView text = OldCartTest.row(rows, 0).findViewById(R.id.tv_evaluate_content);
        assertEquals(Store.str(Store.all("oldEvaluate").get(0), "evaluateContent").trim(), text.getText().toString());
    }
}
