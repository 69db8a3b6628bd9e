package cn.priromex.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a link outside the app, in the browser; the news values beside it (type, title, picture, id,
 * summary) are not needed there.
 */
public class NewsJumpUtil {

    public static void jumpExternalLink(Context context, String type, String title, String url, String imgUrl,
                                        String newsId, String summary) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
