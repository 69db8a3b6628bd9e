/* Stand-in for the OneAPM (Blueware) agent (not the real library): the calls its instrumenter injected, forwarded to the plain Android and Gson calls with no measuring. */
package com.blueware.agent.android.instrumentation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapFactoryInstrumentation {
    private BitmapFactoryInstrumentation() { }
    public static Bitmap decodeResource(Resources res, int id) { return BitmapFactory.decodeResource(res, id); }
    public static Bitmap decodeResource(Resources res, int id, BitmapFactory.Options opts) { return BitmapFactory.decodeResource(res, id, opts); }
    public static Bitmap decodeFile(String path) { return BitmapFactory.decodeFile(path); }
    public static Bitmap decodeFile(String path, BitmapFactory.Options opts) { return BitmapFactory.decodeFile(path, opts); }
    public static Bitmap decodeStream(java.io.InputStream in) { return BitmapFactory.decodeStream(in); }
    public static Bitmap decodeByteArray(byte[] data, int offset, int length) { return BitmapFactory.decodeByteArray(data, offset, length); }
}
