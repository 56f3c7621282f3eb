/*
 * Provides one process-wide cached thread pool. submit creates the pool on first use under a lock
 * and then hands each task to it.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public class ThreadPoolHelper {

    private static class InstanceHolder {
        static ThreadPoolHelper INSTANCE = new ThreadPoolHelper();
    }

    private ExecutorService executor;

    /**
     * An empty array used only as the monitor for creating the pool lazily.
     */
    private final byte[] lock = {};

    public static ThreadPoolHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public Future<?> submit(Runnable runnable) {
        synchronized (lock) {
            if (executor == null) {
                // A cached pool starts threads on demand and reuses idle ones. Threads are named
                // ThreadPool_0, ThreadPool_1 and so on, in order of creation.
                executor = Executors.newCachedThreadPool(new ThreadFactory() {
                    int threadCount = 0;

                    @Override
                    public Thread newThread(Runnable r) {
                        Thread t = new Thread(r);
                        t.setName("ThreadPool_" + threadCount++);
                        return t;
                    }
                });
            }
        }
        // This runs outside the lock because the executor is set only once and is never replaced.
        // An exception thrown by the task is captured in the returned Future rather than reported.
        return executor.submit(runnable);

    }

    private ThreadPoolHelper() {

    }

}
