package net.brasarex.wallet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import backend.Records;

import net.brasarex.activity.main.mine.zjgl.TixianBindActivity;
import net.brasarex.testing.Backend;

import org.ixvito.sdk.IxvitoSDK;
import org.ixvito.sdk.autotrack.circle.CircleManager;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Circle mode of the analytics SDK, opened by its deep link when the app comes to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {
    static String base;

    @BeforeClass
    public static void backend() {
        base = Backend.use();
    }

    @Before
    public void boot() {
        Backend.boot();
        IxvitoSDK.setViewDefineUrl(base);
    }

    static ActivityController<TixianBindActivity> launch(String token) {
        Uri link = Uri.parse(("ixvito." + IxvitoSDK.getSiteId()).toLowerCase() + "://circle?source=qrcode&loginToken=" + token);
        Intent i = new Intent(Intent.ACTION_VIEW, link, RuntimeEnvironment.getApplication(), TixianBindActivity.class);
        return Robolectric.buildActivity(TixianBindActivity.class, i).setup();
    }

    @Test
    public void deepLinkLogsInToCircleModeAndAStaleTokenIsRefused() {
        ActivityController<TixianBindActivity> refused = launch("0123456789abcdef");
        Backend.waitFor(() -> "可视化定义身份校验失败: 授权已失效，请重新扫码开启".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(CircleManager.getInstance().isAppCircleEnabled());
        refused.pause().stop(); // the app goes to the background

        launch(Records.issueCircleToken(IxvitoSDK.getProjectId(), IxvitoSDK.getSiteId()));
        Backend.waitFor(() -> CircleManager.getInstance().isAppCircleEnabled());
        assertNotNull(CircleManager.getInstance().getLoginTokenInfo());
    }
}
