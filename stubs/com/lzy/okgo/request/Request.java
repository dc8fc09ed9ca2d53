// Stand-in for OkGo's request builder base: url, tag (for OkGo.cancelTag), headers (OkGo's common
// headers first), parameters and the converter of the result; newCall makes the OkHttp call on
// OkGo's client.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.util.Map;

import okhttp3.Call;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final HttpParams params = new HttpParams();
    protected Converter<T> converter;

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, long value) {
        params.put(key, String.valueOf(value));
        return (R) this;
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(this);
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public Converter<T> getConverter() {
        return converter;
    }

    /** The body this request sends; null for GET. */
    public abstract RequestBody generateRequestBody();

    protected abstract okhttp3.Request.Builder generateRequestBuilder(RequestBody body);

    public Call newCall() {
        return newCall(generateRequestBody());
    }

    /** The call sending this request with the given body (an upload passes its counting body). */
    public Call newCall(RequestBody body) {
        okhttp3.Request.Builder builder = generateRequestBuilder(body).tag(tag);
        HttpHeaders common = OkGo.getInstance().getCommonHeaders();
        if (common != null) {
            for (Map.Entry<String, String> header : common.headersMap.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return OkGo.getInstance().getOkHttpClient().newCall(builder.build());
    }
}
