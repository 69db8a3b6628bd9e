/*
 * Builds an ACTION_SEND text intent for a chosen platform and reports the outcome to static
 * listeners. share looks up the platform's package through packageOf and targets that app directly
 * when it is installed; otherwise it falls back to the system chooser. It then calls shareError if
 * starting the activity throws, or shareComplete if it does not. shareCancel is never called from
 * this class.
 */
package com.fenralia.app.share;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.fenralia.app.share.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares an article. The social platforms' SDKs (WeChat, QQ, Weibo) are not part of this program, so a share is
 * handed to the system's share sheet as text (title and link), addressed to the platform's app where it is
 * installed; the listeners hear of it once it is handed over. A platform's entry shows only while its app is
 * installed.
 */
public class SocialShareControl {
    public interface SocialShareListener {
        void shareComplete();

        void shareCancel(String shareMedia);

        void shareError(String shareMedia, Throwable error);
    }

    /**
     * The list is static, so a listener stays registered and referenced until
     * removeSocialShareListener is called. Adding the same listener twice keeps one entry.
     */
    private static final List<SocialShareListener> listeners = new ArrayList<>();

    public static void initAppKey(Application app) {
    }

    public static void addSocialShareListener(SocialShareListener l) {
        if (!listeners.contains(l)) listeners.add(l);
    }

    public static void removeSocialShareListener(SocialShareListener l) {
        listeners.remove(l);
    }

    private static String packageOf(SHARE_MEDIA media) {
        switch (media) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "com.tencent.mm";
            case QQ:
            case QZONE:
                return "com.tencent.mobileqq";
            case SINA:
                return "com.sina.weibo";
            // RENREN maps to null, which sends the share through the chooser.
            default:
                return null;
        }
    }

    private static boolean installed(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeiXinInstall(Context context) {
        return installed(context, "com.tencent.mm");
    }

    public static boolean isQQInstall(Context context) {
        return installed(context, "com.tencent.mobileqq");
    }

    public static boolean isSinaInstall(Context context) {
        return installed(context, "com.sina.weibo");
    }

    public static void share(Activity activity, SHARE_MEDIA media, SocialShareInfo info) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, info.title);
        // E.g. title "News" and url "u" give "News u". A null title leaves just the url; a null
        // url leaves the title and a space.
        send.putExtra(Intent.EXTRA_TEXT, (info.title == null ? "" : info.title + " ") + (info.url == null ? "" : info.url));
        String pkg = media == null ? null : packageOf(media);
        if (pkg != null && installed(activity, pkg)) send.setPackage(pkg);
        try {
            // The direct intent is used only when a package was set at 672. A missing app or an
            // unmapped platform opens the chooser, titled with the article's title.
            activity.startActivity(pkg != null && send.getPackage() != null ? send : Intent.createChooser(send, info.title));
        } catch (RuntimeException e) {
            // Listeners are iterated over a copy, so one may remove itself during the call. A null
            // media is reported as "null".
            for (SocialShareListener l : new ArrayList<>(listeners)) l.shareError(String.valueOf(media), e);
            return;
        }
        for (SocialShareListener l : new ArrayList<>(listeners)) l.shareComplete();
    }

    public static void share(Context context, SHARE_MEDIA media, SocialShareInfo info) {
        // With a context that is not an Activity, nothing is started and no listener is called.
        if (context instanceof Activity) share((Activity) context, media, info);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
