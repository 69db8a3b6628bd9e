/* Stand-in for Umeng Share (not the real library): no share app is on this machine, so a share reports an error to its listener, as the SDK does when the platform app is missing. */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) { }
    public ShareAction setPlatform(SHARE_MEDIA platform) { this.platform = platform; return this; }
    public ShareAction setCallback(UMShareListener l) { callback = l; return this; }
    public ShareAction withText(String text) { return this; }
    public ShareAction withTitle(String title) { return this; }
    public ShareAction withTargetUrl(String url) { return this; }
    public ShareAction withMedia(UMImage image) { return this; }

    public void share() {
        if (callback != null) callback.onError(platform, new IllegalStateException(platform + " is not installed"));
    }
}
