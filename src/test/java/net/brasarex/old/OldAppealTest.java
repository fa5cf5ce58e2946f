package net.brasarex.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import backend.Store;

import com.google.gson.JsonObject;

import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.RepresentationActivity;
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

/** Job 11 (older): an appeal on a refused task (RepresentationActivity → redReportAppAction/addReplyInfo.do). */
@RunWith(RobolectricTestRunner.class)
public class OldAppealTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    static Activity appeal() {
        OldSignTest.signedIn();
        return Screens.open(new Intent(RuntimeEnvironment.getApplication(), RepresentationActivity.class).putExtra("id", 57));
    }

    @Test
    public void appealIsStored() {
        Activity screen = appeal();
        ((EditText) screen.findViewById(R.id.edit_representation_content)).setText("截图已按要求提交");
        screen.findViewById(R.id.cb_appeal).performClick(); // and report the merchant
        screen.findViewById(R.id.btn_submit).performClick();
        Backend.waitFor(screen::isFinishing);
        assertEquals(19, shadowOf(screen).getResultCode());
        List<JsonObject> rows = Store.all("do.redReportAppAction.replyinfo");
        assertEquals(1, rows.size());
        assertEquals("57", Store.str(rows.get(0), "taskId"));
        assertEquals("截图已按要求提交", Store.str(rows.get(0), "content"));
        assertEquals("1", Store.str(rows.get(0), "isReport"));
    }

    @Test
    public void emptyAppealIsRefused() {
        Activity screen = appeal();
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入申述内容", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertTrue(Store.all("do.redReportAppAction.replyinfo").isEmpty());
    }
}
