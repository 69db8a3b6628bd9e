package com.galvedex.news.core.push;

import java.util.regex.Pattern;

/** Checks of the push alias. */
public class ExampleUtil {
	private static final Pattern ALIAS = Pattern.compile("^[\\u4E00-\\u9FA5\\w@!#$&*+=.|]{1,40}$");

	/** Letters, digits, Chinese characters and _@!#$&*+=.| only, at most 40 of them. */
	public static boolean isValidTagAndAlias(String s) {
		return s != null && ALIAS.matcher(s).matches();
	}
}
