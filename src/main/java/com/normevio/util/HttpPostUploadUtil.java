/*
 * Writes a multipart/form-data body by hand onto an HttpURLConnection: one part per text field,
 * then one per file streamed from disk, then the closing boundary. The address is passed through
 * HttpConnector.toServer first. The reply is read in full and handed to RegisterParser. A non-200
 * status, an I/O failure and a parse failure each come back as an ErrorInfo with its own
 * HttpService code, so callers must check the type of the returned Object.
 */
package com.normevio.util;

import com.normevio.http.ErrorInfo;
import com.normevio.http.HttpConnector;
import com.normevio.parser.ParseException;
import com.normevio.parser.RegisterParser;
import com.normevio.service.HttpService;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Sends text fields and files as one multipart/form-data POST and parses the reply (code, msg)
 * into a RegisterBean; a failed upload gives an ErrorInfo.
 */
public class HttpPostUploadUtil {

	/**
	 * Each part opens with "--" plus this value, and the body ends with it followed by "--"; the
	 * value must not appear inside any field value or file content.
	 */
	private static final String BOUNDARY = "----NormevioFormBoundary7MA4YWxkTrZu0gW";

	/**
	 * @param urlStr   upload address
	 * @param fileType content type of the files, e.g. "image/jpg"
	 * @param textMap  form fields
	 * @param fileMap  form field name to local file path
	 */
	public static Object formUpload(String urlStr, String fileType, Map<String, String> textMap, Map<String, String> fileMap) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(HttpConnector.toServer(urlStr)).openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			// The boundary named in this header must match the one written between the parts, or
			// the server cannot split the body.
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			DataOutputStream out = new DataOutputStream(conn.getOutputStream());
			if (textMap != null) {
				for (Map.Entry<String, String> e : textMap.entrySet()) {
					// Text part: boundary line, Content-Disposition header, a blank line, the
					// value, then CRLF; names and values are written as UTF-8 with no escaping.
					out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
							+ "\"\r\n\r\n" + e.getValue() + "\r\n").getBytes("UTF-8"));
				}
			}
			if (fileMap != null) {
				for (Map.Entry<String, String> e : fileMap.entrySet()) {
					File file = new File(e.getValue());
					// Only the file's last path element is sent as filename, and every file gets
					// the same fileType.
					out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
							+ "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: " + fileType + "\r\n\r\n").getBytes("UTF-8"));
					InputStream in = new FileInputStream(file);
					try {
						byte[] buf = new byte[4096];
						int n;
						// The file is copied in 4096-byte chunks rather than read into one array.
						while ((n = in.read(buf)) != -1) {
							out.write(buf, 0, n);
						}
					} finally {
						in.close();
					}
					// This CRLF ends the file's content before the next boundary line.
					out.write("\r\n".getBytes("UTF-8"));
				}
			}
			// The trailing "--" marks the last part.
			out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
			out.flush();
			out.close();
			// getResponseCode sends the request; any status but 200 returns a server error without
			// reading the body.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return new ErrorInfo(HttpService.ERROR_CODE_SERVER, "");
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				body.write(buf, 0, n);
			}
			in.close();
			return new RegisterParser().parse(body.toString("UTF-8"), null);
		} catch (IOException e) {
			Logger.d("", e);
			// Covers connecting, writing, reading a file (a missing file included) and reading the
			// reply.
			return new ErrorInfo(HttpService.ERROR_CODE_NET, "");
		} catch (ParseException e) {
			Logger.d("", e);
			return new ErrorInfo(HttpService.ERROR_CODE_OTHER, "");
		} finally {
			if (conn != null) {
				// Runs on every path, the early returns included.
				conn.disconnect();
			}
		}
	}
}
