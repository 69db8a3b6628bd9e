package priromex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.R;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.base.VideoActivity;

/** The live tab: the live list page (a guest sent to sign in), and the short-video page behind its second button. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Test
    public void theLiveTabShowsTheLivesThenShortVideos() throws Exception {
        TabActivity main = App.start();
        main.mTabHost.setCurrentTab(1);
        View root = main.getWindow().getDecorView();
        App.waitFor(() -> loaded(root, "https://live.example/h5/list"));
        // the live page sends a guest to sign in, then asks the app for the user, as its script does
        WebView lives = web(root, "https://live.example/h5/list");
        Object livePage = shadowOf(lives).getJavascriptInterface("toAndroid");
        livePage.getClass().getMethod("jumpToAndroidLogin").invoke(livePage);
        cn.priromex.module.base.LoginActivity login = App.next(main, cn.priromex.module.base.LoginActivity.class);
        ((android.widget.TextView) login.findViewById(R.id.username)).setText("13800000001");
        ((android.widget.TextView) login.findViewById(R.id.password)).setText("secret1");
        App.click(login.getWindow().getDecorView(), R.id.button_login);
        App.waitFor(login::isFinishing);
        livePage.getClass().getMethod("getUserInfoFromAndroid").invoke(livePage);
        App.waitFor(() -> shadowOf(lives).getLastLoadedUrl().startsWith("javascript:getUserInfoFromClient("));
        assertTrue(shadowOf(lives).getLastLoadedUrl().contains("河畔读者"));
        App.click(root, R.id.video_btu2);
        App.waitFor(() -> loaded(root, "https://video.example/list_s.html"));
        // a video of the list, opened as the page's script asks the app to
        WebView list = web(root, "https://video.example/list_s.html");
        Object bridge = shadowOf(list).getJavascriptInterface("toAndroid");
        bridge.getClass().getMethod("appToLink", String.class).invoke(bridge, "http://video.example/s/31.html");
        VideoActivity video = App.next(main, VideoActivity.class);
        WebView page = (WebView) video.findViewById(R.id.webview);
        org.junit.Assert.assertEquals("http://video.example/s/31.html", video.getIntent().getStringExtra("shortUrl"));
        // its page loaded, the app hands it the user (a guest here) as the page finishes
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("javascript:getUserInfoFromClient("));
    }

    @Test
    public void aPageOfAnotherSiteIsNotHandedTheUser() throws Exception {
        App.start();
        App.signIn("13800000001", "secret1");
        android.content.Intent open = new android.content.Intent().putExtra("webtype", 4).putExtra("shortUrl", "http://video.example/s/31.html");
        org.robolectric.android.controller.ActivityController<VideoActivity> screen = org.robolectric.Robolectric.buildActivity(VideoActivity.class, open).setup();
        WebView page = (WebView) screen.get().findViewById(R.id.webview);
        // a link of the video's page leads to another site; the screen resumes, then that page asks for the user
        page.loadUrl("https://www.other.example/");
        screen.pause().resume();
        Object bridge = shadowOf(page).getJavascriptInterface("toAndroid");
        java.lang.reflect.Method ask = bridge.getClass().getMethod("getUserInfoFromAndroid");
        ask.setAccessible(true);
        ask.invoke(bridge);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        org.junit.Assert.assertEquals("https://www.other.example/", shadowOf(page).getLastLoadedUrl());
    }

    private static boolean loaded(View v, String url) {
        return web(v, url) != null;
    }

    private static WebView web(View v, String url) {
        if (v instanceof WebView && url.equals(shadowOf((WebView) v).getLastLoadedUrl())) return (WebView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView found = web(((android.view.ViewGroup) v).getChildAt(i), url);
                if (found != null) return found;
            }
        return null;
    }
}
