/*
 * Treats a null list and an empty list alike as empty.
 */
package com.normevio.util;

import java.util.List;

/**
 * Small list helpers.
 */
public class MyUtils {

    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
