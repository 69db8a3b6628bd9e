// Stand-in for LoadSir (not the real library): the global list of state pages, and register() that wraps a view.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static volatile LoadSir defaultInstance;
    final List<Callback> callbacks;

    private LoadSir(List<Callback> callbacks) {
        this.callbacks = callbacks;
    }

    public static LoadSir getDefault() {
        if (defaultInstance == null) defaultInstance = new LoadSir(new ArrayList<>());
        return defaultInstance;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public <T> LoadService<T> register(View target) {
        return register(target, null);
    }

    public <T> LoadService<T> register(View target, Callback.OnReloadListener onReload) {
        return new LoadService<>(target, callbacks, onReload);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        /**
         * Replaces the default, so a LoadSir fetched earlier keeps its old pages; LoadSir instead
         * updates the existing default.
         */
        public void commit() {
            defaultInstance = new LoadSir(callbacks);
        }
    }
}
