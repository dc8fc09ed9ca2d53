package com.normevio.tools.bean;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * One target of a share sheet: its name, its icon and the platform it shares to (null: copy the
 * link).
 */
public class ShareEntry {

    private final String name;
    private final int icon;
    private final SHARE_MEDIA media;

    public ShareEntry(String name, int icon, SHARE_MEDIA media) {
        this.name = name;
        this.icon = icon;
        this.media = media;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public SHARE_MEDIA getMedia() {
        return media;
    }
}
