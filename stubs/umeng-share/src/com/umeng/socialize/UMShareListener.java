/* Stand-in for Umeng Share (not the real library): no share app is on this machine, so a share reports an error to its listener, as the SDK does when the platform app is missing. */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onResult(SHARE_MEDIA platform);
    void onError(SHARE_MEDIA platform, Throwable t);
    void onCancel(SHARE_MEDIA platform);
}
