/*
 * Static helpers for Android screens: dp and pixel conversion, toasts and confirm dialogs, colour
 * alpha and tint, reflective calls and field reads, and checks of GPS, network and screen size.
 * The static dialog list is the only shared state. Every showMessage overload ends in the
 * seven-argument one, which adds its dialog to that list and removes it on dismissal, so
 * dismissAllDialog can close whatever is still open.
 */
package com.fenralia.app.assembly.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.DrawableCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * Helpers of the app-factory modules: views, toasts and dialogs, colours, reflection, network and settings.
 */
public class Utility {
    /**
     * Holds the dialogs that showMessage opened and that have not yet been dismissed. A dialog
     * leaves the list through its own dismiss listener, or when dismissAllDialog clears the list.
     */
    private static final List<Dialog> dialogs = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(View root, int id) {
        // A null root gives null. The cast is unchecked, so a view of another type fails with
        // ClassCastException at the caller's assignment.
        return root == null ? null : (T) root.findViewById(id);
    }

    /** The pixels in density-independent pixels of the screen. */
    public static int px2DP(Context context, int px) {
        // Divides by the display density and adds 0.5 before truncating, so positive values round
        // to nearest: 301 px at density 2 gives 150.5 + 0.5, which truncates to 151.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void showToast(Context context, String msg) {
        // Uses the application context so the toast holds no activity; a null context or message
        // shows nothing.
        if (context != null && msg != null) Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        if (context != null) showToast(context, context.getString(resId));
    }

    public static void showMessage(Context context, String title, String message, DialogInterface.OnClickListener ok) {
        // The labels default to the platform's OK and Cancel strings, and the two-label overload
        // then makes the dialog cancelable.
        showMessage(context, title, message, context.getString(android.R.string.ok), context.getString(android.R.string.cancel), ok);
    }

    public static void showMessage(Context context, String title, String message, DialogInterface.OnClickListener ok, boolean cancelable) {
        showMessage(context, title, message, context.getString(android.R.string.ok), context.getString(android.R.string.cancel), ok, cancelable);
    }

    /** A dialog with the message and two buttons; ok hears the positive one. */
    public static void showMessage(Context context, String title, String message, String okText, String cancelText,
                                   DialogInterface.OnClickListener ok) {
        showMessage(context, title, message, okText, cancelText, ok, true);
    }

    public static void showMessage(Context context, String title, String message, String okText, String cancelText,
                                   DialogInterface.OnClickListener ok, boolean cancelable) {
        // The negative button has no listener, so it only closes the dialog; cancelable false
        // stops back presses and outside taps from closing it.
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(okText, ok).setNegativeButton(cancelText, null).setCancelable(cancelable).create();
        // Added before show, so dismissAllDialog can reach it while it is on screen.
        dialogs.add(dialog);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Keeps the list to open dialogs only; a dialog that dismissAllDialog already
                // cleared is simply not found.
                dialogs.remove(dialog);
            }
        });
        dialog.show();
    }

    /** Closes the dialogs that showMessage opened. */
    public static void dismissAllDialog() {
        // Loops over a copy, so a dismiss listener removing entries cannot disturb the iteration.
        for (Dialog d : new ArrayList<>(dialogs)) {
            if (d.isShowing()) d.dismiss();
        }
        // Also drops dialogs that were in the list but not showing.
        dialogs.clear();
    }

    public static Drawable tintDrawable(int color, Drawable drawable) {
        if (drawable == null) return null;
        // mutate gives this drawable its own state, so the tint does not change other drawables
        // loaded from the same resource. Callers must use the returned, wrapped drawable.
        Drawable d = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(d, color);
        return d;
    }

    /** The alpha (0-255) of an opacity from 0 to 1. */
    public static int getTransParent(float opacity) {
        // Scales to 0-255, rounds and clamps: 0.5 gives 127.5, which rounds to 128. Values below 0
        // or above 1 end at 0 or 255.
        return Math.max(0, Math.min(255, Math.round(opacity * 255)));
    }

    /** The colour with the given alpha. */
    public static int mergeColor(int color, int alpha) {
        // Keeps the colour's red, green and blue bytes and puts alpha in the top byte: 0xFF336699
        // with alpha 128 gives 0x80336699. Alpha is expected in 0-255, as getTransParent yields.
        return (alpha << 24) | (color & 0x00FFFFFF);
    }

    public static int getResId(Context context, String name, String type) {
        // Looks the name up among this app's resources of the given type; getIdentifier gives 0
        // when none matches.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** Whether the interface language chosen is the minority-language one (set on the language page). */
    public static boolean isBirdLanguageConfig(Context context) {
        // Reads a private preferences file; the result stays false until true is stored under that
        // key.
        return context.getSharedPreferences("BirdLanguageChoose", Context.MODE_PRIVATE).getBoolean("BirdLanguage", false);
    }

    public static boolean isMobileNO(String mobile) {
        // True for exactly 11 digits starting with 1, after trimming; null gives false.
        return mobile != null && Pattern.matches("^1\\d{10}$", mobile.trim());
    }

    /** The address with its spaces encoded. */
    public static String replaceUrl(String url) {
        // Only trims and turns spaces into %20; every other character passes unchanged, and null
        // stays null.
        return url == null ? null : url.trim().replace(" ", "%20");
    }

    public static Object invokeMethod(Object target, String name, Object[] args, Class<?>[] types) {
        try {
            // getMethod finds only public methods, inherited ones included, whose parameter types
            // match exactly.
            Method m = target.getClass().getMethod(name, types);
            return m.invoke(target, args);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a missing method or an exception thrown inside it, is printed
            // and returns null, just as a void method does.
            return null;
        }
    }

    public static Object invokeFiled(Object target, String name) {
        // Walks from the object's class up through its superclasses, so the nearest declaration of
        // the name wins, private fields included.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                // An unreadable field ends the search at once, without trying superclasses.
                return null;
            }
        }
        return null;
    }

    /** An address of the private range, to stand for the device where the server asks for one. */
    public static String getRandomIp() {
        Random r = new Random();
        // The first part is always 10; the second and third are 0-255 and the last is 1-254, so it
        // is never 0 or 255.
        return "10." + r.nextInt(256) + "." + r.nextInt(256) + "." + (1 + r.nextInt(254));
    }

    public static boolean gpsIsOpen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // False when there is no location service or when the GPS provider is off.
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean netstatusOk(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No service, no active network or a network that is not connected all give false.
        return info != null && info.isConnected();
    }

    public static void jumpNotificationSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        // NEW_TASK lets a context that is not an activity start the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static Intent getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }

    public static void copyText(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** dp in pixels of this screen. */
    public static int dpToPx(android.content.Context context, float dp) {
        // Multiplies by the density and rounds as px2DP does: 10 dp at density 1.5 gives 15 + 0.5,
        // which truncates to 15.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Whether the app runs on a large advertising screen (a screen at least 600dp wide on its short side). */
    public static boolean isAdMachine(android.content.Context context) {
        // smallestScreenWidthDp measures the shorter side, so rotating the device does not change
        // the answer.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
