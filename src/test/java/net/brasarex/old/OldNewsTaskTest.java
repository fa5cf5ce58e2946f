package net.brasarex.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import backend.OldTasks;

import net.brasarex.R;
import net.brasarex.activity.NewsDetailActivity;
import net.brasarex.activity.TaskListActivity;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.testing.Users;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** An older news task (category 70) in the task list opens NewsDetailActivity with the extras the list puts; its share icon offers the share sheet. */
@RunWith(RobolectricTestRunner.class)
public class OldNewsTaskTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    @Test
    public void aNewsTaskOpensItsPageAndShares() {
        OldTaskHallTest.signIn("13800000501");
        OldTasks.publish("13800000501", 70, 1, "本地新闻速递", "0.50", 2); // a merchant's paid news order
        Users.signOut();
        OldTaskHallTest.signIn("13800000502");
        Activity list = Screens.open(new Intent(RuntimeEnvironment.getApplication(), TaskListActivity.class).putExtra("title", "任务"));
        ListView rows = list.findViewById(R.id.task_list);
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 1);
        rows.performItemClick(null, 1, 0); // the list's header takes position 0
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(70, next.getIntExtra("categoryid", 0));

        Activity news = Screens.open(next);
        assertTrue(news.findViewById(R.id.wv) instanceof WebView);
        assertEquals("新闻媒体详情", ((TextView) news.findViewById(R.id.tv_title)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets one click through until the looper runs
        news.findViewById(R.id.iv_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertNotNull(sheet.findViewById(R.id.tv_pyq)); // the share sheet: 朋友圈 …
    }
}
