// Stand-in for the Imaging editor (minetsh; not the real library): shows the image of the extra "IMAGE_URI";
// its done button writes it (unedited, JPEG) to the extra "IMAGE_SAVE_PATH" and finishes with RESULT_OK.
package me.minetsh.imaging;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import me.minetsh.imaging.view.IMGView;

public class IMGEditActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        IMGView view = new IMGView(this);
        Uri uri = getIntent().getParcelableExtra("IMAGE_URI");
        if (uri != null) {
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                view.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (Exception e) {
                view.setImageBitmap(null);
            }
        }
        Button done = new Button(this);
        done.setText("完成");
        // Unlike the real editor, this screen has no edit tools and no cancel button. With no save
        // path or no decoded picture, it finishes without setting a result, which the caller
        // receives as RESULT_CANCELED.
        done.setOnClickListener(v -> {
            String path = getIntent().getStringExtra("IMAGE_SAVE_PATH");
            Bitmap bitmap = view.saveBitmap();
            if (path != null && bitmap != null) {
                try (OutputStream out = new FileOutputStream(path)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 88, out);
                    setResult(RESULT_OK);
                } catch (Exception e) {
                    setResult(RESULT_CANCELED);
                }
            }
            finish();
        });
        root.addView(done);
        root.addView(view, new LinearLayout.LayoutParams(-1, 0, 1f));
        setContentView(root);
    }
}
