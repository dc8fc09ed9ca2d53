// Stand-in for OkServer's DownloadTask: downloads what its request answers into a file of its folder
// (named after the URL's last path segment), reporting to the registered listeners on the main
// thread: onStart, onProgress (at most once per whole percent), then onFinish with the file or
// onError (StorageException when the folder or file cannot be written, OkGoException for an answer
// without a body). start runs it on OkDownload's threads, run on the calling thread, restart
// begins again from zero.
package com.lzy.okserver.download;

import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.exception.OkGoException;
import com.lzy.okgo.exception.StorageException;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Keeps its tasks and progress only in memory, so they are gone once the process ends, unlike
 * OkServer, which saves each download task through its DownloadManager database and can restore
 * it.
 */
public class DownloadTask implements Runnable {
    public final Map<Object, DownloadListener> listeners = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Progress progress = new Progress();

    private final Request<File, ? extends Request> request;
    private String folder;
    private final String fileName;
    private int runs;
    private boolean active;
    private boolean removed;
    private Call call;

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        this.request = request;
        progress.tag = tag;
        progress.url = request.getUrl();
        folder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/download/";
        fileName = fileName(request.getUrl());
    }

    public DownloadTask folder(String folder) {
        this.folder = folder;
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    public DownloadTask start() {
        synchronized (this) {
            if (active || removed) {
                return this;
            }
            active = true;
        }
        OkDownload.getInstance().getExecutor().execute(this);
        return this;
    }

    /** Stops a running download and downloads the whole file again. */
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

    /** Called by OkDownload.removeTask. */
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
        int id;
        synchronized (this) {
            if (removed) {
                return;
            }
            id = ++runs;
            active = true;
        }
        try {
            File file = download(id);
            if (file != null && isCurrent(id)) {
                final Progress snapshot = progress.copy();
                post(listener -> listener.onFinish(file, snapshot));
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

    /** The downloaded file, or null when a restart or removal took over. */
    private File download(int id) throws Throwable {
        Progress started = progress.copy();
        post(listener -> listener.onStart(started));
        File dir = new File(folder);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new StorageException("cannot make folder " + folder);
        }
        File file = new File(dir, fileName);
        progress.filePath = file.getAbsolutePath();
        Call current = request.newCall();
        synchronized (this) {
            if (id != runs) {
                return null;
            }
            call = current;
        }
        try (Response response = current.execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            ResponseBody body = response.body();
            if (body == null) {
                throw new OkGoException("response has no body");
            }
            long total = body.contentLength();
            InputStream in = body.byteStream();
            FileOutputStream out;
            synchronized (this) {
                if (id != runs) {
                    return null;
                }
                try {
                    // Each run opens the file anew and writes from byte zero without a Range
                    // header, unlike OkServer, which continues a partly downloaded file from where
                    // it stopped.
                    out = new FileOutputStream(file);
                } catch (IOException e) {
                    throw new StorageException("cannot write " + file, e);
                }
            }
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int percent = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    synchronized (this) {
                        if (id != runs) {
                            return null;
                        }
                        try {
                            out.write(buffer, 0, read);
                        } catch (IOException e) {
                            throw new StorageException("cannot write " + file, e);
                        }
                    }
                    done += read;
                    progress.setSizes(done, total);
                    if ((int) (progress.fraction * 100) != percent) {
                        percent = (int) (progress.fraction * 100);
                        final Progress snapshot = progress.copy();
                        post(listener -> listener.onProgress(snapshot));
                    }
                }
                progress.setSizes(done, total > 0 ? total : done);
                progress.fraction = 1;
                if (percent != 100) {
                    final Progress snapshot = progress.copy();
                    post(listener -> listener.onProgress(snapshot));
                }
            } finally {
                try {
                    out.close();
                } catch (IOException e) {
                    throw new StorageException("cannot write " + file, e);
                }
            }
        }
        return file;
    }

    private synchronized boolean isCurrent(int id) {
        return id == runs && !removed;
    }

    private interface Event {
        void deliver(DownloadListener listener);
    }

    private void post(final Event event) {
        OkGo.getInstance().getDelivery().post(() -> {
            List<DownloadListener> copy;
            synchronized (listeners) {
                copy = new ArrayList<>(listeners.values());
            }
            for (DownloadListener listener : copy) {
                event.deliver(listener);
            }
        });
    }

    /**
     * The name comes from the URL alone and is fixed when the task is made, with no setter, unlike
     * OkServer, which can be given a name and otherwise also reads one from the answer's
     * Content-Disposition header.
     */
    private static String fileName(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl != null) {
            List<String> segments = httpUrl.pathSegments();
            String last = segments.get(segments.size() - 1);
            if (!last.isEmpty()) {
                return last;
            }
        }
        return "download_" + Integer.toHexString(url.hashCode());
    }
}
