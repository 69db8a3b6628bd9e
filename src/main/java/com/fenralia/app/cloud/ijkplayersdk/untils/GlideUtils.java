/*
 * Static helpers that load images with Glide and report the outcome through GlideLoadListener.
 * Three full methods do the work, and the shorter overloads fill in defaults and delegate to them.
 * One fetches by Context with no destination, one loads into an ImageView, and one loads into a
 * caller-supplied Target. Each builds RequestOptions with RGB_565 decoding, original size unless
 * overridden, full disk caching and high priority. Each may also wrap the URL in a GlideUrl
 * carrying a Referer header enabled by string resources, and it maps Glide's failure and ready
 * callbacks onto the listener.
 */
package com.fenralia.app.cloud.ijkplayersdk.untils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.fenralia.app.cloud.ijkplayer.R;

public class GlideUtils {

    /**
     * Starts a load with no size override and no listener, so nothing reports the outcome.
     */
    public static void loadUrl(String imageUrl, Context mContext) {
        loadUrl(imageUrl, mContext, (GlideLoadListener) null);
    }

    /**
     * Loads into no view: submit() only fetches and decodes, so the caller receives the result
     * solely through listener.success(Drawable).
     */
    public static void loadUrl(String imageUrl, Context mContext, int[] size, GlideLoadListener listener) {
        // A null or empty URL reports failure at once and starts no request. Unlike the view and
        // target variants, any other non-empty string is handed to Glide as is.
        if (TextUtils.isEmpty(imageUrl)) {
            if (listener != null) {
                listener.failed();
            }

            return;
        }
        // The Referer header is added only when the open_image_refere string resource is exactly
        // "1", and its value comes from img_referer_key.
        boolean imageRefereOpen = "1".equals(mContext.getResources().getString(R.string.open_image_refere));
        GlideUrl glideUrl = imageRefereOpen ?
                new GlideUrl(imageUrl, new LazyHeaders.Builder()
                        .addHeader("Referer", mContext.getResources().getString(R.string.img_referer_key))
                        .build())
                : new GlideUrl(imageUrl);

        RequestManager manager = Glide.with(mContext);

        // SIZE_ORIGINAL keeps the source dimensions, and RGB_565 stores two bytes per pixel
        // instead of four. disallowHardwareConfig keeps the bitmap in a software config whose
        // pixels can be read back.
        RequestOptions options = new RequestOptions().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL)
                .format(DecodeFormat.PREFER_RGB_565).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).diskCacheStrategy(DiskCacheStrategy.ALL)
                .disallowHardwareConfig();
        // The size hint applies only with exactly two positive entries. For example, {200, 100}
        // decodes to 200 by 100, while null, {0, 100} or a three-element array keep the original
        // size.
        if (size != null && size.length == 2 && size[0] > 0 && size[1] > 0) {
            options = options.override(size[0], size[1]);
        }

        manager.asDrawable().load(glideUrl).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (listener != null) {
                    listener.failed();
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Success calls the no-argument callback first and then the one taking the
                // drawable. Returning false leaves Glide's normal handling of the result in place.
                if (listener != null) {
                    listener.success();
                }
                if (listener != null) {
                    listener.success(resource);
                }
                return false;
            }
        }).submit();
    }

    public static void loadUrl(String imageUrl, Context mContext, GlideLoadListener listener) {
        loadUrl(imageUrl, mContext, null, listener);
    }


    /**
     * Each shorter ImageView overload fills in one default and delegates: no listener, no error
     * drawable, animation on, no circle crop and no transformation.
     */
    public static void loadUrl(String imageUrl, ImageView mImageView) {
        loadUrl(imageUrl, mImageView, null);
    }

    public static void loadUrl(String imageUrl, ImageView mImageView, GlideLoadListener listener) {
        loadUrl(imageUrl, mImageView, listener,null);
    }

    public static void loadUrl(String imageUrl, ImageView mImageView, GlideLoadListener listener,Drawable defaultDrawable) {
        loadUrl(imageUrl, mImageView, listener, defaultDrawable,true);
    }

    public static void loadUrl(String imageUrl, ImageView mImageView, GlideLoadListener listener, Drawable errorDrawable, boolean animate) {
        loadUrl(imageUrl, mImageView, listener, errorDrawable, animate, false);
    }

    public static void loadUrl(String imageUrl, ImageView mImageView, GlideLoadListener listener, Drawable errorDrawable, boolean animate, boolean isCirCle) {
        loadUrl(imageUrl, mImageView, listener, errorDrawable, animate, isCirCle, null);
    }

    public static void loadUrl(String imageUrl, ImageView mImageView, GlideLoadListener listener, Drawable errorDrawable, boolean animate, boolean isCirCle, BitmapTransformation transformation) {
        // When circle crop is requested, it is the starting transformation, and the later option
        // calls build on it.
        RequestOptions options = (isCirCle ? RequestOptions.circleCropTransform(): new RequestOptions())
                .format(DecodeFormat.PREFER_RGB_565)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL).disallowHardwareConfig();
        if (errorDrawable != null) {
            // One drawable serves as the placeholder while loading, the error image on failure and
            // the fallback for a null model.
            options = options.placeholder(errorDrawable).error(errorDrawable).fallback(errorDrawable);
        }
        if (transformation != null) {
            options = options.transform(transformation);
        }
        options = options.priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL);
        // With animate false, dontAnimate turns off Glide's transitions for this request.
        if (!animate) {
            options = options.dontAnimate();
        }

        // URLUtil.isNetworkUrl is false for null, empty and non-http(s) strings. Such input
        // reports failure, and if an error drawable exists it is shown directly with the same
        // options; otherwise the view is left as it was.
        if (!URLUtil.isNetworkUrl(imageUrl)) {
            if (listener != null) {
                listener.failed();
            }
            if (errorDrawable != null) {
                Glide.with(mImageView.getContext()).load(errorDrawable).apply(options).into(mImageView);
            }
            return;
        }
        boolean imageRefereOpen = "1".equals(mImageView.getContext().getResources().getString(R.string.open_image_refere));
        GlideUrl glideUrl = imageRefereOpen ?
                new GlideUrl(imageUrl, new LazyHeaders.Builder().addHeader("Referer", mImageView.getContext().getResources().getString(R.string.img_referer_key)).build())
                : new GlideUrl(imageUrl);

        // The request is bound to the view's context, and into(mImageView) replaces any earlier
        // Glide request on that view.
        Glide.with(mImageView.getContext()).asDrawable().load(glideUrl).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (listener != null) {
                    listener.failed();
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (listener != null) {
                    listener.success();
                }
                if (listener != null) {
                    listener.success(resource);
                }
                return false;
            }
        }).into(mImageView);
    }

    /**
     * Builds the same options as the ImageView variant and adds the size hint, but it delivers the
     * result to a caller-supplied Target and takes the context explicitly.
     */
    public static void loadUrl(String imageUrl, Context mContext, Target target, int[] size, final GlideLoadListener listener, Drawable errorDrawable, boolean animate, boolean isCirCle, BitmapTransformation transformation) {
        RequestOptions options = (isCirCle ? RequestOptions.circleCropTransform() : new RequestOptions())
                .format(DecodeFormat.PREFER_RGB_565)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL).disallowHardwareConfig();
        if (errorDrawable != null) {
            options = options.placeholder(errorDrawable).error(errorDrawable).fallback(errorDrawable);
        }
        if (transformation != null) {
            options = options.transform(transformation);
        }
        options = options.priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL);
        // The size override comes after the transformation, so a valid size replaces the
        // SIZE_ORIGINAL setting made above.
        if (size != null && size.length == 2 && size[0] > 0 && size[1] > 0) {
            options = options.override(size[0], size[1]);
        }
        if (!animate) {
            options = options.dontAnimate();
        }

        if (!URLUtil.isNetworkUrl(imageUrl)) {
            if (listener != null) {
                listener.failed();
            }
            if (errorDrawable != null) {
                // With a non-network URL, the error drawable goes into the supplied target rather
                // than into a view.
                Glide.with(mContext).load(errorDrawable).apply(options).into(target);
            }
            return;
        }
        boolean imageRefereOpen = "1".equals(mContext.getResources().getString(R.string.open_image_refere));
        GlideUrl glideUrl = imageRefereOpen ?
                new GlideUrl(imageUrl, new LazyHeaders.Builder().addHeader("Referer", mContext.getResources().getString(R.string.img_referer_key)).build())
                : new GlideUrl(imageUrl);

        Glide.with(mContext).asDrawable().load(glideUrl).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (listener != null) {
                    listener.failed();
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (listener != null) {
                    listener.success();
                }
                if (listener != null) {
                    listener.success(resource);
                }
                return false;
            }
        }).into(target);
    }

    /**
     * For a ready image, success() and then success(Drawable) run in that order. failed() covers
     * an empty or non-network URL as well as a Glide load failure.
     */
    public static interface GlideLoadListener {
        public void success();

        public void success(Drawable drawable);

        public void failed();
    }

    /**
     * No-op implementation, so callers can override only the callbacks they need.
     */
    public static class SimpleGlidelistener implements GlideLoadListener {

        @Override
        public void success() {

        }

        @Override
        public void success(Drawable drawable) {

        }

        @Override
        public void failed() {

        }
    }

}
