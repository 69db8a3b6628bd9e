/*
 * Hashes the UTF-8 bytes of a text with MD5 and writes each of the 16 digest bytes as two hex
 * digits; a null text is hashed as empty.
 */
package com.fenralia.app.assembly.common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 of a text, as 32 upper-case hex digits.
 */
public class MD5Encoder {
    public static String encode(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02X", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            // Any failure is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
