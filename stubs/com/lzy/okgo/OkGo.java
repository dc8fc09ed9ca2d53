// Stand-in for OkGo 3 (com.lzy.okgo): a thin fluent layer over OkHttp 3. It holds the application,
// the OkHttpClient, common headers, cache mode/time and the retry count the app sets; get/post make
// request builders; cancelTag cancels the calls sent with that tag. When the system property
// normevio.server is set (e.g. http://127.0.0.1:8089), every request, whatever its host, is sent to
// that base keeping its path and query.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkGo {
    public static final String SERVER_PROPERTY = "normevio.server";

    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private OkHttpClient okHttpClient = new OkHttpClient();
    private HttpHeaders commonHeaders;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1;
    private int retryCount;
    private Handler delivery;

    private OkHttpClient derivedClient;
    private OkHttpClient derivedFrom;
    private String derivedKey;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application application) {
        this.context = application;
        return this;
    }

    public Application getContext() {
        return context;
    }

    public OkGo addCommonHeaders(HttpHeaders headers) {
        if (headers != null) {
            if (commonHeaders == null) {
                commonHeaders = new HttpHeaders();
            }
            commonHeaders.put(headers);
        }
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        if (okHttpClient == null) {
            throw new IllegalArgumentException("okHttpClient == null");
        }
        this.okHttpClient = okHttpClient;
        return this;
    }

    /**
     * The client calls are made with: the app's client; with normevio.server set, a copy of it that
     * sends every request there; with a retry count, a copy that tries a failed call that many
     * more times.
     */
    public synchronized OkHttpClient getOkHttpClient() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null && server.isEmpty()) {
            server = null;
        }
        if (server == null && retryCount == 0) {
            return okHttpClient;
        }
        String key = server + "|" + retryCount;
        if (derivedClient == null || derivedFrom != okHttpClient || !key.equals(derivedKey)) {
            OkHttpClient.Builder builder = okHttpClient.newBuilder();
            if (server != null) {
                builder.interceptors().add(0, new ServerRedirect(HttpUrl.get(server)));
            }
            if (retryCount > 0) {
                builder.interceptors().add(0, new Retry(retryCount));
            }
            derivedClient = builder.build();
            derivedFrom = okHttpClient;
            derivedKey = key;
        }
        return derivedClient;
    }

    public OkGo setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public OkGo setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    public OkGo setRetryCount(int retryCount) {
        if (retryCount < 0) {
            throw new IllegalArgumentException("retryCount must be >= 0");
        }
        this.retryCount = retryCount;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /** Handler of the main thread, on which task listeners are called. */
    public synchronized Handler getDelivery() {
        if (delivery == null) {
            delivery = new Handler(Looper.getMainLooper());
        }
        return delivery;
    }

    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /** Tries a call that failed on the network again, up to count more times, unless cancelled. */
    private static class Retry implements Interceptor {
        private final int count;

        Retry(int count) {
            this.count = count;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            for (int attempt = 0; ; attempt++) {
                try {
                    return chain.proceed(chain.request());
                } catch (IOException e) {
                    if (attempt >= count || chain.call().isCanceled()) {
                        throw e;
                    }
                }
            }
        }
    }

    /** Sends a request for any host to the server base, keeping path and query. */
    private static class ServerRedirect implements Interceptor {
        private final HttpUrl base;

        ServerRedirect(HttpUrl base) {
            this.base = base;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = request.url();
            String prefix = base.encodedPath().endsWith("/")
                    ? base.encodedPath().substring(0, base.encodedPath().length() - 1) : base.encodedPath();
            boolean there = url.scheme().equals(base.scheme()) && url.host().equals(base.host())
                    && url.port() == base.port() && url.encodedPath().startsWith(prefix + "/");
            if (there) {
                return chain.proceed(request);
            }
            HttpUrl target = url.newBuilder()
                    .scheme(base.scheme())
                    .host(base.host())
                    .port(base.port())
                    .encodedPath(prefix + url.encodedPath())
                    .build();
            return chain.proceed(request.newBuilder().url(target).build());
        }
    }
}
