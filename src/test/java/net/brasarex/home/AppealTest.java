package net.brasarex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import backend.Store;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import net.brasarex.R;
import net.brasarex.activity.task.ComplaintDetailsActivity;
import net.brasarex.activity.task.NewTaskDetailZhidingActivity;
import net.brasarex.activity.task.PubComplaintActivity;
import net.brasarex.activity.task.model.GetDetailTaskModel;
import net.brasarex.activity.task.model.PubComplaintModel;
import net.brasarex.activity.taskcheck.TaskCheckListActivity;
import net.brasarex.activity.taskcheck.TaskCheckLookDetailActivity;
import net.brasarex.activity.taskcheck.model.ToCheckModel;
import net.brasarex.bean.ComplaintBean;
import net.brasarex.bean.ImageInfoBean;
import net.brasarex.bean.ReplyAccountTaskAppealInfo;
import net.brasarex.bean.ResCheckInfo;
import net.brasarex.bean.TaskInfo;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Got;
import net.brasarex.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A rejected task's appeal (PubComplaintActivity), the seller's reply, and the thread on ComplaintDetailsActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppealTest {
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

    /** The red man's appointed task, claimed and submitted by his app, rejected by the seller's check screen's model; the red man signed in. */
    static long rejectedTask() {
        TaskFlowTest.appointedTask();
        long id = Long.parseLong(Store.str(Store.all("task").get(0), "accountTaskId"));
        Got<TaskInfo> claimed = new Got<>(), submitted = new Got<>();
        new GetDetailTaskModel().claimAppointTask(id, into(claimed));
        claimed.await();
        new GetDetailTaskModel().submitAccountTask(id, Collections.singletonList("http://127.0.0.1/files/shot.png"), null, null, into(submitted));
        submitted.await();
        TaskFlowTest.login(TaskFlowTest.SELLER);
        ResCheckInfo check = new ResCheckInfo();
        check.setAccountTaskIds(id);
        check.setAuditResult(2);
        check.setAuditReason("截图看不到转发内容");
        Got<String> audited = new Got<>();
        new ToCheckModel().audioTask(check, new ResultCallback<String>() {
            @Override public void onSuccess(String s, RespPageInfo p) { audited.set(s); }
            @Override public void onFail(String code, String msg) { audited.fail(msg); }
        });
        audited.await();
        TaskFlowTest.login(TaskFlowTest.RED);
        return id;
    }

    static Activity detail(long id, String status) {
        Activity d = Screens.open(new Intent(RuntimeEnvironment.getApplication(), NewTaskDetailZhidingActivity.class).putExtra("accountTaskId", id));
        Backend.waitFor(() -> status.equals(((TextView) d.findViewById(R.id.tv_status)).getText().toString()));
        return d;
    }

    /** A picture in the phone's gallery folder, chosen through the picker's broadcast. */
    static void choose(Activity screen, String name) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File png = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 4, 5, 6});
        }
        ImageInfoBean img = new ImageInfoBean();
        img.path = png.getAbsolutePath();
        ArrayList<ImageInfoBean> chosen = new ArrayList<>(Collections.singletonList(img));
        screen.sendBroadcast(new Intent("self.image.muilt.choose").putExtra("images", chosen));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row's child that the list's item-touch listener watches. */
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
    public void rejectedTaskIsAppealedRepliedAndShown() throws IOException {
        long id = rejectedTask();
        Activity rejected = detail(id, "审核不通过");
        click(rejected, R.id.ll_gotoss);
        Intent toAppeal = Screens.nextStarted(rejected, 2);
        assertEquals(PubComplaintActivity.class.getName(), toAppeal.getComponent().getClassName());
        Activity appeal = Screens.open(toAppeal);
        click(appeal, R.id.btn_ok);
        assertEquals("请输入申诉理由", ShadowToast.getTextOfLatestToast());
        ((EditText) appeal.findViewById(R.id.edit_reason)).setText("我已按要求转发，截图完整");
        click(appeal, R.id.btn_ok);
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());
        choose(appeal, "appeal.png");
        click(appeal, R.id.btn_ok);
        Backend.waitFor(appeal::isFinishing);
        assertEquals("申诉成功，客服会在1~2个工作日内进行处理", ShadowToast.getTextOfLatestToast());
        JsonObject task = Store.get("task", id);
        assertEquals("9", Store.str(task, "taskStatus"));

        TaskFlowTest.login(TaskFlowTest.SELLER); // the seller's 申诉中 list, its detail, the reply
        Activity list = Screens.open(new Intent(RuntimeEnvironment.getApplication(), TaskCheckListActivity.class)
                .putExtra("orderId", Long.parseLong(Store.str(task, "orderId"))));
        Backend.settle(); // its first page (待审核) is in
        click(list, R.id.tv_title);
        click(list, R.id.ll_suing);
        RecyclerView rows = list.findViewById(R.id.rlv);
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        tapChild(rows, 0, R.id.tv_lookdetail);
        Intent look = Screens.nextStarted(list, 2);
        assertEquals(TaskCheckLookDetailActivity.class.getName(), look.getComponent().getClassName());
        Activity seller = Screens.open(look);
        click(seller, R.id.ll_finish);
        Activity reply = Screens.open(Screens.nextStarted(seller, 2));
        ((EditText) reply.findViewById(R.id.edit_reason)).setText("转发时间不足两小时");
        choose(reply, "reply.png");
        click(reply, R.id.btn_ok);
        Backend.waitFor(reply::isFinishing);
        assertEquals("回复申诉成功", ShadowToast.getTextOfLatestToast());

        TaskFlowTest.login(TaskFlowTest.RED); // the red man reads the thread and may appeal again
        Activity appealing = detail(id, "申诉中");
        click(appealing, R.id.ll_looksspro);
        Activity thread = Screens.open(Screens.nextStarted(appealing, 2));
        assertEquals(ComplaintDetailsActivity.class.getName(), thread.getClass().getName());
        LinearLayout entries = thread.findViewById(R.id.ll_shensulist);
        assertEquals(2, entries.getChildCount());
        assertEquals("[商家]", ((TextView) entries.getChildAt(1).findViewById(R.id.tv_typeuser)).getText().toString());
        assertEquals("转发时间不足两小时", ((TextView) entries.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, thread.findViewById(R.id.ll_finish).getVisibility());
        assertTrue(Store.get("task", id).getAsJsonArray("taskComplaints").size() == 1);
    }

    /** A seller's reply with no pictures (the reply API takes none) still shows in the red man's thread, and he may appeal again. */
    @Test
    public void textOnlyReplyIsShown() {
        long id = rejectedTask();
        ComplaintBean appeal = new ComplaintBean();
        appeal.setAccountTaskId(id);
        appeal.setComplaintReason("我已按要求转发，截图完整");
        appeal.setComplaintPicUrls(Collections.singletonList("http://127.0.0.1/files/shot.png"));
        Got<ComplaintBean> appealed = new Got<>();
        new PubComplaintModel().pubComplaint(appeal, new ResultCallback<ComplaintBean>() {
            @Override public void onSuccess(ComplaintBean c, RespPageInfo p) { appealed.set(c); }
            @Override public void onFail(String code, String msg) { appealed.fail(msg); }
        });
        appealed.await();
        TaskFlowTest.login(TaskFlowTest.SELLER);
        ReplyAccountTaskAppealInfo reply = new ReplyAccountTaskAppealInfo();
        reply.setAccountTaskId(id);
        reply.setReply("转发时间不足两小时");
        Got<ReplyAccountTaskAppealInfo> replied = new Got<>();
        new PubComplaintModel().rePlayComplaint(reply, new ResultCallback<ReplyAccountTaskAppealInfo>() {
            @Override public void onSuccess(ReplyAccountTaskAppealInfo r, RespPageInfo p) { replied.set(r); }
            @Override public void onFail(String code, String msg) { replied.fail(msg); }
        });
        replied.await();

        TaskFlowTest.login(TaskFlowTest.RED);
        Activity appealing = detail(id, "申诉中");
        click(appealing, R.id.ll_looksspro);
        Activity thread = Screens.open(Screens.nextStarted(appealing, 2));
        LinearLayout entries = thread.findViewById(R.id.ll_shensulist);
        assertEquals(2, entries.getChildCount());
        assertEquals("转发时间不足两小时", ((TextView) entries.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, thread.findViewById(R.id.ll_finish).getVisibility());
    }
}
