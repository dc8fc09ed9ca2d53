/*
 * Runs queued ImageTasks one at a time on a single daemon thread, in the order added; the queue's
 * lock also guards the terminated flag.
 */
package com.normevio.cache;

import com.normevio.util.Logger;

import java.util.LinkedList;

/**
 * Runs ImageTasks one after another on its own thread, in the order they were added, until
 * terminateTaskThread() is called; tasks still waiting then are dropped.
 */
public class ImageTaskExecutor {
    private final LinkedList<ImageTask> mTasks = new LinkedList<ImageTask>();
    private boolean mTerminated = false;
    private final Thread mThread;

    public ImageTaskExecutor() {
        mThread = new Thread("ImageTaskExecutor") {
            @Override
            public void run() {
                while (true) {
                    ImageTask task;
                    synchronized (mTasks) {
                        // Waiting in a loop rechecks the condition after every wakeup, including
                        // spurious ones; an interrupt ends the thread.
                        while (!mTerminated && mTasks.isEmpty()) {
                            try {
                                mTasks.wait();
                            } catch (InterruptedException e) {
                                return;
                            }
                        }
                        if (mTerminated) {
                            return;
                        }
                        task = mTasks.removeFirst();
                    }
                    try {
                        // Runs outside the lock, so addNewTask is not blocked while a task works;
                        // a thrown exception is logged and the loop goes on.
                        task.execute();
                    } catch (Exception e) {
                        Logger.d("ImageTaskExecutor: " + task.getImageUrl(), e);
                    }
                }
            }
        };
        mThread.setDaemon(true);
        mThread.start();
    }

    public void addNewTask(ImageTask task) {
        synchronized (mTasks) {
            // After termination, new tasks are ignored.
            if (mTerminated) {
                return;
            }
            mTasks.addLast(task);
            mTasks.notify();
        }
    }

    public void terminateTaskThread() {
        synchronized (mTasks) {
            mTerminated = true;
            mTasks.clear();
            // Wakes the waiting thread so it sees the flag and exits; a task already running still
            // finishes first.
            mTasks.notify();
        }
    }
}
