package com.fenralia.app.cloud.ijkplayersdk.auth;

import android.net.Uri;

import org.json.JSONObject;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Signs a video's address for the CDN's hotlink protection: the video's CDN setting ("cdnConfigEncrypt") is
 * encrypted with the app's vms_cdn_key / vms_cdn_iv (AES-CBC, {@link AesCBC}); decrypted it is JSON with the CDN's
 * signing "key" and the query name ("param", default auth_key). The address gets
 * param=timestamp-rand-uid-md5(path-timestamp-rand-uid-key) (rand and uid 0). An address whose setting can't be
 * read stays as it is.
 */
public class URLAuth {
    public static class EncrptMode {
        final String encrypt;
        final String key;
        final String iv;

        public EncrptMode(String encrypt, String key, String iv) {
            this.encrypt = encrypt;
            this.key = key;
            this.iv = iv;
        }
    }

    /** hex: the setting is hex text (else base64); withQuery: the signed path keeps the address's query. */
    public static String encode(EncrptMode mode, String url, boolean hex, boolean withQuery) {
        try {
            String config = AesCBC.getInstance().decrypt(mode.encrypt, "utf-8", mode.key, mode.iv, !hex);
            if (config == null) return url;
            JSONObject json = new JSONObject(config);
            String secret = json.optString("key");
            if (secret.isEmpty()) return url;
            Uri uri = Uri.parse(url);
            String path = withQuery && uri.getEncodedQuery() != null ? uri.getEncodedPath() + "?" + uri.getEncodedQuery() : uri.getEncodedPath();
            long timestamp = System.currentTimeMillis() / 1000;
            byte[] md5 = MessageDigest.getInstance("MD5").digest((path + "-" + timestamp + "-0-0-" + secret).getBytes("UTF-8"));
            String hash = String.format("%032x", new BigInteger(1, md5));
            return uri.buildUpon().appendQueryParameter(json.optString("param", "auth_key"), timestamp + "-0-0-" + hash).build().toString();
        } catch (Exception e) {
            return url;
        }
    }
}
