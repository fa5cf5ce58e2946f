package net.brasarex.old;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import backend.Store;

import net.brasarex.R;
import net.brasarex.activity.ActivityResourcesTypeTask;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Older order management: an order sent back for editing reopens its form filled from it (GetReEditTask). */
@RunWith(RobolectricTestRunner.class)
public class OldReEditTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    @Test
    public void sentBackOrderReopensFilled() {
        OldOrderActionsTest.signIn("13800002701");
        String id = OldOrderActionsTest.order(true); // chosen takers (isChoose 1): the form by chosen resources
        Store.get("oldOrder", id).addProperty("wState", 2); // the operator sends it back for editing
        Activity[] orders = new Activity[1];
        View row = OldOrderActionsTest.firstRow(orders);
        row.findViewById(R.id.edit_bt).performClick();
        Activity edit = Screens.open(OldOrderActionsReviewTest.next(orders[0], ActivityResourcesTypeTask.class));
        TextView name = edit.findViewById(R.id.et_Task);
        Backend.waitFor(() -> "转发新品海报".contentEquals(name.getText()));
        assertEquals("新品上市，欢迎选购", ((TextView) edit.findViewById(R.id.et_Content)).getText().toString());
    }
}
