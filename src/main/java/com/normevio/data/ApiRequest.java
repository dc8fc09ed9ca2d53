/*
 * Builds Retrofit service proxies over a configured OkHttp client and calls their methods by name
 * through reflection, returning RxJava Observables. A Builder collects the context, base URL,
 * converter type, cache-control and user-agent strings, and the service interface. The private
 * constructor copies these and creates the service at once, so every instance is fully configured
 * when constructed. Two lazily created shared instances are published through atomic references.
 * Each request method looks up a service method by name and exact parameter types and passes the
 * instance's cacheControl and userAgent as the last two arguments; on a reflection failure it logs
 * and returns null.
 */
package com.normevio.data;

import android.app.Application;
import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.normevio.NormevioApplication;
import com.normevio.common.data.CacheDataSource;
import com.normevio.common.utils.Logger;
import com.normevio.common.utils.AppInfoUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;

/**
 * 接口请求类
 *
 */
public class ApiRequest<T> {

    /**
     * Seconds applied to the connect, read and write timeouts of every client created here.
     */
    public static final int DEFAULT_TIMEOUT = 30;


    /**
     * Shared instance for getDefaultInstance; null until the first call, then set once by
     * compareAndSet.
     */
    private static final AtomicReference<ApiRequest> INSTANCE = new AtomicReference<>();
    /**
     * Shared instance for getDefaultJsonInstance, kept apart from INSTANCE so the two methods
     * return different objects.
     */
    private static final AtomicReference<ApiRequest> JSON_INSTANCE = new AtomicReference<>();
    public List<String> servers;

    /**
     * Chooses the Retrofit converter in createApiService: Gson for JSON bodies, scalars for plain
     * string bodies.
     */
    public enum RespDataType {
        RESPONSE_JSON, RESPONSE_STRING
    }

    /**
     * Application context taken from the Builder, used by checkParams to read device and app info.
     */
    private Context context;
    private RespDataType respDataType;
    /**
     * Passed, together with userAgent, as the final two arguments of every reflected service call.
     */
    private String cacheControl;
    private String userAgent;
    private int sslCertFileResId;
    /**
     * Only compared with zero: a positive value makes createApiService install the header
     * interceptor.
     */
    private int retryCount;

    private String baseUrl;

    /**
     * Read by the header interceptor on each request rather than when the client is built, so
     * assigning it after createApiService in the constructor still takes effect.
     */
    private String httpXAppUserAgent;

    /**
     * Retrofit proxy for the service interface; every reflected call targets it.
     */
    private T mApiService;

    /**
     * Adds common fields to the params and returns the same map, so the caller's map is changed in
     * place; a null argument yields a new HashMap. deviceId is kept if the caller supplied one,
     * appChannel is set only when the channel is non-empty, and versionCode and versionName always
     * overwrite existing values.
     */
    private Map<String, String> checkParams(Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        if (!params.containsKey("deviceId")) {
            params.put("deviceId", AppInfoUtils.getDeviceId(this.context));
        }
        String metaChannel = AppInfoUtils.getMetaChannel(this.context);
        if (!TextUtils.isEmpty(metaChannel)) {
            params.put("appChannel", metaChannel);
        }
        params.put("versionCode", AppInfoUtils.getVersionCode(this.context));
        params.put("versionName", AppInfoUtils.getVersionName(this.context));

        //遍历map
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // For a HashMap, put on an existing key does not change the map's structure, so it is
            // allowed during this iteration; for example {"uid": null} becomes {"uid": ""}.
            if (entry.getValue() == null) {
                params.put(entry.getKey(), "");
            }
        }
        return params;
    }

    /**
     * Builds an OkHttpClient with the timeouts and up to two interceptors, then a Retrofit
     * instance with a base URL, a converter and the RxJava call adapter, and returns the proxy for
     * the given interface. Interceptors run in the order they are added, so the host rewrite
     * happens before the headers are added.
     */
    private T createApiService(Class<T> mApiService) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS).writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // While the system property normevio.server is set (the local stand-in server), every
        // request goes there instead of its own host, keeping its path and query.
        builder.addInterceptor(chain -> {
            // Read on every request, so setting or clearing the property takes effect without
            // rebuilding the client.
            String server = System.getProperty("normevio.server");
            if (TextUtils.isEmpty(server)) {
                return chain.proceed(chain.request());
            }
            // Only scheme, host and port are copied from the property value, and its own path and
            // query are ignored. HttpUrl.get throws IllegalArgumentException if the value is not a
            // well-formed http or https URL.
            okhttp3.HttpUrl base = okhttp3.HttpUrl.get(server);
            return chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
                    .scheme(base.scheme()).host(base.host()).port(base.port()).build()).build());
        });
        // The Builder default of 2 turns this interceptor on, and setRetryCount(0) removes these
        // headers from every request.
        if (retryCount > 0) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // addHeader appends rather than replaces, so a header the service method
                    // already set appears twice. The token is read from CacheDataSource on each
                    // request, so a login after the client is created is picked up.
                    Request.Builder builder = request.newBuilder()
                            //设置请求头
                            .addHeader("Content-Type", "application/x-www-form-urlencoded")
                            .addHeader("Accept", "application/json")
                            .addHeader("X-APP-USER-AGENT", ApiRequest.this.httpXAppUserAgent)
                            .addHeader("Bearer-Token", CacheDataSource.getUserToken())
                            .method(request.method(), request.body());
                    Request req = builder.build();
                    return chain.proceed(req);
                }
            });
        }
        OkHttpClient okHttpClient = builder.build();

        Retrofit.Builder retrofit = new Retrofit.Builder();
        // Retrofit's build() requires a base URL, so with an empty baseUrl the build below throws
        // and the constructor fails.
        if (!TextUtils.isEmpty(this.baseUrl)) {
            retrofit.baseUrl(this.baseUrl);
        }
        // If respDataType is null, neither branch runs and no converter is added.
        if (this.respDataType == RespDataType.RESPONSE_JSON) {
            retrofit.addConverterFactory(GsonConverterFactory.create());
        } else if (this.respDataType == RespDataType.RESPONSE_STRING) {
            retrofit.addConverterFactory(ScalarsConverterFactory.create());
        }
        return retrofit.addCallAdapterFactory(RxJavaCallAdapterFactory.create()).client(okHttpClient).build().create(mApiService);
    }

    /**
     * Lock-free lazy singleton: several threads may each build an instance, but only the one that
     * wins compareAndSet is published. Losing threads loop, read the winner and drop their own. It
     * uses the private constructor, so it gets the default Builder settings, which already select
     * JSON.
     */
    public static ApiRequest getDefaultInstance() {
        ApiRequest current;
        final AtomicReference<ApiRequest> reference = INSTANCE;

        for (; ; ) {
            current = reference.get();

            if (current != null) {
                return current;
            }

            current = new ApiRequest();

            if (reference.compareAndSet(null, current)) {
                return current;
            }
        }
    }

    /**
     * Same compare-and-set pattern as getDefaultInstance, built from a Builder with JSON set
     * explicitly.
     */
    public static ApiRequest getDefaultJsonInstance() {
        ApiRequest current;
        final AtomicReference<ApiRequest> reference = JSON_INSTANCE;

        for (; ; ) {
            current = reference.get();

            if (current != null) {
                return current;
            }

            current = new Builder(NormevioApplication.getAppContext())
                    .respDataType(RespDataType.RESPONSE_JSON)
                    .build();

            if (reference.compareAndSet(null, current)) {
                return current;
            }
        }
    }

    /**
     * Value substituted when reqApiJson receives the literal token "token"; for example, a stored
     * token abc gives "Bearer abc".
     */
    public String getToken() {
        return "Bearer " + CacheDataSource.getUserToken() ;
    }

    /**
     * Calls the service method named methodName after checkParams adds the common fields. An empty
     * token selects the signature (Map, String, String); a non-empty one selects (String, Map,
     * String, String), with the token first. Parameter types must match exactly. Any reflection
     * failure is logged and null is returned, so callers must check for null. The cast to
     * Observable<R> is unchecked.
     */
    public <R> Observable<R> reqApi(@NonNull String methodName, Map<String, String> params, String token) {
        Observable<R> result = null;
        try {
            Method method = null;
            if (TextUtils.isEmpty(token)) {
                method = mApiService.getClass().getDeclaredMethod(methodName, Map.class, String.class, String.class);
            } else {
                method = mApiService.getClass().getDeclaredMethod(methodName, String.class, Map.class, String.class, String.class);
            }
            if (method != null && TextUtils.isEmpty(token)) {
                result = (Observable<R>) method.invoke(mApiService, checkParams(params), this.cacheControl, this.userAgent);
            } else if (method != null && !TextUtils.isEmpty(token)) {
                result = (Observable<R>) method.invoke(mApiService, token, checkParams(params), this.cacheControl, this.userAgent);
            }
        } catch (NoSuchMethodException e) {
            Logger.e("Occure error when execute the api request[methodName:" + methodName + "] in the ApiService..", e);
        } catch (InvocationTargetException e) {
            // InvocationTargetException wraps an exception thrown by the service method itself.
            Logger.e("Occure when the method[methodName:" + methodName + "] was invoked in the ApiService.", e);
        } catch (IllegalAccessException e) {
            Logger.e("Occure when the method[methodName:" + methodName + "] was invoked in the ApiService.", e);
        }
        return result;
    }

    /**
     * Uses the same signature choice as reqApi, but passes params unchanged, without checkParams.
     * A token equal to the literal "token" is replaced by getToken(). For example, "token" with
     * stored abc passes "Bearer abc", while any other non-empty token is passed as given.
     */
    public <R> Observable<R> reqApiJson(@NonNull String methodName, Map<String, String> params, String token) {
        Observable<R> result = null;
        try {
            Method method = null;
            if (TextUtils.isEmpty(token)) {
                method = mApiService.getClass().getDeclaredMethod(methodName, Map.class, String.class, String.class);
            } else {
                method = mApiService.getClass().getDeclaredMethod(methodName, String.class, Map.class, String.class, String.class);
            }
            if (method != null && TextUtils.isEmpty(token)) {
                result = (Observable<R>) method.invoke(mApiService, params, this.cacheControl, this.userAgent);
            } else if (method != null && !TextUtils.isEmpty(token)) {
                if ("token".equals(token)) {
                    result = (Observable<R>) method.invoke(mApiService, getToken(), params, this.cacheControl, this.userAgent);
                } else {
                    result = (Observable<R>) method.invoke(mApiService, token, params, this.cacheControl, this.userAgent);
                }

            }
        } catch (NoSuchMethodException e) {
            Logger.e("Occure error when execute the api request[methodName:" + methodName + "] in the ApiService..", e);
        } catch (InvocationTargetException e) {
            Logger.e("Occure when the method[methodName:" + methodName + "] was invoked in the ApiService.", e);
        } catch (IllegalAccessException e) {
            Logger.e("Occure when the method[methodName:" + methodName + "] was invoked in the ApiService.", e);
        }
        return result;
    }

    /**
     * Inserts one to three query strings before the params map. With n queries it looks up n
     * String parameters followed by Map, String, String, and passes the queries in order. More
     * than three queries leave method null and return null without logging. The chosen signature
     * does not depend on token, and token is not passed.
     */
    public <R> Observable<R> reqApiJson(@NonNull String methodName, Map<String, String> params, String token, String... queries) {
        Observable<R> result = null;
        try {
            int querySize = queries.length;
            Method method = null;
            if (querySize > 0) {
                if (TextUtils.isEmpty(token)) {
                    if (querySize == 1) {
                        method = mApiService.getClass().getDeclaredMethod(methodName, String.class, Map.class, String.class, String.class);
                    } else if (querySize == 2) {
                        method = mApiService.getClass().getDeclaredMethod(methodName, String.class, String.class, Map.class, String.class, String.class);
                    } else if (querySize == 3) {
                        method = mApiService.getClass().getDeclaredMethod(methodName, String.class, String.class, String.class, Map.class, String.class, String.class);
                    }
                } else {
                    if (querySize == 1) {
                        method = mApiService.getClass().getDeclaredMethod(methodName, String.class, Map.class, String.class, String.class);
                    } else if (querySize == 2) {
                        method = mApiService.getClass().getDeclaredMethod(methodName, String.class, String.class, Map.class, String.class, String.class);
                    } else if (querySize == 3) {
                        method = mApiService.getClass().getDeclaredMethod(methodName, String.class, String.class, String.class, Map.class, String.class, String.class);
                    }
                }
            } else {
                method = mApiService.getClass().getDeclaredMethod(methodName, Map.class, String.class, String.class);
            }
            if (method != null) {
                if (querySize == 0) {
                    result = (Observable<R>) method.invoke(mApiService, params, this.cacheControl, this.userAgent);
                } else {
                    if (querySize == 1) {
                        result = (Observable<R>) method.invoke(mApiService, queries[0], params, this.cacheControl, this.userAgent);
                    } else if (querySize == 2) {
                        result = (Observable<R>) method.invoke(mApiService, queries[0], queries[1], params, this.cacheControl, this.userAgent);
                    } else if (querySize == 3) {
                        result = (Observable<R>) method.invoke(mApiService, queries[0], queries[1], queries[2], params, this.cacheControl, this.userAgent);
                    }
                }
            }
        } catch (NoSuchMethodException e) {
            Logger.e("Occure error when execute the api request[methodName:" + methodName + "] in the ApiService..", e);
        } catch (InvocationTargetException e) {
            Logger.e("Occure when the method[methodName:" + methodName + "] was invoked in the ApiService.", e);
        } catch (IllegalAccessException e) {
            Logger.e("Occure when the method[methodName:" + methodName + "] was invoked in the ApiService.", e);
        }
        return result;
    }

    /**
     * Variant without a params map: zero to three query strings, then cacheControl and userAgent.
     * For example, two queries look up (String, String, String, String). More than three return
     * null, and token affects neither the lookup nor the call.
     */
    public <R> Observable<R> reqApiJson(@NonNull String methodName, String token, String... queries) {
        Observable<R> result = null;
        try {
            int querySize = queries.length;
            Method method = null;
            if (querySize > 0) {
                if (TextUtils.isEmpty(token)) {
                    if (querySize == 1) {
                        method = mApiService.getClass().getDeclaredMethod(methodName, String.class, String.class, String.class);
                    } else if (querySize == 2) {
                        method = mApiService.getClass().getDeclaredMethod(methodName, String.class, String.class, String.class, String.class);
                    } else if (querySize == 3) {
                        method = mApiService.getClass().getDeclaredMethod(methodName, String.class, String.class, String.class, String.class, String.class);
                    }
                } else {
                    if (querySize == 1) {
                        method = mApiService.getClass().getDeclaredMethod(methodName, String.class, String.class, String.class);
                    } else if (querySize == 2) {
                        method = mApiService.getClass().getDeclaredMethod(methodName, String.class, String.class, String.class, String.class);
                    } else if (querySize == 3) {
                        method = mApiService.getClass().getDeclaredMethod(methodName, String.class, String.class, String.class, String.class, String.class);
                    }
                }
            } else {
                method = mApiService.getClass().getDeclaredMethod(methodName, String.class, String.class);
            }
            if (method != null) {
                if (querySize == 0) {
                    result = (Observable<R>) method.invoke(mApiService, this.cacheControl, this.userAgent);
                } else {
                    if (querySize == 1) {
                        result = (Observable<R>) method.invoke(mApiService, queries[0], this.cacheControl, this.userAgent);
                    } else if (querySize == 2) {
                        result = (Observable<R>) method.invoke(mApiService, queries[0], queries[1], this.cacheControl, this.userAgent);
                    } else if (querySize == 3) {
                        result = (Observable<R>) method.invoke(mApiService, queries[0], queries[1], queries[2], this.cacheControl, this.userAgent);
                    }
                }
            }
        } catch (NoSuchMethodException e) {
            Logger.e("Occure error when execute the api request[methodName:" + methodName + "] in the ApiService..", e);
        } catch (InvocationTargetException e) {
            Logger.e("Occure when the method[methodName:" + methodName + "] was invoked in the ApiService.", e);
        } catch (IllegalAccessException e) {
            Logger.e("Occure when the method[methodName:" + methodName + "] was invoked in the ApiService.", e);
        }
        return result;
    }

    /**
     * Called only from getDefaultInstance; it builds from a default Builder.
     */
    private ApiRequest() {
        this(new Builder(NormevioApplication.getAppContext()));
    }

    /**
     * Copies the builder's settings and creates the service proxy immediately, so later changes to
     * the Builder do not affect this instance.
     */
    private ApiRequest(Builder builder) {
        this.context = Builder.getContext(builder);
        this.baseUrl = Builder.getBaseUrl2(builder);
        this.respDataType = Builder.getRespDataType(builder);
        this.cacheControl = Builder.getCacheControl(builder);
        this.userAgent = Builder.getUserAgent(builder);
        this.sslCertFileResId = Builder.getSslCertFileResId(builder);
        this.retryCount = Builder.getRetryCount(builder);
        // Unchecked cast: T is whatever the caller declared, while the class comes from the
        // builder.
        mApiService = createApiService((Class<T>) Builder.getApiServiceCls(builder));
        httpXAppUserAgent = Builder.getHttpXAppUserAgent(builder);
    }

    public void setServers(List<String> servers) {
    }

    /**
     * Holds configuration with a default for every field, so build() works without any setter
     * calls. The static accessors let ApiRequest read its private fields.
     */
    public static final class Builder {
        private Class<?> apiServiceCls;
        private Context context;
        private String baseUrl;
        private RespDataType respDataType;
        private String cacheControl;
        private String userAgent;
        private int sslCertFileResId;
        private int retryCount;
        private String httpXAppUserAgent;

        public Builder(@NonNull Context context) {
            // Default base URL used when none is given, including by both shared instances.
            this(context, "https://www.newsportal.example/mobiledata/xml/");
        }

        public Builder(@NonNull Context context, String baseUrl) {
            // Stores the application context instead of the one given; for example, a passed
            // Activity is replaced by its application.
            this.context = context instanceof Application ? context : context.getApplicationContext();
            this.baseUrl = baseUrl;
            this.cacheControl = "no-cache";
            // These defaults come from the running NormevioApplication, so it must exist before
            // any Builder is created.
            this.userAgent = NormevioApplication.getInstance().userAgent();
            this.respDataType = RespDataType.RESPONSE_JSON;
            this.sslCertFileResId = 2;
            // A positive default, so the header interceptor stays on unless setRetryCount is given
            // zero or a negative value.
            this.retryCount = 2;
            this.apiServiceCls = ApiService.class;
            this.httpXAppUserAgent = NormevioApplication.getInstance().httpAppUserAgent();
        }


        public Builder apiService(Class<?> apiService) {
            this.apiServiceCls = apiService;
            return this;
        }

        public Builder cacheControl(@NonNull String cacheControl) {
            this.cacheControl = cacheControl;
            return this;
        }

        public String getBaseUrl() {
            return this.baseUrl;
        }

        /**
         * Static accessor used by the constructor; it returns the same field as getBaseUrl.
         */
        static String getBaseUrl2(Builder builder) {
            return builder.baseUrl;
        }

        public Builder respDataType(@NonNull RespDataType respDataType) {
            this.respDataType = respDataType;
            return this;
        }

        /**
         * Unlike the other setters, it returns nothing and cannot be chained.
         */
        public void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder sslCertFileResId(int sslCertFileResId) {
            this.sslCertFileResId = sslCertFileResId;
            return this;
        }

        @CheckResult
        public Builder userAgent(@NonNull String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        /**
         * Each call creates a new ApiRequest, and with it a new OkHttp client and service proxy.
         */
        public ApiRequest build() {
            return new ApiRequest(this);
        }

        static Class getApiServiceCls(Builder builder) {
            return builder.apiServiceCls;
        }

        static Context getContext(Builder builder) {
            return builder.context;
        }

        static RespDataType getRespDataType(Builder builder) {
            return builder.respDataType;
        }

        static String getCacheControl(Builder builder) {
            return builder.cacheControl;
        }

        static String getUserAgent(Builder builder) {
            return builder.userAgent;
        }

        static int getSslCertFileResId(Builder builder) {
            return builder.sslCertFileResId;
        }

        static int getRetryCount(Builder builder) {
            return builder.retryCount;
        }

        static String getHttpXAppUserAgent(Builder builder) {
            return builder.httpXAppUserAgent;
        }
    }
}
