package com.fenralia.app.assembly.util;

import java.io.IOException;
import java.io.InputStream;

/**
 * The type of a file told by its first bytes (its signature). The stream is read without being used up when it
 * supports mark (it is reset to where it was); close closes it after.
 */
public class FileFormatUtils {
    public enum FileType {JPEG, PNG, GIF, BMP, WEBP, UNKNOWN}

    public static FileType getType(InputStream in, boolean close) throws IOException {
        byte[] head = new byte[12];
        int n;
        if (in.markSupported()) {
            in.mark(head.length);
            n = read(in, head);
            in.reset();
        } else {
            n = read(in, head);
        }
        if (close) in.close();
        return getType(head, n);
    }

    static FileType getType(byte[] b, int n) {
        if (n >= 3 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8 && (b[2] & 0xff) == 0xFF) return FileType.JPEG;
        if (n >= 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return FileType.PNG;
        if (n >= 4 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8') return FileType.GIF;
        if (n >= 2 && b[0] == 'B' && b[1] == 'M') return FileType.BMP;
        if (n >= 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F' && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') return FileType.WEBP;
        return FileType.UNKNOWN;
    }

    private static int read(InputStream in, byte[] buf) throws IOException {
        int n = 0, r;
        while (n < buf.length && (r = in.read(buf, n, buf.length - n)) > 0) n += r;
        return n;
    }
}
