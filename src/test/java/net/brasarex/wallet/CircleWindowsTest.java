package net.brasarex.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;

import backend.Records;

import net.brasarex.R;
import net.brasarex.activity.main.mine.zjgl.TixianBindActivity;
import net.brasarex.testing.Backend;

import org.ixvito.sdk.IxvitoSDK;
import org.ixvito.sdk.autotrack.circle.CircleEventEditDialog;
import org.ixvito.sdk.autotrack.circle.CircleManager;
import org.ixvito.sdk.autotrack.circle.bean.LoginTokenInfo;
import org.ixvito.sdk.autotrack.models.ViewNode;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

/** The windows of circle mode (floating button, its mask, the event dialog) across screen and app changes. */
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

    /** The circle mode windows open now whose title starts with the prefix. */
    static int windows(String prefix) {
        shadowOf(Looper.getMainLooper()).idle(); // a window goes at the next turn of the main looper
        int n = 0;
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) if (name.startsWith(prefix)) n++;
        return n;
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

        // A tap on the button opens the mode chooser. With it open, the app goes to the background, comes back
        // (a new button and mask, the button kept hidden) and goes to the background again: no window stays.
        View button = window("AnchorWindow:");
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Backend.waitFor(() -> CircleManager.getInstance().isHasEditDialog());
        c.pause().stop();
        LoginTokenInfo before = CircleManager.getInstance().getLoginTokenInfo();
        c.restart().resume(); // back to the foreground: the deep link logs in again
        Backend.waitFor(() -> CircleManager.getInstance().getLoginTokenInfo() != before);
        assertEquals(1, windows("MaskWindow:"));
        c.pause().stop();
        assertEquals(0, windows("MaskWindow:") + windows("AnchorWindow:"));
    }
}
