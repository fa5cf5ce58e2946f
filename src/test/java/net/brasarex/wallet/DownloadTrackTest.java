package net.brasarex.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import net.brasarex.testing.Backend;

import org.ixvito.sdk.DownloadTracker;
import org.ixvito.sdk.IxvitoSDK;
import org.ixvito.sdk.QueryParams;
import org.ixvito.sdk.TrackerKernel;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The analytics SDK's report of the app's download: which build was installed, and from which store. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTrackTest {
    @BeforeClass
    public static void backend() {
        Backend.use();
    }

    @Before
    public void boot() {
        Backend.boot();
    }

    @Test
    public void downloadIsReportedWithTheBuildAndTheStore() {
        RuntimeEnvironment.getApplication().getPackageManager().setInstallerPackageName("net.brasarex", "com.huawei.appmarket");
        TrackerKernel tracker = IxvitoSDK.getTracker();
        DownloadTracker download = new DownloadTracker(tracker);
        download.trackNewAppDownload(DownloadTracker.Extra.NONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://net.brasarex:" + download.getVersion(), tracker.getLastEventX().get(QueryParams.URL));
        assertEquals("com.huawei.appmarket", tracker.getLastEventX().get(QueryParams.REFERER));
    }
}
