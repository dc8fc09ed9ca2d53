/*
 * Decodes a drawable resource at full size or with a power-of-two sample size. The sample size
 * comes from the image bounds, which a first pass reads without allocating pixels.
 */
package com.normevio.common.glidebitmappool;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes resource bitmaps, optionally scaled down (by powers of two) to about a requested size.
 */
public class GlideBitmapFactory {

    public static Bitmap decodeResource(Resources res, int id) {
        return BitmapFactory.decodeResource(res, id);
    }

    public static Bitmap decodeResource(Resources res, int id, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, id, options);
        int inSampleSize = 1;
        // A zero or negative requested size keeps the sample size at 1, so the image is decoded at
        // full size.
        if (reqWidth > 0 && reqHeight > 0) {
            // Doubles the sample size while the next halving still leaves both sides at or above
            // the request. A 4000x3000 image asked at 1000x700 goes to 2 (2000x1500), then to 4
            // (1000x750), and stops before 8 (500x375).
            while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
                inSampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeResource(res, id, options);
    }
}
