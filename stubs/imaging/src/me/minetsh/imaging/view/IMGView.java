// Stand-in for the Imaging editor (minetsh; not the real library): shows the image; no edit tools, so the
// bitmap it saves is the image as it was loaded.
package me.minetsh.imaging.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class IMGView extends ImageView {
    private Bitmap bitmap;

    public IMGView(Context context) { super(context); }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public Bitmap saveBitmap() { return bitmap; }
}
