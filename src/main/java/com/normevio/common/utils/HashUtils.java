/*
 * Hashes the UTF-8 bytes of a string with the platform's SHA-1 digest and renders the 20 resulting
 * bytes as hex.
 */
package com.normevio.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 of a UTF-8 string as 40 lower-case hex digits (the upload hash).
 */
public class HashUtils {

    public static String getSha1Str(String s) {
        try {
            return toHex(MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each nibble is masked after the shift so a negative byte's sign bits drop out. The
            // byte 0xAB gives 'a' then 'b'.
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
