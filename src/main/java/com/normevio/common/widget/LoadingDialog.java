package com.normevio.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.normevio.common.R;

import java.lang.ref.WeakReference;

public class LoadingDialog extends Dialog {
    private static LoadingDialog instance;
    private static WeakReference<Context> contextRef;

    private TextView loadingText;

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Each call replaces the shared instance and does not dismiss the previous one. The context is
     * held statically only through a weak reference.
     */
    public static LoadingDialog createDialog(Context context){
        contextRef = new WeakReference<Context>(context);
        instance = new LoadingDialog(contextRef.get(), R.style.LoadingDialog);
        instance.setContentView(R.layout.dialog_loading);
        instance.getWindow().getAttributes().gravity = Gravity.CENTER;
        return instance;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    /**
     * Works on the static state, so it dismisses the shared instance, which need not be this
     * object.
     */
    public void reset(){
        loadingText = null;

        if(contextRef != null){
            contextRef.clear();
            contextRef = null;
        }

        if(instance != null){
            instance.dismiss();
            instance = null;
        }
    }

    /**
     * Sets the text on the shared instance's tvLoading. Returns null if no dialog was created or
     * after reset.
     */
    public LoadingDialog setDialogInfo(String str){
        if(instance != null){
            loadingText = (TextView)instance.findViewById(R.id.tvLoading);
            loadingText.setText(str);
        }
        return instance;
    }
}
