/*
 * Sends one HTTP or HTTPS request with a JSON content type and returns the response body decoded
 * as UTF-8, or null on any failure. postHttp and postHttps only build the URL and hand it to post,
 * which may swap the host for an override server before connecting. Responses with status 400 or
 * above are logged and yield null.
 */
package com.brarizo.mobile.util;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Posts a request body to host + path and returns the response text, or null when the request
 * fails. When the system property normevio.server is set (for example http://127.0.0.1:8089), the
 * request goes to that server instead of the given host, keeping path and query.
 */
public final class HttpClient
{
	private HttpClient()
	{
	}

	public static String postHttp(String host, String path, byte[] body, String method, Map<String, String> headers)
	{
		return post("http://" + host + path, body, method, headers);
	}

	public static String postHttps(String host, String path, byte[] body, String method, Map<String, String> headers)
	{
		return post("https://" + host + path, body, method, headers);
	}

	private static String post(String url, byte[] body, String method, Map<String, String> headers)
	{
		String server = System.getProperty("normevio.server");
		if (server != null && server.length() > 0)
		{
			URL original;
			try
			{
				// A URL that cannot be parsed returns null before any connection is opened.
				original = new URL(url);
			}
			catch (Exception e)
			{
				return null;
			}
			url = server.replaceAll("/+$", "") + original.getFile();
		}
		HttpURLConnection connection = null;
		try
		{
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			connection.setRequestMethod(method);
			connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			if (headers != null)
			{
				for (Map.Entry<String, String> header : headers.entrySet())
				{
					connection.setRequestProperty(header.getKey(), header.getValue());
				}
			}
			if (body != null)
			{
				connection.setDoOutput(true);
				OutputStream out = connection.getOutputStream();
				out.write(body);
				out.close();
			}
			int status = connection.getResponseCode();
			// For error statuses the body comes from the error stream, which may be null. It is
			// still read in full even though null is returned afterwards.
			InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			if (in != null)
			{
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1)
				{
					bytes.write(buffer, 0, n);
				}
				in.close();
			}
			if (status >= 400)
			{
				Log.e("BfdAgent", "http " + status + " from " + url);
				return null;
			}
			return bytes.toString("UTF-8");
		}
		catch (Exception e)
		{
			Log.e("BfdAgent", "request failed: " + url + " " + e);
			return null;
		}
		finally
		{
			if (connection != null)
			{
				// Runs on every exit, including the null returns from the status check and the
				// catch block.
				connection.disconnect();
			}
		}
	}
}
