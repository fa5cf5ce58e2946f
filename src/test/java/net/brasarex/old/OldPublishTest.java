package net.brasarex.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import backend.Store;

import com.google.gson.JsonObject;

import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.ActivityReleasePlatform;
import net.brasarex.activity.ActivitySelectResource;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Older publishing: a WeChat-moments link task (ActivityReleasePlatform → redSkinOrderAction/releaseFriendTask.do) → ActivitySelectResource. */
@RunWith(RobolectricTestRunner.class)
public class OldPublishTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    static Activity release() {
        OldTaskHallTest.signIn("13800000311");
        return Screens.open(new Intent(RuntimeEnvironment.getApplication(), ActivityReleasePlatform.class).putExtra("type", "69"));
    }

    static void fill(Activity screen, String link) {
        ((EditText) screen.findViewById(R.id.et_Task)).setText("新店开业转发");
        ((EditText) screen.findViewById(R.id.et_Mobile)).setText("13800000311");
        ((EditText) screen.findViewById(R.id.et_link)).setText(link);
        ((EditText) screen.findViewById(R.id.et_name)).setText("开业大酬宾");
    }

    @Test
    public void linkTaskIsStoredAndGoesToResources() {
        Activity screen = release();
        fill(screen, "http://shop.example/open");
        screen.findViewById(R.id.spinner).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 博主自拟
        screen.findViewById(R.id.btn_resource).performClick();
        Intent next = Screens.nextStarted(screen, 5);
        assertNotNull(next);
        assertEquals(ActivitySelectResource.class.getName(), next.getComponent().getClassName());
        List<JsonObject> orders = Store.all("oldOrder");
        assertEquals(1, orders.size());
        JsonObject o = orders.get(0);
        assertEquals(Store.str(o, "id"), next.getStringExtra("taskid"));
        assertEquals("69", Store.str(o, "categoryid"));
        assertEquals("新店开业转发", Store.str(o, "activityName"));
        assertEquals("1", Store.str(o, "zfType")); // the wording type chosen, not the specified one
        assertEquals("0", Store.str(o, "payState")); // unpaid until confirmed and paid
    }

    @Test
    public void storedLinkTaskIsRepublishedWithItsWording() {
        Activity screen = release();
        fill(screen, "http://shop.example/open");
        screen.findViewById(R.id.btn_resource).performClick();
        String id = Screens.nextStarted(screen, 5).getStringExtra("taskid");
        Activity again = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ActivityReleasePlatform.class)
                .putExtra("type", "69").putExtra("AgainOrderId", id)); // 再次发布 of a moments order: no selecttype
        assertEquals("再次发布(朋友圈)", ((TextView) again.findViewById(R.id.text_title)).getText().toString());
        TextView spinner = again.findViewById(R.id.spinner);
        Backend.waitFor(() -> "指定分享语".contentEquals(spinner.getText())); // the wording the link order was sent with
        assertEquals("开业大酬宾", ((TextView) again.findViewById(R.id.et_name)).getText().toString());
        assertEquals("新店开业转发", ((TextView) again.findViewById(R.id.et_Task)).getText().toString());
    }

    @Test
    public void badLinkIsRefused() {
        Activity screen = release();
        fill(screen, "not a link");
        screen.findViewById(R.id.btn_resource).performClick();
        assertEquals("分享链接格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(Store.all("oldOrder").isEmpty());
    }
}
