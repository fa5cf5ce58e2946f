package net.brasarex.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.config.Config;
import net.brasarex.html.activity.ActivityApproveHtml;
import net.brasarex.html.activity.MainHtmlActivity;
import net.brasarex.html.activity.WebViewActivity;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The H5 module's page calls the native side through AndroidBridge (JS object "android") in MainHtmlActivity. */
@RunWith(RobolectricTestRunner.class)
public class AndroidBridgeTest {
    MainHtmlActivity host;
    WebView web;
    AndroidBridge android;

    @BeforeClass
    public static void backend() {
        Backend.use();
    }

    @Before
    public void boot() {
        Backend.boot();
        host = buildActivity(MainHtmlActivity.class).setup().get();
        web = host.findViewById(R.id.html_webview);
        android = (AndroidBridge) shadowOf(web).getJavascriptInterface("android");
    }

    /** What the page's callBackMethod was last handed. */
    String answer() {
        String url = shadowOf(web).getLastLoadedUrl();
        return url != null && url.startsWith("javascript:callBackMethod('") ? url : null;
    }

    @Test
    public void pageRequestIsSentToTheServerAndItsAnswerHandedBack() {
        long id = HtmlTesting.signIn("13800000011");
        android.androidSetAccount("{\"accountId\":\"" + id + "\",\"username\":\"13800000011\",\"password\":\"secret1\"}");
        android.androidDataTask("{\"type\":1,\"url\":\"" + Config.HOST + "redSkinNearAction/updateAccountXY.do\",\"_requestCode\":7,"
                + "\"param\":\"{\\\"accountId\\\":" + id + ",\\\"city\\\":\\\"杭州市\\\",\\\"lng\\\":120.15,\\\"lat\\\":30.28}\"}");
        Backend.waitFor(() -> answer() != null);
        // the server answers with the location it stored
        assertTrue(answer(), answer().contains("\"success\":true") && answer().contains("\"_requestCode\":7")
                && answer().contains("\"accountId\":" + id) && answer().contains("\"city\":\"杭州市\""));

        // a request the server refuses comes back with its message
        android.androidDataTask("{\"url\":\"" + Config.HOST + "redSkinNearAction/updateAccountXY.do\",\"_requestCode\":8,"
                + "\"param\":\"{\\\"accountId\\\":" + id + "}\"}");
        Backend.waitFor(() -> answer() != null && answer().contains("\"_requestCode\":8"));
        assertTrue(answer(), answer().contains("\"success\":false") && answer().contains("缺少参数city"));
    }

    @Test
    public void accountSetByThePageIsKeptForItUntilItsPasswordIsCleared() {
        assertEquals("", android.androidUserPwd());
        android.androidSetAccount("{\"accountId\":\"42\",\"username\":\"13800000012\",\"password\":\"pw\"}");
        assertEquals("13800000012,pw", android.androidUserPwd());
        assertEquals("{\"R_User\":\"13800000012\",\"R_Pwd\":\"pw\"}", android.androidReturnUserPwd());
        android.androidPwdEmpty();
        assertEquals("", android.androidUserPwd());
    }

    @Test
    public void linksOpenInTheAppsWebScreensAndNonLinksAreIgnored() {
        android.androidOpenLink("{\"url\":\"not a link\",\"title\":\"x\"}");
        assertNull(shadowOf(host).getNextStartedActivity());

        android.androidOpenLink("{\"url\":\"https://m.example.com/a\",\"title\":\"活动\"}");
        Intent link = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        Activity page = Screens.open(link);
        assertEquals("活动", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals("https://m.example.com/a", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        android.WeiBoAndroid("{\"url\":\"https://m.example.com/weibo\",\"title\":\"微博认证\"}");
        Intent approve = shadowOf(host).getNextStartedActivity();
        assertEquals(ActivityApproveHtml.class.getName(), approve.getComponent().getClassName());
        Activity auth = Screens.open(approve);
        assertNotNull(auth.findViewById(R.id.gg_webview));
        assertEquals("https://m.example.com/weibo", shadowOf((WebView) auth.findViewById(R.id.gg_webview)).getLastLoadedUrl());

        android.androidOpenHotText("{\"notyText1\":\"转发热文\",\"notyText2\":\"赚佣金\"}");
        Activity hot = Screens.open(shadowOf(host).getNextStartedActivity()); // shares its layout with activity.ActivityHotTextGetDetail
        assertNotNull(hot.findViewById(R.id.wv_silver));
    }
}
