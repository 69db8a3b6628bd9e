/*
 * Fetches a URL, first passed through the application's route, over HttpURLConnection and returns
 * the body as text.
 */
package cn.priromex.tool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.priromex.module.base.MainApplication;

/** Downloads a page's HTML (off the main thread). */
public class HtmlUtil {

    private HtmlUtil() {
    }

    /** The page's text, or null where it could not be read. */
    public static String getHtml(String url) {
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(MainApplication.getInstance().route(url)).openConnection();
            // Each timeout is 10 seconds; a timeout is an IOException and ends in a null result.
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            // Any status other than 200 gives null without reading the body.
            if (c.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
                // Decoded as UTF-8 whatever charset the server states.
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            return null;
        } finally {
            // Runs on every exit path, including the early null returns.
            if (c != null) c.disconnect();
        }
    }
}
