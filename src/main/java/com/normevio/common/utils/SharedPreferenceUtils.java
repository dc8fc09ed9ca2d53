/*
 * Reads and writes single values in a private preferences file named by the caller, opened from
 * the application context on every call, so callers need no Context; the value's class picks the
 * typed getter or setter.
 */
package com.normevio.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.normevio.common.Common;

import java.util.Map;

/**
 * Typed access to a named preferences file of the app (Common.getApplication()).
 * getValue gives null for an absent String, -1 for an absent Long or Integer, false for an absent
 * Boolean.
 */
public class SharedPreferenceUtils {

    private static SharedPreferences prefs(String fileName) {
        return Common.getApplication().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * The type argument only chooses the getter: any class other than Long, Integer, Boolean or
     * Float reads a String, and an absent Float gives -1f; the result comes back as Object for the
     * caller to cast.
     */
    public static <T> Object getValue(String fileName, String key, Class<T> type) {
        SharedPreferences sp = prefs(fileName);
        if (type == Long.class) {
            return sp.getLong(key, -1L);
        } else if (type == Integer.class) {
            return sp.getInt(key, -1);
        } else if (type == Boolean.class) {
            return sp.getBoolean(key, false);
        } else if (type == Float.class) {
            return sp.getFloat(key, -1f);
        }
        return sp.getString(key, null);
    }

    /**
     * All entries go through one editor and a single apply, which updates the in-memory values at
     * once and writes to disk in the background; values of other classes are stored by their
     * toString.
     */
    public static void save(String fileName, Map<String, Object> values) {
        SharedPreferences.Editor editor = prefs(fileName).edit();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Long) {
                editor.putLong(entry.getKey(), (Long) value);
            } else if (value instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(entry.getKey(), (Float) value);
            } else {
                editor.putString(entry.getKey(), value == null ? null : value.toString());
            }
        }
        editor.apply();
    }
}
