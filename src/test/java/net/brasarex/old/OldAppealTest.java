package net.brasarex.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;

import com.google.gson.JsonObject;

import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.RepresentationActivity;
import net.brasarex.activity.TaskDetailActivity;
import net.brasarex.entity.RedReply;
import net.brasarex.task.OrderAuditTask;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Older screens: an appeal on a refused task (RepresentationActivity → redReportAppAction/addReplyInfo.do), offered by its detail. */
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

    /** Appeals filed from the task's detail are listed there, three at most: then the detail opens the form no more. */
    @Test
    public void appealsShowOnTheDetailUpToThree() {
        String orderId = OldTaskKindsTest.order(69, 1, "转发新品海报");
        OldTaskKindsTest.taker(false);
        OldClaimsTest.claim(orderId, "");
        Activity detail = Screens.open(new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                .putExtra("id", Integer.parseInt(orderId)).putExtra("categoryid", 69));
        ListView reasons = detail.findViewById(R.id.lv_appeal);
        Backend.waitFor(() -> "转发新品海报".contentEquals(((TextView) detail.findViewById(R.id.task_detail_title)).getText()));
        for (int n = 1; n <= 3; n++) {
            detail.findViewById(R.id.task_representation_btn).performClick();
            Intent form = shadowOf(detail).getNextStartedActivityForResult().intent;
            Activity screen = Screens.open(form);
            ((EditText) screen.findViewById(R.id.edit_representation_content)).setText("补充说明" + n);
            screen.findViewById(R.id.btn_submit).performClick();
            Backend.waitFor(screen::isFinishing);
            shadowOf(detail).receiveResult(form, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            int filed = n;
            Backend.waitFor(() -> reasons.getAdapter().getCount() == filed);
        }
        assertEquals("补充说明1", ((RedReply) reasons.getAdapter().getItem(0)).getReplyContent());
        shadowOf(detail).clearNextStartedActivities();
        detail.findViewById(R.id.task_representation_btn).performClick();
        assertNull(shadowOf(detail).getNextStartedActivityForResult());
    }

    /** A refused task's detail (my tasks → TaskDetailActivity) offers the appeal; once it is filed, the supplements left. */
    @Test
    public void refusedTaskOffersAppealThenSupplements() {
        String merchant = OldOrderActionsTest.signIn("13800000361"), orderId = OldOrderActionsTest.order(true);
        String me = OldOrderActionsTest.takerSubmits("13800000362", orderId, merchant);
        String task = Store.str(OldOrderActionsReviewTest.task(orderId, me), "id");
        assertEquals(4, OldOrderActionsTest.call(h -> new OrderAuditTask(RuntimeEnvironment.getApplication(), task, "4", "截图不清晰", h)).what);
        Activity detail = OldTaskHallTest.finishedTaskDetail(me);
        View panel = detail.findViewById(R.id.layout_task_representation);
        Backend.waitFor(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals("截图不清晰", ((TextView) detail.findViewById(R.id.task_representation)).getText().toString());
        detail.findViewById(R.id.task_representation_btn).performClick();
        Intent form = shadowOf(detail).getNextStartedActivityForResult().intent;
        Activity screen = Screens.open(form);
        ((EditText) screen.findViewById(R.id.edit_representation_content)).setText("截图已按要求提交");
        screen.findViewById(R.id.btn_submit).performClick();
        Backend.waitFor(screen::isFinishing);
        shadowOf(detail).receiveResult(form, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        TextView more = detail.findViewById(R.id.btn_resupplement);
        Backend.waitFor(() -> "我要补充(最多2次)".contentEquals(more.getText()));
        assertEquals(View.VISIBLE, more.getVisibility());
        assertFalse(detail.findViewById(R.id.task_representation_btn).isShown()); // the appeal's entry hides with its panel
    }

    /** The appeal's picture replaced on its slot (picked, cropped, uploaded) is sent alone, without the one it replaced. */
    @Test
    public void replacedPictureIsSentAlone() {
        Activity screen = appeal();
        GridView grid = screen.findViewById(R.id.task_img_grid_upload);
        for (int n = 0; n < 2; n++) { // the add cell, then the picture now on it
            Adapter before = grid.getAdapter();
            grid.performItemClick(null, 0, 0);
            ShadowDialog.getLatestDialog().findViewById(R.id.radio2).performClick(); // the gallery
            IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
            shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/" + n)));
            IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
            shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK,
                    new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
            Backend.waitFor(() -> grid.getAdapter() != before); // uploaded
        }
        ((EditText) screen.findViewById(R.id.edit_representation_content)).setText("截图已重新上传");
        screen.findViewById(R.id.btn_submit).performClick();
        Backend.waitFor(screen::isFinishing);
        String images = Store.str(Store.all("do.redReportAppAction.replyinfo").get(0), "images");
        assertFalse(images.isEmpty());
        assertFalse(images, images.contains(","));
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
