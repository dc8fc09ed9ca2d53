/*
 * One shared static map from strings to softly held strings, which memory pressure may clear.
 */
package com.normevio.base.data;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 内存数据
 */
public class RamData {
    public static Map<String, SoftReference<String>> RECORD_ID = new HashMap<>();
}
