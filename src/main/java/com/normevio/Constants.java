package com.normevio;

import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Values shared across screens: where downloaded pictures are cached, and the article contents
 * kept in memory (cleared when new article CSS/JS arrives).
 */
public class Constants {

	public static File sCacheFile = new File(Environment.getExternalStorageDirectory(), "ebrun/cache/pics");

	public static final Map<String, String> MAPARTICLE = new HashMap<String, String>();
}
