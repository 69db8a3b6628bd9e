/*
 * Glide callback for the loading overlay image: a loaded drawable goes into the activity's
 * loadingImage, and a failure either shows the gif spinner while loading or shows a preset
 * drawable.
 */
package com.fenralia.app.model.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.fenralia.app.assembly.util.GlideUtils;

class LoadingGlideListener implements GlideUtils.GlideLoadListener {
    private final BaseBackActivity ctx;

    private final String type;
    private final Drawable drawable;

    LoadingGlideListener(BaseBackActivity ctx, String type, Drawable drawable) {
        this.ctx = ctx;
        this.type = type;
        this.drawable = drawable;
    }

    @Override
    public void success() {

    }

    @Override
    public void success(Drawable bitmap) {
        this.ctx.loadingImage.setImageDrawable(bitmap);
    }

    @Override
    public void failed() {
        // The gif fallback is used only when this listener was made for the loading type and the
        // activity is still in the loading state; otherwise the preset drawable is shown.
        if (BaseBackActivity.TYPE_LOADING.equals(type) && ctx.currentState.equals(BaseBackActivity.TYPE_LOADING)) {
            ctx.loadingProgress.setVisibility(View.GONE);
            ctx.loading_gif.setVisibility(View.VISIBLE);
            ctx.loadingImage.setVisibility(View.GONE);
        } else {
            ctx.loadingImage.setImageDrawable(drawable);
        }
    }
}
