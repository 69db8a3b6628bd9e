package cn.priromex.module.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.priromex.R;

/** The first-run guide: its start button stores that the guide was seen and opens the main screen. */
public class GuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.button_guide_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSharedPreferences("first_pref", MODE_PRIVATE).edit().putBoolean("isFirstIn", false).apply();
                startActivity(new Intent(GuideActivity.this, TabActivity.class));
                finish();
            }
        });
    }
}
