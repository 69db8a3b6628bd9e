/*
 * Adapts the banner library's image loader to GlideUtils, so each carousel path is loaded with the
 * large placeholder.
 */
package cn.priromex.utils;

import android.content.Context;
import android.widget.ImageView;

import cn.priromex.R;

import com.youth.banner.loader.ImageLoader;

public class GlideImgLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path is cast to String, so a banner given any other kind of path object throws
        // ClassCastException. Using the application context ties the load to the application's
        // lifecycle rather than to one screen.
        GlideUtils.with(context.getApplicationContext(), (String) path, R.drawable.zhanwei_big, imageView);
    }
}
