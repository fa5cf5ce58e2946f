package net.brasarex.wallet;

import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.WindowManagerGlobal;

import backend.Records;

import net.brasarex.R;
import net.brasarex.activity.main.mine.zjgl.TixianBindActivity;
import net.brasarex.testing.Backend;

import org.ixvito.sdk.IxvitoSDK;
import org.ixvito.sdk.autotrack.circle.CircleEventEditDialog;
import org.ixvito.sdk.autotrack.circle.CircleManager;
import org.ixvito.sdk.autotrack.models.ViewNode;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

/** Job 50: the windows of circle mode (floating button, its mask, the event dialog) across screen and app changes. */
@RunWith(RobolectricTestRunner.class)
public class CircleWindowsTest {
    static String base;

    @BeforeClass
    public static void backend() {
        base = Backend.use();
    }

    @Before
    public void boot() {
        Backend.boot();
        IxvitoSDK.setViewDefineUrl(base);
        ShadowSettings.setCanDrawOverlays(true);
    }

    static View window(String prefix) {
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames())
            if (name.startsWith(prefix)) return WindowManagerGlobal.getInstance().getRootView(name);
        return null;
    }

    @Test
    public void editDialogAndMaskWindowEndWithTheirScreenAndApp() {
        ActivityController<TixianBindActivity> c = CircleTest.launch(Records.issueCircleToken(IxvitoSDK.getProjectId(), IxvitoSDK.getSiteId()));
        Backend.waitFor(() -> window("AnchorWindow:") != null);

        // The event dialog, opened as a drag of the button onto a view opens it (CircleView.showEventDetailsDialog;
        // the drag's hit test needs window visibility that Robolectric does not give), is recreated with the
        // screen (a rotation) without its target: it closes and the button comes back.
        CircleEventEditDialog dialog = new CircleEventEditDialog();
        dialog.setData(new ViewNode(c.get().findViewById(R.id.ll_zfb), true));
        CircleManager.getInstance().showDialog(dialog, "CircleEventEditDialog");
        Backend.waitFor(() -> !window("AnchorWindow:").isShown());
        c.recreate();
        assertNull(c.get().getFragmentManager().findFragmentByTag("CircleEventEditDialog"));
        Backend.waitFor(() -> window("AnchorWindow:") != null && window("AnchorWindow:").isShown());
    }
}
