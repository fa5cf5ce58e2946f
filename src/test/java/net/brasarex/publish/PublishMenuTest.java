package net.brasarex.publish;

import static net.brasarex.publish.OrderPayTest.assertOpens;
import static net.brasarex.publish.OrderPayTest.click;
import static net.brasarex.publish.OrderPayTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.Accounts;
import backend.Articles;
import backend.Store;

import com.google.gson.JsonObject;

import net.brasarex.R;
import net.brasarex.activity.main.popularize.hot.HotTaskSendActivity;
import net.brasarex.activity.main.popularize.zfrc.ZfrcTaskSendActivity;
import net.brasarex.activity.order.detail.OrderPayActivity;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.testing.Users;
import net.brasarex.view.DialogView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The merchant's publish menu shows the rows of the rights the account was granted, with their dates. A
 * pay-per-view article: its link typed, its title and cover read off the article page, it goes to payment as an order.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishMenuTest {
    static final String PHONE = "13800000061";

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

    @Test
    public void grantedRowsShowWithTheirDatesAndOpenTheirScreen() {
        Users.register(PHONE, "secret1");
        Accounts.grantAuth(PHONE, "forwardPerson", "2020-01-01", "2099-12-31");
        Accounts.grantAuth(PHONE, "appointRes", "2020-01-01", "2020-12-31"); // expired
        FragmentActivity mcht = (FragmentActivity) Screens.open(Users.toMerchant());
        View zfrc = mcht.findViewById(R.id.rl_zfrc);
        Backend.waitFor(() -> "有效期：2020-01-01 至 2099-12-31".equals(((TextView) mcht.findViewById(R.id.tv_zfrs_time)).getText().toString()));
        assertEquals(View.VISIBLE, zfrc.getVisibility());
        assertEquals(View.GONE, mcht.findViewById(R.id.rl_zdzmt).getVisibility());
        assertFalse(mcht.findViewById(R.id.tv_zdzmt_time).isShown()); // the lapsed right's date goes with its row
        assertEquals(View.GONE, mcht.findViewById(R.id.rl_syd).getVisibility());

        zfrc.performClick();
        Intent next = Screens.nextStarted(mcht, 2);
        assertEquals(ZfrcTaskSendActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void articleLinkBecomesAnOrderToPay() {
        Users.register(PHONE, "secret1");
        Accounts.grantAuth(PHONE, "readTimes", "2020-01-01", "2099-12-31");
        String link = Articles.publish("春季新品上市", "新品抢先看", "start.png");
        Activity mcht = Screens.open(Users.toMerchant());
        TextView until = mcht.findViewById(R.id.tv_rwfx_time);
        Backend.waitFor(() -> until.getText().toString().endsWith("2099-12-31"));
        click(mcht, R.id.rl_rwfx);
        Intent sendIntent = next(mcht, 2);
        assertOpens(HotTaskSendActivity.class, sendIntent);

        Activity send = Screens.open(sendIntent);
        TextView reads = send.findViewById(R.id.pre_read);
        Backend.waitFor(() -> "2000".contentEquals(reads.getText())); // a budget of 200 at 0.1 a read
        ((EditText) send.findViewById(R.id.edit_link)).setText(link);
        click(send, R.id.tv_post_task);
        assertOpens(OrderPayActivity.class, next(send, 20));
        JsonObject order = Store.all("order").get(0);
        assertEquals("春季新品上市", Store.str(order, "title"));
        assertEquals(link, Store.str(order, "articleUrl"));
        assertEquals(2000, Store.money(order, "qty").intValue());
        assertTrue(Store.str(order, "iconUrl"), Store.str(order, "iconUrl").contains("/files/")); // the cover, uploaded
    }

    /** A link to an article page that is gone: the import is reported as failed and no order is made. */
    @Test
    public void aLinkWithoutItsArticleIsReportedAsFailed() {
        Activity send = submitted(Articles.publish("春季新品上市", "新品抢先看", "start.png").replaceAll("/s/\\d+$", "/s/999999"));
        Backend.waitFor(() -> "导入图片失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof DialogView && d.isShowing())); // the loading view closed
        assertTrue(Store.all("order").isEmpty());
        assertTrue(send.findViewById(R.id.tv_post_task).isEnabled()); // submit can be pressed again
    }

    /** An article whose cover picture can't be fetched: the import is reported as failed, no order is made, submit can be pressed again. */
    @Test
    public void aCoverNotFetchedIsReportedAsFailed() {
        Activity send = submitted(Articles.publish("春季新品上市", "新品抢先看", "no-such-cover.png"));
        Backend.waitFor(() -> "导入图片失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(send.findViewById(R.id.tv_post_task).isEnabled());
        assertTrue(Store.all("order").isEmpty());
    }

    /** A merchant with read times enters the link on the hot task screen and presses submit. */
    private static Activity submitted(String link) {
        Users.register(PHONE, "secret1");
        Accounts.grantAuth(PHONE, "readTimes", "2020-01-01", "2099-12-31");
        Activity mcht = Screens.open(Users.toMerchant());
        TextView until = mcht.findViewById(R.id.tv_rwfx_time);
        Backend.waitFor(() -> until.getText().toString().endsWith("2099-12-31"));
        click(mcht, R.id.rl_rwfx);
        Activity send = Screens.open(next(mcht, 2));
        TextView reads = send.findViewById(R.id.pre_read);
        Backend.waitFor(() -> "2000".contentEquals(reads.getText()));
        ((EditText) send.findViewById(R.id.edit_link)).setText(link);
        click(send, R.id.tv_post_task);
        return send;
    }
}
