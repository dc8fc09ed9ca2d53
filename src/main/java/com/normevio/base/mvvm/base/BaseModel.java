/*
 * Model base class that collects Rx subscriptions in a CompositeSubscription created on first use
 * and cancels them all in onDestroy, the IModel hook that BaseLoadingViewModel calls when it is
 * destroyed. unsubcrible drops the container afterwards, so a later addSubscription starts a new
 * one instead of having its subscription cancelled at once.
 */
package com.normevio.base.mvvm.base;

import com.normevio.common.utils.Logger;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * @Description Model 基类
 */
public class BaseModel implements IModel {
    private CompositeSubscription compositeSubscription;

    public BaseModel() {
    }

    @Override
    public void onDestroy() {
        Logger.d("BaseModel ------>>> onDestroy()");
        unsubcrible();
    }

    public void addSubscription(Subscription subscription) {
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();
        }
        compositeSubscription.add(subscription);
    }

    public void unsubcrible() {
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
        }
        compositeSubscription = null;
    }
}
