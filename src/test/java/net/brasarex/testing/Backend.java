// Test helper for the backend stand-in (stubs/server, package backend), which stands in for the
// app's server that can't be had here: starts it in this JVM and points the app's NetAide at it.
package net.brasarex.testing;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import backend.BackendServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import net.brasarex.network.NetAide;
import net.brasarex.utils.G;
import net.brasarex.utils.OperateInfoSaver;
import net.brasarex.utils.UserInfoSaver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public final class Backend {
    private static String base;

    private Backend() {}

    /**
     * Starts the server once (a free loopback port; NetAide caches its Retrofit, so the port stays
     * fixed), sets NetAide.NETURL and NetAide.PDDURL to it and empties the store. Call it in @Before, before the app's
     * first request and before classes that copy NETURL when they load (ImageUploadTask, RedContant).
     * Returns the base URL, e.g. http://127.0.0.1:PORT.
     */
    public static synchronized String use() {
        // As on a device, Retrofit and OkHttp pick their Android platform (callbacks on the main thread).
        System.setProperty("java.vm.name", "Dalvik");
        if (base == null) {
            try {
                base = BackendServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        NetAide.NETURL = base + "/api/";
        NetAide.PDDURL = base + "/"; // the outside goods API (stand-in: backend.Goods)
        BackendServer.reset();
        return base;
    }

    /**
     * Starts the app as a device would: the device has an id (Settings.Secure.ANDROID_ID, which
     * RedPeopleApp stores at start), the services the app asked for run, and the first token arrives.
     */
    public static void boot() {
        use();
        // Statics that a new process starts afresh: the first Application's preferences, and ButterKnife's click guard,
        // which a click of an earlier test may have left shut (its reopening task went with that test's main looper).
        setStatic("net.brasarex.utils.SharedPreferencesDB", "instance", null);
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        for (String ui : new String[] {"toast", "cacheToast", "dialog", "progressDialog", "progressContext", "dialogContext"}) {
            setStatic("net.brasarex.utils.G", ui, null); // toasts and dialogs made with the earlier test's Application
        }
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c9a1be07d4c3a");
        OperateInfoSaver.saveDeviceId(G.getDeviceId(app));
        Screens.runServices();
        waitFor(() -> !TextUtils.isEmpty(UserInfoSaver.getToken()));
    }

    private static void setStatic(String cls, String field, Object value) {
        try {
            java.lang.reflect.Field f = Class.forName(cls).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Call in @After: lets the test's requests still in flight answer within the test, so that no
     * answer lands in the next test's app.
     */
    public static void settle() {
        okhttp3.Dispatcher calls = NetAide.getNewHttpClient().dispatcher();
        for (int i = 0; i < 300; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (calls.runningCallsCount() + calls.queuedCallsCount() == 0) break;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, where Retrofit delivers its callbacks, until the condition holds;
     * fails after about twenty seconds of real time.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 2000; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        throw new AssertionError("no answer from the backend stand-in in time");
    }
}
