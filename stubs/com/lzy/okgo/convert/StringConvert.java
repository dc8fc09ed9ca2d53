// Stand-in for OkGo's StringConvert: the response body as text (charset from its Content-Type,
// UTF-8 by default); null when there is no body.
package com.lzy.okgo.convert;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class StringConvert implements Converter<String> {
    @Override
    public String convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        try {
            return body.string();
        } finally {
            body.close();
        }
    }
}
