/*
 * Lazily builds one shared CacheManager, with the argument 20 and the stored context, and routes
 * every image request to it. Every getter first calls initCacheManager, so callers need no setup
 * step. The asynchronous getters chain lookups: the first tries loadLocalImage and then
 * loadImageWithUrl, the third tries loadLocalImage2 and then loadImageWithUrl3, and the second
 * goes straight to loadImageWithUrl2. recycleBitmaps tears the manager down so the next request
 * starts with a new one.
 */
package com.normevio.cache;

import android.content.Context;
import android.graphics.Bitmap;

import com.normevio.util.Logger;

public class ImageFactory {
    private CacheManager cacheManager;
    private Context mContext;

    public ImageFactory(Context context) {
        mContext = context;
    }

    /**
     * The inner null check inside the lock stops two threads that both saw null from each building
     * a separate manager.
     */
    private void initCacheManager() {
        if (cacheManager == null) {
            synchronized (this) {
                if (cacheManager == null) {
                    cacheManager = new CacheManager(20, mContext);
                }
            }
        }
    }

    public Bitmap getCachedImage(ImageInfo imageInfo) {
        initCacheManager();
        return cacheManager.getSoftReferenceImage(imageInfo);
    }

    /**
     * The URL load runs only when the local load returns null, and the URL is logged only on that
     * fallback.
     */
    public Bitmap getAsynchronousImage(ImageInfo imageInfo, String title) {
        initCacheManager();
        Bitmap bitmap = null;
        if (null == bitmap) {
            bitmap = cacheManager.loadLocalImage(imageInfo);
        }
        if (null == bitmap) {
            bitmap = cacheManager.loadImageWithUrl(imageInfo);
            Logger.d("in imgUrl:" + imageInfo.getImageUrl());
        }
        return bitmap;
    }

    public Bitmap getAsynchronousImage2(ImageInfo imageInfo, String title) {
        initCacheManager();
        Bitmap bitmap = null;
        if (null == bitmap) {
            bitmap = cacheManager.loadImageWithUrl2(imageInfo);
            Logger.d("in imgUrl:" + imageInfo.getImageUrl());
        }
        return bitmap;
    }

    public Bitmap getAsynchronousImage3(ImageInfo imageInfo, String title) {
        initCacheManager();
        Bitmap bitmap = null;
        if (null == bitmap) {
            bitmap = cacheManager.loadLocalImage2(imageInfo);
        }
        if (null == bitmap) {
            bitmap = cacheManager.loadImageWithUrl3(imageInfo);
            Logger.d("in imgUrl:" + imageInfo.getImageUrl());
        }
        return bitmap;
    }

    /**
     * The extra initCacheManager call is harmless because the delegated getter repeats it.
     */
    public Bitmap loadAsynchronousImage(ImageInfo imageInfo, String title) {
        initCacheManager();
        return getAsynchronousImage(imageInfo, title);
    }

    public Bitmap loadAsynchronousImage2(ImageInfo imageInfo, String title) {
        initCacheManager();
        return getAsynchronousImage3(imageInfo, title);
    }

    public String getCacheLocaleImage(ImageInfo imageInfo) {
        initCacheManager();
        return cacheManager.getLocalImage(imageInfo);
    }

    /**
     * Clearing the field after recycleAll makes the next getter call build a new manager instead
     * of reusing the old one.
     */
    public void recycleBitmaps() {
        if (cacheManager != null) {
            cacheManager.recycleAll();
            cacheManager = null;
        }
    }
}
