package net.brasarex.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import backend.Store;

import com.google.gson.JsonObject;

import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.InvitationPhone;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Older screens: invite a friend by phone (InvitationPhone → SendSMSTask, redSkinTaskAction/sendSMS.do). */
@RunWith(RobolectricTestRunner.class)
public class OldInviteTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    static Activity invite(String phone) {
        OldTaskHallTest.signIn("13800000321");
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), InvitationPhone.class));
        ((EditText) screen.findViewById(R.id.et_phone_sort)).setText(phone);
        screen.findViewById(R.id.btn_login).performClick();
        return screen;
    }

    @Test
    public void invitationIsSent() {
        Activity screen = invite("13900000001");
        Backend.waitFor(screen::isFinishing);
        List<JsonObject> sent = Store.all("do.redSkinTaskAction.sendsms");
        assertEquals(1, sent.size());
        assertEquals("13900000001", Store.str(sent.get(0), "phone_sort"));
    }

    @Test
    public void badPhoneIsRefused() {
        Activity screen = invite("1390000");
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertTrue(Store.all("do.redSkinTaskAction.sendsms").isEmpty());
    }
}
