package com.sohu.cyan.android.sdk.entity;

/**
 * Stand-in for the Sohu Changyan SDK's AccountInfo (no registry serves that SDK): the app user
 * signed in to the comment system: the app's user id, nickname and avatar URL.
 */
public class AccountInfo {
    public String isv_refer_id;
    public String nickname;
    public String img_url;
}
