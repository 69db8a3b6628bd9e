package priromex;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.R;
import cn.priromex.module.base.TabActivity;

/** The live tab: the live list page, and the short-video page behind its second button. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Test
    public void theLiveTabShowsTheLivesThenShortVideos() throws Exception {
        TabActivity main = App.start();
        main.mTabHost.setCurrentTab(1);
        View root = main.getWindow().getDecorView();
        App.waitFor(() -> loaded(root, "http://live.example/h5/list"));
        App.click(root, R.id.video_btu2);
        App.waitFor(() -> loaded(root, "http://video.example/list_s.html"));
    }

    private static boolean loaded(View v, String url) {
        if (v instanceof WebView && url.equals(shadowOf((WebView) v).getLastLoadedUrl())) return true;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                if (loaded(((android.view.ViewGroup) v).getChildAt(i), url)) return true;
        return false;
    }
}
