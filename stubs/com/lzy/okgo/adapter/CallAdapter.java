// Stand-in for OkGo's CallAdapter: turns a request builder into what adapt returns (OkRx's
// ObservableBody makes an rx.Observable of the converted body).
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.Request;

public interface CallAdapter<T, E> {
    E adapt(Request<T, ?> request);
}
