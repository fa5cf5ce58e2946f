package net.brasarex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import backend.Store;

import com.google.gson.JsonObject;

import net.brasarex.R;
import net.brasarex.activity.newtask.DialyTaskActivity;
import net.brasarex.activity.newtask.NewTaskActivity;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.utils.NewUserRewardDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Newbie and daily tasks and their red-coin rewards, the invite code (EnterYqmDialog), the new user's red bag. */
@RunWith(RobolectricTestRunner.class)
public class RewardTaskTest {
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

    static JsonObject acct(String phone) {
        for (JsonObject a : Store.all("account")) if (phone.equals(Store.str(a, "bindedMobilephone"))) return a;
        return null;
    }

    static String coins(String phone) {
        JsonObject fund = acct(phone).getAsJsonObject("fund");
        return fund == null ? "0.00" : Store.money(fund, "redCoins").toString();
    }

    static String status(RecyclerView rv, int row) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(row);
        return h == null ? "" : ((TextView) h.itemView.findViewById(R.id.tv_status)).getText().toString();
    }

    static RecyclerView rows(Activity a, int n) {
        RecyclerView rv = a.findViewById(R.id.rlv);
        Backend.waitFor(() -> rv.getAdapter().getItemCount() >= n);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** A tap a moment after the last one (the list's gesture detector takes two quick ones for a double tap). */
    static void tap(RecyclerView rv, int row, int id) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppealTest.tapChild(rv, row, id);
    }

    static void waitStatus(RecyclerView rv, int row, String text) {
        Backend.waitFor(() -> {
            rv.layout(0, 0, 1080, 1920);
            return text.equals(status(rv, row));
        });
    }

    @Test
    public void newbieRewardsAreClaimedOnceAndTheInviteCodeCompletesItsTask() {
        TaskFlowTest.register(TaskFlowTest.SELLER);
        String code = Store.str(acct(TaskFlowTest.SELLER), "inviteCode");
        TaskFlowTest.signOut();
        TaskFlowTest.register(TaskFlowTest.RED);
        Backend.settle(); // the main screen's own loads (its goods list, from Pinduoduo's site, fails here)
        Activity tasks = Robolectric.buildActivity(NewTaskActivity.class).setup().get();
        RecyclerView rv = rows(tasks, 6);
        assertEquals("领取", status(rv, 0)); // registered
        assertEquals("输入", status(rv, 1));
        tap(rv, 0, R.id.tv_status);
        waitStatus(rv, 0, "已领取");
        assertEquals("100.00", coins(TaskFlowTest.RED));
        tap(rv, 0, R.id.tv_status);
        Backend.waitFor(() -> "您已经领取过该任务了！".equals(ShadowToast.getTextOfLatestToast()));

        tap(rv, 1, R.id.tv_status); // 输入: the invite code dialog
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.edit_yqm) != null);
        Dialog yqm = ShadowDialog.getLatestDialog();
        TextView tips = yqm.findViewById(R.id.tv_tips);
        yqm.findViewById(R.id.btn_ok).performClick();
        assertEquals("邀请码不能为空", tips.getText().toString());
        ((EditText) yqm.findViewById(R.id.edit_yqm)).setText("ZZZZZZ");
        yqm.findViewById(R.id.btn_ok).performClick();
        Backend.waitFor(() -> "邀请码不存在".equals(tips.getText().toString()));
        ((EditText) yqm.findViewById(R.id.edit_yqm)).setText(code);
        yqm.findViewById(R.id.btn_ok).performClick();
        Backend.waitFor(() -> !yqm.isShowing());
        waitStatus(rv, 1, "领取");
        tap(rv, 1, R.id.tv_status);
        waitStatus(rv, 1, "已领取");
        assertEquals("200.00", coins(TaskFlowTest.RED));
        assertEquals(code, Store.str(acct(TaskFlowTest.RED), "acceptInviteCode"));
    }

    @Test
    public void dailyLoginIsRewardedAndAnUndoneTaskSendsTheUserToDoIt() {
        TaskFlowTest.register(TaskFlowTest.RED);
        Activity daily = Robolectric.buildActivity(DialyTaskActivity.class).setup().get();
        RecyclerView rv = rows(daily, 5);
        tap(rv, 0, R.id.tv_status);
        waitStatus(rv, 0, "已领取");
        assertEquals("10.00", coins(TaskFlowTest.RED));
        assertEquals("去完成", status(rv, 1));
        tap(rv, 1, R.id.tv_status);
        Backend.waitFor(daily::isFinishing); // off to the goods tab
        assertEquals("10.00", coins(TaskFlowTest.RED));
    }

    @Test
    public void theNewUserRedBagIsReceivedOnce() {
        TaskFlowTest.register(TaskFlowTest.RED);
        Activity host = Robolectric.buildActivity(DialyTaskActivity.class).setup().get();
        Backend.settle();
        new NewUserRewardDialog(host).show();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_lingqu).performClick();
        Backend.waitFor(() -> "100.00".equals(coins(TaskFlowTest.RED)));
        Backend.settle();
        new NewUserRewardDialog(host).show();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_lingqu).performClick();
        Backend.waitFor(() -> "您已经领取过新人红包了".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue("100.00".equals(coins(TaskFlowTest.RED)));
    }
}
