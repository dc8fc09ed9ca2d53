/*
 * Shows short toasts placed near the bottom of the screen, each built from a custom inflated
 * layout, through one lazily created instance shared by the whole process. toastShow reuses a
 * single cached Toast across calls and puts a freshly inflated view into it only when the message
 * differs from the last remembered one. toastShowTask builds a new Toast on every call, showing a
 * task name and a "+credits" line. Both methods swap the given context for its application context
 * before inflating, and keep only a weak reference to it.
 */
package com.normevio.common.utils;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.normevio.common.R;

import java.lang.ref.WeakReference;

public class ToastCommom {

    private WeakReference<Context> contextRef;
    /**
     * Published through double-checked locking in getToastCommom; volatile makes the fully
     * constructed object visible to other threads.
     */
    private static volatile ToastCommom instance;
    private Toast toast = null;
    private String lastMessage;
    private static long lastShowTime;
    private static long currentShowTime;

    private ToastCommom() {
    }

    public static ToastCommom getToastCommom() {
        if (instance == null) {
            synchronized (ToastCommom.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) {
                    instance = new ToastCommom();
                }
            }
        }

        return instance;
    }

    public void toastShow(Context context, String msg) {

        if (context == null) {
            Logger.e("context is null");
            return;
        }

        // Using the application context means the cached toast never holds an activity; a context
        // that is already an Application is kept as it is.
        if (!(context instanceof Application)) {
            context = context.getApplicationContext();
        }
        contextRef = new WeakReference<Context>(context);


        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.toast_commom, null);

        TextView title = (TextView) layout.findViewById(R.id.toast_tv);
        title.setText(msg);

        // On the first call the toast is created, offset 100dp up from the bottom, and shown with
        // this layout.
        if (toast == null) {
            toast = new Toast(contextRef.get());
            toast.setGravity(Gravity.BOTTOM, 0, DisplayUtils.dip2px(context, 100.0F));
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
            lastShowTime = System.currentTimeMillis();
        } else {
            currentShowTime = System.currentTimeMillis();

            // Same text as last time: the view already in the toast shows it, so the toast is only
            // shown again and the newly inflated layout is discarded.
            if (msg.equals(lastMessage)) {
                if (currentShowTime - lastShowTime > 0) {
                    toast.show();
                }
            } else {
                // New text: remember it, then put the new layout into the reused toast before
                // showing it.
                lastMessage = msg;
                toast.setGravity(Gravity.BOTTOM, 0, DisplayUtils.dip2px(context, 100.0F));
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(layout);
                toast.show();
            }

        }

        // Both timestamps are static, so they are shared across calls, and after this line they
        // hold the same value.
        lastShowTime = currentShowTime;
    }

    public void toastShowTask(@NonNull Context context, int credits, String taskName) {
        if (context == null) {
            Logger.e("context is null");
            return;
        }
        if (!(context instanceof Application)) {
            context = context.getApplicationContext();
        }

        contextRef = new WeakReference<Context>(context);

        LayoutInflater inflater = LayoutInflater.from(contextRef.get());
        View layout = inflater.inflate(R.layout.task_complete_dialog, null);
        TextView tvTaskName = (TextView) layout.findViewById(R.id.tvTaskName);
        TextView tvCredits = (TextView) layout.findViewById(R.id.tvCredits);

        tvTaskName.setText(taskName);
        // The credit count gets a leading plus sign, so 5 is shown as "+5".
        tvCredits.setText("+" + credits);

        if (contextRef.get() == null) {
            return;
        }
        // This is a local Toast, not the cached field, so a task toast never replaces the view
        // used by toastShow.
        Toast toast = new Toast(contextRef.get());
        toast.setGravity(Gravity.BOTTOM, 0, DisplayUtils.dip2px(context, 100.0F));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
}
