// Stand-in for WordPress Aztec (not the real library): loads a media element's picture with Glide, no wider than asked.
package org.wordpress.aztec.glideloader;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import org.wordpress.aztec.Html;

/**
 * Glide's start, failure and ready events go to the loading, failed and loaded callbacks, and a
 * maxWidth of zero or less keeps the original size.
 */
public class GlideImageLoader implements Html.ImageGetter {
    private final Context context;

    public GlideImageLoader(Context context) {
        this.context = context;
    }

    @Override
    public void loadImage(String source, Html.ImageGetter.Callbacks callbacks, int maxWidth) {
        Glide.with(context).load(source).into(new CustomTarget<Drawable>(maxWidth > 0 ? maxWidth : com.bumptech.glide.request.target.Target.SIZE_ORIGINAL,
                com.bumptech.glide.request.target.Target.SIZE_ORIGINAL) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                callbacks.onImageLoading(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                callbacks.onImageFailed();
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                callbacks.onImageLoaded(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
