// Stand-in for OkRx's ObservableBody (RxJava 1): subscribing sends the request on the subscribing
// thread and emits the converter's result of the response, then completes; an answer other than
// 2xx, a network failure or a converter failure goes to onError. Unsubscribing cancels the call.
package com.lzy.okrx.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.request.Request;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.subscriptions.Subscriptions;

public class ObservableBody<T> implements CallAdapter<T, Observable<T>> {
    @Override
    public Observable<T> adapt(final Request<T, ?> request) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                final Call call;
                T body;
                try {
                    call = request.newCall();
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    subscriber.onError(e);
                    return;
                }
                subscriber.add(Subscriptions.create(call::cancel));
                try (Response response = call.execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    Converter<T> converter = request.getConverter();
                    body = converter == null ? null : converter.convertResponse(response);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                    return;
                }
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(body);
                    subscriber.onCompleted();
                }
            }
        });
    }
}
