package com.tencent.weibo.oauthv2;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Stand-in for the Tencent Weibo SDK's OAuthV2Client (no registry serves that SDK): builds the
 * OAuth 2 implicit-grant authorize URL from an OAuthV2's client id and redirect URI, and reads the
 * access_token / expires_in / openid / openkey parameters of the redirect back into it.
 */
public class OAuthV2Client {

    private static final String AUTHORIZE_URL = "https://open.t.qq.com/cgi-bin/oauth2/authorize";

    public static String generateImplicitGrantUrl(OAuthV2 oAuth) {
        return AUTHORIZE_URL + "?client_id=" + encode(oAuth.getClientId())
                + "&response_type=token&redirect_uri=" + encode(oAuth.getRedirectUri());
    }

    /**
     * Parses "name=value&..." (URL-encoded) into oAuth. True when both an access token and an
     * openid were found.
     */
    public static boolean parseAccessTokenAndOpenId(String responseData, OAuthV2 oAuth) {
        if (responseData == null || oAuth == null) {
            return false;
        }
        for (String pair : responseData.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String name = pair.substring(0, eq);
            String value = decode(pair.substring(eq + 1));
            if ("access_token".equals(name)) {
                oAuth.setAccessToken(value);
            } else if ("expires_in".equals(name)) {
                oAuth.setExpiresIn(value);
            } else if ("openid".equals(name)) {
                oAuth.setOpenid(value);
            } else if ("openkey".equals(name)) {
                oAuth.setOpenkey(value);
            }
        }
        return notEmpty(oAuth.getAccessToken()) && notEmpty(oAuth.getOpenid());
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    private static String encode(String s) {
        try {
            return s == null ? "" : URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
