/*
 * An image view that loads a URL through Glide into a custom target, caching on disk, and reports
 * success or failure to an optional listener. Each URL whose image became ready is added to a
 * process-wide synchronized set, which isImageDownloaded checks. When a fade duration above zero
 * is set, the image fades in from fully transparent.
 */
package com.fenralia.app.appfactory.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The splash and start-ad image: loads a url (fading in over the set duration) and tells its listener when
 * the picture is shown or failed. The urls loaded in this process are remembered (isImageDownloaded).
 */
public class FaceBookImage extends AppCompatImageView {
    /**
     * Static, so it is shared by every instance and lasts for the process. It records only URLs
     * that loaded, never failures, and is not stored on disk.
     */
    private static final Set<String> downloaded = Collections.synchronizedSet(new HashSet<String>());
    private int fadeDuration;
    private FaceBookImgLoadingListener loadingListener;

    public FaceBookImage(Context context) {
        super(context);
    }

    public FaceBookImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null or empty URL always gives false.
     */
    public static boolean isImageDownloaded(String url) {
        return !TextUtils.isEmpty(url) && downloaded.contains(url);
    }

    public void setFadeDuration(int millis) {
        fadeDuration = millis;
    }

    public void setLoadingListener(FaceBookImgLoadingListener listener) {
        loadingListener = listener;
    }

    public void load(final String url) {
        // DiskCacheStrategy.ALL keeps both the source image and the transformed image on disk.
        Glide.with(getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(new CustomViewTarget<FaceBookImage, Drawable>(this) {
            @Override
            public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                downloaded.add(url);
                setImageDrawable(resource);
                // With the default duration of 0, the image appears at once and its alpha is left
                // untouched.
                if (fadeDuration > 0) {
                    setAlpha(0f);
                    animate().alpha(1f).setDuration(fadeDuration).start();
                }
                if (loadingListener != null) loadingListener.onComplete();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failure adds nothing to the set, so isImageDownloaded stays false for that URL
                // unless an earlier load succeeded.
                if (loadingListener != null) loadingListener.loadFailed();
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
