// Stand-in for OkServer's UploadListener: what an upload task reports, on the main thread; onFinish
// gets the request's converted answer. tag is the key the listener is registered under.
package com.lzy.okserver.upload;

import com.lzy.okgo.model.Progress;

public abstract class UploadListener<T> {
    public final Object tag;

    public UploadListener(Object tag) {
        this.tag = tag;
    }

    public abstract void onStart(Progress progress);

    public abstract void onProgress(Progress progress);

    public abstract void onError(Progress progress);

    public abstract void onFinish(T t, Progress progress);

    public abstract void onRemove(Progress progress);
}
