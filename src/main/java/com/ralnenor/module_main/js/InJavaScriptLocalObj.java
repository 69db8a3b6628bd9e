package com.ralnenor.module_main.js;

import android.webkit.JavascriptInterface;

import com.ralnenor.lib_base.constant.Constant;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The web page's "java_obj" bridge: handed the page's HTML once it has loaded, it keeps the page's
 * description and first image (meta description, og:image or the first img), which the share menu
 * of the web page then sends.
 */
public final class InJavaScriptLocalObj {

    private static final Pattern DESCRIPTION = Pattern.compile(
            "<meta[^>]+name=[\"']description[\"'][^>]*content=[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);
    private static final Pattern OG_IMAGE = Pattern.compile(
            "<meta[^>]+property=[\"']og:image[\"'][^>]*content=[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);
    private static final Pattern IMG = Pattern.compile(
            "<img[^>]+src=[\"'](http[^\"']*)[\"']", Pattern.CASE_INSENSITIVE);

    @JavascriptInterface
    public void getSource(String html) {
        Constant.ShareHtmlContent = first(DESCRIPTION, html);
        String image = first(OG_IMAGE, html);
        Constant.ShareHtmlImg = image != null ? image : first(IMG, html);
    }

    private static String first(Pattern pattern, String html) {
        if (html == null) return null;
        Matcher m = pattern.matcher(html);
        return m.find() ? m.group(1) : null;
    }
}
