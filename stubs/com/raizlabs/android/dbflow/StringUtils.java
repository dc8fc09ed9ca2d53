// Stand-in for DBFlow 4's StringUtils (library not served by any registry here): the one helper the app calls.
package com.raizlabs.android.dbflow;

public class StringUtils {

    public static boolean isNotNullOrEmpty(String inString) {
        return inString != null && inString.length() > 0;
    }
}
