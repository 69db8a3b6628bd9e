/*
 * Hashes a file's bytes with MD5, reading it in 8 KB chunks.
 */
package cn.priromex.tool;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 of a file, as lower-case hex. */
public class MD5Util {

    private MD5Util() {
    }

    /**
     * A missing or unreadable file throws IOException to the caller.
     */
    public static String getFileMD5String(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) md.update(b, 0, n);
            StringBuilder sb = new StringBuilder();
            // %02x prints a byte's unsigned value in two digits, so -1 becomes ff and the result
            // is always 32 characters.
            for (byte x : md.digest()) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
