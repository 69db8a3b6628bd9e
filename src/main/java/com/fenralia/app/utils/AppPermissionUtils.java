package com.fenralia.app.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.fenralia.app.model.interfaces.IPersmissonsAction;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Asks for the permissions a screen names (AndPermission) and hands on the outcome.
 */
public class AppPermissionUtils {

    /** Whether the start must stop to ask: a permission the screen cannot go without is not granted yet. */
    public static boolean isPushDialog(Activity activity) {
        if (!(activity instanceof IPersmissonsAction)) return false;
        return !missing(activity, ((IPersmissonsAction) activity).getMustPermissons()).isEmpty();
    }

    /**
     * Asks for the screen's must and normal permissions; when the must ones are granted the screen
     * goes on (afterCreateView, then initView when initView is true), else someOnePermissionDenied.
     */
    public static void invokeStartPermission(final Activity activity, final IPersmissonsAction action, final boolean initView) {
        final List<String> must = Arrays.asList(action.getMustPermissons());
        List<String> all = new ArrayList<>(missing(activity, action.getMustPermissons()));
        all.addAll(missing(activity, action.getNormalPermissons()));
        doAuthPermissionCall(activity, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (missing(activity, must.toArray(new String[0])).isEmpty()) {
                    action.afterCreateView();
                    if (initView) action.initView();
                } else {
                    action.someOnePermissionDenied();
                }
            }
        }, all.toArray(new String[0]), true);
    }

    /** Asks for the permissions and tells the callback whether all of them were granted. */
    public static void doAuthPermissionCall(Activity activity, final Consumer<Boolean> callback, String[] permissions, boolean ask) {
        if (missing(activity, permissions).isEmpty() || !ask) {
            accept(callback, missing(activity, permissions).isEmpty());
            return;
        }
        AndPermission.with(activity).runtime().permission(permissions)
                .onGranted(list -> accept(callback, true))
                .onDenied(list -> accept(callback, false))
                .start();
    }

    private static void accept(Consumer<Boolean> callback, boolean granted) {
        try {
            callback.accept(granted);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static List<String> missing(Activity activity, String[] permissions) {
        List<String> out = new ArrayList<>();
        for (String p : permissions)
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) out.add(p);
        return out;
    }
}
