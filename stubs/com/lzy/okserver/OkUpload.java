// Stand-in for OkServer's OkUpload: upload tasks kept by tag, run on a small pool of background
// threads.
package com.lzy.okserver;

import com.lzy.okgo.request.Request;
import com.lzy.okserver.upload.UploadTask;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OkUpload {
    private static final OkUpload INSTANCE = new OkUpload();

    private final Map<String, UploadTask<?>> tasks = new HashMap<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "OkUpload");
        thread.setDaemon(true);
        return thread;
    });

    public static OkUpload getInstance() {
        return INSTANCE;
    }

    /** The task kept under tag, or a new one (unstarted) sending request. */
    @SuppressWarnings("unchecked")
    public static <T> UploadTask<T> request(String tag, Request<T, ? extends Request> request) {
        synchronized (INSTANCE.tasks) {
            UploadTask<T> task = (UploadTask<T>) INSTANCE.tasks.get(tag);
            if (task == null) {
                task = new UploadTask<>(tag, request);
                INSTANCE.tasks.put(tag, task);
            }
            return task;
        }
    }

    @SuppressWarnings("unchecked")
    public <T> UploadTask<T> getTask(String tag) {
        synchronized (tasks) {
            return (UploadTask<T>) tasks.get(tag);
        }
    }

    /** Forgets the task; a running upload stops, listeners get onRemove. */
    public UploadTask<?> removeTask(String tag) {
        UploadTask<?> task;
        synchronized (tasks) {
            task = tasks.remove(tag);
        }
        if (task != null) {
            task.remove();
        }
        return task;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
