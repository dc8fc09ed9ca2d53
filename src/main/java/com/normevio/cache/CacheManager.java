/*
 * Loads images for ImageFactory in three layers: a memory map of soft references keyed by url, one
 * file per url in a pics folder under the app cache directory, and a network download. A download
 * is written to that file and decoded, and any decoded bitmap is put in memory by remember, so
 * later calls find it in the memory or file layer. The numbered variants just call their base
 * methods, so all share one memory map and one folder.
 */
package com.normevio.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.normevio.common.utils.Md5;
import com.normevio.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The image cache behind ImageFactory: the last images used are kept in memory (soft references,
 * at most maxSize of them), and every downloaded image is kept as a file in the app's cache
 * directory, named after the md5 of its url. The numbered variants the factory calls share this
 * one memory and file store.
 */
public class CacheManager {
    private final Context mContext;
    private final LinkedHashMap<String, SoftReference<Bitmap>> mMemory;

    public CacheManager(final int maxSize, Context context) {
        mContext = context;
        // The true flag orders entries by access, so removeEldestEntry drops the least recently
        // used one once there are more than maxSize; with maxSize 2, put a, put b, get a, put c
        // removes b.
        mMemory = new LinkedHashMap<String, SoftReference<Bitmap>>(maxSize, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, SoftReference<Bitmap>> eldest) {
                return size() > maxSize;
            }
        };
    }

    public Bitmap getSoftReferenceImage(ImageInfo imageInfo) {
        // Locked because an access-ordered get reorders the map and LinkedHashMap has no locking
        // of its own.
        synchronized (mMemory) {
            SoftReference<Bitmap> ref = mMemory.get(imageInfo.getImageUrl());
            Bitmap bitmap = ref == null ? null : ref.get();
            // A reference cleared by the garbage collector, or a recycled bitmap, is dropped so
            // the caller loads the image again.
            if (bitmap == null || bitmap.isRecycled()) {
                mMemory.remove(imageInfo.getImageUrl());
                return null;
            }
            return bitmap;
        }
    }

    public Bitmap loadLocalImage(ImageInfo imageInfo) {
        File file = fileOf(imageInfo);
        // A zero-length file is treated as missing.
        if (!file.exists() || file.length() == 0) {
            return null;
        }
        try {
            FileInputStream in = new FileInputStream(file);
            byte[] bytes = readAll(in);
            in.close();
            // decodeByteArray returns null for bytes it cannot decode; remember then stores
            // nothing and null is returned.
            return remember(imageInfo, BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        } catch (IOException e) {
            Logger.d("CacheManager: " + file, e);
            return null;
        }
    }

    public Bitmap loadLocalImage2(ImageInfo imageInfo) {
        return loadLocalImage(imageInfo);
    }

    public Bitmap loadImageWithUrl(ImageInfo imageInfo) {
        byte[] bytes = download(imageInfo.getImageUrl());
        if (bytes == null) {
            return null;
        }
        // The file name comes from the md5 of the url, so one url always maps to one file whatever
        // the ImageInfo time.
        File file = fileOf(imageInfo);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(bytes);
            out.close();
        } catch (IOException e) {
            Logger.d("CacheManager: " + file, e);
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            // A failed write removes the partial file, but the downloaded bytes are still decoded
            // and returned below.
            file.delete();
        }
        return remember(imageInfo, BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }

    public Bitmap loadImageWithUrl2(ImageInfo imageInfo) {
        return loadImageWithUrl(imageInfo);
    }

    public Bitmap loadImageWithUrl3(ImageInfo imageInfo) {
        return loadImageWithUrl(imageInfo);
    }

    /**
     * The path of the image's cached file, or null when it has not been downloaded.
     */
    public String getLocalImage(ImageInfo imageInfo) {
        File file = fileOf(imageInfo);
        // Only existence is checked here, so a zero-length file still yields its path although
        // loadLocalImage would skip it.
        return file.exists() ? file.getPath() : null;
    }

    public void recycleAll() {
        synchronized (mMemory) {
            // Only drops the map entries; the bitmaps are not recycled here.
            mMemory.clear();
        }
    }

    private Bitmap remember(ImageInfo imageInfo, Bitmap bitmap) {
        if (bitmap != null) {
            synchronized (mMemory) {
                mMemory.put(imageInfo.getImageUrl(), new SoftReference<Bitmap>(bitmap));
            }
        }
        return bitmap;
    }

    private File fileOf(ImageInfo imageInfo) {
        File dir = new File(mContext.getCacheDir(), "pics");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, Md5.Md5Encode(imageInfo.getImageUrl()));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] download(String imageUrl) {
        HttpURLConnection connection = null;
        InputStream in = null;
        try {
            connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Any final status but 200 yields null, so only a successful reply is saved.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                return null;
            }
            in = connection.getInputStream();
            byte[] bytes = readAll(in);
            in.close();
            connection.disconnect();
            return bytes;
        } catch (IOException e) {
            Logger.d("CacheManager: " + imageUrl, e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
