package com.normevio.common.listener;

/**
 * Callbacks of an HttpDataSource request: convert turns the body text into the bean (on the
 * worker thread), then onSuccess or onFailed runs on the main thread.
 */
public interface ResponseListener<T> {
    T convert(String result);

    void onSuccess(T result);

    void onFailed(int code, String msg);
}
