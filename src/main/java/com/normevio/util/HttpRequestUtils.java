/*
 * Runs HTTP GET requests on a shared fixed pool of three worker threads so callers never block.
 * checkUrl reports whether a URL answers without a 4xx or 5xx status by sending a Message to the
 * caller's Handler. requestViewbi fires a GET and discards the outcome. Each request builds a
 * fresh client with 10-second connect and read timeouts and shuts its connection manager down once
 * execute returns or throws.
 */
package com.normevio.util;

import android.os.Handler;
import android.os.Message;

import com.normevio.http.HttpConnector;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpRequestUtils {
	// 线程池
	private static ExecutorService mThreadPool = null;

	/**
	 * 检测这个URL连接是否真实
	 * 
	 * @param url
	 */
	public static void checkUrl(final String url, final Handler myhandler) {
		// A null or empty URL returns at once, and the handler never receives a message.
		if (null == url || "".equals(url)) {
			return;
		}
		ExecutorService executorService = getThreadPool();
		executorService.execute(new Runnable() {
			@Override
			public void run() {
				// what is always 0 here; obj carries a Boolean, so receivers must test obj rather
				// than what.
				Message msg = new Message();
				msg.what = 0;
				try {
					HttpGet request = new HttpGet(HttpConnector.toServer(url));
					HttpParams params = new BasicHttpParams();
					// 请求超时
					HttpConnectionParams.setConnectionTimeout(params, 10000);
					// 读取超时
					HttpConnectionParams.setSoTimeout(params, 10000);
					DefaultHttpClient client = new DefaultHttpClient(params);
					HttpResponse response;
					try {
						response = client.execute(request);
					} finally {
						// Closes the client's connections whether execute returns or throws, so no
						// request leaves any open.
						client.getConnectionManager().shutdown();
					}
					// Tests the first digit of the status code: 404 gives "404", which starts with
					// "4", so false; 200 or 302 give true. Any exception, including a timeout,
					// also yields false.
					if (String.valueOf(response
							.getStatusLine().getStatusCode())
							.startsWith("5")
							|| String.valueOf(response
									.getStatusLine().getStatusCode()).startsWith("4")) {
						msg.obj = false;
					} else {
						msg.obj = true;
					}
				} catch (Exception e) {
					msg.obj = false;
				}
				myhandler.sendMessage(msg);
			}
		});

	}

	public static void requestViewbi(final String viewbi) {
		if (null == viewbi || "".equals(viewbi)) {

			return;
		}

		ExecutorService executorService = getThreadPool();
		executorService.execute(new Runnable() {

			@Override
			public void run() {
				try {
					// Unlike checkUrl, the URL is used as given and is not passed through
					// HttpConnector.toServer.
					HttpGet request = new HttpGet(viewbi);
					HttpParams params = new BasicHttpParams();
					// 请求超时
					HttpConnectionParams.setConnectionTimeout(params, 10000);
					// 读取超时
					HttpConnectionParams.setSoTimeout(params, 10000);
					DefaultHttpClient client = new DefaultHttpClient(params);
					HttpResponse response;
					try {
						response = client.execute(request);
					} finally {
						client.getConnectionManager().shutdown();
					}
					if (!String.valueOf(response
							.getStatusLine().getStatusCode())
							.startsWith("5")
							&& !String.valueOf(response
									.getStatusLine().getStatusCode())
									.startsWith("4")) {
					}

				} catch (Exception e) {

				}
			}
		});

	}

	/**
	 * Lazily creates the pool under a lock with a second null check, so concurrent first callers
	 * share one three-thread pool.
	 */
	public static ExecutorService getThreadPool() {
		if (mThreadPool == null) {
			synchronized (ExecutorService.class) {
				if (mThreadPool == null) {
					int cpuNums = 3;
					mThreadPool = Executors.newFixedThreadPool(cpuNums * 1);
				}
			}
		}

		return mThreadPool;
	}

}
