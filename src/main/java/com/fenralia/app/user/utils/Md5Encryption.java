/*
 * Hashes text with MD5 into 32 lower-case hex digits; getMD5Str is the same call.
 */
package com.fenralia.app.user.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a text, as 32 lower-case hex digits (request signatures, device ids).
 */
public class Md5Encryption {
    public static String md5(String text) {
        try {
            // Null text hashes as empty; bytes are UTF-8.
            byte[] d = MessageDigest.getInstance("MD5").digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // Masking with 0xff gives two digits per byte, e.g. -1 as ff.
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getMD5Str(String text) {
        return md5(text);
    }
}
