package com.normevio.cache;

/**
 * One image to load: its url and the time the request was made.
 */
public class ImageInfo {
    private String mImageUrl;
    private long mTime;

    public ImageInfo(String imageUrl, long time) {
        mImageUrl = imageUrl;
        mTime = time;
    }

    public String getImageUrl() {
        return mImageUrl;
    }
}
