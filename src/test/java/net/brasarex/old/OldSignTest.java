package net.brasarex.old;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;



import java.util.Collections;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.CalendarSignActivity;
import net.brasarex.entity.RedSign;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.utils.ExecutorThread;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older daily sign-in (redSignAction/autoSign.do, as the old centre page calls it) and its calendar (CalendarSignActivity). */
@RunWith(RobolectricTestRunner.class)
public class OldSignTest {
    static final String PHONE = "13800000012";

    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    /** Registers and signs in on the current screens; its accountId. */
    static String signedIn() {
        return OldTaskHallTest.signIn(PHONE);
    }

    static List<Message> sign(String accountId) {
        List<Message> got = new java.util.ArrayList<>();
        Handler h = new Handler(Looper.getMainLooper()) {
            @Override public void handleMessage(Message msg) { got.add(Message.obtain(msg)); }
        };
        ExecutorThread.getExecutorThread().getSignData(Collections.singletonMap("accountId", accountId), h, RuntimeEnvironment.getApplication());
        Backend.waitFor(() -> !got.isEmpty());
        return got;
    }

    @Test
    public void signInShowsOnCalendar() {
        String id = signedIn();
        Message m = sign(id).get(0);
        assertEquals(1, m.what);
        assertEquals(1, ((RedSign) m.obj).getContinuouTimes());

        Activity cal = Screens.open(new Intent(RuntimeEnvironment.getApplication(), CalendarSignActivity.class));
        TextView reward = cal.findViewById(R.id.tv_reward);
        Backend.waitFor(() -> "1元".contentEquals(reward.getText()));
        assertEquals("1/7", ((net.brasarex.view.progressbar.TextRoundCornerProgressBar) cal.findViewById(R.id.text_progressbar)).getProgressText());
    }

    @Test
    public void secondSignTheSameDayIsRefused() {
        String id = signedIn();
        sign(id);
        Message again = sign(id).get(0);
        assertEquals(3, again.what);
        assertEquals("今天已经签到过了", again.obj);
    }
}
