/* Stand-in for Umeng Share (not the real library): no share app is on this machine, so a share reports an error to its listener, as the SDK does when the platform app is missing. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public final Object source;
    public UMImage(Context context, int resId) { source = resId; }
    public UMImage(Context context, String url) { source = url; }
}
