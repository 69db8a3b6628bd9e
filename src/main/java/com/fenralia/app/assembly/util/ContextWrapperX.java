package com.fenralia.app.assembly.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.util.Locale;

/**
 * A context in the app's language: its resources take the given language and country.
 */
public class ContextWrapperX extends ContextWrapper {

    public ContextWrapperX(Context base) {
        super(base);
    }

    /** The context in the language (country may be empty); fontScaleFixed keeps the font scale at 1. */
    public static ContextWrapper wrap(Context context, String language, String country, boolean fontScaleFixed) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        if (!TextUtils.isEmpty(language)) config.setLocale(new Locale(language, country == null ? "" : country));
        if (fontScaleFixed) config.fontScale = 1f;
        return new ContextWrapperX(context.createConfigurationContext(config));
    }
}
