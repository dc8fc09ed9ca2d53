/*
 * A lazily created singleton holds a cached thread pool and a handler on the main looper. The pool
 * starts threads as needed and reuses idle ones. The static execute and runOnUIThread send each
 * task to one or the other.
 */
package com.normevio.common.taskscheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on a shared background pool, or posts it to the main thread.
 */
public class TaskScheduler {

    /**
     * Marked volatile so the double-checked locking in getInstance never hands another thread a
     * partly constructed object.
     */
    private static volatile TaskScheduler sInstance;
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private TaskScheduler() {
    }

    public static TaskScheduler getInstance() {
        if (sInstance == null) {
            synchronized (TaskScheduler.class) {
                if (sInstance == null) {
                    sInstance = new TaskScheduler();
                }
            }
        }
        return sInstance;
    }

    public static void execute(Runnable task) {
        getInstance().mExecutor.execute(task);
    }

    public static void runOnUIThread(Runnable task) {
        // post only queues the task, so it runs later even when called from the main thread.
        getInstance().mMainHandler.post(task);
    }
}
