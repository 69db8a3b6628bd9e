package com.norretra.livesdk.view;

import android.widget.TextView;

import com.norretra.livesdk.R;

/**
 * The live-streaming screen: the camera preview, a button that starts pushing to the address the caller gave
 * ("pushUrl"), and buttons to switch the camera, turn the flash on or off, and close.
 */
public class LiveHomeActivity extends BaseLiveHomeActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_home;
    }

    @Override
    protected void initView() {
        final TextView start = findViewById(R.id.live_home_start);
        start.setOnClickListener(v -> {
            int result = startPush(String.valueOf(getIntent().getStringExtra("pushUrl")));
            start.setText(result == 0 ? R.string.live_home_pushing : R.string.live_home_push_failed);
        });
        findViewById(R.id.live_home_switch_camera).setOnClickListener(v -> switchCamera());
        findViewById(R.id.live_home_flash).setOnClickListener(v -> turnOnFlashLight());
        findViewById(R.id.live_home_close).setOnClickListener(v -> finish());
    }
}
