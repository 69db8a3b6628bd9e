/*
 * Static helpers for checking e-mail and phone input, the device id, reading a URL or stream as
 * UTF-8 text, and measuring or emptying the cache folders. getCacheFileSize and clearCache take
 * their folders from the same list, so they cover the same places.
 */
package com.galvedex.news.tool;

import android.content.Context;
import android.provider.Settings;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Pattern;

/**
 * Input checks, the device id, page text and the cache that settings shows and clears.
 */
public final class Tools {
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	/**
	 * Matches eleven digits that start with 1 followed by a digit from 3 to 9, such as
	 * 13912345678. The input is trimmed before matching.
	 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	/**
	 * Matches an optional area code, 0 plus two or three digits with or without a hyphen, then
	 * seven or eight digits. Both 010-12345678 and 12345678 match.
	 */
	private static final Pattern PHONE = Pattern.compile("^(0\\d{2,3}-?)?\\d{7,8}$");

	public static boolean isEmail(String s) {
		return s != null && EMAIL.matcher(s.trim()).matches();
	}

	public static boolean isMobileNO(String s) {
		return s != null && MOBILE.matcher(s.trim()).matches();
	}

	/** A mobile number or a fixed line with or without its area code. */
	public static boolean isPhone(String s) {
		return isMobileNO(s) || (s != null && PHONE.matcher(s.trim()).matches());
	}

	public static String getLocaldeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// A missing or blank id, or the text null, becomes 0.
		return StringUtils.isEmpty(id) ? "0" : id;
	}

	public static String inStream2String(InputStream is) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = is.read(buf)) != -1; ) out.write(buf, 0, n);
		return new String(out.toByteArray(), "utf-8");
	}

	/** The text of a web page. */
	public static String getContent(String url) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(com.galvedex.news.core.UrlAddr.host(url)).openConnection();
		try {
			return inStream2String(c.getInputStream());
		} finally {
			c.disconnect();
		}
	}

	/**
	 * The external cache and the image loader's disk folder may be null. Both size and clear
	 * accept null, so the entries need no filtering.
	 */
	private static File[] cacheDirs(Context context) {
		return new File[]{context.getCacheDir(), context.getExternalCacheDir(),
				ImageLoader.getInstance().isInited() ? ImageLoader.getInstance().getDiskCache().getDirectory() : null};
	}

	private static long size(File f) {
		if (f == null || !f.exists()) return 0;
		if (f.isFile()) return f.length();
		long n = 0;
		File[] list = f.listFiles();
		if (list != null) for (File c : list) n += size(c);
		return n;
	}

	private static void clear(File dir) {
		File[] list = dir == null ? null : dir.listFiles();
		if (list == null) return;
		for (File c : list) {
			if (c.isDirectory()) clear(c);
			// Children are emptied first because delete on a folder only removes an empty
			// directory. The top folder itself is kept.
			c.delete();
		}
	}

	/** The size of the caches, such as "1.25MB". */
	public static String getCacheFileSize(Context context) {
		long n = 0;
		for (File d : cacheDirs(context)) n += size(d);
		// Bytes become megabytes with two decimals, so 1310720 bytes gives 1.25MB. Locale.US keeps
		// the dot as the decimal separator.
		return String.format(java.util.Locale.US, "%.2fMB", n / 1024f / 1024f);
	}

	public static void clearCache(Context context) {
		if (ImageLoader.getInstance().isInited()) ImageLoader.getInstance().clearMemoryCache();
		for (File d : cacheDirs(context)) clear(d);
	}
}
