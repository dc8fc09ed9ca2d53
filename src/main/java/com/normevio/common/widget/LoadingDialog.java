/*
 * Centered loading dialog built by a static factory that remembers the latest instance and its
 * context through weak references. setDialogInfo writes text into the tvLoading view of that
 * remembered instance, and reset clears both references and dismisses it. Because both fields are
 * static, these methods act on the most recently created dialog, not necessarily on the receiver.
 */
package com.normevio.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.normevio.common.R;

import java.lang.ref.WeakReference;

public class LoadingDialog extends Dialog {
    private static WeakReference<LoadingDialog> instanceRef;
    private static WeakReference<Context> contextRef;

    private TextView loadingText;

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Each call replaces the shared instance and does not dismiss the previous one. The context and
     * the instance are held statically only through weak references.
     */
    public static LoadingDialog createDialog(Context context){
        contextRef = new WeakReference<Context>(context);
        LoadingDialog instance = new LoadingDialog(contextRef.get(), R.style.LoadingDialog);
        instanceRef = new WeakReference<LoadingDialog>(instance);
        instance.setContentView(R.layout.dialog_loading);
        instance.getWindow().getAttributes().gravity = Gravity.CENTER;
        return instance;
    }

    /**
     * Empty body without a super call, so focus changes do nothing here.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    /**
     * A repeat call finds both references null and only clears loadingText.
     */
    public void reset(){
        loadingText = null;

        if(contextRef != null){
            contextRef.clear();
            contextRef = null;
        }

        LoadingDialog instance = instanceRef != null ? instanceRef.get() : null;
        instanceRef = null;
        if(instance != null){
            instance.dismiss();
        }
    }

    public LoadingDialog setDialogInfo(String str){
        // Returns null without setting text when no dialog was created, reset ran, or the instance
        // was collected.
        LoadingDialog instance = instanceRef != null ? instanceRef.get() : null;
        if(instance != null){
            loadingText = (TextView)instance.findViewById(R.id.tvLoading);
            loadingText.setText(str);
        }
        return instance;
    }
}
