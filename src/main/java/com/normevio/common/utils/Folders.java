package com.normevio.common.utils;

import android.os.Environment;

import java.io.File;

/**
 * Public folders of the device.
 */
public class Folders {

    public static class Camera {
        /**
         * A file named name+ext in the public directory of the given type (created if missing).
         */
        public static File getPublicFile(String type, String name, String ext) {
            File dir = Environment.getExternalStoragePublicDirectory(type);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return new File(dir, name + ext);
        }
    }
}
