package com.normevio.util;

import android.content.Context;

import com.weibo.net.Weibo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The Sina Weibo authorisation page that NormevioWebActivity opens for type "sina": an OAuth2
 * implicit grant, whose redirect (Weibo's redirect URL) carries access_token, expires_in and uid
 * in its fragment for the activity to read. The app key is the project's placeholder.
 */
public class MyWeiboManager {

	public static final String APP_KEY = "YOUR_SINA_APP_KEY";
	public static final String AUTHORIZE_URL = "https://api.weibo.com/oauth2/authorize";

	public static String getOauthURL(Context context) {
		String redirect = Weibo.getInstance().getRedirectUrl();
		try {
			redirect = URLEncoder.encode(redirect, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			Logger.d("", e);
		}
		return AUTHORIZE_URL + "?client_id=" + APP_KEY + "&response_type=token&display=mobile&redirect_uri=" + redirect;
	}
}
