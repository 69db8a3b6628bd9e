/*
 * Builds its screen in code: a title over one line that says whether the package manager reports
 * the fingerprint feature. Nothing is signed in here, and no result is set.
 */
package com.fenralia.app.appfactory.activity.sign;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** The biometric sign-in page of the profile: tells whether this device has a fingerprint reader to sign in with. */
public class BiometricsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp of padding converted to pixels by the screen density; at density 2.0 this gives 32
        // px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("生物识别登录");
        title.setTextSize(20);
        root.addView(title);
        TextView state = new TextView(this);
        // Only FEATURE_FINGERPRINT is checked, so a device without that feature gets the second
        // text whatever other sensors it has.
        state.setText(getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
                ? "本机支持指纹识别" : "本机不支持生物识别");
        root.addView(state);
        setContentView(root);
    }
}
