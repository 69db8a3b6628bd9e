// Stand-in for WordPress Aztec (not the real library): loads a video's first frame with Glide as its picture.
package org.wordpress.aztec.glideloader;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import org.wordpress.aztec.Html;

/**
 * Glide's start, failure and ready events go to the thumbnail's loading, failed and loaded
 * callbacks, and a maxWidth of zero or less keeps the original size.
 */
public class GlideVideoThumbnailLoader implements Html.VideoThumbnailGetter {
    private final Context context;

    public GlideVideoThumbnailLoader(Context context) {
        this.context = context;
    }

    @Override
    public void loadVideoThumbnail(String source, Html.VideoThumbnailGetter.Callbacks callbacks, int maxWidth) {
        Glide.with(context).load(source).into(new CustomTarget<Drawable>(maxWidth > 0 ? maxWidth : Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                callbacks.onThumbnailLoading(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                callbacks.onThumbnailFailed();
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                callbacks.onThumbnailLoaded(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
