package cn.priromex.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.util.Locale;
import java.util.regex.Pattern;

import cn.priromex.R;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.comment.Comment;
import cn.priromex.module.base.shequ.UploadImgEntity;

/** Helpers the screens share: screen size, input checks, times, and loading pictures by key. */
public class BaseTools {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private BaseTools() {
    }

    public static int getWindowsWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isMobile(String s) {
        return s != null && MOBILE.matcher(s).matches();
    }

    public static boolean isEmail(String s) {
        return s != null && EMAIL.matcher(s).matches();
    }

    public static boolean isNetWorkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Milliseconds as m:ss, or h:mm:ss from an hour on. */
    public static String formatDuring(long millis) {
        long s = millis / 1000;
        long h = s / 3600, m = s % 3600 / 60, sec = s % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, sec) : String.format(Locale.US, "%02d:%02d", m, sec);
    }

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) bmp.recycle();
        return out.toByteArray();
    }

    /** A stored picture by its key, with the day placeholder. */
    public static void picassoDayShowImg(String key, ImageView view) {
        Picasso.with(view.getContext()).load(MainApplication.getInstance().getUrl(key))
                .placeholder(R.mipmap.icon_place_wait).error(R.mipmap.icon_place_wait).into(view);
    }

    /** A stored picture by its key, with the night placeholder. */
    public static void picassoNightShowImg(String key, ImageView view) {
        Picasso.with(view.getContext()).load(MainApplication.getInstance().getUrl(key))
                .placeholder(R.mipmap.icon_place_wait_night).error(R.mipmap.icon_place_wait_night).into(view);
    }

    /** A stored picture with the placeholder of the current theme. */
    public static void picassoDanAndNight(String key, ImageView view) {
        if (MainApplication.getInstance().getNightTheme()) picassoNightShowImg(key, view);
        else picassoDayShowImg(key, view);
    }

    /**
     * The first picture of a comment, as wide as the screen less marginDp on each side (at most half the
     * screen), keeping its proportions.
     */
    public static void commentPicShowRegular(ImageView view, Context context, Comment comment, int marginDp) {
        if (comment.getImgs() == null || comment.getImgs().isEmpty()) return;
        UploadImgEntity img = comment.getImgs().get(0);
        int width = Math.min(getWindowsWidth(context) - 2 * dip2px(context, marginDp), getWindowsWidth(context) / 2);
        int height = img.getWidth() > 0 ? width * img.getHeight() / img.getWidth() : width;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.width = width;
            lp.height = height;
            view.setLayoutParams(lp);
        }
        picassoDanAndNight(img.getKey(), view);
    }
}
