package net.brasarex.wallet;

import static net.brasarex.wallet.WalletTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import backend.Accounts;
import backend.Records;
import backend.Store;

import java.math.BigDecimal;

import net.brasarex.R;
import net.brasarex.activity.fansteam.FansTeamActivity;
import net.brasarex.activity.fansteam.MyTeamActivity;
import net.brasarex.activity.main.mine.invation.InvationFriendsActivity;
import net.brasarex.activity.main.mine.invation.getjl.JlListActivity;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.utils.UserInfoSaver;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The friends who took my invite code, my rebates on their task profit, my fans team. */
@RunWith(RobolectricTestRunner.class)
public class InviteTeamTest {
    static final String ME = "13800000144", FRIEND = "13800000245", FRIENDS_FRIEND = "13800000346";

    @BeforeClass
    public static void backend() {
        Backend.use();
    }

    @Before
    public void boot() {
        Backend.boot();
        WalletTest.signIn(ME);
        String friendsCode = Accounts.registered(FRIEND, UserInfoSaver.getUserInfo().getPersonalInviteCode());
        Accounts.registered(FRIENDS_FRIEND, friendsCode);
    }

    @After
    public void settle() {
        Backend.settle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        Backend.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        return rv;
    }

    /** A finger's tap on a view inside a list row, where the list's touch listener sees it. */
    static void tap(RecyclerView rv, View v) {
        int[] at = new int[2], rvAt = new int[2];
        v.getLocationInWindow(at);
        rv.getLocationInWindow(rvAt);
        float x = at[0] - rvAt[0] + v.getWidth() / 2f, y = at[1] - rvAt[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void invitedFriendsTaskProfitBringsMeARebate() {
        Records.taskPassed(FRIEND, "100"); // the friend's task passes audit: 3% of it is mine
        Activity invite = buildActivity(InvationFriendsActivity.class).setup().get();
        Backend.settle();
        click(invite, R.id.tv_lookdetails);
        Activity friends = Screens.open(Screens.nextStarted(invite, 2));
        RecyclerView rows = list(friends, R.id.rlv);
        assertEquals("已邀请了1个好友", text(friends, R.id.tv_yq));
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("138****0245", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        tap(rows, rows.getChildAt(0).findViewById(R.id.tv_detail));
        Intent next = Screens.nextStarted(friends, 2);
        assertEquals(JlListActivity.class.getName(), next.getComponent().getClassName());
        Activity rebates = Screens.open(next);
        RecyclerView rebateRows = rebates.findViewById(R.id.rlv); // FyAdapter draws nothing in its rows
        Backend.waitFor(() -> rebateRows.getAdapter() != null && rebateRows.getAdapter().getItemCount() == 1);
        assertEquals(0, new BigDecimal("3").compareTo(Store.money(Store.all("rebate").get(0), "accountProfitAmt")));
    }

    @Test
    public void fansTeamCountsDirectAndRecommendedFans() {
        Activity team = buildActivity(FansTeamActivity.class).setup().get();
        Backend.waitFor(() -> text(team, R.id.tv_teams).equals("团队粉丝共2人"));
        assertEquals("其中直属粉丝1位 推荐粉丝1位", text(team, R.id.tv_fansdetail));

        Activity mine = buildActivity(MyTeamActivity.class).setup().get();
        Backend.waitFor(() -> text(mine, R.id.tv_direct_fans).equals("1"));
        assertEquals("1", text(mine, R.id.tv_recommend_fans));
    }
}
