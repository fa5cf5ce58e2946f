/*
 * Runs tasks on one shared cached pool that reuses idle threads and starts new ones without limit.
 */
package net.brasarex.network;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 共享线程池
 */

public class TDUtils {

    private static ExecutorService totalPool = Executors.newCachedThreadPool();

    public static void execute(Runnable run) {
        totalPool.execute(run);
    }


}
