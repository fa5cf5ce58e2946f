// Test helper for the backend stand-in (stubs/server, package backend), which stands in for the
// app's server that can't be had here: starts it in this JVM and points the app's NetAide at it.
package net.brasarex.testing;

import android.os.Looper;

import backend.BackendServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import net.brasarex.network.NetAide;

import org.robolectric.Shadows;

public final class Backend {
    private static String base;

    private Backend() {}

    /**
     * Starts the server once (a free loopback port; NetAide caches its Retrofit, so the port stays
     * fixed), sets NetAide.NETURL to it and empties the store. Call it in @Before, before the app's
     * first request and before classes that copy NETURL when they load (ImageUploadTask, RedContant).
     * Returns the base URL, e.g. http://127.0.0.1:PORT.
     */
    public static synchronized String use() {
        if (base == null) {
            try {
                base = BackendServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        NetAide.NETURL = base + "/api/";
        BackendServer.reset();
        return base;
    }

    /**
     * Runs the main looper, where Retrofit delivers its callbacks, until the condition holds;
     * fails after about ten seconds of real time.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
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
