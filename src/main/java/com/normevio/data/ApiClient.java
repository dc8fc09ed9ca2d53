/*
 * Fluent wrapper around an RxJava 1 Observable for API calls. A reqApi or reqApiJson overload gets
 * the Observable from an ApiRequest, binds subscription and unsubscription to the application's
 * scheduler, and cancels any earlier subscription. Callers may then chain saveData for side
 * effects and lift to map items on the computation scheduler into a new client. The chain ends
 * with updateUI or updateNoUI, which subscribes on the main thread and clears the pending
 * Observable, so every later terminal call needs a fresh request. reset cancels this client's
 * subscription, then recursively that of the client last produced by lift.
 */
package com.normevio.data;

import android.support.annotation.NonNull;

import com.normevio.NormevioApplication;
import com.normevio.common.utils.Logger;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 描述：从 Rx 链中生成原始数据再经过连续的转换完成预定的逻辑。最后由调用方获取结果，并进入回调方法里进行界面更新。
 */

public class ApiClient<T> {

    /**
     * Client most recently returned by lift, which reset cascades into; each lift replaces it, so
     * an earlier lifted client is no longer reached.
     */
    private ApiClient mClient;
    /**
     * Pending, not yet subscribed Observable, null before a request, after updateUI, or when the
     * request returned null.
     */
    private Observable<T> mResponse;
    /**
     * Subscription made by the last updateUI, cancelled by reset.
     */
    private Subscription mSubscription;

    /**
     * 释放后置对象
     */
    private void unsubscribe(@NonNull ApiClient client) {
        client.reset();
    }

    /**
     * 结果集转化
     */
    public <R> ApiClient<R> lift(final Convert<T, R> convert) {
        // The child client is created and stored even without a response, so its own terminal
        // calls then only log a warning.
        this.mClient = new ApiClient();
        if (this.mResponse == null) {
            Logger.w("Cannot find the response object, please make sure  the 'reqApi' method was called before to call the 'lift' method.");
        } else {
            // Items move to the computation scheduler before conversion, and this client's
            // mResponse is left unchanged, so the returned client is the one to subscribe.
            mClient.mResponse = mResponse.observeOn(Schedulers.computation())
                    .map(new Func1<T, R>() {
                        @Override
                        public R call(T t) {
                            // With a null convert every item maps to null.
                            if (convert != null) {
                                return convert.call(t);
                            }
                            return null;
                        }
                    });
        }
        return mClient;
    }

    /**
     * 用于观察上游的返回的数据源。
     */
    public ApiClient<T> saveData(final Callback<T> callback) {
        if (this.mResponse == null) {
            Logger.w("Cannot find the response object, please make sure  the 'reqApi' method was called before to call the 'saveData' method.");
            return this;
        }

        // The callback runs on the emitting thread before downstream operators such as lift or
        // updateUI see the item; nothing runs until updateUI subscribes.
        this.mResponse = mResponse.doOnNext(new Action1<T>() {
            @Override
            public void call(T response) {
                if (callback != null)
                    callback.onSuccess(response);
            }
        });

        return this;
    }

    /**
     * Cancels the live subscription, then recurses into the lifted client, so a chain a, lift, b
     * is torn down from a to b; mResponse is not touched.
     */
    public void reset() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        mSubscription = null;
        if (mClient != null) {
            unsubscribe(mClient);
        }
    }

    public void updateNoUI() {
        updateUI(null);
    }

    /**
     * 界面更新。
     */
    public void updateUI(final Callback<T> callback) {
        if (this.mResponse == null) {
            Logger.w("Cannot find the response object, please make sure the 'reqApi' method was called before to call the 'updateUI' method.");
            return;
        }

        // Each Rx signal is forwarded to the matching callback method on the main thread; an error
        // calls onError and ends the stream without onCompleted.
        if (callback != null) {
            mSubscription = mResponse
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<T>() {
                        @Override
                        public void onCompleted() {
                            callback.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                            callback.onError(e);
                        }

                        @Override
                        public void onNext(T t) {
                            callback.onSuccess(t);
                        }
                    });
        } else {
            // An empty Subscriber still subscribes, so the request runs and saveData side effects
            // fire while results and errors are ignored.
            mSubscription = mResponse
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<T>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(T t) {
                        }
                    });
        }

        // After this, another updateUI, lift or saveData on this client only logs a warning until
        // a new request is made.
        this.mResponse = null;
    }

    /**
     * 请求
     *
     * @param api_name 与后台约定的请求参数名
     * @param map      请求参数
     */
    public ApiClient<T> reqApi(@NonNull String api_name, Map<String, String> map) {
        return reqApi(api_name, map, ApiRequest.RespDataType.RESPONSE_JSON, null);
    }

    public ApiClient<T> reqApi(@NonNull String api_name, Map<String, String> map, @NonNull String token) {
        return reqApi(api_name, map, ApiRequest.RespDataType.RESPONSE_JSON, token);
    }

    public ApiClient<T> reqApi(@NonNull String api_name, Map<String, String> map,
                               @NonNull ApiRequest.RespDataType resType, String token) {
        // Only RESPONSE_JSON is handled; any other type logs a warning and returns this client,
        // keeping whatever response was pending before.
        if (resType == ApiRequest.RespDataType.RESPONSE_JSON) {
            return reqApi(api_name, map, ApiRequest.getDefaultJsonInstance(), token);
        } else {
            Logger.w("Failure to create the 'ApiRequest'.");
        }

        return this;
    }

    public ApiClient<T> reqApi(@NonNull String api_name, Map<String, String> map,
                               @NonNull ApiRequest.Builder builder) {
        return reqApi(api_name, map, builder.build(), null);
    }

    public ApiClient<T> reqApi(@NonNull String api_name, Map<String, String> map,
                               @NonNull ApiRequest.Builder builder, String token) {
        return reqApi(api_name, map, builder.build(), token);
    }

    public <R> ApiClient<T> reqApi(@NonNull String api_name, Map<String, String> map,
                                   @NonNull ApiRequest<R> request, String token) {
        // The raw Observable is assigned unchecked to Observable<T>, and R is not tied to T, so T
        // must match what the request actually emits.
        Observable observable = request.reqApi(api_name, map, token);
        mResponse = observable;

        if (mResponse != null) {
            // Both subscription and unsubscription run on the scheduler supplied by
            // NormevioApplication.
            mResponse = mResponse.subscribeOn(NormevioApplication.getInstance().subscribeScheduler())
                    .unsubscribeOn(NormevioApplication.getInstance().subscribeScheduler());
        }

        // reset runs after the new Observable is stored, so it cancels only the previous updateUI
        // subscription and any lifted client's, dropping their pending callbacks.
        this.reset();

        return this;
    }

    /*
     * json 请求
     *
     */
    public ApiClient<T> reqApiJson(@NonNull String api_name, Map<String, String> map) {
        return reqApiJson(api_name, map, ApiRequest.getDefaultJsonInstance(), null);
    }

    /**
     * Sends the action strings with no parameter map and a null token through the default JSON
     * request.
     */
    public ApiClient<T> reqApiJson(@NonNull String api_name, String... actions) {
        return reqApiJson(api_name, ApiRequest.getDefaultJsonInstance(), null, actions);
    }

    public ApiClient<T> reqApiJson(@NonNull String api_name, Map<String, String> map, String token) {
        return reqApiJson(api_name, map, ApiRequest.getDefaultJsonInstance(), token);
    }

    /**
     * Sends both the map and the action strings with a null token through the default JSON
     * request.
     */
    public ApiClient<T> reqApiJsonMapForParams(@NonNull String api_name, Map<String, String> map, String... actions) {
        return reqApiJson(api_name, map, ApiRequest.getDefaultJsonInstance(), null, actions);
    }

    public <R> ApiClient<T> reqApiJson(@NonNull String api_name, Map<String, String> map,
                                       @NonNull ApiRequest<R> request, String token) {
        // Same pipeline as reqApi, but the Observable comes from request.reqApiJson.
        Observable observable = request.reqApiJson(api_name, map, token);
        mResponse = observable;

        if (mResponse != null) {
            mResponse = mResponse.subscribeOn(NormevioApplication.getInstance().subscribeScheduler())
                    .unsubscribeOn(NormevioApplication.getInstance().subscribeScheduler());
        }

        this.reset();

        return this;
    }

    public <R> ApiClient<T> reqApiJson(@NonNull String api_name, @NonNull ApiRequest<R> request, String token, String... actions) {
        // Same steps as above, passing action strings and no map to the request.
        Observable observable = request.reqApiJson(api_name, token, actions);
        mResponse = observable;

        if (mResponse != null) {
            mResponse = mResponse.subscribeOn(NormevioApplication.getInstance().subscribeScheduler())
                    .unsubscribeOn(NormevioApplication.getInstance().subscribeScheduler());
        }

        this.reset();

        return this;
    }

    public <R> ApiClient<T> reqApiJson(@NonNull String api_name, Map<String, String> map, @NonNull ApiRequest<R> request, String token, String... actions) {
        // Same steps again, passing the map, token and action strings together.
        Observable observable = request.reqApiJson(api_name, map, token, actions);
        mResponse = observable;

        if (mResponse != null) {
            mResponse = mResponse.subscribeOn(NormevioApplication.getInstance().subscribeScheduler())
                    .unsubscribeOn(NormevioApplication.getInstance().subscribeScheduler());
        }

        this.reset();

        return this;
    }
}
