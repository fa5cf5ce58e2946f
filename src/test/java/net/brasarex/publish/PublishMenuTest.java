package net.brasarex.publish;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import backend.Accounts;

import net.brasarex.R;
import net.brasarex.activity.main.popularize.zfrc.ZfrcTaskSendActivity;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.testing.Users;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** (13) The merchant's publish menu shows the rows of the rights the account was granted, with their dates. */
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
        assertEquals(View.GONE, mcht.findViewById(R.id.rl_syd).getVisibility());

        zfrc.performClick();
        Intent next = Screens.nextStarted(mcht, 2);
        assertEquals(ZfrcTaskSendActivity.class.getName(), next.getComponent().getClassName());
    }
}
