package com.galvedex.news.tool;

/**
 * String checks used around the app.
 */
public final class StringUtils {
	/** Null, empty, blank and the text "null" count as empty. */
	public static boolean isEmpty(CharSequence s) {
		return s == null || s.toString().trim().length() == 0 || "null".equals(s.toString());
	}

	/** Equal contents; two nulls are equal. */
	public static boolean isEquals(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	/** Drops a leading byte-order mark and the line breaks and tabs that a cached reply picks up. */
	public static String trimSpeialChar(String s) {
		if (s == null) return null;
		if (s.startsWith("\uFEFF")) s = s.substring(1);
		return s.replaceAll("[\\r\\n\\t]", "").trim();
	}
}
