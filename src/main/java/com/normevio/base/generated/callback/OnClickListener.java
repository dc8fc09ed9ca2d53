/*
 * Forwards each click to one shared Listener along with the integer id fixed at construction, so a
 * single listener can tell many click sources apart by that id.
 */
package com.normevio.base.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener{
    final com.normevio.base.generated.callback.OnClickListener.Listener listener;
    final int callbackId;
    public OnClickListener(com.normevio.base.generated.callback.OnClickListener.Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }
    @Override
    public void onClick(android.view.View view) {
        this.listener._internalCallbackOnClick(this.callbackId, view);
    }
    public interface Listener {
        void _internalCallbackOnClick(int callbackId, android.view.View view);
    }
}
