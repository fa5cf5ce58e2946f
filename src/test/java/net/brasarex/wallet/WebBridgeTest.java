package net.brasarex.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import backend.Store;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import net.brasarex.R;
import net.brasarex.activity.html.H5JSNativeActivity;
import net.brasarex.activity.main.mine.invation.NewInvationFriendsActivity;
import net.brasarex.activity.main.mine.zjgl.TixianBindActivity;
import net.brasarex.activity.main.mine.zjgl.cz.RechargeActivity;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.UserInfoSaver;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The in-app web screen and the actions its page asks for through the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    @BeforeClass
    public static void backend() {
        Backend.use();
    }

    @Before
    public void boot() {
        Backend.boot();
        WalletTest.signIn("13800000048");
    }

    @After
    public void settle() {
        Backend.settle();
    }

    /** The payout-binding screen opens its web page; the page sends the user on to invite friends. */
    @Test
    public void bindPageOpensAndItsPageCanSendTheUserToInvites() {
        Activity bind = Robolectric.buildActivity(TixianBindActivity.class).setup().get();
        WalletTest.click(bind, R.id.ll_zfb);
        Intent web = Screens.nextStarted(bind, 2);
        assertEquals(RedContant.BINDALIPAY_URL, web.getStringExtra("url"));
        Activity page = Screens.open(web);
        assertEquals(RedContant.BINDALIPAY_URL, shadowOf((BridgeWebView) page.findViewById(R.id.wv)).getLastLoadedUrl());

        pageCalls(page, "{\"call\":4,\"action\":\"goInvitations\"}");
        assertEquals(NewInvationFriendsActivity.class.getName(), Screens.nextStarted(page, 1).getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void pageActionsChooseAResourceOpenRechargeAndDropAnInvalidToken() {
        Activity page = Screens.open(new Intent(RuntimeEnvironment.getApplication(), H5JSNativeActivity.class).putExtra("url", RedContant.H5_URL + "resource").putExtra("title", "资源"));
        pageCalls(page, "{\"call\":4,\"action\":\"" + RedContant.SAVE_SUBMIT + "\",\"price\":300}");
        Intent cz = Screens.nextStarted(page, 1);
        assertEquals(RechargeActivity.class.getName(), cz.getComponent().getClassName());
        assertEquals(300f, cz.getFloatExtra("amt", 0), 0f);

        pageCalls(page, "{\"call\":4,\"action\":\"choose\",\"resId\":77}");
        Backend.waitFor(page::isFinishing);
        assertEquals("77", Store.str(Store.all("selected").get(0), "resId"));

        pageCalls(page, "{\"call\":2}");
        assertFalse(UserInfoSaver.isLogin());
    }

    /** What the page's script does: WebViewJavascriptBridge.callHandler('jsCallNative', data) through BridgeNative.send. */
    static void pageCalls(Activity page, String data) {
        BridgeWebView wv = page.findViewById(R.id.wv);
        BridgeWebView.NativeSide side = (BridgeWebView.NativeSide) shadowOf(wv).getJavascriptInterface("BridgeNative");
        side.send("jsCallNative", data, "js_1");
        shadowOf(Looper.getMainLooper()).idle();
    }
}
