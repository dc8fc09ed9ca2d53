package com.normevio.cache;

/**
 * A job of ImageTaskExecutor: execute() runs on the executor's thread.
 */
public abstract class ImageTask {
    private String mImageUrl;

    public ImageTask(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public abstract void execute();
}
