package com.normevio.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.normevio.http.AbstractNetworkWrapper;
import com.normevio.http.HttpConnector;

/**
 * 
 * 
 * 在有网络连接时于后台请求统计url的异步接口
 * 
 * 
 */

public class OpenBiUrlHandler extends Handler {
    HttpConnector mHttpConnector = null;
    Context context;
    ConnectivityManager connectivity = null;

    public OpenBiUrlHandler(Looper looper, Context c) {
        super(looper);
        this.context = c;
    }

    @Override
    public void handleMessage(Message msg) {

        // Connectivity is queried again for every message, so a network change between messages is
        // picked up.
        connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        String bi_url = (String) msg.obj;
        // Reset so that a connector from an earlier message is never reused once the network is
        // down.
        mHttpConnector = null;

        if (connectivity != null) {
            final NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();

            // Both isConnected() and the CONNECTED state must hold before a connector is obtained.
            if (networkInfo != null && networkInfo.isConnected() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                mHttpConnector = HttpConnector.getHttpConnector();
            }
        }

        if (mHttpConnector != null && bi_url != null && !bi_url.equals("")) {
            StringBuilder sb_url = new StringBuilder(bi_url);
            if (bi_url.indexOf("http://") == -1 && bi_url.indexOf("https://") == -1) {
                sb_url.insert(0, "http://"); 
            }
            try {
                mHttpConnector.sendRequest(HttpConnector.API_TYPE_APACHE,
                        AbstractNetworkWrapper.HTTP_TYPE_GET, sb_url.toString(), null,
                        "UTF-8");
                // The response is not read; the connector is closed straight after the request.
                mHttpConnector.disconnect();
            } catch (Exception e) {
                Logger.d("OpenBiUrlHandler出现错误", e);
            }
        }

    }

}
