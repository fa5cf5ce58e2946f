package net.brasarex.old;

import static net.brasarex.old.OldOrderActionsTest.app;
import static net.brasarex.old.OldOrderActionsTest.as;
import static net.brasarex.old.OldOrderActionsTest.order;
import static net.brasarex.old.OldOrderActionsTest.signIn;
import static net.brasarex.old.OldOrderActionsTest.text;
import static net.brasarex.old.OldOrderActionsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;

import com.google.gson.JsonObject;

import net.brasarex.R;
import net.brasarex.activity.ComplainActivity;
import net.brasarex.activity.ComplainDetailActivity;
import net.brasarex.activity.ReportDetailActivity;
import net.brasarex.activity.RepresentationActivity;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Older screens: the taker's complaint list (ComplainActivity → RepresentationActivity → ComplainDetailActivity) and the reports on an order (ReportDetailActivity). */
@RunWith(RobolectricTestRunner.class)
public class OldComplaintTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    /** The list once it holds rows (the XListView's header row comes first), laid out so its rows are attached. */
    static ListView rows(Activity a, int id, int n) {
        ListView list = a.findViewById(id);
        Backend.waitFor(() -> list.getAdapter() != null && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == n);
        shadowOf(Looper.getMainLooper()).idle();
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** ComplainActivity as TaskDetailActivity's "all appeals" opens it. */
    static Activity complaints(String accountId, String orderId) {
        return Screens.open(new Intent(app(), ComplainActivity.class).putExtra("accountId", accountId).putExtra("orderId", orderId));
    }

    /** The taker's report on the order, as TaskDetailActivity's appeal button opens RepresentationActivity ("report the merchant" ticked). */
    static void report(String orderId, String content) {
        Activity rep = Screens.open(new Intent(app(), RepresentationActivity.class).putExtra("id", Integer.parseInt(orderId)));
        ((EditText) rep.findViewById(R.id.edit_representation_content)).setText(content);
        rep.findViewById(R.id.cb_appeal).performClick();
        rep.findViewById(R.id.btn_submit).performClick();
        Backend.waitFor(rep::isFinishing);
    }

    /** ReportDetailActivity as a "reported" message (or the task detail's complaint count) opens it. */
    static View reportRow(String orderId) {
        Activity a = Screens.open(new Intent(app(), ReportDetailActivity.class).putExtra("orderId", orderId));
        return rows(a, R.id.lv_report, 1).getChildAt(1);
    }

    @Test
    public void appealFromTheListIsStoredAndShown() {
        String me = signIn("13800002801");
        String[] taker = new String[1];
        String rid = OldOrderAuditTest.failedReferral(me, "13800002802", taker);
        String orderId = Store.str(Store.get("do.introduceTaskAction.submitintroduceuserinfo", rid), "orderId");
        as(taker[0]);
        Activity list = complaints(taker[0], orderId);
        ListView lv = rows(list, R.id.lv_recommend, 1);
        View row = lv.getChildAt(1);
        assertEquals("[我的推荐]", text(row, R.id.tv_type));
        assertEquals("王五 - 13900001111", text(row, R.id.tv_data));
        assertEquals("申诉", text(row, R.id.tv_status));
        row.performClick();
        Intent appealIntent = OldOrderActionsReviewTest.next(list, RepresentationActivity.class);
        Activity appeal = OldOrderAuditTest.represent(appealIntent, "客户已到店消费");
        Backend.waitFor(appeal::isFinishing);
        shadowOf(list).receiveResult(appealIntent, Activity.RESULT_OK, null); // reloads

        Backend.waitFor(() -> "申诉详情".equals(text(lv.getAdapter().getView(1, null, lv), R.id.tv_status)));
        lv.layout(0, 0, 1080, 1920);
        lv.getChildAt(1).performClick();
        Activity detail = Screens.open(OldOrderActionsReviewTest.next(list, ComplainDetailActivity.class));
        LinearLayout replies = detail.findViewById(R.id.ll_content);
        Backend.waitFor(() -> replies.getChildCount() == 1);
        assertEquals("电话打不通", ((TextView) detail.findViewById(R.id.tv_content1)).getText().toString());
        assertEquals("客户已到店消费", text(replies.getChildAt(0), R.id.tv_content));
    }

    @Test
    public void reportAnsweredByTheMerchant() {
        String me = signIn("13800002803");
        String orderId = order(true);
        String taker = signIn("13800002804");
        report(orderId, "截图审核不公平");

        as(me);
        View row = reportRow(orderId);
        assertEquals("截图审核不公平", text(row, R.id.tv_report_title));
        assertEquals("用户2804", text(row, R.id.tv_name));
        TextView answer = row.findViewById(R.id.tv_operate);
        assertEquals("回复", answer.getText().toString());
        answer.performClick(); // opens the editor
        EditText et = row.findViewById(R.id.et_operate);
        et.requestFocus();
        et.setText("已重新审核");
        answer.performClick(); // 提交
        JsonObject stored = Store.all("do.redReportAppAction.replyinfo").get(0);
        Backend.waitFor(() -> stored.has("reply"));
        assertEquals("已重新审核", Store.str(stored.getAsJsonObject("reply"), "replyContent"));

        as(taker);
        View seen = reportRow(orderId);
        assertEquals("商家回复:已重新审核", text(seen, R.id.et_operate));
        assertEquals(View.GONE, seen.findViewById(R.id.tv_operate).getVisibility());
    }

    /** The merchant opens the reply editor on a report: its picture grid shows the add picture. */
    @Test
    public void replyEditorShowsTheAddCell() {
        String me = signIn("13800002807");
        String orderId = order(true);
        signIn("13800002808");
        report(orderId, "截图审核不公平");
        as(me);
        View row = reportRow(orderId);
        row.findViewById(R.id.tv_operate).performClick(); // opens the editor
        ListView lv = (ListView) row.getParent();
        GridView grid = lv.getAdapter().getView(1, null, lv).findViewById(R.id.gv_operate_image);
        ImageView add = grid.getAdapter().getView(0, null, grid).findViewById(R.id.imageView);
        Backend.waitFor(() -> add.getDrawable() != null);
    }

    /** No failed referral: the list shows its empty view; the merchant's reply without text is refused. */
    @Test
    public void refusals() {
        String me = signIn("13800002805");
        String orderId = order(true);
        String taker = signIn("13800002806");
        Activity list = complaints(taker, orderId);
        Backend.waitFor(() -> list.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);

        report(orderId, "截图审核不公平");
        as(me);
        View row = reportRow(orderId);
        TextView answer = row.findViewById(R.id.tv_operate);
        answer.performClick();
        answer.performClick(); // 提交 with nothing typed
        assertEquals("沒有內容提交!", toast());
        OldOrderAuditTest.aWhile();
        assertFalse(Store.all("do.redReportAppAction.replyinfo").get(0).has("reply"));
    }
}
