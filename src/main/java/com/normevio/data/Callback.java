/*
 * Result handler with a required onSuccess; by default onError logs with an empty message and
 * onCompleted does nothing.
 */
package com.normevio.data;

import com.normevio.common.utils.Logger;

public abstract class Callback<T> {
    public abstract void onSuccess(T data);

    public void onError(Throwable e){
        Logger.e("",e);
    }

    public void onCompleted() {

    }
}
