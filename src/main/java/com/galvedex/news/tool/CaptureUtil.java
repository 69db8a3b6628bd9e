/*
 * Extracts values from HTML-like text by template. Each "&need;" in the template marks one value.
 * sourceToList turns the template into a lazy regex to find matching snippets, then getModSplit
 * cuts each snippet at the template's literal parts. Literal parts are used as regexes unescaped,
 * so metacharacters in them keep their regex meaning.
 */
package com.galvedex.news.tool;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CaptureUtil {

	public List<String[]> sourceToList(String source, String mod) {
		// Line breaks are removed first because "." in the built pattern does not match newlines;
		// a value spanning lines would otherwise not be found.
		source = source.replaceAll("\n", "").replaceAll("\r", "");
		List<String[]> l = new ArrayList<String[]>();
		List<String> ll = new ArrayList<String>();
		// Example: "<b>&need;</b>" becomes "<b>.*?</b>", which matches each shortest bold span.
		String nmod = mod.replaceAll("&need;", ".*?");

		ll = getList(source, nmod);
		for (int i = 0; i < ll.size(); i++) {
			l.add(getModSplit(ll.get(i), mod, "&need;"));
		}
		return l;
	}

	/**
	 * Takes the text from the last "<" before the first "&need;" through the first ">" after the
	 * last "&need;". Example: "x<a>&need;</a>y" gives "<a>&need;</a>".
	 */
	public static String getNewRegex(String regex) {
		return regex.substring(regex.lastIndexOf("<",
				regex.indexOf("&need;")), regex.indexOf(">",
				regex.lastIndexOf("&need;")) + 1);
	}

	public static List<String> getList(String source, String modform) {
		List<String> ll = new ArrayList<String>();

		Pattern p = Pattern.compile(modform, Pattern.MULTILINE);
		Matcher m = p.matcher(source);
		while (m.find()) {
			// A snippet found more than once is kept only once, in first-found order.
			if (!ll.contains(m.group())) {
				ll.add(m.group());
			}
		}

		return ll;
	}

	/**
	 * Literal template parts are treated as regexes. Outer parts are removed; inner parts become
	 * "&lst;" separators, and tags, whitespace and &nbsp; are then stripped from each value.
	 */
	public String[] getModSplit(String source, String mod, String split) {
		String[] s = mod.split(split);
		for (int i = 0, l = s.length; i < l; i++) {
			if (i == 0 || i == l - 1)
				source = source.replaceFirst(s[i], "");
			else
				source = source.replaceFirst(s[i], "&lst;");

		}

		String[] str = source.split("&lst;");
		for (int i = 0; i < str.length; i++) {
			str[i] = str[i].replaceAll("<.*?>|\\s+|.*?>|&nbsp;", "");
		}
		return str;
	}
}
