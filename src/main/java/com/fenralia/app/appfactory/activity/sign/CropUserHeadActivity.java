/*
 * Reads the picked picture once in onCreate, cuts and scales it into the field cropped, and
 * encodes it only when 确定 is tapped. The buttons stack under the image, which takes the remaining
 * height. When reading fails, the toast shows and 确定 just closes with no result set, like 取消.
 */
package com.fenralia.app.appfactory.activity.sign;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * The avatar's crop: the picture at the "data" address cut to its middle square (400 × 400 at most); 确定 hands it
 * back as JPEG bytes under "img", 取消 goes back without one.
 */
public class CropUserHeadActivity extends AppCompatActivity {
    /**
     * Stays null until a decode succeeds; the 确定 handler checks it to decide whether a result is
     * set.
     */
    private Bitmap cropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button sure = new Button(this);
        sure.setText("确定");
        Button cancel = new Button(this);
        cancel.setText("取消");
        root.addView(sure);
        root.addView(cancel);
        setContentView(root);

        Uri uri = getIntent().getParcelableExtra("data");
        // try-with-resources closes the stream once decoding ends. A null bitmap from decodeStream
        // fails at getWidth and lands in the catch, as does an OutOfMemoryError from a very large
        // picture.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap full = BitmapFactory.decodeStream(in);
            int side = Math.min(full.getWidth(), full.getHeight());
            // Centres the square: for a 1200 × 800 picture, side is 800 and the cut starts at x =
            // 200, y = 0.
            Bitmap square = Bitmap.createBitmap(full, (full.getWidth() - side) / 2, (full.getHeight() - side) / 2, side, side);
            // Only sides over 400 are scaled, so 800 becomes 400 × 400, while a 300 × 300 square
            // is kept as it is and never enlarged.
            cropped = side > 400 ? Bitmap.createScaledBitmap(square, 400, 400, true) : square;
            image.setImageBitmap(cropped);
        } catch (Exception | OutOfMemoryError e) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
        }
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cropped != null) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // Quality 90 JPEG in memory; the whole byte array goes back in the result
                    // intent.
                    cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    setResult(RESULT_OK, new Intent().putExtra("img", out.toByteArray()));
                }
                finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
