/*
 * Holds two SDK level constants, set to KITKAT and M.
 */
package com.normevio.common.utils;

import android.os.Build;

public final class NormevioConstants {
    /** SDK版本 */
    public static final int SDK_VERSION = Build.VERSION_CODES.KITKAT;
    public static final int SDK_VERSION_GRAY = Build.VERSION_CODES.M;
}
