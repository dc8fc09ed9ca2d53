/*
 * Keeps one instance per cache name in a static map, each bound to a folder created under the
 * application's cache directory. put serializes a value into a file named after its key, and
 * getString reads it back. Both methods are synchronized on the instance, so calls through the
 * same cache name never interleave a write and a read.
 */
package com.normevio.common.utils;

import com.normevio.common.Common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A named disk cache under the app's cache folder: each key holds one serialized value.
 */
public class CacheUtils {

    private static final Map<String, CacheUtils> INSTANCES = new HashMap<>();
    private final File mDir;

    private CacheUtils(File dir) {
        mDir = dir;
    }

    public static synchronized CacheUtils getInstance(String name) {
        CacheUtils cache = INSTANCES.get(name);
        if (cache == null) {
            File dir = new File(Common.getApplication().getCacheDir(), name);
            dir.mkdirs();
            cache = new CacheUtils(dir);
            INSTANCES.put(name, cache);
        }
        return cache;
    }

    public synchronized void put(String key, Serializable value) {
        // The key is used as the file name and an existing file is overwritten. Any failure,
        // including a value that cannot be serialized, is logged and dropped, and the caller is
        // not told.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(mDir, key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            Logger.e("CacheUtils put " + key, e);
        }
    }

    /**
     * The value saved under key when it is a String, else null.
     */
    public synchronized String getString(String key) {
        File file = new File(mDir, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            Object value = in.readObject();
            // A value of another type stored under the same key reads as null, as a missing or
            // unreadable file does.
            return value instanceof String ? (String) value : null;
        } catch (Exception e) {
            Logger.e("CacheUtils getString " + key, e);
            return null;
        }
    }
}
