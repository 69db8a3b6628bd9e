/*
 * Glide load callback bound to a BaseFragment's state overlay: a successful load puts the loaded
 * drawable into loadingImage. A failed load falls back by currentState: the loading state shows
 * the progress bar, and any other state shows the fallback drawable given at construction. It
 * reads protected fields directly, so it has to stay in BaseFragment's package.
 */
package com.fenralia.app.model.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.fenralia.app.assembly.util.GlideUtils;

class FragmentGlideListener implements GlideUtils.GlideLoadListener {
    final BaseFragment fragment;
    final Drawable drawable;

    FragmentGlideListener(BaseFragment fragment, Drawable drawable) {
        this.fragment = fragment;
        this.drawable = drawable;
    }

    @Override
    public void success(Drawable resource) {
        fragment.loadingImage.setImageDrawable(resource);
    }

    @Override
    public void failed() {
        // equals is called on the constant, so a null currentState takes the else branch.
        if (fragment.TYPE_LOADING.equals(fragment.currentState)) {
            fragment.loadingProgress.setVisibility(View.VISIBLE);
            fragment.loadingImage.setVisibility(View.GONE);
        } else {
            fragment.loadingProgress.setVisibility(View.GONE);
            fragment.loadingImage.setVisibility(View.VISIBLE);
            fragment.loadingImage.setImageDrawable(drawable);
        }
    }

    @Override
    public void success() {

    }

}
