package com.fenralia.app.newsmodule.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenralia.app.assembly.util.GlideUtils;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.CatalogItem;

/**
 * The floating audio button on the home screen while an article's audio plays: the article's logo in a
 * small view at the window's bottom corner, shown and closed by the audio player's broadcasts.
 */
public class AudioFloatWinUtils {
    public ArticleItem articleItem;
    public CatalogItem catalogItem;
    public boolean isAlbum;
    /** Top of the visible window frame (below the status bar). */
    public int top;
    private final Activity activity;
    private ImageView floatView;

    public AudioFloatWinUtils(Activity activity) {
        this.activity = activity;
    }

    public void showFloatWin() {
        if (floatView == null) {
            floatView = new ImageView(activity);
            int size = (int) (56 * activity.getResources().getDisplayMetrics().density);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
            ((ViewGroup) activity.getWindow().getDecorView()).addView(floatView, lp);
        }
        floatView.setVisibility(android.view.View.VISIBLE);
    }

    public void showImg(String url) {
        if (floatView != null) {
            GlideUtils.loadUrl(url, floatView);
        }
    }

    public void closeDesk() {
        if (floatView != null) {
            ((ViewGroup) activity.getWindow().getDecorView()).removeView(floatView);
            floatView = null;
        }
    }
}
