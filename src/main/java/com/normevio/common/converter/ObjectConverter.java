/*
 * Adapts an OkGo Converter to a ResponseListener: the raw response body is decoded into a String
 * and passed to the listener, and the listener's result becomes the converted value.
 */
package com.normevio.common.converter;

import com.normevio.common.listener.ResponseListener;
import com.lzy.okgo.convert.Converter;

import java.nio.charset.Charset;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class ObjectConverter<T> implements Converter<T> {

  private final ResponseListener<T> listener;

  public ObjectConverter(ResponseListener<T> listener) {
    this.listener = listener;
  }

  @Override
  public T convertResponse(Response response) throws Throwable {
    ResponseBody body = response.body();
    // A missing body or a null listener yields null rather than an exception.
    if (body != null && listener != null) {
      String jsonString = new String(body.bytes(), Charset.defaultCharset());
      return listener.convert(jsonString);
    }
    return null;
  }

}
