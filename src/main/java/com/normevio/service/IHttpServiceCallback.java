package com.normevio.service;

/**
 * Receives what an HttpService request produced: a bean of com.normevio.data, a list, a map or an
 * http.ErrorInfo. It is called on the service's worker thread.
 */
public interface IHttpServiceCallback {

	public void onHttpReqCompleted(Object result);
}
