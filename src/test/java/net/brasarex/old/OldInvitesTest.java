package net.brasarex.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import backend.Accounts;
import backend.OldInvites;
import backend.Store;

import net.brasarex.R;
import net.brasarex.activity.ActivityInviteFriends;
import net.brasarex.activity.InvitationActivity;
import net.brasarex.activity.InvitationLookActivity;
import net.brasarex.activity.InvitedListActivity;
import net.brasarex.activity.friendspager;
import net.brasarex.sortlistview.SortActivity;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.view.DialogView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Older invites: from the invite page (FragmentInviteFriends in ActivityInviteFriends) the invitee list with each one's
 * reward state (InvitedListActivity), an invitee's rewards (InvitationLookActivity), the address-book invitation (SendIsTask).
 */
@RunWith(RobolectricTestRunner.class)
public class OldInvitesTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    /** Me signed in, with two invitees: 13800000402 brought me 2 red coins for a referral task, 13800000403 nothing yet. */
    static void invitees() {
        OldWalletTest.signIn("13800000401");
        String code = Store.str(OldWalletTest.account("13800000401"), "inviteCode");
        Accounts.registered("13800000402", code);
        Accounts.registered("13800000403", code);
        OldInvites.reward("13800000402", 89, "2");
    }

    /** The row texts of a list screen's list (its header left out) once it has rows; one text view of each. */
    static ListView rows(Activity screen, int list) {
        ListView view = screen.findViewById(list);
        Backend.waitFor(() -> view.getAdapter() != null && ((HeaderViewListAdapter) view.getAdapter()).getWrappedAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    static String text(ListView list, int row, int id) {
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        return ((TextView) rows.getView(row, null, list).findViewById(id)).getText().toString();
    }

    static Activity invitePage(String count) {
        Activity page = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ActivityInviteFriends.class));
        TextView shown = page.findViewById(R.id.count);
        Backend.waitFor(() -> count.contentEquals(shown.getText()));
        return page;
    }

    @Test
    public void inviteesListedWithTheirRewards() {
        invitees();
        OldWalletTest.click(invitePage("2").findViewById(R.id.tv_more));
        Intent next = Screens.nextStarted(1);
        assertEquals(InvitedListActivity.class.getName(), next.getComponent().getClassName());
        Activity screen = Screens.open(next);
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_hrb)).getText().toString());
        ListView list = rows(screen, R.id.task_list);
        assertEquals("138****0402", text(list, 0, R.id.names));
        assertEquals("查看奖励", text(list, 0, R.id.tv_isreward));
        assertEquals("未绑资源", text(list, 1, R.id.tv_isreward));
    }

    @Test
    public void anInviteesRewardsShown() {
        invitees();
        ListView list = rows(Screens.open(new Intent(RuntimeEnvironment.getApplication(), InvitedListActivity.class)), R.id.task_list);
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent next = Screens.nextStarted(1);
        assertEquals(InvitationLookActivity.class.getName(), next.getComponent().getClassName());
        Activity look = Screens.open(next);
        assertEquals("138****0402", ((TextView) look.findViewById(R.id.tv_bphon)).getText().toString());
        ListView rewards = rows(look, R.id.b_listview);
        assertEquals("介绍任务", text(rewards, 0, R.id.names));
        assertEquals("2.0元", text(rewards, 0, R.id.tv_price));
    }

    @Test
    public void noRewardNoDetails() {
        invitees();
        ListView list = rows(Screens.open(new Intent(RuntimeEnvironment.getApplication(), InvitedListActivity.class)), R.id.task_list);
        list.performItemClick(list.getChildAt(2), 2, 2); // 未绑资源: nothing to look at
        assertNull(Screens.nextStarted(1));
        String stranger = Store.str(OldWalletTest.account("13800000401"), "accountId"); // my own account: not my invitee
        Activity look = Screens.open(new Intent(RuntimeEnvironment.getApplication(), InvitationLookActivity.class)
                .putExtra("invitationByAccountId", Integer.parseInt(stranger)));
        View none = look.findViewById(R.id.no_data);
        Backend.waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, look.findViewById(R.id.b_listview).getVisibility());
    }

    /** The QR code's address gives no picture (the stand-in's is the register page): the loading view closes, the failure shows. */
    @Test
    public void qrCodeNotFetchedIsReportedAsFailed() {
        OldWalletTest.signIn("13800000405");
        OldWalletTest.click(invitePage("0").findViewById(R.id.btn_download_two_dimension));
        OldWalletTest.click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_large_size));
        OldWalletTest.toast("二维码图片加载失败");
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof DialogView && d.isShowing()));
    }

    /** The older invite page (InvitationActivity in its host friendspager): the QR code's address gives no picture (the stand-in's
     *  is the register page), so the loading view closes and the failure shows. */
    @Test
    public void olderPageQrCodeNotFetchedIsReportedAsFailed() {
        OldWalletTest.signIn("13800000406");
        FragmentActivity host = (FragmentActivity) Screens.open(new Intent(RuntimeEnvironment.getApplication(), friendspager.class));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new InvitationActivity()).commitNow();
        View download = host.findViewById(R.id.download);
        Backend.waitFor(download::isClickable);
        OldWalletTest.click(download);
        OldWalletTest.toast("二维码图片加载失败");
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof DialogView && d.isShowing()));
    }

    @Test
    public void addressBookInvitation() {
        OldWalletTest.signIn("13800000404");
        OldWalletTest.click(invitePage("0").findViewById(R.id.ll_phtot));
        Intent next = Screens.nextStarted(5);
        assertEquals(SortActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("data", -1)); // no real name entered yet
    }
}
