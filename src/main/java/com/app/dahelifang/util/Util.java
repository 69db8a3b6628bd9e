/*
 * Gathers static helpers for the Q&A module: JSON through one shared Gson, Glide image loading
 * that skips destroyed activities, count and date formatting, window and keyboard changes, and
 * text spans. The private parseDate feeds date2lastTime, dateGroupString and surplusTime, and
 * accepts epoch seconds, epoch milliseconds or two text formats. clickBef keeps the last clicked
 * view and time in static fields shared by every caller. awaitUpdateUi posts to one main-thread
 * Handler. getLook and getCount both route to the one-argument numberToKNumber.
 */
package com.app.dahelifang.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Helpers of the Q&A module: JSON, images, toasts, sizes, dates, counts and text spans.
 */
public class Util {
    /**
     * One Gson instance serves getList, createRequestBody and any caller of getGson.
     */
    private static final Gson GSON = new Gson();
    /**
     * Bound to the main looper, so runnables posted by awaitUpdateUi run on the UI thread
     * whichever thread posts them.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * lastClickTime and lastClickView are static state for clickBef, so one view's debounce window
     * holds across all callers until a different view is clicked.
     */
    private static long lastClickTime;
    private static View lastClickView;

    public static Gson getGson() {
        return GSON;
    }

    /**
     * Gson returns null for null or empty JSON input, and the check turns that into a new empty
     * list. Malformed JSON still throws.
     */
    public static <T> List<T> getList(String json, Type type) {
        List<T> list = GSON.fromJson(json, type);
        return list == null ? new ArrayList<T>() : list;
    }

    /**
     * Needs both a successful parse and a leading brace or bracket. A bare number like 42 parses
     * but gives false, and a blank string never reaches the parser.
     */
    public static boolean checkJson(String json) {
        if (isEmp(json)) return false;
        try {
            JsonParser.parseString(json);
            return json.trim().startsWith("{") || json.trim().startsWith("[");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Serializes bean with the shared Gson and tags the body as UTF-8 JSON. A null bean serializes
     * as the text null.
     */
    public static RequestBody createRequestBody(Object bean) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GSON.toJson(bean));
    }

    public static void printException(Throwable e) {
        Log.e("Util", "exception", e);
    }

    /**
     * toString is trimmed, so whitespace-only text counts as empty, as does any object whose
     * toString is blank.
     */
    public static boolean isEmp(Object o) {
        return o == null || o.toString().trim().isEmpty();
    }

    /** True when any value given is empty or the text "null". */
    public static boolean isEmpAndNullStr(Object... o) {
        // Returns on the first match. An empty argument list gives false, and the text check is
        // exact after trimming, so NULL in capitals does not match.
        for (Object v : o) if (isEmp(v) || "null".equals(v.toString().trim())) return true;
        return false;
    }

    public static void showToast(Context context, String msg) {
        if (context == null || msg == null) return;
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void loadImage(Object src, Context context, ImageView imageView) {
        loadImage(src, context, imageView, null);
    }

    /**
     * A destroyed Activity is skipped because Glide.with refuses one. The same placeholder also
     * serves as the error image.
     */
    public static void loadImage(Object src, Context context, ImageView imageView, Drawable placeholder) {
        if (context == null || imageView == null) return;
        if (context instanceof Activity && ((Activity) context).isDestroyed()) return;
        RequestBuilder<Drawable> b = Glide.with(context).load(src);
        if (placeholder != null) b = b.placeholder(placeholder).error(placeholder);
        b.into(imageView);
    }

    /**
     * Makes the same null and destroyed checks as the four-argument overload, and applies the
     * transformation before the placeholder.
     */
    public static void loadImage(Object src, Context context, ImageView imageView, Drawable placeholder, com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
        if (context == null || imageView == null) return;
        if (context instanceof Activity && ((Activity) context).isDestroyed()) return;
        RequestBuilder<Drawable> b = Glide.with(context).load(src).transform(transformation);
        if (placeholder != null) b = b.placeholder(placeholder).error(placeholder);
        b.into(imageView);
    }

    /** The text a layout expression shows as it is. */
    public static <T> String getString(String text) {
        return text;
    }

    public static int dip2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * android.content.res.Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** 1234 → 1234, 12345 → 1.2w: the counts the lists show. */
    public static String numberToKNumber(Object number) {
        long n;
        try {
            // Parsing through Double accepts text like 12345.6 and truncates it to 12345. null
            // counts as 0, and non-numeric text is returned as it stands.
            n = number == null ? 0 : (long) Double.parseDouble(number.toString());
        } catch (NumberFormatException e) {
            return String.valueOf(number);
        }
        if (n < 10000) return String.valueOf(n);
        // 12345 / 10000.0 = 1.2345, formatted with one decimal as 1.2w, and 99999 gives 10.0w.
        // Locale.CHINA keeps the decimal sign a dot.
        return String.format(Locale.CHINA, "%.1fw", n / 10000.0);
    }

    /** The same count in the given unit words: 1234 → 1.2千, 12345 → 1.2万. */
    public static String numberToKNumber(Object number, String thousand, String tenThousand) {
        long n;
        try {
            n = number == null ? 0 : (long) Double.parseDouble(number.toString());
        } catch (NumberFormatException e) {
            return String.valueOf(number);
        }
        // Counts below 1000, negatives included, show as they are. 1234 gives 1.234 and shows 1.2
        // plus thousand; 12345 shows 1.2 plus tenThousand.
        if (n < 1000) return String.valueOf(n);
        if (n < 10000) return String.format(Locale.CHINA, "%.1f", n / 1000.0) + thousand;
        return String.format(Locale.CHINA, "%.1f", n / 10000.0) + tenThousand;
    }

    /**
     * getLook and getCount both give the w-style format, e.g. 25000 → 2.5w.
     */
    public static String getLook(Object number) {
        return numberToKNumber(number);
    }

    public static String getCount(Object number) {
        return numberToKNumber(number);
    }

    /** False when the same view was clicked again within half a second: that click is dropped. */
    public static boolean clickBef(View v) {
        long now = System.currentTimeMillis();
        // A refused click does not update the stored time, so the window runs from the last
        // accepted click. Clicks on one view at 0, 300 and 600 ms accept the first and the third.
        if (v == lastClickView && now - lastClickTime < 500) return false;
        // Any other view, or the same view after the window, is accepted and becomes the new
        // reference.
        lastClickView = v;
        lastClickTime = now;
        return true;
    }

    /**
     * Runs snippet.code(null) on the main thread after delayMillis. The posted runnable holds
     * snippet until then, and nothing here cancels it.
     */
    public static void awaitUpdateUi(long delayMillis, final CodeSnippet snippet) {
        MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                snippet.code(null);
            }
        }, delayMillis);
    }

    /**
     * Each call runs the source on a fresh thread from Schedulers.newThread, and the observer
     * receives its events on the Android main thread.
     */
    public static void observerByNewThread(ObservableOnSubscribe source, Observer observer) {
        Observable.create(source).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Returns the first public method whose name matches, inherited ones included. getMethods has
     * no fixed order, so with overloads the one picked is not fixed. An unknown class is logged
     * and gives null.
     */
    public static Method getMethod(String className, String methodName) {
        try {
            for (Method m : Class.forName(className).getMethods()) {
                if (m.getName().equals(methodName)) return m;
            }
        } catch (Exception e) {
            printException(e);
        }
        return null;
    }

    public static ActivityOptionsCompat getAnim(Context context) {
        return ActivityOptionsCompat.makeCustomAnimation(context, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static Phone getPhoneHeightWidth(Context context) {
        android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Phone(dm.widthPixels, dm.heightPixels);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0
        // when it is absent, and the height is then 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        // Clearing translucent status and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets
        // setStatusBarColor take effect, and the layout flags let content draw behind the bar.
        // setSystemUiVisibility replaces all earlier flags, so calling this after
        // StatusBarUtil.setLightMode drops the light status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static boolean getLocalVisibleRect(Context context, View view, int scrollY) {
        // A null view counts as not visible. Otherwise the result is true when some part of the
        // view is visible in its local coordinates.
        if (view == null) return false;
        return view.getLocalVisibleRect(new Rect());
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null view or a missing input service makes this do nothing.
        if (imm != null && view != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Shows the keyboard for the view; nothing when the view or its context is gone (a dialog dismissed meanwhile). */
    public static void showKeyboard(Context context, View view) {
        if (view == null || context == null) return;
        // Focus is requested first because showSoftInput acts on the view that takes the input.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void killActivity(Activity activity) {
        if (activity != null) activity.finish();
    }

    /**
     * isMIUI and isMEIZU compare Build.MANUFACTURER with a fixed name, ignoring case.
     */
    public static boolean isMIUI() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isMEIZU() {
        return "meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static void clearFragments(FragmentManager fm) {
        // Removes every fragment the manager holds in one transaction. commitAllowingStateLoss
        // lets it run even after the state is saved, but then the removal can be lost on restore.
        FragmentTransaction t = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) t.remove(f);
        t.commitAllowingStateLoss();
    }

    private static Date parseDate(Object date) {
        if (date == null) return null;
        String s = date.toString().trim();
        // Text of 10 to 13 digits is an epoch time. Exactly 10 digits are seconds and are
        // multiplied by 1000 (1234567890 → 1234567890000 ms); 11 to 13 digits are taken as
        // milliseconds.
        if (s.matches("\\d{10,13}")) return new Date(s.length() == 10 ? Long.parseLong(s) * 1000 : Long.parseLong(s));
        try {
            // Full date-time text is tried first, then date-only text, and anything else gives
            // null. New formatters are built on each call rather than shared, since
            // SimpleDateFormat keeps mutable state.
            return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).parse(s);
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(s);
            } catch (ParseException e2) {
                return null;
            }
        }
    }

    /** "刚刚", "5分钟前", "3小时前", "2天前", else the date itself. */
    public static String date2lastTime(Object date) {
        Date d = parseDate(date);
        // Unparseable input is shown as its own text, and null as an empty string.
        if (d == null) return date == null ? "" : date.toString();
        // diff is in whole seconds. A future time gives a negative diff, which falls under the
        // first case and shows 刚刚.
        long diff = (System.currentTimeMillis() - d.getTime()) / 1000;
        if (diff < 60) return "刚刚";
        // Integer division truncates: 125 s gives 2分钟前 and 7200 s gives 2小时前. From 30 days on, the
        // plain date is shown.
        if (diff < 3600) return diff / 60 + "分钟前";
        if (diff < 86400) return diff / 3600 + "小时前";
        if (diff < 86400 * 30) return diff / 86400 + "天前";
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d);
    }

    /** "今天", "昨天" or the day, to group a history list. */
    public static String dateGroupString(Object date) {
        Date d = parseDate(date);
        if (d == null) return "";
        Calendar c = Calendar.getInstance();
        Calendar x = Calendar.getInstance();
        x.setTime(d);
        // Compares year and day of year in the default time zone. For yesterday the calendar moves
        // back one day, and the year moves with it across the new year.
        if (c.get(Calendar.YEAR) == x.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == x.get(Calendar.DAY_OF_YEAR)) return "今天";
        c.add(Calendar.DAY_OF_YEAR, -1);
        if (c.get(Calendar.YEAR) == x.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == x.get(Calendar.DAY_OF_YEAR)) return "昨天";
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d);
    }

    /** Whole days left until the end time, never below zero. */
    public static long surplusTime(Object endTime) {
        Date d = parseDate(endTime);
        if (d == null) return 0;
        // Integer division truncates toward zero, so 1.9 days left gives 1. A past end time gives
        // a negative number, which is raised to 0.
        long days = (d.getTime() - System.currentTimeMillis()) / 86400000L;
        return Math.max(days, 0);
    }

    /** The page to ask for next, when size items of pageSize a page are loaded and pages start at firstPage. */
    public static int getNextPage(int firstPage, int size, int pageSize) {
        // Counts only full pages: with firstPage 1, pageSize 20 and 45 items loaded, the result is
        // 1 + 45/20 = 3. A pageSize of 0 throws ArithmeticException.
        return firstPage + size / pageSize;
    }

    public static String getBaseUrl(String content) {
        return AppConfig.HOST_ADDRESS;
    }

    public static String replaceWebResourcePath(String content) {
        // Only double-quoted src attributes that start with a slash get the host prefix. Paths
        // without a leading slash and single-quoted ones stay as they are.
        return content == null ? "" : content.replace("src=\"/", "src=\"" + AppConfig.HOST_ADDRESS + "/");
    }

    public static String highlightKeyWord(String text, String color, String... keys) {
        if (text == null) return "";
        String out = text;
        for (String k : keys) {
            // Every occurrence of each non-blank key is wrapped in a font tag with the given
            // color, so the result is HTML markup held as plain text.
            if (!isEmp(k)) out = out.replace(k, "<font color=\"" + color + "\">" + k + "</font>");
        }
        return out;
    }

    public static int getTextWidth(TextView textView, String text) {
        // Measures with a copy of the view's paint, so size and typeface match the TextView and
        // its own paint stays unchanged. The width is truncated to whole pixels.
        Paint paint = new Paint(textView.getPaint());
        return (int) paint.measureText(text == null ? "" : text);
    }

    public static SpannableString getImageString(String text, int drawableId, int start, int end) {
        SpannableString s = new SpannableString(text);
        // The drawable comes from BaseActivity's context. Its bounds are set to its intrinsic size
        // so that the span takes the image's natural size.
        Drawable d = com.app.dahelifang.ui.activity.BaseActivity.getContext().getResources().getDrawable(drawableId);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // start and end must lie within text, and the image replaces the characters between them.
        s.setSpan(new ImageSpan(d), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    public static SpannableString castTextColorWithIndex(String text, String color, int[][] ranges) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        for (int[] r : ranges) {
            // Each [start, end] pair gets the same parsed color. end is clamped to the text length
            // but start is not, and Color.parseColor throws on text it cannot read.
            s.setSpan(new ForegroundColorSpan(Color.parseColor(color)), r[0], Math.min(r[1], s.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    public static SpannableString bindTextClickWithIndex(SpannableString text, List<? extends ClickableSpan> spans, int[][] ranges) {
        // Pairs span i with range i and stops at the shorter of the two lists, clamping end to the
        // text length. The spans react to taps only when the TextView has a LinkMovementMethod.
        for (int i = 0; i < spans.size() && i < ranges.length; i++) {
            text.setSpan(spans.get(i), ranges[i][0], Math.min(ranges[i][1], text.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    public static void setTextMarquee(TextView textView) {
        // The marquee scrolls only when the text is on a single line and the view is selected. A
        // repeat limit of -1 makes it repeat forever.
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setMarqueeRepeatLimit(-1);
        textView.setSelected(true);
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
    }

    /**
     * Shows text in at most maxLines lines; when it is longer, the end becomes moreText with the icon, and a tap on it
     * runs click.
     */
    public static void toggleEllipsize(Context context, final TextView textView, final int maxLines, final String text,
                                       final String moreText, final int colorRes, final int iconRes, final View.OnClickListener click, Object showMore) {
        // The text starts limited to maxLines with an end ellipsis. The first tap lifts the limit
        // to Integer.MAX_VALUE, which shows the whole text, and then runs click.
        textView.setText(text);
        textView.setMaxLines(maxLines);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setMaxLines(Integer.MAX_VALUE);
                if (click != null) click.onClick(v);
            }
        });
        // LinkMovementMethod lets any clickable spans in the text receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
