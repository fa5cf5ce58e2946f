package net.brasarex.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import backend.OldTasks;
import backend.Records;
import backend.Store;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.TaskDetailActivity;
import net.brasarex.activity.TaskListActivity;
import net.brasarex.activity.TaskMenuActivity;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.task.ReleasePYQTask;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Older screens: a merchant's friend-circle order in the task list → TaskDetailActivity → claim → submit the screenshot; a passed task's detail shows it. */
@RunWith(RobolectricTestRunner.class)
public class OldTaskHallTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    /** Registers the phone and signs it in on the current screens; its accountId. */
    static String signIn(String phone) {
        return Users.signIn(phone, "abc123");
    }

    /** A merchant's paid WeChat-moments order (ReleasePYQTask, redSkinOrderAction/releaseFriendTask.do) of two tasks; its id. */
    static String paidOrder() {
        signIn("13800000301");
        FriendsOrder o = new FriendsOrder();
        o.setActivityName("转发新品海报");
        o.setActivityType(0);
        o.setLanguage("新品上市，欢迎选购");
        o.setTaskNum(2);
        o.setTaskPrice(1.5);
        o.setIsChoose(1);
        o.setRemark("");
        o.setImg("");
        List<Message> got = new ArrayList<>();
        Handler h = new Handler(Looper.getMainLooper()) {
            @Override public void handleMessage(Message msg) { got.add(Message.obtain(msg)); }
        };
        new ReleasePYQTask(RuntimeEnvironment.getApplication(), o, "", "69", h, "fasle").execute();
        Backend.waitFor(() -> !got.isEmpty());
        assertEquals(1, got.get(0).what);
        String[] idSum = ((String) got.get(0).obj).split(",");
        assertEquals("0.00", idSum[1]); // the merchant's balance
        assertTrue(Records.markPaid(idSum[0]));
        Users.signOut();
        return idSum[0];
    }

    @Test
    public void listDetailClaimSubmit() {
        String orderId = paidOrder();
        String me = signIn("13800000302");
        Activity list = Screens.open(new Intent(RuntimeEnvironment.getApplication(), TaskListActivity.class).putExtra("title", "任务"));
        ListView rows = list.findViewById(R.id.task_list);
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 1);
        rows.performItemClick(null, 1, 0); // the list's header takes position 0
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), next.getComponent().getClassName());

        Activity detail = Screens.open(next);
        TextView go = detail.findViewById(R.id.task_detail_btn);
        Backend.waitFor(() -> "去完成".contentEquals(go.getText()));
        go.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick(); // 去完成 → claim
        Backend.waitFor(() -> "提交审核".contentEquals(go.getText()));
        JsonObject claim = Store.all("oldTask").get(0);
        assertEquals(me, Store.str(claim, "accountId"));
        assertEquals("1", Store.str(Store.get("oldOrder", orderId), "completeTasknum"));

        go.performClick(); // no screenshot yet
        assertEquals("上传图片不能为空", ShadowToast.getTextOfLatestToast());
        shadowOf(detail).callOnActivityResult(3, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888))); // the cropped screenshot
        GridView shots = detail.findViewById(R.id.task_img_grid_upload);
        Backend.waitFor(() -> shots.getAdapter().getCount() == 2); // the uploaded shot and the add button
        go.performClick();
        Backend.waitFor(detail::isFinishing);
        assertEquals("3", Store.str(claim, "state"));
        assertTrue(Store.str(claim, "images").startsWith("http"));
    }

    /** The account's finished tasks (TaskMenuActivity) → the first one's detail. */
    static Activity finishedTaskDetail(String me) {
        OldOrderActionsTest.as(me);
        Activity mine = Screens.open(new Intent(RuntimeEnvironment.getApplication(), TaskMenuActivity.class).putExtra("state", 7));
        ListView rows = mine.findViewById(R.id.xlv_my_task);
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 1);
        rows.performItemClick(null, 1, 0);
        return Screens.open(shadowOf(mine).getNextStartedActivity());
    }

    /** My tasks (finished) → the passed task's detail shows the uploaded screenshot in its grid. */
    @Test
    public void passedTaskShowsItsScreenshot() {
        String merchant = OldOrderActionsTest.signIn("13800000303"), orderId = OldOrderActionsTest.order(true);
        String me = OldOrderActionsTest.takerSubmits("13800000304", orderId, merchant);
        OldTasks.pass(orderId, "13800000304");
        Activity detail = finishedTaskDetail(me);
        GridView shots = detail.findViewById(R.id.task_img_grid_uploaded);
        Backend.waitFor(() -> shots.getAdapter() != null);
        assertEquals("http://img.example/shot.jpg", shots.getAdapter().getItem(0));
        assertTrue(shots.getAdapter().getView(0, null, shots).findViewById(R.id.imageView) instanceof ImageView);
    }
}
