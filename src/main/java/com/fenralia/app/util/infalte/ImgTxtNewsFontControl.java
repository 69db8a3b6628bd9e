package com.fenralia.app.util.infalte;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;

/**
 * The font size of articles; its TYPE is also the event that asks the open screens to apply it.
 * The size chosen is kept in the app's preferences (NORMAL until one is chosen).
 */
public class ImgTxtNewsFontControl {
    public enum TYPE {
        SMALL, NORMAL, BIG, LARGE
    }

    static final String PREFS = "img_txt_news_font";
    private final Context context;

    public ImgTxtNewsFontControl(Context context) {
        this.context = context;
    }

    private static SharedPreferences prefs(Context c) {
        return c.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public TYPE getWebViewFont(Context c) {
        try {
            return TYPE.valueOf(prefs(c == null ? context : c).getString("type", TYPE.NORMAL.name()));
        } catch (IllegalArgumentException e) {
            return TYPE.NORMAL;
        }
    }

    /** Applies the size to the article's web view and keeps it. */
    public void setWebViewFont(WebView webView, TYPE type) {
        if (type == null) type = TYPE.NORMAL;
        prefs(context).edit().putString("type", type.name()).apply();
        if (webView != null) webView.getSettings().setTextZoom(zoom(type));
    }

    static int zoom(TYPE type) {
        switch (type) {
            case SMALL:
                return 85;
            case BIG:
                return 115;
            case LARGE:
                return 130;
            default:
                return 100;
        }
    }

    public String getWebViewFontLabel(TYPE type, Context c) {
        if (type == null) return "中";
        switch (type) {
            case SMALL:
                return "小";
            case BIG:
                return "大";
            case LARGE:
                return "特大";
            default:
                return "中";
        }
    }
}
