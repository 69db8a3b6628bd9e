package cn.priromex.module.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import cn.priromex.R;
import cn.priromex.module.base.basis.Poster;

/**
 * The start poster shown again when the app comes back after a long time in the background: it shows for the
 * poster's duration (2 s without one) or until skipped, then returns to the screen below.
 */
public class Entrance1Activity extends Activity {

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrance);
        long delay = 2000;
        Poster poster = MainApplication.getInstance().getLocalPoster();
        View skip = findViewById(R.id.textView_skip);
        if (poster != null && poster.getIsShow() == 1) {
            delay = Long.parseLong(poster.getDuration());
            skip.setVisibility(View.VISIBLE);
            Picasso.with(this).load(MainApplication.getInstance().getUrl(poster.getPicUrl() + "?imageView2/0/w/650"))
                    .placeholder(R.mipmap.dhb_boot_page).into((ImageView) findViewById(R.id.imageView));
        }
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, delay);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
