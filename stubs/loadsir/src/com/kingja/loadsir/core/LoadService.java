// Stand-in for LoadSir (not the real library): puts the target view in a frame that shows it or one state page.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService<T> {
    private final FrameLayout frame;
    private final View target;
    private final List<Callback> callbacks;
    private final Callback.OnReloadListener onReload;
    private final Map<Class<? extends Callback>, View> pages = new HashMap<>();
    private final Map<Class<? extends Callback>, Transport> transports = new HashMap<>();

    LoadService(View target, List<Callback> callbacks, Callback.OnReloadListener onReload) {
        this.target = target;
        this.callbacks = callbacks;
        this.onReload = onReload;
        frame = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            parent.addView(frame, index, lp);
        } else if (lp != null) {
            frame.setLayoutParams(lp);
        }
        // The target stays visible after wrapping. The library would instead show the builder's
        // default state page when one is set, and this stub has no way to set one.
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public FrameLayout getLoadLayout() {
        return frame;
    }

    public void showSuccess() {
        for (View page : pages.values()) page.setVisibility(View.GONE);
        target.setVisibility(View.VISIBLE);
    }

    public void showCallback(Class<? extends Callback> type) {
        View page = pages.get(type);
        if (page == null) {
            Callback callback = find(type);
            page = callback.obtainView(frame.getContext(), frame);
            if (onReload != null) page.setOnClickListener(onReload::onReload);
            frame.addView(page);
            pages.put(type, page);
        }
        Transport t = transports.get(type);
        if (t != null) t.order(frame.getContext(), page);
        for (View other : pages.values()) other.setVisibility(other == page ? View.VISIBLE : View.GONE);
        target.setVisibility(View.GONE);
    }

    public LoadService<T> setCallBack(Class<? extends Callback> type, Transport transport) {
        transports.put(type, transport);
        View page = pages.get(type);
        if (page != null) transport.order(frame.getContext(), page);
        return this;
    }

    private Callback find(Class<? extends Callback> type) {
        for (Callback c : callbacks) if (c.getClass() == type) return c;
        throw new IllegalArgumentException("no " + type.getName() + " in LoadSir: add it to the builder first");
    }
}
