// Stand-in for OkServer's UploadTask: sends its request's body, counting the bytes written, and
// reports to the registered listeners on the main thread: onStart, onProgress (at most once per whole
// percent), then onFinish with the converter's result of the answer, or onError. start runs it on
// OkUpload's threads, run on the calling thread, restart sends it again from zero.
package com.lzy.okserver.upload;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.Request;
import com.lzy.okserver.OkUpload;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Keeps its tasks and progress only in memory, so they are gone once the process ends, unlike
 * OkServer, which saves each upload task through its UploadManager database and can restore it.
 */
public class UploadTask<T> implements Runnable {
    public final Map<Object, UploadListener<T>> listeners = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Progress progress = new Progress();

    private final Request<T, ? extends Request> request;
    private int runs;
    private boolean active;
    private boolean removed;
    private Call call;

    public UploadTask(String tag, Request<T, ? extends Request> request) {
        this.request = request;
        progress.tag = tag;
        progress.url = request.getUrl();
    }

    public UploadTask<T> register(UploadListener<T> listener) {
        if (listener != null) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    public UploadTask<T> start() {
        synchronized (this) {
            if (active || removed) {
                return this;
            }
            active = true;
        }
        OkUpload.getInstance().getExecutor().execute(this);
        return this;
    }

    /** Stops a running upload and sends it again. */
    public void restart() {
        synchronized (this) {
            runs++;
            active = false;
            if (call != null) {
                call.cancel();
            }
            progress.exception = null;
            progress.setSizes(0, -1);
            progress.fraction = 0;
        }
        start();
    }

    /** Called by OkUpload.removeTask. */
    public void remove() {
        synchronized (this) {
            removed = true;
            runs++;
            active = false;
            if (call != null) {
                call.cancel();
            }
        }
        final Progress snapshot = progress.copy();
        post(listener -> listener.onRemove(snapshot));
    }

    @Override
    public void run() {
        final int id;
        synchronized (this) {
            if (removed) {
                return;
            }
            id = ++runs;
            active = true;
        }
        try {
            final Progress started = progress.copy();
            post(listener -> listener.onStart(started));
            Call current = request.newCall(new CountingBody(request.generateRequestBody(), id));
            synchronized (this) {
                if (id != runs) {
                    return;
                }
                call = current;
            }
            T result;
            try (Response response = current.execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + response.message());
                }
                Converter<T> converter = request.getConverter();
                result = converter == null ? null : converter.convertResponse(response);
            }
            if (isCurrent(id)) {
                progress.fraction = 1;
                final Progress snapshot = progress.copy();
                post(listener -> listener.onFinish(result, snapshot));
            }
        } catch (Throwable e) {
            if (isCurrent(id)) {
                progress.exception = e;
                final Progress snapshot = progress.copy();
                post(listener -> listener.onError(snapshot));
            }
        } finally {
            synchronized (this) {
                if (id == runs) {
                    active = false;
                }
            }
        }
    }

    private synchronized boolean isCurrent(int id) {
        return id == runs && !removed;
    }

    private interface Event<T> {
        void deliver(UploadListener<T> listener);
    }

    private void post(final Event<T> event) {
        OkGo.getInstance().getDelivery().post(() -> {
            List<UploadListener<T>> copy;
            synchronized (listeners) {
                copy = new ArrayList<>(listeners.values());
            }
            for (UploadListener<T> listener : copy) {
                event.deliver(listener);
            }
        });
    }

    /** The request body, reporting progress as its bytes are written to the connection. */
    private class CountingBody extends RequestBody {
        private final RequestBody delegate;
        private final int id;
        private int percent = -1;

        CountingBody(RequestBody delegate, int id) {
            this.delegate = delegate;
            this.id = id;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    progress.setSizes(written, total);
                    int now = (int) (progress.fraction * 100);
                    if (now != percent && isCurrent(id)) {
                        percent = now;
                        final Progress snapshot = progress.copy();
                        post(listener -> listener.onProgress(snapshot));
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
