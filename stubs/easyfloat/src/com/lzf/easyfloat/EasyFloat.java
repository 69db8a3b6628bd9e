/* Stand-in for EasyFloat (not the real library): floating views kept by tag, shown as the calls ask; no window overlay is drawn. */
package com.lzf.easyfloat;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

/**
 * Keeps each float's builder in a static map by tag and inflates its layout on show; no window is
 * added, so nothing appears on screen, unlike the library, which draws the float as an overlay.
 */
public class EasyFloat {
    private static final Map<String, Builder> FLOATS = new HashMap<>();
    private static final String DEFAULT_TAG = "default";

    public static void init(Application application) { }

    public static Builder with(Context context) { return new Builder(context); }

    private static Builder get(String tag) { return FLOATS.get(tag == null ? DEFAULT_TAG : tag); }

    public static boolean appFloatIsShow(String tag) { Builder b = get(tag); return b != null && b.shown; }
    public static View getAppFloatView(String tag) { Builder b = get(tag); return b == null ? null : b.view; }
    public static void dismissAppFloat(String tag) { Builder b = FLOATS.remove(tag == null ? DEFAULT_TAG : tag); if (b != null && b.callbacks != null) b.callbacks.dismiss(); }
    public static void hideAppFloat(String tag) { Builder b = get(tag); if (b != null) { b.shown = false; if (b.callbacks != null) b.callbacks.hide(b.view); } }
    public static void open(String tag) { Builder b = get(tag); if (b != null) { b.shown = true; if (b.callbacks != null) b.callbacks.show(b.view); } }
    /** Folds the float to its side; it stays shown. */
    public static void packUp(String tag) { }

    public static class Builder extends FloatBuilderBase {
        private final Context context;
        private String tag = DEFAULT_TAG;
        private int layout;
        private OnInvokeView invokeView;
        private View view;
        private boolean shown;
        private boolean dragEnable;
        private int x, y, gravity;
        private ShowPattern showPattern = ShowPattern.CURRENT_ACTIVITY;
        private SidePattern sidePattern = SidePattern.DEFAULT;
        private OnFloatCallbacks callbacks;

        Builder(Context context) { this.context = context; }

        public Builder setTag(String tag) { this.tag = tag; return this; }
        public Builder setLayout(int layoutId) { this.layout = layoutId; return this; }
        public Builder setLayout(int layoutId, OnInvokeView invokeView) { this.layout = layoutId; this.invokeView = invokeView; return this; }
        public Builder invokeView(OnInvokeView invokeView) { this.invokeView = invokeView; return this; }
        public Builder setDragEnable(boolean enable) { this.dragEnable = enable; return this; }
        public Builder setLocation(int x, int y) { this.x = x; this.y = y; return this; }
        public Builder setGravity(int gravity, int offsetX, int offsetY) { this.gravity = gravity; x = offsetX; y = offsetY; return this; }
        public Builder setShowPattern(ShowPattern pattern) { this.showPattern = pattern; return this; }
        public Builder setSidePattern(SidePattern pattern) { this.sidePattern = pattern; return this; }
        /**
         * Both flags are ignored here, unlike the library, which stretches the float to fill the
         * screen on the chosen sides.
         */
        public Builder setMatchParent(boolean widthMatch, boolean heightMatch) { return this; }
        @Override public Builder registerCallbacks(OnFloatCallbacks callbacks) { this.callbacks = callbacks; return this; }

        /** Inflates the float's layout, hands it to the invoke callback, and keeps it under its tag, shown. */
        public void show() {
            view = LayoutInflater.from(context).inflate(layout, null);
            if (invokeView != null) invokeView.invoke(view);
            shown = true;
            FLOATS.put(tag, this);
            if (callbacks != null) {
                callbacks.createdResult(true, null, view);
                callbacks.show(view);
            }
        }
    }
}
