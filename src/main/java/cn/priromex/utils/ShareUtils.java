package cn.priromex.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Shares a web page to one platform: its link, title and summary, with the picture at imgUrl (the icon
 * when there is none).
 */
public class ShareUtils {

    public static void shareWeb(Activity activity, String url, String title, String summary, String imgUrl,
                                int iconRes, SHARE_MEDIA platform, UMShareListener listener) {
        UMImage image = TextUtils.isEmpty(imgUrl) ? new UMImage(activity, iconRes) : new UMImage(activity, imgUrl);
        new ShareAction(activity).setPlatform(platform).setCallback(listener)
                .withTitle(title).withText(summary).withTargetUrl(url).withMedia(image).share();
    }
}
