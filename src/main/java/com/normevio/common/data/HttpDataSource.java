/*
 * Wraps OkGo so the app's HTTP calls share one setup: init configures the global OkGo client, and
 * the get/post methods add a bearer token and app user-agent header, parse the body with
 * ObjectConverter and deliver the result to a ResponseListener on the Android main thread through
 * RxJava. Downloads and uploads go through OkDownload and OkUpload, reusing an existing task keyed
 * by url or file name and registering a listener on it. Two static maps keyed by a caller-chosen
 * tag remember the latest subscription and every task bound to that tag. unSubscribe cancels that
 * subscription and unRegister detaches that tag's task listeners.
 */
package com.normevio.common.data;

import android.annotation.SuppressLint;
import android.app.Application;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.normevio.common.Common;
import com.normevio.common.converter.ObjectConverter;
import com.normevio.common.data.log.RequestInterceptor;
import com.normevio.common.listener.MyDownloadListener;
import com.normevio.common.listener.MyUploadListener;
import com.normevio.common.listener.ResponseListener;
import com.normevio.common.utils.HashUtils;
import com.normevio.common.utils.Logger;
import com.normevio.common.utils.Reflect;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.adapter.ObservableBody;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.OkUpload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.upload.UploadListener;
import com.lzy.okserver.upload.UploadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：OkGo 封装后的数据请求
 */

public class HttpDataSource {
    /**
     * Timeouts are in seconds, as applied to the OkHttp builder in init; a request that cannot
     * connect within 10 seconds ends in the observer's onError.
     */
    private static final int CONNECT_TIMEOUT = 10;
    private static final int READ_TIMEOUT = 10;
    private static final int WRITE_TIMEOUT = 10;
    /**
     * Zero retries, so a failed request is reported to the listener once and never re-sent by
     * OkGo.
     */
    private static final int RETRY_COUNT = 0;
    //请求任务队列
    private static volatile HashMap<Object, ArrayList<Runnable>> tasksByOwner = new HashMap<>();
    //RxJava的订阅
    private static volatile Map<Object, Subscription> subscriptionsByOwner = new HashMap<>();

    /**
     * Adapts a ResponseListener to an RxJava Observer; because every request chain here observes
     * on the main thread, the listener's callbacks run there.
     */
    private static <T> Observer<T> createObserver(final Object tag, final String url, final ResponseListener<T> listener) {
        return new Observer<T>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The log carries the url so a failure can be traced back to its endpoint.
                Logger.e("接口调用失败", "onError:::" + url + ":::" + e.toString());
                if (listener != null) {
                    // Every error, from the network or from the converter, is reported with code 0
                    // and the exception message, which may be null.
                    listener.onFailed(0, e.getMessage());
                }
            }

            @Override
            public void onNext(T result) {
                // A null listener is allowed; the parsed result is then dropped.
                if (listener != null) {
                    listener.onSuccess(result);
                }
            }
        };
    }

    /**
     * 绑定任务
     *
     * @param tag
     * @param object
     */
    private static void bindTask(Object tag, Runnable object) {
        // Without a tag the task is not recorded, so unRegister can never detach its listener
        // later.
        if (null == tag) {
            return;
        }
        // One tag may own many tasks; the list is created on first use, and a task bound twice
        // under the same tag is stored twice.
        ArrayList<Runnable> tasks = tasksByOwner.get(tag);
        if (null == tasks) {
            tasks = new ArrayList<>();
            tasksByOwner.put(tag, tasks);
        }
        tasks.add(object);
    }

    //添加User-Agent
    private static HttpHeaders addUserAgent(HttpHeaders headers) {
        // Calls a httpAppUserAgent method on the Application from Common by reflection on every
        // request; its toString result becomes the header value.
        headers.put("X-APP-USER-AGENT", Reflect.on(Common.getApplication()).call("httpAppUserAgent").toString());
        return headers;
    }

    /**
     * 绑定事件
     *
     * @param tag
     * @param subscription
     */
    private static void bindSubscription(Object tag, Subscription subscription) {
        // A null tag leaves the subscription untracked, so only the listener check in the observer
        // guards late results.
        if (null == tag) {
            return;
        }
        // Only one subscription is kept per tag: a second request under the same tag overwrites
        // the first without unsubscribing it, so unSubscribe cancels only the latest.
        subscriptionsByOwner.put(tag, subscription);
    }

    /**
     * 下载文件
     *
     * @param tag
     * @param url
     * @param path     保存的文件夹
     * @param listener
     * @return
     */
    public static DownloadTask downloadFile(Object tag, final String url, final String path, final MyDownloadListener listener) {
        // The listener is created with the caller's tag, which is the key unRegister later uses to
        // remove it from the task.
        DownloadListener downloadListener = new DownloadListener(tag) {
            @Override
            public void onProgress(Progress progress) {
                // fraction runs from 0 to 1 and is truncated to a whole percent, e.g. 0.456 × 100
                // = 45.6 → 45.
                listener.downloadProgress(url, (int) (progress.fraction * 100));
            }

            @Override
            public void onError(Progress progress) {
                // Every error, including library and storage errors, reports the failure and drops
                // the task.
                listener.downloadFailed(url);
                // progress.tag is the task key (the url given to OkDownload.request), so removing
                // it lets the next call for this url build a fresh task.
                OkDownload.getInstance().removeTask(progress.tag);
            }

            @Override
            public void onStart(Progress progress) {

            }

            @Override
            public void onFinish(File file, Progress progress) {
                listener.downloadSuccess(file, url);
                // Removing the finished task means a later download of the same url is not served
                // by this completed task.
                OkDownload.getInstance().removeTask(progress.tag);
            }

            @Override
            public void onRemove(Progress progress) {
            }
        };

        // Tasks are looked up by url: a second caller for the same url shares the running task and
        // gets its own callbacks, and its path is ignored.
        DownloadTask downloadTask = OkDownload.getInstance().getTask(url);

        if (null == downloadTask) {
            // The task is only built and registered here, not started; the caller controls it
            // through the returned task.
            downloadTask = OkDownload.request(url, OkGo.get(url))
                    .folder(path).register(downloadListener);
        } else {
            downloadTask.register(downloadListener);
        }

        // Recorded under the tag so unRegister can detach this listener when the owner goes away.
        bindTask(tag, downloadTask);
        return downloadTask;
    }

    /**
     * 通过封装的obj请求数据
     *
     * @param tag
     * @param url
     * @param headers
     * @param params
     * @param listener
     * @param <T>
     */
    public static <T> void get(Object tag, final String url, HttpHeaders headers,
                               HttpParams params, final ResponseListener<T> listener) {
        if (null != headers) {
            // The token is written into the caller's own headers object, which is modified in
            // place.
            headers.put("Bearer-Token", CacheDataSource.getUserToken());
        } else {
            headers = new HttpHeaders();
            headers.put("Bearer-Token", CacheDataSource.getUserToken());
        }
        // The user-agent header is added after the token, on the same headers object.
        headers = addUserAgent(headers);

        // tag lets OkGo match the request to its owner; the body is parsed by ObjectConverter off
        // the main thread on the io scheduler, and the result is handed over on the main thread.
        Subscription subscription = OkGo.<T>get(url)
                .tag(tag)
                .headers(headers)
                .params(params)
                .converter(new ObjectConverter<T>(listener))
                .adapt(new ObservableBody<T>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(tag, url, listener));
        // The subscription is stored so unSubscribe(tag) can cancel the request before its result
        // arrives.
        bindSubscription(tag, subscription);
    }

    /**
     * 通过Map请求数据
     *
     * @param tag
     * @param url
     * @param headers
     * @param map
     * @param listener
     * @param <T>
     */
    public static <T> void getMap(Object tag, final String url, HttpHeaders headers,
                                  Map<String, String> map, final ResponseListener<T> listener) {
        HttpParams params = null;
        // A null or empty map sends no params at all rather than an empty HttpParams.
        if (null != map && !map.isEmpty()) {
            params = new HttpParams();
            params.put(map);
        }
        if (null != headers) {
            headers.put("Bearer-Token", CacheDataSource.getUserToken());
        } else {
            headers = new HttpHeaders();
            headers.put("Bearer-Token", CacheDataSource.getUserToken());
        }
        headers = addUserAgent(headers);

        // Same pipeline as get; only the params come from the map built above.
        Subscription subscription = OkGo.<T>get(url)
                .tag(tag)
                .headers(headers)
                .params(params)
                .converter(new ObjectConverter<T>(listener))
                .adapt(new ObservableBody<T>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(tag, url, listener));
        bindSubscription(tag, subscription);
    }

    /**
     * 初始化OkGo
     */
    public static void init(Application application, boolean debug, String token, HttpHeaders httpHeaders) {

        // One client is built here and set on OkGo below, so these timeouts, interceptor and
        // cookie store apply to every request in this class.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //日志拦截器
        if (debug) {
            // The logging interceptor is attached only in debug builds.
            builder.addInterceptor(new RequestInterceptor());
        }

        //超时时间设置
        builder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);      //全局的读取超时时间
        builder.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);    //全局的写入超时时间
        builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS); //全局的连接超时时间

        //cookie保存在内存中
        builder.cookieJar(new CookieJarImpl(new MemoryCookieStore()));

        // Common headers passed in are sent on every request alongside the per-call token and
        // user-agent; caching is turned off globally.
        OkGo.getInstance().init(application)                          //必须调用初始化
                .addCommonHeaders(httpHeaders)//全局公共头
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)               //全局统一缓存模式
                .setCacheTime(-1)   //全局统一缓存时间
                .setRetryCount(RETRY_COUNT);  //全局统一超时重连次数
    }

    /**
     * 封装后的POST请求
     *
     * @param tag      << 请求的标识,等同于取消的Tag,事件的key
     * @param url      << 请求的地址
     * @param headers  << 请求的头
     * @param listener << 结果的监听
     * @param <T>      << 泛型
     */
    public static <T> void post(final Object tag, final String url, HttpHeaders headers,
                                HttpParams params, final ResponseListener<T> listener) {
        // Same header handling as get: a null headers argument is replaced by a fresh object
        // holding only the token.
        if (null != headers) {
            headers.put("Bearer-Token", CacheDataSource.getUserToken());
        } else {
            headers = new HttpHeaders();
            headers.put("Bearer-Token", CacheDataSource.getUserToken());
        }
        headers = addUserAgent(headers);

        // A POST through the same converter and thread switching as get; the params are sent with
        // the request body.
        Subscription subscription = OkGo.<T>post(url)
                .tag(tag)
                .headers(headers)
                .params(params)
                .converter(new ObjectConverter<T>(listener))
                .adapt(new ObservableBody<T>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(tag, url, listener));
        bindSubscription(tag, subscription);
    }

    /**
     * 通过Map的参数post请求
     *
     * @param tag
     * @param url
     * @param headers
     * @param map
     * @param listener
     * @param <T>
     */
    public static <T> void postMap(final Object tag, final String url, HttpHeaders headers,
                                   Map<String, String> map, final ResponseListener<T> listener) {
        HttpParams params = null;
        // Empty or null maps yield no params, as in getMap.
        if (null != map && !map.isEmpty()) {
            params = new HttpParams();
            params.put(map);
        }
        if (null != headers) {
            headers.put("Bearer-Token", CacheDataSource.getUserToken());
        } else {
            headers = new HttpHeaders();
            headers.put("Bearer-Token", CacheDataSource.getUserToken());
        }
        headers = addUserAgent(headers);
        // Identical to post once params are built; the subscription replaces any earlier one under
        // this tag.
        Subscription subscription = OkGo.<T>post(url)
                .tag(tag)
                .headers(headers)
                .params(params)
                .converter(new ObjectConverter<T>(listener))
                .adapt(new ObservableBody<T>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(tag, url, listener));
        bindSubscription(tag, subscription);
    }

    /**
     * 注销
     *
     * @param tag
     */
    public static void unRegister(Object tag) {
        // A null tag never owns tasks, since bindTask skips it.
        if (null == tag) {
            return;
        }
        // Each task owned by the tag loses that tag's listener, but the task itself is neither
        // stopped nor removed, so a download or upload keeps running for other listeners.
        final ArrayList<Runnable> tasks = tasksByOwner.get(tag);
        if (null != tasks) {
            for (Runnable task : tasks) {
                // The list holds Runnables, so the type check picks the listener map of a download
                // or an upload task.
                if (task instanceof DownloadTask) {
                    ((DownloadTask) task).listeners.remove(tag);
                }
                if (task instanceof UploadTask) {
                    ((UploadTask) task).listeners.remove(tag);
                }
            }
            // The tag is forgotten afterwards, so a second unRegister with it does nothing.
            tasksByOwner.remove(tag);
        }
    }

    /**
     * 注销
     *
     * @param tag
     */
    public static void unSubscribe(@NonNull Object tag) {
        // The null check stays despite @NonNull, because the annotation is not enforced at
        // runtime.
        if (null == tag) {
            return;
        }
        // Unsubscribing stops delivery of a pending result, so the listener is not called after
        // its owner has gone.
        if (subscriptionsByOwner.containsKey(tag)) {
            Subscription subscription = subscriptionsByOwner.get(tag);
            if (null != subscription) {
                subscription.unsubscribe();
            }
            // The entry is removed even when the stored subscription was null.
            subscriptionsByOwner.remove(tag);
        }

    }

    /**
     * 上传文件请求
     *
     * @param tag
     * @param url
     * @param filePath
     * @param listener
     * @return UploadTask
     */
    public static UploadTask<?> uploadFile(Object tag, String url, Object params,
                                           final File filePath, final MyUploadListener listener) {
        // As in downloadFile, the listener is keyed by the caller's tag for unRegister.
        UploadListener<String> uploadListener = new UploadListener<String>(tag) {
            @Override
            public void onStart(Progress progress) {

            }

            @Override
            public void onProgress(Progress progress) {
                Logger.d("上传文件", filePath.getName() + "上传进度：" + progress.fraction + "%");
                // The listener receives a whole percent, e.g. fraction 0.5 → 50.
                listener.uploadProgress(filePath, (int) (progress.fraction * 100));
            }

            @Override
            public void onError(Progress progress) {
                Logger.d("上传文件", filePath.getName() + "上传失败");
                listener.uploadFailed(filePath);
                // progress.tag is the file name used as the task key, so a retry with the same
                // name builds a new request.
                OkUpload.getInstance().removeTask(progress.tag);
            }

            @Override
            public void onFinish(String s, Progress progress) {
                Logger.d("上传文件", filePath.getName() + "上传成功");
                listener.uploadSuccess(filePath);
                OkUpload.getInstance().removeTask(progress.tag);
            }

            @Override
            public void onRemove(Progress progress) {

            }
        };

        // Tasks are keyed by file name only: files with the same name in different folders share
        // one task, and url and params are ignored when a task already exists.
        UploadTask uploadTask = OkUpload.getInstance().getTask(filePath.getName());
        if (null == uploadTask) {
            String tokenStr = CacheDataSource.getUserToken();
            long time = System.currentTimeMillis();
            // params are sent as a JSON string, and that same string feeds the hash below.
            String dataStr = JSON.toJSONString(params);
            // HASH is the SHA-1 of the JSON data followed by the millisecond time sent in TIME,
            // e.g. data "{}" and time 123 hash the string "{}123".
            PostRequest request = OkGo.<String>post(url)
                    .params(ParamKey.FILE, filePath)
                    .params(ParamKey.DATA, dataStr)
                    .params(ParamKey.TOKEN, tokenStr)
                    .params(ParamKey.TIME, time)
                    .params(ParamKey.HASH, HashUtils.getSha1Str(dataStr + time))
                    .converter(new StringConvert());

            // The task is built and registered but not started here; the caller starts or controls
            // it.
            uploadTask = OkUpload.request(filePath.getName(), request)
                    .register(uploadListener);
        } else {
            uploadTask.register(uploadListener);
        }
        // Bound under the tag so unRegister can detach this listener later.
        bindTask(tag, uploadTask);
        return uploadTask;
    }

    /**
     * 上传文件请求->不需要数据加密的
     *
     * @param tag
     * @param url
     * @param filePath
     * @param listener
     * @return UploadTask
     */
    public static UploadTask<String> uploadFileNoData(Object tag, String url, final File filePath,
                                                      final MyUploadListener listener) {
        UploadListener<String> uploadListener = new UploadListener<String>(tag) {
            @Override
            public void onStart(Progress progress) {

            }

            @Override
            public void onProgress(Progress progress) {
                Logger.d("上传文件", filePath.getName() + "上传进度：" + progress.fraction + "%");
                // Progress is reported as a truncated whole percent, as in uploadFile.
                listener.uploadProgress(filePath, (int) (progress.fraction * 100));
            }

            @Override
            public void onError(Progress progress) {
                Logger.d("上传文件", filePath.getName() + "上传失败");
                listener.uploadFailed(filePath);
                OkUpload.getInstance().removeTask(progress.tag);
            }

            @Override
            public void onFinish(String s, Progress progress) {
                Logger.d("上传文件", filePath.getName() + "上传成功");
                listener.uploadSuccess(filePath);
                OkUpload.getInstance().removeTask(progress.tag);
            }

            @Override
            public void onRemove(Progress progress) {

            }
        };

        UploadTask uploadTask = OkUpload.getInstance().getTask(filePath.getName());
        if (null == uploadTask) {
            // Without a data field, the hash below is taken over the file name and the time
            // instead.
            long time = System.currentTimeMillis();
            String fileName = filePath.getName();
            String userToken = CacheDataSource.getUserToken();

            // HASH is the SHA-1 of the file name followed by the millisecond TIME, e.g. "a.jpg"
            // and 123 hash "a.jpg123".
            PostRequest request = OkGo.<String>post(url)
                    .params(ParamKey.FILE, filePath)
                    .params(ParamKey.TOKEN, userToken)
                    .params(ParamKey.TIME, time)
                    .params(ParamKey.HASH, HashUtils.getSha1Str(fileName + time))
                    .converter(new StringConvert());

            // Keyed by file name, so an existing task with this name is reused and url is ignored.
            uploadTask = OkUpload.request(filePath.getName(), request)
                    .register(uploadListener);
        } else {
            uploadTask.register(uploadListener);
        }
        bindTask(tag, uploadTask);
        return uploadTask;
    }

    /**
     * 信任所有的主机名
     */
    @SuppressLint("BadHostnameVerifier")
    private static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }

    }
}
