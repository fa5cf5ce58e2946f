package net.brasarex.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.dordabex.activity.ModuleActivity;
import com.dordabex.util.ModuleUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.brasarex.R;
import net.brasarex.html.activity.MainHtmlActivity;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** ModuleActivity asks moduleAction/getModuleConfig.do, downloads and unzips the H5 module, and MainHtmlActivity hosts it. */
@RunWith(RobolectricTestRunner.class)
public class ModuleTest {
    @BeforeClass
    public static void backend() {
        Backend.use();
    }

    @Before
    public void boot() {
        Backend.boot();
    }

    /** The device's free space where the module is kept (StatFs reads 0 under Robolectric). */
    static void freeSpace(long mb) {
        File dir = ModuleUtils.getSaveFileDir(RuntimeEnvironment.getApplication());
        ShadowStatFs.registerStats(dir, (int) (mb * 256), (int) (mb * 256), (int) (mb * 256));
    }

    @Test
    public void moduleIsDownloadedUnzippedAndOpenedThenNotDownloadedAgain() throws Exception {
        freeSpace(500);
        Activity module = buildActivity(ModuleActivity.class).setup().get();
        Intent next = Screens.nextStarted(module, 10);
        assertEquals(MainHtmlActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        File index = new File(ModuleUtils.getSaveFileDir(module), "index.html");
        assertTrue(new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8).contains("H5 模块"));
        assertTrue(module.isFinishing());

        Activity html = Screens.open(next);
        WebView web = html.findViewById(R.id.html_webview);
        assertEquals(Uri.fromFile(index).toString(), shadowOf(web).getLastLoadedUrl());

        // the installed version is current: Update 0, the page opens without a download
        index.delete();
        Activity again = buildActivity(ModuleActivity.class).setup().get();
        Intent second = Screens.nextStarted(again, 10);
        assertEquals(MainHtmlActivity.class.getName(), second == null ? null : second.getComponent().getClassName());
        assertTrue(!index.exists());
    }

    @Test
    public void theStickyConnectivityBroadcastAsksNoSecondConfig() {
        freeSpace(500);
        // the system's last connectivity broadcast, which a new receiver gets at once
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Activity module = buildActivity(ModuleActivity.class).setup().get();
        Intent next = Screens.nextStarted(module, 10);
        assertEquals(MainHtmlActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        assertEquals(null, Screens.nextStarted(module, 3)); // one config, one download, one page opened
    }

    @Test
    public void withoutRoomForTheModuleTheNoSpaceScreenShows() {
        freeSpace(5);
        Activity module = buildActivity(ModuleActivity.class).setup().get();
        assertEquals(null, Screens.nextStarted(module, 3));
        assertEquals(View.VISIBLE, module.findViewById(R.id.rl_c).getVisibility());
        assertEquals("重试", ((Button) module.findViewById(R.id.left_btn)).getText().toString());
        freeSpace(500);
        module.findViewById(R.id.left_btn).performClick();
        assertEquals(MainHtmlActivity.class.getName(), Screens.nextStarted(module, 10).getComponent().getClassName());
    }

    @Test
    public void aModuleThatCannotBeUnpackedShowsTheRetryScreen() throws Exception {
        freeSpace(500);
        // a folder where the module's page goes: the page can't be written there
        File blocked = new File(ModuleUtils.getSaveFileDir(RuntimeEnvironment.getApplication()), "index.html");
        assertTrue(new File(blocked, "old").mkdirs());
        Activity module = buildActivity(ModuleActivity.class).setup().get();
        assertEquals(null, Screens.nextStarted(module, 10));
        assertEquals(View.VISIBLE, module.findViewById(R.id.rl_c).getVisibility());
        assertEquals("重试", ((Button) module.findViewById(R.id.left_btn)).getText().toString());
        new File(blocked, "old").delete();
        blocked.delete();
        module.findViewById(R.id.left_btn).performClick();
        assertEquals(MainHtmlActivity.class.getName(), Screens.nextStarted(module, 10).getComponent().getClassName());
    }
}
