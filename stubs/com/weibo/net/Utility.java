package com.weibo.net;

import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Stand-in for the Sina Weibo v1 SDK's Utility (no registry serves that SDK): splits the
 * parameters of a URL's query and fragment into a Bundle (fragment values win on a clash).
 */
public class Utility {

    public static Bundle parseUrl(String url) {
        Bundle values = new Bundle();
        if (url == null) {
            return values;
        }
        int hash = url.indexOf('#');
        String beforeFragment = hash < 0 ? url : url.substring(0, hash);
        int query = beforeFragment.indexOf('?');
        if (query >= 0) {
            decodeInto(values, beforeFragment.substring(query + 1));
        }
        if (hash >= 0) {
            decodeInto(values, url.substring(hash + 1));
        }
        return values;
    }

    private static void decodeInto(Bundle values, String params) {
        for (String pair : params.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.putString(decode(name), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
