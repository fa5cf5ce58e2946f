package net.brasarex.old;

import static net.brasarex.old.OldOrderActionsTest.app;
import static net.brasarex.old.OldOrderActionsTest.call;
import static net.brasarex.old.OldOrderActionsTest.signIn;
import static net.brasarex.old.OldOrderActionsTest.text;
import static net.brasarex.old.OldOrderActionsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import android.support.v4.app.FragmentActivity;

import backend.OldComplaints;
import backend.Store;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.activity.ActivityInviteFriends;
import net.brasarex.activity.NewHandsTaskActivity;
import net.brasarex.activity.NewTaskActivity;
import net.brasarex.activity.NewerTaskActivity;
import net.brasarex.activity.WelcomeActivity;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.fragment.FragmentGetTaskHome;
import net.brasarex.task.AdupterWxResoureTask;
import net.brasarex.task.PostNewTaskTask;
import net.brasarex.task.ReceiverTaskDetailTask;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.utils.SharedPreferencesDB;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Older screens: the newbie task (NewHandsTaskActivity), the new-user reward steps (activity.NewTaskActivity), the newcomer screens (NewerTaskActivity). */
@RunWith(RobolectricTestRunner.class)
public class OldComplaintNewbieTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    /** A new user, with a WeChat-moments account of its own when wechat (AdupterWxResoureTask, as AddWxActivity sends it). */
    static String newUser(String phone, boolean wechat) {
        String me = signIn(phone);
        if (wechat) assertEquals(1, call(h -> new AdupterWxResoureTask(app(), me, "", "小红", "xiaohong01", "300", "5", "5", "杭州",
                "", "", "女", "", "", "0", "", "", "", h)).what);
        return me;
    }

    static BigDecimal redCoins(String accountId) {
        return Store.money(Store.get("account", accountId).getAsJsonObject("fund"), "redCoins");
    }

    /** The task hall (FragmentGetTaskHome): its newbie row (choose 3) tapped opens NewHandsTaskActivity. */
    static Activity newbie() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentGetTaskHome hall = new FragmentGetTaskHome();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hall).commitNow();
        ListView rows = hall.getView().findViewById(R.id.xlistView);
        Backend.waitFor(() -> rows.getAdapter() != null && ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter().getCount() > 0);
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.rl_root).performClick();
        return Screens.open(OldOrderActionsReviewTest.next(host, NewHandsTaskActivity.class));
    }

    @Test
    public void newbieTaskClaimedAndSubmitted() throws Exception {
        String id = OldComplaints.newbieTask("新手任务：转发到朋友圈", "2.00", 100);
        String me = newUser("13800002811", true);
        Activity hands = newbie();
        TextView state = hands.findViewById(R.id.tv_task_state);
        assertEquals("新手任务：转发到朋友圈", text(hands.getWindow().getDecorView(), R.id.tv_silver_title));
        assertEquals("未认领", state.getText().toString());
        hands.findViewById(R.id.btn_task_share).performClick(); // claims it
        Backend.waitFor(() -> "已认领".contentEquals(state.getText()));

        File shot = new File(app().getCacheDir(), "newbie.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(shot.getAbsolutePath());
        shadowOf(hands).callOnActivityResult(0x50, 0x51, new Intent().putStringArrayListExtra("mSelectedImage", picked)); // from the picker
        hands.findViewById(R.id.btn_submit).performClick();
        Backend.waitFor(() -> "进行中".contentEquals(state.getText()));
        assertEquals("提交完成", toast());
        JsonObject claim = OldOrderActionsReviewTest.task(id, me);
        assertEquals("3", Store.str(claim, "state"));
        assertTrue(Store.str(claim, "images").startsWith("http"));
        assertEquals(new BigDecimal("2.00"), redCoins(me)); // the newbie reward
    }

    /** A claimed newbie task with no screenshot yet: the grid's one cell shows the add picture. */
    @Test
    public void claimedNewbieTaskShowsTheAddCell() {
        OldComplaints.newbieTask("新手任务：转发到朋友圈", "2.00", 100);
        newUser("13800002818", true);
        Activity hands = newbie();
        TextView state = hands.findViewById(R.id.tv_task_state);
        hands.findViewById(R.id.btn_task_share).performClick(); // claims it
        Backend.waitFor(() -> "已认领".contentEquals(state.getText()));
        GridView grid = hands.findViewById(R.id.gv_image);
        ImageView add = grid.getAdapter().getView(0, null, grid).findViewById(R.id.imageView);
        Backend.waitFor(() -> add.getDrawable() != null);
    }

    @Test
    public void passedNewbieTaskShowsInTheSteps() {
        String id = OldComplaints.newbieTask("新手任务：转发到朋友圈", "2.00", 100);
        String me = newUser("13800002812", false);
        assertEquals(1, call(h -> new ReceiverTaskDetailTask(app(), h, 1)).what);
        assertEquals("1|2.00", call(h -> new PostNewTaskTask(app(), h, id, "http://img.example/n.jpg", 2)).obj);
        OldComplaints.passNewbie(me); // the platform's audit

        Activity steps = Screens.open(new Intent(app(), NewTaskActivity.class)); // the centre's "my newbie tasks"
        ListView list = steps.findViewById(R.id.lv_list);
        Backend.waitFor(() -> list.getAdapter().getCount() >= 4);
        assertEquals("已结束", text(list.getAdapter().getView(2, null, list), R.id.sys_reward_statu_desc)); // 首次完成任务: done
        list.performItemClick(null, 3, 0); // the invite step, not done
        assertEquals(ActivityInviteFriends.class.getName(), shadowOf(steps).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newcomerScreensLeadToTheMain() {
        signIn("13800002813");
        SharedPreferencesDB.getInstance(app()).setString("taskHallNum", "0"); // no hall task done yet
        Activity welcome = Screens.open(new Intent(app(), WelcomeActivity.class));
        welcome.findViewById(R.id.iv_jump).performClick();
        Intent newer = OldOrderActionsReviewTest.next(welcome, NewerTaskActivity.class);
        Activity screen = Screens.open(newer);
        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Skip tapped before the welcome timer ends: the next screen opens once, the timer's end opens none. */
    @Test
    public void welcomeSkippedOpensTheMainOnce() {
        signIn("13800002817");
        Activity welcome = Screens.open(new Intent(app(), WelcomeActivity.class));
        welcome.findViewById(R.id.iv_jump).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertNull(Screens.nextStarted(welcome, 50)); // 5 s or more of real time: the timer has ended
    }

    /** A newbie task needs a WeChat account (else WeChat is asked for) and a screenshot; a WeChat account rewarded once brings
     *  no second reward; a step already done is said so. */
    @Test
    public void refusals() {
        OldComplaints.newbieTask("新手任务：转发到朋友圈", "2.00", 100);
        newUser("13800002814", false);
        Activity hands = newbie();
        hands.findViewById(R.id.btn_task_share).performClick();
        Backend.waitFor(() -> "你未安装微信，请安装".equals(toast()));
        assertTrue(Store.all("oldTask").isEmpty());

        newUser("13800002815", true);
        Activity again = newbie();
        TextView state = again.findViewById(R.id.tv_task_state);
        again.findViewById(R.id.btn_task_share).performClick();
        Backend.waitFor(() -> "已认领".contentEquals(state.getText()));
        again.findViewById(R.id.btn_submit).performClick();
        assertEquals("请上传图片", toast());
        assertEquals("2", Store.str(Store.all("oldTask").get(0), "state"));
        String id = Store.str(Store.all("oldTask").get(0), "orderId");
        assertEquals("1|2.00", call(h -> new PostNewTaskTask(app(), h, id, "http://img.example/n.jpg", 2)).obj);
        String other = newUser("13800002816", true); // the same WeChat account
        assertEquals(1, call(h -> new ReceiverTaskDetailTask(app(), h, 1)).what);
        assertEquals("0|0", call(h -> new PostNewTaskTask(app(), h, id, "http://img.example/n.jpg", 2)).obj);
        assertEquals(new BigDecimal("0.00"), redCoins(other));

        Activity steps = Screens.open(new Intent(app(), NewTaskActivity.class));
        ListView list = steps.findViewById(R.id.lv_list);
        Backend.waitFor(() -> list.getAdapter().getCount() >= 4);
        list.performItemClick(null, 1, 0); // 注册: done
        assertEquals("任务已完成", toast());
        assertNull(shadowOf(steps).getNextStartedActivity());
    }
}
