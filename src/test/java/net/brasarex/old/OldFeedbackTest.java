package net.brasarex.old;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import backend.Store;

import com.google.gson.JsonObject;

import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.TicklActivity;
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

/** Older screens: feedback (TicklActivity → FeedBackTask, suggestAction/addSuggest.do). */
@RunWith(RobolectricTestRunner.class)
public class OldFeedbackTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    @Test
    public void feedbackIsStoredAndScreenCloses() {
        String me = OldTaskHallTest.signIn("13800000331");
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), TicklActivity.class));
        screen.findViewById(R.id.bt_next).performClick();
        assertEquals("请输入反馈意见", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.feed_back_content)).setText("  列表加载太慢  ");
        screen.findViewById(R.id.bt_next).performClick();
        Backend.waitFor(screen::isFinishing);
        List<JsonObject> rows = Store.all("do.suggestAction.suggest");
        assertEquals(1, rows.size());
        assertEquals("列表加载太慢", Store.str(rows.get(0), "content"));
        assertEquals(me, Store.str(rows.get(0), "accountId"));
    }
}
