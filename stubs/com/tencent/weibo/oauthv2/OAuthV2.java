package com.tencent.weibo.oauthv2;

import java.io.Serializable;

/**
 * Stand-in for the Tencent Weibo SDK's OAuthV2 (no registry serves that SDK): the app's client id
 * and redirect URI, and the token, its lifetime and the user's openid/openkey that
 * OAuthV2Client.parseAccessTokenAndOpenId fills in. Serializable, as it travels in Intents.
 */
public class OAuthV2 implements Serializable {
    private static final long serialVersionUID = 1L;

    private String clientId;
    private String redirectUri;
    private String accessToken;
    private String expiresIn;
    private String openid;
    private String openkey;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getOpenkey() {
        return openkey;
    }

    public void setOpenkey(String openkey) {
        this.openkey = openkey;
    }
}
