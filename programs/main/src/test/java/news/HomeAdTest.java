/*
 * Robolectric tests for the two home adverts. Each test taps an advert, checks the intent sent to
 * NewsDetailActivity, and waits for the advert's hit_num in the local server's store to rise by
 * one. The floating ad is tapped with raw touch events. The pop-up ad is switched on in the store
 * before the main screen loads, and its status and hit count are written back in finally.
 */
package news;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.NewsDetailActivity;
import com.ralnenor.module_main.dialog.AdMainDialog;
import com.ralnenor.module_main.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.priromex.Loopers;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * A3 the recommend channel's floating ad (its widget) shows on the home tab; the home pop-up ad shows on the main screen;
 * a tap on either counts on the server and opens its article.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAdTest {
    @Test
    public void floatingAdOpensItsArticle() throws Exception {
        MainActivity main = Home.main(false);
        // Home.main has already pointed the app at the server; this call only fetches the server
        // so its store can be read.
        StubServer server = cn.priromex.LocalServer.pointAppAtServer();
        Home.page(main, "推荐");
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.rb_home);
        View ad = home.getMBinding().viewAdFloat;
        // The float view is hidden until its widget data arrives.
        Loopers.runUntil(() -> ad.getVisibility() == View.VISIBLE);
        // The widget is held as the live object under key "-2", so the later wait reads the
        // server's own count.
        JsonObject widget = server.store().get("main/news/widgets").getAsJsonObject().getAsJsonObject("-2");
        int hits = widget.get("hit_num").getAsInt();

        // The offsets are given in dp and scaled to pixels. With density 2.0 the tap lands at (80,
        // 120).
        float x = 40 * main.getResources().getDisplayMetrics().density;
        float y = 60 * main.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // A DOWN and then an UP 50 ms later go through dispatchTouchEvent, so the view's own touch
        // handling decides that this is a tap.
        ad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("detail_id"));
        // The hit is counted by a request after the click, so the count is awaited and must be
        // exactly one more.
        Loopers.runUntil(() -> widget.get("hit_num").getAsInt() == hits + 1);
    }

    @Test
    public void popUpAdOpensItsArticle() throws Exception {
        StubServer server = cn.priromex.LocalServer.pointAppAtServer();
        JsonObject ad = server.store().get("main/news/adverts").getAsJsonObject().getAsJsonObject("1");
        int hits = ad.get("hit_num").getAsInt();
        // Status 1 is set before the main screen is built, so the advert request made during
        // startup finds the advert on.
        ad.addProperty("status", 1);
        try {
            MainActivity main = Home.main(false);
            // The dialog appears only after the advert request answers, so the wait checks that it
            // is both an AdMainDialog and showing.
            Loopers.runUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AdMainDialog && d.isShowing()));
            AdMainDialog dialog = (AdMainDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AdMainDialog).findFirst().get();
            cn.priromex.Screens.tap(dialog.findViewById(R.id.iv_ad));
            Intent open = shadowOf(main).getNextStartedActivity();
            assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
            assertEquals("1", open.getStringExtra("detail_id"));
            // The tap that opens the article also dismisses the pop-up.
            assertFalse(dialog.isShowing());
            Loopers.runUntil(() -> ad.get("hit_num").getAsInt() == hits + 1);
        } finally {
            // The finally block writes status 0 and the hit count read earlier back into the
            // shared store.
            ad.addProperty("status", 0);
            ad.addProperty("hit_num", hits);
        }
    }
}
