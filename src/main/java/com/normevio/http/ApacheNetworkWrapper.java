/*
 * Performs GET and POST requests with the Apache HTTP client and returns the response body as a
 * string. requestData picks the method from the type given at construction and delegates to
 * doHttpRequest. That method builds the request, adds the shared headers from HttpHeader, creates
 * a fresh client with the 40-second timeouts, and reads the body on status 200. The current
 * request and client are kept in fields so disconnect can abort them and shut the connection
 * manager down; each new request replaces them, so disconnect only reaches the most recent one.
 */
package com.normevio.http;

import com.normevio.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.AbstractHttpMessage;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * 使用Apache API 请求网络的Wrapper
 */
public class ApacheNetworkWrapper extends AbstractNetworkWrapper {

    private HttpGet mHttpGet = null;
    private HttpPost mHttpPost = null;

    private DefaultHttpClient mHttpClient = null;

    public ApacheNetworkWrapper(int httpType) {
        super(httpType);
    }

    @Override
    public void disconnect() {
        try {
            // Each request is aborted only if it is set and not already aborted; shutting the
            // manager down afterwards closes its connections.
            if (mHttpGet != null && !mHttpGet.isAborted()) {
                mHttpGet.abort();
            }
            if (mHttpPost != null && !mHttpPost.isAborted()) {
                mHttpPost.abort();
            }
            mHttpClient.getConnectionManager().shutdown();
        } catch (Exception e) {
            // Anything thrown above, including a null mHttpClient when no request was ever made,
            // is logged here rather than passed to the caller.
            Logger.d("Error -- > ApacheNetworkWrapper.disconnect : e = " + e.toString());
        }
    }

    /**
     * 执行HTTP请求
     * 
     * @param type
     * @param urlPath
     * @param params
     * @return
     * @throws IOException
     */
    private String doHttpRequest(int type, String urlPath, HashMap<String, String> params) throws IOException {
        // Same as the four-argument form, with the encoding fixed to UTF-8.
        return doHttpRequest(type, urlPath, params, "UTF-8");
    }

    /**
     * 执行HTTP请求
     * @param type
     * @param urlPath
     * @param params
     * @param encoding
     * @return
     * @throws IOException
     */
    private String doHttpRequest(int type, String urlPath,
            HashMap<String, String> params, String encoding) throws IOException {
        // Stays empty and is returned as is when type is neither GET nor POST.
        String result = "";
        if (type == HTTP_TYPE_GET) {
            // Builds the query from the map: {a=1, b=2} gives "a=1&b=2&", trimmed to "a=1&b=2" and
            // appended as "/list?a=1&b=2". Order follows HashMap iteration, names are trimmed and
            // values are added as given.
            if (params != null) {
                StringBuffer allParams = new StringBuffer();
                Iterator<String> paramNames = params.keySet().iterator();
                while (paramNames.hasNext()) {
                    String name = paramNames.next();
                    String value = params.get(name);
                    name = name.trim();
                    allParams.append(name)
                            .append("=")
                            .append(value)
                            .append("&");
                }
                // Guards the trailing-& removal: an empty map leaves the buffer empty, where
                // deleteCharAt would throw, and the URL then ends in a bare "?".
                if (allParams.length() != 0) {
                    //去除末尾 &
                    allParams.deleteCharAt(allParams.length() - 1);
                }
                urlPath += "?" + allParams.toString().trim();
            }
            
            Logger.d("get url = " + urlPath);
            
            mHttpGet = new HttpGet(urlPath);

            setHttpHeaders(mHttpGet, HttpHeader.getHeaders());

            HttpParams ptmParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(ptmParams, REQUEST_TIMEOUT);
            HttpConnectionParams.setSoTimeout(ptmParams, REQUEST_TIMEOUT);

            mHttpClient = new DefaultHttpClient(ptmParams);
            
            HttpResponse response = null;
            // Any failure while executing, such as a timeout or an unreachable host, is logged and
            // becomes an empty result instead of an exception.
            try {
                response = mHttpClient.execute(mHttpGet);
            } catch (Exception e) {
                Logger.d(e.toString());
                return "";
            }
            
            Logger.d("返回状态码：" + response.getStatusLine().getStatusCode());

            // Only status 200 counts as success; any other code, other 2xx codes included, ends in
            // an IOException with no message.
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                HttpEntity entity = response.getEntity();
                InputStream is = entity.getContent(); //读取Response的Entity
                // readLine drops line breaks, so a multi-line body comes back joined into one
                // line; the POST branch keeps them.
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, encoding));
                StringBuffer buffer = new StringBuffer();
                String line = "";
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                return buffer.toString();
            } else {
                Logger.d("返回状态码：" + response.getStatusLine().getStatusCode());
                throw new IOException();
            }
        } else if (type == HTTP_TYPE_POST) {

            Logger.d("post url = " + urlPath);

            mHttpPost = new HttpPost(urlPath);

            setHttpHeaders(mHttpPost, HttpHeader.getHeaders());

            // The form body is always UTF-8 encoded whatever encoding was passed; that argument
            // only decodes the response. p is built only for the log line.
            if (params != null) {
                List<NameValuePair> allParams = new ArrayList<NameValuePair>();

                Iterator<String> paramNames = params.keySet().iterator();
                String p = "";
                while (paramNames.hasNext()) {
                    String name = paramNames.next();
                    allParams.add(new BasicNameValuePair(name, params.get(name)));
                    
                    p += name + "=" + params.get(name) + "&";
                }
                
                Logger.d("params = " + p);
                //设置请求体
                mHttpPost.setEntity(new UrlEncodedFormEntity(allParams, HTTP.UTF_8));
            }

            HttpParams ptmParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(ptmParams, REQUEST_TIMEOUT);
            HttpConnectionParams.setSoTimeout(ptmParams, REQUEST_TIMEOUT);

            mHttpClient = new DefaultHttpClient(ptmParams);
            HttpResponse response = null;
            try {
                response = mHttpClient.execute(mHttpPost);
            } catch (Exception e) {
                Logger.d(e.toString());
                return "";
            }
            
            Logger.d("返回状态码：" + response.getStatusLine().getStatusCode());
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                HttpEntity entity = response.getEntity();
                // EntityUtils reads the whole entity and decodes it with the given charset.
                result = EntityUtils.toString(entity, encoding);
            } else {
                throw new IOException();
            }
        }
        return result;
    }

    /**
     * 设置请求头
     * @param request
     * @param maps
     */
    private void setHttpHeaders(AbstractHttpMessage request, Map<String, String> maps) {
        // setHeader replaces any earlier header of the same name rather than adding a second one.
        for(Map.Entry<String, String> entry: maps.entrySet()){
            request.setHeader(entry.getKey(), entry.getValue());
        }

    }

    @Override
    public String requestData(String urlPath, HashMap<String, String> params, String encoding) throws IOException {
        String hStr;
        // Any stored type other than GET or POST, such as the default 0, is sent as POST.
        switch (mHttpType) {
            case HTTP_TYPE_GET:
            case HTTP_TYPE_POST:
                hStr = doHttpRequest(mHttpType, urlPath, params, encoding);
                break;
            default:
                hStr = doHttpRequest(HTTP_TYPE_POST, urlPath, params, encoding);
                break;
        }
        return hStr;
    }
}
