/*
 * Shows a splash screen and then moves on to the guide screen on the first run, or to the tab
 * screen on later runs. init reads the first-run flag and posts one delayed message to mHandler,
 * whose handleMessage starts the next screen. On later runs a poster from MainApplication, if it
 * is marked to show, is loaded into the image, a skip button appears, and the poster's duration
 * replaces the 2000 ms delay. Tapping the poster opens AdvertiseActivity and mutes the timer, and
 * a RESULT_OK from that screen goes on to the tab screen.
 */
package cn.priromex.module.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.module.base.basis.Poster;

import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

public class EntranceActivity extends Activity{

    /**
     * Set once the poster is tapped, so the delayed GO_HOME message is ignored while
     * AdvertiseActivity is open; the way on to the tab screen is then onActivityResult.
     */
    private boolean clickedAdvertise;
    private Context context;
    private ImageView imageView;
    private TextView textViewSkip;
    private Poster poster;
    boolean isFirstIn = false;

    // 延迟2秒
    private  long HOME_DELAY_MILLIS =2000;
    /**
     * Message codes matched in handleMessage; GO_HOME's value of 2000 is only a code and not the
     * delay.
     */
    private static final int GO_HOME = 2000;
    private static final int GO_GUIDE = 1001;
    private static final String SHAREDPREFERENCES_NAME = "first_pref";
    /**
     * Guards goHome, because the skip button, the timer and the return from the advert can each
     * call it; only the first call starts TabActivity.
     */
    private boolean goToTab=false;

    /**
     * Created on the main thread with no Looper argument, so handleMessage runs on the main thread
     * and may start activities directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.e("entrance", "mHandler");
            switch (msg.what) {
                case GO_HOME:
                    if(!clickedAdvertise){
                        goHome();
                    }
                    break;
                case GO_GUIDE:
                    goGuide();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        context=this;
        setContentView(R.layout.activity_entrance);

        imageView= (ImageView) findViewById(R.id.imageView);
        textViewSkip= (TextView) findViewById(R.id.textView_skip);
        textViewSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome();
            }
        });

        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SplashScreen"); //统计页面
        MobclickAgent.onResume(this); // 统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SplashScreen");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending GO_HOME or GO_GUIDE message. Without this, leaving the splash early
        // would still start the next screen once the delay runs out.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Chooses the path from the "isFirstIn" flag in the "first_pref" preferences; a missing flag
     * counts as a first run.
     */
    private void init() {
        // 读取SharedPreferences中需要的数据
        SharedPreferences preferences = getSharedPreferences(
                SHAREDPREFERENCES_NAME, MODE_PRIVATE);

        // 取得相应的值，如果没有该值，说明还未写入，用true作为默认值
        isFirstIn = preferences.getBoolean("isFirstIn", true);
        // 判断程序与第几次运行，如果是第一次运行则跳转到引导界面，否则跳转到主界面
        if (!isFirstIn) {
            Log.e("entrance", "not-isFirstIn");
            poster=MainApplication.getInstance().getLocalPoster();
            // The poster is shown only when it exists and its show flag is exactly 1; otherwise
            // the plain splash waits the default delay.
            if(poster!=null && poster.getIsShow() ==1){
                // The poster duration replaces the default 2000 ms delay; an empty or non-numeric
                // duration keeps the default.
                try {
                    // The duration is read as milliseconds; for example, "3000" makes the splash
                    // wait 3 s. A null duration also throws NumberFormatException and keeps the
                    // default.
                    HOME_DELAY_MILLIS =Long.parseLong(poster.getDuration());
                } catch (NumberFormatException e) {
                    Log.e("entrance", "invalid poster duration");
                }
                textViewSkip.setVisibility(View.VISIBLE);
                Picasso.with(this)
                        .load(MainApplication.getInstance().getUrl(poster.getPicUrl() + "?imageView2/0/w/650"))
                        .placeholder(R.mipmap.dhb_boot_page)
                        .into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickedAdvertise=true;
                        Intent intentAdvertise=new Intent(EntranceActivity.this,AdvertiseActivity.class);
                        intentAdvertise.putExtra("advertiseUrl",poster.getJumpUrl());
                        // Request code 0 is the one onActivityResult checks when deciding whether
                        // to go on to the tab screen.
                        startActivityForResult(intentAdvertise, 0);

                    }
                });

            }
            // Sent after any poster setup, so the delay is either the default 2000 ms or the
            // parsed poster duration.
            mHandler.sendEmptyMessageDelayed(GO_HOME, HOME_DELAY_MILLIS);


        }
        else {
            Log.e("entrance","isFirstIn");
            // The poster branch is skipped on the first run, so the guide screen always follows
            // the default 2000 ms.
            mHandler.sendEmptyMessageDelayed(GO_GUIDE,  HOME_DELAY_MILLIS);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            // Only RESULT_OK moves on. Any other result leaves the user on the splash, and because
            // clickedAdvertise stays set, the timer no longer leaves it either; the skip button
            // still works.
            if (resultCode == RESULT_OK) {   //OK按下  关闭活动
                goHome();
            }
        }
    }

    /**
     * 跳转到主界面
     */
    private void goHome() {
        if(!goToTab){
            goToTab=true;
            Intent intent = new Intent(EntranceActivity.this,
                    TabActivity.class);
            startActivity(intent);
            finish();
        }

    }

    /**
     * 跳转到引导界面
     */
    private void goGuide() {
        Intent intent = new Intent(EntranceActivity.this, GuideActivity.class);
        startActivity(intent);
        finish();
    }




}
