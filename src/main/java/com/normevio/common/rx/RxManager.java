package com.normevio.common.rx;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * App-wide events by tag. Every RxManager posts to and listens on one bus of the process, so a
 * post from one screen reaches the actions that other screens registered under the same tag, on
 * the main thread. clear() drops only the actions this manager registered.
 */
public class RxManager {

    private static final Subject<Object[], Object[]> BUS =
            new SerializedSubject<>(PublishSubject.<Object[]>create());

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public void post(String tag, Object content) {
        BUS.onNext(new Object[]{tag, content});
    }

    @SuppressWarnings("unchecked")
    public <T> void on(final String tag, Action1<T> action) {
        Subscription subscription = BUS
                .filter(new Func1<Object[], Boolean>() {
                    @Override
                    public Boolean call(Object[] event) {
                        return tag.equals(event[0]);
                    }
                })
                .map(new Func1<Object[], T>() {
                    @Override
                    public T call(Object[] event) {
                        return (T) event[1];
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        com.normevio.common.utils.Logger.e("RxManager", throwable);
                    }
                });
        mSubscriptions.add(subscription);
    }

    public void clear() {
        mSubscriptions.clear();
    }
}
